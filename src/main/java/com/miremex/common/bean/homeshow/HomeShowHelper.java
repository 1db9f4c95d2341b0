/*
 * Stores fromIndex, toIndex and a view type, fixed at construction; the class declares no getters.
 */
package com.miremex.common.bean.homeshow;

public class HomeShowHelper {
	public HomeShowHelper(int fromIndex,int toIndex,int viewType) {
		this.fromIndex = fromIndex;
		this.toIndex = toIndex;
		this.viewType = viewType;
	}
	private int fromIndex;
	private int toIndex;
	private int viewType;
}
