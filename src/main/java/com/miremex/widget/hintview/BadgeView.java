/*
 * Shows a count or a short text over a badge background inflated from a layout. The background is
 * hidden and the text cleared whenever the count is not positive or the text is empty. The view
 * keeps its own count so that decrements build on the last value that was set.
 */
package com.miremex.widget.hintview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miremex.R;

public class BadgeView extends RelativeLayout {
    private View badgebg_view;
    private TextView badgeCount_tv;
    private int badgeCount;
    public BadgeView(Context context) {
        this(context,null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_badge, null);
        badgeCount_tv = (TextView) contentView.findViewById(R.id.badge_tv);
        badgebg_view = contentView.findViewById(R.id.badge_bg);
        // The badge starts hidden until a positive count or a non-empty text is set.
        badgebg_view.setVisibility(INVISIBLE);
        badgeCount_tv.setText("");
        addView(contentView);

    }

    public void subOneBadgeCount(){
        // The count can drop to zero or below; setBadgeCount then hides the badge instead of
        // showing it.
        badgeCount--;
        setBadgeCount(badgeCount);
    }

    public void setBadgeCount(int count){
        badgeCount=count;

        // A count of zero or below hides the badge, so 1 shows "1" and 0 shows nothing.
        if (count>0){
            badgebg_view.setVisibility(VISIBLE);
            badgeCount_tv.setText(count+"");
        }else{
            badgebg_view.setVisibility(INVISIBLE);
            badgeCount_tv.setText("");
        }
    }

    /**
     * 设置显示
     * @param text 文本内容
     */
    public void setBadgeText(String text){
        if (!TextUtils.isEmpty(text)) {
            badgebg_view.setVisibility(VISIBLE);
            badgeCount_tv.setText(text);
        }else{
            badgebg_view.setVisibility(INVISIBLE);
            badgeCount_tv.setText("");
        }
    }

}
