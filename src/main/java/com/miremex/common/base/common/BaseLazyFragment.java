/*
 * Turns the Fragment lifecycle and pager visibility hints into four hooks. isPrepared opens the
 * gate in onActivityCreated, isFirstVisible separates the first visible event from later ones, and
 * isUserVisible records the last state dispatched. dispatchUserVisible is the only place a first
 * or later visible event comes from a hint. onResume and onPause report returns and departures
 * while the fragment stays the visible one. The toggle methods pass the loading, empty and
 * net-error states to the hint controller.
 */
package com.miremex.common.base.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.ButterKnife;

import com.miremex.widget.hintview.HintViewHelperController;

/**
 * Fragment base that loads lazily: initViewsAndEvents runs once for each view tree, then
 * onFirstUserVisible runs once, the first time the fragment is both created and visible to the
 * user. Later visibility changes reported through setUserVisibleHint (a ViewPager adapter) call
 * onUserVisible / onUserInvisible. A fragment added outside a pager keeps the default visible hint,
 * so it gets onFirstUserVisible as soon as its activity is created.
 * <p>
 * Also holds the hint controller for the loading, empty and net-error states; a subclass must
 * assign it before using the toggle methods.
 */
public abstract class BaseLazyFragment extends Fragment {
    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    protected String TAG_LOG = getClass().getSimpleName();
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext = null;
    /**
     * Null until a subclass assigns it; the toggle methods throw while it is null.
     */
    protected HintViewHelperController mHintViewHelperController;

    /**
     * The view tree that was last injected and initialised; a subclass may hand back the same tree
     * from onCreateView again, and then it is not set up twice.
     */
    private View mInitedView;
    /**
     * False until onActivityCreated. Before that, hints are only recorded by the superclass.
     */
    private boolean isPrepared = false;
    /**
     * Cleared at the first visible event. While it is set, a hide is not reported, so
     * onUserInvisible never comes before onFirstUserVisible.
     */
    private boolean isFirstVisible = true;
    /**
     * The last visibility dispatched, compared against each new hint to drop repeats.
     */
    private boolean isUserVisible = false;
    /**
     * Lets onResume skip the resume that comes right after creation.
     */
    private boolean isFirstResume = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != mInitedView) {
            mInitedView = view;
            // Views are injected before initViewsAndEvents, so the fields it uses are already
            // bound.
            ButterKnife.inject(this, view);
            initViewsAndEvents();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the check below, so hints that arrive later are dispatched directly.
        isPrepared = true;
        // Not in a pager, or already the pager's current page: the user sees it now.
        if (getUserVisibleHint()) {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass records the hint, so getUserVisibleHint returns it in onActivityCreated.
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that come before the fragment is ready are picked up in onActivityCreated.
        if (isPrepared) {
            dispatchUserVisible(isVisibleToUser);
        }
    }

    /**
     * For example, a pager page that is not current gets false before it is ready, so
     * onActivityCreated does nothing. When the user swipes to it, true arrives and
     * onFirstUserVisible runs. Leaving gives onUserInvisible, and coming back gives onUserVisible.
     */
    private void dispatchUserVisible(boolean isVisibleToUser) {
        // A pager repeats the same hint when it re-instantiates a page; only changes count.
        if (isVisibleToUser == isUserVisible) {
            return;
        }
        isUserVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else if (!isFirstVisible) {
            onUserInvisible();
        }
    }

    /**
     * Coming back to a visible fragment (from another screen, or as the tab MainActivity's tab
     * adapter resumes) counts as the user seeing it again; the first resume belongs to the first
     * visibility above.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onActivityCreated, which has already dispatched visibility, so
        // skipping it avoids a second visible event.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        // Pager pages that are not current also resume, but their isUserVisible is false, so they
        // get no call.
        if (isUserVisible) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isUserVisible is left unchanged, so the next onResume reports the fragment visible
        // again.
        if (isUserVisible) {
            onUserInvisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views injected in onViewCreated.
        ButterKnife.reset(this);
    }

    /**
     * The host activity's fragment manager.
     */
    protected FragmentManager getSupportFragmentManager() {
        // Goes through getActivity, so it is usable only while the fragment is attached.
        return getActivity().getSupportFragmentManager();
    }

    /**
     * Finds the views and sets the listeners; runs after the view tree is created and before any
     * of the visibility hooks.
     */
    protected abstract void initViewsAndEvents();

    /**
     * The first time the user sees this fragment; the place for the first load.
     */
    protected abstract void onFirstUserVisible();

    /**
     * The user sees this fragment again (every time after the first).
     */
    protected abstract void onUserVisible();

    /**
     * The fragment was visible and is no longer.
     */
    protected abstract void onUserInvisible();

    /**
     * True shows the network-error view with the given retry listener; false restores the content
     * view.
     */
    protected void toggleNetErrorViewVisiable(boolean isVisiable, View.OnClickListener onClickListener) {
        if (mHintViewHelperController == null) {
            // Fails fast rather than ignoring the call when no content view was bound.
            throw new IllegalArgumentException("You must return a right target view for loading");
        }

        if (isVisiable) {
            mHintViewHelperController.showNetworkError(onClickListener);
        } else {
            mHintViewHelperController.restore();
        }
    }

    /**
     * True shows the empty view with the given titles, image resource and button; false restores
     * the content view.
     */
    protected void toggleEmptyViewVisiable(boolean isVisiable, String mainTitle, String subTitle, int resID, String buttonTitle, View.OnClickListener onClickListener) {
        if (mHintViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }

        if (isVisiable) {
            mHintViewHelperController.showEmpty(mainTitle, subTitle, resID, buttonTitle, onClickListener);
        } else {
            mHintViewHelperController.restore();
        }
    }

    /**
     * True shows the loading view; false restores the content view.
     */
    protected void toggleLoadingViewVisiable(boolean isVisiable) {
        if (mHintViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }

        if (isVisiable) {
            mHintViewHelperController.showLoading();
        } else {
            mHintViewHelperController.restore();
        }
    }
}
