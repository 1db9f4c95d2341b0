/*
 * A lazily created singleton over one static stack that callers push activities onto and take them
 * off; the stack itself is created on the first add. isActivityExist walks the stack comparing
 * exact classes, so a subclass does not count as its parent.
 */
package com.miremex.library;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps a stack of the activities that register themselves in onCreate and leave it in onDestroy, so
 * a screen can ask whether another (e.g. MainActivity) is still alive.
 */
public class AppManager {

    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // The same activity added twice appears twice.
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            if (activityStack != null) {
                // Stack.remove drops only the first matching entry.
                activityStack.remove(activity);
            }
            // finish runs even when the activity was never on the stack.
            activity.finish();
        }
    }

    public boolean isActivityExist(Class<?> cls) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    return true;
                }
            }
        }
        return false;
    }
}
