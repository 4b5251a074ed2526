/*
 * Drives the cashier screens under Robolectric against a stub HTTP server started before each
 * test, and checks both what the screens show and what the server stored. Some tests walk the UI
 * from the home screen: pick a customer, add goods and deposit lines, then go through the cart and
 * payment. Others build an open list by posting straight to the server's endpoints and launch a
 * single screen on it. The customer picker needs a fixed order of calls: openCustomers keeps the
 * outgoing intent in a field, and returnTo hands the picker's result back against that same
 * intent, so returnTo only works after openCustomers in the same test.
 */
package com.belvoro.mxj.ui.sy;

import static com.belvoro.mxj.Host.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.MainActivity;
import com.belvoro.mxj.ui.OrderDetailsActivity;
import com.belvoro.mxj.ui.khgl.CustomerManageListActivity;
import com.belvoro.mxj.ui.khgl.OverFlowActivity;
import com.belvoro.mxj.ui.khgl.OverReturnActivity;
import com.belvoro.mxj.ui.mine.OverAddActivity;
import com.belvoro.mxj.ui.mine.OverManageActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.StubServer;

/** The cashier sale: customer, goods and deposit lines, cart, payment or on account, the orders tab. */
@RunWith(RobolectricTestRunner.class)
public class CashierSaleTest {
    /**
     * The intent MainActivity fired to open the customer picker, kept so returnTo can deliver the
     * picker's result against it; it is null until openCustomers runs.
     */
    private Intent customerRequest;

    @Before
    public void setUp() throws Exception {
        // Runs before each test; the seeded names, ids and row positions the tests rely on, such
        // as 张三饭店 at picker row 1, come from what this server holds.
        Host.startServer();
    }

    @Test
    public void saleOnAccountShowsInOrdersTab() {
        MainActivity main = home();
        CustomerListActivity customers = openCustomers(main);
        // Choosing a row finishes the picker with its choice, which only reaches the cashier tab
        // once returnTo passes it on.
        tapRow(customers.findViewById(R.id.rv), 1);
        returnTo(main, customers);
        assertEquals("张三饭店", text(main, R.id.tv_sy_addcustomer));

        addGoods(main, 0, "2", "10");  // 白菜, 非定装: 2 pieces weighing 10 斤 at 2.50/斤
        addGoods(main, 2, "3", null);  // 苹果, 定装 10 斤/箱: 3 boxes at 80.00/箱
        Host.tap(main.findViewById(R.id.ll_sy_over));
        tapRow(main.findViewById(R.id.rv_sy_over), 0);  // 周转筐 at 10.00
        type(popup(), R.id.et_dialog_addover_unitprice, "2");
        Host.tap(popup().findViewById(R.id.tv_dialog_addover_save));
        // Total traced: 10 斤 × 2.50 = 25.00, 3 箱 × 80.00 = 240.00, 2 × 10.00 = 20.00, giving
        // 285.00; the count 3 matches the three lines added, not the 7 pieces.
        assertEquals("285.00", text(main, R.id.tv_sy_totalmoney));
        assertEquals("3", text(main, R.id.tv_sy_count));

        Host.tap(main.findViewById(R.id.rl_sy_shopcar));
        ShopCarActivity car = Host.follow(main, ShopCarActivity.class);
        List<String> cart = Host.texts(car.findViewById(R.id.rv_shopcar));
        assertTrue(cart.toString(), cart.containsAll(Arrays.asList("白菜", "2斤", "10斤", "苹果", "3箱", "10斤/箱")));
        Host.tap(car.findViewById(R.id.tv_shopcar_jiesuan));
        PaymentActivity pay = Host.follow(car, PaymentActivity.class);
        assertEquals("¥285.00", text(pay, R.id.tv_pay_totalmoney));
        // 挂账 puts the whole amount on account, and nothing is sent until the confirm dialog is
        // accepted.
        Host.tap(pay.findViewById(R.id.tv_pay_guazhang));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertTrue(pay.isFinishing() && car.isFinishing());
        // After settling, the cashier tab falls back to its empty customer label, ready for a new
        // list.
        assertEquals("添加客户", text(main, R.id.tv_sy_addcustomer));

        StubServer.Req paid = Host.server().log("/api/purchase/offlinepayment").get(0);
        // On account no money is taken, so the payment goes out with amt 0 while the stored order
        // keeps the full 285.00 receivable.
        assertEquals("0", paid.param("amt"));
        JsonObject order = record("payments", paid.param("paymentId"));
        assertEquals("0", field(order, "open"));
        assertEquals("3", field(order, "finPaymentStatus"));
        assertEquals("285.00", field(order, "receivable"));
        // Goods lines read name, count, weight, price, amount; 苹果's weight 30.0 is 3 boxes × 10
        // 斤/箱 as the device sent it, and the deposit line has no weight.
        assertEquals(Arrays.asList("白菜 2 10 2.50 25.00", "苹果 3 30.0 80.00 240.00", "周转筐 2 10.00"), lines(order));

        Host.tap(main.findViewById(R.id.ll_main_order));
        RecyclerView orders = main.findViewById(R.id.rv_ddxx);
        View row = orders.findViewHolderForAdapterPosition(0).itemView;
        // Position 0 of the orders tab holds this sale, matched by the bill number the server
        // stored.
        assertTrue(Host.texts(row).containsAll(Arrays.asList("订单编号:" + field(order, "billNo"), "张三饭店  13900000001", "未付款", "¥285.00")));
        Host.tap(row.findViewById(R.id.item_llayout_ddxx));
        OrderDetailsActivity details = Host.follow(main, OrderDetailsActivity.class);
        assertEquals("未付款", text(details, R.id.tv_status_order_details));
        // The details split 285.00 into goods 265.00 (25.00 + 240.00) and deposits 20.00, and list
        // two lines, the same number as the goods lines.
        assertEquals("¥265.00", text(details, R.id.tv_order_details_goodsPrice));
        assertEquals("¥20.00", text(details, R.id.tv_order_details_overPrice));
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rv_order_details)).getAdapter().getItemCount());

        // 张三饭店 now holds the 2 周转筐 beside the 2 seeded (普通客户管理 → 更多 → 押物归还), and its 押物流水 lists them.
        RecyclerView held = zhangSan(R.id.btn_dialog_khcz_overin, OverReturnActivity.class).findViewById(R.id.rv_overreturn);
        // 4 crates at 10.00 each give 40.00元 in the first row.
        assertEquals(Arrays.asList("周转筐", "4", "40.00元"), Host.texts(held.getChildAt(0)).subList(0, 3));
        RecyclerView flows = zhangSan(R.id.btn_dialog_khcz_overflow, OverFlowActivity.class).findViewById(R.id.rv_overflow);
        assertTrue(Host.texts(flows.getChildAt(0)).containsAll(Arrays.asList("周转筐", "押物", "2", "10.00元", "20.00元")));
        // The first flow row is this sale's 2 crates at 10.00, totalling 20.00, with two rows in
        // all.
        assertEquals(2, flows.getAdapter().getItemCount());
    }

    /** 周转筐 lent at 12 after 押物管理 changed its price from 10.00 are held apart from the 2 at 10.00, and given back at 12. */
    @Test
    public void cratesLentAtANewPriceAreGivenBackAtIt() {
        // The price change has to be saved before the cashier tab is opened, so the deposit row
        // there already offers 12.
        OverManageActivity kinds = Host.open(Host.mineTab(), "商品", "押物管理", OverManageActivity.class);
        Host.tap(Host.row(kinds.findViewById(R.id.rv_over), "周转筐").findViewById(R.id.tv_item_over_edit));
        OverAddActivity edit = Host.follow(kinds, OverAddActivity.class);
        type(edit.getWindow().getDecorView(), R.id.et_addover_price, "12");
        Host.tap(edit.findViewById(R.id.btn_addover_save));

        MainActivity main = home();
        CustomerListActivity customers = openCustomers(main);
        tapRow(customers.findViewById(R.id.rv), 1);  // 张三饭店
        returnTo(main, customers);
        addGoods(main, 2, "1", null);  // 苹果: the list needs a goods line to be settled
        Host.tap(main.findViewById(R.id.ll_sy_over));
        tapRow(main.findViewById(R.id.rv_sy_over), 0);  // 周转筐, now 12
        type(popup(), R.id.et_dialog_addover_unitprice, "2");
        Host.tap(popup().findViewById(R.id.tv_dialog_addover_save));
        // Settles straight from the cashier tab, without going through the cart.
        Host.tap(main.findViewById(R.id.tv_sy_jiesuan));
        PaymentActivity pay = Host.follow(main, PaymentActivity.class);
        Host.tap(pay.findViewById(R.id.tv_pay_guazhang));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));

        OverReturnActivity back = zhangSan(R.id.btn_dialog_khcz_overin, OverReturnActivity.class);
        RecyclerView held = back.findViewById(R.id.rv_overreturn);
        assertEquals(Arrays.asList("24.00元", "20.00元"), Host.column(held, R.id.tv_item_overreturn_money));  // newest first
        Host.tap(held.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_overreturn_state));  // +  展开
        RecyclerView lines = held.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_item_overreturn_info);
        // Row 0 of the expanded lines holds the 2 crates lent at 12; returning both makes the
        // amount to pay 2 × 12 = 24.00.
        Host.tap(lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_overreturn_returncount));
        type(popup(), R.id.et_dialog_count_count, "2");
        Host.tap(popup().findViewById(R.id.tv_dialog_count_save));
        assertEquals("24.00", text(back, R.id.tv_overreturn_money));
        Host.tap(back.findViewById(R.id.tv_overreturn_pay));
        // After paying, only the 2 crates at 10.00 are still out, 20.00元, and the flow screen
        // shows the same figure.
        assertEquals("20.00元", text(back, R.id.tv_overreturn_noreturnmoney));
        assertEquals("20.00", text(zhangSan(R.id.btn_dialog_khcz_overflow, OverFlowActivity.class), R.id.tv_overflow_noreturnmoney));
    }

    @Test
    public void paymentChecksDiscountAndAmountThenPaysPart() throws IOException {
        // A list for customer 1 built through the server, totalling 285.00 as in openList.
        String id = openList("1");
        // Launched directly on the stored list, with no cashier tab or cart behind it.
        PaymentActivity pay = Host.launch(PaymentActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("id", id).putExtra("from", "sy").putExtra("isLinshiKH", false));

        type(pay.getWindow().getDecorView(), R.id.et_pay_yhmoney, "300");
        Host.tap(pay.findViewById(R.id.tv_pay_pay));
        // 300 exceeds the 285.00 receivable, so the discount is refused with a toast.
        assertEquals("优惠金额不可大于应收金额", ShadowToast.getTextOfLatestToast());

        type(pay.getWindow().getDecorView(), R.id.et_pay_yhmoney, "5");
        // 285.00 − 5 discount = 280.00 payable, recomputed as soon as the field changes.
        assertEquals("¥280.00", text(pay, R.id.tv_pay_paymoney));
        type(pay.getWindow().getDecorView(), R.id.et_pay_noewpaymoney, "285");
        Host.tap(pay.findViewById(R.id.tv_pay_pay));
        assertEquals("本次付款金额不可大于应付金额", ShadowToast.getTextOfLatestToast());
        // Both refusals happen on the device, so no payment request reaches the server.
        assertTrue(Host.server().log("/api/purchase/offlinepayment").isEmpty());

        type(pay.getWindow().getDecorView(), R.id.et_pay_noewpaymoney, "200");
        tapRow(pay.findViewById(R.id.rv_pay_types), 1);  // 支付宝
        Host.tap(pay.findViewById(R.id.tv_pay_pay));
        StubServer.Req sent = Host.server().log("/api/purchase/offlinepayment").get(0);
        // The part payment goes out as amt 200 with discount 5, leaving a stored balance of 285 −
        // 5 − 200 = 80.00.
        assertEquals("200", sent.param("amt"));
        assertEquals("5", sent.param("discountAmt"));
        assertEquals("2", sent.param("payType"));
        JsonObject order = record("payments", id);
        assertEquals("4", field(order, "finPaymentStatus"));
        assertEquals("80.00", field(order, "balance"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void walkInCustomerCannotPutOnAccount() throws IOException {
        // For customer id 0 the cashier tab shows 临时客户, and putting the sale on account is then
        // refused.
        openList("0");
        MainActivity main = home();
        assertEquals("临时客户", text(main, R.id.tv_sy_addcustomer));
        Host.tap(main.findViewById(R.id.tv_sy_jiesuan));
        PaymentActivity pay = Host.follow(main, PaymentActivity.class);
        Host.tap(pay.findViewById(R.id.tv_pay_guazhang));
        assertEquals("临时客户不可以挂账", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.server().log("/api/purchase/offlinepayment").isEmpty());
        // The refusal leaves the payment screen open for another way of paying.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void changingTheListsCustomerAsksFirst() throws IOException {
        String id = openList("1");
        MainActivity main = home();
        CustomerListActivity customers = openCustomers(main);
        tapRow(customers.findViewById(R.id.rv), 2);  // 李四食堂
        // With a list already open, choosing another customer asks first instead of sending the
        // change straight away.
        View tips = popup();
        assertEquals("确认更改此客户?", text(tips, R.id.tv_dialog_msg));
        // Nothing is sent until the dialog is confirmed.
        assertTrue(Host.server().log("/api/purchase/setcustom").isEmpty());
        Host.tap(tips.findViewById(R.id.tv_dialog_confirm));

        StubServer.Req set = Host.server().log("/api/purchase/setcustom").get(0);
        assertEquals(id, set.param("paymentId"));
        assertEquals("2", set.param("customerId"));
        returnTo(main, customers);
        assertEquals("2", field(record("payments", id), "customerId"));
        // The customer is changed on the existing list, so the number of stored payments stays at
        // 2.
        assertEquals("no new list", 2, Host.server().store().all("payments").size());
        assertEquals("李四食堂", text(main, R.id.tv_sy_addcustomer));
    }

    @Test
    public void deletingCartLines() throws IOException {
        String id = openList("1");
        ShopCarActivity car = Host.launch(ShopCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopCarActivity.class).putExtra("paymentId", id));
        RecyclerView rv = car.findViewById(R.id.rv_shopcar);
        // Deleting row 0 of the goods view removes 白菜's 25.00 line on the server: 285 − 25 =
        // 260.00, with 2 lines left.
        Host.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_car_delete));
        assertEquals(Arrays.asList("苹果 3 30 80.00 240.00", "周转筐 2 10.00"), lines(record("payments", id)));
        assertEquals("260.00", text(car, R.id.tv_shopcar_totalmoney));
        assertEquals("2", text(car, R.id.tv_shopcar_count));

        // Switches the cart to its deposit lines, where row 0 is the crate line.
        Host.tap(car.findViewById(R.id.ll_shopcar_over));
        Host.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_car_delete));
        assertEquals(Arrays.asList("苹果 3 30 80.00 240.00"), lines(record("payments", id)));
        // Deleting the crates takes off their 20.00, leaving 240.00 and an empty deposit list.
        assertEquals("240.00", text(car, R.id.tv_shopcar_totalmoney));
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    /** A batch's goods searched with two quick keystrokes, the second typed before the first answer: each shows once. */
    @Test
    public void quickTypingListsTheBatchsGoodsOnce() {
        MainActivity main = home();
        tapRow(main.findViewById(R.id.rv_sy_pc), 1); // 城南批发, after the 全部 row
        EditText search = main.findViewById(R.id.et_sy_seatch);
        // Two changes in a row start two searches, the second before the first answer is back.
        search.setText("白");
        search.setText("白菜");
        // Lets both answers arrive before checking that 白菜 appears only once.
        Host.settle();
        assertEquals(Arrays.asList("白菜"), Host.column(main.findViewById(R.id.rv_sy_goods), R.id.tv_item_goods_name));
    }

    /** 苹果 (定装) in the cashier tab: a count left as only "." (its digit deleted on the pad) is counted as 0. */
    @Test
    public void goodsCountOfOnlyPointIsCountedAsZero() {
        MainActivity main = home();
        CustomerListActivity customers = openCustomers(main);
        tapRow(customers.findViewById(R.id.rv), 1);  // 张三饭店
        returnTo(main, customers);
        RecyclerView batches = main.findViewById(R.id.rv_sy_goods);
        tapRow(batches.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_item_pcgoods), 2);
        View spec = popup();
        EditText count = spec.findViewById(R.id.et_dialog_tjsp_count);
        count.requestFocus(); // the pad comes up under the field
        Host.settle();
        Host.padLeavesOnlyPoint(spec, count);
        Host.tap(spec.findViewById(R.id.tv_dialog_tjsp_save));

        // The save is refused because a bare point counts as 0.
        assertEquals("数量不可为0", ShadowToast.getTextOfLatestToast());
    }

    /** The launcher with a saved login, resumed into the home screen (the cashier tab opens first). */
    private static MainActivity home() {
        // Sets up the saved login so the launcher goes straight to the home screen.
        Host.loggedIn();
        return Host.home();
    }

    /** From the app's start, 普通客户管理 → 更多 on 张三饭店's row → the dialog's button, and the screen it opens. */
    private static <T extends Activity> T zhangSan(int button, Class<T> screen) {
        // Opens the list anew on each call, so every check sees the state after the sale.
        CustomerManageListActivity list = Host.open(Host.mineTab(), "客户", "普通客户管理", CustomerManageListActivity.class);
        Host.tap(Host.row(list.findViewById(R.id.rv_khgllist), R.id.tv_item_khgllist_name, "张三饭店").findViewById(R.id.item_tv_khgl_gd));
        // The 更多 dialog is found as the latest dialog shown, so it must be the one just opened.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(button));
        return Host.follow(list, screen);
    }

    private CustomerListActivity openCustomers(MainActivity main) {
        Host.tap(main.findViewById(R.id.tv_sy_addcustomer));
        // Peeking leaves the started intent in place, so Host.follow can still find it.
        customerRequest = shadowOf(main).peekNextStartedActivity();
        return Host.follow(main, CustomerListActivity.class);
    }

    /** The customer list has closed with its choice: the system hands the result back to the cashier tab. */
    private void returnTo(MainActivity main, CustomerListActivity customers) {
        assertTrue(customers.isFinishing());
        // Robolectric does not pass results between activities by itself; this delivers the
        // picker's result code and data to the cashier tab.
        shadowOf(main).receiveResult(customerRequest, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        Host.settle();
    }

    /** Taps a goods row of the first stock batch in the cashier tab and saves the spec dialog. */
    private static void addGoods(MainActivity main, int row, String count, String weight) {
        RecyclerView batches = main.findViewById(R.id.rv_sy_goods);
        // Only the first batch card is used, and row indexes follow its goods order: 0 is 白菜 and 2
        // is 苹果 in these tests.
        tapRow(batches.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_item_pcgoods), row);
        View spec = popup();
        type(spec, R.id.et_dialog_tjsp_count, count);
        // Weight is typed only for goods sold by weight (非定装); for 定装 goods the dialog works it
        // out from the count.
        if (weight != null) {
            type(spec, R.id.et_dialog_tjsp_weight, weight);
        }
        Host.tap(spec.findViewById(R.id.tv_dialog_tjsp_save));
    }

    /** An open cashier list made through the server's own paths: 白菜 10 斤 (25.00), 苹果 3 箱 (240.00), 2 周转筐 (20.00). */
    private static String openList(String customerId) throws IOException {
        post("/api/purchase/creatpayment", "customerId", customerId);
        // The new list is the stored payment with open 1; if more than one is open, the first
        // match is taken.
        String id = field(Host.server().store().find("payments", r -> "1".equals(field(r, "open"))).get(0), "id");
        // 白菜: 2 pieces, 10 斤 at 2.50, giving 25.00.
        post("/api/purchase/addpaymententry", "paymentId", id, "batchEntryId", "1", "nums", "2", "price", "2.50", "realqty", "10");
        // 苹果 with factor 10: 3 boxes and realqty 30 at 80.00, giving 240.00.
        post("/api/purchase/addpaymententry", "paymentId", id, "batchEntryId", "3", "factor", "10", "nums", "3", "price", "80.00", "realqty", "30");
        // 2 周转筐 at 10.00, giving 20.00.
        post("/api/purchase/addpaymentmortgage", "paymentId", id, "mortgageId", "1", "nums", "2", "price", "10.00");
        return id;
    }

    private static void post(String path, String... params) throws IOException {
        // companyId 1 goes on every request, and params must come in name, value pairs.
        FormBody.Builder form = new FormBody.Builder().add("companyId", "1");
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        // Blocks until the server answers, then closes the response without reading it.
        new OkHttpClient().newCall(new Request.Builder().url(Host.server().url() + path).post(form.build()).build()).execute().close();
    }

    /** The list's goods lines (name, count, weight, price, amount) and deposit lines (name, count, price) as the server keeps them. */
    private static List<String> lines(JsonObject list) {
        List<String> out = new ArrayList<>();
        // Goods lines come first, then deposit lines, each in the store's order, which the list
        // assertions depend on.
        for (JsonObject e : Host.server().store().find("paymentEntries", r -> field(r, "paymentId").equals(field(list, "id")))) {
            out.add(field(e, "materialName") + " " + field(e, "qty") + " " + field(e, "realQty") + " " + field(e, "settlePrice") + " " + field(e, "settleAmt"));
        }
        for (JsonObject m : Host.server().store().find("paymentMortgages", r -> field(r, "paymentId").equals(field(list, "id")))) {
            out.add(field(m, "mortgageName") + " " + field(m, "qty") + " " + field(m, "money"));
        }
        return out;
    }

    private static JsonObject record(String coll, String id) {
        return Host.server().store().get(coll, id);
    }

    private static String field(JsonObject record, String name) {
        // Every value is read as a string, so numbers compare as text: 30.0 from the device and 30
        // from openList differ.
        return record.get(name).getAsString();
    }

    private static void tapRow(RecyclerView rv, int position) {
        // The row must already be laid out and bound, or the holder lookup gives null.
        Host.tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * setText triggers the field's text watchers the same way typing does.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The view found must be a TextView or a subclass such as EditText.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
