/*
 * An immutable value: all three fields are set once in the constructor and only read afterward,
 * and iconResId is an Android resource id for the icon.
 */
package com.miremex.common.bean.buying.bill;

/**
 * A way to pay offered on the settlement page: its name, a hint line and its icon.
 */
public class BillPayWay {
	private String name;
	private String hint;
	private int iconResId;

	public BillPayWay(String name, String hint, int iconResId) {
		this.name = name;
		this.hint = hint;
		this.iconResId = iconResId;
	}

	public String getName() {
		return name;
	}

	public String getHint() {
		return hint;
	}

	public int getIconResId() {
		return iconResId;
	}
}
