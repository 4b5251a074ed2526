/*
 * Lets the user create an "other expense" record from a cost type, an optional customer, a start
 * and end date and a total amount. Cost types and customers are each fetched from the server when
 * their field is tapped, and the chosen id is stored in costTypeId or customerId while the visible
 * field shows the name. Every edit of the total and every date pick calls getDayMoney, which
 * spreads the total over the inclusive day span and shows the result. Saving checks the required
 * fields, posts the record, broadcasts a refresh event and closes the screen.
 */
package com.belvoro.mxj.ui.mine.data;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.ExpenseTypeBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.views.DialogCommonSelect;
import com.belvoro.mxj.views.DialogListSearch;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建其它费用界面
 */
public class AddOtherExpenseActivity extends BaseActivity {

    @BindView(R.id.et_addotherexpense_name)
    TextView etAddotherexpenseName;
    @BindView(R.id.et_addotherexpense_kh)
    TextView etAddotherexpenseKh;
    @BindView(R.id.et_addotherexpense_money)
    EditText etAddotherexpenseMoney;
    @BindView(R.id.et_addotherexpense_daymoney)
    TextView etAddotherexpenseDaymoney;
    @BindView(R.id.btn_addotherexpense_save)
    Button btnAddotherexpenseSave;
    @BindView(R.id.et_addotherexpense_times)
    TextView etAddotherexpenseTimes;
    @BindView(R.id.et_addotherexpense_timee)
    TextView etAddotherexpenseTimee;
    /**
     * Stays empty until a customer is picked in the search dialog; save does not check it, so an
     * empty id is sent when no customer was chosen.
     */
    private String customerId = "";
    /**
     * Empty means no cost type is chosen yet, and save refuses to continue until one is. It is
     * also handed to the type dialog as the current selection.
     */
    private String costTypeId = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_add_ortherexpense;
    }

    @Override
    public String setTitleText() {
        return "新增";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because the EditText field is null until binding has
        // run.
        etAddotherexpenseMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every keystroke, so the daily amount follows the total as it is
                // typed.
                getDayMoney(s.toString());
            }
        });
    }


    /**
     * Handles taps on the two picker fields, the two date fields and the save button; the money
     * EditText is typed into directly and is not routed here.
     */
    @OnClick({R.id.et_addotherexpense_name, R.id.et_addotherexpense_kh, R.id.et_addotherexpense_times,
            R.id.et_addotherexpense_timee, R.id.btn_addotherexpense_save})
    public void onClick(View view) {
        // Drops rapid repeated taps so a double tap cannot open two dialogs or send two save
        // requests.
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.et_addotherexpense_name:
                getType();
                break;
            case R.id.et_addotherexpense_kh:
                getCustomers();
                break;
            case R.id.et_addotherexpense_times:
                // The chosen date goes into the start field, then the daily amount is recalculated
                // because the day span has changed.
                UtilBox.chooseTimeCallback(mContext, etAddotherexpenseTimes, "2", true, new OnStringClickListener() {
                    @Override
                    public void onStringClick(String s) {
                        etAddotherexpenseTimes.setText(s);
                        getDayMoney(etAddotherexpenseMoney.getText().toString());
                    }
                });
                break;
            case R.id.et_addotherexpense_timee:
                UtilBox.chooseTimeCallback(mContext, etAddotherexpenseTimee, "2", true, new OnStringClickListener() {
                    @Override
                    public void onStringClick(String s) {
                        etAddotherexpenseTimee.setText(s);
                        getDayMoney(etAddotherexpenseMoney.getText().toString());
                    }
                });
                break;
            case R.id.btn_addotherexpense_save:
                // Checks run in order (type, both dates, total) and stop at the first failure with
                // its own toast. Only the total is trimmed before its empty check.
                if (TextUtils.isEmpty(costTypeId)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择费用名称");
                    return;
                }
                if (TextUtils.isEmpty(etAddotherexpenseTimes.getText().toString()) || TextUtils.isEmpty(etAddotherexpenseTimee.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请选择产生时间");
                    return;
                }
                if (TextUtils.isEmpty(etAddotherexpenseMoney.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入费用总额");
                    return;
                }
                add();
                break;
        }
    }

    /**
     * 添加其它费用
     */
    private void add() {
        // Sends the stored ids and the raw field texts as request parameters. The dates keep the
        // text format the pickers wrote into the fields.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/costElse/add");
        okhttp.putParams("costTypeId", costTypeId);
        okhttp.putParams("customerId", customerId);
        okhttp.putParams("startDate", etAddotherexpenseTimes.getText().toString());
        okhttp.putParams("endDate", etAddotherexpenseTimee.getText().toString());
        okhttp.putParams("totalMoney", etAddotherexpenseMoney.getText().toString());

        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                // The "RefreshOtherExpense" event lets any subscribed list reload before this
                // screen closes.
                EventBus.getDefault().post(new CommonEvent("RefreshOtherExpense"));
                finishActivity();
            }

        });
        okhttp.Execute();
    }

    /**
     * 获取客户列表
     */
    private void getCustomers() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/listAll");
        // An empty groupId is sent, so the request is not narrowed to a group.
        okhttp.putParams("groupId", "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>((Activity) mContext) {
            @Override
            public void onSuccess(NetBean.CustomerListEntity data) {
                super.onSuccess(data);
                List<CommonBean> list = new ArrayList<>();
                // Copies each customer into a CommonBean: id, name, and the phone number in field
                // A. Every item starts unselected so the dialog opens with nothing checked.
                for (int j = 0; j < data.size(); j++) {
                    String groupId = data.get(j).getId();
                    String groupName = data.get(j).getName();
                    String phone = data.get(j).getCustomerPhone();
                    CommonBean commonSelectBean = new CommonBean();
                    commonSelectBean.setId(groupId);
                    commonSelectBean.setName(groupName);
                    commonSelectBean.setA(phone);
                    commonSelectBean.setChick(false);
                    list.add(commonSelectBean);
                }
                new DialogListSearch(mContext, "选择客户", list, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String s, String s2, String s3, String s4) {
                        // The dialog's first string is kept as the customer id and its second is
                        // shown as the label. The other two strings are ignored.
                        customerId = s;
                        etAddotherexpenseKh.setText(s2);
                    }
                });

            }
        });
        okhttp.Execute();
    }

    /**
     * 获取费用类型
     */
    private void getType() {
        // Declared final because the anonymous response callback fills it.
        final List<CommonBean> list = new ArrayList<>();
        Map<String, String> mapParams = new HashMap<>();
        UtilBox.Log("费用类型入参==" + mapParams);
        // Posts with an empty parameter map and tags the call with the context. The raw JSON is
        // parsed with Gson here instead of using the shared request helper.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/costType/all").params(mapParams).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are printed and shown as a toast, and the dialog does not
                // open.
                e.printStackTrace();
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                ExpenseTypeBean mainBean = new Gson().fromJson(response, ExpenseTypeBean.class);
                // Code 0 is the success case and builds the list. Any other code shows the server
                // message.
                if (mainBean.getCode() == 0) {
                    for (int i = 0; i < mainBean.getData().size(); i++) {
                        list.add(new CommonBean(mainBean.getData().get(i).getName(),
                                mainBean.getData().get(i).getId(), false));
                    }
                    // Choosing an entry overwrites costTypeId and the name field. Dismissing
                    // without a choice leaves the previous selection as it was.
                    new DialogCommonSelect(mContext, "费用类型", costTypeId, list, new DialogCommonSelect.OnStringClickListener() {
                        @Override
                        public void onStringClick(CommonBean commonBean) {
                            costTypeId = commonBean.getId();
                            etAddotherexpenseName.setText(commonBean.getName());
                        }
                    });
                } else {
                    ToastUtils.getInstance(mContext).showMessage(mainBean.getMsg());
                }
            }
        });
    }

    /**
     * 根据费用总额计算日费用
     *
     * @param s //总额
     */
    private void getDayMoney(String s) {
        // An empty total counts as zero, so clearing the field shows 0.00 once both dates are set.
        BigDecimal totalBd;
        try {
            totalBd = new BigDecimal(TextUtils.isEmpty(s) ? "0" : s);
        } catch (NumberFormatException e) {
            return;
        }
        int offectDay = 0;
        // With either date still empty, offectDay stays 0 and the method returns early, so the
        // day-money text keeps whatever it showed before.
        if (!TextUtils.isEmpty(etAddotherexpenseTimes.getText().toString()) && !TextUtils.isEmpty(etAddotherexpenseTimee.getText().toString())) {
            long timeStamp = UtilBox.getTime(etAddotherexpenseTimee.getText().toString(), "yyyy-MM-dd");
            long timeMy = UtilBox.getTime(etAddotherexpenseTimes.getText().toString(), "yyyy-MM-dd");
            int offectDayBegin = UtilBox.getOffectDay(timeStamp, timeMy);
            // Adds one to the value UtilBox.getOffectDay gives for the end and start stamps. If
            // that value is -1, offectDay becomes 0 and the early return below skips the update.
            offectDay = offectDayBegin + 1;
        }
        // Guards the division below against a zero divisor.
        if (offectDay == 0) {
            return;
        }
        UtilBox.Log("===总钱" + totalBd.toString() + "==天==" + offectDay);
        BigDecimal timeBd = new BigDecimal(offectDay);
        // Rounds to two decimals, half up. Example: a total of 100 over 3 days gives 100 / 3 =
        // 33.333…, shown as 33.33. A total of 10 over 4 days gives 2.50.
        BigDecimal bigDecimal = totalBd.divide(timeBd, 2, BigDecimal.ROUND_HALF_UP);
        etAddotherexpenseDaymoney.setText(bigDecimal.toString());

    }
}
