/*
 * Plain holder of one icon's id, name, image and link, each with a getter and setter; all are 0 or
 * null until set, and IcoUrl is raw text that nothing here parses.
 */
package com.miremex.common.bean.homeshow;

/**
 * One home-screen function icon: its name and image, and the link it opens.
 */
public class MainMenuModel {
	private int IcoID;
	private String IcoName;
	private String IcoImage;
	private String IcoUrl;

	public int getIcoID() {
		return IcoID;
	}

	public void setIcoID(int IcoID) {
		this.IcoID = IcoID;
	}

	public String getIcoName() {
		return IcoName;
	}

	public void setIcoName(String IcoName) {
		this.IcoName = IcoName;
	}

	public String getIcoImage() {
		return IcoImage;
	}

	public void setIcoImage(String IcoImage) {
		this.IcoImage = IcoImage;
	}

	public String getIcoUrl() {
		return IcoUrl;
	}

	public void setIcoUrl(String IcoUrl) {
		this.IcoUrl = IcoUrl;
	}

}
