/*
 * A two-state follow toggle. The constructor inflates a layout and keeps its text view and
 * background container. setIsFollow stores the flag and immediately restyles both through
 * onIsFollowChange, and callers read the flag with isFollow to choose between follow and unfollow.
 * A separate listener is notified only when outside code calls onFollowChange, which lets shared
 * code ask each button to re-sync itself.
 */
package com.miremex.shareorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;

public class FollowButton extends LinearLayout {

    /**
     * Only one listener is kept: setting a new one replaces the old, and null turns notification
     * off.
     */
    private OnFollowChangeListener l;

    View parent;

    TextView tv;

    /**
     * Starts unfollowed, but no styling is applied until setIsFollow or onIsFollowChange runs, so
     * the inflated layout's own look shows first.
     */
    boolean isFollow = false;

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowButton(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the inflated children directly, so the findViewById
        // lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.view_follow_btn, this);

        tv = (TextView) findViewById(R.id.tv_follow);
        parent = (View) findViewById(R.id.container_btn_follow);

    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    public boolean isFollow() {
        return this.isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
        onIsFollowChange();

    }

    /**
     * Public so a caller can reapply the styling for the current flag without changing it. The
     * followed state uses grey text on the plain background, and the unfollowed state uses red
     * text on the red background.
     */
    public void onIsFollowChange() {
        if (isFollow) {

            tv.setTextColor(getContext().getResources().getColor(R.color.greye1));
            tv.setText("已关注");
            parent.setBackgroundResource(R.drawable.shape_btn_follow_bg);

        } else {

            tv.setTextColor(getContext().getResources().getColor(R.color.byb_primary_red));
            tv.setText("+关注");
            parent.setBackgroundResource(R.drawable.shape_btn_follow_bg_red);

        }
    }

    public void setOnFollowChangeListener(OnFollowChangeListener l) {
        this.l = l;
    }

    /**
     * 关注和取消关注时调用？
     */
    public void onFollowChange() {
        // Does nothing when no listener has been set.
        if (l != null) {
            l.onChange();
        }
    }

    public interface OnFollowChangeListener {
        public void onChange();
    }

}
