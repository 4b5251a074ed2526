/*
 * Runs a full-screen popup in which the user picks a collateral item from a list loaded from the
 * server, enters a quantity and, for orders, a remark, then hands the choice back to the caller.
 * Tapping the name field loads the options over HTTP. Choosing from the picker stores the item id
 * and unit price in fields, and those fields drive both the live total and the save check. The
 * total is quantity times unit price, rounded half up to two decimals, and is recomputed when the
 * quantity text changes or a new item is chosen. The whereFrom string picks the endpoint and
 * whether the remark row is shown.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CustomerYwInfoBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringsClickListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class DialogHuankuang extends PopupWindow {

    @BindView(R.id.btn_dialog_huankuang_close)
    TextView btnDialogHuankuangClose;
    @BindView(R.id.tv_dialog_huankuang_name)
    TextView tvDialogHuankuangName;
    @BindView(R.id.et_dialog_huankuang_num)
    EditText etDialogHuankuangNum;
    @BindView(R.id.tv_dialog_huankuang_price)
    TextView tvDialogHuankuangPrice;
    @BindView(R.id.tv_dialog_huankuang_save)
    TextView tvDialogHuankuangSave;
    @BindView(R.id.ll_dialog_huankuang_remark)
    LinearLayout llDialogHuankuangRemark;
    @BindView(R.id.et_dialog_huankuang_remark)
    EditText etDialogHuankuangRemark;

    /**
     * ywid holds the chosen item's id and stays empty until a picker choice, which is what the
     * save check tests. price holds that item's unit price as a decimal string and starts at "0",
     * so the total reads 0.00 until an item is chosen. khid is the customer or supplier id sent
     * with list requests.
     */
    private String ywid = "", khid = "", price = "0", hmoney = "";
    private String whereFrom = "";
    /**
     * Used for toasts, the picker and the HTTP callbacks. The callbacks cast it to Activity, so
     * the dialog must be created with an Activity context.
     */
    private Context mContext;

    /**
     * Builds, wires and shows the window in one go, so callers get a visible dialog. whereFrom
     * must be non-null because equals is called on it.
     */
    public DialogHuankuang(final Context context, String khid, String whereFrom,
                           final OnStringsClickListener onStringClickListener) {
        super(context);

        this.mContext = context;
        this.khid = khid;
        this.whereFrom = whereFrom;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE); // 获取LayoutInflater对象
        final View view = inflater.inflate(R.layout.dialog_huankuang, null); // 解析PopupWindow的布局
        ButterKnife.bind(this, view);
        // For "ordercustomer" the remark row is made visible. For other sources the row keeps the
        // layout's visibility, but its text is still passed on save.
        if (whereFrom.equals("ordercustomer")) {
            llDialogHuankuangRemark.setVisibility(View.VISIBLE);
        }
        // Each tap sends a fresh request and opens a picker when the response arrives.
        // "ordercustomer" loads the full collateral list; any other value loads a page for this
        // customer or supplier.
        tvDialogHuankuangName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (whereFrom.equals("ordercustomer")) {
                    getListDataALL();
                } else {
                    getListData();
                }
            }
        });
        etDialogHuankuangNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field counts as zero. Text that is not a plain number, such as a lone
                // ".", also counts as zero.
                BigDecimal b1;
                try {
                    b1 = new BigDecimal(TextUtils.isEmpty(editable.toString()) ? "0" : editable.toString());
                } catch (NumberFormatException e) {
                    b1 = BigDecimal.ZERO;
                }

                // Example: quantity "3" with price "12.5" gives 37.5, shown as 37.50. Quantity
                // "2.345" with price "1" rounds half up to 2.35.
                BigDecimal b2 = b1.multiply(new BigDecimal(price));
                tvDialogHuankuangPrice.setText(b2.setScale(2, RoundingMode.HALF_UP).toString());
            }
        });
        // Calls UtilBox.hintKeyboard and dismisses without calling the listener, so nothing is
        // saved.
        btnDialogHuankuangClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilBox.hintKeyboard(context, view);
                dismiss();
            }
        });
        tvDialogHuankuangSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ywid is set only by a picker choice, so saving is refused with a toast until an
                // item has been picked.
                if (TextUtils.isEmpty(ywid)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择押物");
                    return;
                }
                // A blank or whitespace-only quantity is refused. The check trims the text, but
                // the untrimmed text is what gets passed on.
                if (TextUtils.isEmpty(etDialogHuankuangNum.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入数量");
                    return;
                }
                // Passes item id, quantity text and remark text in that order. The quantity is not
                // parsed here, so text such as "." reaches the listener as typed.
                onStringClickListener.onStringClick(ywid, etDialogHuankuangNum.getText().toString(), etDialogHuankuangRemark.getText().toString());
                UtilBox.hintKeyboard(context, view);
                dismiss();
            }
        });

        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置软键盘模式
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的高
        // Called after the size is set and before showAtLocation, so whatever it changes applies
        // when the window first appears.
        UtilBox.fitPopupWindowOverStatusBar(this, true);

        this.setFocusable(true);// 设置弹出窗体可点击
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);// 设置弹出窗体动画效果
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Touches that no child consumes, such as on the dimmed area, close the dialog without
        // saving. Returning true consumes them.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(context, v);
                dismiss();
                return true;
            }
        });
    }

    /**
     * Asks for page 1 with a page size of 100 of this customer's or supplier's collateral items,
     * then shows them in a picker. The request is asynchronous, so the picker appears only from
     * onSuccess.
     */
    private void getListData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        // "customer" queries the customer endpoint with customerId; any other value uses the
        // supplier endpoint with supplierId.
        if (whereFrom.equals("customer")) {
            okhttp.putUrl(MyUrl.baseUrl + "/api/customerCollateral/pageList");
            okhttp.putParams("customerId", khid);
        } else {
            okhttp.putUrl(MyUrl.baseUrl + "/api/supplierCollateral/pageList");
            okhttp.putParams("supplierId", khid);
        }
        okhttp.putParams("pageSize", "100");
        okhttp.putParams("pageNum", "1");
        okhttp.putCallback(new MyGenericsCallback<CustomerYwInfoBean>((Activity) mContext) {
            @Override
            public void onSuccess(CustomerYwInfoBean bean) {
                super.onSuccess(bean);
                final List<CommonBean> listGroup = new ArrayList<>();
                // opt is the picker's initial row. It is 0 unless an item matches the current
                // ywid, in which case the last matching index wins because the loop keeps
                // overwriting it. Example: with ywid "7" and item ids "5", "7", "9", the picker
                // opens on row 1.
                int opt = 0;
                for (int i = 0; i < bean.getList().getList().size(); i++) {
                    String id = bean.getList().getList().get(i).getId();
                    if (whereFrom.equals("ordercustomer")) {
                        if (bean.getList().getList().get(i).getCollateralId().equals(ywid)) {
                            opt = i;
                        }
                    } else {
                        if (id.equals(ywid)) {
                            opt = i;
                        }
                    }
                    // Each entry carries name, id, price and collateral id. The selection reads
                    // the price back through getA and the collateral id through getB.
                    listGroup.add(new CommonBean(bean.getList().getList().get(i).getName(), id, bean.getList().getList().get(i).getPrice(), bean.getList().getList().get(i).getCollateralId()));
                }

                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The chosen value becomes ywid, the id that save later passes to the
                        // listener.
                        if (whereFrom.equals("ordercustomer")) {
                            ywid = listGroup.get(options1).getB();
                        } else {
                            ywid = listGroup.get(options1).getId();
                        }

                        // price is replaced before the recompute below, so the total uses the
                        // newly chosen item's price.
                        price = listGroup.get(options1).getA();
                        tvDialogHuankuangName.setText(listGroup.get(options1).getName());
                        // Recomputes only when a quantity is present, using the same multiply and
                        // half-up rounding as the text watcher. With an empty quantity, the total
                        // label keeps its previous text.
                        if (!TextUtils.isEmpty(etDialogHuankuangNum.getText().toString().trim())) {
                            BigDecimal b1 = new BigDecimal(price);
                            BigDecimal b2 = b1.multiply(new BigDecimal(etDialogHuankuangNum.getText().toString()));
                            tvDialogHuankuangPrice.setText(b2.setScale(2, RoundingMode.HALF_UP).toString());
                        }

                    }
                })
                        .setTitleText("选择押物")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(opt)
                        .isDialog(true)
                        .build();
                // Data is set after build and before show. setSelectOptions(opt) above makes the
                // picker open on the previously chosen item when one is found.
                pvOptions.setPicker(listGroup);
                pvOptions.show();
            }
        });
        // Execute only starts the request. The method returns before the response arrives, so no
        // code after this call can rely on the picker being open or ywid having changed.
        okhttp.Execute();
    }

    /**
     * Loads the whole collateral list from the all endpoint, not filtered by khid, with isShow and
     * supplierId sent as fixed values. Entries carry only name, id and price, so ywid is always
     * set from the entry's own id.
     */
    private void getListDataALL() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busCollateral/all");
        okhttp.putParams("isShow", "1");
        okhttp.putParams("supplierId", "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.OverListEntity2>((Activity) mContext) {
            @Override
            public void onSuccess(NetBean.OverListEntity2 bean) {
                super.onSuccess(bean);
                final List<CommonBean> listGroup = new ArrayList<>();
                int opt = 0;
                // Same initial-row rule as getListData: the last item whose id equals ywid, else
                // row 0.
                for (int i = 0; i < bean.size(); i++) {
                    String id = bean.get(i).getId();
                    if (id.equals(ywid)) {
                        opt = i;
                    }
                    listGroup.add(new CommonBean(bean.get(i).getName(), id, bean.get(i).getPrice()));
                }

                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        ywid = listGroup.get(options1).getId();
                        price = listGroup.get(options1).getA();
                        tvDialogHuankuangName.setText(listGroup.get(options1).getName());
                        if (!TextUtils.isEmpty(etDialogHuankuangNum.getText().toString().trim())) {
                            BigDecimal b1 = new BigDecimal(price);
                            BigDecimal b2 = b1.multiply(new BigDecimal(etDialogHuankuangNum.getText().toString()));
                            tvDialogHuankuangPrice.setText(b2.setScale(2, RoundingMode.HALF_UP).toString());
                        }

                    }
                })
                        .setTitleText("选择押物")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(opt)
                        .isDialog(true)
                        .build();
                pvOptions.setPicker(listGroup);
                pvOptions.show();
            }
        });
        // As in getListData, the response is handled later in onSuccess, after this method has
        // returned.
        okhttp.Execute();
    }
}
