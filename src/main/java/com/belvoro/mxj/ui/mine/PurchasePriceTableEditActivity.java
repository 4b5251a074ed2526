/*
 * Edits an existing purchase quote sheet, chosen by the "id" intent extra. The sheet has a header
 * (name, optional date window, applicable customers) and a paged list of goods lines that can be
 * sorted and searched. The header is loaded once and saved as a whole by the save button. Each
 * goods line is saved by itself as soon as one of its fields loses focus, and lines are deleted or
 * bulk-added through their own server calls. Bulk additions come from typed text, speech or an
 * order import; they gather in addList, are confirmed in a goods dialog, posted, and then the list
 * reloads from page 1. The page counter, sort order and search box are shared state that every
 * reload reads.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.belvoro.mxj.ui.khgl.BJBCustomerActivity;
import com.belvoro.mxj.ui.khgl.BJDOrderImportActivity;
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
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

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

/**
 * Extends BaseActivity, which supplies the layout from setBaseView, the title from setTitleText,
 * the right-hand title action routed to moreTextListener, and the requestPermission helper used by
 * both voice buttons.
 */
public class PurchasePriceTableEditActivity extends BaseActivity {


    @BindView(R.id.et_bjb_edit_bjbname)
    EditText etBjbEditBjbname;
    @BindView(R.id.chb_bjb_edit_islimit)
    CheckBox chbBjbEditIslimit;
    @BindView(R.id.ll_bjb_edit_time)
    LinearLayout llBjbEditTime;
    @BindView(R.id.tv_bjb_edit_start)
    TextView tvBjbEditStart;
    @BindView(R.id.tv_bjb_edit_end)
    TextView tvBjbEditEnd;
    @BindView(R.id.tv_bjb_edit_open)
    TextView tvBjbEditOpen;
    @BindView(R.id.rv_bjb_edit_kh)
    RecyclerView rvBjbEditKh;
    @BindView(R.id.rl_bjg_isshowjg)
    RelativeLayout rlBjgIsshowjg;
    @BindView(R.id.tv_bjb_zheng)
    TextView tvBjbZheng;
    @BindView(R.id.tv_bjb_dao)
    TextView tvBjbDao;
    @BindView(R.id.tv_bjb_unit)
    TextView tvBjbUnit;
    @BindView(R.id.et_bjb_goodsname)
    EditText etBjbGoodsname;
    @BindView(R.id.rv_bjb_edit_goods)
    RecyclerView rvBjbEditGoods;
    @BindView(R.id.ll_bjbedit_other)
    LinearLayout llBjbeditOther;
    @BindView(R.id.ll_bjbedit_root)
    LinearLayout llBjbeditRoot;
    @BindView(R.id.srl_bjbedit)
    SmartRefreshLayout srlBjbedit;


    /**
     * One launcher serves both child screens. The result callback tells them apart by result code,
     * so a new child screen needs a code that neither branch already uses.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * drawable1 is the down arrow shown while the customer list is collapsed, and drawable2 is the
     * up arrow shown while it is expanded.
     */
    private Drawable drawable1;
    private Drawable drawable2;
    private BJBKhAdapter khAdapter;
    private BJBGoodsAdapter goodsAdapter;
    /**
     * Category lookup table loaded once at start. The bulk-add helpers match a parsed product name
     * against it to fill in a category name, and an entry with no match gets an empty category.
     */
    private List<TemporaryGoodsBean.DataBean.ListBean.ListBeanX> goodsListFinal = new ArrayList<>();
    /**
     * Customers that the sheet applies to. It is filled from the server detail and replaced by the
     * customer picker's result. Saving is refused while it is empty.
     */
    private List<BJDKhBean> sykhList = new ArrayList<>();
    /**
     * Only "dao" and "zheng" are used. getGoodsDetail turns "dao" into orderBy1 "2" and anything
     * else into "1".
     */
    private String sortType = "dao";    //zheng/dao
    /**
     * Sheet id from the intent. When it is empty, neither the header nor the goods list is
     * fetched.
     */
    private String id = "";
    /**
     * Next page to request. It only moves forward when a page comes back non-empty, and every
     * fresh load sets it back to 1 first.
     */
    private int page = 1;
    /**
     * Rows shown by goodsAdapter. Rows with an empty id exist only on this screen; rows with an id
     * are stored on the server.
     */
    private List<BJBGoodsListBean.ListBean> goodsList = new ArrayList<>();
    /**
     * Tracks the soft keyboard, updated by SoftKeyBoardListener1 and by getViewFoucs. Its value at
     * the moment an edit is sent is passed to the editGoods callback.
     */
    private boolean isKeyBordHide = true;
    /**
     * Entries parsed from speech or text that are waiting to be confirmed. Each bulk-add button
     * clears it first, and the goods dialog opened by Dialog() receives it.
     */
    private List<BJDGoodsBean> addList = new ArrayList<>();
    /**
     * Whether the customer list is expanded. The open button flips it.
     */
    private boolean isOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before anything below touches the views, because every @BindView field
        // is null until this call.
        ButterKnife.bind(this);
        drawable1 = this.getResources().getDrawable(R.mipmap.icon_xia);
        drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
        drawable2 = this.getResources().getDrawable(R.mipmap.icon_shang);
        // drawable2 is given drawable1's intrinsic width and height, so both arrows fill the same
        // box when the open button swaps them.
        drawable2.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
        // The customer list and the price-visibility row start hidden. The open button is the only
        // code here that shows the customer list.
        rvBjbEditKh.setVisibility(View.GONE);
        rlBjgIsshowjg.setVisibility(View.GONE);
        // Sets the right-hand title text. Tapping it runs moreTextListener, which exports the
        // sheet.
        setTvRight("导出");
        id = getIntent().getStringExtra("id");
        // The category table is fetched in parallel with the detail calls. Speech or text parsed
        // before it arrives finds no matches, so those entries get an empty category.
        busTemporaryCategoryRelation();
        // Adapters must exist before getMainDetails or getGoodsDetail reply, because their
        // callbacks call notifyDataSetChanged on them.
        setAdapter();
        // The same launcher serves the customer picker, which returns RESULT_OK with "khs", and
        // order import, which returns BJB_DDDR_CODE with "orderid".
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            // An OK result with no "khs" extra leaves the current customers
                            // unchanged. A non-empty one replaces the whole list with the picker's
                            // JSON array.
                            if (!TextUtils.isEmpty(result.getData().getStringExtra("khs"))) {
                                sykhList.clear();
                                sykhList.addAll(new Gson().fromJson(result.getData().getStringExtra("khs"),
                                        new TypeToken<List<BJDKhBean>>() {
                                        }.getType()));
                                khAdapter.notifyDataSetChanged();
                            }
                        } else if (result.getResultCode() == StaticDataUtils.BJB_DDDR_CODE) {
                            // The order import screen returns the chosen order's id, and
                            // saveOrderDr copies that order's goods into this sheet.
                            saveOrderDr(result.getData().getStringExtra("orderid"));
                        }
                    }
                });
        // Both detail loads depend on the sheet id, so without one the screen opens with empty
        // fields and an empty goods list.
        if (!TextUtils.isEmpty(id)) {
            getMainDetails();
            getGoodsDetail();
        }
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();

        HashMap<String,String> map = new HashMap<>();
        map.put("id",id);

        OkHttpUtils.post()
                .url(MyUrl.baseUrl+"/api/purproposal/exportApp")
                .params(map)
                .tag(mContext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A cancelled call, for example one dropped by tag when the screen closes, gets no
                // error toast. The dialog is dismissed in either case.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int i) {

                UtilBox.Log("报价表导出"+response);

                try {
                    YuLanImageNewBean yuLanImageNewBean = new Gson().fromJson(response,YuLanImageNewBean.class);

                    if (yuLanImageNewBean.getCode()==0){
                        // The server returns a path relative to the base URL, so the two are
                        // joined here.
                        String url = MyUrl.baseUrl+yuLanImageNewBean.getData().getImageUrl();
                        // The progress dialog is closed before the download starts. The download
                        // listener shows no dialog of its own, and its progress and failure only
                        // go to the log.
                        UtilBox.dismissDialog();
                        String name="报价表"+UtilBox.dateformat5.format(new Date());

                        DownloadUtil.get().download(url, UtilBox.getAbsolutePath(mContext) + "/Download",name+ ".xls", new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {

                                Intent it = new Intent(Intent.ACTION_SEND);
                                // The file is shared through a content URI from
                                // UtilBox.getUriForFile, so the receiving app needs the grant
                                // flags added here to read it.
                                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                it.setPackage("com.tencent.mm");
                                it.setType("application/*");
                                it.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                                startActivity(Intent.createChooser(it, "分享"));

                                UtilBox.Log("下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中"+file.getPath());
                            }

                            @Override
                            public void onDownloading(int progress) {
                                UtilBox.Log("下载进度"+progress);

                            }

                            @Override
                            public void onDownloadFailed(int code, Exception e) {
                                UtilBox.Log("下载失败");
                            }
                        });
                    }else {
                        showMessage(yuLanImageNewBean.getMsg());
                        UtilBox.dismissDialog();
                    }
                }catch (Exception e){
                    UtilBox.dismissDialog();
                }
            }
        });
    }

    /**
     * Layout resource that BaseActivity inflates for this screen.
     */
    @Override
//报价表编辑
    public int setBaseView() {
        return R.layout.activity_quotationsheet_edit;
    }

    @Override
    public String setTitleText() {
        return "编辑";
    }

    /**
     * Fills the header once from the detail call. The limit checkbox and date row follow
     * isLimitTime "1". Customers are appended to sykhList without clearing it first, so a second
     * call would list them twice.
     */
    private void getMainDetails() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purproposal/getNoDetails");
        commonOkhttp.putParams("id", id);
        commonOkhttp.putCallback(new MyGenericsCallback<QuotationSheetDetailBean>(this) {
            @Override
            public void onSuccess(QuotationSheetDetailBean data) {
                super.onSuccess(data);
                etBjbEditBjbname.setText(data.getProposal().getName());
                // The checkbox listener is registered before this reply can arrive. It reacts to
                // this call too, so an unlimited sheet also gets both date labels cleared.
                chbBjbEditIslimit.setChecked("1".equals(data.getProposal().getIsLimitTime()));
                llBjbEditTime.setVisibility("1".equals(data.getProposal().getIsLimitTime()) ? View.VISIBLE : View.GONE);
                tvBjbEditStart.setText(data.getProposal().getStartTime());
                tvBjbEditEnd.setText(data.getProposal().getEndTime());
                for (int i = 0; i < data.getProposalcustomerlist().size(); i++) {
                    BJDKhBean bjdKhBean = UtilBox.modelA2B(data.getProposalcustomerlist().get(i), BJDKhBean.class);
                    sykhList.add(bjdKhBean);
                }
                khAdapter.notifyDataSetChanged();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Loads one page of 15 goods lines. The request carries the current page, the sort order and
     * the trimmed search text, so a caller sets those before calling. Page 1 replaces the list and
     * later pages append to it.
     */
    private void getGoodsDetail() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purproposal/proposalDetailsList");
        commonOkhttp.putParams("id", id);
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putParams("orderBy1", TextUtils.equals(sortType, "dao") ? "2" : "1");
        commonOkhttp.putParams("goodsName", etBjbGoodsname.getText().toString().trim());
        commonOkhttp.putCallback(new MyGenericsCallback<BJBGoodsListBean>(this) {
            @Override
            public void onSuccess(BJBGoodsListBean data) {
                super.onSuccess(data);
                // The refresh layout is stopped on success, on non-success codes and on network
                // errors, so pull-to-refresh and load-more never stay spinning.
                if (srlBjbedit != null) {
                    srlBjbedit.finishRefresh();
                    srlBjbedit.finishLoadmore();
                }
                // The list is cleared only when the reply for page 1 arrives. Until then the old
                // rows stay visible after a sort or search tap.
                if (page == 1) {
                    goodsList.clear();
                }
                // Example: page 1 returns 15 rows, so page becomes 2. If the next load-more
                // returns 0 rows, showNoData runs and page stays at 2, so another load-more asks
                // for page 2 again.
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
     * Fetches the whole category relation table in a single page of up to 5000 rows, with empty
     * name filters. Rows are appended to goodsListFinal. A non-zero code is shown as a toast and
     * leaves the table empty.
     */
    private void busTemporaryCategoryRelation() {
        Map<String, String> map = new HashMap<>();
        map.put("categoryName", "");
        map.put("productName", "");
        map.put("pageSize", "5000");
        map.put("pageNum", "1");
        UtilBox.Log("临时商品分类对应关系" + map);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/busTemporaryCategoryRelation/pageList")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.Log("临时商品分类对应关系" + e.toString());
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("临时商品分类对应关系" + response);
                        // Parsing runs without a try block, so a reply that is not the expected
                        // JSON throws inside the callback.
                        TemporaryGoodsBean goodsBean = new Gson().fromJson(response, TemporaryGoodsBean.class);
                        if (goodsBean.getCode() == 0) {
                            goodsListFinal.addAll(goodsBean.getData().getList().getList());
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(goodsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Hides the keyboard and moves focus to the root layout. A focused row field therefore loses
     * focus, which is the moment the row focus listener below compares and saves that field.
     */
    private void getViewFoucs() {
        isKeyBordHide = true;
        UtilBox.hintKeyboard(this);
        llBjbeditRoot.setFocusable(true);
        llBjbeditRoot.setFocusableInTouchMode(true);
        llBjbeditRoot.requestFocus();
    }

    private void setAdapter() {
        // Touches on blank parts of the page pull focus away from the row fields. Returning false
        // lets the touch keep its normal handling.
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
        });        //软键盘监听
        chbBjbEditIslimit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking clears both dates, so a later re-check starts empty and
                // saveMainDetails sends no stale dates.
                if (b) {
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
        // Only the delete view is registered for child clicks, so any child click removes that
        // customer from the local list. The change reaches the server only through the save
        // button.
        khAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                sykhList.remove(position);
                khAdapter.notifyDataSetChanged();
            }
        });

        goodsAdapter = new BJBGoodsAdapter(R.layout.item_bjbadd_goods, goodsList);
        goodsAdapter.addChildClickViewIds(R.id.tv_item_bjbadd_delete, R.id.tv_item_bjbadd_remark);
        rvBjbEditGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_bjbadd_delete:
                        // A row with no id was never stored, so it is dropped locally with no
                        // request. A stored row asks for confirmation and is then deleted on the
                        // server by deleteGoods.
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
                        // The dialog callback's first argument carries the entered remark text.
                        // Nothing is sent when it equals the current remark.
                        dialogPiLiang.setInfo("remark", line.getRemarks(), new DialogPiLiangBd.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(String type, EditText et) {
                                if (!TextUtils.equals(type, line.getRemarks())){
                                    // The remark is saved with the row's current name, unit and
                                    // price. A null EditText and an empty type mean that a failed
                                    // save has nothing to roll back.
                                    editGoods(line,line.getGoodsName(),line.getPlaceUnit(),line.getUnitPrice(),type,null,"");
                                }
                            }
                        });
                        dialogPiLiang.show();
                        // On phones the keyboard is raised after a delay, once the dialog's input
                        // field is showing. On tablets it is left closed.
                        if (!UtilBox.isPad(mContext)) {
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

        // Saves a row field when it loses focus. Each case compares the trimmed text with the bean
        // and sends only a changed value, using "1" for name, "2" for unit and "3" for price so
        // that editGoods can restore that field if the save fails.
        goodsAdapter.setOnEdittextChangeFocusListener(new BJBGoodsAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus) {

                // A negative adapter position means the row can no longer be matched to goodsList,
                // so the event is ignored rather than indexing the list with it.
                if (position < 0) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.et_item_bjbadd_name:
                        if (!hasFocus) {
                            // Example: the name "Cabbage " trimmed equals the stored "Cabbage", so
                            // nothing is sent. "Cabbage2" differs, so editGoods saves it.
                            if (!TextUtils.equals(goodsList.get(position).getGoodsName(),
                                    ((EditText) v).getText().toString().trim())) {
                                editGoods(goodsList.get(position), ((EditText) v).getText().toString().trim(),
                                        goodsList.get(position).getPlaceUnit(),
                                        goodsList.get(position).getUnitPrice(),
                                        goodsList.get(position).getRemarks(),
                                        (EditText) v, "1");
                            }
                        }
                        break;
                    case R.id.et_item_bjbadd_unit:
                        if (!hasFocus) {
                            if (!TextUtils.equals(((EditText) v).getText().toString().trim(),
                                    goodsList.get(position).getPlaceUnit())) {
                                editGoods(goodsList.get(position), goodsList.get(position).getGoodsName(),
                                        ((EditText) v).getText().toString().trim(),
                                        goodsList.get(position).getUnitPrice(),
                                        goodsList.get(position).getRemarks(),
                                        (EditText) v, "2");
                            }
                        }
                        break;
                    case R.id.et_item_bjbadd_price:
                        if (!hasFocus) {
                            if (!TextUtils.equals(((EditText) v).getText().toString().trim(),
                                    goodsList.get(position).getUnitPrice())) {
                                editGoods(goodsList.get(position),
                                        goodsList.get(position).getGoodsName(),
                                        goodsList.get(position).getPlaceUnit(),
                                        ((EditText) v).getText().toString().trim(),
                                        goodsList.get(position).getRemarks(),
                                        (EditText) v, "3");
                            }
                        }
                        break;
                }
            }
        });

        srlBjbedit.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current page, which was already moved forward after the last
                // non-empty page.
                getGoodsDetail();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts again from page 1. The old rows are cleared only when
                // that reply arrives.
                page = 1;
                getGoodsDetail();
            }
        });

        etBjbGoodsname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search from page 1. Other editor
                // actions return false and keep their default handling.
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
     * Saves one row. The server gets both the old and the new name and unit. type is "1", "2" or
     * "3" for the field being edited, and an empty type means remarks. On failure it picks which
     * EditText gets rolled back. bean is the row's bean, taken when the edit is made: a reload
     * (sort, search, refresh) may replace the list before the reply comes, and the reply belongs
     * to this row.
     */
    private void editGoods(BJBGoodsListBean.ListBean bean, String name, String unit, String price, String remarks, EditText et, String type) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purproposal/saveDetails");
        commonOkhttp.putParams("proposalId", id);
        commonOkhttp.putParams("id", bean.getId());
        commonOkhttp.putParams("oldGoodsName", bean.getGoodsName());
        commonOkhttp.putParams("goodsName", name);
        commonOkhttp.putParams("oldPlaceUnit", bean.getPlaceUnit());
        commonOkhttp.putParams("placeUnit", unit);
        commonOkhttp.putParams("unitPrice", price);
        commonOkhttp.putParams("sort", bean.getSort());
        commonOkhttp.putParams("remarks", remarks);
        // The rollback in onOther and onError reuses et and bean from the edit that started this
        // request. Those bean fields change only on success, so after a failure they still hold
        // the old values. Example: price "5" edited to "6" fails, and the price field shows "5"
        // again.
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this, isKeyBordHide) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The captured bean is updated only after the server accepts the change, so
                // oldGoodsName and oldPlaceUnit on the next edit match what the server holds.
                bean.setGoodsName(name);
                bean.setPlaceUnit(unit);
                bean.setUnitPrice(price);
                bean.setRemarks(remarks);
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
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
     * Deletes one stored line by its id. On success the local row with that id is removed and the
     * list redrawn; if no row has that id any longer, only the redraw happens.
     */
    private void deleteGoods(BJBGoodsListBean.ListBean bean) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purproposal/deleteprobyid");
        commonOkhttp.putParams("id", bean.getId());
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The row with the deleted id is removed, wherever a reload meanwhile has put it.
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

    @OnClick({R.id.tv_bjb_edit_start, R.id.tv_bjb_edit_end, R.id.tv_bjb_edit_kh,
            R.id.tv_bjb_edit_open, R.id.tv_bjb_edit_save, R.id.tv_bjb_zheng, R.id.tv_bjb_dao,
            R.id.tv_bjb_unit, R.id.iv_bjbedit_voice, R.id.ll_bjb_edit_orderin,
            R.id.ll_bjb_edit_text, R.id.ll_bjb_edit_voice})
    public void onClick(View view) {
        // Focus is pulled away before anything else, so a pending row edit is saved before a sort,
        // reload or save starts.
        getViewFoucs();
        // Fast repeated taps are dropped after focus has moved, so a double tap cannot open two
        // pickers or send two saves.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_bjb_unit:
                // The picker opens on the current unit. Example: the label reads "公斤", so index 1
                // is preselected; any other text preselects index 0 ("斤").
                boolean codeboolean = TextUtils.equals("公斤", tvBjbUnit.getText().toString());
                List<CommonBean> listUnit = new ArrayList<>();
                listUnit.add(new CommonBean("斤", "0"));
                listUnit.add(new CommonBean("公斤", "1"));
                OptionsPickerView amountPick = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Only the label changes here. Bulk-add parsing reads this label as the
                        // unit for entries that carry no unit of their own.
                        tvBjbUnit.setText(listUnit.get(options1).getName());
                    }
                })
                        .setTitleText("单位")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(codeboolean ? 1 : 0)
                        .isDialog(true)
                        .build();
                amountPick.setPicker(listUnit);
                amountPick.show();
                break;
            case R.id.iv_bjbedit_voice:
                // Voice search: the recognised text replaces the search box and the list reloads
                // from page 1. A refused microphone permission only shows a toast.
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String string) {
                                etBjbGoodsname.setText(string);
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
                // The current customers are passed along so the picker can show them as chosen.
                // Its result replaces sykhList through the launcher callback.
                intent.putExtra("khList", (Serializable) sykhList);
                intent.putExtra("wherefrom", "CGBJB");
                launcher.launch(intent);
                break;
            case R.id.tv_bjb_edit_open:
                // Expanding or collapsing only changes visibility and the arrow; the customer data
                // is unchanged.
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
            case R.id.tv_bjb_edit_save:
                // Checks run in order and stop at the first failure: a non-blank name, then the
                // date window, then at least one customer.
                if (TextUtils.isEmpty(etBjbEditBjbname.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入报价表名称");
                    return;
                }
                // The date check blocks saving only when the limit is on and both start and end
                // are empty. Example: a start date with no end date passes and is sent as is.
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

            case R.id.tv_bjb_zheng:
                sortType = "zheng";
                // Each sort button highlights itself, resets the other button's style, and reloads
                // from page 1 with the new order.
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
            case R.id.ll_bjb_edit_orderin:
                Intent intent1 = new Intent(mContext, BJDOrderImportActivity.class);
                // No extras are sent. The result comes back with BJB_DDDR_CODE and is handled by
                // saveOrderDr.
                launcher.launch(intent1);
                break;
            case R.id.ll_bjb_edit_voice:
                // addList is cleared before recognition starts, so this voice session's entries
                // are not mixed with an earlier bulk add.
                addList.clear();
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String string) {
                                // jiexi returns a negative value when it had to open a correction
                                // dialog. That dialog then decides when the goods dialog appears,
                                // so it is not opened here.
                                if (jiexi(string.trim()) < 0) {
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
            case R.id.ll_bjb_edit_text:
                // The text dialog's type "2" selects the parser that expects a unit in each entry.
                // Any other type uses the unit label shown on the page.
                addList.clear();
                DialogPiLiangBjd dialogPiLiangBjd = new DialogPiLiangBjd(mContext, 0);
                dialogPiLiangBjd.setInfo("", new DialogPiLiangBjd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String type, String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(PurchasePriceTableEditActivity.this);
                        if ("2".equals(type)) {
                            jiexiPiLiangDw(result, dialogPiLiangBjd, et);
                        } else {
                            jiexiPiLiang(result, dialogPiLiangBjd, et);
                        }
                    }
                });
                dialogPiLiangBjd.show();
                if (!UtilBox.isPad(mContext)) {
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

    /**
     * Saves only the header. Each customer is reduced to id, customer id and name before being
     * sent as JSON. isLimitTime is "1" when the checkbox is on and "2" when off, and the dates are
     * sent as empty strings when it is off.
     */
    private void saveMainDetails() {
        List<BJDKhBean> list = new ArrayList<>();
        for (int i = 0; i < sykhList.size(); i++) {
            list.add(new BJDKhBean(sykhList.get(i).getId(), sykhList.get(i).getCustomerId(), sykhList.get(i).getCustomerName()));
        }
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purproposal/saveNoDetails");
        commonOkhttp.putParams("id", id);
        commonOkhttp.putParams("name", etBjbEditBjbname.getText().toString().trim());
        commonOkhttp.putParams("isLimitTime", chbBjbEditIslimit.isChecked() ? "1" : "2");   //是否限制时间1是2否
        commonOkhttp.putParams("startTime", chbBjbEditIslimit.isChecked() ? tvBjbEditStart.getText().toString() : "");
        commonOkhttp.putParams("endTime", chbBjbEditIslimit.isChecked() ? tvBjbEditEnd.getText().toString() : "");
        commonOkhttp.putParams("customerJson", new Gson().toJson(list));
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The posted event lets another screen reload its quote list before this one
                // closes.
                EventBus.getDefault().post(new CommonEvent("RefreshCGBJBList"));
                finishActivity();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Copies a chosen order's goods into this sheet on the server. On success the list reloads
     * from page 1, and a message the server attaches to a success is shown as a toast.
     */
    private void saveOrderDr(String orderid) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/purproposal/orderDr");
        commonOkhttp.putParams("proposalId", id);
        commonOkhttp.putParams("orderId", orderid);
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                page = 1;
                getGoodsDetail();
            }

            @Override
            public void onSuccessMessage(int code, String msg) {
                super.onSuccessMessage(code, msg);
                ToastUtils.getInstance(mContext).showMessage(msg);
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Opens a year, month and day picker and writes the date into the given label in
     * UtilBox.dateformat1 format. Start and end use separate labels, and their order is not
     * checked here.
     */
    private void checkTime(TextView textView) {
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(UtilBox.dateformat1.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setTitleText("请选择")
                .setContentTextSize(18)//设置滚轮文字大小
                .setTitleSize(20)
                .setOutSideCancelable(true)//点击屏幕,点在控件外部范围时,是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色
                .isCenterLabel(false)
                .setCancelText("取消")
                .setSubmitText("确定")
                .build()
                .show();
    }

    //语音解析
    private int jiexi(String msg) {
        ChineseChangeToNumber4 ctn = new ChineseChangeToNumber4();
        List<ChineseChangeToNumber4.GoodsInfo> list = ctn.ChineseToNumber(msg);
        String num = "";
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getName()) && !TextUtils.isEmpty(list.get(i).getNum())) {
                    panduan(list.get(i).getName(), tvBjbUnit.getText().toString(), list.get(i).getNum());
                } else {
                    // Example: entries {白菜, 2} and {萝卜, ""}. 白菜 goes into addList, and num becomes
                    // "萝卜元,", which the dialog shows as "萝卜元" once the trailing comma is cut.
                    num += list.get(i).getName() + list.get(i).getNum() + "元,";
                }
            }
            if (!TextUtils.isEmpty(num)) {
                DialogPiLiangBjd dialogPiLiangBjd = new DialogPiLiangBjd(mContext, 0);
                dialogPiLiangBjd.setInfo(num.substring(0, num.length() - 1), new DialogPiLiangBjd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String type, String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        // isConfirm marks that the dismissal comes from the confirm path.
                        // jiexiPiLiang opens the goods dialog itself on success, so onDismiss must
                        // not open it again.
                        isConfirm = true;
                        UtilBox.hintKeyboard(PurchasePriceTableEditActivity.this);
                        jiexiPiLiang(result, dialogPiLiangBjd, et);
                        // If parsing found errors the dialog is still open, so the flag is reset
                        // and a later cancel reaches onDismiss with isConfirm false.
                        if (dialogPiLiangBjd.isShowing()) {
                            isConfirm = false;
                        }
                    }
                });
                dialogPiLiangBjd.show();
                dialogPiLiangBjd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Closing without a successful confirm still opens the goods dialog, with
                        // whatever complete entries the speech already added to addList.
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
     * Shared between jiexi's confirm callback and its dismiss listener. It is true only while a
     * confirm has just closed the correction dialog.
     */
    boolean isConfirm = false;

    /**
     * Adds one parsed entry to addList. The first entry in goodsListFinal whose product name
     * matches exactly supplies the category name; without a match the category is empty.
     * Duplicates in addList are not merged.
     */
    private void panduan(String productName, String placeUnit, String unitPrice) {
        boolean isHavePinLei = false;
        for (int i = 0; i < goodsListFinal.size(); i++) {
            if (goodsListFinal.get(i).getProductName().equals(productName)) {
                isHavePinLei = true;
                BJDGoodsBean goodsBean = new BJDGoodsBean("", productName, placeUnit, unitPrice, goodsListFinal.get(i).getCategoryName(), "");
                addList.add(goodsBean);
                break;
            }
        }
        if (!isHavePinLei) {
            BJDGoodsBean goodsBean = new BJDGoodsBean("", productName, placeUnit, unitPrice, "", "");
            addList.add(goodsBean);
        }
    }

    /**
     * Parses text where each entry is a name and a price, with the unit taken from the page label.
     * If any entry lacks a name or price, its text is shown in red in the input, a toast lists one
     * line per faulty entry, and the dialog stays open. An empty parse returns quietly with the
     * dialog open.
     */
    private void jiexiPiLiang(String content, DialogPiLiangBjd dialogPiLiangBjd, EditText et) {
        ChineseChangeToNumber ctn = new ChineseChangeToNumber();
        List<ChineseChangeToNumber.GoodsInfo> listName = ctn.ChineseToNumber(content);
        if (listName.size() > 0) {
            String str = "";
            int num = 0;
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(content);
            for (int i = 0; i < listName.size(); i++) {
                if (!TextUtils.isEmpty(listName.get(i).getName()) && !TextUtils.isEmpty(listName.get(i).getNum())) {
                    num++;
                } else {
                    // the entry text is matched literally, not as a regular expression
                    Pattern p = Pattern.compile(Pattern.quote(listName.get(i).getContent()));
                    Matcher m = p.matcher(content);
                    while (m.find()) {
                        int end = m.end();
                        UtilBox.Log("1212===" + m.group() + "--" + end);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                        // Example: the content "萝卜 " appears twice in the input, so both
                        // occurrences are marked red. Matching starts from the beginning each
                        // time, so repeats are marked even when only one entry is faulty.
                        ssbuilder.setSpan(colorSpan, end - m.group().length(), end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (TextUtils.isEmpty(listName.get(i).getName())) {
                        str += "第" + (i + 1) + "个商品“" + listName.get(i).getContent() + "”缺少商品名称\n";
                    } else if (TextUtils.isEmpty(listName.get(i).getNum())) {
                        str += "第" + (i + 1) + "个商品“" + listName.get(i).getContent() + "”缺少单价\n";
                    }
                }
            }
            if (num < listName.size()) {
                et.setText(ssbuilder);
                // str always ends with a newline when this runs, because reaching here means at
                // least one faulty entry added a line. The substring drops that last newline.
                ToastUtils.getInstance(mContext).showMessage(str.substring(0, str.length() - 1));
                return;
            }
        } else {
            return;
        }
        // All entries are valid at this point, so the dialog closes before they are queued and
        // before the goods dialog opens.
        dialogPiLiangBjd.dismiss();
        for (int i = 0; i < listName.size(); i++) {
            if (!TextUtils.isEmpty(listName.get(i).getName()) && !TextUtils.isEmpty(listName.get(i).getNum())) {
                panduan(listName.get(i).getName(), tvBjbUnit.getText().toString(), listName.get(i).getNum());
            }
        }
        Dialog();
    }

    /**
     * Parses text where each entry has a name, unit and price. Faulty entries are wrapped in red
     * font tags, newlines become <br>, and the text is shown through Html.fromHtml together with a
     * toast of what each entry lacks. When every entry is complete, the dialog closes and each
     * entry's own unit and price are queued. An empty parse does nothing.
     */
    private void jiexiPiLiangDw(String content, DialogPiLiangBjd dialogPiLiangBjd, EditText et) {
        ChineseChangeToNumber2 ctn2 = new ChineseChangeToNumber2();
        List<ChineseChangeToNumber2.GoodsInfo> listName = ctn2.ChineseToNumber(content);
        UtilBox.Log("解析集合===" + new Gson().toJson(listName));
        if (listName.size() > 0) {
            String str = "";
            int num = 0;
            for (int i = 0; i < listName.size(); i++) {
                if (!TextUtils.isEmpty(listName.get(i).getName()) && !TextUtils.isEmpty(listName.get(i).getUnit()) &&
                        !TextUtils.isEmpty(listName.get(i).getPrice())) {
                    //正确
                    num++;
                } else {
                    //错误
                    if (content.contains(listName.get(i).getContent())) {
                        content = content.replace(listName.get(i).getContent(), "<font color='#AD2E23'>" + listName.get(i).getContent() + "</font>");
                    } //对错误的值添加颜色
                    if (TextUtils.isEmpty(listName.get(i).getName())) {
                        str += "第" + (i + 1) + "个商品“" + listName.get(i).getContent() + "”缺少商品名称\n";
                    } else if (TextUtils.isEmpty(listName.get(i).getUnit())) {
                        str += "第" + (i + 1) + "个商品“" + listName.get(i).getContent() + "”缺少单位\n";
                    } else if (TextUtils.isEmpty(listName.get(i).getPrice())) {
                        str += "第" + (i + 1) + "个商品“" + listName.get(i).getContent() + "”缺少单价\n";
                    }
                }
            }
            if (num < listName.size()) {

                content = content.replace("\n", "<br>");
                et.setText(Html.fromHtml(content));
                ToastUtils.getInstance(mContext).showMessage(str.substring(0, str.length() - 1));
                return;
            }
            dialogPiLiangBjd.dismiss();
            for (int i = 0; i < listName.size(); i++) {
                if (!TextUtils.isEmpty(listName.get(i).getName()) && !TextUtils.isEmpty(listName.get(i).getUnit()) &&
                        !TextUtils.isEmpty(listName.get(i).getPrice())) {
                    panduanDJ(listName.get(i).getName(), listName.get(i).getUnit(), listName.get(i).getNum(), listName.get(i).getPrice());
                }
            }
            Dialog();
        }
    }

    /**
     * Queues a parsed entry from the unit-bearing parser. The category comes from the first exact
     * product-name match in goodsListFinal, otherwise it is empty. The entry is built with the
     * parsed price.
     */
    private void panduanDJ(String name, String unit, String unitPrice, String packPriceStr) {  //判断此商品存不存在
        boolean isHavePinLei = false;
        for (int i = 0; i < goodsListFinal.size(); i++) {
            if (goodsListFinal.get(i).getProductName().equals(name)) {
                isHavePinLei = true;
                addList.add(new BJDGoodsBean("", name,
                        unit, packPriceStr, goodsListFinal.get(i).getCategoryName(), ""));
                break;
            }
        }
        if (!isHavePinLei) {
            addList.add(new BJDGoodsBean("", name,
                    unit, packPriceStr, "", ""));
        }
    }

    /**
     * Shows the confirmation dialog for the queued entries in addList. Confirming an empty
     * selection does nothing; otherwise the selected entries are posted by savePLDr.
     */
    private void Dialog() {
        new DialogBjbGoods(mContext, addList).setListener(new DialogBjbGoods.OnDialogClickListener() {
            @Override
            public void onDialogClick(List<BJDGoodsBean> list) {
                if (list.size() == 0) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    BJDGoodsBean bean = list.get(i);
                    BJDGoodsBean model = new BJDGoodsBean();
                    model.setId("");
                    model.setCategoryName(bean.getCategoryName());
                    model.setGoodsName(bean.getGoodsName());
                    model.setUnitPrice(bean.getUnitPrice());
                    model.setPlaceUnit(bean.getPlaceUnit());
                    model.setSort("");
                }
                savePLDr(list);
            }
        });
    }

    /**
     * Posts the selected entries as a JSON array of name, unit and price under "str" for this
     * sheet. On success the goods list reloads from page 1 so the new lines show with their server
     * ids.
     */
    private void savePLDr(List<BJDGoodsBean> list) {
        List<BJBGoodsEditBean> goodsEditBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            goodsEditBeans.add(new BJBGoodsEditBean(list.get(i).getGoodsName(), list.get(i).getPlaceUnit(), list.get(i).getUnitPrice()));
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purproposal/plbd1NewApp");
        okhttp.putParams("proposalId", id);
        okhttp.putParams("str", new Gson().toJson(goodsEditBeans));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                page = 1;
                getGoodsDetail();
            }
        });
        okhttp.Execute();
    }
}
