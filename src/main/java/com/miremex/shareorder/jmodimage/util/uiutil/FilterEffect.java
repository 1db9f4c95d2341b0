/*
 * Describes one filter choice by its display title, its filter type and a strength value.
 */
package com.miremex.shareorder.jmodimage.util.uiutil;

/**
 * 一种滤镜效果: 显示的名字, 滤镜类型和强度
 */
public class FilterEffect {

	private String title;
	private GPUImageFilterTools.FilterType type;
	private int degree;

	public FilterEffect(String title, GPUImageFilterTools.FilterType type, int degree) {
		this.title = title;
		this.type = type;
		this.degree = degree;
	}

	public String getTitle() {
		return title;
	}

	public GPUImageFilterTools.FilterType getType() {
		return type;
	}
}
