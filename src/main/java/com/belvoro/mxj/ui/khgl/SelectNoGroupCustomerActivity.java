/*
 * Lets the user choose customers that belong to no group and adds them to the group passed in the
 * intent. getDatas loads the customers into two lists: listFinal holds the full set, and list
 * holds what the RecyclerView shows. The search button rebuilds list from listFinal. A tap toggles
 * a customer's flag, and that flag is copied to the matching listFinal entry by id. The right-hand
 * title action sends every flagged id in listFinal to the server and closes the screen when that
 * call succeeds.
 */
package com.belvoro.mxj.ui.khgl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.SelectShiYongCustomerAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.NoOrderCustomerBean1;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class SelectNoGroupCustomerActivity extends BaseActivity {

    @BindView(R.id.rv_select_shiyong_customer)
    RecyclerView rv;
    @BindView(R.id.et_search_select_shiyong)
    EditText et;
    @BindView(R.id.tv_search_select_shiyong)
    TextView tv;


    /**
     * Rows the adapter displays; the search refills it with a filtered subset of listFinal.
     */
    private List<NoOrderCustomerBean1.ListBean> list = new ArrayList<>();
    /**
     * Complete server result; it is the source for filtering and for collecting selected ids.
     */
    private List<NoOrderCustomerBean1.ListBean> listFinal = new ArrayList<>();

    private SelectShiYongCustomerAdapter adapter;
    private String groupId;
    /**
     * Passed to the load callback and never changed in this class.
     */
    private boolean isShowProgress = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTvRight("确认选择");

        // Sent unchanged with the submission; getStringExtra gives null if the extra is absent.
        groupId = getIntent().getStringExtra("groupId");

        // The adapter must exist before getDatas, because the load callback calls
        // adapter.notifyDataSetChanged.
        setAdapter();
        getDatas();
    }


    @Override
    public void moreTextListener() {
        super.moreTextListener();

        // The right-hand action set in onCreate submits the current selection.
        setSelect();

    }

    private void setSelect() {

        String id = "";

        // Reads listFinal rather than list, so selections hidden by the current search filter are
        // still submitted.
        for (int i = 0; i < listFinal.size(); i++) {
            if (listFinal.get(i).isSelect()) {
                id += listFinal.get(i).getId() + ",";
            }
        }

        // id starts as "" and is only appended to, so an empty string means nothing is selected.
        if (id == null || "".equals(id)) {
            showMessage("请选择！");
            return;
        }

        // Removes the trailing comma; for example, selected ids 3 and 7 build "3,7," and send
        // "3,7".
        id = id.substring(0, id.length() - 1);

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busCustomerGroup/addCustomer");
        okhttp.putParams("customerIds", id);
        okhttp.putParams("groupId", groupId);
       okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // Closes the screen only on success; on failure the user stays here with the
                // selection intact.
                SelectNoGroupCustomerActivity.this.finishActivity();
            }
        });
        okhttp.Execute();

    }

    private void setAdapter() {

        adapter = new SelectShiYongCustomerAdapter(R.layout.item_select_shiyong_customer, list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Flips the selected flag of the tapped row, indexed by its position in the
                // filtered list.
                if (list.get(position).isSelect()) {
                    list.get(position).setSelect(false);
                } else {
                    list.get(position).setSelect(true);
                }

                // Matches by id so the flag in the full list follows the row, whatever the current
                // filter.
                for (int i = 0; i < listFinal.size(); i++) {

                    if (listFinal.get(i).getId().equals(list.get(position).getId())) {
                        listFinal.get(i).setSelect(list.get(position).isSelect());
                    }

                }
                adapter.notifyDataSetChanged();


            }
        });
        rv.setAdapter(adapter);
    }


    private void getDatas() {

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/listNoGroup");
        okhttp.putCallback(new MyGenericsCallback<NetBean.NoOrderCustomerListBeanEntity>(this, isShowProgress) {
            @Override
            public void onSuccess(NetBean.NoOrderCustomerListBeanEntity data) {
                super.onSuccess(data);

                list.clear();
                // Both lists get the same element objects from the response, and no filter is
                // applied after a load.
                list.addAll(data);

                listFinal.clear();
                listFinal.addAll(data);

                adapter.notifyDataSetChanged();

            }
        });
        okhttp.Execute();

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_select_shiyong_customer;
    }

    @Override
    public String setTitleText() {
        return "添加客户";
    }



    @OnClick(R.id.tv_search_select_shiyong)
    public void onClick(View view) {

        // Returns early when UtilBox.isFastClick reports true, ignoring repeated taps.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_search_select_shiyong:
                String s = et.getText().toString();
                list.clear();
                // Blank or whitespace-only input restores the full list.
                if ("".equals(s.trim())) {
                    list.addAll(listFinal);
                } else {
                    for (int i = 0; i < listFinal.size(); i++) {
                        // Uses a case-sensitive substring match on the name with the untrimmed
                        // input; for example, "Li" matches "Li Wei" but not "li wei".
                        if (listFinal.get(i).getName().contains(s)) {
                            list.add(listFinal.get(i));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }

    }
}
