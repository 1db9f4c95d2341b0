/*
 * Extends the trader bean with one boolean flag, read by isGuanfang() and set by setIsGuanfang().
 */
package com.miremex.usercenter;

import com.miremex.common.bean.buying.trader.TraderBean;

public class TraderConsultModel extends TraderBean {
private boolean isGuanfang;

public boolean isGuanfang() {
	return isGuanfang;
}

public void setIsGuanfang(boolean isGuanfang) {
	this.isGuanfang = isGuanfang;
}

}
