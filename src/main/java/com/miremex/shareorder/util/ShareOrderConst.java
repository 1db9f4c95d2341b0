/*
 * Image output constants: a PNG extension and compress format, a save size of 600, and a crop
 * cache file path.
 */
package com.miremex.shareorder.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

public class ShareOrderConst {
	/**
	 * 图片后缀
	 */
	public static final String IMAGE_EXT = ".png";// 输出图片格式

	/**
	 * 保存图片的大小
	 */
	public static final int SAVE_PICTURE_SIZE = 600;

	/**
	 * 裁剪图片缓存文件地址
	 */
	public static final String CROP_IMAGE_CACHE_FILE_PATH = Environment
			.getExternalStorageDirectory().getPath()
			+ File.separator
			+ "cropCache" + IMAGE_EXT;

	/**
	 * bitmap转换格式
	 */
	public static final Bitmap.CompressFormat BITMAP_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
}
