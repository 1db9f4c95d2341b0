/*
 * Describes an upload batch: strings to upload, an expected total and a cancel flag, which
 * toString omits.
 */
package com.miremex.shareorder.model;

import java.util.ArrayList;

public class UploadImageTaskInfo {

	public int totalImageCount;
	public boolean isCancelCommand = false;
	
	public ArrayList<String> uploadList;

	@Override
	public String toString() {
		return "UploadImageTaskInfo{totalImageCount=" + totalImageCount
				+ ", uploadList=" + uploadList + "}";
	}
	
	
}
