/*
 * Shows one guide screen as a lazily loaded fragment. Both newInstance factories put an icon
 * resource and a visibility value into the argument bundle, and one of them also adds a background
 * resource. onCreateView inflates the layout, lets ButterKnife bind ivIcon, and only then reads
 * those arguments back. It loads the icon through ImageLoader, sets the background on the root
 * layout and keeps the visibility value in btnVisible. The arguments must be set by a factory
 * before the view is created, because onCreateView calls getArguments() without a null check.
 */
package com.miremex.common.starting_guide.fragment;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.e_base.LazyFragment;
import com.miremex.common.util.nfts.ImageLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GuideFragment extends LazyFragment {
    @InjectView(R.id.iv_icon)
    ImageView ivIcon;

    /**
     * Limits an int marked Visibility to the three View visibility constants. Source retention
     * means only tools check it, and nothing remains at runtime.
     */
    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    @Retention(RetentionPolicy.SOURCE)

    public @interface Visibility {
    }

    private static final String RES_ICON = "resIcon";
    private static final String BTN_VISIBLE = "btnVisible";
    private static final String RES_BACKGROUND = "resBackground";
    /**
     * Filled from the arguments in onCreateView and not read anywhere else in this class.
     */
    private int btnVisible;


    /**
     * This overload leaves RES_BACKGROUND out of the bundle, so getInt returns 0 for it in
     * onCreateView, and setBackgroundResource(0) leaves the root layout with no background.
     */
    public static GuideFragment newInstance(int resIcon, @Visibility int btnVisible) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RES_ICON, resIcon);
        bundle.putInt(BTN_VISIBLE, btnVisible);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static GuideFragment newInstance(int resIcon, @Visibility int btnVisible, int resBackground) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RES_ICON, resIcon);
        bundle.putInt(BTN_VISIBLE, btnVisible);
        bundle.putInt(RES_BACKGROUND, resBackground);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the container passed in is ignored and the root's layout
        // params from XML are not applied against it.
        View rootLayout = LayoutInflater.from(getActivity()).inflate(R.layout.framgnet_guide, null);
        ButterKnife.inject(this, rootLayout);
        // Runs after ButterKnife.inject, because ivIcon is still null until the injector has
        // filled it.
        ImageLoader.getImageLoader(getActivity()).loadImage(getArguments().getInt(RES_ICON), ivIcon);
        btnVisible = getArguments().getInt(BTN_VISIBLE);
        rootLayout.setBackgroundResource(getArguments().getInt(RES_BACKGROUND));
        return rootLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
