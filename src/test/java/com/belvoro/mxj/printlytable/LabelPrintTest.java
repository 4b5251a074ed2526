/*
 * Pairs a Bluetooth printer, ticks report orders on the home screen's report-order list, runs
 * 批量打印标签 over Bluetooth and reads back what the printer received. Labels go out in TSPL, each
 * ending in PRINT 1,1, unless the printer's name marks it as a CPCL printer, whose pages start
 * with ! 0 200 200 and end with a PRINT line. The tests count these markers against the goods
 * lines stored for the ticked orders. Each check of the printer's bytes first waits through
 * Host.await until the expected count is reached. The printer's address is expected saved under
 * LablemacAddress once it connects.
 */
package com.belvoro.mxj.printlytable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.BondedDevice;
import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.MainActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import okhttp3.Dispatcher;
import java.util.List;
import stubs.server.Store;

/** The report-order list's batch label print sends one label per goods line to a Bluetooth label printer. */
@RunWith(RobolectricTestRunner.class)
public class LabelPrintTest {
    /**
     * The address the printer is paired under and that the app must save for its label printer.
     */
    private static final String MAC = "00:11:22:33:44:66";

    @Rule
    public final TestRule fresh = BondedDevice.forgetting();

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.loggedIn();
    }

    @Test
    public void batchLabelsOfAnOrderPrintOnTheBondedPrinter() throws Exception {
        // The name MXJ_T1 leads to TSPL labels.
        BondedDevice printer = BondedDevice.pair(MAC, "MXJ_T1");
        MainActivity main = reportOrders();
        printSelectedOverBluetooth(main, "王五超市");
        List<JsonObject> lines = linesOf("BD003");
        // One PRINT 1,1 per stored line of BD003, the 王五超市 order this test ticks.
        Host.await("a label per line", () -> count(printer.text(), "PRINT 1,1") == lines.size());

        String labels = printer.text();
        // Each label prints the customer's name once as its header text, so this count equals the
        // line count.
        assertEquals(lines.size(), count(labels, "TEXT 0,4,\"TSS24.BF2\",0,3,3,\"王五超市\""));
        for (JsonObject line : lines) {
            // Each label carries the goods name and the shipped amount with its unit, quoted as
            // TSPL TEXT arguments.
            assertTrue(labels, labels.contains("\"商品:" + Store.str(line, "productName") + "\""));
            assertTrue(labels, labels.contains("\"实际出货:" + Store.str(line, "realAmount") + Store.str(line, "realUnit") + "\""));
        }
        assertEquals(MAC, SharedPreferenceUtil.getStringData("LablemacAddress"));
        assertEquals("标签机连接成功", ShadowToast.getTextOfLatestToast());
    }

    /** No order ticked asks for one; an L3/MXJ_B printer is driven with CPCL pages instead of TSPL. */
    @Test
    public void batchNeedsASelectionAndMxjBPrintersGetCpcl() throws Exception {
        BondedDevice printer = BondedDevice.pair(MAC, "MXJ_B1");
        MainActivity main = reportOrders();
        // Tapped with no order ticked: the app must ask for a selection and send nothing.
        Host.tap(main.findViewById(R.id.tv_bddd_pllable));
        assertEquals("请选择要打印的数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, printer.received().length);

        printSelectedOverBluetooth(main, "王五超市");
        List<JsonObject> lines = linesOf("BD003");
        // Each CPCL page ends in PRINT between CR LF pairs, so counting those counts finished
        // pages.
        Host.await("a CPCL page per line", () -> count(printer.text(), "\r\nPRINT\r\n") == lines.size());
        String labels = printer.text();
        assertEquals(lines.size(), count(labels, "! 0 200 200 "));
        // No TSPL font name may appear, showing nothing went out as TSPL.
        assertFalse(labels, labels.contains("TSS24.BF2"));
        for (JsonObject line : lines) {
            assertTrue(labels, labels.contains(Store.str(line, "productName")));
        }
        // The CPCL choice is recorded in the isBxBiaoqian preference.
        assertTrue(SharedPreferenceUtil.getBooleanData("isBxBiaoqian"));
    }

    /** The printer goes off just as a second batch is sent: its labels report the printer not connected instead of crashing. */
    @Test
    public void printerLostAsABatchIsSentReportsItNotConnected() throws Exception {
        BondedDevice printer = BondedDevice.pair(MAC, "MXJ_B1");
        MainActivity main = reportOrders();
        printSelectedOverBluetooth(main, "王五超市");
        // Pages of the first batch; the second batch must add none.
        int pages = linesOf("BD003").size();
        Host.await("a CPCL page per line", () -> count(printer.text(), "\r\nPRINT\r\n") == pages);

        Host.tap(main.findViewById(R.id.tv_bddd_pllable)); // the order is still ticked
        // The disconnect arrives after the print dialog opens and before Bluetooth is chosen, so
        // the second batch meets a printer reported gone.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, printer.device));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_lanya).performClick();
        // The order's lines come back before the app has handled the disconnect.
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Polls OkHttp's dispatcher until no call runs or waits, for at most 750 × 20 ms, that is
        // 15 seconds, so the fetch has finished before the looper is settled.
        for (int i = 0; i < 750 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
            Thread.sleep(20);
        }
        // Runs what the finished calls posted, so the toast below is the app's reply to them.
        Host.settle();
        assertEquals("打印机未连接!", ShadowToast.getTextOfLatestToast());
        // No page beyond the first batch may reach the printer.
        assertEquals(pages, count(printer.text(), "\r\nPRINT\r\n"));
    }

    /** A printer that reports no name connects and prints as a TSPL printer. */
    @Test
    public void namelessPrinterConnectsAndPrints() throws Exception {
        // A null name gives a bonded device that reports no name.
        BondedDevice printer = BondedDevice.pair(MAC, null);
        MainActivity main = reportOrders();
        printSelectedOverBluetooth(main, "王五超市");
        Host.await("a label per line", () -> count(printer.text(), "PRINT 1,1") == linesOf("BD003").size());
        assertEquals("标签机连接成功", ShadowToast.getTextOfLatestToast());
        // A nameless printer is not taken for a CPCL printer.
        assertFalse(SharedPreferenceUtil.getBooleanData("isBxBiaoqian"));
    }

    /** Template labels (label mode 11) of two ticked orders: each names its own order's customer, a line with no remark too. */
    @Test
    public void templateLabelsOfTwoOrdersNameTheirOwnCustomer() throws Exception {
        BondedDevice printer = BondedDevice.pair(MAC, "MXJ_T1");
        Store store = Host.server().store();
        // labelPrintNum 11 on company 1 selects template labels, drawn from the TSPL stored in
        // labelTemplates 1.
        JsonObject mode = new JsonObject();
        mode.addProperty("labelPrintNum", "11");
        store.update("company", "1", mode);
        JsonObject template = new JsonObject();
        // One TEXT line holds customer, goods and remark; the check below expects a missing remark
        // to leave nothing after the goods name.
        template.addProperty("tspl", "TEXT 10,10,\"TSS24.BF2\",0,1,1,\"{{customerName}}:{{goodsName}}{{beizhu}}\"\r\n");
        store.update("labelTemplates", "1", template);
        JsonObject line = linesOf("BD003").get(0);
        // Deleted and added back without beizhu, so the stored line has no remark field at all
        // rather than an empty one.
        store.delete("reportLines", r -> Store.str(r, "id").equals(Store.str(line, "id")));
        line.remove("beizhu"); // kept with no remark, as a line added in the order's details
        store.add("reportLines", line);

        MainActivity main = reportOrders();
        // The 李四食堂 order is ticked too, so two orders print in one batch.
        tick(main, "李四食堂");
        printSelectedOverBluetooth(main, "王五超市");
        // The two ticked orders are taken to be BD002 and BD003; their lines together give the
        // expected label count.
        List<JsonObject> lines = new ArrayList<>(linesOf("BD002"));
        lines.addAll(linesOf("BD003"));
        Host.await("a label per line", () -> count(printer.text(), "PRINT 1,1") == lines.size());
        String labels = printer.text();
        for (JsonObject l : lines) {
            // The closing quote right after the goods name shows that an absent remark prints as
            // nothing.
            assertTrue(labels, labels.contains("\"" + Store.str(l, "customerName") + ":" + Store.str(l, "productName") + "\""));
        }
    }

    private static MainActivity reportOrders() {
        // Returns the home screen with the report-order tab open; its rv_bddd list holds the order
        // rows.
        MainActivity main = Host.home();
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        return main;
    }

    /** Ticks the customer's order, taps 批量打印标签, chooses Bluetooth and the bonded printer. */
    private static void printSelectedOverBluetooth(MainActivity main, String customer) {
        tick(main, customer);
        Host.tap(main.findViewById(R.id.tv_bddd_pllable));
        // tv_lanya chooses Bluetooth in the print-method dialog, which then opens the device
        // picker popup.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_lanya));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView devices = picker.getContentView().findViewById(R.id.rv_devices);
        // Position 0 is the first listed device, taken here to be the one paired printer.
        Host.tap(devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llayout_bluetooth));
    }

    private static void tick(MainActivity main, String customer) {
        RecyclerView rv = main.findViewById(R.id.rv_bddd);
        // Stops at the first row whose texts include the customer; when none matches, nothing is
        // ticked and no error is raised.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (Host.texts(row).contains(customer)) {
                Host.tap(row.findViewById(R.id.iv_item_bddd_ischeckd));
                return;
            }
        }
    }

    private static List<JsonObject> linesOf(String orderNumber) {
        // get(0) throws if no order has that number; lines are then matched on the order's id
        // through finReportOrderId.
        JsonObject order = Host.server().store().find("reportOrders", o -> orderNumber.equals(Store.str(o, "orderNumber"))).get(0);
        return Host.server().store().find("reportLines", l -> Store.str(order, "id").equals(Store.str(l, "finReportOrderId")));
    }

    private static int count(String text, String part) {
        int n = 0;
        // Counts hits that do not overlap: the next search starts after the whole match, so
        // count("aaaa", "aa") is 2, and an empty text gives 0.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + part.length())) {
            n++;
        }
        return n;
    }

}
