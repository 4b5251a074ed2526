/*
 * Shows the cloud printers stored on the server in a list, lets the user delete one after a
 * confirm dialog, and opens CloudDeviceEditActivity to add one. getData posts to the printer-list
 * endpoint and refills the shared list, which the adapter also holds. Two events call getData
 * again: a RESULT_OK coming back from the add screen, and a successful delete. setAdapter must run
 * before the first getData, because the request's success handler calls
 * adapter.notifyDataSetChanged.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CloudSheBeiBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.views.DialogCommonTip;

import java.util.ArrayList;
import java.util.List;

/**
 * 标拓云设备管理 list
 */
public class CloudDeviceListActivity extends BaseActivity {


    @BindView(R.id.rv_clouddevice)
    RecyclerView rvDevice;
    private BaseQuickAdapter adapter;
    /**
     * The adapter is given this same list instance, so refreshes must clear and refill it in
     * place. Assigning a new list would leave the adapter showing stale rows.
     */
    private List<CloudSheBeiBean> list = new ArrayList<>();
    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The launcher is registered in onCreate because AndroidX requires registration before the
        // activity reaches STARTED. The callback only reloads on RESULT_OK, so a cancelled add
        // screen leaves the list as it is.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            //新增成功
                            getData();
                        }
                    }
                });
        setAdapter();
        getData();
    }

    /**
     * 请求设备列表
     */
    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/bus-printer-biaotuoyun/printerList");
        okhttp.putParams("name", "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.CloudSheBeiListEntity>(this) {


            @Override
            public void onSuccess(NetBean.CloudSheBeiListEntity data) {
                // The response entity is passed straight to addAll, so it is itself a collection
                // of CloudSheBeiBean. Clearing first replaces the rows rather than appending
                // duplicates.
                list.clear();
                list.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        adapter = new BaseQuickAdapter<CloudSheBeiBean, BaseViewHolder>(R.layout.item_clouddevice_manage, list) {


            @Override
            protected void convert(BaseViewHolder baseViewHolder, CloudSheBeiBean sheBeiBean) {
                // The type column always shows the same fixed text, whatever the bean holds.
                baseViewHolder.setText(R.id.tv_item_clouddevice_type, "标拓云打印机")
                        .setText(R.id.tv_item_clouddevice_name, sheBeiBean.getName())
                        .setText(R.id.tv_item_clouddevice_SN, sheBeiBean.getDevid())
                        .setText(R.id.tv_item_clouddevice_key, sheBeiBean.getDkey())
                ;
            }
        };
        // Only this view is registered for child clicks, so the listener below fires only when it
        // is tapped. Tapping it leads to the delete confirmation, not to an edit screen.
        adapter.addChildClickViewIds(R.id.tv_item_clouddevice_edit);
        rvDevice.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                new DialogCommonTip(mContext, "确认", "确认删除此设备？",
                        new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                // The device id is read from the row at the tapped position when
                                // the user confirms, not when they tap.
                                deleteSheBei(list.get(position).getId());
                            }
                        });
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_clouddevice_manage;
    }

    @Override
    public String setTitleText() {

        return "云设备信息";
    }

    @OnClick(R.id.tv_commonTitle_edit)
    public void onClick() {
        // The "add" type extra is passed to the edit screen. Its result comes back through the
        // launcher registered in onCreate.
        activityResultLauncher.launch(new Intent(mContext, CloudDeviceEditActivity.class)
                .putExtra("type", "add"));
    }

    /**
     * 删除设备
     */
    private void deleteSheBei(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/bus-printer-biaotuoyun/deletePrinter");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                // The server's message is shown as a toast. The list is then re-fetched so the
                // deleted printer drops out.
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                getData();
            }
        });
        okhttp.Execute();
    }
}
