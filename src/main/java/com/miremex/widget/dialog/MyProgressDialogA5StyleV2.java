/*
 * A progress dialog fragment whose optional message travels in its arguments bundle. creatDialog
 * stores the message under "message", and onCreateView reads it back, hides the text when it is
 * empty, then adds a circular progress layout into the container. Every dismissal, by the user or
 * by code, reaches the listener's onCancel through onDismiss.
 */
package com.miremex.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;

/**
 * "加载中"对话框, 可显示一条提示信息
 */
public class MyProgressDialogA5StyleV2 extends DialogFragment{
    /**
     * Holds the most recent instance from creatDialog; each call replaces it.
     */
    private static MyProgressDialogA5StyleV2 myProgressDialogA5StyleV2 = null;
    private OnDialogChangeListener onDialogChangeListener;
    public void setOnDialogChangeListener(OnDialogChangeListener onDialogChangeListener){
        this.onDialogChangeListener=onDialogChangeListener;
    }
    public interface  OnDialogChangeListener{
        void onCancel();
    }

    public static MyProgressDialogA5StyleV2 creatDialog(String message){
        myProgressDialogA5StyleV2 = new MyProgressDialogA5StyleV2();
        Bundle bundle=new Bundle();
        bundle.putString("message",message);
        myProgressDialogA5StyleV2.setArguments(bundle);
        return myProgressDialogA5StyleV2;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.progress_view_a5, null);
        // Only creatDialog sets the arguments, so an instance made with the bare constructor has
        // no bundle here; a missing key gives an empty string.
        String message=getArguments().getString("message", "");
        TextView text= (TextView) view.findViewById(R.id.progress_message_a5);
        text.setText(message);
        if(TextUtils.isEmpty(message))
        {
            text.setVisibility(View.GONE);
        }
        LinearLayout progress_layout= (LinearLayout) view.findViewById(R.id.progress_layout_mydialog);
        View progress_view = inflater.inflate(R.layout.view_circularprogressbar, null);
        progress_layout.addView(progress_view);
        return view;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called for any dismissal, not only a cancel, and only when a listener was set.
        if(onDialogChangeListener!=null)
        {
            onDialogChangeListener.onCancel();
        }
    }

    /*
     * 仅在可见时关闭, 并允许状态丢失
     * */
    @Override
    public void dismiss() {
        // Does nothing when the dialog has not been shown. Allowing state loss lets it close after the
        // host has saved its state.
        if(getFragmentManager()!=null){
            dismissAllowingStateLoss();
        }
    }

    /**
     * Uses an empty tag, so the fragment cannot be told apart from others by tag.
     */
    public void show(FragmentManager fragmentManager){
        this.show(fragmentManager, "");
    }
}
