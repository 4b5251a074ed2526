/*
 * Builds an inventory order from a list of goods rows and submits it as JSON. The "orderType"
 * extra picks the kind of order and its title. Rows come from voice dictation (parsed by jiexiDJ),
 * from the batch-text dialog (parsed by jiexiPiLiangDJ) or from editing an existing row, and every
 * path ends in panduanDJ. panduanDJ renames a row through the name-correction list, then adds it
 * to or edits it in djcarList and refreshes the adapter. djcarList is the adapter's data and also
 * the details sent by addPurchaseOrder. dialogPiLiangBd1 is shared by the batch button and the
 * voice path, so each can close the other's open dialog.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.InventoryOrderAddGoodsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddInventoryOrderSubmitBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CommonGoodsBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber3;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogDJBDGoods;
import com.belvoro.mxj.views.DialogJErrorGoods;
import com.belvoro.mxj.views.DialogPiLiangBd1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * The title returned by setTitleText is the default, and onCreate replaces it only when the order
 * type is "2".
 */
public class InventoryOrderAddActivity extends BaseActivity {


    @BindView(R.id.rv_inventoryorderadd_goods)
    RecyclerView rvinventoryorderaddGoods;


    @BindView(R.id.ll_inventoryorderadd_jiucuo)
    LinearLayout llinventoryorderaddJiucuo;
    @BindView(R.id.ll_inventoryorderadd_piliang)
    LinearLayout llinventoryorderaddPiliang;
    @BindView(R.id.ll_inventoryorderadd_voice)
    LinearLayout llinventoryorderaddVoice;

    @BindView(R.id.tv_inventoryorderadd_xdtime)
    TextView tvinventoryorderaddXdtime;
    @BindView(R.id.tv_inventoryorderadd_clear)
    TextView tvinventoryorderaddClear;
    @BindView(R.id.tv_inventoryorderadd_commit)
    TextView tvinventoryorderaddCommit;

    @BindView(R.id.et_inventoryorderadd_remarks)
    EditText etinventoryorderaddRemarks;

    /**
     * Held in a field so a later tap or a voice result can dismiss the dialog that is showing
     * before a new one opens. The dialog's own callback also hands this field to jiexiPiLiangDJ.
     */
    private DialogPiLiangBd1 dialogPiLiangBd1;

    private InventoryOrderAddGoodsAdapter adapter;

    /**
     * The same list instance is given to the adapter, so code changes it in place and then calls
     * notifyDataSetChanged instead of handing over a new list. At submit it becomes the order's
     * details list.
     */
    private List<AddInventoryOrderSubmitBean.DetailsListBean> djcarList = new ArrayList<>();

    /**
     * Pairs of heard name and corrected name from the correction dialog. Each pick replaces the
     * whole list. When it is empty, panduanDJ keeps names as given.
     */
    private List<CommonGoodsBean.DataBean> errorlist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any field annotated with BindView is touched below.
        ButterKnife.bind(this);

        // Comparing from the literal side avoids a null dereference when the extra is absent. In
        // that case the default title from setTitleText stays.
        if ("2".equals(getIntent().getStringExtra("orderType"))){
            setTvTitle("添加盘亏单");
        }
        // choiceTime parses this text back: whitespace splits date from time, "-" splits the date
        // into three parts and ":" splits the time into three parts. Text in any other shape makes
        // the picker start at the current time.
        tvinventoryorderaddXdtime.setText(UtilBox.dateformat3.format(new Date()));
        setAdapter();

    }

    private void setAdapter() {
        // The adapter gets djcarList itself, so any removal, add or edit of that list shows after
        // the next notify.
        adapter = new InventoryOrderAddGoodsAdapter(R.layout.item_goods_bd_add_dj, djcarList);
        rvinventoryorderaddGoods.setAdapter(adapter);
        // Only the delete view inside a row is registered, so the child-click listener below fires
        // only for deletes.
        adapter.addChildClickViewIds(R.id.tv_delete_item_goods_bd_add_dj);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // The row is removed only after the user confirms. The position used is the one
                // captured when the delete view was tapped.
                new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        djcarList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the edit dialog with the row's name, quantity, unit and price. panduanDJ
                // takes name, unit, num, price, so the callback's second argument is stored as the
                // quantity and its third as the unit.
                new DialogDJBDGoods(mContext, djcarList.get(position).getProductName(), djcarList.get(position).getNum(), djcarList.get(position).getUnit(), djcarList.get(position).getPrice(), "", "", new DialogDJBDGoods.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String name_num_unit, String str1, String str2, String str3, String infomationJson) {

                        // "edit" with this position overwrites the tapped row in place instead of
                        // appending.
                        panduanDJ(name_num_unit, str2, str1, str3, "edit", position);

                    }
                }).show();
            }
        });

    }

    @OnClick({R.id.tv_inventoryorderadd_clear, R.id.tv_inventoryorderadd_commit, R.id.tv_inventoryorderadd_xdtime, R.id.ll_inventoryorderadd_jiucuo, R.id.ll_inventoryorderadd_piliang, R.id.ll_inventoryorderadd_voice})
    public void onClick(View view) {
        // Taps arriving too quickly after the previous one are ignored, so dialogs and requests
        // are not doubled.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_inventoryorderadd_xdtime:
                choiceTime(tvinventoryorderaddXdtime);
                break;
            case R.id.tv_inventoryorderadd_clear:
                new DialogCommonTip(mContext, "确定", "确定要清空吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        djcarList.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
                break;

            case R.id.tv_inventoryorderadd_commit:
                // An order with no rows is never sent. The user gets a toast instead.
                if (djcarList.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请添加商品");
                    return;
                }

                addPurchaseOrder();
                break;
            case R.id.ll_inventoryorderadd_piliang:
                // Closes any batch dialog still showing so only one is open at a time.
                if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
                    dialogPiLiangBd1.dismiss();
                }
                // Opens the batch dialog empty. Submitting empty text only shows a toast and keeps
                // the dialog open.
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", "", new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String result, EditText etinput) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(InventoryOrderAddActivity.this);
                        jiexiPiLiangDJ(result, dialogPiLiangBd1, etinput);
                    }
                });
                // Only on non-tablet devices is the soft keyboard raised, after a 300 ms delay
                // that gives the dialog time to appear.
                if (!UtilBox.isPad(mContext)) {
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                break;
            case R.id.ll_inventoryorderadd_jiucuo://纠错
                // The chosen corrections affect only rows added or edited later. Rows already in
                // the list keep their names.
                new DialogJErrorGoods(mContext, new DialogJErrorGoods.OnDialogListListener() {
                    @Override
                    public void onStringClick(List<CommonGoodsBean.DataBean> result) {
                        errorlist.clear();
                        errorlist.addAll(result);
                    }
                });
                break;
            case R.id.ll_inventoryorderadd_voice://录音
                // Speech starts only once the microphone permission is granted. Otherwise the user
                // is told to enable it by hand.
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String info) {
                                // jiexiDJ adds the complete items itself. A negative result means
                                // the leftover items were put back into the batch dialog.
                                int flag = jiexiDJ(info);
                                if (flag < 0) {
                                    return;
                                }
                            }
                        });
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                    }
                }, "android.permission.RECORD_AUDIO");
                break;
        }
    }

    /**
     * Reads the company id, remarks, chosen time and order type at submit time, so later edits to
     * those fields before the tap are included.
     */
    private void addPurchaseOrder() {
        AddInventoryOrderSubmitBean postBean = new AddInventoryOrderSubmitBean();
        postBean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        postBean.setRemarks(etinventoryorderaddRemarks.getText().toString().trim());
        postBean.setInventoryTime(tvinventoryorderaddXdtime.getText().toString());
        postBean.setType(getIntent().getStringExtra("orderType"));
        // Numbers rows by their current order, starting at 1: three rows get "1", "2", "3".
        // Renumbering on every submit leaves no gaps after deletions.
        for (int i = 0; i < djcarList.size(); i++) {
            djcarList.get(i).setOnum("" + (i + 1));
        }
        postBean.setDetailsList(djcarList);

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/inventoryOrder/add");
        // The whole order travels as one JSON string under the single parameter "str".
        okhttp.putParams("str", new Gson().toJson(postBean));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int flag, String message) {
                super.onSuccessMessage(flag, message);
                // Only on success does the screen post a refresh event, show the server's message
                // and close itself. On failure it stays open with its rows intact.
                EventBus.getDefault().post(new CommonEvent("refreshInventoryOrder"));
                ToastUtils.getInstance(mContext).showMessage(message);
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    /**
     * 解析单据
     */
    private int jiexiDJ(String info) {
        // Closes any batch dialog first, because incomplete voice items may open a new one below.
        if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
            dialogPiLiangBd1.dismiss();
        }
        ChineseChangeToNumber3 chineseChangeToNumber3 = new ChineseChangeToNumber3();
        // Voice text uses this parser, while typed batch text uses ChineseChangeToNumber2.
        List<ChineseChangeToNumber3.GoodsInfo> cnlist = chineseChangeToNumber3.ChineseToNumber(info);

        if (cnlist.size() > 0) {
            String errorInfo = "";
            // Complete items (name, quantity, unit and price all non-empty) are added at once in
            // parsed order. Each incomplete item has its fields joined with no separator and
            // followed by a comma. So two good items and one missing its price add two rows and
            // leave one entry in errorInfo.
            for (int i = 0; i < cnlist.size(); i++) {
                if (TextUtils.isEmpty(cnlist.get(i).getName()) ||
                        TextUtils.isEmpty(cnlist.get(i).getNum()) ||
                        TextUtils.isEmpty(cnlist.get(i).getUnit()) ||
                        TextUtils.isEmpty(cnlist.get(i).getPrice())) {
                    errorInfo = errorInfo + cnlist.get(i).getName() + cnlist.get(i).getNum() + cnlist.get(i).getUnit() + cnlist.get(i).getPrice() + ",";
                } else {
                    panduanDJ(cnlist.get(i).getName(), cnlist.get(i).getUnit(), cnlist.get(i).getNum(), cnlist.get(i).getPrice(), "add", 0);

                }
            }

            // Any leftover text reopens the batch dialog prefilled with it so the user can finish
            // those items, and the method returns -1. An empty parse, or one with every item
            // complete, returns 1.
            if (!TextUtils.isEmpty(errorInfo)) {
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", errorInfo, new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String result, EditText etinput) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }

                        UtilBox.hintKeyboard(InventoryOrderAddActivity.this);
                        jiexiPiLiangDJ(result, dialogPiLiangBd1, etinput);
                    }
                });

                if (!UtilBox.isPad(mContext)) {
                    new android.os.Handler().postDelayed(new Runnable() {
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
     * 批量解析
     */
    private void jiexiPiLiangDJ(String result, DialogPiLiangBd1 dialogPiLiangBd1, EditText etinput) {

        // If the text parses to nothing, nothing happens and the dialog stays open unchanged.
        ChineseChangeToNumber2 chineseChangeToNumber2 = new ChineseChangeToNumber2();
        List<ChineseChangeToNumber2.GoodsInfo> cnlist = chineseChangeToNumber2.ChineseToNumber(result);
        UtilBox.Log("解析集合===" + new Gson().toJson(cnlist));
        if (cnlist.size() > 0) {
            int errorNum = 0;
            String errorInfo = "";
            // The spans are laid over a copy of the user's own text, which is written back into
            // the input only when errors exist.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(result);//创建一个 SpannableString对象
            for (int i = 0; i < cnlist.size(); i++) {
                if (TextUtils.isEmpty(cnlist.get(i).getName()) ||
                        TextUtils.isEmpty(cnlist.get(i).getNum()) ||
                        TextUtils.isEmpty(cnlist.get(i).getUnit()) ||
                        TextUtils.isEmpty(cnlist.get(i).getPrice())) {
                    errorNum++;

                    // The item's content is matched as literal text; every match in the whole
                    // input is coloured, not just the one at this item's place.
                    Pattern pattern = Pattern.compile(Pattern.quote(cnlist.get(i).getContent()));
                    Matcher matcher = pattern.matcher(result);
                    while (matcher.find()) {
                        UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                        // The span runs from the match start to its end. A 3-character match
                        // ending at offset 10 colours offsets 7 to 10.
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), matcher.end() - matcher.group().length(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Each faulty item reports only its first missing field, checked in the order
                    // name, quantity, unit, price. The number shown counts parsed items from 1,
                    // not lines of input.
                    if (TextUtils.isEmpty(cnlist.get(i).getName())) {
                        errorInfo = errorInfo + "第" + (i + 1) + "个商品“" + cnlist.get(i).getContent() + "”缺少商品名称\n";
                    } else if (TextUtils.isEmpty(cnlist.get(i).getNum())) {
                        errorInfo = errorInfo + "第" + (i + 1) + "个商品“" + cnlist.get(i).getContent() + "”缺少数量\n";
                    } else if (TextUtils.isEmpty(cnlist.get(i).getUnit())) {
                        errorInfo = errorInfo + "第" + (i + 1) + "个商品“" + cnlist.get(i).getContent() + "”缺少单位\n";
                    } else if (TextUtils.isEmpty(cnlist.get(i).getPrice())) {
                        errorInfo = errorInfo + "第" + (i + 1) + "个商品“" + cnlist.get(i).getContent() + "”缺少单价\n";
                    }

                }
            }

            // All or nothing: a single incomplete item adds no row and keeps the dialog open with
            // the red marks. Only a fully valid batch closes the dialog, clears the clipboard and
            // adds every item.
            if (errorNum > 0) {

                etinput.setText(spannableString);
                // errorNum above zero means at least one message ending in a newline was appended,
                // so cutting the last character is in range and drops only that newline.
                ToastUtils.getInstance(mContext).showMessage(errorInfo.substring(0, errorInfo.length() - 1));

            } else {
                dialogPiLiangBd1.dismiss();
                UtilBox.clearClipboard();
                for (int i = 0; i < cnlist.size(); i++) {
                    if (!TextUtils.isEmpty(cnlist.get(i).getName()) &&
                            !TextUtils.isEmpty(cnlist.get(i).getNum()) &&
                            !TextUtils.isEmpty(cnlist.get(i).getUnit()) &&
                            !TextUtils.isEmpty(cnlist.get(i).getPrice())) {
                        // Rows are appended in parsed order through the same path as voice input,
                        // so the corrections apply here too.
                        panduanDJ(cnlist.get(i).getName(), cnlist.get(i).getUnit(), cnlist.get(i).getNum(), cnlist.get(i).getPrice(), "add", 0);
                    }
                }
            }

        }
    }


    //按纠错列表替换商品名称后添加或修改商品
    private void panduanDJ(String name, String unit, String num, String price, String type, int position) {

        // Names must match exactly, and the first matching pair wins. A name with no match stays
        // unchanged.
        for (int i = 0; i < errorlist.size(); i++) {
            if (TextUtils.equals(name, errorlist.get(i).getName())) {
                name = errorlist.get(i).getName1();
                break;
            }
        }
        // For "add" the position argument is ignored and the row goes to the end of the list.
        if ("edit".equals(type)) {
            djcarList.get(position).setProductName(name);
            djcarList.get(position).setNum(num);
            djcarList.get(position).setUnit(unit);
            djcarList.get(position).setPrice(price);
        } else {
            djcarList.add(new AddInventoryOrderSubmitBean.DetailsListBean(name, num, unit, price));
        }
        // A full refresh covers both the in-place edit and the append.
        adapter.notifyDataSetChanged();

    }

    private void choiceTime(TextView tvtime) {
        // Starts from now. That value is kept when the text is empty or when any parse step
        // throws, since the exception is swallowed.
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tvtime.getText().toString().trim())) {
                String[] s_all = tvtime.getText().toString().split("\\s+");
                String[] s_0 = s_all[0].split("-");
                String[] s_1 = s_all[1].split(":");
                // Calendar counts months from 0, so a month field of 3 becomes 2, which Calendar
                // treats as March.
                selectedDate.set(Integer.parseInt(s_0[0]), Integer.parseInt(s_0[1]) - 1, Integer.parseInt(s_0[2]), Integer.parseInt(s_1[0]), Integer.parseInt(s_1[1]), Integer.parseInt(s_1[2]));
            }
        } catch (Exception e) {

        }

        // The chosen time is written back in the same format used in onCreate, so the next call
        // can parse it again.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                tvinventoryorderaddXdtime.setText(UtilBox.dateformat3.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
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
                .setDate(selectedDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    @Override
    public String setTitleText() {
        // Default title, used unless onCreate sets another for order type "2".
        return "添加盘盈单";
    }

    @Override
    public int setBaseView() {
        // The layout that holds every view bound by the annotated fields.
        return R.layout.activity_inventoryorder_add;
    }
}
