/*
 * Pairs a Bluetooth receipt printer and prints a report order's sales slip (销售单) or delivery slip
 * (出货单), from the report-order list or from the details screen, then reads the printer's bytes as
 * GBK text. Slip rows are matched by a regex of cells split by runs of spaces and ending at the
 * line's end, so both the values and which cells are present get checked. One test changes the
 * amount settings through the 打印机设置 screens and prints both slips after each change.
 * ReopeningSocket is installed as the Bluetooth socket shadow so one paired device can take
 * several slips in a row.
 */
package com.belvoro.mxj.printxp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.BondedDevice;
import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.ui.MainActivity;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.belvoro.mxj.ui.mine.PrintersSetActivity;
import com.belvoro.mxj.ui.mine.SwitchSettingActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.List;
import java.util.function.Supplier;
import java.util.regex.Pattern;
import stubs.server.Store;


/** A report order's sales slip prints on a bonded Bluetooth receipt printer; the print guards. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReceiptPrintTest.ReopeningSocket.class)
public class ReceiptPrintTest {
    /**
     * The paired address, expected back under XPmacAddress once the app connects.
     */
    private static final String MAC = "00:11:22:33:44:55";

    @Rule
    public final TestRule fresh = BondedDevice.forgetting();

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.loggedIn();
    }

    @Test
    public void salesSlipOfAnOrderPrintsOnTheBondedPrinter() throws Exception {
        BondedDevice printer = BondedDevice.pair(MAC, "Printer_80");
        JsonObject order = Host.server().store().find("reportOrders", o -> "BD003".equals(Store.str(o, "orderNumber"))).get(0);
        String orderId = Store.str(order, "id");
        // Set straight in the preferences, so the sales slip carries prices and the due amount.
        SharedPreferenceUtil.SaveData("isShowLyxpMoney", true); // 蓝牙小票显示金额: 是
        MainActivity main = reportOrders();

        // The row's 打印小票 button opens a dialog whose tv_wifi item means 销售单, not a Wi-Fi choice.
        Host.tap(row(main, Store.str(order, "customerName")).findViewById(R.id.item_tv_bddd_print_lyxiaopiao));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wifi)); // 打印销售单
        pickBondedDevice();
        // 打印时间 is taken as the slip's last part, so its arrival means the whole slip is in.
        Host.await("the slip's end", () -> printer.text().contains("打印时间"));

        String slip = printer.text();
        assertTrue(slip, slip.contains("销售单"));
        assertTrue(slip, slip.contains("单号：BD003"));
        assertTrue(slip, slip.contains("客户：" + Store.str(order, "customerName")));
        List<JsonObject> lines = Host.server().store().find("reportLines", l -> orderId.equals(Store.str(l, "finReportOrderId")));
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            // goods, shipped amount with unit, price, subtotal: one row of the slip's table
            String row = Pattern.quote(Store.str(line, "productName")) + " +" + Pattern.quote(Store.str(line, "realAmount") + Store.str(line, "realUnit"))
                    + " +" + Pattern.quote(Store.str(line, "settlePrice")) + " +" + Pattern.quote(Store.str(line, "subtotal")) + "\n";
            assertTrue(slip, Pattern.compile(row).matcher(slip).find());
            // BigDecimal adds decimal subtotals exactly, with no binary rounding.
            sum = sum.add(new BigDecimal(Store.str(line, "subtotal")));
        }
        // The stored total must equal the lines' sum, so the due amount below can be checked
        // against that sum.
        assertEquals(new BigDecimal(Store.str(order, "orderTotalMoney")), sum);
        // toPlainString keeps the figure out of exponent form, so 1E+2 is written as 100.
        assertTrue(slip, slip.contains("应收金额：" + sum.toPlainString()));

        // The print must be reported to the server, which then holds isPrint 1 for the order.
        Host.await("the order to be counted as printed", () -> "1".equals(Store.str(Host.server().store().get("reportOrders", orderId), "isPrint")));
        assertEquals(MAC, SharedPreferenceUtil.getStringData("XPmacAddress"));
    }

    /**
     * 蓝牙小票打印配置 (打印机设置 › 蓝牙小票 设置): 蓝牙小票显示金额 否 leaves the 销售单's prices and
     * amounts out, 是 prints them; 出货单 不显示金额 / 显示金额 the same for the 出货单's lines. The screen
     * opens on 否 and 显示金额, so 是 with 不显示金额 first, then 否 with 显示金额.
     */
    @Test
    public void amountChoicesShapeTheSalesAndDeliverySlips() throws Exception {
        BondedDevice printer = BondedDevice.pair(MAC, "Printer_80");
        // Order id 3 is BD003, the 王五超市 order that slip prints.
        List<JsonObject> lines = Host.server().store().find("reportLines", l -> "3".equals(Store.str(l, "finReportOrderId"))); // BD003
        MainActivity main = Host.mineTab();
        // Two passes: the sales slip with amounts and the delivery slip without, then the reverse,
        // so each radio button is tested both ways.
        for (boolean saleMoney : new boolean[]{true, false}) {
            boolean deliveryMoney = !saleMoney;
            PrintersSetActivity set = Host.open(main, "设置", "打印机设置", PrintersSetActivity.class);
            Host.tap(set.findViewById(R.id.tv_printersset_lyxp_2));
            SwitchSettingActivity settings = Host.follow(set, SwitchSettingActivity.class);
            Host.tap(settings.findViewById(saleMoney ? R.id.rb_xpset_yes : R.id.rb_xpset_no));
            Host.tap(settings.findViewById(deliveryMoney ? R.id.rb_xpset_jingeyes : R.id.rb_xpset_jingeno));
            Host.tap(settings.findViewById(R.id.btn_switchset_save));
            // Both screens close so the list and tab taps below act on the home screen.
            settings.finish();
            set.finish();

            Host.tap(main.findViewById(R.id.ll_main_order_bd));
            String sale = slip(main, printer, R.id.tv_wifi);
            String delivery = slip(main, printer, R.id.tv_lanya);
            for (JsonObject l : lines) {
                String name = Store.str(l, "productName"), price = Store.str(l, "settlePrice"), subtotal = Store.str(l, "subtotal");
                String placed = Store.str(l, "placeAmount") + Store.str(l, "unit"), real = Store.str(l, "realAmount") + Store.str(l, "realUnit");
                // With amounts off the row must end right after the shipped amount, so price and
                // subtotal are gone, not just blank.
                assertTrue(sale, saleMoney ? row(sale, name, real, price, subtotal) : row(sale, name, real));
                // A delivery row lists the placed amount before the shipped one.
                assertTrue(delivery, deliveryMoney ? row(delivery, name, placed, real, price, subtotal) : row(delivery, name, placed, real));
            }
            // The due-amount line appears on the sales slip only when its amounts are shown.
            assertEquals(sale, saleMoney, sale.contains("应收金额"));
            // Back on the mine tab, where the next pass opens 设置.
            Host.tap(main.findViewById(R.id.ll_main_mine));
        }
    }

    /** 打印小票 of BD003 in the report orders list, as 销售单 (tv_wifi) or 出货单 (tv_lanya): what the printer got of it. */
    private static String slip(MainActivity main, BondedDevice printer, int kind) {
        // Counting bytes already received keeps earlier slips out: with 500 bytes before, decoding
        // starts at byte 500.
        int before = printer.received().length;
        Host.tap(row(main, "王五超市").findViewById(R.id.item_tv_bddd_print_lyxiaopiao));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(kind));
        // The picker is needed only while the app holds no device; later slips use the chosen
        // printer.
        if (MyApplication.mDevice == null) {
            pickBondedDevice();
        }
        Supplier<String> got = () -> new String(printer.received(), before, printer.received().length - before, Charset.forName("GBK"));
        // Waits on this slip's own bytes, so an earlier slip's 打印时间 cannot end the wait.
        Host.await("the slip's end", () -> got.get().contains("打印时间"));
        return got.get();
    }

    /** Whether the slip has a row of exactly these cells. */
    private static boolean row(String slip, String... cells) {
        // For 白菜 and 10斤 this builds \Q白菜\E +\Q10斤\E and then a newline; at least one cell is
        // needed, as cells[0] is read.
        StringBuilder row = new StringBuilder(Pattern.quote(cells[0]));
        for (int i = 1; i < cells.length; i++) {
            row.append(" +").append(Pattern.quote(cells[i]));
        }
        return Pattern.compile(row + "\n").matcher(slip).find();
    }

    /** The details screen's slip buttons: no printer chosen, then a chosen printer with Bluetooth off. */
    @Test
    public void detailsPrintNeedsAChosenPrinterAndBluetooth() throws Exception {
        BondedDevice printer = BondedDevice.pair(MAC, "Printer_80");
        MainActivity main = reportOrders();
        Host.tap(row(main, "王五超市").findViewById(R.id.item_llayout_ddxx));
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);

        // With no printer chosen, the 销售单 button refuses and nothing reaches the printer.
        Host.tap(details.findViewById(R.id.tv_bdddxq_print_xsd));
        assertEquals("请先选择蓝牙小票机", ShadowToast.getTextOfLatestToast());
        assertEquals(0, printer.received().length);

        Host.tap(details.findViewById(R.id.tv_bdddxq_chooseprinter));
        pickBondedDevice();
        // The success toast marks the end of connecting.
        Host.await("the printer to connect", () -> "小票机连接成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MAC, SharedPreferenceUtil.getStringData("XPmacAddress"));

        // Bluetooth goes off after the connection, so the 出货单 button hits the Bluetooth check, not
        // the printer check.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Host.tap(details.findViewById(R.id.tv_bdddxq_print_chd));
        assertEquals("蓝牙未开启", ShadowToast.getTextOfLatestToast());
        // Still no byte sent after both refusals.
        assertEquals(0, printer.received().length);
    }

    private static MainActivity reportOrders() {
        MainActivity main = Host.home();
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        return main;
    }

    private static View row(MainActivity main, String customer) {
        RecyclerView rv = main.findViewById(R.id.rv_bddd);
        // Returns the first row whose texts include the customer; with no match the test fails
        // naming that customer.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (Host.texts(row).contains(customer)) {
                return row;
            }
        }
        throw new AssertionError("no report order of " + customer);
    }

    /** Taps the first bonded device in the printer picker (DialogBluetooth). */
    private static void pickBondedDevice() {
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup must be the app's DialogBluetooth picker, or the tap below would land in
        // another popup.
        assertTrue(picker instanceof DialogBluetooth);
        RecyclerView devices = picker.getContentView().findViewById(R.id.rv_devices);
        Host.tap(devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llayout_bluetooth));
    }

    /**
     * The printer takes a new connection for every slip (the app closes the last one first); here
     * every connection is the same socket, so its close leaves it able to connect again.
     */
    @Implements(BluetoothSocket.class)
    public static class ReopeningSocket extends ShadowBluetoothSocket {
        @Implementation
        @Override
        protected void close() {
        }
    }
}
