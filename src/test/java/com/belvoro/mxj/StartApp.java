package com.belvoro.mxj;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

/**
 * The start (README): what the phone's launcher does, under Robolectric. Starts the stand-in
 * backend, launches the manifest's launcher activity, waits for its requests, then prints the texts
 * the screen shows and writes a PNG of it. Run on its own: it is left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.startServer();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        String name = found.get(0).activityInfo.name;
        launcher.setClassName(RuntimeEnvironment.getApplication(), name);
        @SuppressWarnings("unchecked")
        Activity activity = Host.launch((Class<Activity>) Class.forName(name), launcher);
        System.out.println("started " + name + " against " + Host.server().url());
        for (String text : Host.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            for (String text : Host.texts(popup.getContentView())) {
                System.out.println("  (popup) " + text);
            }
        }
        System.out.println("screenshot " + Host.screenshot(activity, "start").getAbsolutePath());
    }
}
