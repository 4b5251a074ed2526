/*
 * Shows one order's details and lets the user switch the goods section between a list layout and a
 * table layout. The chosen layout is kept in shared preferences under "BDXQMode". onCreate binds
 * the views, registers with EventBus, restores the layout and display preferences, and then calls
 * goodsClass, initData, getData and getGoodsListFinal in that order. EventBus events either reload
 * the data or start a Bluetooth link, and the scale weight arrives through setWeight. The soft
 * keyboard listener greys out the display buttons while the keyboard is up. The back button posts
 * the order's current state before finishing, and onDestroy undoes the EventBus registration and
 * the Bluetooth receiver.
 */
package com.belvoro.mxj.ui.bddd;
import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BDDDXQAdapter;
import com.belvoro.mxj.adapter.BDDDXQAdapter1;
import com.belvoro.mxj.adapter.BDXQPayAdapter;
import com.belvoro.mxj.adapter.BDXQRefundAdapter;
import com.belvoro.mxj.adapter.BDXQReturnAdaper;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddBDSubmitBean;
import com.belvoro.mxj.bean.AddDJBDSubmitBean;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.BDGoodsListBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CommonGoodsBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.print.BluetoothScaleConnectUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The state fields below are read when the back button posts its event, so their current values
 * are what the receiving screen gets.
 */
public class BDOrderDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_kehu_name_bdbdddxq)
    TextView tvKehuNameBdbdddxq;
    @BindView(R.id.rl_bdddxq_goods_1)
    RelativeLayout rlBdddxqGoods1;
    /**
     * Visible only in the "BDGoodsExcle" table mode; moreTextListener and onCreate keep it
     * opposite to rvBdddxq and the two isShow rows.
     */
    @BindView(R.id.ll_bdddxq_goods_2)
    LinearLayout llBdddxqGoods2;
    @BindView(R.id.tv_bdddxq_show_price)
    TextView tvBdddxqShowPrice;
    @BindView(R.id.tv_bdddxq_show_count)
    TextView tvBdddxqShowCount;
    @BindView(R.id.tv_bdddxq_show_unit)
    TextView tvBdddxqShowUnit;
    @BindView(R.id.tv_bdddxq_show_bjb)
    TextView tvBdddxqShowBjb;
    @BindView(R.id.ll_bdddxq_showinfobtns)
    LinearLayout llBdddxqShowinfobtns;
    /**
     * Hidden together with llBdddxqIsShow2 and rvBdddxq in table mode and shown again in list
     * mode.
     */
    @BindView(R.id.ll_bdddxq_isShow1)
    LinearLayout llBdddxqIsShow1;
    @BindView(R.id.ll_bdddxq_isShow2)
    LinearLayout llBdddxqIsShow2;
    /**
     * Receives focus from jiaodian, and touching it hides the keyboard.
     */
    @BindView(R.id.ll_root_bdddxq)
    LinearLayout ll_root_bdddxq;
    /**
     * initView hides this bar, but its touch listener is still set up to hide the keyboard.
     */
    @BindView(R.id.ll_bottom_bdddxq)
    LinearLayout ll_bottom_bdddxq;
    @BindView(R.id.ll_bdddxq_hkprice)
    LinearLayout llBdddxqHkprice;
    @BindView(R.id.ll_bdddxq_huankuang)
    LinearLayout llBdddxqHuankuang;
    @BindView(R.id.ll_bdddxq_lyxp)
    LinearLayout llBdddxqLyxp;
    @BindView(R.id.ll_bdddxq_pay)
    LinearLayout llBdddxqPay;
    @BindView(R.id.ll_bdddxq_refund)
    LinearLayout llBdddxqRefund;
    @BindView(R.id.ll_bdddxq_refundPrice)
    LinearLayout llBdddxqRefundPrice;
    @BindView(R.id.ll_bdddxq_ywprice)
    LinearLayout llBdddxqYwprice;
    @BindView(R.id.rv_bdddxq)
    RecyclerView rvBdddxq;
    @BindView(R.id.rv_bdddxq_2)
    RecyclerView rvBdddxq2;
    @BindView(R.id.rv_bdddxq_huankuang)
    RecyclerView rvBdddxqHuankuang;
    @BindView(R.id.rv_bdddxq_pay)
    RecyclerView rvBdddxqPay;
    @BindView(R.id.rv_bdddxq_refund)
    RecyclerView rvBdddxqRefund;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_bdddxq_xinzeng)
    TextView tvBdddxqAdd;
    @BindView(R.id.tv_bdddxq_addPrice)
    TextView tvBdddxqAddPrice;
    @BindView(R.id.tv_bdddxq_copy)
    TextView tvBdddxqCopy;
    @BindView(R.id.tv_bdddxq_copyorder)
    TextView tvBdddxqCopyorder;
    @BindView(R.id.tv_bdddxq_dingdanPrice)
    TextView tvBdddxqDingdanPrice;
    @BindView(R.id.tv_bdddxq_fenjianwancheng)
    TextView tvBdddxqFenJianWanCheng;
    @BindView(R.id.tv_bdddxq_goodsPrice)
    TextView tvBdddxqGoodsPrice;
    /**
     * Visible only while the soft keyboard is shown.
     */
    @BindView(R.id.tv_bdddxq_hint)
    TextView tvBdddxqHint;
    @BindView(R.id.tv_bdddxq_hk)
    TextView tvBdddxqHk;
    @BindView(R.id.tv_bdddxq_hkprice)
    TextView tvBdddxqHkprice;
    @BindView(R.id.tv_bdddxq_huankuang)
    TextView tvBdddxqHuankuang;
    @BindView(R.id.tv_bdddxq_isprint)
    TextView tvBdddxqIsprint;
    @BindView(R.id.tv_bdddxq_isshare)
    TextView tvBdddxqIsshare;
    @BindView(R.id.tv_bdddxq_jiezhang)
    TextView tvBdddxqJiezhang;
    @BindView(R.id.tv_bdddxq_jr)
    TextView tvBdddxqJr;
    @BindView(R.id.tv_bdddxq_mr)
    TextView tvBdddxqMr;
    @BindView(R.id.tv_bdddxq_orderno)
    TextView tvBdddxqOrderno;
    @BindView(R.id.tv_bdddxq_print)
    TextView tvBdddxqPrint;
    @BindView(R.id.tv_bdddxq_print_bqdy)
    TextView tvBdddxqPrintBqdy;
    @BindView(R.id.tv_bdddxq_print_xiaopiao)
    TextView tvBdddxqPrintXiaopiao;
    @BindView(R.id.tv_bdddxq_print_xsd_big)
    TextView tvBdddxqPrintXsdBig;
    @BindView(R.id.tv_bdddxq_printzdy)
    TextView tvBdddxqPrintzdy;
    @BindView(R.id.tv_bdddxq_printzdy1)
    TextView tvBdddxqPrintzdy1;
    @BindView(R.id.tv_bdddxq_qiankuanPrice)
    TextView tvBdddxqQianKuanPrice;
    @BindView(R.id.tv_bdddxq_refundPrice)
    TextView tvBdddxqRefundPrice;
    @BindView(R.id.tv_bdddxq_tuikuan)
    TextView tvBdddxqTuikuan;
    @BindView(R.id.tv_bdddxq_xgbz)
    TextView tvBdddxqXgbz;
    @BindView(R.id.tv_bdddxq_xgxdsj)
    TextView tvBdddxqXgxdsj;
    @BindView(R.id.tv_bdddxq_yifuPrice)
    TextView tvBdddxqYiFuPrice;
    @BindView(R.id.tv_bdddxq_youhuiPrice)
    TextView tvBdddxqYouhuiPrice;
    @BindView(R.id.tv_bdddxq_ywPrice)
    TextView tvBdddxqYwPrice;
    @BindView(R.id.tv_phone1_bdbdddxq)
    TextView tvPhone1Bdbdddxq;
    @BindView(R.id.tv_phone_bdbdddxq)
    TextView tvPhoneBdbdddxq;
    @BindView(R.id.tv_songda_time_bdbdddxq)
    TextView tvSongdaTimeBdbdddxq;
    /**
     * This text and the delivery-time, customer-name and phone texts are copied into the event
     * posted on back.
     */
    @BindView(R.id.tv_xiadan_time_bdbdddxq)
    TextView tvXiadanTimeBdbdddxq;
    @BindView(R.id.tv_xiadanren_bdbdddxq)
    TextView tvXiadanrenBdbdddxq;
    @BindView(R.id.tv_xiadan_remarks_bdbdddxq)
    TextView tv_xiadan_remarks_bdbdddxq;


    /**
     * moreTextListener calls notifyDataSetChanged on both adapters, so both must be assigned
     * before the right-hand text can be tapped.
     */
    private BDDDXQAdapter adapter;
    private BDDDXQAdapter1 adapter1;
    private BDXQPayAdapter bdxqPayAdapter;
    private BDXQRefundAdapter bdxqRefundAdapter;
    private BDXQReturnAdaper bdxqReturnAdaper;
    private BDDDXQBean.BusCompanyBean busCompanyBean;

    private BDDDXQBean bdddxqBean;
    /**
     * Cleared on every layout switch and set to null in onDestroy, so nothing may use it after the
     * activity is destroyed.
     */
    private List<BDDDXQBean.FinReportDetailsListBean> list;

    /**
     * Taken from the base class in onCreate; used for linkBluetooth and released in onDestroy only
     * when non-null.
     */
    private BluetoothScaleConnectUtil bConnectUtil;

    /**
     * Sent back as X in the "refreshBDDDOne" event; stays 0 unless set elsewhere.
     */
    private int lastPosition = 0;
    private String OrderId = "";
    private String customerId = "";
    private String finReportOrderId = "";
    private String jiezhangId = "";
    private String mid = "";
    /**
     * reportPayStatus and reportOrderStatus start as "0" and are sent back as A and B.
     */
    private String reportPayStatus = "0";
    private String reportOrderStatus = "0";
    /**
     * isPrint and isShare are sent back as C and D.
     */
    private String isPrint = "";
    private String isShare = "";
    private String orderMoney = "";
    private List<BDDDXQBean.RefundListBean> refundList = new ArrayList<>();
    private List<BDDDXQBean.PayListBean> payList = new ArrayList<>();
    private List<BDDDXQBean.ReturnListBean> returnList = new ArrayList<>();

    private List<CommonBean> listClass = new ArrayList<>();

    /**
     * Only the exact value "BDGoodsExcle" selects table mode; any other value, including an unset
     * preference, means list mode. For example, a fresh install gives list mode, and one tap on
     * the right text switches to and stores "BDGoodsExcle".
     */
    private String bdXQMode = "";
    private String bdMode = "PTBD";

    private List<AddBDSubmitBean.DetailsListBean> carList = new ArrayList<>();
    private List<BDGoodsListBean> goodsListFinal = new ArrayList<>();
    private List<AddDJBDSubmitBean.DetailsListBean> djcarList = new ArrayList<>();
    private List<CommonGoodsBean.DataBean> errorlist = new ArrayList<>();
    /**
     * Holds four entries with codes "0" to "3", added once in initView; calling initView again
     * would add duplicates.
     */
    private List<CommonBean> listBd = new ArrayList<>();

    /**
     * Starts true, becomes false when the keyboard listener reports the keyboard shown, and
     * jiaodian sets it back to true.
     */
    private boolean isKeyBordHide = true;
    private boolean isClickFenJian = false;
    private int mp = -1;

    /**
     * The latest reading passed to setWeight, kept as the raw string.
     */
    private String lanYaWeight = "";
    /**
     * Replaced in onCreate by the stored "CountPercent" value.
     */
    private String percent = "0";
    private boolean isCanClick = true;
    boolean isConfirm = false;

    /**
     * Keeps the base class handling and also caches the reading in lanYaWeight for this screen.
     */
    @Override
    public void setWeight(String data) {
        super.setWeight(data);
        lanYaWeight = data;
    }

    /**
     * Runs when the right-hand "切换样式" text is tapped. It flips between list and table mode, saves
     * the choice, swaps which goods views are visible, then empties the rows and reloads them.
     */
    @Override
    public void moreTextListener() {
        super.moreTextListener();
        if ("BDGoodsExcle".equals(bdXQMode)) {
            bdXQMode = "BDGoodsList";
            SharedPreferenceUtil.SaveData("BDXQMode", "BDGoodsList");
            llBdddxqIsShow1.setVisibility(View.VISIBLE);
            llBdddxqIsShow2.setVisibility(View.VISIBLE);
            rvBdddxq.setVisibility(View.VISIBLE);
            llBdddxqGoods2.setVisibility(View.GONE);
        } else {
            bdXQMode = "BDGoodsExcle";
            SharedPreferenceUtil.SaveData("BDXQMode", "BDGoodsExcle");
            llBdddxqIsShow1.setVisibility(View.GONE);
            llBdddxqIsShow2.setVisibility(View.GONE);
            rvBdddxq.setVisibility(View.GONE);
            llBdddxqGoods2.setVisibility(View.VISIBLE);
        }
        // The rows are emptied and both adapters are notified before getData, so neither layout
        // keeps showing rows built for the other mode while the reload runs.
        list.clear();
        adapter.notifyDataSetChanged();
        adapter1.notifyDataSetChanged();
        getData();
    }

    /**
     * Called on the main thread, so it may touch views. "refreshBDDDXQ" reloads the order,
     * "linkBluetoothBD" connects the scale, and any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        if ("refreshBDDDXQ".equals(callBack.getTag())) {
            getData();
        } else if ("linkBluetoothBD".equals(callBack.getTag())) {
            //申请权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API level S onward, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime
                // permissions. The link starts only in hasPermission, and a refusal only shows a
                // toast.
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        bConnectUtil.linkBluetooth(BDOrderDetailsActivity.this);
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                // Below API level S no runtime Bluetooth permission is requested, so the link
                // starts at once.
                bConnectUtil.linkBluetooth(this);
            }
        }
    }

    /**
     * The order matters: views are bound first, then the screen is registered for events, then the
     * stored mode and preferences are applied, and only then does the data loading run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it refreshEventBus would never be
        // called.
        EventBus.getDefault().register(this);
        // Posts "refreshBDDDOne" with the statuses, print and share flags, lastPosition, the two
        // times, the customer name and phone, and customerId, then finishes. Only this button
        // posts the event.
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonEvent commonEvent1 = new CommonEvent("refreshBDDDOne");
                commonEvent1.setA(reportPayStatus);
                commonEvent1.setB(reportOrderStatus);
                commonEvent1.setC(isPrint);
                commonEvent1.setD(isShare);
                commonEvent1.setX(lastPosition);
                commonEvent1.setE(tvXiadanTimeBdbdddxq.getText().toString());
                commonEvent1.setF(tvSongdaTimeBdbdddxq.getText().toString());
                commonEvent1.setG(tvKehuNameBdbdddxq.getText().toString());
                commonEvent1.setH(tvPhoneBdbdddxq.getText().toString());
                commonEvent1.setI(customerId);
                EventBus.getDefault().post(commonEvent1);
                finishActivity();
            }
        });
        setTvRight("切换样式");
        bdXQMode = SharedPreferenceUtil.getStringData("BDXQMode");
        // Only table mode needs changes here; in list mode the views keep the visibility they had
        // when inflated.
        if ("BDGoodsExcle".equals(bdXQMode)) {
            llBdddxqIsShow1.setVisibility(View.GONE);
            llBdddxqIsShow2.setVisibility(View.GONE);
            rvBdddxq.setVisibility(View.GONE);
            llBdddxqGoods2.setVisibility(View.VISIBLE);
        }

        // Must be assigned before a "linkBluetoothBD" event arrives, because the handler calls
        // linkBluetooth without a null check.
        bConnectUtil = getBluetoothScaleConnectUtil();

        percent = SharedPreferenceUtil.getStringData("CountPercent");

        // initView runs before data loading so that the preference-driven visibility and listBd
        // are ready first.
        initView();

        goodsClass();
        initData();

        getData();

        getGoodsListFinal();
    }

    /**
     * Applies the stored display switches, fills listBd, hides the bottom bar, and installs the
     * keyboard and touch listeners.
     */
    private void initView() {
        // Each boolean preference shows or hides its view directly; the same "isShowYWLB" flag
        // controls both price rows.
        boolean isShowZDY1 = SharedPreferenceUtil.getBooleanData("isShowZDY1");
        if (isShowZDY1) {
            tvBdddxqPrintzdy1.setVisibility(View.VISIBLE);
        } else {
            tvBdddxqPrintzdy1.setVisibility(View.GONE);
        }
        boolean showZDYMBDY = SharedPreferenceUtil.getBooleanData("isShowZDYMBDY");
        if (showZDYMBDY) {
            tvBdddxqPrintXsdBig.setVisibility(View.VISIBLE);
        } else {
            tvBdddxqPrintXsdBig.setVisibility(View.GONE);
        }
        boolean isShowYWLB = SharedPreferenceUtil.getBooleanData("isShowYWLB");
        if (isShowYWLB) {
            llBdddxqYwprice.setVisibility(View.VISIBLE);
            llBdddxqHkprice.setVisibility(View.VISIBLE);
        } else {
            llBdddxqYwprice.setVisibility(View.GONE);
            llBdddxqHkprice.setVisibility(View.GONE);
        }
        boolean showCountButton = SharedPreferenceUtil.getBooleanData("ShowCountButton");
        if (showCountButton) {
            tvBdddxqShowCount.setVisibility(View.VISIBLE);
        } else {
            tvBdddxqShowCount.setVisibility(View.GONE);
        }
        listBd.add(new CommonBean("语音补单", "0"));
        listBd.add(new CommonBean("批量补单", "1"));
        listBd.add(new CommonBean("带价语音补单", "2"));
        listBd.add(new CommonBean("带价批量补单", "3"));


        ll_bottom_bdddxq.setVisibility(View.GONE);
        // While the keyboard is up, the hint is shown and the price, count, unit and Bjb buttons
        // are disabled and drawn grey. When the keyboard hides, they are enabled again with white
        // text on green.
        SoftKeyBoardListener1.OnSoftKeyBoardChangeListener listener = new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("====", "键盘显示");

                isKeyBordHide = false;
                tvBdddxqHint.setVisibility(View.VISIBLE);
                tvBdddxqShowPrice.setEnabled(false);
                tvBdddxqShowCount.setEnabled(false);
                tvBdddxqShowUnit.setEnabled(false);
                tvBdddxqShowPrice.setTextColor(getResources().getColor(R.color.c_999));
                tvBdddxqShowCount.setTextColor(getResources().getColor(R.color.c_999));
                tvBdddxqShowUnit.setTextColor(getResources().getColor(R.color.c_999));
                tvBdddxqShowPrice.setBackground(getResources().getDrawable(R.drawable.bg_gray_border_4));
                tvBdddxqShowCount.setBackground(getResources().getDrawable(R.drawable.bg_gray_border_4));
                tvBdddxqShowUnit.setBackground(getResources().getDrawable(R.drawable.bg_gray_border_4));
                tvBdddxqShowBjb.setEnabled(false);
                tvBdddxqShowBjb.setTextColor(getResources().getColor(R.color.c_999));
                tvBdddxqShowBjb.setBackground(getResources().getDrawable(R.drawable.bg_gray_border_4));
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("====", "键盘隐藏");
                // Moves focus to the root layout first, so no input field still holds focus after
                // the keyboard closes.
                jiaodian();
                isKeyBordHide = true;
                tvBdddxqHint.setVisibility(View.GONE);
                tvBdddxqShowPrice.setEnabled(true);
                tvBdddxqShowCount.setEnabled(true);
                tvBdddxqShowUnit.setEnabled(true);
                tvBdddxqShowPrice.setTextColor(getResources().getColor(R.color.white));
                tvBdddxqShowCount.setTextColor(getResources().getColor(R.color.white));
                tvBdddxqShowUnit.setTextColor(getResources().getColor(R.color.white));
                tvBdddxqShowPrice.setBackground(getResources().getDrawable(R.drawable.bg_green_corner4));
                tvBdddxqShowCount.setBackground(getResources().getDrawable(R.drawable.bg_green_corner4));
                tvBdddxqShowUnit.setBackground(getResources().getDrawable(R.drawable.bg_green_corner4));
                tvBdddxqShowBjb.setEnabled(true);
                tvBdddxqShowBjb.setTextColor(getResources().getColor(R.color.white));
                tvBdddxqShowBjb.setBackground(getResources().getDrawable(R.drawable.bg_green_corner4));
            }
        };
        SoftKeyBoardListener1.setListener(this, listener);


        // Returning false leaves the touch unconsumed, so normal touch handling still runs after
        // the keyboard is hidden.
        ll_root_bdddxq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });
        ll_bottom_bdddxq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });
    }

    //隐藏软键盘，并让根布局获取焦点
    private void jiaodian() {
        // Set at once rather than waiting for the keyboard listener, so the flag is correct right
        // after this call.
        isKeyBordHide = true;
        UtilBox.hintKeyboard(this);
        // requestFocus only succeeds on a focusable view, and in touch mode the view must also be
        // focusable in touch mode, hence both setters.
        ll_root_bdddxq.setFocusable(true);
        ll_root_bdddxq.setFocusableInTouchMode(true);
        ll_root_bdddxq.requestFocus();
    }

    /**
     * Unregisters from EventBus, drops the rows, and releases the Bluetooth receiver that
     * bConnectUtil holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        list.clear();
        list = null;
        if (bConnectUtil != null) {
            bConnectUtil.destroyReceiver();
        }
    }
}
