/*
 * Robolectric tests that walk the mine tab's 采购与库存, 统计 and 设置 groups, plus one test of the 订单
 * tab's date search. setUp opens the mine tab once per test into main, which walk and the search
 * test both drive. walk locates the group row by its title and checks only the grid's entry count.
 * It taps each entry by its name, follows to the screen and looks for its path in the requests
 * sent since the tap. It then allows no toast but 暂无数据, requires the screen to stay open and
 * compares list rows with a count taken from the store. Screens are not closed between entries.
 */
package com.belvoro.mxj.ui;

import static com.belvoro.mxj.Host.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.TicketPrintTemplate.TicketPrintTemplateActivity;
import com.belvoro.mxj.ui.mine.AccountSettingActivity;
import com.belvoro.mxj.ui.mine.CGTJActivity;
import com.belvoro.mxj.ui.mine.ChangePwdActivity;
import com.belvoro.mxj.ui.mine.ChengSettingActivity;
import com.belvoro.mxj.ui.mine.CompanySettingActivity;
import com.belvoro.mxj.ui.mine.ConvertIntoGLActivity;
import com.belvoro.mxj.ui.mine.DecimalSetActivity;
import com.belvoro.mxj.ui.mine.ExpenseTypeActivity;
import com.belvoro.mxj.ui.mine.FJAccountActivity;
import com.belvoro.mxj.ui.mine.GHSListActivity;
import com.belvoro.mxj.ui.mine.GoodsSaleStatisticsActivity;
import com.belvoro.mxj.ui.mine.MainSettingActivity;
import com.belvoro.mxj.ui.mine.MessageListActivity;
import com.belvoro.mxj.ui.mine.PrintersSetActivity;
import com.belvoro.mxj.ui.mine.ShareAppActivity;
import com.belvoro.mxj.ui.mine.SortingAccountActivity;
import com.belvoro.mxj.ui.mine.SupplierActivity;
import com.belvoro.mxj.ui.mine.SupplierGoodsActivity;
import com.belvoro.mxj.ui.mine.THGLActivity;
import com.belvoro.mxj.ui.mine.THStatisticsActivity;
import com.belvoro.mxj.ui.mine.UpdateContentActivity;
import com.belvoro.mxj.ui.mine.UseWordActivity;
import com.belvoro.mxj.ui.mine.WifiCSActivity;
import com.belvoro.mxj.ui.mine.XSTJActivity;
import com.belvoro.mxj.ui.mine.data.NetProfitActivity;
import com.belvoro.mxj.ui.mine.data.OtherExpenseActivity;
import com.belvoro.mxj.ui.mine.inventory.ArchiveTableActivity;
import com.belvoro.mxj.ui.mine.inventory.CGDGoodsHZActivity;
import com.belvoro.mxj.ui.mine.inventory.GoodsProfitTableActivity;
import com.belvoro.mxj.ui.mine.inventory.GoodsReferenceActivity;
import com.belvoro.mxj.ui.mine.inventory.GoodsReferenceActivity2;
import com.belvoro.mxj.ui.mine.inventory.InventoryCGHZActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryOrderActivity;
import com.belvoro.mxj.ui.mine.inventory.InventorySetingActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryTableActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryTableNewActivity;
import com.belvoro.mxj.ui.mine.inventory.KHProfitTableActivity;
import com.belvoro.mxj.ui.mine.inventory.NameContrastTableActivity;
import com.belvoro.mxj.ui.mine.inventory.PurchaseOrderActivity;
import com.belvoro.mxj.ui.mine.inventory.RealOfferActivity;
import com.belvoro.mxj.ui.mine.inventory.ReturnOrderOfBuyActivity;
import com.belvoro.mxj.ui.mine.inventory.ReturnOrderOfSaleActivity;
import com.belvoro.mxj.ui.mine.profit.ProfitStatisticsActivity;
import com.belvoro.mxj.ui.rkgl.RKManageActivity;
import com.belvoro.mxj.ui.sharetemplate.ShareTemplateActivity;
import com.belvoro.mxj.ui.xdltj.XDLTJActivity;
import com.belvoro.mxj.utils.UtilBox;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.IntSupplier;
import stubs.server.Store;

/**
 * The mine tab's groups "采购与库存", "统计" and "设置": each entry opens its screen, whose
 * request is answered by the stand-in server (no error toast) and whose list shows the records.
 */
@RunWith(RobolectricTestRunner.class)
public class MineStockStatsSettingsTest {

    /** One grid entry: the screen it opens, the path its list (or form) asks, its list and the rows the records give. */
    private static final class Entry {
        final String name;
        final Class<? extends Activity> screen;
        final String path;
        /**
         * 0 when rows is null; walk reads the list only when rows is set.
         */
        final int list;
        /**
         * Evaluated after the screen has loaded; null means no list is counted.
         */
        final IntSupplier rows;

        Entry(String name, Class<? extends Activity> screen, String path, int list, IntSupplier rows) {
            this.name = name;
            this.screen = screen;
            this.path = path;
            this.list = list;
            this.rows = rows;
        }
    }

    /**
     * Set in setUp; every tap in walk and the search test goes through this one activity.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        main = Host.mineTab();
    }

    private static Entry e(String name, Class<? extends Activity> screen, String path, int list, IntSupplier rows) {
        return new Entry(name, screen, path, list, rows);
    }

    /** An entry whose screen has no list to count. */
    private static Entry e(String name, Class<? extends Activity> screen, String path) {
        // List id 0 and no rows, so walk checks only the request, the toast and that the screen
        // stays open.
        return new Entry(name, screen, path, 0, null);
    }

    /** The records of a collection, or those whose field holds the value. */
    private static IntSupplier records(String coll, String... fieldValue) {
        // Takes zero or two extra arguments: none counts every record, while a field and value
        // count only records whose field equals it as a string, as records("purchaseOrders",
        // "type", "1") does.
        return () -> Host.server().store().find(coll, r -> fieldValue.length == 0 || Store.str(r, fieldValue[0]).equals(fieldValue[1])).size();
    }

    /** The distinct values of a field (one statistics row each) among the records whose other field holds the value. */
    private static IntSupplier groups(String coll, String by, String field, String value) {
        // Counts distinct values of by among records whose field equals value, or among all
        // records when value is null; lines for products A, A and B with deleted "0" give 2.
        return () -> {
            Set<String> keys = new HashSet<>();
            for (JsonObject r : Host.server().store().find(coll, r -> value == null || Store.str(r, field).equals(value))) {
                keys.add(Store.str(r, by));
            }
            return keys.size();
        };
    }

    /** Taps each entry of the group as a user does, follows to its screen and checks what it loaded. */
    private void walk(String group, Entry... entries) {
        // Host.row picks the group row by the text of its title view.
        View groupRow = row(main.findViewById(R.id.rv_mine), R.id.tv_item_tabs_name, group);
        RecyclerView grid = groupRow.findViewById(R.id.rv_item_mine_tabs);
        // Only the count is compared; entries are tapped by name, so their order here need not
        // match the grid.
        assertEquals(group, entries.length, grid.getAdapter().getItemCount());
        // No back press between entries: each next tap goes to main's grid again while earlier
        // screens stay started.
        for (Entry entry : entries) {
            ShadowToast.reset();
            int before = Host.server().log().size();
            Host.tap(row(grid, R.id.tv_item_tab, entry.name));
            Activity screen = Host.follow(main, entry.screen);
            if (entry.path != null) {
                // The whole log is fetched and sliced from before, so a request from an earlier
                // entry cannot satisfy this one.
                List<StubServer.Req> sent = Host.server().log();
                assertTrue(entry.name, sent.subList(before, sent.size()).stream().anyMatch(r -> r.path.equals(entry.path)));
            }
            String toast = ShadowToast.getTextOfLatestToast();
            // 暂无数据 is tolerated because several expected counts are zero; any other toast fails
            // and its text is shown in the message.
            assertTrue(entry.name + ": " + toast, toast == null || toast.equals("暂无数据"));
            // A screen that finishes right after opening fails here even if its request went out.
            assertFalse(entry.name, screen.isFinishing());
            if (entry.rows != null) {
                RecyclerView list = screen.findViewById(entry.list);
                // Compares against the store only after loading, so the count reflects records as
                // the screen saw them.
                assertEquals(entry.name, entry.rows.getAsInt(), list.getAdapter().getItemCount());
            }
        }
    }

    @Test
    public void purchaseAndStockEntriesOpenTheirScreens() {
        // 采购单 and 采购退货单 share a path and are told apart by type "1" and "2", as 盘盈单 and 盘亏单 are;
        // the two 商品参考记录 entries expect the same records.
        walk("采购与库存",
                e("供货商管理", GHSListActivity.class, "/api/bus-supplier/supplierList", R.id.rv_ghs_list, records("suppliers")),
                e("供应商管理", SupplierActivity.class, "/api/purchaseSupplier/pageList", R.id.rv_supplier, records("suppliers")),
                e("供应商商品管理", SupplierGoodsActivity.class, "/api/purchaseSupplierProduct/pageList", R.id.rv_goods_category, records("supplierGoods")),
                e("采购单", PurchaseOrderActivity.class, "/api/purchaseOrderNew/pageList", R.id.rv_purchaseorder, records("purchaseOrders", "type", "1")),
                e("采购商品汇总", CGDGoodsHZActivity.class, "/api/purchaseOrderNew/statistic", R.id.rv_cgdgoodshz,
                        groups("purchaseOrderLines", "productName", "orderId", "1")), // one row a goods of the seed's only purchase (order 2 is a return)
                e("入库管理", RKManageActivity.class, "/api/finBatchManage/pageList", R.id.rv_rkgl_batch, records("batches")),
                e("库存表", InventoryTableNewActivity.class, "/api/storeProductNew/selectHzStore", R.id.rv_inventorytablenew,
                        () -> records("goods").getAsInt() + 1), // and 苹果 斤, which the seed's split of 苹果 holds
                e("库存表(旧)", InventoryTableActivity.class, "/api/purchaseStoreInventory/kucunNew", R.id.rv_inventorytable, records("goods")),
                e("库存-采购汇总", InventoryCGHZActivity.class, "/api/purchaseStoreInventory/caigouhuizong", R.id.rv_kccghz, groups("reportLines", "productId", "deleted", "0")),
                e("库存折合数", ConvertIntoGLActivity.class, "/api/storeReducednum/pageList", R.id.rv_convertintogl, records("conversions")),
                e("盘盈单", InventoryOrderActivity.class, "/api/inventoryOrder/pageList", R.id.rv_inventoryorder, records("inventoryOrders", "type", "1")),
                e("盘亏单", InventoryOrderActivity.class, "/api/inventoryOrder/pageList", R.id.rv_inventoryorder, records("inventoryOrders", "type", "2")),
                e("实盘记录表", RealOfferActivity.class, "/api/realInventory/pageList", R.id.rv_realoffer, records("realInventories")),
                e("实盘/存档表", ArchiveTableActivity.class, "/api/purchaseStoreInventory/pageList", R.id.rv_archivetable, records("stockTakings")),
                e("对应表", NameContrastTableActivity.class, "/api/storeGeneralTerm/pageList", R.id.rv_namedyb, records("generalTerms")),
                e("商品参考记录", GoodsReferenceActivity.class, "/api/goodsReference/pageList", R.id.rv_goodsreference, records("goodsReferences")),
                e("商品参考记录2", GoodsReferenceActivity2.class, "/api/goodsReference/pageList", R.id.rv_goodsreference, records("goodsReferences")),
                e("采购退货单", ReturnOrderOfBuyActivity.class, "/api/purchaseOrderNew/pageList", R.id.rv_returnorderbuy, records("purchaseOrders", "type", "2")),
                e("销售退货单", ReturnOrderOfSaleActivity.class, "/api/saleReturnOrder/pageList", R.id.rv_returnordersale, records("saleReturns")),
                e("退货管理", THGLActivity.class, "/api/returnOrder/pageList", R.id.rv_thgl, records("returnOrders")),
                e("库存设置", InventorySetingActivity.class, "/api/bus-company/get"));
    }

    @Test
    public void statisticsEntriesOpenTheirScreens() {
        // 销售统计 expects one row per customer with a sortStatus "2" line placed this month, the
        // month being the first seven characters of today's string; 商品销售统计 counts distinct
        // products of such lines placed today, and 退货统计 expects an empty list.
        walk("统计",
                e("销售统计", XSTJActivity.class, "/api/finReportOrder/statisticsPageList", R.id.rv_xstj, () -> (int) Host.server().store().find("reportLines", r -> Store.str(r, "sortStatus").equals("2")
                        && Store.str(r, "placeOrderTime").startsWith(UtilBox.getToday().substring(0, 7))).stream().map(r -> Store.str(r, "customerId")).distinct().count()),
                e("采购统计", CGTJActivity.class, "/api/purchaseReport/purchaseReportList", R.id.rv_cgtj, groups("reportLines", "productId", "deleted", "0")),
                e("下单量统计", XDLTJActivity.class, "/api/finReportOrderXiaDanLiang/pageList", R.id.rv_xdltj, groups("reportLines", "productId", "deleted", "0")),
                e("商品销售统计", GoodsSaleStatisticsActivity.class, "/api/finReportOrder/productSellStatisticsNew", R.id.rv_spxstj, () -> (int) Host.server().store().find("reportLines", r -> Store.str(r, "sortStatus").equals("2")
                        && Store.str(r, "placeOrderTime").startsWith(UtilBox.getToday())).stream().map(r -> Store.str(r, "productId")).distinct().count()),
                e("退货统计", THStatisticsActivity.class, "/api/returnOrder/returnOrderStatisticsList", R.id.rv_thtj, () -> 0),
                e("利润统计", ProfitStatisticsActivity.class, "/api/sortGoods/pageListLirun", R.id.rl_profitstatistics, records("reportOrders", "guidang", "0")),
                e("商品利润表", GoodsProfitTableActivity.class, "/api/storeStatistic/productProfit", R.id.rv_goodsprofit_table, groups("reportLines", "productId", "sortStatus", "2")),
                e("客户利润表", KHProfitTableActivity.class, "/api/storeStatistic/customerProfit", R.id.rv_khprofittable_xq, groups("reportLines", "customerId", "sortStatus", "2")),
                e("净利润", NetProfitActivity.class, "/api/costElse/statistic"),
                e("其他费用", OtherExpenseActivity.class, "/api/costElse/pageList", R.id.rv_qtfi, records("expenses")),
                e("费用类型管理", ExpenseTypeActivity.class, "/api/costType/all", R.id.rv_goods_category, records("expenseTypes")));
    }

    @Test
    public void settingsEntriesOpenTheirScreens() {
        // Entries with a null path, such as 首页设置 or 修改密码, are checked only for opening without an
        // error toast and staying open.
        walk("设置",
                e("首页设置", MainSettingActivity.class, null),
                e("公司设置", CompanySettingActivity.class, "/api/busSettingCompany/getByCompany"),
                e("账号设置", AccountSettingActivity.class, "/api/busSettingAccount/getByCompanyAndAccount"),
                e("账号管理", FJAccountActivity.class, "/api/account/listByCompanyId1", R.id.rv_fj_account, records("accounts")),
                e("分拣账号管理", SortingAccountActivity.class, null),
                e("修改密码", ChangePwdActivity.class, null),
                e("打印机设置", PrintersSetActivity.class, "/api/deviceManage/getByCompany"),
                e("小票打印模板管理", TicketPrintTemplateActivity.class, "/api/busPrintTemplateReceipt/getAllList", R.id.rv, records("printTemplates")),
                e("分享模板管理", ShareTemplateActivity.class, "/api/busPrintTemplatePingzheng/list", R.id.rv, records("shareTemplates")),
                e("电子秤设置", ChengSettingActivity.class, null),
                e("账单小数点", DecimalSetActivity.class, "/api/bus-company/get"),
                e("网络测速", WifiCSActivity.class, null),
                e("消息", MessageListActivity.class, "/api/sysMessage/pageList-d", R.id.rv_msg, records("messages")),
                e("更新内容", UpdateContentActivity.class, "/api/busUpdateInfo/pageList", R.id.rv_update, records("updateInfos")),
                e("使用文档", UseWordActivity.class, "/sysOprationstep/list", R.id.rv_useword, records("useWords")),
                e("分享app", ShareAppActivity.class, "/api/app-version/release/downloadQrCode"),
                e("服务政策和隐私协议", XieyiActivity.class, null));
    }

    /** The 订单 tab's search popup: a start date of today leaves out yesterday's order; 重置 clears the date and brings it back. */
    @Test
    public void ordersTabSearchedByDateThenReset() {
        // Switches main to the 订单 tab, whose list shows a single order from the seed.
        Host.tap(main.findViewById(R.id.ll_main_order));
        RecyclerView orders = main.findViewById(R.id.rv_ddxx);
        assertEquals(1, orders.getAdapter().getItemCount());
        Host.tap(main.findViewById(R.id.ibtn_search_order));
        View search = Host.popup();
        // The start date field opens a date picker, and Host.pick sets today's year, month and day
        // on it.
        Host.tap(search.findViewById(R.id.tv_starttime_dd_search));
        LocalDate today = LocalDate.now();
        Host.pick(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        Host.tap(search.findViewById(R.id.tv_search_dd_search));
        // The same adapter is read again, so the search must update this list in place.
        assertEquals(0, orders.getAdapter().getItemCount());
        Host.tap(main.findViewById(R.id.ibtn_search_order));
        // The popup is fetched afresh before the reset instead of reusing the earlier reference.
        search = Host.popup();
        Host.tap(search.findViewById(R.id.tv_reset_dd_search));
        // Searching after 重置 sends no start date, so the list is back to its single order.
        Host.tap(search.findViewById(R.id.tv_search_dd_search));
        assertEquals(1, orders.getAdapter().getItemCount());
    }
}
