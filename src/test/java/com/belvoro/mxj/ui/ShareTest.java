/*
 * Tests sharing an order's print picture from its preview screens, using the order row that shows
 * 王五超市. With a package named com.tencent.mm installed, tapping share must start a chooser that
 * wraps an ACTION_SEND whose text is a link under the server's /files/. The server must then log a
 * changeIsShare call for id 3 and store isShare as "1". setUp runs before each test and leaves
 * main on the order list, which row() and preview() both search. Without that package, a toast
 * shows and nothing is started or logged.
 */
package com.belvoro.mxj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.BondedDevice;
import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.printyingmei.YuLanImageActivity;
import com.belvoro.mxj.printyingmei.YuLanImageCustomActivity;
import com.belvoro.mxj.printyingmei.YuLanImageCustomTemplateActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An order's print picture is shared to WeChat through Android's share sheet, and the order is marked shared. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Set in setUp. row() reads its list, and preview() passes it to Host.follow as the activity
     * the preview is started from.
     */
    private MainActivity main;

    @Rule
    public final TestRule fresh = BondedDevice.forgetting();

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.loggedIn();
        main = Host.home();
        // This tap must come before any row() lookup, since row() reads the rv_bddd list from
        // main.
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
    }

    @Test
    public void orderPictureIsHandedToTheShareSheet() {
        installWeChat();
        View row = row("王五超市");
        YuLanImageActivity preview = preview(row);
        Host.tap(preview.findViewById(R.id.tv_title_switch1_left)); // the server's picture
        Host.tap(preview.findViewById(R.id.share_image_tv));

        // getNextStartedActivity takes the queued intent off the queue, so a second call would
        // return the next one or null.
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        String files = Host.server().url() + "/files/";
        assertTrue(link, link.startsWith(files) && link.endsWith("daYinYuLanAppNew.png"));
        // Stripping the prefix gives the name the stub server holds: a link of the prefix plus
        // "a/daYinYuLanAppNew.png" looks up "a/daYinYuLanAppNew.png".
        assertNotNull(Host.server().file(link.substring(files.length())));

        // The first logged call's id matches the key "3" that the next line reads from the store.
        assertEquals("3", Host.server().log("/api/finReportOrder/changeIsShare").get(0).param("id"));
        assertEquals("1", Host.server().store().get("reportOrders", "3").get("isShare").getAsString());
        // The row is looked up again, so the check reads the list as it stands after the share.
        assertTrue(Host.texts(row("王五超市")).contains("已分享"));
    }

    /** Share tapped while the server's picture is still on its way: the picture is shared once it comes, and the order is marked shared. */
    @Test
    public void shareTappedBeforeThePictureComesSharesIt() throws Exception {
        installWeChat();
        YuLanImageActivity preview = preview(row("王五超市"));
        shareBeforeThePictureComes(preview);
        // The last argument is the running total of changeIsShare calls in this test, so it rises
        // 1, 2, 3 over the three previews.
        assertSharedOnceItCame(preview, "daYinYuLanAppNew.png", 1);

        Host.tap(row("王五超市").findViewById(R.id.item_tv_bddd_zdyprint)); // the custom layout's preview
        YuLanImageCustomActivity custom = Host.follow(main, YuLanImageCustomActivity.class);
        Host.tap(custom.findViewById(R.id.tv_title_switch1_right)); // back to the captured page
        shareBeforeThePictureComes(custom);
        // The custom and template previews both share customPrintImageApp.png.
        assertSharedOnceItCame(custom, "customPrintImageApp.png", 2);

        Host.tap(row("王五超市").findViewById(R.id.item_tv_bddd_slprint)); // the template preview
        YuLanImageCustomTemplateActivity template = Host.follow(main, YuLanImageCustomTemplateActivity.class);
        Host.tap(template.findViewById(R.id.tv_title_switch1_right)); // back to the captured page
        shareBeforeThePictureComes(template);
        assertSharedOnceItCame(template, "customPrintImageApp.png", 3);
    }

    /** Switches the preview to the server's picture and taps share before the app has read the answer. */
    private static void shareBeforeThePictureComes(Activity preview) throws InterruptedException {
        // Clicks directly with performClick and then sleeps, so share is clicked 600 ms after the
        // switch and before anything waits for the result.
        preview.findViewById(R.id.tv_title_switch1_left).performClick();
        SystemClock.sleep(600); // later than the app's double-tap guard
        preview.findViewById(R.id.share_image_tv).performClick();
        Thread.sleep(200); // the share is left waiting for the picture
    }

    private static void assertSharedOnceItCame(Activity preview, String picture, int shares) {
        // peek leaves the started activity queued for getNextStartedActivity below.
        Host.await("the share sheet", () -> shadowOf(preview).peekNextStartedActivity() != null);
        Host.settle();
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(picture));
        // The log size counts every share in this test, not just this preview's.
        assertEquals(shares, Host.server().log("/api/finReportOrder/changeIsShare").size());
        assertEquals("1", Host.server().store().get("reportOrders", "3").get("isShare").getAsString());
    }

    @Test
    public void withoutWeChatNothingIsShared() {
        YuLanImageActivity preview = preview(row("王五超市"));
        Host.tap(preview.findViewById(R.id.tv_title_switch1_left));
        Host.tap(preview.findViewById(R.id.share_image_tv));
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preview).getNextStartedActivity());
        assertTrue(Host.server().log("/api/finReportOrder/changeIsShare").isEmpty());
    }

    /**
     * Registers a PackageInfo with only its package name set in Robolectric's shadow package
     * manager.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * Checks adapter positions from 0 up and returns the first row whose texts contain customer.
     * If no row matches, it throws an AssertionError.
     */
    private View row(String customer) {
        RecyclerView rv = main.findViewById(R.id.rv_bddd);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (Host.texts(row).contains(customer)) {
                return row;
            }
        }
        throw new AssertionError("no report order of " + customer);
    }

    /**
     * Taps the row's print view, then returns the YuLanImageActivity that Host.follow finds
     * started from main.
     */
    private YuLanImageActivity preview(View row) {
        Host.tap(row.findViewById(R.id.item_tv_bddd_print));
        return Host.follow(main, YuLanImageActivity.class);
    }
}
