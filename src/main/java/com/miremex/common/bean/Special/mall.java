package com.miremex.common.bean.Special;

import com.miremex.common.bean.homeshow.MallBean;

/**
 * The "mall" object of a recommended item, under the lowercase name listRecommendInfo declares it
 * with; same shape as MallBean.
 */
public class mall extends MallBean {
}
