/*
 * Drives the app's customer, quotation-sheet, purchase-price-table, deposit-item and repayment
 * screens under Robolectric, tapping views and filling popups the way a user would, and then
 * checks both what the screens show and what the server's store holds. Before each test, setUp
 * starts the server through Host, and every helper reaches that server's store through store().
 * Several tests first change store rows so that a screen has a given case to show. Most tests
 * enter through open(), which goes through the mine tab. Host.follow then picks up each screen an
 * activity starts, and popup() and ShadowDialog read the popup windows and dialogs that the taps
 * raise.
 */
package com.belvoro.mxj.ui;

import static com.belvoro.mxj.Host.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.BondedDevice;
import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.printyingmei.YuLanImageYDHZActivity;
import com.belvoro.mxj.ui.bjd.AddQuotationGoodsActivity;
import com.belvoro.mxj.ui.bjd.EditQuotationActivity;
import com.belvoro.mxj.ui.bjd.QuotationActivity;
import com.belvoro.mxj.ui.khgl.AddCustomerActivity;
import com.belvoro.mxj.ui.khgl.BJBCustomerActivity;
import com.belvoro.mxj.ui.khgl.QuotationSheetActivity;
import com.belvoro.mxj.ui.khgl.QuotationSheetAddActivity;
import com.belvoro.mxj.ui.khgl.QuotationSheetEditActivity;
import com.belvoro.mxj.ui.khgl.QuotationSheetLcActivity;
import com.belvoro.mxj.ui.khgl.BusCustomerGroupActivity;
import com.belvoro.mxj.ui.khgl.BusCustomerGroupManageActivity;
import com.belvoro.mxj.ui.khgl.CustomerManageListActivity;
import com.belvoro.mxj.ui.khgl.ReturnJZActivity;
import com.belvoro.mxj.ui.khgl.ShareOrderActivity;
import com.belvoro.mxj.ui.mine.NoFinishOrderActivity;
import com.belvoro.mxj.ui.khgl.CustomerJZActivity;
import com.belvoro.mxj.ui.khgl.CustomerPayActivity;
import com.belvoro.mxj.ui.mine.HKLSActivity;
import com.belvoro.mxj.ui.khgl.CustomerYwInfoActivity;
import com.belvoro.mxj.ui.khgl.OverFlowActivity;
import com.belvoro.mxj.ui.khgl.OverReturnActivity;
import com.belvoro.mxj.ui.mine.OverAddActivity;
import com.belvoro.mxj.ui.mine.OverListActivity;
import com.belvoro.mxj.ui.mine.OverManageActivity;
import com.belvoro.mxj.ui.xdltj.NoOrderStatisticActivity;
import com.belvoro.mxj.ui.xdltj.SelectShiYongCustomerActivity;
import com.belvoro.mxj.ui.xdltj.ShiYongCustomerActivity;
import com.belvoro.mxj.ui.mine.OverSearchActivity;
import com.belvoro.mxj.ui.mine.PurchasePriceTableActivity;
import com.belvoro.mxj.ui.mine.PurchasePriceTableAddActivity;
import com.belvoro.mxj.ui.mine.PurchasePriceTableEditActivity;
import com.belvoro.mxj.ui.mine.SetFloatingValueActivity;
import com.belvoro.mxj.ui.sy.CustomerListActivity;
import com.belvoro.mxj.ui.sy.PaymentActivity;
import com.belvoro.mxj.ui.sy.ShopCarActivity;
import com.belvoro.mxj.utils.UtilBox;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import stubs.server.Store;
import stubs.server.StubServer;

/** Customers, quotation sheets, repayments and deposit items, and the purchase price table, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    /**
     * The rule built by BondedDevice.forgetting() wraps every test, including the one that pairs a
     * printer through BondedDevice.pair further down.
     */
    @Rule
    public final TestRule fresh = BondedDevice.forgetting();

    /**
     * Runs before each test, so every test talks to a running server. A test's own changes to the
     * store are the baseline its later assertions compare against.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @Test
    public void ordinaryCustomersAddEditSearchSortDelete() {
        // seeded is the customer count before anything is added. Both the add and the delete are
        // measured against it: with 3 seeded rows, for example, the save must give 4 rows and the
        // delete 3 again.
        CustomerManageListActivity list = open("客户", "普通客户管理", CustomerManageListActivity.class);
        int seeded = store().all("customers").size();
        // An empty name is refused on the screen.
        AddCustomerActivity add = addForm(list);
        // The save is tapped with the name still empty. The toast must show, and the store's count
        // must still equal seeded, so the refusal happens on the screen before any row is written.
        Host.tap(add.findViewById(R.id.btn_addcustomer_save));
        assertEquals("请输入客户名称", ShadowToast.getTextOfLatestToast());
        assertEquals(seeded, store().all("customers").size());
        type(add, R.id.et_addcustomer_name, "李四超市");
        type(add, R.id.et_addcustomer_phone, "13912345678");
        type(add, R.id.et_addcustomer_discount, "0.9");
        Host.tap(add.findViewById(R.id.btn_addcustomer_save));
        // last reads the final row of "customers", taken here as the customer just saved. Its id
        // is kept so the same row can be read back after the edit below.
        JsonObject made = last("customers");
        assertEquals("13912345678", Store.str(made, "customerPhone"));
        assertEquals(seeded + 1, rows(list).size());
        assertTrue(texts(list).contains("13912345678"));
        // Edit the new customer (the discount the stand-in gave it passes the discount check).
        int row = rows(list).indexOf("李四超市");
        Host.tap(rowView(list, row).findViewById(R.id.item_tv_khgl_bj));
        // Host.follow takes the form the list started for this row. The check below reads the
        // customer by the kept id, so the save must change that row rather than add another.
        AddCustomerActivity edit = Host.follow(list, AddCustomerActivity.class);
        type(edit, R.id.et_addcustomer_phone, "13987654321");
        Host.tap(edit.findViewById(R.id.btn_addcustomer_save));
        assertEquals("13987654321", Store.str(store().get("customers", Store.str(made, "id")), "customerPhone"));
        // Search by phone, then by name.
        type(list, R.id.et_khgllist_search_phone, "1398765");
        Host.tap(list.findViewById(R.id.tv_khgllist_search));
        assertEquals(List.of("李四超市"), rows(list));
        // The phone field is emptied before the name search so the name alone narrows the list.
        // The name field is emptied afterwards so the sort below sees every customer.
        type(list, R.id.et_khgllist_search_phone, "");
        type(list, R.id.et_khgllist_search_name, "张三");
        Host.tap(list.findViewById(R.id.tv_khgllist_search));
        assertEquals(List.of("张三饭店"), rows(list));
        type(list, R.id.et_khgllist_search_name, "");
        // Sort by balance: who owes most (the most negative) comes last, then first.
        Host.tap(list.findViewById(R.id.ll_khlb_price));
        List<Double> desc = moneys(list);
        Host.tap(list.findViewById(R.id.ll_khlb_price));
        List<Double> asc = moneys(list);
        List<Double> sorted = new ArrayList<>(asc);
        sorted.sort(null);
        assertEquals(sorted, asc);
        // The order checks alone would also pass if every balance were the same. This requires at
        // least two different values, with the lowest first in asc.
        assertTrue(asc.get(0) < asc.get(asc.size() - 1));
        Collections.reverse(sorted);
        assertEquals(sorted, desc);
        // Delete it from 更多.
        more(list, "李四超市", R.id.btn_dialog_khcz_sckh);
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals(seeded, store().all("customers").size());
        assertEquals(seeded, rows(list).size());
    }

    @Test
    public void reportCustomersAddSearchAndSettleAReturn() {
        // An unsettled return of 张三饭店 (status 10, as 退货管理 saves it) and a settled one.
        store().update("returnOrders", "1", field("orderStatus", "10"));
        CustomerManageListActivity list = open("客户", "报单客户管理", CustomerManageListActivity.class);
        AddCustomerActivity add = addForm(list);
        type(add, R.id.et_addcustomer_name, "王五食堂");
        type(add, R.id.et_addcustomer_phone, "13611112222");
        type(add, R.id.et_addcustomer_discount, "0.95");
        Host.tap(add.findViewById(R.id.btn_addcustomer_save));
        // The new customer is saved without touching the quota field, and the store keeps
        // arrearsQuota as "0".
        assertEquals("0", Store.str(last("customers"), "arrearsQuota"));
        assertTrue(rows(list).contains("王五食堂"));
        type(list, R.id.et_khgllist_search_phone, "1361111");
        Host.tap(list.findViewById(R.id.tv_khgllist_search));
        assertEquals(List.of("王五食堂"), rows(list));
        assertTrue(texts(list).contains("13611112222"));
        type(list, R.id.et_khgllist_search_phone, "");
        // A search with both fields empty lists every customer again. The delete and the 张三饭店
        // checks below look rows up by name in that full list.
        Host.tap(list.findViewById(R.id.tv_khgllist_search));
        // Delete it again from 更多.
        more(list, "王五食堂", R.id.btn_dialog_khcz_sckh);
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertTrue(store().find("customers", r -> Store.str(r, "name").equals("王五食堂")).isEmpty());
        assertFalse(rows(list).contains("王五食堂"));
        // 张三饭店's row names the sheet it is on; with a quota of 100 it owes more: 超额, and the 超额 filter lists it alone.
        View zhang = rowView(list, rows(list).indexOf("张三饭店"));
        assertEquals("所属报价表：本周报价", Host.text(zhang, R.id.tv_item_khgllist_bjbname));
        assertEquals(View.VISIBLE, zhang.findViewById(R.id.ll_item_khgllist_bjbinfo).getVisibility());
        // The same 编辑 button that edited the new customer in the first test opens 张三饭店's form
        // here, with its bound 下单人 listed under it.
        Host.tap(zhang.findViewById(R.id.item_tv_khgl_bj));
        AddCustomerActivity quota = Host.follow(list, AddCustomerActivity.class);
        // Its form lists its own 下单人; 解除绑定 of one removes that binding, never a customer.
        RecyclerView bound = quota.findViewById(R.id.rv_addcustomer_bind);
        // column reads each bound row in adapter order, so exactly these two must show, 张厨师 first.
        // Unbinding row 0 must then leave only 张采购.
        assertEquals(List.of("张厨师", "张采购"), column(bound, R.id.tv_item_customer_bind_name));
        int customers = store().all("customers").size();
        Host.tap(bound.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_customer_bind_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals(List.of("张采购"), column(bound, R.id.tv_item_customer_bind_name));
        // The customer count is taken before the unbind and compared after it, showing that
        // removing a 下单人 binding deletes no customer row.
        assertEquals(customers, store().all("customers").size());
        // The quota checkbox is tapped before anything is typed, so both saves below carry the
        // typed quota.
        Host.tap(quota.findViewById(R.id.chb_addcustomer_qked));
        // A quota of only "." is asked for again, not saved.
        type(quota, R.id.et_addcustomer_qked, ".");
        Host.tap(quota.findViewById(R.id.btn_addcustomer_save));
        assertEquals("请输入欠款额度", ShadowToast.getTextOfLatestToast());
        // Once "." has been refused, the form is still open and takes 100 on the same screen.
        type(quota, R.id.et_addcustomer_qked, "100");
        Host.tap(quota.findViewById(R.id.btn_addcustomer_save));
        // The row is looked up again after the save, because the list reloads. 超额 needs a balance
        // below minus the quota: for example, -677.40 against a quota of 100.
        int row = rows(list).indexOf("张三饭店");
        assertTrue(moneys(list).get(row) < -100);
        assertEquals("超额", Host.text(rowView(list, row), R.id.tv_item_khgllist_isce));
        // all keeps the unfiltered order. The 未超额 list must therefore be all minus 张三饭店, in the
        // same order, and 全部 then restores the full list for the 更多 step below.
        List<String> all = rows(list);
        status(list, "超额");
        assertEquals(List.of("张三饭店"), rows(list));
        status(list, "未超额");
        assertEquals(all.stream().filter(n -> !n.equals("张三饭店")).collect(Collectors.toList()), rows(list));
        status(list, "全部");
        // 更多 › 退货结账 (shown: the account may make sales returns): select the return, settle it.
        Host.tap(rowView(list, rows(list).indexOf("张三饭店")).findViewById(R.id.item_tv_khgl_gd));
        View thjs = ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_khcz_thjs);
        assertEquals(View.VISIBLE, thjs.getVisibility());
        Host.tap(thjs);
        ReturnJZActivity settle = Host.follow(list, ReturnJZActivity.class);
        RecyclerView returns = settle.findViewById(R.id.rv_khjz_order);
        assertEquals(1, returns.getAdapter().getItemCount());
        // Tapping the row's select area marks it for settling. Without a selection, 结账 only shows
        // the toast checked at the end.
        Host.tap(returns.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_khjz_order_select));
        Host.tap(settle.findViewById(R.id.tv_khjz_pay));
        ((EditText) popup().findViewById(R.id.et_dialog_cz_money)).setText("5");
        Host.tap(popup().findViewById(R.id.tv_dialog_cz_sure));
        assertEquals("20", Store.str(store().get("returnOrders", "1"), "orderStatus"));
        assertEquals(0, returns.getAdapter().getItemCount());
        // Nothing is selected now, so 结账 asks for orders again.
        Host.tap(settle.findViewById(R.id.tv_khjz_pay));
        assertEquals("请选择要结账的订单", ShadowToast.getTextOfLatestToast());
    }

    /** 更多 › 浮动值 › 批量设置 writes the type and value chosen to the ticked goods. */
    /** 报单客户管理's new-customer form opened while 分拣员 and 客户分组 are answered with a web page (a Wi-Fi sign-in page): 数据解析失败 shows, the form stays. */
    @Test
    public void reportCustomerFormAnsweredWithAPageSaysSo() throws Exception {
        CustomerManageListActivity list = open("客户", "报单客户管理", CustomerManageListActivity.class);
        // answeredWithAPage runs the block while the server answers with a page instead of JSON.
        // The form is opened inside it, so its opening requests get that page, and the activity
        // must still not be finishing after the toast.
        Host.answeredWithAPage(() -> {
            AddCustomerActivity add = addForm(list);
            assertEquals("数据解析失败", ShadowToast.getTextOfLatestToast());
            assertFalse(add.isFinishing());
        });
    }

    @Test
    public void floatingValuesSetInABatch() {
        CustomerManageListActivity list = open("客户", "报单客户管理", CustomerManageListActivity.class);
        // more() on 张三饭店 opens 浮动值, the goods list with each item's float type and value.
        more(list, "张三饭店", R.id.btn_dialog_khcz_fdz);
        SetFloatingValueActivity values = Host.follow(list, SetFloatingValueActivity.class);
        RecyclerView goods = values.findViewById(R.id.rv_setfdz);
        // Tapping row 0 ticks that item. The title's right-hand 批量设置 then opens a popup whose
        // settings go to the ticked goods.
        Host.tap(goods.findViewHolderForAdapterPosition(0).itemView);
        Host.tap(values.findViewById(R.id.title_tv_right2));
        Host.tap(popup().findViewById(R.id.tv_setfdz_start));
        // pick(1) takes the second entry of the picker that the type field raised. Row 0 must then
        // show 百分比 as its type.
        pick(1);
        ((EditText) popup().findViewById(R.id.et_setfdz)).setText("5");
        Host.tap(popup().findViewById(R.id.tv_setfdz_confirm));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        View row = goods.findViewHolderForAdapterPosition(0).itemView;
        // Both texts are read from row 0 after the confirm, so the list must already have redrawn
        // the ticked row with the new type and the typed 5.
        assertEquals(List.of("百分比", "5"), List.of(Host.text(row, R.id.tv_item_setfdz_type), Host.text(row, R.id.tv_item_setfdz_value)));
    }

    @Test
    public void groupsAddAndDeleteOneWithMembers() {
        BusCustomerGroupActivity groups = open("客户", "客户分组管理", BusCustomerGroupActivity.class);
        RecyclerView rv = groups.findViewById(R.id.rv);
        // before is the group count before the add. The popup takes the name 学校 and 3 in its
        // second field, and confirming must grow the list by one.
        int before = rv.getAdapter().getItemCount();
        Host.tap(groups.findViewById(R.id.title_tv_right));
        ((EditText) popup().findViewById(R.id.et_name)).setText("学校");
        ((EditText) popup().findViewById(R.id.et_onum)).setText("3");
        Host.tap(popup().findViewById(R.id.tv_confirm));
        assertEquals(before + 1, rv.getAdapter().getItemCount());
        List<String> shown = Host.texts(rv);
        // shown.toString() is the failure message, so a failure prints every text in the list. The
        // new group's row must not render its update time as the text null.
        assertTrue(shown.toString(), shown.contains("分组名称：学校") && !shown.contains("更新时间：null"));
        // 饭店's members, each with its update time.
        int row = rowOf(rv, "分组名称：饭店");
        Host.tap(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_customer_item_buscustomer_group));
        RecyclerView members = Host.follow(groups, BusCustomerGroupManageActivity.class).findViewById(R.id.rv);
        assertEquals(2, members.getAdapter().getItemCount());
        // The expected text is built from customer "1"'s updateTime in the store, so the member
        // screen must show each customer's own stored time with its label.
        String updated = "更新时间：" + Store.str(store().get("customers", "1"), "updateTime");
        assertTrue(Host.texts(members).toString(), Host.texts(members).contains(updated));
        // 饭店 holds customers: the delete warns, and they are left in no group.
        Host.tap(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_delete_item_buscustomer_group));
        assertEquals("组内存在客户，确定删除该分组?", ((TextView) popup().findViewById(R.id.tv_dialog_msg)).getText().toString());
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals(before, rv.getAdapter().getItemCount());
        assertTrue(store().find("customers", r -> Store.str(r, "groupId").equals("1")).isEmpty());
    }

    @Test
    public void quotationSheetForTwoCustomersEditAPriceAndSeeItFromACustomer() {
        QuotationSheetActivity sheets = open("客户", "报价表", QuotationSheetActivity.class);
        Host.tap(sheets.findViewById(R.id.tv_bjb_add));
        QuotationSheetAddActivity add = Host.follow(sheets, QuotationSheetAddActivity.class);
        type(add, R.id.et_bjb_add_bjbname, "饭店报价");
        // pickCustomers ticks rows 0 and 1 of the picker, so the saved sheet must have two
        // proposalCustomers rows.
        pickCustomers(add, R.id.tv_bjb_add_kh, 0, 1);
        // addGoods enters two items through the batch text dialog. Each gets unit 斤 and a sort in
        // typing order, so line() renders them as "白菜 斤 2.5 1" and "土豆 斤 1.8 2".
        addGoods(add, "白菜2.5，土豆1.8");
        Host.tap(add.findViewById(R.id.tv_bjb_add_save));
        JsonObject sheet = last("proposals");
        assertEquals("饭店报价", Store.str(sheet, "name"));
        String id = Store.str(sheet, "id");
        assertEquals(2, store().find("proposalCustomers", r -> Store.str(r, "proposalId").equals(id)).size());
        List<JsonObject> lines = store().find("proposalLines", r -> Store.str(r, "proposalId").equals(id));
        // line() joins name, unit, price and sort with spaces, so one comparison checks the prices
        // as typed, the unit and the order.
        assertEquals(List.of("白菜 斤 2.5 1", "土豆 斤 1.8 2"), lines.stream().map(CustomerJobsTest::line).collect(Collectors.toList()));
        // Edit 土豆's price on the sheet's edit screen: it is saved when the field loses focus.
        RecyclerView rv = sheets.findViewById(R.id.rv_bjb);
        Host.tap(rv.findViewHolderForAdapterPosition(rowOf(rv, "饭店报价")).itemView.findViewById(R.id.item_tv_bjb_bj));
        QuotationSheetEditActivity edit = Host.follow(sheets, QuotationSheetEditActivity.class);
        RecyclerView goods = edit.findViewById(R.id.rv_bjb_edit_goods);
        // 倒 (the default) lists the lines last first, 整 first first; the search keeps the named goods.
        assertEquals(List.of("土豆", "白菜"), column(goods, R.id.et_item_bjbadd_name));
        Host.tap(edit.findViewById(R.id.tv_bjb_zheng));
        assertEquals(List.of("白菜", "土豆"), column(goods, R.id.et_item_bjbadd_name));
        // Host.search types the name into the search field, and settle runs the pending work. Only
        // the 土豆 row is then left, and its price field is taken from that row.
        Host.search(edit.findViewById(R.id.et_bjb_goodsname), "土豆");
        Host.settle();
        assertEquals(List.of("土豆"), column(goods, R.id.et_item_bjbadd_name));
        EditText price = goods.findViewHolderForAdapterPosition(rowOf(goods, "土豆")).itemView.findViewById(R.id.et_item_bjbadd_price);
        price.requestFocus();
        price.setText("2.2");
        edit.findViewById(R.id.et_bjb_edit_bjbname).requestFocus();
        // settle runs the save that the focus change started, so the store read below already
        // holds 2.2 for 土豆.
        Host.settle();
        assertEquals(List.of("白菜 斤 2.5 1", "土豆 斤 2.2 2"), store().find("proposalLines", r -> Store.str(r, "proposalId").equals(id))
                .stream().map(CustomerJobsTest::line).collect(Collectors.toList()));
        // 批量语音: 土豆 (斤) takes the spoken price, 猪肉 and 苹果 join the sheet.
        sayGoods(edit, "土豆二块五，猪肉十二，苹果八十");
        assertEquals(List.of("白菜 斤 2.5 1", "土豆 斤 2.5 2", "猪肉 斤 12 3", "苹果 斤 80 4"), store().find("proposalLines", r -> Store.str(r, "proposalId").equals(id))
                .stream().map(CustomerJobsTest::line).collect(Collectors.toList()));
        // With the search cleared and 倒 tapped, all four lines must show, from the highest sort
        // down.
        type(edit, R.id.et_bjb_goodsname, "");
        Host.tap(edit.findViewById(R.id.tv_bjb_dao));
        assertEquals(List.of("苹果", "猪肉", "土豆", "白菜"), column(goods, R.id.et_item_bjbadd_name));
        // Save the sheet's customers unchanged: both stay.
        Host.tap(edit.findViewById(R.id.tv_bjb_edit_save));
        List<String> customers = store().find("proposalCustomers", r -> Store.str(r, "proposalId").equals(id)).stream()
                .map(r -> Store.str(r, "customerName")).collect(Collectors.toList());
        assertEquals(2, customers.size());
        // A customer's 报价表 (报单客户管理 › 更多) lists the sheets that apply to that customer.
        CustomerManageListActivity list = open("客户", "报单客户管理", CustomerManageListActivity.class);
        // who is the second customer on the sheet. applying is built from the store as every sheet
        // name that customer belongs to, and the screen must list exactly that many rows.
        String who = customers.get(1);
        more(list, who, R.id.btn_dialog_khcz_bjb);
        QuotationSheetLcActivity mine = Host.follow(list, QuotationSheetLcActivity.class);
        Set<String> applying = store().find("proposalCustomers", r -> Store.str(r, "customerName").equals(who)).stream()
                .map(r -> Store.str(store().get("proposals", Store.str(r, "proposalId")), "name")).collect(Collectors.toSet());
        assertTrue(applying.contains("饭店报价"));
        RecyclerView shown = mine.findViewById(R.id.rv_bjb);
        assertEquals(applying.size(), shown.getAdapter().getItemCount());
    }

    @Test
    public void purchasePriceTableCreateAndEdit() {
        // Mirrors the 报价表 flow but writes purProposals, purProposalLines and purProposalCustomers.
        // purLines renders lines in the same format as line().
        PurchasePriceTableActivity tables = open("商品", "采购价格表", PurchasePriceTableActivity.class);
        Host.tap(tables.findViewById(R.id.tv_bjb_add));
        PurchasePriceTableAddActivity add = Host.follow(tables, PurchasePriceTableAddActivity.class);
        type(add, R.id.et_bjb_add_bjbname, "早市采购价");
        pickCustomers(add, R.id.tv_bjb_add_kh, 0, 1);
        addGoods(add, "白菜1.2，土豆0.9");
        Host.tap(add.findViewById(R.id.tv_bjb_add_save));
        String id = Store.str(last("purProposals"), "id");
        assertEquals("早市采购价", Store.str(last("purProposals"), "name"));
        assertEquals(List.of("白菜 斤 1.2 1", "土豆 斤 0.9 2"), purLines(id));
        // Edit: 白菜's price, and one customer less.
        RecyclerView rv = tables.findViewById(R.id.rv_bjb);
        Host.tap(rv.findViewHolderForAdapterPosition(rowOf(rv, "早市采购价")).itemView.findViewById(R.id.item_tv_bjb_bj));
        PurchasePriceTableEditActivity edit = Host.follow(tables, PurchasePriceTableEditActivity.class);
        RecyclerView goods = edit.findViewById(R.id.rv_bjb_edit_goods);
        // The price is changed the same way as on the sheet screen: typed while focused, then
        // saved when focus moves to the name field and settle runs.
        EditText price = goods.findViewHolderForAdapterPosition(rowOf(goods, "白菜")).itemView.findViewById(R.id.et_item_bjbadd_price);
        price.requestFocus();
        price.setText("1.5");
        edit.findViewById(R.id.et_bjb_edit_bjbname).requestFocus();
        Host.settle();
        assertEquals(List.of("白菜 斤 1.5 1", "土豆 斤 0.9 2"), purLines(id));
        // One spoken item adds 猪肉 as the third line, with sort 3.
        sayGoods(edit, "猪肉十三");
        assertEquals(List.of("白菜 斤 1.5 1", "土豆 斤 0.9 2", "猪肉 斤 13 3"), purLines(id));
        assertEquals(List.of("猪肉", "土豆", "白菜"), column(goods, R.id.et_item_bjbadd_name)); // 倒: the new line first
        // A spoken name is the search: only 白菜's row is listed.
        Host.say(edit.findViewById(R.id.iv_bjbedit_voice), "白菜");
        assertEquals(List.of("白菜"), column(goods, R.id.et_item_bjbadd_name));
        // The picker is opened again from the edit form with only row 1 ticked. After saving, the
        // table must have exactly one purProposalCustomers row.
        pickCustomers(edit, R.id.tv_bjb_edit_kh, 1);
        Host.tap(edit.findViewById(R.id.tv_bjb_edit_save));
        assertEquals(1, store().find("purProposalCustomers", r -> Store.str(r, "proposalId").equals(id)).size());
    }

    @Test
    public void depositListAddKeepsEveryItemWithItsSupplier() {
        OverListActivity items = open("商品", "押物列表", OverListActivity.class);
        // before counts the store's collaterals. The screen's count after the save must be one
        // more, so the list shows every item the store holds.
        int before = store().all("collaterals").size();
        Host.tap(items.findViewById(R.id.tv_add_over));
        OverAddActivity add = Host.follow(items, OverAddActivity.class);
        type(add, R.id.et_addover_name, "塑料筐");
        type(add, R.id.et_addover_price, "8");
        // The supplier field raises a picker and pick(0) takes its first entry. The check below
        // expects the name of the store's first suppliers row on the new item.
        Host.tap(add.findViewById(R.id.ll_addover_surplier));
        pick(0);
        Host.tap(add.findViewById(R.id.btn_addover_save));
        // settle lets the list reload after the save before its rows are counted and searched.
        Host.settle();
        RecyclerView rv = items.findViewById(R.id.rv_over);
        assertEquals(before + 1, rv.getAdapter().getItemCount());
        String supplier = Store.str(store().all("suppliers").get(0), "name");
        assertTrue(Host.texts(rv.findViewHolderForAdapterPosition(rowOf(rv, "塑料筐")).itemView).contains(supplier));
        // 押物管理: a new kind of crate joins the list.
        OverManageActivity kinds = open("商品", "押物管理", OverManageActivity.class);
        // 押物管理 adds to mortgages, not collaterals. had counts them before 木箱 is added, and the
        // stored price must be "12" as typed.
        int had = store().all("mortgages").size();
        Host.tap(kinds.findViewById(R.id.tv_add_over));
        OverAddActivity kind = Host.follow(kinds, OverAddActivity.class);
        type(kind, R.id.et_addover_name, "木箱");
        type(kind, R.id.et_addover_price, "12");
        type(kind, R.id.et_addover_weight, "2");
        Host.tap(kind.findViewById(R.id.btn_addover_save));
        assertEquals(had + 1, ((RecyclerView) kinds.findViewById(R.id.rv_over)).getAdapter().getItemCount());
        assertEquals("12", Store.str(last("mortgages"), "price"));
    }

    @Test
    public void ordinaryCustomerReturnsCratesAndSeesOwnFlow() {
        // Another customer's flow row, which 张三饭店's flow must not show.
        JsonObject other = field("customerId", "2");
        other.addProperty("yw_kuangname", "泡沫箱");
        other.addProperty("yw_type", "押物");
        store().add("customerMortgageFlows", other);
        CustomerManageListActivity list = open("客户", "普通客户管理", CustomerManageListActivity.class);
        more(list, "张三饭店", R.id.btn_dialog_khcz_overin);
        OverReturnActivity back = Host.follow(list, OverReturnActivity.class);
        RecyclerView kinds = back.findViewById(R.id.rv_overreturn);
        // A kind's held lines show once it is opened (+  展开).
        Host.tap(kinds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_overreturn_state));
        // The held lines sit in a nested RecyclerView inside kind row 0, read only after 展开 has
        // been tapped.
        RecyclerView held = kinds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_item_overreturn_info);
        Host.tap(held.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_overreturn_returncount));
        ((EditText) popup().findViewById(R.id.et_dialog_count_count)).setText("1");
        Host.tap(popup().findViewById(R.id.tv_dialog_count_save));
        Host.tap(back.findViewById(R.id.tv_overreturn_pay));
        // 1 of the 2 is left, a count as the seed writes it.
        assertEquals("1", Host.text(kinds.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_overreturn_count));
        // finish closes the return screen so that more() acts on the customer list again.
        back.finish();
        more(list, "张三饭店", R.id.btn_dialog_khcz_overflow);
        OverFlowActivity flow = Host.follow(list, OverFlowActivity.class);
        assertEquals("张三饭店 13900000001", ((TextView) flow.findViewById(R.id.tv_overflow_info)).getText().toString());
        assertEquals("10.00", ((TextView) flow.findViewById(R.id.tv_overflow_noreturnmoney)).getText().toString());
        assertEquals("-677.40", ((TextView) flow.findViewById(R.id.tv_overflow_yue)).getText().toString());
        // Each row names its kind: the return (newest first), then the crate lent.
        assertEquals(List.of("押物归还", "押物"), column(flow.findViewById(R.id.rv_overflow), R.id.tv_item_overflow_type));
        // The two columns line up row by row: the return of 1 comes first and the 2 lent come
        // second.
        assertEquals(List.of("1", "2"), column(flow.findViewById(R.id.rv_overflow), R.id.tv_item_overflow_count));
    }

    /** 押物归还 shows the customer's 余额 as 客户结账 does, and a 充值 of 50 moves it. */
    @Test
    public void depositReturnShowsTheBalanceARechargeMoves() {
        CustomerManageListActivity list = open("客户", "报单客户管理", CustomerManageListActivity.class);
        // The row index is read once; rowView needs it to reach this row's 结账 button.
        int zhang = rows(list).indexOf("张三饭店");
        Host.tap(rowView(list, zhang).findViewById(R.id.item_tv_khgl_jz));
        CustomerJZActivity jz = Host.follow(list, CustomerJZActivity.class);
        assertEquals("-677.40", Host.text(jz.getWindow().getDecorView(), R.id.tv_khjz_yue));
        // depositBalance opens its own 普通客户管理 list each time. Both screens must show the same
        // -677.40.
        assertEquals("-677.40元", depositBalance());
        more(list, "张三饭店", R.id.btn_dialog_khcz_chongzhi);
        ((EditText) popup().findViewById(R.id.et_dialog_cz_money)).setText("50");
        // Two taps: 确定 in the amount popup, then the confirm that follows it. After both, 押物归还
        // must show -677.40 + 50 = -627.40.
        Host.tap(popup().findViewById(R.id.tv_dialog_cz_sure));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals("-627.40元", depositBalance());
    }

    @Test
    public void reportCustomerGivesBackDepositItemsAndSeesTheReturn() {
        CustomerManageListActivity list = open("客户", "报单客户管理", CustomerManageListActivity.class);
        more(list, "张三饭店", R.id.btn_dialog_khcz_ywinfo);
        CustomerYwInfoActivity info = Host.follow(list, CustomerYwInfoActivity.class);
        Host.tap(info.findViewById(R.id.btn_customerywinfo_huan));
        View dialog = popup();
        // The name field raises a picker of deposit kinds, and pick(0) takes the first.
        Host.tap(dialog.findViewById(R.id.tv_dialog_huankuang_name));
        pick(0);
        EditText num = dialog.findViewById(R.id.et_dialog_huankuang_num);
        num.setText("."); // typed from its point: the point alone counts as nothing
        assertEquals("0.00", Host.text(dialog, R.id.tv_dialog_huankuang_price));
        num.setText("1");
        // With 1 typed, the save must store num as "1.00", two decimals, and update the screen's
        // total to match.
        Host.tap(dialog.findViewById(R.id.tv_dialog_huankuang_save));
        assertEquals("1.00", Store.str(store().get("customerCollaterals", "1"), "num"));
        assertEquals("押物总数：1.00", ((TextView) info.findViewById(R.id.tv_customerywinfo_count)).getText().toString());
        Host.tap(info.findViewById(R.id.btn_customerywinfo_huanjl));
        com.belvoro.mxj.ui.mine.OverFlowActivity flow = Host.follow(info, com.belvoro.mxj.ui.mine.OverFlowActivity.class);
        // flows renders each row as its type and its signed count text, which makes newest-first
        // order visible in one list.
        RecyclerView rows = flow.findViewById(R.id.rv_khywls);
        // Newest first: the 1 given back, then the 2 crates it was lent (seeded).
        assertEquals(List.of("还筐 -1.00", "报单锁定 +2"), flows(rows));
        assertTrue(Host.texts(rows).contains("周转筐"));
        // 押物查询 counts what customers still hold: 1 crate of 10.00.
        OverSearchActivity search = open("商品", "押物查询", OverSearchActivity.class);
        // Customers still hold 2 lent minus 1 given back, which makes the 1.00 here.
        assertEquals("1.00", ((TextView) search.findViewById(R.id.tv_oversearch_num_kh)).getText().toString());
        assertEquals("10.00", ((TextView) search.findViewById(R.id.tv_oversearch_money_kh)).getText().toString());
        // Its 押物流水 of customers and of suppliers (城南批发 holds the seeded 5).
        Host.tap(search.findViewById(R.id.tv_oversearch_num_kh));
        // Tapping the customer count opens the same flow screen class as 还筐记录, and it must list
        // the same two rows.
        RecyclerView customers = Host.follow(search, com.belvoro.mxj.ui.mine.OverFlowActivity.class).findViewById(R.id.rv_khywls);
        assertEquals(List.of("还筐 -1.00", "报单锁定 +2"), flows(customers));
        Host.tap(search.findViewById(R.id.tv_oversearch_num_gys));
        RecyclerView suppliers = Host.follow(search, com.belvoro.mxj.ui.mine.OverFlowActivity.class).findViewById(R.id.rv_khywls);
        assertEquals(List.of("采购单审核 +5"), flows(suppliers));
        assertTrue(Host.texts(suppliers).contains("城南批发"));
    }

    @Test
    public void repaymentPrintsAndSharesItsVoucherWithTheDebt() throws Exception {
        // Installs a package with that name in Robolectric's package manager before the share is
        // tried.
        installWeChat();
        BondedDevice printer = BondedDevice.pair("00:11:22:33:44:66", "Printer_58");
        CustomerManageListActivity list = open("客户", "报单客户管理", CustomerManageListActivity.class);
        int zhang = rows(list).indexOf("张三饭店");
        // The list shows what is owed as a negative balance.
        BigDecimal debt = BigDecimal.valueOf(moneys(list).get(zhang)).negate().setScale(2);
        assertTrue(debt.doubleValue() > 5);
        more(list, "张三饭店", R.id.btn_dialog_khcz_chongzhi);
        View dialog = popup();
        // The first checkbox turns on printing and the second sharing, both before the amount of 5
        // is typed.
        Host.tap(dialog.findViewById(R.id.chb_dialog_cz));
        Host.tap(dialog.findViewById(R.id.chb_dialog_cz_share));
        ((EditText) dialog.findViewById(R.id.et_dialog_cz_money)).setText("5");
        Host.tap(dialog.findViewById(R.id.tv_dialog_cz_sure));
        RecyclerView devices = popup().findViewById(R.id.rv_devices);
        // Row 0 of the device popup is tapped as the printer. Printing then waits for the confirm
        // popup awaited below.
        Host.tap(devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llayout_bluetooth));
        // await waits on the named condition, because the confirm and the printed text come after
        // background work rather than directly from the tap.
        Host.await("the confirm", () -> popup().findViewById(R.id.tv_dialog_confirm) != null);
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        // 客户签字 is taken as the end of the voucher, so the whole text is there before the three
        // amounts are checked.
        Host.await("the voucher", () -> printer.text().contains("客户签字"));
        String voucher = printer.text();
        assertTrue(voucher, voucher.contains("还款前欠款：" + debt));
        assertTrue(voucher, voucher.contains("本次还款：5"));
        assertTrue(voucher, voucher.contains("剩余欠款：" + debt.subtract(new BigDecimal("5"))));
        // Its picture is shared too.
        Host.await("the voucher shared", () -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(list).getNextStartedActivity().getAction());
        // log returns the requests to that path, and get(0) is the first. Its huankuan and
        // customerId joined with a space must read "5 1".
        StubServer.Req asked = Host.server().log("/companypc/buscustomer/customPrintImageAppXiaoPiao").get(0);
        assertEquals("5 1", asked.param("huankuan") + " " + asked.param("customerId"));
    }

    @Test
    public void monthlyBillExportsAFileAndOpensItsPrintPreview() {
        CustomerManageListActivity list = open("客户", "报单客户管理", CustomerManageListActivity.class);
        more(list, "张三饭店", R.id.btn_dialog_khcz_monthorder);
        View dialog = popup();
        // 导出 shares the exported sheet through a chooser whose EXTRA_INTENT holds a stream ending
        // in ".xls". The request log must show it was for customer 1.
        Host.tap(dialog.findViewById(R.id.tv_dialog_exportmonth_dch));
        Host.await("the exported file shared", () -> shadowOf(list).peekNextStartedActivity() != null);
        Intent send = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(".xls"));
        assertEquals("1", Host.server().log("/api/finReportOrder/customermonthexcelApp").get(0).param("customerId"));
        // 打印: the bill's picture for printing.
        Host.tap(dialog.findViewById(R.id.tv_dialog_exportmonth_dys));
        Host.follow(list, YuLanImageYDHZActivity.class);
        assertEquals("1", Host.server().log("/api/finReportOrder/customeryueduApp").get(0).param("customerId"));
        // A null latest toast means neither step showed any toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** 月对账单 with an end picked before its start: it says so and exports nothing. */
    @Test
    public void monthlyBillEndingBeforeItsStartIsNotExported() {
        CustomerManageListActivity list = open("客户", "报单客户管理", CustomerManageListActivity.class);
        more(list, "张三饭店", R.id.btn_dialog_khcz_monthorder);
        View dialog = popup();
        // end is the day before the 1st of this month, so it always lies before the start.
        LocalDate end = LocalDate.now().withDayOfMonth(1).minusDays(1); // the start is the 1st of this month
        Host.tap(dialog.findViewById(R.id.tv_dialog_exportmonth_end));
        // pick with three numbers sets a year, month and day in the date picker that the end field
        // raised.
        pick(end.getYear(), end.getMonthValue(), end.getDayOfMonth());
        Host.tap(dialog.findViewById(R.id.tv_dialog_exportmonth_dch));
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        // An empty log for the export path means nothing was requested after the refusal.
        assertTrue(Host.server().log("/api/finReportOrder/customermonthexcelApp").isEmpty());
    }

    @Test
    public void customerSettlesAnOrderWithADiscountAndTheFlowShowsIt() {
        CustomerManageListActivity list = open("客户", "报单客户管理", CustomerManageListActivity.class);
        Host.tap(rowView(list, rows(list).indexOf("张三饭店")).findViewById(R.id.item_tv_khgl_jz));
        CustomerJZActivity jz = Host.follow(list, CustomerJZActivity.class);
        // The list passes its balance as the "money" extra, and the 结账 screen must show that same
        // text.
        assertEquals(jz.getIntent().getStringExtra("money"), Host.text(jz.getWindow().getDecorView(), R.id.tv_khjz_yue)); // 余额, as the list showed it
        RecyclerView orders = jz.findViewById(R.id.rv_khjz_order);
        // Order row 0 is selected before 结账. The pay screen then settles that order only.
        Host.tap(orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_khjz_order_select));
        Host.tap(jz.findViewById(R.id.tv_khjz_pay));
        CustomerPayActivity pay = Host.follow(jz, CustomerPayActivity.class);
        Host.tap(pay.findViewById(R.id.et_khpay_yhmoney));
        ((EditText) popup().findViewById(R.id.et_keybord)).setText("1");
        Host.tap(popup().findViewById(R.id.btn_keybord_next));
        // The id is read from the status check that the pay flow makes. For example, ids "R4"
        // gives "4", which is then used as the reportOrders key.
        String id = Host.server().log("/api/buscustomer/checkOrderStatus").get(0).param("ids").substring(1); // a 报单's bill id: R and its id
        // owed is read before paying, so the expected real payment is owed minus the discount of
        // 1. For example, a balance of 20.00 gives "19.00".
        double owed = Double.parseDouble(Store.str(store().get("reportOrders", id), "balance"));
        Host.tap(pay.findViewById(R.id.tv_khpay_pay));
        JsonObject order = store().get("reportOrders", id);
        assertEquals("0.00", Store.str(order, "balance"));
        assertEquals("1.00", Store.str(order, "discountMoney"));
        JsonObject flow = last("customerMoneyFlows");
        // Locale.US makes %.2f use a point for decimals, whatever the machine's default locale, so
        // the text matches the stored "19.00" form.
        assertEquals(String.format(java.util.Locale.US, "%.2f", owed - 1), Store.str(flow, "realPayMoney"));
        // 回款流水 lists it, with this month's others (its range at first).
        HKLSActivity flows = open("客户", "回款流水", HKLSActivity.class);
        RecyclerView rows = flows.findViewById(R.id.rl_hkls);
        // month is the 1st of this month in ISO form. Store createTime strings begin with an ISO
        // date, so the string compareTo counts flows created on or after that day.
        String month = java.time.LocalDate.now().withDayOfMonth(1).toString();
        assertEquals(store().find("customerMoneyFlows", r -> Store.str(r, "createTime").compareTo(month) >= 0).size(), rows.getAdapter().getItemCount());
    }

    /** 结账's 优惠 keypad opens again holding the discount typed before, and a key goes on from its end: 1, then 2, gives 12. */
    @Test
    public void discountKeypadOpensWithTheDiscountAndTypesOnAfterIt() {
        CustomerManageListActivity list = open("客户", "报单客户管理", CustomerManageListActivity.class);
        Host.tap(rowView(list, rows(list).indexOf("张三饭店")).findViewById(R.id.item_tv_khgl_jz));
        CustomerJZActivity jz = Host.follow(list, CustomerJZActivity.class);
        Host.tap(((RecyclerView) jz.findViewById(R.id.rv_khjz_order)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_khjz_order_select));
        Host.tap(jz.findViewById(R.id.tv_khjz_pay));
        CustomerPayActivity pay = Host.follow(jz, CustomerPayActivity.class);
        // The keypad is opened, 1 is keyed and 下一步 closes it. Tapping the field again must reopen
        // it already holding "1".
        Host.tap(pay.findViewById(R.id.et_khpay_yhmoney));
        View keypad = popup();
        Host.tap(keypad.findViewById(R.id.button01));
        Host.tap(keypad.findViewById(R.id.btn_keybord_next));
        Host.tap(pay.findViewById(R.id.et_khpay_yhmoney));
        keypad = popup();
        assertEquals("1", Host.text(keypad, R.id.et_keybord));
        Host.tap(keypad.findViewById(R.id.button02));
        Host.tap(keypad.findViewById(R.id.btn_keybord_next));
        // The second key must be added after the 1, so the field reads 12 and not 2 or 21.
        assertEquals("12", Host.text(pay.getWindow().getDecorView(), R.id.et_khpay_yhmoney));
    }

    /**
     * A 收银 sale of 张三饭店 put on account shows in 普通客户管理 → 记账 under 数据源 收银订单 beside the
     * seed's SY001 (报单订单: its 报单 alone; 全部: both); its 详情 opens that sale, and 结账 of it settles it alone.
     */
    @Test
    public void cashierSaleOnAccountIsListedOpenedAndSettledFromTheAccount() {
        // The sale is made on the home screen's cashier side after signing in, before the account
        // is opened from the mine tab.
        Host.loggedIn();
        MainActivity main = Host.home();
        Host.tap(main.findViewById(R.id.tv_sy_addcustomer));
        // The request is peeked before follow consumes it. receiveResult then hands the picker's
        // result back to main, which Robolectric does not do by itself.
        Intent request = shadowOf(main).peekNextStartedActivity();
        CustomerListActivity customers = Host.follow(main, CustomerListActivity.class);
        Host.tap(Host.row(customers.findViewById(R.id.rv), "张三饭店"));
        shadowOf(main).receiveResult(request, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        Host.settle();
        // The goods list nests a batch RecyclerView in each row, and the tap goes to the first
        // item of the first batch.
        RecyclerView batch = ((RecyclerView) main.findViewById(R.id.rv_sy_goods)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_item_pcgoods);
        Host.tap(batch.findViewHolderForAdapterPosition(0).itemView); // 白菜: 2 pieces weighing 10 斤 at 2.50
        ((EditText) popup().findViewById(R.id.et_dialog_tjsp_count)).setText("2");
        ((EditText) popup().findViewById(R.id.et_dialog_tjsp_weight)).setText("10");
        // With 10 斤 at 2.50, the sale comes to 25.00, the amount checked on its details and in the
        // balance change.
        Host.tap(popup().findViewById(R.id.tv_dialog_tjsp_save));
        Host.tap(main.findViewById(R.id.rl_sy_shopcar));
        ShopCarActivity car = Host.follow(main, ShopCarActivity.class);
        Host.tap(car.findViewById(R.id.tv_shopcar_jiesuan));
        // 挂账 on the payment screen puts the sale on account, and confirming it writes the sale as
        // the last payments row.
        Host.tap(Host.follow(car, PaymentActivity.class).findViewById(R.id.tv_pay_guazhang));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        JsonObject sale = last("payments");
        String sy = Store.str(sale, "billNo");

        // The mine tab is selected on this same main activity, so Host.open is given main rather
        // than going through open().
        Host.tap(main.findViewById(R.id.ll_main_mine));
        CustomerManageListActivity list = Host.open(main, "客户", "普通客户管理", CustomerManageListActivity.class);
        Host.tap(rowView(list, rows(list).indexOf("张三饭店")).findViewById(R.id.item_tv_khgl_jz));
        CustomerJZActivity jz = Host.follow(list, CustomerJZActivity.class);
        RecyclerView orders = jz.findViewById(R.id.rv_khjz_order);
        // Four orders are listed under 全部: BD004 and BD001 from 报单, and SY001 and the new sale
        // from 收银.
        assertEquals(4, orders.getAdapter().getItemCount());
        source(jz, "报单订单");
        assertEquals(List.of("BD004", "BD001"), column(orders, R.id.tv_item_khjz_order_code));
        source(jz, "收银订单");
        assertEquals(List.of("SY001", sy), column(orders, R.id.tv_item_khjz_order_code));
        // Row 1 under 收银订单 is the new sale. Its 详情 must open OrderDetailsActivity with the sale's
        // own id.
        Host.tap(orders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_khjz_order_details));
        OrderDetailsActivity details = Host.follow(jz, OrderDetailsActivity.class);
        assertEquals(Store.str(sale, "id"), details.getIntent().getStringExtra("id"));
        assertEquals(List.of(sy, "未付款", "¥25.00"), List.of(Host.text(details.getWindow().getDecorView(), R.id.tv_number_order_details),
                Host.text(details.getWindow().getDecorView(), R.id.tv_status_order_details), Host.text(details.getWindow().getDecorView(), R.id.tv_order_details_goodsPrice)));
        // owed is the balance before settling. Paying the 25.00 sale must raise it by 25: for
        // example, -100.00 becomes -75.00.
        double owed = Double.parseDouble(Host.text(jz.getWindow().getDecorView(), R.id.tv_khjz_yue));
        String bd004 = Store.str(store().get("reportOrders", "4"), "balance");
        Host.tap(orders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item_khjz_order_select));
        Host.tap(jz.findViewById(R.id.tv_khjz_pay));
        Host.tap(Host.follow(jz, CustomerPayActivity.class).findViewById(R.id.tv_khpay_pay));
        // Only the selected sale is settled: the other cashier order keeps 25.00, BD004 keeps its
        // balance, and SY001 stays listed.
        assertEquals("0.00", Store.str(store().get("payments", Store.str(sale, "id")), "balance"));
        assertEquals("25.00", Store.str(store().get("payments", "1"), "balance"));
        assertEquals(bd004, Store.str(store().get("reportOrders", "4"), "balance"));
        assertEquals(List.of("SY001"), column(orders, R.id.tv_item_khjz_order_code));
        assertEquals(owed + 25, Double.parseDouble(Host.text(jz.getWindow().getDecorView(), R.id.tv_khjz_yue)), 0.001);
    }

    /**
     * 客户结账 bounds 下单时间 (上月 lists BD001, placed last month) or, with 送达日期 chosen, the delivery date
     * (BD001 came today); 退货结算 bounds the return date (from today: yesterday's TH001 leaves).
     */
    @Test
    public void customerAccountAndReturnSettlingKeepTheirDates() {
        // lastMonth is the last day of the previous month. BD001 is placed then and delivered
        // today, so the two date kinds pick it differently.
        java.time.LocalDate lastMonth = java.time.LocalDate.now().withDayOfMonth(1).minusDays(1);
        JsonObject bd001 = field("placeOrderTime", lastMonth + " 09:00:00");
        bd001.addProperty("deliveryTime", UtilBox.getToday());
        store().update("reportOrders", "1", bd001);
        JsonObject bd004 = field("placeOrderTime", UtilBox.getToday() + " 07:00:00");
        bd004.addProperty("deliveryTime", UtilBox.getToday());
        store().update("reportOrders", "4", bd004);
        // SY001's createTime is moved to today, so it falls in 本月 with the two report orders.
        store().update("payments", "1", field("createTime", UtilBox.getToday() + " 07:30:00"));
        CustomerManageListActivity list = open("客户", "报单客户管理", CustomerManageListActivity.class);
        Host.tap(rowView(list, rows(list).indexOf("张三饭店")).findViewById(R.id.item_tv_khgl_jz));
        CustomerJZActivity jz = Host.follow(list, CustomerJZActivity.class);
        RecyclerView orders = jz.findViewById(R.id.rv_khjz_order);
        // 上月 by 下单时间 must list only BD001. Switching to 送达日期 keeps last month's range, where
        // nothing was delivered.
        Host.tap(jz.findViewById(R.id.tv_khjz_shangyue));
        assertEquals(List.of("BD001"), column(orders, R.id.tv_item_khjz_order_code));
        Host.tap(jz.findViewById(R.id.rb_khjz_sdrq));
        assertEquals(List.of(), column(orders, R.id.tv_item_khjz_order_code));
        // 本月 by delivery date lists all three, since each was moved to today above.
        Host.tap(jz.findViewById(R.id.tv_khjz_benyue));
        assertEquals(List.of("BD001", "BD004", "SY001"), column(orders, R.id.tv_item_khjz_order_code));
        more(list, "张三饭店", R.id.btn_dialog_khcz_thjs);
        ReturnJZActivity returns = Host.follow(list, ReturnJZActivity.class);
        RecyclerView rows = returns.findViewById(R.id.rv_khjz_order);
        // One return is listed at first. Starting the range today must hide it, since the seeded
        // return is dated yesterday.
        assertEquals(1, rows.getAdapter().getItemCount());
        java.time.LocalDate today = java.time.LocalDate.now();
        Host.tap(returns.findViewById(R.id.tv_thjz_start));
        pick(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        Host.tap(returns.findViewById(R.id.tv_thjz_search));
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void priceListAddTwoGoodsChangeAPriceDeleteOne() {
        QuotationActivity prices = open("客户", "报价单", QuotationActivity.class);
        Host.tap(prices.findViewById(R.id.tv_quotation_edit));
        EditQuotationActivity edit = Host.follow(prices, EditQuotationActivity.class);
        RecyclerView rv = edit.findViewById(R.id.rv_quotation_edit);
        int before = rv.getAdapter().getItemCount();
        // Each row holds name, unit, price and sort. The loop opens the add screen twice, and each
        // save returns to the edit screen.
        for (String[] g : new String[][]{{"西红柿", "斤", "3", "1"}, {"黄瓜", "斤", "2.5", "2"}}) {
            Host.tap(edit.findViewById(R.id.tv_quotation_addgoods));
            AddQuotationGoodsActivity add = Host.follow(edit, AddQuotationGoodsActivity.class);
            type(add, R.id.et_bjd_addgoods_name, g[0]);
            type(add, R.id.et_bjd_addgoods_unit, g[1]);
            type(add, R.id.et_bjd_addgoods_price, g[2]);
            type(add, R.id.et_bjd_addgoods_sort, g[3]);
            Host.tap(add.findViewById(R.id.btn_bjd_addgoods_save));
        }
        assertEquals(before + 2, rv.getAdapter().getItemCount());
        // Tapping a line's price opens the count popup, which here takes the new price.
        Host.tap(rv.findViewHolderForAdapterPosition(rowOf(rv, "西红柿")).itemView.findViewById(R.id.tv_item_bjdspbj_price));
        ((EditText) popup().findViewById(R.id.et_dialog_count_count)).setText("3.5");
        Host.tap(popup().findViewById(R.id.tv_dialog_count_save));
        assertEquals("3.5", Store.str(store().find("quotations", r -> Store.str(r, "productName").equals("西红柿")).get(0), "unitPrice"));
        Host.tap(rv.findViewHolderForAdapterPosition(rowOf(rv, "黄瓜")).itemView.findViewById(R.id.tv_item_bjdspbj_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        // Deleting 黄瓜 must remove its quotations row and leave the list one above before.
        assertTrue(store().find("quotations", r -> Store.str(r, "productName").equals("黄瓜")).isEmpty());
        assertEquals(before + 1, rv.getAdapter().getItemCount());
    }

    @Test
    public void bothBillSharesHandTheCustomersBillToWeChat() {
        installWeChat();
        // Sets BD004's status to "2" before any screen opens, so it no longer counts as
        // unfinished.
        JsonObject sorted = new JsonObject(); // yesterday's order of 张三饭店 sorted, as 分拣完成 leaves it
        sorted.addProperty("reportOrderStatus", "2");
        store().update("reportOrders", "4", sorted);
        // 分享 shows on 普通客户管理's rows, 分享账单 on 报单客户管理's.
        CustomerManageListActivity plain = open("客户", "普通客户管理", CustomerManageListActivity.class);
        Host.tap(rowView(plain, rows(plain).indexOf("张三饭店")).findViewById(R.id.item_tv_khgl_fx));
        // shared consumes the chooser intent and returns the text it carries. The plain list's 分享
        // must link to share with id 1 and customer 1.
        String bill = shared(plain);
        assertTrue(bill, bill.contains("张三饭店的账单") && bill.contains("pages/share/share?id=1&customerid=1&"));
        CustomerManageListActivity list = open("客户", "报单客户管理", CustomerManageListActivity.class);
        int zhang = rows(list).indexOf("张三饭店");
        Host.tap(rowView(list, zhang).findViewById(R.id.item_tv_khgl_fxzd));
        ShareOrderActivity orders = Host.follow(list, ShareOrderActivity.class);
        // Its counts and amounts, from the orders listed.
        RecyclerView listed = orders.findViewById(R.id.rv_shareorder);
        // The header count must equal the number of orders listed on the screen.
        assertEquals("订单数量: " + listed.getAdapter().getItemCount(), Host.text(orders.getWindow().getDecorView(), R.id.tv_shareorder_totalnum));
        assertEquals("押物总金额: 0.00", Host.text(orders.getWindow().getDecorView(), R.id.tv_shareorder_totalyw));
        assertEquals("还筐总金额：0.00", Host.text(orders.getWindow().getDecorView(), R.id.tv_shareorder_totalhk));
        assertTrue(Host.texts(listed).toString(), Host.texts(listed).contains("押物金额: 0.00") && Host.texts(listed).contains("还筐金额: 0.00"));
        // 未完成订单: today's order alone, the list its link opens.
        assertEquals("未完成订单: 1", Host.text(orders.getWindow().getDecorView(), R.id.tv_shareorder_nofinish));
        Host.tap(orders.findViewById(R.id.tv_shareorder_nofinish));
        List<String> open = Host.texts(Host.follow(orders, NoFinishOrderActivity.class).findViewById(R.id.rv));
        assertTrue(open.toString(), open.contains("BD001") && !open.contains("BD004"));
        Host.tap(orders.findViewById(R.id.btn_shareorder_share));
        // The 分享 button on this screen sends a different link from the plain list's, keyed by
        // customerId only.
        String card = shared(orders);
        assertTrue(card, card.contains("张三饭店的账单") && card.contains("pages/newpage/sharebill/sharebill?customerId=1&"));
    }

    @Test
    public void customersWithoutOrdersYesterday() {
        NoOrderStatisticActivity stats = open("客户", "未下单客户统计", NoOrderStatisticActivity.class);
        // 昨日 sets the range to yesterday and reloads.
        Host.tap(stats.findViewById(R.id.tv_noorder_zuori));
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        // ordered collects the customers with a report order placed yesterday, found by its ISO
        // date prefix.
        Set<String> ordered = store().find("reportOrders", r -> Store.str(r, "placeOrderTime").startsWith(yesterday)).stream()
                .map(r -> Store.str(r, "customerId")).collect(Collectors.toSet());
        // get(1) is the second request to that path, the one made after 昨日, so its start must be
        // yesterday at midnight.
        assertEquals(yesterday + " 00:00:00", Host.server().log("/api/buscustomer/getNoOrderCustomerByTime").get(1).param("startTime"));
        // The list must hold exactly the customers flagged isNoorderStatistic "1" who did not
        // order yesterday.
        assertEquals(store().find("customers", r -> !ordered.contains(Store.str(r, "id")) && Store.str(r, "isNoorderStatistic").equals("1")).size(),
                ((RecyclerView) stats.findViewById(R.id.rv_xdltj)).getAdapter().getItemCount());
        List<String> listed = column(stats.findViewById(R.id.rv_xdltj), R.id.tv_item_noorder_name);
        // autoRefresh returns true when it starts a pull. 搜索 is tapped before that load answers,
        // and the list must then equal listed, with no doubled rows.
        assertTrue(((SmartRefreshLayout) stats.findViewById(R.id.srl_xdltj)).autoRefresh()); // a pull down, and 搜索 before its answer: each customer once
        Host.tap(stats.findViewById(R.id.tv_noorder_search));
        assertEquals(listed, column(stats.findViewById(R.id.rv_xdltj), R.id.tv_item_noorder_name));
    }

    /** 适用客户 lists the customers counted, 选择 offers the others and adds the picked, 删除 takes one back; the count follows. */
    @Test
    public void noOrderStatisticCountsItsChosenCustomers() {
        NoOrderStatisticActivity stats = open("客户", "未下单客户统计", NoOrderStatisticActivity.class);
        Host.tap(stats.findViewById(R.id.tv_noorder_zuori));
        RecyclerView counted = stats.findViewById(R.id.rv_xdltj);
        // Only 李四食堂 is counted for yesterday under the chosen customers at the start.
        assertEquals(List.of("李四食堂"), column(counted, R.id.tv_item_noorder_name));
        Host.tap(stats.findViewById(R.id.title_tv_right));
        ShiYongCustomerActivity chosen = Host.follow(stats, ShiYongCustomerActivity.class);
        RecyclerView rv = chosen.findViewById(R.id.rv_shiyong_customer);
        assertEquals(List.of("李四食堂", "王五超市"), column(rv, R.id.tv_item_shiyong_customer_name));
        // Deleting 李四食堂 from the chosen list and confirming must leave 王五超市 alone there.
        Host.tap(Host.row(rv, "李四食堂").findViewById(R.id.tv_item_shiyong_customer_delete));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals(List.of("王五超市"), column(rv, R.id.tv_item_shiyong_customer_name));
        Host.tap(chosen.findViewById(R.id.title_tv_right));
        SelectShiYongCustomerActivity select = Host.follow(chosen, SelectShiYongCustomerActivity.class);
        RecyclerView others = select.findViewById(R.id.rv_select_shiyong_customer);
        // The select screen offers only the customers not chosen, which now includes 李四食堂 again.
        assertEquals(List.of("张三饭店", "李四食堂"), column(others, R.id.tv_item_select_shiyong_customer_name));
        Host.tap(Host.row(others, "张三饭店").findViewById(R.id.ll_item_select_shiyong_customer_select));
        Host.tap(select.findViewById(R.id.title_tv_right));
        assertTrue(select.isFinishing());
        // resumed replays onResume on the chosen screen, since Robolectric does not bring it back
        // by itself when the select screen finishes.
        resumed(chosen);
        assertEquals(List.of("张三饭店", "王五超市"), column(rv, R.id.tv_item_shiyong_customer_name));
        chosen.finish();
        resumed(stats);
        // The count screen is resumed the same way, and its reloaded list must now be empty.
        assertEquals(List.of(), column(counted, R.id.tv_item_noorder_name)); // 李四食堂 taken back; 张三饭店 ordered
    }

    // ----- helpers -----

    /** Opens the mine tab's entry of the group, as a user taps it, and follows to its screen. */
    private static <T extends Activity> T open(String group, String entry, Class<T> cls) {
        // Host.mineTab gives the main screen with its mine tab, and Host.open taps the group and
        // entry on it.
        return Host.open(Host.mineTab(), group, entry, cls);
    }

    /** 更多 on the customer's row, then the dialog's button. */
    private static void more(CustomerManageListActivity list, String customer, int button) {
        // The row is found by name, so the customer must be listed; the dialog is the latest one
        // ShadowDialog saw.
        Host.tap(rowView(list, rows(list).indexOf(customer)).findViewById(R.id.item_tv_khgl_gd));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(button));
    }

    /** The 余额 that 押物归还 shows for 张三饭店, reached from 普通客户管理. */
    private static String depositBalance() {
        // Each call opens a fresh 普通客户管理 list, so the balance read is the current one, not a
        // screen left open earlier.
        CustomerManageListActivity list = open("客户", "普通客户管理", CustomerManageListActivity.class);
        more(list, "张三饭店", R.id.btn_dialog_khcz_overin);
        return Host.text(Host.follow(list, OverReturnActivity.class).getWindow().getDecorView(), R.id.tv_overreturn_yue);
    }

    private static AddCustomerActivity addForm(CustomerManageListActivity list) {
        // The add button starts the form, and follow returns that activity for typing.
        Host.tap(list.findViewById(R.id.ll_khgllist_addcustomer));
        return Host.follow(list, AddCustomerActivity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static View rowView(CustomerManageListActivity list, int i) {
        // findViewHolderForAdapterPosition returns null for a position with no laid-out row, such
        // as -1.
        return ((RecyclerView) list.findViewById(R.id.rv_khgllist)).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The customer names the list shows, in order. */
    private static List<String> rows(CustomerManageListActivity list) {
        // Reads each row's name text in adapter order, so indexOf on the result gives the position
        // rowView needs.
        RecyclerView rv = list.findViewById(R.id.rv_khgllist);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rowView(list, i).findViewById(R.id.tv_item_khgllist_name)).getText().toString());
        }
        return names;
    }

    /** Picks the 超额状态 filter (the title's right-hand entry). */
    private static void status(CustomerManageListActivity list, String status) {
        Host.tap(list.findViewById(R.id.title_tv_right));
        // The title's right entry raises a list popup, and the row with the given text is tapped
        // in it.
        Host.tap(Host.row(Host.popup().findViewById(R.id.rv_dialogListTop), status));
    }

    private static List<Double> moneys(CustomerManageListActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv_khgllist);
        List<Double> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Strips 元 and parses the rest, so "-677.40元" gives -677.40. Any other text in that
            // view throws NumberFormatException.
            out.add(Double.parseDouble(((TextView) rowView(list, i).findViewById(R.id.tv_item_khgllist_money)).getText().toString().replace("元", "")));
        }
        return out;
    }

    private static List<String> texts(Activity a) {
        // Host.texts over the whole window, so a value anywhere on the screen is found.
        return Host.texts(a.getWindow().getDecorView());
    }

    private static View popup() {
        // Reads the latest PopupWindow the application shadow saw. Dialogs are read through
        // ShadowDialog instead, and each step uses whichever the app raised.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static JsonObject last(String coll) {
        // The final row of the collection. An empty collection makes get(-1) throw.
        List<JsonObject> all = store().all(coll);
        return all.get(all.size() - 1);
    }

    /** Picks the customers at these rows in the sheet's customer picker and brings them back. */
    private static void pickCustomers(Activity form, int button, int... rows) {
        Host.tap(form.findViewById(button));
        // The request is peeked before follow consumes it, so receiveResult can hand the picker's
        // result back to the form.
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        BJBCustomerActivity picker = Host.follow(form, BJBCustomerActivity.class);
        RecyclerView rv = picker.findViewById(R.id.rl_bjbkh_xzdd);
        for (int row : rows) {
            Host.tap(rv.findViewHolderForAdapterPosition(row).itemView);
        }
        Host.tap(picker.findViewById(R.id.btn_bjbkh_scbjbkh));
        // settle runs the form's handling of the returned customers before the caller goes on.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.settle();
    }

    /** Types goods as "name price" items in the batch text dialog (unit from the unit field) and confirms them. */
    private static void addGoods(Activity form, String text) {
        Host.tap(form.findViewById(R.id.ll_bjb_add_text));
        // The text dialog is a Dialog, while the confirm that follows is a popup window, so they
        // are read through different shadows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_bjd_msg)).setText(text);
        Host.tap(dialog.findViewById(R.id.tv_dialog_bjd_confirm));
        // The popup lists the parsed items, and its confirm adds them to the form.
        Host.tap(popup().findViewById(R.id.tv_bjb_confirm));
    }

    /** Says goods as "name price" items through 批量语音 (unit from the unit field) and confirms them. */
    private static void sayGoods(Activity edit, String words) {
        // Host.say feeds the words to the voice control, and the same confirm popup as in addGoods
        // follows.
        Host.say(edit.findViewById(R.id.ll_bjb_edit_voice), words);
        Host.tap(popup().findViewById(R.id.tv_bjb_confirm));
    }

    private static void installWeChat() {
        // A PackageInfo with only a package name set is enough for the package manager shadow to
        // list it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The text of what the activity handed to the share sheet last. */
    private static String shared(Activity a) {
        // Consumes the next started intent, which must be a chooser; the shared text is read from
        // its inner EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static List<String> sheetLines(String id) {
        // Lines of a quotation sheet in store order, rendered by line().
        return store().find("proposalLines", r -> Store.str(r, "proposalId").equals(id)).stream()
                .map(CustomerJobsTest::line).collect(Collectors.toList());
    }

    private static List<String> purLines(String id) {
        // Same as sheetLines but for purchase price tables, whose lines are kept in
        // purProposalLines.
        return store().find("purProposalLines", r -> Store.str(r, "proposalId").equals(id)).stream()
                .map(CustomerJobsTest::line).collect(Collectors.toList());
    }

    private static String line(JsonObject r) {
        // For example, 土豆 at 1.8 with sort 2 renders as "土豆 斤 1.8 2". Prices keep their stored
        // text, so "2.50" and "2.5" differ.
        return Store.str(r, "goodsName") + " " + Store.str(r, "placeUnit") + " " + Store.str(r, "unitPrice") + " " + Store.str(r, "sort");
    }

    /** The texts of the view with the id in each row. */
    private static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Like rowView, this needs every row laid out, or a null view holder ends the loop with an
        // exception.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(Host.text(rv.findViewHolderForAdapterPosition(i).itemView, id));
        }
        return out;
    }

    /** The type and count of each row of a deposit-item flow. */
    private static List<String> flows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // Type and count joined by a space, for example "还筐 -1.00".
            out.add(Host.text(row, R.id.tv_item_customerywflow_type) + " " + Host.text(row, R.id.tv_item_customerywflow_num));
        }
        return out;
    }

    private static int rowOf(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Matches any text in the row exactly, so "饭店" would not find "分组名称：饭店".
            if (Host.texts(rv.findViewHolderForAdapterPosition(i).itemView).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static JsonObject field(String name, String value) {
        // Used both as an update body and as the start of a row that a test adds to.
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }

    /** The screen under the one closed, shown again (its onResume, as Android calls it). */
    private static void resumed(Activity under) {
        // Instrumentation.callActivityOnResume runs the activity's onResume directly, and settle
        // then lets its reload finish.
        new Instrumentation().callActivityOnResume(under);
        Host.settle();
    }

    /** Picks the 数据源 of 客户结账. */
    private static void source(CustomerJZActivity jz, String name) {
        // The 数据源 field raises a list popup, and the row with the given name is tapped in it.
        Host.tap(jz.findViewById(R.id.tv_khjz_sjy));
        Host.tap(Host.row(Host.popup().findViewById(R.id.rv_dialogListTop), name));
    }

    private static Store store() {
        // The store belongs to the server started in setUp, so it exists only once that has run.
        return Host.server().store();
    }

    /** 回款流水 keeps the flows of the typed 单号 and customer, of the picked 付款类型 and in the dates, with their totals. */
    @Test
    public void repaymentFlowsFollowNumberCustomerPayTypeAndDates() {
        // BD002's 15.00 and the seeded BD004's 20.00 add up to the 35.00 checked below.
        JsonObject paid = field("customerId", "2"); // 李四食堂 paid BD002 by 微信 this morning, beside the seed's BD004 (现金, yesterday)
        paid.addProperty("customerName", "李四食堂");
        paid.addProperty("orderNumber", "BD002");
        paid.addProperty("payType", "1");
        paid.addProperty("payTypeName", "微信");
        paid.addProperty("realPayMoney", "15.00");
        paid.addProperty("changeMoney", "15.00");
        paid.addProperty("discountMoney", "0.00");
        paid.addProperty("createTime", java.time.LocalDate.now() + " 08:00:00");
        store().add("customerMoneyFlows", paid);
        HKLSActivity flows = open("客户", "回款流水", HKLSActivity.class);
        assertTrue(((android.widget.RadioButton) flows.findViewById(R.id.rb_hkls_xdsj)).isChecked());
        flows.findViewById(R.id.rb_hkls_xdsj).performClick(); // a tap on the checked 下单时间 changes nothing (Host.tap wants a change)
        Host.tap(flows.findViewById(R.id.tv_hkls_search2));
        List<StubServer.Req> sent = Host.server().log("/api/customerMoneyFlow/pageList");
        // The last request to the list path is the search just made, and its start must be the 1st
        // of this month at midnight.
        assertEquals(java.time.LocalDate.now().withDayOfMonth(1) + " 00:00:00", sent.get(sent.size() - 1).param("startDate"));
        RecyclerView rows = flows.findViewById(R.id.rl_hkls);
        View screen = flows.getWindow().getDecorView();
        java.time.LocalDate day = java.time.LocalDate.now().minusDays(1);
        Host.tap(flows.findViewById(R.id.tv_hkls_start));
        // Six numbers set date and time, here yesterday at 00:00:00, so both payments fall in
        // range.
        pick(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 0, 0, 0);
        Host.tap(flows.findViewById(R.id.tv_hkls_search2));
        assertEquals(List.of("订单编号: BD002", "订单编号: BD004"), column(rows, R.id.tv_item_hkls_code));
        assertEquals("实付：35.00", Host.text(screen, R.id.tv_hkls_sfje));
        // A number that matches nothing empties the list and brings the total to 0.00.
        Host.search(flows.findViewById(R.id.et_hkls_seatch_code), "XX999");
        assertEquals(List.of(), column(rows, R.id.tv_item_hkls_code));
        assertEquals("实付：0.00", Host.text(screen, R.id.tv_hkls_sfje));
        Host.search(flows.findViewById(R.id.et_hkls_seatch_code), "BD004");
        assertEquals(List.of("订单编号: BD004"), column(rows, R.id.tv_item_hkls_code));
        assertEquals("实付：20.00", Host.text(screen, R.id.tv_hkls_sfje));
        Host.search(flows.findViewById(R.id.et_hkls_seatch_code), "");
        // The customer field narrows to 李四's payment, with the number search cleared first.
        type(flows, R.id.et_hkls_seatch_kh_auto, "李四");
        Host.tap(flows.findViewById(R.id.tv_hkls_search1));
        assertEquals(List.of("订单编号: BD002"), column(rows, R.id.tv_item_hkls_code));
        type(flows, R.id.et_hkls_seatch_kh_auto, "");
        // Choosing 现金 leaves only BD004, and 全部 then removes the pay-type filter for the date
        // step.
        Host.tap(flows.findViewById(R.id.tv_hkls_fklx));
        Host.tap(Host.row(Host.popup().findViewById(R.id.rv_dialogListTop), "现金"));
        assertEquals(List.of("订单编号: BD004"), column(rows, R.id.tv_item_hkls_code));
        Host.tap(flows.findViewById(R.id.tv_hkls_fklx));
        Host.tap(Host.row(Host.popup().findViewById(R.id.rv_dialogListTop), "全部"));
        day = day.plusDays(1); // from today: yesterday's BD004 leaves
        Host.tap(flows.findViewById(R.id.tv_hkls_start));
        pick(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 0, 0, 0);
        Host.tap(flows.findViewById(R.id.tv_hkls_search2));
        assertEquals(List.of("订单编号: BD002"), column(rows, R.id.tv_item_hkls_code));
        assertEquals("实付：15.00", Host.text(screen, R.id.tv_hkls_sfje));
    }

    /** 选择适用客户 (报价表 编辑 › 客户) keeps the customers whose name holds the typed words. */
    @Test
    public void sheetCustomerPickerFindsTheTypedName() {
        QuotationSheetEditActivity edit = editSheet("本周报价");
        Host.tap(edit.findViewById(R.id.tv_bjb_edit_kh));
        BJBCustomerActivity picker = Host.follow(edit, BJBCustomerActivity.class);
        RecyclerView people = picker.findViewById(R.id.rl_bjbkh_xzdd);
        // Before any search, the picker lists every customer in the store.
        assertEquals(store().all("customers").size(), people.getAdapter().getItemCount());
        Host.search(picker.findViewById(R.id.et_bjbkh_seatch), "李四");
        assertEquals(List.of("李四食堂"), column(people, R.id.tv_item_bjbkh_name));
    }

    /** 批量录入 on a sheet's edit screen, in either format, keeps the dialog open on an item that starts with "+" and lacks its price, shows it red and names it. */
    @Test
    public void sheetBatchTextShowsAPlusItemWithoutPriceInRed() {
        QuotationSheetEditActivity edit = editSheet("本周报价");
        Host.tap(edit.findViewById(R.id.ll_bjb_edit_text));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.et_dialog_bjd_msg);
        // The default format reads name-and-price items. "+土豆" has no price, so the dialog stays
        // open, the toast names item 2, and one red span covers it.
        text.setText("白菜2.5，+土豆");
        Host.tap(dialog.findViewById(R.id.tv_dialog_bjd_confirm));
        assertTrue(dialog.isShowing());
        assertEquals("第2个商品“+土豆”缺少单价", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("+土豆"), red(text));
        // 菜品单位单价: the same item with its unit.
        Host.tap(dialog.findViewById(R.id.rb_dialog_bjd_2));
        text.setText("白菜1斤2.5元，+土豆1斤");
        Host.tap(dialog.findViewById(R.id.tv_dialog_bjd_confirm));
        assertTrue(dialog.isShowing());
        assertEquals("第2个商品“+土豆1斤”缺少单价", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("+土豆1斤"), red(text));
    }

    /** 批量语音 on a sheet's edit screen: a correction confirmed with an item still missing its price stays open, and closing it still offers the items heard whole. */
    @Test
    public void sheetVoiceCorrectionClosedStillOffersTheWholeItems() {
        QuotationSheetEditActivity edit = editSheet("本周报价");
        Host.say(edit.findViewById(R.id.ll_bjb_edit_voice), "茄子三块，黄瓜");
        Dialog correction = ShadowDialog.getLatestDialog();
        // 黄瓜 has no price, so confirming keeps the correction open. 取消 closes it, and the popup
        // still offers 茄子, which joins with sort 5.
        Host.tap(correction.findViewById(R.id.tv_dialog_bjd_confirm));
        assertTrue(correction.isShowing());
        Host.tap(correction.findViewById(R.id.tv_dialog_bjd_cancel));
        Host.tap(popup().findViewById(R.id.tv_bjb_confirm));
        assertEquals(List.of("白菜 斤 2.50 1", "土豆 斤 1.80 2", "苹果 箱 80.00 3", "猪肉 斤 16.00 4", "茄子 斤 3 5"), sheetLines("1"));
    }

    /** A price changed on a sheet's edit screen while 整 reloads its lines stays with its line: the line first after the reload keeps its own name. */
    @Test
    public void sheetPriceSavedWhileZhengReloadsStaysWithItsLine() throws InterruptedException {
        QuotationSheetEditActivity edit = editSheet("本周报价");
        RecyclerView goods = edit.findViewById(R.id.rv_bjb_edit_goods);
        // The seeded sheet 1 lists its four lines under 倒, the highest sort first.
        assertEquals(List.of("猪肉", "苹果", "土豆", "白菜"), column(goods, R.id.et_item_bjbadd_name));
        zhengComing(edit);
        setPrice(edit, goods, "18"); // 猪肉's price, as the list still shows it
        setPrice(edit, goods, "2.6"); // 白菜, first after the reload
        // 猪肉 (sort 4) took 18 and 白菜 (sort 1) took 2.6. Each price went to the line its row showed
        // when typed, not to whatever sat there after the reload.
        assertEquals(List.of("白菜 斤 2.6 1", "土豆 斤 1.80 2", "苹果 箱 80.00 3", "猪肉 斤 18 4"), sheetLines("1"));
    }

    /** 删除 tapped on a sheet's line while 整 reloads its lines deletes that line, not the one the reload puts in its place. */
    @Test
    public void sheetLineDeletedWhileZhengReloadsIsTheOneTapped() throws InterruptedException {
        QuotationSheetEditActivity edit = editSheet("本周报价");
        RecyclerView goods = edit.findViewById(R.id.rv_bjb_edit_goods);
        zhengComing(edit);
        Host.tap(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_bjbadd_delete)); // 猪肉, as the list still shows it
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        // Only 猪肉 is gone from the store, and the reloaded list shows the other three in 整 order.
        assertEquals(List.of("白菜 斤 2.50 1", "土豆 斤 1.80 2", "苹果 箱 80.00 3"), sheetLines("1"));
        assertEquals(List.of("白菜", "土豆", "苹果"), column(goods, R.id.et_item_bjbadd_name));
    }

    /** 备注 tapped on a sheet's line while 整 reloads its lines saves the remark on that line. */
    @Test
    public void sheetRemarkSavedWhileZhengReloadsStaysWithItsLine() throws InterruptedException {
        QuotationSheetEditActivity edit = editSheet("本周报价");
        RecyclerView goods = edit.findViewById(R.id.rv_bjb_edit_goods);
        zhengComing(edit);
        Host.tap(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_bjbadd_remark)); // 猪肉, as the list still shows it
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.et_dialog_msg)).setText("要五花");
        Host.tap(remark.findViewById(R.id.tv_dialog_confirm));
        // Exactly one line carries the remark, and it must be 猪肉, the row tapped.
        assertEquals(List.of("猪肉"), store().find("proposalLines", r -> Store.str(r, "remarks").equals("要五花")).stream()
                .map(r -> Store.str(r, "goodsName")).collect(Collectors.toList()));
    }

    /** Taps 整 on a sheet's or a purchase price table's edit screen and waits until its lines have come, not yet read (a slow reload). */
    private static void zhengComing(Activity edit) throws InterruptedException {
        SystemClock.sleep(600); // later than the app's double-tap guard
        // performClick is used instead of Host.tap, so no pending work is run. The loop below only
        // sleeps while OkHttp reports running calls, so the reload's result is still waiting when
        // the caller acts.
        edit.findViewById(R.id.tv_bjb_zheng).performClick();
        while (OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
            Thread.sleep(20);
        }
    }

    /** Types a price into the first line of a sheet's or a purchase price table's edit screen and leaves the field, which saves it. */
    private static void setPrice(Activity edit, RecyclerView goods, String price) {
        // Always row 0, so which line gets the price depends on whether the pending reload has
        // been applied yet.
        EditText field = goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_item_bjbadd_price);
        field.requestFocus();
        field.setText(price);
        edit.findViewById(R.id.et_bjb_edit_bjbname).requestFocus();
        Host.settle();
    }

    /** Opens 客户 › 报价表 and the named sheet's edit screen. */
    private static QuotationSheetEditActivity editSheet(String name) {
        QuotationSheetActivity sheets = open("客户", "报价表", QuotationSheetActivity.class);
        RecyclerView rv = sheets.findViewById(R.id.rv_bjb);
        // rowOf finds the sheet by its name, and its 编辑 button opens the edit screen returned
        // here.
        Host.tap(rv.findViewHolderForAdapterPosition(rowOf(rv, name)).itemView.findViewById(R.id.item_tv_bjb_bj));
        return Host.follow(sheets, QuotationSheetEditActivity.class);
    }

    /** The parts of the field's text shown red. */
    private static List<String> red(EditText field) {
        // Collects the text under every ForegroundColorSpan, whatever its colour, in the order
        // getSpans returns them.
        Spanned shown = field.getText();
        List<String> out = new ArrayList<>();
        for (ForegroundColorSpan span : shown.getSpans(0, shown.length(), ForegroundColorSpan.class)) {
            out.add(shown.subSequence(shown.getSpanStart(span), shown.getSpanEnd(span)).toString());
        }
        return out;
    }

    /** A price changed on 采购价表 编辑 while 整 reloads its lines stays with its line: the line first after the reload keeps its own name. */
    @Test
    public void purchasePriceTablePriceSavedWhileZhengReloadsStaysWithItsLine() throws InterruptedException {
        PurchasePriceTableActivity tables = open("商品", "采购价格表", PurchasePriceTableActivity.class);
        RecyclerView rv = tables.findViewById(R.id.rv_bjb);
        // 采购价表 is the seeded table, whose four lines are checked below through purLines("1").
        Host.tap(rv.findViewHolderForAdapterPosition(rowOf(rv, "采购价表")).itemView.findViewById(R.id.item_tv_bjb_bj));
        PurchasePriceTableEditActivity edit = Host.follow(tables, PurchasePriceTableEditActivity.class);
        RecyclerView goods = edit.findViewById(R.id.rv_bjb_edit_goods);
        zhengComing(edit);
        setPrice(edit, goods, "15"); // 猪肉's price, as the list still shows it
        setPrice(edit, goods, "2"); // 白菜, first after the reload
        // 猪肉 kept 15 and 白菜 took 2. Each price stayed with the line whose row it was typed into.
        assertEquals(List.of("白菜 斤 2 1", "土豆 斤 1.20 2", "苹果 箱 60.00 3", "猪肉 斤 15 4"), purLines("1"));
    }

    /** 采购价表 编辑's lines: 倒 (at first) lists the last line first, 整 the first first. */
    @Test
    public void purchasePriceTableLinesTurnWithZhengAndDao() {
        PurchasePriceTableActivity tables = open("商品", "采购价格表", PurchasePriceTableActivity.class);
        RecyclerView rv = tables.findViewById(R.id.rv_bjb);
        Host.tap(rv.findViewHolderForAdapterPosition(rowOf(rv, "采购价表")).itemView.findViewById(R.id.item_tv_bjb_bj));
        PurchasePriceTableEditActivity edit = Host.follow(tables, PurchasePriceTableEditActivity.class);
        RecyclerView goods = edit.findViewById(R.id.rv_bjb_edit_goods);
        // 倒 is the order on opening. 整 must reverse it, and 倒 must bring it back.
        assertEquals(List.of("猪肉", "苹果", "土豆", "白菜"), column(goods, R.id.et_item_bjbadd_name));
        Host.tap(edit.findViewById(R.id.tv_bjb_zheng));
        assertEquals(List.of("白菜", "土豆", "苹果", "猪肉"), column(goods, R.id.et_item_bjbadd_name));
        Host.tap(edit.findViewById(R.id.tv_bjb_dao));
        assertEquals(List.of("猪肉", "苹果", "土豆", "白菜"), column(goods, R.id.et_item_bjbadd_name));
    }
}
