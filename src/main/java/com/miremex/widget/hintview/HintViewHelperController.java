/*
 * Swaps placeholder screens (network error with retry, empty state, loading spinner) into the view
 * managed by an IHintViewHelper and puts the original back on restore. Each show method inflates a
 * fresh layout through the helper and hands it to showLayout.
 */
package com.miremex.widget.hintview;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.widget.hintview.inter.IHintViewHelper;

public class HintViewHelperController {
    private IHintViewHelper helper;

    public HintViewHelperController(IHintViewHelper mHintViewHelper) {
        helper = mHintViewHelper;
    }

    public HintViewHelperController(View view){
        // Wraps the given view in a HintViewHelper so callers need not build one themselves.
        this(new HintViewHelper(view));
    }

    public void showNetworkError(View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.part_tipsview);
        Button retryBn = (Button) layout.findViewById(R.id.button_tips);
        retryBn.setVisibility(View.VISIBLE);
        // With a null listener the retry button is still shown but does nothing on click.
        if (onClickListener != null) {
            retryBn.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout);
    }

    public void  showEmpty(String mainTitle, String subTitle,int resID,String buttonTitle, View.OnClickListener onClickListener){
        View layout = helper.inflate(R.layout.part_tipsview);
        TextView mainTitle_tv = (TextView) layout.findViewById(R.id.maintitle_tv_tips);
        TextView subTitle_tv = (TextView) layout.findViewById(R.id.subtitle_tv_tips);
        ImageView imageView = (ImageView) layout.findViewById(R.id.imageview_tips);
        Button button= (Button) layout.findViewById(R.id.button_tips);
        imageView.setImageResource(resID);
        mainTitle_tv.setText(mainTitle);
        subTitle_tv.setText(subTitle);
        // An empty or null button title hides the button with GONE, so it takes no space.
        if (!TextUtils.isEmpty(buttonTitle)){
            button.setText(buttonTitle);
            button.setVisibility(View.VISIBLE);
        }else{
            button.setVisibility(View.GONE);
        }
        // The listener is attached even while the button is hidden, but a GONE button cannot be
        // clicked.
        if (onClickListener != null) {
            button.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout);

    }
    public void showLoading() {
        View layout = helper.inflate(R.layout.view_circularprogressbar);
        helper.showLayout(layout);
    }

    public void restore() {
        helper.restoreView();
    }

}
