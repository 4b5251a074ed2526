/*
 * Lets a user enter an item's name, price and weight, or its name and a supplier, and submit it to
 * the server as a new item or as an edit. onCreate picks one of two modes from the wherefrom
 * intent extra. In overlist mode the supplier row is shown and the weight row is hidden; otherwise
 * the form is prefilled from extras when an id is passed. Clicks go to onClick, which checks the
 * input and then calls addOver or save, while a tap on the supplier row loads suppliers into a
 * picker that writes supplierId. Each submit posts a CommonEvent on success and then finishes the
 * activity.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.SupplierBean2;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.CashierInputFilter;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class OverAddActivity extends BaseActivity {
    @BindView(R.id.et_addover_name)
    EditText etAddoverName;
    @BindView(R.id.et_addover_price)
    EditText etAddoverPrice;
    @BindView(R.id.et_addover_weight)
    EditText etAddoverWeight;
    @BindView(R.id.ll_addover_weight)
    LinearLayout llAddoverWeight;
    @BindView(R.id.et_addover_surplier)
    TextView etAddoverSurplier;
    @BindView(R.id.ll_addover_surplier)
    LinearLayout llAddoverSurplier;
    /**
     * Id chosen in the supplier picker. addOver sends it as supplierId, and getSuppliers uses it
     * to preselect that supplier's row when the picker is reopened.
     */
    private String supplierId = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_add_over;
    }

    @Override
    public String setTitleText() {
        return "添加押物";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Both numeric fields go through CashierInputFilter. These filters are set before the
        // setText calls below, so prefilled edit values also pass through them, because
        // TextView.setText applies a view's InputFilters.
        etAddoverPrice.setFilters(new InputFilter[]{new CashierInputFilter()});
        etAddoverWeight.setFilters(new InputFilter[]{new CashierInputFilter()});


        // The wherefrom extra picks the mode and is read again in onClick, so both places must
        // agree. Overlist mode shows the supplier row and hides weight; any other value uses the
        // price and weight form.
        if (TextUtils.equals("overlist", getIntent().getStringExtra("wherefrom"))) {
            llAddoverSurplier.setVisibility(View.VISIBLE);
            llAddoverWeight.setVisibility(View.GONE);
        } else {
            // A non-empty id extra means an existing item is being edited: the title changes and
            // the fields are filled from the name, price and weight extras.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                setTvTitle("编辑押物");
                etAddoverName.setText(getIntent().getStringExtra("name"));
                etAddoverPrice.setText(getIntent().getStringExtra("price"));
                etAddoverWeight.setText(getIntent().getStringExtra("weight"));
                // Puts the cursor at the end of the prefilled name.
                etAddoverName.setSelection(etAddoverName.getText().toString().length());
            }
        }


    }

    /**
     * Fetches all suppliers on every tap and, on success, shows them in a dialog picker. A
     * non-zero code shows the server's message instead.
     */
    private void getSuppliers() {
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/purchaseSupplier/all").params(new HashMap<>())
                .tag(mContext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                UtilBox.Log("供应商错误==" + e.toString());
                ToastUtils.getInstance(mContext).showMessage("获取供应商失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("供应商===" + response);
                SupplierBean2 bean = new Gson().fromJson(response, SupplierBean2.class);
                if (bean.getCode() == 0) {
                    // Row to preselect. It stays 0 unless an id equals the current selection; for
                    // example, ids [a, b, c] with b chosen gives 1. If ids repeat, the last match
                    // wins.
                    int position = 0;
                    List<CommonBean> listGroup = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // This local shadows the field, which is why the comparison uses the
                        // qualified OverAddActivity.this.supplierId.
                        String supplierId = bean.getData().get(i).getId();
                        if (supplierId.equals(OverAddActivity.this.supplierId)) {
                            position = i;
                        }
                        // Each entry keeps the name for display and the id for the selection.
                        // listGroup keeps the response order, so a picker index maps straight back
                        // to its supplier.
                        listGroup.add(new CommonBean(bean.getData().get(i).getName(), supplierId));
                    }
                    if (listGroup.size() > 0) {
                        OptionsPickerView view = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                                // Here supplierId is the field, because the loop local is out of
                                // scope. A selection updates both the stored id and the visible
                                // name.
                                supplierId = listGroup.get(options1).getId();
                                etAddoverSurplier.setText(listGroup.get(options1).getName());
                            }
                        }).setTitleText("选择供应商")
                                .setSubCalSize(15)
                                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                .setSelectOptions(position).isDialog(true).build();
                        view.setPicker(listGroup);
                        view.show();
                    } else {
                        ToastUtils.getInstance(mContext).showMessage("无可供选择供应商，请先去添加");
                    }

                } else {
                    ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                }


            }
        });

    }

    @OnClick({R.id.ll_addover_surplier, R.id.btn_addover_save})
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any request starts.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_addover_surplier:
                getSuppliers();
                break;

            case R.id.btn_addover_save:
                // The name is checked first, and an all-whitespace name counts as empty. Price is
                // required only outside overlist mode.
                if (TextUtils.isEmpty(etAddoverName.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入押物名称");
                } else {
                    if (TextUtils.equals("overlist", getIntent().getStringExtra("wherefrom"))) {
                        addOver();
                    } else {
                        if (TextUtils.isEmpty(etAddoverPrice.getText().toString().trim())) {
                            ToastUtils.getInstance(mContext).showMessage("请输入价格");
                        } else {
                            save();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Submits the price and weight form. With no id extra it adds a new item; otherwise it updates
     * and sends the id.
     */
    private void save() {
        CommonOkhttp okhttp = new CommonOkhttp();
        if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            okhttp.putUrl(MyUrl.baseUrl + "/api/bus-material-mortgage/addMaterial");
        } else {
            okhttp.putUrl(MyUrl.baseUrl + "/api/bus-material-mortgage/updateMaterial");
            okhttp.putParams("id", getIntent().getStringExtra("id"));
        }
        // companyId comes from stored preferences, not from the intent.
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("name", etAddoverName.getText().toString());
        okhttp.putParams("price", etAddoverPrice.getText().toString());
        // Only weight is trimmed; name and price are sent as typed.
        okhttp.putParams("weight", etAddoverWeight.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(OverAddActivity.this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                // Listeners of the refreshOver event are notified before the activity closes.
                EventBus.getDefault().post(new CommonEvent("refreshOver"));
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    /**
     * Submits the overlist-mode form with the stored supplierId and isShow set to 1. Weight is not
     * sent, which matches the hidden weight row.
     */
    private void addOver() {
        CommonOkhttp okhttp = new CommonOkhttp();
        if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            okhttp.putUrl(MyUrl.baseUrl + "/api/busCollateral/add");
        } else {
            okhttp.putUrl(MyUrl.baseUrl + "/api/bus-material-mortgage/updateMaterial");
            okhttp.putParams("id", getIntent().getStringExtra("id"));
        }
        okhttp.putParams("name", etAddoverName.getText().toString());
        okhttp.putParams("price", etAddoverPrice.getText().toString());
        okhttp.putParams("isShow", "1");
        okhttp.putParams("supplierId", supplierId);

        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(OverAddActivity.this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                // Posts refreshOverList, a different event from the one save posts, so a different
                // listener refreshes.
                EventBus.getDefault().post(new CommonEvent("refreshOverList"));
                finishActivity();
            }
        });
        okhttp.Execute();
    }


}
