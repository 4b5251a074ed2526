/*
 * Adds a new pledged item, or edits an existing one when the launching Intent carries a non-empty
 * id extra. In edit mode onCreate also sets the edit title and fills name, price and weight from
 * the extras. The save button checks that name and price are filled. save then posts the fields to
 * the add or update endpoint and, on success, posts a refreshOver event and closes the screen.
 */
package com.belvoro.mxj.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.utils.CashierInputFilter;
import com.belvoro.mxj.utils.SPUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

import org.greenrobot.eventbus.EventBus;

public class OverAddActivity extends BaseActivity {

    @BindView(R.id.et_addover_name)
    EditText etAddoverName;
    @BindView(R.id.et_addover_price)
    EditText etAddoverPrice;
    @BindView(R.id.et_addover_weight)
    EditText etAddoverWeight;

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

        // Price and weight use CashierInputFilter; name is unrestricted.
        etAddoverPrice.setFilters(new InputFilter[]{new CashierInputFilter()});
        etAddoverWeight.setFilters(new InputFilter[]{new CashierInputFilter()});
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            setTvTitle("编辑押物");
            etAddoverName.setText(getIntent().getStringExtra("name"));
            etAddoverPrice.setText(getIntent().getStringExtra("price"));
            etAddoverWeight.setText(getIntent().getStringExtra("weight"));
            // Places the cursor after the filled-in name instead of at its start.
            etAddoverName.setSelection(etAddoverName.getText().toString().length());
        }
    }

    @OnClick(R.id.btn_addover_save)
    public void onViewClicked() {
        if (UtilBox.isFastClick()) return;
        // Name and price are required. Weight may be empty and is then sent as an empty string.
        if (TextUtils.isEmpty(etAddoverName.getText().toString())) {
            ToastUtils.getInstance(mContext).showMessage("请输入押物名称");
            return;
        }
        if (TextUtils.isEmpty(etAddoverPrice.getText().toString())) {
            ToastUtils.getInstance(mContext).showMessage("请输入价格");
            return;
        }

        save();
    }

    private void save() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        // The same id test as in onCreate picks the endpoint, and only the update call carries the
        // id.
        if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            commonOkhttp.putUrl("https://kp.example/api/bus-material-mortgage/addMaterial");
        } else {
            commonOkhttp.putUrl("https://kp.example/api/bus-material-mortgage/updateMaterial");
            commonOkhttp.putParams("id", getIntent().getStringExtra("id"));
        }

        commonOkhttp.putParams("companyId", SPUtils.getPreference(mContext, "companyId"));
        commonOkhttp.putParams("name", etAddoverName.getText().toString());
        commonOkhttp.putParams("price", etAddoverPrice.getText().toString());
        commonOkhttp.putParams("weight", etAddoverWeight.getText().toString());

        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            // Only the success path is overridden here. It shows the server message, posts
            // refreshOver so subscribers can reload, and closes the screen.
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(OverAddActivity.this.mContext).showMessage(message);
                EventBus.getDefault().post(new CommonEvent("refreshOver"));
                OverAddActivity.this.finishActivity();
            }
        });
        commonOkhttp.Execute();

    }
}
