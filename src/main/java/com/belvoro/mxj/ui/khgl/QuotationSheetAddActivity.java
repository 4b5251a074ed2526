/*
 * Builds, edits or copies a quotation sheet: a name, an optional date range, a list of customers
 * it applies to, and a list of goods with unit and unit price. Goods come from four sources: typed
 * batch text, voice input, an imported order and a loaded sheet. Each source parses or collects
 * its items into addList, and Dialog() moves the confirmed ones into carList, skipping any whose
 * name and unit are already there. carList is the master goods list. searchList is the filtered
 * view that the goods adapter shows, and it holds the same bean objects. save() checks the form
 * and posts both lists as JSON, then broadcasts a refresh event and finishes.
 */
package com.belvoro.mxj.ui.khgl;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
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
import com.belvoro.mxj.adapter.BJBGoogsAdapter;
import com.belvoro.mxj.adapter.BJBKhAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.BJDGoodsBean;
import com.belvoro.mxj.bean.BJDKhBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.QuotationSheetDetailBean;
import com.belvoro.mxj.bean.TemporaryGoodsBean;
import com.belvoro.mxj.bean.YuLanImageNewBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.utils.StaticDataUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber4;
import com.belvoro.mxj.views.DialogBjbGoods;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.belvoro.mxj.views.DialogPiLiangBjd;
import com.zhy.http.okhttp.OkHttpUtils;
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
 * The screen is driven by the "type" and "id" intent extras. A non-empty id loads an existing
 * sheet. "edit" keeps server ids when saving, while "add" blanks them so copied rows are sent
 * without ids.
 */
public class QuotationSheetAddActivity extends BaseActivity {
    @BindView(R.id.tv_bjb_zheng)
    TextView tvBjbZheng;
    @BindView(R.id.tv_bjb_dao)
    TextView tvBjbDao;
    @BindView(R.id.tv_bjb_unit)
    TextView tvBjbUnit;
    @BindView(R.id.et_bjb_add_bjbname)
    EditText etBjbAddBjbname;
    @BindView(R.id.chb_bjb_add_islimit)
    CheckBox chbBjbAddIslimit;
    @BindView(R.id.ll_bjb_add_time)
    LinearLayout llBjbAddTime;
    @BindView(R.id.tv_bjb_add_start)
    TextView tvBjbAddStart;
    @BindView(R.id.tv_bjb_add_end)
    TextView tvBjbAddEnd;
    @BindView(R.id.chb_bjb_add_isPrice)
    CheckBox chbBjbAddIsPrice;
    /**
     * Product-to-category rows loaded once by busTemporaryCategoryRelation(). panduan and
     * panduanDJ read them only to look up a category name for a parsed product, so an empty list
     * just leaves categories blank.
     */
    private List<TemporaryGoodsBean.DataBean.ListBean.ListBeanX> goodsListFinal = new ArrayList<>();
    /**
     * Customers the sheet applies to, and the backing list of khAdapter. It is replaced wholesale
     * by the customer picker result and is trimmed by the per-row delete.
     */
    private List<BJDKhBean> sykhList = new ArrayList<>();
    private BJBKhAdapter khAdapter;
    @BindView(R.id.rv_bjb_add_kh)
    RecyclerView rvBjbAddKh;

    /**
     * Master goods list that save() sends. Every item in searchList is one of these same objects,
     * so an edit made through searchList (such as a remark) also changes the entry here.
     */
    private List<BJDGoodsBean> carList = new ArrayList<>();
    /**
     * Overwritten in onCreate by the "type" extra, so this default only matters before onCreate
     * runs.
     */
    private String type = "add";
    /**
     * Sheet id from the intent. It is sent to the export endpoint, and it is sent to the save
     * endpoint only in "edit" mode.
     */
    private String id = "";
    private BJBGoogsAdapter googsAdapter;
    /**
     * Staging list of parsed goods waiting for DialogBjbGoods. panduan and panduanDJ append to it,
     * and the dialog's confirm callback clears it.
     */
    private List<BJDGoodsBean> addList = new ArrayList<>();

    /**
     * Set to "zheng" or "dao" by the two order toggles in onClick.
     */
    private String sortType = "dao";
    /**
     * Backing list of googsAdapter. It is rebuilt from carList with a name-contains filter on the
     * search text whenever goods are searched or added.
     */
    private List<BJDGoodsBean> searchList = new ArrayList<>();
    @BindView(R.id.et_bjb_goodsname)
    EditText etBjbGoodsname;
    @BindView(R.id.rv_bjb_add_goods)
    RecyclerView rvBjbAddGoods;

    @Override
    public int setBaseView() {
        return R.layout.activity_quotationsheet_add;
    }

    @Override
    public String setTitleText() {
        return "新增";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before setAdapter() and getDetail() touch them.
        ButterKnife.bind(this);
        // Both extras may be absent. A missing id skips getDetail(), and a type that is neither
        // "add" nor "edit" keeps loaded ids but sends none on save.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // Runs asynchronously. Items parsed before the response arrives get no category name.
        busTemporaryCategoryRelation();
        // Adapters are created here, before getDetail() and the picker results can call
        // notifyDataSetChanged on them.
        setAdapter();
        // The launcher is registered during onCreate because the result API only allows
        // registration before the activity starts. It serves both the customer picker and the
        // order import screen.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // A RESULT_OK from the customer picker carries the full selection as a JSON
                    // list under "khs". That list replaces sykhList rather than merging into it,
                    // and an empty extra leaves the current customers untouched.
                    if (!TextUtils.isEmpty(result.getData().getStringExtra("khs"))) {
                        sykhList.clear();
                        sykhList.addAll(new Gson().fromJson(result.getData().getStringExtra("khs"), new TypeToken<List<BJDKhBean>>() {
                        }.getType()));
                        khAdapter.notifyDataSetChanged();
                    }
                }else if (result.getResultCode() == StaticDataUtils.BJB_DDDR_CODE) {
                    // Result code BJB_DDDR_CODE comes back from the order import screen with the
                    // chosen order id. Its lines are then merged into the goods list.
                    getGoodDetails(result.getData().getStringExtra("orderid"));
                }
            }
        });
        // With no id there is nothing to load and the form starts empty.
        if (!TextUtils.isEmpty(id)) {
            getDetail();
        }
    }

    /**
     * Handles the title-bar extra action, which exports the current sheet. The server returns a
     * file path, the file is downloaded, and it is offered through a share chooser.
     */
    @Override
    public void moreTextListener() {
        super.moreTextListener();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/companypc/proposal/exportApp")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A request cancelled through the mContext tag shows no error, but the
                        // dialog is dismissed in every case.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("报价表导出" + response);
                        try {
                            // A parse failure falls into the catch below, which shows a message and
                            // dismisses the dialog.
                            YuLanImageNewBean yuLanImageNewBean = new Gson().fromJson(response , YuLanImageNewBean.class);
                            if (yuLanImageNewBean.getCode() == 0) {
                                // The server returns a relative path, so the base URL is prepended
                                // to get a downloadable address.
                                String imgurl=MyUrl.baseUrl+yuLanImageNewBean.getData().getImageUrl();
                                UtilBox.dismissDialog();
                                // The name is stamped with the current time through dateformat5,
                                // so repeated exports do not reuse a file name. The file is saved
                                // under the app's Download folder with an .xls extension.
                                String name = "报价表"+UtilBox.dateformat5.format((new Date()));
                                DownloadUtil.get().download(imgurl, UtilBox.getAbsolutePath(mContext) + "/Download", name+".xls", new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(File file) {
                                        // The downloaded file is shared as a content URI from
                                        // UtilBox.getUriForFile. Read and write grants are added
                                        // so the receiving app can open it, and the intent is
                                        // pinned to one target package.
                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        intent.setPackage("com.tencent.mm");
                                        intent.setType("application/*");
                                        intent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext,file));
                                        startActivity(Intent.createChooser(intent, "分享"));

                                        UtilBox.Log("下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
                                    }

                                    @Override
                                    public void onDownloading(int progress) {
                                        UtilBox.Log("下载进度" + progress);
                                    }

                                    @Override
                                    public void onDownloadFailed(int code, Exception e) {
                                        UtilBox.Log("下载失败");
                                    }
                                });
                            } else {
                                // A non-zero code shows the server message and no download starts.
                                showMessage(yuLanImageNewBean.getMsg());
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
     * Loads an existing sheet by id and fills the form. It appends to sykhList, carList and
     * searchList rather than replacing them, so it relies on being called once, from onCreate,
     * while they are empty.
     */
    private void getDetail() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/proposal/get");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<QuotationSheetDetailBean>(this) {
            @Override
            public void onSuccess(QuotationSheetDetailBean data) {
                super.onSuccess(data);
                etBjbAddBjbname.setText(data.getProposal().getName());
                // isLimitTime "1" means limited. Any other value leaves the box unchecked and
                // hides the date row.
                chbBjbAddIslimit.setChecked("1".equals(data.getProposal().getIsLimitTime()));
                llBjbAddTime.setVisibility("1".equals(data.getProposal().getIsLimitTime()) ? View.VISIBLE : View.GONE);
                tvBjbAddStart.setText(data.getProposal().getStartTime());
                tvBjbAddEnd.setText(data.getProposal().getEndTime());
                // Each server customer is mapped field-by-field into a BJDKhBean through modelA2B.
                for (int i = 0; i < data.getProposalcustomerlist().size(); i++) {
                    BJDKhBean bjdBean = UtilBox.modelA2B(data.getProposalcustomerlist().get(i), BJDKhBean.class);
                    // When copying a sheet ("add"), row ids are cleared so the saved rows are not
                    // tied to the source sheet's records.
                    if ("add".equals(type)) {
                        bjdBean.setId("");
                    }
                    sykhList.add(bjdBean);
                }
                khAdapter.notifyDataSetChanged();
                for (int i = 0; i < data.getProposaldetaillist().size(); i++) {
                    BJDGoodsBean goodsBean = UtilBox.modelA2B(data.getProposaldetaillist().get(i), BJDGoodsBean.class);
                    if ("add".equals(type)) {
                        goodsBean.setId("");
                    }
                    carList.add(goodsBean);
                }
                // searchList gets the same objects as carList, with no filter applied, because the
                // search box starts empty.
                searchList.addAll(carList);
                googsAdapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    /**
     * Fetches up to 1000 product-to-category rows in one page, with blank name filters. Rows
     * beyond the first page are never requested.
     */
    private void busTemporaryCategoryRelation() {
        Map<String, String> map = new HashMap<>();
        map.put("categoryName", "");
        map.put("productName", "");
        map.put("pageSize", "1000");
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
                        TemporaryGoodsBean temporaryGoodsBean = new Gson().fromJson(response, TemporaryGoodsBean.class);
                        if (temporaryGoodsBean.getCode() == 0) {
                            // The response nests the rows two levels deep (data.list.list). Rows
                            // are appended, and this call runs only once, from onCreate.
                            goodsListFinal.addAll(temporaryGoodsBean.getData().getList().getList());
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(temporaryGoodsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Wires the limit checkbox, the two row adapters with their child-click actions, and the goods
     * search box.
     */
    private void setAdapter() {
        chbBjbAddIslimit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llBjbAddTime.setVisibility(View.VISIBLE);
                } else {
                    // Unchecking the limit also clears both dates, so a later re-check starts with
                    // no range.
                    llBjbAddTime.setVisibility(View.GONE);
                    tvBjbAddStart.setText("");
                    tvBjbAddEnd.setText("");
                }
            }
        });
        // The customer adapter shares sykhList directly, so list changes only need a
        // notifyDataSetChanged.
        khAdapter = new BJBKhAdapter(R.layout.item_bjbadd_kh, sykhList);
        khAdapter.addChildClickViewIds(R.id.tv_item_bjbadd_delete);
        rvBjbAddKh.setAdapter(khAdapter);

        khAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes straight from the adapter and indexes sykhList, since that list
                // is the adapter's data.
                sykhList.remove(position);
                khAdapter.notifyDataSetChanged();
            }
        });

        // The goods adapter is bound to the filtered searchList, not carList, so adapter positions
        // are positions in searchList.
        googsAdapter = new BJBGoogsAdapter(R.layout.item_bjbadd_goods, searchList);
        // Each goods row has two clickable children: the remark editor and the delete button.
        googsAdapter.addChildClickViewIds(R.id.tv_item_bjbadd_delete, R.id.tv_item_bjbadd_remark);
        rvBjbAddGoods.setAdapter(googsAdapter);

        googsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_bjbadd_remark:
                        DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                        // The dialog opens pre-filled with the current remark.
                        dialogPiLiangBd.setInfo("remark", searchList.get(position).getRemarks(), new DialogPiLiangBd.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(String remark, EditText editText) {
                                // The remark is written only when it changed. Because the bean is
                                // shared with carList, the new remark is also what save() sends.
                                if (!TextUtils.equals(remark, searchList.get(position).getRemarks())) {
                                    searchList.get(position).setRemarks(remark);
                                }
                            }
                        });
                        dialogPiLiangBd.show();
                        // The keyboard is requested 300 ms after show(), and only when
                        // UtilBox.isPad reports the device is not a pad.
                        if (!UtilBox.isPad(mContext)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UtilBox.showSoftInput(mContext);
                                }
                            }, 300);
                        }
                        break;
                    case R.id.tv_item_bjbadd_delete:
                        // keep the removed item so the matching entry in carList can be found
                        BJDGoodsBean deletedBean = searchList.remove(position);
                        googsAdapter.notifyDataSetChanged();
                        // The row has already left searchList. If the two lists were the same
                        // length before it, the same position is removed from carList. Otherwise
                        // carList is scanned for the first entry matching the removed item's name,
                        // unit and price.
                        if (searchList.size() + 1 == carList.size()) {
                            carList.remove(position);
                        } else {
                            for (int i = 0; i < carList.size(); i++) {
                                if (TextUtils.equals(deletedBean.getGoodsName(), carList.get(i).getGoodsName())
                                        && TextUtils.equals(deletedBean.getPlaceUnit(), carList.get(i).getPlaceUnit())
                                        && TextUtils.equals(deletedBean.getUnitPrice(), carList.get(i).getUnitPrice())) {
                                    carList.remove(i);
                                    break;
                                }
                            }
                        }
                        break;
                }
            }
        });

        // Search runs only on the keyboard's search action. It rebuilds searchList from carList,
        // keeping items whose goods name contains the typed text.
        etBjbGoodsname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchList.clear();
                    // Empty text restores the whole list. For example, with carList holding
                    // "apple", "pear" and "pineapple", typing "apple" keeps "apple" and
                    // "pineapple".
                    if (TextUtils.isEmpty(etBjbGoodsname.getText().toString())) {
                        searchList.addAll(carList);
                    } else {
                        for (int i = 0; i < carList.size(); i++) {
                            if (carList.get(i).getGoodsName().contains(etBjbGoodsname.getText().toString())) {
                                searchList.add(carList.get(i));
                            }
                        }
                    }
                    googsAdapter.notifyDataSetChanged();
                    UtilBox.hintKeyboard(mContext, etBjbGoodsname);
                    flag = true;
                }
                // Returning true only for the search action consumes that action and lets other
                // editor actions fall through.
                return flag;
            }
        });
    }

    @OnClick({R.id.ll_bjb_add_voice, R.id.tv_bjb_add_start, R.id.tv_bjb_add_end, R.id.tv_bjb_add_kh, R.id.tv_bjb_dao, R.id.tv_bjb_zheng,
            R.id.ll_bjb_add_text, R.id.ll_bjb_add_orderin, R.id.tv_bjb_add_save, R.id.tv_bjb_unit})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs, so a double tap cannot open two
        // dialogs or save twice.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // The order import screen reports back through the shared launcher with result code
            // BJB_DDDR_CODE.
            case R.id.ll_bjb_add_orderin:
                Intent intent3=new Intent(mContext, BJDOrderImportActivity.class);
                launcher.launch(intent3);
                break;
            // Opens the batch-text dialog. Input is rejected when empty, and otherwise the
            // keyboard is hidden before parsing.
            case R.id.ll_bjb_add_text:
                DialogPiLiangBjd dialogPiLiangBjd = new DialogPiLiangBjd(mContext, 0);
                dialogPiLiangBjd.setInfo("", new DialogPiLiangBjd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String type, String content, EditText editText) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(QuotationSheetAddActivity.this);
                        // Dialog type "2" parses name, unit and price for each item. Any other
                        // type parses name and price, and the unit is taken from the unit
                        // selector.
                        if ("2".equals(type)) {
                            jiexiPiLiangDw(content, dialogPiLiangBjd, editText);
                        } else {
                            jiexiPiLiang(content, dialogPiLiangBjd, editText);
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
            // Voice input needs RECORD_AUDIO. The recognized text goes through jiexi(), and the
            // goods dialog opens only when every item parsed completely.
            case R.id.ll_bjb_add_voice:
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String info) {
                                info = info.trim();
                                // A negative result means jiexi already opened a correction dialog
                                // for incomplete items, so the goods dialog must not open here as
                                // well.
                                if (jiexi(info) < 0) {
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
            // The current customers are sent to the picker so it can show them as selected. The
            // picker's RESULT_OK replaces the whole list.
            case R.id.tv_bjb_add_kh:
                Intent intent = new Intent(mContext, BJBCustomerActivity.class);
                intent.putExtra("khList", (Serializable) sykhList);
                launcher.launch(intent);
                break;
            // The two toggles are exclusive. The chosen one gets the filled green background with
            // white text, and the other gets the bordered style with green text.
            case R.id.tv_bjb_zheng:
                sortType = "zheng";
                tvBjbDao.setBackground(getResources().getDrawable(R.drawable.bg_green_border_4));
                tvBjbDao.setTextColor(getResources().getColor(R.color.green));
                tvBjbZheng.setBackground(getResources().getDrawable(R.drawable.bg_green_corner4));
                tvBjbZheng.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_bjb_dao:
                sortType = "dao";
                tvBjbZheng.setBackground(getResources().getDrawable(R.drawable.bg_green_border_4));
                tvBjbZheng.setTextColor(getResources().getColor(R.color.green));
                tvBjbDao.setBackground(getResources().getDrawable(R.drawable.bg_green_corner4));
                tvBjbDao.setTextColor(getResources().getColor(R.color.white));
                break;
            // The keyboard is hidden first so the date picker is not covered.
            case R.id.tv_bjb_add_start:
                UtilBox.hintKeyboard(this);
                checkTime(tvBjbAddStart);
                break;
            case R.id.tv_bjb_add_end:
                UtilBox.hintKeyboard(this);
                checkTime(tvBjbAddEnd);
                break;
            // Validation runs in order and stops at the first failure: the name must be present,
            // then the date range, then at least one customer, then at least one good, and finally
            // each good must have a name, unit and price.
            case R.id.tv_bjb_add_save:
                if (TextUtils.isEmpty(etBjbAddBjbname.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入报价表名称");
                    return;
                }
                // The limit check rejects the form only when the box is checked and both dates are
                // blank.
                if (chbBjbAddIslimit.isChecked() && TextUtils.isEmpty(tvBjbAddStart.getText().toString()) && TextUtils.isEmpty(tvBjbAddEnd.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请选择时间限制区间");
                    return;
                }
                if (sykhList.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请选择适用客户");
                    return;
                }
                if (carList.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请添加商品");
                    return;
                }
                // Collects the 1-based positions of incomplete goods. For example, if goods 2 and
                // 5 lack a price, this builds "2,5," and the last character is cut off to show
                // "2,5".
                String all = "";
                for (int i = 0; i < carList.size(); i++) {
                    if (TextUtils.isEmpty(carList.get(i).getGoodsName()) || TextUtils.isEmpty(carList.get(i).getPlaceUnit())
                            || TextUtils.isEmpty(carList.get(i).getUnitPrice())) {
                        all += (i + 1) + ",";
                    }
                }
                if (!TextUtils.isEmpty(all)) {
                    ToastUtils.getInstance(mContext).showMessage("第" + all.substring(0, all.length() - 1) + "个的商品名称、单位、单价为空");
                    return;
                }
                save();
                break;
            // The unit picker offers two fixed units. The one currently shown is preselected, at
            // index 1 if the label equals the second option and index 0 otherwise.
            case R.id.tv_bjb_unit:
                boolean isgj = TextUtils.equals("公斤", tvBjbUnit.getText().toString());
                List<CommonBean> listUnit = new ArrayList<>();
                listUnit.add(new CommonBean("斤", "0"));
                listUnit.add(new CommonBean("公斤", "1"));
                OptionsPickerView bidNumpvd = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The chosen label becomes the unit that the name-and-price parsers assign
                        // to every new item.
                        tvBjbUnit.setText(listUnit.get(options1).getName());
                    }
                }).setTitleText("单位").setSubCalSize(15).setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor)).setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor)).setSelectOptions(isgj ? 1 : 0).isDialog(true).build();
                bidNumpvd.setPicker(listUnit);
                bidNumpvd.show();
                break;

        }
    }

    /**
     * Builds trimmed request beans from the two lists and posts the sheet in one request.
     * Customers and goods travel as JSON strings in the customerJson and goodsJson fields.
     */
    private void save() {
        List<BJDKhBean> listfinalkh = new ArrayList<>();
        for (int i = 0; i < sykhList.size(); i++) {
            // Row ids are kept only in "edit" mode. In any other mode each row is sent with an
            // empty id.
            listfinalkh.add(new BJDKhBean("edit".equals(type) ? sykhList.get(i).getId() : "",
                    sykhList.get(i).getCustomerId(), sykhList.get(i).getCustomerName()));
        }
        List<BJDGoodsBean> listfinalgoods = new ArrayList<>();
        for (int i = 0; i < carList.size(); i++) {
            BJDGoodsBean goodsBean = new BJDGoodsBean("edit".equals(type) ? carList.get(i).getId() : "",
                    carList.get(i).getGoodsName(),carList.get(i).getPlaceUnit(),
                    TextUtils.isEmpty(carList.get(i).getUnitPrice())?"0":carList.get(i).getUnitPrice(),(i+1)+"",carList.get(i).getRemarks());
            listfinalgoods.add(goodsBean);
        }
        UtilBox.Log("商品信息==="+new Gson().toJson(listfinalgoods));
        CommonOkhttp okhttp=new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/proposal/save");
        okhttp.putParams("id", "edit".equals(type)?id:"");
        okhttp.putParams("name", etBjbAddBjbname.getText().toString().trim());
        // Both flags use "1" for on and "2" for off. Dates are sent only when the limit box is
        // checked.
        okhttp.putParams("isLimitTime", chbBjbAddIslimit.isChecked()?"1":"2");
        okhttp.putParams("startTime", chbBjbAddIslimit.isChecked()?tvBjbAddStart.getText().toString():"");
        okhttp.putParams("endTime", chbBjbAddIslimit.isChecked()?tvBjbAddEnd.getText().toString():"");
        okhttp.putParams("customerJson", new Gson().toJson(listfinalkh));
        okhttp.putParams("goodsJson", new Gson().toJson(listfinalgoods));
        okhttp.putParams("isShowPrice", chbBjbAddIsPrice.isChecked()?"1":"2");
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // Listeners of "RefreshBJBList" reload the sheet list before this screen closes.
                EventBus.getDefault().post(new CommonEvent("RefreshBJBList"));
                finishActivity();
            }
        });
        okhttp.Execute();
    }


    /**
     * Registered in onCreate. The customer picker and order import results are both handled by its
     * single callback, told apart by result code.
     */
    ActivityResultLauncher<Intent> launcher;

    /**
     * Shows a year/month/day picker with no time fields. The chosen date is formatted with
     * dateformat1 into whichever TextView was passed in, so one method serves both the start and
     * the end date.
     */
    private void checkTime(final TextView textView) {
        TimePickerView pvdCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(UtilBox.dateformat1.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .isCenterLabel(false).build();
        pvdCustomTime.show();
    }

    /**
     * Parses voice text into name/price pairs. Complete items are queued through panduan. If any
     * item lacks a name or price, it opens the batch dialog pre-filled with those items for
     * correction and returns -1. It returns 1 when nothing needed correcting, including when
     * nothing was parsed.
     */
    private int jiexi(String info) {
        ChineseChangeToNumber4 chineseChangeToNumber4=new ChineseChangeToNumber4();
        List<ChineseChangeToNumber4.GoodsInfo> list = chineseChangeToNumber4.ChineseToNumber(info);
        if (list.size() > 0) {
            String msg = "";
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getName()) || TextUtils.isEmpty(list.get(i).getNum())) {
                    // Each incomplete item is rewritten as name, number and the price suffix,
                    // followed by a comma. The final comma is cut off before the text goes into
                    // the correction dialog.
                    msg += list.get(i).getName() + list.get(i).getNum() + "元,";
                } else {
                    // Complete items are queued at once, so they wait in addList while the user
                    // corrects the rest.
                    panduan(list.get(i).getName(),tvBjbUnit.getText().toString(), list.get(i).getNum());
                }
            }
            if (!TextUtils.isEmpty(msg)) {
                DialogPiLiangBjd dialogPiLiangBjd = new DialogPiLiangBjd(mContext, 0);
                dialogPiLiangBjd.setInfo(msg.substring(0, msg.length() - 1), new DialogPiLiangBjd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String type, String content, EditText editText) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        // The flag tells the dismiss listener that the user confirmed. In that
                        // case the goods dialog is opened by jiexiPiLiang, not by the listener.
                        isConfirm = true;
                        UtilBox.hintKeyboard(QuotationSheetAddActivity.this);
                        jiexiPiLiang(content, dialogPiLiangBjd, editText);
                        if (dialogPiLiangBjd.isShowing()) {
                            isConfirm = false;
                        }
                    }
                });
                dialogPiLiangBjd.show();
                dialogPiLiangBjd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Closing the correction dialog without confirming still opens the goods
                        // dialog for the items queued earlier. After a confirm, the flag is only
                        // reset.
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
        }
        return 1;
    }

    /**
     * Shared between jiexi's confirm callback and its dismiss listener, and reset by the listener
     * after each confirmed dismissal.
     */
    boolean isConfirm = false;

    /**
     * Queues one parsed item with the given unit and price. The category comes from the first
     * goodsListFinal row whose product name equals the item's name exactly, and it stays blank
     * when there is no match.
     */
    private void panduan(String name, String unittype, String price) {
        boolean flase = false;
        for (int j = 0; j < goodsListFinal.size(); j++) {
            if (goodsListFinal.get(j).getProductName().equals(name)) {
                flase = true;
                addList.add(new BJDGoodsBean("", name, unittype, price,goodsListFinal.get(j).getCategoryName(),""));
                break;
            }
        }
        if (!flase) {
            addList.add(new BJDGoodsBean("", name,unittype, price, "",""));
        }
    }

    /**
     * Checks batch text parsed as name and price. If any item is incomplete, nothing is queued:
     * the faulty parts are marked red in the dialog's text and the problems are listed in a toast.
     * Only when every item is complete does it dismiss the dialog, queue all items with the
     * selected unit and open the goods dialog.
     */
    private void jiexiPiLiang(String info, DialogPiLiangBjd dialogPiLiangBjd, EditText editText) {
        ChineseChangeToNumber chineseChangeToNumber=new ChineseChangeToNumber();
        List<ChineseChangeToNumber.GoodsInfo> list = chineseChangeToNumber.ChineseToNumber(info);
        if (list.size() > 0) {
            String erroritem = "";
            // Starts from the raw input so the red spans line up with the characters the user
            // typed.
            SpannableStringBuilder styled = new SpannableStringBuilder(info);
            int rightItem = 0;
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getName()) || TextUtils.isEmpty(list.get(i).getNum())) {
                    // Each incomplete item's own text is used as the pattern, so every occurrence
                    // of it in the input gets marked.
                    Pattern pattern = Pattern.compile(Pattern.quote(list.get(i).getContent()));
                    Matcher matcher = pattern.matcher(info);
                    while (matcher.find()) {
                        UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                        // The span starts at the end of the match minus its length, which is the
                        // match start. For example, a 3-character match ending at 10 is colored
                        // from 7 to 10.
                        styled.setSpan(new ForegroundColorSpan(Color.RED), matcher.end() - matcher.group().length(), matcher.end()
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // A missing name is reported ahead of a missing price, so each item gets one
                    // message.
                    if (TextUtils.isEmpty(list.get(i).getName())) {
                        erroritem += "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少商品名称\n";
                    } else if (TextUtils.isEmpty(list.get(i).getNum())) {
                        erroritem += "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少单价\n";
                    }
                } else {
                    rightItem++;
                }
            }
            // The error text ends with a newline. Cutting the last character drops it, so the
            // toast does not end with a blank line.
            if (rightItem < list.size()) {
                editText.setText(styled);
                ToastUtils.getInstance(mContext).showMessage(erroritem.substring(0, erroritem.length() - 1));
            } else {
                dialogPiLiangBjd.dismiss();
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).getName()) && !TextUtils.isEmpty(list.get(i).getNum())) {
                        panduan(list.get(i).getName(),tvBjbUnit.getText().toString(), list.get(i).getNum());
                    }
                }
                Dialog();
            }

        }
    }

    /**
     * Same flow as jiexiPiLiang for text that carries its own unit. An item counts as complete
     * only when name, unit and price are all present, and complete items go through panduanDJ with
     * the unit that was parsed from the text.
     */
    private void jiexiPiLiangDw(String info, DialogPiLiangBjd dialogPiLiangBjd, EditText editText) {
        ChineseChangeToNumber2 chineseChangeToNumber2=new ChineseChangeToNumber2();
        List<ChineseChangeToNumber2.GoodsInfo> list = chineseChangeToNumber2.ChineseToNumber(info);
        UtilBox.Log("解析集合==="+new Gson().toJson(list));
        if (list.size() > 0) {
            String erroritem = "";
            SpannableStringBuilder styled = new SpannableStringBuilder(info);
            int rightItem = 0;
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getName()) || TextUtils.isEmpty(list.get(i).getUnit()) ||TextUtils.isEmpty(list.get(i).getPrice())) {
                    Pattern pattern = Pattern.compile(Pattern.quote(list.get(i).getContent()));
                    Matcher matcher = pattern.matcher(info);
                    while (matcher.find()) {
                        UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                        styled.setSpan(new ForegroundColorSpan(Color.RED), matcher.end() - matcher.group().length(), matcher.end()
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Missing fields are reported in a fixed order: name, then unit, then price.
                    if (TextUtils.isEmpty(list.get(i).getName())) {
                        erroritem += "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少商品名称\n";
                    }  else if (TextUtils.isEmpty(list.get(i).getUnit())) {
                        erroritem += "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少单位\n";
                    }else{
                        erroritem += "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少单价\n";
                    }
                } else {
                    rightItem++;
                }
            }
            if (rightItem < list.size()) {
                editText.setText(styled);
                ToastUtils.getInstance(mContext).showMessage(erroritem.substring(0, erroritem.length() - 1));
            } else {
                dialogPiLiangBjd.dismiss();
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).getName()) && !TextUtils.isEmpty(list.get(i).getUnit()) && !TextUtils.isEmpty(list.get(i).getPrice())) {
                        panduanDJ(list.get(i).getName(), list.get(i).getUnit(),list.get(i).getNum(),list.get(i).getPrice());
                    }
                }
                Dialog();
            }

        }
    }

    /**
     * Works like panduan, but the placeUnit comes from the parsed unittype argument instead of the
     * unit selector. Category lookup is again by exact product name, first match.
     */
    private void panduanDJ(String name, String unittype,String unit,String price) {
        boolean flase = false;
        for (int j = 0; j < goodsListFinal.size(); j++) {
            if (goodsListFinal.get(j).getProductName().equals(name)) {
                flase = true;
                addList.add(new BJDGoodsBean("", name, unittype, price, goodsListFinal.get(j).getCategoryName(),""));
                break;
            }
        }
        if (!flase) {
            addList.add(new BJDGoodsBean("", name,unittype, price, "",""));
        }
    }

    /**
     * Creates the goods confirmation dialog over addList. On confirm, the returned items are
     * merged into carList, searchList is rebuilt with the current search text, and addList is
     * emptied.
     */
    private void Dialog() {
        new DialogBjbGoods(mContext, addList).setListener(new DialogBjbGoods.OnDialogClickListener() {
            @Override
            public void onDialogClick(List<BJDGoodsBean> list) {
                for (int i = 0; i < list.size(); i++) {
                    BJDGoodsBean dialogBean=list.get(i);
                    boolean isRepet=false;
                    BJDGoodsBean todayShoppingBean = new BJDGoodsBean();
                    for (int j = 0; j < carList.size(); j++) {
                        // Duplicates are judged by name and unit only. A second entry for the same
                        // good and unit is dropped even when its price differs, and the existing
                        // price is kept.
                        if (TextUtils.equals(dialogBean.getGoodsName(),carList.get(j).getGoodsName())
                                && TextUtils.equals(dialogBean.getPlaceUnit(),carList.get(j).getPlaceUnit())
                        ){
                            isRepet=true;
                            break;
                        }
                    }
                    // New entries get a blank id and sort. Remarks are not copied from the dialog
                    // item.
                    if(!isRepet){
                        todayShoppingBean.setId("");
                        todayShoppingBean.setCategoryName(dialogBean.getCategoryName());
                        todayShoppingBean.setGoodsName(dialogBean.getGoodsName());
                        todayShoppingBean.setUnitPrice(dialogBean.getUnitPrice());
                        todayShoppingBean.setPlaceUnit(dialogBean.getPlaceUnit());
                        todayShoppingBean.setSort("");
                        carList.add(todayShoppingBean);
                    }
                }
                // searchList is rebuilt with the same contains-filter as the search box, so newly
                // added goods hidden by an active filter stay in carList without showing.
                searchList.clear();
                if (TextUtils.isEmpty(etBjbGoodsname.getText().toString())) {
                    searchList.addAll(carList);
                } else {
                    for (int i = 0; i < carList.size(); i++) {
                        if (carList.get(i).getGoodsName().contains(etBjbGoodsname.getText().toString())) {
                            searchList.add(carList.get(i));
                        }
                    }
                }
                googsAdapter.notifyDataSetChanged();
                // Clearing here keeps confirmed items from being offered again the next time the
                // dialog opens.
                addList.clear();
            }
        });
    }

    /**
     * Fetches an order by id and merges its lines into carList, using the same name-and-unit
     * duplicate rule as Dialog(). The order's settle price becomes the unit price.
     */
    private void getGoodDetails(String orderid) {
                CommonOkhttp okhttp = new CommonOkhttp();
                okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/get/" + orderid);
                okhttp.putCallback(new MyGenericsCallback<BDDDXQBean>(this,false) {
                    @Override
                    public void onSuccess(BDDDXQBean data) {
                        for (int i = 0; i < data.getFinReportDetailsList().size(); i++) {
                            BDDDXQBean.FinReportDetailsListBean orderitem = data.getFinReportDetailsList().get(i);

                            String unit="";
                            // The unit is picked from the order line. A productId of "0" uses the
                            // base unit. Otherwise a packagedType of "0" uses the base unit, and
                            // any other packagedType uses the line's own unit.
                            if("0".equals(orderitem.getProductId())){
                                unit=orderitem.getBaseunitName();
                            }else {
                                if("0".equals(orderitem.getPackagedType())){
                                    unit=orderitem.getBaseunitName();
                                }else{
                                    unit=orderitem.getUnit();
                                }
                            }
                            BJDGoodsBean dialogBean=new BJDGoodsBean();
                            boolean isRepet=false;
                            for (int j = 0; j < carList.size(); j++) {
                                if (TextUtils.equals(orderitem.getProductName(),carList.get(j).getGoodsName())
                                        && TextUtils.equals(unit,carList.get(j).getPlaceUnit())
                                ){
                                    isRepet=true;
                                    break;
                                }
                            }
                            if(!isRepet){
                                dialogBean.setId("");
                                dialogBean.setCategoryName(orderitem.getCategoryName());
                                dialogBean.setGoodsName(orderitem.getProductName());
                                dialogBean.setUnitPrice(orderitem.getSettlePrice());
                                dialogBean.setPlaceUnit(unit);
                                dialogBean.setSort("");
                                carList.add(dialogBean);
                            }
                        }
                        // Rebuilds the visible list with the current search filter so the imported
                        // lines appear if they match it.
                        searchList.clear();
                        if (TextUtils.isEmpty(etBjbGoodsname.getText().toString())) {
                            searchList.addAll(carList);
                        } else {
                            for (int i = 0; i < carList.size(); i++) {
                                if (carList.get(i).getGoodsName().contains(etBjbGoodsname.getText().toString())) {
                                    searchList.add(carList.get(i));
                                }
                            }
                        }
                        googsAdapter.notifyDataSetChanged();
                    }
                });
                okhttp.Execute();
            }
}
