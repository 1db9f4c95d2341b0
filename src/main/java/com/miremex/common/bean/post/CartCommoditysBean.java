/*
 * Cart request body that collects CommodityBean items through addCommodity, along with an
 * order-cart list string. The item list starts empty.
 */
package com.miremex.common.bean.post;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CartCommoditysBean extends BaseNetBean {

    public CartCommoditysBean(Context ctx) {
        super(ctx);
    }

    private List<CommodityBean> listCommodity = new ArrayList<CommodityBean>();

    private String strOrderCarlist;

    /**
     * If setListCommodity(null) was called earlier, the item is dropped without error.
     */
    public void addCommodity(CommodityBean bean) {
        if (listCommodity != null) {
            listCommodity.add(bean);
        }
    }

    public List<CommodityBean> getListCommodity() {
        return listCommodity;
    }

    public void setListCommodity(List<CommodityBean> listCommodity) {
        this.listCommodity = listCommodity;
    }

	public String getStrOrderCarlist() {
		return strOrderCarlist;
	}

	public void setStrOrderCarlist(String strOrderCarlist) {
		this.strOrderCarlist = strOrderCarlist;
	}
    
    
}
