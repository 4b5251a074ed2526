package com.belvoro.mxj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.mine.data.AddOtherExpenseActivity;
import com.belvoro.mxj.ui.mine.data.NetProfitActivity;
import com.belvoro.mxj.ui.mine.data.OtherExpenseActivity;
import com.belvoro.mxj.ui.mine.data.OtherExpenseXQActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/** The mine tab's profit and expense jobs, from its entries, checked against the records we make. */
@RunWith(RobolectricTestRunner.class)
public class ProfitExpenseJobsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        main = Host.mineTab();
    }

    private static Store store() {
        return Host.server().store();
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

    private static double num(JsonObject r, String field) {
        return Double.parseDouble(Store.str(r, field));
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

    private static List<View> all(View v, List<View> out) {
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** Sets the latest date picker's year, month and day wheels and taps its 确定. */
    private static void pick(LocalDate day) {
        int[] values = {day.getYear(), day.getMonthValue(), day.getDayOfMonth()};
        int w = 0;
        View confirm = null;
        for (View v : all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof NumberPicker && w < 3) {
                ((NumberPicker) v).setValue(values[w++]);
            } else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                confirm = v;
            }
        }
        Host.tap(confirm);
    }

    /** 其他费用 › 新增: the type (none when null), the dates, the total, 保存. */
    private static void addExpense(OtherExpenseActivity list, String type, LocalDate from, LocalDate to, String total) {
        Host.tap(list.findViewById(R.id.title_tv_right));
        AddOtherExpenseActivity add = Host.follow(list, AddOtherExpenseActivity.class);
        if (type != null) {
            Host.tap(add.findViewById(R.id.et_addotherexpense_name));
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            Host.tap(row(popup.findViewById(R.id.rv_printer), R.id.item_tv_tongcheng_name, type).findViewById(R.id.item_rlayout_tongcheng));
        }
        Host.tap(add.findViewById(R.id.et_addotherexpense_times));
        pick(from);
        Host.tap(add.findViewById(R.id.et_addotherexpense_timee));
        pick(to);
        ((EditText) add.findViewById(R.id.et_addotherexpense_money)).setText(total);
        Host.tap(add.findViewById(R.id.btn_addotherexpense_save));
    }

    /** 18.10: two expenses with a type are listed with its name and the daily amount; one without a type is refused. */
    @Test
    public void otherExpensesAreListedWithTypeAndDailyAmount() {
        OtherExpenseActivity list = open("统计", "其他费用", OtherExpenseActivity.class);
        LocalDate day1 = LocalDate.now().withDayOfMonth(1);
        int before = store().all("expenses").size();
        addExpense(list, null, day1, day1, "10");
        assertEquals(before, store().all("expenses").size());
        addExpense(list, "运费", day1, day1.plusDays(6), "700");
        addExpense(list, "房租", day1.plusDays(1), day1.plusDays(2), "90");
        RecyclerView rv = list.findViewById(R.id.rv_qtfi);
        assertEquals(before + 2, rv.getAdapter().getItemCount());
        View freight = row(rv, R.id.tv_item_otherexpense_name, "运费");
        assertEquals(day1 + "~" + day1.plusDays(6), text(freight, R.id.tv_item_otherexpense_time));
        assertEquals("100.00", text(freight, R.id.tv_item_otherexpense_daymoney));
        View rent = row(rv, R.id.tv_item_otherexpense_money, "90");
        assertEquals("房租", text(rent, R.id.tv_item_otherexpense_name));
        assertEquals("45.00", text(rent, R.id.tv_item_otherexpense_daymoney));
    }

    /** 18.9: an expense added on the screens counts in 净利润, and its figure opens the breakdown by type. */
    @Test
    public void netProfitCountsTheExpensesAndOpensTheirBreakdown() {
        NetProfitActivity net = open("统计", "净利润", NetProfitActivity.class);
        double expenses = Double.parseDouble(text(net.getWindow().getDecorView(), R.id.tv_netprofit_qtfy));
        net.finish();
        OtherExpenseActivity list = open("统计", "其他费用", OtherExpenseActivity.class);
        addExpense(list, "运费", LocalDate.now(), LocalDate.now(), "50");
        net = open("统计", "净利润", NetProfitActivity.class);
        View screen = net.getWindow().getDecorView();
        double sales = 0;
        for (JsonObject l : store().find("reportLines", r -> Store.str(r, "sortStatus").equals("1") && Store.str(r, "deliveryTime").startsWith(LocalDate.now().toString()))) {
            sales += num(l, "subtotal") - num(l, "realAmount") * num(l, "inPrice");
        }
        assertEquals(sales, Double.parseDouble(text(screen, R.id.tv_netprofit_xslr)), 0.001);
        assertEquals(expenses + 50, Double.parseDouble(text(screen, R.id.tv_netprofit_qtfy)), 0.001);
        assertEquals(Double.parseDouble(text(screen, R.id.tv_netprofit_xslr)) - expenses - 50,
                Double.parseDouble(text(screen, R.id.tv_netprofit_jlr)), 0.001);

        Host.tap(net.findViewById(R.id.tv_netprofit_qtfy));
        OtherExpenseXQActivity detail = Host.follow(net, OtherExpenseXQActivity.class);
        List<String> types = Host.texts(detail.findViewById(R.id.ll_qtfyxq_top));
        List<String> totals = Host.texts(detail.findViewById(R.id.ll_qtfyxq_bottom));
        assertEquals("50.00", totals.get(types.indexOf("运费")));
        assertEquals(String.format("%.2f", expenses + 50), totals.get(0));
    }
}
