/*
 * Shows one return order, loaded by the "id" intent extra, and lets the user edit it while its
 * status is "10": line items can be added, deleted or edited inline, the return date and remark
 * changed, and the order settled. Each change is a separate server request, and most successful
 * writes call getDetail again, which repaints the header, the list and the edit controls and
 * caches the order's status, money, remark and date. Those cached values, plus the caller's row
 * index, are posted as a "RefreshTHGLListOne" CommonEvent when the screen is left by the back key
 * or the back icon. Inline edits are sent when a row EditText loses focus, and the keyboard flag
 * decides whether an edit reloads the whole order or only patches the local row.
 */
package com.belvoro.mxj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.THGLDetailsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.ReturnOrderDetailBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printyingmei.YuLanImageThdActivity;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.belvoro.mxj.views.DialogBDDDAddCustom;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.belvoro.mxj.views.DialogRefund;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class THGLDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_thglxq_bh)
    TextView tvThglxqBh;
    @BindView(R.id.tv_thglxq_khname)
    TextView tvThglxqKhname;
    @BindView(R.id.tv_thglxq_time)
    TextView tvThglxqTime;
    @BindView(R.id.tv_thglxq_remark)
    TextView tvThglxqRemark;
    @BindView(R.id.rv_thglxq)
    RecyclerView rvThglxq;
    @BindView(R.id.tv_thglxq_total)
    TextView tvThglxqTotal;
    @BindView(R.id.ll_bottom_thglxq_xq)
    LinearLayout llBottomThglxqXq;
    @BindView(R.id.btn_thglxq_add)
    Button btnThglxqAdd;
    @BindView(R.id.btn_thglxq_print)
    Button btnThglxqPrint;
    @BindView(R.id.btn_thglxq_jiezhang)
    Button btnThglxqJiezhang;
    @BindView(R.id.tv_thglxq_xgtime)
    TextView tvThglxqXgtime;
    @BindView(R.id.tv_thglxq_xgbz)
    TextView tvThglxqXgbz;
    @BindView(R.id.ll_root_thglxq_xq)
    LinearLayout llRootThglxqXq;

    private THGLDetailsAdapter adapter;
    /**
     * Backing list shared with the adapter; getDetail refills this same instance rather than
     * replacing it, and the positions from adapter callbacks index straight into it.
     */
    private List<ReturnOrderDetailBean.ReturnOrderBean.DetailsListBean> list = new ArrayList<>();
    /**
     * True while the soft keyboard is hidden; changeGoods reads it to decide whether to show a
     * loading dialog and reload, or to patch the row silently.
     */
    private boolean isKeyBordHide = true;
    /**
     * Cached from the last successful detail response and sent back in the leave event; if the
     * user leaves before the first load succeeds, these go out as empty strings.
     */
    private String orderStatus = "";
    private String money = "";
    private String realmoney = "";
    private String bz = "";
    private String date = "";
    /**
     * Index of this order's row in the calling list, read from the "lastPosition" extra (0 if
     * absent) and returned unchanged as the event's X value.
     */
    private int lastPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Read before any request so the leave event can carry it even if loading fails.
        lastPosition = getIntent().getIntExtra("lastPosition", 0);

        setListener();

        setAdapter();

        // Runs after setAdapter because its success callback calls methods on the adapter, which
        // must already exist.
        getDetail();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and posts the same refresh event as the back icon, but closes the
        // screen through ScreenManagerUtils rather than finishActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            CommonEvent event1 = new CommonEvent("RefreshTHGLListOne");
            event1.setA(orderStatus);
            event1.setB(money);
            event1.setC(realmoney);
            event1.setD(bz);
            event1.setE(date);
            event1.setX(lastPosition);
            EventBus.getDefault().post(event1);
            ScreenManagerUtils.getInstance().removeActivity(THGLDetailsActivity.this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void setListener() {
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonEvent event = new CommonEvent("RefreshTHGLListOne");
                event.setA(orderStatus);
                event.setB(money);
                event.setC(realmoney);
                event.setD(bz);
                event.setE(date);
                event.setX(lastPosition);
                EventBus.getDefault().post(event);
                finishActivity();
            }
        });

        // When the keyboard hides, focus is pulled off the row EditTexts through jiaodian, so a
        // value still being typed is submitted by the focus-loss callback.
        SoftKeyBoardListener1.setListener(THGLDetailsActivity.this, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("====", "键盘显示");
                isKeyBordHide = false;
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("====", "键盘隐藏");
                jiaodian();
                isKeyBordHide = true;
            }
        });
        // Both touch listeners return false so the touch still reaches child views; they only move
        // focus off the row fields first.
        llRootThglxqXq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });
        llBottomThglxqXq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });
    }

    /**
     * Hides the keyboard and gives focus to the root layout, so whichever row EditText held focus
     * loses it and its change is submitted. The flag is set to true before focus moves, so an edit
     * submitted from here sees the keyboard as hidden.
     */
    private void jiaodian() {
        isKeyBordHide = true;
        UtilBox.hintKeyboard(THGLDetailsActivity.this);
        llRootThglxqXq.setFocusable(true);
        llRootThglxqXq.setFocusableInTouchMode(true);
        llRootThglxqXq.requestFocus();
    }

    private void setAdapter() {
        adapter = new THGLDetailsAdapter(R.layout.item_thgl_details, list);
        // The delete view must be registered as a child-click id, or the child click listener
        // below is never called for it.
        adapter.addChildClickViewIds(R.id.tv_item_thgl_xq_delete);
        rvThglxq.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override

            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Commits any pending inline edit before the delete confirmation, so the two
                // requests don't act on a row the user is still editing.
                jiaodian();

                new DialogCommonTip(mContext, "确定", "确定要删除吗?", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // The position captured at click time is used when the user confirms, and
                        // it indexes the list as it stands then.
                        delete(position);
                    }
                });

            }
        });
        adapter.setOnEdittextChangeFocusListener(new THGLDetailsAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View view, int position, boolean isFocus) {
                // Negative positions, which a row not currently bound to the list can report, are
                // ignored to avoid an index error.
                if (position >= 0) {
                    switch (view.getId()) {
                        case R.id.et_item_thgl_xq_fjdw:
                            // A request goes out only on focus loss and only if the trimmed text
                            // differs from the stored value; the other two fields are taken
                            // unchanged from the row. For example, a stored unit "斤" and typed
                            // text " 斤 " trim to equal values, so nothing is sent.
                            if (isFocus == false) {
                                if (!TextUtils.equals(list.get(position).getUnit(), ((EditText) view).getText().toString().trim())) {
                                    changeGoods(position, list.get(position).getPrice(), list.get(position).getNum(), ((EditText) view).getText().toString().trim());
                                }
                            }
                            break;
                        case R.id.et_item_thgl_xq_fjsl:
                            if (isFocus == false) {
                                if (!TextUtils.equals(list.get(position).getNum(), ((EditText) view).getText().toString().trim())) {
                                    changeGoods(position, list.get(position).getPrice(), ((EditText) view).getText().toString().trim(), list.get(position).getUnit());
                                }
                            }
                            break;
                        case R.id.et_item_thgl_xq_price:
                            if (isFocus == false) {
                                if (!TextUtils.equals(list.get(position).getPrice(), ((EditText) view).getText().toString().trim())) {
                                    changeGoods(position, ((EditText) view).getText().toString().trim(), list.get(position).getNum(), list.get(position).getUnit());
                                }
                            }
                            break;
                    }
                }
            }
        });
    }

    private void getDetail() {
        UtilBox.showDialog(mContext, "");
        CommonOkhttp mCommonOkhttp = new CommonOkhttp();
        // The order id comes from the intent extra on every request; this screen never stores it
        // in a field.
        mCommonOkhttp.putUrl(MyUrl.baseUrl + "/api/returnOrder/get/" + getIntent().getStringExtra("id"));
        mCommonOkhttp.putCallback(new MyGenericsCallback<ReturnOrderDetailBean>(this, false) {
            @Override
            public void onSuccess(ReturnOrderDetailBean data) {
                super.onSuccess(data);
                // Each of the three outcomes dismisses the loading dialog that was shown above;
                // onError and onOther do nothing else.
                UtilBox.dismissDialog();
                tvThglxqBh.setText(data.getReturnOrder().getOrderNumber());
                tvThglxqKhname.setText(data.getReturnOrder().getCustomerName());
                tvThglxqTime.setText(data.getReturnOrder().getReturnDate());
                tvThglxqRemark.setText(data.getReturnOrder().getRemarks());
                tvThglxqTotal.setText(data.getReturnOrder().getOrderMoney());
                // Clearing and refilling keeps the list object the adapter was built with, so
                // notifyDataSetChanged sees the new rows.
                list.clear();
                list.addAll(data.getReturnOrder().getDetailsList());
                // The status is set before notifying so that rows are rebound with the new status.
                adapter.setOrderStatus(data.getReturnOrder().getOrderStatus());
                adapter.notifyDataSetChanged();

                orderStatus = data.getReturnOrder().getOrderStatus();
                date = data.getReturnOrder().getReturnDate();
                bz = data.getReturnOrder().getRemarks();
                money = data.getReturnOrder().getOrderMoney();
                realmoney = data.getReturnOrder().getRealMoney();

                // Add, settle, change-date and change-remark controls are visible only for status
                // "10"; any other value, including an empty one, hides them. The print button is
                // not affected.
                if ("10".equals(orderStatus)) {
                    btnThglxqAdd.setVisibility(View.VISIBLE);
                    btnThglxqJiezhang.setVisibility(View.VISIBLE);
                    tvThglxqXgtime.setVisibility(View.VISIBLE);
                    tvThglxqXgbz.setVisibility(View.VISIBLE);
                } else {
                    btnThglxqAdd.setVisibility(View.GONE);
                    btnThglxqJiezhang.setVisibility(View.GONE);
                    tvThglxqXgtime.setVisibility(View.GONE);
                    tvThglxqXgbz.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
            }

            @Override
            public void onOther(JsonResult<ReturnOrderDetailBean> jsonModel) {
                super.onOther(jsonModel);
                UtilBox.dismissDialog();
            }
        });
        mCommonOkhttp.Execute();
    }

    @OnClick({R.id.btn_thglxq_add, R.id.btn_thglxq_jiezhang, R.id.btn_thglxq_print, R.id.tv_thglxq_xgbz, R.id.tv_thglxq_xgtime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_thglxq_add:
                // Opens the add-item dialog with "斤" as the default unit. The listener hands back
                // name, num, unit, price, and these are passed to addGoods in its own order: name,
                // price, num, unit.
                new DialogBDDDAddCustom(mContext, "thbd", false, "", "", "斤", "", new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String name, String num, String unit, String price) {
                        addGoods(name, price, num, unit);
                    }
                });
                break;
            case R.id.btn_thglxq_jiezhang:
                // The settle dialog gets the order id and the total as currently displayed; when
                // its callback fires, the order is reloaded to show the new state.
                new DialogRefund(mContext, getIntent().getStringExtra("id"), tvThglxqTotal.getText().toString(), "", "", new OnStringClickListener() {
                    @Override
                    public void onStringClick(String str) {
                        getDetail();
                    }
                });
                break;
            case R.id.btn_thglxq_print:
                startActivity(new Intent(mContext, YuLanImageThdActivity.class)
                        .putExtra("id", getIntent().getStringExtra("id")));
                break;
            case R.id.tv_thglxq_xgtime:
                choiceTime(tvThglxqTime);
                break;
            case R.id.tv_thglxq_xgbz:
                // The change-date endpoint also takes the remark, so a remark edit is sent
                // together with the date currently shown.
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                dialogPiLiangBd.setInfo("remark", tvThglxqRemark.getText().toString(), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String bztext, EditText editText) {
                        changeTimeReamrk(tvThglxqTime.getText().toString(), bztext);
                    }
                });
                dialogPiLiangBd.show();
                // On phones the soft keyboard is opened 300 ms after the remark dialog is shown;
                // on pads it is left alone.
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);

                }
                break;
        }
    }

    /**
     * Starts the picker on the date shown in tvTime when it parses as year-month-day split on "-",
     * and subtracts 1 from the month because Calendar months start at 0 (so "05" becomes 4). Empty
     * or unparsable text, such as a part with trailing time text, throws and is swallowed, leaving
     * today as the start date.
     */
    private void choiceTime(final TextView tvTime) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tvTime.getText().toString())) {
                String[] arr = tvTime.getText().toString().split("-");
                selectedDate.set(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]) - 1, Integer.parseInt(arr[2]));
            }
        } catch (Exception e) {
        }
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Sends the picked date, formatted with UtilBox.dateformat1, together with the
                // remark currently shown, so the remark is kept.
                changeTimeReamrk(UtilBox.dateformat1.format(date), tvThglxqRemark.getText().toString());
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确定按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(mContext.getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 初始选中的日期
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();
    }

    /**
     * Updates date and remark in one request; on success getDetail refreshes the display and the
     * cached date and remark that go back in the leave event.
     */
    private void changeTimeReamrk(String time, String remark) {
        CommonOkhttp mCommonOkhttp = new CommonOkhttp();
        mCommonOkhttp.putUrl(MyUrl.baseUrl + "/api/returnOrder/changeTime");
        mCommonOkhttp.putParams("id", getIntent().getStringExtra("id"));
        mCommonOkhttp.putParams("returnDate", time);
        mCommonOkhttp.putParams("remarks", remark);
        mCommonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                getDetail();
            }
        });
        mCommonOkhttp.Execute();
    }

    /**
     * Sends the full price/num/unit triple for the row's detail id, with one field changed by the
     * caller and the other two from the list. The loading dialog is shown only while the keyboard
     * is hidden, so it doesn't cover a field still being typed in.
     */
    private void changeGoods(int position, String price, String num, String unit) {
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        CommonOkhttp mCommonOkhttp = new CommonOkhttp();
        mCommonOkhttp.putUrl(MyUrl.baseUrl + "/api/returnOrder/edit");
        mCommonOkhttp.putParams("id", list.get(position).getId());
        mCommonOkhttp.putParams("returnOrderId", getIntent().getStringExtra("id"));
        mCommonOkhttp.putParams("price", price);
        mCommonOkhttp.putParams("num", num);
        mCommonOkhttp.putParams("unit", unit);
        mCommonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this, false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                // With the keyboard hidden, the whole order is reloaded, which also updates the
                // total. With the keyboard open, only the local row is patched, without notifying
                // the adapter, and the displayed total and cached money stay as they were until
                // the next reload.
                if (isKeyBordHide) {
                    getDetail();
                } else {
                    // Empty values are not written back, so clearing a field leaves the old local
                    // value in place.
                    if (!TextUtils.isEmpty(price)) {
                        list.get(position).setPrice(price);
                    }
                    if (!TextUtils.isEmpty(num)) {
                        list.get(position).setNum(num);
                    }
                    if (!TextUtils.isEmpty(unit)) {
                        list.get(position).setUnit(unit);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Failure leaves the row's stored value unchanged, so a later focus loss with the
                // same text will send it again.
                UtilBox.dismissDialog();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> jsonModel) {
                super.onOther(jsonModel);
                UtilBox.dismissDialog();
            }
        });
        mCommonOkhttp.Execute();

    }

    /**
     * The detail id is read from the list when the request is built; the row disappears from the
     * screen only after getDetail reloads on success.
     */
    private void delete(int position) {
        CommonOkhttp mCommonOkhttp = new CommonOkhttp();
        mCommonOkhttp.putUrl(MyUrl.baseUrl + "/api/returnOrder/delOrderDetails");
        mCommonOkhttp.putParams("returnOrderId", getIntent().getStringExtra("id"));
        mCommonOkhttp.putParams("id", list.get(position).getId());
        mCommonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                getDetail();
            }
        });
        mCommonOkhttp.Execute();
    }

    /**
     * Creates a new line item on this order from the add dialog's values; they are sent as
     * entered, and the reload on success shows the new row and total.
     */
    private void addGoods(String productName, String price, String num, String unit) {
        CommonOkhttp mCommonOkhttp = new CommonOkhttp();
        mCommonOkhttp.putUrl(MyUrl.baseUrl + "/api/returnOrder/save");
        mCommonOkhttp.putParams("returnOrderId", getIntent().getStringExtra("id"));
        mCommonOkhttp.putParams("productName", productName);
        mCommonOkhttp.putParams("price", price);
        mCommonOkhttp.putParams("num", num);
        mCommonOkhttp.putParams("unit", unit);
        mCommonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                getDetail();
            }
        });
        mCommonOkhttp.Execute();
    }

    /**
     * Layout resource this activity passes to BaseActivity.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_thgl_details;
    }

    /**
     * Title text passed to BaseActivity; it means "Details".
     */
    @Override
    public String setTitleText() {
        return "详情";
    }


}
