/*
 * Adds public paging counters to BaseArrayNet, starting at page 1 with 20 per page; it sends no
 * request itself.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

public abstract class BaseArray2ArrayNet extends BaseArrayNet {

    public int pageIndex = 1;

    public int pageSize = 20;

    private boolean isRefresh;

    public BaseArray2ArrayNet(Context mContext) {
        super(mContext);
    }
}
