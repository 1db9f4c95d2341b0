/*
 * Deprecated fragment base that adds navigation helpers on top of the user-center BaseFragment,
 * each building an explicit Intent against the host activity. overlay sets the VIEW action and
 * FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET. forwardTo sets FLAG_ACTIVITY_CLEAR_TOP and then finishes
 * the host. startStardard starts with no flags, and the ForResult variants return their result to
 * this fragment. onCreate and onViewCreated log the class name.
 */
package com.miremex.common.base.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.miremex.common.base.e_base.UiJumpInterface;
import com.miremex.library.LogUtils;

@Deprecated
public class BaseFragment extends com.miremex.common.base.usercenter.BaseFragment implements UiJumpInterface {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(getClass().getSimpleName());
    }

    /**
     * Supplies no layout resource (0); a subclass that needs one overrides this method.
     */
    @Override
    public int getLayoutID() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.d(getClass().getSimpleName());
    }

    @Override
    public void overlay(Class<?> classObj) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // getActivity() returns null while the fragment is not attached, so these helpers need an
        // attached fragment.
        intent.setClass(getActivity(), classObj);
        startActivity(intent);

    }

    public void overlayForResult(Class<?> classObj,int requestCode) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.setClass(getActivity(), classObj);
        // Uses the fragment's startActivityForResult, so the result reaches this fragment's
        // onActivityResult with requestCode.
        startActivityForResult(intent,requestCode);

    }

    @Override
    public void overlay(Class<?> classObj, Bundle params) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.setClass(getActivity(), classObj);
        intent.putExtras(params);
        startActivity(intent);

    }

    @Override
    public void forwardTo(Class<?> classObj) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), classObj);
        // CLEAR_TOP finishes any activities above an existing instance of classObj; without
        // SINGLE_TOP that instance is recreated as well. The host is finished after the start
        // call, so the new screen replaces it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void forwardTo(Class<?> classObj, Bundle params) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), classObj);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(params);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void startStardard(Class<?> classObj) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), classObj);
        startActivity(intent);
    }

    @Override
    public void startStardard(Class<?> classObj, Bundle params) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), classObj);
        intent.putExtras(params);
        startActivity(intent);
    }

    /**
     * Like startStardard, but the result returns to this fragment under requestCode.
     */
    public void startStandardForResult(Class<?> classObj,int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), classObj);
        startActivityForResult(intent, requestCode);
    }

    public void startStandardForResult(Class<?> classObj,Bundle params, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), classObj);
        intent.putExtras(params);
        startActivityForResult(intent, requestCode);
    }


    /**
     * Adds nothing beyond the parent's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
