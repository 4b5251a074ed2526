package com.belvoro.mxj.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.mine.SHouldPurchaseActivity;
import com.belvoro.mxj.ui.mine.ShouldPurchaseDetailsActivity;
import com.belvoro.mxj.utils.UtilBox;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.TreeMap;

import stubs.server.Store;

/** The mine tab's 订单 entries 应采购, 归档订单, 已删除的订单, 单独分拣 and 单独录价, with orders of our own. */
@RunWith(RobolectricTestRunner.class)
public class PurchasePlanJobsTest {
    private static final String TODAY = UtilBox.getToday();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        main = Host.mineTab();
    }

    /** A report order of 李四食堂 placed today at the given time; lines are name, unit, quantity, price. */
    private static String order(String time, String... lines) {
        Store store = Host.server().store();
        JsonObject o = new JsonObject();
        o.addProperty("orderNumber", "BD9" + time.replace(":", ""));
        o.addProperty("customerId", 2);
        o.addProperty("customerName", "李四食堂");
        o.addProperty("placeOrderTime", TODAY + " " + time);
        o.addProperty("deliveryTime", TODAY);
        o.addProperty("guidang", "0");
        o.addProperty("deleted", "0");
        String id = Store.str(store.add("reportOrders", o), "id");
        for (int i = 0; i < lines.length; i += 4) {
            String name = lines[i];
            JsonObject goods = store.find("goods", g -> Store.str(g, "name").equals(name)).get(0);
            JsonObject l = new JsonObject();
            l.addProperty("finReportOrderId", id);
            l.add("productId", goods.get("id"));
            l.addProperty("productName", name);
            l.addProperty("unit", lines[i + 1]);
            l.addProperty("placeAmount", lines[i + 2]);
            l.addProperty("settlePrice", lines[i + 3]);
            l.addProperty("sortStatus", "0");
            l.addProperty("deleted", "0");
            l.addProperty("customerId", 2);
            l.addProperty("placeOrderTime", TODAY + " " + time);
            l.addProperty("deliveryTime", TODAY);
            store.add("reportLines", l);
        }
        return id;
    }

    private static View row(RecyclerView rv, int id, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(text(item, id))) {
                return item;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps the entry of the mine tab's group and follows to its screen. */
    private <T extends Activity> T open(String group, String name, Class<T> screen) {
        RecyclerView grid = row(main.findViewById(R.id.rv_mine), R.id.tv_item_tabs_name, group).findViewById(R.id.rv_item_mine_tabs);
        Host.tap(row(grid, R.id.tv_item_tab, name));
        return Host.follow(main, screen);
    }

    /** The ordered amounts that a plan's details show for 土豆, 白菜 and 苹果 (0 where none). */
    private static String ordered(ShouldPurchaseDetailsActivity d) {
        RecyclerView lines = d.findViewById(R.id.rv_purchase);
        Map<String, String> shown = new TreeMap<>();
        for (int i = 0; i < lines.getAdapter().getItemCount(); i++) {
            View l = lines.findViewHolderForAdapterPosition(i).itemView;
            shown.put(text(l, R.id.tv_item_purchase_name), text(l, R.id.tv_item_purchase_xdcount));
        }
        return "土豆" + shown.getOrDefault("土豆", "0") + " 白菜" + shown.getOrDefault("白菜", "0") + " 苹果" + shown.getOrDefault("苹果", "0");
    }

    /** 15.5: two plans over different windows of today each list the goods ordered in their window; 即时更新 adds a later order. */
    @Test
    public void plansListTheGoodsOrderedInTheirWindows() {
        order("10:00:00", "白菜", "斤", "3", "2.50", "苹果", "箱", "2", "80");
        order("14:00:00", "白菜", "斤", "5", "2.50", "土豆", "斤", "4", "1.80");
        SHouldPurchaseActivity a = open("订单", "应采购", SHouldPurchaseActivity.class);
        String[][] windows = {{"09:00:00", "12:00:00"}, {"12:00:00", "18:00:00"}};
        for (String[] w : windows) {
            Host.tap(a.findViewById(R.id.title_tv_right));
            Dialog d = ShadowDialog.getLatestDialog();
            ((TextView) d.findViewById(R.id.tv_addpurchase_start)).setText(TODAY + " " + w[0]);
            ((TextView) d.findViewById(R.id.tv_addpurchase_end)).setText(TODAY + " " + w[1]);
            Host.tap(d.findViewById(R.id.tv_addpurchase_confirm));
        }
        String[] expected = {"土豆0 白菜3 苹果2", "土豆4 白菜5 苹果0"};
        RecyclerView plans = a.findViewById(R.id.rv_ycg);
        for (int p = 0; p < 2; p++) {
            String title = (plans.getAdapter().getItemCount() - 1 + p) + "、时间:" + TODAY + " " + windows[p][0] + "~" + TODAY + " " + windows[p][1];
            Host.tap(row(plans, R.id.tv_item_ycg, title));
            ShouldPurchaseDetailsActivity d = Host.follow(a, ShouldPurchaseDetailsActivity.class);
            assertEquals(expected[p], ordered(d));
            if (p == 0) {
                order("11:00:00", "白菜", "斤", "1.5", "2.50");
                Host.tap(d.findViewById(R.id.btn_purchase_update));
                assertEquals("土豆0 白菜4.5 苹果2", ordered(d));
            }
        }
    }
}
