/*
 * Shows a paged, searchable list of goods reference records, lets the user edit or delete rows in
 * place, and lets the user add new records from speech or pasted text. Data flows from getList
 * into the shared list that backs the row adapter, and the category strip and search box decide
 * which records it asks for. The page counter is reset to 1 for every fresh reload and advanced
 * only after a non-empty page arrives. Row edits are committed when a field loses focus, and
 * isKeyBordHide decides whether a commit reloads the list or patches the row in memory. Voice and
 * batch input are parsed into carList, which is then handed to DialogAddGoodsReference.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.GoodsReferenceAdapter;
import com.belvoro.mxj.adapter.GoodsReferenceAdapter2;
import com.belvoro.mxj.base.AddGoodsReferenceBean;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.GoodsReferenceBean;
import com.belvoro.mxj.bean.GoodsReferenceFLBean;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;
import com.belvoro.mxj.views.DialogAddGoodsReference;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 商品参考记录
 */
public class GoodsReferenceActivity2 extends BaseActivity {
    /**
     * The getList callbacks stop both the refresh and the load-more indicators on every outcome,
     * whichever gesture started the request.
     */
    @BindView(R.id.srl_goodsreference)
    SmartRefreshLayout srlGoodsreference;
    /**
     * Category strip, driven by flAdapter over flList.
     */
    @BindView(R.id.rv_goodsreference_fl)
    RecyclerView rvGoodsreferenceFl;
    /**
     * Main record list, driven by adapter over list.
     */
    @BindView(R.id.rv_goodsreference)
    RecyclerView rvGoodsreference;
    /**
     * Every getList call sends this box's current text as productName, so refresh and load-more
     * also filter by text that was typed but never submitted.
     */
    @BindView(R.id.et_goodsreference_search)
    EditText etGoodsreferenceSearch;
    /**
     * jiaodian makes this root focusable and gives it focus, which takes focus away from any row
     * EditText and so fires that row's commit-on-blur logic.
     */
    @BindView(R.id.ll_goodsreference_root)
    LinearLayout llGoodsreferenceRoot;

    /**
     * Next page number to request. For example, after pages 1 and 2 have loaded it is 3, so
     * load-more asks for page 3, while refresh, search, a category tap or a commit resets it to 1.
     */
    private int page = 1;
    private GoodsReferenceAdapter2 adapter;
    /**
     * When a committed edit arrives, this flag chooses between reloading page 1 with a loading
     * dialog (keyboard hidden) and updating the row object in place (keyboard still up, for
     * example when focus moved to another field).
     */
    private boolean isKeyBordHide = true;           //true对应隐藏键盘     false对应显示键盘
    /**
     * Items parsed from voice or batch input. Each flow clears it before it starts, and Dialog
     * passes it to DialogAddGoodsReference.
     */
    private List<AddGoodsReferenceBean> carList = new ArrayList<>();
    /**
     * Created in setAdapter and shared with the row adapter, so it is mutated in place and
     * followed by notifyDataSetChanged instead of being replaced.
     */
    private List<GoodsReferenceBean.ListBean.ListBeanX> list;
    /**
     * The first entry is always the selected "全部" item with an empty id, and server categories
     * follow it.
     */
    private List<SelectBean> flList = new ArrayList<>();
    private BaseQuickAdapter flAdapter;
    /**
     * Id of the selected category, sent as categoryId. It is empty both at start and when "全部" is
     * tapped.
     */
    private String categoryIds = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_goodsreference2;
    }

    @Override
    public String setTitleText() {
        return "商品参考记录";
    }

    /**
     * Binding must run before setAdapter, which uses the bound views, and setAdapter must create
     * list and flAdapter before the getFl and getList callbacks touch them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setAdapter();
        getFl();
        getList();
    }

    /**
     * Requests one page of 20 records, filtered by the search text and the selected category,
     * behind a loading dialog.
     */
    private void getList() {
        UtilBox.showDialog(mContext, "");
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/goodsReference/pageList");
        commonOkhttp.putParams("productName", etGoodsreferenceSearch.getText().toString());
        commonOkhttp.putParams("categoryId", categoryIds);
        commonOkhttp.putParams("pageNum", page + "");
        commonOkhttp.putParams("pageSize", "20");
        commonOkhttp.putCallback(new MyGenericsCallback<GoodsReferenceBean>(this, false) {
            @Override
            public void onSuccess(GoodsReferenceBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                if (null != srlGoodsreference) {
                    srlGoodsreference.finishRefresh();
                    srlGoodsreference.finishLoadmore();
                }
                // Only a page-1 load replaces the rows, so callers that want a fresh list must set
                // page to 1 first, while load-more leaves page as it is and appends.
                if (page == 1) {
                    list.clear();
                }
                // The page counter advances only when rows came back, so after an empty page the
                // next load-more asks for the same page again.
                if (data.getList().getList().size() > 0) {
                    list.addAll(data.getList().getList());
                    page++;
                } else {
                    commonOkhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<GoodsReferenceBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                if (null != srlGoodsreference) {
                    srlGoodsreference.finishRefresh();
                    srlGoodsreference.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                if (null != srlGoodsreference) {
                    srlGoodsreference.finishRefresh();
                    srlGoodsreference.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Adds "全部" at once, then appends each server category unselected when the reply arrives.
     * onCreate is its only caller, since each call appends to flList without clearing it.
     */
    private void getFl() {
        flList.add(new SelectBean("", "全部", true));
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/goodsReference/getAllCategory");
        okhttp.putCallback(new MyGenericsCallback<GoodsReferenceFLBean>(this) {
            @Override
            public void onSuccess(GoodsReferenceFLBean data) {
                super.onSuccess(data);
                for (int i = 0; i < data.getList().size(); i++) {
                    flList.add(new SelectBean(data.getList().get(i).getCategoryId(), data.getList()
                            .get(i).getCategoryName(), false));
                }
                flAdapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        flAdapter = new BaseQuickAdapter<SelectBean, BaseViewHolder>(R.layout.item_list_tv, flList) {
            @Override
            protected void convert(BaseViewHolder helper, SelectBean item) {
                helper.setText(R.id.tv_item_list, item.getName());
                helper.setTextColor(R.id.tv_item_list, item.isSelect() ? getResources().getColor(R.color.white) :
                        getResources().getColor(R.color.c_333)).setBackgroundColor(R.id.tv_item_list, item.isSelect() ?
                        getResources().getColor(R.color.green) : getResources().getColor(R.color.white));
            }
        };
        rvGoodsreferenceFl.setAdapter(flAdapter);
        flAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                for (int j = 0; j < flList.size(); j++) {
                    if (j == i) {
                        flList.get(j).setSelect(true);
                        categoryIds = flList.get(j).getId();
                    } else {
                        flList.get(j).setSelect(false);
                    }
                }
                flAdapter.notifyDataSetChanged();
                page = 1;
                getList();
            }
        });


        list = new ArrayList<>();
        adapter = new GoodsReferenceAdapter2(R.layout.item_goodsreference2, list);
        // Only the delete view is registered, so it is the only child view that reaches the
        // child-click listener below.
        adapter.addChildClickViewIds(R.id.tv_item_goodsreference_delete);
        rvGoodsreference.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row bean is captured when the row is tapped and removed by identity after
                // the server confirms, so a reload in between cannot shift the removed row.
                GoodsReferenceBean.ListBean.ListBeanX item = list.get(position);
                // Nothing is sent unless the user confirms, so dismissing the prompt leaves the
                // row and the server untouched.
                new DialogCommonTip(mContext, "确认", "是否确认删除“" + item.getProductName()
                        + "”？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        CommonOkhttp okhttp = new CommonOkhttp();
                        okhttp.putUrl(MyUrl.baseUrl + "/api/goodsReference/delete");
                        okhttp.putParams("id", item.getId());
                        // On success the list is refreshed in full rather than reloaded from the
                        // server.
                        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(GoodsReferenceActivity2.this) {
                            @Override
                            public void onSuccess(EmptyBean data) {
                                super.onSuccess(data);
                                list.remove(item);
                                adapter.notifyDataSetChanged();
                                ToastUtils.getInstance(mContext).showMessage("删除成功");
                            }
                        });
                        okhttp.Execute();
                    }
                });
            }
        });
        // Each of the four row fields is committed when it loses focus. A negative position is
        // ignored, because list.get would throw on it.
        adapter.setOnEdittextChangeFocusListener(new GoodsReferenceAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus) {
                if (position < 0) {
                    return;
                }
                // Each case follows the same rule. Empty input gets a toast and the stored value
                // is put back. Changed input calls updateInfo with that one value replaced and the
                // other three taken from the row. Unchanged input reloads page 1 only when the
                // keyboard is hidden.
                switch (v.getId()) {
                    case R.id.et_item_goodsreference_spname://商品名称
                        if (!hasFocus) {
                            EditText editText = (EditText) v;
                            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("编辑框不能为空");
                                editText.setText(list.get(position).getProductName());
                                return;
                            }
                            // Trimmed text is compared with the stored value, so adding only
                            // spaces does not count as a change.
                            if (!TextUtils.equals(list.get(position).getProductName(), editText.getText().toString().trim())) {
                                updateInfo(position, list.get(position).getSalesPrice(), list.get(position).getPurchasePrice(),
                                        list.get(position).getStoreNum(), editText.getText().toString().trim());
                            } else {
                                // Reloading even when nothing changed rebuilds the rows after the
                                // user has left the field with the keyboard down.
                                if (isKeyBordHide) {
                                    page = 1;
                                    getList();
                                }
                            }
                        }
                        break;
                    case R.id.et_item_goodsreference_xsj:// 销售价
                        if (!hasFocus) {
                            EditText editText = (EditText) v;
                            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("编辑框不能为空");
                                editText.setText(list.get(position).getSalesPrice());
                                return;
                            }
                            // For example, a stored sales price of "12" edited to "15" calls
                            // updateInfo(position, "15", stored purchase price, stored stock,
                            // stored name).
                            if (!TextUtils.equals(list.get(position).getSalesPrice(), editText.getText().toString().trim())) {
                                updateInfo(position, editText.getText().toString().trim(), list.get(position).getPurchasePrice(),
                                        list.get(position).getStoreNum(), list.get(position).getProductName());
                            } else {
                                if (isKeyBordHide) {
                                    page = 1;
                                    getList();
                                }
                            }
                        }
                        break;
                    case R.id.et_item_goodsreference_cgj:// 采购价
                        if (!hasFocus) {
                            EditText editText = (EditText) v;
                            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("编辑框不能为空");
                                editText.setText(list.get(position).getPurchasePrice());
                                return;
                            }
                            // The edited purchase price goes in the third argument, and the stored
                            // values fill the others.
                            if (!TextUtils.equals(list.get(position).getPurchasePrice(), editText.getText().toString().trim())) {
                                updateInfo(position, list.get(position).getSalesPrice(), editText.getText().toString().trim(),
                                        list.get(position).getStoreNum(), list.get(position).getProductName());
                            } else {
                                if (isKeyBordHide) {
                                    page = 1;
                                    getList();
                                }
                            }
                        }
                        break;
                    case R.id.et_item_goodsreference_sykc:// 剩余库存
                        if (!hasFocus) {
                            EditText editText = (EditText) v;
                            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("编辑框不能为空");
                                editText.setText(list.get(position).getStoreNum());
                                return;
                            }
                            // The edited stock goes in the fourth argument, and the stored values
                            // fill the others.
                            if (!TextUtils.equals(list.get(position).getStoreNum(), editText.getText().toString().trim())) {
                                updateInfo(position, list.get(position).getSalesPrice(), list.get(position).getPurchasePrice(),
                                        editText.getText().toString().trim(), list.get(position).getProductName());
                            } else {
                                if (isKeyBordHide) {
                                    page = 1;
                                    getList();
                                }
                            }
                        }
                        break;
                }
            }
        });

        srlGoodsreference.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current page number, so the result is appended.
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
        etGoodsreferenceSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // jiaodian runs before the reload to hide the keyboard and move focus to the root.
                // Returning true consumes the search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    jiaodian();
                    page = 1;
                    getList();
                    return true;
                }
                return false;
            }
        });
        // When the keyboard hides, jiaodian moves focus off any row field, which fires that
        // field's commit, and the flag is set afterwards.
        SoftKeyBoardListener1.setListener(this, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBordHide = false;
            }

            @Override
            public void keyBoardHide(int height) {
                jiaodian();
                isKeyBordHide = true;
            }
        });
        //键盘隐藏
        llGoodsreferenceRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch continue to the normal handling after focus has
                // moved.
                jiaodian();
                return false;
            }
        });
    }

    /**
     * The flag is set before focus moves, because requestFocus fires the focused row field's
     * focus-loss callback, and that callback must already see the keyboard as hidden so it takes
     * the reload path. The root is made focusable in touch mode because otherwise it could not
     * take focus while the device is in touch mode.
     */
    private void jiaodian() {
        isKeyBordHide = true;
        UtilBox.hintKeyboard(this);
        llGoodsreferenceRoot.setFocusable(true);
        llGoodsreferenceRoot.setFocusableInTouchMode(true);
        llGoodsreferenceRoot.requestFocus();
    }

    /**
     * Posts all four values together with the row id, since the endpoint takes the full set every
     * time. The loading dialog is shown only when the keyboard is hidden, which is also the only
     * case where success reloads the list.
     */
    private void updateInfo(int position, String newSalesPrice, String newPurchasePrice, String newStoreNum, String newProductName) {
        if (isKeyBordHide)
            UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        map.put("id", list.get(position).getId());
        map.put("salesPrice", newSalesPrice);
        map.put("purchasePrice", newPurchasePrice);
        map.put("storeNum", newStoreNum);
        map.put("productName", newProductName);
        UtilBox.Log("入参" + map);

        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/goodsReference/update").params(map)
                .tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled())
                    UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单详情-修改商品单价或数量" + response);
                try {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    // isKeyBordHide is read again when the reply arrives, so the branch follows
                    // the keyboard state at that moment. On the reload path, getList shows and
                    // dismisses its own dialog. On the other path the row object is patched
                    // without notifying the adapter, and the dialog is closed here.
                    if (baseBean.getCode() == 0) {
                        if (isKeyBordHide) {
                            page = 1;
                            getList();
                        } else {
                            list.get(position).setSalesPrice(newSalesPrice);
                            list.get(position).setPurchasePrice(newPurchasePrice);
                            list.get(position).setStoreNum(newStoreNum);
                            list.get(position).setProductName(newProductName);
                            UtilBox.dismissDialog();
                        }
                    } else {
                        UtilBox.dismissDialog();
                        showMessage(baseBean.getMsg());
                    }

                } catch (Exception e) {
                    UtilBox.dismissDialog();
                    showMessage("数据解析失败");
                }
            }
        });
    }

    @OnClick({R.id.ll_goodsreference_voice, R.id.ll_goodsreference_piliang})
    public void onClick(View view) {
        // Fast repeated taps are dropped. jiaodian then commits any pending row edit before either
        // input flow opens.
        if (UtilBox.isFastClick())
            return;
        jiaodian();
        switch (view.getId()) {
            case R.id.ll_goodsreference_voice:
                // carList is emptied so that only this session's items reach the add dialog.
                carList.clear();
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String content) {
                                // A negative result means jiexi opened a correction dialog, and
                                // that dialog decides when the add dialog appears.
                                if (jiexi(content) < 0) {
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
            case R.id.ll_goodsreference_piliang:
                carList.clear();
                // The batch input dialog opens empty. Its confirm button hands the text to
                // jiexiPiLiang, which decides whether the dialog closes.
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                dialogPiLiangBd.setInfo("piliang", "", new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String string, EditText editText) {
                        if (TextUtils.isEmpty(string)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard((Activity) mContext);
                        jiexiPiLiang(string, dialogPiLiangBd, editText);
                    }
                });
                dialogPiLiangBd.show();
                // The soft keyboard is raised 300 ms later, and only on devices that UtilBox.isPad
                // reports as not a pad.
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

    /**
     * Parses free text into goods items. If any item lacks a name, quantity or unit, its text is
     * highlighted red in the editor, a toast lists each incomplete item, and the dialog stays
     * open. Only a fully complete parse closes the dialog, fills carList and opens the add dialog.
     * An empty parse does nothing, and any exception is shown as a toast.
     */
    private void jiexiPiLiang(String content, DialogPiLiangBd dialogPiLiangBd, EditText editText) {
        try {
            UtilBox.Log("输入内容===" + content);
            ChineseChangeToNumber changeToNumber = new ChineseChangeToNumber();
            List<ChineseChangeToNumber.GoodsInfo> list = changeToNumber.ChineseToNumber(content);
            UtilBox.Log("解析结果===" + new Gson().toJson(list));
            if (list.size() > 0) {
                String strContediong = "";
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                // Counts complete items, so j < list.size() means at least one item is incomplete.
                // For example, with three items of which the second lacks a unit, j ends at 2 and
                // the message reads "第2个商品“…”缺少单位".
                int j = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i).getName().trim())
                            || TextUtils.isEmpty(list.get(i).getNum().trim())
                            || TextUtils.isEmpty(list.get(i).getUnit().trim())) {
                        // The item's own text is matched literally.
                        Pattern pattern = Pattern.compile(Pattern.quote(list.get(i).getContent()));
                        Matcher matcher = pattern.matcher(content);
                        while (matcher.find()) {
                            UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                            // The span starts at end minus the match length, which is the start of
                            // the match.
                            builder.setSpan(new ForegroundColorSpan(Color.RED), matcher.end() - matcher.group().length(),
                                    matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // Only the first missing field is reported for each item, checked in the
                        // order name, quantity, unit.
                        if (TextUtils.isEmpty(list.get(i).getName().trim())) {
                            strContediong += "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少商品名称\n";
                        } else if (TextUtils.isEmpty(list.get(i).getNum().trim())) {
                            strContediong += "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少数量\n";
                        } else if (TextUtils.isEmpty(list.get(i).getUnit().trim())) {
                            strContediong += "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少单位\n";
                        }
                    } else {
                        j++;
                    }
                }
                if (j < list.size()) {
                    editText.setText(builder);
                    // The message is never empty here, because every incomplete item adds one
                    // line. The substring drops the final newline.
                    ToastUtils.getInstance(mContext).showMessage(strContediong.substring(0, strContediong.length() - 1));
                    return;
                }
                // Dismissing before Dialog matters in the flow opened from jiexi. There, isConfirm
                // is true, so the dismiss listener resets it and does not open the add dialog, and
                // the call below then opens it exactly once.
                dialogPiLiangBd.dismiss();
                UtilBox.clearClipboard();
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).getName()) && !TextUtils.isEmpty(list.get(i).getNum())
                            && !TextUtils.isEmpty(list.get(i).getUnit())) {
                        panduan(list.get(i).getName(), list.get(i).getUnit(), list.get(i).getNum());
                    }
                }
                Dialog();
            }
        } catch (Exception e) {
            ToastUtils.getInstance(mContext).showMessage(e.toString());
        }

    }

    /**
     * Set when the user confirms in the correction dialog opened by jiexi, so that dialog's
     * dismiss listener skips opening the add dialog; a confirm that still fails validation leaves
     * the dialog open and resets it at once.
     */
    boolean isConfirm = false;

    /**
     * Parses a speech result. Complete items go straight into carList. Incomplete ones are joined
     * as name, quantity and unit separated by commas and offered for correction in a batch dialog,
     * in which case -1 is returned. Otherwise 1 is returned, including for an empty parse, so the
     * caller then opens the add dialog even when carList is empty.
     */
    private int jiexi(String string) {
        ChineseChangeToNumber changeToNumber = new ChineseChangeToNumber();
        List<ChineseChangeToNumber.GoodsInfo> list = changeToNumber.ChineseToNumber(string);
        if (list.size() > 0) {
            String strCotent = "";
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getName()) || TextUtils.isEmpty(list.get(i).getNum())
                        || TextUtils.isEmpty(list.get(i).getUnit())) {
                    strCotent += list.get(i).getName() + list.get(i).getNum() + list.get(i).getUnit() + ",";
                } else {
                    panduan(list.get(i).getName(), list.get(i).getUnit(), list.get(i).getNum());
                }
            }
            // 有未能完整识别的商品时，交给批量输入框修改
            if (!TextUtils.isEmpty(strCotent)) {
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                // The dialog is prefilled with the incomplete items, minus the trailing comma.
                // Items already recognised stay in carList, and the corrected ones are appended on
                // confirm. For example, speech giving A complete and B without a unit leaves [A],
                // and fixing B yields [A, B].
                dialogPiLiangBd.setInfo("piliang", strCotent.substring(0, strCotent.length() - 1), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String string, EditText editText) {
                        if (TextUtils.isEmpty(string)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        isConfirm = true;
                        UtilBox.hintKeyboard((Activity) mContext);
                        jiexiPiLiang(string, dialogPiLiangBd, editText);
                        if (dialogPiLiangBd.isShowing()) {
                            isConfirm = false;
                        }
                    }
                });
                dialogPiLiangBd.show();
                // Closing the dialog without a successful confirm, for example with back or
                // cancel, still opens the add dialog with the items recognised so far.
                dialogPiLiangBd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!isConfirm) {
                            Dialog();
                        } else {
                            isConfirm = false;
                        }
                    }
                });
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                // Tells the voice callback not to open the add dialog now.
                return -1;
            }
        } else {
            return 1;
        }
        return 1;
    }

    private void panduan(String name, String unit, String num) {
        // Only name, unit and quantity are filled, and the other fields are empty strings.
        carList.add(new AddGoodsReferenceBean(name, unit, "", "", num, ""));
    }


    /**
     * Every confirmed add reloads the list from page 1 so that the new records appear.
     */
    private void Dialog() {
        new DialogAddGoodsReference(mContext, "", carList, new OnDialogClickListener() {
            @Override
            public void onDialogClick(View view) {
                page = 1;
                getList();
            }
        });
    }
}
