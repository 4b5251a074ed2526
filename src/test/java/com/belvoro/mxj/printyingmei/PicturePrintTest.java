/*
 * Robolectric tests drive the report-order preview through its screens against a stub server and
 * paired fake Bluetooth devices, then check the bytes a printer received and order 3's isPrint
 * flag on the server. Each test starts the server, logs in, pairs a device and saves its address
 * so the home screen reconnects it, then reaches the preview through previewOf and taps print. The
 * YingMei test starts answerIdQuery before the home screen opens, because the app asks the printer
 * its type on connect. serverPicture finds the picture the app downloaded, so the expected image
 * bytes come from the same image that was printed.
 */
package com.belvoro.mxj.printyingmei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.BondedDevice;
import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.ui.MainActivity;
import com.belvoro.mxj.ui.xdltj.CGHZActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.VAR;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.zip.CRC32;

import stubs.server.StubServer;
import torneno.com.sdk.SWPrint;
import torneno.com.sdk.bean.PrintParameters;
import torneno.com.sdk.util.BitmapEncoder;

/** The order preview's picture prints on a YingMei (M7) and on a BiaoTuo (M9) Bluetooth printer. */
@RunWith(RobolectricTestRunner.class)
public class PicturePrintTest {

    @Rule
    public final TestRule fresh = BondedDevice.forgetting();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test begins with a started stub server and a logged-in
        // user.
        Host.startServer();
        Host.loggedIn();
    }

    @Test
    public void yingMeiPrintsTheOrderPicture() throws Exception {
        BondedDevice printer = BondedDevice.pair("00:11:22:33:44:77", "YM_M7");
        // Started before Host.home so that the responder thread is already polling when the app
        // sends its id query on reconnect.
        answerIdQuery(printer);
        SharedPreferenceUtil.SaveData("SLdevAddress", printer.device.getAddress()); // connected on an earlier day
        MainActivity main = Host.home();
        // connected and identified (a print while the printer is still being asked its type is refused)
        Host.await("the YingMei printer to reconnect", () -> MyApplication.getApp().getPrinterManager().getPrinterType() != null);
        // The id-query and reply bytes already received are counted here, so the final assertion
        // compares only what the print itself sent.
        int handshake = printer.received().length;

        YuLanImageActivity preview = previewOf(main, "王五超市");
        Host.tap(preview.findViewById(R.id.tv_title_switch1_left)); // the server's picture
        Host.tap(preview.findViewById(R.id.yulan_image_tv));
        // isPrint reads order 3's flag from the stub server's store, so this wait ends once the
        // app has reported the print to the server.
        Host.await("the order to be counted as printed", () -> "1".equals(isPrint("3")));

        // The expected stream is init, line spacing, page length, the picture converted for a
        // 24-dot printer, then a form feed.
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(Command.INIT);
        expected.write(Command.THIRD_SHEET_LINE_SPACING); // bisection 3 (the default)
        expected.write(Command.THIRD_SHEET_PAGE_LENGTH);
        expected.write(RemotePrinter.ConvertImage(VAR.PrinterType.PT_DOT24, serverPicture()));
        expected.write(Command.FORM_FEED);
        byte[] got = printer.received();
        // The comparison is exact, so one extra or missing byte after the handshake fails the
        // test.
        assertArrayEquals(expected.toByteArray(), Arrays.copyOfRange(got, handshake, got.length));
    }

    @Test
    public void biaoTuoPrintsTheOrderPicture() throws Exception {
        BondedDevice printer = BondedDevice.pair("00:11:22:33:44:88", "BT_M9");
        // BiaoTuo's saved address is a JSON object with name, address and transport, unlike
        // YingMei's bare address under SLdevAddress.
        SharedPreferenceUtil.SaveData("BiaotuodevAddress", "{\"name\":\"BT_M9\",\"address\":\"00:11:22:33:44:88\",\"transType\":\"TRANS_CLASSIC\"}");
        MainActivity main = Host.home();
        // Readiness is the SDK's connected device rather than a printer type, because no id query
        // is answered in this test.
        Host.await("the BiaoTuo printer to reconnect", () -> SWPrint.getConnectedDevice() != null);

        YuLanImageActivity preview = previewOf(main, "王五超市");
        Host.tap(preview.findViewById(R.id.tv_title_switch1_left)); // the server's picture
        Host.tap(preview.findViewById(R.id.tv_title_switch2_right)); // the M9 printer
        Host.tap(preview.findViewById(R.id.yulan_image_tv));
        Host.await("the order to be counted as printed", () -> "1".equals(isPrint("3")));

        // Only the encoded picture is looked for anywhere in the received bytes, so whatever
        // surrounds it is not compared.
        byte[] picture = BitmapEncoder.encode(serverPicture(), PrintParameters.DOT24);
        assertTrue(BondedDevice.indexOf(printer.received(), picture) >= 0);
    }

    /** A 报单's preview left unprinted, then 采购汇总's picture printed on 标拓: no 报单 is marked printed. */
    @Test
    public void sheetPrintMarksNoReportOrder() throws Exception {
        BondedDevice printer = BondedDevice.pair("00:11:22:33:44:88", "BT_M9");
        SharedPreferenceUtil.SaveData("BiaotuodevAddress", "{\"name\":\"BT_M9\",\"address\":\"00:11:22:33:44:88\",\"transType\":\"TRANS_CLASSIC\"}");
        MainActivity main = Host.home();
        Host.await("the BiaoTuo printer to reconnect", () -> SWPrint.getConnectedDevice() != null);
        // A report-order preview is opened and closed unprinted first, so a print from another
        // screen cannot be credited to it.
        previewOf(main, "王五超市").finish(); // left without printing

        Host.tap(main.findViewById(R.id.ll_main_mine));
        CGHZActivity sheet = Host.open(main, "订单", "采购汇总", CGHZActivity.class);
        Host.tap(sheet.findViewById(R.id.tv_xdltj_print));
        YuLanImageCGHZActivity preview = Host.follow(sheet, YuLanImageCGHZActivity.class);
        Host.tap(preview.findViewById(R.id.tv_title_switch2_right)); // 标拓
        // Clearing toasts makes the wait below end only on a toast raised by this print.
        ShadowToast.reset();
        Host.tap(preview.findViewById(R.id.yulan_image_tv)); // 图片打印
        Host.await("the printer's answer", () -> ShadowToast.getLatestToast() != null);
        // Pending work is run to completion before asserting that no print call reached the
        // server.
        Host.settle();
        assertEquals("打印成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.server().log("/api/finReportOrder/changeIsPrintAndStatistic").isEmpty());
        assertEquals("0", isPrint("3"));
    }

    /** With no picture printer connected, print opens the connect chooser and sends nothing. */
    @Test
    public void printWithoutPrinterOffersToConnect() throws Exception {
        // No address is saved, so nothing reconnects; the paired device only serves to show that
        // zero bytes arrive.
        BondedDevice printer = BondedDevice.pair("00:11:22:33:44:77", "YM_M7");
        MainActivity main = Host.home();
        YuLanImageActivity preview = previewOf(main, "王五超市");
        Host.tap(preview.findViewById(R.id.yulan_image_tv));

        // The latest dialog is the one the print tap opened.
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.tv_lanyabt).getVisibility());
        Host.tap(chooser.findViewById(R.id.tv_lanya));
        assertEquals(YingMeiBlueToothListActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, printer.received().length);
        assertTrue(Host.server().log("/api/finReportOrder/changeIsPrintAndStatistic").isEmpty());
    }

    /** The report-order row's 预览 button, as a user reaches the preview. */
    private static YuLanImageActivity previewOf(MainActivity main, String customer) {
        // Switches to the report-order list, then takes the first row whose texts contain the
        // customer, taps its print button and follows the started preview; no match fails the
        // test.
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        RecyclerView rv = main.findViewById(R.id.rv_bddd);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (Host.texts(row).contains(customer)) {
                Host.tap(row.findViewById(R.id.item_tv_bddd_print));
                return Host.follow(main, YuLanImageActivity.class);
            }
        }
        throw new AssertionError("no report order of " + customer);
    }

    /** The print picture the server made for the order, as the app downloaded it. */
    private static Bitmap serverPicture() {
        // Scans the server's request log in order and takes the first download under /files/
        // ending in daYinYuLanAppNew.png.
        StubServer server = Host.server();
        for (StubServer.Req req : server.log()) {
            if (req.path.startsWith("/files/") && req.path.endsWith("daYinYuLanAppNew.png")) {
                // Dropping the /files/ prefix gives the stored name, e.g.
                // "/files/a/daYinYuLanAppNew.png" becomes "a/daYinYuLanAppNew.png".
                byte[] png = server.file(req.path.substring("/files/".length()));
                return BitmapFactory.decodeByteArray(png, 0, png.length);
            }
        }
        throw new AssertionError("the app did not download the order's picture");
    }

    private static String isPrint(String orderId) {
        // Reads the flag as a string, so callers compare it with "0" or "1".
        return Host.server().store().get("reportOrders", orderId).get("isPrint").getAsString();
    }

    /** The YingMei printer answers the printer-id query: type 0 (24-pin) and the CRC32 of the challenge. */
    public static void answerIdQuery(BondedDevice printer) {
        // received() returns everything the device has received so far, so the query must be the
        // first bytes sent: the loop polls every 20 ms until at least 13 bytes have arrived and
        // they begin 1B 1D 1E.
        Thread t = new Thread(() -> {
            try {
                byte[] got = printer.received();
                while (got.length < 13 || got[0] != 0x1B || got[1] != 0x1D || got[2] != 0x1E) {
                    Thread.sleep(20);
                    got = printer.received();
                }
                // The CRC covers the 4 bytes at offsets 6 to 9.
                CRC32 crc = new CRC32();
                crc.update(got, 6, 4);
                long v = crc.getValue();
                // The reply is 0, 4, then the CRC low byte first; for v = 0x11223344 it sends 0,
                // 4, 0x44, 0x33, 0x22, 0x11.
                printer.feed(new byte[]{0, 4, (byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)});
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // As a daemon, a thread still polling for a query that never comes does not keep the test
        // JVM alive.
        t.setDaemon(true);
        t.start();
    }
}
