/*
 * Holds one int that a list adapter can switch on to pick a row layout; the setter accepts any
 * value unchecked.
 */
package com.miremex.common.bean;

/**
 * Base of list beans that a multi-type list adapter tells apart by view type; the view type
 * is set by the subclass constructor or by the screen building the list, and is 0 until then.
 */
public class BaseBean {
	private int viewType;

	public BaseBean() {

	}

	public int getViewType() {
		return viewType;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

}
