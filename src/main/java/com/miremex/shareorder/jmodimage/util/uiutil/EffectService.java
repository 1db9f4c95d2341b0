/*
 * Provides, through a lazily created single instance, the fixed list of filter effects offered for
 * editing. getLocalFilters builds a fresh list on each call with 15 entries, the first being the
 * unfiltered NORMAL type. Each entry pairs a display title with a GPUImageFilterTools type. An
 * adapter such as FilterAdapter renders and shows previews in the order of this list.
 */
package com.miremex.shareorder.jmodimage.util.uiutil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 获取滤镜效果的集合
 *
 */
public class EffectService {

    private static EffectService mInstance;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads that both saw null from creating two instances.
     */
    public static EffectService getInst() {
        if (mInstance == null) {
            synchronized (EffectService.class) {
                if (mInstance == null) {
                    mInstance = new EffectService();
                }
            }
        }
        return mInstance;
    }

    private EffectService() {

    }

    public List<FilterEffect> getLocalFilters() {
        // A new list on each call, so one caller changing its list does not affect another's.
        List<FilterEffect> result = new ArrayList<>();

        // Every entry passes 0 as the third argument.
        result.add(new FilterEffect("原始", GPUImageFilterTools.FilterType.NORMAL, 0));
        result.add(new FilterEffect("暧昧", GPUImageFilterTools.FilterType.ACV_AIMEI, 0));
        result.add(new FilterEffect("淡蓝", GPUImageFilterTools.FilterType.ACV_DANLAN, 0));
        result.add(new FilterEffect("蛋黄", GPUImageFilterTools.FilterType.ACV_DANHUANG, 0));
        result.add(new FilterEffect("复古", GPUImageFilterTools.FilterType.ACV_FUGU, 0));
        result.add(new FilterEffect("高冷", GPUImageFilterTools.FilterType.ACV_GAOLENG, 0));
        result.add(new FilterEffect("怀旧", GPUImageFilterTools.FilterType.ACV_HUAIJIU, 0));
        result.add(new FilterEffect("胶片", GPUImageFilterTools.FilterType.ACV_JIAOPIAN, 0));
        result.add(new FilterEffect("可爱", GPUImageFilterTools.FilterType.ACV_KEAI, 0));
        result.add(new FilterEffect("落寞", GPUImageFilterTools.FilterType.ACV_LOMO, 0));
        result.add(new FilterEffect("加强", GPUImageFilterTools.FilterType.ACV_MORENJIAQIANG, 0));
        result.add(new FilterEffect("暖心", GPUImageFilterTools.FilterType.ACV_NUANXIN, 0));
        result.add(new FilterEffect("清新", GPUImageFilterTools.FilterType.ACV_QINGXIN, 0));
        result.add(new FilterEffect("日系", GPUImageFilterTools.FilterType.ACV_RIXI, 0));
        result.add(new FilterEffect("温暖", GPUImageFilterTools.FilterType.ACV_WENNUAN, 0));

        return result;
    }

}
