/*
 * Shows one supplier's purchase orders as a paged, filterable list, lets the user pick approved
 * unpaid orders to settle together, and shares a summary card to WeChat. onCreate reads the
 * supplier id and name from the intent, builds the adapter over the shared list, and loads page 1.
 * Each filter change, search, pull-to-refresh and matching EventBus event resets page to 1 and
 * calls getListData again, while load-more reuses the page already advanced by the last response.
 * Selection is stored on the row beans, and getSelectTotal and the pay button both total the
 * selected rows, subtracting rows whose type is "2". Review and delete call the server and change
 * the local list only when the call succeeds.
 */
package com.belvoro.mxj.ui.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.SupplierBillAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.PurchaseOrderListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.mine.inventory.PurchaseOrderAddActivity;
import com.belvoro.mxj.ui.mine.inventory.PurchaseOrderDetailsActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.TextViewUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供应商订单
 */
public class SupplierBillActivity extends BaseActivity {
    /**
     * The title is the text "账单-" followed by the intent's "name" extra; if that extra is absent,
     * Java string concatenation appends "null".
     */
    @Override
    public String setTitleText() {
        return "账单-" + getIntent().getStringExtra("name");
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_supplier_bill;
    }

    /**
     * These views are injected by ButterKnife.bind in onCreate, so nothing may touch them before
     * that call; setAdapter and getListData both read them.
     */
    @BindView(R.id.rv_supplierbill)
    RecyclerView rvSupplierbill;
    @BindView(R.id.srl_supplierbill)
    SmartRefreshLayout srlSupplierbill;
    @BindView(R.id.tv_supplierbill_totalM)
    TextView tvSupplierbillTotalM;
    @BindView(R.id.tv_supplierbill_selectnum)
    TextView tvSupplierbillSelectnum;
    @BindView(R.id.et_supplierbill_search_goods)
    EditText etSupplierbillSearchGoods;
    @BindView(R.id.tv_supplierbill_search)
    TextView tvSupplierbillSearch;
    @BindView(R.id.tv_supplierbill_review)
    TextView tvSupplierbillReview;
    @BindView(R.id.tv_supplierbill_paystatus)
    TextView tvSupplierbillPaystatus;
    @BindView(R.id.tv_supplierbill_start)
    TextView tvSupplierbillStart;
    @BindView(R.id.tv_supplierbill_end)
    TextView tvSupplierbillEnd;
    @BindView(R.id.tv_supplierbill_pay)
    TextView tvSupplierbillPay;
    @BindView(R.id.tv_supplierbill_select)
    TextView tvSupplierbillSelect;
    @BindView(R.id.iv_supplierbill_select)
    ImageView ivSupplierbillSelect;
    @BindView(R.id.ll_root_supplier_bill)
    LinearLayout llRoot;


    private SupplierBillAdapter adapter;
    /**
     * Backing list shared by reference with the adapter. setAdapter creates it once; after that it
     * is only cleared, appended to or edited in place, so the adapter shows each change after
     * notifyDataSetChanged.
     */
    private List<PurchaseOrderListBean.ListBean.ListBeanX> list;
    /**
     * Next page number to request. A value of 1 means the response replaces the list. It advances
     * only when a response brings at least one row.
     */
    private int page = 1;
    /**
     * Filter values are sent as they are, with "" meaning all. The pickers set them to "1" or "2",
     * and onClick also parses them back into the picker's default index.
     */
    private String checkStatus = "";
    private String payStatus = "";
    /**
     * Supplier id from the intent's "id" extra; it goes to the list request, the share link, the
     * add screen and the pay screen.
     */
    private String supplierId = "";
    private String supplierName = "";
    /**
     * The last totals sent by the server; qiankuan is also drawn on the WeChat share card.
     */
    private String subtotal = "";//总金额
    private String qiankuan = "";//欠款金额

    /**
     * Copied from every list response and forwarded to the details screen when a whole row is
     * tapped.
     */
    private int isPurchaseCheck = 0;//采购审核功能

    /**
     * Tells the select-all control whether its next tap clears or sets; getSelectTotal recomputes
     * it.
     */
    private boolean isSelectAll = false;
    /**
     * Number of loaded rows with checkStatus "2" and payStatus "1". It is reset on page 1 and
     * increased for each later page, and getSelectTotal compares the selected count against it.
     */
    private int canSelectCount = 0;//可以被选中的数目


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so this screen stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so an event posted while this screen was not registered is delivered when register
     * runs in onCreate. It runs on the main thread because it touches the list and views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEventBusSticky(CommonEvent callBack) {
        // A payment only reloads this list when field A names this class, which matches the
        // "whereFrom" extra this screen passes to the pay screen.
        if ("BillPaySuccess".equals(callBack.getTag())&&"SupplierBillActivity".equals(callBack.getA())) {
            page = 1;
            getListData();
        } else if ("refreshSupplierBillOne".equals(callBack.getTag())) {
            // X is the list index that was sent to the details screen as "position". B, A and C
            // carry the new check status, pay status and total, and the row is updated in place
            // without a reload.
            int position = callBack.getX();
            list.get(position).setCheckStatus(callBack.getB());
            list.get(position).setPayStatus(callBack.getA());
            list.get(position).setTotalMoney(callBack.getC());
            adapter.notifyDataSetChanged();
        } else if ("refreshSupplierOrder".equals(callBack.getTag())) {
            page = 1;
            getListData();
        }
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // Sharing needs the WeChat client; without it only a toast is shown.
        if (UtilBox.isInstallWeChat(mContext)) {
            // The share card is inflated with no parent. It shows the supplier name, the arrears
            // amount in a gradient colour and the current time range.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_share, null);
            ((TextView) view.findViewById(R.id.tv_layoutshare_name)).setText(getIntent().getStringExtra("name"));
            TextViewUtil.setTextColorGradient((TextView) view.findViewById(R.id.tv_layoutshare_money), R.color.green, R.color.share_orange, qiankuan);
            TextView tvTime = view.findViewById(R.id.tv_layoutshare_time);
            // The time row is hidden only when both time fields are empty. If only the start is
            // set, it reads the start followed by "-" and an empty second line.
            if (TextUtils.isEmpty(tvSupplierbillStart.getText().toString()) && TextUtils.isEmpty(tvSupplierbillEnd.getText().toString())) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(tvSupplierbillStart.getText().toString() + "-\n" + tvSupplierbillEnd.getText().toString());
            }
            ((Button) view.findViewById(R.id.btn_layoutshare)).setText("采购账明细");
            // The card is never attached to a window, so UtilBox.layoutView runs before it is
            // drawn into the bitmap used as the thumbnail.
            UtilBox.layoutView(view);
            Bitmap bitmap = UtilBox.loadBitmapFromView(view);
            // The query string repeats the same supplier, company and filter values that
            // getListData sends, so the shared page can show the same selection. The same string
            // is used as both the link and the mini program path.
            String url = "packageA/pages/sharecgd/sharecgd?companyId=" + SharedPreferenceUtil.getStringData("companyId") + "&supplierId=" + supplierId + "&httpurl=" + MyUrl.baseUrl + "&businessname=" + SharedPreferenceUtil.getStringData("businessname") + "&checkStatus=" + checkStatus + "&payStatus=" + payStatus+
            "&productName=" + etSupplierbillSearchGoods.getText().toString().trim() + "&startTime=" + tvSupplierbillStart.getText().toString() + "&endTime=" + tvSupplierbillEnd.getText().toString();
            UMMin uMin = new UMMin(url);

            uMin.setThumb(new UMImage(mContext, bitmap));  //小程序消息封面图片
            uMin.setTitle(supplierName + "的采购账" + "-" + SharedPreferenceUtil.getStringData("businessname"));  //小程序消息title
            uMin.setDescription("");//小程序消息描述
            uMin.setPath(url);
            uMin.setUserName("YOUR_MINI_PROGRAM_ID");//小程序原始id


            // UMeng sends the mini program card to a WeChat chat.
            new ShareAction(this).withMedia(uMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share();
        } else {
            ToastUtils.getInstance(mContext).showMessage("未安装微信客户端");
        }
    }

    @Override
    public void moreTextListener2(View view) {
        super.moreTextListener2(view);
        // Opens the add screen with addtype "1" and this supplier's id and name already filled in.
        startActivity(new Intent(mContext, PurchaseOrderAddActivity.class).putExtra("addtype", "1").putExtra("id", supplierId).putExtra("name", supplierName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen first, since setAdapter and getListData read the injected views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The supplier id is read before getListData, which puts it in the request.
        supplierId = getIntent().getStringExtra("id");
        supplierName = getIntent().getStringExtra("name");
        setTvRight2("新增");
        setTvRight("分享");
        setAdapter();
        getListData();
    }

    /**
     * Checks the time range, then builds the page request from the current page number and every
     * filter field; each callback stops the refresh indicators.
     */
    private void getListData() {
        // The request is skipped only when both times are set and timeCompare returns 1, that is,
        // the start is later than the end (for example, start 10:00 and end 09:00 on the same
        // day). Both indicators are stopped so the spinner does not hang.
        if (!TextUtils.isEmpty(tvSupplierbillStart.getText().toString()) && !TextUtils.isEmpty(tvSupplierbillEnd.getText().toString()) && UtilBox.timeCompare(tvSupplierbillStart.getText().toString(), tvSupplierbillEnd.getText().toString(), "yyyy-MM-dd HH:mm:ss") == 1) {
            ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
            srlSupplierbill.finishRefresh();
            srlSupplierbill.finishLoadmore();
            return;
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/pageList");
        okhttp.putParams("supplierId", supplierId);
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("userId", SharedPreferenceUtil.getStringData("userId"));
        okhttp.putParams("pageNum", page + "");
        // Fixed page size of 10 rows.
        okhttp.putParams("pageSize", "10");
        okhttp.putParams("productName", etSupplierbillSearchGoods.getText().toString().trim());
        okhttp.putParams("startTime", tvSupplierbillStart.getText().toString());
        okhttp.putParams("endTime", tvSupplierbillEnd.getText().toString());
        okhttp.putParams("checkStatus", checkStatus);
        okhttp.putParams("payStatus", payStatus);
        okhttp.putParams("type", "");
        okhttp.putCallback(new MyGenericsCallback<PurchaseOrderListBean>(this) {
            @Override
            public void onSuccess(PurchaseOrderListBean data) {
                super.onSuccess(data);
                // Stops both the refresh and load-more indicators whichever gesture started the
                // request, after checking that the layout reference is not null.
                if (srlSupplierbill != null) {
                    srlSupplierbill.finishRefresh();
                    srlSupplierbill.finishLoadmore();
                }

                // Overwritten on each response, so the latest value is what the row click
                // forwards.
                isPurchaseCheck = data.getBusCompanyAccount().getIsPurchaseCheck();
                // Page 1 is a new query, so old rows and their selections are dropped, the
                // selectable count is reset, and the selected total is set to zero.
                if (page == 1) {
                    list.clear();
                    canSelectCount = 0;
                    tvSupplierbillSelectnum.setText("合计：0元");
                }
                // Counts this page's selectable rows with the same test the select-all code uses.
                // For example, if page 1 returns 10 rows and 3 are approved and unpaid,
                // canSelectCount becomes 3 and page becomes 2.
                if (data.getList().getList().size() > 0) {
                    for (int i = 0; i < data.getList().getList().size(); i++) {
                        if (TextUtils.equals("2", data.getList().getList().get(i).getCheckStatus()) && TextUtils.equals("1", data.getList().getList().get(i).getPayStatus())) {
                            canSelectCount++;
                        }
                    }
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    // An empty page leaves page unchanged, so the next load-more asks for the same
                    // page again; showNoData receives page to decide what to show.
                    okhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                subtotal = data.getSubtotal();
                qiankuan = data.getQiankuan();
                tvSupplierbillTotalM.setText("总金额：" + data.getSubtotal() + "元    欠款金额：" + data.getQiankuan() + "元");

                // Runs after every load so the selected total and select-all icon match the new
                // list.
                getSelectTotal();
            }

            // A non-success result or a network error only stops the indicators; the list and page
            // number are left as they were.
            @Override
            public void onOther(JsonResult<PurchaseOrderListBean> data) {
                super.onOther(data);
                if (srlSupplierbill != null) {
                    srlSupplierbill.finishRefresh();
                    srlSupplierbill.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlSupplierbill != null) {
                    srlSupplierbill.finishRefresh();
                    srlSupplierbill.finishLoadmore();
                }
            }
        });
        okhttp.Execute();
    }


    private void setAdapter() {

        // The list is created here before the adapter, and the event handler and getListData both
        // depend on that.
        list = new ArrayList<>();
        adapter = new SupplierBillAdapter(R.layout.item_supplier_bill, list);
        // Only these child views raise onItemChildClick; a tap anywhere else on the row goes to
        // onItemClick.
        adapter.addChildClickViewIds(R.id.item_tv_supplierbill_details, R.id.item_tv_supplierbill_delete, R.id.item_tv_supplierbill_pay, R.id.iv_item_supplierbill_ischeckd, R.id.item_tv_supplierbill_sh);
        rvSupplierbill.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_supplierbill_delete:
                        PurchaseOrderListBean.ListBean.ListBeanX item = list.get(position);
                        new DialogCommonTip(mContext, "确定", "确定要删除吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                // The row is captured when it is tapped. It is removed only after
                                // the server confirms the delete.
                                deleteOrder(item);
                            }
                        });
                        break;
                    // Opens the details screen with the row position, which later comes back as X
                    // in "refreshSupplierBillOne". This path does not pass isPurchaseCheck, unlike
                    // the whole-row tap.
                    case R.id.item_tv_supplierbill_details:
                        Intent intent = new Intent(mContext, PurchaseOrderDetailsActivity.class);
                        intent.putExtra("whereFrom", "SupplierBillActivity");
                        intent.putExtra("id", list.get(position).getId());
                        intent.putExtra("position", position);
                        startActivity(intent);
                        break;
                    case R.id.item_tv_supplierbill_pay:
                        // Single-row payment sends the row's total as it is, without the sign
                        // change the bulk pay button applies to type "2" rows.
                        startActivity(new Intent(mContext, SupplierBillPayActivity.class).putExtra("ids", list.get(position).getId()).putExtra("money", list.get(position).getTotalMoney()).putExtra("supplierid", supplierId).putExtra("whereFrom", "SupplierBillActivity"));
                        break;
                    case R.id.iv_item_supplierbill_ischeckd:
                        // Flips the row's selection flag, then recomputes the total and the
                        // select-all state.
                        if (list.get(position).isSelect()) {
                            list.get(position).setSelect(false);
                        } else {
                            list.get(position).setSelect(true);
                        }
                        adapter.notifyDataSetChanged();
                        getSelectTotal();
                        break;
                    case R.id.item_tv_supplierbill_sh:
                        // The row is captured at tap time. After the server confirms the review
                        // with isConfirm "1", only its checkStatus is set to "2" locally, with no
                        // reload.
                        PurchaseOrderListBean.ListBean.ListBeanX checkItem = list.get(position);
                        new DialogCommonTip(mContext, "确定", "确定要审核吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                CommonOkhttp okhttp = new CommonOkhttp();
                                okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/checks");
                                okhttp.putParams("ids", checkItem.getId());
                                okhttp.putParams("isConfirm", "1");
                                okhttp.putCallback(new MyGenericsCallback<EmptyBean>((Activity) mContext) {
                                    @SuppressLint("NotifyDataSetChanged")
                                    @Override
                                    public void onSuccess(EmptyBean data) {
                                        super.onSuccess(data);
                                        checkItem.setCheckStatus("2");
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                                okhttp.Execute();
                            }
                        });
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mContext, PurchaseOrderDetailsActivity.class);
                intent.putExtra("whereFrom", "SupplierBillActivity");
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("position", position);
                intent.putExtra("isPurchaseCheck", isPurchaseCheck);
                startActivity(intent);
            }
        });

        // Load-more sends the page already advanced by the last successful response, while refresh
        // goes back to page 1.
        srlSupplierbill.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                getListData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getListData();
            }
        });
        // Only the keyboard's search action runs a search; returning false lets other editor
        // actions take their default handling.
        etSupplierbillSearchGoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getListData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 获取选中账单合计
     */
    @SuppressLint("SetTextI18n")
    private void getSelectTotal() {
        BigDecimal total = new BigDecimal("0");
        int selectNum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                selectNum++;
                if (TextUtils.equals("2", list.get(i).getType())) {
                    total = total.subtract(new BigDecimal(list.get(i).getTotalMoney()));
                } else {
                    total = total.add(new BigDecimal(list.get(i).getTotalMoney()));
                }
            }
        }
        tvSupplierbillSelectnum.setText("合计：" + total + "元");
        // The select-all icon turns on only when the selected count equals canSelectCount and is
        // not zero. With 3 selectable rows and 3 selected it turns on; with nothing loaded it
        // stays off.
        if (selectNum == canSelectCount && selectNum != 0) {
            isSelectAll = true;
            ivSupplierbillSelect.setImageResource(R.mipmap.check_circle_s);
        } else {
            isSelectAll = false;
            ivSupplierbillSelect.setImageResource(R.mipmap.check_circle_s_1);
        }
    }

    @OnClick({R.id.tv_supplierbill_search, R.id.tv_supplierbill_review, R.id.tv_supplierbill_paystatus, R.id.tv_supplierbill_start, R.id.tv_supplierbill_end, R.id.tv_supplierbill_pay, R.id.tv_supplierbill_selectnum, R.id.ll_supplierbill_select})
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any case runs.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_supplierbill_search:
                page = 1;
                getListData();
                break;
            case R.id.tv_supplierbill_review:
                // The stored id doubles as the picker index because the ids match the positions:
                // "" gives 0 (全部), "1" gives 1 and "2" gives 2.
                int checkStatus = TextUtils.isEmpty(this.checkStatus) ? 0 : Integer.parseInt(this.checkStatus);
                List<CommonBean> listSH = new ArrayList<>();
                listSH.add(new CommonBean("全部", ""));
                listSH.add(new CommonBean("未审核", "1"));
                listSH.add(new CommonBean("已审核", "2"));
                OptionsPickerView pvShNoLinkOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        SupplierBillActivity.this.checkStatus = listSH.get(options1).getId();
                        // Choosing 全部 clears the label and sets the filter to "", then reloads
                        // from page 1.
                        tvSupplierbillReview.setText("全部".equals(listSH.get(options1).getName()) ? "" : listSH.get(options1).getName());
                        page = 1;
                        getListData();
                    }
                }).setTitleText("审核状态")//标题
                        .setSubCalSize(15)//确定和取消文字大小
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))//取消按钮文字颜色
                        .setSelectOptions(checkStatus)//默认选中项
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pvShNoLinkOptions.setPicker(listSH);
                pvShNoLinkOptions.show();
                break;
            case R.id.tv_supplierbill_paystatus:
                // Same index mapping as the review picker: "" gives 0, "1" gives 1 and "2" gives
                // 2.
                int payStatus = TextUtils.isEmpty(this.payStatus) ? 0 : Integer.parseInt(this.payStatus);
                List<CommonBean> listPay = new ArrayList<>();
                listPay.add(new CommonBean("全部", ""));
                listPay.add(new CommonBean("未结账", "1"));
                listPay.add(new CommonBean("已结账", "2"));
                OptionsPickerView pvPayStatusNoLinkOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        SupplierBillActivity.this.payStatus = listPay.get(options1).getId();
                        tvSupplierbillPaystatus.setText("全部".equals(listPay.get(options1).getName()) ? "" : listPay.get(options1).getName());
                        page = 1;
                        getListData();
                    }
                }).setTitleText("结账状态")//标题
                        .setSubCalSize(15)//确定和取消文字大小
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))//取消按钮文字颜色
                        .setSelectOptions(payStatus)//默认选中项
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pvPayStatusNoLinkOptions.setPicker(listPay);
                pvPayStatusNoLinkOptions.show();
                break;
            case R.id.tv_supplierbill_start:
                choiceTime(tvSupplierbillStart);
                break;
            case R.id.tv_supplierbill_end:
                choiceTime(tvSupplierbillEnd);
                break;
            case R.id.tv_supplierbill_pay:
                //选中的账单
                String ids = "";
                BigDecimal total = new BigDecimal("0");
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        ids += list.get(i).getId() + ",";
                        if (TextUtils.equals("2", list.get(i).getType())) {
                            total = total.subtract(new BigDecimal(list.get(i).getTotalMoney()));
                        } else {
                            total = total.add(new BigDecimal(list.get(i).getTotalMoney()));
                        }
                    }
                }
                // An empty id string means no row is selected, so the user gets a toast and
                // nothing opens.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择账单");
                    return;
                }
                // The trailing comma is cut off, so "a,b," is sent as "a,b"; the signed total is
                // sent as a plain decimal string.
                startActivity(new Intent(mContext, SupplierBillPayActivity.class).putExtra("ids", ids.substring(0, ids.length() - 1)).putExtra("money", total.toString()).putExtra("supplierid", supplierId).putExtra("whereFrom", "SupplierBillActivity"));
                break;
            case R.id.ll_supplierbill_select:
                // Select-all changes only approved, unpaid rows. Clearing writes the zero total
                // directly, while setting recomputes it through getSelectTotal.
                if (isSelectAll) {
                    isSelectAll = false;
                    //设为未选中
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals("2", list.get(i).getCheckStatus()) && TextUtils.equals("1", list.get(i).getPayStatus())) {
                            list.get(i).setSelect(false);
                        }
                    }
                    ivSupplierbillSelect.setImageResource(R.mipmap.check_circle_s_1);
                    adapter.notifyDataSetChanged();
                    tvSupplierbillSelectnum.setText("合计：0元");
                } else {
                    isSelectAll = true;
                    //全部设为选中
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals("2", list.get(i).getCheckStatus()) && TextUtils.equals("1", list.get(i).getPayStatus())) {
                            list.get(i).setSelect(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    ivSupplierbillSelect.setImageResource(R.mipmap.check_circle_s);
                    getSelectTotal();
                }
                break;
        }
    }

    private void choiceTime(TextView tv) {
        // The picker starts at the current time unless the field already holds a value.
        Calendar calendar = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                // Parses "yyyy-MM-dd HH:mm:ss" by splitting on whitespace, then on "-" and ":".
                // The month is reduced by one because Calendar months count from zero. Any parse
                // failure, such as a value with no time part, is ignored and the current time is
                // kept.
                String[] split = tv.getText().toString().split("\\s+");
                String[] split1 = split[0].split("-");
                String[] split2 = split[1].split(":");
                calendar.set(Integer.parseInt(split1[0]), Integer.parseInt(split1[1]) - 1, Integer.parseInt(split1[2]), Integer.parseInt(split2[0]), Integer.parseInt(split2[1]), Integer.parseInt(split2[2]));
            }
        } catch (Exception ignored) {
        }
        // Hides the keyboard so it does not cover the picker.
        UtilBox.hintKeyboard(this);
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen value is written back in UtilBox.dateformat3. getListData later
                // compares these fields with the "yyyy-MM-dd HH:mm:ss" pattern.
                tv.setText(UtilBox.dateformat3.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示 是否显示年月日时分秒
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择")
                .setDate(calendar)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build().show();
    }

    /**
     * Deletes the order `item` on the server, then removes the row with its id locally.
     */
    private void deleteOrder(PurchaseOrderListBean.ListBean.ListBeanX item) {
        // Matching by id instead of by the tapped position keeps the removal right even if the
        // list was reloaded while the request was pending. Only the first matching row is removed.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderNew/delete");
        okhttp.putParams("id", item.getId());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                showMessage("删除成功");
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(item.getId(), list.get(i).getId())) {
                        list.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }


}
