/*
 * A customer picker screen. It loads customers from one of two endpoints, chosen by the
 * customerType extra, and keeps the server result in totalList and a filtered copy in list, which
 * the adapter displays. Typing in the search box filters that copy locally by name or phone.
 * Tapping a row returns the bean to the caller through setResult. For the "BD" type it shows sort
 * controls, and each sort tap reloads from the server with a new sort code that getData persists
 * under "KhSort".
 */
package com.belvoro.mxj.ui.sy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.CustomerListAdapter;
import com.belvoro.mxj.adapter.CustomerListAdapter1;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CustomerListBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.ui.khgl.AddCustomerActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.StaticDataUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.views.CommonTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Only the adapter that matches customerType is created and the other stays null, so every place
 * that notifies an adapter branches on customerType the same way setAdapter does.
 */
public class CustomerListActivity extends BaseActivity {
    @BindView(R.id.et_seatch)
    EditText etSeatch;
    @BindView(R.id.iv_list_voice)
    ImageView ivListVoice;
    @BindView(R.id.iv_list_name)
    ImageView ivListName;
    @BindView(R.id.iv_list_money)
    ImageView ivListMoney;
    @BindView(R.id.iv_list_code)
    ImageView ivListCode;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_list_sort)
    LinearLayout llListSort;

    @Override
    public int setBaseView() {
        return R.layout.activity_list;
    }

    @Override
    public String setTitleText() {
        return "选择客户";
    }

    /**
     * totalList holds the last server result plus, outside "BD", the placeholder row. list is the
     * subset the adapter binds to, and both are refilled together on each load so that filtering
     * can rebuild list from totalList.
     */
    private List<CustomerListBean> totalList = new ArrayList<>();
    private List<CustomerListBean> list = new ArrayList<>();
    private CustomerListAdapter adapter;
    private CustomerListAdapter1 adapter1;

    private String customerType = "";
    private String customerId = "";

    /**
     * Codes 3 and 4 pair with the money icon shown up or down, and 5 pairs with the code icon
     * shown up; getData sends the value as the "sort" parameter only for "BD".
     */
    private String sort = "1";//1升序，2降序

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ivListVoice.setVisibility(View.VISIBLE);
        // Either extra may be null; TextUtils.equals and isEmpty accept null, so a missing
        // customerType takes the non-"BD" paths everywhere.
        customerId = getIntent().getStringExtra("customerId");
        customerType = getIntent().getStringExtra("customerType");

        getTvRight().setText("新增");
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CustomerListActivity.this, AddCustomerActivity.class);
                // The add screen is started with startActivity, not for a result, so the list
                // reloads on return through onResume.
                if (TextUtils.equals("BD", customerType)) {
                    intent.putExtra("wherefrom", "bdkh");
                } else {
                    intent.putExtra("wherefrom", "ptkh");
                }
                startActivity(intent);
            }
        });
        // The name-up icon covers the default sort "1". A saved "2" to "5" then swaps the icons,
        // while a saved "1" or any other value keeps name-up with the other icons at their layout
        // defaults.
        if (TextUtils.equals(customerType, "BD")) {
            ivListName.setImageResource(R.mipmap.icon_shang);
            llListSort.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("KhSort"))) {
                sort = SharedPreferenceUtil.getStringData("KhSort");
                if ("2".equals(sort)) {
                    ivListName.setImageResource(R.mipmap.icon_xia);
                } else if ("3".equals(sort)) {
                    ivListName.setImageResource(R.mipmap.icon_normal);
                    ivListMoney.setImageResource(R.mipmap.icon_shang);
                } else if ("4".equals(sort)) {
                    ivListName.setImageResource(R.mipmap.icon_normal);
                    ivListMoney.setImageResource(R.mipmap.icon_xia);
                } else if ("5".equals(sort)) {
                    ivListName.setImageResource(R.mipmap.icon_normal);
                    ivListCode.setImageResource(R.mipmap.icon_shang);
                }
            }

        }
        // Must run after customerType is read, because it decides which adapter and item layout
        // are built.
        setAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start right after onCreate and again each time the screen returns to the
        // foreground, so every visit fetches fresh data.
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code ADD_CUSTOMER_CODE reloads the list after a returning screen; onResume also
        // reloads, so coming back reloads at least once.
        if (requestCode == StaticDataUtils.ADD_CUSTOMER_CODE) {
            getData();
        }
    }

    private void setAdapter() {
        if (TextUtils.equals(customerType, "BD")) {
            adapter1 = new CustomerListAdapter1(R.layout.item_customer_new, list);
            adapter1.setCustomerType(customerType);
            rv.setAdapter(adapter1);
            adapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("customer", list.get(position));
                    setResult(RESULT_OK, intent);
                    finishActivity();
                }
            });
        } else {
            adapter = new CustomerListAdapter(R.layout.item_customer, list);
            adapter.setCustomerType(customerType);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (TextUtils.equals(customerType, "BD")) {
                        Intent intent = new Intent();
                        intent.putExtra("customer", list.get(position));
                        setResult(RESULT_OK, intent);
                        finishActivity();
                    } else if (!TextUtils.isEmpty(customerId)) {
                        //选择后传入详情并找回，只有这种情况是需要走网络的
                        new CommonTipsDialog(mContext, "确认更改此客户?", "确定", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View v) {
                                setcustom(position);

                            }
                        });
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("customer", list.get(position));
                        setResult(RESULT_OK, intent);
                        finishActivity();
                    }
                }
            });
        }

        // The whole list arrives in one request, so only pull-to-refresh is enabled, and it
        // re-fetches with the current sort.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

        etSeatch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Matching is a plain substring test on name or phone; for example, typing "138"
                // keeps every row whose phone contains "138". An empty box restores all of
                // totalList, including the placeholder row.
                if (TextUtils.isEmpty(editable.toString())) {
                    list.clear();
                    list.addAll(totalList);
                } else {
                    list.clear();
                    for (int i = 0; i < totalList.size(); i++) {
                        if (totalList.get(i).getName().contains(editable.toString()) || totalList.get(i).getCustomerPhone().contains(editable.toString())) {
                            list.add(totalList.get(i));
                        }
                    }
                }
                // Both lists are shared with the adapter by reference, so changing them and
                // notifying is enough to redraw.
                if (TextUtils.equals(customerType, "BD")) {
                    adapter1.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void getData() {
        // Saved before every request, whichever customer type is open, so the "BD" branch of
        // onCreate restores the last sort on the next launch.
        SharedPreferenceUtil.SaveData("KhSort", sort);

        CommonOkhttp okhttp = new CommonOkhttp();
        if (TextUtils.equals(customerType, "BD")) {
            okhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/listOnlyName");
            okhttp.putParams("sort", sort);
        } else {
            okhttp.putUrl(MyUrl.baseUrl + "/api/buscustomer/buscustomerlist");
            okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
            okhttp.putParams("phone", "");
            okhttp.putParams("username", "");
        }
        okhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>(this, true) {
            @Override
            public void onSuccess(NetBean.CustomerListEntity data) {
                super.onSuccess(data);
                // Both lists are emptied before refilling so that repeated reloads from onResume,
                // refresh or sort taps never stack duplicate rows.
                totalList.clear();
                list.clear();
                if(!TextUtils.equals(customerType, "BD")){
                    //非BD类型时列表首项加入临时客户
                    CustomerListBean bean=new CustomerListBean();
                    bean.setName("临时客户");
                    bean.setCustomerPhone("***********");
                    bean.setId("0");

                    list.add(bean);
                    totalList.add(bean);
                }
                // The entity is added with addAll, so it is a collection of CustomerListBean rows
                // appended after any placeholder.
                list.addAll(data);
                totalList.addAll(data);

                if (TextUtils.equals(customerType, "BD")) {
                    adapter1.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Every outcome, whether success, other result or error, ends the refresh
                // animation; the null check covers a response that arrives after the views are
                // gone.
                if (srl != null) {
                    srl.finishRefresh();
                }
            }

            @Override
            public void onOther(JsonResult<NetBean.CustomerListEntity> data) {
                // On a non-success result the lists are left untouched, so the rows already shown
                // remain.
                super.onOther(data);
                if (srl != null) {
                    srl.finishRefresh();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srl != null) {
                    srl.finishRefresh();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * 选择后传入详情并找回，只有这种情况是需要走网络的
     *
     * @param position
     */
    private void setcustom(int position) {
        // Sends the company, the id of the tapped row in the filtered list, and the paymentId
        // extra passed in by the caller.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchase/setcustom");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("customerId", list.get(position).getId());
        okhttp.putParams("paymentId", getIntent().getStringExtra("paymentId"));

        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            // Only the success-message path closes the screen with a result; this class adds no
            // handling for other outcomes.
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);

                Intent intent = new Intent();
                intent.putExtra("customer", list.get(position));
                setResult(RESULT_OK, intent);
                finishActivity();
            }
        });
        okhttp.Execute();
    }

    /**
     * The sort controls only appear for "BD", and each sort change refetches from the server
     * rather than reordering locally.
     */
    @OnClick({R.id.iv_list_voice, R.id.ll_list_name, R.id.ll_list_money, R.id.ll_list_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_list_voice:
                // Writing the recognised text into the search box fires the TextWatcher, so voice
                // input filters the list the same way as typing.
                SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                    @Override
                    public void onStringClick(String result) {
                        etSeatch.setText(result);
                    }
                });
                break;
            // Toggles between name ascending and descending: "1" goes to "2", "2" goes to "1", and
            // coming from a money or code sort ("3" to "5") starts again at "1".
            case R.id.ll_list_name:
                ivListMoney.setImageResource(R.mipmap.icon_normal);
                ivListCode.setImageResource(R.mipmap.icon_normal);
                if ("2".equals(sort)) {
                    sort = "1";
                    ivListName.setImageResource(R.mipmap.icon_shang);
                } else if ("1".equals(sort)) {
                    sort = "2";
                    ivListName.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "1";
                    ivListName.setImageResource(R.mipmap.icon_shang);
                }
                getData();
                break;
            // Same toggle for amount: "3" goes to "4", "4" goes to "3", and any other code starts
            // at "3" with the up icon.
            case R.id.ll_list_money:
                ivListName.setImageResource(R.mipmap.icon_normal);
                ivListCode.setImageResource(R.mipmap.icon_normal);
                if ("4".equals(sort)) {
                    sort = "3";
                    ivListMoney.setImageResource(R.mipmap.icon_shang);
                } else if ("3".equals(sort)) {
                    sort = "4";
                    ivListMoney.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "3";
                    ivListMoney.setImageResource(R.mipmap.icon_shang);
                }

                getData();
                break;
            // The code sort has a single direction, so repeated taps keep "5" and simply reload.
            case R.id.ll_list_code:
                ivListName.setImageResource(R.mipmap.icon_normal);
                ivListMoney.setImageResource(R.mipmap.icon_normal);
                sort = "5";
                ivListCode.setImageResource(R.mipmap.icon_shang);
                getData();
                break;
        }
    }
}
