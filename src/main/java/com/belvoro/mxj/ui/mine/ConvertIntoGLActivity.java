/*
 * Lists records that each carry a product name, unit, reduced number and reduced unit, fetched
 * from the server fifteen at a time, and lets the user add, edit or delete them through dialogs.
 * onCreate binds the views, then setAdapter wires the adapter, the row buttons and pull-to-refresh
 * before getListData loads the first page. The shared list backs the adapter, and page holds the
 * next page to request. Refresh, add and delete reset page to 1 and reload, load-more fetches the
 * current page, and edit patches the row locally.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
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
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.ConvertIntoGLBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogAddZHS;
import com.belvoro.mxj.views.DialogCommonTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ConvertIntoGLActivity extends BaseActivity {
    @BindView(R.id.et_convertintogl_search)
    EditText etConvertintoglSearch;
    @BindView(R.id.tv_convertintogl_search)
    TextView tvConvertintoglSearch;
    @BindView(R.id.ll_convertintogl_search)
    LinearLayout llConvertintoglSearch;
    @BindView(R.id.tv_convertintogl_code)
    TextView tvConvertintoglCode;
    @BindView(R.id.tv_convertintogl_txt1)
    TextView tvConvertintoglTxt1;
    @BindView(R.id.tv_convertintogl_txt2)
    TextView tvConvertintoglTxt2;
    @BindView(R.id.rv_convertintogl)
    RecyclerView rvConvertintogl;
    @BindView(R.id.srl_convertintogl)
    SmartRefreshLayout srlConvertintogl;
    @BindView(R.id.tv_add_convertintogl)
    TextView tvAddConvertintogl;
    /**
     * Built once in setAdapter over the same list instance, so rows update by changing list and
     * calling notifyDataSetChanged.
     */
    private BaseQuickAdapter adapter;
    private List<ConvertIntoGLBean.ListBean.ListBeanX> list;
    /**
     * Next page to request; it starts at 1, goes up by one only when a page returns rows, and
     * refresh, add and delete set it back to 1.
     */
    private int page = 1;
    /**
     * Holds the most recently opened add or edit dialog; the success callbacks of addZHS and
     * editZHS dismiss whatever this holds.
     */
    DialogAddZHS dialogAddZHS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setAdapter, which uses the RecyclerView and refresh layout
        // fields and would hit nulls otherwise.
        ButterKnife.bind(this);

        setAdapter();//设置适配器
        getListData();//获取列表数据
    }

    /**
     * 获取列表数据
     */
    private void getListData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl+"/api/storeReducednum/pageList");
        okhttp.putParams("pageNum",""+page);
        okhttp.putParams("pageSize","15");
        okhttp.putCallback(new MyGenericsCallback<ConvertIntoGLBean>(this) {
            @Override
            public void onSuccess(ConvertIntoGLBean data) {
                super.onSuccess(data);
                // The null check covers a binding that was cleared before the response arrived;
                // both indicators are finished because this one request serves both refresh and
                // load-more.
                if (srlConvertintogl!=null){
                    srlConvertintogl.finishRefresh();
                    srlConvertintogl.finishLoadmore();
                }
                // The list is cleared only on a successful page 1, so old rows stay visible until
                // new data replaces them.
                if (page==1){
                    list.clear();
                }
                // Example: page 1 returns 15 rows, so list holds 15 and page becomes 2; page 2
                // returns 15, giving 30 and page 3; an empty page 3 leaves page at 3 and passes 3
                // to showNoData, so the next load-more asks for page 3 again.
                if(data.getList().getList().size()>0){
                    list.addAll(data.getList().getList());
                    page++;
                }else{
                    okhttp.showNoData(mContext, page);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<ConvertIntoGLBean> data) {
                super.onOther(data);
                // On a non-success result or a network error only the indicators stop; list and
                // page stay unchanged, so a retry requests the same page.
                if (srlConvertintogl!=null){
                    srlConvertintogl.finishRefresh();
                    srlConvertintogl.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlConvertintogl!=null){
                    srlConvertintogl.finishRefresh();
                    srlConvertintogl.finishLoadmore();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        // The list must exist before the adapter is built, because the adapter is given this
        // instance.
        list=new ArrayList<>();
        adapter = new BaseQuickAdapter<ConvertIntoGLBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_convertintogl,list) {
            @Override
            protected void convert(BaseViewHolder helper, ConvertIntoGLBean.ListBean.ListBeanX item) {
                // The reduced number and its unit are joined with nothing between them, so 5 and
                // "kg" display as "5kg".
                helper.setText(R.id.tv_item_convertintogl_name,item.getProductName())//商品名称
                        .setText(R.id.tv_item_convertintogl_unit,item.getUnit())//商品形态
                        .setText(R.id.tv_item_convertintogl_zhs,item.getReducedNum()+item.getReducedUnit());//折合成标准数值+单位
            }
        };
        // Only these two child ids send their taps to the child click listener below.
        adapter.addChildClickViewIds(R.id.btn_item_convertintogl_edit,R.id.btn_item_convertintogl_delete);//编辑、删除按钮
        rvConvertintogl.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position at tap time; deleteZHS or editZHS later uses it
                // to pick the row from list.
                switch (view.getId()) {
                    case R.id.btn_item_convertintogl_delete://删除
                        // deleteZHS is called only from the tip dialog's confirm callback.
                        new DialogCommonTip(mContext, "确认","是否确认删除？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                deleteZHS(position);
                            }
                        });
                        break;

                    case R.id.btn_item_convertintogl_edit://编辑
                        // The dialog is prefilled with the row's current values; its callback must
                        // supply at least four strings in the order name, unit, reduced number,
                        // reduced unit.
                        dialogAddZHS = new DialogAddZHS(
                                mContext,
                                "编辑", new DialogAddZHS.OnStringClickListener() {
                            @Override
                            public void onStringClick(String... result) {
                                editZHS(result[0], result[1], result[2], result[3], position);
                            }
                        }, list.get(position).getProductName(),//商品名称
                                list.get(position).getUnit(),//商品形态
                                list.get(position).getReducedNum(),//折合成标准数值
                                list.get(position).getReducedUnit());//单位
                        break;
                }
            }
        });

        srlConvertintogl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1; the old rows are cleared only if that request
                // succeeds.
                page = 1;
                getListData();
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_convertintogl;
    }

    @Override
    public String setTitleText() {
        return "库存折合数";
    }

    @OnClick({R.id.tv_add_convertintogl, R.id.tv_convertintogl_search})
    public void onClick(View view) {
        // Quick repeat taps are dropped here on top of the debouncing done by the generated
        // binding.
        if (UtilBox.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_convertintogl_search:
                break;
            case R.id.tv_add_convertintogl://添加
                // The add dialog opens with an empty title and empty fields, and its four results
                // reach addZHS in the same order as for editing.
                dialogAddZHS = new DialogAddZHS(
                        mContext,
                        "", new DialogAddZHS.OnStringClickListener() {
                    @Override
                    public void onStringClick(String... result) {
                        addZHS(result[0], result[1], result[2], result[3]);
                    }
                }, "", "", "", "");
                break;
        }
    }

    /**
     * 添加折合数
     */
    private void addZHS(String name, String unit, String zhs, String zhsunit) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/storeReducednum/add");
        okhttp.putParams("productName", name);//商品名称
        okhttp.putParams("unit", unit);//商品形态
        okhttp.putParams("reducedNum", zhs);//折合数据
        okhttp.putParams("reducedUnit", zhsunit);//单位
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                if (dialogAddZHS.isShowing()) {
                    dialogAddZHS.dismiss();
                }
                // The new record is not inserted locally; the reload from page 1 clears the list
                // on success and shows the server's first page.
                page = 1;
                getListData();
            }
        });
        okhttp.Execute();
    }

    /**
     * 编辑折合数
     */
    private void editZHS(String name, String unit, String zhs, String zhsunit, int position) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/storeReducednum/edit");
        okhttp.putParams("id", list.get(position).getId());//id
        okhttp.putParams("productName", name);//商品名称
        okhttp.putParams("unit", unit);//商品形态
        okhttp.putParams("reducedNum", zhs);//折合数据
        okhttp.putParams("reducedUnit", zhsunit);//单位
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                if (dialogAddZHS.isShowing()) {
                    dialogAddZHS.dismiss();
                }
                // On success the row is patched in place instead of reloading, so page and the
                // other loaded rows stay as they are.
                list.get(position).setProductName(name);//商品名称
                list.get(position).setUnit(unit);//商品形态
                list.get(position).setReducedNum(zhs);//折合数据
                list.get(position).setReducedUnit(zhsunit);//单位
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    /**
     * 删除折合数
     */
    private void deleteZHS(int position) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/storeReducednum/delete");
        okhttp.putParams("id", list.get(position).getId());//id
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.getInstance(mContext).showMessage(message);
                // Removing the row locally shows the change at once, and the reload then replaces
                // the list with the first page. Example: with 30 rows loaded over two pages, the
                // list shows 29 after removal, then up to 15 after the reload, with page at 2.
                list.remove(position);//移除商品折合数据
                adapter.notifyDataSetChanged();
                // The server's rows shift after a delete, so paging restarts from page 1.
                page = 1;
                getListData();
            }
        });
        okhttp.Execute();
    }
}
