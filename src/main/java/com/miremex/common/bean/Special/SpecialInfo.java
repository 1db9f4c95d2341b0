/*
 * Overrides the recommendation-list accessors of Special so they read and write a list kept in
 * this class's own private field.
 */
package com.miremex.common.bean.Special;

import java.util.List;

public class SpecialInfo extends Special {
	
	private List<listRecommendInfo> listRecommendInfo;

	@Override
	public List<listRecommendInfo> getListRecommendInfo() {
		return listRecommendInfo;
	}

	@Override
	public void setListRecommendInfo(List<listRecommendInfo> listRecommendInfo) {
		this.listRecommendInfo = listRecommendInfo;
	}

	
}
