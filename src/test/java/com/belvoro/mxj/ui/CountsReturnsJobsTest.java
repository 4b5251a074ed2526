package com.belvoro.mxj.ui;

import static com.belvoro.mxj.Host.popup;
import static com.belvoro.mxj.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.mine.ConvertIntoGLActivity;
import com.belvoro.mxj.ui.mine.THGLActivity;
import com.belvoro.mxj.ui.mine.THGLAddActivity;
import com.belvoro.mxj.ui.mine.THGLDetailsActivity;
import com.belvoro.mxj.ui.mine.inventory.ChooseSupplierActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryOrderActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryOrderAddActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryOrderDetailsActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryTableNewActivity;
import com.belvoro.mxj.ui.mine.inventory.PurchaseOrderActivity;
import com.belvoro.mxj.ui.mine.inventory.PurchaseOrderAddActivity;
import com.belvoro.mxj.ui.mine.inventory.PurchaseOrderDetailsActivity;
import com.belvoro.mxj.ui.mine.inventory.ReturnOrderOfBuyActivity;
import com.belvoro.mxj.ui.mine.inventory.ReturnOrderOfSaleActivity;
import com.belvoro.mxj.ui.mine.inventory.ReturnOrderOfSaleAddActivity;
import com.belvoro.mxj.ui.mine.inventory.ReturnOrderOfSaleDetailsActivity;
import com.belvoro.mxj.ui.sy.CustomerListActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/** Stock counts (盘盈/盘亏), purchase returns and sales returns, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class CountsReturnsJobsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        main = Host.mineTab();
    }

    /**
     * A surplus and a loss order of two lines each are listed with number (PY…, PK…) and total, show their lines,
     * are confirmed in their details by the seed's admin (the list keeps its rows' ticks hidden) and move the stock: a line in
     * another unit as 库存折合数 converts it, one with no conversion on a row of its own.
     */
    @Test
    public void surplusAndLossOrdersListedConfirmedAndMoveStock() {
        double cabbage = stock("白菜");
        double potato = stock("土豆");
        ConvertIntoGLActivity conversions = open("库存折合数", ConvertIntoGLActivity.class);
        Host.tap(conversions.findViewById(R.id.tv_add_convertintogl));
        int[] ids = {R.id.et_dialog_addzhs, R.id.et_dialog_addzhs_unit, R.id.et_dialog_addzhs_zhs, R.id.et_dialog_addzhs_zhunit};
        String[] typed = {"土豆", "袋", "20", "斤"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) popup().findViewById(ids[i])).setText(typed[i]);
        }
        Host.tap(popup().findViewById(R.id.tv_dialog_addzhs_confirm));
        conversions.finish();
        for (String entry : List.of("盘盈单", "盘亏单")) {
            InventoryOrderActivity orders = open(entry, InventoryOrderActivity.class);
            Host.tap(orders.findViewById(R.id.title_tv_right));
            InventoryOrderAddActivity add = Host.follow(orders, InventoryOrderAddActivity.class);
            Host.tap(add.findViewById(R.id.ll_inventoryorderadd_piliang));
            batch(popup(), entry.equals("盘盈单") ? "白菜10斤2元，土豆5袋1.5元" : "白菜4个2元，土豆3袋1元");
            Host.tap(add.findViewById(R.id.tv_inventoryorderadd_commit));
            RecyclerView list = orders.findViewById(R.id.rv_inventoryorder);
            View first = row(list, 0);
            assertEquals(List.of(entry.equals("盘盈单") ? "27.50" : "11.00", "待确认"),
                    List.of(text(first, R.id.item_tv_inventoryorder_money), text(first, R.id.item_tv_inventoryorder_shstatus)));
            String no = number(first, R.id.item_tv_inventoryorder_code);
            assertTrue(no, no.startsWith(entry.equals("盘盈单") ? "PY" : "PK"));
            Host.tap(first.findViewById(R.id.item_tv_inventoryorder_details));
            InventoryOrderDetailsActivity details = Host.follow(orders, InventoryOrderDetailsActivity.class);
            assertEquals(no, text(details.getWindow().getDecorView(), R.id.tv_inventoryorderxq_orderno));
            assertEquals(entry.equals("盘盈单") ? List.of("20.00", "7.50") : List.of("8.00", "3.00"), totals(details.findViewById(R.id.rv_inventoryorderxq)));
            Host.tap(details.findViewById(R.id.tv_inventoryorderxq_review));
            Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
            assertEquals("取消确认", text(details.getWindow().getDecorView(), R.id.tv_inventoryorderxq_review));
            details.finish();
            Host.tap(orders.findViewById(R.id.tv_inventoryorder_search));
            assertEquals("已确认", text(row(list, 0), R.id.item_tv_inventoryorder_shstatus));
            orders.finish();
        }
        assertEquals(cabbage + 10, stock("白菜"), 0.001);
        assertEquals(potato + (5 - 3) * 20, stock("土豆"), 0.001);
        InventoryTableNewActivity table = open("库存表", InventoryTableNewActivity.class);
        assertEquals("白菜", text(Host.row(table.findViewById(R.id.rv_inventorytablenew), R.id.tv_item_inventorytablenew_kc, "-4.00个"), R.id.tv_item_inventorytablenew_name));
        table.finish();
    }

    /**
     * A purchase return of two lines to a supplier is listed with number (CT…) and total, shows its lines, is reviewed and takes
     * the goods out of stock; made right after a purchase order was deleted, it holds none of that order's lines. A second search
     * sent before the first is answered lists each return once.
     */
    @Test
    public void purchaseReturnListedReviewedAndTakesStockOut() {
        double cabbage = stock("白菜");
        PurchaseOrderActivity bought = open("采购单", PurchaseOrderActivity.class);
        Host.tap(bought.findViewById(R.id.title_tv_right));
        PurchaseOrderAddActivity made = Host.follow(bought, PurchaseOrderAddActivity.class);
        Host.tap(made.findViewById(R.id.ll_purchaseadd_piliang));
        batch(popup(), "白菜5斤2元，土豆1斤1.5元");
        Host.choose(made, R.id.tv_purchaseadd_addsupplier, ChooseSupplierActivity.class);
        Host.tap(made.findViewById(R.id.tv_purchaseadd_commit));
        Host.tap(row(bought.findViewById(R.id.rv_purchaseorder), 0).findViewById(R.id.item_tv_purchaseorder_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        bought.finish();
        ReturnOrderOfBuyActivity orders = open("采购退货单", ReturnOrderOfBuyActivity.class);
        Host.tap(orders.findViewById(R.id.title_tv_right));
        PurchaseOrderAddActivity add = Host.follow(orders, PurchaseOrderAddActivity.class);
        Host.tap(add.findViewById(R.id.ll_purchaseadd_piliang));
        batch(popup(), "白菜6斤2元，土豆4斤1.5元");
        String supplier = Host.choose(add, R.id.tv_purchaseadd_addsupplier, ChooseSupplierActivity.class);
        Host.tap(add.findViewById(R.id.tv_purchaseadd_commit));

        RecyclerView list = orders.findViewById(R.id.rv_returnorderbuy);
        View first = row(list, 0);
        assertEquals(List.of("18.00", supplier, "未审核"), List.of(text(first, R.id.item_tv_returnorderbuy_money),
                text(first, R.id.item_tv_returnorderbuy_name), text(first, R.id.item_tv_returnorderbuy_shstatus)));
        Host.tap(first.findViewById(R.id.item_tv_returnorderbuy_details));
        PurchaseOrderDetailsActivity details = Host.follow(orders, PurchaseOrderDetailsActivity.class);
        String no = number(first, R.id.item_tv_returnorderbuy_code);
        assertTrue(no, no.startsWith("CT") && Host.texts(details.getWindow().getDecorView()).contains(no));
        assertEquals(List.of("12.00", "6.00"), totals(details.findViewById(R.id.rv_cgddetails_2)));
        // The list keeps its rows' ticks hidden: the return is reviewed in its details.
        Host.tap(details.findViewById(R.id.tv_cgddetails_review));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        details.finish();
        Host.tap(orders.findViewById(R.id.tv_returnorderbuy_search));
        assertEquals("已审核", text(row(list, 0), R.id.item_tv_returnorderbuy_shstatus));
        EditText goods = orders.findViewById(R.id.et_returnorderbuy_search_goods); // a second search sent before the first is answered
        goods.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.search(goods, "");
        List<String> listed = Host.column(list, R.id.item_tv_returnorderbuy_code);
        assertEquals(listed.toString(), listed.stream().distinct().count(), listed.size());
        orders.finish();
        assertEquals(cabbage - 6, stock("白菜"), 0.001);
    }

    /** 采购退货单 with more returns than a page of 10: one deleted from the first page, pulling up still lists every other one. */
    @Test
    public void purchaseReturnDeletedThenLoadMoreListsTheRest() {
        Store store = Host.server().store();
        for (int i = 0; i < 10; i++) {
            JsonObject r = store.get("purchaseOrders", "2");
            r.addProperty("number", "CT1" + i);
            r.addProperty("checkStatus", "1");
            store.add("purchaseOrders", r);
        }
        ReturnOrderOfBuyActivity orders = open("采购退货单", ReturnOrderOfBuyActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_returnorderbuy);
        Host.tap(row(list, 1).findViewById(R.id.item_tv_returnorderbuy_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertTrue(((SmartRefreshLayout) orders.findViewById(R.id.srl_returnorderbuy)).autoLoadmore());
        Host.settle();
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /**
     * A sales return of two lines for a customer, made after XT001 was deleted in its details, takes no id of XT001's, is listed,
     * shows only its own lines and a line's crate in 押物金额, is confirmed and puts the goods back; a 退货管理 order is unsettled, then settled.
     */
    @Test
    public void salesReturnConfirmedIntoStockAndReturnOrderSettled() {
        double potato = stock("土豆");
        ReturnOrderOfSaleActivity orders = open("销售退货单", ReturnOrderOfSaleActivity.class);
        Host.tap(Host.row(orders.findViewById(R.id.rv_returnordersale), "XT001").findViewById(R.id.item_tv_returnordersale_details));
        Host.tap(Host.follow(orders, ReturnOrderOfSaleDetailsActivity.class).findViewById(R.id.tv_salethdetails_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.tap(orders.findViewById(R.id.title_tv_right));
        ReturnOrderOfSaleAddActivity add = Host.follow(orders, ReturnOrderOfSaleAddActivity.class);
        Host.tap(add.findViewById(R.id.ll_returnordersaleadd_piliang));
        batch(popup(), "土豆8斤1.5元，白菜2斤2.5元");
        String customer = Host.choose(add, R.id.tv_returnordersaleadd_addsupplier, CustomerListActivity.class);
        Host.tap(add.findViewById(R.id.tv_returnordersaleadd_commit));
        RecyclerView list = orders.findViewById(R.id.rv_returnordersale);
        View first = row(list, 0);
        assertEquals(List.of(customer, "17.00", "待确认"), List.of(text(first, R.id.item_tv_returnordersale_name),
                text(first, R.id.item_tv_returnordersale_money), text(first, R.id.item_tv_returnordersale_shstatus)));
        Host.tap(first.findViewById(R.id.item_tv_returnordersale_details));
        ReturnOrderOfSaleDetailsActivity details = Host.follow(orders, ReturnOrderOfSaleDetailsActivity.class);
        String no = number(first, R.id.item_tv_returnordersale_code);
        assertTrue(no, !no.equals("XT001") && no.equals(text(details.getWindow().getDecorView(), R.id.tv_salethdetails_orderno)));
        assertEquals(List.of("12.00", "5.00"), totals(details.findViewById(R.id.rv_salethdetails)));
        Host.tap(row(details.findViewById(R.id.rv_salethdetails), 0).findViewById(R.id.tv_item_cgdxq_yw)); // 押物: 1 周转筐
        Host.tap(popup().findViewById(R.id.tv_dialog_addovernew_name));
        Host.pick(0);
        ((EditText) popup().findViewById(R.id.et_dialog_addovernew_num)).setText("1");
        Host.tap(popup().findViewById(R.id.tv_dialog_addovernew_save));
        assertEquals("10.00", text(details.getWindow().getDecorView(), R.id.tv_bdsalethdetails_moneyyw));
        // The list keeps its rows' ticks hidden: the return is confirmed in its details.
        Host.tap(details.findViewById(R.id.tv_salethdetails_review));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        details.finish();
        Host.tap(orders.findViewById(R.id.tv_returnordersale_search));
        assertEquals("已确认", text(row(list, 0), R.id.item_tv_returnordersale_shstatus));
        orders.finish();
        assertEquals(potato + 8, stock("土豆"), 0.001);

        THGLActivity returns = open("退货管理", THGLActivity.class);
        EditText orderNo = returns.findViewById(R.id.et_thgl_seatch); // a second search sent before the first is answered
        orderNo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.search(orderNo, "");
        List<String> listed = Host.column(returns.findViewById(R.id.rv_thgl), R.id.tv_item_thgl_code);
        assertEquals(listed.toString(), listed.stream().distinct().count(), listed.size());
        Host.tap(returns.findViewById(R.id.ll_thgl_add));
        THGLAddActivity form = Host.follow(returns, THGLAddActivity.class);
        assertEquals(customer, Host.choose(form, R.id.tv_thgladd_addcustomer, CustomerListActivity.class));
        Host.tap(form.findViewById(R.id.ll_thgladd_piliang));
        batch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "土豆3斤2元，白菜1斤4元");
        Host.tap(form.findViewById(R.id.tv_thgladd_tijiao));
        RecyclerView rows = returns.findViewById(R.id.rv_thgl);
        View made = row(rows, rows.getAdapter().getItemCount() - 1);
        assertEquals(List.of(customer, "未结账", "退货金额：10.00"), List.of(text(made, R.id.tv_item_thgl_name),
                text(made, R.id.tv_item_thgl_status), text(made, R.id.tv_item_thgl_thje)));
        assertTrue(text(made, R.id.tv_item_thgl_code).matches("退货单号：TH\\d+"));
        Host.tap(made);
        THGLDetailsActivity order = Host.follow(returns, THGLDetailsActivity.class);
        Host.tap(order.findViewById(R.id.btn_thglxq_jiezhang));
        ((EditText) popup().findViewById(R.id.et_dialog_cz_money)).setText("10");
        Host.tap(popup().findViewById(R.id.tv_dialog_cz_sure));
        order.finish();
        Host.tap(returns.findViewById(R.id.tv_thgl_search));
        assertEquals("已结账", text(row(rows, rows.getAdapter().getItemCount() - 1), R.id.tv_item_thgl_status));
    }

    /** 退货管理 TH001 › 添加: a price left as only "." (its digit deleted on the pad) is counted as 0. */
    @Test
    public void returnLinePriceOfOnlyPointIsCountedAsZero() {
        THGLActivity returns = open("退货管理", THGLActivity.class);
        Host.tap(row(returns.findViewById(R.id.rv_thgl), 0)); // TH001
        THGLDetailsActivity order = Host.follow(returns, THGLDetailsActivity.class);
        Host.tap(order.findViewById(R.id.btn_thglxq_add));
        SystemClock.sleep(300); // the dialog puts the cursor into the name field
        Host.settle();
        View add = popup();
        ((EditText) add.findViewById(R.id.et_dialog_bdddzdy_name)).setText("白菜");
        EditText price = add.findViewById(R.id.et_dialog_bdddzdy_unitprice);
        price.requestFocus(); // the pad comes up under the field
        Host.settle();
        Host.padLeavesOnlyPoint(add, price);
        Host.tap(add.findViewById(R.id.tv_dialog_bdddzdy_save));

        assertEquals("单价不可为0", ShadowToast.getTextOfLatestToast());
    }

    /**
     * 补单 in 盘盈单 PY001's details (by voice, then 批量) and 销售退货单 XT001's (批量) joins each order's lines and total;
     * a line's new count and a line deleted there work it out again, and 返回 shows it in the list; the sales returns' goods search finds XT001 by its new line.
     */
    @Test
    public void budanJoinsSurplusAndSalesReturnFoundByGoods() {
        InventoryOrderActivity counts = open("盘盈单", InventoryOrderActivity.class);
        Host.tap(Host.row(counts.findViewById(R.id.rv_inventoryorder), "PY001").findViewById(R.id.item_tv_inventoryorder_details));
        InventoryOrderDetailsActivity count = Host.follow(counts, InventoryOrderDetailsActivity.class);
        Host.say(count.findViewById(R.id.tv_inventoryorderxq_budan), "土豆4斤2元");
        Host.tap(popup().findViewById(R.id.tv_bd_confirm));
        assertEquals(List.of("12.50", "8.00"), totals(count.findViewById(R.id.rv_inventoryorderxq)));
        assertEquals("20.50", text(count.getWindow().getDecorView(), R.id.tv_inventoryorderxq_money));
        Host.tap(count.findViewById(R.id.tv_inventoryorderxq_budan_pl));
        batch(popup(), "白菜2斤1元");
        Host.tap(popup().findViewById(R.id.tv_bd_confirm));
        assertEquals("22.50", text(count.getWindow().getDecorView(), R.id.tv_inventoryorderxq_money));
        RecyclerView countLines = count.findViewById(R.id.rv_inventoryorderxq);
        leave(row(countLines, 0).findViewById(R.id.et_item_pydxq_count), "4"); // 白菜 5 → 4 斤
        assertEquals(List.of("10.00", "8.00", "2.00"), totals(countLines));
        assertEquals("20.00", text(count.getWindow().getDecorView(), R.id.tv_inventoryorderxq_money));
        EditText potatoes = row(countLines, 1).findViewById(R.id.et_item_pydxq_count); // 土豆 4 → 5 斤, sent on a touch beside the lines
        potatoes.requestFocus();
        potatoes.setText("5");
        touch(count.findViewById(R.id.tv_inventoryorderxq_money));
        assertEquals(List.of("10.00", "10.00", "2.00"), totals(countLines));
        Host.tap(row(countLines, 1).findViewById(R.id.tv_item_pydxq_delete)); // 土豆
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals("12.00", text(count.getWindow().getDecorView(), R.id.tv_inventoryorderxq_money)); // the order is loaded again
        Host.tap(count.getIvBack()); // the list reloads
        assertEquals("12.00", text(Host.row(counts.findViewById(R.id.rv_inventoryorder), "PY001"), R.id.item_tv_inventoryorder_money));
        counts.finish();

        ReturnOrderOfSaleActivity orders = open("销售退货单", ReturnOrderOfSaleActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_returnordersale);
        ((EditText) orders.findViewById(R.id.et_returnordersale_search_goods)).setText("白菜");
        Host.tap(orders.findViewById(R.id.tv_returnordersale_search));
        assertEquals(0, list.getAdapter().getItemCount());
        ((EditText) orders.findViewById(R.id.et_returnordersale_search_goods)).setText("");
        Host.tap(orders.findViewById(R.id.tv_returnordersale_search));
        Host.tap(Host.row(list, "XT001").findViewById(R.id.item_tv_returnordersale_details));
        ReturnOrderOfSaleDetailsActivity details = Host.follow(orders, ReturnOrderOfSaleDetailsActivity.class);
        Host.tap(details.findViewById(R.id.tv_salethdetails_budan_pl)); // 批量补单 opens 补单 as voice does
        batch(popup(), "白菜2斤3元");
        Host.tap(popup().findViewById(R.id.tv_bd_confirm));
        assertEquals(List.of("9.00", "6.00"), totals(details.findViewById(R.id.rv_salethdetails)));
        assertEquals("15.00", text(details.getWindow().getDecorView(), R.id.tv_bdsalethdetails_money));
        RecyclerView returnLines = details.findViewById(R.id.rv_salethdetails);
        leave(row(returnLines, 1).findViewById(R.id.et_item_cgdxq_count), "4"); // 白菜 2 → 4 斤
        assertEquals(List.of("9.00", "12.00"), totals(returnLines));
        assertEquals("21.00", text(details.getWindow().getDecorView(), R.id.tv_bdsalethdetails_money));
        Host.tap(row(returnLines, 0).findViewById(R.id.tv_item_cgdxq_delete)); // 土豆
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals("12.00", text(details.getWindow().getDecorView(), R.id.tv_bdsalethdetails_money));
        Host.tap(details.getIvBack());
        assertEquals("12.00", text(Host.row(list, "XT001"), R.id.item_tv_returnordersale_money));
        ((EditText) orders.findViewById(R.id.et_returnordersale_search_goods)).setText("白菜");
        Host.tap(orders.findViewById(R.id.tv_returnordersale_search));
        assertEquals(List.of("XT001"), Host.column(list, R.id.item_tv_returnordersale_code));
        assertEquals("12.00", text(row(list, 0), R.id.item_tv_returnordersale_money));
    }

    /** 审核状态 未确认 lists the seed's unconfirmed PY001, PK001 and XT001; 盘盈单's 商品名称 白菜 finds PY001 by its line. */
    @Test
    public void unconfirmedOrdersListedAndSurplusFoundByGoods() {
        for (String entry : List.of("盘盈单", "盘亏单")) {
            InventoryOrderActivity orders = open(entry, InventoryOrderActivity.class);
            Host.tap(orders.findViewById(R.id.tv_inventoryorder_review));
            Host.pick(1); // 未确认
            List<String> unconfirmed = List.of(entry.equals("盘盈单") ? "PY001" : "PK001");
            assertEquals(unconfirmed, Host.column(orders.findViewById(R.id.rv_inventoryorder), R.id.item_tv_inventoryorder_code));
            if (entry.equals("盘盈单")) {
                ((EditText) orders.findViewById(R.id.et_inventoryorder_search_goods)).setText("白菜");
                Host.tap(orders.findViewById(R.id.tv_inventoryorder_search));
                assertEquals(unconfirmed, Host.column(orders.findViewById(R.id.rv_inventoryorder), R.id.item_tv_inventoryorder_code));
            }
            orders.finish();
        }
        ReturnOrderOfSaleActivity returns = open("销售退货单", ReturnOrderOfSaleActivity.class);
        Host.tap(returns.findViewById(R.id.tv_returnordersale_review));
        Host.pick(1); // 未确认
        assertEquals(List.of("XT001"), Host.column(returns.findViewById(R.id.rv_returnordersale), R.id.item_tv_returnordersale_code));
    }

    /** 销售退货单's 审核状态 picker opens again on the status chosen: 确定 on it as it opens keeps 未确认 and its orders. */
    @Test
    public void salesReturnStatusPickerOpensOnChosenStatus() {
        ReturnOrderOfSaleActivity returns = open("销售退货单", ReturnOrderOfSaleActivity.class);
        Host.tap(returns.findViewById(R.id.tv_returnordersale_review));
        Host.pick(1); // 未确认
        Host.tap(returns.findViewById(R.id.tv_returnordersale_review));
        Host.pick();
        assertEquals("未确认", text(returns.getWindow().getDecorView(), R.id.tv_returnordersale_review));
        assertEquals(List.of("XT001"), Host.column(returns.findViewById(R.id.rv_returnordersale), R.id.item_tv_returnordersale_code));
    }

    /** The order number a row shows (letters and digits, never empty or "null"). */
    private static String number(View item, int id) {
        String no = text(item, id);
        assertTrue(no, no.matches("[A-Z]+\\d+"));
        return no;
    }

    /** Types goods into a batch entry box (批量录入) and confirms. */
    private static void batch(View box, String goods) {
        ((EditText) box.findViewById(R.id.et_dialog_msg)).setText(goods);
        Host.tap(box.findViewById(R.id.tv_dialog_confirm));
    }

    /** Types into a line's field, then leaves it, as the lines' fields save when they lose focus. */
    private static void leave(EditText et, String value) {
        et.setText(value);
        et.getOnFocusChangeListener().onFocusChange(et, false);
        Host.settle();
    }

    /** A finger's touch at the middle of the view, handed to its screen as the window hands it. */
    private static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        ((Activity) v.getContext()).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
        Host.settle();
    }

    /** The subtotals that a details screen's lines show. */
    private static List<String> totals(RecyclerView lines) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lines.getAdapter().getItemCount(); i++) {
            out.add(text(row(lines, i), R.id.tv_item_bdddxq_total));
        }
        return out;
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
        return Host.open(main, "采购与库存", entry, cls);
    }

    private static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
