/*
 * Loads customers from getNoOrderStatisticCustomer with isNoorderStatistic "2", lets the user
 * toggle a selection on each row and filter the rows by name. The title-bar action posts the
 * selected ids to changeNoOrderStatisticCustomer with isNoorderStatistic "1" and closes the screen
 * on success. Two lists are kept: listFinal holds the full result, and list is the subset the
 * adapter shows. Selection state is copied into listFinal by id, so the submit and the filter both
 * see toggles made while the rows were filtered.
 */
package com.belvoro.mxj.ui.xdltj;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.SelectShiYongCustomerAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.NoOrderCustomerBean1;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * description：选择适用客户
 */
public class SelectShiYongCustomerActivity extends BaseActivity {
    @BindView(R.id.rv_select_shiyong_customer)
    RecyclerView rv;
    @BindView(R.id.et_search_select_shiyong)
    EditText et;
    @BindView(R.id.tv_search_select_shiyong)
    TextView tv;
    private SelectShiYongCustomerAdapter adapter;
    /**
     * Rows currently shown; after a search this is a subset of listFinal holding the same bean
     * objects.
     */
    private List<NoOrderCustomerBean1.ListBean> list = new ArrayList<>();
    /**
     * Full result of the last load; the search filters from it and setSelect reads from it.
     */
    private List<NoOrderCustomerBean1.ListBean> listFinal = new ArrayList<>();
    private boolean isShowProgress = true;

    @Override
    public int setBaseView() {
        return R.layout.activity_select_shiyong_customer;
    }

    @Override
    public String setTitleText() {
        return "选择适用客户";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTvRight("确认选择");
        setAdapter();
        // The list is fetched once here and is not reloaded on resume.
        getDatas();
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        setSelect();
    }

    private void setSelect() {
        // Collects the selected ids with a trailing comma; for example, ids 3 and 7 give "3,7,"
        // and then "3,7" below.
        String shiyong = "";
        for (int i = 0; i < listFinal.size(); i++) {
            if (listFinal.get(i).isSelect()) {
                shiyong += listFinal.get(i).getId() + ",";
            }
        }
        // An empty string means nothing is selected, so a message is shown and no request is sent.
        if (shiyong == null || "".equals(shiyong)) {
            showMessage("请选择！");
            return;
        }
        // The string is non-empty here, so this removes only the final comma.
        String ids = shiyong.substring(0, shiyong.length() - 1);
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/buscustomer/changeNoOrderStatisticCustomer");
        okhttp.putParams("ids",ids);
        okhttp.putParams("isNoorderStatistic","1");
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this){
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The screen closes only on success; any other outcome leaves it open with the
                // selections intact.
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        adapter = new SelectShiYongCustomerAdapter(R.layout.item_select_shiyong_customer, list);
        // Only this child view is registered, so taps elsewhere on a row do not toggle it.
        adapter.addChildClickViewIds(R.id.ll_item_select_shiyong_customer_select);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                if (UtilBox.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.ll_item_select_shiyong_customer_select) {
                    // Flips the selection of the tapped visible row; position indexes list, not
                    // listFinal.
                    if (list.get(position).isSelect()) {
                        list.get(position).setSelect(false);
                    } else {
                        list.get(position).setSelect(true);
                    }
                    // Copies the new state to every listFinal entry with the same id, so clearing
                    // the filter or submitting reflects the toggle.
                    for (int i = 0; i < listFinal.size(); i++) {
                        if (listFinal.get(i).getId().equals(list.get(position).getId())) {
                            listFinal.get(i).setSelect(list.get(position).isSelect());
                        }
                    }
                    adapter1.notifyDataSetChanged();
                }
            }
        });

        rv.setAdapter(adapter);
    }

    private void getDatas() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/buscustomer/getNoOrderStatisticCustomer");
        okhttp.putParams("isNoorderStatistic", "2");
        okhttp.putCallback(new MyGenericsCallback<NoOrderCustomerBean1>(this, isShowProgress) {
            @Override
            public void onSuccess(NoOrderCustomerBean1 data) {
                super.onSuccess(data);
                // Both lists are refilled from the same response, so they start out holding the
                // same objects.
                list.clear();
                list.addAll(data.getList());

                listFinal.clear();
                listFinal.addAll(data.getList());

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

    @OnClick({R.id.tv_search_select_shiyong})
    public void onClick(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_search_select_shiyong:
                String search = et.getText().toString();
                list.clear();
                // Whitespace-only input restores the full list. Otherwise names are matched with a
                // case-sensitive contains on the untrimmed text, so "ab" matches "xabc" but not
                // "Abc".
                if ("".equals(search.trim())) {
                    list.addAll(listFinal);
                } else {
                    for (int i = 0; i < listFinal.size(); i++) {
                        if (listFinal.get(i).getName().contains(search)) {
                            list.add(listFinal.get(i));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
