package com.belvoro.mxj.printxp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.BondedDevice;
import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.MainActivity;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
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

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;
import stubs.server.Store;


/** Job 1: a report order's sales slip prints on a bonded Bluetooth receipt printer; the print guards. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptPrintTest {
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
        MainActivity main = reportOrders();

        Host.tap(row(main, Store.str(order, "customerName")).findViewById(R.id.item_tv_bddd_print_lyxiaopiao));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wifi)); // 打印销售单
        pickBondedDevice();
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
            sum = sum.add(new BigDecimal(Store.str(line, "subtotal")));
        }
        assertEquals(new BigDecimal(Store.str(order, "orderTotalMoney")), sum);
        assertTrue(slip, slip.contains("应收金额：" + sum.toPlainString()));

        Host.await("the order to be counted as printed", () -> "1".equals(Store.str(Host.server().store().get("reportOrders", orderId), "isPrint")));
        assertEquals(MAC, SharedPreferenceUtil.getStringData("XPmacAddress"));
    }

    /** The details screen's slip buttons: no printer chosen, then a chosen printer with Bluetooth off. */
    @Test
    public void detailsPrintNeedsAChosenPrinterAndBluetooth() throws Exception {
        BondedDevice printer = BondedDevice.pair(MAC, "Printer_80");
        MainActivity main = reportOrders();
        Host.tap(row(main, "王五超市").findViewById(R.id.item_llayout_ddxx));
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);

        Host.tap(details.findViewById(R.id.tv_bdddxq_print_xsd));
        assertEquals("请先选择蓝牙小票机", ShadowToast.getTextOfLatestToast());
        assertEquals(0, printer.received().length);

        Host.tap(details.findViewById(R.id.tv_bdddxq_chooseprinter));
        pickBondedDevice();
        Host.await("the printer to connect", () -> "小票机连接成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MAC, SharedPreferenceUtil.getStringData("XPmacAddress"));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Host.tap(details.findViewById(R.id.tv_bdddxq_print_chd));
        assertEquals("蓝牙未开启", ShadowToast.getTextOfLatestToast());
        assertEquals(0, printer.received().length);
    }

    private static MainActivity reportOrders() {
        MainActivity main = Host.home();
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        return main;
    }

    private static View row(MainActivity main, String customer) {
        RecyclerView rv = main.findViewById(R.id.rv_bddd);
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
        assertTrue(picker instanceof DialogBluetooth);
        RecyclerView devices = picker.getContentView().findViewById(R.id.rv_devices);
        Host.tap(devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llayout_bluetooth));
    }

}
