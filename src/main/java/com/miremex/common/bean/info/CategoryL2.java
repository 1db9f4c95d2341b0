/*
 * Stores one category record with plain getters and setters: its own url and name, its parent's
 * url and name, url and name paths, a level number and an image.
 */
package com.miremex.common.bean.info;

public class CategoryL2 {

	/**
	 * Fields start with a capital letter, unlike the setter parameters, so each setter can assign
	 * without writing this.
	 */
	private String CatUrl;
	
	private String CatName;
	
	private String ParentUrl;
	
	private String ParentName;
	
	private String UrlPath;
	
	private String NamePath;
	
	/**
	 * LevelID is 0 until set, while every String field starts null.
	 */
	private int LevelID;
	
	private String CatImage;
	
	public String getCatUrl() {
		return CatUrl;
	}

	public void setCatUrl(String catUrl) {
		CatUrl = catUrl;
	}

	public String getCatName() {
		return CatName;
	}

	public void setCatName(String catName) {
		CatName = catName;
	}

	public String getParentUrl() {
		return ParentUrl;
	}

	public void setParentUrl(String parentUrl) {
		ParentUrl = parentUrl;
	}

	public String getParentName() {
		return ParentName;
	}

	public void setParentName(String parentName) {
		ParentName = parentName;
	}

	public String getUrlPath() {
		return UrlPath;
	}

	public void setUrlPath(String urlPath) {
		UrlPath = urlPath;
	}

	public String getNamePath() {
		return NamePath;
	}

	public void setNamePath(String namePath) {
		NamePath = namePath;
	}

	public int getLevelID() {
		return LevelID;
	}

	public void setLevelID(int levelID) {
		LevelID = levelID;
	}

	public String getCatImage() {
		return CatImage;
	}

	public void setCatImage(String catImage) {
		CatImage = catImage;
	}

}
