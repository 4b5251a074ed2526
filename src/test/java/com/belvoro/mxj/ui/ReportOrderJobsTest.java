/*
 * Drives the app under Robolectric against an in-process stub server, checking both the screens
 * and what the server recorded. setUp starts the server, sets up a logged-in session and opens the
 * home screen into main, and most tests go on from there. Each test then taps through report-order
 * screens with the Host helpers and reads back the server's request log (by path and params) and
 * its store (reportOrders, reportLines and other records). The private helpers open the add
 * screens in a chosen mode and customer, pass a picked customer back to the screen that asked for
 * it, and fetch orders and lines from the store. A new order is read from the store under id 5,
 * and the first home row of the 报单 list is the one the tests call BD004.
 */
package com.belvoro.mxj.ui;

import static com.belvoro.mxj.Host.pick;
import static com.belvoro.mxj.Host.popup;
import static com.belvoro.mxj.Host.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.BondedDevice;
import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.printyingmei.PicturePrintTest;
import com.belvoro.mxj.ui.bddd.BDCashOrderAddActivity;
import com.belvoro.mxj.ui.bddd.BDOrderAddActivity;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.belvoro.mxj.ui.bddd.BDQPOrderAddActivity;
import com.belvoro.mxj.ui.bddd.PLFinishActivity;
import com.belvoro.mxj.ui.bddd.PlPrintActivity;
import com.belvoro.mxj.ui.chd.RemovedOrderActivity;
import com.belvoro.mxj.ui.mine.PrintersSetActivity;
import com.belvoro.mxj.ui.sy.PaymentActivity;
import com.belvoro.mxj.ui.sy.CustomerListActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.VAR;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import stubs.server.Store;
import stubs.server.StubServer;
import torneno.com.sdk.SWPrint;
import torneno.com.sdk.bean.PrintParameters;
import torneno.com.sdk.util.BitmapEncoder;

/** Report orders from the home tabs: new orders typed and priced, 补单, exports. */
@RunWith(RobolectricTestRunner.class)
public class ReportOrderJobsTest {
    /**
     * Each test runs inside the rule that BondedDevice.forgetting() builds; the two batch-print
     * tests pair devices through BondedDevice.pair.
     */
    @Rule
    public final TestRule fresh = BondedDevice.forgetting();

    /**
     * setUp sets this, and the batch-print tests replace it by calling Host.home() again after the
     * printer is paired and its address saved.
     */
    private MainActivity main;

    /**
     * Order matters here: the server is started before the session is set up and before home is
     * opened. customerExportsHoldOnlyTheRangesOrders calls this a second time, after changing the
     * default time zone.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.loggedIn();
        main = Host.home();
    }

    /** Picks the customer of the given picker row on the add screen. */
    private static void pickCustomer(Activity add, int button, int row) {
        Host.tap(add.findViewById(button));
        // The started intent is read here because receiveResult needs that same intent to match
        // the pending request.
        Intent request = shadowOf(add).peekNextStartedActivityForResult().intent;
        CustomerListActivity people = Host.follow(add, CustomerListActivity.class);
        Host.tap(((RecyclerView) people.findViewById(R.id.rv)).findViewHolderForAdapterPosition(row).itemView);
        // Tapping a row must finish the list; if it did not, there would be no result to hand
        // back.
        assertTrue(people.isFinishing());
        // Robolectric does not deliver the result by itself. Without this call the add screen
        // would never receive the picked customer. settle then lets its handling of that result
        // run.
        shadowOf(add).receiveResult(request, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        Host.settle();
    }

    /** Types goods into the batch entry (批量录入) and confirms. */
    private static void batch(Activity add, String text) {
        // Batch entry on the plain add screen; the quick and counter screens pass their own entry
        // button to the overload below.
        batch(add, R.id.ll_bdddadd_piliang, text);
    }

    /**
     * The text follows the tests' pattern of goods, amount and unit, with an optional price in 元,
     * separated by full-width commas, for example 白菜3斤，土豆2斤.
     */
    private static void batch(Activity add, int button, String text) {
        Host.tap(add.findViewById(button));
        // The entry box is a popup, so its view comes from popup() rather than from ShadowDialog.
        View dialog = popup();
        ((EditText) dialog.findViewById(R.id.et_dialog_msg)).setText(text);
        Host.tap(dialog.findViewById(R.id.tv_dialog_confirm));
    }

    /**
     * Every stored reportLines record whose finReportOrderId equals orderId, in the order the
     * store gives. An order with no lines gives an empty list.
     */
    private static List<JsonObject> lines(String orderId) {
        return Host.server().store().find("reportLines", r -> orderId.equals(Store.str(r, "finReportOrderId")));
    }

    /**
     * The row must already be laid out: findViewHolderForAdapterPosition returns null for a
     * position with no bound holder.
     */
    private static String rowCustomer(RecyclerView rv, int row, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void typedOrderGoesOnTopOfTheReportOrders() {
        // Opens the 报单 tab, then its add button.
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(main.findViewById(R.id.tv_bddd_add));
        BDOrderAddActivity add = Host.follow(main, BDOrderAddActivity.class);
        pickCustomer(add, R.id.tv_bdddadd_addcustomer, 2);
        // The three typed lines become three lines on the order, including the temporary 香菜.
        batch(add, "白菜3斤，土豆2斤，香菜1.5斤"); // 香菜: temporary goods, not in the list
        ((EditText) add.findViewById(R.id.et_bdddadd_remarks)).setText("早上送");
        Host.tap(add.findViewById(R.id.tv_bdddadd_tijiao));

        // The "str" param of the first addPlaceOrder request holds the whole order as JSON, and
        // its detailsList has one entry per typed line.
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = JsonParser.parseString(Host.server().log("/wx/bus-material/addPlaceOrder").get(0).param("str")).getAsJsonObject();
        assertEquals(3, sent.getAsJsonArray("detailsList").size());
        // The new order is stored as id 5. The list then shows five rows with this order's
        // customer in row 0, so the new order is listed first.
        JsonObject o = Host.server().store().get("reportOrders", "5");
        assertEquals("早上送", Store.str(o, "remarks"));
        assertEquals(3, lines("5").size());
        RecyclerView rv = main.findViewById(R.id.rv_bddd);
        assertEquals(Store.str(o, "customerName"), rowCustomer(rv, 0, R.id.item_tv_bddd_name));
        assertEquals(5, rv.getAdapter().getItemCount());

        // the temporary line reads 1.5斤 in details, and its 分拣 of 1.5 saves it
        Host.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_llayout_ddxx));
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);
        View coriander = row(details.findViewById(R.id.rv_bdddxq), "香菜");
        assertEquals("1.5斤", ((TextView) coriander.findViewById(R.id.item_tv_bdddxq_xiadan_num)).getText().toString());
        // The 分拣 box for the temporary line takes only a weight here; 1.5 matches the ordered
        // 1.5斤.
        Host.tap(coriander.findViewById(R.id.item_tv_bdddxq_fenjian_status));
        ((EditText) popup().findViewById(R.id.et_dialog_goodsspec_weight)).setText("1.5");
        Host.tap(popup().findViewById(R.id.tv_dialog_goodsspec_confirm));
        // realAmount and reportOrderStatus are joined so that one assertion checks both. Here that
        // is 1.5 and status "1", the status a later test labels 正在分拣.
        assertEquals("1.5 1", Store.str(line("5", "香菜"), "realAmount") + " " + Store.str(order("5"), "reportOrderStatus"));

        // its saved 分拣 reopens filled; switching to 已有 clears it and keeps the line, back to 临时 a save corrects it
        Host.tap(row(details.findViewById(R.id.rv_bdddxq), "香菜").findViewById(R.id.item_tv_bdddxq_fenjian_status));
        View weigh = popup();
        assertEquals("1.5", Host.text(weigh, R.id.et_dialog_goodsspec_count));
        // Switching to 已有 asks for confirmation in a separate popup. The weighing box itself stays
        // in weigh and is reused below.
        Host.tap(weigh.findViewById(R.id.ll_click_yiyou_fenjian));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        // After the switch the line is unsorted, with sortStatus 0 and subtotal 0.00. It is still
        // one of 3 lines, and the order status drops to "0".
        assertEquals("0 0.00 3 0", Store.str(line("5", "香菜"), "sortStatus") + " " + Store.str(line("5", "香菜"), "subtotal")
                + " " + lines("5").size() + " " + Store.str(order("5"), "reportOrderStatus"));
        Host.tap(weigh.findViewById(R.id.ll_click_linshi_fenjian));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        ((EditText) weigh.findViewById(R.id.et_dialog_goodsspec_count)).setText("2");
        ((EditText) weigh.findViewById(R.id.et_dialog_goodsspec_unitprice)).setText("6");
        Host.tap(weigh.findViewById(R.id.tv_dialog_goodsspec_confirm));
        assertEquals("2 12.00 2", Store.str(line("5", "香菜"), "realAmount") + " " + Store.str(line("5", "香菜"), "subtotal")
                + " " + Store.str(line("5", "香菜"), "sortStatus"));

        // under 已有 it is weighed as 土豆 of batch PC001, 5 pieces / 5.2斤 at 2.00 (by weight); its next 分拣 opens as those goods, count and weight kept
        Host.tap(row(details.findViewById(R.id.rv_bdddxq), "香菜").findViewById(R.id.item_tv_bdddxq_fenjian_status));
        weigh = popup();
        Host.tap(weigh.findViewById(R.id.ll_click_yiyou_fenjian));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.tap(weigh.findViewById(R.id.tv_select_goods));
        // Goods are chosen per batch: first the batch row by its label, then the goods row inside
        // that batch's own list.
        View batch = row(weigh.findViewById(R.id.rv_newsy_batchlist), "城南批发PC001");
        Host.tap(row(batch.findViewById(R.id.rv_newsy_gslist), R.id.item_newsy_goods_name, "土豆").findViewById(R.id.ll_item_goods));
        ((EditText) weigh.findViewById(R.id.et_dialog_goodsspec_count)).setText("5");
        ((EditText) weigh.findViewById(R.id.et_dialog_goodsspec_weight)).setText("5.2");
        ((EditText) weigh.findViewById(R.id.et_dialog_goodsspec_unitprice)).setText("2");
        Host.tap(weigh.findViewById(R.id.tv_dialog_goodsspec_confirm));
        // Priced by weight, not count: 5.2 × 2 = 10.40, whereas 5 pieces × 2 would have given
        // 10.00.
        assertEquals("10.40", Store.str(line("5", "香菜"), "subtotal"));
        Host.tap(row(details.findViewById(R.id.rv_bdddxq), "香菜").findViewById(R.id.item_tv_bdddxq_fenjian_status));
        weigh = popup();
        // Reopening shows the goods, batch, count and weight last saved, not the line's own
        // temporary name.
        assertEquals("土豆 城南批发PC001 5 5.2", Host.text(weigh, R.id.item_newsy_goods_name) + " " + Host.text(weigh, R.id.tv_dialog_goodsspec_batch)
                + " " + Host.text(weigh, R.id.et_dialog_goodsspec_count) + " " + Host.text(weigh, R.id.et_dialog_goodsspec_weight));

        // weighed again as 苹果 (定装, 箱) at 2 × 80, it is priced 元/箱; its ordered amount stays 1.5斤
        Host.tap(weigh.findViewById(R.id.tv_select_goods));
        batch = row(weigh.findViewById(R.id.rv_newsy_batchlist), "城南批发PC001");
        Host.tap(row(batch.findViewById(R.id.rv_newsy_gslist), R.id.item_newsy_goods_name, "苹果").findViewById(R.id.ll_item_goods));
        ((EditText) weigh.findViewById(R.id.et_dialog_goodsspec_count)).setText("2");
        ((EditText) weigh.findViewById(R.id.et_dialog_goodsspec_unitprice)).setText("80");
        // 苹果 is priced per 箱: 2 × 80 gives ¥160.00. No weight is typed for it.
        Host.tap(weigh.findViewById(R.id.tv_dialog_goodsspec_confirm));
        View apple = row(details.findViewById(R.id.rv_bdddxq), "香菜");
        // The price and unit change to the goods it was weighed as, while the ordered amount still
        // shows the line's own 1.5斤.
        assertEquals("¥160.00 元/箱 1.5斤", Host.text(apple, R.id.item_tv_bdddxq_money) + " " + Host.text(apple, R.id.item_tv_bdddxq_danjia)
                + " " + Host.text(apple, R.id.item_tv_bdddxq_xiadan_num));

        // back to 临时 at 2 × 9 it reopens as 香菜 itself, and locking the order moves no stock of the goods it was weighed as
        Host.tap(row(details.findViewById(R.id.rv_bdddxq), "香菜").findViewById(R.id.item_tv_bdddxq_fenjian_status));
        weigh = popup();
        Host.tap(weigh.findViewById(R.id.ll_click_linshi_fenjian));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        ((EditText) weigh.findViewById(R.id.et_dialog_goodsspec_count)).setText("2");
        ((EditText) weigh.findViewById(R.id.et_dialog_goodsspec_unitprice)).setText("9");
        // The line is now saved as 临时 at 2 × 9.
        Host.tap(weigh.findViewById(R.id.tv_dialog_goodsspec_confirm));
        Host.tap(row(details.findViewById(R.id.rv_bdddxq), "香菜").findViewById(R.id.item_tv_bdddxq_fenjian_status));
        weigh = popup();
        // Under 临时 the box shows the line's own name, and the joined texts read 香菜 1.5 斤, 2 and 9.
        assertEquals("香菜 1.5 斤 2 9", Host.text(weigh, R.id.tv_linshi_goodsname) + " " + Host.text(weigh, R.id.et_dialog_goodsspec_count)
                + " " + Host.text(weigh, R.id.et_dialog_goodsspec_unitprice));
        assertEquals(View.VISIBLE, weigh.findViewById(R.id.tv_linshi_goodsname).getVisibility());
        // Cancel closes the box without saving, so the 2 × 9 record stays as it was.
        Host.tap(weigh.findViewById(R.id.tv_dialog_goodsspec_cancel));
        // Stock of both goods the line was earlier weighed as is read before locking, so any
        // movement caused by the lock can be seen.
        double[] stock = {Host.ledger(main, "土豆"), Host.ledger(main, "苹果")};
        Host.tap(details.findViewById(R.id.tv_bdddxq_fenjianwancheng));
        // Completing 分拣 asks for confirmation. Afterwards the order's status is "2", and neither
        // stock figure moves by more than 0.001.
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals("2", Store.str(order("5"), "reportOrderStatus"));
        assertEquals(stock[0], Host.ledger(main, "土豆"), 0.001);
        assertEquals(stock[1], Host.ledger(main, "苹果"), 0.001);
    }

    /** 报单 › 新增, switched to 带价报单 (mode row 1), for the customer of row 1. */
    private BDOrderAddActivity pricedOrder() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(main.findViewById(R.id.tv_bddd_add));
        BDOrderAddActivity add = Host.follow(main, BDOrderAddActivity.class);
        Host.tap(add.findViewById(R.id.title_tv_right));
        pick(1);
        pickCustomer(add, R.id.tv_djbdadd_addcustomer, 1);
        return add;
    }

    /** 快捷接单 opened on the 报单 tab, for the second customer. */
    private BDQPOrderAddActivity quickOrder() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(main.findViewById(R.id.tv_bddd_addqp));
        BDQPOrderAddActivity add = Host.follow(main, BDQPOrderAddActivity.class);
        pickCustomer(add, R.id.tv_bdddqpadd_addcustomer, 2);
        return add;
    }

    /** 收银 opened on the 报单 tab and switched to 带价报单, for the first customer. */
    private BDCashOrderAddActivity pricedCounterOrder() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(main.findViewById(R.id.tv_bddd_addsy));
        BDCashOrderAddActivity add = Host.follow(main, BDCashOrderAddActivity.class);
        Host.tap(add.findViewById(R.id.title_tv_right));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        pickCustomer(add, R.id.tv_djbdsyadd_addcustomer, 1);
        return add;
    }

    /** Name, goods id and type of the first line of the priced order sent. */
    private static String pricedLineSent() {
        JsonObject sent = JsonParser.parseString(Host.server().log("/wx/bus-material/addPlaceOrderWithPrice").get(0).param("str")).getAsJsonObject();
        JsonObject l = sent.getAsJsonArray("detailsList").get(0).getAsJsonObject();
        return l.get("productName").getAsString() + " " + l.get("productId").getAsString() + " " + l.get("type").getAsString();
    }

    /**
     * Reads the store afresh on each call, so it reflects the latest save. get() throws
     * NoSuchElementException when no line has that name.
     */
    private static JsonObject line(String orderId, String name) {
        return lines(orderId).stream().filter(l -> Store.str(l, "productName").equals(name)).findFirst().get();
    }

    /**
     * Returns null when there is no such order, which addGoodsToAnOpenOrder relies on to show that
     * no order 5 was made.
     */
    private static JsonObject order(String id) {
        return Host.server().store().get("reportOrders", id);
    }
    @Test
    public void pricedOrderFromTheSortingTabKeepsTypedPricesAndReloadsTheTab() {
        Host.tap(main.findViewById(R.id.ll_main_order_ddfj));
        // The add-order button is looked up through the root view of the sorting list.
        View addOrder = main.findViewById(R.id.rv_alonefj).getRootView().findViewById(R.id.tv_alonefj_addorder);
        // entryNumList requests are counted before the order is made. A higher count afterwards
        // shows the sorting tab loaded again.
        int loads = Host.server().log("/api/finReportOrder/entryNumList").size();
        Host.tap(addOrder);
        BDOrderAddActivity add = Host.follow(main, BDOrderAddActivity.class);
        Host.tap(add.findViewById(R.id.title_tv_right)); // 切换模式: the mode picker, row 1 带价报单
        pick(1);
        pickCustomer(add, R.id.tv_djbdadd_addcustomer, 1);
        // Each line carries its own price in 元.
        batch(add, "白菜3斤2.6元，土豆2斤1.9元，香菜1.5斤6元"); // 香菜: temporary goods
        Host.tap(add.findViewById(R.id.tv_bdddadd_tijiao));

        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        // Lines come back in the reverse of the typed order, so the prices 6, 1.9 and 2.6 belong
        // to 香菜, 土豆 and 白菜.
        List<JsonObject> l = lines("5"); // 倒序: the last typed line first
        assertEquals(3, l.size());
        assertEquals(List.of("6", "1.9", "2.6"), l.stream().map(r -> Store.str(r, "settlePrice")).collect(Collectors.toList()));
        assertTrue(Host.server().log("/api/finReportOrder/entryNumList").size() > loads);
    }

    /** A priced line renamed to goods of the catalogue is sent as those goods. */
    @Test
    public void pricedLineRenamedToCatalogueGoodsIsSentAsThem() {
        BDOrderAddActivity add = pricedOrder();
        batch(add, "香菜1.5斤6元"); // temporary goods
        // Tapping a line opens its edit box as a Dialog, so it is read with
        // ShadowDialog.getLatestDialog rather than popup().
        Host.tap(((RecyclerView) add.findViewById(R.id.rv_djbdadd_goods)).findViewHolderForAdapterPosition(0).itemView);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_dialog_djbd_name)).setText("猪肉");
        Host.tap(edit.findViewById(R.id.tv_dialog_djbd_save));
        Host.tap(add.findViewById(R.id.tv_bdddadd_tijiao));

        // The sent line has 猪肉's catalogue id and type, not the temporary entry's.
        assertEquals("猪肉 4 1", pricedLineSent());
    }

    /** 带价报单 批量 in words: 一百五 is 150 斤, and 二十斤十块 keeps its price of 10. */
    @Test
    public void pricedBatchInWordsKeepsHundredsAndTens() {
        BDOrderAddActivity add = pricedOrder();
        // Amounts and prices are given in words: 一百五 is parsed as 150 and 三块 as 3, while 二十 gives
        // 20 斤 and 十块 gives a price of 10.
        batch(add, "白菜一百五斤三块，土豆二十斤十块");
        Host.tap(add.findViewById(R.id.tv_bdddadd_tijiao));

        // Sorted so the check does not depend on line order. String order puts 土豆 before 白菜
        // because 土 has the lower code point.
        assertEquals(List.of("土豆 20 10", "白菜 150 3"), lines("5").stream()
                .map(l -> Store.str(l, "productName") + " " + Store.str(l, "placeAmount") + " " + Store.str(l, "settlePrice")).sorted().collect(Collectors.toList()));
    }

    /** The line loaded into the form for a change stays the one changed when a line above it is deleted. */
    @Test
    public void deletingALineAboveKeepsTheLineBeingChanged() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(main.findViewById(R.id.tv_bddd_add));
        BDOrderAddActivity add = Host.follow(main, BDOrderAddActivity.class);
        pickCustomer(add, R.id.tv_bdddadd_addcustomer, 2);
        // Listed in reverse of the typed order: 香菜, 土豆, 白菜.
        batch(add, "白菜3斤，土豆2斤，香菜1.5斤"); // listed 香菜, 土豆, 白菜
        RecyclerView goods = add.findViewById(R.id.rv_bdddadd_goods);
        // Tapping the 白菜 row loads it into the form below the list.
        Host.tap(row(goods, "白菜"));
        // The deleted 香菜 row is above 白菜, so removing it shifts 白菜 up one position while it is
        // still being changed.
        Host.tap(row(goods, "香菜").findViewById(R.id.tv_delete_item_goods_bd_add));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        ((EditText) add.findViewById(R.id.et_bdddadd_num)).setText("4");
        // queding applies the form's amount of 4 to the loaded line.
        Host.tap(add.findViewById(R.id.tv_bdddadd_queding));
        Host.tap(add.findViewById(R.id.tv_bdddadd_tijiao));

        JsonObject sent = JsonParser.parseString(Host.server().log("/wx/bus-material/addPlaceOrder").get(0).param("str")).getAsJsonObject();
        List<String> sentLines = new ArrayList<>();
        sent.getAsJsonArray("detailsList").forEach(e -> sentLines.add(e.getAsJsonObject().get("productName").getAsString() + e.getAsJsonObject().get("placeAmount").getAsString()));
        // The change went to 白菜, 3 becoming 4, and not to 土豆, which moved into the position 白菜 had
        // held.
        assertEquals(List.of("土豆2", "白菜4"), sentLines);
    }
    @Test
    public void customerExportsHoldOnlyTheRangesOrders() throws Exception {
        // exports are allowed from 9:00 to 22:00 on the phone's clock: the phone is where it is noon
        int hour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(12 - hour)));
        try {
            // setUp runs again so that the server, session and home screen are set up after the
            // zone change.
            setUp();
            // Granted so the exports can write their files.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Host.tap(main.findViewById(R.id.ll_main_order_bd));
            Host.tap(main.findViewById(R.id.tv_bdOrder_timeJr)); // today's deliveries
            // Filters the tab to today's deliveries, then opens the customer picker and picks row
            // 1.
            Host.tap(main.findViewById(R.id.tv_bddd_kh));
            Host.tap(((RecyclerView) popup().findViewById(R.id.rv_printer)).findViewHolderForAdapterPosition(1).itemView); // 张三饭店: BD001 today, BD004 yesterday
            File dir = new File(UtilBox.getAbsolutePath(main), "Download");
            // Each pair is a button id name and the file it writes. The first two share a file
            // name, which is why each file is deleted before its button is tapped: the wait then
            // sees only the new export.
            String[][] exports = {{"tv_bddd_export", "按客户导出-张三饭店.xls"}, {"tv_bddd_export_remark", "按客户导出-张三饭店.xls"},
                    {"tv_bddd_export_template", "按客户导出-模版-张三饭店.xls"}};
            for (String[] e : exports) {
                File file = new File(dir, e[1]);
                file.delete();
                // The button id is resolved from its name at run time through getIdentifier.
                Host.tap(main.findViewById(main.getResources().getIdentifier(e[0], "id", main.getPackageName())));
                // Waits until the export file has been written with some content.
                Host.await(e[1], () -> file.length() > 0);
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                // On failure the file text is the message. Each export must hold BD001 and neither
                // BD004 nor BD002.
                assertTrue(text, text.contains("BD001") && !text.contains("BD004") && !text.contains("BD002"));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** 批量打印 › 三联 on a BiaoTuo M9: each ticked order's picture reaches the printer, both marked printed. */
    @Test
    public void batchPrintOnBiaoTuoSendsEachTickedOrder() throws Exception {
        BondedDevice printer = BondedDevice.pair("00:11:22:33:44:88", "BT_M9");
        // The saved preference holds the printer's name, address and transport as JSON. It is
        // written before home is reopened below.
        SharedPreferenceUtil.SaveData("BiaotuodevAddress", "{\"name\":\"BT_M9\",\"address\":\"00:11:22:33:44:88\",\"transType\":\"TRANS_CLASSIC\"}");
        main = Host.home();
        // Waits until the print library reports a connected device before printing starts.
        Host.await("the BiaoTuo printer to reconnect", () -> SWPrint.getConnectedDevice() != null);
        tickTwo();
        // The dialog left by tickTwo offers printer choices; tv_lanya is chosen here.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_lanya)); // 秒鲜记M9
        Host.await("both orders to be counted as printed", () -> printed().size() == 2);
        // Each downloaded picture is decoded, then encoded with the print library at DOT24. The
        // test waits until those exact bytes appear in the data the paired device received.
        for (byte[] png : pictures()) {
            Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
            Host.await("the order's picture to reach the printer",
                    () -> BondedDevice.indexOf(printer.received(), BitmapEncoder.encode(picture, PrintParameters.DOT24)) >= 0);
        }
    }

    /** 批量打印 › 三联 on a YingMei M7: each ticked order's picture reaches the printer, both marked printed. */
    @Test
    public void batchPrintOnYingMeiSendsEachTickedOrder() throws Exception {
        BondedDevice printer = BondedDevice.pair("00:11:22:33:44:77", "YM_M7");
        // The paired device is prepared through PicturePrintTest.answerIdQuery before home is
        // reopened.
        PicturePrintTest.answerIdQuery(printer);
        SharedPreferenceUtil.SaveData("SLdevAddress", printer.device.getAddress());
        main = Host.home();
        // Waits until the app's printer manager reports a printer type before printing starts.
        Host.await("the YingMei printer to reconnect", () -> MyApplication.getApp().getPrinterManager().getPrinterType() != null);
        tickTwo();
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wifi)); // 秒鲜记M7
        Host.await("both orders to be counted as printed", () -> printed().size() == 2);
        for (byte[] png : pictures()) {
            // The expected bytes come from the printer library's own ConvertImage at PT_DOT24, so
            // they match what the app would send for that picture.
            byte[] picture = RemotePrinter.ConvertImage(VAR.PrinterType.PT_DOT24, BitmapFactory.decodeByteArray(png, 0, png.length));
            Host.await("the order's picture to reach the printer", () -> BondedDevice.indexOf(printer.received(), picture) >= 0);
        }
    }

    /** 订单 tab: an order's detail, 打印 on the cloud printer chosen in the settings, 结账 with a discount. */
    @Test
    public void ordersTabDetailPrintsAndSettlesWithDiscount() {
        Host.tap(main.findViewById(R.id.ll_main_mine));
        // Goes to 我的 › 设置 › 打印机设置 through nested rows.
        Host.tap(row(row(main.findViewById(R.id.rv_mine), "设置").findViewById(R.id.rv_item_mine_tabs), "打印机设置"));
        PrintersSetActivity set = Host.follow(main, PrintersSetActivity.class);
        Host.tap(set.findViewById(R.id.tv_printersset_fexp_2));
        // The cloud printer for this slot is chosen from a popup list by its row label. The
        // settings screen is then closed.
        Host.tap(row(popup().findViewById(R.id.rv_printer), "前台打印机").findViewById(R.id.item_llayout_printer));
        set.finish();

        Host.tap(main.findViewById(R.id.ll_main_order));
        View order = ((RecyclerView) main.findViewById(R.id.rv_ddxx)).findViewHolderForAdapterPosition(0).itemView;
        // Row 0 of the 订单 tab shows a total of ¥25.00.
        assertTrue(Host.texts(order).contains("¥25.00"));
        Host.tap(order.findViewById(R.id.item_llayout_ddxx));
        OrderDetailsActivity details = Host.follow(main, OrderDetailsActivity.class);
        Host.tap(details.findViewById(R.id.tv_order_details_print));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals("打印请求成功", ShadowToast.getTextOfLatestToast());
        StubServer.Req print = Host.server().log("/api/fin-payment/orderPrint").get(0);
        // The logged orderPrint request's id and sn params must be 1 and FE0001.
        assertEquals(List.of("1", "FE0001"), List.of(print.param("id"), print.param("sn")));

        Host.tap(details.findViewById(R.id.tv_order_details_jiezhang));
        PaymentActivity pay = Host.follow(details, PaymentActivity.class);
        ((EditText) pay.findViewById(R.id.et_pay_yhmoney)).setText("5");
        // The amount due is the ¥25.00 total less the typed discount of 5, which gives ¥20.00.
        assertEquals("¥20.00", ((TextView) pay.findViewById(R.id.tv_pay_paymoney)).getText().toString());
        ((EditText) pay.findViewById(R.id.et_pay_noewpaymoney)).setText("20");
        Host.tap(pay.findViewById(R.id.tv_pay_pay));
        StubServer.Req paid = Host.server().log("/api/purchase/offlinepayment").get(0);
        // The payment request sends the paid amount 20 and the discount 5 as separate params, and
        // the stored payment's balance ends at 0.00.
        assertEquals(List.of("20", "5"), List.of(paid.param("amt"), paid.param("discountAmt")));
        assertEquals("0.00", Store.str(Host.server().store().get("payments", "1"), "balance"));
    }

    /** 订单详情 of an order of 白菜 and 土豆, with no 押物 lines, shows the 土豆 row whole beneath 白菜's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ordersTabDetailShowsTwoGoodsLines() {
        // The first paymentEntries record is changed to materialId 2 and name 土豆, then passed to
        // add on the store.
        JsonObject potato = Host.server().store().first("paymentEntries"); // order 1's 白菜 line
        potato.addProperty("materialId", 2);
        potato.addProperty("materialname", "土豆");
        Host.server().store().add("paymentEntries", potato);
        Host.tap(main.findViewById(R.id.ll_main_order));
        Host.tap(((RecyclerView) main.findViewById(R.id.rv_ddxx)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_llayout_ddxx));
        OrderDetailsActivity details = Host.follow(main, OrderDetailsActivity.class);
        View second = row(details.findViewById(R.id.rv_order_details), "土豆");
        Rect seen = new Rect();
        // getGlobalVisibleRect is true when any part of the row is on screen. The height check
        // then requires the whole row to be visible.
        assertTrue(second.getGlobalVisibleRect(seen));
        assertEquals(second.getHeight(), seen.height());
    }

    /** 快捷接单: pasted goods become an order of the picked customer, priced from the catalogue, crates lent on a line. */
    @Test
    public void quickOrderFromPastedText() {
        BDQPOrderAddActivity add = quickOrder();
        batch(add, R.id.ll_bdddqpadd_piliang, "白菜3斤，土豆2斤");
        RecyclerView goods = add.findViewById(R.id.rv_bdddqpadd_goods);
        Host.tap(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_yw_item_goods_bdqp_add_dj));
        Host.tap(popup().findViewById(R.id.tv_dialog_addovernew_name));
        pick(0); // 周转筐 10.00
        ((EditText) popup().findViewById(R.id.et_dialog_addovernew_num)).setText("2");
        Host.tap(popup().findViewById(R.id.tv_dialog_addovernew_save));
        Host.tap(add.findViewById(R.id.tv_bdddqpadd_tijiao));

        JsonObject o = Host.server().store().get("reportOrders", "5");
        assertEquals(2, lines("5").size());
        // The total is 3 × 2.5 + 2 × 1.8 + 2 × 10 = 7.5 + 3.6 + 20 = 31.10, so the crates are
        // charged in the order total.
        assertEquals(3 * 2.5 + 2 * 1.8 + 2 * 10, Double.parseDouble(Store.str(o, "orderTotalMoney")), 0.001);
        // the 2 crates lent on a line: the customer holds them, with a flow row (type 1, lent)
        List<JsonObject> flows = Host.server().store().find("customerCollateralFlows", r -> Store.str(r, "remark").equals(Store.str(o, "orderNumber")));
        assertEquals("1 2.00", Store.str(flows.get(0), "type") + " " + Store.str(flows.get(0), "num"));
    }

    /** 快捷接单: prices and 打印小票 ticked, then prices taken off again: the order goes in without prices. */
    @Test
    public void quickOrderWithPricesTakenOffGoesIn() {
        BDQPOrderAddActivity add = quickOrder();
        // Price is ticked on, then 打印小票 is ticked, then price is ticked off again, before any
        // goods are entered.
        Host.tap(add.findViewById(R.id.chb_bdddqpadd_price));
        Host.tap(add.findViewById(R.id.chb_bdddqpadd_isxp));
        Host.tap(add.findViewById(R.id.chb_bdddqpadd_price));
        batch(add, R.id.ll_bdddqpadd_piliang, "白菜3斤，土豆2斤");
        Host.tap(add.findViewById(R.id.tv_bdddqpadd_tijiao));

        // The order is still stored, with both typed lines.
        assertEquals(2, lines("5").size());
    }

    /** 快捷接单 with prices: a line renamed to goods of the catalogue is sent as those goods. */
    @Test
    public void quickOrderLineRenamedToCatalogueGoodsIsSentAsThem() {
        BDQPOrderAddActivity add = quickOrder();
        // Prices are ticked first, so the lines take a price and the order is sent to the priced
        // request.
        Host.tap(add.findViewById(R.id.chb_bdddqpadd_price));
        batch(add, R.id.ll_bdddqpadd_piliang, "香菜1.5斤6元"); // temporary goods
        Host.tap(((RecyclerView) add.findViewById(R.id.rv_bdddqpadd_goods)).findViewHolderForAdapterPosition(0).itemView);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_dialog_djbd_qp_name)).setText("猪肉");
        Host.tap(edit.findViewById(R.id.tv_dialog_djbd_qp_save));
        Host.tap(add.findViewById(R.id.tv_bdddqpadd_tijiao));

        // Same check as the 带价报单 rename test, on the quick screen.
        assertEquals("猪肉 4 1", pricedLineSent());
    }

    /** 快捷接单: a line saved with a tare of only "." opens again, the tare counted as 0. */
    @Test
    public void quickOrderLineWithTareOfOnlyPointOpensAgain() {
        BDQPOrderAddActivity add = quickOrder();
        batch(add, R.id.ll_bdddqpadd_piliang, "白菜3斤");
        RecyclerView goods = add.findViewById(R.id.rv_bdddqpadd_goods);
        Host.tap(goods.findViewHolderForAdapterPosition(0).itemView);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_dialog_djbd_qp_pweight)).setText(".");
        Host.tap(edit.findViewById(R.id.tv_dialog_djbd_qp_save));
        Host.tap(goods.findViewHolderForAdapterPosition(0).itemView);

        // Reopening works, and the net weight shows 3, the gross of 3 less a tare counted as 0.
        assertEquals("3", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_djbd_qp_jweight)).getText().toString());
    }

    /** 快捷接单: a gross weight left as only "." on the number pad counts as 0, so the net weight shows 0. */
    @Test
    public void quickOrderGrossOfOnlyPointOnPadShowsNetWeightZero() {
        BDQPOrderAddActivity add = quickOrder();
        batch(add, R.id.ll_bdddqpadd_piliang, "白菜3斤");
        Host.tap(((RecyclerView) add.findViewById(R.id.rv_bdddqpadd_goods)).findViewHolderForAdapterPosition(0).itemView);
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText gross = edit.findViewById(R.id.et_dialog_djbd_qp_num);
        View pad = edit.findViewById(R.id.ll_dialog_djbd_qp_keybord);
        // The pad types into whichever field has focus, so gross must be focused before the pad is
        // used.
        gross.requestFocus(); // the pad now types into the gross field
        Host.tap(pad.findViewById(R.id.btn_keybord_clear));
        Host.padLeavesOnlyPoint(pad, gross);

        // With the gross counted as 0, the net weight shows 0.
        assertEquals("0", ((EditText) edit.findViewById(R.id.et_dialog_djbd_qp_jweight)).getText().toString());
    }

    /** 收银: an order taken at the counter, priced from the catalogue. */
    @Test
    public void counterOrderAndItsTotal() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(main.findViewById(R.id.tv_bddd_addsy));
        BDCashOrderAddActivity add = Host.follow(main, BDCashOrderAddActivity.class);
        pickCustomer(add, R.id.tv_bdddsyadd_addcustomer, 1);
        batch(add, R.id.ll_bdddsyadd_piliang, "白菜2斤，土豆5斤");
        Host.tap(add.findViewById(R.id.tv_bdddsyadd_tijiao));

        JsonObject o = Host.server().store().get("reportOrders", "5");
        assertEquals(2, lines("5").size());
        // 2 × 2.5 + 5 × 1.8 = 5 + 9 = 14, the total priced from the catalogue.
        assertEquals(2 * 2.5 + 5 * 1.8, Double.parseDouble(Store.str(o, "orderTotalMoney")), 0.001);
    }

    /** 收银 with prices (带价报单): a line renamed to goods of the catalogue is sent as those goods. */
    @Test
    public void counterPricedLineRenamedToCatalogueGoodsIsSentAsThem() {
        BDCashOrderAddActivity add = pricedCounterOrder();
        batch(add, R.id.ll_bdddsyadd_piliang, "香菜1.5斤6元"); // temporary goods
        Host.tap(((RecyclerView) add.findViewById(R.id.rv_djbdsyadd_goods)).findViewHolderForAdapterPosition(0).itemView);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_dialog_djbd_name)).setText("猪肉");
        Host.tap(edit.findViewById(R.id.tv_dialog_djbd_save));
        Host.tap(add.findViewById(R.id.tv_bdddsyadd_tijiao));

        assertEquals("猪肉 4 1", pricedLineSent());
    }

    /** 收银 with prices: goods said with a price in 块 (白菜三块) become a line at that price. */
    @Test
    public void counterPricedGoodsSaidInKuaiTakeThatPrice() {
        BDCashOrderAddActivity add = pricedCounterOrder();
        // Host.say feeds the spoken text to the voice button for goods.
        Host.say(add.findViewById(R.id.ll_bdddsyadd_voice_goods), "白菜三块");

        RecyclerView goods = add.findViewById(R.id.rv_djbdsyadd_goods);
        assertEquals(1, goods.getAdapter().getItemCount());
        View line = goods.findViewHolderForAdapterPosition(0).itemView;
        // The spoken 三块 becomes a price of 3 on the one line.
        assertEquals("白菜 3", Host.text(line, R.id.tv_name_item_goods_bd_add_dj) + " " + Host.text(line, R.id.tv_price_item_goods_bd_add_dj));
    }

    /**
     * Details › 补单 › 批量补单 of goods the order partly holds: 累加 adds to its 苹果 line, 猪肉 is
     * appended; then that 16.00 line's 分拣, 3 pieces / 2斤 weighed from its batch, is 32.00 more on the order.
     */
    @Test
    public void addGoodsToAnOpenOrder() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        RecyclerView rv = main.findViewById(R.id.rv_bddd);
        // Row 0 of the 报单 list is the order stored as id 4.
        Host.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_llayout_ddxx)); // BD004
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);
        int before = lines("4").size();
        Host.tap(details.findViewById(R.id.tv_bdddxq_xinzeng));
        Host.tap(row(popup().findViewById(R.id.rv_dialogListBottom), "批量补单"));
        // The 批量补单 box is a Dialog, so it is read with ShadowDialog.getLatestDialog.
        Dialog typed = ShadowDialog.getLatestDialog(); // a dialog, not a popup window
        ((EditText) typed.findViewById(R.id.et_dialog_msg)).setText("猪肉2斤，苹果1箱");
        Host.tap(typed.findViewById(R.id.tv_dialog_confirm));
        // Confirming the parsed goods raises a second dialog, because 苹果 is already on the order.
        Host.tap(popup().findViewById(R.id.tv_bd_confirm));
        Dialog repeat = ShadowDialog.getLatestDialog();
        assertEquals("苹果商品已存在", ((TextView) repeat.findViewById(R.id.tv_dialog_msg)).getText().toString());
        // The cancel button of this dialog is the one that adds to the existing line.
        Host.tap(repeat.findViewById(R.id.tv_dialog_cancel)); // 累加

        List<JsonObject> l = lines("4");
        assertEquals(before + 1, l.size());
        assertEquals("苹果 9 4", added(Host.server().store().get("reportLines", "10"))); // 8 + 1
        assertEquals("猪肉 2 4", added(l.get(before)));
        assertEquals(null, Host.server().store().get("reportOrders", "5"));

        // The order had been 已称完, and the new unweighed line takes it back to status "1".
        assertEquals("1", Store.str(order("4"), "reportOrderStatus")); // 已称完 taken back to 正在分拣 by the new line
        double total = Double.parseDouble(Store.str(Host.server().store().get("reportOrders", "4"), "orderTotalMoney"));
        Host.tap(row(details.findViewById(R.id.rv_bdddxq), "猪肉").findViewById(R.id.item_tv_bdddxq_fenjian_status));
        View weigh = popup();
        // The weighing box opens with the batch already filled in for 猪肉.
        assertEquals("城南批发PC001", ((TextView) weigh.findViewById(R.id.tv_dialog_goodsspec_batch)).getText().toString());
        ((EditText) weigh.findViewById(R.id.et_dialog_goodsspec_count)).setText("3");
        ((EditText) weigh.findViewById(R.id.et_dialog_goodsspec_weight)).setText("2");
        Host.tap(weigh.findViewById(R.id.tv_dialog_goodsspec_confirm));
        // 3 pieces weighing 2斤 at 16.00 per 斤 give 32.00. The box reopened later shows that 16.00,
        // and the order total rises by the same 32.
        assertEquals("32.00", Store.str(Host.server().store().get("reportLines", Store.str(l.get(before), "id")), "subtotal"));
        String now = Store.str(Host.server().store().get("reportOrders", "4"), "orderTotalMoney");
        assertEquals(total + 32, Double.parseDouble(now), 0.001);
        // The details header shows the stored total with a ¥ prefix.
        assertEquals("¥" + now, ((TextView) details.findViewById(R.id.tv_bdddxq_dingdanPrice)).getText().toString());

        // every line weighed: 已称完, not locked; the 已分拣 row's 分拣 opens its saved record, and a weight of 3斤 (非定装, priced by weight) corrects the line
        View pork = row(details.findViewById(R.id.rv_bdddxq), "猪肉");
        assertEquals("已分拣 元/斤", Host.text(pork, R.id.item_tv_bdddxq_fenjian_status) + " " + Host.text(pork, R.id.item_tv_bdddxq_danjia));
        // Every line is now weighed, so the status is "3" and the complete button is shown.
        assertEquals("3", Store.str(order("4"), "reportOrderStatus"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_bdddxq_fenjianwancheng).getVisibility());
        Host.tap(pork.findViewById(R.id.item_tv_bdddxq_fenjian_status));
        weigh = popup();
        assertEquals("城南批发PC001 3 2 16.00", Host.text(weigh, R.id.tv_dialog_goodsspec_batch) + " " + Host.text(weigh, R.id.et_dialog_goodsspec_count)
                + " " + Host.text(weigh, R.id.et_dialog_goodsspec_weight) + " " + Host.text(weigh, R.id.et_dialog_goodsspec_unitprice));
        ((EditText) weigh.findViewById(R.id.et_dialog_goodsspec_weight)).setText("3");
        Host.tap(weigh.findViewById(R.id.tv_dialog_goodsspec_confirm));
        // 3斤 × 16.00 gives 48.00, so the record is corrected in place and no line is added.
        assertEquals("48.00 " + (before + 1), Store.str(Host.server().store().get("reportLines", Store.str(l.get(before), "id")), "subtotal") + " " + lines("4").size());
    }

    /** 分拣 › 选择商品: a name typed and sent with the keyboard's search key lists only the batches' goods of that name. */
    @Test
    public void weighingFindsBatchGoodsByTheSearchKey() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        RecyclerView rv = main.findViewById(R.id.rv_bddd);
        Host.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_llayout_ddxx)); // BD004
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);
        Host.tap(row(details.findViewById(R.id.rv_bdddxq), "苹果").findViewById(R.id.item_tv_bdddxq_fenjian_status));
        View weigh = popup();
        Host.tap(weigh.findViewById(R.id.tv_select_goods));
        // Host.search types the name into the search field and sends it with the keyboard's search
        // key.
        Host.search(weigh.findViewById(R.id.et_search_goods_spec), "土豆");
        View batch = row(weigh.findViewById(R.id.rv_newsy_batchlist), "城南批发PC001");
        // The batch's goods list now holds only 土豆.
        assertEquals(List.of("土豆"), Host.column(batch.findViewById(R.id.rv_newsy_gslist), R.id.item_newsy_goods_name));
    }

    /** 语音补单 with a piece left unfinished: closing its correction box still offers the finished goods. */
    @Test
    public void spokenGoodsStayWhenTheCorrectionBoxIsClosed() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        RecyclerView rv = main.findViewById(R.id.rv_bddd);
        Host.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_llayout_ddxx)); // BD004
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);
        int before = lines("4").size();
        Host.tap(details.findViewById(R.id.tv_bdddxq_xinzeng));
        // Host.say speaks the text on the 语音补单 row of the popup. The 苹果 piece has no amount.
        Host.say(row(popup().findViewById(R.id.rv_dialogListBottom), "语音补单"), "猪肉2斤，苹果"); // 苹果 has no amount
        Dialog correction = ShadowDialog.getLatestDialog();
        // Confirming while 苹果 is still incomplete leaves the correction box open.
        Host.tap(correction.findViewById(R.id.tv_dialog_confirm)); // still unfinished: the box stays
        Host.tap(correction.findViewById(R.id.tv_dialog_cancel));
        // After the box is closed with cancel, the goods popup still offers 猪肉, and confirming it
        // adds that line.
        Host.tap(popup().findViewById(R.id.tv_bd_confirm));

        assertEquals(before + 1, lines("4").size());
        assertEquals("猪肉 2 4", added(lines("4").get(before)));
    }

    /** 批量完成: the two ticked orders are completed and locked, the others stay as they were. */
    @Test
    public void batchCompleteLocksTheTickedOrders() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        List<String> before = new ArrayList<>();
        // Each order's state is recorded as isLock followed by reportOrderStatus, in the store's
        // order.
        Host.server().store().find("reportOrders", r -> true).forEach(o -> before.add(Store.str(o, "isLock") + Store.str(o, "reportOrderStatus")));
        Host.tap(main.findViewById(R.id.tv_bddd_plwc));
        PLFinishActivity finish = Host.follow(main, PLFinishActivity.class);
        RecyclerView rv = finish.findViewById(R.id.rv_plprint);
        Host.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        Host.tap(rv.findViewHolderForAdapterPosition(1).itemView);
        // The first two rows are ticked, then complete is tapped and its confirmation accepted.
        Host.tap(finish.findViewById(R.id.btn_plfinish));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));

        // The ticked ids are sent as one comma-separated param.
        List<String> ids = List.of(Host.server().log("/api/finReportOrder/batchCompleteSortAll").get(0).param("ids").split(","));
        assertEquals(2, ids.size());
        List<JsonObject> after = Host.server().store().find("reportOrders", r -> true);
        for (int i = 0; i < after.size(); i++) {
            boolean ticked = ids.contains(Store.str(after.get(i), "id"));
            // This compares by index, so the store must list orders in the same order both times.
            // A ticked order must read "12", meaning isLock 1 and status 2; the others must be
            // unchanged.
            assertEquals(ticked ? "12" : before.get(i), Store.str(after.get(i), "isLock") + Store.str(after.get(i), "reportOrderStatus"));
        }
        // before.get(id − 1) assumes the ids run from 1 in store order. At least one ticked order
        // had isLock "0" before, so the lock really changed something.
        assertTrue(ids.stream().anyMatch(id -> before.get(Integer.parseInt(id) - 1).startsWith("0"))); // one was open
    }

    /** An order deleted on the 报单 tab shows in 已删除的订单 with the time it was deleted. */
    @Test
    public void deletedOrderShowsWhenItWasDeleted() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        // The row is found by customer name in the name column, and its delete button is tapped
        // and confirmed.
        Host.tap(row(main.findViewById(R.id.rv_bddd), R.id.item_tv_bddd_name, "李四食堂").findViewById(R.id.item_tv_bddd_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.tap(main.findViewById(R.id.ll_main_mine));
        RemovedOrderActivity removed = Host.open(main, "订单", "已删除的订单", RemovedOrderActivity.class);
        View deleted = row(removed.findViewById(R.id.rv_yscdd), R.id.item_tv_bddd_name, "李四食堂");
        String time = Host.text(deleted, R.id.item_tv_bddd_deletetime);
        // The time shown must be today's date followed by a time in HH:mm:ss.
        assertTrue(time, time.matches(UtilBox.getToday() + " \\d\\d:\\d\\d:\\d\\d"));
    }

    /**
     * Name, ordered amount and owning order id, joined with spaces, as in "猪肉 2 4".
     */
    private static String added(JsonObject line) {
        return Store.str(line, "productName") + " " + Store.str(line, "placeAmount") + " " + Store.str(line, "finReportOrderId");
    }

    /** Opens 批量打印, ticks the first two orders, asks for 三联 with no pause between prints. */
    private void tickTwo() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(main.findViewById(R.id.tv_bddd_pldy));
        PlPrintActivity batch = Host.follow(main, PlPrintActivity.class);
        RecyclerView rv = batch.findViewById(R.id.rv_plprint);
        Host.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_llayout_ddxx));
        Host.tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_llayout_ddxx));
        Host.tap(batch.findViewById(R.id.btn_plprint));
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.et_plprint_num)).setText("0");
        Host.tap(count.findViewById(R.id.tv_plprint_sanlian));
    }

    private static List<JsonObject> printed() {
        // Orders whose isPrint is "1".
        return Host.server().store().find("reportOrders", r -> "1".equals(Store.str(r, "isPrint")));
    }

    /** The print pictures the app downloaded, one per order. */
    private static List<byte[]> pictures() {
        List<byte[]> out = new ArrayList<>();
        // Scans the whole request log for /files/ downloads ending in daYinYuLanAppNew.png. The
        // bytes are fetched from the stub server by the path after /files/.
        for (StubServer.Req req : Host.server().log()) {
            if (req.path.startsWith("/files/") && req.path.endsWith("daYinYuLanAppNew.png")) {
                out.add(Host.server().file(req.path.substring("/files/".length())));
            }
        }
        // Exactly two downloads, one per ticked order. A third download would fail this check just
        // as a missing one would.
        assertEquals(2, out.size());
        return out;
    }
}
