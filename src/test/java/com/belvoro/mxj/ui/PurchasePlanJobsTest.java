/*
 * Drives the mine tab's order screens under Robolectric against the stub server in Host, by
 * seeding report orders into the server's store and then checking what the screens list, count and
 * total. setUp calls Host.startServer and then Host.mineTab before every test, and each test
 * builds on that mine tab. The helper order builds a new order and its lines from seed records and
 * writes back the summed totals. item, ordered and narrowed read a RecyclerView's rows back into
 * strings for the assertions. listedShownAndBack and narrowed run the same steps on the archived
 * and deleted screens, which differ only in the view ids passed in.
 */
package com.belvoro.mxj.ui;

import static com.belvoro.mxj.Host.popup;
import static com.belvoro.mxj.Host.row;
import static com.belvoro.mxj.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.belvoro.mxj.ui.bddd.GuiDangDetailActivity;
import com.belvoro.mxj.ui.bddd.GuiDangOrderActivity;
import com.belvoro.mxj.ui.chd.RemovedOrderActivity;
import com.belvoro.mxj.ui.mine.AloneFjActivity;
import com.belvoro.mxj.ui.mine.AloneFjDetailsActivity;
import com.belvoro.mxj.ui.mine.AloneLjDetailsActivityNew;
import com.belvoro.mxj.ui.mine.RemovedODetailActivity;
import com.belvoro.mxj.ui.mine.SHouldPurchaseActivity;
import com.belvoro.mxj.ui.mine.ShouldPurchaseDetailsActivity;
import com.belvoro.mxj.ui.sy.PaymentActivity;
import com.belvoro.mxj.utils.UtilBox;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import stubs.server.Store;

/** The mine tab's 订单 entries 应采购, 归档订单, 已删除的订单, 单独分拣 and 单独录价, with orders of our own. */
@RunWith(RobolectricTestRunner.class)
public class PurchasePlanJobsTest {
    /**
     * Read once when the class loads and reused for every placed time and every window string, so
     * the times the screens show and the ones the tests match share one date.
     */
    private static final String TODAY = UtilBox.getToday();
    /**
     * Set in setUp. The open helper and the 报单-tab tests start from this activity.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server must be up before mineTab, since the tab's screens load from it.
        Host.startServer();
        main = Host.mineTab();
    }

    /** A report order of 李四食堂 placed today at the given time, made like the seed's; lines are name, unit, quantity, price. */
    private static String order(String time, String... lines) {
        // Seed order 2 is the template. Its id is removed so that store.add gives the new order
        // its own id, which is read back and returned.
        Store store = Host.server().store();
        JsonObject o = store.get("reportOrders", "2");
        o.remove("id");
        // The time with its colons removed goes into the number. For example, 10:00:00 gives
        // BD9100000, so orders placed at different times get different numbers.
        o.addProperty("orderNumber", "BD9" + time.replace(":", ""));
        o.addProperty("placeOrderTime", TODAY + " " + time);
        o.addProperty("createTime", TODAY + " " + time);
        String id = Store.str(store.add("reportOrders", o), "id");
        BigDecimal total = BigDecimal.ZERO;
        // lines is read in groups of four (name, unit, quantity, price), so callers pass a
        // multiple of four values.
        for (int i = 0; i < lines.length; i += 4) {
            String name = lines[i];
            // Takes the first goods record whose name matches exactly. A name with no such record
            // makes get(0) throw.
            JsonObject goods = store.find("goods", g -> Store.str(g, "name").equals(name)).get(0);
            JsonObject l = store.get("reportLines", "4");
            l.remove("id");
            // Category and base unit are copied from the goods record, so the line agrees with the
            // goods it names.
            for (String k : new String[]{"categoryId", "categoryName", "packagedType", "baseunitName"}) {
                l.add(k, goods.get(k));
            }
            l.add("productId", goods.get("id"));
            l.add("materialId", goods.get("id"));
            l.addProperty("productName", name);
            l.addProperty("name", name);
            // The same value is written under each field name a screen may read, and the same is
            // done for quantity and price below.
            for (String k : new String[]{"unit", "realUnit", "chunit", "chUnit"}) {
                l.addProperty(k, lines[i + 1]);
            }
            for (String k : new String[]{"placeAmount", "num", "xdsl", "chl"}) {
                l.addProperty(k, lines[i + 2]);
            }
            for (String k : new String[]{"price", "settlePrice", "yuanjia", "dj"}) {
                l.addProperty(k, lines[i + 3]);
            }
            // Each subtotal is quantity × price, rounded half-up to two places. For example, 3 ×
            // 2.50 gives 7.50 and 2 × 80 gives 160.00, which sum to 167.50.
            BigDecimal sub = new BigDecimal(lines[i + 2]).multiply(new BigDecimal(lines[i + 3])).setScale(2, RoundingMode.HALF_UP);
            l.addProperty("subtotal", sub.toPlainString());
            total = total.add(sub);
            // Links the line to the new order by the id that store.add returned.
            l.addProperty("finReportOrderId", id);
            l.addProperty("orderNumber", Store.str(o, "orderNumber"));
            l.addProperty("placeOrderTime", TODAY + " " + time);
            store.add("reportLines", l);
        }
        // The totals are written only after the loop, since they need every subtotal. All three
        // money fields get the same sum.
        JsonObject t = new JsonObject();
        t.addProperty("orderTotalMoney", total.toPlainString());
        t.addProperty("productMoney", total.toPlainString());
        t.addProperty("balance", total.toPlainString());
        store.update("reportOrders", id, t);
        return id;
    }

    /** The list's row whose texts hold each of the given ones. */
    private static View item(RecyclerView rv, String... texts) {
        // Walks the adapter positions and returns the first row whose joined texts contain every
        // given string. The row must already be laid out, because findViewHolderForAdapterPosition
        // returns null for an unbound position.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            String shown = Host.texts(item).toString();
            if (Arrays.stream(texts).allMatch(shown::contains)) {
                return item;
            }
        }
        // When no row matches, the test fails and the message lists the texts it looked for.
        throw new AssertionError("no row " + String.join(" ", texts));
    }

    /** Taps the entry of the mine tab's group and follows to its screen. */
    private <T extends Activity> T open(String group, String name, Class<T> screen) {
        return Host.open(main, group, name, screen);
    }

    /** The ordered amounts that a plan's details show for 土豆, 白菜 and 苹果 (0 where none). */
    private static String ordered(ShouldPurchaseDetailsActivity details) {
        // Rows are keyed by goods name in a TreeMap, and only three fixed names are printed, with
        // 0 for any that is absent, so row order does not change the result. For example, the
        // 09:00 to 12:00 window holds 白菜 3 and 苹果 2, which gives 土豆0 白菜3 苹果2.
        RecyclerView lines = details.findViewById(R.id.rv_purchase);
        Map<String, String> shown = new TreeMap<>();
        for (int i = 0; i < lines.getAdapter().getItemCount(); i++) {
            View l = lines.findViewHolderForAdapterPosition(i).itemView;
            shown.put(text(l, R.id.tv_item_purchase_name), text(l, R.id.tv_item_purchase_xdcount));
        }
        return "土豆" + shown.getOrDefault("土豆", "0") + " 白菜" + shown.getOrDefault("白菜", "0") + " 苹果" + shown.getOrDefault("苹果", "0");
    }

    /**
     * Two plans over different windows of today each list the goods ordered in their window;
     * 即时更新 adds a later order to the first, 语音报单 adds goods to buy (nothing ordered) to the second.
     */
    @Test
    public void plansListTheGoodsOrderedInTheirWindows() {
        // The 10:00 order falls only in the 09:00 to 12:00 window and the 14:00 order falls only
        // in the 12:00 to 18:00 window, so each plan sees exactly one order.
        order("10:00:00", "白菜", "斤", "3", "2.50", "苹果", "箱", "2", "80");
        order("14:00:00", "白菜", "斤", "5", "2.50", "土豆", "斤", "4", "1.80");
        SHouldPurchaseActivity screen = open("订单", "应采购", SHouldPurchaseActivity.class);
        String[][] windows = {{"09:00:00", "12:00:00"}, {"12:00:00", "18:00:00"}};
        for (String[] w : windows) {
            // Each pass opens the add-plan dialog, fills its start and end texts directly, and
            // confirms it.
            Host.tap(screen.findViewById(R.id.title_tv_right));
            // The latest dialog is the one the tap just opened.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.tv_addpurchase_start)).setText(TODAY + " " + w[0]);
            ((TextView) dialog.findViewById(R.id.tv_addpurchase_end)).setText(TODAY + " " + w[1]);
            Host.tap(dialog.findViewById(R.id.tv_addpurchase_confirm));
        }
        String[] expected = {"土豆0 白菜3 苹果2", "土豆4 白菜5 苹果0"};
        RecyclerView plans = screen.findViewById(R.id.rv_ycg);
        for (int p = 0; p < 2; p++) {
            // A plan row is found by its time text, which is start and end joined by a tilde.
            Host.tap(item(plans, "时间:" + TODAY + " " + windows[p][0] + "~" + TODAY + " " + windows[p][1]));
            ShouldPurchaseDetailsActivity details = Host.follow(screen, ShouldPurchaseDetailsActivity.class);
            assertEquals(expected[p], ordered(details));
            if (p == 0) {
                // A new 11:00 order inside the first window adds 1.5 斤 of 白菜, so after the update
                // button the count reads 3 + 1.5 = 4.5.
                order("11:00:00", "白菜", "斤", "1.5", "2.50");
                Host.tap(details.findViewById(R.id.btn_purchase_update));
                assertEquals("土豆0 白菜4.5 苹果2", ordered(details));
            } else {
                // The spoken text adds 猪肉 with nothing ordered. Its ordered amount shows 0, while
                // the purchase count 12 and the price 13 come from the speech.
                Host.say(details.findViewById(R.id.btn_purchase_new), "猪肉12斤13元");
                // The confirm button sits in the latest popup window rather than in a dialog.
                Host.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_bd_confirm));
                View pork = item(details.findViewById(R.id.rv_purchase), "猪肉");
                assertEquals("0 12 13", text(pork, R.id.tv_item_purchase_xdcount) + " " + text(pork, R.id.et_item_purchase_cgcount) + " " + text(pork, R.id.et_item_purchase_cgprice));
            }
        }
    }

    /**
     * Our order with the flag set (guidang or deleted) is listed by the entry; its detail shows its
     * lines and total; the row's 取消归档 / 恢复订单 clears the flag.
     */
    private <L extends Activity> void listedShownAndBack(String flag, String entry, Class<L> screen, int listId, Class<? extends Activity> detailScreen) {
        // Each flag gets its own time, so the two calls create orders with different numbers.
        String id = order(flag.equals("guidang") ? "10:00:00" : "11:00:00", "白菜", "斤", "3", "2.50", "苹果", "箱", "2", "80");
        JsonObject f = new JsonObject();
        f.addProperty(flag, "1");
        Host.server().store().update("reportOrders", id, f);
        L list = open("订单", entry, screen);
        RecyclerView rv = list.findViewById(listId);
        // The placed time is read back from the store, so the row match uses exactly what the
        // order holds.
        String placed = Store.str(Host.server().store().get("reportOrders", id), "placeOrderTime");
        Host.tap(item(rv, "李四食堂", placed));
        Activity detail = Host.follow(list, detailScreen);
        // 3 × 2.50 + 2 × 80 gives the 167.50 total, and the lines below check its two subtotals.
        assertEquals("¥167.50", text(detail.getWindow().getDecorView(), R.id.tv_gdddxq_dingdanPrice));
        RecyclerView goods = detail.findViewById(R.id.rv_gdddxq);
        assertEquals("7.50元", text(item(goods, "白菜"), R.id.tv_item_gdddxq_total));
        assertEquals("160.00元", text(item(goods, "苹果"), R.id.tv_item_gdddxq_total));
        // The row is looked up again in the list behind the detail screen, and its button is
        // tapped there.
        Host.tap(item(rv, "李四食堂", placed).findViewById(R.id.item_tv_bddd_print_agine));
        Host.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dialog_confirm));
        // Success means the server holds the flag as "0". The field is not removed.
        assertEquals("0", Store.str(Host.server().store().get("reportOrders", id), flag));
    }

    /** 归档订单 and 已删除的订单 (3斤 × 2.50 + 2箱 × 80 = 167.50): detail, then 取消归档 / 恢复订单. */
    @Test
    public void archivedAndDeletedOrdersShowTheirDetailAndComeBack() {
        // Both passes run in the same test against the same store, so the deleted pass still sees
        // the first pass's order, with its flag back at 0.
        listedShownAndBack("guidang", "归档订单", GuiDangOrderActivity.class, R.id.rv_gddd, GuiDangDetailActivity.class);
        listedShownAndBack("deleted", "已删除的订单", RemovedOrderActivity.class, R.id.rv_yscdd, RemovedODetailActivity.class);
    }

    /**
     * BD002 locked and paid in full, and BD001, deleted on the 报单 tab: each tab of 已删除的订单
     * lists only the orders of its status (已付款: locked and paid), and each count is what its tab lists.
     */
    @Test
    public void deletedOrdersTabsListTheirStatus() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        RecyclerView orders = main.findViewById(R.id.rv_bddd);
        // The first 李四食堂 row is BD002. Finishing its sorting and then paying puts it in the locked
        // and paid state.
        Host.tap(row(orders, "李四食堂").findViewById(R.id.item_llayout_ddxx)); // BD002
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);
        Host.tap(details.findViewById(R.id.tv_bdddxq_fenjianwancheng));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.tap(details.findViewById(R.id.tv_bdddxq_jiezhang));
        PaymentActivity pay = Host.follow(details, PaymentActivity.class);
        // Lets the payment screen's delayed keyboard work run before the pay tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // its keyboard comes up
        Host.tap(pay.findViewById(R.id.tv_pay_pay)); // the whole balance
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // the row shows it paid
        // Gives the back navigation and the list refresh time to finish before rows are matched by
        // status text.
        Host.settle();
        // Rows are found by customer together with status, so each delete hits the intended order.
        for (String[] order : new String[][]{{"李四食堂", "已付款"}, {"张三饭店", "未分拣"}}) { // BD002, BD001
            Host.tap(item(orders, order).findViewById(R.id.item_tv_bddd_delete));
            Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        }
        Host.tap(main.findViewById(R.id.ll_main_mine));
        RemovedOrderActivity removed = open("订单", "已删除的订单", RemovedOrderActivity.class);
        RecyclerView rv = removed.findViewById(R.id.rv_yscdd);
        // The tabs and expected lists pair up by index: all, 未分拣, the middle status with none, and
        // 已付款.
        int[] tabs = {R.id.ll_all_yscdd, R.id.ll_weifenjian_yscdd, R.id.ll_zzfenjian_yscdd, R.id.ll_ypay_yscdd};
        String[] listed = {"[李四食堂, 张三饭店]", "[张三饭店]", "[]", "[李四食堂]"};
        for (int t = 0; t < tabs.length; t++) {
            Host.tap(removed.findViewById(tabs[t]));
            assertEquals(listed[t], Host.column(rv, R.id.item_tv_bddd_name).toString());
        }
        View screen = removed.getWindow().getDecorView();
        // Each count in brackets must equal the length of its tab's list above.
        assertEquals("(2) (1) (0) (1)", text(screen, R.id.tv_all_yscdd_num) + " " + text(screen, R.id.tv_weifenjian_yscdd_num)
                + " " + text(screen, R.id.tv_zzfenjian_yscdd_num) + " " + text(screen, R.id.tv_ypay_yscdd_num));
    }

    /** Every order archived on the 报单 tab; the count beside 未付款, 部分付款 and 已付款 is what that tab lists. */
    @Test
    public void archivedPayTabsCountWhatTheyList() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        RecyclerView orders = main.findViewById(R.id.rv_bddd);
        // Archives the top row until the list is empty. This ends only because each archive takes
        // the row off the 报单 list.
        while (orders.getAdapter().getItemCount() > 0) {
            Host.tap(orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_tv_bddd_gd));
            Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        }
        Host.tap(main.findViewById(R.id.ll_main_mine));
        GuiDangOrderActivity archived = open("订单", "归档订单", GuiDangOrderActivity.class);
        RecyclerView rv = archived.findViewById(R.id.rv_gddd);
        int[][] tabs = {{R.id.ll_nopay_order_gd, R.id.tv_nopay_order_gd_num}, {R.id.ll_bfpay_order_gd, R.id.tv_bfpay_order_gd_num},
                {R.id.ll_ypay_order_gd, R.id.tv_ypay_order_gd_num}};
        String shown = "";
        for (int[] tab : tabs) {
            Host.tap(archived.findViewById(tab[0]));
            // Each tab appends its names followed by its bracketed count and a space, which the
            // single assertion compares in one string.
            shown += Host.column(rv, R.id.item_tv_bddd_name) + text(archived.getWindow().getDecorView(), tab[1]) + " ";
        }
        assertEquals("[王五超市](1) [](0) [](0) ", shown); // BD003, the one locked
    }

    /**
     * On 归档订单 or 已删除的订单 (ids: 送达日期, start, end, 查询, 清空, 打印状态, list, count of 全部): the customers
     * listed and that count with 送达日期 yesterday, then with the dates cleared and 打印状态 已打印.
     */
    private static String narrowed(Activity screen, int... ids) {
        View window = screen.getWindow().getDecorView();
        RecyclerView rv = screen.findViewById(ids[6]);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        Host.tap(screen.findViewById(ids[0]));
        // Start and end are both set to yesterday, so the range covers that one day.
        for (int field : new int[]{ids[1], ids[2]}) {
            Host.tap(screen.findViewById(field));
            Host.pick(yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        }
        Host.tap(screen.findViewById(ids[3]));
        // The dated result is kept before 清空 resets the dates.
        String shown = Host.column(rv, R.id.item_tv_bddd_name) + text(window, ids[7]);
        Host.tap(screen.findViewById(ids[4]));
        Host.tap(screen.findViewById(ids[5]));
        // Picks 已打印 from the popup's list, which narrows the list with no dates set.
        Host.tap(row(popup().findViewById(R.id.rv_dialogListTop), "已打印"));
        // The two halves are joined by a space, for example [张三饭店](1) [王五超市](1).
        return shown + " " + Host.column(rv, R.id.item_tv_bddd_name) + text(window, ids[7]);
    }

    /** BD004 (delivered yesterday) and BD003 archived, BD002 and BD001 deleted, BD003 and BD002 printed: 送达日期 and 打印状态 narrow each list and its count. */
    @Test
    public void archivedAndDeletedFollowDeliveryDateAndPrintState() {
        // Each row holds an order id, the flag to set and isPrint. For example, order 4 is
        // archived and unprinted, and order 3 is archived and printed.
        for (String[] o : new String[][]{{"4", "guidang", "0"}, {"3", "guidang", "1"}, {"2", "deleted", "1"}, {"1", "deleted", "0"}}) {
            JsonObject f = new JsonObject();
            f.addProperty(o[1], "1");
            f.addProperty("isPrint", o[2]);
            Host.server().store().update("reportOrders", o[0], f);
        }
        // Of the archived orders 4 and 3, only 4 was delivered yesterday, and only 3 is printed,
        // which gives one customer each time.
        assertEquals("[张三饭店](1) [王五超市](1)", narrowed(open("订单", "归档订单", GuiDangOrderActivity.class), R.id.rb_gdOrder_sdrq,
                R.id.tv_gdOrder_start, R.id.tv_gdOrder_end, R.id.tv_gdOrder_time_search, R.id.tv_gdOrder_time_clear, R.id.tv_gddd_isPrint,
                R.id.rv_gddd, R.id.tv_all_order_gd_num));
        // Neither deleted order was delivered yesterday, so the count is 0. Only order 2 is
        // printed, which leaves 李四食堂.
        assertEquals("[](0) [李四食堂](1)", narrowed(open("订单", "已删除的订单", RemovedOrderActivity.class), R.id.rb_yscdd_sdrq,
                R.id.tv_yscdd_start, R.id.tv_yscdd_end, R.id.tv_yscdd_time_search, R.id.tv_yscdd_time_clear, R.id.tv_yscdd_isPrint,
                R.id.rv_yscdd, R.id.tv_all_yscdd_num));
    }

    /** Types into a line's field and leaves it, as moving to the next field does. */
    private static void enter(View line, int field, String value) {
        EditText et = line.findViewById(field);
        // Setting the text while the field has focus and then clearing focus copies what happens
        // when the user moves on. The callers check the store with no save tap in between.
        et.requestFocus();
        et.setText(value);
        et.clearFocus();
        // Lets any work started by the focus change finish before the caller asserts.
        Host.settle();
    }

    /** 单独分拣 then 单独录价 on our order: sorted 3.2斤 × 2.50 + 2箱 × 80 = 168.00, then 3.2斤 × 3.00 + 160 = 169.60. */
    @Test
    public void aloneSortingThenPricingTotalTheOrder() {
        String id = order("11:30:00", "白菜", "斤", "3", "2.50", "苹果", "箱", "2", "80");
        AloneFjActivity fj = open("订单", "单独分拣", AloneFjActivity.class);
        Host.tap(item(fj.findViewById(R.id.rv_alonefj), "李四食堂", "11:30"));
        AloneFjDetailsActivity fjd = Host.follow(fj, AloneFjDetailsActivity.class);
        // Sorting 3.2 instead of the ordered 3 gives 3.2 × 2.50 = 8.00, plus 160 for the apples,
        // which is 168.00.
        enter(item(fjd.findViewById(R.id.rv_ddfj), "白菜"), R.id.et_item_alonefj_xq_fjsl, "3.2");
        enter(item(fjd.findViewById(R.id.rv_ddfj), "苹果"), R.id.et_item_alonefj_xq_fjsl, "2");
        Host.tap(fjd.findViewById(R.id.btn_ddfj_bjlw));
        assertEquals("168.00", Store.str(Host.server().store().get("reportOrders", id), "orderTotalMoney"));
        // The 单独分拣 list's row for this order now shows 已录完.
        assertTrue(Host.texts(item(fj.findViewById(R.id.rv_alonefj), "李四食堂", "11:30")).contains("已录完"));

        // 单独录价 opens the same list activity class as 单独分拣.
        AloneFjActivity lj = open("订单", "单独录价", AloneFjActivity.class);
        Host.tap(item(lj.findViewById(R.id.rv_alonefj), "李四食堂", "11:30"));
        AloneLjDetailsActivityNew ljd = Host.follow(lj, AloneLjDetailsActivityNew.class);
        // A price of 3.00 gives 3.2 × 3.00 = 9.60, plus 160, which is 169.60. The total is checked
        // right after leaving the field.
        enter(item(ljd.findViewById(R.id.rv_ddljnew), "白菜"), R.id.et_item_aloneljnew_xq_dj, "3.00");
        assertEquals("169.60", Store.str(Host.server().store().get("reportOrders", id), "orderTotalMoney"));
    }
}
