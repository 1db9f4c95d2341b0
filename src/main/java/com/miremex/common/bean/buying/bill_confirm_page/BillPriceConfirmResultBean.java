/*
 * Plain holder of the reply with a getter and setter per field; toString prints all three fields,
 * including each Order's own toString, for logging.
 */
package com.miremex.common.bean.buying.bill_confirm_page;

import java.util.List;

/**
 * Reply of the bill price check and of placing the order: the orders the cart splits into, the
 * cart ids they were made from ("_" or empty when none) and the text explaining the split.
 */
public class BillPriceConfirmResultBean {
	private List<Order> orderlist;
	/**
	 * Kept as the raw text sent back and never split here, so a reader must treat both "_" and ""
	 * as meaning no cart ids.
	 */
	private String ordercarlist;
	private String splitOrderDesc;

	public List<Order> getOrderlist() {
		return orderlist;
	}

	public void setOrderlist(List<Order> orderlist) {
		this.orderlist = orderlist;
	}

	public String getOrdercarlist() {
		return ordercarlist;
	}

	public void setOrdercarlist(String ordercarlist) {
		this.ordercarlist = ordercarlist;
	}

	public String getSplitOrderDesc() {
		return splitOrderDesc;
	}

	public void setSplitOrderDesc(String splitOrderDesc) {
		this.splitOrderDesc = splitOrderDesc;
	}

	@Override
	public String toString() {
		return "BillPriceConfirmResultBean{orderlist=" + orderlist + ", ordercarlist=" + ordercarlist
				+ ", splitOrderDesc=" + splitOrderDesc + "}";
	}
}
