/*
 * Fetches suppliers in one request of up to 1000 entries and shows them in a list. The user can
 * narrow the list by typing or speaking into the search box, and tapping a row returns that
 * supplier's id and name to the caller as an OK result. Two lists are kept: alllist holds every
 * fetched supplier, and list is the filtered subset the adapter draws. Each filter step rebuilds
 * list from alllist and then notifies the adapter. A dialog opened from the title bar saves a new
 * supplier, and the list is fetched again after a successful save.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.SupplierBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.views.DialogAddSupplier;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ChooseSupplierActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_seatch)
    EditText etSeatch;
    @BindView(R.id.iv_list_voice)
    ImageView ivListVoice;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Raw-typed adapter over list, created in setAdapter and notified after every change to list.
     */
    private BaseQuickAdapter adapter;
    /**
     * Every supplier from the last successful fetch; filtered results are always built from this
     * list, never from list.
     */
    private List<SupplierBean.DataBean.ListBean.ListBeanX> alllist = new ArrayList<>();
    /**
     * The adapter holds this same instance, so it is cleared and refilled in place and must never
     * be reassigned.
     */
    private List<SupplierBean.DataBean.ListBean.ListBeanX> list = new ArrayList<>();

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // The four strings from the dialog become name, account, password and onum in addOredit,
        // with an empty id.
        new DialogAddSupplier(mContext, "新增供应商", new DialogAddSupplier.OnStringClickListener() {
            @Override
            public void onStringClick(String... str) {
                addOredit("", str[0], str[1], str[2], str[3]);
            }
        }, "", "", "", "0");
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_list;
    }

    @Override
    public String setTitleText() {
        return "选择供应商";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setTvRight("新增");

        ivListVoice.setVisibility(View.VISIBLE);

        // The adapter must exist before getData runs, because onResponse calls
        // notifyDataSetChanged on it.
        setAdapter();

        getData();
    }

    @OnClick(R.id.iv_list_voice)
    public void onClick() {
        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
            @Override
            public void onStringClick(String str) {
                // Setting the text fires the search box's TextWatcher, so a spoken query filters
                // the list the same way typed text does.
                etSeatch.setText(str);
            }
        });
    }

    /**
     * Requests the first page with pageSize 1000 and an empty name, so searching happens locally
     * on the returned entries. Both callbacks end the pull-to-refresh, so the spinner stops after
     * a failure too.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "1000");
        map.put("pageNum", "1");
        map.put("name", "");
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/purchaseSupplier/pageList").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

                UtilBox.Log("供应商错误==" + e.toString());

                if (srl != null) {
                    srl.finishRefresh();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("供应商===" + response);

                SupplierBean bean = new Gson().fromJson(response, SupplierBean.class);
                // A nonzero code leaves both lists as they were and shows the server's message
                // instead.
                if (bean.getCode() == 0) {
                    alllist.clear();
                    list.clear();
                    // Both lists are refilled from the response, and the text in the search box is
                    // applied again to the shown list.
                    alllist.addAll(bean.getData().getList().getList());
                    String key = etSeatch.getText().toString();
                    for (int i = 0; i < alllist.size(); i++) {
                        // String.contains is case-sensitive: the key "an" keeps "Lantern" but
                        // drops "Anchor".
                        if (TextUtils.isEmpty(key) || alllist.get(i).getName().contains(key)) {
                            list.add(alllist.get(i));
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                }

                if (srl != null) {
                    srl.finishRefresh();
                }
            }
        });
    }

    /**
     * Posts the four strings to the save endpoint. getData runs from onSuccess, so the new
     * supplier appears in the refreshed list.
     */
    private void addOredit(String id, String... str) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseSupplier/save");
        okhttp.putParams("name", str[0]);
        okhttp.putParams("account", str[1]);
        okhttp.putParams("password", str[2]);
        okhttp.putParams("onum", str[3]);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                getData();
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        (adapter = new BaseQuickAdapter<SupplierBean.DataBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_list_tv, list) {
            @Override
            protected void convert(BaseViewHolder helper, SupplierBean.DataBean.ListBean.ListBeanX item) {
                helper.setText(R.id.tv_item_list, item.getName());
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes the filtered list, not alllist, so the result matches the row
                // the user tapped.
                intent.putExtra("supplierId", list.get(position).getId());
                intent.putExtra("supplierName", list.get(position).getName());
                setResult(Activity.RESULT_OK, intent);
                finishActivity();
            }
        });
        rv.setAdapter(adapter);

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

        // Loading more is turned off because getData fetches everything in a single page.
        srl.setEnableLoadmore(false);

        etSeatch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box restores every fetched supplier. Otherwise only names containing
                // the text are kept, the same rule onResponse applies after each fetch.
                if (TextUtils.isEmpty(s.toString())) {
                    list.clear();
                    list.addAll(alllist);
                } else {
                    list.clear();
                    for (int i = 0; i < alllist.size(); i++) {
                        if (alllist.get(i).getName().contains(s.toString())) {
                            list.add(alllist.get(i));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
