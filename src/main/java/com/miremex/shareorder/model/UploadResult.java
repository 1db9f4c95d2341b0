/*
 * Holds a post upload reply as three public String fields that can be read directly or through
 * matching getters and setters.
 */
package com.miremex.shareorder.model;

/**
 * 帖子上传是否成功返回
 */
public class UploadResult {
    /**
     * The outcome is kept as text rather than a boolean, so callers must compare its string
     * content, and toString prints it and infoid without quotes.
     */
    public String bool;
    public String infoid;
    public String errormessage;

    public String getBool() {
        return bool;
    }

    public void setBool(String bool) {
        this.bool = bool;
    }

    public String getInfoid() {
        return infoid;
    }

    public void setInfoid(String infoid) {
        this.infoid = infoid;
    }

    public String getErrormessage() {
        return errormessage;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    @Override
    public String toString() {
        return "UploadResult{" +
                "bool=" + bool +
                ", infoid=" + infoid +
                ", errormessage='" + errormessage + '\'' +
                '}';
    }
}
