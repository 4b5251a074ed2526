/*
 * Builds and edits a price sheet: a name, an optional date range, a list of customers and a list
 * of goods with unit and unit price, which save() posts to the server. Goods can come from a saved
 * sheet (getDetail), from an imported order (getGoodDetails), or from typed or spoken text; parsed
 * text items are first staged in addList by panduan or panduanDJ and then merged through the
 * listener that Dialog() sets. carList holds every goods row and is what gets validated and saved,
 * while searchList is the filtered view the goods adapter shows, holding the same bean objects.
 * Each path that adds to carList rebuilds searchList with the same name filter. goodsListFinal,
 * fetched once at start, supplies category names for parsed items whose name matches exactly.
 */
package com.belvoro.mxj.ui.mine;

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
import android.widget.RelativeLayout;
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
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.ui.khgl.BJBCustomerActivity;
import com.belvoro.mxj.ui.khgl.BJDOrderImportActivity;
import com.belvoro.mxj.utils.StaticDataUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber4;
import com.belvoro.mxj.views.DialogBjbGoods;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.belvoro.mxj.views.DialogPiLiangBjd;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseActivity inflates the layout from setBaseView and shows setTitleText as the title. The
 * "type" and "id" extras pick the mode: with an id, a saved sheet is loaded first, and only type
 * "edit" keeps its server ids when saving.
 */
public class PurchasePriceTableAddActivity extends BaseActivity {


    @BindView(R.id.et_bjb_add_bjbname)
    EditText etBjbAddBjbname;
    @BindView(R.id.chb_bjb_add_islimit)
    CheckBox chbBjbAddIslimit;
    @BindView(R.id.tv_bjb_add_start)
    TextView tvBjbAddStart;
    @BindView(R.id.tv_bjb_add_end)
    TextView tvBjbAddEnd;
    @BindView(R.id.ll_bjb_add_time)
    LinearLayout llBjbAddTime;
    @BindView(R.id.rl_bjb_add_isshowjg)
    RelativeLayout rlBjbAddIsshowjg;
    @BindView(R.id.rv_bjb_add_kh)
    RecyclerView rvBjbAddKh;
    @BindView(R.id.rv_bjb_add_goods)
    RecyclerView rvBjbAddGoods;
    @BindView(R.id.et_bjb_goodsname)
    EditText etBjbGoodsname;
    @BindView(R.id.tv_bjb_zheng)
    TextView tvBjbZheng;
    @BindView(R.id.tv_bjb_dao)
    TextView tvBjbDao;
    @BindView(R.id.tv_bjb_unit)
    TextView tvBjbUnit;

    /**
     * Rows from the temporary goods category relation list, filled once by
     * busTemporaryCategoryRelation. panduan and panduanDJ scan it for an exact product name match
     * to pick up a category name. It stays empty until that request succeeds, so items parsed
     * before then get no category.
     */
    private List<TemporaryGoodsBean.DataBean.ListBean.ListBeanX> goodsListFinal = new ArrayList<>();


    /**
     * 适用客户列表
     */
    private List<BJDKhBean> sykhList = new ArrayList<>();
    /**
     * The full goods list of the sheet. Validation in onClick and the payload in save() read this
     * list, never searchList. Rows are deduplicated by name and unit when merged from parsed text
     * or imported orders, but not when loaded by getDetail.
     */
    private List<BJDGoodsBean> carList = new ArrayList<>();
    /**
     * Overwritten in onCreate by the "type" extra. Only the value "edit" keeps server ids on save.
     * With "add", ids from a loaded sheet are blanked, so saving submits it as a new sheet.
     */
    private String type = "add";

    /**
     * Id of the sheet to load. When the extra is empty, no detail is fetched. It is sent back on
     * save only in edit mode.
     */
    private String id = "";
    private BJBKhAdapter khAdapter;
    private BJBGoogsAdapter googsAdapter;
    /**
     * Set to "zheng" or "dao" by the two sort buttons, which also swap their highlight.
     */
    private String sortType = "dao";

    /**
     * One launcher serves both the customer picker and the order import screen; the callback tells
     * them apart by result code.
     */
    ActivityResultLauncher<Intent> launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; every step below touches those views, so binding must come
        // first.
        ButterKnife.bind(this);

        // This row is always hidden on this screen.
        rlBjbAddIsshowjg.setVisibility(View.GONE);

        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");


        // Starts the category lookup asynchronously and does not wait for it; parsing done before
        // it returns finds no category.
        busTemporaryCategoryRelation();

        // Creates khAdapter and googsAdapter, which the launcher callback and getDetail's response
        // both use, so it must run before either can fire.
        setAdapter();

        // AndroidX requires result callbacks to be registered before the activity reaches STARTED,
        // which is why this happens in onCreate and not in the click handler.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // A RESULT_OK whose "khs" is empty or missing leaves the current
                            // customers unchanged. Otherwise the JSON array replaces the whole
                            // list rather than being merged into it.
                            if (!TextUtils.isEmpty(result.getData().getStringExtra("khs"))) {
                                sykhList.clear();
                                sykhList.addAll(new Gson().fromJson(result.getData().getStringExtra("khs"), new TypeToken<List<BJDKhBean>>() {
                                }.getType()));
                                khAdapter.notifyDataSetChanged();
                            }
                        } else if (result.getResultCode() == StaticDataUtils.BJB_DDDR_CODE) {
                            // The order import screen returns this custom code with the chosen
                            // order id, and that order's lines are then merged into the goods
                            // list.
                            getGoodDetails(result.getData().getStringExtra("orderid"));
                        }
                    }
                });

        // Only an existing sheet is fetched; a new sheet starts empty.
        if (!TextUtils.isEmpty(id))
            getDetail();
    }

    /**
     * Fetches a saved sheet by id and fills the form: name, the time-limit checkbox and both
     * dates, then customers and goods, each converted with UtilBox.modelA2B. The lists are
     * appended to, not cleared, so this is meant to run once on an empty form.
     */
    private void getDetail() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purproposal/get");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<QuotationSheetDetailBean>(this) {
            @Override
            public void onSuccess(QuotationSheetDetailBean bean) {
                super.onSuccess(bean);

                etBjbAddBjbname.setText(bean.getProposal().getName());
                // "1" means the sheet is time-limited, and any other value unchecks the box. A
                // change of check state fires the listener, which blanks the dates on uncheck, so
                // the dates are written after it.
                chbBjbAddIslimit.setChecked("1".equals(bean.getProposal().getIsLimitTime()));
                llBjbAddTime.setVisibility("1".equals(bean.getProposal().getIsLimitTime()) ? View.VISIBLE : View.GONE);
                tvBjbAddStart.setText(bean.getProposal().getStartTime());
                tvBjbAddEnd.setText(bean.getProposal().getEndTime());


                for (int i = 0; i < bean.getProposalcustomerlist().size(); i++) {
                    BJDKhBean bjdKhBean = UtilBox.modelA2B(bean.getProposalcustomerlist().get(i), BJDKhBean.class);

                    // In add mode the loaded sheet acts as a template: blanking each id makes
                    // save() submit these customers as new rows.
                    if ("add".equals(type))
                        bjdKhBean.setId("");

                    sykhList.add(bjdKhBean);
                }

                khAdapter.notifyDataSetChanged();

                for (int i = 0; i < bean.getProposaldetaillist().size(); i++) {
                    BJDGoodsBean goodsBean = UtilBox.modelA2B(bean.getProposaldetaillist().get(i), BJDGoodsBean.class);
                    // The same blanking applies to goods, so a copied sheet shares no row ids with
                    // its source.
                    if ("add".equals(type))
                        goodsBean.setId("");

                    carList.add(goodsBean);
                }
                // The goods adapter shows searchList, so the loaded rows are mirrored there as
                // well. This assumes no filter text has been applied yet.
                searchList.addAll(carList);
                googsAdapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    /**
     * Requests page 1 with up to 1000 relations and empty name filters.
     */
    private void busTemporaryCategoryRelation() {
        HashMap<String, String>    map       = new HashMap<>();
        map.put("categoryName", "");
        map.put("productName", "");
        map.put("pageSize", "1000");
        map.put("pageNum", "1");
        UtilBox.Log("临时商品分类对应关系" + map);
        // Runs asynchronously; the request is tagged with mContext.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busTemporaryCategoryRelation/pageList").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("临时商品分类对应关系" + e.toString());
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("临时商品分类对应关系" + response);
                TemporaryGoodsBean bean = new Gson().fromJson(response, TemporaryGoodsBean.class);

                // On code 0 the rows are appended to goodsListFinal. Any other code shows the
                // server message, and a network error is only logged.
                if (bean.getCode() == 0) {
                    goodsListFinal.addAll(bean.getData().getList().getList());
                } else {
                    ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_quotationsheet_add;
    }

    @Override
    public String setTitleText() {
        return "新增";
    }


    /**
     * Wires the time-limit checkbox, both lists and the goods search box. The goods adapter is
     * backed by searchList, not carList, so any change must reach both lists or searchList must be
     * rebuilt.
     */
    private void setAdapter() {
        chbBjbAddIslimit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Unchecking hides the date range and blanks both dates; save() also sends empty
                // times whenever the box is unchecked.
                if (isChecked) {
                    llBjbAddTime.setVisibility(View.VISIBLE);
                } else {
                    llBjbAddTime.setVisibility(View.GONE);
                    tvBjbAddStart.setText("");
                    tvBjbAddEnd.setText("");
                }
            }
        });

        //适用客户
        khAdapter = new BJBKhAdapter(R.layout.item_bjbadd_kh, sykhList);
        // Only the delete view forwards child clicks to the listener below.
        khAdapter.addChildClickViewIds(R.id.tv_item_bjbadd_delete);
        rvBjbAddKh.setAdapter(khAdapter);
        khAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The adapter is backed by sykhList itself, so removing the item and notifying the
                // adapter is enough.
                sykhList.remove(position);
                khAdapter.notifyDataSetChanged();
            }
        });
        //添加商品
        googsAdapter = new BJBGoogsAdapter(R.layout.item_bjbadd_goods, searchList);
        // Both views forward child clicks; the switch below tells them apart by view id.
        googsAdapter.addChildClickViewIds(R.id.tv_item_bjbadd_delete, R.id.tv_item_bjbadd_remark);
        rvBjbAddGoods.setAdapter(googsAdapter);
        googsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_bjbadd_delete:
                        // The row is captured before removal because it is needed afterwards to
                        // find the matching row in carList.
                        BJDGoodsBean removed = searchList.get(position);
                        // Equal sizes mean the filter hides nothing, so both lists hold the same
                        // rows in the same order and the position is also valid in carList.
                        boolean sameList = searchList.size() == carList.size();
                        searchList.remove(position);
                        googsAdapter.notifyDataSetChanged();

                        if (sameList) {
                            carList.remove(position);
                        } else {

                            // Otherwise the first carList row with the same name, unit and price
                            // is removed. With duplicates in all three fields, this may be a
                            // different object than the one tapped.
                            for (int i = 0; i < carList.size(); i++) {
                                if (TextUtils.equals(removed.getGoodsName(), carList.get(i).getGoodsName())
                                        && TextUtils.equals(removed.getPlaceUnit(), carList.get(i).getPlaceUnit())
                                        && TextUtils.equals(removed.getUnitPrice(), carList.get(i).getUnitPrice())) {
                                    carList.remove(i);
                                    break;
                                }
                            }
                        }
                        break;
                    case R.id.tv_item_bjbadd_remark:
                        DialogPiLiangBd dialog = new DialogPiLiangBd(mContext, 0);

                        // The new remark is written into the shared bean, so carList sees it too,
                        // because both lists hold the same objects. An unchanged remark is left
                        // alone.
                        dialog.setInfo("remark", searchList.get(position).getRemarks(), new DialogPiLiangBd.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(String result, EditText et) {
                                if (!TextUtils.equals(result, searchList.get(position).getRemarks()))
                                    searchList.get(position).setRemarks(result);
                            }

                        });
                        dialog.show();

                        // On phones the keyboard is raised 300 ms after the dialog shows, giving
                        // its input field time to appear; tablets skip this.
                        if (!UtilBox.isPad(mContext)) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    UtilBox.showSoftInput(mContext);
                                }
                            }, 300);
                        }
                        break;
                }
            }
        });

        etBjbGoodsname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean flag = false;

                // Only the search action triggers filtering. Returning true consumes it; other
                // actions return false and pass through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchList.clear();

                    if (TextUtils.isEmpty(etBjbGoodsname.getText().toString())) {
                        // An empty search box shows the whole list again.
                        searchList.addAll(carList);
                    } else
                        for (int i = 0; i < carList.size(); i++) {
                            // This is a case-sensitive substring match on the goods name. The same
                            // filter is repeated in Dialog() and getGoodDetails, so all three must
                            // stay in step.
                            if (carList.get(i).getGoodsName().contains(etBjbGoodsname.getText().toString()))
                                searchList.add(carList.get(i));
                        }
                    googsAdapter.notifyDataSetChanged();

                    UtilBox.hintKeyboard(mContext, etBjbGoodsname);
                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * What the goods adapter displays: either all of carList or the rows whose name contains the
     * search text. It holds the same bean objects as carList, not copies.
     */
    private List<BJDGoodsBean> searchList = new ArrayList<>();

    @OnClick({R.id.ll_bjb_add_text, R.id.tv_bjb_add_start, R.id.tv_bjb_add_end, R.id.ll_bjb_add_voice, R.id.tv_bjb_add_kh, R.id.tv_bjb_zheng, R.id.tv_bjb_dao,
            R.id.tv_bjb_unit, R.id.ll_bjb_add_orderin, R.id.tv_bjb_add_save})
    public void onClick(View view) {
        // Taps that come within UtilBox's fast-click window are dropped, which keeps a double tap
        // from saving twice or stacking pickers.
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {

            case R.id.tv_bjb_add_save:
                // Checks run in order: name, time range, customers, goods, then each goods row.
                // The first failure shows a toast and stops.
                if (TextUtils.isEmpty(etBjbAddBjbname.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入报价表名称");
                    return;
                } else if (chbBjbAddIslimit.isChecked() && TextUtils.isEmpty(tvBjbAddStart.getText().toString())
                        && TextUtils.isEmpty(tvBjbAddEnd.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请选择时间限制区间");
                    return;
                } else if (sykhList.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请选择适用客户");
                    return;
                } else if (carList.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请添加商品");
                    return;
                } else {
                    String goodsStr = "";
                    for (int i = 0; i < carList.size(); i++) {
                        if (TextUtils.isEmpty(carList.get(i).getGoodsName())
                                || TextUtils.isEmpty(carList.get(i).getPlaceUnit())
                                || TextUtils.isEmpty(carList.get(i).getUnitPrice())) {
                            // Collects 1-based row numbers. For example, empty fields in rows 2
                            // and 5 give "2,5,", and after the trailing comma is cut the toast
                            // reads 第2,5个….
                            goodsStr = goodsStr + (i + 1) + ",";
                        }
                    }
                    if (!TextUtils.isEmpty(goodsStr)) {
                        ToastUtils.getInstance(mContext).showMessage("第" + goodsStr.substring(0, goodsStr.length() - 1) + "个的商品名称、单位、单价为空");
                        return;
                    } else {
                        // Sent only when every row has a name, unit and price.
                        save();
                    }
                }
                break;
            case R.id.tv_bjb_unit:
                List<CommonBean> list_unit = new ArrayList<>();
                int index_ExportType = 0;
                // Preselects 公斤 (index 1) when it is the current label, otherwise 斤 (index 0). The
                // chosen label becomes the unit for items parsed later by voice or by the
                // name-and-price text mode.
                if (TextUtils.equals("公斤", tvBjbUnit.getText().toString())) {
                    index_ExportType = 1;
                }
                list_unit.add(new CommonBean("斤", "0"));
                list_unit.add(new CommonBean("公斤", "1"));
                OptionsPickerView unitPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tvBjbUnit.setText(list_unit.get(options1).getName());
                    }
                }).setTitleText("单位")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))//取消按钮文字颜色
                        .setSelectOptions(index_ExportType)//选中的位置
                        .isDialog(true)
                        .build();
                unitPicker.setPicker(list_unit);
                unitPicker.show();

                break;
            case R.id.tv_bjb_zheng:
                // Highlights the tapped sort button with the filled style and gives the other one
                // the bordered style; the dao case mirrors this.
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
            case R.id.tv_bjb_add_start:
                // Hides the keyboard so it does not cover the date picker.
                UtilBox.hintKeyboard(this);
                checkTime(tvBjbAddStart);
                break;
            case R.id.tv_bjb_add_end:
                UtilBox.hintKeyboard(this);
                checkTime(tvBjbAddEnd);
                break;
            case R.id.tv_bjb_add_kh:
                Intent khintent = new Intent(mContext, BJBCustomerActivity.class);
                // ArrayList is Serializable, so the current customers go to the picker, which
                // returns its list as JSON under "khs".
                khintent.putExtra("khList", (Serializable) sykhList);
                khintent.putExtra("wherefrom", "CGBJB");
                launcher.launch(khintent);
                break;
            case R.id.ll_bjb_add_voice:
                // The speech flow starts only once the microphone permission is granted; on
                // refusal the user is told to enable it manually.
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String voiceStr) {

                                // jiexi returns -1 when some spoken items were incomplete and its
                                // correction dialog has taken over. In every other case Dialog()
                                // is called directly with the items already staged.
                                String str = voiceStr.trim();
                                int i = jiexi(str);
                                if (i < 0) {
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
            case R.id.ll_bjb_add_text://文字识别
                DialogPiLiangBjd dialogPiLiangBjd = new DialogPiLiangBjd(mContext, 0);
                dialogPiLiangBjd.setInfo("", new DialogPiLiangBjd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String type, String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }

                        UtilBox.hintKeyboard(PurchasePriceTableAddActivity.this);

                        // Type "2" selects the parser that reads name, unit and price for each
                        // item. Any other type uses the name-and-price parser, which takes the
                        // unit from the unit label.
                        if ("2".equals(type))
                            jiexiPiLiangDw(result, dialogPiLiangBjd, et);
                        else
                            jiexiPiLiang(result, dialogPiLiangBjd, et);
                    }
                });
                dialogPiLiangBjd.show();

                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                break;
            case R.id.ll_bjb_add_orderin://导入订单
                Intent intent = new Intent(mContext, BJDOrderImportActivity.class);
                // The result comes back through the shared launcher as
                // StaticDataUtils.BJB_DDDR_CODE.
                launcher.launch(intent);
                break;


        }
    }

    /**
     * Builds the payload from sykhList and carList and posts it as form parameters, with customers
     * and goods each encoded as a JSON string.
     */
    private void save() {

        List<BJDKhBean> khsaveList = new ArrayList<>();
        for (int i = 0; i < sykhList.size(); i++) {
            // Row ids are kept only in edit mode; otherwise each customer goes out with an empty
            // id.
            khsaveList.add(new BJDKhBean("edit".equals(type) ? sykhList.get(i).getId() : "", sykhList.get(i).getCustomerId(), sykhList.get(i).getCustomerName()));
        }

        List<BJDGoodsBean> listGoodsInfos = new ArrayList<>();
        for (int i = 0; i < carList.size(); i++) {

            // Sort is the 1-based position in carList, so the saved order follows the list order.
            // An empty price would be sent as "0".
            BJDGoodsBean bjdGoodsBean = new BJDGoodsBean("edit".equals(type) ? carList.get(i).getId() : "", carList.get(i).getGoodsName(),
                    carList.get(i).getPlaceUnit(), TextUtils.isEmpty(carList.get(i).getUnitPrice()) ? "0" : carList.get(i).getUnitPrice(), (i + 1) + "", carList.get(i).getRemarks());
            listGoodsInfos.add(bjdGoodsBean);
        }

        UtilBox.Log("商品信息===" + new Gson().toJson(listGoodsInfos));


        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purproposal/save");
        okhttp.putParams("id","edit".equals(type) ? id : "");
        okhttp.putParams("name", etBjbAddBjbname.getText().toString().trim());
        // "1" and "2" are the values getDetail reads back; the dates are sent only when the box is
        // checked.
        okhttp.putParams("isLimitTime", chbBjbAddIslimit.isChecked() ? "1" : "2");
        okhttp.putParams("startTime", chbBjbAddIslimit.isChecked() ? tvBjbAddStart.getText().toString() : "");
        okhttp.putParams("endTime", chbBjbAddIslimit.isChecked() ? tvBjbAddEnd.getText().toString() : "");
        okhttp.putParams("customerJson", new Gson().toJson(khsaveList));
        okhttp.putParams("goodsJson", new Gson().toJson(listGoodsInfos));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean bean) {
                super.onSuccess(bean);
                // Announces the change so that any subscriber to this event can refresh its list
                // before this screen closes.
                EventBus.getDefault().post(new CommonEvent("RefreshCGBJBList"));
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    /**
     * Opens a year-month-day picker and writes the chosen date, formatted with
     * UtilBox.dateformat1, into the given TextView. The start and end fields share this method.
     */
    private void checkTime(TextView time) {
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                time.setText(UtilBox.dateformat1.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "").setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .isCenterLabel(false)
                .build().show();
    }

    /**
     * 文字解析
     *
     * @param str
     */
    private int jiexi(String str) {

        //解析全部
        ChineseChangeToNumber4 c = new ChineseChangeToNumber4();
        // Parses the spoken text into items. Each complete item is staged into addList right away
        // through panduan, using the current unit label. For each incomplete item, its name,
        // number and 元 are appended to errmsg.
        List<ChineseChangeToNumber4.GoodsInfo> list = c.ChineseToNumber(str);

        String errmsg = "";
        int i;
        if (list.size() > 0) {
            for (i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getName()) || TextUtils.isEmpty(list.get(i).getNum())) {
                    errmsg = errmsg + list.get(i).getName() + list.get(i).getNum() + "元,";
                } else {
                    panduan(list.get(i).getName(), tvBjbUnit.getText().toString(), list.get(i).getNum());
                }
            }
        } else {
            // If nothing was parsed, the method still returns 1, so the caller goes on to Dialog()
            // with whatever addList already holds.
            return 1;
        }

        if (!TextUtils.isEmpty(errmsg)) {
            // The incomplete items are shown comma-joined, with the last comma cut, so the user
            // can correct them as text.
            DialogPiLiangBjd dialogPiLiangBjd = new DialogPiLiangBjd(mContext, 0);
            dialogPiLiangBjd.setInfo(errmsg.substring(0, errmsg.length() - 1), new DialogPiLiangBjd.OnDialogClickListener() {
                @Override
                public void onDialogClick(String type,String result, EditText et) {
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.getInstance(mContext).showMessage("请输入内容");
                        return;
                    }
                    // Marks that a confirm is in progress, so the dismiss listener can tell a
                    // successful confirm from the user closing the dialog.
                    isConfirm = true;

                    UtilBox.hintKeyboard(PurchasePriceTableAddActivity.this);

                    // The corrected text goes through the name-and-price parser; items that parse
                    // completely are staged on top of those already staged above.
                    jiexiPiLiang(result, dialogPiLiangBjd, et);
                    // jiexiPiLiang dismisses the dialog only when every item is complete. If it is
                    // still showing, the text was rejected, so the flag is reset and a later close
                    // still reaches Dialog().
                    if (dialogPiLiangBjd.isShowing())
                        isConfirm = false;
                }
            });
            dialogPiLiangBjd.show();
            dialogPiLiangBjd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Closing without a successful confirm still calls Dialog(), so the complete
                    // items staged earlier are not lost. After a confirm, jiexiPiLiang has already
                    // called Dialog(), and this branch only clears the flag to avoid a second
                    // call.
                    if (!isConfirm)
                        Dialog();
                    else
                        isConfirm = false;
                }
            });
            if (!UtilBox.isPad(mContext)) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        UtilBox.showSoftInput(mContext);
                    }
                }, 300);
            }

            // -1 tells the voice callback not to call Dialog() itself.
            return -1;
        }
        return 1;
    }

    /**
     * Stages one parsed item into addList. If its name exactly equals a product name in
     * goodsListFinal, the first such entry's category name is passed along; otherwise an empty
     * string is passed instead.
     */
    private void panduan(String name, String danwei, String jiage) {
        boolean carHas = false;

        //是否与已有商品重复
        for (int p = 0; p < goodsListFinal.size(); p++) {
            if (goodsListFinal.get(p).getProductName().equals(name)) {
                addList.add(new BJDGoodsBean("", name, danwei, jiage, goodsListFinal.get(p).getCategoryName(), ""));
                carHas = true;
                break;
            }
        }

        //如果不重复则添加  商品名称，单位，价格
        if (!carHas) {
            addList.add(new BJDGoodsBean("", name, danwei, jiage, "", ""));
        }
    }

    /**
     * Parses dialog text into name-and-price items, using the unit label for the unit. Either
     * every item is staged and Dialog() is called, or nothing is staged and the dialog stays open
     * for correction. An empty parse result does nothing at all.
     */
    private void jiexiPiLiang(String str, DialogPiLiangBjd dialog, EditText et) {

        //解析 全部
        ChineseChangeToNumber c = new ChineseChangeToNumber();
        List<ChineseChangeToNumber.GoodsInfo> list = c.ChineseToNumber(str);

        if (list.size() > 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
            int canshu = 0;
            String errmsg = "";
            for (int i = 0; i < list.size(); i++) {

                if (TextUtils.isEmpty(list.get(i).getName()) || TextUtils.isEmpty(list.get(i).getNum())) {
                    // The item text is quoted before compiling, so regex metacharacters in it are
                    // matched literally.
                    Pattern pattern = Pattern.compile(Pattern.quote(list.get(i).getContent()));
                    Matcher matcher = pattern.matcher(str);
                    while (matcher.find()) {
                        //显示
                        UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                        // The start is end minus match length, i.e. the match start. For example,
                        // "香蕉" in "苹果3元 香蕉" spans 5 to 7.
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), matcher.end() - matcher.group().length(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    //判断原因
                    if (TextUtils.isEmpty(list.get(i).getName())) {
                        // Reasons are numbered by item position, 1-based, and a missing name is
                        // reported in preference to a missing price.
                        errmsg = errmsg + "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少商品名称" + "\n";
                    } else if (TextUtils.isEmpty(list.get(i).getNum())) {
                        errmsg = errmsg + "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少单价" + "\n";
                    }
                } else {
                    canshu++;
                }
            }

            // canshu counts complete items. Any shortfall puts the text back with the bad parts in
            // red and toasts the reasons, with the last newline cut, and the method returns before
            // staging anything. So partly valid input adds nothing until all of it parses.
            if (canshu < list.size()) {
                et.setText(spannableString);
                ToastUtils.getInstance(mContext).showMessage(errmsg.substring(0, errmsg.length() - 1));
                return;
            }

            // The dialog is closed before staging, which is what jiexi's isShowing check relies
            // on.
            dialog.dismiss();

            //都有时就添加
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getName()) && !TextUtils.isEmpty(list.get(i).getNum())) {
                    panduan(list.get(i).getName(), tvBjbUnit.getText().toString(), list.get(i).getNum());
                }
            }
            Dialog();

        }

    }

    /**
     * Same flow as jiexiPiLiang, but each item must have its own name, unit and price, and the
     * unit comes from the text rather than the unit label.
     */
    private void jiexiPiLiangDw(String str, DialogPiLiangBjd dialog, EditText et) {
        List<ChineseChangeToNumber2.GoodsInfo> list;

        //解析 全部
        ChineseChangeToNumber2 c = new ChineseChangeToNumber2();
        list = c.ChineseToNumber(str);

        UtilBox.Log("解析集合===" + new Gson().toJson(list));

        if (list.size() > 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
            int canshu = 0;
            String errmsg = "";
            for (int i = 0; i < list.size(); i++) {

                if (TextUtils.isEmpty(list.get(i).getName()) ||
                        TextUtils.isEmpty(list.get(i).getUnit()) ||
                        TextUtils.isEmpty(list.get(i).getPrice())) {
                    Pattern pattern = Pattern.compile(Pattern.quote(list.get(i).getContent()));
                    Matcher matcher = pattern.matcher(str);
                    while (matcher.find()) {
                        //显示
                        UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), matcher.end() - matcher.group().length(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    //判断原因
                    if (TextUtils.isEmpty(list.get(i).getName())) {
                        errmsg = errmsg + "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少商品名称" + "\n";
                    } else if (TextUtils.isEmpty(list.get(i).getUnit())) {
                        // A missing name is reported first, then a missing unit, then a missing
                        // price.
                        errmsg = errmsg + "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少单位" + "\n";
                    } else if (TextUtils.isEmpty(list.get(i).getPrice())) {
                        errmsg = errmsg + "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少单价" + "\n";
                    }
                } else {
                    canshu++;
                }
            }

            if (canshu < list.size()) {
                et.setText(spannableString);
                ToastUtils.getInstance(mContext).showMessage(errmsg.substring(0, errmsg.length() - 1));
                return;
            }

            dialog.dismiss();

            //都有时就添加
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getName()) && !TextUtils.isEmpty(list.get(i).getUnit()) && !TextUtils.isEmpty(list.get(i).getPrice())) {
                    panduanDJ(list.get(i).getName(), list.get(i).getUnit(), list.get(i).getNum(), list.get(i).getPrice());
                }
            }
            Dialog();
        }
    }

    /**
     * Stages one item like panduan, with the unit and unit price taken from the parsed text.
     */
    private void panduanDJ(String name, String danwei, String shuliang, String danjia) {
        boolean carHas = false;

        //是否与已有商品重复
        for (int p = 0; p < goodsListFinal.size(); p++) {
            if (goodsListFinal.get(p).getProductName().equals(name)) {
                addList.add(new BJDGoodsBean("", name, danwei, danjia, goodsListFinal.get(p).getCategoryName(), ""));
                carHas = true;
                break;
            }
        }
        //如果不重复则添加  商品名称，单位，单价
        if (!carHas) {
            addList.add(new BJDGoodsBean("", name, danwei, danjia, "", ""));
        }
    }

    /**
     * Set only while jiexi's correction dialog is confirming, and read by its dismiss listener.
     */
    boolean isConfirm = false;
    /**
     * Parsed items waiting for confirmation. panduan and panduanDJ append to it, and it is cleared
     * only at the end of the Dialog() listener, so it accumulates until a confirm happens.
     */
    private List<BJDGoodsBean> addList = new ArrayList<>();

    /**
     * Creates the goods confirmation dialog over addList and sets a listener that merges the
     * checked items into carList, rebuilds searchList with the current filter and then empties
     * addList.
     */
    private void Dialog() {
        DialogBjbGoods dialog = new DialogBjbGoods(mContext, addList);
        dialog.setListener(new DialogBjbGoods.OnDialogClickListener() {
            @Override
            public void onDialogClick(List<BJDGoodsBean> checkadd) {

                BJDGoodsBean bean;
                // Fields are copied into a fresh bean with an empty id and sort, so the staged
                // object itself never enters carList.
                for (int i = 0; i < checkadd.size(); i++) {
                    bean = checkadd.get(i);
                    BJDGoodsBean goodsBean = new BJDGoodsBean();

                    //true表示已有同名同单位的商品
                    boolean has = false;
                    // An item whose name and unit already appear in carList is dropped, and its
                    // price does not replace the existing one. For example, with 白菜/斤 at 2 already
                    // present, 白菜/斤 at 3 is skipped but 白菜/公斤 at 3 is added.
                    for (int p = 0; p < carList.size(); p++) {

                        if (TextUtils.equals(bean.getGoodsName(), carList.get(p).getGoodsName())
                                && TextUtils.equals(bean.getPlaceUnit(), carList.get(p).getPlaceUnit())) {
                            has = true;
                            break;
                        }
                    }

                    if (!has) {
                        goodsBean.setId("");
                        goodsBean.setCategoryName(bean.getCategoryName());
                        goodsBean.setGoodsName(bean.getGoodsName());
                        goodsBean.setUnitPrice(bean.getUnitPrice());
                        goodsBean.setPlaceUnit(bean.getPlaceUnit());
                        goodsBean.setSort("");

                        carList.add(goodsBean);
                    }
                }
                // Rebuilt rather than appended so the filter applies to the new rows as well.
                searchList.clear();
                if (TextUtils.isEmpty(etBjbGoodsname.getText().toString())) {
                    searchList.addAll(carList);
                } else
                    for (int i = 0; i < carList.size(); i++) {
                        if (carList.get(i).getGoodsName().contains(etBjbGoodsname.getText().toString()))
                            searchList.add(carList.get(i));
                    }

                googsAdapter.notifyDataSetChanged();

                // Staged items are discarded once merged, so the next parse starts from an empty
                // list.
                addList.clear();
            }
        });
    }


    /**
     * Fetches an order by id and merges its lines into carList, using the settle price as the unit
     * price and skipping lines whose name and unit already exist.
     */
    private void getGoodDetails(String orderid) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/get/" + orderid);
        okhttp.putCallback(new MyGenericsCallback<BDDDXQBean>(this, false) {
            @Override
            public void onSuccess(BDDDXQBean bean) {
                String danwei = "";
                for (int i = 0; i < bean.getFinReportDetailsList().size(); i++) {
                    BDDDXQBean.FinReportDetailsListBean dbean = bean.getFinReportDetailsList().get(i);

                    //订单详情 商品_单位  0是基本单位  1是包装单位
                    //productId为0时取基本单位
                    if ("0".equals(dbean.getProductId())) {
                        danwei = dbean.getBaseunitName();

                    }
                    //否则按包装类型取单位
                    else {
                        if ("0".equals(dbean.getPackagedType())) {
                            danwei = dbean.getBaseunitName();
                        } else {
                            danwei = dbean.getUnit();
                        }
                    }

                    BJDGoodsBean goodsBean = new BJDGoodsBean();

                    //true表示已有同名同单位的商品
                    boolean has = false;
                    // The match uses the unit chosen above, so the same product in base and
                    // package units gives two rows. Lines of the same order are also checked
                    // against rows added earlier in this loop.
                    for (int p = 0; p < carList.size(); p++) {

                        if (TextUtils.equals(dbean.getProductName(), carList.get(p).getGoodsName())
                                && TextUtils.equals(danwei, carList.get(p).getPlaceUnit())) {
                            has = true;
                            break;
                        }
                    }
                    if (!has) {
                        goodsBean.setId("");
                        goodsBean.setCategoryName(dbean.getCategoryName());
                        goodsBean.setGoodsName(dbean.getProductName());
                        goodsBean.setUnitPrice(dbean.getSettlePrice());
                        goodsBean.setPlaceUnit(danwei);
                        goodsBean.setSort("");

                        carList.add(goodsBean);
                    }
                }
                // As in Dialog(), the visible list is rebuilt so the current search filter also
                // covers the imported rows.
                searchList.clear();
                if (TextUtils.isEmpty(etBjbGoodsname.getText().toString())) {
                    searchList.addAll(carList);
                } else
                    for (int i = 0; i < carList.size(); i++) {
                        if (carList.get(i).getGoodsName().contains(etBjbGoodsname.getText().toString()))
                            searchList.add(carList.get(i));
                    }
                googsAdapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }
}
