/*
 * Makes a GPUImage filter for each FilterType. NORMAL, and any type without its own case, gives a
 * plain GPUImageFilter that passes the picture through unchanged. Every other type loads a tone
 * curve from its own res/raw ACV file, so a new type needs both an enum value and a case here.
 * FilterAdjuster reports that no filter here can be adjusted.
 */
package com.miremex.shareorder.jmodimage.util.uiutil;

import android.content.Context;

import com.miremex.R;

import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

/**
 * 滤镜的创建: 除NORMAL外, 每种滤镜都是一条res/raw下的ACV曲线
 */
public class GPUImageFilterTools {

	public enum FilterType {
		NORMAL, ACV_AIMEI, ACV_DANLAN, ACV_DANHUANG, ACV_FUGU, ACV_GAOLENG, ACV_HUAIJIU, ACV_JIAOPIAN,
		ACV_KEAI, ACV_LOMO, ACV_MORENJIAQIANG, ACV_NUANXIN, ACV_QINGXIN, ACV_RIXI, ACV_WENNUAN
	}

	/**
	 * A new filter object is made on every call, so nothing is shared between two images.
	 */
	public static GPUImageFilter createFilterForType(final Context context, final FilterType type) {
		switch (type) {
			case ACV_AIMEI:
				return createToneCurve(context, R.raw.aimei);
			case ACV_DANLAN:
				return createToneCurve(context, R.raw.danlan);
			case ACV_DANHUANG:
				return createToneCurve(context, R.raw.danhuang);
			case ACV_FUGU:
				return createToneCurve(context, R.raw.fugu);
			case ACV_GAOLENG:
				return createToneCurve(context, R.raw.gaoleng);
			case ACV_HUAIJIU:
				return createToneCurve(context, R.raw.huaijiu);
			case ACV_JIAOPIAN:
				return createToneCurve(context, R.raw.jiaopian);
			case ACV_KEAI:
				return createToneCurve(context, R.raw.keai);
			case ACV_LOMO:
				return createToneCurve(context, R.raw.lomo);
			case ACV_MORENJIAQIANG:
				return createToneCurve(context, R.raw.morenjiaqiang);
			case ACV_NUANXIN:
				return createToneCurve(context, R.raw.nuanxin);
			case ACV_QINGXIN:
				return createToneCurve(context, R.raw.qingxin);
			case ACV_RIXI:
				return createToneCurve(context, R.raw.rixi);
			case ACV_WENNUAN:
				return createToneCurve(context, R.raw.wennuan);
			case NORMAL:
			default:
				return new GPUImageFilter();
		}
	}

	private static GPUImageFilter createToneCurve(Context context, int rawId) {
		GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
		// setFromCurveFileInputStream closes the stream itself
		InputStream is = context.getResources().openRawResource(rawId);
		// The curve is read here, so a bad raw file surfaces when the filter is made, not when it
		// is drawn.
		filter.setFromCurveFileInputStream(is);
		return filter;
	}

	/**
	 * 调节滤镜强度(0-100). 曲线滤镜和原图都没有可调的参数, 所以它们不能调节.
	 */
	public static class FilterAdjuster {

		public FilterAdjuster(final GPUImageFilter filter) {
		}

		/**
		 * This is always false, and adjust does nothing, so the filter passed to the constructor
		 * is not kept.
		 */
		public boolean canAdjust() {
			return false;
		}

		public void adjust(final int percentage) {
		}
	}
}
