/*
 * Form for adding or editing a printer entry, with the mode taken from the "type" intent extra. In
 * edit mode onCreate fills the fields from the SheBeiBean passed in and labels the type for the
 * codes "1" and "3". The type dialog sets deviceType and its label. Save checks four inputs, then
 * posts to the add or the update endpoint. On success it sets RESULT_OK and finishes, which tells
 * the calling list to reload.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.bean.SheBeiBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogGoodsType;

import java.util.ArrayList;
import java.util.List;

public class DeviceEditActivity extends BaseActivity {
    @BindView(R.id.et_adddevice_name)
    EditText etAdddeviceName;
    @BindView(R.id.et_adddevice_sn)
    EditText etAdddeviceSn;
    @BindView(R.id.et_addevice_key)
    EditText etAddeviceKey;
    @BindView(R.id.tv_adddevice_type)
    TextView tvAdddeviceType;
    /**
     * type is null when the intent carries no "type" extra. deviceType starts empty, so save is
     * refused until a type is picked or loaded from the device.
     */
    private String type,deviceType="";
    private SheBeiBean deviceInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        type=getIntent().getStringExtra("type");
        if("edit".equals(type)){
            // Edit mode reads the device passed as "deviceItem"; the name, SN and key fields start
            // with its values.
            deviceInfo = (SheBeiBean) getIntent().getSerializableExtra("deviceItem");
            etAdddeviceName.setText(deviceInfo.getName());
            etAdddeviceSn.setText(deviceInfo.getSnno());
            etAddeviceKey.setText(deviceInfo.getSecretKey());
            deviceType=deviceInfo.getType();
            // Only the codes "1" and "3" get a label. Any other code is still stored in deviceType
            // and sent on save, while the text view keeps its layout text.
            if("1".equals(deviceType)){
                tvAdddeviceType.setText("飞鹅小票打印机");
            }else if("3".equals(deviceType)){
                tvAdddeviceType.setText("飞鹅标签打印机");
            }
        }
    }
    @Override
    public int setBaseView() {
        return R.layout.activity_add_device;
    }

    @Override
    public String setTitleText() {
        return "新增设备";
    }

    @OnClick({R.id.tv_adddevice_type, R.id.btn_adddevice_save})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_adddevice_type:
                List<SelectBean> selects = new ArrayList<>();
                selects.add(new SelectBean("1","飞鹅小票打印机",false));
                selects.add(new SelectBean("3","飞鹅标签打印机",true));
                // The dialog is given the two options and the current code. Its callback stores
                // result1 as the code and shows result2, so picking the label printer sets
                // deviceType to "3".
                new DialogGoodsType(mContext,"设备类型",deviceType, selects,new DialogGoodsType.OnStringClickListener(){
                    @Override
                    public void onStringClick(String result1, String result2) {
                        deviceType =result1;
                        tvAdddeviceType.setText(result2);
                    }
                });
                break;
            case R.id.btn_adddevice_save:
                // A click that counts as too fast returns before any check or request.
                if(UtilBox.isFastClick()){
                    return;
                }
                // Checks run in order: type, name, SN, key. The first one that fails shows its
                // message and breaks out of the switch, so no request is sent. The text fields are
                // trimmed first, so input made only of spaces counts as empty.
                if(TextUtils.isEmpty(deviceType)){
                    ToastUtils.getInstance(mContext).showMessage("请输选择设备类型");
                    break;
                }
                if(TextUtils.isEmpty(etAdddeviceName.getText().toString().trim())){
                    ToastUtils.getInstance(mContext).showMessage("请输入设备名称");
                    break;
                }
                if(TextUtils.isEmpty(etAdddeviceSn.getText().toString().trim())){
                    ToastUtils.getInstance(mContext).showMessage("请输入SN码");
                    break;
                }
                if(TextUtils.isEmpty(etAddeviceKey.getText().toString().trim())){
                    ToastUtils.getInstance(mContext).showMessage("请输入KEY");
                    break;
                }
                CommonOkhttp commonOkhttp = new CommonOkhttp();
                // The mode picks the endpoint and the extra parameter. Add sends the stored
                // companyId, while edit sends the existing device's id.
                if("add".equals(type)){
                    commonOkhttp.putUrl(MyUrl.baseUrl+"/api/bus-printer/addPrinter");
                    commonOkhttp.putParams("companyId",SharedPreferenceUtil.getStringData("companyId"));
                }else if("edit".equals(type)){
                    commonOkhttp.putUrl(MyUrl.baseUrl+"/api/bus-printer/updatePrinter");
                    commonOkhttp.putParams("id",deviceInfo.getId());
                }
                // The same trimmed values that passed the checks are sent, so leading and trailing
                // spaces never reach the server.
                commonOkhttp.putParams("type",deviceType);
                commonOkhttp.putParams("name",etAdddeviceName.getText().toString().trim());
                commonOkhttp.putParams("secretKey",etAddeviceKey.getText().toString().trim());
                commonOkhttp.putParams("snno",etAdddeviceSn.getText().toString().trim());
                commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
                    @Override
                    public void onSuccess(EmptyBean emptyBean) {
                        super.onSuccess(emptyBean);
                        // RESULT_OK is what makes DeviceListActivity reload its list after this
                        // screen closes.
                        setResult(RESULT_OK);
                        finishActivity();
                    }
                    @Override
                    public void onSuccessMessage(int code, String message) {
                        super.onSuccessMessage(code, message);
                        ToastUtils.getInstance(mContext).showMessage(message);
                    }
                });
                commonOkhttp.Execute();
                break;
        }
    }
}
