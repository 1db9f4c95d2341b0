/*
 * Passes the view type, icon, title and arrow flag to BaseMsgCenterBean and keeps only the id
 * itself.
 */
package com.miremex.common.bean.usercenter.message;

/**
 * One row of the message center; id tells the rows apart (spacer rows share one id).
 */
public class MsgCenterBean extends BaseMsgCenterBean {
	private int id;

	public MsgCenterBean(int id, int viewType, int iconID, String title, boolean isShowArrow) {
		super(viewType, iconID, title, isShowArrow);
		this.id = id;
	}
}
