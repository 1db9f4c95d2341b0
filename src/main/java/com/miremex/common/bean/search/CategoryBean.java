/*
 * Holds one category: its URL and name, its parent's URL and name, two path strings, a level
 * number and an image, all read and written through plain accessors.
 */
package com.miremex.common.bean.search;

public class CategoryBean {
    private String CatUrl;
    private String CatName;
    private String ParentUrl;
    private String ParentName;
    private String UrlPath;
    private String NamePath;
    /**
     * Plain int with no range check; 0 when never set.
     */
    private int LevelID;
    private String CatImage;

    /**
     * Leaves every string null and LevelID 0.
     */
    public CategoryBean() {
    }
    /**
     * Sets only the category, parent and image fields; UrlPath and NamePath stay null and LevelID
     * stays 0, so callers that need them must use the setters afterwards. The super call reaches
     * Object and adds nothing.
     */
    public CategoryBean(String catUrl, String catName, String parentUrl, String parentName, String catImage) {
        super();
        CatUrl = catUrl;
        CatName = catName;
        ParentUrl = parentUrl;
        ParentName = parentName;
        CatImage = catImage;
    }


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
