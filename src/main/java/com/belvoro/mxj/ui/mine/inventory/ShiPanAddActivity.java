/*
 * Builds the list of stock-count rows (product name, quantity, unit) for one day and submits it.
 * Rows come from voice dictation or batch text, which ChineseChangeToNumber parses into goods
 * entries, or from the edit dialog on an existing row. jiexi and jiexiPiLiang check each parsed
 * entry, and panduan swaps in any correction-word replacement from errorlist before adding to or
 * editing carList, the list the adapter shows. Commit sends the JSON to checkBeforeAdd first;
 * depending on its answer, cundang saves, posts a refresh event and closes the screen. The voice
 * path and the batch path share the single dialogPiLiangBd1 reference.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.Manifest;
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
import com.belvoro.mxj.adapter.ShiPanAddAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CommonGoodsBean;
import com.belvoro.mxj.bean.CunDangSubmitBean;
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
import com.belvoro.mxj.views.DialogPiLiangBd1;
import com.belvoro.mxj.views.DialogShiPanGoods;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ShiPanAddActivity extends BaseActivity {


    @BindView(R.id.tv_shipanadd_xdtime)
    TextView tvXdtime;
    @BindView(R.id.ll_shipanadd_voice)
    LinearLayout llVoice;
    @BindView(R.id.ll_shipanadd_piliang)
    LinearLayout llPiliang;
    @BindView(R.id.ll_shipanadd_jiucuo)
    LinearLayout llJiucuo;
    @BindView(R.id.et_shipanadd_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_shipanadd_clear)
    TextView tvClear;
    @BindView(R.id.tv_shipanadd_commit)
    TextView tvCommit;
    @BindView(R.id.rv_shipanadd_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_shipanadd_time)
    TextView tvTime;
    /**
     * Passed by reference to the adapter, so each change here is followed by notifyDataSetChanged;
     * at commit it is serialized as the details list.
     */
    private List<CunDangSubmitBean.ListBean> carList = new ArrayList<>();
    /**
     * Empty until the correction dialog's callback fills it; panduan replaces a name equal to an
     * entry's getName with that entry's getName1.
     */
    private List<CommonGoodsBean.DataBean> errorlist = new ArrayList<>();
    private ShiPanAddAdapter adapter;
    /**
     * The one tracked batch-edit dialog; each path dismisses the showing one before creating a new
     * one, so only the latest is referenced.
     */
    private DialogPiLiangBd1 dialogPiLiangBd1;

    /**
     * Date passed in by the opener; non-empty means the screen edits a given day, which picks the
     * initial date text and the refresh event posted after saving.
     */
    String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        date = getIntent().getStringExtra("date");
        // A missing or empty extra falls back to today, formatted by UtilBox.dateformat1;
        // choiceTime later splits this text on "-" as year-month-day.
        if (date != null && !"".equals(date)) {
            tvXdtime.setText(date);
        } else {
            tvXdtime.setText(UtilBox.dateformat1.format(new Date()));
        }
        // Runs after ButterKnife.bind because it uses the bound rvGoods.
        setAdapter();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_shipan_add;
    }

    @Override
    public String setTitleText() {
        return "添加实盘";
    }

    private void setAdapter() {
        adapter = new ShiPanAddAdapter(R.layout.item_goods_shipan_add, carList);
        rvGoods.setAdapter(adapter);
        // Only the delete view is registered, so the child-click listener fires only for it.
        adapter.addChildClickViewIds(R.id.tv_delete_item_goods_shipan_add);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The row is removed only after confirmation, using the position captured at the
                // tap.
                new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        carList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Prefills the dialog from the tapped row; the result goes through panduan in edit
                // mode at the same position, so correction words also apply to edits.
                new DialogShiPanGoods(mContext, carList.get(position).getProductName(), carList.get(position).getNumInventory().toString(), carList.get(position).getUnit(), "", "", new DialogShiPanGoods.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String name, String num, String unit, String bz) {
                        panduan(name, unit, num, "edit", position);
                    }
                }
                ).show();
            }
        });
    }

    @OnClick({R.id.tv_shipanadd_commit, R.id.tv_shipanadd_clear, R.id.ll_shipanadd_voice, R.id.ll_shipanadd_piliang, R.id.ll_shipanadd_jiucuo, R.id.tv_shipanadd_xdtime})
    public void onClick(View view) {
        // Drops rapid repeat taps so dialogs and requests are not opened twice.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_shipanadd_xdtime:
                choiceTime(tvXdtime);
                break;
            case R.id.ll_shipanadd_voice:
                // Dictation starts only inside hasPermission, after the microphone permission is
                // granted.
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String s) {
                                // Recognized text goes to jiexi, which adds complete entries at
                                // once and reopens the batch dialog holding the incomplete ones.
                                if (jiexi(s) < 0) {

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
            case R.id.ll_shipanadd_piliang:
                //批量编辑弹窗
                if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
                    dialogPiLiangBd1.dismiss();
                }
                // Opened in the same mode with no preset text; the callback also passes the
                // EditText so jiexiPiLiang can write highlighted text back into it.
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "piliang", "", new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String Edit, EditText editText) {
                        if (TextUtils.isEmpty(Edit)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        } else {
                            UtilBox.hintKeyboard(ShiPanAddActivity.this);
                            jiexiPiLiang(Edit, dialogPiLiangBd1, editText);
                        }
                    }
                });
                //批量编辑带出来的软键盘
                if (!UtilBox.isPad(mContext)) {
                    // Shows the soft keyboard after 300 ms so the dialog's field exists first;
                    // skipped when UtilBox.isPad reports a tablet.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                break;
            case R.id.ll_shipanadd_jiucuo:
                new DialogJErrorGoods(mContext, new DialogJErrorGoods.OnDialogListListener() {
                    @Override
                    public void onStringClick(List<CommonGoodsBean.DataBean> list) {
                        // Replaces rather than merges, so only the latest list chosen in the
                        // dialog is used by panduan.
                        errorlist.clear();
                        errorlist.addAll(list);
                    }
                });
                break;
            case R.id.tv_shipanadd_clear:
                new DialogCommonTip(mContext, "确定", "确定要清空吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        carList.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.tv_shipanadd_commit:
                // An empty list stops here, before any request is made.
                if (carList.size() == 0){
                    ToastUtils.getInstance(mContext).showMessage("请添加商品");
                    return;
                }
                checkBeforeAdd();
                break;
        }
    }

    //新增 验证这个方法是新增  还是修改
    private void checkBeforeAdd() {
        // Date comes from the displayed text and details from carList; the same JSON string is
        // reused by cundang, so the checked and the saved payloads are identical.
        CunDangSubmitBean model = new CunDangSubmitBean();
        model.setSaveDate(tvXdtime.getText().toString());
        model.setDetailsList(carList);
        String str = new Gson().toJson(model);

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseStoreInventory/checkBeforeAdd");
        okhttp.putParams("type", "1");
        okhttp.putParams("str", str);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(ShiPanAddActivity.this) {
            @Override
            public void onSuccess(EmptyBean result) {
                super.onSuccess(result);
                // Server value "0" saves directly, "2" shows a parameter error, "1" asks for
                // confirmation because that date already has a count whose matching goods would be
                // overwritten; any other value does nothing.
                if ("0".equals(result.getValue())) {
                    //调用下面添加
                    cundang(str);
                } else if ("2".equals(result.getValue())) {
                    showMessage("参数错误");
                } else if ("1".equals(result.getValue())) {
                    //弹窗提示一下
                    new DialogCommonTip(mContext, "确定", "当前日期已有实盘，相同商品将会覆盖，确定要保存吗?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            cundang(str);
                        }
                    });
                }
            }
        });
        okhttp.Execute();
    }

    private void cundang(String str) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseStoreInventory/add");
        okhttp.putParams("type", "1");
        okhttp.putParams("str", str);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(ShiPanAddActivity.this) {
            @Override
            public void onSuccess(EmptyBean result) {
                super.onSuccess(result);
                showMessage("添加实盘成功");
                // An opener that passed a date gets the details-refresh event, otherwise the
                // list-refresh event.
                if (date != null && !"".equals(date)) {
                    EventBus.getDefault().post(new CommonEvent("refreshShiPanDetails"));
                } else {
                    EventBus.getDefault().post(new CommonEvent("refreshShiPan"));
                }
                // The screen closes only inside onSuccess, after the save is reported successful.
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    //语音解析
    private int jiexi(String str) {
        // Stays 1 when the parse finds nothing or every entry is complete; becomes -1 when the
        // batch dialog is reopened for incomplete entries.
        int msg = 1;

        // Closes any open batch dialog first, so a dialog created below replaces it instead of
        // stacking.
        if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
            dialogPiLiangBd1.dismiss();
        }
        List<ChineseChangeToNumber.GoodsInfo> list = new ChineseChangeToNumber().ChineseToNumber(str);
        if (list.size() > 0) {//如果list为0就是没有商品
            String mesg = "";
            for (int i = 0; i < list.size(); i++) {
                // An entry counts as complete only when name, number and unit are all non-blank
                // after trimming; complete ones are added with "add", where the position argument
                // is ignored.
                if (!TextUtils.isEmpty(list.get(i).getName().trim()) && !TextUtils.isEmpty(list.get(i).getNum().trim()) && !TextUtils.isEmpty(list.get(i).getUnit().trim())) {
                    //都没问题可以添加到list
                    panduan(list.get(i).getName(), list.get(i).getUnit(), list.get(i).getNum(), "add", 0);
                } else {
                    // Incomplete entries are joined as name+number+unit plus a comma; for example
                    // name "A", number "3" and an empty unit give "A3,".
                    mesg += list.get(i).getName() + list.get(i).getNum() + list.get(i).getUnit() + ",";
                }
            }
            if (!TextUtils.isEmpty(mesg)) {
                //弹出小窗让用户看
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "piliang", mesg, new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String Edit, EditText editText) {
                        if (TextUtils.isEmpty(Edit)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        } else {
                            UtilBox.hintKeyboard(ShiPanAddActivity.this);
                            jiexiPiLiang(Edit, dialogPiLiangBd1, editText);
                        }
                    }
                });
                //批量编辑带出来的软键盘
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                msg = -1;

            }
        }
        return msg;
    }

    //批量编辑 语音 批量编辑弹窗显示商品解析集合
    private void jiexiPiLiang(String content, DialogPiLiangBd1 dialogPiLiangBd, EditText et) {
        // Uses the same parser as the voice path; content is the full text typed in the dialog.
        List<ChineseChangeToNumber.GoodsInfo> list = new ChineseChangeToNumber().ChineseToNumber(content);
        UtilBox.Log("解析集合===" + new Gson().toJson(list));
        if (list.size() > 0) {//如果list为0就是没有商品
            String text = "";
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            // g counts complete entries; the batch is added only if every entry is complete,
            // otherwise nothing is added.
            int g = 0;
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getName().trim()) && !TextUtils.isEmpty(list.get(i).getNum().trim()) && !TextUtils.isEmpty(list.get(i).getUnit().trim())) {
                    //都没问题可以添加到list
                    g++;
                } else {
                    //高亮有问题的地方
                    String regex = list.get(i).getContent();
                    //创建Pattern对象
                    Pattern pat = Pattern.compile(Pattern.quote(regex));
                    //创建Matcher对象
                    Matcher mat = pat.matcher(content);
                    //查找符合给的的字符串
                    while (mat.find()) {
                        UtilBox.Log("1212===" + mat.group() + "--" + mat.end());
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                        builder.setSpan(span, mat.end() - mat.group().length(), mat.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Each incomplete entry reports only its first missing field, checked as name,
                    // then number, then unit, and numbered from 1.
                    if (TextUtils.isEmpty(list.get(i).getName().trim())) {
                        text += "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少商品名称\n";
                    } else {
                        if (TextUtils.isEmpty(list.get(i).getNum().trim())) {
                            text += "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少数量\n";
                        } else {
                            if (TextUtils.isEmpty(list.get(i).getUnit().trim())) {
                                text += "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少单位\n";
                            }
                        }
                    }
                }
            }
            // Any incomplete entry writes the highlighted text back into the field and shows the
            // messages. Each incomplete entry adds one line, so text is non-empty and cutting its
            // last character removes the trailing newline.
            if (g < list.size()) {
                et.setText(builder);
                ToastUtils.getInstance(mContext).showMessage(text.substring(0, text.length() - 1));
                return;
            } else {
                //可以批量编辑
                dialogPiLiangBd.dismiss();
                UtilBox.clearClipboard();
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).getName().trim()) && !TextUtils.isEmpty(list.get(i).getNum().trim()) && !TextUtils.isEmpty(list.get(i).getUnit().trim())) {
                        panduan(list.get(i).getName(), list.get(i).getUnit(), list.get(i).getNum(), "add", 0);
                    }
                }
            }
        }
    }

    //商品名，单位，数量，类型（edit修改/add添加），修改的位置
    private void panduan(String name, String danwei, String shuliang3, String type, int itemPosition) {
        //看看有没有易错词
        String preName = name;
        // TextUtils.equals compares with null handling, and the first matching correction entry
        // wins because of the break.
        for (int i = 0; i < errorlist.size(); i++) {
            if (TextUtils.equals(name, errorlist.get(i).getName())) {
                preName = errorlist.get(i).getName1();
                break;
            }
        }
        if ("edit".equals(type)) {
            //添加弹框修改
            carList.get(itemPosition).setProductName(preName);
            // The quantity is parsed with new BigDecimal, so it must be numeric text such as
            // "2.5".
            carList.get(itemPosition).setNumInventory(new BigDecimal(shuliang3));
            carList.get(itemPosition).setUnit(danwei);
        } else {
            // New rows are built from the name, a zero BigDecimal, the parsed quantity and the
            // unit, in that order.
            carList.add(new CunDangSubmitBean.ListBean(preName, new BigDecimal("0"),new BigDecimal(shuliang3), danwei));
        }
        // Runs for both branches, so the whole list is redrawn after any add or edit.
        adapter.notifyDataSetChanged();
    }

    private void choiceTime(TextView tv) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Seeds the picker from the current text: a year-month-day string sets those fields,
            // with the month reduced by 1 because Calendar months start at 0. Parse failures are
            // swallowed, so the picker opens at the current time.
            if (!TextUtils.isEmpty(tv.getText().toString().trim())) {
                String[] split = tv.getText().toString().split("-");
                calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
            }
        } catch (Exception e) {
        }
        TimePickerView pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the chosen day back to tvXdtime, using the same format as onCreate.
                tvXdtime.setText(UtilBox.dateformat1.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定")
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
                .setDate(calendar)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        pickerView.show();
    }
}
