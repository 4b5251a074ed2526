/*
 * Seeds the stub store with one report order, BD900, for customer 2 and two sorted lines dated
 * today, then opens the mine tab and drives its statistics and purchase-share screens. Most tests
 * recompute the expected figures from the store's reportOrders, reportLines, paymentEntries or
 * shareOrders records rather than hard-coding them, and compare those figures with the texts of
 * list rows and totals. Others check the export requests in the server's log and the files it
 * served. setUp adds its records before Host.mineTab runs, and open always starts from the main
 * activity that mineTab returns.
 */
package com.belvoro.mxj.ui;

import static com.belvoro.mxj.Host.row;
import static com.belvoro.mxj.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.mine.CGHZShareActivity;
import com.belvoro.mxj.ui.mine.CGHZShareDetailsActivity;
import com.belvoro.mxj.ui.mine.CGTJActivity;
import com.belvoro.mxj.ui.mine.GoodsSaleStatisticsActivity;
import com.belvoro.mxj.ui.mine.GoodsSaleStatisticsDetailActivity;
import com.belvoro.mxj.ui.mine.THStatisticsActivity;
import com.belvoro.mxj.ui.mine.XSTJActivity;
import com.belvoro.mxj.ui.xdltj.XDLTJActivity;
import com.belvoro.mxj.ui.xdltj.XDLTJDetailActivity;
import com.belvoro.mxj.utils.UtilBox;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.server.Store;
import stubs.server.StubServer;

/**
 * The mine tab's sales statistics, with one order of our own: 李四食堂, today, 白菜 3斤 × 2.50 and
 * 苹果 2箱 × 80, both sorted, 7.50 off, 10.00 refunded, nothing paid.
 */
@RunWith(RobolectricTestRunner.class)
public class MineOrderStatsJobsTest {
    /**
     * Set in setUp by Host.mineTab; open always starts from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // The records go in before mineTab runs, so every screen opened afterwards finds BD900
        // alongside the seed's orders.
        Store store = Host.server().store();
        JsonObject o = new JsonObject();
        o.addProperty("orderNumber", "BD900");
        o.addProperty("customerId", 2);
        o.addProperty("customerName", "李四食堂");
        // The times use today's date so BD900 falls in the screens' ranges for today. The 09:30:00
        // order time also places it inside the 06:00 to 20:00 share window used later.
        o.addProperty("placeOrderTime", UtilBox.getToday() + " 09:30:00");
        o.addProperty("deliveryTime", UtilBox.getToday());
        // The two lines sum to 7.50 + 160.00 = 167.50. Less the 7.50 discount that gives this
        // 160.00 total, and less the 10.00 refund it gives the 150.00 balance, since nothing is
        // paid.
        o.addProperty("orderTotalMoney", "160.00");
        o.addProperty("discountMoney", "7.50");
        o.addProperty("refundMoney", "10.00");
        o.addProperty("balance", "150.00");
        o.addProperty("accumulativePaidMoney", "0.00");
        o.addProperty("guidang", "0");
        o.addProperty("deleted", "0");
        // add returns the stored record, and its id links each line below to this order through
        // finReportOrderId.
        String id = Store.str(store.add("reportOrders", o), "id");
        line(store, id, 1, "白菜", "斤", "1", "3", "2.50", "7.50");
        line(store, id, 3, "苹果", "箱", "2", "2", "80", "160.00");
        main = Host.mineTab();
    }

    private static void line(Store store, String orderId, int product, String name, String unit, String packing,
                             String qty, String price, String subtotal) {
        JsonObject l = new JsonObject();
        l.addProperty("finReportOrderId", orderId);
        l.addProperty("productId", product);
        l.addProperty("materialId", product);
        l.addProperty("productName", name);
        // categoryId is copied from the seed goods record with the same id, so products 1 and 3
        // must exist among the seed goods.
        l.add("categoryId", store.get("goods", String.valueOf(product)).get("categoryId"));
        l.addProperty("unit", unit);
        l.addProperty("packagedType", packing);
        l.addProperty("placeAmount", qty);
        // placeAmount and realAmount get the same quantity. sortStatus 2 marks the line as sorted,
        // and sorted lines are what the statistics and exports below count.
        l.addProperty("realAmount", qty);
        l.addProperty("settlePrice", price);
        l.addProperty("subtotal", subtotal);
        l.addProperty("sortStatus", "2");
        l.addProperty("deleted", "0");
        l.addProperty("customerId", 2);
        l.addProperty("customerName", "李四食堂");
        l.addProperty("placeOrderTime", UtilBox.getToday() + " 09:30:00");
        l.addProperty("deliveryTime", UtilBox.getToday());
        store.add("reportLines", l);
    }

    /** Taps the entry of the mine tab's group and follows to its screen. */
    private <T extends Activity> T open(String group, String name, Class<T> screen) {
        return Host.open(main, group, name, screen);
    }

    private static double money(JsonObject r, String field) {
        String v = Store.str(r, field);
        // An empty value counts as 0, so a blank discount or refund adds nothing to the sums
        // instead of making parseDouble throw.
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** BD002 (李四食堂, today, a sorted 白菜 line) deleted, as the 报单 tab's 删除 leaves it. */
    private static void deleteBD002() {
        JsonObject f = new JsonObject();
        f.addProperty("deleted", "1");
        // Only the deleted flag of order record 2 changes; its lines stay in reportLines, so the
        // screens have to leave them out by the order's flag.
        Host.server().store().update("reportOrders", "2", f);
    }

    /** The text of the export of that name the app downloaded last. */
    private static String exported(String name) {
        // Keeps the last logged request whose path ends in _name.xls, so a repeated export of the
        // same name is the one read. get() throws if no such request was made.
        StubServer.Req got = Host.server().log().stream().filter(r -> r.path.endsWith("_" + name + ".xls")).reduce((x, y) -> y).get();
        // The file key is the path with its leading /files/ removed. The bytes are read as UTF-8
        // so the product names compare as written.
        return new String(Host.server().file(got.path.substring("/files/".length())), StandardCharsets.UTF_8);
    }

    /**
     * Names, 下单量 (orders), 未结 from the orders' balances, 优惠 and 退款 from the orders, 应结 the
     * sales less the discount, the totals row, the rows by 订单金额 descending, the export of the sorted
     * lines of live orders alone, and 上月 leaving this month out.
     */
    @Test
    public void salesStatisticsPerCustomerAndMonth() throws Exception {
        // BD002 is deleted first, so the figures below must leave out its lines even though those
        // lines remain in reportLines.
        deleteBD002();
        XSTJActivity a = open("统计", "销售统计", XSTJActivity.class);
        View lisi = row(a.findViewById(R.id.rv_xstj), R.id.tv_item_xstj_name, "李四食堂");
        Set<String> orders = new HashSet<>();
        double sold = 0;
        double ours = 0;
        // The expected totals come from the store. sold sums every sorted line outside BD002,
        // while ours and the set of order ids take only customer 2's lines, and the set counts
        // each order once however many lines it has. BD900 alone adds 167.50 to both sums.
        for (JsonObject l : Host.server().store().find("reportLines", r -> Store.str(r, "sortStatus").equals("2") && !Store.str(r, "orderNumber").equals("BD002"))) {
            sold += Double.parseDouble(Store.str(l, "subtotal"));
            if (Store.str(l, "customerId").equals("2")) {
                orders.add(Store.str(l, "finReportOrderId"));
                ours += Double.parseDouble(Store.str(l, "subtotal"));
            }
        }
        // Each payment entry's settleAmt is added to sold as well, because the screen's total
        // covers every source.
        for (JsonObject e : Host.server().store().all("paymentEntries")) { // 数据源 全部: the cashier sale SY001 too
            sold += Double.parseDouble(Store.str(e, "settleAmt"));
        }
        double owed = 0;
        double discount = 0;
        double refund = 0;
        // 未结, 优惠 and 退款 are summed over customer 2's orders rather than lines; BD900 adds 150.00,
        // 7.50 and 10.00 to them.
        for (String o : orders) {
            JsonObject order = Host.server().store().get("reportOrders", o);
            owed += money(order, "balance");
            discount += money(order, "discountMoney");
            refund += money(order, "refundMoney");
        }
        assertEquals(String.format("%.2f", owed), text(lisi, R.id.tv_item_xstj_wjje));
        assertEquals(String.valueOf(orders.size()), text(lisi, R.id.tv_item_xstj_xdl));
        assertEquals(String.format("%.2f", discount), text(lisi, R.id.tv_item_xstj_yhje));
        assertEquals(String.format("%.2f", refund), text(lisi, R.id.tv_item_xstj_tkje));
        // 应结 is customer 2's line sales less their discounts; for BD900 alone that is 167.50 -
        // 7.50 = 160.00.
        assertEquals(String.format("%.2f", ours - discount), text(lisi, R.id.tv_item_xstj_yjje));
        // The screen total is compared with sold, which also covers other customers and the
        // cashier entries, rather than with the single customer row.
        assertEquals(String.format("%.2f", sold), text(a.getWindow().getDecorView(), R.id.tv_xstj_ddje));
        Host.tap(a.findViewById(R.id.ll_xstj_dingdanjine));
        Host.tap(a.findViewById(R.id.ll_xstj_dingdanjine)); // 订单金额, the second tap descending
        Host.ordered(Host.column(a.findViewById(R.id.rv_xstj), R.id.tv_item_xstj_ddje), false);
        // Exporting writes a file, so both storage permissions are granted before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.tap(a.findViewById(R.id.tv_xstj_export)); // 导出: the sorted lines of live orders alone
        String xls = Host.shared(a);
        // The checks look for fields written as key=value pairs: an apple line must be present,
        // and no unsorted line or BD002 line may appear.
        assertTrue(xls, xls.contains("productName=苹果") && !xls.contains("sortStatus=0") && !xls.contains("orderNumber=BD002"));
        // 上月 switches the range to last month, and the list is then expected to be empty, so
        // nothing dated this month may show.
        Host.tap(a.findViewById(R.id.tv_xstj_shangyue));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_xstj)).getAdapter().getItemCount());
    }

    /**
     * 数据源 收银订单 counts the cashier sale SY001 alone (张三饭店, one order of 25.00, owed) and its export
     * holds its line alone; 全部 counts it beside the 报单 (报单订单's figures and its own), in the rows and the totals.
     */
    @Test
    public void salesStatisticsBySource() throws Exception {
        // Moves payments record 1 to 07:00 today, so the cashier sale falls inside the date range
        // the screen opens with.
        Host.server().store().update("payments", "1", field("createTime", UtilBox.getToday() + " 07:00:00"));
        XSTJActivity a = open("统计", "销售统计", XSTJActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_xstj);
        View screen = a.getWindow().getDecorView();
        // With only the cashier source chosen, a single customer row is expected.
        source(a, "收银订单");
        assertEquals(1, rv.getAdapter().getItemCount());
        View zhang = row(rv, R.id.tv_item_xstj_name, "张三饭店");
        // The three values are joined as 下单量, 订单金额 and 未结: one order of 25.00, all of it still
        // owed.
        assertEquals("1 25.00 25.00", text(zhang, R.id.tv_item_xstj_xdl) + " " + text(zhang, R.id.tv_item_xstj_ddje) + " " + text(zhang, R.id.tv_item_xstj_wjje));
        assertEquals("25.00", text(screen, R.id.tv_xstj_ddje));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.tap(a.findViewById(R.id.tv_xstj_export));
        String xls = Host.shared(a);
        // The cashier export must hold SY001 and no order number starting with BD.
        assertTrue(xls, xls.contains("orderNumber=SY001") && !xls.contains("orderNumber=BD"));
        source(a, "报单订单");
        zhang = row(rv, R.id.tv_item_xstj_name, "张三饭店");
        // The 报单订单 figures are captured so that 全部 can be checked as their sum with the cashier
        // sale. That means one more order, and 25.00 more in both the row and the screen total,
        // compared within 0.001 because they are parsed doubles.
        int orders = Integer.parseInt(text(zhang, R.id.tv_item_xstj_xdl));
        double sold = Double.parseDouble(text(zhang, R.id.tv_item_xstj_ddje));
        double total = Double.parseDouble(text(screen, R.id.tv_xstj_ddje));
        source(a, "全部");
        zhang = row(rv, R.id.tv_item_xstj_name, "张三饭店");
        assertEquals(orders + 1, Integer.parseInt(text(zhang, R.id.tv_item_xstj_xdl)));
        assertEquals(sold + 25, Double.parseDouble(text(zhang, R.id.tv_item_xstj_ddje)), 0.001);
        assertEquals(total + 25, Double.parseDouble(text(screen, R.id.tv_xstj_ddje)), 0.001);
    }

    /** Picks the 数据源 of 销售统计. */
    private static void source(XSTJActivity a, String name) {
        Host.tap(a.findViewById(R.id.tv_xstj_sjy));
        // The source is picked by its text in the list of the popup that tv_xstj_sjy opens.
        Host.tap(row(Host.popup().findViewById(R.id.rv_dialogListTop), name));
    }

    private static JsonObject field(String name, String value) {
        // Builds a one-field JsonObject to pass to store.update.
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }

    /** The packing type and the today / tomorrow tabs. */
    @Test
    public void purchaseStatisticsByPackingAndDay() {
        CGTJActivity a = open("统计", "采购统计", CGTJActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_cgtj);
        // rb_cgtj_dz narrows the list by packing type, and settle lets the reload finish before
        // the rows are counted.
        Host.tap(a.findViewById(R.id.rb_cgtj_dz));
        Host.settle();
        assertEquals("苹果 is the only fixed-packing goods", 1, rv.getAdapter().getItemCount());
        // ll_cgtj_mt switches the list to tomorrow's deliveries.
        Host.tap(a.findViewById(R.id.ll_cgtj_mt));
        assertEquals("nothing is delivered tomorrow", 0, rv.getAdapter().getItemCount());
    }

    /** Typing a customer gives each product once. */
    @Test
    public void orderQuantitiesByCustomerNotRepeated() {
        XDLTJActivity a = open("统计", "下单量统计", XDLTJActivity.class);
        EditText kh = a.findViewById(R.id.et_xdltj_kh);
        // Both texts are set with no settle between them, as two quick keystrokes would be. If the
        // results of both searches were kept, products would repeat and the count below would be
        // too high.
        for (String s : new String[]{"李", "李四"}) {
            kh.setText(s);
        }
        Host.settle();
        Set<String> products = new HashSet<>();
        // The expected rows are the distinct product ids among lines whose customer name contains
        // 李四, so a product ordered on several lines still counts once.
        for (JsonObject l : Host.server().store().find("reportLines", r -> Store.str(r, "customerName").contains("李四"))) {
            products.add(Store.str(l, "productId"));
        }
        RecyclerView rv = a.findViewById(R.id.rv_xdltj);
        assertEquals(products.size(), rv.getAdapter().getItemCount());
        Host.ordered(Host.column(rv, R.id.tv_item_xdltj_name), true); // 商品名称 ascending at first
        Host.tap(a.findViewById(R.id.ll_xdltj_xdl)); // 下单量 descending
        Host.ordered(Host.column(rv, R.id.tv_item_xdltj_xdsl), false);
        Host.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_xdltj_look)); // 查看: two quick keystrokes there list each line once
        XDLTJDetailActivity d = Host.follow(a, XDLTJDetailActivity.class);
        RecyclerView lines = d.findViewById(R.id.rv_xdltjxq);
        // The detail's times are captured before the same two quick keystrokes. They must come
        // back unchanged afterwards: the same rows in the same order, with none repeated.
        List<String> times = Host.column(lines, R.id.tv_item_xdltjxq_xdtime);
        EditText customer = d.findViewById(R.id.et_xdltjxq_seatch);
        customer.setText("李");
        customer.setText("李四");
        Host.settle();
        assertEquals(times, Host.column(lines, R.id.tv_item_xdltjxq_xdtime));
    }

    /**
     * A goods' detail names the customers, with quantity, unit and amount; both exports hold the sorted lines of live orders alone
     * and ask for the page the list shows.
     */
    @Test
    public void goodsSalesDetail() {
        deleteBD002();
        // Permissions are granted up front because both the list export and the detail export
        // below write files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoodsSaleStatisticsActivity a = open("统计", "商品销售统计", GoodsSaleStatisticsActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_spxstj);
        Host.ordered(Host.column(rv, R.id.tv_item_spxstj_zje), false); // 总金额 descending at first
        Host.tap(a.findViewById(R.id.ll_spxstj_pjdj)); // 平均单价 descending
        Host.ordered(Host.column(rv, R.id.tv_item_spxstj_pjdj), false);
        Host.tap(a.findViewById(R.id.tv_spxstj_daochu));
        String xls = exported("productSellStatisticsExportApp");
        // The export request must carry pageNum 1, the page the list shows.
        assertEquals("the page shown", "1", Host.server().log("/api/finReportOrder/productSellStatisticsExportApp").get(0).param("pageNum"));
        assertTrue(xls, xls.contains("productName=苹果") && !xls.contains("sortStatus=0") && !xls.contains("orderNumber=BD002"));
        // Taps 查看 on the row whose texts include 苹果, which opens that goods' detail.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            if (Host.texts(item).contains("苹果")) {
                Host.tap(item.findViewById(R.id.tv_item_spxstj_look));
            }
        }
        GoodsSaleStatisticsDetailActivity d = Host.follow(a, GoodsSaleStatisticsDetailActivity.class);
        RecyclerView rows = d.findViewById(R.id.rv_spxstj_xq);
        // The single row is BD900's apple line: quantity 2 with unit 箱 shows as 2.00箱, and its
        // 160.00 shows as the detail's total.
        assertEquals(1, rows.getAdapter().getItemCount());
        View r = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李四食堂", text(r, R.id.tv_item_spxstj_name));
        assertEquals("2.00箱", text(r, R.id.tv_item_spxstj_chl));
        assertEquals("160.00", text(d.getWindow().getDecorView(), R.id.tv_spxstjxq_money));
        Host.tap(d.findViewById(R.id.title_tv_right)); // 导出
        xls = exported("productSellStatisticsDetailsAppExport");
        // The detail export goes to a companypc path rather than the api path the list export
        // uses, and it also asks for page 1.
        assertEquals("the page shown", "1", Host.server().log("/companypc/finReportOrder/productSellStatisticsDetailsAppExport").get(0).param("pageNum"));
        assertTrue(xls, xls.contains("productName=苹果") && !xls.contains("sortStatus=0"));
        Host.tap(a.findViewById(R.id.rb_spxstj_sdrq)); // 送达日期: today's 白菜 of BD003 and ours
        Host.tap(a.findViewById(R.id.tv_spxstj_search));
        Host.tap(row(rv, R.id.tv_item_spxstj_name, "白菜").findViewById(R.id.tv_item_spxstj_look));
        d = Host.follow(a, GoodsSaleStatisticsDetailActivity.class);
        rows = d.findViewById(R.id.rv_spxstj_xq);
        // By delivery date the 白菜 detail must hold more than one row, so that its sorting can be
        // checked.
        assertTrue(rows.getAdapter().getItemCount() > 1);
        Host.ordered(Host.column(rows, R.id.tv_item_spxstj_zje), false); // 总金额 descending at first
        Host.tap(d.findViewById(R.id.ll_spxstjxq_zje)); // 总金额 ascending
        Host.ordered(Host.column(rows, R.id.tv_item_spxstj_zje), true);
        Host.tap(d.findViewById(R.id.ll_spxstjxq_chl)); // 数量 descending
        Host.ordered(Host.column(rows, R.id.tv_item_spxstj_chl), false);
    }

    /** By 送达日期, 导出 of 商品销售统计 and of 销售统计 refuses a range of more than 31 days and asks for no file. */
    @Test
    public void exportByDeliveryDateRefusesMoreThan31Days() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A start 60 days back gives a range well past the 31-day limit that the toast names.
        LocalDate start = LocalDate.now().minusDays(60);
        GoodsSaleStatisticsActivity g = open("统计", "商品销售统计", GoodsSaleStatisticsActivity.class);
        Host.tap(g.findViewById(R.id.rb_spxstj_sdrq));
        Host.tap(g.findViewById(R.id.tv_spxstj_start));
        Host.pick(start.getYear(), start.getMonthValue(), start.getDayOfMonth());
        Host.tap(g.findViewById(R.id.tv_spxstj_daochu));
        assertEquals("查询的时间跨度支持最多31天", ShadowToast.getTextOfLatestToast());
        // The refusal comes before any request is sent, so the export path's log stays empty.
        assertTrue(Host.server().log("/api/finReportOrder/productSellStatisticsExportApp").isEmpty());
        // The toast is reset so the next assertion reads the toast from 销售统计, not the one left
        // over from 商品销售统计.
        ShadowToast.reset();
        XSTJActivity x = open("统计", "销售统计", XSTJActivity.class);
        Host.tap(x.findViewById(R.id.rb_xstj_sdrq));
        Host.tap(x.findViewById(R.id.tv_xstj_start));
        Host.pick(start.getYear(), start.getMonthValue(), start.getDayOfMonth());
        Host.tap(x.findViewById(R.id.tv_xstj_export));
        assertEquals("查询的时间跨度支持最多31天", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.server().log("/companypc/finReportOrder/statisticsPageListExport").isEmpty());
    }

    /** 销售统计's 客户分组 answered with a web page (a Wi-Fi sign-in page) in place of the groups: 数据解析失败 shows, the screen stays. */
    @Test
    public void salesStatisticsCustomerGroupsAnsweredWithAPageSaysSo() throws Exception {
        XSTJActivity x = open("统计", "销售统计", XSTJActivity.class);
        // The tap on 客户分组 runs while answeredWithAPage makes the server answer with a page in
        // place of the group data.
        Host.answeredWithAPage(() -> Host.tap(x.findViewById(R.id.tv_xstj_khfz)));
        assertEquals("数据解析失败", ShadowToast.getTextOfLatestToast());
        // The parse failure only shows a toast; the activity is not finishing.
        assertFalse(x.isFinishing());
    }

    /** The seed's return was yesterday, so today's range leaves it out. */
    @Test
    public void returnStatisticsInTheRange() {
        THStatisticsActivity a = open("统计", "退货统计", THStatisticsActivity.class);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_thtj)).getAdapter().getItemCount());
    }

    /** A new share of today 06:00-20:00 holds the goods ordered in that window. */
    @Test
    public void purchaseShareGoodsFromTheOrdersInItsWindow() {
        CGHZShareActivity a = open("订单", "采购分享", CGHZShareActivity.class);
        Host.tap(a.findViewById(R.id.btn_cghzshare_add));
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) p.getContentView().findViewById(R.id.tv_dialog_addcghzshare_start)).setText(UtilBox.getToday() + " 06:00:00");
        ((TextView) p.getContentView().findViewById(R.id.tv_dialog_addcghzshare_end)).setText(UtilBox.getToday() + " 20:00:00");
        // The start and end texts are set directly on the popup's views before it is confirmed.
        Host.tap(p.getContentView().findViewById(R.id.tv_dialog_addcghzshare_confirm));
        RecyclerView shares = a.findViewById(R.id.rv_cghzshare);
        // The new share is taken to be the last row, and its 查看 button opens its details.
        int last = shares.getAdapter().getItemCount() - 1;
        Host.tap(shares.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.tv_item_cghzshare_look));
        CGHZShareDetailsActivity d = Host.follow(a, CGHZShareDetailsActivity.class);
        double apples = 0;
        int lines = 0;
        String from = UtilBox.getToday() + " 06:00:00";
        String to = UtilBox.getToday() + " 20:00:00";
        // The expected apple quantity is placeAmount summed over the undeleted apple lines placed
        // within the window. The times compare as strings, which orders them correctly because
        // both sides use the yyyy-MM-dd HH:mm:ss form, so BD900's line at 09:30:00 adds 2.
        for (JsonObject l : Host.server().store().find("reportLines", r -> Store.str(r, "productName").equals("苹果"))) {
            String t = Store.str(l, "placeOrderTime");
            if (t.compareTo(from) >= 0 && t.compareTo(to) <= 0 && !Store.str(l, "deleted").equals("1")) {
                apples += Double.parseDouble(Store.str(l, "placeAmount"));
                lines++;
            }
        }
        View row = row(d.findViewById(R.id.rv_cghzsharexq), R.id.tv_item_cghzsharexq_name, "苹果");
        // The quantity text ends in 箱, which is stripped before the text is parsed and compared
        // within 0.001.
        assertEquals(Double.parseDouble(text(row, R.id.tv_item_cghzsharexq_xdsl).replace("箱", "")), apples, 0.001);
        String each = text(row, R.id.tv_item_cghzsharexq_details); // one customer's amount a line
        // The details text must hold one newline-separated line per counted order line and no
        // leftover <br>, including BD900's 2箱 for customer 2.
        assertTrue(each, !each.contains("<br>") && each.split("\n").length == lines && each.contains("李四食堂:2箱"));
    }

    /** Deleting a share from a full first page of 30, then pulling up, still lists every other share. */
    @Test
    public void purchaseShareDeleteThenLoadMoreListsEveryShare() {
        // Thirty shares are added so the first page is full, as the assertion of 30 rows below
        // requires.
        for (int i = 0; i < 30; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("startTime", UtilBox.getToday());
            s.addProperty("endTime", UtilBox.getToday());
            s.addProperty("createTime", UtilBox.getToday() + " 10:00:00");
            Host.server().store().add("shareOrders", s);
        }
        CGHZShareActivity a = open("订单", "采购分享", CGHZShareActivity.class);
        RecyclerView shares = a.findViewById(R.id.rv_cghzshare);
        assertEquals(30, shares.getAdapter().getItemCount());
        // The first row's share is deleted through its confirm dialog.
        Host.tap(shares.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_cghzshare_delete));
        Host.tap(Host.popup().findViewById(R.id.tv_dialog_confirm));
        // autoLoadmore must start a load, and settle lets the next page arrive.
        assertTrue(((SmartRefreshLayout) a.findViewById(R.id.srl_cghzshare)).autoLoadmore());
        Host.settle();
        // After the delete and the next page, the list must hold every share left in the store,
        // with none missing.
        assertEquals(Host.server().store().all("shareOrders").size(), shares.getAdapter().getItemCount());
    }
}
