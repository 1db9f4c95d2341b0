/*
 * Shows a dialog-styled screen with a title, a close icon that finishes it, and a container where
 * subclasses inflate their own layout. onCreate sets the layout and then looks up those views, so
 * setDialogTitle and setContentLayout work only after it. Of the BaseDialogInterface methods, only
 * setDialogTitle has a body here; the button hooks and setters are empty for subclasses to fill.
 */
package com.miremex.common.base.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.library.Interface.BaseDialogInterface;
import com.miremex.widget.dialog.MyProgressDialogA5Style;

@SuppressLint("Registered")
public class BaseDialogActivity extends Activity implements BaseDialogInterface {

    private TextView title_tv;
    private ImageView close_iv;
    private LinearLayout contentview_layout;
    private MyProgressDialogA5Style pgdialog;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_dialog);
        initViewID();
        setListener();
    }

    public void showPGDialog(String title) {
        // Each call closes the earlier dialog, then makes a new one.
        dismissPGDialog();
        pgdialog = new MyProgressDialogA5Style(this, title);
        pgdialog.show();
    }

    /**
     * The reference is kept after dismissing, so a later call, including the first step of
     * showPGDialog, finds the dialog not showing and does nothing.
     */
    public void dismissPGDialog() {
        if (pgdialog!=null&&pgdialog.isShowing()) {
            pgdialog.dismiss();
        }
    }
    private void initViewID(){
        title_tv=(TextView)findViewById(R.id.title_basedialog);
        contentview_layout=(LinearLayout)findViewById(R.id.contentView_basedialog);
        close_iv=(ImageView)findViewById(R.id.close_iv_basedialog);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setListener() {

    }

    @Override
    public void setDialogTitle(String title) {
        title_tv.setText(title);
    }

    @Override
    public void ClickLeftButton(View view) {

    }

    @Override
    public void ClickRightButton(View view) {

    }

    @Override
    public void setLeftButtonTitle(String title) {

    }

    @Override
    public void setRightButtonTitle(String title) {

    }

    @Override
    public void hideButton() {

    }

    /**
     * Each call appends another inflated view to the container and keeps only the newest in
     * contentView; the view gets match-parent params because it is inflated with no parent. If the
     * container has not been found yet, the view is inflated but not added.
     */
    public void setContentLayout(int resId) {
        contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(resId, null);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams);
        if (contentview_layout != null) {
            contentview_layout.addView(contentView);
        }

    }

}
