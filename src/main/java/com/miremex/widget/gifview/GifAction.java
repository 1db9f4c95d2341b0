package com.miremex.widget.gifview;

/**
 * Gif解码时的回调
 */
public interface GifAction {
	/**
	 * 解码过程中操作
	 */
	public void parseOk(boolean parseStatus, int frameIndex);

}
