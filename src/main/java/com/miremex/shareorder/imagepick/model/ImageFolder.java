/*
 * One album directory: its path, name, image paths and selection state.
 */
package com.miremex.shareorder.imagepick.model;

import java.util.ArrayList;

public class ImageFolder {
	public String dirPath;
	public String folderName;
	public ArrayList<String> imageList;
	
	public boolean isSelected;
}
