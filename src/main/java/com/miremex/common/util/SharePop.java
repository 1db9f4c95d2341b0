/*
 * Thin subclass of SharePopV2 whose constructors pass the share link, text, title and image
 * straight to the parent; the image can be a drawable resource ID or a URL.
 */
package com.miremex.common.util;

import android.content.Context;
import android.view.View;

import com.miremex.common.share.SharePopV2;

public class SharePop extends SharePopV2
        implements View.OnClickListener {

    private boolean ishasSuccessCallBack = false;

    public SharePop(Context mContext) {
        super(mContext);
    }

    public SharePop(Context context, String shareUrl, String shareContent, String
            shareTitle, int shareImageRes) {
        super(context, shareUrl, shareContent, shareTitle, shareImageRes);
    }

    public SharePop(Context context, String shareUrl, String shareContent, String
            shareTitle, String shareImageUrl) {
        super(context, shareUrl, shareContent, shareTitle, shareImageUrl);
    }

}
