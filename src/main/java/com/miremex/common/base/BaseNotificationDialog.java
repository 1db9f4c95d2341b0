/*
 * Shows a full-image notification as a borderless, untitled DialogFragment with a close button,
 * and leaves the tap action to subclasses. Callers pass two image URLs, a target URL and a title
 * through the four-string setArguments. onCreateView then inflates the layout, injects the views,
 * reads those arguments into fields, and sizes and wires the views, in that order. Tapping the
 * close image dismisses the dialog; tapping the main image passes infoUrl and title to goToView.
 */
package com.miremex.common.base;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DensityUtil;

public abstract class BaseNotificationDialog extends DialogFragment {

    /**
     * Bundle keys shared by setArguments and initDatas; both must use the same key for a value to
     * come back out.
     */
    public static final String MAINIMAGEURL_KEY = "mainImageUrl";
    public static final String CLOSEIMAGEURL_KEY = "closeImageUrl";
    public static final String INFOURL_KEY = "infoUrl";
    public static final String TITLE_KEY = "title";

    public String mainImageUrl;
    public String closeImageUrl;
    public String infoUrl;
    private String title;

    @InjectView(R.id.imageview_notification_dialog)
    ImageView mainImageView;
    @InjectView(R.id.close_iv_notification_dialog)
    ImageView close_iv;
    @InjectView(R.id.content_layout_dialog_notification)
    RelativeLayout content_layout;

    /**
     * Empty public constructor, which the framework needs to recreate the fragment; data travels
     * in the arguments bundle, not in constructor parameters.
     */
    public BaseNotificationDialog() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_notification, container);
        // The transparent window background leaves only the layout's own content visible, and a
        // touch outside the dialog does not close it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Views are injected before initView uses them. initDatas must run before initView because
        // the image loads read mainImageUrl and closeImageUrl at once.
        ButterKnife.inject(this, view);
        initDatas();
        initView();
        return view;
    }

    /**
     * Wraps the four strings in a Bundle under the keys above. Call it before the dialog is shown,
     * since initDatas reads getArguments() without a null check.
     */
    public void setArguments(String mainImageUrl, String closeImageUrl, String infoUrl, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(MAINIMAGEURL_KEY, mainImageUrl);
        bundle.putString(CLOSEIMAGEURL_KEY, closeImageUrl);
        bundle.putString(INFOURL_KEY, infoUrl);
        bundle.putString(TITLE_KEY, title);
        setArguments(bundle);
    }

    void initDatas() {
        // Bundle.getString with a default turns absent or null values into empty strings.
        mainImageUrl = getArguments().getString(MAINIMAGEURL_KEY, "");
        closeImageUrl = getArguments().getString(CLOSEIMAGEURL_KEY, "");
        infoUrl = getArguments().getString(INFOURL_KEY, "");
        title = getArguments().getString(TITLE_KEY, "");
    }

    void initView() {
        // The content is a centred square whose side is the screen width minus a 50dp margin on
        // each side. For example, a 1080 px screen at 3x density gives a 150 px margin and a 780
        // px square.
        int screenWidth = GlobalContext.getInstance().getScreenWidth();
        int margin = DensityUtil.dip2px(GlobalContext.getInstance(), 50);

        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(screenWidth - margin * 2, screenWidth - margin * 2);
        imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        content_layout.setLayoutParams(imageViewParams);

        ImageLoader.getImageLoader(GlobalContext.getInstance())
                .loadImage(mainImageUrl, mainImageView)
                .loadImage(closeImageUrl, close_iv);

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss lets the close tap work even after the host's state has
                // been saved.
                dismissAllowingStateLoss();
            }
        });

        mainImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToView(infoUrl, title);
            }
        });

    }

    /**
     * Subclasses decide what a tap on the main image opens, given infoUrl and title as read from
     * the arguments.
     */
    protected abstract void goToView(String infoUrl, String title);

}
