/*
 * Abstract, so only the concrete row types are ever created; each row keeps its selection in
 * itself rather than in the list that holds it.
 */
package com.miremex.common.bean.buying.cart;

/**
 * Common base of the rows in the cart list (mall/trader headers and commodities) and of the bill
 * confirm rows: each row carries its own selection state.
 */
public abstract class BaseCartItemBean {
	private boolean isSelect;
	/**
	 * The selection as it was when backupLastSelectState last ran (the cart saves it on entering
	 * edit mode, where the rows are then cleared for picking the ones to delete).
	 */
	private boolean isLastSelect;

	public boolean isSelect() {
		return isSelect;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	/**
	 * Flips the selection: a tap on the row's select icon.
	 */
	public void toggleSelect() {
		isSelect = !isSelect;
	}

	/**
	 * Each call overwrites the earlier copy, so it has to run before the rows are cleared for edit
	 * mode.
	 */
	public void backupLastSelectState() {
		isLastSelect = isSelect;
	}
}
