/*
 * Shows the devices bound for one device type and lets the user add, edit or delete them. onCreate
 * reads the type and the "canBindMax" limit, registers a result launcher, builds the adapter and
 * loads the list from the server. The list field is shared with the adapter, so getData and delete
 * change it in place and then notify the adapter. Add and edit open BindDeviceEditActivity through
 * the launcher, and a RESULT_OK result reloads the list.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BindDeviceListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.views.DialogCommonTip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*绑定设备*/
public class BindDeviceListActivity extends BaseActivity {
    @BindView(R.id.rv_binddevice_list)
    RecyclerView rvDevice;
    /**
     * The adapter holds this same list object, so it is cleared and refilled rather than
     * reassigned.
     */
    private List<BindDeviceListBean> list = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private int bindType = -1;//蓝牙设备种类
    /**
     * Taken from the "canBindMax" extra; a missing or empty value gives 0, which blocks every add,
     * and a non-numeric value makes Integer.parseInt throw.
     */
    private int maxNum = 0;

    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The device type arrives under "type" here but is passed on as "bindType" to the edit
        // screen, which uses "type" for add or edit mode.
        bindType = getIntent().getIntExtra("type", -1);
        maxNum = TextUtils.isEmpty(getIntent().getStringExtra("canBindMax")) ? 0 : Integer.parseInt(getIntent().getStringExtra("canBindMax"));
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity is started.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {//刷新数据
                    getData();
                }
            }
        });
        setAdapter();
        // setAdapter runs before getData because the load callback calls
        // adapter.notifyDataSetChanged.
        getData();
    }

    /**
     * 绑定设备列表
     */
    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        // Loads every binding for the stored companyId and the current device type.
        okhttp.putUrl(MyUrl.baseUrl + "/api/deviceBind/all");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("type", bindType + "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.BindDeviceListEntity>(this) {
            @Override
            public void onSuccess(NetBean.BindDeviceListEntity data) {
                // The response entity is passed to addAll, so it holds the BindDeviceListBean
                // items that replace the current list.
                list.clear();
                list.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_binddevice_list;
    }

    @Override
    public String setTitleText() {
        return "绑定设备信息";
    }

    private void setAdapter() {
        adapter = new BaseQuickAdapter<BindDeviceListBean, BaseViewHolder>(R.layout.item_binddevice_list, list) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, BindDeviceListBean bindDeviceListBean) {
                baseViewHolder.setText(R.id.tv_item_binddevice_name, bindDeviceListBean.getName())
                        .setText(R.id.tv_item_binddevice_mac, bindDeviceListBean.getAddress());
            }

        };
        // Only these two child views report taps to the child click listener, which receives the
        // row position as i.
        adapter.addChildClickViewIds(R.id.tv_item_binddevice_edit, R.id.tv_item_binddevice_delete);
        rvDevice.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tv_item_binddevice_edit:
                        // The row is passed as a Serializable extra under "deviceItem", which the
                        // edit screen reads back in edit mode.
                        activityResultLauncher.launch(new Intent(mContext, BindDeviceEditActivity.class).putExtra("type", "edit").putExtra("bindType", bindType).putExtra("deviceItem", (Serializable) list.get(i)));
                        break;
                    case R.id.tv_item_binddevice_delete:
                        // The delete request is sent only after the user confirms in the dialog.
                        new DialogCommonTip(mContext, "确认", "确认删除[" + list.get(i).getName() + "]吗？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                CommonOkhttp okhttp = new CommonOkhttp();
                                okhttp.putUrl(MyUrl.baseUrl + "/api/deviceBind/delete");
                                okhttp.putParams("id", list.get(i).getId());
                                okhttp.putCallback(new MyGenericsCallback<EmptyBean>(BindDeviceListActivity.this) {
                                    @Override
                                    public void onSuccessMessage(int code, String message) {
                                        super.onSuccessMessage(code, message);
                                        // On success the row at position i is removed locally
                                        // instead of reloading the whole list from the server.
                                        list.remove(i);
                                        adapter.notifyDataSetChanged();
                                        ToastUtils.getInstance(mContext).showMessage(message);
                                    }
                                });
                                okhttp.Execute();
                            }
                        });
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btn_binddevice_add)
    public void onClick() {
        // For example, with maxNum 3 a list of 2 opens the add screen, while a list of 3 shows the
        // limit toast.
        if (list.size() < maxNum) {
            activityResultLauncher.launch(new Intent(mContext, BindDeviceEditActivity.class).putExtra("type", "add").putExtra("bindType", bindType));
        } else {
            ToastUtils.getInstance(mContext).showMessage("已达到可添加个数，不可再添加");
        }
    }
}
