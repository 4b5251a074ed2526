/*
 * Robolectric tests that open the mine tab and walk every entry of the 订单, 客户 and 商品 groups,
 * checking that each screen sends its expected request and lists as many rows as the server's
 * store predicts. walk first compares the grid's entry names, in order, with the Entry list. It
 * then taps entries by position, follows to the screen, runs the optional first action and slices
 * the request log taken since the tap to find the path. After asserting no toast, it runs the
 * check, which computes its expected count from store() at that moment, and presses back. All
 * state is the Host server and its store; the order test flags two records before walking.
 */
package com.belvoro.mxj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.bddd.GuiDangOrderActivity;
import com.belvoro.mxj.ui.bjd.QuotationActivity;
import com.belvoro.mxj.ui.chd.ChooseOrderActivity;
import com.belvoro.mxj.ui.chd.RemovedOrderActivity;
import com.belvoro.mxj.ui.khgl.BusCustomerGroupActivity;
import com.belvoro.mxj.ui.khgl.CustomerManageListActivity;
import com.belvoro.mxj.ui.khgl.MonthlyBillActivity;
import com.belvoro.mxj.ui.khgl.QuotationSheetActivity;
import com.belvoro.mxj.ui.mine.AloneFjActivity;
import com.belvoro.mxj.ui.mine.CGHZ2Activity;
import com.belvoro.mxj.ui.mine.CGHZ3Activity;
import com.belvoro.mxj.ui.mine.CGHZ4Activity;
import com.belvoro.mxj.ui.mine.CGHZShareActivity;
import com.belvoro.mxj.ui.mine.GoodsCategoryActivity;
import com.belvoro.mxj.ui.mine.GoodsFlowSearchActivity;
import com.belvoro.mxj.ui.mine.GoodsInventoryActivity;
import com.belvoro.mxj.ui.mine.GoodsListActivity;
import com.belvoro.mxj.ui.mine.HKLSActivity;
import com.belvoro.mxj.ui.mine.OverListActivity;
import com.belvoro.mxj.ui.mine.OverManageActivity;
import com.belvoro.mxj.ui.mine.OverSearchActivity;
import com.belvoro.mxj.ui.mine.PLChangePriceActivity;
import com.belvoro.mxj.ui.mine.PLChangePriceXQActivity;
import com.belvoro.mxj.ui.mine.PurchasePriceTableActivity;
import com.belvoro.mxj.ui.mine.QuPiActivity;
import com.belvoro.mxj.ui.mine.SHouldPurchaseActivity;
import com.belvoro.mxj.ui.mine.SettingPriceActivity;
import com.belvoro.mxj.ui.mine.ShareOrderCustomerActivity;
import com.belvoro.mxj.ui.mine.TemporaryGoodsActivity;
import com.belvoro.mxj.ui.xdltj.CGHZActivity;
import com.belvoro.mxj.ui.xdltj.NoOrderStatisticActivity;
import com.belvoro.mxj.utils.UtilBox;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

import stubs.server.StubServer;
import stubs.server.Store;

import static org.robolectric.Shadows.shadowOf;

/** The mine tab's groups 订单, 客户 and 商品: each entry opens its screen, whose first request the server answers. */
@RunWith(RobolectricTestRunner.class)
public class MineOrdersCustomersGoodsTest {

    /** A grid entry: its name, the screen it opens, what the user does there first, the path asked, what it shows. */
    private static final class Entry {
        final String name;
        final Class<? extends Activity> cls;
        /**
         * Runs on the opened screen before the log is inspected, so requests it triggers (a search
         * tap, a popup pick) count; null when the screen loads on its own.
         */
        final Consumer<Activity> action;
        /**
         * Null for screens whose request isn't checked; walk then skips the log assertion but
         * still runs the toast and row checks.
         */
        final String path;
        /**
         * Always run after the toast check; some entries pass an empty lambda when only opening
         * and closing are tested.
         */
        final Consumer<Activity> check;

        Entry(String name, Class<? extends Activity> cls, Consumer<Activity> action, String path, Consumer<Activity> check) {
            this.name = name;
            this.cls = cls;
            this.action = action;
            this.path = path;
            this.check = check;
        }
    }

    /**
     * Runs before each test method, so each test works against the store and request log the
     * server starts with.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @Test
    public void orderEntriesOpenTheirScreens() {
        // The seed holds no archived or deleted order: one of each, as the report order tab makes them.
        store().update("reportOrders", "4", flag("guidang"));
        store().update("reportOrders", "3", flag("deleted"));
        // An order flagged by either field is not live; after the two updates, records 4 and 3
        // drop out of the 出货单, 分拣单 and 单独 lists but are the ones the 归档 and 已删除 lists expect.
        Predicate<JsonObject> live = r -> !"1".equals(Store.str(r, "guidang")) && !"1".equals(Store.str(r, "deleted"));
        // Matches by string prefix, so createTime must begin with today's date in the same text
        // form UtilBox.getToday() returns; any other day is left out.
        Predicate<JsonObject> today = r -> Store.str(r, "createTime").startsWith(UtilBox.getToday());
        // Entries must be listed in the grid's own order, because walk compares the name list and
        // then taps cell i for entries[i].
        walk("订单",
                e("归档订单", GuiDangOrderActivity.class, null, "/api/finReportOrder/guidang/pageListNew",
                        rows(R.id.rv_gddd, "reportOrders", r -> "1".equals(Store.str(r, "guidang")))),
                e("已删除的订单", RemovedOrderActivity.class, null, "/api/finReportOrder/delete/pageListNew",
                        rows(R.id.rv_yscdd, "reportOrders", r -> "1".equals(Store.str(r, "deleted")))),
                e("出货单", ChooseOrderActivity.class, null, "/api/finReportOrderChuHuo/pageList",
                        rows(R.id.rl_chd_xzdd, "reportOrders", live.and(today))),
                e("分拣单", ChooseOrderActivity.class, null, "/api/sortGoods/pageList",
                        rows(R.id.rl_chd_xzdd, "reportOrders", live.and(today))),
                e("单独分拣", AloneFjActivity.class, null, "/api/finReportOrder/entryNumList",
                        rows(R.id.rv_alonefj, "reportOrders", live)),
                e("单独录价", AloneFjActivity.class, null, "/api/finReportOrder/entryNumList",
                        rows(R.id.rv_alonefj, "reportOrders", live)),
                e("采购汇总", CGHZActivity.class, null, "/api/finReportOrderXiaDanLiang/pageList",
                        count(R.id.rv_xdltj, MineOrdersCustomersGoodsTest::orderedProducts)),
                e("采购汇总2", CGHZ2Activity.class, tap(R.id.tv_cghz2_search), "/api/finReportOrderXiaDanLiang/caiGouHuiZongNew",
                        count(R.id.rv_cghz2, MineOrdersCustomersGoodsTest::orderedProducts)),
                e("采购汇总3", CGHZ3Activity.class, tap(R.id.tv_cghz3_search), "/api/finReportOrderXiaDanLiang/pageList",
                        count(R.id.rv_cghz3, MineOrdersCustomersGoodsTest::orderedProducts)),
                e("下单商品按客户打印", CGHZ4Activity.class, tap(R.id.tv_cghz4_khgroup), "/api/busCustomerGroup/getAll",
                        a -> assertEquals("全部 and the groups", 1 + store().all("customerGroups").size(), pickerOptions())),
                e("采购分享", CGHZShareActivity.class, null, "/api/purchaseShareOrder/pageList",
                        rows(R.id.rv_cghzshare, "shareOrders", r -> true)),
                e("应采购", SHouldPurchaseActivity.class, null, "/api/purchaseOrder/pageList",
                        rows(R.id.rv_ycg, "shouldPurchases", r -> true)));
    }

    @Test
    public void customerEntriesOpenTheirScreens() {
        // placeOrderTime is compared as a string against this value, so the 分享客户账单 filter keeps
        // orders from the month's first day onward only while both share one sortable date format.
        String monthStart = UtilBox.getThisMonthFirstDay();
        // Customer ids with an order placed today; 未下单客户统计 expects the customers outside this set
        // whose isNoorderStatistic is "1".
        Set<String> orderedToday = store().find("reportOrders", r -> Store.str(r, "placeOrderTime").startsWith(UtilBox.getToday()))
                .stream().map(r -> Store.str(r, "customerId")).collect(Collectors.toSet());
        walk("客户",
                e("普通客户管理", CustomerManageListActivity.class, null, "/api/buscustomer/buscustomerlist",
                        rows(R.id.rv_khgllist, "customers", r -> true)),
                e("报单客户管理", CustomerManageListActivity.class, null, "/api/buscustomer/listAndProposal",
                        rows(R.id.rv_khgllist, "customers", r -> true)),
                e("客户分组管理", BusCustomerGroupActivity.class, null, "/api/busCustomerGroup/list",
                        rows(R.id.rv, "customerGroups", r -> true)),
                e("月度账单", MonthlyBillActivity.class, null, null, a -> {
                }),
                e("报价单", QuotationActivity.class, null, "/api/quotation/pageList",
                        rows(R.id.rv_quotation, "quotations", r -> true)),
                e("报价表", QuotationSheetActivity.class, null, "/api/proposal/Proposallist",
                        rows(R.id.rv_bjb, "proposals", r -> true)),
                e("回款流水", HKLSActivity.class, null, "/api/customerMoneyFlow/pageList",
                        rows(R.id.rl_hkls, "customerMoneyFlows", r -> true)),
                // The bill needs a customer first: 筛选客户, then the first one in the list.
                e("分享客户账单", ShareOrderCustomerActivity.class, a -> {
                    // The right title button opens the customer filter popup, read from the
                    // application's latest popup window.
                    Host.tap(a.findViewById(R.id.title_tv_right));
                    RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                            .getContentView().findViewById(R.id.rv_printer);
                    // The popup must list every stored customer before one is picked.
                    assertEquals(store().all("customers").size(), list.getAdapter().getItemCount());
                    // Picking row 0 makes the screen send that customer's id; the check reads it
                    // back with lastSent, so the expected rows follow whichever customer is first
                    // rather than a fixed id.
                    Host.tap(list.findViewHolderForAdapterPosition(0).itemView);
                }, "/api/finReportOrder/shareCustomerPageList",
                        rows(R.id.rv_shareorderkh, "reportOrders", r -> Store.str(r, "customerId").equals(lastSent("/api/finReportOrder/shareCustomerPageList", "customerId"))
                                && !"1".equals(Store.str(r, "guidang"))
                                && !"1".equals(Store.str(r, "deleted")) && Store.str(r, "placeOrderTime").compareTo(monthStart) >= 0)),
                e("未下单客户统计", NoOrderStatisticActivity.class, null, "/api/buscustomer/getNoOrderCustomerByTime",
                        rows(R.id.rv_xdltj, "customers", r -> !orderedToday.contains(Store.str(r, "id")) && Store.str(r, "isNoorderStatistic").equals("1"))));
    }

    @Test
    public void goodsEntriesOpenTheirScreens() {
        // 商品流水 counts report lines placed on or after the first day of last month, plus every
        // payment entry, since 全部 includes both sources.
        String lastMonthStart = UtilBox.getLastMonthFirstDay();
        walk("商品",
                e("商品管理", GoodsListActivity.class, null, "/api/bus-material/selectMaterialList",
                        rows(R.id.rv_goods_list, "goods", r -> true)),
                e("商品分类管理", GoodsCategoryActivity.class, null, "/api/bus-material-category/list",
                        rows(R.id.rv_goods_category, "categories", r -> true)),
                e("临时商品管理", TemporaryGoodsActivity.class, null, "/api/busTemporaryCategoryRelation/pageList",
                        rows(R.id.rv_goods_category, "tempGoods", r -> true)),
                e("商品流水", GoodsFlowSearchActivity.class, tap(R.id.tv_spls_search), "/api/finReportOrder/goodsFlowList",
                        count(R.id.rv_spls, st -> st.find("reportLines", r -> Store.str(r, "placeOrderTime").compareTo(lastMonthStart) >= 0).size()
                                + st.all("paymentEntries").size())), // 数据源 全部: the cashier sale SY001's line too
                e("商品库存", GoodsInventoryActivity.class, null, null, a -> {
                }),
                e("批量改价", PLChangePriceActivity.class, null, "/api/hejia/list1",
                        count(R.id.rv_plgj, st -> products(st, r -> "2".equals(Store.str(r, "sortStatus"))
                                && Store.str(r, "deliveryTime").equals(UtilBox.getToday())))),
                e("改价记录", PLChangePriceXQActivity.class, null, null, a -> {
                }),
                e("价格配置项", SettingPriceActivity.class, null, "/companypc/priceConfiguration/priceConfigurationSetting",
                        a -> assertEquals("the saved price type is marked", R.mipmap.check_circle_s,
                                shadowOf(((ImageView) a.findViewById(priceTypeIcon())).getDrawable()).getCreatedFromResId())),
                e("采购价格表", PurchasePriceTableActivity.class, null, "/api/purproposal/PurProposallist",
                        rows(R.id.rv_bjb, "purProposals", r -> true)),
                e("去皮管理", QuPiActivity.class, null, "/api/bus-peel/list",
                        rows(R.id.rv_qupi, "peels", r -> true)),
                e("押物管理", OverManageActivity.class, null, "/api/bus-material-mortgage/materialList",
                        rows(R.id.rv_over, "mortgages", r -> true)),
                e("押物列表", OverListActivity.class, null, "/api/busCollateral/all",
                        rows(R.id.rv_over, "collaterals", r -> true)),
                e("押物查询", OverSearchActivity.class, null, "/api/busCollateral/total",
                        a -> assertTrue(Host.texts(a.getWindow().getDecorView())
                                .contains(Store.str(store().first("collaterals"), "customerAmount")))));
    }

    @Test
    public void entryNeedingAMissingPermissionIsHidden() {
        // Deleting the single menu record with perms pc:quotation:list must hide both 报价单 and 报价表,
        // while 回款流水 in the same group stays.
        store().delete("menus", r -> "pc:quotation:list".equals(Store.str(r, "perms")));
        // The delete comes before the mine tab is opened, so the names read here come from the
        // grid built afterwards.
        List<String> names = entryNames(Host.mineTab(), "客户");
        assertFalse(names.contains("报价单"));
        assertFalse(names.contains("报价表"));
        assertTrue(names.contains("回款流水"));
    }

    /** Taps each entry of the group in turn, follows to its screen, does the first step, checks it, goes back. */
    private void walk(String group, Entry... entries) {
        MainActivity main = Host.mineTab();
        List<String> expected = new ArrayList<>();
        for (Entry e : entries) {
            expected.add(e.name);
        }
        // Equal lists mean equal count and order, which keeps the positional tap below aligned
        // with each Entry.
        assertEquals(expected, entryNames(main, group));
        for (int i = 0; i < entries.length; i++) {
            Entry e = entries[i];
            // Cleared per entry so the toast assertion sees only what this screen raised.
            ShadowToast.reset();
            // Log size before the tap; the sublist from here to the end holds only this entry's
            // requests.
            int before = Host.server().log().size();
            Host.tap(grid(main, group).findViewHolderForAdapterPosition(i).itemView);
            Activity screen = Host.follow(main, e.cls);
            if (e.action != null) {
                e.action.accept(screen);
            }
            // Taken after the action, so requests sent by its taps are in the slice.
            List<StubServer.Req> sent = Host.server().log().subList(before, Host.server().log().size());
            if (e.path != null) {
                assertTrue(e.name + " asks " + e.path + ": " + sent, sent.stream().anyMatch(r -> r.path.equals(e.path)));
            }
            // Any toast fails the entry, whatever its text.
            assertNull(e.name + " shows no error", ShadowToast.getTextOfLatestToast());
            e.check.accept(screen);
            // Back then settle lets the activity process the press before isFinishing is read;
            // main stays the starting point for the next tap.
            screen.onBackPressed();
            Host.settle();
            assertTrue(e.name + " closes on back", screen.isFinishing());
        }
    }

    /**
     * Finds the group row whose title matches and returns its nested grid; it reads view holders
     * by adapter position, so every group row has to be laid out, since
     * findViewHolderForAdapterPosition returns null for a row that is not.
     */
    private static RecyclerView grid(MainActivity main, String group) {
        RecyclerView groups = main.findViewById(R.id.rv_mine);
        for (int g = 0; g < groups.getAdapter().getItemCount(); g++) {
            View row = groups.findViewHolderForAdapterPosition(g).itemView;
            if (group.equals(((TextView) row.findViewById(R.id.tv_item_tabs_name)).getText().toString())) {
                return row.findViewById(R.id.rv_item_mine_tabs);
            }
        }
        // Fails the test with the missing title instead of returning null to the caller.
        throw new AssertionError("no group " + group);
    }

    /**
     * Names of the group's cells in adapter order, read from each cell's tv_item_tab text.
     */
    private static List<String> entryNames(MainActivity main, String group) {
        RecyclerView grid = grid(main, group);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_item_tab)).getText().toString());
        }
        return names;
    }

    private static Entry e(String name, Class<? extends Activity> cls, Consumer<Activity> action, String path, Consumer<Activity> check) {
        return new Entry(name, cls, action, path, check);
    }

    /**
     * Builds a first action that taps one view on the opened screen, such as a search button whose
     * press sends the request.
     */
    private static Consumer<Activity> tap(int id) {
        return a -> Host.tap(a.findViewById(id));
    }

    /**
     * Expected rows are the records of coll passing shown; for example rows(R.id.rv_gddd,
     * "reportOrders", guidang "1") expects one row per archived order.
     */
    private static Consumer<Activity> rows(int listId, String coll, Predicate<JsonObject> shown) {
        return count(listId, st -> st.find(coll, shown).size());
    }

    /**
     * The expected value is computed when the check runs, after loading and any action, so it
     * reflects the store at that point.
     */
    private static Consumer<Activity> count(int listId, ToIntFunction<Store> expected) {
        return a -> {
            int want = expected.applyAsInt(store());
            // Rejects a zero expectation, which an empty list that never loaded would also meet.
            assertTrue("the records to show", want > 0);
            assertEquals(a.getClass().getSimpleName() + " rows", want,
                    ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount());
        };
    }

    /** The products ordered in the orders that are not deleted (one summary row each). */
    private static int orderedProducts(Store st) {
        return products(st, r -> true);
    }

    /**
     * Counts distinct productId values among lines passing line whose finReportOrderId is not a
     * deleted order's id; lines for A, A and B in live orders plus C only in a deleted order give
     * 2.
     */
    private static int products(Store st, Predicate<JsonObject> line) {
        Set<String> deleted = st.find("reportOrders", r -> "1".equals(Store.str(r, "deleted"))).stream()
                .map(r -> Store.str(r, "id")).collect(Collectors.toSet());
        return (int) st.find("reportLines", line.and(r -> !deleted.contains(Store.str(r, "finReportOrderId"))))
                .stream().map(r -> Store.str(r, "productId")).distinct().count();
    }

    /** The option icon of the price type the server keeps (none kept: the screen's default, 2). */
    private static int priceTypeIcon() {
        JsonObject saved = store().first("priceConfigurations");
        // A missing record or an empty priceType falls back to "2".
        String type = saved == null || Store.str(saved, "priceType").isEmpty() ? "2" : Store.str(saved, "priceType");
        // Type n picks the nth icon, so "2" gives iv_pricesetting_2; a value outside 1 to 4 throws
        // an index error and a non-numeric one throws NumberFormatException.
        return new int[]{R.id.iv_pricesetting_1, R.id.iv_pricesetting_2, R.id.iv_pricesetting_3, R.id.iv_pricesetting_4}[Integer.parseInt(type) - 1];
    }

    /**
     * Options on the latest dialog's wheel are max minus min plus one; min 0 and max 3 gives 4,
     * that is 全部 and three groups.
     */
    private static int pickerOptions() {
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        return wheel.getMaxValue() - wheel.getMinValue() + 1;
    }

    /**
     * Depth-first search testing the view itself first, then children in order; returns the first
     * match or null when none exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Parameter of the most recent request to path; with no such request, get(-1) throws.
     */
    private static String lastSent(String path, String param) {
        List<StubServer.Req> sent = Host.server().log(path);
        return sent.get(sent.size() - 1).param(param);
    }

    private static Store store() {
        return Host.server().store();
    }

    /**
     * A patch holding only field set to the string "1", the form the predicates test with
     * "1".equals.
     */
    private static JsonObject flag(String field) {
        JsonObject o = new JsonObject();
        o.addProperty(field, "1");
        return o;
    }

}
