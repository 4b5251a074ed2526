package com.belvoro.mxj.ui;

import static com.belvoro.mxj.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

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
import com.belvoro.mxj.utils.UtilBox;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import stubs.server.Store;

/**
 * The mine tab's sales statistics, with one order of our own: 李四食堂, today, 白菜 3斤 × 2.50 and
 * 苹果 2箱 × 80, both sorted, nothing paid.
 */
@RunWith(RobolectricTestRunner.class)
public class MineOrderStatsJobsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Store store = Host.server().store();
        JsonObject o = new JsonObject();
        o.addProperty("orderNumber", "BD900");
        o.addProperty("customerId", 2);
        o.addProperty("customerName", "李四食堂");
        o.addProperty("placeOrderTime", UtilBox.getToday() + " 09:30:00");
        o.addProperty("deliveryTime", UtilBox.getToday());
        o.addProperty("orderTotalMoney", "167.50");
        o.addProperty("balance", "167.50");
        o.addProperty("accumulativePaidMoney", "0.00");
        o.addProperty("guidang", "0");
        o.addProperty("deleted", "0");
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
        l.addProperty("productName", name);
        l.addProperty("unit", unit);
        l.addProperty("packagedType", packing);
        l.addProperty("placeAmount", qty);
        l.addProperty("realAmount", qty);
        l.addProperty("settlePrice", price);
        l.addProperty("subtotal", subtotal);
        l.addProperty("sortStatus", "1");
        l.addProperty("deleted", "0");
        l.addProperty("customerId", 2);
        l.addProperty("customerName", "李四食堂");
        l.addProperty("placeOrderTime", UtilBox.getToday() + " 09:30:00");
        l.addProperty("deliveryTime", UtilBox.getToday());
        store.add("reportLines", l);
    }

    private static View row(RecyclerView rv, int id, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((TextView) item.findViewById(id)).getText().toString())) {
                return item;
            }
        }
        fail("no row " + text);
        return null;
    }

    /** Taps the entry of the mine tab's group and follows to its screen. */
    private <T extends Activity> T open(String group, String name, Class<T> screen) {
        RecyclerView grid = row(main.findViewById(R.id.rv_mine), R.id.tv_item_tabs_name, group).findViewById(R.id.rv_item_mine_tabs);
        Host.tap(row(grid, R.id.tv_item_tab, name));
        return Host.follow(main, screen);
    }

    /** 15.6: names, 未结 from the orders' balances, the totals row, and 上月 leaving this month out. */
    @Test
    public void salesStatisticsPerCustomerAndMonth() {
        XSTJActivity a = open("统计", "销售统计", XSTJActivity.class);
        View lisi = row(a.findViewById(R.id.rv_xstj), R.id.tv_item_xstj_name, "李四食堂");
        Set<String> orders = new HashSet<>();
        double sold = 0;
        for (JsonObject l : Host.server().store().find("reportLines", r -> Store.str(r, "sortStatus").equals("1"))) {
            sold += Double.parseDouble(Store.str(l, "subtotal"));
            if (Store.str(l, "customerId").equals("2")) {
                orders.add(Store.str(l, "finReportOrderId"));
            }
        }
        double owed = 0;
        for (String o : orders) {
            String b = Store.str(Host.server().store().get("reportOrders", o), "balance");
            owed += b.isEmpty() ? 0 : Double.parseDouble(b);
        }
        assertEquals(String.format("%.2f", owed), text(lisi, R.id.tv_item_xstj_wjje));
        assertEquals(String.format("%.2f", sold), text(a.getWindow().getDecorView(), R.id.tv_xstj_ddje));
        Host.tap(a.findViewById(R.id.tv_xstj_shangyue));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_xstj)).getAdapter().getItemCount());
    }

    /** 15.7: the packing type and the today / tomorrow tabs. */
    @Test
    public void purchaseStatisticsByPackingAndDay() {
        CGTJActivity a = open("统计", "采购统计", CGTJActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_cgtj);
        ((android.widget.RadioButton) a.findViewById(R.id.rb_cgtj_dz)).setChecked(true);
        Host.settle();
        assertEquals("苹果 is the only fixed-packing goods", 1, rv.getAdapter().getItemCount());
        Host.tap(a.findViewById(R.id.ll_cgtj_mt));
        assertEquals("nothing is delivered tomorrow", 0, rv.getAdapter().getItemCount());
    }

    /** 15.8: typing a customer gives each product once. */
    @Test
    public void orderQuantitiesByCustomerNotRepeated() {
        XDLTJActivity a = open("统计", "下单量统计", XDLTJActivity.class);
        EditText kh = a.findViewById(R.id.et_xdltj_kh);
        for (String s : new String[]{"李", "李四"}) {
            kh.setText(s);
        }
        Host.settle();
        Set<String> products = new HashSet<>();
        for (JsonObject l : Host.server().store().find("reportLines", r -> Store.str(r, "customerName").contains("李四"))) {
            products.add(Store.str(l, "productId"));
        }
        assertEquals(products.size(), ((RecyclerView) a.findViewById(R.id.rv_xdltj)).getAdapter().getItemCount());
    }

    /** 15.9: a goods' detail names the customers, with quantity, unit and amount. */
    @Test
    public void goodsSalesDetail() {
        GoodsSaleStatisticsActivity a = open("统计", "商品销售统计", GoodsSaleStatisticsActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_spxstj);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            if (Host.texts(item).contains("苹果")) {
                Host.tap(item.findViewById(R.id.tv_item_spxstj_look));
            }
        }
        GoodsSaleStatisticsDetailActivity d = Host.follow(a, GoodsSaleStatisticsDetailActivity.class);
        RecyclerView rows = d.findViewById(R.id.rv_spxstj_xq);
        assertEquals(1, rows.getAdapter().getItemCount());
        View r = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李四食堂", text(r, R.id.tv_item_spxstj_name));
        assertEquals("2.00箱", text(r, R.id.tv_item_spxstj_chl));
        assertEquals("160.00", text(d.getWindow().getDecorView(), R.id.tv_spxstjxq_money));
    }

    /** 15.10: the seed's return was yesterday, so today's range leaves it out. */
    @Test
    public void returnStatisticsInTheRange() {
        THStatisticsActivity a = open("统计", "退货统计", THStatisticsActivity.class);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_thtj)).getAdapter().getItemCount());
    }

    /** 15.4: a new share of today 06:00-20:00 holds the goods ordered in that window. */
    @Test
    public void purchaseShareGoodsFromTheOrdersInItsWindow() {
        CGHZShareActivity a = open("订单", "采购分享", CGHZShareActivity.class);
        Host.tap(a.findViewById(R.id.btn_cghzshare_add));
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) p.getContentView().findViewById(R.id.tv_dialog_addcghzshare_start)).setText(UtilBox.getToday() + " 06:00:00");
        ((TextView) p.getContentView().findViewById(R.id.tv_dialog_addcghzshare_end)).setText(UtilBox.getToday() + " 20:00:00");
        Host.tap(p.getContentView().findViewById(R.id.tv_dialog_addcghzshare_confirm));
        RecyclerView shares = a.findViewById(R.id.rv_cghzshare);
        int last = shares.getAdapter().getItemCount() - 1;
        Host.tap(shares.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.tv_item_cghzshare_look));
        CGHZShareDetailsActivity d = Host.follow(a, CGHZShareDetailsActivity.class);
        double apples = 0;
        String from = UtilBox.getToday() + " 06:00:00";
        String to = UtilBox.getToday() + " 20:00:00";
        for (JsonObject l : Host.server().store().find("reportLines", r -> Store.str(r, "productName").equals("苹果"))) {
            String t = Store.str(l, "placeOrderTime");
            if (t.compareTo(from) >= 0 && t.compareTo(to) <= 0 && !Store.str(l, "deleted").equals("1")) {
                apples += Double.parseDouble(Store.str(l, "placeAmount"));
            }
        }
        View row = row(d.findViewById(R.id.rv_cghzsharexq), R.id.tv_item_cghzsharexq_name, "苹果");
        assertEquals(Double.parseDouble(text(row, R.id.tv_item_cghzsharexq_xdsl).replace("箱", "")), apples, 0.001);
    }
}
