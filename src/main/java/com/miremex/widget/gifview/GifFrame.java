/*
 * Holds one decoded animation frame: its bitmap, its display delay, and a link to the following
 * frame.
 */
package com.miremex.widget.gifview;

import android.graphics.Bitmap;

/**
 * 播放时的每祯
 * 
 */
public class GifFrame {
	public GifFrame(Bitmap im, int del) {
		image = im;
		delay = del;
	}

	public Bitmap image;
	public int delay;
	public GifFrame nextFrame = null;
}
