/*
 * Edits an existing quotation sheet: for the id passed in the intent it loads the sheet header
 * (name, optional date range, price flag, customers) and a paged list of goods lines, and lets the
 * user change both. Header fields live in views and are sent together by saveMainDetails. Each
 * goods line is instead saved the moment one of its fields loses focus (editGoods) or is deleted
 * on its own (deleteGoods). New lines come from typed or spoken batch text, parsed into addList
 * and confirmed in DialogBjbGoods before savePLDr posts them, or from an order picked in another
 * activity. Sort, search, refresh, order import and batch save each reset page to 1 and reload
 * through getGoodsDetail, while goodsListFinal, fetched once at start, supplies category names to
 * the batch parsers.
 */
package com.belvoro.mxj.ui.khgl;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.google.gson.reflect.TypeToken;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BJBGoodsAdapter;
import com.belvoro.mxj.adapter.BJBKhAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.BJBGoodsEditBean;
import com.belvoro.mxj.bean.BJBGoodsListBean;
import com.belvoro.mxj.bean.BJDGoodsBean;
import com.belvoro.mxj.bean.BJDKhBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.QuotationSheetDetailBean;
import com.belvoro.mxj.bean.TemporaryGoodsBean;
import com.belvoro.mxj.bean.YuLanImageNewBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.StaticDataUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber4;
import com.belvoro.mxj.views.DialogBjbGoods;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.belvoro.mxj.views.DialogPiLiangBjd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class QuotationSheetEditActivity extends BaseActivity {
    @BindView(R.id.et_bjb_edit_bjbname)
    EditText etBjbEditBjbname;
    @BindView(R.id.chb_bjb_edit_islimit)
    CheckBox chbBjbEditIslimit;
    @BindView(R.id.tv_bjb_edit_start)
    TextView tvBjbEditStart;
    @BindView(R.id.tv_bjb_edit_end)
    TextView tvBjbEditEnd;
    @BindView(R.id.ll_bjb_edit_time)
    LinearLayout llBjbEditTime;
    @BindView(R.id.chb_bjb_edit_isPrice)
    CheckBox chbBjbEditIsPrice;
    @BindView(R.id.rv_bjb_edit_kh)
    RecyclerView rvBjbEditKh;
    @BindView(R.id.tv_bjb_edit_open)
    TextView tvBjbEditOpen;
    @BindView(R.id.tv_bjb_zheng)
    TextView tvBjbZheng;
    @BindView(R.id.tv_bjb_dao)
    TextView tvBjbDao;
    @BindView(R.id.et_bjb_goodsname)
    EditText etBjbGoodsname;
    @BindView(R.id.rv_bjb_edit_goods)
    RecyclerView rvBjbEditGoods;
    @BindView(R.id.srl_bjbedit)
    SmartRefreshLayout srlBjbedit;
    @BindView(R.id.ll_bjbedit_root)
    LinearLayout llBjbeditRoot;
    @BindView(R.id.tv_bjb_unit)
    TextView tvBjbUnit;
    @BindView(R.id.ll_bjbedit_other)
    LinearLayout llBjbeditOther;
    /**
     * Renders sykhList itself, so the customer list is always refilled in place (clear then add),
     * never replaced, and notifyDataSetChanged is enough to show the change.
     */
    private BJBKhAdapter khAdapter;
    private TagAdapter adapterTag;
    private BJBGoodsAdapter goodsAdapter;

    /**
     * Name-to-category table read by panduan and panduanDJ. It is filled only by the
     * busTemporaryCategoryRelation reply, so batch input parsed before that reply arrives, or
     * after it failed, gets empty category names.
     */
    private List<TemporaryGoodsBean.DataBean.ListBean.ListBeanX> goodsListFinal = new ArrayList<>();//临时商品关系列表
    /**
     * Customers the sheet applies to, shared with khAdapter; saveMainDetails refuses to run while
     * it is empty and sends it as customerJson.
     */
    private List<BJDKhBean> sykhList = new ArrayList<>();
    /**
     * Either "dao" or "zheng"; getGoodsDetail sends orderBy1 "2" for "dao" and "1" for anything
     * else.
     */
    private String sortType = "dao";
    /**
     * Sheet id from the intent extra; every request about the sheet or its lines sends it as id or
     * proposalId.
     */
    private String id = "";
    /**
     * Tracks the soft keyboard, set by SoftKeyBoardListener1 and by getViewFoucs; editGoods hands
     * its value at call time to its callback.
     */
    private boolean isKeyBordHide = true;
    /**
     * Goods parsed from batch text or voice, waiting for the user to confirm them in
     * DialogBjbGoods. It is cleared when a batch entry starts and only grown by panduan and
     * panduanDJ, so one batch session can collect lines from several parse passes.
     */
    private List<BJDGoodsBean> addList = new ArrayList<>();

    /**
     * Mirrors whether the customer list is shown; false at start to match the GONE set in
     * onCreate.
     */
    private boolean isOpen = false;
    /**
     * Number of the next goods page to request. getGoodsDetail empties the list when it is 1 and
     * adds one after each non-empty page, e.g. after a first page of 15 rows it is 2, so load-more
     * asks for pageNum 2.
     */
    private int page = 1;

    /**
     * Rows shown by goodsAdapter. Row callbacks index it by adapter position, so anything that
     * runs later keeps the bean itself rather than a position.
     */
    private List<BJBGoodsListBean.ListBean> goodsList = new ArrayList<>();
    /**
     * Down arrow for the collapsed customer list; drawable2 is the up arrow for the expanded one.
     */
    private Drawable drawable1;
    private Drawable drawable2;

    ActivityResultLauncher<Intent> launcher;

    @Override
    public int setBaseView() {
        return R.layout.activity_quotationsheet_edit;
    }

    @Override
    public String setTitleText() {
        return "编辑";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both arrows get drawable1's intrinsic size as bounds, which setCompoundDrawables needs,
        // so swapping them in the open/fold label keeps the same size.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_xia);
        drawable1 = drawable;
        drawable.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
        drawable2 = getResources().getDrawable(R.mipmap.icon_shang);
        drawable2.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
        rvBjbEditKh.setVisibility(View.GONE);
        setTvRight("导出");
        // The extra may be absent, giving null; TextUtils.isEmpty below treats null and "" alike
        // and then skips loading.
        id = getIntent().getStringExtra("id");
        // Requested first so the category table has a chance to arrive before any batch entry is
        // parsed.
        busTemporaryCategoryRelation();
        // Must run before any reply or activity result can arrive, since those callbacks call
        // notifyDataSetChanged on khAdapter and goodsAdapter.
        setAdapter();
        // The launcher is shared by the customer picker and the order import. RESULT_OK returns
        // the chosen customers as JSON under "khs", and result code BJB_DDDR_CODE returns an
        // order id to import.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                if (o.getResultCode() == Activity.RESULT_OK) {
                    if (!TextUtils.isEmpty(o.getData().getStringExtra("khs"))) {
                        sykhList.clear();
                        // The JSON is decoded into BJDKhBean objects and copied into the existing
                        // sykhList, which khAdapter shares.
                        sykhList.addAll(new Gson().fromJson(o.getData().getStringExtra("khs"), new TypeToken<List<BJDKhBean>>() {
                        }.getType()));
                        khAdapter.notifyDataSetChanged();
                    }
                } else if (o.getResultCode() == StaticDataUtils.BJB_DDDR_CODE) {
                    saveOrderDr(o.getData().getStringExtra("orderid"));
                }
            }
        });
        if (!TextUtils.isEmpty(id)) {
            getMainDetails();
            // Header and goods are fetched as two independent requests, so either may finish
            // first.
            getGoodsDetail();
        }
    }

    /**
     * Asks the server to export the sheet, downloads the .xls file it names and offers it in a
     * share chooser aimed at the WeChat package. Parse errors close the loading dialog with a
     * message.
     */
    @Override
    public void moreTextListener() {
        super.moreTextListener();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The request is tagged with mContext, which lets calls bound to this screen be cancelled
        // together; onError skips the error toast for a cancelled call but always closes the
        // loading dialog.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/companypc/proposal/exportApp")
                .params(params)
                .tag(mContext)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("报价表导出" + response);
                        try {
                            YuLanImageNewBean bean = new Gson().fromJson(response, YuLanImageNewBean.class);
                            if (bean.getCode() == 0) {
                                // The returned imageUrl field holds a path relative to baseUrl,
                                // which is prefixed here to build the download address.
                                String url = MyUrl.baseUrl + bean.getData().getImageUrl();
                                // The loading dialog closes once the file address is known, before
                                // the download runs, so download progress and failure are only
                                // logged.
                                UtilBox.dismissDialog();
                                // The file name is the label followed by the current time
                                // formatted by UtilBox.dateformat5, saved with an .xls extension
                                // under the Download folder of UtilBox.getAbsolutePath.
                                String fileName = "报价表" + UtilBox.dateformat5.format(new Date());
                                DownloadUtil.get().download(url, UtilBox.getAbsolutePath(mContext) + "/Download", fileName + ".xls", new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(File file) {
                                        Intent shareIntent = new Intent();
                                        shareIntent.setAction(Intent.ACTION_SEND);
                                        // The grant flags let the receiving app open the content
                                        // Uri built by UtilBox.getUriForFile for the downloaded
                                        // file.
                                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        // Setting the package limits the chooser to that single
                                        // app.
                                        shareIntent.setPackage("com.tencent.mm");
                                        shareIntent.setType("application/*");
                                        shareIntent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                                        startActivity(Intent.createChooser(shareIntent, "分享"));
                                        UtilBox.Log("下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
                                    }

                                    @Override
                                    public void onDownloading(int progress) {
                                        UtilBox.Log("下载进度" + progress);
                                    }

                                    @Override
                                    public void onDownloadFailed(int i, Exception e) {
                                        UtilBox.Log("下载失败");
                                    }
                                });
                            } else {
                                showMessage(bean.getMsg());
                                UtilBox.dismissDialog();
                            }

                        } catch (Exception e) {
                            showMessage("数据解析失败");
                            UtilBox.dismissDialog();
                        }
                    }
                });
    }

    /**
     * Loads the sheet header and shows it: the name, both flags, the two dates and the customer
     * list.
     */
    private void getMainDetails() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/proposal/getNoDetails");
        commonOkhttp.putParams("id", id);
        commonOkhttp.putCallback(new MyGenericsCallback<QuotationSheetDetailBean>(this) {
            @Override
            public void onSuccess(QuotationSheetDetailBean data) {
                super.onSuccess(data);
                etBjbEditBjbname.setText(data.getProposal().getName());
                // The server marks both flags with "1" for on and any other value for off;
                // saveMainDetails writes "1" or "2" back.
                chbBjbEditIslimit.setChecked("1".equals(data.getProposal().getIsLimitTime()));
                // The date row follows the same flag, so a sheet without a time limit opens with
                // the date pickers hidden.
                llBjbEditTime.setVisibility("1".equals(data.getProposal().getIsLimitTime()) ? View.VISIBLE : View.GONE);
                tvBjbEditStart.setText(data.getProposal().getStartTime());
                tvBjbEditEnd.setText(data.getProposal().getEndTime());
                chbBjbEditIsPrice.setChecked(TextUtils.equals("1", data.getProposal().getIsShowPrice()));
                sykhList.clear();
                for (int i = 0; i < data.getProposalcustomerlist().size(); i++) {
                    // Each customer row of the detail reply is mapped into a BJDKhBean through
                    // UtilBox.modelA2B, the type the adapter and the customer picker both use.
                    BJDKhBean bean = UtilBox.modelA2B(data.getProposalcustomerlist().get(i), BJDKhBean.class);
                    sykhList.add(bean);
                }
                khAdapter.notifyDataSetChanged();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Requests one page of 15 goods lines for the sheet with the current page, sort order and
     * search text, and merges it into goodsList.
     */
    private void getGoodsDetail() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/proposal/proposalDetailsList");
        commonOkhttp.putParams("id", id);
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putParams("orderBy1", TextUtils.equals(sortType, "dao") ? "2" : "1");
        // The search box is read when the request is made, so a load-more uses whatever text is in
        // the box at that moment.
        commonOkhttp.putParams("goodsName", etBjbGoodsname.getText().toString().trim());
        commonOkhttp.putCallback(new MyGenericsCallback<BJBGoodsListBean>(this) {
            @Override
            public void onSuccess(BJBGoodsListBean data) {
                super.onSuccess(data);
                // The same request serves pull-to-refresh and load-more, so both spinners are
                // stopped in every outcome: success, other reply and error.
                if (srlBjbedit != null) {
                    srlBjbedit.finishRefresh();
                    srlBjbedit.finishLoadmore();
                }
                // Page 1 replaces the list; later pages are appended after it.
                if (page == 1) {
                    goodsList.clear();
                }
                // An empty page leaves page unchanged, so the next load-more asks for the same
                // page again; showNoData is given the current page number.
                if (data.getList().size() > 0) {
                    goodsList.addAll(data.getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<BJBGoodsListBean> data) {
                super.onOther(data);
                if (srlBjbedit != null) {
                    srlBjbedit.finishRefresh();
                    srlBjbedit.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlBjbedit != null) {
                    srlBjbedit.finishRefresh();
                    srlBjbedit.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Fetches the name-to-category table in a single page of up to 5000 rows with empty filters.
     * Results are appended to goodsListFinal rather than replacing it, and the method is only
     * called from onCreate; a failed request is only logged.
     */
    private void busTemporaryCategoryRelation() {
        Map<String, String> params = new HashMap<>();
        params.put("categoryName", "");
        params.put("productName", "");
        params.put("pageSize", "5000");
        params.put("pageNum", "1");
        UtilBox.Log("临时商品分类对应关系" + params);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/busTemporaryCategoryRelation/pageList")
                .params(params)
                .tag(mContext)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.Log("临时商品分类对应关系" + e.toString());
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("临时商品分类对应关系" + response);
                        TemporaryGoodsBean bean = new Gson().fromJson(response, TemporaryGoodsBean.class);
                        if (bean.getCode() == 0) {
                            goodsListFinal.addAll(bean.getData().getList().getList());
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Hides the keyboard and moves focus to the root layout. A row EditText that held focus then
     * loses it, which fires the row focus listener and saves that field through editGoods, so
     * every call here commits a pending line edit.
     */
    private void getViewFoucs() {//设置焦点
        isKeyBordHide = true;
        UtilBox.hintKeyboard(this);
        llBjbeditRoot.setFocusable(true);
        llBjbeditRoot.setFocusableInTouchMode(true);
        llBjbeditRoot.requestFocus();
    }

    private void setAdapter() {
        // Returning false leaves the touch unconsumed so child views still receive it after focus
        // has moved.
        llBjbeditRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getViewFoucs();
                return false;
            }
        });
        llBjbeditOther.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getViewFoucs();
                return false;
            }
        });
        // A keyboard closed with the back key also triggers getViewFoucs, so text typed into a row
        // is saved even without tapping elsewhere.
        SoftKeyBoardListener1.setListener(this, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBordHide = false;
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBordHide = true;
                getViewFoucs();
            }
        });
        chbBjbEditIslimit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking clears both dates; saveMainDetails also sends empty dates whenever
                // the box is unchecked.
                if (isChecked) {
                    llBjbEditTime.setVisibility(View.VISIBLE);
                } else {
                    llBjbEditTime.setVisibility(View.GONE);
                    tvBjbEditStart.setText("");
                    tvBjbEditEnd.setText("");
                }
            }
        });

        khAdapter = new BJBKhAdapter(R.layout.item_bjbadd_kh, sykhList);
        khAdapter.addChildClickViewIds(R.id.tv_item_bjbadd_delete);
        rvBjbEditKh.setAdapter(khAdapter);
        khAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Removing a customer only changes the local list; the server sees it when
                // saveMainDetails sends the whole list.
                sykhList.remove(position);
                khAdapter.notifyDataSetChanged();
            }
        });

        goodsAdapter = new BJBGoodsAdapter(R.layout.item_bjbadd_goods, goodsList);
        goodsAdapter.addChildClickViewIds(R.id.tv_item_bjbadd_delete, R.id.tv_item_bjbadd_remark);
        rvBjbEditGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_bjbadd_delete:
                        // A line with an empty id has no server record, so it is dropped locally
                        // with no request or confirmation.
                        if (TextUtils.isEmpty(goodsList.get(position).getId())) {
                            goodsList.remove(position);
                            goodsAdapter.notifyDataSetChanged();
                        } else {
                            // The line is taken at the tap: a reload may replace the list while the
                            // confirm popup shows.
                            BJBGoodsListBean.ListBean line = goodsList.get(position);
                            new DialogCommonTip(mContext, "确认", "确认是否删除此商品?", new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    deleteGoods(line);
                                }
                            });
                        }
                        break;
                    case R.id.tv_item_bjbadd_remark:
                        // The line is taken at the tap: a reload may replace the list while the
                        // dialog shows.
                        BJBGoodsListBean.ListBean line = goodsList.get(position);
                        DialogPiLiangBd dialogPiLiang = new DialogPiLiangBd(mContext, 0);
                        dialogPiLiang.setInfo("remark", line.getRemarks(), new DialogPiLiangBd.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(String result, EditText et) {
                                // A remark is only sent when it differs from the bean's current
                                // remark; et is null and type "" here, as editGoods expects for
                                // remarks.
                                if (!TextUtils.equals(result, line.getRemarks())) {
                                    editGoods(line, line.getGoodsName(), line.getPlaceUnit(),
                                            line.getUnitPrice(), result, null, "");
                                }
                            }
                        });
                        dialogPiLiang.show();
                        if (!UtilBox.isPad(mContext)) {
                            // On non-pad devices the keyboard is requested 300 ms after the dialog
                            // is shown, so the request comes after the dialog has appeared.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UtilBox.showSoftInput(mContext);
                                }
                            }, 300);
                        }
                        break;
                }
            }
        });
        goodsAdapter.setOnEdittextChangeFocusListener(new BJBGoodsAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus) {
                // A negative position means the row has no adapter position at the moment, so
                // goodsList cannot be indexed for it.
                if (position < 0) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.et_item_bjbadd_name://商品名称
                        // Only focus loss counts, and only when the trimmed text differs from the
                        // bean, e.g. a bean name "apple" and typed "apple " send nothing. The
                        // EditText and type "1" let editGoods restore the field if the save fails.
                        if (!hasFocus) {
                            //失去焦点
                            if (!TextUtils.equals(goodsList.get(position).getGoodsName(), ((EditText) v).getText().toString().trim())) {
                                EditText et = (EditText) v;
                                editGoods(goodsList.get(position), et.getText().toString().trim(), goodsList.get(position).getPlaceUnit(),
                                        goodsList.get(position).getUnitPrice(), goodsList.get(position).getRemarks(), et, "1");
                            }
                        }
                        break;
                    case R.id.et_item_bjbadd_unit://单位
                        if (!hasFocus) {
                            //失去焦点
                            EditText et = (EditText) v;
                            // Same rule for the unit field, with type "2"; the comparison uses
                            // trimmed text, so trailing spaces alone never cause a save.
                            if (!TextUtils.equals(et.getText().toString().trim(), goodsList.get(position).getPlaceUnit())) {
                                editGoods(goodsList.get(position), goodsList.get(position).getGoodsName(), et.getText().toString().trim(),
                                        goodsList.get(position).getUnitPrice(), goodsList.get(position).getRemarks(), et, "2");
                            }
                        }
                        break;
                    case R.id.et_item_bjbadd_price://单价
                        if (!hasFocus) {
                            //失去焦点
                            EditText et = (EditText) v;
                            // Same rule for the price field, with type "3"; the price is sent as
                            // the trimmed text string.
                            if (!TextUtils.equals(et.getText().toString().trim(), goodsList.get(position).getUnitPrice())) {
                                editGoods(goodsList.get(position), goodsList.get(position).getGoodsName(), goodsList.get(position).getPlaceUnit(),
                                        et.getText().toString().trim(), goodsList.get(position).getRemarks(), et, "3");
                            }
                        }
                        break;
                }
            }
        });

        srlBjbedit.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Load-more keeps the current page, which getGoodsDetail advanced after the
                // previous non-empty page.
                getGoodsDetail();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getGoodsDetail();
            }
        });

        etBjbGoodsname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled: it restarts from page 1 with the new search
                // text, hides the keyboard and returns true to consume the action; other actions
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getGoodsDetail();
                    UtilBox.hintKeyboard(mContext, etBjbGoodsname);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Saves one goods line immediately. type says which field changed: "1" is name, "2" is unit,
     * "3" is price. It decides which EditText is reset on failure. A null et is only passed for
     * remark edits, where type is "", so no reset is tried. bean is the line's bean, taken when the
     * edit is made: a reload (sort, search, refresh) may replace the list before the reply comes,
     * and the reply belongs to this line.
     */
    private void editGoods(BJBGoodsListBean.ListBean bean, String goodsName, String placeUnit, String unitPrice, String remarks, EditText et, String type) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/proposal/saveDetails");
        commonOkhttp.putParams("proposalId", id);
        // The line id and the old name and unit come from the bean before it changes, so the
        // server receives old and new values side by side. The bean itself is only updated once
        // the server accepts the save.
        commonOkhttp.putParams("id", bean.getId());
        commonOkhttp.putParams("oldGoodsName", bean.getGoodsName());
        commonOkhttp.putParams("goodsName", goodsName);
        commonOkhttp.putParams("oldPlaceUnit", bean.getPlaceUnit());
        commonOkhttp.putParams("placeUnit", placeUnit);
        commonOkhttp.putParams("unitPrice", unitPrice);
        commonOkhttp.putParams("sort", bean.getSort());
        commonOkhttp.putParams("remarks", remarks);
        // The keyboard state passed here is the value at the moment the save is sent.
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this, isKeyBordHide) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // Updating the shared bean makes later focus checks compare against the saved
                // values, so the same text is not sent twice.
                bean.setGoodsName(goodsName);
                bean.setPlaceUnit(placeUnit);
                bean.setUnitPrice(unitPrice);
                bean.setRemarks(remarks);
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                // On any failure the bean still holds the last saved values, so the edited field
                // is reset to them; with type "" no field is touched.
                if ("1".equals(type)) {
                    et.setText(bean.getGoodsName());
                } else if ("2".equals(type)) {
                    et.setText(bean.getPlaceUnit());
                } else if ("3".equals(type)) {
                    et.setText(bean.getUnitPrice());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if ("1".equals(type)) {
                    et.setText(bean.getGoodsName());
                } else if ("2".equals(type)) {
                    et.setText(bean.getPlaceUnit());
                } else if ("3".equals(type)) {
                    et.setText(bean.getUnitPrice());
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Deletes the line on the server and, when the server replies, removes the row with that line's
     * id from the list, wherever a reload meanwhile has put it.
     */
    private void deleteGoods(BJBGoodsListBean.ListBean bean) {
        // Deletes a single goods line by its own id on the server, with no reload of the list
        // afterwards.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/proposalDetail/delete");
        commonOkhttp.putParams("id", bean.getId());
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The row is found by id rather than by position, and only the first match is
                // removed; if no row has that id, the list is left as it is.
                for (int i = 0; i < goodsList.size(); i++) {
                    if (TextUtils.equals(bean.getId(), goodsList.get(i).getId())) {
                        goodsList.remove(i);
                        break;
                    }
                }
                goodsAdapter.notifyDataSetChanged();
            }
        });
        commonOkhttp.Execute();
    }

    @OnClick({R.id.tv_bjb_edit_start, R.id.tv_bjb_edit_end, R.id.tv_bjb_edit_kh, R.id.ll_bjb_edit_orderin,
            R.id.ll_bjb_edit_voice, R.id.ll_bjb_edit_text, R.id.tv_bjb_zheng, R.id.tv_bjb_dao,
            R.id.tv_bjb_edit_save, R.id.tv_bjb_unit, R.id.tv_bjb_edit_open, R.id.iv_bjbedit_voice})
    public void onClick(View view) {
        // Focus moves and pending row edits are saved before the fast-click check, so even a click
        // that is then ignored commits an open edit. For the save button this means line saves are
        // sent before the header save, though both run asynchronously.
        getViewFoucs();
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_bjbedit_voice://语音搜索商品
                // 判断权限
                String info = "为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能";
                requestPermission(info, new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String text) {
                                etBjbGoodsname.setText(text);
                                page = 1;
                                getGoodsDetail();
                            }
                        });
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                    }
                }, Manifest.permission.RECORD_AUDIO);
                break;
            case R.id.tv_bjb_unit://单位选择
                // The picker opens on the second option when the label already shows it, otherwise
                // on the first.
                int checkIndex = TextUtils.equals("公斤", tvBjbUnit.getText().toString()) ? 1 : 0;
                List<CommonBean> listUnit = new ArrayList<>();
                listUnit.add(new CommonBean("斤", "0"));
                listUnit.add(new CommonBean("公斤", "1"));
                OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Only the label changes; jiexi and jiexiPiLiang read this label as the
                        // unit for every line they parse.
                        tvBjbUnit.setText(listUnit.get(options1).getName());
                    }
                }).setTitleText("单位")//标题
                        .setSubCalSize(15)//确定和取消文字大小
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))//取消按钮文字颜色
                        .setSelectOptions(checkIndex)
                        .isDialog(true)//是否显示为对话框样式
                        .build();
                optionsPickerView.setPicker(listUnit);
                optionsPickerView.show();
                break;
            case R.id.ll_bjb_edit_text://批量录入
                // Each typed batch starts with an empty addList, so lines from an earlier batch
                // are not offered again.
                addList.clear();
                DialogPiLiangBjd dialogPiLiang = new DialogPiLiangBjd(mContext, 0);
                dialogPiLiang.setInfo("", new DialogPiLiangBjd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String type, String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        } else {
                            UtilBox.hintKeyboard(QuotationSheetEditActivity.this);
                            // Type "2" uses the parser that reads a unit for each line; any other
                            // type uses the default parser and the unit label.
                            if ("2".equals(type)) {
                                jiexiPiLiangDw(result, dialogPiLiang, et);
                            } else {
                                jiexiPiLiang(result, dialogPiLiang, et);
                            }
                        }
                    }
                });
                dialogPiLiang.show();
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                break;
            case R.id.ll_bjb_edit_voice://批量语音
                // Each voice batch also starts with an empty addList.
                addList.clear();
                // 判断权限
                String info1 = "为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能";
                requestPermission(info1, new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String text) {
                                // A negative result means jiexi has opened a correction dialog,
                                // which later opens the confirmation itself; otherwise the
                                // confirmation opens straight away with whatever jiexi added.
                                int count = jiexi(text.trim());
                                if (count < 0) {
                                    return;
                                }
                                Dialog();
                            }
                        });
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                    }
                }, Manifest.permission.RECORD_AUDIO);
                break;

            case R.id.tv_bjb_zheng:
                // Picking a sort order swaps the filled and outlined styles of the two buttons and
                // reloads from page 1.
                sortType = "zheng";
                tvBjbDao.setBackground(getResources().getDrawable(R.drawable.bg_green_border_4));
                tvBjbDao.setTextColor(getResources().getColor(R.color.green));
                tvBjbZheng.setBackground(getResources().getDrawable(R.drawable.bg_green_corner4));
                tvBjbZheng.setTextColor(getResources().getColor(R.color.white));
                page = 1;
                getGoodsDetail();
                break;

            case R.id.tv_bjb_dao:
                sortType = "dao";
                tvBjbZheng.setBackground(getResources().getDrawable(R.drawable.bg_green_border_4));
                tvBjbZheng.setTextColor(getResources().getColor(R.color.green));
                tvBjbDao.setBackground(getResources().getDrawable(R.drawable.bg_green_corner4));
                tvBjbDao.setTextColor(getResources().getColor(R.color.white));
                page = 1;
                getGoodsDetail();
                break;

            case R.id.tv_bjb_edit_open:
                // Toggles the customer list between hidden and shown, swapping the label text and
                // the arrow to match.
                if (isOpen) {
                    isOpen = false;
                    tvBjbEditOpen.setText("展开");
                    tvBjbEditOpen.setCompoundDrawables(null, null, drawable1, null);
                    rvBjbEditKh.setVisibility(View.GONE);
                } else {
                    isOpen = true;
                    tvBjbEditOpen.setText("折叠");
                    tvBjbEditOpen.setCompoundDrawables(null, null, drawable2, null);
                    rvBjbEditKh.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_bjb_edit_start:
                UtilBox.hintKeyboard(this);
                checkTime(tvBjbEditStart);
                break;

            case R.id.tv_bjb_edit_end:
                UtilBox.hintKeyboard(this);
                checkTime(tvBjbEditEnd);
                break;

            case R.id.tv_bjb_edit_kh:
                Intent intent = new Intent(mContext, BJBCustomerActivity.class);
                // The current customers are passed to the picker as a Serializable extra; the
                // chosen set comes back as "khs" JSON in the launcher callback and replaces them.
                intent.putExtra("khList", (Serializable) sykhList);
                launcher.launch(intent);
                break;

            case R.id.ll_bjb_edit_orderin://订单导入
                Intent orderIntent = new Intent(mContext, BJDOrderImportActivity.class);
                // The import screen answers with result code BJB_DDDR_CODE and an orderid extra,
                // which the launcher callback passes to saveOrderDr.
                launcher.launch(orderIntent);
                break;

            case R.id.tv_bjb_edit_save:
                if (TextUtils.isEmpty(etBjbEditBjbname.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入报价表名称");
                    return;
                }
                // With the limit box checked, the save is stopped when both dates are empty.
                if (chbBjbEditIslimit.isChecked() && TextUtils.isEmpty(tvBjbEditStart.getText().toString())
                        && TextUtils.isEmpty(tvBjbEditEnd.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请选择时间限制区间");
                    return;
                }
                if (sykhList.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请选择适用客户");
                    return;
                }
                saveMainDetails();
                break;
        }
    }

    /**
     * Sends the header with each customer rebuilt from only id, customerId and customerName. Goods
     * lines are not part of this request, because each line is saved on its own.
     */
    private void saveMainDetails() {
        List<BJDKhBean> khBeans = new ArrayList<>();
        for (int i = 0; i < sykhList.size(); i++) {
            khBeans.add(new BJDKhBean(sykhList.get(i).getId(), sykhList.get(i).getCustomerId(), sykhList.get(i).getCustomerName()));
        }
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/proposal/saveNoDetails");
        commonOkhttp.putParams("id", id);
        commonOkhttp.putParams("name", etBjbEditBjbname.getText().toString().trim());
        // Both flags are written as "1" for checked and "2" for unchecked.
        commonOkhttp.putParams("isLimitTime", chbBjbEditIslimit.isChecked() ? "1" : "2");
        commonOkhttp.putParams("startTime", chbBjbEditIslimit.isChecked() ? tvBjbEditStart.getText().toString() : "");
        commonOkhttp.putParams("endTime", chbBjbEditIslimit.isChecked() ? tvBjbEditEnd.getText().toString() : "");
        commonOkhttp.putParams("customerJson", new Gson().toJson(khBeans));
        commonOkhttp.putParams("isShowPrice", chbBjbEditIsPrice.isChecked() ? "1" : "2");
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The refresh event is posted before the screen closes, so whichever screen
                // listens for "RefreshBJBList" can reload the sheet list.
                EventBus.getDefault().post(new CommonEvent("RefreshBJBList"));
                finishActivity();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Asks the server to copy the chosen order into this sheet, shows whatever message the server
     * returns, and on success reloads the goods from page 1.
     */
    private void saveOrderDr(String orderId) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/proposal/orderDr");
        commonOkhttp.putParams("proposalId", id);
        commonOkhttp.putParams("orderId", orderId);
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                page = 1;
                getGoodsDetail();
            }

            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Opens a picker with only year, month and day wheels and writes the chosen date, formatted by
     * UtilBox.dateformat1, into the given TextView; the start and end fields share it.
     */
    private void checkTime(TextView textView) {
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(UtilBox.dateformat1.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒分别是否显示
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择")//标题文字
                .setOutSideCancelable(true)//点击屏幕或点返回键时，是否消失
                .isCyclic(false)//是否循环滚动
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .build();
        pvTime.show();
    }

    /**
     * Parses voice text with ChineseChangeToNumber4. Entries with both a name and a number go
     * straight into addList through panduan, using the unit label. The others are joined as name,
     * number and "元," pieces into a correction dialog, and -1 is returned. For example, three
     * entries where only the second lacks a number add the first and third now and show the second
     * for correction. With nothing to correct, or nothing parsed, it returns 1.
     */
    private int jiexi(String s) {
        List<ChineseChangeToNumber4.GoodsInfo> list = new ChineseChangeToNumber4().ChineseToNumber(s);
        if (list.size() > 0) {
            String str = "";
            for (int j = 0; j < list.size(); j++) {
                if (TextUtils.isEmpty(list.get(j).getName()) || TextUtils.isEmpty(list.get(j).getNum())) {
                    str = str + list.get(j).getName() + list.get(j).getNum() + "元,";
                } else {
                    panduan(list.get(j).getName(), tvBjbUnit.getText().toString(), list.get(j).getNum());
                }
            }
            if (!TextUtils.isEmpty(str)) {
                DialogPiLiangBjd dialogPiLiang = new DialogPiLiangBjd(mContext, 0);
                // The trailing comma of the last piece is cut before the text fills the correction
                // dialog.
                dialogPiLiang.setInfo(str.substring(0, str.length() - 1), new DialogPiLiangBjd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String type, String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        } else {
                            // This flag must be set before the dialog is dismissed, so the dismiss
                            // listener can tell a confirmed entry from a cancelled one. It is
                            // cleared again in that listener, or at once if the dialog stays open.
                            isConfirm = true;
                            UtilBox.hintKeyboard(QuotationSheetEditActivity.this);
                            // Confirmed text is parsed again by jiexiPiLiang, which adds those
                            // lines to the ones already in addList and opens the confirmation
                            // itself once all are complete.
                            jiexiPiLiang(result, dialogPiLiang, et);
                            if (dialogPiLiang.isShowing()) {
                                isConfirm = false;
                            }
                        }
                    }
                });
                dialogPiLiang.show();
                // The listener is attached after show, which still covers every later dismissal of
                // this dialog.
                dialogPiLiang.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissal without confirming still shows the confirmation with the lines
                        // already taken from the voice text; after a confirmed parse, jiexiPiLiang
                        // has already opened it, so only the flag is reset.
                        if (!isConfirm) {
                            Dialog();
                        } else {
                            isConfirm = false;
                        }
                    }
                });
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                return -1;
            }
        } else {
            return 1;
        }
        return 1;
    }

    /**
     * Shared only by the confirm and dismiss callbacks of the voice correction dialog in jiexi.
     */
    boolean isConfirm = false;

    /**
     * Adds one parsed line to addList. Its category comes from the first goodsListFinal entry
     * whose product name equals name exactly, or is empty when none matches; donw is used as the
     * unit and price as the price.
     */
    private void panduan(String name, String donw, String price) {
        boolean isExist = false;
        for (int j = 0; j < goodsListFinal.size(); j++) {
            if (goodsListFinal.get(j).getProductName().equals(name)) {
                addList.add(new BJDGoodsBean("", name, donw, price, goodsListFinal.get(j).getCategoryName(), ""));
                isExist = true;
                break;
            }
        }
        if (!isExist) {//goods表中没有这个商品
            addList.add(new BJDGoodsBean("", name, donw, price, "", ""));
        }
    }

    /**
     * Parses typed batch text with ChineseChangeToNumber and accepts it all or not at all. If any
     * entry lacks a name or a number, its text is coloured red in the dialog's field, one message
     * per problem is shown, the dialog stays open and nothing is added. Only when every entry is
     * complete is the dialog closed, each line added through panduan and the confirmation opened.
     * If nothing is parsed, nothing happens and the dialog stays open.
     */
    private void jiexiPiLiang(String s, DialogPiLiangBjd dialogPiLiang, EditText
            et) {
        List<ChineseChangeToNumber.GoodsInfo> list = new ChineseChangeToNumber().ChineseToNumber(s);
        if (list.size() > 0) {
            SpannableStringBuilder style = new SpannableStringBuilder(s);
            String str = "";
            int count = 0;
            for (int j = 0; j < list.size(); j++) {
                if (TextUtils.isEmpty(list.get(j).getName()) || TextUtils.isEmpty(list.get(j).getNum())) {
                    // Each fragment's content is matched literally and every match in the input is
                    // coloured. A fragment that repeats elsewhere is therefore coloured everywhere
                    // it appears.
                    Pattern p = Pattern.compile(Pattern.quote(list.get(j).getContent()));
                    Matcher m = p.matcher(s);
                    while (m.find()) {
                        UtilBox.Log("1212===" + m.group() + "--" + m.end());
                        style.setSpan(new ForegroundColorSpan(Color.RED), m.end() - m.group().length(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (TextUtils.isEmpty(list.get(j).getName())) {
                        // Entries are numbered from 1 in the message, and a missing name is
                        // reported before a missing price.
                        str += "第" + (j + 1) + "个商品“" + list.get(j).getContent() + "”缺少商品名称" + "\n";
                    } else if (TextUtils.isEmpty(list.get(j).getNum())) {
                        str += "第" + (j + 1) + "个商品“" + list.get(j).getContent() + "”缺少单价" + "\n";
                    }
                } else {
                    count++;
                }
            }
            // Example: three entries with two complete give count 2, which is below 3, so the text
            // is marked and the dialog stays open.
            if (count < list.size()) {
                et.setText(style);
                // The last newline is cut off the combined message before it is shown.
                ToastUtils.getInstance(mContext).showMessage(str.substring(0, str.length() - 1));
                return;
            }
            // The dialog is closed before lines are added and the confirmation opens; in the voice
            // flow this dismissal runs jiexi's listener while isConfirm is still set.
            dialogPiLiang.dismiss();
            for (int j = 0; j < list.size(); j++) {
                if (!TextUtils.isEmpty(list.get(j).getName()) && !TextUtils.isEmpty(list.get(j).getNum())) {
                    panduan(list.get(j).getName(), tvBjbUnit.getText().toString(), list.get(j).getNum());
                }
            }
            Dialog();
        }
    }

    /**
     * Same all-or-nothing flow as jiexiPiLiang, but ChineseChangeToNumber2 gives each entry its
     * own name, unit and price, so the unit comes from the text instead of the unit label.
     * Problems are reported in the order name, unit, price.
     */
    private void jiexiPiLiangDw(String s, DialogPiLiangBjd dialogPiLiang, EditText et) {
        List<ChineseChangeToNumber2.GoodsInfo> list = new ChineseChangeToNumber2().ChineseToNumber(s);
        UtilBox.Log("解析集合===" + new Gson().toJson(list));
        if (list.size() > 0) {
            SpannableStringBuilder style = new SpannableStringBuilder(s);
            String str = "";
            int count = 0;
            for (int j = 0; j < list.size(); j++) {
                if (TextUtils.isEmpty(list.get(j).getName()) || TextUtils.isEmpty(list.get(j).getUnit())
                        || TextUtils.isEmpty(list.get(j).getPrice())) {
                    Pattern p = Pattern.compile(Pattern.quote(list.get(j).getContent()));
                    Matcher m = p.matcher(s);
                    while (m.find()) {
                        UtilBox.Log("1212===" + m.group() + "--" + m.end());
                        style.setSpan(new ForegroundColorSpan(Color.RED), m.end() - m.group().length(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (TextUtils.isEmpty(list.get(j).getName())) {
                        str += "第" + (j + 1) + "个商品“" + list.get(j).getContent() + "”缺少商品名称" + "\n";
                    } else if (TextUtils.isEmpty(list.get(j).getUnit())) {
                        str += "第" + (j + 1) + "个商品“" + list.get(j).getContent() + "”缺少单位" + "\n";
                    } else if (TextUtils.isEmpty(list.get(j).getPrice())) {
                        str += "第" + (j + 1) + "个商品“" + list.get(j).getContent() + "”缺少单价" + "\n";
                    }
                } else {
                    count++;
                }
            }
            if (count < list.size()) {
                et.setText(style);
                ToastUtils.getInstance(mContext).showMessage(str.substring(0, str.length() - 1));
                return;
            }
            dialogPiLiang.dismiss();
            for (int j = 0; j < list.size(); j++) {
                if (!TextUtils.isEmpty(list.get(j).getName()) && !TextUtils.isEmpty(list.get(j).getUnit())
                        && !TextUtils.isEmpty(list.get(j).getPrice())) {
                    // Each line's parsed unit goes in as donw, getNum as the third argument and
                    // getPrice as the fourth, the argument panduanDJ puts into the price slot.
                    panduanDJ(list.get(j).getName(), list.get(j).getUnit(), list.get(j).getNum(), list.get(j).getPrice());
                }
            }
            Dialog();
        }
    }

    /**
     * Same category lookup as panduan, with the line's price taken from strning.
     */
    private void panduanDJ(String name, String donw, String price, String strning) {
        boolean isExist = false;
        for (int j = 0; j < goodsListFinal.size(); j++) {
            if (goodsListFinal.get(j).getProductName().equals(name)) {
                addList.add(new BJDGoodsBean("", name, donw, strning, goodsListFinal.get(j).getCategoryName(), ""));
                isExist = true;
                break;
            }
        }
        if (!isExist) {//goods表中没有这个商品
            addList.add(new BJDGoodsBean("", name, donw, strning, "", ""));
        }
    }

    /**
     * Shows the parsed lines in DialogBjbGoods; confirming an empty list does nothing, otherwise
     * the confirmed lines are sent through savePLDr.
     */
    private void Dialog() {
        new DialogBjbGoods(mContext, addList).setListener(new DialogBjbGoods.OnDialogClickListener() {
            @Override
            public void onDialogClick(List<BJDGoodsBean> cacheList) {
                if (cacheList.size() == 0) {
                    return;
                }
                for (int i = 0; i < cacheList.size(); i++) {
                    BJDGoodsBean dbean = cacheList.get(i);
                    BJDGoodsBean bean = new BJDGoodsBean();
                    bean.setId("");
                    bean.setCategoryName(dbean.getCategoryName());
                    bean.setGoodsName(dbean.getGoodsName());
                    bean.setUnitPrice(dbean.getUnitPrice());
                    bean.setPlaceUnit(dbean.getPlaceUnit());
                    bean.setSort("");
                }
                savePLDr(cacheList);
            }
        });
    }

    /**
     * Sends the confirmed lines as one JSON array under "str", keeping only name, place unit and
     * unit price for each line, so the category names are not sent. On success the goods list
     * reloads from page 1, so the new lines come back from the server.
     */
    private void savePLDr(List<BJDGoodsBean> cacheList) {
        List<BJBGoodsEditBean> listGoods = new ArrayList<>();
        for (int i = 0; i < cacheList.size(); i++) {
            listGoods.add(new BJBGoodsEditBean(cacheList.get(i).getGoodsName(), cacheList.get(i).getPlaceUnit(), cacheList.get(i).getUnitPrice()));
        }
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/proposal/plbd1NewApp");
        commonOkhttp.putParams("proposalId", id);
        commonOkhttp.putParams("str", new Gson().toJson(listGoods));
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                page = 1;
                getGoodsDetail();
            }
        });
        commonOkhttp.Execute();
    }
}
