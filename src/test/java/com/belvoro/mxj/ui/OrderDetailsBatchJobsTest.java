/*
 * Robolectric tests that drive the report-order list and its details, payment and refund screens
 * against a stub server, then check both the views and the records the server stores. Before each
 * test, setUp starts the server, logs in and opens the home screen, and the rule wraps each test
 * around BondedDevice, which the Bluetooth tests also use to pair a printer. The helpers find a
 * tappable view by its text, join record fields into one string so a whole record is checked in
 * one assertion, and fetch orders and collateral records from the store. bluetoothBatch holds the
 * tick, pick-device and confirm steps shared by both Bluetooth print tests.
 */
package com.belvoro.mxj.ui;

import static com.belvoro.mxj.Host.popup;
import static com.belvoro.mxj.Host.row;
import static com.belvoro.mxj.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.BondedDevice;
import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.belvoro.mxj.ui.chd.RemovedOrderActivity;
import com.belvoro.mxj.ui.sy.PaymentActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import stubs.server.Store;
import stubs.server.StubServer;

/** Report-order details (lines, customer, dates, money, deposit items, Excel) and the batch prints. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsBatchJobsTest {
    /**
     * Applied around every test; the Bluetooth tests pair their printer through the same
     * BondedDevice class.
     */
    @Rule
    public final TestRule fresh = BondedDevice.forgetting();

    /**
     * Home activity of the current test, set again in setUp; every test starts its taps from it,
     * and tick reads the order list through it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server is started before the login and the home screen are set up, so each test
        // begins on a new server.
        Host.startServer();
        Host.loggedIn();
        main = Host.home();
    }

    /** The innermost view under root that shows the text, or its first clickable ancestor. */
    private static View find(View root, String text) {
        // Depth-first with children in order, so the first matching TextView in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    // A match below is kept unless it is not clickable and this root is; repeated
                    // at each level on the way up, this yields the nearest clickable ancestor, or
                    // the label itself when it is clickable or nothing above it is.
                    return v.isClickable() || !root.isClickable() ? v : root;
                }
            }
        }
        // contentEquals compares the shown CharSequence as plain text, so styled text still
        // matches; a ViewGroup with no matching child falls through to null here.
        return root instanceof TextView && text.contentEquals(((TextView) root).getText()) ? root : null;
    }

    /** The record's fields, joined by spaces. */
    private static String fields(JsonObject r, String... keys) {
        // Values are separated by single spaces with none at the ends, e.g. keys type and num give
        // "1 3.00"; no keys give "".
        StringBuilder b = new StringBuilder();
        for (String k : keys) {
            b.append(b.length() > 0 ? " " : "").append(Store.str(r, k));
        }
        return b.toString();
    }

    /** 王五超市's last record of the collection. */
    private static JsonObject held(String coll) {
        // Records of customer id 3, the last in the store's order read as the newest; with none,
        // get(-1) throws IndexOutOfBoundsException.
        List<JsonObject> mine = Host.server().store().find(coll, r -> Store.str(r, "customerId").equals("3"));
        return mine.get(mine.size() - 1);
    }

    private static JsonObject order(String id) {
        // Id "2" is the order the tests open as BD002, and id "3" the other ticked order.
        return Host.server().store().get("reportOrders", id);
    }

    /** Details of BD002: edit a line, customer, delivery date, remark, 押物, 还筐, then locked: 结账, 退款, 导出Excel. */
    @Test
    public void detailsEditMoneyDepositAndExcel() throws Exception {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(row(main.findViewById(R.id.rv_bddd), "李四食堂").findViewById(R.id.item_llayout_ddxx)); // BD002
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);
        RecyclerView rv = details.findViewById(R.id.rv_bdddxq);
        Host.tap(find(rv.findViewHolderForAdapterPosition(1).itemView, "编辑")); // 土豆 6 → 9
        ((EditText) popup().findViewById(R.id.et_dialog_bdddadd_count)).setText("9");
        Host.tap(popup().findViewById(R.id.tv_dialog_bdddadd_save));
        // Line record 4 is the 土豆 line edited above; the new count reaches the server on 保存.
        assertEquals("9", Store.str(Host.server().store().get("reportLines", "4"), "placeAmount"));

        // Read before the edits so the later assertion proves the customer, date and remark
        // changes leave the place time alone.
        String placed = Store.str(order("2"), "placeOrderTime");
        Host.tap(details.findViewById(R.id.tv_kehu_name_bdbdddxq));
        // Picking a customer from the popup list replaces the order's customer id, name and phone
        // together, as the joined assertion checks.
        Host.tap(row(popup().findViewById(R.id.rv_printer), "王五超市"));
        // After this tap the assertion expects tomorrow's date as the delivery time.
        Host.tap(details.findViewById(R.id.tv_bdddxq_mr));
        Host.tap(details.findViewById(R.id.tv_bdddxq_xgbz));
        // The remark box is taken from ShadowDialog's latest dialog, not from popup().
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.et_dialog_msg)).setText("放门口");
        Host.tap(remark.findViewById(R.id.tv_dialog_confirm));
        // Formatted with the app's own UtilBox.dateformat1; 86400000 ms is one day.
        String tomorrow = UtilBox.dateformat1.format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals("3 王五超市 13900000003 放门口 " + tomorrow + " " + placed,
                fields(order("2"), "customerId", "customerName", "customerPhone", "remarks", "deliveryTime", "placeOrderTime"));
        assertEquals("王五超市", text(details.getWindow().getDecorView(), R.id.tv_kehu_name_bdbdddxq));

        Host.tap(find(rv.findViewHolderForAdapterPosition(0).itemView, "押物")); // 白菜: 3 × 周转筐
        Host.tap(popup().findViewById(R.id.tv_dialog_addovernew_name));
        Host.pick(0); // the first row
        ((EditText) popup().findViewById(R.id.et_dialog_addovernew_num)).setText("3");
        Host.tap(popup().findViewById(R.id.tv_dialog_addovernew_save));
        assertEquals("1 周转筐 10.00 3", fields(Host.server().store().get("reportLines", "3"), "char1", "char2", "money1", "status1"));
        // 押物金额 3 × 10.00 is owed too, and 王五超市 holds the 3 crates (flow 报单锁定, type 1).
        View screen = details.getWindow().getDecorView();
        // ¥30.00 is 3 × 10.00 for the crates put on the 白菜 line.
        assertEquals("¥30.00 ¥45.00", text(screen, R.id.tv_bdddxq_ywPrice) + " " + text(screen, R.id.tv_bdddxq_qiankuanPrice));
        // held reads customer 3's newest record, since the order now belongs to customer 3.
        assertEquals("3.00", fields(held("customerCollaterals"), "num"));
        assertEquals("1 3.00", fields(held("customerCollateralFlows"), "type", "num"));
        // 还筐: 1 crate back gives 还筐金额 10.00 off what is owed; it holds 2 (flow 报单锁定还筐, type 6).
        giveBack(details, "1");
        // Giving 1 crate back at 10.00 takes 10.00 off what is owed: 45.00 − 10.00 = 35.00.
        assertEquals("¥10.00 ¥35.00", text(screen, R.id.tv_bdddxq_hkprice) + " " + text(screen, R.id.tv_bdddxq_qiankuanPrice));
        // The same 35.00 is on the server's order record, not only on screen.
        assertEquals("35.00", Store.str(order("2"), "balance"));
        assertEquals("2.00", fields(held("customerCollaterals"), "num"));
        assertEquals("6 1.00", fields(held("customerCollateralFlows"), "type", "num"));

        // 结账 and 退款 are offered once the order is locked (分拣完成)
        Host.tap(details.findViewById(R.id.tv_bdddxq_fenjianwancheng));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.tap(details.findViewById(R.id.tv_bdddxq_jiezhang)); // balance 35.00
        PaymentActivity pay = Host.follow(details, PaymentActivity.class);
        ((EditText) pay.findViewById(R.id.et_pay_noewpaymoney)).setText("40");
        Host.tap(pay.findViewById(R.id.tv_pay_pay));
        // 40 exceeds the 35.00 owed, so it is refused; the next assertion shows only the 10 was
        // counted: 35.00 − 10 = 25.00.
        assertEquals("本次付款金额不可大于应付金额", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.et_pay_noewpaymoney)).setText("10");
        Host.tap(pay.findViewById(R.id.tv_pay_pay));
        assertEquals("25.00", Store.str(order("2"), "balance"));
        // Closing the payment screen brings the details screen back for 退款.
        pay.finish();

        Host.tap(details.findViewById(R.id.tv_bdddxq_tuikuan));
        // The refund dialog starts from the balance the payment left.
        assertEquals("25.00", text(popup(), R.id.tv_dialog_tk_qkmoney));
        ((EditText) popup().findViewById(R.id.et_dialog_tk_tkmoney)).setText("2");
        Host.tap(popup().findViewById(R.id.tv_dialog_tk_sure));
        // 25.00 − 2 = 23.00 on the server, and the details screen shows it without being reopened.
        assertEquals("23.00", Store.str(order("2"), "balance"));
        assertEquals("¥23.00", text(screen, R.id.tv_bdddxq_qiankuanPrice));

        // Granted before the export tap; the expected file is in the app's Download folder, named
        // by tomorrow's delivery date and the new customer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File xls = new File(UtilBox.getAbsolutePath(details), "Download/销售单" + tomorrow + "-王五超市.xls");
        Host.tap(details.findViewById(R.id.tv_bdddxq_excle));
        // The export finishes after the tap returns, so the test waits until the file has content
        // before reading it.
        Host.await("the Excel file", () -> xls.length() > 0);
        String body = new String(Files.readAllBytes(xls.toPath()), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("BD002") && body.contains("王五超市  " + placed + "  " + tomorrow)
                && body.contains("白菜  6斤 x 2.50 = 15.00"));
    }

    /** Details of BD002 › 编辑 土豆: a count left as only "." (its digit deleted on the pad) is counted as 0, and the line keeps 6. */
    @Test
    public void lineCountOfOnlyPointIsCountedAsZero() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(row(main.findViewById(R.id.rv_bddd), "李四食堂").findViewById(R.id.item_llayout_ddxx)); // BD002
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);
        RecyclerView rv = details.findViewById(R.id.rv_bdddxq);
        Host.tap(find(rv.findViewHolderForAdapterPosition(1).itemView, "编辑"));
        View pad = popup();
        // The pad's clear key empties the field before the helper leaves only "." in it.
        Host.tap(pad.findViewById(R.id.btn_keybord_clear));
        Host.padLeavesOnlyPoint(pad, pad.findViewById(R.id.et_dialog_bdddadd_count));
        Host.tap(pad.findViewById(R.id.tv_dialog_bdddadd_save));

        assertEquals("数量不可为0", ShadowToast.getTextOfLatestToast());
        assertEquals("6", Store.str(Host.server().store().get("reportLines", "4"), "placeAmount"));
    }

    /** 退款 of a lone "." on a locked order asks for an amount and refunds nothing. */
    @Test
    public void refundOfALonePointAsksForAnAmount() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(row(main.findViewById(R.id.rv_bddd), "李四食堂").findViewById(R.id.item_llayout_ddxx)); // BD002
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);
        // Locked first, since 退款 is offered only on a locked order.
        Host.tap(details.findViewById(R.id.tv_bdddxq_fenjianwancheng));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        // Balance before the attempt, compared afterwards to show nothing was refunded.
        String owed = Store.str(order("2"), "balance");
        Host.tap(details.findViewById(R.id.tv_bdddxq_tuikuan));
        ((EditText) popup().findViewById(R.id.et_dialog_tk_tkmoney)).setText(".");
        Host.tap(popup().findViewById(R.id.tv_dialog_tk_sure));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertEquals(owed, Store.str(order("2"), "balance"));
    }

    /** 还筐 on the details screen: that many 周转筐 given back. */
    private static void giveBack(BDOrderDetailsActivity details, String num) {
        // Opens the 还筐 popup of the shown order; the caller must be on that order's details
        // screen.
        Host.tap(details.findViewById(R.id.tv_bdddxq_huankuang));
        View back = popup();
        Host.tap(back.findViewById(R.id.tv_dialog_huankuang_name));
        Host.pick(0); // 周转筐
        ((EditText) back.findViewById(R.id.et_dialog_huankuang_num)).setText(num);
        // Saving records the give-back for the order's customer, seen in the tests as a collateral
        // flow of type 6.
        Host.tap(back.findViewById(R.id.tv_dialog_huankuang_save));
    }

    /** 押物 on both lines of BD002 (2 and 1 周转筐) and 还筐 of 1: deleting a line, then the order, undoes each; 恢复 does the order's again. */
    @Test
    public void deletedLineAndOrderReleaseTheirCrates() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        RecyclerView orders = main.findViewById(R.id.rv_bddd);
        Host.tap(row(orders, "李四食堂").findViewById(R.id.item_llayout_ddxx)); // BD002
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);
        RecyclerView rv = details.findViewById(R.id.rv_bdddxq);
        for (int i = 0; i < 2; i++) {
            Host.tap(find(rv.findViewHolderForAdapterPosition(i).itemView, "押物"));
            Host.tap(popup().findViewById(R.id.tv_dialog_addovernew_name));
            Host.pick(0); // 周转筐
            ((EditText) popup().findViewById(R.id.et_dialog_addovernew_num)).setText(String.valueOf(2 - i));
            Host.tap(popup().findViewById(R.id.tv_dialog_addovernew_save));
        }
        giveBack(details, "1");
        Host.tap(find(rv.findViewHolderForAdapterPosition(1).itemView, "删除"));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals("¥20.00", text(details.getWindow().getDecorView(), R.id.tv_bdddxq_ywPrice));
        // Closing the details returns to the list whose RecyclerView was fetched earlier, so its
        // rows can be tapped again.
        details.finish();
        Host.tap(row(orders, "李四食堂").findViewById(R.id.item_tv_bddd_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        // 李四食堂 holds none again: each release is a flow row (type 2, 报单取消锁定), the 还筐 undone too (type 7)
        List<JsonObject> flows = Host.server().store().find("customerCollateralFlows", r -> Store.str(r, "customerId").equals("2"));
        // Flows in store order: lends of 2 and 1 (type 1), the give-back of 1 (type 6), the line
        // delete releasing 1 and the order delete releasing 2 (type 2), and the give-back undone
        // (type 7): 3 − 1 − 1 − 2 + 1 = 0 held.
        assertEquals(List.of("1 2.00", "1 1.00", "6 1.00", "2 1.00", "2 2.00", "7 1.00"), flows.stream().map(f -> fields(f, "type", "num")).collect(Collectors.toList()));
        assertEquals("0.00", fields(Host.server().store().find("customerCollaterals", r -> Store.str(r, "customerId").equals("2")).get(0), "num"));
        // 恢复 from 已删除的订单: the line lends its 2 again (type 1) and the 还筐 takes 1 back (type 6), so 1 is held
        Host.tap(main.findViewById(R.id.ll_main_mine));
        RemovedOrderActivity removed = Host.open(main, "订单", "已删除的订单", RemovedOrderActivity.class);
        // In the deleted-orders list the restore action is item_tv_bddd_print_agine.
        Host.tap(row(removed.findViewById(R.id.rv_yscdd), "李四食堂").findViewById(R.id.item_tv_bddd_print_agine));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        flows = Host.server().store().find("customerCollateralFlows", r -> Store.str(r, "customerId").equals("2"));
        // subList(6, 8) are the two flows written after the six above: only the remaining line's 2
        // are lent again and the give-back redone, so 2 − 1 = 1 is held.
        assertEquals(List.of("1 2.00", "6 1.00"), flows.subList(6, 8).stream().map(f -> fields(f, "type", "num")).collect(Collectors.toList()));
        assertEquals("1.00", fields(Host.server().store().find("customerCollaterals", r -> Store.str(r, "customerId").equals("2")).get(0), "num"));
    }

    /** 飞鹅批量打印: the cloud printer is chosen first, then the ticked orders go to it in one request. */
    @Test
    public void cloudBatchPrintSendsTheTickedOrders() {
        MyApplication.printerId = ""; // no cloud printer chosen yet in this run
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        // With no printer chosen this tap opens the printer list; the same button prints at its
        // second tap.
        Host.tap(main.findViewById(R.id.tv_bddd_fexppldy));
        Host.tap(row(popup().findViewById(R.id.rv_printer), "前台打印机").findViewById(R.id.item_llayout_printer));
        assertEquals("连接打印机成功", ShadowToast.getTextOfLatestToast());
        tick("王五超市", "李四食堂");
        Host.tap(main.findViewById(R.id.tv_bddd_fexppldy));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));

        // The first request logged for the print path; one request carries every ticked order.
        StubServer.Req print = Host.server().log("/api/finReportOrder/orderPrint").get(0);
        // Ids are compared as a set, since the order they are joined in is not checked.
        assertEquals(Set.of("2", "3"), Set.of(print.param("ids").split(",")));
        assertEquals("FE0001", print.param("sn"));
        assertEquals("打印成功 2 条，失败 0 条", ShadowToast.getTextOfLatestToast());
        // Each ticked order's printTimes is now 1, while order 1, not ticked, still has isPrint 0.
        assertEquals("1 1 0", fields(order("2"), "printTimes") + " " + fields(order("3"), "printTimes") + " " + fields(order("1"), "isPrint"));
    }

    /** 蓝牙批量打印 (销售单): each ticked order's slip with its total reaches the bonded printer, counted once printed. */
    @Test
    public void bluetoothBatchPrintsASlipPerTickedOrder() throws Exception {
        // Saved before the print so the slips include the 应收金额 lines asserted below.
        SharedPreferenceUtil.SaveData("isShowLyxpMoney", true); // 蓝牙小票显示金额: 是
        String slips = bluetoothBatch(R.id.tv_bddd_lyxppldy);
        for (String id : new String[]{"2", "3"}) {
            assertTrue(slips, slips.contains("单号：" + fields(order(id), "orderNumber")));
            assertTrue(slips, slips.contains("应收金额：" + fields(order(id), "orderTotalMoney")));
        }
        Host.settle(); // the counts sent
        Host.tap(main.findViewById(R.id.ll_all_order_bd)); // the list again from the server
        for (String c : new String[]{"王五超市", "李四食堂"}) {
            // Both rows, reloaded from the server, show one print each.
            assertEquals("已打印(1次)", text(row(main.findViewById(R.id.rv_bddd), c), R.id.item_tv_bddd_isPrint));
        }
    }

    /** 批量打印出货单: each ticked order's delivery slip with its count of goods. */
    @Test
    public void bluetoothBatchPrintsADeliverySlipPerTickedOrder() throws Exception {
        String slips = bluetoothBatch(R.id.tv_bddd_lyxppldy_chd);
        for (String id : new String[]{"2", "3"}) {
            // The expected goods count is the number of line records of that order in the store.
            int goods = Host.server().store().find("reportLines", l -> id.equals(Store.str(l, "finReportOrderId"))).size();
            assertTrue(slips, slips.contains("单号：" + fields(order(id), "orderNumber")));
            assertTrue(slips, slips.contains("共" + goods + "种商品"));
        }
    }

    /** Ticks BD003 and BD002, prints them with the button on the bonded printer; the printed text once both slips are in. */
    private String bluetoothBatch(int button) throws Exception {
        // A bonded printer with this address and name; its text() is read below as what the app
        // sent to it.
        BondedDevice printer = BondedDevice.pair("00:11:22:33:44:55", "Printer_80");
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        tick("王五超市", "李四食堂");
        Host.tap(main.findViewById(button));
        RecyclerView devices = popup().findViewById(R.id.rv_devices);
        // Taps the first listed device, expected to be the printer paired above.
        Host.tap(devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llayout_bluetooth));
        // Waited for, since it shows up only after the device is picked.
        Host.await("the confirmation", () -> find(popup(), "确定要打印选中数据吗?") != null);
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        // split with limit -1 keeps trailing empty strings, so two 打印时间 lines, each slip's last,
        // give exactly 3 parts even when the text ends with the second one.
        Host.await("two slips", () -> printer.text().split("打印时间", -1).length == 3); // the slip's last line
        String slips = printer.text();
        // BD001 and BD004 were not ticked, so neither may print.
        assertTrue(slips, !slips.contains("BD001") && !slips.contains("BD004"));
        return slips;
    }

    /**
     * Taps each named row's check icon in turn, finding the rows in the home screen's order list.
     */
    private void tick(String... customers) {
        for (String c : customers) {
            Host.tap(row(main.findViewById(R.id.rv_bddd), c).findViewById(R.id.iv_item_bddd_ischeckd));
        }
    }
}
