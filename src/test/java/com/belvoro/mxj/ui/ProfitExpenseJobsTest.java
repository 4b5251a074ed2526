/*
 * Robolectric tests of the mine tab's statistics and purchase-and-stock screens, each run on a new
 * stub server with the home activity on the mine tab. A test opens an entry by group and name,
 * fills the screen's forms, pickers and popups, then compares what the screen lists with figures
 * recomputed from the same store the server answers from. Profit is recomputed per sorted line as
 * subtotal − realAmount × inPrice, and expenses as their daily share over the chosen days. Helpers
 * shorten store access, date picking, typing into several fields, the expense form and the two-tap
 * checks of sort headers.
 */
package com.belvoro.mxj.ui;

import static com.belvoro.mxj.Host.popup;
import static com.belvoro.mxj.Host.row;
import static com.belvoro.mxj.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.mine.ConvertIntoGLActivity;
import com.belvoro.mxj.ui.mine.data.AddOtherExpenseActivity;
import com.belvoro.mxj.ui.mine.data.NetProfitActivity;
import com.belvoro.mxj.ui.mine.data.OtherExpenseActivity;
import com.belvoro.mxj.ui.mine.data.OtherExpenseXQActivity;
import com.belvoro.mxj.ui.mine.inventory.GoodsProfitTableActivity;
import com.belvoro.mxj.ui.mine.inventory.GoodsReferenceActivity;
import com.belvoro.mxj.ui.mine.inventory.GoodsReferenceActivity2;
import com.belvoro.mxj.ui.mine.inventory.InventorySetingActivity;
import com.belvoro.mxj.ui.mine.inventory.KHProfitTableActivity;
import com.belvoro.mxj.ui.mine.inventory.NameContrastTableActivity;
import com.belvoro.mxj.ui.mine.profit.CustomerProfitDetailsActivity;
import com.belvoro.mxj.ui.mine.profit.CustomerProfitSearchActivity;
import com.belvoro.mxj.ui.mine.profit.GoodsProfitDetailsActivity;
import com.belvoro.mxj.ui.mine.profit.GoodsProfitSearchActivity;
import com.belvoro.mxj.ui.mine.profit.ProfitStatisticsActivity;
import com.belvoro.mxj.ui.mine.profit.ProfitStatisticsDetailsActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.Store;

/** The mine tab's profit and expense jobs, from its entries, checked against the records we make. */
@RunWith(RobolectricTestRunner.class)
public class ProfitExpenseJobsTest {
    /**
     * Home activity on the mine tab, set again in setUp; open and the order-list taps start from
     * it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server starts before the mine tab is shown, so every test starts from the stored
        // data as first set up.
        Host.startServer();
        main = Host.mineTab();
    }

    /**
     * The stub server's store, read by the tests for the figures the screens should show.
     */
    private static Store store() {
        return Host.server().store();
    }

    /**
     * Parses the field's text as a double; a non-numeric value throws NumberFormatException.
     */
    private static double num(JsonObject r, String field) {
        return Double.parseDouble(Store.str(r, field));
    }

    /** Taps the entry of the mine tab's group and follows to its screen. */
    private <T extends Activity> T open(String group, String name, Class<T> screen) {
        return Host.open(main, group, name, screen);
    }

    /** Sets the latest date picker's year, month and day wheels and taps its 确定. */
    private static void pick(LocalDate day) {
        // LocalDate months run 1 to 12 and are passed to Host.pick as they are.
        Host.pick(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
    }

    /** Types the texts into the edit fields of the given ids, in order. */
    private static void type(View in, int[] ids, String... texts) {
        // ids and texts pair by index: fewer texts than ids throws ArrayIndexOutOfBoundsException,
        // and extra texts are ignored.
        for (int i = 0; i < ids.length; i++) {
            ((EditText) in.findViewById(ids[i])).setText(texts[i]);
        }
    }

    private static List<String> fields(JsonObject r, String... names) {
        // A list rather than a joined string, so a failed assertEquals against List.of shows each
        // field apart.
        List<String> out = new ArrayList<>();
        for (String n : names) {
            out.add(Store.str(r, n));
        }
        return out;
    }

    private static JsonObject last(String coll) {
        // The last record in the store's order, taken as the one just added or edited; an empty
        // collection throws IndexOutOfBoundsException.
        List<JsonObject> all = store().all(coll);
        return all.get(all.size() - 1);
    }

    /** 其他费用 › 新增: the type and customer (none when null), the dates, the total, 保存. */
    private static void addExpense(OtherExpenseActivity list, String type, String customer, LocalDate from, LocalDate to, String total) {
        // Opens the new-expense form from the list's title bar.
        Host.tap(list.findViewById(R.id.title_tv_right));
        AddOtherExpenseActivity add = Host.follow(list, AddOtherExpenseActivity.class);
        // null skips the type picker and leaves the form without a type, which the save refuses,
        // as the first call in the list test shows.
        if (type != null) {
            Host.tap(add.findViewById(R.id.et_addotherexpense_name));
            // The type row is found by its name column, and the tap goes to the row's clickable
            // layout.
            Host.tap(row(popup().findViewById(R.id.rv_printer), R.id.item_tv_tongcheng_name, type).findViewById(R.id.item_rlayout_tongcheng));
        }
        if (customer != null) {
            Host.tap(add.findViewById(R.id.et_addotherexpense_kh));
            Host.tap(row(popup().findViewById(R.id.rv_printer), customer));
        }
        // Both dates are always picked, start then end, through the same wheel dialog.
        Host.tap(add.findViewById(R.id.et_addotherexpense_times));
        pick(from);
        Host.tap(add.findViewById(R.id.et_addotherexpense_timee));
        pick(to);
        ((EditText) add.findViewById(R.id.et_addotherexpense_money)).setText(total);
        Host.tap(add.findViewById(R.id.btn_addotherexpense_save));
    }

    /** Two expenses with a type are listed with its name, the picked customer and the daily amount; one without a type is refused. */
    @Test
    public void otherExpensesAreListedWithTypeAndDailyAmount() {
        OtherExpenseActivity list = open("统计", "其他费用", OtherExpenseActivity.class);
        // The first of the current month, the day every range below starts from.
        LocalDate day1 = LocalDate.now().withDayOfMonth(1);
        int before = store().all("expenses").size();
        // No type: the save is refused and the store keeps its count.
        addExpense(list, null, null, day1, day1, "10");
        assertEquals(before, store().all("expenses").size());
        // 700 over day1 to day1 + 6, seven days counting both ends, gives the 100.00 a day checked
        // below.
        addExpense(list, "运费", "李四食堂", day1, day1.plusDays(6), "700");
        // 90 over two days, both ends counted, gives 45.00 a day.
        addExpense(list, "房租", null, day1.plusDays(1), day1.plusDays(2), "90");
        RecyclerView rv = list.findViewById(R.id.rv_qtfi);
        // The list holds one row per stored expense: before + 2, the refused one not among them.
        assertEquals(before + 2, rv.getAdapter().getItemCount());
        View freight = row(rv, R.id.tv_item_otherexpense_name, "运费");
        // The range shows as start~end in the ISO form LocalDate prints.
        assertEquals(day1 + "~" + day1.plusDays(6), text(freight, R.id.tv_item_otherexpense_time));
        assertEquals("100.00", text(freight, R.id.tv_item_otherexpense_daymoney));
        assertEquals("李四食堂", text(freight, R.id.tv_item_otherexpense_kh));
        // Found by its total "90", then its type name and daily share are checked.
        View rent = row(rv, R.id.tv_item_otherexpense_money, "90");
        assertEquals("房租", text(rent, R.id.tv_item_otherexpense_name));
        assertEquals("45.00", text(rent, R.id.tv_item_otherexpense_daymoney));
        Host.tap(list.findViewById(R.id.title_tv_right)); // a total begun with its point, ".5", typed a key at a time
        EditText total = Host.follow(list, AddOtherExpenseActivity.class).findViewById(R.id.et_addotherexpense_money);
        total.setText(".");
        // Typed key by key, "." first and then ".5"; the field keeps ".5" rather than dropping a
        // leading point.
        total.setText(".5");
        assertEquals(".5", total.getText().toString());
    }

    /** An expense added on the screens counts in 净利润, its total over the days of the range in it, and the figure opens the breakdown by type. */
    @Test
    public void netProfitCountsTheExpensesAndOpensTheirBreakdown() {
        NetProfitActivity net = open("统计", "净利润", NetProfitActivity.class);
        // At the start the shown 其他费用 is one day of expense 1, its avegMoney.
        double expenses = Double.parseDouble(text(net.getWindow().getDecorView(), R.id.tv_netprofit_qtfy));
        assertEquals(num(store().get("expenses", "1"), "avegMoney"), expenses, 0.001);
        net.finish();
        OtherExpenseActivity list = open("统计", "其他费用", OtherExpenseActivity.class);
        // 1000 over the two days before today and today: 1000 / 3 = 333.33 a day.
        addExpense(list, "运费", null, LocalDate.now().minusDays(2), LocalDate.now(), "1000");
        net = open("统计", "净利润", NetProfitActivity.class);
        View screen = net.getWindow().getDecorView();
        double sales = 0;
        // Today's sales profit from the store: each line with sortStatus 2 delivered today adds
        // subtotal − realAmount × inPrice.
        for (JsonObject l : store().find("reportLines", r -> Store.str(r, "sortStatus").equals("2") && Store.str(r, "deliveryTime").startsWith(LocalDate.now().toString()))) {
            sales += num(l, "subtotal") - num(l, "realAmount") * num(l, "inPrice");
        }
        assertEquals(sales, Double.parseDouble(text(screen, R.id.tv_netprofit_xslr)), 0.001);
        // Today's expenses: the stored expense's daily amount plus 333.33 of the new one.
        assertEquals(expenses + 333.33, Double.parseDouble(text(screen, R.id.tv_netprofit_qtfy)), 0.001);
        // 净利润 is the sales profit less today's expenses.
        assertEquals(Double.parseDouble(text(screen, R.id.tv_netprofit_xslr)) - expenses - 333.33,
                Double.parseDouble(text(screen, R.id.tv_netprofit_jlr)), 0.001);

        // Over three days: three days of the seed's expense and the whole of the new one.
        Host.tap(net.findViewById(R.id.tv_netprofit_start));
        pick(LocalDate.now().minusDays(2));
        Host.tap(net.findViewById(R.id.tv_netprofit_query));
        // The new expense counts whole, 1000 rather than 3 × 333.33 = 999.99, which the 0.001
        // tolerance would not accept.
        assertEquals(3 * expenses + 1000, Double.parseDouble(text(screen, R.id.tv_netprofit_qtfy)), 0.001);

        Host.tap(net.findViewById(R.id.tv_netprofit_qtfy));
        OtherExpenseXQActivity detail = Host.follow(net, OtherExpenseXQActivity.class);
        // The top and bottom rows line up by index: a type's header and its total share a
        // position.
        List<String> types = Host.texts(detail.findViewById(R.id.ll_qtfyxq_top));
        List<String> totals = Host.texts(detail.findViewById(R.id.ll_qtfyxq_bottom));
        assertEquals("1000.00", totals.get(types.indexOf("运费")));
        // Position 0 is the total over every type: 3 days of the stored expense plus 1000.
        assertEquals(String.format("%.2f", 3 * expenses + 1000), totals.get(0));
        // Today's amounts stand under their headers: 小计 first, then each type's.
        List<String> today = Host.texts(row(detail.findViewById(R.id.rv_qtfyxq), LocalDate.now().toString()).findViewById(R.id.ll_item_cghz2_counts));
        assertEquals(String.format("%.2f", expenses + 333.33), today.get(types.indexOf("小计")));
        // The stored expense is of type 房租, so its daily amount sits under that header.
        assertEquals(String.format("%.2f", expenses), today.get(types.indexOf("房租")));
        assertEquals("333.33", today.get(types.indexOf("运费")));

        // BD002 deleted, its one weighed line (白菜 6斤 at 2.50, bought at 1.80) leaves today's 销售利润
        detail.finish();
        net.finish();
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        // The BD002 row of the order list is deleted from there.
        Host.tap(row(main.findViewById(R.id.rv_bddd), "李四食堂").findViewById(R.id.item_tv_bddd_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.tap(main.findViewById(R.id.ll_main_mine));
        net = open("统计", "净利润", NetProfitActivity.class);
        // Its line gave 15.00 − 6 × 1.80 = 15.00 − 10.80 = 4.20 of profit, which drops out of
        // today's figure.
        assertEquals(sales - (15.00 - 6 * 1.80), Double.parseDouble(text(net.getWindow().getDecorView(), R.id.tv_netprofit_xslr)), 0.001);
    }

    /** 库存折合数: a conversion added, its number edited, then deleted. */
    @Test
    public void stockConversionsAreAddedEditedAndDeleted() {
        ConvertIntoGLActivity conversions = open("采购与库存", "库存折合数", ConvertIntoGLActivity.class);
        // Field ids in the dialog's order, matching the record's productName, unit, reducedNum and
        // reducedUnit checked below.
        int[] ids = {R.id.et_dialog_addzhs, R.id.et_dialog_addzhs_unit, R.id.et_dialog_addzhs_zhs, R.id.et_dialog_addzhs_zhunit};
        // Count before the test, which the delete must bring back.
        int seed = store().all("conversions").size();
        Host.tap(conversions.findViewById(R.id.tv_add_convertintogl));
        type(popup(), ids, "土豆", "袋", "25", "斤");
        Host.tap(popup().findViewById(R.id.tv_dialog_addzhs_confirm));
        RecyclerView rv = conversions.findViewById(R.id.rv_convertintogl);
        // A row shows the number and converted unit together: 25 and 斤 give "25斤".
        assertEquals("25斤", text(row(rv, R.id.tv_item_convertintogl_name, "土豆"), R.id.tv_item_convertintogl_zhs));
        Host.tap(row(rv, R.id.tv_item_convertintogl_name, "土豆").findViewById(R.id.btn_item_convertintogl_edit));
        // Only the number field is retyped; the other fields keep what the dialog shows.
        type(popup(), new int[] {R.id.et_dialog_addzhs_zhs}, "20");
        Host.tap(popup().findViewById(R.id.tv_dialog_addzhs_confirm));
        // The edited record is the store's last, now with 20 and its other fields kept.
        assertEquals(List.of("土豆", "袋", "20", "斤"), fields(last("conversions"), "productName", "unit", "reducedNum", "reducedUnit"));
        assertEquals("20斤", text(row(rv, R.id.tv_item_convertintogl_name, "土豆"), R.id.tv_item_convertintogl_zhs));
        Host.tap(row(rv, R.id.tv_item_convertintogl_name, "土豆").findViewById(R.id.btn_item_convertintogl_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        // After the confirmed delete, both the store and the list are back to the starting count.
        assertEquals(seed, store().all("conversions").size());
        assertEquals(seed, rv.getAdapter().getItemCount());
    }

    /** 对应表: a name pair added, its general unit edited, then deleted. */
    @Test
    public void nameTableRowsAreAddedEditedAndDeleted() {
        NameContrastTableActivity table = open("采购与库存", "对应表", NameContrastTableActivity.class);
        // Original name and unit, then general name and unit, in the order of the record fields
        // checked below.
        int[] ids = {R.id.et_editnamedyb_1, R.id.et_editnamedyb_2, R.id.et_editnamedyb_3, R.id.et_editnamedyb_4};
        int seed = store().all("generalTerms").size();
        Host.tap(table.findViewById(R.id.tv_add_namedyb));
        type(popup(), ids, "小土豆", "袋", "土豆", "斤");
        Host.tap(popup().findViewById(R.id.tv_editnamedyb_confirm));
        RecyclerView rv = table.findViewById(R.id.rv_namedyb);
        // Each row shows name/unit pairs: the original pair finds the row, the general pair is in
        // the second column.
        assertEquals("土豆/斤", text(row(rv, R.id.tv_item_namedyb_name1, "小土豆/袋"), R.id.tv_item_namedyb_name2));
        Host.tap(row(rv, R.id.tv_item_namedyb_name1, "小土豆/袋").findViewById(R.id.tv_item_namedyb_edit));
        // Only the fourth field, the general unit, is retyped.
        type(popup(), new int[] {R.id.et_editnamedyb_4}, "公斤");
        Host.tap(popup().findViewById(R.id.tv_editnamedyb_confirm));
        assertEquals(List.of("小土豆", "袋", "土豆", "公斤"), fields(last("generalTerms"), "originalProductName", "originalUnit", "productName", "unit"));
        assertEquals("土豆/公斤", text(row(rv, R.id.tv_item_namedyb_name1, "小土豆/袋"), R.id.tv_item_namedyb_name2));
        Host.tap(row(rv, R.id.tv_item_namedyb_name1, "小土豆/袋").findViewById(R.id.tv_item_namedyb_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        // Back to the starting count in both the store and the list.
        assertEquals(seed, store().all("generalTerms").size());
        assertEquals(seed, rv.getAdapter().getItemCount());
    }

    /** 商品参考记录: two goods typed as a batch are added, a purchase price edited in the row, one deleted. */
    @Test
    public void goodsReferencesAreAddedEditedAndDeleted() {
        GoodsReferenceActivity references = open("采购与库存", "商品参考记录", GoodsReferenceActivity.class);
        Host.tap(references.findViewById(R.id.ll_goodsreference_piliang));
        // The batch entry is a Dialog with one text box; two goods with counts and units are typed
        // in one line.
        Dialog batch = ShadowDialog.getLatestDialog();
        ((EditText) batch.findViewById(R.id.et_dialog_msg)).setText("香菜3斤，生姜2斤");
        Host.tap(batch.findViewById(R.id.tv_dialog_confirm));
        // A second popup is confirmed before the goods are added.
        Host.tap(popup().findViewById(R.id.tv_bd_confirm));
        RecyclerView rv = references.findViewById(R.id.rv_goodsreference);
        // The number typed after 香菜 lands in the row's stock field, and its unit in the unit
        // column.
        assertEquals("3", text(row(rv, R.id.et_item_goodsreference_spname, "香菜"), R.id.et_item_goodsreference_sykc));
        assertEquals("斤", text(row(rv, R.id.et_item_goodsreference_spname, "生姜"), R.id.tv_item_goodsreference_unit));
        EditText price = row(rv, R.id.et_item_goodsreference_spname, "香菜").findViewById(R.id.et_item_goodsreference_cgj);
        // Focus is taken and given up around the typing as a user edit would, and Host.settle lets
        // pending work finish before the store is read.
        price.requestFocus();
        price.setText("4.5");
        price.clearFocus();
        Host.settle();
        JsonObject coriander = store().find("goodsReferences", r -> Store.str(r, "productName").equals("香菜")).get(0);
        // Price, stock and unit of the stored record, the stock still the 3 from the batch.
        assertEquals(List.of("4.5", "3", "斤"), fields(coriander, "purchasePrice", "storeNum", "unit"));
        assertEquals("4.5", text(row(rv, R.id.et_item_goodsreference_spname, "香菜"), R.id.et_item_goodsreference_cgj));
        Host.tap(row(rv, R.id.et_item_goodsreference_spname, "生姜").findViewById(R.id.tv_item_goodsreference_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertTrue(store().find("goodsReferences", r -> Store.str(r, "productName").equals("生姜")).isEmpty());
    }

    /** 商品参考记录2: a goods typed as a batch is listed with its time; a category chip keeps that category's goods only. */
    @Test
    public void goodsReferences2FilterByTheCategoryChips() {
        GoodsReferenceActivity2 references = open("采购与库存", "商品参考记录2", GoodsReferenceActivity2.class);
        Host.tap(references.findViewById(R.id.ll_goodsreference_piliang));
        Dialog batch = ShadowDialog.getLatestDialog();
        ((EditText) batch.findViewById(R.id.et_dialog_msg)).setText("香菜3斤");
        Host.tap(batch.findViewById(R.id.tv_dialog_confirm));
        Host.tap(popup().findViewById(R.id.tv_bd_confirm));
        RecyclerView rv = references.findViewById(R.id.rv_goodsreference);
        // The row's time starts with today's date and a space.
        assertTrue(text(row(rv, R.id.et_item_goodsreference_spname, "香菜"), R.id.tv_item_goodsreference_time).startsWith("修改时间：" + LocalDate.now() + " "));
        // Taps the 蔬菜 chip in the category list.
        Host.tap(row(references.findViewById(R.id.rv_goodsreference_fl), R.id.tv_item_list, "蔬菜"));
        List<String> shown = new ArrayList<>();
        // Names of every listed row, read through their view holders.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            shown.add(text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.et_item_goodsreference_spname));
        }
        List<String> vegetables = new ArrayList<>();
        store().find("goodsReferences", r -> Store.str(r, "categoryName").equals("蔬菜")).forEach(r -> vegetables.add(Store.str(r, "productName")));
        // The same names, in the same order, as the store's records of that category.
        assertEquals(vegetables, shown);
    }

    /** 库存设置: a company without a start date sets one once; the screen then shows it and keeps it. */
    @Test
    public void inventoryStartDateIsSetOnce() {
        // Blanks the company's start date on the server first, so the screen opens in its
        // not-yet-set state.
        JsonObject none = new JsonObject();
        none.addProperty("inventoryStartDateNew", "");
        store().update("company", "1", none);
        InventorySetingActivity setting = open("采购与库存", "库存设置", InventorySetingActivity.class);
        LocalDate day = LocalDate.now().plusDays(1);
        Host.tap(setting.findViewById(R.id.tv_inventoryset_time));
        // Hour 6, minute 0 and second 0 give the stored "06:00:00".
        Host.pick(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 6, 0, 0);
        Host.tap(setting.findViewById(R.id.btn_inventoryset));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        String set = day + " 06:00:00";
        assertEquals(set, Store.str(store().get("company", "1"), "inventoryStartDateNew"));
        // The same value is also kept in SharedPreferences under inventoryStartDate.
        assertEquals(set, SharedPreferenceUtil.getStringData("inventoryStartDate"));
        // Setting the date closes the screen.
        assertTrue(setting.isFinishing());
        InventorySetingActivity again = open("采购与库存", "库存设置", InventorySetingActivity.class);
        assertEquals(set, text(again.getWindow().getDecorView(), R.id.tv_inventoryset_time));
        // Opened again, the screen shows the date and hides the set button, so the date cannot be
        // set twice.
        assertEquals(View.GONE, again.findViewById(R.id.btn_inventoryset).getVisibility());
    }

    /** 利润统计, then 客户利润表: a purchase price filled for a ticked order's line counts in its profit and in the customer's cost. */
    @Test
    public void filledPurchasePriceCountsInOrderAndCustomerProfit() {
        ProfitStatisticsActivity statistics = open("统计", "利润统计", ProfitStatisticsActivity.class);
        RecyclerView orders = statistics.findViewById(R.id.rl_profitstatistics);
        // Tapping BD002's row ticks it for the buttons below.
        Host.tap(row(orders, R.id.tv_item_profitstatistic_code, "订单号：BD002"));
        Host.tap(statistics.findViewById(R.id.btn_profitstatistics_choose));
        ProfitStatisticsDetailsActivity details = Host.follow(statistics, ProfitStatisticsDetailsActivity.class);
        View line = row(details.findViewById(R.id.rv_profitstatisticsxq), R.id.tv_item_profitstatisticsxq_spname, "白菜");
        // The purchase price is typed into the 白菜 line with the same focus-in, focus-out and
        // settle as a user edit.
        EditText price = line.findViewById(R.id.et_item_profitstatisticsxq_buyprice);
        price.requestFocus();
        price.setText("2.00");
        price.clearFocus();
        Host.settle();
        details.finish();
        // Recounts after the confirmation, then searches again so the list shows the new profit.
        Host.tap(statistics.findViewById(R.id.btn_profitstatistics_count));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.tap(statistics.findViewById(R.id.tv_profitstatistics_search));
        double sales = 0;
        double cost = 0;
        // Expected figures over BD002's lines with sortStatus 2: 白菜 costs the 2.00 typed, the
        // others their stored inPrice.
        for (JsonObject l : store().find("reportLines", r -> Store.str(r, "finReportOrderId").equals("2") && Store.str(r, "sortStatus").equals("2"))) {
            sales += num(l, "subtotal");
            cost += num(l, "realAmount") * (Store.str(l, "productName").equals("白菜") ? 2.00 : num(l, "inPrice"));
        }
        // Profit is shown with two decimals after 利润金额：.
        assertEquals(String.format("利润金额：%.2f", sales - cost), text(row(orders, R.id.tv_item_profitstatistic_code, "订单号：BD002"), R.id.tv_item_profitstatistic_profit));

        KHProfitTableActivity table = open("统计", "客户利润表", KHProfitTableActivity.class);
        // In the customer table, the order's customer has the same sales, cost and profit.
        View lisi = row(table.findViewById(R.id.rv_khprofittable_xq), R.id.tv_item_goodsprofit_table_name, "李四食堂");
        assertEquals(sales, Double.parseDouble(text(lisi, R.id.tv_item_goodsprofit_table_salem)), 0.001);
        assertEquals(cost, Double.parseDouble(text(lisi, R.id.tv_item_goodsprofit_table_purchase)), 0.001);
        assertEquals(String.format("%.2f", sales - cost), text(lisi, R.id.tv_item_goodsprofit_table_profit));
    }

    /** 利润统计's 客户分组 answered with a web page (a Wi-Fi sign-in page) in place of the groups: 数据解析失败 shows, the screen stays. */
    @Test
    public void profitStatisticsCustomerGroupsAnsweredWithAPageSaysSo() throws Exception {
        ProfitStatisticsActivity statistics = open("统计", "利润统计", ProfitStatisticsActivity.class);
        // The request this tap sends is answered with a web page in place of data.
        Host.answeredWithAPage(() -> Host.tap(statistics.findViewById(R.id.tv_spxstj_khfz)));
        assertEquals("数据解析失败", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the failure.
        assertFalse(statistics.isFinishing());
    }

    /** Taps each sort header twice: its column goes down, then up. */
    private static void turns(Activity screen, int list, int[] headers, int[] columns) {
        RecyclerView rv = screen.findViewById(list);
        // Headers and columns pair by index; each header's first tap sorts descending and the
        // second ascending, checked on the column's shown texts.
        for (int i = 0; i < headers.length; i++) {
            Host.tap(screen.findViewById(headers[i]));
            Host.ordered(Host.column(rv, columns[i]), false);
            Host.tap(screen.findViewById(headers[i]));
            Host.ordered(Host.column(rv, columns[i]), true);
        }
    }

    /**
     * 商品利润表 and 客户利润表 turn with their sort headers (利润 down at first), 商品利润表 keeps the goods its fuzzy
     * search names; 净利润's 按商品 / 按客户查询利润 of today leave yesterday's deliveries out and turn with their headers, and
     * a row's 详情 lists that goods' / customer's orders of today with their profit. A pull down on 按商品查询利润 and a sort
     * header tapped before its answer list each goods once. A pull down on 商品利润表 with a start after the end says so
     * and ends, so a pull up can follow.
     */
    @Test
    public void profitTablesAndSearchesSortAndFilter() {
        // Columns in the same order as the five sort headers of both tables.
        int[] columns = {R.id.tv_item_goodsprofit_table_name, R.id.tv_item_goodsprofit_table_salem, R.id.tv_item_goodsprofit_table_purchase,
                R.id.tv_item_goodsprofit_table_profit, R.id.tv_item_goodsprofit_table_profitlv};
        GoodsProfitTableActivity goods = open("统计", "商品利润表", GoodsProfitTableActivity.class);
        RecyclerView rv = goods.findViewById(R.id.rv_goodsprofit_table);
        // Before any tap, the goods table lists by profit, highest first.
        Host.ordered(Host.column(rv, R.id.tv_item_goodsprofit_table_profit), false);
        turns(goods, R.id.rv_goodsprofit_table, new int[] {R.id.tv_goodsprofit_table_sort1, R.id.tv_goodsprofit_table_sort2,
                R.id.tv_goodsprofit_table_sort3, R.id.tv_goodsprofit_table_sort4, R.id.tv_goodsprofit_table_sort5}, columns);
        // The search "白" leaves only 白菜 of the goods.
        Host.search(goods.findViewById(R.id.et_goodsprofit_table_seatch), "白");
        assertEquals(List.of("白菜"), Host.column(rv, R.id.tv_item_goodsprofit_table_name));
        Host.tap(goods.findViewById(R.id.tv_goodsprofit_table_start)); // a start after the end, then a pull down and a pull up
        pick(LocalDate.now().plusDays(1));
        SmartRefreshLayout pull = goods.findViewById(R.id.srl_goodsprofit_table);
        // autoRefresh returns true once the pull down starts; with the start after the end it is
        // refused with the toast.
        assertTrue(pull.autoRefresh());
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        // autoLoadmore returning true shows that the pull down has ended.
        assertTrue("the pull down is over", pull.autoLoadmore());
        KHProfitTableActivity customers = open("统计", "客户利润表", KHProfitTableActivity.class);
        Host.ordered(Host.column(customers.findViewById(R.id.rv_khprofittable_xq), R.id.tv_item_goodsprofit_table_profit), false);
        turns(customers, R.id.rv_khprofittable_xq, new int[] {R.id.tv_khprofittable_sort1, R.id.tv_khprofittable_sort2,
                R.id.tv_khprofittable_sort3, R.id.tv_khprofittable_sort4, R.id.tv_khprofittable_sort5}, columns);

        String today = LocalDate.now().toString();
        // Today's sorted lines and their total profit, the figures each search screen must show.
        List<JsonObject> sold = store().find("reportLines", r -> Store.str(r, "sortStatus").equals("2") && Store.str(r, "deliveryTime").startsWith(today));
        double profit = sold.stream().mapToDouble(l -> num(l, "subtotal") - num(l, "realAmount") * num(l, "inPrice")).sum();
        int[] sums = {R.id.tv_item_goodsprofit_salem, R.id.tv_item_goodsprofit_costm, R.id.tv_item_goodsprofit_profitm};
        NetProfitActivity net = open("统计", "净利润", NetProfitActivity.class);
        // Runs the same checks once for each of the two choices of the 销售利润 dialog.
        for (int by : new int[] {R.id.tv_wifi, R.id.tv_lanya}) { // 按商品查询利润, 按客户查询利润
            Host.tap(net.findViewById(R.id.tv_netprofit_xslr));
            Host.tap(ShadowDialog.getLatestDialog().findViewById(by));
            boolean ofGoods = by == R.id.tv_wifi;
            Activity search = ofGoods ? Host.follow(net, GoodsProfitSearchActivity.class) : Host.follow(net, CustomerProfitSearchActivity.class);
            int list = ofGoods ? R.id.rv_goodsprofit_search : R.id.rv_customerprofit_search;
            List<String> names = Host.column(search.findViewById(list), R.id.tv_item_goodsprofit_name);
            // Both lists are compared sorted because the screen lists by profit; there is one row
            // per distinct goods or customer.
            assertEquals(sold.stream().map(l -> Store.str(l, ofGoods ? "productName" : "customerName")).distinct().sorted().collect(Collectors.toList()),
                    names.stream().sorted().collect(Collectors.toList()));
            assertEquals(profit, Double.parseDouble(text(search.getWindow().getDecorView(), ofGoods ? R.id.tv_goodsprofit_search_lr : R.id.tvcustomerprofit_search_lr)), 0.001);
            Host.ordered(Host.column(search.findViewById(list), R.id.tv_item_goodsprofit_profitm), false);
            // Here the headers sort the sums columns: sales, cost and profit.
            turns(search, list, ofGoods ? new int[] {R.id.tv_goodsprofit_search_sort1, R.id.tv_goodsprofit_search_sort2, R.id.tv_goodsprofit_search_sort3}
                    : new int[] {R.id.tv_customerprofit_search_sort1, R.id.tv_customerprofit_search_sort2, R.id.tv_customerprofit_search_sort3}, sums);
            if (ofGoods) { // a pull down, and a sort header tapped before its answer: each goods once
                assertTrue(((SmartRefreshLayout) search.findViewById(R.id.srl_goodsprofit_search)).autoRefresh());
                Host.tap(search.findViewById(R.id.tv_goodsprofit_search_sort1));
                List<String> listed = Host.column(search.findViewById(list), R.id.tv_item_goodsprofit_name);
                // No name is listed twice: the distinct count equals the size.
                assertEquals(listed.toString(), listed.stream().distinct().count(), listed.size());
            }

            // A row's 详情: the orders of its goods / customer delivered today, each with its lines' profit.
            String name = ofGoods ? "白菜" : "王五超市";
            View searched = row(search.findViewById(list), R.id.tv_item_goodsprofit_name, name);
            Host.tap(searched.findViewById(R.id.tv_item_goodsprofit_todetails));
            Activity details = ofGoods ? Host.follow(search, GoodsProfitDetailsActivity.class) : Host.follow(search, CustomerProfitDetailsActivity.class);
            RecyclerView orders = details.findViewById(R.id.rv);
            List<JsonObject> lines = sold.stream().filter(l -> Store.str(l, ofGoods ? "productName" : "customerName").equals(name)).collect(Collectors.toList());
            // Order numbers in the store's order, which the details list must follow.
            List<String> numbers = lines.stream().map(l -> Store.str(l, "orderNumber")).distinct().collect(Collectors.toList());
            assertEquals(numbers.stream().map(n -> "订单号：" + n).collect(Collectors.toList()), Host.column(orders, R.id.tv_item_customerprofitxq_code));
            double sum = 0;
            for (String n : numbers) {
                double p = lines.stream().filter(l -> Store.str(l, "orderNumber").equals(n)).mapToDouble(l -> num(l, "subtotal") - num(l, "realAmount") * num(l, "inPrice")).sum();
                // substring(3) drops the label's first three characters before the figure.
                assertEquals(p, Double.parseDouble(text(row(orders, R.id.tv_item_customerprofitxq_code, "订单号：" + n), R.id.tv_item_customerprofitxq_profit).substring(3)), 0.001);
                sum += p;
            }
            // The row's profit is the sum over its orders.
            assertEquals(Double.parseDouble(text(searched, R.id.tv_item_goodsprofit_profitm)), sum, 0.001);
            if (!ofGoods) {
                // Opening the first order lists its lines' goods in the store's order.
                Host.tap(orders.findViewById(R.id.tv_item_customerprofitxq_isopen));
                assertEquals(lines.stream().map(l -> Store.str(l, "productName")).collect(Collectors.toList()),
                        Host.column(orders.findViewById(R.id.rv_item_customerprofitxq), R.id.tv_item_customerprofit_xq_item_name));
            }
            details.finish();
        }
    }

    /** 按商品查询利润 with more goods than a page of 30: a search sent while a pull up is on its way lists only the goods it names. */
    @Test
    public void goodsProfitSearchSentWhileLoadingMoreListsOnlyItsGoods() {
        // One of today's sorted 白菜 lines, used as the template for the extra goods.
        JsonObject sold = store().find("reportLines", r -> Store.str(r, "sortStatus").equals("2") && Store.str(r, "productName").equals("白菜")
                && Store.str(r, "deliveryTime").startsWith(LocalDate.now().toString())).get(0);
        // Adds 30 lines named 萝卜0 to 萝卜29 with product ids 100 to 129, making 31 goods with 白菜,
        // more than one page of 30.
        for (int i = 0; i < 30; i++) {
            sold.addProperty("productId", 100 + i);
            sold.addProperty("productName", "萝卜" + i);
            sold.addProperty("name", "萝卜" + i);
            store().add("reportLines", sold);
        }
        NetProfitActivity net = open("统计", "净利润", NetProfitActivity.class);
        Host.tap(net.findViewById(R.id.tv_netprofit_xslr));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wifi));
        GoodsProfitSearchActivity search = Host.follow(net, GoodsProfitSearchActivity.class);
        // Starts a pull up for the second page.
        assertTrue(((SmartRefreshLayout) search.findViewById(R.id.srl_goodsprofit_search)).autoLoadmore());
        // The search goes out while the pull up is still on its way.
        Host.search(search.findViewById(R.id.et_goodsprofit_search_seatch), "白菜");
        // Only 白菜 is listed: the later page's goods do not join the search result.
        assertEquals(List.of("白菜"), Host.column(search.findViewById(R.id.rv_goodsprofit_search), R.id.tv_item_goodsprofit_name));
    }
}
