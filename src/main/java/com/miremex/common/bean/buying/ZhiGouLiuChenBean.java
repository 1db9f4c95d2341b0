package com.miremex.common.bean.buying;

/**
 * Reply bean of the direct-purchase flow description (直购流程); nothing reads its fields.
 */
public class ZhiGouLiuChenBean {
}
