/*
 * Lets the user configure label printing: pick a label printer through a dialog, choose one label
 * format from a list and one of two sort orders, and send a request through delPrinterSqs for the
 * stored printer sn. onCreate builds both option lists, then getLimit loads the current format and
 * sort from the server and marks them selected. A tap on either option goes through change, which
 * posts both values at once and takes the untouched one from the cached type and sort fields.
 * Those fields are updated only when the server replies with code 0, and a failed sort change puts
 * the tag selection back to the cached sort.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.luck.picture.lib.utils.ToastUtils;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.TagIvAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.InfoBean;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogConnectPrinter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LableSettingActivity extends BaseActivity {

    /**
     * Shown only when the intent's "type" extra is "wifi" or missing or empty. Otherwise it keeps
     * whatever visibility the layout gives it.
     */
    @BindView(R.id.ll_lableset_wifi)
    LinearLayout llLablesetWifi;
    @BindView(R.id.tv_lableset_choose)
    TextView tvLablesetChoose;
    @BindView(R.id.flowlayout_lableset_sort)
    TagFlowLayout flowlayoutLablesetSort;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;

    /**
     * Format options. Each id is sent as labelPrintNum, and the select flag drives the highlight
     * drawn by adapter1. After getLimit or a successful change, at most one entry is selected.
     */
    private List<SelectBean> tagList1;
    private TagIvAdapter adapter1;
    /**
     * Sort options. Their positions map to sort codes: 0 is sent as "10" and 1 as "20".
     */
    private List<String> tagList2;
    private TagAdapter adapter2;
    /**
     * sort and type cache the server's last known labelPrintSort and labelPrintNum. They stay
     * empty until getLimit succeeds, and change sends them for whichever value the user did not
     * touch.
     */
    private String sort = "";
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before setAdapter, which uses rvLable and flowlayoutLablesetSort.
        ButterKnife.bind(this);

        setAdapter();

        // The saved printer name is shown only if a printer sn is stored; the name alone is not
        // checked.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("labelPrintSn"))) {
            tvLablesetChoose.setText(SharedPreferenceUtil.getStringData("labelPrintName"));
        }
        if ("wifi".equals(getIntent().getStringExtra("type")) || TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            llLablesetWifi.setVisibility(View.VISIBLE);
        }
        // Runs after setAdapter so the response handler finds tagList1, adapter1 and adapter2
        // already built.
        getLimit();
    }

    private void setAdapter() {
        tagList1 = new ArrayList<>();
        // Ids are strings compared with labelPrintNum. Ids "7" and "11" are appended only under
        // their preference flags, so list order is not id order: with both flags off, id "8" is
        // the seventh entry.
        tagList1.add(new SelectBean("1", "实际出货量", false));
        tagList1.add(new SelectBean("2", "下单数量", false));
        tagList1.add(new SelectBean("3", "显示价格", false));
        tagList1.add(new SelectBean("4", "编号", false));
        tagList1.add(new SelectBean("5", "实际出货量-大", false));
        tagList1.add(new SelectBean("6", "下单-送达", false));
        tagList1.add(new SelectBean("8", "实际出货量-小", false));
        tagList1.add(new SelectBean("9", "下单实际出货", false));
        tagList1.add(new SelectBean("10", "实际出货-日期", false));
        if (SharedPreferenceUtil.getBooleanData("label70x90PrintSwitch")) {
            tagList1.add(new SelectBean("7", "商品信息", false));
        }
        if(SharedPreferenceUtil.getBooleanData("isShowZDYBQ")){
            tagList1.add(new SelectBean("11", "使用后台设置标签", false));
        }
        // The adapter holds this same list, so changing select flags and then notifying the
        // adapter is enough to redraw.
        adapter1 = new TagIvAdapter(R.layout.layout_flowlayout_tv_iv, tagList1);
        rvLable.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes an empty sort so change reuses the cached one. The tapped entry is
                // highlighted only after the server accepts it.
                change(tagList1.get(position).getId(), "");
            }
        });

        tagList2 = new ArrayList<>();
        tagList2.add("商品分类");
        tagList2.add("报单");
        adapter2 = new TagAdapter<String>(tagList2) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Each sort tag is a TextView inflated from layout_flowlayout_tv, with no further
                // styling here.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_flowlayout_tv, parent, false);
                tv.setText(o);
                return tv;
            }
        };
        flowlayoutLablesetSort.setAdapter(adapter2);
        flowlayoutLablesetSort.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The type argument is left empty so change keeps the cached format. Any other
                // position sends nothing.
                if (position == 0) {
                    change("", "10");
                } else if (position == 1) {
                    change("", "20");
                }
                return true;
            }
        });
    }

    @OnClick({R.id.btn_lableset_clear, R.id.tv_lableset_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            // With no stored printer sn, the picker opens first and delPrinterSqs runs only after
            // a choice is made. Otherwise delPrinterSqs runs at once with the stored sn.
            case R.id.btn_lableset_clear:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("labelPrintSn"))) {
                    new DialogConnectPrinter(mContext, LableSettingActivity.this, "3", new DialogConnectPrinter.OnStringClickListener() {
                        @Override
                        public void onStringClick(String id, String name, String sn) {
                            // The sn is saved before delPrinterSqs because that method reads the
                            // sn back from preferences.
                            SharedPreferenceUtil.SaveData("labelPrintSn", sn);
                            SharedPreferenceUtil.SaveData("labelPrintName", name);
                            SharedPreferenceUtil.SaveData("labelPrintId", id);
                            tvLablesetChoose.setText(name);
                            delPrinterSqs();
                        }
                    });
                } else {
                    delPrinterSqs();
                }
                break;
            // Same picker, but a choice only replaces the stored printer and sends no request.
            case R.id.tv_lableset_choose:
                new DialogConnectPrinter(mContext, LableSettingActivity.this, "3", new DialogConnectPrinter.OnStringClickListener() {
                    @Override
                    public void onStringClick(String id, String name, String sn) {
                        SharedPreferenceUtil.SaveData("labelPrintSn", sn);
                        SharedPreferenceUtil.SaveData("labelPrintName", name);
                        SharedPreferenceUtil.SaveData("labelPrintId", id);
                        tvLablesetChoose.setText(name);
                    }
                });
                break;
        }
    }

    /**
     * 获取标签信息。
     */
    private void getLimit() {
        // No parameters are sent; the request carries no company or printer value of its own.
        Map<String, String> params = new HashMap<>();

        OkHttpUtils
                .post()
                .params(params)
                .url(MyUrl.baseUrl + "/api/bus-company/get")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call shows no error message; in either case nothing on
                        // screen changes.
                        if (!call.isCanceled())
                            UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("======" + response);
                        // Any code other than 0 leaves the lists and the cached type and sort
                        // untouched.
                        InfoBean bean = new Gson().fromJson(response, InfoBean.class);
                        if (bean.getCode() == 0) {
                            type = bean.getData().getLabelPrintNum();
                            sort = bean.getData().getLabelPrintSort();
                            // With type "8", only the entry whose id is "8" is selected. A type
                            // that matches no id, such as "7" while its flag is off, clears every
                            // entry. An empty type leaves all flags as setAdapter created them.
                            if (!TextUtils.isEmpty(type)) {
                                for (int i = 0; i < tagList1.size(); i++) {
                                    if (TextUtils.equals(type, tagList1.get(i).getId())) {
                                        tagList1.get(i).setSelect(true);
                                    } else {
                                        tagList1.get(i).setSelect(false);
                                    }
                                }
                            }
                            adapter1.notifyDataSetChanged();
                            // "10" selects tag 0 and "20" selects tag 1. Any other value leaves
                            // the flow layout's selection as it was.
                            if (!TextUtils.isEmpty(sort)) {
                                if ("10".equals(sort)) {
                                    adapter2.setSelectedList(new int[]{0});
                                } else if ("20".equals(sort)) {
                                    adapter2.setSelectedList(new int[]{1});
                                }
                            }
                            adapter2.notifyDataChanged();
                        }
                    }
                });
    }

    /**
     * 修改标签打印数量。
     */
    private void change(String type1, String sort1) {
        // Example: with cached type "3", tapping sort tag 1 posts labelPrintNum "3" and
        // labelPrintSort "20". The loading dialog is dismissed in both callbacks.
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("labelPrintNum", TextUtils.isEmpty(type1) ? type : type1);
        params.put("labelPrintSort", TextUtils.isEmpty(sort1) ? sort : sort1);

        OkHttpUtils
                .post()
                .params(params)
                .url(MyUrl.baseUrl + "/api/bus-company/changeLabelPrintNum")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled())
                            UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                        // Only a sort change is rolled back. The flow layout already shows the
                        // tapped tag, so the tag matching the cached sort is selected again. A
                        // format change needs no rollback because tagList1 is never changed before
                        // success.
                        if (!TextUtils.isEmpty(sort1)) {
                            if (!TextUtils.isEmpty(sort)) {
                                if ("10".equals(sort)) {
                                    adapter2.setSelectedList(new int[]{0});
                                } else if ("20".equals(sort)) {
                                    adapter2.setSelectedList(new int[]{1});
                                }
                            }
                            adapter2.notifyDataChanged();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("======" + response);
                        UtilBox.dismissDialog();
                        InfoBean bean = new Gson().fromJson(response, InfoBean.class);
                        // The server's message is shown for both success and failure codes.
                        ToastUtils.showToast(mContext, bean.getMsg());
                        if (bean.getCode() == 0) {
                            // Flags are set and type is cached only for a format change. A sort
                            // change just caches sort, because the tapped tag is already selected
                            // on screen.
                            if (!TextUtils.isEmpty(type1)) {
                                for (int i = 0; i < tagList1.size(); i++) {
                                    if (TextUtils.equals(type1, tagList1.get(i).getId())) {
                                        tagList1.get(i).setSelect(true);
                                    } else {
                                        tagList1.get(i).setSelect(false);
                                    }
                                }
                                adapter1.notifyDataSetChanged();
                                type = type1;
                            }
                            if (!TextUtils.isEmpty(sort1)) {
                                sort = sort1;
                            }
                        } else {
                            // A non-zero code restores the sort tag the same way onError does.
                            if (!TextUtils.isEmpty(sort1)) {
                                if (!TextUtils.isEmpty(sort)) {
                                    if ("10".equals(sort)) {
                                        adapter2.setSelectedList(new int[]{0});
                                    } else if ("20".equals(sort)) {
                                        adapter2.setSelectedList(new int[]{1});
                                    }
                                }
                                adapter2.notifyDataChanged();
                            }
                        }
                    }
                });
    }

    private void delPrinterSqs() {
        Map<String, String> params = new HashMap<>();
        // The sn is read when the request is built, so in the clear flow it is the value the
        // picker just saved.
        params.put("sn", SharedPreferenceUtil.getStringData("labelPrintSn"));
        OkHttpUtils
                .post()
                .params(params)
                .url(MyUrl.baseUrl + "/api/finReportOrder/delPrinterSqs")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled())
                            UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("======" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        // Shows the server message whatever the code; no local state changes.
                        ToastUtils.showToast(mContext, bean.getMsg());
                    }
                });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_lable_set;
    }

    @Override
    public String setTitleText() {
        return "标签打印配置";
    }

}
