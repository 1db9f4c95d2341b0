/*
 * Reports an image upload's state: resultCode holds one CODE_ constant, alongside a message and
 * string results.
 */
package com.miremex.shareorder.model;

import java.util.ArrayList;

public class UploadImageFeedBackInfo {

	public String msg;
	public ArrayList<String> resultList;
	public int resultCode;
	public static final int CODE_UPLOADING = 0;
	public static final int CODE_UPLOAD_SUCCESS = 1;
	public static final int CODE_UPLOAD_FAIL = 2;
}
