/*
 * Builds the whole dialog in its constructor: a title-less window with a transparent background,
 * and content inflated from two layouts, with the spinner placed inside the message layout. A
 * listener set afterwards is told about every dismissal, however it comes about.
 */
package com.miremex.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;

/**
 * "加载中"对话框: a spinner with an optional line of text, over a see-through window. The back key
 * closes it; every close (back key or dismiss) is reported to OnDialogChangeListener.onCancel.
 */
public class MyProgressDialogA5Style extends Dialog {

    private OnDialogChangeListener onDialogChangeListener;

    public interface OnDialogChangeListener {
        void onCancel();
    }

    public MyProgressDialogA5Style(Context context, String message) {
        super(context);
        // Window features must be requested before setContentView below, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside are ignored, while the back key still cancels because cancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);

        // Same content as MyProgressDialogA5StyleV2: the message above the shared spinner view.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.progress_view_a5, null);
        TextView text = (TextView) view.findViewById(R.id.progress_message_a5);
        text.setText(message);
        // An empty or null message hides the text line and leaves only the spinner.
        if (TextUtils.isEmpty(message)) {
            text.setVisibility(View.GONE);
        }
        LinearLayout progressLayout = (LinearLayout) view.findViewById(R.id.progress_layout_mydialog);
        progressLayout.addView(inflater.inflate(R.layout.view_circularprogressbar, null));
        setContentView(view);

        // Hooked to dismiss rather than cancel, since a back-key cancel also ends in dismiss, so
        // one listener covers both paths.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDialogChangeListener != null) {
                    onDialogChangeListener.onCancel();
                }
            }
        });
    }

    public void setOnDialogChangeListener(OnDialogChangeListener onDialogChangeListener) {
        this.onDialogChangeListener = onDialogChangeListener;
    }
}
