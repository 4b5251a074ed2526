/*
 * Shows a paged, filterable purchase summary of stock items and hands the same filters to a print
 * preview screen. All filter state lives in fields: date range text, timeType, customer and group
 * ids, category ids, sorting status and sort code. Each filter change sets page back to 1 and
 * calls getDatas, which checks the date range, posts every filter, and then replaces or extends
 * the list the adapter shows. The two print buttons run the same date checks and copy the same
 * filters into intent extras, tagged with a different linetype.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.InventoryCGHZBean;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.http.CommonOkhttp;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 库存-采购汇总
 */
public class InventoryCGHZActivity extends BaseActivity {
    @BindView(R.id.tv_kccghz_print)
    TextView tvKccghzPrint;
    @BindView(R.id.tv_kccghz_start)
    TextView tvKccghzStart;
    @BindView(R.id.tv_kccghz_end)
    TextView tvKccghzEnd;
    @BindView(R.id.et_kccghz_goods)
    EditText etKccghzGoods;
    @BindView(R.id.tv_kccghz_search)
    TextView tvKccghzSearch;
    @BindView(R.id.ll_kccghz_spmc)
    LinearLayout llKccghzSpmc;
    @BindView(R.id.iv_kccghz_spmc)
    ImageView ivKccghzSpmc;
    @BindView(R.id.ll_kccghz_spfl)
    LinearLayout llKccghzSpfl;
    @BindView(R.id.iv_kccghz_spfl)
    ImageView ivKccghzSpfl;
    @BindView(R.id.ll_kccghz_xdl)
    LinearLayout llKccghzXdl;
    @BindView(R.id.iv_kccghz_xdl)
    ImageView ivKccghzXdl;
    @BindView(R.id.rv_kccghz)
    RecyclerView rvKccghz;
    @BindView(R.id.srl_kccghz)
    SmartRefreshLayout srlKccghz;
    @BindView(R.id.tv_spls_fjstatus)
    TextView tvSplsFjstatus;//分拣状态
    @BindView(R.id.tv_kccghz_kh)
    TextView tvKccghzKh;
    @BindView(R.id.et_kccghz_kh)
    EditText etKccghzKh;
    @BindView(R.id.rg_kccghz_time_type)
    RadioGroup rgKccghzTimeType;


    /**
     * Built in setAdapter over the shared list field, so getDatas only changes list and then calls
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter<InventoryCGHZBean.ListBean.ListBeanX, BaseViewHolder> adapter;
    /**
     * Sent unchanged with every request and with both print intents.
     */
    private String packagedType = "";
    /**
     * Next page to request. Filter changes set it to 1, and it goes up only after a non-empty
     * response, so load-more asks for the following page. For example, after the first 15 rows
     * arrive, page is 2.
     */
    private int page = 1;
    /**
     * Each sortable header toggles between its own pair of codes. The default 3 matches the up
     * arrow that onCreate puts on the product-name header.
     */
    private String sort = "3";// 1：分类正序，2：分类倒序，3：物品正序，4：物品倒序，5：箱单量正序 ，6：箱单量 倒序
    /**
     * Backing list owned by the adapter. It is cleared when a page-1 response arrives and appended
     * to for later pages.
     */
    private List<InventoryCGHZBean.ListBean.ListBeanX> list = new ArrayList<>();
    /**
     * Set by the customer dialog or the left filter dialog. It is cleared when a customer-name
     * search is typed, and it is sent under the key customerIds1.
     */
    private String customerIds = "";//客户id
    private String groupId = "";//组id
    private String groupIdtxt = "";//组名称
    private String customerIdstxt = "";//客户
    private String categoryIds = "";//分类
    private String categoryIdstxt = "";//分类

    String categoryId = "";// 商品分类id
    /**
     * "1" means the range text holds full date-times sent as startDate/endDate. "2" means
     * date-only text sent as startDate1/endDate1. The pair that is not in use is sent empty.
     */
    private String timeType = "1";// 查询时间方式
    /**
     * Empty means all, matching the first option of the sorting-status dialog.
     */
    private String status = "";// 状态(1=已分拣；2=未分拣)


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before setListener and setAdapter, because both touch bound views.
        ButterKnife.bind(this);
        setIvRight(R.mipmap.nav_seach);
        // Default range covers all of today in the "yyyy-MM-dd HH:mm:ss" form that timeType "1"
        // expects.
        tvKccghzStart.setText(UtilBox.getToday() + " 00:00:00");
        tvKccghzEnd.setText(UtilBox.getToday() + " 23:59:59");
        ivKccghzSpmc.setImageResource(R.mipmap.icon_shang);
        setListener();
        setAdapter();
        // First load uses page 1, sort 3 and today's range.
        getDatas();
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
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
                page = 1;
                getDatas();
            }
        });
    }

    @Override
    public void moreImgListener() {
        super.moreImgListener();
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("groupIdtxt", groupIdtxt);
        map.put("customerIds", customerIds);
        map.put("customerIdstxt", customerIdstxt);
        map.put("categoryIds", categoryIds);
        map.put("categoryIdstxt", categoryIdstxt);
        new DialogLeftScreen2(mContext, new OnStringsClickListener() {
            @Override
            public void onStringClick(String... result) {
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
        // A search action in the customer-name box drops any customer chosen from the dialog and
        // clears its label, so the typed name alone filters by customer. Returning true consumes
        // the action.
        etKccghzKh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    customerIds = "";
                    tvKccghzKh.setText("");
                    page = 1;
                    getDatas();
                    return true;
                }
                return false;
            }
        });
        // A search action in the goods box reloads from page 1 with the trimmed product name.
        etKccghzGoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getDatas();
                    return true;
                }
                return false;
            }
        });
        // Switching mode rewrites the range text to fit the pattern getDatas parses with, then
        // reloads from page 1.
        rgKccghzTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_kccghz_xdsj:
                        timeType = "1";
                        // Appends fixed times to the current text. This assumes the text is
                        // date-only, as the other mode leaves it.
                        if (!TextUtils.isEmpty(tvKccghzStart.getText().toString())) {
                            tvKccghzStart.setText(tvKccghzStart.getText().toString()+ " 00:00:00");

                        }
                        if (!TextUtils.isEmpty(tvKccghzEnd.getText().toString())) {
                            tvKccghzEnd.setText(tvKccghzEnd.getText().toString()+" 23:59:59");
                        }
                        break;
                    case R.id.rb_kccghz_sdrq:
                        timeType = "2";
                        if (!TextUtils.isEmpty(tvKccghzStart.getText().toString())) {
                            // Keeps only what comes before the first whitespace, so "D 00:00:00"
                            // becomes "D".
                            tvKccghzStart.setText(tvKccghzStart.getText().toString().split("\\s+")[0]);

                        }
                        if (!TextUtils.isEmpty(tvKccghzEnd.getText().toString())) {
                            tvKccghzEnd.setText(tvKccghzEnd.getText().toString().split("\\s+")[0]);
                        }
                        break;
                }
                page = 1;
                getDatas();
            }
        });

    }

    private void setAdapter() {
        // Rows alternate white and background colour by the parity of the binding position. The
        // first column is that position plus one.
        adapter = new BaseQuickAdapter<InventoryCGHZBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_kccghz, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, InventoryCGHZBean.ListBean.ListBeanX item) {
                // Empty stock or to-purchase values show a plain "0" with no unit. Other values
                // get the unit appended. placeAmountEach is rendered as HTML markup.
                baseViewHolder.setBackgroundColor(R.id.ll_item_kccghz, (baseViewHolder.getBindingAdapterPosition() % 2 == 0) ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.backgroundcolor))
                        .setText(R.id.tv_item_kccghz_code, "" + (baseViewHolder.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_item_kccghz_name, item.getProductName())
                        .setText(R.id.tv_item_kccghz_xdsl, item.getPlaceAmount() + item.getUni())
                        .setText(R.id.tv_item_kccghz_spfl, item.getCategoryName())
                        .setText(R.id.tv_item_kccghz_details, Html.fromHtml(item.getPlaceAmountEach()))
                        .setText(R.id.tv_item_kccghz_kcnum, TextUtils.isEmpty(item.getKucun()) ? "0" : item.getKucun() + item.getUni())
                        .setText(R.id.tv_item_kccghz_ycg, !TextUtils.isEmpty(item.getYingcaigou()) ? item.getYingcaigou() + item.getUni() : "0");

            }
        };
        rvKccghz.setAdapter(adapter);
        srlKccghz.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Page is not reset here, so the request uses the value that the last successful
                // load already advanced.
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts again from page 1, so the success callback clears the
                // list before adding rows.
                page = 1;
                getDatas();
            }
        });
    }

    private void getDatas() {
        // A timeCompare result of 1 is treated as start later than end. The pattern follows
        // timeType so the parse matches the text format.
        if (UtilBox.timeCompare(tvKccghzStart.getText().toString(), tvKccghzEnd.getText().toString(), ("1".equals(timeType) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd")) == 1) {
            ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
            // Both indicators are stopped on an early return, because this method may have been
            // started by pull-to-refresh or load-more.
            srlKccghz.finishRefresh();
            srlKccghz.finishLoadmore();
            return;
        }
        // Both ends are parsed with the date-only pattern, so times of day do not change the day
        // offset. An offset above 7 is rejected.
        if (UtilBox.getOffectDay(UtilBox.getTime(tvKccghzEnd.getText().toString(), "yyyy-MM-dd"), UtilBox.getTime(tvKccghzStart.getText().toString(), "yyyy-MM-dd")) > 7) {
            ToastUtils.getInstance(mContext).showMessage("查询时间不能超过7天");
            srlKccghz.finishRefresh();
            srlKccghz.finishLoadmore();
            return;
        }
        // The loading dialog is dismissed in each of the three callbacks below.
        UtilBox.showDialog(mContext, "");
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purchaseStoreInventory/caigouhuizong");
        commonOkhttp.putParams("customerName", etKccghzKh.getText().toString().trim());
        commonOkhttp.putParams("productName", etKccghzGoods.getText().toString().trim());
        commonOkhttp.putParams("packagedType", packagedType);
        // Page size 15 is fixed. Load-more stops only when a page comes back empty.
        commonOkhttp.putParams("pageNum", "" + page);//查询第几页
        commonOkhttp.putParams("pageSize", "15");//每页条数
        commonOkhttp.putParams("categoryId", categoryId);//分类
        commonOkhttp.putParams("categoryIds", categoryIds);//分类
        // Only one date pair carries values, chosen by timeType. The other pair is sent as empty
        // strings.
        commonOkhttp.putParams("startDate", "1".equals(timeType) ? tvKccghzStart.getText().toString() : "");// 开始时间
        commonOkhttp.putParams("endDate", "1".equals(timeType) ? tvKccghzEnd.getText().toString() : "");// 结束时间
        commonOkhttp.putParams("sort", sort);//排序方式
        commonOkhttp.putParams("startDate1", "2".equals(timeType) ? tvKccghzStart.getText().toString() : "");// 开始时间
        commonOkhttp.putParams("endDate1", "2".equals(timeType) ? tvKccghzEnd.getText().toString() : "");// 结束时间
        commonOkhttp.putParams("status", status);//状态，1=已分拣；2=未分拣
        // The request key is customerIds1, while the print intents carry the same value as
        // customerIds.
        commonOkhttp.putParams("customerIds1", customerIds);// 客户id，
        commonOkhttp.putParams("groupId", groupId);// 客户组id，
        commonOkhttp.putCallback(new MyGenericsCallback<InventoryCGHZBean>(this, false) {
            @Override
            public void onSuccess(InventoryCGHZBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                // A page-1 response replaces earlier rows. Later pages are appended to them.
                if (page == 1) {
                    list.clear();
                }
                // An empty page leaves page unchanged and passes the current page to showNoData.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
                if (srlKccghz != null) {
                    srlKccghz.finishRefresh();
                    srlKccghz.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<InventoryCGHZBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                if (srlKccghz != null) {
                    srlKccghz.finishRefresh();
                    srlKccghz.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                if (srlKccghz != null) {
                    srlKccghz.finishRefresh();
                    srlKccghz.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    @OnClick({R.id.tv_kccghz_print, R.id.tv_kccghz_start, R.id.tv_kccghz_end, R.id.tv_kccghz_search,
            R.id.ll_kccghz_spmc, R.id.ll_kccghz_spfl, R.id.ll_kccghz_xdl, R.id.tv_kccghz_search1, R.id.tv_spls_fjstatus,
            R.id.tv_kccghz_print2, R.id.tv_kccghz_kh})
    public void onClick(View view) {
        // Repeated taps within the fast-click window are dropped before any action.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_kccghz_print2:
                // These checks match getDatas but do not stop refresh indicators, since no refresh
                // is running from this button.
                if (UtilBox.timeCompare(tvKccghzStart.getText().toString(), tvKccghzEnd.getText().toString(), ("1".equals(timeType) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd")) == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                    return;
                }
                if (UtilBox.getOffectDay(UtilBox.getTime(tvKccghzEnd.getText().toString(), "yyyy-MM-dd"), UtilBox.getTime(tvKccghzStart.getText().toString(), "yyyy-MM-dd")) > 7) {
                    ToastUtils.getInstance(mContext).showMessage("查询时间不能超过7天");
                    return;
                }
                // The extras mirror the request filters without pageNum or pageSize. They are
                // marked linetype "2", and "form" names this screen as the source.
                Intent printIntent2 = new Intent(mContext, YuLanImageCGHZActivity.class);

                printIntent2.putExtra("linetype", "2");
                printIntent2.putExtra("customerName", etKccghzKh.getText().toString().trim());
                printIntent2.putExtra("productName", etKccghzGoods.getText().toString().trim());
                printIntent2.putExtra("startDate", "1".equals(timeType) ? tvKccghzStart.getText().toString() : "");// 开始时间
                printIntent2.putExtra("endDate", "1".equals(timeType) ? tvKccghzEnd.getText().toString() : "");// 结束时间
                printIntent2.putExtra("categoryId", categoryId);//分类
                printIntent2.putExtra("categoryIds", categoryIds);//分类
                printIntent2.putExtra("packagedType", packagedType);
                printIntent2.putExtra("sort", sort);// 1：分类正序，2：分类倒序，3：物品正序，4：物品倒序，5：箱单量正序 ，6：箱单量 倒序
                printIntent2.putExtra("startDate1", "2".equals(timeType) ? tvKccghzStart.getText().toString() : "");// 开始时间
                printIntent2.putExtra("endDate1", "2".equals(timeType) ? tvKccghzEnd.getText().toString() : "");// 结束时间
                printIntent2.putExtra("status", status);//状态，1=已分拣；2=未分拣
                printIntent2.putExtra("customerIds", customerIds);// 客户id，
                printIntent2.putExtra("groupId", groupId);// 客户组id，
                printIntent2.putExtra("form", "kccghz");
                startActivity(printIntent2);
                break;
            case R.id.tv_spls_fjstatus:
                // The first option's empty id means all statuses. Choosing it restores the "分拣状态"
                // placeholder instead of showing "全部".
                List<SelectBean> listIsPrint = new ArrayList<>();
                listIsPrint.add(new SelectBean("", "全部", false));
                listIsPrint.add(new SelectBean("1", "已分拣", false));
                listIsPrint.add(new SelectBean("2", "未分拣", false));
                new DialogListTop(mContext, listIsPrint, status, 50, new OnPositionClickListener() {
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
            case R.id.tv_kccghz_search1:
                // Reloads without checks of its own. getDatas runs the date checks and shows the
                // same messages.
                page = 1;
                getDatas();
                break;
            // Same validation and extras as tv_kccghz_print2, but with linetype "1".
            case R.id.tv_kccghz_print:
                if (UtilBox.timeCompare(tvKccghzStart.getText().toString(), tvKccghzEnd.getText().toString(), ("1".equals(timeType) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd")) == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                    return;
                }
                if (UtilBox.getOffectDay(UtilBox.getTime(tvKccghzEnd.getText().toString(), "yyyy-MM-dd"), UtilBox.getTime(tvKccghzStart.getText().toString(), "yyyy-MM-dd")) > 7) {
                    ToastUtils.getInstance(mContext).showMessage("查询时间不能超过7天");
                    return;
                }
                Intent printIntent = new Intent(mContext, YuLanImageCGHZActivity.class);

                printIntent.putExtra("linetype", "1");
                printIntent.putExtra("customerName", etKccghzKh.getText().toString().trim());
                printIntent.putExtra("productName", etKccghzGoods.getText().toString().trim());
                printIntent.putExtra("startDate", "1".equals(timeType) ? tvKccghzStart.getText().toString() : "");// 开始时间
                printIntent.putExtra("endDate", "1".equals(timeType) ? tvKccghzEnd.getText().toString() : "");// 结束时间
                printIntent.putExtra("categoryId", categoryId);//分类
                printIntent.putExtra("categoryIds", categoryIds);//分类
                printIntent.putExtra("packagedType", packagedType);
                printIntent.putExtra("sort", sort);// 1：分类正序，2：分类倒序，3：物品正序，4：物品倒序，5：箱单量正序 ，6：箱单量 倒序
                printIntent.putExtra("startDate1", "2".equals(timeType) ? tvKccghzStart.getText().toString() : "");// 开始时间
                printIntent.putExtra("endDate1", "2".equals(timeType) ? tvKccghzEnd.getText().toString() : "");// 结束时间
                printIntent.putExtra("status", status);//状态，1=已分拣；2=未分拣
                printIntent.putExtra("customerIds", customerIds);// 客户id，
                printIntent.putExtra("groupId", groupId);// 客户组id，
                printIntent.putExtra("form", "kccghz");
                startActivity(printIntent);
                break;
            case R.id.tv_kccghz_start:
                // The picker receives the current timeType along with the target view it writes
                // into.
                UtilBox.chooseTime(mContext, tvKccghzStart, timeType, false);
                break;
            case R.id.tv_kccghz_end:
                UtilBox.chooseTime(mContext, tvKccghzEnd, timeType, false);
                break;
            case R.id.tv_kccghz_search:
                // Checked here and again inside getDatas, so an invalid range shows the message
                // without calling the request method.
                if (UtilBox.timeCompare(tvKccghzStart.getText().toString(), tvKccghzEnd.getText().toString(), ("1".equals(timeType) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd")) == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                    return;
                }
                if (UtilBox.getOffectDay(UtilBox.getTime(tvKccghzEnd.getText().toString(), "yyyy-MM-dd"), UtilBox.getTime(tvKccghzStart.getText().toString(), "yyyy-MM-dd")) > 7) {
                    ToastUtils.getInstance(mContext).showMessage("查询时间不能超过7天");
                    return;
                }
                page = 1;
                getDatas();
                break;
            case R.id.tv_kccghz_kh:
                // Picking customers clears the typed customer name, so the dialog selection alone
                // filters. An empty selection also clears the label.
                new DialogListCustomer(mContext, customerIds, true, new OnStringClickListener2() {
                    @Override
                    public void onStringClick(String result1, String result2) {
                        etKccghzKh.setText("");
                        customerIds = result1;
                        if (TextUtils.isEmpty(customerIds)) {
                            tvKccghzKh.setText("");
                        } else {
                            tvKccghzKh.setText(result2);
                        }
                        page = 1;
                        getDatas();
                    }
                });
                break;
            // Resets the other two header arrows, then toggles 3 and 4. From any other sort it
            // starts at 4, so starting from 5, one tap gives 4 with a down arrow and a second tap
            // gives 3 with an up arrow.
            case R.id.ll_kccghz_spmc:
                ivKccghzXdl.setImageResource(R.mipmap.icon_normal);
                ivKccghzSpfl.setImageResource(R.mipmap.icon_normal);
                if ("4".equals(sort)) {
                    sort = "3";
                    ivKccghzSpmc.setImageResource(R.mipmap.icon_shang);
                } else if ("3".equals(sort)) {
                    sort = "4";
                    ivKccghzSpmc.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "4";
                    ivKccghzSpmc.setImageResource(R.mipmap.icon_xia);
                }
                page = 1;
                getDatas();
                break;
            // Same toggle for the category header over codes 1 and 2. It starts at 2, descending,
            // when another sort is active.
            case R.id.ll_kccghz_spfl:
                ivKccghzSpmc.setImageResource(R.mipmap.icon_normal);
                ivKccghzXdl.setImageResource(R.mipmap.icon_normal);
                if ("2".equals(sort)) {
                    sort = "1";
                    ivKccghzSpfl.setImageResource(R.mipmap.icon_shang);
                } else if ("1".equals(sort)) {
                    sort = "2";
                    ivKccghzSpfl.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "2";
                    ivKccghzSpfl.setImageResource(R.mipmap.icon_xia);
                }
                page = 1;
                getDatas();
                break;
            // Same toggle for the order-quantity header over codes 5 and 6. It starts at 6,
            // descending, when another sort is active.
            case R.id.ll_kccghz_xdl:
                ivKccghzSpmc.setImageResource(R.mipmap.icon_normal);
                ivKccghzSpfl.setImageResource(R.mipmap.icon_normal);
                if ("6".equals(sort)) {
                    sort = "5";
                    ivKccghzXdl.setImageResource(R.mipmap.icon_shang);
                } else if ("5".equals(sort)) {
                    sort = "6";
                    ivKccghzXdl.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "6";
                    ivKccghzXdl.setImageResource(R.mipmap.icon_xia);
                }
                page = 1;
                getDatas();
                break;
        }
    }




    @Override
    public int setBaseView() {
        return R.layout.activity_inventory_cghz;
    }

    @Override
    public String setTitleText() {
        return "库存-采购汇总";
    }
}
