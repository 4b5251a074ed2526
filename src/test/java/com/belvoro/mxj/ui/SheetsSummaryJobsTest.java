package com.belvoro.mxj.ui;

import static com.belvoro.mxj.Host.popup;
import static com.belvoro.mxj.Host.row;
import static com.belvoro.mxj.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.BondedDevice;
import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.printyingmei.YuLanImageCGHZActivity;
import com.belvoro.mxj.printyingmei.YuLanImageChdActivity;
import com.belvoro.mxj.ui.bddd.BDOrderAddActivity;
import com.belvoro.mxj.ui.bddd.GuiDangDetailActivity;
import com.belvoro.mxj.ui.bddd.GuiDangOrderActivity;
import com.belvoro.mxj.ui.chd.ChooseOrderActivity;
import com.belvoro.mxj.ui.chd.DeliveryOrderActivity;
import com.belvoro.mxj.ui.mine.CGHZ2Activity;
import com.belvoro.mxj.ui.mine.CGHZ3Activity;
import com.belvoro.mxj.ui.mine.CGHZ4Activity;
import com.belvoro.mxj.ui.mine.SortingListActivity;
import com.belvoro.mxj.ui.xdltj.CGHZActivity;
import com.belvoro.mxj.ui.xdltj.CGHZDetailActivity;
import com.belvoro.mxj.ui.sy.CustomerListActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stubs.server.Store;
import torneno.com.sdk.SWPrint;
import torneno.com.sdk.bean.PrintParameters;
import torneno.com.sdk.util.BitmapEncoder;

/**
 * The mine tab's sheets and purchase summaries, with one order of our own typed on the 报单 add
 * screen: 李四食堂, 白菜 3斤 and 苹果 2箱 at the catalogue's prices; the seed's BD002 of 李四食堂 is deleted there first.
 */
@RunWith(RobolectricTestRunner.class)
public class SheetsSummaryJobsTest {
    @Rule
    public final TestRule fresh = BondedDevice.forgetting();

    private MainActivity main;
    private BondedDevice printer;
    private String orderId;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        printer = BondedDevice.pair("00:11:22:33:44:88", "BT_M9");
        SharedPreferenceUtil.SaveData("BiaotuodevAddress", "{\"name\":\"BT_M9\",\"address\":\"00:11:22:33:44:88\",\"transType\":\"TRANS_CLASSIC\"}");
        main = Host.home();
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(row(main.findViewById(R.id.rv_bddd), R.id.item_tv_bddd_name, "李四食堂").findViewById(R.id.item_tv_bddd_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.tap(main.findViewById(R.id.tv_bddd_add));
        BDOrderAddActivity add = Host.follow(main, BDOrderAddActivity.class);
        Host.tap(add.findViewById(R.id.tv_bdddadd_addcustomer));
        Intent request = shadowOf(add).peekNextStartedActivityForResult().intent;
        CustomerListActivity people = Host.follow(add, CustomerListActivity.class);
        Host.tap(((RecyclerView) people.findViewById(R.id.rv)).findViewHolderForAdapterPosition(1).itemView); // 李四食堂
        shadowOf(add).receiveResult(request, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        Host.settle();
        Host.tap(add.findViewById(R.id.ll_bdddadd_piliang));
        View dialog = popup();
        ((EditText) dialog.findViewById(R.id.et_dialog_msg)).setText("白菜3斤，苹果2箱");
        Host.tap(dialog.findViewById(R.id.tv_dialog_confirm));
        Host.tap(add.findViewById(R.id.tv_bdddadd_tijiao));
        List<JsonObject> orders = Host.server().store().find("reportOrders", r -> true);
        orderId = Store.str(orders.get(orders.size() - 1), "id");
    }

    private List<JsonObject> lines() {
        return Host.server().store().find("reportLines", r -> Store.str(r, "finReportOrderId").equals(orderId));
    }

    private <T extends Activity> T open(String group, String name, Class<T> screen) {
        Host.tap(main.findViewById(R.id.ll_main_mine));
        return Host.open(main, group, name, screen);
    }

    /** Ticks our order on 选择订单 (today's orders) and makes the sheet. */
    private <T extends Activity> T sheet(String entry, Class<T> screen) {
        ChooseOrderActivity choose = open("订单", entry, ChooseOrderActivity.class);
        View newest = ((RecyclerView) choose.findViewById(R.id.rl_chd_xzdd)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李四食堂", text(newest, R.id.tv_item_chdxzdd_khname));
        Host.tap(newest);
        Host.tap(choose.findViewById(R.id.btn_chd_scchd));
        return Host.follow(choose, screen);
    }

    /** The picture of the latest print preview, as the server made it. */
    private static Bitmap previewPicture() {
        return Host.picture("printViewImage.png");
    }

    /** The preview's Excel export, shared: the field of each line, in its order. */
    private static List<String> exported(Activity preview, String field) throws Exception {
        Host.tap(preview.findViewById(R.id.shareSystem_image_excel));
        return Host.shared(preview).lines().skip(1).map(l -> l.replaceAll(".*" + field + "=(\\S+).*", "$1")).collect(Collectors.toList());
    }

    /** The preview's A4打印, the PDF as the server made it: the field of each line, in its order. */
    private static List<String> a4Printed(Activity preview, String field) {
        Host.tap(preview.findViewById(R.id.pdf_image_tv));
        Host.await("the PDF", () -> Host.server().log().stream().anyMatch(r -> r.path.endsWith(".pdf")));
        return Pattern.compile(" " + field + "=(\\S+)").matcher(new String(Host.served(".pdf"), StandardCharsets.ISO_8859_1))
                .results().map(m -> m.group(1)).collect(Collectors.toList());
    }

    /** The preview's Excel export (text of the file shared), then its picture printed on the BiaoTuo printer. */
    private String previewExportPrint(Activity sheet, String fileStart) throws Exception {
        YuLanImageChdActivity preview = Host.follow(sheet, YuLanImageChdActivity.class);
        Host.screenshot(preview, "preview_of_" + sheet.getClass().getSimpleName());
        Host.tap(preview.findViewById(R.id.tv_title_switch2_right)); // the M9 printer
        Host.tap(preview.findViewById(R.id.shareSystem_image_excel));
        Host.await("the share sheet", () -> shadowOf(preview).peekNextStartedActivity() != null);
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        File xls = new File(UtilBox.getAbsolutePath(preview) + "/Download", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        assertTrue(xls.getName(), xls.getName().startsWith(fileStart));
        ShadowToast.reset();
        Host.tap(preview.findViewById(R.id.yulan_image_tv)); // the picture, not the file just exported
        Host.await("the printer's answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("打印成功", ShadowToast.getTextOfLatestToast());
        assertTrue(BondedDevice.indexOf(printer.received(), BitmapEncoder.encode(previewPicture(), PrintParameters.DOT24)) >= 0);
        return new String(Files.readAllBytes(xls.toPath()), StandardCharsets.UTF_8);
    }

    /** 出货单 and 分拣单 of our order: rows, a typed shipped quantity, preview, print and Excel export. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deliveryAndSortingSheetsOfOurOrder() throws Exception {
        Host.await("the BiaoTuo printer to reconnect", () -> SWPrint.getConnectedDevice() != null);
        DeliveryOrderActivity chd = sheet("出货单", DeliveryOrderActivity.class);
        RecyclerView rv = chd.findViewById(R.id.rv_deliveryorder);
        assertEquals("3", text(row(rv, R.id.tv_item_deliveryorder_spname, "白菜"), R.id.tv_item_deliveryorder_xdnum));
        assertEquals("2", text(row(rv, R.id.tv_item_deliveryorder_spname, "苹果"), R.id.tv_item_deliveryorder_xdnum));
        Host.tap(chd.findViewById(R.id.btn_deliveryorder_print));
        String xls = previewExportPrint(chd, "出货单-");
        assertTrue(xls, xls.contains("productName=苹果") && xls.contains("customerName=李四食堂") && !xls.contains("张三饭店"));

        SortingListActivity fjd = sheet("分拣单", SortingListActivity.class);
        RecyclerView s = fjd.findViewById(R.id.rv_sortinglist);
        EditText shipped = row(s, R.id.tv_item_sortinglist_spname, "白菜").findViewById(R.id.et_item_sortinglist_fjsl);
        assertTrue(shipped.requestFocus());
        shipped.setText("2.5");
        shipped.clearFocus(); // the user leaves the field
        Host.settle();
        Host.tap(fjd.findViewById(R.id.btn_sortinglist_isshowsplx)); // 显示商品分类 redraws the rows
        assertEquals("2.5", text(row(s, R.id.tv_item_sortinglist_spname, "白菜"), R.id.et_item_sortinglist_fjsl));
        JsonObject cabbage = lines().stream().filter(l -> Store.str(l, "productName").equals("白菜")).findFirst().get();
        assertEquals("6.25", Store.str(cabbage, "subtotal"));
        Host.tap(fjd.findViewById(R.id.btn_sortinglist_print));
        xls = previewExportPrint(fjd, "分拣单-");
        assertTrue(xls, xls.contains("chl=2.5") && !xls.contains("张三饭店"));

        // our order now being sorted, BD001 not yet; each tab keeps the other tab's count
        ChooseOrderActivity choose = open("订单", "分拣单", ChooseOrderActivity.class);
        Host.tap(choose.findViewById(R.id.rb_chd_wfj));
        assertEquals("正在分拣(1)", text(choose.getWindow().getDecorView(), R.id.rb_chd_zzfj));
        Host.tap(choose.findViewById(R.id.rb_chd_zzfj));
        assertEquals("未分拣(1)", text(choose.getWindow().getDecorView(), R.id.rb_chd_wfj));
    }

    /** Our order, archived from the 报单 tab, shows its amounts with units in 归档订单's details. */
    @Test
    public void archivedOrderDetailsShowTheSortedUnit() {
        Host.tap(row(main.findViewById(R.id.rv_bddd), R.id.item_tv_bddd_name, "李四食堂").findViewById(R.id.item_tv_bddd_gd));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        GuiDangOrderActivity archived = open("订单", "归档订单", GuiDangOrderActivity.class);
        Host.tap(((RecyclerView) archived.findViewById(R.id.rv_gddd)).findViewHolderForAdapterPosition(0).itemView);
        GuiDangDetailActivity details = Host.follow(archived, GuiDangDetailActivity.class);
        RecyclerView rv = details.findViewById(R.id.rv_gdddxq);
        assertEquals(2, rv.getAdapter().getItemCount());
        for (JsonObject l : lines()) {
            View item = row(rv, R.id.item_tv_gdddxq_name, Store.str(l, "productName"));
            assertEquals(Store.str(l, "realAmount") + Store.str(l, "unit"), text(item, R.id.tv_item_gdddxq_realchl));
        }
    }

    /** What was placed today in live orders, per goods (白菜, 苹果, ...), from the store: the range's expected sums. */
    private static double placedToday(String goods) {
        return Host.server().store().find("reportLines", l -> Store.str(l, "placeOrderTime").startsWith(UtilBox.getToday())
                && (goods == null || Store.str(l, "productName").equals(goods)) && !Store.str(l, "deleted").equals("1")
                && !Store.str(Host.server().store().get("reportOrders", Store.str(l, "finReportOrderId")), "deleted").equals("1"))
                .stream().mapToDouble(l -> Double.parseDouble(Store.str(l, "placeAmount"))).sum();
    }

    /**
     * Today's order-time range of 采购汇总 1-3 and 下单商品按客户打印 holds our order and leaves
     * yesterday's and the deleted BD002 out; with a customer picked, 采购汇总 and 下单商品按客户打印 hold that customer's lines alone.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void purchaseSummariesOfTodaysOrders() throws Exception {
        CGHZActivity one = open("订单", "采购汇总", CGHZActivity.class);
        for (String goods : new String[]{"白菜", "苹果"}) {
            View item = row(one.findViewById(R.id.rv_xdltj), R.id.tv_item_xdltj_name, goods);
            assertEquals(String.format("%.2f", placedToday(goods)), text(item, R.id.tv_item_xdltj_xdsl).replaceAll("[^0-9.]", ""));
        }
        Host.ordered(Host.column(one.findViewById(R.id.rv_xdltj), R.id.tv_item_xdltj_name), true); // 商品名称 ascending at first
        Host.tap(one.findViewById(R.id.ll_xdltj_xdl));
        Host.tap(one.findViewById(R.id.ll_xdltj_xdl)); // 下单量, the second tap ascending
        Host.ordered(Host.column(one.findViewById(R.id.rv_xdltj), R.id.tv_item_xdltj_xdsl), true);
        Host.tap(one.findViewById(R.id.tv_xdltj_print));
        YuLanImageCGHZActivity preview = Host.follow(one, YuLanImageCGHZActivity.class);
        assertTrue(Host.texts(preview.getWindow().getDecorView()).contains("A4打印")); // plain 采购汇总's preview keeps it
        Host.tap(preview.findViewById(R.id.shareSystem_image_excel));
        String xls = Host.shared(preview);
        assertTrue(xls, xls.contains("orderNumber=BD005") && xls.contains("orderNumber=BD001") && !xls.contains("orderNumber=BD004") && !xls.contains("orderNumber=BD002"));
        assertTrue(((SmartRefreshLayout) one.findViewById(R.id.srl_xdltj)).autoRefresh()); // a pull down, and a customer searched before its answer: its lines alone
        Host.search(one.findViewById(R.id.et_xdltj_kh), "李四");
        String rows = Host.texts(one.findViewById(R.id.rv_xdltj)).toString();
        assertTrue(rows, rows.contains("李四食堂") && !rows.contains("张三饭店"));
        Host.tap(one.findViewById(R.id.tv_xdltj_kh)); // a customer picked: its lines alone, on the screen and in the export
        View pick = popup();
        Host.tap(Host.row(pick.findViewById(R.id.rv_dialogListBottom), "李四食堂"));
        Host.tap(pick.findViewById(R.id.tv_dialogListBottom_sure));
        rows = Host.texts(one.findViewById(R.id.rv_xdltj)).toString();
        assertTrue(rows, rows.contains("李四食堂") && !rows.contains("张三饭店"));
        Host.tap(row(one.findViewById(R.id.rv_xdltj), R.id.tv_item_xdltj_name, "白菜").findViewById(R.id.tv_item_xdltj_look)); // 查看
        CGHZDetailActivity look = Host.follow(one, CGHZDetailActivity.class);
        rows = Host.texts(look.findViewById(R.id.rv_xdltjxq)).toString();
        assertTrue(rows, rows.contains("李四食堂") && !rows.contains("张三饭店"));
        List<String> times = Host.column(look.findViewById(R.id.rv_xdltjxq), R.id.tv_item_xdltjxq_xdtime);
        EditText customer = look.findViewById(R.id.et_xdltjxq_seatch); // two quick keystrokes: each line once
        customer.setText("李");
        customer.setText("李四");
        Host.settle();
        assertEquals(times, Host.column(look.findViewById(R.id.rv_xdltjxq), R.id.tv_item_xdltjxq_xdtime));
        Host.ordered(Host.column(look.findViewById(R.id.rv_xdltjxq), R.id.tv_item_xdltjxq_xdl), false); // 下单量 descending at first
        Host.tap(look.findViewById(R.id.ll_cghzxq_xdl_sort));
        Host.ordered(Host.column(look.findViewById(R.id.rv_xdltjxq), R.id.tv_item_xdltjxq_xdl), true);
        Host.tap(one.findViewById(R.id.tv_xdltj_print));
        preview = Host.follow(one, YuLanImageCGHZActivity.class);
        Host.tap(preview.findViewById(R.id.shareSystem_image_excel));
        xls = Host.shared(preview);
        assertTrue(xls, xls.contains("orderNumber=BD005") && !xls.contains("张三饭店") && !xls.contains("orderNumber=BD002"));

        CGHZ2Activity two = open("订单", "采购汇总2", CGHZ2Activity.class);
        Host.tap(two.findViewById(R.id.rb_cghz2_xdsj)); // 下单时间
        Host.tap(two.findViewById(R.id.tv_cghz2_search));
        assertEquals(String.format("%.2f", placedToday(null)), text(two.getWindow().getDecorView(), R.id.tv_cghz2_total));
        Host.screenshot(two, "cghz2");
        two.findViewById(R.id.hv_cghz2_title).scrollTo(150, 0); // the header dragged one customer column on: the rows follow
        Host.settle();
        Host.screenshot(two, "cghz2_scrolled");
        RecyclerView rv2 = two.findViewById(R.id.rv_cghz2);
        Host.ordered(Host.column(rv2, R.id.tv_item_cghz2_name), true); // 商品名称 ascending at first
        Host.tap(two.findViewById(R.id.ll_cghz2_xdl)); // 下单量 ascending
        Host.ordered(Host.column(rv2, R.id.tv_item_cghz2_xdsl), true);
        for (int i = 0; i < rv2.getAdapter().getItemCount(); i++) { // each row's customer cells add up to its 下单量
            View item = rv2.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(Double.parseDouble(text(item, R.id.tv_item_cghz2_xdsl)), Host.texts(item.findViewById(R.id.ll_item_cghz2_counts)).stream().mapToDouble(Double::parseDouble).sum(), 0.001);
        }

        CGHZ3Activity three = open("订单", "采购汇总3", CGHZ3Activity.class);
        Host.tap(three.findViewById(R.id.rb_cghz3_xdsj)); // 下单时间
        Host.tap(three.findViewById(R.id.tv_cghz3_search));
        assertEquals(String.format("%.2f", placedToday(null)), text(three.getWindow().getDecorView(), R.id.tv_cghz3_total));
        Host.tap(three.findViewById(R.id.ll_cghz3_xdl)); // 下单量 ascending
        Host.ordered(Host.column(three.findViewById(R.id.rv_cghz3), R.id.tv_item_cghz3_xdsl), true);
        Host.tap(three.findViewById(R.id.title_tv_right)); // 导出
        xls = Host.shared(three);
        assertEquals("the page shown", "1", Host.server().log("/api/finReportOrderXiaDanLiang/exportApp3").get(0).param("pageNum"));
        assertTrue(xls, xls.contains("orderNumber=BD005") && !xls.contains("orderNumber=BD004") && !xls.contains("orderNumber=BD002"));

        CGHZ4Activity four = open("订单", "下单商品按客户打印", CGHZ4Activity.class);
        Host.tap(four.findViewById(R.id.rb_cghz4_xdsj)); // 下单时间
        Host.tap(four.findViewById(R.id.btn_cghz4_daochu));
        xls = Host.shared(four);
        assertTrue(xls, xls.contains("orderNumber=BD005") && !xls.contains("orderNumber=BD004") && !xls.contains("orderNumber=BD002"));
        Host.tap(four.findViewById(R.id.tv_cghz4_groupkh)); // 选择客户
        pick = popup();
        Host.tap(Host.row(pick.findViewById(R.id.rv_dialog_common_dx), "李四食堂"));
        Host.tap(pick.findViewById(R.id.tv_dialog_common_dx_sure));
        Host.tap(four.findViewById(R.id.btn_cghz4_daochu));
        xls = Host.shared(four);
        assertTrue(xls, xls.contains("orderNumber=BD005") && !xls.contains("张三饭店") && !xls.contains("orderNumber=BD002"));
    }

    /** Our 白菜 sorted on 分拣单; 采购汇总's 分拣状态 已分拣 keeps it alone, on the list, its 查看, the picture, the export and the A4打印 PDF; 未分拣 the rest. */
    @Test
    public void purchaseSummaryBySortingStatus() throws Exception {
        SortingListActivity fjd = sheet("分拣单", SortingListActivity.class);
        EditText shipped = row(fjd.findViewById(R.id.rv_sortinglist), R.id.tv_item_sortinglist_spname, "白菜").findViewById(R.id.et_item_sortinglist_fjsl);
        assertTrue(shipped.requestFocus());
        shipped.setText("2.5"); // weighed: sorted
        shipped.clearFocus();
        Host.settle();
        CGHZActivity one = open("订单", "采购汇总", CGHZActivity.class);
        RecyclerView rv = one.findViewById(R.id.rv_xdltj);
        Host.tap(one.findViewById(R.id.tv_spls_fjstatus));
        Host.tap(row(popup().findViewById(R.id.rv_dialogListTop), "已分拣"));
        assertEquals(List.of("白菜"), Host.column(rv, R.id.tv_item_xdltj_name));
        Host.tap(row(rv, R.id.tv_item_xdltj_name, "白菜").findViewById(R.id.tv_item_xdltj_look)); // 查看
        CGHZDetailActivity look = Host.follow(one, CGHZDetailActivity.class);
        assertEquals(List.of("李四食堂"), Host.column(look.findViewById(R.id.rv_xdltjxq), R.id.tv_item_xdltjxq_name));
        Host.tap(one.findViewById(R.id.tv_xdltj_print));
        YuLanImageCGHZActivity preview = Host.follow(one, YuLanImageCGHZActivity.class);
        assertEquals(20 + 18 * 2, Host.picture("_dayinApp.png").getHeight()); // a head line and our 白菜's
        assertEquals(List.of("白菜"), exported(preview, "productName"));
        assertEquals(List.of("2"), a4Printed(preview, "sortStatus")); // 白菜's line alone
        Host.tap(one.findViewById(R.id.tv_spls_fjstatus));
        Host.tap(row(popup().findViewById(R.id.rv_dialogListTop), "未分拣"));
        assertEquals(String.format("%.2f", placedToday("白菜") - 3), text(row(rv, R.id.tv_item_xdltj_name, "白菜"), R.id.tv_item_xdltj_xdsl).replaceAll("[^0-9.]", ""));
    }

    /** 采购汇总3's 打印预览 offers no A4打印, whose print reads extras that only 采购汇总 gives. */
    @Test
    public void purchaseSummary3PreviewHasNoA4Print() {
        CGHZ3Activity three = open("订单", "采购汇总3", CGHZ3Activity.class);
        Host.tap(three.findViewById(R.id.tv_cghz3_print));
        YuLanImageCGHZActivity preview = Host.follow(three, YuLanImageCGHZActivity.class);
        assertFalse(Host.texts(preview.getWindow().getDecorView()).contains("A4打印"));
    }

    /** 下单商品按客户打印's 客户分组 answered with a web page (a Wi-Fi sign-in page) in place of the groups: 数据解析失败 shows, the screen stays. */
    @Test
    public void purchasePrintByCustomerGroupsAnsweredWithAPageSaysSo() throws Exception {
        CGHZ4Activity four = open("订单", "下单商品按客户打印", CGHZ4Activity.class);
        Host.answeredWithAPage(() -> Host.tap(four.findViewById(R.id.tv_cghz4_khgroup)));
        assertEquals("数据解析失败", ShadowToast.getTextOfLatestToast());
        assertFalse(four.isFinishing());
    }

    /** 采购汇总's preview, 标拓 chosen, 图片打印 with the printer off: the send thread's 未连接打印机 shows, the app goes on. */
    @Test
    public void purchaseSummaryPrintWithNoPrinterSaysSo() {
        Host.await("the BiaoTuo printer to reconnect", () -> SWPrint.getConnectedDevice() != null);
        SWPrint.closeConnect(); // the printer is switched off
        CGHZActivity one = open("订单", "采购汇总", CGHZActivity.class);
        Host.tap(one.findViewById(R.id.tv_xdltj_print));
        YuLanImageCGHZActivity preview = Host.follow(one, YuLanImageCGHZActivity.class);
        Host.tap(preview.findViewById(R.id.tv_title_switch2_right)); // 标拓
        ShadowToast.reset();
        Host.tap(preview.findViewById(R.id.yulan_image_tv)); // 图片打印
        Host.await("the printer's answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("未连接打印机", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Under 送达日期 the order lists keep the orders delivered in the range; the sheets keep the lines of the typed goods and customer.
     * Searched and sorted by 客户, a sheet's 打印 preview and its export hold those lines alone, in that order.
     */
    @Test
    public void deliveryDayListsAndSheetSearches() throws Exception {
        int[][] ids = {{R.id.rv_deliveryorder, R.id.et_deliveryorder_goods, R.id.et_deliveryorder_kh, R.id.tv_item_deliveryorder_spname, R.id.tv_item_deliveryorder_khname,
                R.id.ll_chd_khmc, R.id.btn_deliveryorder_print},
                {R.id.rv_sortinglist, R.id.et_sortinglist_goods, R.id.et_sortinglist_kh, R.id.tv_item_sortinglist_spname, R.id.tv_item_sortinglist_khname,
                R.id.ll_fjd_khmc, R.id.btn_sortinglist_print}};
        String[] entries = {"出货单", "分拣单"};
        List<Class<? extends Activity>> screens = List.of(DeliveryOrderActivity.class, SortingListActivity.class);
        for (int i = 0; i < 2; i++) {
            ChooseOrderActivity choose = open("订单", entries[i], ChooseOrderActivity.class);
            RecyclerView orders = choose.findViewById(R.id.rl_chd_xzdd);
            Host.tap(choose.findViewById(R.id.rb_chd_sdrq)); // 送达日期
            Host.tap(choose.findViewById(R.id.tv_chd_yesterday));
            assertEquals(List.of("送达日期：" + UtilBox.getYesterday()), Host.column(orders, R.id.tv_item_chdxzdd_time2)); // BD004 alone
            Host.tap(choose.findViewById(R.id.tv_chd_today));
            int deliveredToday = Host.server().store().find("reportOrders", o -> Store.str(o, "deliveryTime").equals(UtilBox.getToday()) && !Store.str(o, "deleted").equals("1")).size();
            assertEquals(Collections.nCopies(deliveredToday, "送达日期：" + UtilBox.getToday()), Host.column(orders, R.id.tv_item_chdxzdd_time2));
            Host.tap(choose.findViewById(R.id.ll_chd_all));
            Host.tap(choose.findViewById(R.id.btn_chd_scchd));
            Activity sheet = Host.follow(choose, screens.get(i));
            RecyclerView rv = sheet.findViewById(ids[i][0]);
            Host.search(sheet.findViewById(ids[i][1]), "白菜 "); // trimmed on the sheet and for its preview
            assertEquals(Collections.nCopies(deliveredToday, "白菜"), Host.column(rv, ids[i][3])); // one 白菜 line an order
            Host.tap(sheet.findViewById(ids[i][5])); // 客户: ↑ on 出货单, ↓ on 分拣单 (which opens at ↑)
            List<String> shown = Host.column(rv, ids[i][4]);
            Host.tap(sheet.findViewById(ids[i][6])); // 打印
            YuLanImageChdActivity preview = Host.follow(sheet, YuLanImageChdActivity.class);
            assertEquals(20 + 18 * (1 + deliveredToday), previewPicture().getHeight()); // a head line and a line for each 白菜
            assertEquals(shown, exported(preview, "customerName"));
            Host.search(sheet.findViewById(ids[i][1]), "");
            Host.search(sheet.findViewById(ids[i][2]), "王五超市");
            assertEquals(List.of("王五超市", "王五超市"), Host.column(rv, ids[i][4])); // BD003's 白菜 and 土豆
        }
    }

    /** The sheets' 商品, 客户 and 分类 headers sort the lines, up and down. A category picked on 分拣单 keeps its lines alone. */
    @Test
    public void sheetHeadersSortTheLines() throws Exception {
        int[][] ids = {{R.id.rv_deliveryorder, R.id.ll_chd_spname, R.id.ll_chd_khmc, R.id.btn_deliveryorder_isshowsplx, R.id.ll_chd_spfl,
                R.id.tv_item_deliveryorder_spname, R.id.tv_item_deliveryorder_khname, R.id.tv_item_deliveryorder_spfl},
                {R.id.rv_sortinglist, R.id.ll_fjd_spname, R.id.ll_fjd_khmc, R.id.btn_sortinglist_isshowsplx, R.id.ll_fjd_spfl,
                R.id.tv_item_sortinglist_spname, R.id.tv_item_sortinglist_khname, R.id.tv_item_sortinglist_spfl}};
        String[] entries = {"出货单", "分拣单"};
        List<Class<? extends Activity>> screens = List.of(DeliveryOrderActivity.class, SortingListActivity.class);
        for (int i = 0; i < 2; i++) {
            ChooseOrderActivity choose = open("订单", entries[i], ChooseOrderActivity.class);
            Host.tap(choose.findViewById(R.id.ll_chd_all));
            Host.tap(choose.findViewById(R.id.btn_chd_scchd));
            Activity sheet = Host.follow(choose, screens.get(i));
            RecyclerView rv = sheet.findViewById(ids[i][0]);
            Host.tap(sheet.findViewById(ids[i][1])); // 商品 ↑
            Host.ordered(Host.column(rv, ids[i][5]), true);
            Host.tap(sheet.findViewById(ids[i][1])); // 商品 ↓
            Host.ordered(Host.column(rv, ids[i][5]), false);
            Host.tap(sheet.findViewById(ids[i][2])); // 客户 ↑
            Host.ordered(Host.column(rv, ids[i][6]), true);
            Host.tap(sheet.findViewById(ids[i][3])); // 显示商品分类
            Host.tap(sheet.findViewById(ids[i][4])); // 分类 ↑
            Host.tap(sheet.findViewById(ids[i][4])); // 分类 ↓
            Host.ordered(Host.column(rv, ids[i][7]), false);
            assertEquals(4, rv.getAdapter().getItemCount()); // today's two orders, two lines each
            if (i == 1) { // 分拣单's 分类 picker: 水果 keeps our 苹果 alone, on the sheet, its 打印 preview and its export
                Host.tap(sheet.findViewById(R.id.tv_fjd_spfl));
                Host.tap(Host.row(popup().findViewById(R.id.rv_dialog_common_dx), "水果"));
                Host.tap(popup().findViewById(R.id.tv_dialog_common_dx_sure));
                assertEquals(List.of("苹果"), Host.column(rv, ids[i][5]));
                Host.tap(sheet.findViewById(R.id.btn_sortinglist_print));
                YuLanImageChdActivity preview = Host.follow(sheet, YuLanImageChdActivity.class);
                assertEquals(20 + 18 * 2, previewPicture().getHeight()); // a head line and 苹果's
                assertEquals(List.of("苹果"), exported(preview, "productName"));
            }
        }
    }
}
