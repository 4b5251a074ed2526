/*
 * The "mine" tab: the saved user's name and phone, the app version and the account's expiry time,
 * with change name, call support, log out and log off. Its grid opens the management, purchase,
 * stock, statistics and settings screens; an entry that names a permission shows only when the
 * permission menus handed in as "plist" hold it.
 */
package com.belvoro.mxj.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.MineTabsAdapter;
import com.belvoro.mxj.base.BaseFragment;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.bean.MineTabBean;
import com.belvoro.mxj.bean.PermissionAppBeans;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.bddd.GuiDangOrderActivity;
import com.belvoro.mxj.ui.bjd.QuotationActivity;
import com.belvoro.mxj.ui.chd.ChooseOrderActivity;
import com.belvoro.mxj.ui.chd.RemovedOrderActivity;
import com.belvoro.mxj.ui.khgl.BusCustomerGroupActivity;
import com.belvoro.mxj.ui.khgl.CustomerManageListActivity;
import com.belvoro.mxj.ui.khgl.MonthlyBillActivity;
import com.belvoro.mxj.ui.khgl.QuotationSheetActivity;
import com.belvoro.mxj.ui.mine.AccountSettingActivity;
import com.belvoro.mxj.ui.mine.AloneFjActivity;
import com.belvoro.mxj.ui.mine.CGHZ2Activity;
import com.belvoro.mxj.ui.mine.CGHZ3Activity;
import com.belvoro.mxj.ui.mine.CGHZ4Activity;
import com.belvoro.mxj.ui.mine.CGHZShareActivity;
import com.belvoro.mxj.ui.mine.CGTJActivity;
import com.belvoro.mxj.ui.mine.ChangePwdActivity;
import com.belvoro.mxj.ui.mine.ChengSettingActivity;
import com.belvoro.mxj.ui.mine.CompanySettingActivity;
import com.belvoro.mxj.ui.mine.ConvertIntoGLActivity;
import com.belvoro.mxj.ui.mine.DecimalSetActivity;
import com.belvoro.mxj.ui.mine.ExpenseTypeActivity;
import com.belvoro.mxj.ui.mine.FJAccountActivity;
import com.belvoro.mxj.ui.mine.GHSListActivity;
import com.belvoro.mxj.ui.mine.GoodsCategoryActivity;
import com.belvoro.mxj.ui.mine.GoodsFlowSearchActivity;
import com.belvoro.mxj.ui.mine.GoodsInventoryActivity;
import com.belvoro.mxj.ui.mine.GoodsListActivity;
import com.belvoro.mxj.ui.mine.GoodsSaleStatisticsActivity;
import com.belvoro.mxj.ui.mine.HKLSActivity;
import com.belvoro.mxj.ui.mine.MainSettingActivity;
import com.belvoro.mxj.ui.mine.MessageListActivity;
import com.belvoro.mxj.ui.mine.OverListActivity;
import com.belvoro.mxj.ui.mine.OverManageActivity;
import com.belvoro.mxj.ui.mine.OverSearchActivity;
import com.belvoro.mxj.ui.mine.PLChangePriceActivity;
import com.belvoro.mxj.ui.mine.PLChangePriceXQActivity;
import com.belvoro.mxj.ui.mine.PrintersSetActivity;
import com.belvoro.mxj.ui.mine.PurchasePriceTableActivity;
import com.belvoro.mxj.ui.mine.QuPiActivity;
import com.belvoro.mxj.ui.mine.SHouldPurchaseActivity;
import com.belvoro.mxj.ui.mine.SettingPriceActivity;
import com.belvoro.mxj.ui.mine.ShareAppActivity;
import com.belvoro.mxj.ui.mine.ShareOrderCustomerActivity;
import com.belvoro.mxj.ui.mine.SortingAccountActivity;
import com.belvoro.mxj.ui.mine.SupplierActivity;
import com.belvoro.mxj.ui.mine.SupplierGoodsActivity;
import com.belvoro.mxj.ui.mine.THGLActivity;
import com.belvoro.mxj.ui.mine.THStatisticsActivity;
import com.belvoro.mxj.ui.mine.TemporaryGoodsActivity;
import com.belvoro.mxj.ui.mine.UpdateContentActivity;
import com.belvoro.mxj.ui.mine.UseWordActivity;
import com.belvoro.mxj.ui.mine.WifiCSActivity;
import com.belvoro.mxj.ui.mine.XSTJActivity;
import com.belvoro.mxj.ui.mine.data.NetProfitActivity;
import com.belvoro.mxj.ui.mine.data.OtherExpenseActivity;
import com.belvoro.mxj.ui.mine.inventory.ArchiveTableActivity;
import com.belvoro.mxj.ui.mine.inventory.CGDGoodsHZActivity;
import com.belvoro.mxj.ui.mine.inventory.GoodsProfitTableActivity;
import com.belvoro.mxj.ui.mine.inventory.GoodsReferenceActivity;
import com.belvoro.mxj.ui.mine.inventory.GoodsReferenceActivity2;
import com.belvoro.mxj.ui.mine.inventory.InventoryCGHZActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryOrderActivity;
import com.belvoro.mxj.ui.mine.inventory.InventorySetingActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryTableActivity;
import com.belvoro.mxj.ui.mine.inventory.InventoryTableNewActivity;
import com.belvoro.mxj.ui.mine.inventory.KHProfitTableActivity;
import com.belvoro.mxj.ui.mine.inventory.NameContrastTableActivity;
import com.belvoro.mxj.ui.mine.inventory.PurchaseOrderActivity;
import com.belvoro.mxj.ui.mine.inventory.RealOfferActivity;
import com.belvoro.mxj.ui.mine.inventory.ReturnOrderOfBuyActivity;
import com.belvoro.mxj.ui.mine.inventory.ReturnOrderOfSaleActivity;
import com.belvoro.mxj.ui.mine.profit.ProfitStatisticsActivity;
import com.belvoro.mxj.ui.rkgl.RKManageActivity;
import com.belvoro.mxj.ui.sharetemplate.ShareTemplateActivity;
import com.belvoro.mxj.ui.TicketPrintTemplate.TicketPrintTemplateActivity;
import com.belvoro.mxj.ui.xdltj.CGHZActivity;
import com.belvoro.mxj.ui.xdltj.NoOrderStatisticActivity;
import com.belvoro.mxj.ui.xdltj.XDLTJActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.VersionUtil;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogShopName;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_name_mine)
    TextView tvNameMine;
    @BindView(R.id.tv_phone_mine)
    TextView tvPhoneMine;
    @BindView(R.id.rv_mine)
    RecyclerView rvMine;
    @BindView(R.id.tv_mine_new_version)
    TextView tvMineNewVersion;
    @BindView(R.id.tv_time_mine)
    TextView tvTimeMine;
    @BindView(R.id.tv_logoff_mine)
    TextView tvLogoffMine;

    private Unbinder unbinder;
    /**
     * Starts empty, so every permission-gated entry stays hidden until plist arguments or a sticky
     * refresh event supply the menus.
     */
    private List<PermissionAppBeans.MenusBean> pList = new ArrayList<>();
    /**
     * The adapter holds this same list object. initMenus clears and refills it instead of
     * replacing it, so notifyDataSetChanged is enough for the grid to show the new contents.
     */
    private final List<MineTabBean> groups = new ArrayList<>();
    /** The screen each grid entry opens, in the same group and child order as the grid. */
    private final List<List<Intent>> targets = new ArrayList<>();
    private MineTabsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);

        tvNameMine.setText(SharedPreferenceUtil.getStringData("businessname"));
        tvPhoneMine.setText(SharedPreferenceUtil.getStringData("phone"));
        tvMineNewVersion.setText("V" + VersionUtil.getAppVersionName(getActivity()));

        // The adapter is built over the still-empty groups list; initMenus must run after this
        // line because it calls notifyDataSetChanged on the adapter.
        adapter = new MineTabsAdapter(R.layout.item_mine_tabs, groups);
        rvMine.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMine.setAdapter(adapter);
        // The tapped cell's parent and child indices select the Intent directly. This works only
        // because skipped entries are left out of groups and targets alike, so the indices never
        // drift apart.
        adapter.setOnChildPositionListener(new MineTabsAdapter.OnChildClickListener() {
            @Override
            public void success(int childPosition, int parentPosition) {
                startActivity(targets.get(parentPosition).get(childPosition));
            }
        });

        // plist is a JSON array of permission menus. Without it, pList stays empty and only the
        // ungated entries are built.
        if (getArguments() != null && getArguments().getString("plist") != null) {
            pList = new Gson().fromJson(getArguments().getString("plist"), new TypeToken<List<PermissionAppBeans.MenusBean>>() {
            }.getType());
        }
        initMenus();
        // Asynchronous: the expiry text appears whenever the request succeeds, independent of the
        // menu build.
        getExpireTime();
        // Registered last: a sticky permission update is handed over at once and needs the grid.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here mirrors the registration in onCreateView, so a recreated view can
        // register again without being registered twice.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Being sticky, this also receives the last event posted before registration. Only the
     * RefreshPermissionList tag is handled; its payload getA() is the same JSON menu array as the
     * plist argument.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        if ("RefreshPermissionList".equals(callBack.getTag())) {
            pList = new Gson().fromJson(callBack.getA(), new TypeToken<List<PermissionAppBeans.MenusBean>>() {
            }.getType());
            // Rebuilds the whole grid so entries gated by newly granted or revoked permissions
            // appear or disappear.
            initMenus();
        }
    }

    /**
     * Linear scan for an exact, case-sensitive match against each menu's perms string. It runs
     * once for every gated add and for each flag of the home-settings Intent.
     */
    private boolean hasPerms(String perms) {
        for (PermissionAppBeans.MenusBean menu : pList) {
            if (TextUtils.equals(perms, menu.getPerms())) {
                return true;
            }
        }
        return false;
    }

    private Intent open(Class<?> cla) {
        return new Intent(getActivity(), cla);
    }

    /** Adds an entry to the last group; a non-null perms hides it unless the menus hold it. */
    private void add(String perms, String name, Intent intent) {
        // A null perms means the entry is always shown. A gated entry whose permission is absent
        // is dropped from both lists, not just hidden.
        if (perms != null && !hasPerms(perms)) {
            return;
        }
        // Appends to the group added most recently, so group must be called before the first add;
        // with groups empty, size() - 1 is -1 and get throws. Every entry uses the same icon.
        groups.get(groups.size() - 1).getList().add(new MineTabBean.ListBean(R.mipmap.icon_mine_menu, name));
        targets.get(targets.size() - 1).add(intent);
    }

    /**
     * Opens a new section. Adding to groups and targets together keeps their sizes equal.
     */
    private void group(String name) {
        groups.add(new MineTabBean(name, new ArrayList<>()));
        targets.add(new ArrayList<>());
    }

    /**
     * Clearing both lists first keeps a rebuild after a permission event from appending a second
     * copy of every section.
     */
    private void initMenus() {
        groups.clear();
        targets.clear();

        // Indices shift when gated entries drop out: without pc:guidang, 已删除的订单 becomes child 0 of
        // group 0, and targets.get(0).get(0) opens RemovedOrderActivity.
        group("订单");
        add("pc:guidang", "归档订单", open(GuiDangOrderActivity.class));
        add(null, "已删除的订单", open(RemovedOrderActivity.class));
        // These two entries open the same activity and differ only in the type extra.
        add(null, "出货单", open(ChooseOrderActivity.class).putExtra("type", "chd"));
        add(null, "分拣单", open(ChooseOrderActivity.class).putExtra("type", "fjd"));
        // Single sorting and single pricing share AloneFjActivity, told apart by type "fj" or
        // "lj", each under its own permission.
        add("pc:finreportorder:fenjian", "单独分拣", open(AloneFjActivity.class).putExtra("type", "fj"));
        add("pc:finreportorder:lujia", "单独录价", open(AloneFjActivity.class).putExtra("type", "lj"));
        add(null, "采购汇总", open(CGHZActivity.class));
        add(null, "采购汇总2", open(CGHZ2Activity.class));
        add(null, "采购汇总3", open(CGHZ3Activity.class));
        add(null, "下单商品按客户打印", open(CGHZ4Activity.class));
        add(null, "采购分享", open(CGHZShareActivity.class));
        add(null, "应采购", open(SHouldPurchaseActivity.class));

        group("客户");
        add(null, "普通客户管理", open(CustomerManageListActivity.class).putExtra("wherefrom", "ptkh"));
        add(null, "报单客户管理", open(CustomerManageListActivity.class).putExtra("wherefrom", "bdkh"));
        add(null, "客户分组管理", open(BusCustomerGroupActivity.class));
        add(null, "月度账单", open(MonthlyBillActivity.class));
        // Both quotation screens hang on one permission, so they appear or disappear together.
        add("pc:quotation:list", "报价单", open(QuotationActivity.class));
        add("pc:quotation:list", "报价表", open(QuotationSheetActivity.class));
        add(null, "回款流水", open(HKLSActivity.class));
        add(null, "分享客户账单", open(ShareOrderCustomerActivity.class));
        add(null, "未下单客户统计", open(NoOrderStatisticActivity.class));

        group("商品");
        add("pc:setting:goods", "商品管理", open(GoodsListActivity.class));
        add("pc:setting:goods", "商品分类管理", open(GoodsCategoryActivity.class));
        add(null, "临时商品管理", open(TemporaryGoodsActivity.class));
        add(null, "商品流水", open(GoodsFlowSearchActivity.class));
        add(null, "商品库存", open(GoodsInventoryActivity.class));
        add(null, "批量改价", open(PLChangePriceActivity.class));
        add(null, "改价记录", open(PLChangePriceXQActivity.class));
        add(null, "价格配置项", open(SettingPriceActivity.class));
        add("companypc:profit:price1", "采购价格表", open(PurchasePriceTableActivity.class));
        add("companypc:alonesort:qupi", "去皮管理", open(QuPiActivity.class));
        add("companypc:collateral:manager", "押物管理", open(OverManageActivity.class));
        add("companypc:collateral:manager", "押物列表", open(OverListActivity.class));
        add("companypc:collateral:manager", "押物查询", open(OverSearchActivity.class));

        group("采购与库存");
        add(null, "供货商管理", open(GHSListActivity.class));
        add(null, "供应商管理", open(SupplierActivity.class));
        add(null, "供应商商品管理", open(SupplierGoodsActivity.class));
        add("companypc:store:purcharse", "采购单", open(PurchaseOrderActivity.class));
        add(null, "采购商品汇总", open(CGDGoodsHZActivity.class));
        add(null, "入库管理", open(RKManageActivity.class));
        add(null, "库存表", open(InventoryTableNewActivity.class));
        add(null, "库存表(旧)", open(InventoryTableActivity.class));
        add(null, "库存-采购汇总", open(InventoryCGHZActivity.class));
        add(null, "库存折合数", open(ConvertIntoGLActivity.class));
        // These two entries share InventoryOrderActivity and differ only in the orderType extra.
        add(null, "盘盈单", open(InventoryOrderActivity.class).putExtra("orderType", "1"));
        add(null, "盘亏单", open(InventoryOrderActivity.class).putExtra("orderType", "2"));
        add(null, "实盘记录表", open(RealOfferActivity.class));
        add(null, "实盘/存档表", open(ArchiveTableActivity.class));
        add(null, "对应表", open(NameContrastTableActivity.class));
        add(null, "商品参考记录", open(GoodsReferenceActivity.class));
        add(null, "商品参考记录2", open(GoodsReferenceActivity2.class));
        add(null, "采购退货单", open(ReturnOrderOfBuyActivity.class));
        add("companypc:store:sales:return", "销售退货单", open(ReturnOrderOfSaleActivity.class));
        add(null, "退货管理", open(THGLActivity.class));
        add(null, "库存设置", open(InventorySetingActivity.class));

        group("统计");
        add(null, "销售统计", open(XSTJActivity.class));
        add(null, "采购统计", open(CGTJActivity.class));
        add(null, "下单量统计", open(XDLTJActivity.class));
        add(null, "商品销售统计", open(GoodsSaleStatisticsActivity.class));
        add(null, "退货统计", open(THStatisticsActivity.class));
        add(null, "利润统计", open(ProfitStatisticsActivity.class));
        add(null, "商品利润表", open(GoodsProfitTableActivity.class));
        add(null, "客户利润表", open(KHProfitTableActivity.class));
        add(null, "净利润", open(NetProfitActivity.class));
        add(null, "其他费用", open(OtherExpenseActivity.class));
        add(null, "费用类型管理", open(ExpenseTypeActivity.class));

        group("设置");
        // The permission flags are read when initMenus runs, so they match pList at that moment. A
        // later refresh event rebuilds this Intent with current values. isSC is always false.
        add(null, "首页设置", open(MainSettingActivity.class)
                .putExtra("isSY", hasPerms("pc:order:shouyin"))
                .putExtra("isDD", hasPerms("pc:order:list"))
                .putExtra("isBDDD", hasPerms("pc:finreportorder:list"))
                .putExtra("isSC", false)
                .putExtra("isFJ", hasPerms("pc:finreportorder:fenjian"))
                .putExtra("isLJ", hasPerms("pc:finreportorder:lujia")));
        add(null, "公司设置", open(CompanySettingActivity.class));
        add(null, "账号设置", open(AccountSettingActivity.class));
        add(null, "账号管理", open(FJAccountActivity.class));
        add(null, "分拣账号管理", open(SortingAccountActivity.class));
        add(null, "修改密码", open(ChangePwdActivity.class));
        add("pc:setting:print1", "打印机设置", open(PrintersSetActivity.class));
        add("pc:busPrintTemplate:list", "小票打印模板管理", open(TicketPrintTemplateActivity.class));
        add("pc:busPrintTemplate:list", "分享模板管理", open(ShareTemplateActivity.class));
        add(null, "电子秤设置", open(ChengSettingActivity.class));
        add(null, "账单小数点", open(DecimalSetActivity.class));
        add(null, "网络测速", open(WifiCSActivity.class));
        add(null, "消息", open(MessageListActivity.class));
        add(null, "更新内容", open(UpdateContentActivity.class));
        add(null, "使用文档", open(UseWordActivity.class));
        add(null, "分享app", open(ShareAppActivity.class));
        add(null, "服务政策和隐私协议", open(XieyiActivity.class));

        // One full refresh after all sections are rebuilt, instead of one notification per entry.
        adapter.notifyDataSetChanged();
    }

    /** Shows the account's expiry time that the server keeps for the company. */
    private void getExpireTime() {
        CommonOkhttp okhttp = new CommonOkhttp();
        // Takes no parameters; whatever string the server returns is shown verbatim as the expiry
        // time.
        okhttp.putUrl(MyUrl.baseUrl + MyUrl.checkExpireTime);
        okhttp.putCallback(new MyGenericsCallback<String>(getActivity(), false) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                tvTimeMine.setText(data);
            }
        });
        okhttp.Execute();
    }

    @OnClick({R.id.tv_name_mine, R.id.tv_change_name_mine, R.id.tv_call_mine, R.id.tv_out_mine, R.id.tv_logoff_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name_mine:
            case R.id.tv_change_name_mine:
                // The name dialog starts with the name currently on screen, and confirming passes
                // the entered text to changeName.
                new DialogShopName(getActivity(), tvNameMine.getText().toString(), name -> changeName(name));
                break;
            case R.id.tv_call_mine:
                callService();
                break;
            case R.id.tv_out_mine:
                // Both exit paths confirm first and then share logout; only the flag differs, and
                // it decides whether the saved credentials are erased too.
                new DialogCommonTip(getActivity(), "退出", "确认退出登录?", () -> logout(false));
                break;
            case R.id.tv_logoff_mine:
                new DialogCommonTip(getActivity(), "注销", "确认注销此账号?注销后需重新输入公司名称、账号和密码", () -> logout(true));
                break;
        }
    }

    private void changeName(String name) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + MyUrl.changeInfo);
        // The new name is only sent here. The saved value and the label change in onSuccess, so a
        // failed request leaves both untouched.
        okhttp.putParams("businessname", name);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(getActivity()) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                SharedPreferenceUtil.SaveData("businessname", name);
                tvNameMine.setText(name);
            }
        });
        okhttp.Execute();
    }

    private void callService() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + MyUrl.getKfCall);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(getActivity()) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // ACTION_DIAL only opens the dialer with the server-supplied number filled in, so
                // the user still has to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getPhone())));
            }
        });
        okhttp.Execute();
    }

    /** Ends the session on the server, then forgets the saved login; log off also forgets the account. */
    private void logout(boolean logoff) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + MyUrl.logout);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(getActivity()) {
            @Override
            public void onSuccess(EmptyBean data) {
                // Local state is cleared only after the server accepts the logout; on failure
                // nothing is erased and the user stays on this screen.
                super.onSuccess(data);
                // Entries are erased by saving empty strings: session, user, token, shop name and
                // server address.
                SharedPreferenceUtil.SaveData("companyId", "");
                SharedPreferenceUtil.SaveData("userId", "");
                SharedPreferenceUtil.SaveData("AccessToken", "");
                SharedPreferenceUtil.SaveData("businessname", "");
                SharedPreferenceUtil.SaveData("baseUrl", "");
                // Log off also erases company name, account and password, which the dialog warns
                // about; a plain logout keeps them.
                if (logoff) {
                    SharedPreferenceUtil.SaveData("companyName", "");
                    SharedPreferenceUtil.SaveData("account", "");
                    SharedPreferenceUtil.SaveData("password", "");
                }
                // Clears the printer selection kept in MyApplication statics, which would
                // otherwise outlive the session.
                MyApplication.printerId = "";
                MyApplication.printerName = "";
                MyApplication.printerSN = "";
                // NEW_TASK with CLEAR_TASK finishes every activity in the task before the login
                // screen starts, so Back cannot return to screens of the ended session.
                startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
        okhttp.Execute();
    }
}
