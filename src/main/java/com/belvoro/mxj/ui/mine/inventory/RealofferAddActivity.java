/*
 * Builds a new physical-inventory (实盘) record. The user fills carList with goods lines in three
 * ways: voice dictation, a batch text dialog, or editing single rows, then submits the list.
 * Spoken or typed text is parsed by ChineseChangeToNumber into GoodsInfo items, and only complete
 * items reach panduan, which appends to or edits carList and refreshes the adapter that renders
 * that same list. Submission makes two requests in order. checkBeforeAdd serializes the date, the
 * remarks and the numbered lines to JSON and asks the server for a status code. realInventoryAdd
 * then posts that same JSON, either at once or after the user confirms, and on success broadcasts
 * a refresh event and closes the screen.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CommonGoodsBean;
import com.belvoro.mxj.bean.RealOfferSubmitBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogJErrorGoods;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.belvoro.mxj.views.DialogPiLiangBd1;
import com.belvoro.mxj.views.DialogShiPanGoods;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class RealofferAddActivity extends BaseActivity {

    @BindView(R.id.ll_realofferadd_voice)
    LinearLayout llVoice;
    @BindView(R.id.ll_realofferadd_jiucuo)
    LinearLayout llJiucuo;
    @BindView(R.id.ll_realofferadd_piliang)
    LinearLayout llPiliang;
    @BindView(R.id.tv_realofferadd_xdtime)
    TextView tvXdtime;
    @BindView(R.id.tv_realofferadd_time)
    TextView tvTime;
    @BindView(R.id.et_realofferadd_remarks)
    EditText etRemarks;//备注

    @BindView(R.id.rv_realofferadd_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_realofferadd_clear)
    TextView tvClear;
    @BindView(R.id.tv_realofferadd_commit)
    TextView tvCommit;


    /**
     * Single store of goods lines, and the same instance the adapter renders. Every change must be
     * followed by notifyDataSetChanged. The list order becomes the submitted onum order.
     */
    private List<RealOfferSubmitBean.ListBean> carList = new ArrayList<>();
    /**
     * Raw-typed adapter created in setAdapter. It stays null until onCreate has called setAdapter.
     */
    private BaseQuickAdapter adapter;//商品列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, which is the only place here that can have installed
        // the layout named by setBaseView, so the views exist when they are bound.
        ButterKnife.bind(this);
        // Defaults the save date to today. This text is later sent unchanged as saveTime, so its
        // format is what the server receives.
        tvXdtime.setText(UtilBox.dateformat3.format(new Date()));
        setAdapter();
    }

    @Override
    public String setTitleText() {
        return "新增实盘";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_realoffer_add;
    }


    @OnClick({R.id.ll_realofferadd_voice, R.id.ll_realofferadd_jiucuo, R.id.ll_realofferadd_piliang,
            R.id.tv_realofferadd_xdtime, R.id.tv_realofferadd_clear, R.id.tv_realofferadd_commit})
    public void onClick(View view) {

        // Drops clicks that UtilBox.isFastClick reports as too quick, so a double tap cannot, for
        // example, fire two submissions.
        if (UtilBox.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ll_realofferadd_voice:
                // Voice input only starts after RECORD_AUDIO is granted. The recognized text is
                // then handed to jiexi, which adds the complete items right away.
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能",
                        new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                                    @Override
                                    public void onStringClick(String content) {
                                        // jiexi returns -1 when at least one recognized item
                                        // lacked a name, number or unit and the batch dialog was
                                        // opened with those items. It returns 1 otherwise.
                                        if (jiexi(content) < 0) {
                                        }
                                    }
                                });
                            }

                            @Override
                            public void lossPermission() {
                                ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                            }
                        }, Manifest.permission.RECORD_AUDIO);
                break;
            case R.id.ll_realofferadd_jiucuo:
                DialogJErrorGoods dialogJErrorGoods = new DialogJErrorGoods(mContext, new DialogJErrorGoods.OnDialogListListener() {
                    @Override
                    public void onStringClick(List<CommonGoodsBean.DataBean> content) {
                        // Clear followed by addAll makes errorlist mirror the latest selection
                        // from the dialog instead of adding to earlier ones.
                        errorlist.clear();
                        errorlist.addAll(content);
                    }
                });
                break;
            case R.id.ll_realofferadd_piliang:
                // Only the most recent batch dialog is tracked in dialogPiLiangBd1, so an open one
                // is closed before a new instance replaces the field.
                if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
                    dialogPiLiangBd1.dismiss();
                }
                // The listener reads the dialogPiLiangBd1 field when the button is clicked, so it
                // acts on whichever instance the field holds at that moment.
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "piliang", "", new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText etContent) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }

                        // Hides the keyboard before parsing, because a failed parse leaves the
                        // dialog open with a toast.
                        UtilBox.hintKeyboard(RealofferAddActivity.this);

                        jiexiPiLiang(content, dialogPiLiangBd1, etContent);

                    }
                });
                // On phones only, the soft keyboard is requested after 300 ms, so the request runs
                // after the dialog has been created.
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                break;
            case R.id.tv_realofferadd_xdtime:
                // UtilBox.chooseTime writes the chosen date back into tvXdtime, which
                // checkBeforeAdd reads as the save time.
                UtilBox.chooseTime(mContext, tvXdtime, "1", false);
                break;
            case R.id.tv_realofferadd_clear:
                DialogCommonTip dialogCommonTip = new DialogCommonTip(mContext, "确定", "确定要清空吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // Clearing the shared list empties the adapter too, because both hold the
                        // same instance.
                        carList.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.tv_realofferadd_commit:
                //提交保存实盘
                if (carList.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请添加商品");
                    return;
                }
                checkBeforeAdd();
                break;
        }
    }

    /**
     * 提交前的检查
     */
    private void checkBeforeAdd() {
        RealOfferSubmitBean bean = new RealOfferSubmitBean();
        bean.setSaveTime(tvXdtime.getText().toString());
        bean.setRemarks(etRemarks.getText().toString());
        // Renumbers every line from 1 on each submit, so after rows are deleted the numbers stay
        // contiguous. For example, three remaining rows get "1", "2" and "3".
        for (int i = 0; i < carList.size(); i++) {
            carList.get(i).setOnum((i + 1) + "");
        }
        bean.setDetailsList(carList);
        // The JSON is built once and captured by the callbacks below. A confirmed save therefore
        // sends exactly the payload that was checked, even if carList changes while a dialog is
        // open.
        String json = new Gson().toJson(bean);

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/realInventory/checkBeforeAdd");
        // The whole record travels as one form parameter, "str". The add request uses the same
        // parameter name.
        okhttp.putParams("str", json);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean response) {
                super.onSuccess(response);

                // Status codes: "0" saves immediately, "2" means some lines match an existing
                // record (the server's str explains which) and needs confirmation, and "1" means a
                // record already exists for this date and also needs confirmation. Any other value
                // ends here without saving.
                if ("0".equals(response.getValue())) {
                    //可以进行添加
                    realInventoryAdd(json);
                } else if ("2".equals(response.getValue())) {
                    //明细相同提示
                    DialogCommonTip dialogCommonTip = new DialogCommonTip(mContext, "确定", response.getStr() + "\n相同商品将会覆盖，确定要保存吗?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            realInventoryAdd(json);
                        }
                    });
                } else if ("1".equals(response.getValue())) {
                    //盘点日期相同提示
                    DialogCommonTip dialogCommonTip = new DialogCommonTip(mContext, "确定", "当前日期已有实盘，确定要保存吗?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            realInventoryAdd(json);
                        }
                    });
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * 添加实盘
     */
    private void realInventoryAdd(String json) {
        // Second step of submission. It runs only from checkBeforeAdd, with the JSON built there.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/realInventory/add");
        okhttp.putParams("str", json);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean response) {
                super.onSuccess(response);
                showMessage("添加实盘成功");
                // Subscribers to CommonEvent can match the key "refreshRealOfferList" to reload
                // their list before this screen finishes.
                EventBus.getDefault().post(new CommonEvent("refreshRealOfferList"));
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    /**
     * Shared by the batch button and jiexi, so either path can close the dialog the other opened.
     */
    private DialogPiLiangBd1 dialogPiLiangBd1;

    /**
     * 单词识别成功后的解析
     *
     * @param content
     */
    private int jiexi(String content) {
        // Closes any open batch dialog first, so a new voice result cannot stack a second one on
        // top of it.
        if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
            dialogPiLiangBd1.dismiss();
        }
        List<ChineseChangeToNumber.GoodsInfo> info = new ChineseChangeToNumber().ChineseToNumber(content);
        if (info.size() > 0) {
            String errorReason = "";//添加失败的原因
            for (int i = 0; i < info.size(); i++) {
                // A trimmed empty name, number or unit marks the item as incomplete. Its raw
                // pieces are joined and followed by a comma. For example, name "苹果", number "" and
                // unit "斤" add "苹果斤," to errorReason.
                if (TextUtils.isEmpty(info.get(i).getName().trim()) || TextUtils.isEmpty(info.get(i).getNum().trim()) || TextUtils.isEmpty(info.get(i).getUnit().trim())) {
                    errorReason = errorReason + info.get(i).getName() + info.get(i).getNum() + info.get(i).getUnit() + ",";
                    continue;
                }
                // Complete items are added at once even when others fail, so voice input allows
                // partial success.
                panduan(info.get(i).getName(), info.get(i).getUnit(), info.get(i).getNum(), "", "add", 0);
            }


            // Any failed item reopens the batch dialog prefilled with errorReason. The user can
            // then correct the text and resubmit it through jiexiPiLiang.
            if (!TextUtils.isEmpty(errorReason)) {
                //听单转商品失败添加到录音转文字的文本输入框中,
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "piliang", errorReason, new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText etContent) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }

                        UtilBox.hintKeyboard(RealofferAddActivity.this);

                        jiexiPiLiang(content, dialogPiLiangBd1, etContent);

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

                // An empty parse result skips this block and returns 1, the same as a full
                // success.
                return -1;
            }

        }
        return 1;
    }

    /**
     * 集合解析添加
     *
     * @param content
     */
    private void jiexiPiLiang(String content, DialogPiLiangBd1 dialogPiLiangBd, EditText etContent) {
        // Unlike jiexi, this path is all-or-nothing: no item is added unless every parsed item is
        // complete.
        List<ChineseChangeToNumber.GoodsInfo> list1 = new ChineseChangeToNumber().ChineseToNumber(content);
        UtilBox.Log("解析集合===" + new Gson().toJson(list1));
        if (list1.size() > 0) {
            StringBuffer errorContent = new StringBuffer();
            int successCount = 0;//识别成功的条目
            // Spans are placed over the original text, so incomplete items are shown in red in the
            // user's own input.
            SpannableStringBuilder ssb = new SpannableStringBuilder(content);
            for (int m = 0; m < list1.size(); m++) {
                if (TextUtils.isEmpty(list1.get(m).getName().trim()) || TextUtils.isEmpty(list1.get(m).getNum().trim()) || TextUtils.isEmpty(list1.get(m).getUnit().trim())) {


                    //使用正则匹配需要改色的字符串
                    String reg = list1.get(m).getContent();
                    // Pattern.quote makes the item's content match literally, so characters in it
                    // that have a regex meaning cannot break the search. Every occurrence in the
                    // text is painted red.
                    Pattern pattern = Pattern.compile(Pattern.quote(reg));
                    Matcher matcher = pattern.matcher(content);

                    while (matcher.find()) {
                        UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                        // end minus the matched length is the match start. For a 3-character match
                        // ending at 7, the span covers 4 to 7.
                        ssb.setSpan(redSpan, matcher.end() - matcher.group().length(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }


                    // Only the first missing field is reported, checked in the order name, number,
                    // unit. The item position is 1-based, so the third item reads "第3个".
                    if (TextUtils.isEmpty(list1.get(m).getName().trim())) {
                        errorContent.append("第" + (m + 1) + "个商品“" + list1.get(m).getContent() + "”缺少商品名称\n");
                    } else if (TextUtils.isEmpty(list1.get(m).getNum().trim())) {
                        errorContent.append("第" + (m + 1) + "个商品“" + list1.get(m).getContent() + "”缺少数量\n");
                    } else if (TextUtils.isEmpty(list1.get(m).getUnit().trim())) {
                        errorContent.append("第" + (m + 1) + "个商品“" + list1.get(m).getContent() + "”缺少单位\n");
                    }
                    continue;
                }
                successCount += 1;
            }
            // On any failure nothing is added and the dialog stays open. The input is replaced by
            // the highlighted text, and the toast drops the last trailing newline.
            if (successCount < list1.size()) {
                etContent.setText(ssb);
                ToastUtils.getInstance(mContext).showMessage(errorContent.toString().substring(0, errorContent.length() - 1));
                return;
            }
            // Reached only when every item is complete: the dialog closes and the clipboard is
            // cleared before the items are added.
            dialogPiLiangBd.dismiss();
            UtilBox.clearClipboard();

            for (int i = 0; i < list1.size(); i++) {
                if (TextUtils.isEmpty(list1.get(i).getName().trim()) || TextUtils.isEmpty(list1.get(i).getNum().trim()) || TextUtils.isEmpty(list1.get(i).getUnit().trim())) {
                    continue;
                }
                // Each item is appended in parse order, and panduan refreshes the list once per
                // item.
                panduan(list1.get(i).getName(), list1.get(i).getUnit(), list1.get(i).getNum(), "", "add", 0);
            }
        }
    }

    /**
     * 添加或修改商品
     *
     * @param name   商品名称
     * @param unit   商品单位
     * @param number 商品数量
     * @param bz     商品备注
     * @param a      add添加  edit修改
     * @param index  修改的位置
     */
    private void panduan(String name, String unit, String number, String bz, String a, int index) {
        // "edit" overwrites all four fields of the row at index. Any other value of a appends a
        // new row and ignores index.
        if ("edit".equals(a)) {
            carList.get(index).setProductName(name);
            carList.get(index).setNum(number);
            carList.get(index).setUnit(unit);
            carList.get(index).setRemarks(bz);
        } else {
            carList.add(new RealOfferSubmitBean.ListBean(name, number, unit, bz));
        }
        // A full refresh is used because the index column shown by convert depends on each row's
        // position.
        adapter.notifyDataSetChanged();
    }

    //选择时间的对话框
    private void choiceTime(TextView tv) {
        Calendar chooseTime = Calendar.getInstance();
        try {
            // The text is expected as year-month-day separated by "-". The month is reduced by 1
            // because Calendar months count from 0. A parse failure is swallowed and leaves the
            // picker at the current time.
            if (!TextUtils.isEmpty(tv.getText().toString().trim())) {
                String[] date1 = tv.getText().toString().split("-");
                chooseTime.set(Integer.parseInt(date1[0]), Integer.parseInt(date1[1]) - 1, Integer.parseInt(date1[2]));
            }
        } catch (Exception e) {
        }

        // The picker's result is always written to tvXdtime using UtilBox.dateformat1, whichever
        // TextView was passed in.
        TimePickerView tPV = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvXdtime.setText(UtilBox.dateformat1.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("请选择")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(chooseTime)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();

        tPV.show();
    }

    private List<CommonGoodsBean.DataBean> errorlist = new ArrayList<>();

    private void setAdapter() {
        // The adapter is backed directly by carList, so changes to carList show up after a notify
        // call.
        adapter = new BaseQuickAdapter<RealOfferSubmitBean.ListBean, BaseViewHolder>(R.layout.item_realoffer_add, carList) {
            @Override
            protected void convert(BaseViewHolder holder, RealOfferSubmitBean.ListBean item) {
                // Row numbers come from the binding position plus 1. Number and unit are joined
                // without a space, so "10" and "斤" display as "10斤".
                holder.setText(R.id.tv_index_item_realoffer_add, (holder.getBindingAdapterPosition() + 1) + "")
                        .setText(R.id.tv_name_item_realoffer_add, item.getProductName())
                        .setText(R.id.tv_num_item_realoffer_add, item.getNum() + item.getUnit());
            }
        };
        rvGoods.setAdapter(adapter);
        // These child views must be registered for the child-click listener below to receive their
        // clicks.
        adapter.addChildClickViewIds(R.id.tv_beizhu_item_realoffer_add, R.id.tv_delete_item_realoffer_add);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_beizhu_item_realoffer_add:
                        //备注
                        DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                        // The remark dialog opens with the row's current remark. Confirming
                        // overwrites that remark, even with empty text.
                        dialogPiLiangBd.setInfo("remark", carList.get(position).getRemarks(), new DialogPiLiangBd.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(String content, EditText etContent) {
                                carList.get(position).setRemarks(content);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        dialogPiLiangBd.show();
                        if (!UtilBox.isPad(mContext)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UtilBox.showSoftInput(mContext);
                                }
                            }, 300);
                        }
                        break;
                    case R.id.tv_delete_item_realoffer_add:
                        //删除
                        DialogCommonTip dialogCommonTip = new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                // Removes the row by the position captured at click time. onum is
                                // renumbered anyway at the next submit.
                                carList.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a row opens an editor prefilled with its four fields. The result goes
                // through panduan in "edit" mode at the same position.
                DialogShiPanGoods dialogShiPanGoods = new DialogShiPanGoods(mContext, carList.get(position).getProductName(),
                        carList.get(position).getNum(), carList.get(position).getUnit(),
                        carList.get(position).getRemarks(), "备注", new DialogShiPanGoods.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String productName, String productNum, String productUnit, String remarks) {
                        panduan(productName, productUnit, productNum, remarks, "edit", position);
                    }
                });
                dialogShiPanGoods.show();
            }
        });
    }
}
