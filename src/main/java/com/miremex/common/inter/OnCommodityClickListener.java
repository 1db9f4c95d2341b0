/*
 * Generic callback reporting which commodity-like item of type T was tapped.
 */
package com.miremex.common.inter;

public interface OnCommodityClickListener<T> {
    void onClick(T commodityInfo);
}
