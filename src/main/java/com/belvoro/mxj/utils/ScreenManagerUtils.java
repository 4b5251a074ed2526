package com.belvoro.mxj.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's open screens, oldest first: BaseActivity adds each one as it is created and leaves
 * through removeActivity, so the app can close them all on logout or exit.
 */
public class ScreenManagerUtils {

    private static ScreenManagerUtils instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized ScreenManagerUtils getInstance() {
        if (instance == null) {
            instance = new ScreenManagerUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * The screen opened last that is still on the stack, or null when none is.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Closes the screen and forgets it.
     */
    public void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Closes every screen on the stack (the one started just before, not yet created, stays).
     */
    public void clearActivityStack() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Closes every screen, then ends the app's process.
     */
    public void finishAllActivityAndClose() {
        clearActivityStack();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
