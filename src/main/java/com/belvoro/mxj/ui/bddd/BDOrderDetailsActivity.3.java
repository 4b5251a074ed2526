/*
 * Wires up the order detail screen: one list of goods rows is shown by two adapters in two
 * recycler views, and separate lists hold refunds, payments and repayments. When a field in a
 * goods row loses focus, a blank value is restored from the row and a changed value goes to
 * updateName, updateSettlePrice or updateInfoUnit. An unchanged value reloads through getData, but
 * only when the keyboard is hidden. Tag buttons on a row open dialogs, and their results go to
 * addCollateral, delete, change, changeCategory or beizhuGoods. initData uses the bound views, so
 * it must run after binding.
 */
package com.belvoro.mxj.ui.bddd;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BDDDXQAdapter;
import com.belvoro.mxj.adapter.BDDDXQAdapter1;
import com.belvoro.mxj.adapter.BDXQPayAdapter;
import com.belvoro.mxj.adapter.BDXQRefundAdapter;
import com.belvoro.mxj.adapter.BDXQReturnAdaper;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener2;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.utils.print.LablePrintUtil;
import com.belvoro.mxj.views.DialogAddOverNew;
import com.belvoro.mxj.views.DialogBDDDAddCustom;
import com.belvoro.mxj.views.DialogBDDDAddGoods;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogListCategory;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe 报单-订单详情
 */
public class BDOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.rv_bdddxq)
    RecyclerView rvBdddxq;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_bdddxq_pay)
    RecyclerView rvBdddxqPay;
    @BindView(R.id.rv_bdddxq_huankuang)
    RecyclerView rvBdddxqHuankuang;
    @BindView(R.id.rv_bdddxq_refund)
    RecyclerView rvBdddxqRefund;
    @BindView(R.id.rv_bdddxq_2)
    RecyclerView rvBdddxq2;


    /**
     * Taken from the "position" intent extra in initData, and 0 when that extra is absent.
     */
    private int lastPosition = 0;
    /**
     * Read from the "id" intent extra; getStringExtra returns null when the extra is missing,
     * which replaces this empty default.
     */
    private String OrderId = "";


    /**
     * The single row list shared by adapter and adapter1. Every position a listener receives
     * indexes into it, so a change to its contents changes what a pending callback reads.
     */
    private List<BDDDXQBean.FinReportDetailsListBean> list;
    private BDDDXQAdapter adapter;
    private BDDDXQAdapter1 adapter1;
    private BDXQRefundAdapter bdxqRefundAdapter;
    private BDXQPayAdapter bdxqPayAdapter;
    private BDXQReturnAdaper bdxqReturnAdaper;
    /**
     * Label printing reads order header fields from this bean, so it must be loaded before the
     * print tag is used.
     */
    private BDDDXQBean bdddxqBean;
    /**
     * Created here so the refund, payment and repayment lists exist before initData hands them to
     * their adapters.
     */
    private List<BDDDXQBean.RefundListBean> refundList = new ArrayList<>();
    private List<BDDDXQBean.PayListBean> payList = new ArrayList<>();
    private List<BDDDXQBean.ReturnListBean> returnList = new ArrayList<>();

    //当前键盘的状态，true表示隐藏，false表示显示
    private boolean isKeyBordHide = true;
    /**
     * Set together with mp when the sort status tag is tapped while the keyboard is up, instead of
     * calling fenjian at once.
     */
    private boolean isClickFenJian = false;
    /**
     * Row index of that deferred tap; it stays -1 while none has been recorded.
     */
    private int mp = -1;

    /**
     * The weigh click copies this text into the row's sorted amount field as it is, so an empty
     * value is written and submitted unchanged.
     */
    private String lanYaWeight = "";
    /**
     * "0" or an empty value turns off the over-weight warning in both focus listeners; a value
     * such as "10" gives a limit factor of 1.1.
     */
    private String percent = "0";//称重数超出下单数时提示的百分比

    /**
     * Reads the order id and list position from the intent, then builds both goods adapters over
     * one shared list and attaches their focus, click and tag listeners. It then sets up the
     * refresh layout and the three money list adapters. No data request is made here; rows arrive
     * through getData.
     */
    private void initData() {
        OrderId = getIntent().getStringExtra("id");
        lastPosition = getIntent().getIntExtra("position", 0);

        list = new ArrayList<>();
        // adapter1 uses the item_bdddxq_goods layout and shows the same rows as adapter, in
        // rvBdddxq2.
        adapter1 = new BDDDXQAdapter1(R.layout.item_bdddxq_goods, list);
        rvBdddxq2.setAdapter(adapter1);

        adapter1.setOnEdittextChangeFocusListener(new BDDDXQAdapter1.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position1, boolean hasFocus) {
                // A negative position would make list.get throw, so such events are ignored.
                if (position1 >= 0) {
                    switch (v.getId()) {
                        case R.id.et_item_bdddxq_spname://商品名
                            // Work happens only when focus is lost, that is, once the user leaves
                            // the field.
                            if (!hasFocus) {
                                EditText et = (EditText) v;
                                // A blank name is rejected and the stored name is put back, so no
                                // update request is made.
                                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("商品名称不能为空");
                                    et.setText(list.get(position1).getProductName());
                                } else {
                                    if (!TextUtils.equals(list.get(position1).getProductName(), et.getText().toString().trim())) {
                                        // productId "0" marks a custom row, which always uses the
                                        // base unit name. Catalog rows use the base unit when
                                        // packagedType is "0" and getUnit otherwise.
                                        if ("0".equals(list.get(position1).getProductId())) {
                                            String unit = list.get(position1).getBaseunitName();
                                            updateName(list.get(position1).getId(), "", et.getText().toString().trim(),
                                                    unit, list.get(position1).getPlaceAmount(), position1, et);
                                        } else {
                                            // The "1" branch and the fallback both return getUnit,
                                            // so any packagedType other than "0" selects the
                                            // package unit.
                                            String unit = "0".equals(list.get(position1).getPackagedType()) ? list.get(position1).getBaseunitName() :
                                                    "1".equals(list.get(position1).getPackagedType()) ? list.get(position1).getUnit() : list.get(position1).getUnit();
                                            updateName(list.get(position1).getId(), list.get(position1).getProductId(), et.getText().toString().trim(),
                                                    unit, list.get(position1).getPlaceAmount(), position1, et);
                                        }
                                    } else {
                                        // Unchanged text reloads the list only when the keyboard
                                        // is already hidden, so moving between fields while typing
                                        // does not trigger a reload.
                                        if (isKeyBordHide) {
                                            //刷新列表
                                            getData();
                                        }
                                    }
                                }

                            }
                            break;
                        case R.id.et_item_bdddxq_price://单价
                            if (!hasFocus) {
                                EditText et = (EditText) v;
                                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("单价不能为空");
                                    et.setText(list.get(position1).getSettlePrice());
                                } else {
                                    // Prices are compared as strings, so "5" and "5.0" count as
                                    // different. updateSettlePrice then gets the price argument
                                    // filled and the amount argument empty.
                                    if (!TextUtils.equals(list.get(position1).getSettlePrice(), et.getText().toString().trim())) {
                                        updateSettlePrice(position1, et.getText().toString().trim(), "", et);
                                    } else {
                                        if (isKeyBordHide) {
                                            //刷新列表
                                            getData();
                                        }
                                    }
                                }
                            }
                            break;
                        case R.id.et_item_bdddxq_fjsl://分拣数量
                            if (!hasFocus) {
                                // The stored sorted amount is captured first, so a blank entry can
                                // be rolled back and the new text compared against it.
                                String oldCheckData = list.get(position1).getRealAmount();
                                EditText et = (EditText) v;
                                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("分拣数量不能为空");
                                    et.setText(oldCheckData);
                                } else {
                                    if (!TextUtils.equals(oldCheckData, et.getText().toString().trim())) {
                                        // The warning applies only when the row's order unit
                                        // equals its sorting unit (getRealUnit). Catalog rows with
                                        // packagedType other than "0" use getUnit, and all other
                                        // rows use the base unit. percent must also be non-empty
                                        // and nonzero.
                                        if (TextUtils.equals(!"0".equals(list.get(position1).getProductId()) ? !"0".equals(list.get(position1).getPackagedType()) ?
                                                list.get(position1).getUnit() : list.get(position1).getBaseunitName() : list.get(position1).getBaseunitName(), list.get(position1).getRealUnit())
                                                && !TextUtils.isEmpty(percent) && (Float.parseFloat(percent) != 0.0f)) {
                                            BigDecimal a1 = new BigDecimal(et.getText().toString()); //称重
                                            BigDecimal a2 = new BigDecimal(list.get(position1).getPlaceAmount()); //下单数
                                            // Divides with scale 0 and rounding mode 4, which is
                                            // ROUND_HALF_UP, so the ratio becomes a whole number.
                                            // Both texts must parse as numbers and the placed
                                            // amount must be nonzero, or BigDecimal throws.
                                            BigDecimal a3 = a1.divide(a2, 0, 4);  //分拣数/下单数
                                            float per = ((Float.parseFloat(percent) / 100) + 1);
                                            // With percent "10", per is 1.1. Weighing 15 against
                                            // 10 gives 1.5, which rounds to 2, and 2 >= 1.1 shows
                                            // the toast. Weighing 12 against 10 gives 1.2, which
                                            // rounds to 1, so no toast appears.
                                            if (a3.intValue() >= per) {
                                                ToastUtils.getInstance(mContext).showMessage("当前称重数(" + a1.toString() + ")大于下单数(" + a2.toString() + ")的" + percent + "%");
                                            }
                                        }
                                        // The update is sent whether or not the warning was shown;
                                        // the toast only informs.
                                        updateSettlePrice(position1, "", et.getText().toString().trim(), et);
                                    } else {
                                        if (isKeyBordHide) {
                                            //刷新列表
                                            getData();
                                        }
                                    }
                                }

                            }
                            break;
                        case R.id.et_item_bdddxq_fjunit://分拣单位
                            if (!hasFocus) {
                                // The stored sorting unit is kept, so a blank entry can be
                                // restored and the new text compared against it.
                                String oldUnit = list.get(position1).getRealUnit();
                                EditText et = (EditText) v;
                                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("分拣单位不能为空");
                                    et.setText(oldUnit);
                                } else {
                                    if (!TextUtils.equals(oldUnit, et.getText().toString().trim())) {
                                        // A changed sorting unit is passed to updateInfoUnit as
                                        // trimmed text.
                                        updateInfoUnit(position1, et.getText().toString().trim(), et);
                                    } else {
                                        if (isKeyBordHide) {
                                            //刷新列表
                                            getData();
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        });
        // adapter is built with the context and the same list as adapter1, so both recycler views
        // show one set of rows.
        adapter = new BDDDXQAdapter(mContext, list);
        // Follows adapter1's focus handling for this adapter's field ids; the differences are
        // noted on the affected lines.
        adapter.setOnEdittextChangeFocusListener(new BDDDXQAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus) {
                if (position >= 0) {
                    switch (v.getId()) {
                        case R.id.item_et_bdddxq_name://商品名
                            if (!hasFocus) {
                                EditText et = (EditText) v;
                                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("商品名称不能为空");
                                    et.setText(list.get(position).getProductName());
                                } else {
                                    if (!TextUtils.equals(list.get(position).getProductName(), et.getText().toString().trim())) {
                                        if ("0".equals(list.get(position).getProductId())) {
                                            String unit = list.get(position).getBaseunitName();
                                            updateName(list.get(position).getId(), "", et.getText().toString().trim(),
                                                    unit, list.get(position).getPlaceAmount(), position, et);
                                        } else {
                                            // Same unit choice as in adapter1's name case, written
                                            // with a single condition.
                                            String unit = "0".equals(list.get(position).getPackagedType()) ? list.get(position).getBaseunitName() :
                                                    list.get(position).getUnit();
                                            updateName(list.get(position).getId(), list.get(position).getProductId(), et.getText().toString().trim(),
                                                    unit, list.get(position).getPlaceAmount(), position, et);
                                        }
                                    } else {
                                        if (isKeyBordHide) {
                                            //刷新列表
                                            getData();
                                        }
                                    }
                                }
                            }
                            break;
                        case R.id.item_et_bdddxq_danjia://单价
                            if (!hasFocus) {
                                EditText et = (EditText) v;
                                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("单价不能为空");
                                    et.setText(list.get(position).getSettlePrice());
                                } else {
                                    if (!TextUtils.equals(list.get(position).getSettlePrice(), et.getText().toString().trim())) {
                                        updateSettlePrice(position, et.getText().toString().trim(), "", et);
                                    } else {
                                        if (isKeyBordHide) {
                                            //刷新列表
                                            getData();
                                        }
                                    }
                                }
                            }
                            break;
                        case R.id.item_et_bdddxq_shiji_num://分拣数量
                            if (!hasFocus) {
                                String oldCheckData = list.get(position).getRealAmount();
                                EditText et = (EditText) v;
                                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("分拣数量不能为空");
                                    et.setText(oldCheckData);
                                } else {
                                    if (!TextUtils.equals(oldCheckData, et.getText().toString().trim())) {
                                        // Unlike adapter1, this check does not compare order and
                                        // sorting units. It runs whenever percent is non-empty and
                                        // nonzero.
                                        if (!TextUtils.isEmpty(percent) && (Float.parseFloat(percent) != 0.0f)) {
                                            // Same ratio and rounding as adapter1. With percent
                                            // "20", per is 1.2: 13 against 10 rounds to 1, so no
                                            // toast; 25 against 10 rounds 2.5 half up to 3, so the
                                            // toast shows.
                                            BigDecimal a1 = new BigDecimal(et.getText().toString().trim()); //称重
                                            BigDecimal a2 = new BigDecimal(list.get(position).getPlaceAmount()); //下单数
                                            BigDecimal a3 = a1.divide(a2, 0, 4);  //分拣数/下单数
                                            float per = ((Float.parseFloat(percent) / 100) + 1);
                                            if (a3.intValue() >= per) {
                                                ToastUtils.getInstance(mContext).showMessage("当前称重数(" + a1.toString() + ")大于下单数(" + a2.toString() + ")的" + percent + "%");
                                            }
                                        }
                                        updateSettlePrice(position, "", et.getText().toString().trim(), et);
                                    } else {
                                        if (isKeyBordHide) {
                                            //刷新列表
                                            getData();
                                        }
                                    }
                                }
                            } else {
                                // On gaining focus, the last row's keyboard action becomes Done
                                // and earlier rows get Next.
                                if (position == list.size() - 1) {
                                    ((EditText) v).setImeOptions(EditorInfo.IME_ACTION_DONE);
                                } else {
                                    ((EditText) v).setImeOptions(EditorInfo.IME_ACTION_NEXT);
                                }
                            }
                            break;
                    }
                }
            }
        });
        // The weigh button does nothing unless UtilBox.isBuyBanlance() allows it. With a saved
        // "macAddress", it writes lanYaWeight into the row's field and submits it as the sorted
        // amount. Otherwise it posts a "linkBluetoothBD" event on the default EventBus.
        adapter.setOnItemClickListenerEdit(new BDDDXQAdapter.OnItemClickListenerEdit() {
            @Override
            public void onItemClick(View view, int position, EditText editText) {
                if (!UtilBox.isBuyBanlance()) {
                    return;
                }
                if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("macAddress"))) {
                    UtilBox.Log("称重==" + lanYaWeight);
                    editText.setText(lanYaWeight);
                    // Scale readings are submitted directly rather than through the focus
                    // listener, so neither the blank check nor the over-weight warning applies to
                    // them.
                    updateSettlePrice(position, "", lanYaWeight, editText);
                } else {
                    EventBus.getDefault().post(new CommonEvent("linkBluetoothBD"));
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // isFastClick drops repeated taps before any branch runs.
                if (UtilBox.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.item_llayout_bdddxq:
                        jiaodian();
                        break;
                    case R.id.item_tv_bdddxq_fenjian_status:
                        // With the keyboard hidden, fenjian runs at once. Otherwise the row goes
                        // into mp, isClickFenJian is set, and jiaodian() is called instead.
                        if (isKeyBordHide) {
                            fenjian(position);
                        } else {
                            isClickFenJian = true;
                            mp = position;
                            jiaodian();
                        }
                        break;
                }
            }
        });
        // The id string is matched against fixed label texts, and a string that matches none does
        // nothing. A label text changed in the adapter must be changed here too.
        adapter.setOnTagClickViewListener(new BDDDXQAdapter.OnTagClickViewListener() {
            @Override
            public void onItemClick(View view, String id, int position) {
                switch (id) {
                    case "标签打印":
                        // With the ShowJiaboTicket preference on, a one-row list is printed with
                        // order header data; the local list hides the field, hence
                        // BDOrderDetailsActivity.this.list. The delivery time has "00:00:00" and
                        // every space removed, so a midnight time leaves only its date text.
                        if (SharedPreferenceUtil.getBooleanData("ShowJiaboTicket")) {
                            List<BDDDXQBean.FinReportDetailsListBean> list = new ArrayList<>();
                            list.add(BDOrderDetailsActivity.this.list.get(position));
                            new LablePrintUtil(mContext, true, BDOrderDetailsActivity.this.list.get(position).getId(),
                                    bdddxqBean.getFinReportOrder().getDeliveryTime().replace("00:00:00", "").replace(" ", ""),
                                    bdddxqBean.getFinReportOrder().getCustomerName(), list, bdddxqBean.getFinReportOrder().getOrderNumber(),
                                    bdddxqBean.getFinReportOrder().getPlaceOrderTime());
                        } else {
                            // Without that preference, only the row id is passed, with empty
                            // strings and a null list for the header fields.
                            new LablePrintUtil(mContext, true, BDOrderDetailsActivity.this.list.get(position).getId(), "", "",
                                    null, "", "");
                        }
                        break;
                    case "押物":
                        // The dialog opens with the row's current char1, char2, money1 and
                        // status1.
                        new DialogAddOverNew(mContext, "",
                                list.get(position).getChar1(),
                                list.get(position).getChar2(),
                                list.get(position).getMoney1(),
                                list.get(position).getStatus1(),
                                new OnStringClickListener4() {
                                    @Override
                                    public void onStringClick(String result1, String result2, String result3, String result4) {
                                        // After the row id, the results are passed to
                                        // addCollateral in the order first, fourth, second, third.
                                        // The row is looked up again at this point, so position
                                        // must still point at the same row when the dialog closes.
                                        addCollateral(list.get(position).getId(),result1,result4, result2, result3);
                                    }
                                });
                        break;
                    case "删除":
                        // jiaodian() is called before the confirmation dialog opens.
                        jiaodian();
                        new DialogCommonTip(mContext, "确定", "确定要删除“" + list.get(position).getProductName() + "”吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                // delete receives the row index, not the row id.
                                delete(position);
                            }
                        });
                        break;
                    case "编辑":
                        jiaodian();
                        // Catalog rows open the goods dialog with the current name, packaging
                        // type, placed amount and unit. Its single result becomes change's last
                        // argument, after the stored id, product id, name and unit.
                        if (!"0".equals(list.get(position).getProductId())) {
                            String unit = "0".equals(list.get(position).getPackagedType()) ? list.get(position).getBaseunitName() :
                                    list.get(position).getUnit();
                            new DialogBDDDAddGoods(mContext, list.get(position).getProductName(),
                                    list.get(position).getPackagedType(),
                                    list.get(position).getPlaceAmount(), unit, new OnStringClickListener() {
                                @Override
                                public void onStringClick(String result) {
                                    change(list.get(position).getId(), list.get(position).getProductId(),
                                            list.get(position).getProductName(), unit, result);
                                }
                            });
                        } else {
                            // Custom rows open DialogBDDDAddCustom with the base unit. change gets
                            // an empty product id and the dialog's first, third and second results
                            // in that order; the fourth result is not used.
                            String unit = list.get(position).getBaseunitName();
                            new DialogBDDDAddCustom(mContext, "", false,
                                    list.get(position).getProductName(), list.get(position).getPlaceAmount(), unit, "",
                                    new OnStringClickListener4() {
                                        @Override
                                        public void onStringClick(String result1, String result2, String result3, String result4) {
                                            change(list.get(position).getId(), "", result1, result3, result2);
                                        }
                                    });
                        }
                        break;
                    case "修改分类":
                        // The category dialog starts from the row's categoryId, and both returned
                        // strings go to changeCategory with the row index.
                        new DialogListCategory(mContext, list.get(position).getCategoryId(), false, new OnStringClickListener2() {
                            @Override
                            public void onStringClick(String result, String result2) {
                                changeCategory(position, result, result2);
                            }
                        });
                        break;
                    case "备注":
                        // DialogPiLiangBd is set to "remark" with the current note, and the text
                        // it returns goes to beizhuGoods with the row id.
                        final DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                        dialogPiLiangBd.setInfo("remark", list.get(position).getBeizhu(), new DialogPiLiangBd.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(String name, EditText et) {
                                beizhuGoods(list.get(position).getId(), name);
                            }
                        });
                        dialogPiLiangBd.show();
                        if (!UtilBox.isPad(mContext)) {
                            // On non-tablet devices the soft keyboard is requested 300 ms after
                            // show(); when UtilBox.isPad is true, no keyboard is forced.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    UtilBox.showSoftInput(mContext);
                                }
                            }, 300);
                        }
                        break;
                }
            }
        });

        rvBdddxq.setAdapter(adapter);
        // This dereferences the layout manager, so rvBdddxq must have one before initData runs.
        rvBdddxq.getLayoutManager().setAutoMeasureEnabled(false);

        // Only pull-to-refresh is enabled, and it reloads all sections through getData.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

        bdxqRefundAdapter = new BDXQRefundAdapter(R.layout.item_bdxq_refund, refundList);
        // Registering the delete view id is what makes the child click listener fire for it. It is
        // the only id registered, so the listener below does not check view ids.
        bdxqRefundAdapter.addChildClickViewIds(R.id.tv_item_bdxq_refund_delete);
        rvBdddxqRefund.setAdapter(bdxqRefundAdapter);
        bdxqRefundAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                new DialogCommonTip(mContext, "确认", "确认删除吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // Deletion needs both the refund id and its order id, read from the list
                        // after confirmation.
                        deleteRefundById(refundList.get(position).getId(), refundList.get(position).getFinReportOrderId());
                    }
                });
            }
        });

        // Payment rows only display data; no click handling is attached.
        bdxqPayAdapter = new BDXQPayAdapter(R.layout.item_bdxq_pay, payList);
        rvBdddxqPay.setAdapter(bdxqPayAdapter);

        bdxqReturnAdaper = new BDXQReturnAdaper(R.layout.item_bdxq_return, returnList);
        // Same registration as for refunds, but here the listener also checks the view id before
        // confirming.
        bdxqReturnAdaper.addChildClickViewIds(R.id.tv_item_bdxq_return_delete);
        rvBdddxqHuankuang.setAdapter(bdxqReturnAdaper);
        bdxqReturnAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_item_bdxq_return_delete) {
                    new DialogCommonTip(mContext, "确认", "确认删除吗？", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            // deleteHk receives only the repayment row's id.
                            deleteHk(returnList.get(position).getId());
                        }
                    });
                }
            }
        });
    }


}
