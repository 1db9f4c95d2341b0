/*
 * A process-wide singleton: init stores the context, remembers the current default handler and
 * installs itself. From then on, every uncaught exception is first logged with the thread and
 * package name.
 */
package com.miremex.common.util;

import android.content.Context;
import android.util.Log;

/**
 * Installed by GlobalContext outside debug mode: logs an uncaught exception and hands it on to the
 * handler that was in place before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static CrashHandler instance;

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // Call init only once, since a second call would capture this handler as its own
        // predecessor.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "Uncaught exception in " + thread.getName() + " (" + context.getPackageName() + ")", ex);
        // Null when no handler was set before init; the exception then stops here, after logging.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
