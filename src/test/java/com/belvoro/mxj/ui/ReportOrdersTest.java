/*
 * Drives the report orders tab of MainActivity under Robolectric against a stub server, checking
 * both what the screen shows and what reaches the server. Each test opens the tab through openTab
 * and acts through Host taps and picks on the list, the filter drawer, row buttons, the details
 * screen and TimeActivity. It then asserts on the parameters of the latest pageListNew request,
 * the customer names per row, toasts, and records read back from the server's store. The seeded
 * list holds four orders: BD004, BD003, BD002 and BD001 from top to bottom, for 张三饭店, 王五超市, 李四食堂
 * and 张三饭店.
 */
package com.belvoro.mxj.ui;

import static com.belvoro.mxj.Host.pick;
import static com.belvoro.mxj.Host.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.printyingmei.YuLanImageCustomTemplateActivity;
import com.belvoro.mxj.printyingmei.YuLanImagePagingActivity;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubs.server.StubServer;
import stubs.server.Store;

/** The report orders tab (filter, search, time range, delete, archive, unlock, copy, details). */
@RunWith(RobolectricTestRunner.class)
public class ReportOrdersTest {
    /**
     * Set only by openTab, so any test that reads main must call openTab first or it is still
     * null.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts its own stub server before logging in and
        // loading the tab.
        Host.startServer();
    }

    /**
     * Logs in before building the home screen, then taps the report orders entry so the first list
     * request has already run when the RecyclerView is returned.
     */
    private RecyclerView openTab() {
        Host.loggedIn();
        main = Host.home();
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        return main.findViewById(R.id.rv_bddd);
    }

    /**
     * Reads the name TextView of every adapter position in order. findViewHolderForAdapterPosition
     * returns null for a row that is not laid out, so this expects all rows to be bound on screen.
     */
    private static List<String> customers(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_tv_bddd_name)).getText().toString());
        }
        return out;
    }

    /**
     * Takes the newest logged list request, so assertions see the parameters of the reload that
     * the last action caused. With an empty log, get(-1) throws.
     */
    private static StubServer.Req lastList() {
        List<StubServer.Req> reqs = Host.server().log("/api/finReportOrder/pageListNew");
        return reqs.get(reqs.size() - 1);
    }

    /** The filter drawer's 客户分组 answered with a web page (a Wi-Fi sign-in page) in place of the groups: 数据解析失败 shows, the drawer stays. */
    @Test
    public void drawerCustomerGroupsAnsweredWithAPageSaysSo() throws Exception {
        openTab();
        Host.tap(main.findViewById(R.id.tv_bddd_isPrint));
        View drawer = popup();
        // answeredWithAPage wraps only the tap on the customer group row, so the drawer itself
        // opened from normal server answers.
        Host.answeredWithAPage(() -> Host.tap(drawer.findViewById(R.id.tv_dialog_leftscreen_khgroup)));
        assertEquals("数据解析失败", ShadowToast.getTextOfLatestToast());
        // The failed group load must leave the drawer open rather than closing it.
        assertTrue(drawer.isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchFilterAndTimeRange() throws Exception {
        RecyclerView rv = openTab();
        assertEquals(4, rv.getAdapter().getItemCount());
        // The NATIVE graphics mode on this test is what lets the screenshot render real pixels.
        Host.screenshot(main, "report_orders_tab");

        ((EditText) main.findViewById(R.id.et_bddd_search)).setText("李四");
        Host.tap(main.findViewById(R.id.tv_bddd_search));
        // The search box text travels as the keywords parameter, and only 李四食堂 matches it.
        assertEquals("李四", lastList().param("keywords"));
        assertEquals(List.of("李四食堂"), customers(rv));
        ((EditText) main.findViewById(R.id.et_bddd_search)).setText("");

        // filter drawer: customer group 饭店 (picker row 1 after 全部)
        Host.tap(main.findViewById(R.id.tv_bddd_isPrint));
        // Tapping tv_bddd_isPrint opens the filter drawer, which is taken from popup() after that
        // tap.
        View drawer = popup();
        Host.tap(drawer.findViewById(R.id.tv_dialog_leftscreen_khgroup));
        pick(1);
        Host.tap(drawer.findViewById(R.id.btn_dialog_leftscreen_search));
        // Row 1 of the group picker is sent as groupId "1", and three orders remain, 张三饭店 twice.
        assertEquals("1", lastList().param("groupId"));
        assertEquals(List.of("张三饭店", "王五超市", "张三饭店"), customers(rv));
        // then one of that group's customers
        Host.tap(main.findViewById(R.id.tv_bddd_isPrint));
        // The drawer is looked up again after reopening instead of reusing the earlier reference.
        drawer = popup();
        Host.tap(drawer.findViewById(R.id.tv_dialog_leftscreen_groupkh));
        View choose = popup();
        RecyclerView people = choose.findViewById(R.id.rv_dialog_common_dx);
        assertEquals(3, people.getAdapter().getItemCount()); // 全部, 张三饭店, 王五超市
        // Row 2 of the people list is 王五超市, which is sent as customerIds "3".
        Host.tap(people.findViewHolderForAdapterPosition(2).itemView);
        Host.tap(choose.findViewById(R.id.tv_dialog_common_dx_sure));
        Host.tap(drawer.findViewById(R.id.btn_dialog_leftscreen_search));
        assertEquals("3", lastList().param("customerIds"));
        assertEquals(List.of("王五超市"), customers(rv));
        Host.tap(main.findViewById(R.id.tv_bddd_isPrint));
        drawer = popup();
        // Reset followed by search clears both the group and the customer, bringing back all four
        // orders.
        Host.tap(drawer.findViewById(R.id.btn_dialog_leftscreen_reset));
        Host.tap(drawer.findViewById(R.id.btn_dialog_leftscreen_search));
        assertEquals(4, rv.getAdapter().getItemCount());

        // custom order-time range: yesterday 09:30 to today 08:10
        Host.tap(main.findViewById(R.id.llayout_bdOrder_time));
        // The request intent is captured before following, so the TimeActivity result can be fed
        // back to main by hand later.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        TimeActivity time = Host.follow(main, TimeActivity.class);
        // Choosing tv_time_xdsj first makes the range apply to order time: the later request fills
        // startDate and endDate and leaves startDeliveryTime empty.
        Host.tap(time.findViewById(R.id.tv_time_xdsj));
        Calendar c = Calendar.getInstance();
        // Steps back one day for the start, then forward again for the end. If today is day D, the
        // range is D−1 09:30 to D 08:10.
        c.add(Calendar.DAY_OF_MONTH, -1);
        Host.tap(time.findViewById(R.id.tv_time_kssj));
        pick(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), 9, 30);
        c.add(Calendar.DAY_OF_MONTH, 1);
        Host.tap(time.findViewById(R.id.tv_time_jssj));
        pick(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), 8, 10);
        Host.tap(time.findViewById(R.id.tv_time_cx));
        // Tapping tv_time_cx with both ends set makes TimeActivity finish itself.
        assertTrue(time.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        // Settling after the result delivery lets the list request it triggers complete before the
        // assertions.
        Host.settle();
        // Today's date is formatted before the calendar is rolled back to build the start day.
        String today = String.format("%tF", c);
        c.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(String.format("%tF", c) + " 09:30:00", lastList().param("startDate"));
        // The start carries 00 seconds and the end 59, so both chosen minutes fall inside the
        // range.
        assertEquals(today + " 08:10:59", lastList().param("endDate"));
        assertEquals("", lastList().param("startDeliveryTime"));
        assertEquals(List.of("张三饭店", "张三饭店"), customers(rv)); // BD004, BD001
    }

    /** 筛选 › 分享 已分享 lists the shared BD003 alone, and the five counts follow it; 未分享 lists the others. */
    @Test
    public void shareFilterNarrowsTheCounts() {
        // Marks store record 3 as shared before the tab opens, so the first load already reflects
        // it.
        JsonObject shared = new JsonObject();
        shared.addProperty("isShare", "1");
        Host.server().store().update("reportOrders", "3", shared);
        RecyclerView rv = openTab();
        Host.tap(main.findViewById(R.id.tv_bddd_isPrint));
        View drawer = popup();
        Host.tap(drawer.findViewById(R.id.ll_dialog_leftscreen_isshare));
        pick(1); // 已分享
        Host.tap(drawer.findViewById(R.id.btn_dialog_leftscreen_search));
        assertEquals(List.of("王五超市"), customers(rv));
        StringBuilder counts = new StringBuilder();
        // Concatenates the five count labels in tab order, giving one string to compare.
        for (int id : new int[]{R.id.tv_all_order_bd_num, R.id.tv_weifenjian_order_bd_num, R.id.tv_zzfenjian_order_bd_num, R.id.tv_yfj_order_bd_num, R.id.tv_yichengwan_order_bd_num}) {
            counts.append(((TextView) main.findViewById(id)).getText());
        }
        assertEquals("(1)(0)(0)(1)(0)", counts.toString()); // 全部, 未分拣, 正在分拣, 已分拣 (BD003), 已称完
        Host.tap(main.findViewById(R.id.tv_bddd_isPrint));
        drawer = popup();
        Host.tap(drawer.findViewById(R.id.ll_dialog_leftscreen_isshare));
        pick(2); // 未分享 (sent as 2; the stand-in keeps unshared orders as 0)
        Host.tap(drawer.findViewById(R.id.btn_dialog_leftscreen_search));
        assertEquals(List.of("张三饭店", "李四食堂", "张三饭店"), customers(rv)); // BD004, BD002, BD001
        // With 未分享, the 全部 count also drops to the three unshared orders.
        assertEquals("(3)", ((TextView) main.findViewById(R.id.tv_all_order_bd_num)).getText().toString());
    }

    /** 筛选 › 重置 drops a 分享 filter too: search then lists all four orders again. */
    @Test
    public void resetDropsTheShareFilter() {
        RecyclerView rv = openTab();
        Host.tap(main.findViewById(R.id.tv_bddd_isPrint));
        View drawer = popup();
        Host.tap(drawer.findViewById(R.id.ll_dialog_leftscreen_isshare));
        // Nothing is shared yet, so the filtered list comes back empty before the reset.
        pick(1); // 已分享: none yet
        Host.tap(drawer.findViewById(R.id.btn_dialog_leftscreen_search));
        assertEquals(0, rv.getAdapter().getItemCount());
        Host.tap(main.findViewById(R.id.tv_bddd_isPrint));
        drawer = popup();
        Host.tap(drawer.findViewById(R.id.btn_dialog_leftscreen_reset));
        Host.tap(drawer.findViewById(R.id.btn_dialog_leftscreen_search));
        assertEquals(4, rv.getAdapter().getItemCount());
    }

    /**
     * Returns the first store record with that order number. With no match, get(0) throws.
     */
    private static JsonObject order(String orderNumber) {
        return Host.server().store().find("reportOrders", r -> orderNumber.equals(Store.str(r, "orderNumber"))).get(0);
    }

    /** Taps a row's button, then the confirm (or cancel) of the DialogCommonTip it opens. */
    private static void confirmOnRow(View row, int button, boolean confirm) {
        Host.tap(row.findViewById(button));
        // The dialog is taken from popup() after the row button opens it.
        Host.tap(popup().findViewById(confirm ? R.id.tv_dialog_confirm : R.id.tv_dialog_cancel));
    }

    @Test
    public void deleteArchiveUnlockAndCopy() {
        RecyclerView rv = openTab();
        // Position 2 is BD002. Delete only flags the record with deleted "1", and the list drops
        // the row.
        confirmOnRow(rv.findViewHolderForAdapterPosition(2).itemView, R.id.item_tv_bddd_delete, true); // BD002
        assertEquals("1", Store.str(order("BD002"), "deleted"));
        assertEquals(List.of("张三饭店", "王五超市", "张三饭店"), customers(rv));

        // Archiving sets guidang to "1" and likewise removes BD004 from the list.
        confirmOnRow(rv.findViewHolderForAdapterPosition(0).itemView, R.id.item_tv_bddd_gd, true); // BD004
        assertEquals("1", Store.str(order("BD004"), "guidang"));
        assertEquals(List.of("王五超市", "张三饭店"), customers(rv));

        // copy the locked BD003 to 李四食堂 with all its amounts
        View locked = rv.findViewHolderForAdapterPosition(0).itemView;
        // After the two removals, position 0 is the locked BD003.
        Host.tap(locked.findViewById(R.id.item_tv_bddd_print_agine));
        View copy = popup();
        Host.tap(copy.findViewById(R.id.tv_orderagine_choose));
        RecyclerView people = popup().findViewById(R.id.rv_printer);
        // Row 1 of the customer list is 李四食堂, the target of the copy.
        Host.tap(people.findViewHolderForAdapterPosition(1).itemView);
        // rb_orderagine_copyall copies the amounts too, so the new order's total equals BD003's.
        Host.tap(copy.findViewById(R.id.rb_orderagine_copyall));
        Host.tap(copy.findViewById(R.id.tv_orderagine_confirm));
        // The copy is read back as store record 5.
        JsonObject copied = Host.server().store().get("reportOrders", "5");
        assertEquals("李四食堂", Store.str(copied, "customerName"));
        assertEquals(Store.str(order("BD003"), "orderTotalMoney"), Store.str(copied, "orderTotalMoney"));
        // After the copy, the list reloads with reportOrderStatus "1", and that filtered list
        // holds only the new 李四食堂 order.
        assertEquals("1", lastList().param("reportOrderStatus"));
        assertEquals(List.of("李四食堂"), customers(rv));

        // unlock BD003 from the 已分拣 tab: it leaves that tab
        Host.tap(main.findViewById(R.id.ll_yifenjian_order_bd));
        // The 已分拣 tab holds only BD003, 王五超市.
        assertEquals(List.of("王五超市"), customers(rv));
        confirmOnRow(rv.findViewHolderForAdapterPosition(0).itemView, R.id.item_tv_bddd_canclesd, true);
        // Unlocking clears isLock and moves the status back to "1", so BD003 leaves the 已分拣 tab
        // and the list empties.
        assertEquals("0", Store.str(order("BD003"), "isLock"));
        assertEquals("1", Store.str(order("BD003"), "reportOrderStatus"));
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void openDetailsShowsLinesAndTotals() {
        RecyclerView rv = openTab();
        // item_llayout_ddxx is the row area that opens the details screen for that order.
        Host.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_llayout_ddxx)); // BD004
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);
        JsonObject o = order("BD004");
        assertEquals("BD004", ((TextView) details.findViewById(R.id.tv_bdddxq_orderno)).getText().toString());
        assertEquals("¥" + Store.str(o, "orderTotalMoney"), ((TextView) details.findViewById(R.id.tv_bdddxq_dingdanPrice)).getText().toString());
        assertEquals("¥" + Store.str(o, "balance"), ((TextView) details.findViewById(R.id.tv_bdddxq_qiankuanPrice)).getText().toString());
        RecyclerView lines = details.findViewById(R.id.rv_bdddxq);
        // Counts BD004's line records in the store, so the expected row count comes from the data
        // and not from a fixed number.
        int n = Host.server().store().find("reportLines", r -> Store.str(r, "finReportOrderId").equals(Store.str(o, "id"))).size();
        assertEquals(n, lines.getAdapter().getItemCount());
    }

    /** Without a print template setting, 大字打印 and 分页打印 open their previews of the order, on no chosen template. */
    @Test
    public void largeAndPagedPrintsWithoutATemplateSettingOpenThePreviews() {
        // The always-true predicates empty both template collections, so no template setting can
        // be found.
        Host.server().store().delete("printTemplateSettings", s -> true);
        Host.server().store().delete("printTemplates", t -> true);
        RecyclerView rv = openTab();
        Host.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_llayout_ddxx)); // BD004
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);
        String id = Store.str(order("BD004"), "id");

        Host.tap(details.findViewById(R.id.tv_bdddxq_print_xsd_big));
        YuLanImageCustomTemplateActivity large = Host.follow(details, YuLanImageCustomTemplateActivity.class);
        assertEquals(id, large.getIntent().getStringExtra("id"));
        // With no template, both previews receive an empty TemplateId while still getting the
        // order id.
        assertEquals("", large.getIntent().getStringExtra("TemplateId"));

        Host.tap(details.findViewById(R.id.tv_bdddxq_printfy));
        YuLanImagePagingActivity paged = Host.follow(details, YuLanImagePagingActivity.class);
        assertEquals(id, paged.getIntent().getStringExtra("id"));
        assertEquals("", paged.getIntent().getStringExtra("TemplateId"));
    }

    @Test
    public void cancelledConfirmationsSendNothing() {
        RecyclerView rv = openTab();
        // Cancels in turn delete on BD002, archive on BD004 and unlock on BD003, at positions 2, 0
        // and 1 of the unchanged list.
        confirmOnRow(rv.findViewHolderForAdapterPosition(2).itemView, R.id.item_tv_bddd_delete, false);
        confirmOnRow(rv.findViewHolderForAdapterPosition(0).itemView, R.id.item_tv_bddd_gd, false);
        confirmOnRow(rv.findViewHolderForAdapterPosition(1).itemView, R.id.item_tv_bddd_canclesd, false);
        for (String path : new String[]{"delReportOrder", "guidang/guidang", "cancleCompleteSortAll"}) {
            // The path doubles as the failure message, naming the endpoint that was called.
            assertEquals(path, 0, Host.server().log("/api/finReportOrder/" + path).size());
        }
        assertEquals("0", Store.str(order("BD002"), "deleted"));
        // BD003 keeps its status "2", and all four rows stay.
        assertEquals("2", Store.str(order("BD003"), "reportOrderStatus"));
        assertEquals(4, rv.getAdapter().getItemCount());
    }

    @Test
    public void lockedOrderOffersUnlockAndCopyButNoEditing() {
        RecyclerView rv = openTab();
        View locked = rv.findViewHolderForAdapterPosition(1).itemView; // BD003: locked, unpaid
        View open = rv.findViewHolderForAdapterPosition(3).itemView; // BD001: not sorted
        assertTrue(Host.texts(locked).contains("已锁定"));
        // A locked row hides delete but shows unlock and copy, while the unsorted BD001 shows the
        // reverse.
        assertEquals(View.GONE, locked.findViewById(R.id.item_tv_bddd_delete).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.item_tv_bddd_canclesd).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.item_tv_bddd_print_agine).getVisibility());
        assertEquals(View.VISIBLE, open.findViewById(R.id.item_tv_bddd_delete).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.item_tv_bddd_canclesd).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.item_tv_bddd_print_agine).getVisibility());

        Host.tap(locked.findViewById(R.id.item_llayout_ddxx));
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);
        // On a locked order, the details screen hides 分拣完成, keeps 复制 and disables the customer
        // field.
        assertEquals(View.GONE, details.findViewById(R.id.tv_bdddxq_fenjianwancheng).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_bdddxq_copyorder).getVisibility());
        assertTrue(!details.findViewById(R.id.tv_kehu_name_bdbdddxq).isEnabled());
    }

    /**
     * Counts store orders delivered on the given day that are neither deleted nor archived, giving
     * an expected list size that does not depend on the seed.
     */
    private static int deliveredOn(String day) {
        return Host.server().store().find("reportOrders", r -> day.equals(Store.str(r, "deliveryTime"))
                && !"1".equals(Store.str(r, "deleted")) && !"1".equals(Store.str(r, "guidang"))).size();
    }

    @Test
    public void quickRangesAndTheCustomRangeChecks() {
        RecyclerView rv = openTab();
        Calendar c = Calendar.getInstance();
        String today = String.format("%tF", c);
        // The 今日 quick range sends today's date as both delivery-time bounds.
        Host.tap(main.findViewById(R.id.tv_bdOrder_timeJr));
        assertEquals(today, lastList().param("startDeliveryTime"));
        assertEquals(today, lastList().param("endDeliveryTime"));
        assertEquals(deliveredOn(today), rv.getAdapter().getItemCount());

        Host.tap(main.findViewById(R.id.llayout_bdOrder_time));
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        TimeActivity time = Host.follow(main, TimeActivity.class);
        Host.tap(time.findViewById(R.id.tv_time_jssj));
        // Tapping the end field before any start only shows a toast.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        Host.tap(time.findViewById(R.id.tv_time_kssj));
        // The three-argument pick sets a date with no time.
        pick(2026, 3, 10);
        Host.tap(time.findViewById(R.id.tv_time_cx));
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        Host.tap(time.findViewById(R.id.tv_time_jssj));
        pick(2026, 3, 9);
        // An end day before the start is rejected: the end field is cleared and TimeActivity stays
        // open.
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) time.findViewById(R.id.tv_time_jssj)).getText().toString());
        assertTrue(!time.isFinishing());

        // tv_time_zr replaces the half-entered custom range with yesterday's deliveries. Its
        // result is fed back the same way as tv_time_cx.
        Host.tap(time.findViewById(R.id.tv_time_zr)); // yesterday's deliveries instead
        shadowOf(main).receiveResult(request, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        Host.settle();
        c.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = String.format("%tF", c);
        // Yesterday's date fills the delivery-time start, and the rows match the store's count for
        // that day.
        assertEquals(yesterday, lastList().param("startDeliveryTime"));
        assertEquals(deliveredOn(yesterday), rv.getAdapter().getItemCount());
    }
}
