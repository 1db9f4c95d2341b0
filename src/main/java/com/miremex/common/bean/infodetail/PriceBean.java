/*
 * Carries an item's RMB price range, original price and sale status. The amounts are BigDecimal
 * and start null; SaleStatus starts at 0.
 */
package com.miremex.common.bean.infodetail;

import java.math.BigDecimal;

public class PriceBean {

	/**
	 * BigDecimal keeps decimal amounts exact. Nothing here checks that MinPriceRMB stays at or
	 * below MaxPriceRMB.
	 */
	BigDecimal MaxPriceRMB;
	BigDecimal MinPriceRMB;
	BigDecimal OrginalPriceRMB;
	int SaleStatus;

	public BigDecimal getMaxPriceRMB() {
		return MaxPriceRMB;
	}

	public void setMaxPriceRMB(BigDecimal maxPriceRMB) {
		MaxPriceRMB = maxPriceRMB;
	}

	public BigDecimal getMinPriceRMB() {
		return MinPriceRMB;
	}

	public void setMinPriceRMB(BigDecimal minPriceRMB) {
		MinPriceRMB = minPriceRMB;
	}

	public BigDecimal getOrginalPriceRMB() {
		return OrginalPriceRMB;
	}

	public void setOrginalPriceRMB(BigDecimal orginalPriceRMB) {
		OrginalPriceRMB = orginalPriceRMB;
	}

	public int getSaleStatus() {
		return SaleStatus;
	}

	public void setSaleStatus(int saleStatus) {
		SaleStatus = saleStatus;
	}
}
