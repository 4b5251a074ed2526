/*
 * Shows the server's expense types in a pull-to-refresh list and lets the user delete one after a
 * confirmation dialog or add one by name in a popup. `onCreate` binds the views, hides the search
 * row and the second header text, relabels the add button, builds the adapter over the shared
 * `list`, then loads the data. `getData` replaces the contents of `list` and notifies the adapter.
 * Delete and add do not edit the list themselves: each calls `getData` on success, so the screen
 * always shows what the server returns.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.ExpenseTypeBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.CustomDialog;
import com.belvoro.mxj.views.DialogCommonTip;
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

public class ExpenseTypeActivity extends BaseActivity {
    @BindView(R.id.rv_goods_category)
    RecyclerView rv;
    @BindView(R.id.srl_goods_category)
    SmartRefreshLayout srl;
    @BindView(R.id.et_goods_category_search)
    EditText etSearch;
    @BindView(R.id.ll_goods_category_search)
    LinearLayout llGoodsCategorySearch;
    @BindView(R.id.tv_goods_category_txt2)
    TextView tvGoodsCategoryTxt2;
    @BindView(R.id.tv_add_goods_category)
    TextView tvAddGoodsCategory;
    /**
     * The adapter is built on this same instance, so the list must be changed in place
     * (clear/addAll), never reassigned, or the adapter would keep showing the old data.
     */
    private List<ExpenseTypeBean.DataBean> list = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before the lines below touch the `@BindView` fields; until then
        // they are null.
        ButterKnife.bind(this);
        llGoodsCategorySearch.setVisibility(View.GONE);
        tvGoodsCategoryTxt2.setVisibility(View.GONE);
        tvAddGoodsCategory.setText("新增费用类型");
        // The adapter must exist before `getData` runs, because the response handler calls
        // `adapter.notifyDataSetChanged()`.
        setAdapter();
        getData();
    }

    private void setAdapter() {
        (adapter = new BaseQuickAdapter<ExpenseTypeBean.DataBean, BaseViewHolder>(R.layout.item_goods_category, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ExpenseTypeBean.DataBean o) {
                // The row number is the 1-based adapter position. Integer addition happens before
                // string concatenation, so position 2 becomes 3 and then "3". Numbering follows
                // list order, so it closes up after a reload.
                baseViewHolder.setText(R.id.tv_item_goods_category_code, baseViewHolder.getBindingAdapterPosition() + 1 + "");
                baseViewHolder.setText(R.id.tv_item_goods_category_name, o.getName());
                // The sort and edit controls are hidden, so delete is the only row action; it is
                // also the only child view registered for clicks below.
                baseViewHolder.setGone(R.id.tv_item_goods_category_sort, true)
                        .setGone(R.id.btn_item_goods_category_edit, true);
            }
        })
                .addChildClickViewIds(R.id.btn_item_goods_category_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_item_goods_category_delete) {
                    //删除
                    new DialogCommonTip(mContext, "确定", "确定删除?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            // The id is read from `list` when the dialog is confirmed, using the
                            // position captured when the button was tapped.
                            delete(list.get(position).getId());
                        }
                    });
                }
            }
        });
        rv.setAdapter(adapter);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Load-more is off because the "all" endpoint returns every type in one response; refresh
        // is the only reload path.
        srl.setEnableLoadmore(false);
    }

    private void getData() {
        // The map stays empty, so the request posts no fields and is logged as an empty map.
        Map<String, String> params = new HashMap<>();
        UtilBox.Log("费用类型入参==" + params);
        // The request is tagged with the activity context, so it can be cancelled by that tag.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/costType/all").params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // `srl` is checked for null because clearing the bindings sets view fields to
                // null, and this callback can run after that.
                if (srl != null) {
                    srl.finishRefresh();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                ExpenseTypeBean bean = new Gson().fromJson(response, ExpenseTypeBean.class);
                // Code 0 means success and replaces the whole list. Any other code shows the
                // server message and leaves the current rows as they were. In both cases the
                // refresh indicator is stopped below.
                if (bean.getCode() == 0) {
                    list.clear();
                    list.addAll(bean.getData());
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

    private void delete(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        UtilBox.Log("Logs入参==" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/costType/delete").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                UtilBox.Log("Logs错误==" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs删除===" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // The server message is shown whatever the code, but only code 0 triggers a
                // reload, so a failed delete leaves the list unchanged.
                ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                if (bean.getCode() == 0) {
                    getData();
                }

            }
        });

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_goods_category;
    }

    @Override
    public String setTitleText() {
        return "费用类型管理";
    }

    @OnClick(R.id.tv_add_goods_category)
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped, so a double tap does not open two add dialogs.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_add_goods_category:
                //新增
                addDialog();
                break;
        }
    }

    private void addDialog() {
        CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_add_template);
        TextView tvTitle = dialog.findViewById(R.id.tv_title_dialog_add_template);
        tvTitle.setText("新增费用类型");
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        EditText et = dialog.findViewById(R.id.et_name);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected and keeps the dialog open. A name made only of
                // spaces is not empty by this test and is sent as typed.
                if (TextUtils.isEmpty(et.getText().toString())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入名称");
                    return;
                }
                // The dialog is closed before the request starts, so the result is reported only
                // through the toast and the reloaded list.
                dialog.dismiss();
                addType(et.getText().toString());
            }
        });

        dialog.show();

    }

    //保存
    private void addType(String name) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putParams("name", name);
        okhttp.putUrl(MyUrl.baseUrl + "/api/costType/save");
        // Only the success-message path is overridden here. It shows the server message and
        // reloads the list, so the new type appears in server order.
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                getData();
            }
        });
        okhttp.Execute();
    }
}
