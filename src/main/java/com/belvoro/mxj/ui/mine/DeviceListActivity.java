/*
 * Lists the company's printer devices and opens the edit form to add or change one. onCreate
 * registers the result launcher, builds the adapter over the activity's list and then loads the
 * data. The add button and each row's edit link both launch DeviceEditActivity through the same
 * launcher. A RESULT_OK return triggers a fresh load.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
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
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.DeviceListAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.SheBeiBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends BaseActivity {
    @BindView(R.id.rv_device)
    RecyclerView rvDevice;
    /**
     * The adapter is given this same list object. getData changes its contents in place and then
     * notifies, so the RecyclerView shows the new rows.
     */
    private List<SheBeiBean> list = new ArrayList<>();
    private DeviceListAdapter adapter;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // AndroidX requires registerForActivityResult to run during creation, before the activity
        // is started, so it is done here rather than at click time.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    // A saved device: reload the list
                    getData();
                }
            }
        });
        setAdapter();
        getData();
    }
    /**
     * Sends an empty type and the stored companyId. On success the list is cleared before the new
     * entries are added, so repeated loads never duplicate rows.
     */
    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl+"/api/bus-printer/printerList");
        commonOkhttp.putParams("type","");
        commonOkhttp.putParams("companyId",SharedPreferenceUtil.getStringData("companyId"));
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.SheBeiListEntity>(this) {
            @Override
            public void onSuccess(NetBean.SheBeiListEntity sheBeiListEntity) {
                list.clear();
                list.addAll(sheBeiListEntity);
                adapter.notifyDataSetChanged();
            }
        });
        commonOkhttp.Execute();
    }
    private void setAdapter() {
        adapter = new DeviceListAdapter(R.layout.item_device_manage, list);
        // Only the edit link is registered as a clickable child, so taps elsewhere on a row do not
        // open the form.
        adapter.addChildClickViewIds(R.id.tv_item_device_edit);
        rvDevice.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter helper, View view, int position) {
                // Passes the row's bean under "deviceItem" with type "edit", which
                // DeviceEditActivity reads back to fill its fields.
                activityResultLauncher.launch(new Intent(mContext,DeviceEditActivity.class).putExtra("type","edit").putExtra("deviceItem",(Serializable) list.get(position)));
            }
        });
    }
    @Override
    public int setBaseView() {
        return R.layout.activity_device_manage;
    }

    @Override
    public String setTitleText() {
        return "设备信息";
    }

    @OnClick(R.id.btn_device_add)
    public void onClick() {
        // Add mode passes no device, and DeviceEditActivity starts with empty fields.
        activityResultLauncher.launch(new Intent(mContext,DeviceEditActivity.class).putExtra("type","add"));

    }
}
