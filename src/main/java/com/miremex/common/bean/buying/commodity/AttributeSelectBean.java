/*
 * Holds one selectable attribute: its display label and value list, each with an optional Chinese
 * counterpart, and turns the values into TagValueDataBean selection items on first request.
 */
package com.miremex.common.bean.buying.commodity;

import com.miremex.common.bean.usercenter.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class AttributeSelectBean extends BaseBean{

	private String TagDisplay;
	private List<String> TagValueData;
	private List<String> TagValueDataCN;
	private String TagDisplayCN;

	public String getTagDisplayCN() {
		return TagDisplayCN;
	}

	public void setTagDisplayCN(String tagDisplayCN) {
		TagDisplayCN = tagDisplayCN;
	}

	public List<String> getTagValueDataCN() {
		return TagValueDataCN;
	}

	public void setTagValueDataCN(List<String> tagValueDataCN) {
		TagValueDataCN = tagValueDataCN;
	}

	public String getTagDisplay() {
		return TagDisplay;
	}
	public void setTagDisplay(String tagDisplay) {
		TagDisplay = tagDisplay;
	}
	public List<String> getTagValueData() {
		return TagValueData;
	}
	public void setTagValueData(List<String> tagValueData) {
		TagValueData = tagValueData;
	}
	private List<TagValueDataBean> tagValueDataBeanList;


	public List<TagValueDataBean> getTagValueDataBeanList() {
		// Built only on the first call and cached afterwards, so a later setTagValueData is not
		// reflected unless setTagValueDataBeanList(null) runs first; TagValueData must be non-null
		// at that first call.
		if (tagValueDataBeanList==null){
			tagValueDataBeanList=new ArrayList<>();
			for (int i = 0; i < TagValueData.size(); i++) {
				TagValueDataBean tagValueDataBean=new TagValueDataBean(TagValueData.get(i),true,false);
				// Each item starts enabled and unclicked, and Chinese labels are attached only
				// when both lists have the same size: values ["Red","Blue"] with a two-entry
				// Chinese list pair up by index, but a one-entry Chinese list leaves every item
				// without one.
				if (TagValueDataCN!=null&&TagValueDataCN.size()==TagValueData.size()){
					tagValueDataBean.setTagValueDataCN(TagValueDataCN.get(i));
				}
				tagValueDataBeanList.add(tagValueDataBean);
			}
		}
		return tagValueDataBeanList;
	}

	public void setTagValueDataBeanList(List<TagValueDataBean> tagValueDataBeanList) {
		this.tagValueDataBeanList = tagValueDataBeanList;
	}


}
