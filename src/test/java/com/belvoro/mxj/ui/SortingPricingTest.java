/*
 * Drives the 订单分检 and 订单录价 tabs through Robolectric against a stub server, then reads the server's
 * store to check each line's quantity, price and subtotal and each order's total and status. Every
 * test first calls openOrder. It logs in, opens the home screen, switches tab and taps the
 * matching order row, and it sets the shared main field that shownTab, shownList and waiting read.
 * Values are typed with enter, which only takes effect once the field loses focus. Voice input
 * goes through Host.say. Each test then follows the details activity that the tap opened.
 */
package com.belvoro.mxj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.mine.AloneFjDetailsActivity;
import com.belvoro.mxj.ui.mine.AloneLjDetailsActivityNew;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.Store;

/** The sorting (订单分检) and pricing (订单录价) tabs change the report order's lines and totals. */
@RunWith(RobolectricTestRunner.class)
public class SortingPricingTest {
    /**
     * Assigned only in openOrder, so shownTab and waiting throw a NullPointerException if they are
     * called before it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // A fresh stub server for each test, so the seeded orders BD001 to BD004 and their ids
        // start the same every time.
        Host.startServer();
    }

    /** Opens a home tab and the order of the given customer and time from its list. */
    private RecyclerView openOrder(int tab, String customer, String placed) {
        Host.loggedIn();
        main = Host.home();
        Host.tap(main.findViewById(tab));
        // The list is read from the visible tab after the tap, because both tabs use the same list
        // id.
        RecyclerView rv = shownList();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // The customer must equal one of the row's texts, while the time only has to appear
            // inside the string form of that list, so "08:00" also matches a longer date-time
            // text.
            if (Host.texts(row).contains(customer) && Host.texts(row).toString().contains(placed)) {
                Host.tap(row);
                // Returns the order list, not the details; callers pick up the activity the tap
                // started with Host.follow.
                return rv;
            }
        }
        // Fails loudly when the seed has no such order, instead of returning null to the caller.
        throw new AssertionError("no order of " + customer + " at " + placed);
    }

    /** The tab on show (the sorting and pricing tabs use the same ids). */
    private View shownTab() {
        ViewGroup tabs = main.findViewById(R.id.fl_main_content);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            // Both tabs hold an rv_alonefj, so only visibility tells the shown one apart; the
            // first visible child that has the list wins.
            if (tab.getVisibility() == View.VISIBLE && tab.findViewById(R.id.rv_alonefj) != null) {
                return tab;
            }
        }
        throw new AssertionError("no order list on show");
    }

    private RecyclerView shownList() {
        return shownTab().findViewById(R.id.rv_alonefj);
    }

    /**
     * Reads a tab's filter button label, such as "未录完(2)", whose count is the number of orders
     * still waiting.
     */
    private String waiting(int button) {
        return ((TextView) shownTab().findViewById(button)).getText().toString();
    }

    /** Types into a line's field and leaves it, as moving to the next field does. */
    private static void enter(RecyclerView lines, int line, int field, String value) {
        EditText et = lines.findViewHolderForAdapterPosition(line).itemView.findViewById(field);
        // Focus is taken first so that clearFocus below counts as leaving the field, which is what
        // makes the screen send the value.
        et.requestFocus();
        et.setText(value);
        et.clearFocus();
        // Lets the posted work and the server call finish before the caller asserts on the store.
        Host.settle();
    }

    /** What a line's two fields show, run together. */
    private static String shown(RecyclerView lines, int line, int a, int b) {
        View v = lines.findViewHolderForAdapterPosition(line).itemView;
        // Joins number and unit, so "8" and "斤" give "8斤".
        return ((TextView) v.findViewById(a)).getText().toString() + ((TextView) v.findViewById(b)).getText();
    }

    private static JsonObject rec(String coll, String id) {
        // Reads straight from the stub store, so asserts see what the app sent, not what the
        // screen shows.
        return Host.server().store().get(coll, id);
    }

    @Test
    public void sortingEntersQuantitiesAndMarksTheOrderDone() {
        RecyclerView list = openOrder(R.id.ll_main_order_ddfj, "张三饭店", "08:00"); // BD001, lines 1 白菜 2.50 and 2 土豆 1.80
        assertEquals("未录完(2)", waiting(R.id.rb_alonefj_wlw)); // BD001, BD002 wait for quantities
        AloneFjDetailsActivity fj = Host.follow(main, AloneFjDetailsActivity.class);
        RecyclerView lines = fj.findViewById(R.id.rv_ddfj);
        // 6 × 2.50 gives the 15.00 subtotal checked below.
        enter(lines, 0, R.id.et_item_alonefj_xq_fjsl, "6");
        // 5.5 × 1.80 gives 9.90, so the order total becomes 15.00 + 9.90 = 24.90.
        enter(lines, 1, R.id.et_item_alonefj_xq_fjsl, "5.5");

        assertEquals("6", Store.str(rec("reportLines", "1"), "realAmount"));
        assertEquals("15.00", Store.str(rec("reportLines", "1"), "subtotal"));
        assertEquals("9.90", Store.str(rec("reportLines", "2"), "subtotal"));
        // Status "3" is expected once every line of the order has a quantity.
        assertEquals("24.90 3", Store.str(rec("reportOrders", "1"), "orderTotalMoney") + " " + Store.str(rec("reportOrders", "1"), "reportOrderStatus")); // 已称完
        assertEquals("6", ((EditText) lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_item_alonefj_xq_fjsl)).getText().toString());
        // One phrase sets both lines: 8 × 2.50 + 6 × 1.80 = 20.00 + 10.80 = 30.80.
        Host.say(fj.findViewById(R.id.iv_ddfj_voice), "白菜八斤，土豆六斤");
        assertEquals("8斤 6斤", shown(lines, 0, R.id.et_item_alonefj_xq_fjsl, R.id.et_item_alonefj_xq_fjdw) + " "
                + shown(lines, 1, R.id.et_item_alonefj_xq_fjsl, R.id.et_item_alonefj_xq_fjdw)); // the reloaded lines
        assertEquals("30.80", Store.str(rec("reportOrders", "1"), "orderTotalMoney"));
        Host.say(fj.findViewById(R.id.iv_ddfj_voice), "土豆"); // goods named with no amount: the line keeps its weight
        assertEquals("6斤", shown(lines, 1, R.id.et_item_alonefj_xq_fjsl, R.id.et_item_alonefj_xq_fjdw));
        assertEquals("30.80", Store.str(rec("reportOrders", "1"), "orderTotalMoney"));

        // The finish button sets entryNumStatus to "1", and the order's row in the list then shows
        // 已录完.
        Host.tap(fj.findViewById(R.id.btn_ddfj_bjlw));
        assertEquals("1", Store.str(rec("reportOrders", "1"), "entryNumStatus"));
        assertTrue(Host.texts(list.findViewHolderForAdapterPosition(3).itemView).contains("已录完"));
    }

    @Test
    public void pricingEntersPricesAndMarksTheOrderDone() {
        openOrder(R.id.ll_main_order_ddlj, "王五超市", "09:00"); // BD003, line 6 白菜 7 × 2.50, line 7 土豆 7 × 1.80
        assertEquals("未录完(3)", waiting(R.id.rb_alonefj_wlw_dj)); // BD001 to BD003 wait for prices
        assertEquals(View.GONE, shownTab().findViewById(R.id.tv_alonefj_addorder).getVisibility()); // no 添加订单 on 录价
        AloneLjDetailsActivityNew lj = Host.follow(main, AloneLjDetailsActivityNew.class);
        RecyclerView lines = lj.findViewById(R.id.rv_ddljnew);
        enter(lines, 0, R.id.et_item_aloneljnew_xq_dj, "3.00");

        assertEquals("3.00", Store.str(rec("reportLines", "6"), "settlePrice"));
        assertEquals("21.00", Store.str(rec("reportLines", "6"), "subtotal"));
        assertEquals("33.60", Store.str(rec("reportOrders", "3"), "orderTotalMoney"));
        // The discount field scales the original price: 1.80 × 0.9 = 1.62, then 7 × 1.62 = 11.34,
        // and 21.00 + 11.34 = 32.34.
        enter(lines, 1, R.id.et_item_aloneljnew_xq_zk, "0.9"); // 90% of the original 1.80
        assertEquals("1.62", Store.str(rec("reportLines", "7"), "settlePrice"));
        assertEquals("11.34", Store.str(rec("reportLines", "7"), "subtotal"));
        assertEquals("32.34", Store.str(rec("reportOrders", "3"), "orderTotalMoney"));
        Host.say(lj.findViewById(R.id.iv_ddljnew_voice), "白菜三块二，土豆两块");
        assertEquals("3.2 2", ((TextView) lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_item_aloneljnew_xq_dj)).getText() + " "
                + ((TextView) lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_item_aloneljnew_xq_dj)).getText());
        assertEquals("36.40", Store.str(rec("reportOrders", "3"), "orderTotalMoney")); // 7 × 3.20 + 7 × 2
        Host.say(lj.findViewById(R.id.iv_ddljnew_voice), "土豆"); // goods named with no price: the line keeps its price
        assertEquals("2", ((TextView) lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_item_aloneljnew_xq_dj)).getText().toString());
        assertEquals("36.40", Store.str(rec("reportOrders", "3"), "orderTotalMoney"));
        Host.tap(lj.findViewById(R.id.tv_ddlj_budan)); // 带价批量补单 of 白菜 goes out as the goods it is
        Host.tap(Host.row(Host.popup().findViewById(R.id.rv_dialogListBottom), "带价批量补单"));
        Dialog typed = ShadowDialog.getLatestDialog();
        ((EditText) typed.findViewById(R.id.et_dialog_msg)).setText("白菜2斤3元");
        Host.tap(typed.findViewById(R.id.tv_dialog_confirm));
        Host.tap(Host.popup().findViewById(R.id.tv_bd_confirm));
        List<JsonObject> l = Host.server().store().find("reportLines", r -> Store.str(r, "finReportOrderId").equals("3"));
        assertEquals("白菜 1 1", Store.str(l.get(2), "productName") + " " + Store.str(l.get(2), "productId") + " " + Store.str(l.get(2), "type"));

        // The finish button on the pricing screen sets entryPriceStatus rather than
        // entryNumStatus.
        Host.tap(lj.findViewById(R.id.btn_ddljnew_bjlw));
        assertEquals("1", Store.str(rec("reportOrders", "3"), "entryPriceStatus"));
    }

    /** A line's own 语音 in 订单分检: 一百五斤 sorts 150, not 1005. */
    @Test
    public void aLineSaidAsAHundredAndOneDigitSortsAHundredAndFifty() {
        openOrder(R.id.ll_main_order_ddfj, "张三饭店", "08:00"); // BD001, line 1 白菜
        AloneFjDetailsActivity fj = Host.follow(main, AloneFjDetailsActivity.class);
        RecyclerView lines = fj.findViewById(R.id.rv_ddfj);
        // The line's own speech area fills only that line.
        Host.say(lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_llayout_alone_speech), "一百五斤");
        assertEquals("150", Store.str(rec("reportLines", "1"), "realAmount"));
    }

    @Test
    public void emptyOrUnchangedEntriesSendNothing() {
        openOrder(R.id.ll_main_order_ddfj, "张三饭店", "10:00"); // BD004, line 8 白菜 sorted 8
        AloneFjDetailsActivity fj = Host.follow(main, AloneFjDetailsActivity.class);
        RecyclerView lines = fj.findViewById(R.id.rv_ddfj);
        // An empty quantity is refused with a toast, and the field gets back its old 8.
        enter(lines, 0, R.id.et_item_alonefj_xq_fjsl, "");
        assertEquals("分拣数量不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("8", ((EditText) lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_item_alonefj_xq_fjsl)).getText().toString());
        enter(lines, 0, R.id.et_item_alonefj_xq_fjsl, "8");
        // Typing back the same 8 also sends nothing; no addOrderDetails call is logged for either
        // entry.
        assertEquals(0, Host.server().log("/api/finReportOrder/addOrderDetails").size());

        // Closes the details so the pricing tab on main can be tapped; its first row is used
        // without matching a customer.
        fj.finish();
        Host.tap(main.findViewById(R.id.ll_main_order_ddlj));
        RecyclerView rv = shownList();
        Host.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        AloneLjDetailsActivityNew lj = Host.follow(main, AloneLjDetailsActivityNew.class);
        // A single space counts as empty too, and the stored price stays 2.50.
        enter(lj.findViewById(R.id.rv_ddljnew), 0, R.id.et_item_aloneljnew_xq_dj, " ");
        assertEquals("单价不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Host.server().log("/api/finReportOrder/addOrderDetails").size());
        assertEquals("2.50", Store.str(rec("reportLines", "8"), "settlePrice"));
    }
}
