package com.belvoro.mxj.ui;

import static com.belvoro.mxj.Host.popup;
import static com.belvoro.mxj.Host.row;
import static com.belvoro.mxj.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.util.StateSet;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.printyingmei.YuLanImageCGHZActivity;
import com.belvoro.mxj.ui.bddd.BDOrderAddActivity;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.belvoro.mxj.ui.mine.inventory.ArchiveDetailsActivity;
import com.belvoro.mxj.ui.mine.inventory.ArchiveTableActivity;
import com.belvoro.mxj.ui.mine.inventory.ChooseSupplierActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryCGHZActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryTableActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryTableDetailsActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryTableNewActivity;
import com.belvoro.mxj.ui.mine.inventory.PurchaseOrderActivity;
import com.belvoro.mxj.ui.mine.inventory.PurchaseOrderAddActivity;
import com.belvoro.mxj.ui.mine.inventory.PurchaseOrderDetailsActivity;
import com.belvoro.mxj.ui.mine.inventory.RealOfferActivity;
import com.belvoro.mxj.ui.mine.inventory.RealOfferDetailsActivity;
import com.belvoro.mxj.ui.mine.inventory.RealofferAddActivity;
import com.belvoro.mxj.ui.mine.inventory.ReturnOrderOfSaleActivity;
import com.belvoro.mxj.ui.mine.inventory.ReturnOrderOfSaleAddActivity;
import com.belvoro.mxj.ui.mine.inventory.ReturnOrderOfSaleDetailsActivity;
import com.belvoro.mxj.ui.mine.inventory.ShiPanAddActivity;
import com.belvoro.mxj.ui.mine.inventory.SplitRecordActivity;
import com.belvoro.mxj.ui.sy.CustomerListActivity;
import com.belvoro.mxj.utils.UtilBox;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.Store;

/** The stock tables, counts and archives, and 库存-采购汇总, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class StockTableJobsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        main = Host.mineTab();
    }

    /**
     * Boxes bought or given back count as boxes, a split takes them, a merge moves the ticked goods' stock
     * (a tapped row shows its tick) into the named one; 详情, 导出 and 拆分记录.
     */
    @Test
    public void stockTableSplitsMergesExportsAndShowsTheMoves() throws Exception {
        review(buy("苹果20箱10元")); // 苹果 has a conversion of 10斤 a 箱
        giveBack("苹果2箱10元");
        InventoryTableNewActivity table = open("库存表", InventoryTableNewActivity.class);
        RecyclerView rows = table.findViewById(R.id.rv_inventorytablenew);
        Host.tap(row(rows, "苹果").findViewById(R.id.tv_item_inventorytablenew_details));
        InventoryTableDetailsActivity bought = Host.follow(table, InventoryTableDetailsActivity.class);
        assertEquals(List.of("采购入库", "+20.00箱"), pick(Host.texts(row(bought.findViewById(R.id.rv_inventorytablexq), "采购入库")), 2, 5));
        assertEquals(List.of("销售单退货入库", "+2.00箱"), pick(Host.texts(row(bought.findViewById(R.id.rv_inventorytablexq), "销售单退货入库")), 2, 5));
        bought.finish();
        double apples = stock(rows, "苹果");
        double cabbage = stock(rows, "白菜");
        double potatoes = stock(rows, "土豆");
        Host.tap(row(rows, "苹果").findViewById(R.id.tv_item_inventorytablenew_unit));
        type(popup(), R.id.et_dialog_chaidan_2, "2", R.id.et_dialog_chaidan_3, "20", R.id.et_dialog_chaidan_4, "斤");
        Host.tap(popup().findViewById(R.id.tv_dialog_chaidan_confirm));
        assertEquals(apples - 2, stock(rows, "苹果"), 0.001);
        // Into a unit and then a name that no goods has: each gets a row of its own.
        Host.tap(row(rows, "白菜").findViewById(R.id.tv_item_inventorytablenew_unit));
        type(popup(), R.id.et_dialog_chaidan_2, "2", R.id.et_dialog_chaidan_3, "10", R.id.et_dialog_chaidan_4, "个");
        Host.tap(popup().findViewById(R.id.tv_dialog_chaidan_confirm));
        assertEquals(cabbage - 2, stock(rows, "白菜"), 0.001);
        assertEquals("白菜", text(row(rows, "10.00个"), R.id.tv_item_inventorytablenew_name));
        // 详情 of 白菜 today: the seed's purchase in, its return and the sorted lines of today's locked order out, and the split out.
        Host.tap(row(rows, "白菜").findViewById(R.id.tv_item_inventorytablenew_details));
        InventoryTableDetailsActivity moves = Host.follow(table, InventoryTableDetailsActivity.class);
        RecyclerView flows = moves.findViewById(R.id.rv_inventorytablexq);
        assertEquals(List.of("采购入库", "+100.00斤"), pick(Host.texts(row(flows, "采购入库")), 2, 5));
        assertEquals(List.of("拆分出库", "-2.00斤"), pick(Host.texts(row(flows, "拆分出库")), 2, 5));
        assertTrue(Host.texts(moves.getWindow().getDecorView()).contains("总入库：100.00斤     总出库：19.00斤"));
        moves.finish();
        Host.tap(row(rows, "白菜"));
        Host.tap(row(rows, "土豆"));
        assertEquals(List.of(true, true, false), List.of(ticked(row(rows, "白菜")), ticked(row(rows, "土豆")), ticked(row(rows, "猪肉"))));
        Host.tap(table.findViewById(R.id.btn_inventorytablenew_merge));
        type(popup(), R.id.tv_dialog_kcbchange_name, "青菜", R.id.tv_dialog_kcbchange_unit, "斤");
        Host.tap(popup().findViewById(R.id.tv_dialog_kcbchange_confirm));
        assertEquals(cabbage - 2 + potatoes, stock(rows, "青菜"), 0.001);
        assertEquals(0, stock(rows, "白菜"), 0.001);
        assertEquals(0, stock(rows, "土豆"), 0.001);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.tap(table.findViewById(R.id.ll_inventorytablenew_sort_2)); // 库存 ascending, the export too
        Host.ordered(Host.column(rows, R.id.tv_item_inventorytablenew_kc), true);
        Host.tap(table.findViewById(R.id.title_tv_right2));
        Host.await("the export shared", () -> shadowOf(table).peekNextStartedActivity() != null);
        // The file holds the rows shown: each name and unit with its ledger stock, the split and merged rows too.
        String xls = Host.shared(table);
        for (String shown : new String[]{String.format("苹果  箱  %.2f", apples - 2), "白菜  个  10.00", String.format("青菜  斤  %.2f", cabbage - 2 + potatoes)}) {
            assertTrue(xls, xls.contains(shown));
        }
        Host.ordered(Arrays.stream(xls.split("\n")).skip(1).map(l -> l.split("  ")[2]).collect(Collectors.toList()), true);
        Host.tap(table.findViewById(R.id.title_tv_right));
        SplitRecordActivity splits = Host.follow(table, SplitRecordActivity.class);
        assertEquals(List.of("苹果", "2箱", "20斤"), Host.texts(row(splits.findViewById(R.id.rv_splitrecord), "苹果")).subList(1, 4));
    }

    /** 库存表 › 合并 › 选择 of a name that holds brackets, 苹果(红富士) in 箱: the name field takes it whole. */
    @Test
    public void mergeTakesAChosenNameWithBracketsWhole() {
        JsonObject term = new JsonObject();
        term.addProperty("productName", "苹果(红富士)");
        term.addProperty("unit", "箱");
        store().add("generalTerms", term);
        InventoryTableNewActivity table = open("库存表", InventoryTableNewActivity.class);
        Host.tap(row(table.findViewById(R.id.rv_inventorytablenew), "白菜"));
        Host.tap(table.findViewById(R.id.btn_inventorytablenew_merge));
        View merge = popup();
        Host.tap(merge.findViewById(R.id.tv_dialog_kcbchange_choose));
        Host.tap(row(popup().findViewById(R.id.rv_printer), "苹果(红富士)(箱)"));
        assertEquals(List.of("苹果(红富士)", "箱"), List.of(text(merge, R.id.tv_dialog_kcbchange_name), text(merge, R.id.tv_dialog_kcbchange_unit)));
    }

    /** 拆分记录: an end time earlier than the start time of the same day is refused, and nothing is asked of the server. */
    @Test
    public void splitRecordRefusesAnEndBeforeTheStartOfTheSameDay() {
        InventoryTableNewActivity table = open("库存表", InventoryTableNewActivity.class);
        Host.tap(table.findViewById(R.id.title_tv_right));
        SplitRecordActivity splits = Host.follow(table, SplitRecordActivity.class);
        LocalDate day = LocalDate.now();
        Host.tap(splits.findViewById(R.id.tv_splitrecord_start));
        Host.pick(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 10, 0, 0);
        Host.tap(splits.findViewById(R.id.tv_splitrecord_end));
        Host.pick(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 9, 0, 0);
        int asked = Host.server().log("/api/storeProductNewChaiFlow/pageList").size();
        Host.tap(splits.findViewById(R.id.tv_splitrecord_search));
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, Host.server().log("/api/storeProductNewChaiFlow/pageList").size());
    }

    /** A split whose 转换数 is only the point typed so far asks for the number, and no stock moves. */
    @Test
    public void splitOfOnlyAPointAsksForTheCount() {
        InventoryTableNewActivity table = open("库存表", InventoryTableNewActivity.class);
        RecyclerView rows = table.findViewById(R.id.rv_inventorytablenew);
        double cabbage = stock(rows, "白菜");
        Host.tap(row(rows, "白菜").findViewById(R.id.tv_item_inventorytablenew_unit));
        type(popup(), R.id.et_dialog_chaidan_2, ".", R.id.et_dialog_chaidan_3, "10", R.id.et_dialog_chaidan_4, "个");
        Host.tap(popup().findViewById(R.id.tv_dialog_chaidan_confirm));
        assertEquals("请输入转换数", ShadowToast.getTextOfLatestToast());
        assertEquals(cabbage, stock(rows, "白菜"), 0.001);
    }

    /** Two ticked goods merge into a third at 2 for 1; 存档 keeps each shown row's stock; a second 存档 that day asks first. */
    @Test
    public void oldStockTableMergesAndArchives() {
        InventoryTableActivity table = open("库存表(旧)", InventoryTableActivity.class);
        RecyclerView rows = table.findViewById(R.id.rv_inventorytable);
        double expected = shown(rows, "白菜") + 2 * (shown(rows, "土豆") + shown(rows, "猪肉"));
        Host.tap(row(rows, "土豆").findViewById(R.id.iv_item_inventorytable)); // a tick does not outlive a fetch by 名称's order
        Host.tap(table.findViewById(R.id.ll_inventorytable_sort_1));
        Host.tap(table.findViewById(R.id.btn_inventorytable_merge));
        assertEquals("请选择要合并的项", ShadowToast.getTextOfLatestToast());
        Host.tap(table.findViewById(R.id.ll_inventorytable_sort_2));
        Host.tap(row(rows, "土豆").findViewById(R.id.iv_item_inventorytable));
        Host.tap(row(rows, "猪肉").findViewById(R.id.iv_item_inventorytable));
        Host.tap(table.findViewById(R.id.btn_inventorytable_merge));
        type(popup(), R.id.et_dialog_inventorymerge_name, "白菜", R.id.et_dialog_inventorymerge_unit, "斤", R.id.et_dialog_inventorymerge_zhs, "2");
        Host.tap(popup().findViewById(R.id.tv_dialog_inventorymerge_sure));
        assertEquals("合并成功", ShadowToast.getTextOfLatestToast());
        assertEquals(expected, shown(rows, "白菜"), 0.001);
        assertEquals(List.of("白菜", "苹果"), List.of(name(rows, 0), name(rows, 1)));
        Host.tap(table.findViewById(R.id.btn_inventorytable_file));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals("存档成功", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            String goods = name(rows, i);
            JsonObject line = store().find("stockTakingLines", l -> Store.str(l, "productName").equals(goods)
                    && Store.str(store().get("stockTakings", Store.str(l, "stockTakingId")), "saveDate").equals(UtilBox.getToday())).get(0);
            assertEquals(shown(rows, goods), Double.parseDouble(Store.str(line, "num")), 0.001);
        }
        Host.tap(table.findViewById(R.id.btn_inventorytable_file));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals("当前日期已有存档，相同商品将会覆盖，确定要保存吗?", text(popup(), R.id.tv_dialog_msg));
    }

    /**
     * A count of two goods is listed, 查看 shows it, 补录 adds to it, 删除 removes it; a count on 实盘/存档表 goes
     * into the day's archive, with the ledger's stock as its book amount; a second count of a day asks first.
     */
    @Test
    public void countsAreSavedOpenedAndDeleted() {
        RealOfferActivity counts = open("实盘记录表", RealOfferActivity.class);
        Host.tap(counts.findViewById(R.id.title_tv_right));
        RealofferAddActivity add = Host.follow(counts, RealofferAddActivity.class);
        batch(add.findViewById(R.id.ll_realofferadd_piliang), "白菜40斤，土豆12斤");
        Host.tap(add.findViewById(R.id.tv_realofferadd_commit));
        assertTrue(add.isFinishing());
        Host.tap(counts.findViewById(R.id.title_tv_right));
        RealofferAddActivity again = Host.follow(counts, RealofferAddActivity.class);
        batch(again.findViewById(R.id.ll_realofferadd_piliang), "土豆10斤");
        Host.tap(again.findViewById(R.id.tv_realofferadd_commit));
        assertEquals("当前日期已有实盘，确定要保存吗?", text(popup(), R.id.tv_dialog_msg));
        Host.tap(popup().findViewById(R.id.tv_dialog_cancel));
        again.finish();
        RecyclerView rows = counts.findViewById(R.id.rv_realoffer);
        View made = rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView;
        Host.tap(made.findViewById(R.id.tv_item_realoffer_look));
        RealOfferDetailsActivity lines = Host.follow(counts, RealOfferDetailsActivity.class);
        RecyclerView rv = lines.findViewById(R.id.rv_realoffer_details);
        assertEquals(List.of("白菜", "40", "斤"), Host.texts(row(rv, "白菜")).subList(1, 4));
        assertEquals(List.of("土豆", "12", "斤"), Host.texts(row(rv, "土豆")).subList(1, 4));
        // 补录 a new goods and one counted: the count keeps the new one and the new amount of the other.
        Host.tap(lines.findViewById(R.id.title_tv_right));
        Host.tap(row(popup().findViewById(R.id.rv_dialogListBottom), "批量补单"));
        View entry = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) entry.findViewById(R.id.et_dialog_msg)).setText("白菜25斤，猪肉6斤");
        Host.tap(entry.findViewById(R.id.tv_dialog_confirm));
        Host.tap(popup().findViewById(R.id.tv_bd_confirm));
        assertEquals("白菜", text(popup(), R.id.tv_dialog_msg).split("\n")[0]);
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals(List.of("白菜", "25", "斤"), Host.texts(row(rv, "白菜")).subList(1, 4));
        assertEquals(List.of("猪肉", "6", "斤"), Host.texts(row(rv, "猪肉")).subList(1, 4));
        assertEquals(3, rv.getAdapter().getItemCount());
        lines.finish();
        int before = rows.getAdapter().getItemCount();
        Host.tap(made.findViewById(R.id.tv_item_realoffer_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals(before - 1, rows.getAdapter().getItemCount());
        assertEquals(1, store().all("realInventories").size());

        ArchiveTableActivity archive = open("实盘/存档表", ArchiveTableActivity.class);
        Host.tap(archive.findViewById(R.id.title_tv_right));
        ShiPanAddActivity count = Host.follow(archive, ShiPanAddActivity.class);
        batch(count.findViewById(R.id.ll_shipanadd_piliang), "白菜30斤，猪肉5斤");
        Host.tap(count.findViewById(R.id.tv_shipanadd_commit));
        // A second count of the day asks, then overwrites the same goods.
        Host.tap(archive.findViewById(R.id.title_tv_right));
        count = Host.follow(archive, ShiPanAddActivity.class);
        batch(count.findViewById(R.id.ll_shipanadd_piliang), "白菜28斤");
        Host.tap(count.findViewById(R.id.tv_shipanadd_commit));
        assertEquals("当前日期已有实盘，相同商品将会覆盖，确定要保存吗?", text(popup(), R.id.tv_dialog_msg));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        RecyclerView ledger = open("库存表", InventoryTableNewActivity.class).findViewById(R.id.rv_inventorytablenew);
        Host.tap(row(archive.findViewById(R.id.rv_archivetable), UtilBox.getToday()));
        ArchiveDetailsActivity day = Host.follow(archive, ArchiveDetailsActivity.class);
        RecyclerView goods = day.findViewById(R.id.rv_archive_details);
        for (String[] c : new String[][]{{"白菜", "28"}, {"猪肉", "5"}}) {
            View r = row(goods, c[0]);
            double booked = Double.parseDouble(text(r, R.id.tv_item_archive_details_num1));
            assertEquals(stock(ledger, c[0]), booked, 0.001);
            assertEquals(Double.parseDouble(c[1]), Double.parseDouble(text(r, R.id.tv_item_archive_details_num2)), 0.001);
            assertEquals(Double.parseDouble(c[1]) - booked, Double.parseDouble(text(r, R.id.tv_item_archive_details_num)), 0.001);
        }
    }

    /** A purchase counts while it is reviewed, a weighed sales line while its order is locked (BD004 locked: all weighed, 8斤 白菜; BD003 unlocked: 7斤 白菜). */
    @Test
    public void purchasesCountWhileReviewedAndSalesWhileLocked() {
        double pork = Host.ledger(main, "猪肉");
        PurchaseOrderDetailsActivity bought = buy("猪肉10斤5元");
        assertEquals(pork, Host.ledger(main, "猪肉"), 0.001);
        review(bought);
        assertEquals(pork + 10, Host.ledger(main, "猪肉"), 0.001);
        review(bought); // 取消审核
        assertEquals(pork, Host.ledger(main, "猪肉"), 0.001);

        double cabbage = Host.ledger(main, "白菜");
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        RecyclerView orders = main.findViewById(R.id.rv_bddd);
        Host.tap(orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_llayout_ddxx));
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);
        Host.tap(details.findViewById(R.id.tv_bdddxq_fenjianwancheng));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        details.finish();
        assertEquals(cabbage - 8, Host.ledger(main, "白菜"), 0.001);
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        // BD004 is partly paid, so its row offers no 取消锁定; BD003's (locked, unpaid, 7斤 白菜) does.
        View unlock = null;
        for (int i = 0; unlock == null && i < orders.getAdapter().getItemCount(); i++) {
            View c = orders.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_tv_bddd_canclesd);
            unlock = c.isShown() ? c : null;
        }
        Host.tap(unlock);
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals(cabbage - 8 + 7, Host.ledger(main, "白菜"), 0.001);
    }

    /** A goods bought and ordered: today's order, its stock and what is left to buy; yesterday's order stays out. */
    @Test
    public void stockPurchaseSummaryShowsStockAndWhatToBuy() {
        JsonObject beef = new JsonObject();
        beef.addProperty("name", "牛肉");
        beef.addProperty("unit", "斤");
        beef.addProperty("categoryName", "肉类");
        String id = Store.str(store().add("goods", beef), "id");
        String yesterday = java.time.LocalDate.parse(UtilBox.getToday()).minusDays(1).toString();
        purchase(yesterday, id, "50");
        order(id, yesterday, "9");
        order(id, UtilBox.getToday(), "45");
        InventoryCGHZActivity sum = open("库存-采购汇总", InventoryCGHZActivity.class);
        View r = row(sum.findViewById(R.id.rv_kccghz), "牛肉");
        assertEquals("45.00斤", text(r, R.id.tv_item_kccghz_xdsl));
        assertEquals("41.00斤", text(r, R.id.tv_item_kccghz_kcnum));
        assertEquals("4.00斤", text(r, R.id.tv_item_kccghz_ycg));
    }

    /** 库存-采购汇总's 打印 previews a picture of the rows it lists: a head line and one a goods. */
    @Test
    public void stockPurchaseSummaryPreviewDrawsItsRows() throws Exception {
        InventoryCGHZActivity sum = open("库存-采购汇总", InventoryCGHZActivity.class);
        assertEquals(List.of("白菜", "土豆", "苹果"), Host.column(sum.findViewById(R.id.rv_kccghz), R.id.tv_item_kccghz_name));
        Host.tap(sum.findViewById(R.id.tv_kccghz_print));
        Host.follow(sum, YuLanImageCGHZActivity.class);
        assertEquals(20 + 18 * 4, Host.picture("_dayinApp.png").getHeight());
    }

    /**
     * After a 报单 of 李四食堂 placed on the 报单 tab, 库存-采购汇总's 选择客户 and 分拣状态 filter the list, and 打印2's
     * picture draws the rows listed: a head line and one a goods.
     */
    @Test
    public void stockPurchaseSummaryFiltersItsListAndPicture() throws Exception {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(main.findViewById(R.id.tv_bddd_add));
        BDOrderAddActivity add = Host.follow(main, BDOrderAddActivity.class);
        Host.choose(add, R.id.tv_bdddadd_addcustomer, CustomerListActivity.class); // 李四食堂
        batch(add.findViewById(R.id.ll_bdddadd_piliang), "白菜3斤，苹果2箱");
        Host.tap(add.findViewById(R.id.tv_bdddadd_tijiao));
        Host.tap(main.findViewById(R.id.ll_main_mine));
        InventoryCGHZActivity sum = open("库存-采购汇总", InventoryCGHZActivity.class);
        RecyclerView rows = sum.findViewById(R.id.rv_kccghz);
        Host.tap(sum.findViewById(R.id.tv_kccghz_kh)); // 选择客户
        Host.tap(row(popup().findViewById(R.id.rv_dialogListBottom), "张三饭店"));
        Host.tap(popup().findViewById(R.id.tv_dialogListBottom_sure));
        assertEquals(List.of("白菜", "土豆"), Host.column(rows, R.id.tv_item_kccghz_name)); // BD001's
        Host.tap(sum.findViewById(R.id.tv_kccghz_kh));
        Host.tap(row(popup().findViewById(R.id.rv_dialogListBottom), "张三饭店"));
        Host.tap(row(popup().findViewById(R.id.rv_dialogListBottom), "李四食堂"));
        Host.tap(popup().findViewById(R.id.tv_dialogListBottom_sure));
        assertEquals("9.00斤", text(row(rows, "白菜"), R.id.tv_item_kccghz_xdsl)); // BD002's 6 and our 3
        Host.tap(sum.findViewById(R.id.tv_kccghz_print2));
        Host.follow(sum, YuLanImageCGHZActivity.class);
        assertEquals(20 + 18 * (1 + rows.getAdapter().getItemCount()), Host.picture("_dayinApp.png").getHeight());
        Host.tap(sum.findViewById(R.id.tv_spls_fjstatus));
        Host.tap(row(popup().findViewById(R.id.rv_dialogListTop), "已分拣"));
        assertEquals(List.of("白菜"), Host.column(rows, R.id.tv_item_kccghz_name));
        assertEquals("6.00斤", text(row(rows, "白菜"), R.id.tv_item_kccghz_xdsl)); // BD002's, sorted
    }

    /** 采购单 › 新增: the goods typed in 批量, the first supplier, 提交; its details opened from the list. */
    private PurchaseOrderDetailsActivity buy(String words) {
        PurchaseOrderActivity orders = open("采购单", PurchaseOrderActivity.class);
        Host.tap(orders.findViewById(R.id.title_tv_right));
        PurchaseOrderAddActivity add = Host.follow(orders, PurchaseOrderAddActivity.class);
        batch(add.findViewById(R.id.ll_purchaseadd_piliang), words);
        Host.choose(add, R.id.tv_purchaseadd_addsupplier, ChooseSupplierActivity.class);
        Host.tap(add.findViewById(R.id.tv_purchaseadd_commit));
        Host.tap(((RecyclerView) orders.findViewById(R.id.rv_purchaseorder)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_tv_purchaseorder_details));
        return Host.follow(orders, PurchaseOrderDetailsActivity.class);
    }

    /** The details' 审核 (or 取消审核), confirmed. */
    private static void review(PurchaseOrderDetailsActivity details) {
        Host.tap(details.findViewById(R.id.tv_cgddetails_review));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
    }

    /** 销售退货单 › 新增: the goods typed in 批量, the first customer, 提交; then 确认 in its details (the list keeps its rows' ticks hidden). */
    private void giveBack(String words) {
        ReturnOrderOfSaleActivity orders = open("销售退货单", ReturnOrderOfSaleActivity.class);
        Host.tap(orders.findViewById(R.id.title_tv_right));
        ReturnOrderOfSaleAddActivity add = Host.follow(orders, ReturnOrderOfSaleAddActivity.class);
        batch(add.findViewById(R.id.ll_returnordersaleadd_piliang), words);
        Host.choose(add, R.id.tv_returnordersaleadd_addsupplier, CustomerListActivity.class);
        Host.tap(add.findViewById(R.id.tv_returnordersaleadd_commit));
        Host.tap(((RecyclerView) orders.findViewById(R.id.rv_returnordersale)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_tv_returnordersale_details));
        ReturnOrderOfSaleDetailsActivity details = Host.follow(orders, ReturnOrderOfSaleDetailsActivity.class);
        Host.tap(details.findViewById(R.id.tv_salethdetails_review));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        details.finish();
        orders.finish();
    }

    /** A purchase on the given day of the given goods ids and amounts. */
    private static void purchase(String day, String... idNum) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "1");
        o.addProperty("purchaseTime", day + " 07:00:00");
        o.addProperty("checkStatus", "2");
        String id = Store.str(store().add("purchaseOrders", o), "id");
        for (int i = 0; i < idNum.length; i += 2) {
            JsonObject l = new JsonObject();
            l.addProperty("orderId", id);
            l.addProperty("productId", idNum[i]);
            l.addProperty("purchaseNum", idNum[i + 1]);
            store().add("purchaseOrderLines", l);
        }
    }

    /** A report line of the goods placed on the given day; one of an earlier day is sorted (out of stock) that day. */
    private static void order(String id, String day, String amount) {
        JsonObject l = new JsonObject();
        for (String[] f : new String[][]{{"productId", id}, {"productName", "牛肉"}, {"unit", "斤"}, {"categoryName", "肉类"},
                {"customerName", "张三饭店"}, {"placeAmount", amount}, {"placeOrderTime", day + " 08:00:00"}, {"deliveryTime", day}}) {
            l.addProperty(f[0], f[1]);
        }
        boolean sorted = !day.equals(UtilBox.getToday());
        l.addProperty("sortStatus", sorted ? "2" : "0");
        l.addProperty("realAmount", sorted ? amount : "");
        l.addProperty("finReportOrderId", sorted ? "3" : ""); // BD003, locked
        store().add("reportLines", l);
    }

    private static void batch(View entry, String words) {
        Host.tap(entry);
        ((EditText) popup().findViewById(R.id.et_dialog_msg)).setText(words);
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
    }

    private static void type(View dialog, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
        }
    }

    /** Whether the row shows its tick for 合并: the box beside it is there and drawn checked. */
    private static boolean ticked(View row) {
        View box = row.findViewById(R.id.fl_item_inventorytablenew_check);
        return box.isShown() && StateSet.stateSetMatches(new int[]{android.R.attr.state_selected}, box.getDrawableState());
    }

    /** The new table's stock of a goods (its number before the unit). */
    private static double stock(RecyclerView rows, String goods) {
        return Double.parseDouble(text(row(rows, goods), R.id.tv_item_inventorytablenew_kc).replaceAll("[^0-9.-]", ""));
    }

    /** The old table's shown stock of a goods. */
    private static double shown(RecyclerView rows, String goods) {
        return Double.parseDouble(text(row(rows, goods), R.id.tv_item_inventorytable_inventory));
    }

    private static String name(RecyclerView rows, int i) {
        return text(rows.findViewHolderForAdapterPosition(i).itemView, R.id.tv_item_inventorytable_name);
    }

    private static List<String> pick(List<String> texts, int a, int b) {
        return List.of(texts.get(a), texts.get(b));
    }

    private <T extends Activity> T open(String entry, Class<T> cls) {
        return Host.open(main, "采购与库存", entry, cls);
    }

    private static Store store() {
        return Host.server().store();
    }
}
