/*
 * Shows a paged purchase-summary list from the order-quantity report endpoint. The list can be
 * filtered by date range, customer, group, category and status, and by customer or product names
 * typed into the search fields. Filter changes, header sort taps, pull-to-refresh, load-more and
 * keyboard searches all funnel into getDatas, which reads the shared filter fields and the view
 * text at call time and merges the reply into the list the adapter shows. Rows can be ticked one
 * by one or all at once. The ticked product names feed a chain in which getFenLei loads categories
 * into a picker, setCategory posts the chosen category, and the list then reloads. The same
 * filters are forwarded to a print-preview screen and, for each row, to a detail screen.
 */
package com.belvoro.mxj.ui.xdltj;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.XDLTJAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.bean.SetSupplierSubmitBean;
import com.belvoro.mxj.bean.SupplierBean2;
import com.belvoro.mxj.bean.XDLTJBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printyingmei.YuLanImageCGHZActivity;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener2;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.views.DialogLeftScreen2;
import com.belvoro.mxj.views.DialogListCategory;
import com.belvoro.mxj.views.DialogListCustomer;
import com.belvoro.mxj.views.DialogListTop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CGHZActivity extends BaseActivity {
    @BindView(R.id.srl_xdltj)
    SmartRefreshLayout srlXdltj;
    @BindView(R.id.tv_xdltj_isall)
    TextView tvIsAll;
    @BindView(R.id.rv_xdltj)
    RecyclerView rvXdltj;
    @BindView(R.id.tv_xdltj_start)
    TextView tvXdltjStart;
    @BindView(R.id.tv_xdltj_end)
    TextView tvXdltjEnd;
    @BindView(R.id.et_xdltj_kh)
    EditText etXdltjKh;
    @BindView(R.id.et_xdltj_goods)
    EditText etXdltjGoods;
    @BindView(R.id.rg_xdltj_time_type)
    RadioGroup rgXdltjTimeType;
    @BindView(R.id.tv_spls_fjstatus)
    TextView tvSplsFjstatus;
    @BindView(R.id.ll_xdltj_spmc)
    LinearLayout llXdltjSpmc;
    @BindView(R.id.ll_xdltj_spfl)
    LinearLayout llXdltjSpfl;
    @BindView(R.id.ll_xdltj_xdl)
    LinearLayout llXdltjXdl;
    @BindView(R.id.iv_xdltj_spmc)
    ImageView ivXdltjSpmc;
    @BindView(R.id.iv_xdltj_spfl)
    ImageView ivXdltjSpfl;
    @BindView(R.id.iv_xdltj_xdl)
    ImageView ivXdltjXdl;
    @BindView(R.id.tv_xdltj_kh)
    TextView tvXdltjKh;
    @BindView(R.id.tv_xdltj_print)
    TextView tvXdltjPrint;
    @BindView(R.id.tv_xdltj_search)
    TextView tvXdltjSearch;

    /**
     * Sent as a request and intent parameter but never reassigned in this class, so its initial
     * empty value is what goes out.
     */
    private String packagedType = "";
    private XDLTJAdapter adapter;
    /**
     * Next page number to request. It is reset to 1 for a fresh query and advanced by one only
     * after a reply that brings rows, so load-more asks for the page after the last non-empty one.
     */
    private int page = 1;
    /**
     * Counts requests sent by getDatas; only the reply to the latest one changes the list and page.
     */
    private int requestSeq = 0;
    /**
     * Server sort code, kept in pairs per header: 3/4 for ll_xdltj_spmc, 1/2 for ll_xdltj_spfl and
     * 5/6 for ll_xdltj_xdl. It starts at 3, which matches the up arrow that onCreate puts on the
     * ll_xdltj_spmc header.
     */
    private String sort = "3";
    /**
     * Same instance that setAdapter hands to the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so replacing it with a new list would leave the adapter showing the
     * old one.
     */
    private List<XDLTJBean.ListBean.ListBeanX> list = new ArrayList<>();
    /**
     * Passed to MyGenericsCallback in getDatas. Many triggers set it to true just before fetching,
     * and nothing in this class sets it back to false.
     */
    private boolean isShowProgress = true;
    /**
     * Customer ids chosen in the picker dialog. A keyboard search on the customer name clears
     * them, and the picker in turn clears the typed name, so after either action only one of the
     * two customer filters is in effect.
     */
    private String customerIds = "";//客户
    private String groupId = "";

    private String groupIdtxt = "";
    private String customerIdstxt = "";
    private String categoryIds = "";
    private String categoryIdstxt = "";
    String categoryId = "";
    List<CommonBean> listClass = new ArrayList<>();
    boolean isGetClass = false;
    /**
     * Also fixes the form of the range text: "1" holds date and time, "2" holds the date only.
     * Requests put the range into startDate/endDate for "1" and into startDate1/endDate1 for "2".
     */
    private String timeType = "1";//时间维度 1下单时间 2收单日期
    /**
     * Copy of page taken when the latest request was built. It stays at the page that was asked
     * for even after a successful reply advances page, and it is the pageNum given to the print
     * screens.
     */
    private int currentPage = 1;
    private String status = "";//分拣状态
    /**
     * Mirrors the selected state of tvIsAll. getDatas resets both whenever page 1 is reloaded or
     * new rows arrive, because added rows make an earlier all-selected state out of date.
     */
    private boolean isSelectAll = false;

    @OnClick({R.id.tv_xdltj_search, R.id.tv_xdltj_start, R.id.tv_xdltj_end, R.id.tv_xdltj_print,
            R.id.tv_xdltj_print2, R.id.tv_xdltj_search1, R.id.tv_xdltj_setcategory, R.id.ll_xdltj_spmc,
            R.id.ll_xdltj_spfl, R.id.ll_xdltj_xdl, R.id.tv_spls_fjstatus, R.id.tv_xdltj_isall, R.id.tv_xdltj_kh})
    public void onClick(View view) {
        // Drops taps that UtilBox.isFastClick reports as too quick, so a double tap does not send
        // two requests or open two screens.
        if (UtilBox.isFastClick()) return;
        // The comparison pattern has to match the text form of the current timeType, since only
        // mode "1" text carries a time part.
        String format = "1".equals(timeType) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        switch (view.getId()) {
            case R.id.tv_xdltj_isall://全选
                // Flips every loaded row to the new state and repaints the list. The flag and the
                // tvIsAll selection always change together.
                if (isSelectAll) {
                    tvIsAll.setSelected(false);
                    isSelectAll = false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    tvIsAll.setSelected(true);
                    isSelectAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            // Header taps first set the other two headers to the neutral icon, then toggle this
            // header's pair. A code outside the pair lands on the second value with the down icon.
            // Example: sort "3" becomes "4" with icon_xia, a second tap gives "3" with icon_shang,
            // and a tap while sort is "1" gives "4". Each change reloads from page 1.
            case R.id.ll_xdltj_spmc:
                ivXdltjXdl.setImageResource(R.mipmap.icon_normal);
                ivXdltjSpfl.setImageResource(R.mipmap.icon_normal);
                if ("4".equals(sort)) {
                    sort = "3";
                    ivXdltjSpmc.setImageResource(R.mipmap.icon_shang);
                } else if ("3".equals(sort)) {
                    sort = "4";
                    ivXdltjSpmc.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "4";
                    ivXdltjSpmc.setImageResource(R.mipmap.icon_xia);
                }
                isShowProgress = true;
                page = 1;
                getDatas();
                break;
            // Same toggle as ll_xdltj_spmc for the pair 1/2. From any code outside the pair the
            // first tap yields "2".
            case R.id.ll_xdltj_spfl:
                ivXdltjSpmc.setImageResource(R.mipmap.icon_normal);
                ivXdltjXdl.setImageResource(R.mipmap.icon_normal);
                if ("2".equals(sort)) {
                    sort = "1";
                    ivXdltjSpfl.setImageResource(R.mipmap.icon_shang);
                } else if ("1".equals(sort)) {
                    sort = "2";
                    ivXdltjSpfl.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "2";
                    ivXdltjSpfl.setImageResource(R.mipmap.icon_xia);
                }
                isShowProgress = true;
                page = 1;
                getDatas();
                break;
            // Same toggle for the pair 5/6. From any code outside the pair the first tap yields
            // "6".
            case R.id.ll_xdltj_xdl:
                ivXdltjSpmc.setImageResource(R.mipmap.icon_normal);
                ivXdltjSpfl.setImageResource(R.mipmap.icon_normal);
                if ("6".equals(sort)) {
                    sort = "5";
                    ivXdltjXdl.setImageResource(R.mipmap.icon_shang);
                } else if ("5".equals(sort)) {
                    sort = "6";
                    ivXdltjXdl.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "6";
                    ivXdltjXdl.setImageResource(R.mipmap.icon_xia);
                }
                isShowProgress = true;
                page = 1;
                getDatas();
                break;
            case R.id.tv_xdltj_setcategory://设置分类
                // Rejects a reversed range, signalled by timeCompare returning 1, and a span over
                // 7 days, counted by getOffectDay on both texts parsed as yyyy-MM-dd. The search
                // case and both print cases repeat these two checks.
                if (UtilBox.timeCompare(tvXdltjStart.getText().toString(), tvXdltjEnd.getText().toString(), format) == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                    return;
                }
                if (UtilBox.getOffectDay(UtilBox.getTime(tvXdltjEnd.getText().toString(), "yyyy-MM-dd"), UtilBox.getTime(tvXdltjStart.getText().toString(), "yyyy-MM-dd")) > 7) {
                    ToastUtils.getInstance(mContext).showMessage("时间不能超过7天");
                    return;
                }
                // Collects the product names of the ticked rows as SetSupplierSubmitBean objects.
                // Their JSON array travels through the category picker to setCategory as its str
                // parameter.
                List<SetSupplierSubmitBean> list1 = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        list1.add(new SetSupplierSubmitBean(list.get(i).getProductName()));
                    }
                }
                // With nothing ticked, no category request is sent and the user is asked to tick
                // products first.
                if (list1.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请勾选要设置分类的商品");
                    return;
                }
                getFenLei(new Gson().toJson(list1));
                break;
            case R.id.tv_xdltj_search://查询
                if (UtilBox.timeCompare(tvXdltjStart.getText().toString(), tvXdltjEnd.getText().toString(), format) == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                    return;
                }
                if (UtilBox.getOffectDay(UtilBox.getTime(tvXdltjEnd.getText().toString(), "yyyy-MM-dd"), UtilBox.getTime(tvXdltjStart.getText().toString(), "yyyy-MM-dd")) > 7) {
                    ToastUtils.getInstance(mContext).showMessage("查询时间不能超过7天");
                    return;
                }
                // A valid range restarts paging at 1. The tv_xdltj_search1 case below reloads
                // without the range checks.
                isShowProgress = true;
                page = 1;
                getDatas();
                break;
            case R.id.tv_spls_fjstatus://分拣状态
                // Options for the status filter. The first entry has an empty id, which clears the
                // filter; choosing it restores the default label instead of showing its name.
                List<SelectBean> listIsPrint = new ArrayList<>();
                listIsPrint.add(new SelectBean("", "全部", false));
                listIsPrint.add(new SelectBean("1", "已分拣", false));
                listIsPrint.add(new SelectBean("2", "未分拣", false));
                // Selecting an entry stores its id in status and reloads from page 1.
                // isShowProgress keeps whatever value it already had.
                new DialogListTop(mContext, listIsPrint, status, 50.0F, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        status = listIsPrint.get(position).getId();
                        if (position == 0) {
                            tvSplsFjstatus.setText("分拣状态");
                        } else {
                            tvSplsFjstatus.setText(listIsPrint.get(position).getName());
                        }
                        page = 1;
                        getDatas();
                    }
                });
                break;
            case R.id.tv_xdltj_search1://查询
                isShowProgress = true;
                page = 1;
                getDatas();
                break;
            case R.id.tv_xdltj_start://开始时间
                // Picking a time only rewrites the text. The list reloads on the next search or
                // other trigger.
                choiceTime(tvXdltjStart);
                break;
            case R.id.tv_xdltj_end://结束时间
                choiceTime(tvXdltjEnd);
                break;
            case R.id.tv_xdltj_print://打印
                // Printing uses the same range checks as the search case, so the preview never
                // gets a reversed range or one longer than 7 days.
                if (UtilBox.timeCompare(tvXdltjStart.getText().toString(), tvXdltjEnd.getText().toString(), format) == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                    return;
                }
                if (UtilBox.getOffectDay(UtilBox.getTime(tvXdltjEnd.getText().toString(), "yyyy-MM-dd"), UtilBox.getTime(tvXdltjStart.getText().toString(), "yyyy-MM-dd")) > 7) {
                    ToastUtils.getInstance(mContext).showMessage("查询时间不能超过7天");
                    return;
                }
                // Hands the full filter set to the preview screen. The only difference from
                // tv_xdltj_print2 is linetype "1" here versus "2" there. pageNum is currentPage,
                // the page of the latest request. The range goes into startDate/endDate or
                // startDate1/endDate1 according to timeType, and the other pair is sent empty.
                startActivity(new Intent(mContext, YuLanImageCGHZActivity.class)
                        .putExtra("linetype", "1")
                        .putExtra("customerName", etXdltjKh.getText().toString().trim())
                        .putExtra("productName", etXdltjGoods.getText().toString().trim())
                        .putExtra("pageNum", "" + currentPage)
                        .putExtra("pageSize", "15")
                        .putExtra("startDate", "1".equals(timeType) ? tvXdltjStart.getText().toString() : "")
                        .putExtra("endDate", "1".equals(timeType) ? tvXdltjEnd.getText().toString() : "")
                        .putExtra("categoryId", categoryId)
                        .putExtra("categoryIds", categoryIds)
                        .putExtra("packagedType", packagedType)
                        .putExtra("sort", sort)
                        .putExtra("startDate1", "2".equals(timeType) ? tvXdltjStart.getText().toString() : "")
                        .putExtra("endDate1", "2".equals(timeType) ? tvXdltjEnd.getText().toString() : "")
                        .putExtra("status", status)
                        .putExtra("customerIds", customerIds)
                        .putExtra("groupId", groupId)
                );
                break;
            // Same checks and extras as tv_xdltj_print, with linetype "2".
            case R.id.tv_xdltj_print2://打印
                if (UtilBox.timeCompare(tvXdltjStart.getText().toString(), tvXdltjEnd.getText().toString(), format) == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                    return;
                }
                if (UtilBox.getOffectDay(UtilBox.getTime(tvXdltjEnd.getText().toString(), "yyyy-MM-dd"), UtilBox.getTime(tvXdltjStart.getText().toString(), "yyyy-MM-dd")) > 7) {
                    ToastUtils.getInstance(mContext).showMessage("查询时间不能超过7天");
                    return;
                }
                startActivity(new Intent(mContext, YuLanImageCGHZActivity.class)
                        .putExtra("linetype", "2")
                        .putExtra("customerName", etXdltjKh.getText().toString().trim())
                        .putExtra("productName", etXdltjGoods.getText().toString().trim())
                        .putExtra("pageNum", "" + currentPage)
                        .putExtra("pageSize", "15")
                        .putExtra("startDate", "1".equals(timeType) ? tvXdltjStart.getText().toString() : "")
                        .putExtra("endDate", "1".equals(timeType) ? tvXdltjEnd.getText().toString() : "")
                        .putExtra("categoryId", categoryId)
                        .putExtra("categoryIds", categoryIds)
                        .putExtra("packagedType", packagedType)
                        .putExtra("sort", sort)
                        .putExtra("startDate1", "2".equals(timeType) ? tvXdltjStart.getText().toString() : "")
                        .putExtra("endDate1", "2".equals(timeType) ? tvXdltjEnd.getText().toString() : "")
                        .putExtra("status", status)
                        .putExtra("customerIds", customerIds)
                        .putExtra("groupId", groupId)
                );
                break;
            case R.id.tv_xdltj_kh://筛选客户
                // Opens the multi-select customer dialog with the current ids. On confirm the
                // typed customer name is cleared so it no longer narrows the result, and an empty
                // choice also blanks the label that shows the chosen names.
                new DialogListCustomer(mContext, customerIds, true, new OnStringClickListener2() {
                    @Override
                    public void onStringClick(String result1, String result2) {
                        etXdltjKh.setText("");
                        customerIds = result1;
                        if (TextUtils.isEmpty(customerIds)) {
                            tvXdltjKh.setText("");
                        } else {
                            tvXdltjKh.setText(result2);
                        }
                        page = 1;
                        getDatas();
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Hides the rg_xdltj_bztype group of the activity_xdltj layout. This class attaches no
        // listener to it.
        findViewById(R.id.rg_xdltj_bztype).setVisibility(View.GONE);
        setIvRight(R.mipmap.nav_seach);
        // The default range is today from 00:00:00 to 23:59:59, the date-and-time form that
        // timeType "1" expects and that choiceTime parses.
        tvXdltjStart.setText(UtilBox.getToday() + " 00:00:00");
        tvXdltjEnd.setText(UtilBox.getToday() + " 23:59:59");
        ivXdltjSpmc.setImageResource(R.mipmap.icon_shang);
        // Listeners and the adapter must be in place before getDatas runs, because its success
        // path calls adapter.notifyDataSetChanged.
        setListener();
        setAdapter();
        getDatas();
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // The right-side text action opens a multi-select category dialog. The chosen ids replace
        // categoryIds, and the names become both the right text and categoryIdstxt, which
        // moreImgListener hands to the side screen. An empty choice restores the 筛选分类 label. The
        // list then reloads from page 1.
        new DialogListCategory(mContext, categoryIds, true, new OnStringClickListener2() {
            @Override
            public void onStringClick(String result1, String result2) {
                categoryIds = result1;
                if (TextUtils.isEmpty(categoryIds)) {
                    categoryIdstxt = "";
                    setTvRight("筛选分类");
                } else {
                    categoryIdstxt = result2;
                    setTvRight(result2);
                }
                isShowProgress = true;
                page = 1;
                getDatas();
            }
        });
    }

    @Override
    public void moreImgListener() {
        super.moreImgListener();
        // The current group, customer and category filters, each with its display text, are passed
        // to DialogLeftScreen2 as a string map alongside the isMulGroup flag.
        Map<String, String> map = new HashMap<>();
        map.put("isMulGroup", "true");
        map.put("groupId", groupId);
        map.put("groupIdtxt", groupIdtxt);
        map.put("customerIds", customerIds);
        map.put("customerIdstxt", customerIdstxt);
        map.put("categoryIds", categoryIds);
        map.put("categoryIdstxt", categoryIdstxt);
        new DialogLeftScreen2(mContext, new OnStringsClickListener() {
            @Override
            public void onStringClick(String... result) {
                // Only positions 2, 3 and 6 to 9 of the returned values are read, so the dialog
                // must return at least ten values. The customer label and the typed customer name
                // are not changed here.
                groupId = result[2];
                customerIds = result[3];
                groupIdtxt = result[6];
                customerIdstxt = result[7];
                categoryIds = result[8];
                categoryIdstxt = result[9];
                page = 1;
                getDatas();
            }
        }, map);
    }

    private void setListener() {
        //监听点击键盘搜索
        etXdltjKh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索键执行的方法
                    customerIds = "";
                    tvXdltjKh.setText("");
                    isShowProgress = true;
                    page = 1;
                    getDatas();
                    return true;
                }
                return false;
            }
        });
        //监听点击键盘搜索
        etXdltjGoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索键执行的方法
                    isShowProgress = true;
                    page = 1;
                    getDatas();
                    return true;
                }
                return false;
            }
        });
        //监听时间维度，1.下单时间 2.收单日期
        rgXdltjTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_xdltj_xdsj:
                        timeType = "1";
                        // The suffix is appended without checking, so the text is taken to be
                        // date-only from mode "2". Empty text stays empty, and choiceTime then
                        // starts at the current time.
                        if (!TextUtils.isEmpty(tvXdltjStart.getText().toString()))
                            tvXdltjStart.setText(tvXdltjStart.getText().toString() + " 00:00:00");
                        if (!TextUtils.isEmpty(tvXdltjEnd.getText().toString()))
                            tvXdltjEnd.setText(tvXdltjEnd.getText().toString() + " 23:59:59");
                        break;
                    case R.id.rb_xdltj_sdrq:
                        timeType = "2";
                        if (!TextUtils.isEmpty(tvXdltjStart.getText().toString()))
                            tvXdltjStart.setText(tvXdltjStart.getText().toString().split("\\s+")[0]);
                        if (!TextUtils.isEmpty(tvXdltjEnd.getText().toString()))
                            tvXdltjEnd.setText(tvXdltjEnd.getText().toString().split("\\s+")[0]);
                        break;
                }
                page = 1;
                getDatas();
            }
        });

    }

    private void setAdapter() {
        // Only the two registered child ids reach the click listener below.
        adapter = new XDLTJAdapter(R.layout.item_xdltj, list);
        adapter.addChildClickViewIds(R.id.tv_item_xdltj_look, R.id.ll_item_xdltj_select);
        rvXdltj.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item_xdltj_select:
                        // Toggles one row, then setIsALL works out the header state again from all
                        // rows.
                        if (list.get(position).isSelect()) {
                            list.get(position).setSelect(false);
                        } else {
                            list.get(position).setSelect(true);
                        }
                        adapter.notifyDataSetChanged();
                        setIsALL();
                        break;
                    case R.id.tv_item_xdltj_look://查看
                        // Opens the detail screen for this row's category, product and unit with
                        // the current filters. Unlike the print extras, customerName is sent
                        // untrimmed and timeType is passed along.
                        startActivity(new Intent(mContext, CGHZDetailActivity.class)
                                .putExtra("categoryId", list.get(position).getCategoryId())
                                .putExtra("productId", list.get(position).getProductId())
                                .putExtra("productName", list.get(position).getProductName())
                                .putExtra("baseunitName", list.get(position).getBaseunitName())
                                .putExtra("startDate", "1".equals(timeType) ? tvXdltjStart.getText().toString() : "")
                                .putExtra("endDate", "1".equals(timeType) ? tvXdltjEnd.getText().toString() : "")
                                .putExtra("customerName", etXdltjKh.getText().toString())
                                .putExtra("packagedType", packagedType)
                                .putExtra("startDate1", "2".equals(timeType) ? tvXdltjStart.getText().toString() : "")
                                .putExtra("endDate1", "2".equals(timeType) ? tvXdltjEnd.getText().toString() : "")
                                .putExtra("timeType", timeType)
                                .putExtra("status", status)
                                .putExtra("customerIds", customerIds)
                                .putExtra("groupId", groupId)
                        );
                        break;
                }

            }
        });
        // Load-more keeps page, so it asks for the page after the last non-empty reply. Refresh
        // restarts at 1, and the list is cleared when that reply arrives.
        srlXdltj.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                isShowProgress = true;
                getDatas();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isShowProgress = true;
                page = 1;
                getDatas();
            }
        });
    }

    /**
     * Counts the ticked rows. The header is selected only when every row is ticked and there is at
     * least one row, so an empty list never shows as all selected.
     */
    private void setIsALL() {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                index++;
            }
        }
        if (index == list.size() && index != 0) {//全选
            isSelectAll = true;
            tvIsAll.setSelected(true);
        } else {
            isSelectAll = false;
            tvIsAll.setSelected(false);
        }
    }

    private void getDatas() {
        // Records which page this request asks for before the reply changes page.
        currentPage = page;
        final int seq = ++requestSeq;
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrderXiaDanLiang/pageList");
        commonOkhttp.putParams("customerName", etXdltjKh.getText().toString().trim());
        commonOkhttp.putParams("productName", etXdltjGoods.getText().toString().trim());
        commonOkhttp.putParams("packagedType", packagedType);
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putParams("categoryId", categoryId);
        commonOkhttp.putParams("categoryIds", categoryIds);
        // The range parameters follow timeType: startDate/endDate for "1" and startDate1/endDate1
        // for "2", with the unused pair sent empty.
        commonOkhttp.putParams("startDate", "1".equals(timeType) ? tvXdltjStart.getText().toString() : "");
        commonOkhttp.putParams("endDate", "1".equals(timeType) ? tvXdltjEnd.getText().toString() : "");
        commonOkhttp.putParams("sort", sort);
        commonOkhttp.putParams("startDate1", "2".equals(timeType) ? tvXdltjStart.getText().toString() : "");
        commonOkhttp.putParams("endDate1", "2".equals(timeType) ? tvXdltjEnd.getText().toString() : "");
        commonOkhttp.putParams("status", status);
        // The server names differ from the fields: customerIds is sent as customerIds1 and groupId
        // as groupIds.
        commonOkhttp.putParams("customerIds1", customerIds);
        commonOkhttp.putParams("groupIds", groupId);
        commonOkhttp.putCallback(new MyGenericsCallback<XDLTJBean>(CGHZActivity.this, isShowProgress) {
            @Override
            public void onSuccess(XDLTJBean data) {
                super.onSuccess(data);
                // A reply to an older request is dropped before it touches the list. It also skips
                // finishRefresh; the callback of the newer request stops the indicators instead.
                if (seq != requestSeq) {
                    return;
                }
                // Here page still equals the number this request asked for. Every change to page
                // in this class is followed by a new getDatas call, and the sequence check above
                // rejects the older reply.
                if (page == 1) {
                    list.clear();
                    tvIsAll.setSelected(false);
                    isSelectAll = false;
                }
                // A row is appended unless one with the same onecategoryName, productName and uni
                // is already loaded. page advances whenever the reply has rows, even if all of
                // them were duplicates. Example: page 2 returns 15 rows, 3 of which match page 1,
                // so 12 are added and page becomes 3.
                if (data.getList().getList().size() > 0) {
                    tvIsAll.setSelected(false);
                    isSelectAll = false;
                    for (int i = 0; i < data.getList().getList().size(); i++) {
                        boolean isCommon = false;
                        for (int j = 0; j < list.size(); j++) {
                            if (TextUtils.equals(data.getList().getList().get(i).getOnecategoryName(), list.get(j).getOnecategoryName()) &&
                                    TextUtils.equals(data.getList().getList().get(i).getProductName(), list.get(j).getProductName())
                                    && TextUtils.equals(data.getList().getList().get(i).getUni(), list.get(j).getUni())) {
                                isCommon = true;
                                break;
                            }
                        }
                        if (!isCommon) {
                            list.add(data.getList().getList().get(i));
                        }
                    }
                    page++;
                } else {
                    // An empty reply leaves page unchanged, so the next load-more asks for the
                    // same page again.
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                // Stops both the refresh and the load-more indicator, whichever one started the
                // request. onOther and onError do the same without the sequence check.
                if (srlXdltj != null) {
                    srlXdltj.finishRefresh();
                    srlXdltj.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<XDLTJBean> data) {
                super.onOther(data);
                if (srlXdltj != null) {
                    srlXdltj.finishRefresh();
                    srlXdltj.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlXdltj != null) {
                    srlXdltj.finishRefresh();
                    srlXdltj.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Category last confirmed in the picker. It starts as null, so the first picker opens at index
     * 0 and later pickers start on the previous choice. setCategory posts both values.
     */
    private String fenLeiId, fenLeiName;

    //分类选择
    private void getFenLei(String str) {
        // The empty parameter map requests all categories. The call is asynchronous, and
        // setCategory runs only after the user confirms in the picker.
        Map<String, String> map = new HashMap<>();
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-material-category/getAllList").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, so the user sees neither a picker nor a message.
                e.printStackTrace();
                UtilBox.Log("商品分类错误==" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("商品分类===" + response);
                SupplierBean2 bean = new Gson().fromJson(response, SupplierBean2.class);
                // A code other than 0 shows the server's msg. Code 0 builds the picker options
                // from data in server order.
                if (bean.getCode() == 0) {
                    int index = 0;
                    List<CommonBean> listGroup = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        String id1 = bean.getData().get(i).getId();
                        // Preselects the previous category. id1.equals(fenLeiId) is false while
                        // fenLeiId is null, which leaves index 0.
                        if (id1.equals(fenLeiId)) index = i;
                        listGroup.add(new CommonBean(bean.getData().get(i).getName(), id1));
                    }
                    OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 indexes listGroup. str is the ticked-product JSON captured
                            // when onClick built the request.
                            fenLeiId = listGroup.get(options1).getId();
                            fenLeiName = listGroup.get(options1).getName();
                            setCategory(str);
                        }
                    })
                            .setTitleText("选择分类")
                            .setSubCalSize(15)
                            .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                            .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                            .setSelectOptions(index)
                            .isDialog(true)
                            .build();
                    pickerView.setPicker(listGroup);
                    pickerView.show();
                } else {
                    ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                }
            }
        });
    }

    //设置分类
    private void setCategory(String str) {
        // Guards against an unset category, although the picker callback sets fenLeiId just before
        // calling here.
        if (TextUtils.isEmpty(fenLeiId)) {
            ToastUtils.getInstance(mContext).showMessage("请选择分类");
            return;
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busTemporaryCategoryRelation/adds");
        okhttp.putParams("str", str);
        okhttp.putParams("fenLeiId", fenLeiId);
        okhttp.putParams("fenLeiName", fenLeiName);
        // Unlike getDatas, an order-time range (mode "1") goes in startTime1/endTime1 and a
        // date-only range (mode "2") in startTime/endTime; the unused pair is sent empty.
        okhttp.putParams("startTime1", "1".equals(timeType) ? tvXdltjStart.getText().toString() : "");
        okhttp.putParams("endTime1", "1".equals(timeType) ? tvXdltjEnd.getText().toString() : "");
        okhttp.putParams("startTime", "2".equals(timeType) ? tvXdltjStart.getText().toString() : "");
        okhttp.putParams("endTime", "2".equals(timeType) ? tvXdltjEnd.getText().toString() : "");
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(CGHZActivity.this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                showMessage("设置成功");
                // After saving, the list reloads from page 1. The rebuilt list replaces the old
                // rows and their ticks.
                page = 1;
                getDatas();
            }
        });
        okhttp.Execute();
    }

    private void choiceTime(TextView tv) {
        // The wheel starts at the value in the current text when it parses; otherwise the Calendar
        // keeps the current time.
        Calendar calendar = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                if ("1".equals(timeType)) {
                    String[] sdate = tv.getText().toString().split("\\s+");
                    String[] split1 = sdate[0].split("-");
                    String[] split2 = sdate[1].split(":");
                    // Calendar months are zero-based, hence the -1. Mode "1" text must be a date,
                    // whitespace, then hours:minutes:seconds. Shorter text throws, and the empty
                    // catch leaves the calendar wherever it got to, at the current time if nothing
                    // was set.
                    calendar.set(Integer.parseInt(split1[0]), Integer.parseInt(split1[1]) - 1, Integer.parseInt(split1[2]), Integer.parseInt(split2[0]), Integer.parseInt(split2[1]), Integer.parseInt(split2[2]));
                } else if ("2".equals(timeType)) {
                    String[] split2 = tv.getText().toString().split("-");//拆分
                    calendar.set(Integer.parseInt(split2[0]), Integer.parseInt(split2[1]) - 1, Integer.parseInt(split2[2]));
                }
            }
        } catch (Exception e) {
        }
        // Writes the chosen value back using the format of the current mode, and no reload happens
        // here. The three time wheels appear only in mode "1".
        TimePickerView pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if ("1".equals(timeType)) {
                    tv.setText(UtilBox.dateformat3.format(date));
                } else {
                    tv.setText(UtilBox.dateformat1.format(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, "1".equals(timeType), "1".equals(timeType), "1".equals(timeType)})//年月日，下单时间时再显示时分秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色
                .setLabel("", "", "", "", "", "")//不显示单位
                .isDialog(false)//是否显示为对话框样式
                .setDate(calendar)
                .build();
        pickerView.show();
    }

    @Override
    public int setBaseView() {
        // Every @BindView id in this class must exist in activity_xdltj, because ButterKnife.bind
        // in onCreate fails on a missing required view.
        return R.layout.activity_xdltj;
    }

    @Override
    public String setTitleText() {
        return "采购汇总";
    }
}
