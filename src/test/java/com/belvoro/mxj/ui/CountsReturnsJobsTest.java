package com.belvoro.mxj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.mine.inventory.ChooseSupplierActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryOrderActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryOrderAddActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryOrderDetailsActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryTableNewActivity;
import com.belvoro.mxj.ui.mine.inventory.PurchaseOrderAddActivity;
import com.belvoro.mxj.ui.mine.inventory.PurchaseOrderDetailsActivity;
import com.belvoro.mxj.ui.mine.inventory.ReturnOrderOfBuyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Issue 18.1-18.3: stock counts (盘盈/盘亏), purchase returns and sales returns, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class CountsReturnsJobsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        main = Host.mineTab();
    }

    /** 18.1: a surplus and a loss order of two lines each are listed with number and total, show their lines, are confirmed together and move the stock. */
    @Test
    public void surplusAndLossOrdersListedConfirmedAndMoveStock() {
        double cabbage = stock("白菜");
        double potato = stock("土豆");
        for (String entry : List.of("盘盈单", "盘亏单")) {
            InventoryOrderActivity orders = open(entry, InventoryOrderActivity.class);
            Host.tap(orders.findViewById(R.id.title_tv_right));
            InventoryOrderAddActivity add = Host.follow(orders, InventoryOrderAddActivity.class);
            Host.tap(add.findViewById(R.id.ll_inventoryorderadd_piliang));
            ((EditText) popup().findViewById(R.id.et_dialog_msg)).setText(entry.equals("盘盈单") ? "白菜10斤2元，土豆5斤1.5元" : "白菜4斤2元，土豆3斤1元");
            Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
            Host.tap(add.findViewById(R.id.tv_inventoryorderadd_commit));
            RecyclerView list = orders.findViewById(R.id.rv_inventoryorder);
            View first = row(list, 0);
            assertEquals(List.of(entry.equals("盘盈单") ? "27.50" : "11.00", "待确认"),
                    List.of(text(first, R.id.item_tv_inventoryorder_money), text(first, R.id.item_tv_inventoryorder_shstatus)));
            String number = text(first, R.id.item_tv_inventoryorder_code);
            Host.tap(first.findViewById(R.id.item_tv_inventoryorder_details));
            InventoryOrderDetailsActivity details = Host.follow(orders, InventoryOrderDetailsActivity.class);
            assertEquals(number, text(details.getWindow().getDecorView(), R.id.tv_inventoryorderxq_orderno));
            RecyclerView lines = details.findViewById(R.id.rv_inventoryorderxq);
            assertEquals(2, lines.getAdapter().getItemCount());
            assertEquals(entry.equals("盘盈单") ? "20.00" : "8.00", text(row(lines, 0), R.id.tv_item_bdddxq_total));
            details.finish();
            Host.tap(first.findViewById(R.id.iv_item_inventoryorder_ischeckd));
            Host.tap(orders.findViewById(R.id.tv_inventoryorder_pay));
            assertEquals("已确认", text(row(list, 0), R.id.item_tv_inventoryorder_shstatus));
            orders.finish();
        }
        assertEquals(cabbage + 10 - 4, stock("白菜"), 0.001);
        assertEquals(potato + 5 - 3, stock("土豆"), 0.001);
    }

    /** 18.2: a purchase return of two lines to a supplier is listed with number and total, shows its lines, is reviewed and takes the goods out of stock. */
    @Test
    public void purchaseReturnListedReviewedAndTakesStockOut() {
        double cabbage = stock("白菜");
        ReturnOrderOfBuyActivity orders = open("采购退货单", ReturnOrderOfBuyActivity.class);
        Host.tap(orders.findViewById(R.id.title_tv_right));
        PurchaseOrderAddActivity add = Host.follow(orders, PurchaseOrderAddActivity.class);
        Host.tap(add.findViewById(R.id.ll_purchaseadd_piliang));
        ((EditText) popup().findViewById(R.id.et_dialog_msg)).setText("白菜6斤2元，土豆4斤1.5元");
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.tap(add.findViewById(R.id.tv_purchaseadd_addsupplier));
        Intent request = shadowOf(add).peekNextStartedActivityForResult().intent;
        ChooseSupplierActivity suppliers = Host.follow(add, ChooseSupplierActivity.class);
        Host.tap(row(suppliers.findViewById(R.id.rv), 1));
        shadowOf(add).receiveResult(request, shadowOf(suppliers).getResultCode(), shadowOf(suppliers).getResultIntent());
        Host.settle();
        Host.tap(add.findViewById(R.id.tv_purchaseadd_commit));

        RecyclerView list = orders.findViewById(R.id.rv_returnorderbuy);
        View first = row(list, 0);
        assertEquals(List.of("18.00", "果园直供", "未审核"), List.of(text(first, R.id.item_tv_returnorderbuy_money),
                text(first, R.id.item_tv_returnorderbuy_name), text(first, R.id.item_tv_returnorderbuy_shstatus)));
        String number = text(first, R.id.item_tv_returnorderbuy_code);
        Host.tap(first.findViewById(R.id.item_tv_returnorderbuy_details));
        PurchaseOrderDetailsActivity details = Host.follow(orders, PurchaseOrderDetailsActivity.class);
        assertTrue(Host.texts(details.getWindow().getDecorView()).contains(number));
        RecyclerView lines = details.findViewById(R.id.rv_cgddetails_2);
        assertEquals(List.of("12.00", "6.00"), List.of(text(row(lines, 0), R.id.tv_item_bdddxq_total), text(row(lines, 1), R.id.tv_item_bdddxq_total)));
        details.finish();
        Host.tap(first.findViewById(R.id.iv_item_returnorderbuy_ischeckd));
        Host.tap(orders.findViewById(R.id.tv_returnorderbuy_pay));
        assertEquals("已审核", text(row(list, 0), R.id.item_tv_returnorderbuy_shstatus));
        orders.finish();
        assertEquals(cabbage - 6, stock("白菜"), 0.001);
    }

    /** The goods' stock that 库存表 shows. */
    private double stock(String goods) {
        InventoryTableNewActivity table = open("库存表", InventoryTableNewActivity.class);
        RecyclerView rows = table.findViewById(R.id.rv_inventorytablenew);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (goods.equals(text(row(rows, i), R.id.tv_item_inventorytablenew_name))) {
                String shown = text(row(rows, i), R.id.tv_item_inventorytablenew_kc);
                table.finish();
                return Double.parseDouble(shown.replaceAll("[^0-9.-]", ""));
            }
        }
        throw new AssertionError("no stock row " + goods);
    }

    private <T extends Activity> T open(String entry, Class<T> cls) {
        RecyclerView groups = main.findViewById(R.id.rv_mine);
        for (int g = 0; g < groups.getAdapter().getItemCount(); g++) {
            RecyclerView grid = row(groups, g).findViewById(R.id.rv_item_mine_tabs);
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                if (entry.equals(text(row(grid, i), R.id.tv_item_tab))) {
                    Host.tap(row(grid, i));
                    return Host.follow(main, cls);
                }
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
