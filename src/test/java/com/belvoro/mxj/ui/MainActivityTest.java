/*
 * Tests the home screen under Robolectric with a logged-in user and a stub server backed by a
 * record Store. Tests change Store records before opening home, to steer which tabs show, which
 * notices appear and what the lists return. The helpers find the visible tab, the newest notice
 * dialog and its text. The helper tabListPages checks a tab's row count against the records, then
 * checks that pull-to-refresh asks for page 1 and load-more asks for page 2. The helpers str and
 * json read and build Gson records.
 */
package com.belvoro.mxj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubs.server.Store;
import stubs.server.StubServer;

/** The home screen: its picture, resuming into MainActivity, start-up version check and notices, the home tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.loggedIn();
        // Marks the latest message as read, so starting the app shows no message notice; the
        // arrears test clears this value to see the message.
        SharedPreferenceUtil.SaveData("LastMsgId", "1");
    }

    /** The view of the tab fragment that shows now. */
    private static View shownTab(MainActivity main) {
        ViewGroup content = main.findViewById(R.id.fl_main_content);
        // Every tab fragment is a child of fl_main_content and only the current one is VISIBLE;
        // the first visible child wins, and none found fails the test.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                return content.getChildAt(i);
            }
        }
        throw new AssertionError("no tab shown");
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The notice last shown; loading dialogs of requests sent at the same time are passed over. */
    private static Dialog latestNotice() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog to the oldest, counting only dialogs that have a confirm
        // button, so a plain loading dialog is never returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(R.id.tv_dialog_confirm) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no notice shown");
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString();
    }

    @Test
    public void resumeShowsPermittedTabsAndOpensTheFirstOne() throws Exception {
        MainActivity main = Host.home();
        // With the seed's menus, these six tabs show and the mall tab stays hidden.
        int[] tabs = {R.id.ll_main_sy, R.id.ll_main_order_bd, R.id.ll_main_order, R.id.ll_main_order_ddfj, R.id.ll_main_order_ddlj, R.id.ll_main_mine};
        for (int tab : tabs) {
            assertTrue(shown(main, tab));
        }
        assertFalse(shown(main, R.id.ll_main_order_mall));
        // The cashier's batch list is present, so the cashier tab is the one opened first.
        assertTrue(shownTab(main).findViewById(R.id.rv_sy_pc) != null);
        Host.screenshot(main, "main");

        // Without the cashier and order-list menus those tabs hide and the report orders tab opens first.
        Host.server().store().delete("menus", m -> {
            String perms = str(m, "perms");
            return perms.equals("pc:order:shouyin") || perms.equals("pc:order:list");
        });
        main = Host.home();
        assertFalse(shown(main, R.id.ll_main_sy));
        assertFalse(shown(main, R.id.ll_main_order));
        assertTrue(shown(main, R.id.ll_main_order_bd));
        assertTrue(shownTab(main).findViewById(R.id.rv_bddd) != null);
    }

    @Test
    public void refusedPermissionsLogOut() {
        // With no company record, the permission request fails; the app then clears the company id
        // and token and restarts at login.
        Host.server().store().delete("company", c -> true);
        MainActivity main = Host.home();

        assertEquals("", SharedPreferenceUtil.getStringData("companyId"));
        assertEquals("", SharedPreferenceUtil.getStringData("AccessToken"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags must match exactly: new task plus clear task, so the home screen is not kept
        // behind login.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void arrearsReminderThenLatestMessageUntilRead() {
        // With an empty last message id, the seed's latest message counts as unread.
        SharedPreferenceUtil.SaveData("LastMsgId", "");
        Host.server().store().update("arrearsRemind", "1", json("content", "您的账户已欠费，请及时续费"));
        Host.home();

        Dialog arrears = latestNotice();
        assertEquals("您的账户已欠费，请及时续费", message(arrears));
        // The reminder's cancel button is hidden, so confirm is the only way to close it.
        assertFalse(arrears.findViewById(R.id.tv_dialog_cancel).getVisibility() == View.VISIBLE);
        Host.tap(arrears.findViewById(R.id.tv_dialog_confirm));

        // The message notice appears only after the reminder is confirmed, so the order of the two
        // notices matters.
        Dialog msg = latestNotice();
        assertEquals(str(Host.server().store().first("messages"), "content"), message(msg));
        Host.tap(msg.findViewById(R.id.tv_dialog_confirm));
        // Confirming stores the message's id, which here is 1, so later starts treat that message
        // as read.
        assertEquals("1", SharedPreferenceUtil.getStringData("LastMsgId"));

        // Read once: the next start shows the reminder only.
        Host.home();
        Host.tap(latestNotice().findViewById(R.id.tv_dialog_confirm));
        // The newest notice is the confirmed reminder, now closed, which shows that no message
        // notice followed it.
        assertFalse(latestNotice().isShowing());
    }

    @Test
    public void newerVersionDownloadsTheServedApk() throws Exception {
        Host.server().store().update("appVersions", "1", json("versionNumber", "9.0.0.1", "isForce", "1", "beizhu", "修复问题"));
        MainActivity main = Host.home();

        Dialog hint = latestNotice();
        assertEquals("发现新版本,是否更新?\n\n修复问题", message(hint));
        assertFalse(hint.findViewById(R.id.tv_dialog_cancel).getVisibility() == View.VISIBLE);
        Host.tap(hint.findViewById(R.id.tv_dialog_confirm));

        // Installing needs the unknown-sources right: the app sends the user to the setting first.
        Host.tap(latestNotice().findViewById(R.id.tv_dialog_confirm));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Grants the install right and then returns RESULT_OK from the settings screen, which lets
        // the download go on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);

        // The download is written to apk/ under the external cache dir, named after the project
        // name; the stub serves the text APK as the file body.
        File apk = new File(main.getExternalCacheDir(), "apk/" + UtilBox.getProjectName() + ".apk");
        // Waits until some activity start is queued; here that start is the installer, launched
        // once the file is written.
        Host.await("the installer", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("APK", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void newerVersionWhoseApkIsMissingReportsTheFailedDownload() {
        // Points appFile at a file the stub server does not have, so the download gets a 404.
        Host.server().store().update("appVersions", "1", json("versionNumber", "9.0.0.1", "isForce", "1", "appFile", "app-9.0.0.1.apk"));
        // The unknown-sources right is given already (Robolectric keeps it for the next test: taken back at the end).
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.setCanRequestPackageInstalls(true);
        try {
            MainActivity main = Host.home();
            Host.tap(latestNotice().findViewById(R.id.tv_dialog_confirm));

            // The server answers 404: the download fails, and no installer opens on the error's empty body.
            Host.await("the download to end", () -> shadowOf(main).peekNextStartedActivity() != null
                    || "下载失败,请通过其他方式升级版本".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            // Runs even when an assertion fails, so the granted right does not leak into later
            // tests.
            packages.setCanRequestPackageInstalls(false);
        }
    }

    /** Shows the tab, compares its rows with the records, then pulls to refresh and loads more. */
    private static void tabListPages(MainActivity main, int tab, int list, int refresh, String path, int rows) {
        Host.tap(main.findViewById(tab));
        View view = shownTab(main);
        RecyclerView rv = view.findViewById(list);
        assertEquals(path, rows, rv.getAdapter().getItemCount());
        assertTrue(rows > 0);
        SmartRefreshLayout srl = view.findViewById(refresh);
        // Counts earlier requests first, so only the ones made by refresh and load-more are
        // checked; for example, with before equal to 1 they sit at indexes 1 and 2.
        int before = Host.server().log(path).size();
        // Both autoRefresh and autoLoadmore return true when they start; settle lets the request
        // and the list update finish before the next step.
        assertTrue(srl.autoRefresh());
        Host.settle();
        assertTrue(srl.autoLoadmore());
        Host.settle();
        List<StubServer.Req> asked = Host.server().log(path);
        assertEquals(path, before + 2, asked.size());
        assertEquals("1", asked.get(before).param("pageNum"));
        assertEquals("2", asked.get(before + 1).param("pageNum"));
    }

    @Test
    public void eachTabListsTheRecordsAndPages() {
        MainActivity main = Host.home();
        Store store = Host.server().store();
        // Counts report orders whose deleted and guidang fields are both "0"; three tabs share
        // this count.
        int reportOrders = store.find("reportOrders", o -> "0".equals(str(o, "deleted")) && "0".equals(str(o, "guidang"))).size();
        // The cashier's batch list starts with its own "全部" (all batches) row.
        tabListPages(main, R.id.ll_main_sy, R.id.rv_sy_pc, R.id.srl_sy_pc, "/api/finBatchManage/pageList",
                1 + store.find("batches", b -> "0".equals(str(b, "batchType"))).size());
        // The report-order tab, the ddfj tab and the ddlj tab all use report orders; the last two
        // share the same list ids and endpoint.
        tabListPages(main, R.id.ll_main_order_bd, R.id.rv_bddd, R.id.refresh_bddd, "/api/finReportOrder/pageListNew", reportOrders);
        tabListPages(main, R.id.ll_main_order, R.id.rv_ddxx, R.id.refresh_ddxx, "/api/fin-payment/paymentList",
                store.find("payments", p -> "0".equals(str(p, "open"))).size());
        tabListPages(main, R.id.ll_main_order_ddfj, R.id.rv_alonefj, R.id.srl_alonefj, "/api/finReportOrder/entryNumList", reportOrders);
        tabListPages(main, R.id.ll_main_order_ddlj, R.id.rv_alonefj, R.id.srl_alonefj, "/api/finReportOrder/entryNumList", reportOrders);

        Host.tap(main.findViewById(R.id.ll_main_mine));
        List<String> mine = Host.texts(shownTab(main));
        // The mine tab shows the company's expireTime text exactly as stored.
        assertTrue(mine.contains(str(store.first("company"), "expireTime")));
        assertTrue(mine.contains("商品管理"));
    }

    /** Twenty more unpaid bills like the seed's, so the orders tab has a second page. */
    private static void twentyMoreBills() {
        JsonObject bill = Host.server().store().first("payments");
        for (int i = 0; i < 20; i++) {
            // Each pass sets billNo to SY10 through SY19 before adding the record, so no two added
            // bills share a number.
            bill.addProperty("billNo", "SY1" + i);
            Host.server().store().add("payments", bill);
        }
    }

    @Test
    public void ordersTabLoadsThePageThatFailedWhenPulledUpAgain() throws Exception {
        twentyMoreBills();
        MainActivity main = Host.home();
        Host.tap(main.findViewById(R.id.ll_main_order));
        RecyclerView rv = shownTab(main).findViewById(R.id.rv_ddxx);
        SmartRefreshLayout srl = shownTab(main).findViewById(R.id.refresh_ddxx);
        // Only the first page is loaded, and it holds 20 rows even though more bills exist.
        assertEquals(20, rv.getAdapter().getItemCount());

        // The server is away for the first pull up, then back.
        Host.server().stop();
        assertTrue(srl.autoLoadmore());
        Host.settle();
        Host.startServer();
        twentyMoreBills();
        assertTrue(srl.autoLoadmore());
        Host.settle();
        // Index 0 is the first request the restarted server logged; it asks for page 2 again
        // rather than page 3.
        assertEquals("2", Host.server().log("/api/fin-payment/paymentList").get(0).param("pageNum"));
        // The 20 first-page rows plus the one row page 2 returns make 21, with nothing lost or
        // doubled.
        assertEquals(21, rv.getAdapter().getItemCount());
    }

    private static String str(JsonObject record, String field) {
        // A missing field reads as an empty string instead of throwing.
        return record.has(field) ? record.get(field).getAsString() : "";
    }

    private static JsonObject json(String... pairs) {
        JsonObject o = new JsonObject();
        // Reads the arguments as name, value pairs; an odd count makes the last read go past the
        // end of the array.
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }
}
