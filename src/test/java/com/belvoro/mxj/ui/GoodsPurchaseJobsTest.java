/*
 * Drives the goods, supplier, purchase-order, stock-in batch, category and price screens under
 * Robolectric. Each test reaches its screen from the main activity's mine tab, acts on the views
 * as a user would, then checks both the rows shown and the records the stub server's Store holds.
 * setUp must run first because every open() call needs the MainActivity it keeps. The private
 * helpers at the end do the shared steps: reaching a screen, finding rows, committing an edited
 * field, filling the supplier dialog and reading numbers from records. Expected amounts are traced
 * from the seed data plus what each test types.
 */
package com.belvoro.mxj.ui;

import static com.belvoro.mxj.Host.pick;
import static com.belvoro.mxj.Host.popup;
import static com.belvoro.mxj.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.mine.AddSupplierGoodsActivity;
import com.belvoro.mxj.ui.mine.AddGHSActivity;
import com.belvoro.mxj.ui.mine.AddTemporaryGoodsActivity;
import com.belvoro.mxj.ui.mine.QuPiActivity;
import com.belvoro.mxj.ui.mine.QuPiEditActivity;
import com.belvoro.mxj.ui.mine.SettingPriceActivity;
import com.belvoro.mxj.ui.mine.TemporaryGoodsActivity;
import com.belvoro.mxj.ui.mine.GHSListActivity;
import com.belvoro.mxj.ui.mine.GoodsCategoryActivity;
import com.belvoro.mxj.ui.mine.GoodsCategoryEditActivity;
import com.belvoro.mxj.ui.mine.GoodsListActivity;
import com.belvoro.mxj.ui.mine.SupplierActivity;
import com.belvoro.mxj.ui.mine.SupplierBillActivity;
import com.belvoro.mxj.ui.mine.SupplierBillPayActivity;
import com.belvoro.mxj.ui.mine.SupplierGoodsActivity;
import com.belvoro.mxj.ui.mine.PLChangePriceActivity;
import com.belvoro.mxj.ui.mine.inventory.CGDGoodsHZActivity;
import com.belvoro.mxj.ui.order.AddGoodsActivity;
import com.belvoro.mxj.ui.rkgl.AddBatchActivity;
import com.belvoro.mxj.ui.rkgl.RKManageActivity;
import com.belvoro.mxj.ui.rkgl.RkGoodsDetailsActivity;
import com.belvoro.mxj.ui.mine.inventory.ChooseSupplierActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryOrderActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryOrderAddActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryOrderDetailsActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryTableNewActivity;
import com.belvoro.mxj.ui.mine.inventory.PurchaseOrderActivity;
import com.belvoro.mxj.ui.mine.inventory.PurchaseOrderAddActivity;
import com.belvoro.mxj.ui.mine.inventory.PurchaseOrderDetailsActivity;
import com.belvoro.mxj.ui.mine.inventory.ReturnOrderOfBuyActivity;
import com.belvoro.mxj.utils.UtilBox;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.Store;

/** Goods, suppliers, purchase orders and stock-in batches, each job from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPurchaseJobsTest {
    /**
     * The main screen with its mine tab showing. It is set again in setUp for each test and only
     * open() reads it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server is started before the mine tab is taken, so the screens opened afterwards
        // have it to answer their first loads.
        Host.startServer();
        main = Host.mineTab();
    }

    /** A purchase order of two lines is listed with number and total, its details hold both and review it, the summary adds them. */
    @Test
    public void purchaseOrderListedWithLinesAndSummed() {
        PurchaseOrderActivity orders = open("采购与库存", "采购单", PurchaseOrderActivity.class);
        Host.tap(orders.findViewById(R.id.title_tv_right));
        PurchaseOrderAddActivity add = Host.follow(orders, PurchaseOrderAddActivity.class);
        // The 批量 dialog takes two goods in one line of text: 白菜 10 斤 at 2 gives 20.00 and 土豆 5 斤
        // at 1.5 gives 7.50. Together they make the 27.50 asserted as both total and unpaid money.
        Host.tap(add.findViewById(R.id.ll_purchaseadd_piliang));
        View dialog = popup();
        ((EditText) dialog.findViewById(R.id.et_dialog_msg)).setText("白菜10斤2元，土豆5斤1.5元");
        Host.tap(dialog.findViewById(R.id.tv_dialog_confirm));
        // The supplier comes from the ChooseSupplierActivity that this field starts. The
        // supplierName asserted below shows that 果园直供 was the one taken.
        Host.choose(add, R.id.tv_purchaseadd_addsupplier, ChooseSupplierActivity.class);
        Host.tap(add.findViewById(R.id.tv_purchaseadd_commit));
        // Commit closes the add screen at once. The store is read only after Host.settle, and the
        // list checks further down rely on that too.
        assertTrue(add.isFinishing());
        Host.settle();

        // The new order is looked up by id 3 and must carry the number CG003.
        JsonObject made = store().get("purchaseOrders", "3");
        assertEquals("CG003", Store.str(made, "number"));
        assertEquals("27.50", Store.str(made, "totalMoney"));
        assertEquals("27.50", Store.str(made, "unpaidMoney"));
        assertEquals("果园直供", Store.str(made, "supplierName"));
        // Each line is joined as productId:purchaseNum:purchaseUnit:purchasePrice in the order
        // find returns them. The two lines must therefore come back in the order they were typed:
        // 白菜 (product 1) first, then 土豆 (product 2).
        assertEquals(List.of("1:10:斤:2", "2:5:斤:1.5"), store().find("purchaseOrderLines", r -> Store.str(r, "orderId").equals("3")).stream()
                .map(r -> String.join(":", Store.str(r, "productId"), Store.str(r, "purchaseNum"), Store.str(r, "purchaseUnit"),
                        Store.str(r, "purchasePrice"))).collect(Collectors.toList()));
        // The new order heads the list, so row 0 is CG003 with its 27.50 total.
        RecyclerView list = orders.findViewById(R.id.rv_purchaseorder);
        View first = row(list, 0);
        assertEquals("CG003", text(first, R.id.item_tv_purchaseorder_code));
        assertEquals("27.50", text(first, R.id.item_tv_purchaseorder_money));
        Host.tap(first.findViewById(R.id.item_tv_purchaseorder_details));
        PurchaseOrderDetailsActivity details = Host.follow(orders, PurchaseOrderDetailsActivity.class);
        RecyclerView lines = details.findViewById(R.id.rv_cgddetails_2);
        assertEquals(2, lines.getAdapter().getItemCount());
        // In details each line's total is count times price: 10 × 2 = 20.00 and 5 × 1.5 = 7.50.
        assertEquals("20.00", text(row(lines, 0), R.id.tv_item_bdddxq_total));
        assertEquals("7.50", text(row(lines, 1), R.id.tv_item_bdddxq_total));
        // The seed's admin may review: 审核 turns to 取消审核, and the order stays in the 未结账 filter.
        Host.tap(details.findViewById(R.id.tv_cgddetails_review));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals("取消审核", text(details.getWindow().getDecorView(), R.id.tv_cgddetails_review));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_cgddetails_review).getVisibility());
        details.finish();
        // Back on the list, index 1 of the pay-status picker is the 未结账 filter. Two orders remain
        // under it, and the newly reviewed one comes first.
        Host.tap(orders.findViewById(R.id.tv_purchaseorder_paystatus));
        pick(1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(List.of("CG003", "已审核", "未结账"), List.of(text(row(list, 0), R.id.item_tv_purchaseorder_code),
                text(row(list, 0), R.id.item_tv_purchaseorder_shstatus), text(row(list, 0), R.id.item_tv_purchaseorder_paystatus)));
        orders.finish();

        // This month (the screen's dates): the seed's 100 斤 白菜 for 180.00 and the new 10 斤 for 20.00
        // (the seed's return order of 10 斤 is no purchase); an order moved out of the month drops out.
        CGDGoodsHZActivity sum = open("采购与库存", "采购商品汇总", CGDGoodsHZActivity.class);
        RecyclerView rows = sum.findViewById(R.id.rv_cgdgoodshz);
        // subList(1, 5) keeps the name, unit, count and amount columns from the row's texts. The
        // seed's 100 斤 for 180.00 plus the new 10 斤 for 20.00 give 110.00 and 200.00.
        assertEquals(List.of("白菜", "斤", "110.00", "200.00"), Host.texts(row(rows, indexOf(rows, "白菜"))).subList(1, 5));
        JsonObject old = new JsonObject();
        old.addProperty("purchaseTime", "2000-01-01 05:30:00");
        store().update("purchaseOrders", "1", old);
        // CG001's purchaseTime now lies in 2000, and 查询 reloads with the same dates. Only the new
        // order's 10 斤 for 20.00 stays: 110 − 100 and 200 − 180.
        Host.tap(sum.findViewById(R.id.tv_cgdgoodshz_query));
        assertEquals(List.of("白菜", "斤", "10.00", "20.00"), Host.texts(row(rows, indexOf(rows, "白菜"))).subList(1, 5));
    }

    /** 采购单's 导出汇总 of this week's dates asks for the page the list shows, not the next one. */
    @Test
    public void purchaseOrderExportAsksForThePageShown() {
        // Both storage permissions are granted up front, so the screen already holds them when the
        // export is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PurchaseOrderActivity orders = open("采购与库存", "采购单", PurchaseOrderActivity.class);
        // The range runs from six days ago at 00:00:00 to today at 23:59:59, which is seven
        // calendar days inclusive.
        LocalDate start = LocalDate.now().minusDays(6);
        LocalDate end = LocalDate.now();
        Host.tap(orders.findViewById(R.id.tv_purchaseorder_start));
        pick(start.getYear(), start.getMonthValue(), start.getDayOfMonth(), 0, 0, 0);
        Host.tap(orders.findViewById(R.id.tv_purchaseorder_end));
        pick(end.getYear(), end.getMonthValue(), end.getDayOfMonth(), 23, 59, 59);
        Host.tap(orders.findViewById(R.id.tv_purchaseorder_exporthz));
        // The server log lists requests to the export path in order. The first one's pageNum must
        // be 1, the page the freshly loaded list is showing.
        assertEquals("the page shown", "1", Host.server().log("/companypc/purchaseOrderNew/daochuhzExport").get(0).param("pageNum"));
    }

    /** 采购单 › 新增: 苹果两箱三百五 said (350 a 箱) and 白菜三十斤十五块 typed in 批量 (15 a 斤) keep their prices. */
    @Test
    public void purchasePricesInWordsKeepHundredsAndTens() {
        PurchaseOrderActivity orders = open("采购与库存", "采购单", PurchaseOrderActivity.class);
        Host.tap(orders.findViewById(R.id.title_tv_right));
        PurchaseOrderAddActivity add = Host.follow(orders, PurchaseOrderAddActivity.class);
        // Host.say feeds the voice button a spoken phrase. 三百五 must be read as 350 per 箱 for 2 箱
        // of 苹果, product 3, with the hundreds and the tens after them kept.
        Host.say(add.findViewById(R.id.ll_purchaseadd_voice), "苹果两箱三百五");
        Host.tap(add.findViewById(R.id.ll_purchaseadd_piliang));
        ((EditText) popup().findViewById(R.id.et_dialog_msg)).setText("白菜三十斤十五块");
        // 十五块 must be read as 15 per 斤 for the 30 斤 of 白菜, product 1.
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.choose(add, R.id.tv_purchaseadd_addsupplier, ChooseSupplierActivity.class);
        Host.tap(add.findViewById(R.id.tv_purchaseadd_commit));

        // sorted() makes the check independent of which line was stored first. "1:30:斤:15" sorts
        // before "3:2:箱:350" by its leading product id.
        assertEquals(List.of("1:30:斤:15", "3:2:箱:350"), store().find("purchaseOrderLines", r -> Store.str(r, "orderId").equals("3")).stream()
                .map(r -> String.join(":", Store.str(r, "productId"), Store.str(r, "purchaseNum"), Store.str(r, "purchaseUnit"),
                        Store.str(r, "purchasePrice"))).sorted().collect(Collectors.toList()));
    }

    /**
     * The goods search of 采购单 and 采购退货单 finds an order by its lines; 补单 in CG001's details joins its
     * lines and total; 3 周转筐 at 10.00 on a line make its 押物 amount; a line's new count and a line deleted work the total out again;
     * 返回 reloads the list, and so does CG001 deleted in its details; CT001's review taken back shows in its row.
     */
    @Test
    public void purchaseGoodsSearchBudanAndCrates() {
        PurchaseOrderActivity orders = open("采购与库存", "采购单", PurchaseOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.rv_purchaseorder);
        EditText goods = orders.findViewById(R.id.et_purchaseorder_search_goods);
        // No order holds 土豆 at first, so the list is empty. 猪肉 is only on CG001.
        Host.search(goods, "土豆");
        assertEquals(0, list.getAdapter().getItemCount());
        Host.search(goods, "猪肉");
        assertEquals(List.of("CG001"), Host.column(list, R.id.item_tv_purchaseorder_code));
        Host.tap(row(list, 0).findViewById(R.id.item_tv_purchaseorder_details));
        PurchaseOrderDetailsActivity details = Host.follow(orders, PurchaseOrderDetailsActivity.class);
        Host.tap(details.findViewById(R.id.tv_cgddetails_review)); // reviewed in the seed: taken back, 补单 shows
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        // 补单 also takes a 批量 text. Of its two lines 苹果 is removed in the dialog that follows, so
        // only 土豆 10 斤 at 2 reaches the order.
        Host.tap(details.findViewById(R.id.tv_cgddetails_budan_pl));
        ((EditText) popup().findViewById(R.id.et_dialog_msg)).setText("土豆10斤2元，苹果2箱5元");
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        View budan = popup(); // 删除 苹果 asks, then 确定 sends only 土豆
        Host.tap(Host.row(budan.findViewById(R.id.rv_bd), "苹果").findViewById(R.id.tv_delete_item_goods_bd_dj));
        assertEquals("确定要删除吗？", text(popup(), R.id.tv_dialog_msg));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals(List.of("土豆"), Host.column(budan.findViewById(R.id.rv_bd), R.id.tv_name_item_goods_bd_dj));
        Host.tap(budan.findViewById(R.id.tv_bd_confirm));
        RecyclerView lines = details.findViewById(R.id.rv_cgddetails_2); // the order holds 土豆, not 苹果
        // CG001's seed lines total 180.00 and 320.00. The 土豆 line adds 20.00, giving 520.00.
        assertEquals(List.of("180.00", "320.00", "20.00"), Host.column(lines, R.id.tv_item_bdddxq_total));
        assertEquals("520.00", text(details.getWindow().getDecorView(), R.id.tv_bdcgddetails_money));
        // The 押物 dialog picks the first crate type and a count of 3. At 10.00 a crate, the amount
        // shown is 3 × 10.00 = 30.00.
        Host.tap(row(lines, 0).findViewById(R.id.tv_item_cgdxq_yw));
        Host.tap(popup().findViewById(R.id.tv_dialog_addovernew_name));
        pick(0);
        ((EditText) popup().findViewById(R.id.et_dialog_addovernew_num)).setText("3");
        Host.tap(popup().findViewById(R.id.tv_dialog_addovernew_save));
        assertEquals("30.00", text(details.getWindow().getDecorView(), R.id.tv_bdcgddetails_moneyyw));
        leave(row(lines, 0).findViewById(R.id.et_item_cgdxq_count), "50"); // 白菜 100 → 50 斤
        // The 白菜 line was 100 斤 for 180.00, which is 1.80 a 斤. At 50 斤 it gives 90.00, and the
        // order total becomes 90 + 320 + 20 = 430.00.
        assertEquals(List.of("90.00", "320.00", "20.00"), Host.column(lines, R.id.tv_item_bdddxq_total));
        assertEquals("430.00", text(details.getWindow().getDecorView(), R.id.tv_bdcgddetails_money));
        Host.tap(row(lines, 1).findViewById(R.id.tv_item_cgdxq_delete)); // 猪肉
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        // With 猪肉's 320.00 gone, 90.00 + 20.00 leaves 110.00 as both the total and the unpaid
        // money in the store.
        JsonObject cg001 = store().get("purchaseOrders", "1");
        assertEquals(List.of("110.00", "110.00"), List.of(Store.str(cg001, "totalMoney"), Store.str(cg001, "unpaidMoney")));
        assertEquals("110.00", text(details.getWindow().getDecorView(), R.id.tv_bdcgddetails_money)); // the order is loaded again
        Host.tap(details.getIvBack()); // the list searched by 猪肉 reloads without CG001
        assertEquals(0, list.getAdapter().getItemCount());
        // 补单 put 土豆 on CG001, so this search finds CG001 again with its 110.00 total.
        Host.search(goods, "土豆");
        assertEquals(List.of("CG001"), Host.column(list, R.id.item_tv_purchaseorder_code));
        assertEquals("110.00", text(row(list, 0), R.id.item_tv_purchaseorder_money));
        Host.tap(row(list, 0).findViewById(R.id.item_tv_purchaseorder_details)); // deleted in 详情, CG001 leaves the list
        details = Host.follow(orders, PurchaseOrderDetailsActivity.class);
        // Once the delete in details is confirmed, the searched list has nothing left.
        Host.tap(details.findViewById(R.id.tv_cgddetails_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals(0, list.getAdapter().getItemCount());
        orders.finish();

        // The return-order screen's goods search behaves the same way: 猪肉 finds nothing, and 白菜
        // finds only CT001.
        ReturnOrderOfBuyActivity returns = open("采购与库存", "采购退货单", ReturnOrderOfBuyActivity.class);
        RecyclerView back = returns.findViewById(R.id.rv_returnorderbuy);
        Host.search(returns.findViewById(R.id.et_returnorderbuy_search_goods), "猪肉");
        assertEquals(0, back.getAdapter().getItemCount());
        Host.search(returns.findViewById(R.id.et_returnorderbuy_search_goods), "白菜");
        assertEquals(List.of("CT001"), Host.column(back, R.id.item_tv_returnorderbuy_code));
        Host.tap(Host.row(back, "CT001").findViewById(R.id.item_tv_returnorderbuy_details));
        PurchaseOrderDetailsActivity order = Host.follow(returns, PurchaseOrderDetailsActivity.class);
        // Taking CT001's review back in details and leaving by the back arrow must refresh its row
        // to 未审核.
        Host.tap(order.findViewById(R.id.tv_cgddetails_review));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.tap(order.getIvBack());
        assertEquals("未审核", text(Host.row(back, "CT001"), R.id.item_tv_returnorderbuy_shstatus));
    }

    /** A new purchase order whose 删除 is tapped while a search is on its way is the one deleted, not the order the answer lists there. */
    @Test
    public void purchaseOrderDeletedWhileSearchAnswers() {
        PurchaseOrderActivity orders = open("采购与库存", "采购单", PurchaseOrderActivity.class);
        Host.tap(orders.findViewById(R.id.title_tv_right));
        PurchaseOrderAddActivity add = Host.follow(orders, PurchaseOrderAddActivity.class);
        Host.tap(add.findViewById(R.id.ll_purchaseadd_piliang));
        ((EditText) popup().findViewById(R.id.et_dialog_msg)).setText("白菜10斤2元");
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.choose(add, R.id.tv_purchaseadd_addsupplier, ChooseSupplierActivity.class);
        Host.tap(add.findViewById(R.id.tv_purchaseadd_commit));
        EditText goods = orders.findViewById(R.id.et_purchaseorder_search_goods);
        // setText plus onEditorAction sends the search without waiting for its answer. The new
        // order, which commit put first in the list, is still in row 0 when 删除 is tapped.
        goods.setText("猪肉");
        goods.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // only CG001 holds 猪肉; the new order's 删除 is tapped before the answer
        Host.tap(row(orders.findViewById(R.id.rv_purchaseorder), 0).findViewById(R.id.item_tv_purchaseorder_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        // The store is checked by id, so the outcome does not depend on what the list shows once
        // the answer arrives. Order 3 must be gone and CG001 must remain.
        assertNull(store().get("purchaseOrders", "3"));
        assertEquals("CG001", Store.str(store().get("purchaseOrders", "1"), "number"));
    }

    /** 入库 and 整批售罄: a new batch takes the supplier's next number, two goods go in and leave the pick list, one is stocked in; then the batch sells out. */
    @Test
    public void batchAddedWithGoodsThenSoldOut() {
        RKManageActivity rk = open("采购与库存", "入库管理", RKManageActivity.class);
        Host.tap(rk.findViewById(R.id.tv_rkgl_addbatch));
        AddBatchActivity add = Host.follow(rk, AddBatchActivity.class);
        Host.tap(add.findViewById(R.id.et_addbatch_name));
        // The batch name field opens a list, and row 1 is 果园直供. The code field then fills in that
        // supplier's next batch number, PC002.
        Host.tap(row(popup().findViewById(R.id.rv_goodstype), 1));
        assertEquals("PC002", text(add.getWindow().getDecorView(), R.id.et_addbatch_code));
        Host.tap(add.findViewById(R.id.btn_addbatch_save));
        // The saved batch is stored with id 2 and keeps both the number and the supplier name.
        JsonObject batch = store().get("batches", "2");
        assertEquals(List.of("PC002", "果园直供"), List.of(Store.str(batch, "batchNoStr"), Store.str(batch, "supplierName")));

        // 添加商品 lists every good in the store. The first two rows, 白菜 and 土豆, are ticked and added
        // as entries whose fkId is batch 2.
        Host.tap(rk.findViewById(R.id.tv_rkgl_addgoods));
        com.belvoro.mxj.ui.rkgl.AddGoodsActivity pick = Host.follow(rk, com.belvoro.mxj.ui.rkgl.AddGoodsActivity.class);
        RecyclerView goods = pick.findViewById(R.id.rv_addgoods);
        assertEquals(store().all("goods").size(), goods.getAdapter().getItemCount());
        Host.tap(row(goods, 0));
        Host.tap(row(goods, 1));
        Host.tap(pick.findViewById(R.id.tv_addgoods_add));
        assertEquals(List.of("白菜", "土豆"), store().find("batchEntries", r -> Store.str(r, "fkId").equals("2")).stream()
                .map(r -> Store.str(r, "materialName")).collect(Collectors.toList()));
        assertEquals(2, ((RecyclerView) rk.findViewById(R.id.rv_rkgl_goods)).getAdapter().getItemCount());

        // 入库 of 白菜 (非定装, priced by the 斤): 3 pieces of 30 斤 at 2.00 raise the entry and the batch's 进价 by 60.00.
        Host.tap(row(rk.findViewById(R.id.rv_rkgl_goods), 0).findViewById(R.id.tv_item_pcgoods_btn));
        // The 入库 dialog takes a unit price, a piece count and a weight. Only the fields set below
        // are filled.
        View in = popup();
        ((EditText) in.findViewById(R.id.et_dialog_tjsp_unitprice)).setText("2");
        ((EditText) in.findViewById(R.id.et_dialog_tjsp_count)).setText("3");
        ((EditText) in.findViewById(R.id.et_dialog_tjsp_weight)).setText("30");
        Host.tap(in.findViewById(R.id.tv_dialog_tjsp_save));
        // Tapping the row itself, not its button, opens the entry's details. After this one 入库,
        // both the stocked-in and the remaining fields read 3斤/30斤.
        Host.tap(row(rk.findViewById(R.id.rv_rkgl_goods), 0));
        RkGoodsDetailsActivity entry = Host.follow(rk, RkGoodsDetailsActivity.class);
        assertEquals(List.of("3斤/30斤", "3斤/30斤"), List.of(text(entry.getWindow().getDecorView(), R.id.tv_rkspxq_ljrk),
                text(entry.getWindow().getDecorView(), R.id.tv_rkspxq_sy)));
        entry.finish();
        // A fresh 入库管理 is opened to read the 进价 as loaded after the 入库. It is closed again so that
        // rk is the screen in front once more.
        RKManageActivity again = open("采购与库存", "入库管理", RKManageActivity.class);
        assertEquals("进价 : 60.00元", text(again.getWindow().getDecorView(), R.id.tv_rkgl_jj));
        again.finish();

        Host.tap(rk.findViewById(R.id.tv_rkgl_addgoods));
        pick = Host.follow(rk, com.belvoro.mxj.ui.rkgl.AddGoodsActivity.class);
        // The pick list now leaves out the two goods already in the batch, so it is two rows
        // shorter than the store's goods.
        assertEquals(store().all("goods").size() - 2, ((RecyclerView) pick.findViewById(R.id.rv_addgoods)).getAdapter().getItemCount());

        // Once confirmed, 整批售罄 sets batchType 1 on batch 2 and drops it from the batch list,
        // leaving one batch.
        Host.tap(rk.findViewById(R.id.tv_rkgl_allsale));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals("1", Store.str(store().get("batches", "2"), "batchType"));
        assertEquals(1, ((RecyclerView) rk.findViewById(R.id.rv_rkgl_batch)).getAdapter().getItemCount());
    }

    /** 入库管理 with more batches than a page of 15: pulling up lists the rest, and the top batch stays picked. */
    @Test
    public void batchListLoadsMoreAndKeepsThePickedBatch() {
        // Fifteen copies of batch 1, each with its own number and a 进价 of 30.00, make 16 batches
        // with the original. That is one more than a page of 15.
        for (int i = 0; i < 15; i++) {
            JsonObject b = store().get("batches", "1");
            b.addProperty("batchNoStr", "PC" + (100 + i));
            b.addProperty("totalPurchase", "30.00");
            store().add("batches", b);
        }
        RKManageActivity rk = open("采购与库存", "入库管理", RKManageActivity.class);
        RecyclerView batches = rk.findViewById(R.id.rv_rkgl_batch);
        assertEquals(15, batches.getAdapter().getItemCount());
        // autoLoadmore must report that it started the pull-up. Host.settle then lets the next
        // page arrive before the count is read.
        assertTrue(((SmartRefreshLayout) rk.findViewById(R.id.srl_rkgl_batch)).autoLoadmore());
        Host.settle();
        assertEquals(16, batches.getAdapter().getItemCount());
        // The 进价 shown is still 30.00, the top batch's, after the second page has been appended.
        assertEquals("进价 : 30.00元", text(rk.getWindow().getDecorView(), R.id.tv_rkgl_jj));
    }

    /** 入库管理 › 添加商品: a search typed quickly lists its goods once, and a good ticked before it no longer counts. */
    @Test
    public void batchGoodsSearchTypedQuicklyListsOnceAndDropsTheOldTick() {
        // A copy of batch 1 numbered PC002 is added before the screen opens.
        JsonObject batch = store().get("batches", "1");
        batch.addProperty("batchNoStr", "PC002");
        store().add("batches", batch);
        RKManageActivity rk = open("采购与库存", "入库管理", RKManageActivity.class);
        Host.tap(rk.findViewById(R.id.tv_rkgl_addgoods));
        com.belvoro.mxj.ui.rkgl.AddGoodsActivity pick = Host.follow(rk, com.belvoro.mxj.ui.rkgl.AddGoodsActivity.class);
        RecyclerView goods = pick.findViewById(R.id.rv_addgoods);
        // 猪肉 is ticked while the list still shows every good.
        Host.tap(row(goods, indexOf(goods, "猪肉")));
        EditText search = pick.findViewById(R.id.et_addgoods_search);
        // Two texts set back to back stand for quick typing. Only after settle is the list read:
        // it must hold 白菜 once, and the earlier 猪肉 tick no longer counts in 已选.
        search.setText("白");
        search.setText("白菜");
        Host.settle();
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals("已选 (0)", text(pick.getWindow().getDecorView(), R.id.tv_addgoods_selectcount));
        // With nothing ticked, the add is refused with a toast.
        Host.tap(pick.findViewById(R.id.tv_addgoods_add));
        assertEquals("请选择要添加的商品", ShadowToast.getTextOfLatestToast());
    }

    /** 入库管理 › 添加商品: a search typed while the next page is still loading lists only the goods it finds. */
    @Test
    public void batchGoodsSearchTypedWhileMoreLoadListsOnlyItsGoods() throws Exception {
        // Twenty copies of good 1, named 青菜0 to 青菜19, are added. The first page of 15 then leaves
        // more goods to load.
        for (int i = 0; i < 20; i++) {
            JsonObject good = store().get("goods", "1");
            good.addProperty("name", "青菜" + i);
            store().add("goods", good);
        }
        RKManageActivity rk = open("采购与库存", "入库管理", RKManageActivity.class);
        Host.tap(rk.findViewById(R.id.tv_rkgl_addgoods));
        com.belvoro.mxj.ui.rkgl.AddGoodsActivity pick = Host.follow(rk, com.belvoro.mxj.ui.rkgl.AddGoodsActivity.class);
        RecyclerView goods = pick.findViewById(R.id.rv_addgoods);
        assertEquals(15, goods.getAdapter().getItemCount());
        // Host.answeredLate is given the pull-up, asserted to start, as its first action and the
        // search typed as its second. The list afterwards must hold only the search's goods.
        Host.answeredLate(() -> assertTrue(((SmartRefreshLayout) pick.findViewById(R.id.srl_addgoods)).autoLoadmore()),
                () -> ((EditText) pick.findViewById(R.id.et_addgoods_search)).setText("青菜1"));
        assertEquals(11, goods.getAdapter().getItemCount()); // 青菜1 and 青菜10 to 青菜19
    }

    /** 商品管理: an empty name is refused; a new good (停售) lists with its category, is found, opens for edit, saves with another name, price and category, counts in its unit on 库存表, is deleted. */
    @Test
    public void goodAddedEditedFoundDeleted() {
        GoodsListActivity goods = open("商品", "商品管理", GoodsListActivity.class);
        Host.tap(goods.findViewById(R.id.tv_add_goods_list));
        AddGoodsActivity form = Host.follow(goods, AddGoodsActivity.class);
        // Saving with no name shows the toast, and the form stays open for the fields set next.
        Host.tap(form.findViewById(R.id.tv_save_addgoods_new));
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name_addgoods_new)).setText("西兰花");
        ((EditText) form.findViewById(R.id.et_xiaoshoudanjia_addgoods_new)).setText("3.50");
        Host.tap(((ViewGroup) form.findViewById(R.id.tagFlow_weight_addgoods)).getChildAt(1)); // priced 元/公斤
        // 停售 is checked against the new good's stored isEnabled, which must be 2.
        Host.tap(form.findViewById(R.id.rb_tingshou_addgoods_new));
        Host.tap(form.findViewById(R.id.tv_fenlei_addgoods_new));
        // Row 1 of the category popup is 水果, and the new good is stored with id 5 under that
        // onecategoryName.
        Host.tap(row(popup().findViewById(R.id.rv_printer), 1).findViewById(R.id.item_rlayout_tongcheng));
        Host.tap(form.findViewById(R.id.tv_save_addgoods_new));
        assertTrue(form.isFinishing());
        assertEquals(List.of("水果", "2"), List.of(Store.str(store().get("goods", "5"), "onecategoryName"), Store.str(store().get("goods", "5"), "isEnabled")));

        ((EditText) goods.findViewById(R.id.et_search_goods_list)).setText("西兰");
        // Searching for 西兰 lists only the new good, under 水果.
        Host.tap(goods.findViewById(R.id.tv_goods_list_search));
        RecyclerView list = goods.findViewById(R.id.rv_goods_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("水果", text(row(list, 0), R.id.tv_item_spxx_fenlei));
        // Opening the row reloads the form with the saved category and the 停售 button still
        // checked.
        Host.tap(row(list, 0).findViewById(R.id.ll_item_spxx));
        form = Host.follow(goods, AddGoodsActivity.class);
        assertEquals("水果", text(form.getWindow().getDecorView(), R.id.tv_fenlei_addgoods_new));
        assertTrue(((RadioButton) form.findViewById(R.id.rb_tingshou_addgoods_new)).isChecked());
        ((EditText) form.findViewById(R.id.et_name_addgoods_new)).setText("西兰花苗");
        ((EditText) form.findViewById(R.id.et_xiaoshoudanjia_addgoods_new)).setText("4.20");
        Host.tap(form.findViewById(R.id.tv_fenlei_addgoods_new));
        // Row 0 of the category popup is 蔬菜, and the list row shows it after the save.
        Host.tap(row(popup().findViewById(R.id.rv_printer), 0).findViewById(R.id.item_rlayout_tongcheng));
        Host.tap(form.findViewById(R.id.tv_save_addgoods_new));
        assertTrue(form.isFinishing());
        // Both name fields and both price fields of good 5 take the edited values.
        JsonObject edited = store().get("goods", "5");
        assertEquals(List.of("西兰花苗", "西兰花苗", "4.20", "4.20"), List.of(Store.str(edited, "materialName"), Store.str(edited, "productName"),
                Store.str(edited, "sellingPrice"), Store.str(edited, "price")));
        assertEquals("蔬菜", text(row(list, 0), R.id.tv_item_spxx_fenlei));
        // Its stock is kept in the unit it is priced in (散装: its weight unit, the unit tags hidden), kept by the edit; a confirmed 盘盈 counts.
        InventoryOrderActivity counts = open("采购与库存", "盘盈单", InventoryOrderActivity.class);
        Host.tap(counts.findViewById(R.id.title_tv_right));
        InventoryOrderAddActivity count = Host.follow(counts, InventoryOrderAddActivity.class);
        // A 盘盈 of 3 公斤 is entered for the renamed good through the 批量 text and committed.
        Host.tap(count.findViewById(R.id.ll_inventoryorderadd_piliang));
        ((EditText) popup().findViewById(R.id.et_dialog_msg)).setText("西兰花苗3公斤2元");
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.tap(count.findViewById(R.id.tv_inventoryorderadd_commit));
        // The list keeps its rows' ticks hidden: the count is confirmed in its details.
        Host.tap(row(counts.findViewById(R.id.rv_inventoryorder), 0).findViewById(R.id.item_tv_inventoryorder_details));
        // The review in details confirms the count. Only after it must 库存表 show the stock.
        InventoryOrderDetailsActivity confirm = Host.follow(counts, InventoryOrderDetailsActivity.class);
        Host.tap(confirm.findViewById(R.id.tv_inventoryorderxq_review));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        confirm.finish();
        counts.finish();
        InventoryTableNewActivity table = open("采购与库存", "库存表", InventoryTableNewActivity.class);
        RecyclerView stock = table.findViewById(R.id.rv_inventorytablenew);
        // The stock reads 3.00公斤, in the unit the good is priced in, and the good appears in
        // exactly one row.
        assertEquals("3.00公斤", text(Host.row(stock, "西兰花苗"), R.id.tv_item_inventorytablenew_kc));
        assertEquals(1, Host.texts(stock).stream().filter("西兰花苗"::equals).count());
        table.finish();

        // Deleting from the goods list removes record 5 and empties the searched list.
        Host.tap(row(list, 0).findViewById(R.id.tv_delete_item_spxx));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals(null, store().get("goods", "5"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** 批量改价 of 白菜: the sale price goes to its lines delivered today (their orders worked out again); 改价 lists those lines, the purchase price goes to them. */
    @Test
    public void batchPriceChange() {
        PLChangePriceActivity screen = open("商品", "批量改价", PLChangePriceActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rv_plgj);
        View cabbage = row(rows, indexOf(rows, "白菜"));
        // The row's sale-price field saves when it loses focus, which leave() brings about.
        leave(cabbage.findViewById(R.id.et_item_plgj_xsj), "3.00");
        // Today's 白菜 lines are those with sortStatus 2 and deliveryTime equal to
        // UtilBox.getToday(). Two exist, and each must now have settlePrice 3.00 and subtotal
        // realAmount × 3; for example, 10 斤 gives 30.00.
        List<JsonObject> today = store().find("reportLines", r -> Store.str(r, "productName").equals("白菜")
                && Store.str(r, "sortStatus").equals("2") && Store.str(r, "deliveryTime").equals(UtilBox.getToday()));
        assertEquals(2, today.size());
        for (JsonObject l : today) {
            assertEquals("3.00", Store.str(l, "settlePrice"));
            // Locale.US keeps '.' as the decimal separator, so the formatted number matches the
            // stored string whatever the default locale.
            assertEquals(String.format(java.util.Locale.US, "%.2f", num(l, "realAmount") * 3), Store.str(l, "subtotal"));
        }
        // The order holding the first of those lines must total the sum of its lines' subtotals
        // less discountMoney. The 0.001 tolerance allows for the double sums.
        JsonObject order = store().get("reportOrders", Store.str(today.get(0), "finReportOrderId"));
        double sum = store().find("reportLines", r -> Store.str(r, "finReportOrderId").equals(Store.str(order, "id")))
                .stream().mapToDouble(r -> num(r, "subtotal")).sum();
        assertEquals(sum - num(order, "discountMoney"), num(order, "orderTotalMoney"), 0.001);
        assertEquals("2.50", Store.str(store().get("reportLines", "8"), "settlePrice"));

        // The row's 改价 lists today's 白菜 lines alone; the purchase price goes to them, not to yesterday's.
        Host.tap(cabbage.findViewById(R.id.tv_item_plgj));
        // The 改价 popup shows one row per line, named by customer. Both sides are sorted, so only
        // the set of customers is compared.
        RecyclerView lines = popup().findViewById(R.id.rv_dialog_plgjmx);
        List<String> customers = new ArrayList<>();
        for (int i = 0; i < lines.getAdapter().getItemCount(); i++) {
            customers.add(text(row(lines, i), R.id.tv_item_plgj_spname));
        }
        assertEquals(today.stream().map(l -> Store.str(l, "customerName")).sorted().collect(Collectors.toList()),
                customers.stream().sorted().collect(Collectors.toList()));
        leave(cabbage.findViewById(R.id.et_item_plgj_cgj), "1.50");
        // The purchase-price field sends one request whose orderDetailsIds is a comma-separated
        // list. It must list today's line ids in the order the store finds them, and each of those
        // lines then has inPrice 1.50.
        List<String> ids = List.of(Host.server().log("/api/hejia/saveBatchOrderDetailsInPrice").get(0).param("orderDetailsIds").split(","));
        assertEquals(today.stream().map(l -> Store.str(l, "id")).collect(Collectors.toList()), ids);
        for (String id : ids) {
            assertEquals("1.50", Store.str(store().get("reportLines", id), "inPrice"));
        }
        assertEquals("1.80", Store.str(store().get("reportLines", "8"), "inPrice"));
    }

    /**
     * 供应商管理: add, edit (the password left empty is kept), delete; a supplier's bill with no dates
     * picked (its orders, the return subtracted from the sums; an order reviewed and paid there; its goods search).
     */
    @Test
    public void supplierAddedEditedBilledDeleted() {
        SupplierActivity screen = open("采购与库存", "供应商管理", SupplierActivity.class);
        Host.tap(screen.findViewById(R.id.tv_add_supplier));
        // The new supplier is stored with id 3, with the name, account, password and fourth value
        // given here.
        fillSupplier("东郊蔬菜", "gys3", "123456", "3");
        RecyclerView list = screen.findViewById(R.id.rv_supplier);
        int at = indexOf(list, "东郊蔬菜");
        Host.tap(row(list, at).findViewById(R.id.btn_item_supplier_edit));
        // Null account, password and fourth value leave those inputs as the dialog shows them. The
        // stored password must still be 123456.
        fillSupplier("东郊蔬菜行", null, null, null);
        assertEquals(List.of("东郊蔬菜行", "123456"), List.of(Store.str(store().get("suppliers", "3"), "name"), Store.str(store().get("suppliers", "3"), "password")));

        Host.tap(row(list, indexOf(list, "东郊蔬菜行")).findViewById(R.id.btn_item_supplier_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        // After the confirmed delete, record 3 is gone and the list shows as many rows as the
        // store holds suppliers.
        assertEquals(null, store().get("suppliers", "3"));
        assertEquals(store().all("suppliers").size(), list.getAdapter().getItemCount());

        Host.tap(row(list, indexOf(list, "城南批发")).findViewById(R.id.btn_item_supplier_order));
        SupplierBillActivity bill = Host.follow(screen, SupplierBillActivity.class);
        // 城南批发's bill opens with no dates picked, so the first pageList request carries an empty
        // startTime.
        assertEquals("", Host.server().log("/api/purchaseOrderNew/pageList").get(0).param("startTime"));
        RecyclerView orders = bill.findViewById(R.id.rv_supplierbill);
        // Every order of supplier 1 is listed, and the header shows 482.00 both as the total and
        // as the amount owed.
        assertEquals(store().find("purchaseOrders", r -> Store.str(r, "supplierId").equals("1")).size(), orders.getAdapter().getItemCount());
        assertEquals("总金额：482.00元    欠款金额：482.00元", text(bill.getWindow().getDecorView(), R.id.tv_supplierbill_totalM));
        // The seed's CG001 is reviewed, so its row offers no 审核: its review is taken back in its details first.
        Host.tap(Host.row(orders, "CG001"));
        PurchaseOrderDetailsActivity details = Host.follow(bill, PurchaseOrderDetailsActivity.class);
        Host.tap(details.findViewById(R.id.tv_cgddetails_review));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.tap(details.getIvBack());
        // With the review taken back, the row offers 审核, which is confirmed. Then 付款 opens the pay
        // screen with the due amount filled in.
        Host.tap(Host.row(orders, "CG001").findViewById(R.id.item_tv_supplierbill_sh));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.tap(Host.row(orders, "CG001").findViewById(R.id.item_tv_supplierbill_pay));
        SupplierBillPayActivity pay = Host.follow(bill, SupplierBillPayActivity.class);
        EditText amount = pay.findViewById(R.id.et_supplierbillpay_money);
        String due = amount.getText().toString();
        amount.setText(new BigDecimal(due).add(BigDecimal.ONE).toString()); // more than the payable: refused, nothing settled
        Host.tap(pay.findViewById(R.id.tv_supplierbillpay_pay));
        assertEquals("本次付款金额不可大于应付金额", ShadowToast.getTextOfLatestToast());
        // The refused payment must not have sent any settle request.
        assertTrue(Host.server().log("/api/purchaseOrderNew/settle1").isEmpty());
        // Paying exactly the due amount settles the order, and its row then reads 已结账.
        amount.setText(due);
        Host.tap(pay.findViewById(R.id.tv_supplierbillpay_pay));
        assertEquals("已结账", text(Host.row(orders, "CG001"), R.id.item_tv_supplierbill_paystatus));
        // The goods search keeps the orders one of whose lines holds the goods.
        Host.search(bill.findViewById(R.id.et_supplierbill_search_goods), "猪肉");
        assertEquals(List.of("CG001"), Host.column(orders, R.id.item_tv_supplierbill_code));
        Host.tap(Host.row(orders, "CG001")); // deleted in 详情, CG001 leaves the bill too
        Host.tap(Host.follow(bill, PurchaseOrderDetailsActivity.class).findViewById(R.id.tv_cgddetails_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals(0, orders.getAdapter().getItemCount());
        bill.finish();
    }

    /** A new order in a supplier's bill whose 审核 is tapped while a goods search is on its way is the one reviewed, not the order the answer lists there. */
    @Test
    public void supplierBillOrderReviewedWhileSearchAnswers() {
        SupplierActivity screen = open("采购与库存", "供应商管理", SupplierActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_supplier);
        Host.tap(row(list, indexOf(list, "城南批发")).findViewById(R.id.btn_item_supplier_order));
        SupplierBillActivity bill = Host.follow(screen, SupplierBillActivity.class);
        // title_tv_right2 opens a new purchase order from this supplier's bill, and no supplier is
        // chosen in the form here.
        Host.tap(bill.findViewById(R.id.title_tv_right2));
        PurchaseOrderAddActivity add = Host.follow(bill, PurchaseOrderAddActivity.class);
        Host.tap(add.findViewById(R.id.ll_purchaseadd_piliang));
        ((EditText) popup().findViewById(R.id.et_dialog_msg)).setText("白菜10斤2元");
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        Host.tap(add.findViewById(R.id.tv_purchaseadd_commit));
        EditText goods = bill.findViewById(R.id.et_supplierbill_search_goods);
        goods.setText("猪肉");
        goods.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // only CG001 holds 猪肉; the new order's 审核 is tapped before the answer
        // Row 0 is the new order when 审核 is tapped before the search answers. checkStatus 2 on
        // order 3 shows the review reached that order.
        Host.tap(row(bill.findViewById(R.id.rv_supplierbill), 0).findViewById(R.id.item_tv_supplierbill_sh));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals("2", Store.str(store().get("purchaseOrders", "3"), "checkStatus"));
    }

    /** 供应商商品管理: a supplier's goods added, edited (unit and supplier), found by supplier and goods, deleted. */
    @Test
    public void supplierGoodsAddedEditedDeleted() {
        SupplierGoodsActivity screen = open("采购与库存", "供应商商品管理", SupplierGoodsActivity.class);
        Host.tap(screen.findViewById(R.id.tv_add_goods_category));
        AddSupplierGoodsActivity add = Host.follow(screen, AddSupplierGoodsActivity.class);
        // The supplier field opens a picker, where index 1 is 果园直供. The new supplier goods is
        // stored with id 2 under that name.
        Host.tap(add.findViewById(R.id.et_name_suppliergoods));
        pick(1);
        ((EditText) add.findViewById(R.id.et_product_suppliergoods)).setText("苹果");
        ((EditText) add.findViewById(R.id.et_unit_suppliergoods)).setText("箱");
        Host.tap(add.findViewById(R.id.tv_save_suppliergoods));
        assertEquals("果园直供", Store.str(store().get("supplierGoods", "2"), "supplierName"));

        RecyclerView list = screen.findViewById(R.id.rv_goods_category);
        Host.tap(row(list, indexOf(list, "苹果")).findViewById(R.id.btn_item_supplierGoods_edit));
        AddSupplierGoodsActivity edit = Host.follow(screen, AddSupplierGoodsActivity.class);
        ((EditText) edit.findViewById(R.id.et_unit_suppliergoods)).setText("斤");
        Host.tap(edit.findViewById(R.id.et_name_suppliergoods));
        // Index 0 of the same picker moves the goods to 城南批发, and the unit is changed to 斤 in the
        // same save.
        pick(0);
        Host.tap(edit.findViewById(R.id.tv_save_suppliergoods));
        JsonObject edited = store().get("supplierGoods", "2");
        assertEquals(List.of("斤", "城南批发"), List.of(Store.str(edited, "productUnit"), Store.str(edited, "supplierName")));
        // The search keeps the goods of both words.
        Host.search(screen.findViewById(R.id.et_goods_category_search), "果园");
        // After the move, 果园 finds nothing. 城南 in the supplier search together with 苹果 in the
        // goods search leaves one row.
        assertEquals(0, list.getAdapter().getItemCount());
        Host.search(screen.findViewById(R.id.et_goods_category_search), "城南");
        Host.search(screen.findViewById(R.id.et_goods_category_searchGoods), "苹果");
        assertEquals(1, list.getAdapter().getItemCount());

        Host.tap(row(list, indexOf(list, "苹果")).findViewById(R.id.btn_item_supplierGoods_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals(null, store().get("supplierGoods", "2"));
    }

    /** 供应商商品管理 with more goods than a page of 15: one deleted from the first page, pulling up still lists every other one. */
    @Test
    public void supplierGoodsDeletedThenLoadMoreListsTheRest() {
        // Fifteen copies of supplier goods 1 make 16 with the original, one more than a page of
        // 15.
        for (int i = 0; i < 15; i++) {
            JsonObject g = store().get("supplierGoods", "1");
            g.addProperty("productName", "白菜" + i);
            store().add("supplierGoods", g);
        }
        SupplierGoodsActivity screen = open("采购与库存", "供应商商品管理", SupplierGoodsActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_goods_category);
        // After one delete, 15 remain. The pull-up must bring the list to all 15 of them.
        Host.tap(row(list, 0).findViewById(R.id.btn_item_supplierGoods_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertTrue(((SmartRefreshLayout) screen.findViewById(R.id.srl_goods_category)).autoLoadmore());
        Host.settle();
        assertEquals(15, list.getAdapter().getItemCount());
    }

    /** 商品分类管理: add, rename, delete; each shows in the list. */
    @Test
    public void categoryAddedRenamedDeleted() {
        GoodsCategoryActivity screen = open("商品", "商品分类管理", GoodsCategoryActivity.class);
        Host.tap(screen.findViewById(R.id.tv_add_goods_category));
        GoodsCategoryEditActivity form = Host.follow(screen, GoodsCategoryEditActivity.class);
        ((EditText) form.findViewById(R.id.et_name_category)).setText("干货");
        // Saving the new category returns to the list, which shows it so the edit button can be
        // found.
        Host.tap(form.findViewById(R.id.tv_save_category));
        RecyclerView list = screen.findViewById(R.id.rv_goods_category);
        Host.tap(row(list, indexOf(list, "干货")).findViewById(R.id.btn_item_goods_category_edit));
        form = Host.follow(screen, GoodsCategoryEditActivity.class);
        ((EditText) form.findViewById(R.id.et_name_category)).setText("干货调料");
        Host.tap(form.findViewById(R.id.tv_save_category));
        // Renaming must change the record, not add another one: exactly one category starts with
        // 干货, and it is named 干货调料.
        assertEquals(List.of("干货调料"), store().find("categories", r -> Store.str(r, "name").startsWith("干货")).stream()
                .map(r -> Store.str(r, "name")).collect(Collectors.toList()));
        Host.tap(row(list, indexOf(list, "干货调料")).findViewById(R.id.btn_item_goods_category_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertTrue(store().find("categories", r -> Store.str(r, "name").startsWith("干货")).isEmpty());
        // After the delete, the list shows as many rows as the store holds categories.
        assertEquals(store().all("categories").size(), list.getAdapter().getItemCount());
    }

    /** 供货商管理: add, then edit the new one. */
    @Test
    public void ghsAddedEdited() {
        GHSListActivity screen = open("采购与库存", "供货商管理", GHSListActivity.class);
        Host.tap(screen.findViewById(R.id.tv_add_ghs_list));
        AddGHSActivity form = Host.follow(screen, AddGHSActivity.class);
        ((EditText) form.findViewById(R.id.et_addghs_name)).setText("北门冻品");
        ((EditText) form.findViewById(R.id.et_addghs_phone)).setText("13700000003");
        // The new 供货商 is stored among the suppliers with id 3, which the edit below is checked
        // against.
        Host.tap(form.findViewById(R.id.btn_addghs_save));
        RecyclerView list = screen.findViewById(R.id.rv_ghs_list);
        Host.tap(row(list, indexOf(list, "北门冻品")).findViewById(R.id.item_tv_gongyingshang_edit));
        form = Host.follow(screen, AddGHSActivity.class);
        ((EditText) form.findViewById(R.id.et_addghs_phone)).setText("13700000009");
        Host.tap(form.findViewById(R.id.btn_addghs_save));
        assertEquals("13700000009", Store.str(store().get("suppliers", "3"), "supplierPhone"));
        // The list row shows the changed phone number after the save.
        assertTrue(Host.texts(row(list, indexOf(list, "北门冻品"))).contains("13700000009"));
    }

    /** 临时商品管理: a temporary good with its category is added and listed. */
    @Test
    public void temporaryGoodAdded() {
        TemporaryGoodsActivity screen = open("商品", "临时商品管理", TemporaryGoodsActivity.class);
        Host.tap(screen.findViewById(R.id.tv_add_goods_category));
        AddTemporaryGoodsActivity form = Host.follow(screen, AddTemporaryGoodsActivity.class);
        Host.tap(form.findViewById(R.id.et_name_category));
        // Row 1 of the bottom list is 水果, the category the new entry is stored under.
        Host.tap(row(popup().findViewById(R.id.rv_dialogListBottom), 1));
        ((EditText) form.findViewById(R.id.et_onum_category)).setText("香蕉");
        Host.tap(form.findViewById(R.id.tv_save_category));
        JsonObject made = store().find("tempGoods", r -> Store.str(r, "productName").equals("香蕉")).get(0);
        assertEquals("水果", Store.str(made, "categoryName"));
        RecyclerView list = screen.findViewById(R.id.rv_goods_category);
        assertTrue(Host.texts(row(list, indexOf(list, "香蕉"))).contains("水果"));
    }

    /** 临时商品管理: an entry with a picture, renamed without picking another picture, keeps its picture. */
    @Test
    public void temporaryGoodEditedKeepsPicture() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×4 PNG is kept on the server, and its URL is set on temp good 1, 香菜, before the
        // screen opens.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject picture = new JsonObject();
        picture.addProperty("imgUrl", Host.server().keepFile("xiangcai.png", png.toByteArray()));
        store().update("tempGoods", "1", picture);
        TemporaryGoodsActivity screen = open("商品", "临时商品管理", TemporaryGoodsActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_goods_category);
        Host.tap(row(list, indexOf(list, "香菜")).findViewById(R.id.btn_item_temporaryGoods_edit));
        AddTemporaryGoodsActivity form = Host.follow(screen, AddTemporaryGoodsActivity.class);
        ((EditText) form.findViewById(R.id.et_onum_category)).setText("香菜苗");
        Host.tap(form.findViewById(R.id.tv_save_category));
        JsonObject edited = store().get("tempGoods", "1");
        // The rename saves the new name, and the URL must come through unchanged.
        assertEquals(List.of("香菜苗", Store.str(picture, "imgUrl")), List.of(Store.str(edited, "productName"), Store.str(edited, "imgUrl")));
    }

    /** 去皮管理: a tare weight is added, changed and deleted. */
    @Test
    public void tareAddedEditedDeleted() {
        QuPiActivity screen = open("商品", "去皮管理", QuPiActivity.class);
        Host.tap(screen.findViewById(R.id.tv_add_qupi));
        QuPiEditActivity form = Host.follow(screen, QuPiEditActivity.class);
        ((EditText) form.findViewById(R.id.et_jin_qupi)).setText("0.35");
        // The tare of 0.35 is saved and listed, so its row can be found for the edit.
        Host.tap(form.findViewById(R.id.tv_save_qupi));
        RecyclerView list = screen.findViewById(R.id.rv_qupi);
        Host.tap(row(list, indexOf(list, "0.35")).findViewById(R.id.btn_item_qupi_edit));
        form = Host.follow(screen, QuPiEditActivity.class);
        ((EditText) form.findViewById(R.id.et_jin_qupi)).setText("0.45");
        Host.tap(form.findViewById(R.id.tv_save_qupi));
        // Editing changes the one record: exactly one peel has jin 0.45, and after the delete none
        // has it.
        assertEquals(1, store().find("peels", r -> Store.str(r, "jin").equals("0.45")).size());
        Host.tap(row(list, indexOf(list, "0.45")).findViewById(R.id.btn_item_qupi_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals(store().all("peels").size(), list.getAdapter().getItemCount());
        assertTrue(store().find("peels", r -> Store.str(r, "jin").equals("0.45")).isEmpty());
    }

    /** 价格配置项: the third price type is chosen and saved, and shows as chosen on the next visit. */
    @Test
    public void priceTypeSaved() {
        SettingPriceActivity screen = open("商品", "价格配置项", SettingPriceActivity.class);
        // The third option is picked and saved, and the store's first priceConfigurations record
        // then holds priceType 3.
        Host.tap(screen.findViewById(R.id.ll_pricesetting_3));
        Host.tap(screen.findViewById(R.id.btn_pricesetting_save));
        assertEquals("3", Store.str(store().first("priceConfigurations"), "priceType"));
        screen = open("商品", "价格配置项", SettingPriceActivity.class);
        // On a fresh open, the third option's image must be built from the check_circle_s
        // resource, read through Robolectric's drawable shadow.
        assertEquals(R.mipmap.check_circle_s, shadowOf(((ImageView) screen.findViewById(R.id.iv_pricesetting_3)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Fills the supplier dialog's four inputs in the order name, account, password and fourth
     * field, then confirms it. A null value leaves that input untouched, which is how the edit
     * keeps the account and password.
     */
    private static void fillSupplier(String name, String account, String password, String onum) {
        View d = popup();
        String[] values = {name, account, password, onum};
        int[] ids = {R.id.et_dialog_add_supplier_1, R.id.et_dialog_add_supplier_2, R.id.et_dialog_add_supplier_3, R.id.et_dialog_add_supplier_4};
        for (int i = 0; i < ids.length; i++) {
            if (values[i] != null) {
                ((EditText) d.findViewById(ids[i])).setText(values[i]);
            }
        }
        Host.tap(d.findViewById(R.id.tv_dialog_add_supplier_confirm));
    }

    /** Types into a field, then leaves it, as the list's fields save when they lose focus. */
    private static void leave(EditText et, String value) {
        et.setText(value);
        // The listener is called directly with hasFocus false, so the field must have one set.
        // Host.settle then lets the save it starts finish.
        et.getOnFocusChangeListener().onFocusChange(et, false);
        Host.settle();
    }

    /**
     * Reaches a screen through the kept main activity by its group and entry titles, typed as the
     * activity class expected.
     */
    private <T extends Activity> T open(String group, String entry, Class<T> cls) {
        return Host.open(main, group, entry, cls);
    }

    /**
     * Scans rows in adapter order and returns the first whose texts contain the exact string. If
     * no row has it, the test fails with an AssertionError naming the text.
     */
    private static int indexOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Host.texts(row(list, i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * The position must have a bound view holder. For one that has none,
     * findViewHolderForAdapterPosition returns null and reading itemView throws.
     */
    private static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * An empty field counts as 0, so an order with no discountMoney subtracts nothing. Any other
     * text is parsed as a double.
     */
    private static double num(JsonObject r, String field) {
        String s = Store.str(r, field);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /**
     * Every test reads and changes server data through this one Store, the one taken from
     * Host.server().
     */
    private static Store store() {
        return Host.server().store();
    }
}
