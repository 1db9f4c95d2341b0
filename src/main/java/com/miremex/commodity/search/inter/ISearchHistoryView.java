/*
 * Declares a single method, getKeyWork, which returns a String.
 */
package com.miremex.commodity.search.inter;

/**
 * 搜索历史view
 */
public interface ISearchHistoryView {
    public String getKeyWork();
}
