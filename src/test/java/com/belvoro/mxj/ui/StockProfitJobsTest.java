/*
 * Opens the statistics screens of the mine tab against a stub server and checks their figures
 * against sums worked out from the store's records. The profit test first gives one line of a
 * goods a different purchase price. It then totals quantity, cost and sales over that goods'
 * sorted lines and compares these with the table's average price, row profit, overall profit and
 * per-customer detail. The purchase-statistics test reads a goods' stock, adds a confirmed surplus
 * inventory order of 7 straight into the store and reopens the screen. It expects the stock to
 * rise by 7, with the gap column following it.
 */
package com.belvoro.mxj.ui;

import static com.belvoro.mxj.Host.row;
import static com.belvoro.mxj.Host.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.mine.CGTJActivity;
import com.belvoro.mxj.ui.mine.inventory.GoodsProfitTableActivity;
import com.belvoro.mxj.ui.mine.inventory.GoodsProfitTableXQActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

import stubs.server.Store;

/** The stock and profit jobs of the mine tab, from its entries, checked against the records. */
@RunWith(RobolectricTestRunner.class)
public class StockProfitJobsTest {
    /**
     * Set in setUp to the mine tab; both tests navigate from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server has to run before mineTab, which loads the screen from it.
        Host.startServer();
        main = Host.mineTab();
    }

    @Test
    public void goodsProfitRowsAverageThePurchasePricesAndTheDetailCostsTheGoods() {
        Store store = Host.server().store();
        // Only lines with sortStatus "2" enter the figures, and the same filter is used for every
        // sum below.
        List<JsonObject> lines = store.find("reportLines", r -> Store.str(r, "sortStatus").equals("2"));
        String goods = Store.str(lines.get(0), "productName");
        JsonObject price = new JsonObject();
        price.addProperty("inPrice", "2.00");
        // A second purchase price on one of its lines: an average that two places do not hold (1.8666… in the seed).
        store.update("reportLines", Store.str(store.find("reportLines", r -> Store.str(r, "sortStatus").equals("2") && Store.str(r, "productName").equals(goods)).get(1), "id"), price);
        double qty = 0;
        double cost = 0;
        double sell = 0;
        // The average price is weighted by quantity: 4 at 1.50 and 6 at 2.00 give a cost of 18.00
        // over 10, so 1.80.
        for (JsonObject l : store.find("reportLines", r -> Store.str(r, "sortStatus").equals("2") && Store.str(r, "productName").equals(goods))) {
            qty += Double.parseDouble(Store.str(l, "realAmount"));
            cost += Double.parseDouble(Store.str(l, "realAmount")) * Double.parseDouble(Store.str(l, "inPrice"));
            sell += Double.parseDouble(Store.str(l, "subtotal"));
        }

        // The 统计 section is a row of the mine list holding its own grid of entries.
        RecyclerView grid = row(main.findViewById(R.id.rv_mine), R.id.tv_item_tabs_name, "统计").findViewById(R.id.rv_item_mine_tabs);
        Host.tap(row(grid, R.id.tv_item_tab, "商品利润表"));
        GoodsProfitTableActivity table = Host.follow(main, GoodsProfitTableActivity.class);
        View item = row(table.findViewById(R.id.rv_goodsprofit_table), R.id.tv_item_goodsprofit_table_name, goods);
        // The check is against the weighted average, not against any single line's inPrice, within
        // 0.0001.
        assertEquals(cost / qty, Double.parseDouble(text(item, R.id.tv_item_goodsprofit_table_purchase)), 0.0001);
        // Locale.US keeps '.' as the decimal point, matching the screen's text.
        assertEquals(String.format(Locale.US, "%.2f", sell - cost), text(item, R.id.tv_item_goodsprofit_table_profit));
        RecyclerView all = table.findViewById(R.id.rv_goodsprofit_table);
        double profits = 0;
        for (int i = 0; i < all.getAdapter().getItemCount(); i++) {
            profits += Double.parseDouble(text(all.findViewHolderForAdapterPosition(i).itemView, R.id.tv_item_goodsprofit_table_profit));
        }
        // The total at the top must equal the sum of the row profits, within 0.001.
        assertEquals(Double.parseDouble(text(table.getWindow().getDecorView(), R.id.tv_goodsprofit_table_lr)), profits, 0.001);

        Host.tap(item.findViewById(R.id.tv_item_goodsprofit_table_todetails));
        GoodsProfitTableXQActivity detail = Host.follow(table, GoodsProfitTableXQActivity.class);
        RecyclerView rows = detail.findViewById(R.id.rv_goodsprofittable_xq);
        // The detail has one row per distinct customerId among those lines.
        long customers = store.find("reportLines", r -> Store.str(r, "sortStatus").equals("2") && Store.str(r, "productName").equals(goods))
                .stream().map(r -> Store.str(r, "customerId")).distinct().count();
        assertEquals(customers, rows.getAdapter().getItemCount());
        double shown = 0;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            shown += Double.parseDouble(text(rows.findViewHolderForAdapterPosition(i).itemView, R.id.tv_item_goodsprofittable_xq_purchase));
        }
        // Each row's cost may be rounded to cents, so the sum is allowed about a cent of
        // difference.
        assertEquals(cost, shown, 0.011);
    }

    @Test
    public void purchaseStatisticsShowTheStockAndItsGapToTheOrderedAmount() {
        RecyclerView grid = row(main.findViewById(R.id.rv_mine), R.id.tv_item_tabs_name, "统计").findViewById(R.id.rv_item_mine_tabs);
        Host.tap(row(grid, R.id.tv_item_tab, "采购统计"));
        CGTJActivity stats = Host.follow(main, CGTJActivity.class);
        View item = ((RecyclerView) stats.findViewById(R.id.rv_cgtj)).findViewHolderForAdapterPosition(0).itemView;
        Store store = Host.server().store();
        JsonObject goods = store.find("goods", g -> Store.str(g, "name").equals(text(item, R.id.tv_item_cgtj_name))).get(0);
        String unit = Store.str(goods, "unit");
        // Stock shows with the goods' unit, such as "12斤", which is stripped before parsing.
        double before = Double.parseDouble(text(item, R.id.tv_item_cgtj_kcl).replace(unit, ""));
        // Closed so that the reopened screen fetches the stock again after the store changes.
        stats.finish();

        JsonObject surplus = new JsonObject();
        surplus.addProperty("type", "1");
        surplus.addProperty("confirmStatus", "2");
        // Stamped with the current time so the order falls within the screen's range.
        surplus.addProperty("inventoryTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date()));
        // store.add returns the record with its new id, which the line below points at.
        String orderId = Store.str(store.add("inventoryOrders", surplus), "id");
        JsonObject line = new JsonObject();
        line.addProperty("orderId", orderId);
        line.addProperty("productId", Store.str(goods, "id"));
        line.addProperty("num", "7");
        store.add("inventoryOrderLines", line);

        // grid still belongs to main, so the same entry can be tapped again.
        Host.tap(row(grid, R.id.tv_item_tab, "采购统计"));
        CGTJActivity again = Host.follow(main, CGTJActivity.class);
        View row = ((RecyclerView) again.findViewById(R.id.rv_cgtj)).findViewHolderForAdapterPosition(0).itemView;
        double now = Double.parseDouble(text(row, R.id.tv_item_cgtj_kcl).replace(unit, ""));
        assertEquals(before + 7, now, 0.001);
        double placed = Double.parseDouble(text(row, R.id.tv_item_cgtj_xql).replace(unit, ""));
        // The gap is stock minus the amount in tv_item_cgtj_xql.
        assertEquals(now - placed, Double.parseDouble(text(row, R.id.tv_item_cgtj_cz)), 0.001);
    }
}
