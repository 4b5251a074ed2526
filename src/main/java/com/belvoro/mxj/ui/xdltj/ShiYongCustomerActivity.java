/*
 * Shows the customers marked as applicable in a list, reloads them from the server each time the
 * screen resumes, and lets the user delete a row after a confirm dialog or open a screen to add
 * more. The list field is the one backing store handed to the adapter. The load replaces its
 * contents, a successful delete removes one entry from it, and each change is followed by
 * notifyDataSetChanged. A delete only calls the server and edits the local list; it does not fetch
 * the list again.
 */
package com.belvoro.mxj.ui.xdltj;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ShiYongCustomerAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.NoOrderCustomerBean1;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ShiYongCustomerActivity extends BaseActivity {

    @BindView(R.id.rv_shiyong_customer)
    RecyclerView rv;

    private ShiYongCustomerAdapter adapter;
    /**
     * Handed to the adapter once in setAdapter, so every change below edits this same object in
     * place instead of assigning a new list that the adapter would not see.
     */
    private List<NoOrderCustomerBean1.ListBean> list = new ArrayList<>();

    private boolean isShowProgress = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rv before setAdapter runs; calling setAdapter first would use a null RecyclerView.
        ButterKnife.bind(this);
        setTvRight("添加适用客户");
        setAdapter();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means that coming back from the add screen opened
        // by moreTextListener shows the list as the server now has it.
        getDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_shiyong_customer;
    }

    @Override
    public String setTitleText() {
        return "适用客户";
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // Handler for the right-hand title text set in onCreate; the list is refreshed by onResume
        // when this screen comes back.
        goToActivity(SelectShiYongCustomerActivity.class);
    }

    private void setAdapter() {
        adapter = new ShiYongCustomerAdapter(R.layout.item_shiyong_customer, list);
        adapter.addChildClickViewIds(R.id.tv_item_shiyong_customer_delete);

        // The dialog callback captures the row tapped, so a reload between click and confirm
        // cannot make it point at a different row.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a tap that UtilBox counts as too soon after the previous one, so a double
                // tap does not open two dialogs.
                if (UtilBox.isFastClick()) return;
                switch (view.getId()) {
                    case R.id.tv_item_shiyong_customer_delete:
                        // position indexes list directly because the adapter was built on this
                        // same list object.
                        NoOrderCustomerBean1.ListBean item = list.get(position);
                        new DialogCommonTip(mContext, "确定", "确定要删除吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                delete(item);
                            }
                        });
                        break;
                }
            }
        });
        rv.setAdapter(adapter);
    }

    private void delete(NoOrderCustomerBean1.ListBean item) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/buscustomer/changeNoOrderStatisticCustomer");
        // Sends the captured row's id under "ids" with isNoorderStatistic set to 2, while getDatas
        // lists customers by the value 1 of that field.
        okhttp.putParams("ids", item.getId());
        okhttp.putParams("isNoorderStatistic", "2");
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(ShiYongCustomerActivity.this) {

            @Override
            public void onSuccess(EmptyBean data) {
                showMessage("删除成功");
                // The row is removed by id, not by position, so a reload since the dialog was
                // opened cannot remove another row.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(item.getId(), list.get(i).getId())) {
                        list.remove(i);
                        break;
                    }
                }
                // Runs even when no row matched the id, in which case it only redraws the
                // unchanged list.
                adapter.notifyDataSetChanged();
            }

        });
        okhttp.Execute();
    }

    private void getDatas() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl +"/api/buscustomer/getNoOrderStatisticCustomer");
        // Asks for customers whose isNoorderStatistic is 1, the same field that delete sets to 2.
        okhttp.putParams("isNoorderStatistic","1");
        okhttp.putCallback(new MyGenericsCallback<NoOrderCustomerBean1>(ShiYongCustomerActivity.this,isShowProgress) {
            @Override
            public void onSuccess(NoOrderCustomerBean1 data) {
                super.onSuccess(data);
                // Clearing and then adding keeps the adapter's list object; an empty server list
                // leaves the screen empty.
                list.clear();
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<NoOrderCustomerBean1> data) {
                super.onOther(data);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
        okhttp.Execute();
    }

    @OnClick({})
    public void onClick(View view) {
        if (UtilBox.isFastClick()) return;
    }

}
