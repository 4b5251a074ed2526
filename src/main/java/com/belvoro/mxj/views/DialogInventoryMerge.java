/*
 * Shows a full-screen popup for adding a merged inventory item: a product name, a unit and the
 * etZhs value, which it hands to the caller as two strings and a BigDecimal. Construction binds
 * the views, starts a request for the products of searchDate and shows the popup at once, so
 * callers never call show themselves. The request's result fills mlist and decides whether
 * tvSelect is visible. Tapping tvSelect opens DialogSelectShiPan over mlist, and the item picked
 * there fills the name and unit fields. onClick routes close, select and confirm, and confirm
 * needs all three fields filled.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.SelectShiPanBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

import java.math.BigDecimal;
import java.util.List;

//进存合并新增
public class DialogInventoryMerge extends PopupWindow {
    private Context mContext;
    Activity mActivity;
    @BindView(R.id.iv_dialog_inventorymerge_close)
    ImageView ivClose;//叉
    @BindView(R.id.et_dialog_inventorymerge_name)
    EditText etName;//商品名称
    @BindView(R.id.et_dialog_inventorymerge_unit)
    EditText etUnit;//单位
    @BindView(R.id.et_dialog_inventorymerge_zhs)
    EditText etZhs;//转化数
    @BindView(R.id.tv_dialog_inventorymerge_sure)
    TextView tvSure;//确认
    @BindView(R.id.tv_dialog_inventorymerge_select)
    TextView tvSelect;

    /**
     * Kept as a field so the pick callback can dismiss the same selector it was opened from.
     */
    private DialogSelectShiPan dialogSelectShiPan;
    /**
     * Null until the product request succeeds; after that it holds the response list that the
     * selector is built from.
     */
    private List<SelectShiPanBean.ListBean> mlist;

    private OnDialogClickListener mOnDialogClickListener;

    public DialogInventoryMerge(Context mContext, Activity activity, String searchDate, OnDialogClickListener onDialogClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.mOnDialogClickListener = onDialogClickListener;

        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.dialog_inventory_merge, null);
        ButterKnife.bind(this, contentView);

        // mActivity must be set before getShiPanList, because the request callback is built with
        // it.
        mActivity = activity;
        getShiPanList(searchDate);

        setContentView(contentView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));

        showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Posts searchDate to the product-by-date endpoint. On success, tvSelect is shown only when
     * the list has at least one entry, so an empty list leaves the select link gone. The list is
     * then stored in mlist.
     */
    private void getShiPanList(String searchDate) {
        CommonOkhttp mCommonOkhttp = new CommonOkhttp();
        mCommonOkhttp.putUrl(MyUrl.baseUrl + "/api/purchaseStoreInventory/getProductByDate");
        mCommonOkhttp.putParams("searchDate", searchDate);
        mCommonOkhttp.putCallback(new MyGenericsCallback<SelectShiPanBean>(mActivity) {
            @Override
            public void onSuccess(SelectShiPanBean response) {
                super.onSuccess(response);
                if (response.getList().size() > 0) {
                    tvSelect.setVisibility(View.VISIBLE);
                } else {
                    tvSelect.setVisibility(View.GONE);
                }
                mlist = response.getList();
            }
        });
        mCommonOkhttp.Execute();
    }

    @OnClick({R.id.iv_dialog_inventorymerge_close, R.id.tv_dialog_inventorymerge_sure, R.id.tv_dialog_inventorymerge_select})
    public void onClick(View view) {
        // Taps that UtilBox.isFastClick flags are dropped before any case runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_dialog_inventorymerge_close:
                dismiss();
                break;
            case R.id.tv_dialog_inventorymerge_select:
                //弹出选择商品弹窗 选中后 设置名称和单位
                dialogSelectShiPan = new DialogSelectShiPan(mContext, mlist, new DialogSelectShiPan.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String productName, String unit) {
                        etName.setText(productName);
                        etUnit.setText(unit);
                        dialogSelectShiPan.dismiss();
                    }
                });
                break;
            case R.id.tv_dialog_inventorymerge_sure:
                // Confirm needs all three fields to be non-empty. The popup is not dismissed here,
                // so the listener decides whether to close it. The etZhs text must parse as a
                // BigDecimal, e.g. 2.5; other text makes the BigDecimal constructor throw
                // NumberFormatException.
                if (etName.getText().toString() != null && !"".equals(etName.getText().toString()) &&
                        etUnit.getText().toString() != null && !"".equals(etUnit.getText().toString()) &&
                        etZhs.getText().toString() != null && !"".equals(etZhs.getText().toString())) {
                    mOnDialogClickListener.onDialogClick(etName.getText().toString(), etUnit.getText().toString(),new BigDecimal( etZhs.getText().toString()));
                } else {
                    ToastUtils.getInstance(mContext).showMessage("请填写完整");
                }
                break;
        }
    }

    public interface OnDialogClickListener {
        void onDialogClick(String productName, String productUnit, BigDecimal zhs);
    }
}
