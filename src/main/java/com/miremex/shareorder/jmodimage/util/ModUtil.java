/*
 * Keeps the sticker choices and the stickers on the current picture, and adds or removes stickers
 * and labels on a BybImageViewOverlay. Both lists are static, so they are shared by every screen
 * that uses this class, and clear() must run before a new picture is edited. Sizes come from the
 * overlay's layout size when one is set, otherwise from its laid-out size. Labels are stored by
 * both pixel position and fraction of that size.
 */
package com.miremex.shareorder.jmodimage.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.miremex.R;
import com.miremex.shareorder.jmodimage.model.Addon;
import com.miremex.shareorder.jmodimage.model.LabelInfo;
import com.miremex.shareorder.jmodimage.view.BybImageViewOverlay;
import com.miremex.shareorder.jmodimage.view.MyHighlightView;
import com.miremex.shareorder.view.BybAnimateLabelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑图片时贴纸和标签的添加与删除
 */
public class ModUtil {

	/** 可选的贴纸 */
	public static List<Addon> addonList = new ArrayList<Addon>();

	static {
		// These drawables appear in this order in the sticker toolbar.
		addonList.add(new Addon(R.drawable.icon_remen));
		addonList.add(new Addon(R.drawable.tag_zhiding));
		addonList.add(new Addon(R.drawable.tag_haiwaizhigou1));
		addonList.add(new Addon(R.drawable.icon_zhangjia));
		addonList.add(new Addon(R.drawable.icon_shouwan));
		addonList.add(new Addon(R.drawable.icon_guoqi));
	}

	/** 当前图片上的贴纸 */
	private static List<MyHighlightView> stickers = new ArrayList<MyHighlightView>();

	/**
	 * 开始编辑新图片时清除上一张图片的贴纸
	 */
	public static void clear() {
		// Only the list here is emptied; stickers already placed on an overlay stay there.
		stickers.clear();
	}

	/**
	 * 在图片中央加一张贴纸, 大小为图片宽度的1/3; 贴纸被删除时回调callback
	 */
	public static void addStickerImage(final BybImageViewOverlay overlay, Activity activity,
			final Addon sticker, final StickerCallback callback) {
		Drawable d = ContextCompat.getDrawable(activity, sticker.getId());
		Drawable del = ContextCompat.getDrawable(activity, R.drawable.ic_del_cross);
		int w = getWidth(overlay);
		int h = getHeight(overlay);
		// The sticker starts at the overlay's centre, with its longer side a third of the
		// overlay's width and at least 1 px. For example, a 900 px wide overlay gives 300.
		MyHighlightView hv = new MyHighlightView(d, del, w / 2f, h / 2f, Math.max(1, w / 3));
		hv.setOnDeleteClickListener(new MyHighlightView.OnDeleteClickListener() {
			@Override
			public void onDeleteClick(MyHighlightView view) {
				// This runs after the overlay has already dropped the view on a delete tap, so
				// only this list and the caller are left to update.
				stickers.remove(view);
				if (callback != null) {
					callback.onRemoveSticker(sticker);
				}
			}
		});
		// The sticker is added to the overlay last; addHighlightView also gives it focus.
		stickers.add(hv);
		overlay.addHighlightView(hv);
	}

	/**
	 * 在(x, y)处加一个可编辑的标签. 坐标小于0时(如重编辑从服务器读来的标签)按标签的图片比例位置计算.
	 * 标签与图片层同样大小叠在上面, 并同时记下像素位置和比例位置.
	 */
	public static void addLabelEditable(BybImageViewOverlay overlay, RelativeLayout container,
			BybAnimateLabelView label, int x, int y) {
		int w = getWidth(overlay);
		int h = getHeight(overlay);
		LabelInfo info = label.getLabelInfo();
		// A negative coordinate means the stored fractions are used. For example, with a 1000x800
		// overlay, pcX 0.25 and pcY 0.5 give x = 250 and y = 400.
		if (x < 0 || y < 0) {
			x = (int) (info.pcX * w);
			y = (int) (info.pcY * h);
		}
		info.pxX = x;
		info.pxY = y;
		// The fractions are always recomputed from the pixels, so a given point such as (300, 200)
		// on 1000x800 stores 0.3 and 0.25.
		info.pcX = (float) x / w;
		info.pcY = (float) y / h;
		// The label gets the overlay's full size so its coordinates match the overlay's, and the
		// overlay can then hit-test it with the same x and y.
		label.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
		container.addView(label);
		overlay.addLabel(label);
	}

	public static void removeLabel(BybImageViewOverlay overlay, RelativeLayout container,
			BybAnimateLabelView label) {
		// The view and the overlay's hit list are both updated, so no taps reach a label that is
		// no longer shown.
		container.removeView(label);
		overlay.removeLabel(label);
	}

	private static int getWidth(BybImageViewOverlay overlay) {
		ViewGroup.LayoutParams lp = overlay.getLayoutParams();
		// A fixed layout width is used first because it is known before the first layout pass;
		// width 0 or a special value such as MATCH_PARENT falls through.
		if (lp != null && lp.width > 0) {
			return lp.width;
		}
		// The minimum of 1 keeps the divisions in addLabelEditable from dividing by zero before
		// layout.
		return Math.max(1, overlay.getWidth());
	}

	private static int getHeight(BybImageViewOverlay overlay) {
		ViewGroup.LayoutParams lp = overlay.getLayoutParams();
		if (lp != null && lp.height > 0) {
			return lp.height;
		}
		return Math.max(1, overlay.getHeight());
	}

	public interface StickerCallback {
		void onRemoveSticker(Addon sticker);
	}
}
