/*
 * Shows the goods reference records as a paged list that can be searched by product name and
 * filtered by category, and lets the user delete rows or edit them inline. getList fills the list
 * that the adapter shares, using page as the next page to request. Row edits are sent by
 * updateInfo when a row field loses focus, which jiaodian forces by moving focus to the root
 * layout. New entries come from typed or spoken text parsed into goods items. Those items collect
 * in carList and go to the add dialog, whose confirm reloads the first page. setAdapter must run
 * before getList because it creates the list and the adapter.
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

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.GoodsReferenceAdapter;
import com.belvoro.mxj.base.AddGoodsReferenceBean;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.GoodsReferenceBean;
import com.belvoro.mxj.bean.TongChengBean;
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
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;
import com.belvoro.mxj.views.DialogAddGoodsReference;
import com.belvoro.mxj.views.DialogCommonSelect;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 商品参考记录
 */
public class GoodsReferenceActivity extends BaseActivity {
    @BindView(R.id.et_goodsreference_search)
    EditText etGoodsreferenceSearch;
    @BindView(R.id.tv_goodsreference_category)
    TextView tvGoodsreferenceCategory;
    @BindView(R.id.rv_goodsreference)
    RecyclerView rvGoodsreference;
    @BindView(R.id.srl_goodsreference)
    SmartRefreshLayout srlGoodsreference;
    @BindView(R.id.ll_goodsreference_root)
    LinearLayout llGoodsreferenceRoot;
    /**
     * Next page number to request. Each non-empty response increments it, and setting it back to 1
     * makes the next getList replace the list instead of appending to it.
     */
    private int page = 1;
    /**
     * True while the soft keyboard is hidden, or after jiaodian has run. It decides whether an
     * unchanged edit triggers a reload and whether an update reloads the list or patches the row
     * in place.
     */
    private boolean isKeyBordHide = true;
    private GoodsReferenceAdapter adapter;
    /**
     * Backing list handed to the adapter by reference. It is mutated in place (clear, addAll,
     * remove), and each change is followed by notifyDataSetChanged.
     */
    private List<GoodsReferenceBean.ListBean.ListBeanX> list;
    /**
     * Goods parsed from batch or voice input, waiting for the add dialog. It is cleared when
     * either input path starts, and panduan appends to it.
     */
    private List<AddGoodsReferenceBean> carList = new ArrayList<>();

    /**
     * Category filter sent as categoryId. It is empty until a category is picked, and then holds
     * the single id of the chosen entry.
     */
    private String categoryIds = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_goodsreference;
    }

    @Override
    public String setTitleText() {
        return "商品参考记录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Views must be bound first because setAdapter wires listeners onto them. setAdapter must
        // precede getList so that list and adapter exist when the response arrives.
        setAdapter();
        getList();
    }

    /**
     * Requests one page of 20 records, filtered by the current search text and categoryIds. Every
     * callback stops both the refresh and the load-more indicators, so whichever gesture started
     * the request ends its animation.
     */
    private void getList() {
        UtilBox.showDialog(mContext, "");
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/goodsReference/pageList");
        commonOkhttp.putParams("productName", etGoodsreferenceSearch.getText().toString());
        commonOkhttp.putParams("categoryId", categoryIds);
        commonOkhttp.putParams("pageNum", "" + page);
        commonOkhttp.putParams("pageSize", "20");
        commonOkhttp.putCallback(new MyGenericsCallback<GoodsReferenceBean>(this, false) {
            @Override
            public void onSuccess(GoodsReferenceBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                if (srlGoodsreference != null) {
                    srlGoodsreference.finishRefresh();
                    srlGoodsreference.finishLoadmore();
                }
                // The list is cleared only when the response arrives, so old rows stay visible
                // while a refresh is loading.
                if (page == 1) {
                    list.clear();
                }
                // Example: on page 1 with 20 rows returned, the list is replaced and page becomes
                // 2. If load-more then returns 0 rows, page stays 2 and only the no-data notice is
                // shown.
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
                if (srlGoodsreference != null) {
                    srlGoodsreference.finishRefresh();
                    srlGoodsreference.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                if (srlGoodsreference != null) {
                    srlGoodsreference.finishRefresh();
                    srlGoodsreference.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new GoodsReferenceAdapter(R.layout.item_goodsreference, list);
        rvGoodsreference.setAdapter(adapter);
        // Tapping a row asks for confirmation and then deletes that record on the server by its
        // id.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The row bean is captured when the row is tapped and removed by identity after
                // the server confirms, so a reload in between cannot shift the removed row.
                GoodsReferenceBean.ListBean.ListBeanX item = list.get(position);
                new DialogCommonTip(mContext, "确认", "是否确认删除“" + item.getProductName() + "”？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        CommonOkhttp commonOkhttp = new CommonOkhttp();
                        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/goodsReference/delete");
                        commonOkhttp.putParams("id", item.getId());
                        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(GoodsReferenceActivity.this) {
                            @Override
                            public void onSuccess(EmptyBean data) {
                                super.onSuccess(data);
                                list.remove(item);
                                adapter.notifyDataSetChanged();
                                ToastUtils.getInstance(mContext).showMessage("删除成功");
                            }
                        });
                        commonOkhttp.Execute();
                    }
                });
            }
        });
        // Inline editing of the four row fields is committed when a field loses focus. Each case
        // compares the trimmed text with the matching bean value. The changed value is sent
        // together with the row's other three current values, because updateInfo always posts all
        // four.
        adapter.setOnEdittextChangeFocusListener(new GoodsReferenceAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus) {
                // A negative position means the row is no longer bound to the adapter, so the
                // event is ignored.
                if (position >= 0) {
                    switch (v.getId()) {
                        case R.id.et_item_goodsreference_cgj:
                            if (!hasFocus) {
                                EditText editText = (EditText) v;
                                // Empty input is rejected by restoring the bean's value, and no
                                // request is made.
                                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("编辑框不能为空");
                                    editText.setText(list.get(position).getPurchasePrice());
                                } else if (!TextUtils.equals(list.get(position).getPurchasePrice(), editText.getText().toString().trim())) {
                                    // 进行修改
                                    updateInfo(position, list.get(position).getSalesPrice(), editText.getText().toString().trim(), list.get(position).getStoreNum(), list.get(position).getProductName());
                                } else if (isKeyBordHide) { //相等情况 输入没有变化保持不动 如果是隐藏了键盘则重新刷新数据
                                    // 重新拉数据
                                    page = 1;
                                    // An unchanged field with the keyboard closed means editing
                                    // has ended, so the first page is reloaded from the server.
                                    getList();
                                }
                            }
                            break;
                        // Same rules as above, with the new value taking the place of the store
                        // number.
                        case R.id.et_item_goodsreference_sykc:
                            if (!hasFocus) {
                                EditText editText = (EditText) v;
                                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("编辑框不能为空");
                                    editText.setText(list.get(position).getStoreNum());
                                } else if (!TextUtils.equals(list.get(position).getStoreNum(), editText.getText().toString().trim())) {
                                    // 进行修改
                                    updateInfo(position, list.get(position).getSalesPrice(), list.get(position).getPurchasePrice(), editText.getText().toString().trim(), list.get(position).getProductName());
                                } else if (isKeyBordHide) { //相等情况 输入没有变化保持不动 如果是隐藏了键盘则重新刷新数据
                                    // 重新拉数据
                                    page = 1;
                                    getList();
                                }
                            }
                            break;
                        // Same rules, with the new value taking the place of the product name.
                        case R.id.et_item_goodsreference_spname:
                            if (!hasFocus) {
                                EditText editText = (EditText) v;
                                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("编辑框不能为空");
                                    editText.setText(list.get(position).getProductName());
                                } else if (!TextUtils.equals(list.get(position).getProductName(), editText.getText().toString().trim())) {
                                    // 进行修改
                                    updateInfo(position, list.get(position).getSalesPrice(), list.get(position).getPurchasePrice(), list.get(position).getStoreNum(), editText.getText().toString().trim());
                                } else if (isKeyBordHide) { //相等情况 输入没有变化保持不动 如果是隐藏了键盘则重新刷新数据
                                    // 重新拉数据
                                    page = 1;
                                    getList();
                                }
                            }
                            break;
                        // Same rules, with the new value taking the place of the sales price.
                        case R.id.et_item_goodsreference_xsj:
                            if (!hasFocus) {
                                EditText editText = (EditText) v;
                                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("编辑框不能为空");
                                    editText.setText(list.get(position).getSalesPrice());
                                } else if (!TextUtils.equals(list.get(position).getSalesPrice(), editText.getText().toString().trim())) {
                                    // 进行修改
                                    updateInfo(position, editText.getText().toString().trim(), list.get(position).getPurchasePrice(), list.get(position).getStoreNum(), list.get(position).getProductName());
                                } else if (isKeyBordHide) { //相等情况 输入没有变化保持不动 如果是隐藏了键盘则重新刷新数据
                                    // 重新拉数据
                                    page = 1;
                                    getList();
                                }
                            }
                            break;
                    }
                }
            }
        });
        srlGoodsreference.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // jiaodian runs first so that a row field still in focus commits its edit
                    // before the list is reloaded.
                    jiaodian();
                    page = 1;
                    getList();
                    return true;
                }
                return false;
            }
        });
        // Keeps isKeyBordHide in step with the soft keyboard. Hiding the keyboard also clears row
        // focus, which commits any pending edit.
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
        llGoodsreferenceRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                // Returning false lets the touch continue to the views underneath after focus has
                // been cleared.
                return false;
            }
        });
    }

    @OnClick({R.id.ll_goodsreference_piliang, R.id.ll_goodsreference_voice, R.id.tv_goodsreference_category})
    public void onClick(View view) {
        //判断暴击
        if (UtilBox.isFastClick()) {
            return;
        }
        // Clears keyboard and row focus so that a pending inline edit is committed before any
        // dialog opens.
        jiaodian();
        switch (view.getId()) {
            case R.id.tv_goodsreference_category:
                getAllFenlei();
                break;
            case R.id.ll_goodsreference_piliang:
                // Each batch session starts with an empty carList, so only items parsed in this
                // session reach the add dialog.
                carList.clear();
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                dialogPiLiangBd.setInfo("piliang", "", new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String info, EditText editText) {
                        // An empty submission keeps the dialog open with a prompt. Otherwise the
                        // text is parsed, and the dialog is dismissed only if parsing succeeds.
                        if (TextUtils.isEmpty(info)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                        } else {
                            UtilBox.hintKeyboard((Activity) mContext);
                            jiexiPiLiang(info, dialogPiLiangBd, editText);
                        }
                    }
                });
                dialogPiLiangBd.show();
                //显示下键盘
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                break;
            case R.id.ll_goodsreference_voice:

                carList.clear();
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String string) {
                                // A negative result means some items were incomplete and a
                                // correction dialog has taken over, and that dialog opens the add
                                // dialog itself. Otherwise the add dialog opens here with the
                                // parsed items.
                                if (jiexi(string) < 0) return;
                                // 新页面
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
        }
    }

    /**
     * Fetches every category and opens a selection dialog. A blank-id "全部" entry is placed first,
     * and the entries matching the current filter are pre-checked.
     */
    private void getAllFenlei() {
        List<CommonBean> commonSelectBeanList = new ArrayList<>();
        /*
         * 请求分类列表
         */
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/bus-material-category/getAllList")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled request shows no error.
                        if (!call.isCanceled())
                            UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("全部分类" + response);
                        try {
                            TongChengBean contactsBean = new Gson().fromJson(response, TongChengBean.class);
                            if (contactsBean.getCode() == 0) {
                                for (int i = 0; i < contactsBean.getData().size(); i++) {
                                    commonSelectBeanList.add(new CommonBean(contactsBean.getData().get(i).getName(), contactsBean.getData().get(i).getId(), false));
                                }
                                // Example: if categoryIds is "3,7", it splits into "3" and "7",
                                // the categories with ids 3 and 7 are checked, and "全部" stays
                                // unchecked. With no filter set, only "全部" is checked.
                                if (!TextUtils.isEmpty(categoryIds)) {
                                    commonSelectBeanList.add(0, new CommonBean("全部", "", false));
                                    String[] strings = categoryIds.split(",");
                                    for (int i = 0; i < commonSelectBeanList.size(); i++) {
                                        for (int j = 0; j < strings.length; j++) {
                                            if (strings[j].equals(commonSelectBeanList.get(i).getId())) {
                                                commonSelectBeanList.get(i).setChick(true);
                                                break;
                                            }
                                        }
                                    }
                                } else commonSelectBeanList.add(0, new CommonBean("全部", "", true));

                                new DialogCommonSelect(mContext, "分类", categoryIds, commonSelectBeanList, new DialogCommonSelect.OnStringClickListener() {
                                    @Override
                                    public void onStringClick(CommonBean commonSelectBean) {
                                        // Only the tapped entry's id is kept, so picking "全部" sets
                                        // the filter back to an empty string.
                                        categoryIds = commonSelectBean.getId();
                                        tvGoodsreferenceCategory.setText(commonSelectBean.getName());
                                        page = 1;
                                        getList();
                                    }
                                });
                            } else {
                                ToastUtils.getInstance(mContext).showMessage(contactsBean.getMsg());

                            }
                        } catch (Exception e) {
                            // Any exception while parsing or building the list, including a
                            // missing data field, ends in a single parse-failure toast.
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                        }
                    }
                });
    }

    /**
     * Set just before a correction dialog's text is parsed. It stays true only if that parse
     * dismissed the dialog, so the dismiss listener knows the add dialog was already opened and
     * does not open it twice.
     */
    boolean isConfirm = false;

    /**
     * Parses batch text into goods items and reports incomplete items in the dialog instead of
     * adding them. The batch is all-or-nothing: items go into carList only when every item has a
     * name, a quantity and a unit.
     */
    private void jiexiPiLiang(String info, DialogPiLiangBd dialogPiLiangBd, EditText editText) {
        try {
            UtilBox.Log("输入内容===" + info);

            List<ChineseChangeToNumber.GoodsInfo> numList = new ChineseChangeToNumber().ChineseToNumber(info);
            UtilBox.Log("解析结果===" + new Gson().toJson(numList));
            // If the parser returns no items, nothing happens and the dialog stays open.
            if (numList.size() > 0) {
                int saveNum = 0;//存在处理过的内容 如果语音都解析成功时===numlist.size
                SpannableStringBuilder builder = new SpannableStringBuilder(info);
                String errorInfo = "";
                for (int i = 0; i < numList.size(); i++) {
                    if (TextUtils.isEmpty(numList.get(i).getName().trim()) || TextUtils.isEmpty(numList.get(i).getNum().trim()) || TextUtils.isEmpty(numList.get(i).getUnit().trim())) {//直接分隔的情况下可能只有个数量 没有对应商品信息 解析时会在名字位置放到个比如时"1"这种情况 数据提交无法校验 所以统一判断下
                        // The item's content text is matched literally and every match in the
                        // input is coloured; the span start is end minus match length.
                        Pattern p = Pattern.compile(Pattern.quote(numList.get(i).getContent()));
                        //找到编辑框中这些内容的坐标并设置颜色
                        Matcher matcher = p.matcher(info);
                        while (matcher.find()) {
                            UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                            builder.setSpan(new ForegroundColorSpan(Color.RED), matcher.end() - matcher.group().length(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // Only the first missing field is reported, checked in the order name,
                        // quantity, unit. The number is 1-based, so the second parsed item is
                        // reported as "第2个商品".
                        if (TextUtils.isEmpty(numList.get(i).getName().trim())) {
                            errorInfo += "第" + (i + 1) + "个商品“" + numList.get(i).getContent() + "”缺少商品名称\n";
                        } else if (TextUtils.isEmpty(numList.get(i).getNum().trim())) {
                            errorInfo += "第" + (i + 1) + "个商品“" + numList.get(i).getContent() + "”缺少数量\n";
                        } else if (TextUtils.isEmpty(numList.get(i).getUnit().trim())) {
                            errorInfo += "第" + (i + 1) + "个商品“" + numList.get(i).getContent() + "”缺少单位\n";
                        }
                    } else {
                        saveNum++;
                    }
                }
                // Example: if 3 items are parsed and one lacks a unit, saveNum is 2 and 2 is less
                // than 3. The input is then redrawn with the bad item in red, the dialog stays
                // open, and carList is left unchanged.
                if (saveNum < numList.size()) { //存在信息不完整 提示
                    editText.setText(builder);
                    // The last character is dropped to remove the trailing newline. This branch
                    // only runs when at least one error line was added, so errorInfo is never
                    // empty here.
                    ToastUtils.getInstance(mContext).showMessage(errorInfo.substring(0, errorInfo.length() - 1));
                } else { //正常解析没错 继续后续操作
                    // 消失单位输入框
                    dialogPiLiangBd.dismiss();
                    // The clipboard is cleared only after the whole batch is accepted.
                    UtilBox.clearClipboard();
                    for (int i = 0; i < numList.size(); i++) {
                        if (!TextUtils.isEmpty(numList.get(i).getName()) && !TextUtils.isEmpty(numList.get(i).getNum()) && !TextUtils.isEmpty(numList.get(i).getUnit())) {
                            panduan(numList.get(i).getName(), numList.get(i).getUnit(), numList.get(i).getNum());
                        }
                    }
                    // 新页面
                    Dialog();
                }
            }
        } catch (Exception e) {
            // Any exception from the parser or the highlighting is shown as the exception text,
            // and the dialog stays as it was.
            ToastUtils.getInstance(mContext).showMessage(e.toString());
        }
    }

    /**
     * 根据语音把语音解析成列表并判空
     */
    private int jiexi(String string) {
        // Parses spoken text and returns -1 if a correction dialog was opened, or 1 otherwise. An
        // empty parse also returns 1.
        List<ChineseChangeToNumber.GoodsInfo> numList = new ChineseChangeToNumber().ChineseToNumber(string);
        if (numList.size() > 0) {
            String errorInfo = "";
            for (int i = 0; i < numList.size(); i++) {
                // Complete items go straight into carList. Incomplete ones are joined as name,
                // quantity and unit text with a comma after each, so the user can correct them.
                if (!TextUtils.isEmpty(numList.get(i).getName()) && !TextUtils.isEmpty(numList.get(i).getNum()) && !TextUtils.isEmpty(numList.get(i).getUnit())) {
                    panduan(numList.get(i).getName(), numList.get(i).getUnit(), numList.get(i).getNum());
                } else
                    errorInfo += numList.get(i).getName() + numList.get(i).getNum() + numList.get(i).getUnit() + ",";
            }
            if (!TextUtils.isEmpty(errorInfo)) {
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                // The correction dialog is prefilled with the incomplete items, with the final
                // comma removed. Items that are complete already sit in carList, and corrected
                // ones are appended to them.
                dialogPiLiangBd.setInfo("piliang", errorInfo.substring(0, errorInfo.length() - 1), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String info, EditText editText) {
                        if (TextUtils.isEmpty(info)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                        } else {
                            // Raised before parsing so that a dismissal caused by a successful
                            // parse is not treated as the user closing the dialog.
                            isConfirm = true;
                            UtilBox.hintKeyboard((Activity) mContext);
                            jiexiPiLiang(info, dialogPiLiangBd, editText);
                            // If parsing failed, the dialog is still open, so the flag is cleared
                            // for the next attempt.
                            if (dialogPiLiangBd.isShowing()) isConfirm = false;
                        }
                    }
                });
                dialogPiLiangBd.show();
                // Closing the dialog without a successful parse still opens the add dialog with
                // the items collected so far. After a successful parse, the flag is only reset,
                // because jiexiPiLiang has already opened the add dialog.
                dialogPiLiangBd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!isConfirm) {
                            Dialog();
                        } else {
                            isConfirm = false;//修改完了要重新赋值
                        }
                    }
                });
                //显示下键盘
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                // Tells the voice callback not to open the add dialog itself.
                return -1;
            }
        } else return 1;
        return 1;
    }

    /**
     * Queues one parsed item: the name comes first, the unit second and the quantity fifth, and
     * the other fields are empty.
     */
    private void panduan(String goodName, String unit, String goodNum) {
        carList.add(new AddGoodsReferenceBean(goodName, unit, "", "", goodNum, ""));
    }

    /**
     * Opens the add dialog on the shared carList. Its confirm callback reloads the first page so
     * that newly added records appear.
     */
    private void Dialog() {
        new DialogAddGoodsReference(mContext, "", carList, new OnDialogClickListener() {
            @Override
            public void onDialogClick(View v) {
                page = 1;
                getList();
            }
        });

    }

    /**
     * Marks the keyboard as hidden before hiding it. Making the root layout focusable and
     * requesting focus takes focus away from any row EditText, which fires the adapter's focus
     * listener and commits that edit.
     */
    private void jiaodian() {
        isKeyBordHide = true;
        UtilBox.hintKeyboard(this);
        llGoodsreferenceRoot.setFocusable(true);
        llGoodsreferenceRoot.setFocusableInTouchMode(true);
        llGoodsreferenceRoot.requestFocus();
    }

    /**
     * 修改商品信息
     *
     * @param position      选中的哪个
     * @param salesPrice    销售价
     * @param purchasePrice 采购价
     * @param storeNum      剩余库存
     * @param productName   商品名称
     */
    private void updateInfo(int position, String salesPrice, String purchasePrice, String storeNum, String productName) {
        // The progress dialog appears only when the keyboard is closed. During an edit with the
        // keyboard open, the update runs without blocking the screen.
        if (isKeyBordHide)
            UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        // The row is looked up by position when the request is built. The position is used again
        // on success to patch that row.
        params.put("id", list.get(position).getId());
        params.put("salesPrice", salesPrice);
        params.put("purchasePrice", purchasePrice);
        params.put("storeNum", storeNum);
        params.put("productName", productName);
        UtilBox.Log("入参" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/goodsReference/update")
                .params(params).tag(mContext).build().execute(new StringCallback() {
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
                    if (baseBean.getCode() == 0) {
                        // With the keyboard closed the list is reloaded from the server. With it
                        // open, the row bean is patched in place, so later focus changes compare
                        // against the saved values.
                        if (isKeyBordHide) {
                            // 重新拉数据
                            page = 1;
                            getList();
                        } else {
                            list.get(position).setSalesPrice(salesPrice);
                            list.get(position).setPurchasePrice(purchasePrice);
                            list.get(position).setStoreNum(storeNum);
                            list.get(position).setProductName(productName);
                            UtilBox.dismissDialog();
                        }
                    } else {
                        // A non-zero code leaves the row bean as it was and shows the server's
                        // message.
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
}
