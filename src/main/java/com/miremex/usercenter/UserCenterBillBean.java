/*
 * Builds one user-center menu row by inflating a layout and keeping its icon, title and badge
 * views in step with the values set on it. The constructors inflate the views first, then pass the
 * icon, title and count through the setters, so each setter both stores its value and updates its
 * view. Callers take the row from getView, which applies any chosen title color, and can read back
 * the count, title and menu type.
 */
package com.miremex.usercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;

public class UserCenterBillBean {
    private Context context;
    private ImageView iv;
    private TextView tvTitle;
    private TextView tvNewEventCount;
    private int imageRes;
    private String title;
    private int newEventCount;
    private View view;
    /**
     * Holds a color resource id rather than a color; zero keeps the layout's own title color.
     */
    private int textColor;

    private int menuType;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public UserCenterBillBean(Context context, int imageRes, String title) {
        this(context, imageRes, title, 0);
    }

    public UserCenterBillBean(Context context, int imageRes, String title, int newEventCount) {
        this.context = context;
        // Must run before the setters below, because they write into the views it looks up.
        initView();
        setImageRes(imageRes);
        setTitle(title);
        setNewEventCount(newEventCount);
    }

    public UserCenterBillBean(Context context, int imageRes, String title, int newEventCount, int menuType) {
        this(context, imageRes, title, newEventCount);
        this.menuType = menuType;
    }

    private void initView() {
        // Inflated with no parent, so the caller attaches the returned view itself.
        view = LayoutInflater.from(context).inflate(R.layout.item_usercenter_bill, null);
        iv = (ImageView) view.findViewById(R.id.iv);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvNewEventCount = (TextView) view.findViewById(R.id.tv_newEventCount);
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
        iv.setImageResource(imageRes);
    }

    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    public void setNewEventCount(int newEventCount) {
        this.newEventCount = newEventCount;
        // A count of zero or less hides the badge; for example 3 shows "3", while 0 sets GONE so
        // the badge takes no space.
        if (newEventCount > 0) {
            tvNewEventCount.setVisibility(View.VISIBLE);
            tvNewEventCount.setText(newEventCount + "");
        } else {
            tvNewEventCount.setVisibility(View.GONE);
        }
    }

    public int getNewEventCount() {
        return newEventCount;
    }

    public View getView() {
        // The color is applied here, not in setTextColor, so a color set after getView shows only
        // on the next getView call.
        if (textColor != 0) {
            tvTitle.setTextColor(context.getResources().getColor(textColor));
        }
        return view;
    }


    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public String getTitle() {
        return this.title;
    }
}
