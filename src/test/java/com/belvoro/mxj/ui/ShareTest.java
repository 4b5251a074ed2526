package com.belvoro.mxj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.BondedDevice;
import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.printyingmei.YuLanImageActivity;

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
    private MainActivity main;

    @Rule
    public final TestRule fresh = BondedDevice.forgetting();

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.loggedIn();
        main = Host.home();
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
    }

    @Test
    public void orderPictureIsHandedToTheShareSheet() {
        installWeChat();
        View row = row("王五超市");
        YuLanImageActivity preview = preview(row);
        Host.tap(preview.findViewById(R.id.tv_title_switch1_left)); // the server's picture
        Host.tap(preview.findViewById(R.id.share_image_tv));

        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        String files = Host.server().url() + "/files/";
        assertTrue(link, link.startsWith(files) && link.endsWith("daYinYuLanAppNew.png"));
        assertNotNull(Host.server().file(link.substring(files.length())));

        assertEquals("3", Host.server().log("/api/finReportOrder/changeIsShare").get(0).param("id"));
        assertEquals("1", Host.server().store().get("reportOrders", "3").get("isShare").getAsString());
        assertTrue(Host.texts(row("王五超市")).contains("已分享"));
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

    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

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

    private YuLanImageActivity preview(View row) {
        Host.tap(row.findViewById(R.id.item_tv_bddd_print));
        return Host.follow(main, YuLanImageActivity.class);
    }
}
