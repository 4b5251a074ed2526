/*
 * Shows a full-screen popup of batch price-change detail rows, each with an editable sale price
 * and purchase price, and saves an edit to the server as soon as its field loses focus. The
 * constructor builds and shows the popup itself, so creating an instance is enough to display it.
 * Touching the list container, tapping a row or closing the keyboard all move focus to the
 * container, which takes focus off the edited field and starts its save. updateInfo and updateCgj
 * each post one field, then either keep the sent value in the row bean or put the bean's previous
 * value back into the field.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PLChangePriceMXBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

import okhttp3.Call;

/**
 * 批量改价明细
 */
public class DialogPLGJMx extends PopupWindow {
    /**
     * Context the popup was created with; it is cast to Activity for keyboard handling and request
     * callbacks, so it must be an Activity.
     */
    private Context mContext;
    @BindView(R.id.iv_close_dialog_plgjmx)
    ImageView ivCloseDialogPlgjmx;
    @BindView(R.id.rv_dialog_plgjmx)
    RecyclerView rvDialogPlgjmx;
    @BindView(R.id.ll_dialog_plgjmx)
    LinearLayout llDialogPlgjmx;
    @BindView(R.id.tv_dialog_plgj_cgj)
    TextView tvDialogPlgjCgj;
    /**
     * Set false when the keyboard opens, and true when it closes or when focus is moved to the
     * container.
     */
    private boolean isKeyBordHide2 = true;

    public DialogPLGJMx(Context mContext, List<PLChangePriceMXBean.ListBean> listmx, String chunit) {
        super(mContext);
        this.mContext = mContext;
        View viewDialog = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_plchangeprice_mx, null);
        ButterKnife.bind(this, viewDialog);

        // The purchase-price column header is hidden unless the "isShowLJCGJ" preference is true;
        // each row applies the same check to its purchase-price block below.
        if (!SharedPreferenceUtil.getBooleanData("isShowLJCGJ")){
            tvDialogPlgjCgj.setVisibility(View.GONE);
        }

        ivCloseDialogPlgjmx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        BaseQuickAdapter<PLChangePriceMXBean.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<PLChangePriceMXBean.ListBean, BaseViewHolder>(R.layout.item_pl_changeprice,listmx) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, PLChangePriceMXBean.ListBean listBean) {
                // The row number is the 1-based adapter position, so the first row shows "1".
                baseViewHolder.setText(R.id.tv_item_plgj_code,baseViewHolder.getBindingAdapterPosition()+1+"")
                        .setText(R.id.tv_item_plgj_spname,listBean.getCustomerName())
                        .setText(R.id.tv_item_plgj_chunit,chunit)
                        .setGone(R.id.tv_item_plgj,true)
                        .setGone(R.id.ll_item_plgj_cgj,!SharedPreferenceUtil.getBooleanData("isShowLJCGJ"));
                EditText etdj = baseViewHolder.getView(R.id.et_item_plgj_xsj);
                EditText etcgj = baseViewHolder.getView(R.id.et_item_plgj_cgj);
                // On every bind the fields are filled from the bean before the listeners are
                // replaced, so a recycled row shows its new bean's prices and its listeners act on
                // that bean.
                etdj.setText(listBean.getRealPrice());
                etcgj.setText(listBean.getInPrice());
                etdj.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        // On losing focus, an empty or whitespace-only entry is rejected and the
                        // bean's price is put back; otherwise a request goes out only when the
                        // trimmed text differs from the bean, e.g. bean "3.5" with field " 3.5 "
                        // sends nothing, while "4" calls updateInfo.
                        if (!hasFocus){
                            if (TextUtils.isEmpty(etdj.getText().toString().trim())){
                                ToastUtils.getInstance(getContext()).showMessage("销售价不能为空");
                                etdj.setText(listBean.getRealPrice());
                                return;
                            }
                            if (!TextUtils.equals(listBean.getRealPrice(),etdj.getText().toString().trim())){
                                updateInfo(listBean,etdj);
                            }
                        }
                    }
                });
                etcgj.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        // Same check for the purchase price, saved through updateCgj.
                        if (!hasFocus){
                            if (TextUtils.isEmpty(etcgj.getText().toString().trim())){
                                ToastUtils.getInstance(getContext()).showMessage("采购价不能为空");
                                etcgj.setText(listBean.getInPrice());
                                return;
                            }
                            if (!TextUtils.equals(listBean.getInPrice(),etcgj.getText().toString().trim())){
                                updateCgj(listBean,etcgj);
                            }
                        }
                    }
                });
            }
        };
        rvDialogPlgjmx.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Hiding the keyboard and giving the container focus takes focus off any row
                // field, which runs that field's save check.
                isKeyBordHide2 = true;
                UtilBox.hintKeyboard((Activity) mContext, viewDialog);
                llDialogPlgjmx.setFocusable(true);
                llDialogPlgjmx.setFocusableInTouchMode(true);
                llDialogPlgjmx.requestFocus();
            }
        });
        // Returns false so the touch is not consumed and its normal handling still happens.
        llDialogPlgjmx.setOnTouchListener((view, motionEvent) -> {
            isKeyBordHide2 = true;
            UtilBox.hintKeyboard((Activity) mContext, viewDialog);
            llDialogPlgjmx.setFocusable(true);
            llDialogPlgjmx.setFocusableInTouchMode(true);
            llDialogPlgjmx.requestFocus();
            return false;
        });
        // Closing the keyboard with the system key also moves focus to the container, so an edit
        // is committed without tapping elsewhere.
        SoftKeyBoardListener1.setListener((Activity) mContext, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) { //键盘显示
                Log.e("====2", "键盘显示");
                isKeyBordHide2 = false;
            }

            @Override
            public void keyBoardHide(int height) { //键盘隐藏
                Log.e("====2", "键盘隐藏");
                UtilBox.hintKeyboard((Activity) mContext, viewDialog);
                llDialogPlgjmx.setFocusable(true);
                llDialogPlgjmx.setFocusableInTouchMode(true);
                llDialogPlgjmx.requestFocus();
                isKeyBordHide2 = true;
            }
        });
        setContentView(viewDialog);
        // The window shrinks while the keyboard is open instead of being covered by it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        UtilBox.fitPopupWindowOverStatusBar(this,true);
        // A PopupWindow has to be focusable for its EditTexts to receive keyboard input.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(viewDialog,Gravity.CENTER,0,0);
    }

    /**
     * Posts the new sale price as settlePrice with the row's detail id and mid; the text is read
     * once into sentPrice so the bean is updated with the exact value that was posted.
     */
    private void updateInfo(PLChangePriceMXBean.ListBean bean, EditText et) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl+ "/api/finReportOrder/addOrderDetails");
        okhttp.putParams("finReportOrderDetailsId",bean.getFinReportOrderDetailsId());
        okhttp.putParams("mid",bean.getMid());
        final String sentPrice = et.getText().toString().trim();
        okhttp.putParams("settlePrice",sentPrice);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>((Activity) mContext,false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                // Stores the price that was sent, not whatever the field holds when the response
                // arrives.
                bean.setRealPrice(sentPrice);
            }
            // On a non-success reply, and on a request error below, the field is reset from the
            // bean, so the field shows the last price the bean holds.
            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                et.setText(bean.getRealPrice());
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                et.setText(bean.getRealPrice());
            }
        });
        okhttp.Execute();
    }
    /**
     * Saves the purchase price the same way, posting the detail id as id and the trimmed text as
     * inPrice; success stores the sent value in the bean and any failure restores the field from
     * the bean.
     */
    private void updateCgj(PLChangePriceMXBean.ListBean bean, EditText et) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl+ "/api/finReportOrder/SaveOrderDetailsInPrice");
        okhttp.putParams("id",bean.getFinReportOrderDetailsId());
        final String sentInPrice = et.getText().toString().trim();
        okhttp.putParams("inPrice",sentInPrice);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>((Activity) mContext,false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                bean.setInPrice(sentInPrice);
            }
            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                et.setText(bean.getInPrice());
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                et.setText(bean.getInPrice());
            }
        });
        okhttp.Execute();
    }
}
