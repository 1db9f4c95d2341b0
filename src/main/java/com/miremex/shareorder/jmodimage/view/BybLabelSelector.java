/*
 * A FrameLayout for choosing labels over the edited picture; hide() removes it from the layout
 * with GONE.
 */
package com.miremex.shareorder.jmodimage.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 盖在编辑图片上的标签选择层, 选滤镜或贴纸时隐藏
 */
public class BybLabelSelector extends FrameLayout {

	public BybLabelSelector(Context context) {
		super(context);
	}

	public void hide() {
		setVisibility(GONE);
	}
}
