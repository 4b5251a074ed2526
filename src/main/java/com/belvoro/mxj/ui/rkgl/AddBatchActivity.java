/*
 * Lets the user create a batch by picking a supplier and then saving. Tapping the name field
 * fetches the supplier list and opens a picker. The pick fills the name and code fields and stores
 * supplierId and batchNo, which the save button then sends to the server. On a successful save, a
 * refreshBatchlist CommonEvent is posted on the default EventBus and the screen closes. The two
 * steps must run in that order: save is refused while supplierId is still empty.
 */
package com.belvoro.mxj.ui.rkgl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogGoodsType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddBatchActivity extends BaseActivity {


    @BindView(R.id.et_addbatch_name)
    EditText etAddbatchName;
    @BindView(R.id.et_addbatch_code)
    EditText etAddbatchCode;

    /**
     * Stays empty until a supplier is chosen in the picker; in the save handler, this emptiness
     * check is the only guard before the request.
     */
    private String supplierId = "";
    /**
     * Filled from the chosen supplier's entry in the same response; it stays empty if no entry
     * matches the picked id.
     */
    private String batchNo = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_add_batch;
    }

    @Override
    public String setTitleText() {
        return "新增批次";
    }

    /**
     * The name field is also a click target, so tapping it starts the supplier lookup rather than
     * editing text.
     */
    @OnClick({R.id.btn_addbatch_save, R.id.et_addbatch_name})
    public void onViewClicked(View view) {
        // Clicks for which UtilBox.isFastClick returns true are dropped before any request starts.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.et_addbatch_name:
                getList();
                break;
            case R.id.btn_addbatch_save:
                if (TextUtils.isEmpty(supplierId)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择供应商");
                    return;
                }
                addBatch(batchNo,supplierId);
                break;
        }
    }

    private void getList() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finBatchManage/findSupplierList");
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.SupplierListEntity2>(this) {
            @Override
            public void onSuccess(NetBean.SupplierListEntity2 data) {
                super.onSuccess(data);
                List<SelectBean> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    list.add(new SelectBean(data.get(i).getSupplierId(), data.get(i).getSupplierName(), false));
                }
                // The current supplierId is handed to the picker along with the list. The listener
                // treats result1 as the supplier id and result2 as its name, matching how each
                // SelectBean was built above.
                new DialogGoodsType(mContext, "供应商", supplierId, list, new DialogGoodsType.OnStringClickListener() {
                    @Override
                    public void onStringClick(String result1, String result2) {
                        etAddbatchName.setText(result2);
                        supplierId = result1;
                        // Scans the whole response for the picked id to copy its batch code and
                        // batch number; if several entries share the id, the last one wins.
                        for (int i = 0; i < data.size(); i++) {
                            if (result1.equals(data.get(i).getSupplierId())){
                                etAddbatchCode.setText(data.get(i).getBatchNoStr());
                                batchNo = data.get(i).getBatchNo();
                            }
                        }
                    }
                });
            }
        });
        commonOkhttp.Execute();
    }

    private void addBatch(String batchId,String id) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/finBatchManage/save");
        commonOkhttp.putParams("batchNo",batchId);
        commonOkhttp.putParams("supplierId",id);
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int id, String msg) {
                super.onSuccessMessage(id, msg);
                // Posted before finishing, so screens listening for this event can react while
                // this one closes.
                EventBus.getDefault().post(new CommonEvent("refreshBatchlist"));
                finishActivity();
            }
        });
        commonOkhttp.Execute();
    }


}
