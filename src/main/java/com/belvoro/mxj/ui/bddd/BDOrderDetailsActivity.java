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
import android.text.TextUtils;
import androidx.core.content.ContextCompat;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import java.util.Date;
import okhttp3.Call;
import android.os.Handler;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.math.BigDecimal;
import com.google.gson.Gson;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.FenJianBean;
import com.belvoro.mxj.bean.GoodsDetailsBena;
import com.belvoro.mxj.bean.PriceTagsBean;
import com.belvoro.mxj.views.DialogGoodsSpecBD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.HashMap;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import butterknife.OnClick;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.printxp.BluetoothBalance;
import com.belvoro.mxj.printxp.DialogBluetooth;
import com.belvoro.mxj.printxp.OnBluetoothDeviceListener;
import com.belvoro.mxj.printxp.OnBluetoothSocketListener;
import com.belvoro.mxj.printyingmei.YuLanImageActivity;
import com.belvoro.mxj.printyingmei.YuLanImageCustomActivity;
import com.belvoro.mxj.printyingmei.YuLanImageCustomTemplateActivity;
import com.belvoro.mxj.printyingmei.YuLanImagePagingActivity;
import com.belvoro.mxj.ui.sy.PaymentActivity;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.views.DialogConnectPrinter;
import com.belvoro.mxj.views.DialogHuankuang;
import com.belvoro.mxj.views.DialogListBottom;
import com.belvoro.mxj.views.DialogOrderAgine;
import com.belvoro.mxj.views.DialogTuikuan;
import android.view.KeyEvent;
import com.belvoro.mxj.bean.FJWCBean;
import com.belvoro.mxj.bean.GoodsCategoryBean;
import com.belvoro.mxj.bean.PrintBean;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.views.DialogVersionHint;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;
import com.belvoro.mxj.views.DialogListSearch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber3;
import com.belvoro.mxj.views.DialogBd;
import com.belvoro.mxj.views.DialogBdDJ;
import java.io.File;
import com.belvoro.mxj.utils.TicketPrintUtil;

/**
 * The state fields below are read when the back button posts its event, so their current values
 * are what the receiving screen gets.
 */
public class BDOrderDetailsActivity extends BaseActivity {


    /**
     * Header views bound by ButterKnife; their texts are read in onKeyDown and returned to the
     * previous screen as E to H.
     */
    /**
     * Its text becomes the second part of the export file name, cut to nine characters when longer
     * than ten.
     */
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
    /**
     * These three sections are hidden whenever their matching list comes back empty.
     */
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
    /**
     * Both finishRefresh and finishLoadmore are called on every callback path, so neither spinner
     * is left running whatever the outcome.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_bdddxq_xinzeng)
    TextView tvBdddxqAdd;
    /**
     * The money views in this group are filled from the bill info, each showing "¥" followed by
     * the value, or "¥0.0" when that value is null.
     */
    @BindView(R.id.tv_bdddxq_addPrice)
    TextView tvBdddxqAddPrice;
    @BindView(R.id.tv_bdddxq_copy)
    TextView tvBdddxqCopy;
    @BindView(R.id.tv_bdddxq_copyorder)
    TextView tvBdddxqCopyorder;
    @BindView(R.id.tv_bdddxq_dingdanPrice)
    TextView tvBdddxqDingdanPrice;
    /**
     * Shown only while the order status is anything other than "2".
     */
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
    /**
     * These two views are shown only when the pay status is not "2" and the order status is "2".
     */
    @BindView(R.id.tv_bdddxq_jiezhang)
    TextView tvBdddxqJiezhang;
    /**
     * These two views highlight the delivery day: the filled style marks whichever of the pair
     * matches the delivery date.
     */
    @BindView(R.id.tv_bdddxq_jr)
    TextView tvBdddxqJr;
    @BindView(R.id.tv_bdddxq_mr)
    TextView tvBdddxqMr;
    @BindView(R.id.tv_bdddxq_orderno)
    TextView tvBdddxqOrderno;
    /**
     * The visibility of the print buttons comes from UtilBox flags or company switches, and is set
     * again on each load.
     */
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
    /**
     * The refund branch drops this text's first character with substring(1, length). For example,
     * a six-character text passes its last five characters as the amount.
     */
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
    /**
     * Its text is the first variable part of the export file name built in daochu.
     */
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
    /**
     * All adapters below must be created before getData succeeds; the success callback calls them
     * without null checks.
     */
    private BDDDXQAdapter adapter;
    private BDDDXQAdapter1 adapter1;
    private BDXQPayAdapter bdxqPayAdapter;
    private BDXQRefundAdapter bdxqRefundAdapter;
    private BDXQReturnAdaper bdxqReturnAdaper;
    /**
     * Put into every preview Intent as the "busCompanyBean" extra, so its type must be storable as
     * an Intent extra.
     */
    /**
     * Passed to both preview screens as the "busCompanyBean" extra.
     */
    private BDDDXQBean.BusCompanyBean busCompanyBean;

    /**
     * Replaced as a whole by each successful response.
     */
    /**
     * Label printing reads order header fields from this bean, so it must be loaded before the
     * print tag is used.
     */
    /**
     * Source of the print settings (getBusPrintSetting, getBusPrintSetting1,
     * getBusPrintTemplateSetting) and of the order fields used for label printing. The print
     * branches call it directly, so it must be set before those buttons are tapped.
     */
    private BDDDXQBean bdddxqBean;
    /**
     * Cleared on every layout switch and set to null in onDestroy, so nothing may use it after the
     * activity is destroyed.
     */
    /**
     * Cleared and refilled in place rather than replaced, so anything holding this same reference
     * sees the new rows after notifyDataSetChanged.
     */
    /**
     * The single row list shared by adapter and adapter1. Every position a listener receives
     * indexes into it, so a change to its contents changes what a pending callback reads.
     */
    /**
     * Rows of the order detail, indexed by the position argument of fenjian, getFenJian,
     * getGoodsDetais and delete; it is never null-checked here.
     */
    /**
     * Order lines handed to LablePrintUtil, but only when the ShowJiaboTicket preference is true.
     */
    /**
     * Detail rows of the loaded order; every edit method reads list.get(position), so the list
     * must be loaded and position must be in range before an edit is sent.
     */
    /**
     * Rows behind the adapter; changeCategory indexes this by position both when building the
     * request and again in the callback, so the position must still be valid when the response
     * arrives.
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
    /**
     * Taken from the "position" intent extra in initData, and 0 when that extra is absent.
     */
    /**
     * Passed to getDetals by both Bluetooth print branches. Only its starting value of 0 is set
     * here.
     */
    /**
     * Index of this order's entry on the previous screen, sent back as X on the back key so that
     * screen knows which entry to refresh.
     */
    /**
     * Passed unchanged to getDetals on the Bluetooth print path in checkSubtotalZero.
     */
    private int lastPosition = 0;
    /**
     * Appended as-is to the request path in getData.
     */
    /**
     * Read from the "id" intent extra; getStringExtra returns null when the extra is missing,
     * which replaces this empty default.
     */
    /**
     * Sent as "id" by the whole-order display requests and as "ids" by printer.
     */
    /**
     * Sent as "id" by changeCustomer, while changeTime sends finReportOrderId instead; both start
     * as empty strings.
     */
    /**
     * Used as the order id for the export URL, the zero-subtotal check, the entry dialogs and the
     * preview screens.
     */
	/**
	 * Both ids start as empty strings. OrderId is sent only by the bottle-return calls, and
	 * finReportOrderId by the edit and deposit calls, so each must be set before its calls are
	 * made.
	 */
    /**
     * OrderId goes to the preview activities, the copy dialog and label printing. finReportOrderId
     * goes to the zero check request, the refund dialog and getDetals. customerId goes to the
     * repayment and copy dialogs.
     */
    private String OrderId = "";
    /**
     * Overwritten from the order record on every successful load.
     */
    /**
     * Passed unchanged to each DialogGoodsSpecBD as the customer id.
     */
    private String customerId = "";
    /**
     * Order id, sent with deletes and passed to every dialog.
     */
    /**
     * Order key used by the unit edit, the product-name save and completeSortAll, which send
     * finReportOrderId rather than OrderId.
     */
    /**
     * Only the Bluetooth print path sends this id; the preview paths send OrderId instead.
     */
    private String finReportOrderId = "";
    /**
     * Sent as the "id" extra to PaymentActivity, together with "from" = "BDorderDetails".
     */
    private String jiezhangId = "";
    /**
     * Sent as "mid" with every save and passed into every dialog; it starts empty until assigned.
     */
    /**
     * Sent with every price, quantity and unit edit.
     */
    private String mid = "";
    /**
     * reportPayStatus and reportOrderStatus start as "0" and are sent back as A and B.
     */
    /**
     * Both status strings start at "0" and are returned to the previous screen as A and B when the
     * back key is pressed.
     */
    private String reportPayStatus = "0";
    /**
     * Order status string, defaulting to "0"; the value "2" blocks fenjian entirely.
     */
    private String reportOrderStatus = "0";
    /**
     * isPrint and isShare are sent back as C and D.
     */
    /**
     * Forwarded unchanged as the "isPrint" extra to every preview activity.
     */
    /**
     * isPrint and isShare are forwarded unchanged as C and D in the back-key event.
     */
    /**
     * Forwarded as the "isPrint" extra to both preview activities.
     */
    private String isPrint = "";
    private String isShare = "";
    //应收金额
    private String orderMoney = "";
    /**
     * Created here so the refund, payment and repayment lists exist before initData hands them to
     * their adapters.
     */
    private List<BDDDXQBean.RefundListBean> refundList = new ArrayList<>();
    private List<BDDDXQBean.PayListBean> payList = new ArrayList<>();
    private List<BDDDXQBean.ReturnListBean> returnList = new ArrayList<>();

    /**
     * Category choices filled by goodsClass; it clears the list before refilling, so a repeated
     * call replaces the entries rather than duplicating them.
     */
    private List<CommonBean> listClass = new ArrayList<>();

    /**
     * Only the exact value "BDGoodsExcle" selects table mode; any other value, including an unset
     * preference, means list mode. For example, a fresh install gives list mode, and one tap on
     * the right text switches to and stores "BDGoodsExcle".
     */
    private String bdXQMode = "";
    /**
     * Either "PTBD" or "DJBD". The bottom list choice sets it, and the speech and batch callbacks
     * read it later to pick a parser. Because it is a field, it is still valid when those
     * callbacks run after the dialog closes.
     */
    /**
     * "PTBD" makes Dialog() open DialogBd with carList; any other value opens DialogBdDJ with
     * djcarList.
     */
    private String bdMode = "PTBD";

    /**
     * carList and djcarList are both cleared each time the add flow opens, so every entry session
     * starts from empty lists.
     */
    /**
     * Rows built by panduan; whether new rows go to the end or the front depends on the
     * isZhengBuDan flag.
     */
    private List<AddBDSubmitBean.DetailsListBean> carList = new ArrayList<>();
    /**
     * Catalogue that panduan matches against; if it is empty, every entry becomes a status 2 row
     * with an empty product id.
     */
    private List<BDGoodsListBean> goodsListFinal = new ArrayList<>();
    /**
     * Filled by panduanDJ with one entry per parsed item; nothing here merges or removes entries,
     * so the same item parsed twice gives two entries.
     */
    private List<AddDJBDSubmitBean.DetailsListBean> djcarList = new ArrayList<>();
    /**
     * Name corrections: an entry whose name equals an item's getName() is renamed to that item's
     * getName1() before catalogue matching.
     */
    /**
     * Name correction table from getEList: an entry whose getName equals a parsed name makes
     * panduanDJ use its getName1 for the catalogue lookup.
     */
    private List<CommonGoodsBean.DataBean> errorlist = new ArrayList<>();
    /**
     * Holds four entries with codes "0" to "3", added once in initView; calling initView again
     * would add duplicates.
     */
    /**
     * Items of the bottom list in the add flow. Positions 0 to 3 are mapped to modes in that
     * list's callback.
     */
    private List<CommonBean> listBd = new ArrayList<>();

    /**
     * Starts true, becomes false when the keyboard listener reports the keyboard shown, and
     * jiaodian sets it back to true.
     */
    //当前键盘的状态，true表示隐藏，false表示显示
    /**
     * When true, edits open a dialog and reload the whole order after success. When false (the
     * user is still typing), no dialog opens and success only updates the cached row, so the list
     * is not rebuilt under the user's input.
     */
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
     * The latest reading passed to setWeight, kept as the raw string.
     */
    /**
     * The weigh click copies this text into the row's sorted amount field as it is, so an empty
     * value is written and submitted unchanged.
     */
    private String lanYaWeight = "";
    /**
     * Replaced in onCreate by the stored "CountPercent" value.
     */
    /**
     * "0" or an empty value turns off the over-weight warning in both focus listeners; a value
     * such as "10" gives a limit factor of 1.1.
     */
    private String percent = "0";
    /**
     * Gate shared by the count and price toggles. Each toggle sets it false on entry, so while it
     * stays false, taps on either button do nothing.
     */
    /**
     * Set back to true by showPrice and showGoodsAmount when their requests finish, whatever the
     * outcome.
     */
    private boolean isCanClick = true;
    /**
     * Set just before jiexiPiLiang runs from the dialog's confirm button, so the dismiss listener
     * can tell a confirm-driven dismiss from a tap outside; the listener resets it to false after
     * reading it.
     */
    /**
     * Set just before a correction is submitted, so the dismiss listener can tell a dismiss from
     * jiexiPiLiangDJ apart from a cancel; the listener clears it again.
     */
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

/*
 * Shows one order's details fetched from the server and keeps the screen in step with the order's
 * state. getData requests the record for OrderId and, on success, stores the whole bean, copies
 * ids and status strings into fields, fills the text views, and switches buttons on or off from
 * status strings, stored boolean preferences and company print switches. It then refills the
 * list-backed adapters and writes the money totals. The adapters and their lists must exist before
 * a response arrives, since the success path clears and refills them. Every callback path closes
 * the loading dialog and ends the refresh layout's refresh and load-more states.
 */
/**
 * Holds the last response, its bus company part and the adapters that getData feeds. OrderId
 * starts empty, so a request made before it is set asks for a path that ends in "/get/".
 */

    //获取报单详情
    private void getData() {
        // Shows the loading dialog with empty text; each of the three callbacks below dismisses
        // it.
        UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrderNew/get/" + OrderId);
        okhttp.putCallback(new MyGenericsCallback<BDDDXQBean>(this, false) {
            @Override
            public void onSuccess(BDDDXQBean data) {
                // A response that arrives after the activity is finishing or destroyed is dropped
                // before any view is touched.
                if (BDOrderDetailsActivity.this == null || isFinishing() || isDestroyed())
                    return;
                // Stored first, so the full response is kept even though only parts of it are
                // copied into separate fields below.
                bdddxqBean = data;
                // The bottom bar is made visible only once a successful load has come in.
                ll_bottom_bdddxq.setVisibility(View.VISIBLE);
                UtilBox.dismissDialog();
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
                busCompanyBean = data.getBusCompany();
                if (UtilBox.isShowWifiXiaop()) {
                    tvBdddxqPrintXiaopiao.setVisibility(View.VISIBLE);
                } else {
                    tvBdddxqPrintXiaopiao.setVisibility(View.GONE);
                }
                if (UtilBox.isShowLyXiaop() || UtilBox.isShowLyXiaopBx()) {
                    llBdddxqLyxp.setVisibility(View.VISIBLE);
                } else {
                    llBdddxqLyxp.setVisibility(View.GONE);
                }
                // Putting the literal first means a null switch value simply counts as off.
                if ("1".equals(data.getBusCompany().getSlPrintSwitch())) {
                    tvBdddxqPrint.setVisibility(View.VISIBLE);
                } else {
                    tvBdddxqPrint.setVisibility(View.GONE);
                }
                if ("1".equals(data.getBusCompany().getZdyPrintSwitch())) {
                    tvBdddxqPrintzdy.setVisibility(View.VISIBLE);
                } else {
                    tvBdddxqPrintzdy.setVisibility(View.GONE);
                }
                if (UtilBox.isShowWifiBiaoQ() || UtilBox.isShowLyBiaoQ()) {
                    tvBdddxqPrintBqdy.setVisibility(View.VISIBLE);
                } else {
                    tvBdddxqPrintBqdy.setVisibility(View.GONE);
                }
                // Ids and status strings are copied into fields that the checks further down
                // compare against.
                mid = data.getFinPayment().getId();
                customerId = data.getFinReportOrder().getCustomerId();
                finReportOrderId = data.getFinReportOrder().getId();
                jiezhangId = data.getBillInfo().getId();
                reportPayStatus = data.getFinReportOrder().getReportPayStatus();
                reportOrderStatus = data.getFinReportOrder().getReportOrderStatus();
                isPrint = data.getFinReportOrder().getIsPrint();
                isShare = data.getFinReportOrder().getIsShare();
                tvBdddxqOrderno.setText(data.getFinReportOrder().getOrderNumber());
                tvKehuNameBdbdddxq.setText(data.getFinReportOrder().getCustomerName());
                tvPhoneBdbdddxq.setText(data.getFinReportOrder().getCustomerPhone());
                tvXiadanrenBdbdddxq.setText(data.getFinReportOrder().getCueDeclarationName());
                tvPhone1Bdbdddxq.setText(data.getFinReportOrder().getCueDeclarationPhone());
                // Strips the midnight time and then every space, so "yyyy-MM-dd 00:00:00" becomes
                // "yyyy-MM-dd"; a time that is not midnight only loses its space, giving
                // "yyyy-MM-dd10:30:00".
                String s8 = data.getFinReportOrder().getDeliveryTime().replace("00:00:00", "").replace(" ", "");
                tvSongdaTimeBdbdddxq.setText(s8);
                // Today: the first view is filled and the second outlined; tomorrow: the reverse;
                // any other day: both outlined. A match needs UtilBox.dateformat1 and getNextday
                // to produce strings of exactly the same form as s8.
                if (s8.equals(UtilBox.dateformat1.format(new Date()))) {
                    tvBdddxqJr.setBackgroundResource(R.drawable.bg_green_corner_4);
                    tvBdddxqMr.setBackgroundResource(R.drawable.bg_green_border_4);
                    tvBdddxqJr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvBdddxqMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                } else if (s8.equals(UtilBox.getNextday())) {
                    tvBdddxqJr.setBackgroundResource(R.drawable.bg_green_border_4);
                    tvBdddxqMr.setBackgroundResource(R.drawable.bg_green_corner4);
                    tvBdddxqJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                    tvBdddxqMr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    tvBdddxqJr.setBackgroundResource(R.drawable.bg_green_border_4);
                    tvBdddxqMr.setBackgroundResource(R.drawable.bg_green_border_4);
                    tvBdddxqJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                    tvBdddxqMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                }
                tvXiadanTimeBdbdddxq.setText(data.getFinReportOrder().getPlaceOrderTime());
                tv_xiadan_remarks_bdbdddxq.setText(data.getFinReportOrder().getRemarks());
                // Only the string "1" counts as shared or printed; null or any other value shows
                // the "not yet" label.
                if ("1".equals(isShare)) {
					tvBdddxqIsshare.setText("已分享");
                } else {
					tvBdddxqIsshare.setText("未分享");
                }
                if ("1".equals(isPrint)) {
					tvBdddxqIsprint.setText("已打印");
                } else {
					tvBdddxqIsprint.setText("未打印");
                }
                // Example: pay status "1" with order status "2" shows both buttons; pay status
                // "2", or any order status other than "2", hides them.
                if ("2".equals(reportPayStatus) || !"2".equals(reportOrderStatus)) {
                    tvBdddxqJiezhang.setVisibility(View.GONE);
                    tvBdddxqTuikuan.setVisibility(View.GONE);
                } else {
                    tvBdddxqJiezhang.setVisibility(View.VISIBLE);
                    tvBdddxqTuikuan.setVisibility(View.VISIBLE);
                }
                // Order status "2" switches the screen to read-only: the editing buttons are
                // hidden, the copy button is shown, and the name and order-time views are disabled
                // in the c_333 color. In any other status the editing buttons are shown, and the
                // BJB and huankuang buttons depend on the stored preferences isShowBJB and
                // isShowYWLB.
                if (!"2".equals(reportOrderStatus)) {
					tvBdddxqFenJianWanCheng.setVisibility(View.VISIBLE);
					llBdddxqShowinfobtns.setVisibility(View.VISIBLE);
                    tvBdddxqAdd.setVisibility(View.VISIBLE);
                    if (SharedPreferenceUtil.getBooleanData("isShowBJB")) {
                        tvBdddxqShowBjb.setVisibility(View.VISIBLE);
                    } else {
                        tvBdddxqShowBjb.setVisibility(View.GONE);
                    }
                    tvBdddxqCopyorder.setVisibility(View.GONE);
                    if (SharedPreferenceUtil.getBooleanData("isShowYWLB")) {
                        tvBdddxqHuankuang.setVisibility(View.VISIBLE);
                    } else {
                        tvBdddxqHuankuang.setVisibility(View.GONE);
                    }
                } else {
					tvBdddxqFenJianWanCheng.setVisibility(View.GONE);
					llBdddxqShowinfobtns.setVisibility(View.GONE);
                    tvBdddxqAdd.setVisibility(View.GONE);
                    tvBdddxqShowBjb.setVisibility(View.GONE);
                    tvBdddxqCopyorder.setVisibility(View.VISIBLE);
                    tvBdddxqHuankuang.setVisibility(View.GONE);
                    tvKehuNameBdbdddxq.setEnabled(false);
                    tvKehuNameBdbdddxq.setTextColor(getResources().getColor(R.color.c_333));
                    tvXiadanTimeBdbdddxq.setTextColor(getResources().getColor(R.color.c_333));
                    tvXiadanTimeBdbdddxq.setEnabled(false);
                    // The delivery time view is locked only when the company's
                    // InventoryStartDateNew is non-empty; otherwise it keeps its current enabled
                    // state and color.
                    if (!TextUtils.isEmpty(data.getBusCompany().getInventoryStartDateNew())) {
                        tvSongdaTimeBdbdddxq.setTextColor(getResources().getColor(R.color.c_333));
                        tvSongdaTimeBdbdddxq.setEnabled(false);
                    }
                }
                // Rows are replaced in place, and the status is passed to both adapters before
                // notifying them, so rows bind against the current status.
                list.clear();
                list.addAll(data.getFinReportDetailsList());
                adapter.setReportOrderStatus(reportOrderStatus);
                adapter.notifyDataSetChanged();
                adapter1.setReportOrderStatus(reportOrderStatus);
                adapter1.notifyDataSetChanged();
                // The refund section is shown only when the response carries at least one refund.
                refundList.clear();
                refundList.addAll(data.getRefundList());
                bdxqRefundAdapter.notifyDataSetChanged();
                if (refundList.size() > 0) {
                    llBdddxqRefund.setVisibility(View.VISIBLE);
                } else {
                    llBdddxqRefund.setVisibility(View.GONE);
                }
                payList.clear();
                payList.addAll(data.getPayList());
                bdxqPayAdapter.notifyDataSetChanged();
                if (payList.size() > 0) {
                    llBdddxqPay.setVisibility(View.VISIBLE);
                } else {
                    llBdddxqPay.setVisibility(View.GONE);
                }
                // The return list follows the same refill-and-toggle pattern; when it has items,
                // tvBdddxqHk is hidden for order status "2" and shown for any other status.
                returnList.clear();
                returnList.addAll(data.getReturnList());
                bdxqReturnAdaper.setReportOrderStatus(reportOrderStatus);
                bdxqReturnAdaper.notifyDataSetChanged();
                if (returnList.size() > 0) {
                    llBdddxqHuankuang.setVisibility(View.VISIBLE);
                    if ("2".equals(reportOrderStatus)) {
                        tvBdddxqHk.setVisibility(View.GONE);
                    } else {
                        tvBdddxqHk.setVisibility(View.VISIBLE);
                    }
                } else {
                    llBdddxqHuankuang.setVisibility(View.GONE);
                }
                // When the bill info is present, orderMoney keeps the raw receivable value, which
                // may be null. Each amount is shown by putting "¥" in front of its string form,
                // with "¥0.0" used for null.
                if (data.getBillInfo() != null) {
                    orderMoney = data.getBillInfo().getReceivable();
                    tvBdddxqDingdanPrice.setText(data.getBillInfo().getReceivable() == null ? "¥0.0" : "¥" + data.getBillInfo().getReceivable());
                    tvBdddxqGoodsPrice.setText(data.getBillInfo().getMaterialAmt() == null ? "¥0.0" : "¥" + data.getBillInfo().getMaterialAmt());
                    tvBdddxqYouhuiPrice.setText(data.getBillInfo().getDiscountAmt() == null ? "¥0.0" : "¥" + data.getBillInfo().getDiscountAmt());
                    tvBdddxqYiFuPrice.setText(data.getBillInfo().getPayAmt() == null ? "¥0.0" : "¥" + data.getBillInfo().getPayAmt());
                    tvBdddxqQianKuanPrice.setText(data.getBillInfo().getBalance() == null ? "¥0.0" : "¥" + data.getBillInfo().getBalance());
                    tvBdddxqRefundPrice.setText(data.getBillInfo().getRefundAmount() == null ? "¥0.0" : "¥" + data.getBillInfo().getRefundAmount());
                    tvBdddxqAddPrice.setText(data.getBillInfo().getAddAmount() == null ? "¥0.0" : "¥" + data.getBillInfo().getAddAmount());
                    tvBdddxqYwPrice.setText(data.getBillInfo().getMortagageAmt() == null ? "¥0.0" : "¥" + data.getBillInfo().getMortagageAmt());
                    tvBdddxqHkprice.setText(data.getBillInfo().getReturnMoney() == null ? "¥0.0" : "¥" + data.getBillInfo().getReturnMoney());
                }
                // A deferred fenjian call runs only after the new data is in place, and only when
                // isClickFenJian is set and mp is not -1. Both are then reset, so it runs once per
                // request.
                if (isClickFenJian && mp != -1) {
                    fenjian(mp);
                    isClickFenJian = false;
                    mp = -1;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (BDOrderDetailsActivity.this == null || isFinishing() || isDestroyed())
                    return;
                UtilBox.dismissDialog();
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<BDDDXQBean> data) {
                super.onOther(data);
                if (BDOrderDetailsActivity.this == null || isFinishing() || isDestroyed())
                    return;
                UtilBox.dismissDialog();
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }
        });
        // Sends the request; the callbacks above run when the response comes back.
        okhttp.Execute();
    }

/*
 * Wires up the order detail screen: one list of goods rows is shown by two adapters in two
 * recycler views, and separate lists hold refunds, payments and repayments. When a field in a
 * goods row loses focus, a blank value is restored from the row and a changed value goes to
 * updateName, updateSettlePrice or updateInfoUnit. An unchanged value reloads through getData, but
 * only when the keyboard is hidden. Tag buttons on a row open dialogs, and their results go to
 * addCollateral, delete, change, changeCategory or beizhuGoods. initData uses the bound views, so
 * it must run after binding.
 */
/**
 * Describe 报单-订单详情
 */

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
                                            // Divides with scale 4 and ROUND_HALF_UP, so the
                                            // ratio keeps its fraction.
                                            // Both texts must parse as numbers and the placed
                                            // amount must be nonzero, or BigDecimal throws.
                                            BigDecimal a3 = a1.divide(a2, 4, BigDecimal.ROUND_HALF_UP);  //分拣数/下单数
                                            float per = ((Float.parseFloat(percent) / 100) + 1);
                                            // With percent "10", per is 1.1. Weighing 12 against
                                            // 10 gives 1.2, and 1.2 >= 1.1 shows the toast.
                                            // Weighing 10.5 against 10 gives 1.05, so no toast
                                            // appears.
                                            if (a3.floatValue() >= per) {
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
                                            // "20", per is 1.2: 11 against 10 gives 1.1, so no
                                            // toast; 13 against 10 gives 1.3, so the toast shows.
                                            BigDecimal a1 = new BigDecimal(et.getText().toString().trim()); //称重
                                            BigDecimal a2 = new BigDecimal(list.get(position).getPlaceAmount()); //下单数
                                            BigDecimal a3 = a1.divide(a2, 4, BigDecimal.ROUND_HALF_UP);  //分拣数/下单数
                                            float per = ((Float.parseFloat(percent) / 100) + 1);
                                            if (a3.floatValue() >= per) {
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

/*
 * Drives the sorting step for the rows of a report order, in which each row is filled in through a
 * DialogGoodsSpecBD dialog and then saved to the server. fenjian(position) chooses the route from
 * the row's sortStatus and productId. It either opens the dialog at once from row data, or first
 * fetches product details (getGoodsDetais) or an existing sort record (getFenJian) and then opens
 * it. The dialog's callback hands its values to addReportDetails or addReportDetailsLinShi, and
 * those, like delete, call getData() after a success. Every request reads the shared fields mid,
 * customerId, finReportOrderId and the row list.
 */
/**
 * The helper methods take a row index into list, so the index must be valid for the list as it
 * stands; all requests are tagged with mContext so they can be cancelled as a group.
 */

    /**
     * Entry point for sorting one row: it shows the loading dialog first, and each branch either
     * dismisses it or leaves that to the request callback it starts.
     */
    private void fenjian(int position) {
        UtilBox.showDialog(mContext, "");
        // With order status "2" no dialog or request is made and the loading indicator is closed
        // at once.
        if ("2".equals(reportOrderStatus)) {
            UtilBox.dismissDialog();
            return;
        }
        // sortStatus "0" or "1" opens a new entry; "2" loads the existing record; any other value
        // falls through both branches.
        if ("0".equals(list.get(position).getSortStatus()) || "1".equals(list.get(position).getSortStatus())) {
            // A non-"0" productId needs a product lookup before the dialog can show specs and
            // price tags; the lookup callback dismisses the loading dialog.
            if (!"0".equals(list.get(position).getProductId())) {
                getGoodsDetais(position);
            } else {
                // The productId "0" path needs no network, so the loading dialog is closed before
                // the spec dialog opens, with an empty price-tag list.
                UtilBox.dismissDialog();
                ArrayList<PriceTagsBean> priceTagsList = new ArrayList<>();
                // Price uses settlePrice unless it is empty or exactly "0", otherwise dj, e.g.
                // settlePrice "" and dj "8" gives "8". Amount uses realAmount unless it is empty
                // or parses to 0, otherwise placeAmount, e.g. realAmount "0.0" and placeAmount
                // "10" gives "10". The last text argument joins name, placed amount and unit, e.g.
                // "Rice 10 bag".
                DialogGoodsSpecBD bd = new DialogGoodsSpecBD(this, mContext, priceTagsList, customerId, list.get(position).getPackagedType(), "", list.get(position).getBaseunitName(),
                        "", !TextUtils.isEmpty(list.get(position).getSettlePrice()) && !"0".equals(list.get(position).getSettlePrice()) ? list.get(position).getSettlePrice() : list.get(position).getDj(),
                        (!TextUtils.isEmpty(list.get(position).getRealAmount()) && Double.parseDouble(list.get(position).getRealAmount()) != 0) ? list.get(position).getRealAmount() : list.get(position).getPlaceAmount(),
                        "", list.get(position).getProductId(), "NEW", "", list.get(position).getProductName(),
                        list.get(position).getProductName(), mid, "",
                        list.get(position).getId(), "", "", "",
                        list.get(position).getProductName() + " " + list.get(position).getPlaceAmount() + " " + list.get(position).getBaseunitName(),
                        finReportOrderId, new DialogGoodsSpecBD.OnStringClickListener5() {
                    @Override
                    public void onStringClick(String factor, String nums, String price, String realqty, String batchId, String goodsName, String baseUnitName,
                                              String paymententryId, String finReportOrderDetailsId, String submitRemark, String duiYingName, boolean isLinShi) {
                        // The dialog's isLinShi flag picks the save variant; this path sends an
                        // empty record id to both.
                        if (isLinShi) {
                            addReportDetailsLinShi("", price, nums, duiYingName, baseUnitName, finReportOrderDetailsId, submitRemark);
                        } else {
                            addReportDetails("", batchId, factor, nums, price, realqty, duiYingName, finReportOrderDetailsId, submitRemark);
                        }
                    }
                });
            }
        } else if ("2".equals(list.get(position).getSortStatus())) {
            // Sorted rows are not edited from row data; the stored sort record is fetched by the
            // row id first.
            getFenJian(position);
        }
    }

    /**
     * Loads the saved sort entry for a row and reopens the dialog filled from it, so later saves
     * carry that entry's id.
     */
    private void getFenJian(int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("finReportOrderDetailsId", list.get(position).getId());
        UtilBox.Log("分拣信息" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/selectFinPaymentEntry").params(params)
                .tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                // A cancelled call, for example one cancelled by its mContext tag, ends quietly;
                // only other failures show the error toast.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                UtilBox.Log("分拣信息" + response);
                try {
                    // Gson parsing and every getter below run inside the try, so a malformed body,
                    // a missing data object or a non-numeric param ends in the parse-failure toast
                    // and no dialog.
                    FenJianBean baseBean = new Gson().fromJson(response, FenJianBean.class);
                    if (baseBean.getCode() == 0) {

                        List<PriceTagsBean> priceTagsList = new ArrayList<>();
                        // Each of param1..param4 becomes a tag keyed "1".."4" only when non-empty
                        // and non-zero; e.g. "5", "0", "", "2.5" yields tags ("1","5") and
                        // ("4","2.5"). Keys keep their slot number even when earlier slots are
                        // skipped.
                        if (!TextUtils.isEmpty(baseBean.getData().getParam1()) && !(Double.parseDouble(baseBean.getData().getParam1()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("1", baseBean.getData().getParam1()));
                        }
                        if (!TextUtils.isEmpty(baseBean.getData().getParam2()) && !(Double.parseDouble(baseBean.getData().getParam2()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("2", baseBean.getData().getParam2()));
                        }
                        if (!TextUtils.isEmpty(baseBean.getData().getParam3()) && !(Double.parseDouble(baseBean.getData().getParam3()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("3", baseBean.getData().getParam3()));
                        }
                        if (!TextUtils.isEmpty(baseBean.getData().getParam4()) && !(Double.parseDouble(baseBean.getData().getParam4()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("4", baseBean.getData().getParam4()));
                        }
                        // Unlike the other two paths, price, quantities, material and remark come
                        // from the stored record rather than the row. Supplier name and batch
                        // number are joined with no separator. Only the summary label still reads
                        // from list at the captured position.
                        new DialogGoodsSpecBD(BDOrderDetailsActivity.this, mContext, priceTagsList, customerId, baseBean.getData().getPackagedType(),
                                baseBean.getData().getUnit(), baseBean.getData().getBaseunitName(), baseBean.getData().getMaterialspecs(), baseBean.getData().getSettlePrice(),
                                baseBean.getData().getQty(), baseBean.getData().getRealQty(), baseBean.getData().getMaterialId(), baseBean.getData().getRemark(), baseBean.getData().getImage(),
                                baseBean.getData().getMaterialname(), baseBean.getData().getReportOrderMaterialName(), mid, baseBean.getData().getId(),
                                baseBean.getData().getFinReportOrderDetailsId(), baseBean.getData().getSupplierName() + baseBean.getData().getBatchNoStr(),
                                baseBean.getData().getBatchEntryId(), baseBean.getData().getBdBaseunitName(), list.get(position).getProductName() + " " + list.get(position).getPlaceAmount() + " " + list.get(position).getBaseunitName(), finReportOrderId, new DialogGoodsSpecBD.OnStringClickListener5() {
                            @Override
                            public void onStringClick(String factor, String nums, String price, String realqty, String batchId, String goodsName, String baseUnitName,
                                                      String paymententryId, String finReportOrderDetailsId, String submitRemark, String duiYingName, boolean isLinShi) {
                                // Here the dialog's paymententryId is forwarded as the record id,
                                // so both save variants refer to the existing entry instead of
                                // sending "".
                                if (isLinShi) {
                                    addReportDetailsLinShi(paymententryId, price, nums, duiYingName, baseUnitName, finReportOrderDetailsId, submitRemark);
                                } else {
                                    addReportDetails(paymententryId, batchId, factor, nums, price, realqty, duiYingName, finReportOrderDetailsId, submitRemark);
                                }
                            }
                        });
                    } else {
                        // A non-zero code shows the server message and opens no dialog.
                        ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }
            }
        });
    }


    /**
     * Fetches product data by productId for a row that is not yet sorted and opens the dialog with
     * product specs and image. Price and amount still come from the row, and "NEW" is passed in
     * place of a remark.
     */
    private void getGoodsDetais(int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", list.get(position).getProductId());
        UtilBox.Log("商品信息" + params);
        // The request sends only productId; the row's own price and amount are read later when the
        // response arrives, from the same position.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/selectProductById").params(params)
                .tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                UtilBox.Log("商品信息" + response);
                try {
                    GoodsDetailsBena baseBean = new Gson().fromJson(response, GoodsDetailsBena.class);
                    if (baseBean.getCode() == 0) {

                        List<PriceTagsBean> priceTagsList = new ArrayList<>();
                        if (!TextUtils.isEmpty(baseBean.getData().getParam1()) && !(Double.parseDouble(baseBean.getData().getParam1()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("1", baseBean.getData().getParam1()));
                        }
                        if (!TextUtils.isEmpty(baseBean.getData().getParam2()) && !(Double.parseDouble(baseBean.getData().getParam2()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("2", baseBean.getData().getParam2()));
                        }
                        if (!TextUtils.isEmpty(baseBean.getData().getParam3()) && !(Double.parseDouble(baseBean.getData().getParam3()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("3", baseBean.getData().getParam3()));
                        }
                        if (!TextUtils.isEmpty(baseBean.getData().getParam4()) && !(Double.parseDouble(baseBean.getData().getParam4()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("4", baseBean.getData().getParam4()));
                        }
                        // Price follows the same rule as the productId "0" path, but the amount is
                        // always placeAmount, never realAmount, and the real-quantity argument is
                        // empty.
                        new DialogGoodsSpecBD(BDOrderDetailsActivity.this, mContext, priceTagsList, customerId, baseBean.getData().getPackagedType(),
                                baseBean.getData().getUnitName(), baseBean.getData().getBaseunitName(), baseBean.getData().getSpecification(),
                                !TextUtils.isEmpty(list.get(position).getSettlePrice()) && !"0".equals(list.get(position).getSettlePrice()) ? list.get(position).getSettlePrice() : list.get(position).getDj(),
                                list.get(position).getPlaceAmount(), "", list.get(position).getProductId(), "NEW", baseBean.getData().getImage(),
                                baseBean.getData().getName(), baseBean.getData().getName(), mid, "", list.get(position).getId(),
                                baseBean.getData().getSupplierName() + baseBean.getData().getBatchNoStr(),
                                baseBean.getData().getBatchEntryId(), "", list.get(position).getProductName() + " " + list.get(position).getPlaceAmount() + " " + list.get(position).getBaseunitName(), finReportOrderId, new DialogGoodsSpecBD.OnStringClickListener5() {
                            @Override
                            public void onStringClick(String factor, String nums, String price, String realqty, String batchId, String goodsName, String baseUnitName,
                                                      String paymententryId, String finReportOrderDetailsId, String submitRemark, String duiYingName, boolean isLinShi) {
                                // Same routing as the productId "0" path, again with an empty
                                // record id.
                                if (isLinShi) {
                                    addReportDetailsLinShi("", price, nums, duiYingName, baseUnitName, finReportOrderDetailsId, submitRemark);
                                } else {
                                    addReportDetails("", batchId, factor, nums, price, realqty, duiYingName, finReportOrderDetailsId, submitRemark);
                                }
                            }
                        });
                    } else {
                        ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }
            }
        });
    }

    /**
     * Saves one sorted line with batch, factor and both quantities. The loading dialog is shown
     * here and stays up on success, because getData() is called rather than dismissing it.
     */
    private void addReportDetails(String paymententryId, String batchEntryId, String factor, String nums, String price, String realqty, String proName, String finReportOrderDetailsId, String submitRemark) {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", mid);
        // An empty paymententryId is sent as an empty "id", which is how the new-entry paths
        // differ from edits started in getFenJian.
        params.put("id", paymententryId);
        params.put("batchEntryId", batchEntryId);
        params.put("factor", factor);
        params.put("qty", nums);
        params.put("remark", submitRemark);
        params.put("settlePrice", price);
        params.put("realQty", realqty);
        params.put("finReportOrderDetailsId", finReportOrderDetailsId);
        // The name chosen in the dialog (duiYingName at the call sites) is stored as the report
        // material name.
        params.put("reportOrderMaterialName", proName);
        UtilBox.Log("添加清单" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/addReportDetails").params(params)
                .tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The error toast is skipped for cancelled calls, but the loading dialog is always
                // dismissed.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("添加清单" + response);
                // This parse is not wrapped in try/catch, unlike getFenJian and getGoodsDetais.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    getData();
                } else {
                    UtilBox.dismissDialog();
                    ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                }
            }
        });
    }

    /**
     * @param linShiFenJianJiLuID 临时分拣记录的id
     * @param settlePrice         结算单价
     * @param num                 数量
     */
    private void addReportDetailsLinShi(String linShiFenJianJiLuID, String settlePrice, String num, String proName, String baseunitName, String finReportOrderDetailsId, String submitRemark) {
        // Posts to the same endpoint as addReportDetails but with a different field set: settleAmt
        // empty, no batchEntryId, factor or qty, and baseunitName added. The entered number goes
        // out as realQty.
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("id", linShiFenJianJiLuID);
        // settleAmt is always sent, as an empty string, so the field is present but blank.
        params.put("settleAmt", "");
        params.put("realQty", num);
        params.put("remark", submitRemark);
        params.put("settlePrice", settlePrice);
        params.put("finReportOrderDetailsId", finReportOrderDetailsId);
        params.put("reportOrderMaterialName", proName);
        params.put("baseunitName", baseunitName);
        UtilBox.Log("添加清单" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/addReportDetails").params(params)
                .tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("添加清单" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                // On success the loading dialog is left open and getData() is called; on failure
                // it is closed and the server message is shown.
                if (baseBean.getCode() == 0) {
                    getData();
                } else {
                    UtilBox.dismissDialog();
                    ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                }
            }
        });
    }

    /**
     * Deletes the row's detail record within finReportOrderId; the loading dialog stays up through
     * a successful getData() call.
     */
    private void delete(int position) {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        // The row id is read when the request is built, so later changes to list do not affect
        // which record is deleted.
        params.put("id", list.get(position).getId());
        params.put("finReportOrderId", finReportOrderId);
        UtilBox.Log("报单订单详情 删除" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/delReportOrderDetails").params(params)
                .tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单订单详情 删除" + response);
                try {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    // The server message is shown for both success and failure codes, before
                    // branching on the code.
                    ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                    if (baseBean.getCode() == 0) {
                        getData();
                    } else {
                        UtilBox.dismissDialog();
                    }
                } catch (Exception e) {
                    // A body Gson cannot parse closes the loading dialog and shows the
                    // parse-failure toast instead of the server message.
                    UtilBox.dismissDialog();
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }
            }
        });
    }

/*
 * Handles the action buttons of an order detail screen whose order data, ids and displayed texts
 * are filled in elsewhere in this class. One click handler ignores rapid repeat taps, calls
 * jiaodian, and then branches on the view id. The branches pick a Bluetooth printer, print through
 * several preview activities or a Bluetooth socket, lock the order after a server check and a
 * confirmation, change the order times or remark through changeTime, and start voice or batch
 * entry in one of two modes. The id fields, bdddxqBean and MyApplication's printer globals are
 * shared state that these branches read and that the dialog callbacks write.
 */
/**
 * Order detail activity for bd orders. The click handler dispatches the action buttons:
 * printing, copying, payment, time and remark edits, price display toggles and voice or
 * batch entry.
 */

    /**
     * ButterKnife binds every listed id to this method. A new button needs its id added here and a
     * matching case below, or the tap is ignored by the default branch.
     */
    @OnClick({R.id.tv_bdddxq_fenjianwancheng, R.id.tv_bdddxq_copy, R.id.tv_bdddxq_show_price, R.id.tv_bdddxq_xgbz
            , R.id.tv_bdddxq_print, R.id.tv_bdddxq_printfy, R.id.tv_bdddxq_printzdy, R.id.tv_bdddxq_show_bjb,
            R.id.tv_bdddxq_copyorder, R.id.tv_bdddxq_jiezhang, R.id.tv_bdddxq_xinzeng, R.id.tv_bdddxq_show_unit, R.id.tv_bdddxq_printzdy1,
            R.id.tv_bdddxq_show_count, R.id.tv_bdddxq_tuikuan, R.id.tv_bdddxq_huankuang, R.id.tv_bdddxq_chooseprinter,
            R.id.tv_bdddxq_print_xiaopiao, R.id.tv_songda_time_bdbdddxq, R.id.tv_bdddxq_print_bqdy, R.id.tv_kehu_name_bdbdddxq,
            R.id.tv_bdddxq_excle, R.id.tv_bdddxq_jr, R.id.tv_bdddxq_mr, R.id.tv_bdddxq_print_xsd, R.id.tv_xiadan_time_bdbdddxq,
            R.id.tv_bdddxq_print_chd, R.id.tv_bdddxq_print_xsd_big})
    public void OnClick(View v) {
        // Returns before any work, so a double tap runs at most one action.
        if (UtilBox.isFastClick()) {
            return;
        }
        // Runs before every action, including those that stop early on a failed check.
        jiaodian();
        // Shared by the print branches. Each branch assigns it just before it is used.
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_bdddxq_chooseprinter:
                // From API 31 the BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions must be granted
                // at runtime. On older versions the device dialog opens directly.
                if (Build.VERSION.SDK_INT >= 31) {
                    requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能",
                            new PermissionRequestActivity.CallBack() {
                                @Override
                                public void hasPermission() {
                                    // The chosen device is stored in MyApplication.mDevice, which
                                    // print_xsd and print_chd read later. Passing a null listener
                                    // to connectDevice means nothing runs after the connection is
                                    // made.
                                    new DialogBluetooth(BDOrderDetailsActivity.this, mContext, new OnBluetoothDeviceListener() {
                                        @Override
                                        public void callback(BluetoothDevice device) {
                                            MyApplication.mDevice = device;
                                            BluetoothBalance.getInstance().connectDevice(mContext, device, null);
                                        }
                                    });
                                }

                                @Override
                                public void lossPermission() {
                                    ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                                }
                            }, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
                } else {
                    // Same device selection as the API 31 branch, without the permission request.
                    new DialogBluetooth(this, mContext, new OnBluetoothDeviceListener() {
                        @Override
                        public void callback(BluetoothDevice device) {
                            MyApplication.mDevice = device;
                            BluetoothBalance.getInstance().connectDevice(mContext, device, null);
                        }
                    });
                }
                break;
            case R.id.tv_bdddxq_tuikuan:
                // Passes the displayed amount minus its first character, along with mid and
                // finReportOrderId. When the dialog reports back, getData is called to reload the
                // screen.
                new DialogTuikuan(mContext, tvBdddxqQianKuanPrice.getText().toString().substring(1
                        , tvBdddxqQianKuanPrice.getText().toString().length()), mid, finReportOrderId, new OnStringClickListener() {
                    @Override
                    public void onStringClick(String s) {
                        getData();
                    }
                });
                break;
            case R.id.tv_bdddxq_huankuang:
                // The callback expects at least three strings and forwards the first three to
                // huankuang, in order.
                new DialogHuankuang(mContext, customerId, "ordercustomer", new OnStringsClickListener() {
                    @Override
                    public void onStringClick(String... result) {
                        huankuang(result[0], result[1], result[2]);
                    }
                });
                break;
            case R.id.tv_bdddxq_excle:
                // daochu runs only after WRITE_EXTERNAL_STORAGE is granted. Otherwise a toast is
                // shown.
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                        new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                daochu();
                            }
                            @Override
                            public void lossPermission() {
                                ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                            }
                        }, "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case R.id.tv_bdddxq_copyorder:
                // The dialog is prefilled with the order id, both times, customer id, name and
                // phone as currently displayed. Its seven result values go to copyReportOrder
                // unchanged.
                new DialogOrderAgine(mContext, OrderId, tvXiadanTimeBdbdddxq.getText().toString(), tvSongdaTimeBdbdddxq.getText().toString(),
                        customerId, tvKehuNameBdbdddxq.getText().toString(), tvPhoneBdbdddxq.getText().toString(), new DialogOrderAgine.OnStringClickListener6() {
                    @Override
                    public void onStringClick(String id, String xdsj, String sdsj, String khid, String khname, String khphone, String copyType) {
                        copyReportOrder(id, xdsj, sdsj, khid, khname, khphone, copyType);
                    }
                });
                break;
            case R.id.tv_bdddxq_jiezhang:
                startActivity(new Intent(mContext, PaymentActivity.class)
                        .putExtra("id", jiezhangId).putExtra("from", "BDorderDetails"));
                break;
            case R.id.tv_bdddxq_fenjianwancheng:
                // Local check before any request. For example, "0.00" parses to 0 and is rejected,
                // while "12.5" goes on to the server check.
                if (TextUtils.isEmpty(orderMoney) || (!TextUtils.isEmpty(orderMoney) && Float.parseFloat(orderMoney) == 0)) {
                    ToastUtils.getInstance(mContext).showMessage("订单金额不能为0");
                    return;
                }
                // Asks the server whether any line has a zero quantity or price. A hasZero of "1"
                // shows a warning confirmation, and any other value shows a plain one. Both
                // confirmations call finishfj, so the lock happens only after the user confirms.
                CommonOkhttp okhttp = new CommonOkhttp();
                okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/checkDetailsZero");
                okhttp.putParams("finReportOrderId", finReportOrderId);
                okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
                    @Override
                    public void onSuccess(EmptyBean data) {
                        super.onSuccess(data);
                        if ("1".equals(data.getHasZero())) {
                            new DialogCommonTip(BDOrderDetailsActivity.this.mContext, "确定", "当前商品存在数量或单价为0的商品，请确定是否锁定?", new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    finishfj();
                                }
                            });
                        } else {
                            new DialogCommonTip(BDOrderDetailsActivity.this.mContext, "确定", "确定要订单锁定吗?", new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    finishfj();
                                }
                            });
                        }

                    }
                });
                okhttp.Execute();
                break;
            case R.id.tv_bdddxq_copy:
                // Hands the displayed order number text to UtilBox.copyString.
                UtilBox.copyString(mContext, tvBdddxqOrderno.getText().toString());
                break;
            case R.id.tv_bdddxq_show_unit:
                showUnit();
                break;
            case R.id.tv_bdddxq_show_bjb:
                showBjbPrice();
                break;
            // Count and price share isCanClick, so while one is gated the other is gated too.
            case R.id.tv_bdddxq_show_count://开关数量
                if (isCanClick) {
                    isCanClick = false;
                    showGoodsAmount();
                }
                break;
            case R.id.tv_bdddxq_show_price:
                if (isCanClick) {
                    isCanClick = false;
                    showPrice();
                }
                break;
            case R.id.tv_bdddxq_print_xiaopiao:
                // An empty printerId means no printer is chosen yet. The dialog then only stores
                // the id, name and SN in MyApplication without printing, and a later tap takes the
                // confirm-then-print path.
                if (TextUtils.isEmpty(MyApplication.printerId)) {
                    new DialogConnectPrinter(this, this, "1", new DialogConnectPrinter.OnStringClickListener() {
                        @Override
                        public void onStringClick(String id, String name, String sn) {
                            MyApplication.printerId = id;
                            MyApplication.printerName = name;
                            MyApplication.printerSN = sn;
                            ToastUtils.getInstance(BDOrderDetailsActivity.this).showMessage("连接打印机成功");
                        }
                    });
                } else {
                    new DialogCommonTip(mContext, "确定", "确定要打印到“" + MyApplication.printerName + "”吗?",
                            new DialogCommonTip.OnDialogClickListener() {
                                @Override
                                public void onDialogClick() {
                                    printer();
                                }
                            });
                }
                break;
            // Needs a device picked through the choose-printer button first. If isLyxpHint0 is
            // true, the job goes through checkSubtotalZero("3"). Otherwise it connects and calls
            // getDetals with "XSD" once the socket is ready.
            case R.id.tv_bdddxq_print_xsd:
                if (null == MyApplication.mDevice) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择蓝牙小票机");
                    return;
                } else {
                    if (SharedPreferenceUtil.getBooleanData("isLyxpHint0")) {
                        //连接打印
                        checkSubtotalZero("3");
                    } else {//连接打印
                        BluetoothBalance.getInstance().connectDevice(mContext, MyApplication.mDevice, new OnBluetoothSocketListener() {
                            @Override
                            public void callBack(BluetoothSocket socket) {
                                getDetals(finReportOrderId, socket, lastPosition, "XSD");
                            }
                        });
                    }
                }
                break;
            case R.id.tv_bdddxq_printzdy:
                // With a setting whose isTipSubtotal is "1", the job goes through
                // checkSubtotalZero(""). With no setting or any other value, the custom preview
                // opens directly.
                if (bdddxqBean.getBusPrintSetting() != null) {
                    if (TextUtils.equals("1", bdddxqBean.getBusPrintSetting().getIsTipSubtotal())) {
                        checkSubtotalZero("");

                    } else {
                        intent = new Intent(mContext, YuLanImageCustomActivity.class)
                                .putExtra("id", OrderId).putExtra("type", "BDDD").putExtra("isPrint", isPrint).putExtra("busCompanyBean", busCompanyBean);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(mContext, YuLanImageCustomActivity.class)
                            .putExtra("id", OrderId).putExtra("type", "BDDD").putExtra("isPrint", isPrint).putExtra("busCompanyBean", busCompanyBean);
                    startActivity(intent);
                }
                break;
            case R.id.tv_bdddxq_print_chd:
                // Unlike XSD, this branch never checks a preference. It always connects and calls
                // getDetals with "CHD".
                if (null == MyApplication.mDevice) {
                    ToastUtils.getInstance(mContext).showMessage("请先选择蓝牙小票机");
                    return;
                } else {
                    BluetoothBalance.getInstance().connectDevice(mContext, MyApplication.mDevice, new OnBluetoothSocketListener() {
                        @Override
                        public void callBack(BluetoothSocket socket) {
                            getDetals(finReportOrderId, socket, lastPosition, "CHD");
                        }
                    });
                }
                break;
            case R.id.tv_bdddxq_printzdy1:
                // The intent with the "Template" = "1" extra is built first but is used only when
                // no subtotal check is required. Otherwise checkSubtotalZero("1") takes over.
                intent = new Intent(mContext, YuLanImageCustomActivity.class)
                        .putExtra("id", OrderId).putExtra("type", "BDDD").putExtra("isPrint", isPrint).putExtra("busCompanyBean", busCompanyBean).putExtra("Template", "1");
                if (bdddxqBean.getBusPrintSetting1() != null) {
                    if (TextUtils.equals("1", bdddxqBean.getBusPrintSetting1().getIsTipSubtotal())) {
                        checkSubtotalZero("1");
                    } else {
                        startActivity(intent);
                    }
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.tv_bdddxq_printfy:
                // The paged preview takes its TemplateId from getBusPrintTemplateSetting, empty when
                // there is no setting, with no isTipSubtotal check.
                intent = new Intent(mContext, YuLanImagePagingActivity.class)
                        .putExtra("id", OrderId).putExtra("type", "BDDD").putExtra("isPrint", isPrint).putExtra("busCompanyBean", busCompanyBean)
                        .putExtra("TemplateId", bdddxqBean.getBusPrintTemplateSetting() != null ? bdddxqBean.getBusPrintTemplateSetting().getTemplateId() : "");
                startActivity(intent);
                break;
            case R.id.tv_bdddxq_print_xsd_big:
                // When isTipSubtotal is "1", the job goes through checkSubtotalZero("2").
                // Otherwise the template preview opens with the setting's template id.
                if (bdddxqBean.getBusPrintTemplateSetting() != null) {
                    if (TextUtils.equals("1", bdddxqBean.getBusPrintTemplateSetting().getIsTipSubtotal())) {
                        checkSubtotalZero("2");
                    } else {
                        intent = new Intent(mContext, YuLanImageCustomTemplateActivity.class)
                                .putExtra("id", OrderId).putExtra("type", "BDDD").putExtra("isPrint", isPrint).putExtra("busCompanyBean", busCompanyBean)
                                .putExtra("TemplateId", bdddxqBean.getBusPrintTemplateSetting().getTemplateId());
                        startActivity(intent);
                    }
                } else {
                    // No setting: the preview opens with an empty template id.
                    intent = new Intent(mContext, YuLanImageCustomTemplateActivity.class)
                            .putExtra("id", OrderId).putExtra("type", "BDDD").putExtra("isPrint", isPrint).putExtra("busCompanyBean", busCompanyBean)
                            .putExtra("TemplateId", "");
                    startActivity(intent);
                }
                break;
            case R.id.tv_bdddxq_print:
                // Plain preview, opened with no print-setting check.
                intent = new Intent(mContext, YuLanImageActivity.class).putExtra("id", OrderId).putExtra("type", "BDDD").putExtra("isPrint", isPrint).putExtra("busCompanyBean", busCompanyBean);
                startActivity(intent);
                break;
            case R.id.tv_kehu_name_bdbdddxq:
                getCustomers();
                break;
            case R.id.tv_bdddxq_print_bqdy:
                // The delivery time has "00:00:00" and all spaces removed. A midnight timestamp
                // keeps only its date, while any other time stays but is joined to the date with
                // no space.
                if (SharedPreferenceUtil.getBooleanData("ShowJiaboTicket")) {
                    new LablePrintUtil(mContext, false, OrderId,
                            bdddxqBean.getFinReportOrder().getDeliveryTime().replace("00:00:00", "").replace(" ", ""),
                            bdddxqBean.getFinReportOrder().getCustomerName(),
                            list,
                            bdddxqBean.getFinReportOrder().getOrderNumber(),
                            bdddxqBean.getFinReportOrder().getPlaceOrderTime());
                } else {
                    // Without the preference, only OrderId is passed. The other text fields are
                    // empty and the line list is null.
                    new LablePrintUtil(mContext, false, OrderId, "", "", null, "", "");
                }
                break;
            case R.id.tv_songda_time_bdbdddxq:
                // "sd" selects the delivery time and "xd" selects the order time. Both go through
                // choiceTime.
                choiceTime("sd");

                break;
            case R.id.tv_xiadan_time_bdbdddxq:
                choiceTime("xd");
                break;
            case R.id.tv_bdddxq_jr:
                // Passes today's date formatted with dateformat1 and the current remark text, so
                // the remark is kept unchanged.
                changeTime(UtilBox.dateformat1.format(new Date()), "", tv_xiadan_remarks_bdbdddxq.getText().toString());
                break;
            case R.id.tv_bdddxq_mr:
                // One day is 1000*60*60*24 = 86,400,000 ms. This fits in an int and is widened
                // when added to the long, giving the same time tomorrow.
                long time = System.currentTimeMillis() + 1000 * 60 * 60 * 24;
                changeTime(UtilBox.dateformat1.format(new Date(time)), "", tv_xiadan_remarks_bdbdddxq.getText().toString());
                break;
            case R.id.tv_bdddxq_xgbz:
                // Type 0 dialog seeded with the current remark. On confirm, changeTime gets the
                // displayed delivery time and the new remark.
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                dialogPiLiangBd.setInfo("remark", tv_xiadan_remarks_bdbdddxq.getText().toString(), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String s, EditText et) {
                        changeTime(tvSongdaTimeBdbdddxq.getText().toString(), "", s);
                    }
                });
                dialogPiLiangBd.show();
                // On non-tablet devices the keyboard is shown after 300 ms, once the dialog is on
                // screen. On tablets this step is skipped.
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(BDOrderDetailsActivity.this.mContext);
                        }
                    }, 300);
                }
                break;
            case R.id.tv_bdddxq_xinzeng:
                // getEList runs first, and then both cart lists are cleared before the mode list
                // opens.
                getEList();
                carList.clear();
                djcarList.clear();
                new DialogListBottom(mContext, "补单", listBd, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int positon) {
                        // Position 0 is voice entry in PTBD, 1 is batch in PTBD, 2 is voice in
                        // DJBD and 3 is batch in DJBD.
                        if (positon == 0 || positon == 1)
                            bdMode = "PTBD";
                        else
                            bdMode = "DJBD";
                        if (positon == 0 || positon == 2) {
                            //语音
                            requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能",
                                    new PermissionRequestActivity.CallBack() {
                                        @Override
                                        public void hasPermission() {
                                            // The speech text goes to jiexiDJ in DJBD mode, or
                                            // trimmed to jiexi otherwise. A negative result stops,
                                            // and only a non-negative one opens Dialog().
                                            SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                                                @Override
                                                public void onStringClick(String s) {
                                                    if ("DJBD".equals(bdMode)) {
                                                        if (jiexiDJ(s) < 0) return;
                                                    } else {
                                                        if (jiexi(s.trim()) < 0) return;
                                                    }
                                                    Dialog();
                                                }
                                            });
                                        }

                                        @Override
                                        public void lossPermission() {
                                            ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                                        }
                                    }, "android.permission.RECORD_AUDIO");

                        } else if (positon == 1 || positon == 3) {
                            //批量
                            DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                            // The dialog type is "djpiliang" or "piliang" depending on the mode.
                            // Empty input shows a toast and leaves the dialog open. Otherwise the
                            // keyboard is hidden and the parser receives the dialog and its
                            // EditText along with the text.
                            dialogPiLiangBd.setInfo("DJBD".equals(bdMode) ? "djpiliang" : "piliang", "", new DialogPiLiangBd.OnDialogClickListener() {
                                @Override
                                public void onDialogClick(String s, EditText et) {
                                    if (TextUtils.isEmpty(s)) {
                                        ToastUtils.getInstance(mContext).showMessage("请输入内容");
                                        return;
                                    }
                                    UtilBox.hintKeyboard(BDOrderDetailsActivity.this);
                                    if ("DJBD".equals(bdMode)) {
                                        jiexiPiLiangDJ(s, dialogPiLiangBd, et);
                                    } else {
                                        jiexiPiLiang(s, dialogPiLiangBd, et);
                                    }
                                }
                            });
                            dialogPiLiangBd.show();
                            if (!UtilBox.isPad(mContext)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        UtilBox.showSoftInput(BDOrderDetailsActivity.this.mContext);
                                    }
                                }, 300);
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

/*
 * Shows one report order's details and lets staff change it. Several near-identical POST requests
 * ask the server to redo prices, quantities or units for the whole order (OrderId); on code 0 each
 * calls getData without closing its progress dialog, and on any other outcome it closes the dialog
 * itself. Per-row edit methods send one detail row's new price, quantity, unit or product name.
 * When the keyboard is closed they reload the whole order; while it is open they only patch the
 * cached row in list. On back, the order's current status and header fields are posted over
 * EventBus so the previous screen can refresh the entry at lastPosition.
 */

    /**
     * Posts OrderId to the quote-sheet price endpoint. On code 0 it calls getData and leaves the
     * dialog open; on a nonzero code or a parse failure it shows the message and closes the
     * dialog.
     */
    private void showBjbPrice() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", OrderId);
        UtilBox.Log("报单详情-按报价表取值" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/showGoodsPriceBaoJiaBiao").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A call cancelled through its mContext tag shows no network error, but the dialog
                // is still closed.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单详情-按报价表取值" + response);
                // A malformed body, or a null parse result whose getCode throws, ends up here and
                // closes the dialog.
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        getData();
                    } else {
                        showMessage(bean.getMsg());
                        UtilBox.dismissDialog();
                    }
                } catch (Exception e) {
                    showMessage("数据解析失败");
                    UtilBox.dismissDialog();
                }
            }
        });
    }

    /**
     * Same request pattern as showBjbPrice against the unit-price endpoint. It also sets
     * isCanClick back to true on every outcome, so whatever cleared it can be used again.
     */
    private void showPrice() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", OrderId);
        UtilBox.Log("报单详情-显示单价" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/showGoodsPriceListNew").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                isCanClick = true;
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单详情-显示单价" + response);
                isCanClick = true;
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        getData();
                    } else {
                        showMessage(bean.getMsg());
                        UtilBox.dismissDialog();
                    }
                } catch (Exception e) {
                    showMessage("数据解析失败");
                    UtilBox.dismissDialog();
                }
            }
        });
    }

    /**
     * Same pattern against the quantity endpoint, and it also resets isCanClick on every outcome.
     */
    private void showGoodsAmount() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", OrderId);
        UtilBox.Log("报单详情-显示数量" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/showGoodsAmount").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                isCanClick = true;
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                isCanClick = true;
                UtilBox.Log("报单详情-显示数量" + response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        getData();
                    } else {
                        UtilBox.dismissDialog();
                        showMessage(bean.getMsg());
                    }
                } catch (Exception e) {
                    showMessage("数据解析失败");
                    UtilBox.dismissDialog();
                }
            }
        });
    }

    /**
     * Same pattern against the unit endpoint; unlike showPrice and showGoodsAmount, it leaves
     * isCanClick untouched.
     */
    private void showUnit() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", OrderId);
        UtilBox.Log("报单详情-显示单位" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/showUnit").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单详情-显示单位" + response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        getData();
                    } else {
                        UtilBox.dismissDialog();
                        showMessage(bean.getMsg());
                    }
                } catch (Exception e) {
                    showMessage("数据解析失败");
                    UtilBox.dismissDialog();
                }

            }
        });
    }

    /**
     * Sends the row's detail id with settlePrice, actualQty and mid. Either value may be empty,
     * which lets one method serve both the price field and the quantity field.
     */
    private void updateSettlePrice(final int position, final String price, final String actualQty, final EditText et) {
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("finReportOrderDetailsId", list.get(position).getId());
        map.put("settlePrice", price);
        map.put("actualQty", actualQty);
        map.put("mid", mid);
        UtilBox.Log("报单详情-修改商品单价或数量入参" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/addOrderDetails").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
                et.setText(TextUtils.isEmpty(price) ? list.get(position).getRealAmount() : list.get(position).getSettlePrice());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单详情-修改商品单价或数量" + response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        //成功
                        if (isKeyBordHide) {
                            getData();
                        } else {
                            UtilBox.dismissDialog();
                        }

                        // Only non-empty values are copied into the cached row, and only after the
                        // server accepts them. For example, price "3.5" with actualQty "" updates
                        // settlePrice and keeps the old realAmount.
                        if (!TextUtils.isEmpty(price)) {
                            list.get(position).setSettlePrice(price);
                        }
                        if (!TextUtils.isEmpty(actualQty)) {
                            list.get(position).setRealAmount(actualQty);
                        }
                    } else {
                        //失败
                        UtilBox.dismissDialog();
                        et.setText(TextUtils.isEmpty(price) ? list.get(position).getRealAmount() : list.get(position).getSettlePrice());
                        showMessage(bean.getMsg());
                    }
                } catch (Exception e) {
                    UtilBox.dismissDialog();
                    showMessage("数据解析失败");
                }
            }
        });
    }

    /**
     * Unit edit through CommonOkhttp and MyGenericsCallback. onSuccess handles an accepted change,
     * onOther handles a parsed non-success result, and onError handles a transport failure. Both
     * failure paths reset the text field from the cached realUnit.
     */
    private void updateInfoUnit(final int position, final String danwei, final EditText et) {
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/editDetailsBaseUnitName");
        okhttp.putParams("finReportOrderDetailsId", list.get(position).getId());
        okhttp.putParams("mid", mid);
        okhttp.putParams("baseunitName", danwei);
        okhttp.putParams("finReportOrderId", finReportOrderId);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this, false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The cached unit still holds the old value on failure, because it changes only on
                // this success path. That is what lets the failure paths restore it.
                if (isKeyBordHide) {
                    getData();
                } else {
                    UtilBox.dismissDialog();
                }
                // An empty unit is sent to the server but never stored in the cached row.
                if (!TextUtils.isEmpty(danwei)) {
                    list.get(position).setRealUnit(danwei);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                et.setText(list.get(position).getRealUnit());
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                et.setText(list.get(position).getRealUnit());
            }
        });
        okhttp.Execute();
    }

    /**
     * Saves a product change for one record (jiluid) with product id, name, base unit and placed
     * amount. Unlike the other requests it carries no tag, and its error path shows the network
     * message whether or not the call was cancelled.
     */
    private void updateName(String jiluid, String id, final String name, String unit, String num, final int position, final EditText et) {
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("finReportOrderId", finReportOrderId);
        map.put("id", jiluid);
        map.put("productId", id);
        map.put("productName", name);
        map.put("baseunitName", unit);
        map.put("placeAmount", num);
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/saveReport").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
                UtilBox.dismissDialog();
                if (isFinishing() || isDestroyed()) return;
                et.setText(list.get(position).getProductName());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs新增报单商品==" + response);
                if (isFinishing() || isDestroyed()) return;
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getCode() == 0) {
                    // Same reload-or-patch choice as the other row edits, decided by whether the
                    // keyboard is closed.
                    if (isKeyBordHide) {
                        getData();
                    } else {
                        UtilBox.dismissDialog();
                    }

                    // The cached name changes only after success, so a later failure can still
                    // reset the field to the last accepted name.
                    list.get(position).setProductName(name);
                } else {
                    // Rejected by the server: close the dialog, show its message and put the
                    // cached name back into the field.
                    UtilBox.dismissDialog();
                    ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                    et.setText(list.get(position).getProductName());
                }
            }
        });

    }

    /**
     * Sends OrderId as ids and the printer serial from MyApplication.printerSN. It opens no
     * progress dialog of its own. The toast reports the printed count and the size of the failed
     * list, e.g. printNum 3 with one failure gives "打印成功 3 条，失败 1 条", and the order is then
     * reloaded.
     */
    private void printer() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/orderPrint");
        okhttp.putParams("ids", OrderId);
        okhttp.putParams("sn", MyApplication.printerSN);
        okhttp.putCallback(new MyGenericsCallback<PrintBean>(this) {
            @Override
            public void onSuccess(PrintBean data) {
                ToastUtils.getInstance(mContext).showMessage("打印成功 " + data.getPrintNum() + " 条，失败 " + data.getPrintFail().size() + " 条");
                getData();
            }
        });
        okhttp.Execute();
    }

    /**
     * Marks sorting complete for the whole finReportOrderId.
     */
    private void finishfj() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("finReportOrderId", finReportOrderId);
        UtilBox.Log("报单订单详情--分拣完成" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/completeSortAll")
                .params(map).tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("报单订单详情--分拣完成" + response);
                        // The body is parsed twice: BaseBean decides success, then FJWCBean reads
                        // the optional qiankuan text from data.
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            FJWCBean bean1 = new Gson().fromJson(response, FJWCBean.class);
                            // With non-empty qiankuan text, the dialog is closed and the text is
                            // shown in a DialogVersionHint, and the order reloads only after the
                            // user taps confirm. With a null data or empty text, it reloads at
                            // once.
                            if (bean1.getData() != null && !TextUtils.isEmpty(bean1.getData().getQiankuan())) {
                                UtilBox.dismissDialog();
                                new DialogVersionHint(mContext, "确定", bean1.getData().getQiankuan(), false, new DialogVersionHint.OnDialogClickListener() {
                                    @Override
                                    public void onDialogClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                getData();
                            }

                        } else {
                            UtilBox.dismissDialog();
                            ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        }
                    }
                });
    }


    /**
     * Handles the back key itself and returns true, so the default back handling does not run.
     * Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down action is handled, so the event is posted once per press rather than
        // also on key-up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //往前传一个上个页面的订单状态，以刷新单据
            CommonEvent event1 = new CommonEvent("refreshBDDDOne");
            event1.setA(reportPayStatus);
            event1.setB(reportOrderStatus);
            event1.setC(isPrint);
            event1.setD(isShare);
            event1.setX(lastPosition);
            event1.setE(tvXiadanTimeBdbdddxq.getText().toString());
            event1.setF(tvSongdaTimeBdbdddxq.getText().toString());
            event1.setG(tvKehuNameBdbdddxq.getText().toString());
            event1.setH(tvPhoneBdbdddxq.getText().toString());
            event1.setI(customerId);
            EventBus.getDefault().post(event1);
            // The activity is closed through ScreenManagerUtils instead of the default back
            // behaviour.
            ScreenManagerUtils.getInstance().removeActivity(BDOrderDetailsActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the first page of up to 50 goods categories for the stored companyId with an empty
     * name filter. Each category becomes an unselected CommonBean(name, id, false); categories
     * past the first 50 are not fetched. Network errors are only logged.
     */
    private void goodsClass() {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("name", "");
        map.put("pageSize", "50");
        map.put("pageNum", "1");
        UtilBox.Log("商品分类" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-material-category/list").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                UtilBox.Log("商品分类" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("商品分类" + response);
                GoodsCategoryBean bean = new Gson().fromJson(response, GoodsCategoryBean.class);
                if (bean.getCode() == 0) {
                    listClass.clear();
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        listClass.add(new CommonBean(bean.getData().getList().get(i).getName(), bean.getData().getList().get(i).getId(), false));
                    }
                } else {
                    ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                }
            }
        });
    }

/*
 * Shows one order's details and lets the user edit them. Each edit (an item's category, the
 * delivery or order time, the customer, an item note) is posted to the server. On success the code
 * either patches the in-memory rows and refreshes the adapter, or reloads everything through
 * getData. It also turns parsed text into cart rows: jiexi parses the text, sends complete entries
 * to panduan, and opens a DialogPiLiangBd for incomplete ones. jiexiPiLiang keeps that dialog
 * open, marking gaps in red, until every entry is complete. panduan matches a name and unit
 * against goodsListFinal and appends to carList. onActivityResult handles Bluetooth results and
 * connects a device through BluetoothBalance or bConnectUtil.
 */
/**
 * MissingPermission lint is suppressed for the whole class; on Android 12 and newer the Bluetooth
 * permissions are instead requested at runtime in onActivityResult before a device is used.
 */
@SuppressLint("MissingPermission")

    //修改分类
    private void changeCategory(int position, String category, String category2) {
        // The id and product fields come from the current row, and only the category fields carry
        // new values.
        HashMap<String, String> myMap = new HashMap<>();
        myMap.put("id", list.get(position).getId());
        myMap.put("categoryId", category);
        myMap.put("categoryName", category2);
        myMap.put("productId", list.get(position).getProductId());
        myMap.put("productName", list.get(position).getProductName());
        UtilBox.Log("修改分类" + myMap);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/changeCategory")
                .params(myMap)
                .tag(this.mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, so the user gets no message and the row keeps its old
                // category.
                e.printStackTrace();
                UtilBox.Log("修改分类" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("修改分类" + response);
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                // Only code 0 patches the local row; any other code leaves the list unchanged and,
                // unlike the other edit calls, shows no server message.
                if (baseBean.getCode() == 0) {
                    list.get(position).setCategoryId(category);
                    list.get(position).setCategoryName(category2);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Type "sd" edits the delivery time and "xd" edits the order time; any other type still shows
     * the picker, but a selection then does nothing.
     */
    private void choiceTime(String type) {
        TimePickerBuilder pvTime = new TimePickerBuilder(this.mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type.equals("sd")) {  //送达 修改
                    // createTime1 is sent empty, and the remarks currently shown are sent back
                    // unchanged, so only the delivery time is edited.
                    changeTime(UtilBox.dateformat1.format(date), "", tv_xiadan_remarks_bdbdddxq.getText().toString());
                } else if (type.equals("xd")) {  //下单
                    // The current customerId and the displayed delivery time, name and phone are
                    // resent, so only the order time changes.
                    changeCustomer(UtilBox.dateformat3.format(date), tvSongdaTimeBdbdddxq.getText().toString(), customerId, tvKehuNameBdbdddxq.getText().toString(), tvPhoneBdbdddxq.getText().toString());
                }

            }
        });

        // The six flags select year, month, day, hour, minute and second; "sd" keeps only the date
        // columns, while "xd" shows all six.
        pvTime.setType(new boolean[]{true, true, true, !type.equals("sd"), !type.equals("sd"), !type.equals("sd")})
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    //修改时间
    private void changeTime(String time1, String time2, String beizhu) {
        // This request identifies the order by finReportOrderId, and deliveryTime is formatted
        // with dateformat1.
        HashMap<String, String> myMap = new HashMap<>();
        myMap.put("id", finReportOrderId);
        myMap.put("deliveryTime", time1);
        myMap.put("createTime1", time2);
        myMap.put("remarks", beizhu);
        UtilBox.Log("修改时间" + myMap);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/changeTime")
                .params(myMap).tag(this.mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {//防止加载时取消强制加载失败
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("修改时间" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    ToastUtils.getInstance(mContext).showMessage (baseBean.getMsg());
                    // On success the whole page is reloaded rather than patched locally, so every
                    // field is refreshed from the server.
                    getData();
                }
            }
        });
    }

    //修改下单客户
    private void changeCustomer(String time1, String time2, String id, String name, String phone) {
        HashMap<String, String> myMap = new HashMap<>();
        // This request identifies the order by OrderId, not finReportOrderId, and always sends all
        // five fields together.
        myMap.put("id", OrderId);
        myMap.put("placeOrderTime", time1);//下单时间
        myMap.put("deliveryTime", time2);//送达时间
        myMap.put("customerId", id);
        myMap.put("customerName", name);
        myMap.put("customerPhone", phone);
        UtilBox.Log("修改下单客户" + myMap);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/changeCustomer")
                .params(myMap).tag(this.mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {//防止加载时取消强制加载失败
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("修改下单客户" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    ToastUtils.getInstance(mContext).showMessage (baseBean.getMsg());
                    getData();
                }
            }
        });
    }

    /**
     * Posts a note for one item id, then follows the same success path as changeTime: toast the
     * server message and reload through getData.
     */
    private void beizhuGoods(String id, String beizhu) {
        HashMap<String, String> myMap = new HashMap<>();
        myMap.put("id", id);
        myMap.put("beizhu", beizhu);
        UtilBox.Log("修改商品备注" + myMap);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/beizhuGoods")
                .params(myMap).tag(this.mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {//防止加载时取消强制加载失败
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("修改商品备注" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    ToastUtils.getInstance(mContext).showMessage (baseBean.getMsg());
                    getData();
                }
            }
        });
    }

    //客户
    private void getCustomers() {
        // Fetches the customer list with sort "1" and maps each entry into a CommonBean for
        // DialogListSearch; picking a customer calls changeCustomer.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/list");
        commonOkhttp.putParams("sort", "1");
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>((Activity) mContext) {
            @Override
            public void onSuccess(NetBean.CustomerListEntity data) {
                super.onSuccess(data);
                List<CommonBean> list = new ArrayList<>();//客户
                for (int i = 0; i < data.size(); i++) {
                    String id = data.get(i).getId();
                    String name = data.get(i).getName();
                    String phone = data.get(i).getCustomerPhone();
                    CommonBean bean = new CommonBean();
                    bean.setId(id);
                    bean.setName(name);
                    // The phone number goes into field A of the bean.
                    bean.setA(phone);
                    // Every entry starts unselected.
                    bean.setChick(false);
                    list.add(bean);
                }
                DialogListSearch dgJiJian = new DialogListSearch(mContext, "选择客户", list, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String id, String name, String phone, String remark) {
                        // Both times come from the text views as they are shown, so the pick
                        // changes only the customer.
                        changeCustomer(tvXiadanTimeBdbdddxq.getText().toString(), tvSongdaTimeBdbdddxq.getText().toString(), id, name, phone);
                    }
                });
            }
        });
        commonOkhttp.Execute();
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1001 with RESULT_OK, a DialogBluetooth is opened to choose a device; on
        // Android 12 (S) and newer, BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted first.
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                DialogBluetooth dialog = new DialogBluetooth(BDOrderDetailsActivity.this, mContext, new OnBluetoothDeviceListener() {
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void callback(BluetoothDevice mDevice) {
                                        // The chosen device is stored in the static
                                        // MyApplication.mDevice before connecting, so it is shared
                                        // across the app.
                                        MyApplication.mDevice = mDevice;
                                        //连接
                                        BluetoothBalance.getInstance().connectDevice(mContext, mDevice, null);
                                    }
                                });
                            }

                            @Override
                            public void lossPermission() {
                                ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                            }
                        }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
                    } else {
                        // Below Android 12 those two runtime permissions do not exist, so the
                        // dialog opens directly.
                        DialogBluetooth dialog = new DialogBluetooth(BDOrderDetailsActivity.this, mContext, new OnBluetoothDeviceListener() {
                            @SuppressLint("MissingPermission")
                            @Override
                            public void callback(BluetoothDevice mDevice) {
                                MyApplication.mDevice = mDevice;
                                //连接
                                BluetoothBalance.getInstance().connectDevice(mContext, mDevice, null);
                            }
                        });
                    }
                }
                break;
            // For request 4098 the returned Intent is passed to bConnectUtil after a dialog is
            // shown, so bConnectUtil must already be created when this result arrives.
            case 4098:
                if (resultCode == RESULT_OK && data != null) {
                    // 系统蓝牙选择窗口成功
                    UtilBox.showDialog(mContext,"");
                    bConnectUtil.connectDevice(data);
                }
                break;
        }
    }

    /**
     * Returns 1 when nothing was parsed or every entry was complete, and -1 when the correction
     * dialog was opened. Example: two entries where the second lacks a number; the first goes to
     * panduan at once, the second's text is put into the dialog, and -1 is returned.
     */
    private int jiexi(String content) {
        List<ChineseChangeToNumber.GoodsInfo> goodsInfoList = new ChineseChangeToNumber().ChineseToNumber(content);
        if (goodsInfoList.size() > 0) {
            String s = "";
            for (int i = 0; i < goodsInfoList.size(); i++) {
                if (TextUtils.isEmpty(goodsInfoList.get(i).getName()) ||
                        TextUtils.isEmpty(goodsInfoList.get(i).getNum()) ||
                        TextUtils.isEmpty(goodsInfoList.get(i).getUnit())) {
                    //有一个为空走搜索提示
                    s += goodsInfoList.get(i).getName() + goodsInfoList.get(i).getNum() + goodsInfoList.get(i).getUnit() + ",";
                } else {
                    // Complete entries are added to carList immediately, even when other entries
                    // fail.
                    panduan(goodsInfoList.get(i).getName(), goodsInfoList.get(i).getUnit(), goodsInfoList.get(i).getNum());
                }
            }
            if (TextUtils.isEmpty(s)) {
                return 1;
            } else {
                // The dialog is prefilled with only the incomplete entries, so confirming it does
                // not add the complete ones a second time.
                DialogPiLiangBd dgPiLiang = new DialogPiLiangBd(mContext, 0);
                dgPiLiang.setInfo("piliang", s.substring(0, s.length() - 1), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText mEditText) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage ("请输入内容");
                        } else {
                            isConfirm = true;
                            UtilBox.hintKeyboard(BDOrderDetailsActivity.this);
                            jiexiPiLiang(content, dgPiLiang, mEditText);
                            if (dgPiLiang.isShowing()) {
                                isConfirm = false;
                            }
                        }
                    }
                });
                dgPiLiang.show();
                // The listener is attached after show(), but it still covers every later dismiss.
                dgPiLiang.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        //按其他区域关闭
                        if (!isConfirm){
                            // Closing by tapping outside still opens Dialog(), keeping the rows
                            // added so far and dropping the unfinished entries.
                            Dialog();
                        }else {
                            isConfirm = false;
                        }
                    }
                });
                // On devices that are not pads, the keyboard is raised after a 300 ms delay, which
                // gives the dialog time to appear.
                if (!UtilBox.isPad(mContext)) {
                    //唤起键盘
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300L);
                }
                return -1;
            }
        }
        return 1;
    }


    /**
     * Re-parses the edited dialog text; if any entry is still incomplete, the dialog stays open
     * with the gaps marked; otherwise every entry goes to panduan and Dialog() opens.
     */
    private void jiexiPiLiang(String content, DialogPiLiangBd dgPiLiang, EditText mEditText) {
        List<ChineseChangeToNumber.GoodsInfo> goodsInfoList = new ChineseChangeToNumber().ChineseToNumber(content);
        if (goodsInfoList.size() > 0) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(content);
            String s = "";
            int n = 0;
            for (int i = 0; i < goodsInfoList.size(); i++) {
                if (TextUtils.isEmpty(goodsInfoList.get(i).getName()) ||
                        TextUtils.isEmpty(goodsInfoList.get(i).getNum()) ||
                        TextUtils.isEmpty(goodsInfoList.get(i).getUnit())) {
                    // The entry's text is compiled as a literal pattern, so every occurrence of
                    // it in the content is marked, and its characters are matched as plain text.
                    Pattern pattern_token = Pattern.compile(Pattern.quote(goodsInfoList.get(i).getContent()));
                    Matcher matcher_token = pattern_token.matcher(content);
                    while (matcher_token.find()) {
                        // The match end minus the group length is the match start. Example: a
                        // match ending at 7 with length 3 spans 4 to 7.
                        spannable.setSpan(new ForegroundColorSpan(Color.RED), matcher_token.end() - matcher_token.group().length(),
                                matcher_token.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Only the first missing field is reported for each entry, checked in the
                    // order name, number, unit; i + 1 gives the entry's 1-based position.
                    if (TextUtils.isEmpty(goodsInfoList.get(i).getName())) {
                        s += "第" + (i + 1) + "个商品“" + goodsInfoList.get(i).getContent() + "”缺少商品名称\n";
                    } else if (TextUtils.isEmpty(goodsInfoList.get(i).getNum())) {
                        s += "第" + (i + 1) + "个商品“" + goodsInfoList.get(i).getContent() + "”缺少数量\n";
                    } else if (TextUtils.isEmpty(goodsInfoList.get(i).getUnit())) {
                        s += "第" + (i + 1) + "个商品“" + goodsInfoList.get(i).getContent() + "”缺少单位\n";
                    }
                } else {
                    // n counts complete entries, so all entries are complete exactly when n equals
                    // the list size.
                    n++;
                }
            }
            //有未填完整的商品，标红并提示
            if (n < goodsInfoList.size()) {
                mEditText.setText(spannable);
                // s is never empty here, because each incomplete entry adds a line; substring only
                // drops the last newline.
                ToastUtils.getInstance(mContext).showMessage(s.substring(0, s.length() - 1));
            } else {
                // Dismissing fires the listener while isConfirm is true, so the listener resets it
                // and skips Dialog(); Dialog() then runs only once, after the rows are added.
                dgPiLiang.dismiss();
                UtilBox.clearClipboard();
                // Every entry is complete at this point, so each one reaches panduan.
                for (int i = 0; i < goodsInfoList.size(); i++) {
                    if (TextUtils.isEmpty(goodsInfoList.get(i).getName()) ||
                            TextUtils.isEmpty(goodsInfoList.get(i).getNum()) ||
                            TextUtils.isEmpty(goodsInfoList.get(i).getUnit())) {

                    } else {
                        panduan(goodsInfoList.get(i).getName(), goodsInfoList.get(i).getUnit(), goodsInfoList.get(i).getNum());
                    }
                }
                //打开详细下单弹窗
                Dialog();
            }

        }
    }

    /**
     * Adds one carList row: status 1 with the catalogue id when name and unit match an item,
     * otherwise status 2 with an empty id.
     */
    private void panduan(String name, String unit, String num) {
        //这里需要判断是否在errorlist里面，如果在的话就替换为正确描述
        for (int x = 0; x < errorlist.size(); x++) {
            if (TextUtils.equals(name, errorlist.get(x).getName())) {
                // The first matching correction wins, and the corrected name is used both for
                // matching and in the row.
                name = errorlist.get(x).getName1();
                break;
            }
        }
        boolean containsGoods = false;
        for (int x = 0; x < goodsListFinal.size(); x++) {
            String u = "";
            // Items with packagedType "0" are compared by base unit name, all others by unit name.
            if ("0".equals(goodsListFinal.get(x).getPackagedType())) {
                u = goodsListFinal.get(x).getBaseunitName();
            } else {
                u = goodsListFinal.get(x).getUnitName();
            }
            // The name and unit must match exactly; the first catalogue item that matches is used.
            if (goodsListFinal.get(x).getName().equals(name) && unit.equals(u)) {
                // With isZhengBuDan set, rows are appended in parse order; otherwise each row is
                // inserted at the front. Example: entries A then B give [B, A].
                if (SharedPreferenceUtil.getBooleanData("isZhengBuDan")) {
                    carList.add(new AddBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(x).getId(), name, 1));//1可用商品
                } else {
                    carList.add(0, new AddBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(x).getId(), name, 1));//1可用商品
                }
                containsGoods = true;
                UtilBox.Log("" + carList.size());
                break;
            }
        }
        // An entry with no catalogue match is still added as status 2, so it is not lost from the
        // cart.
        if (!containsGoods) {
            if (SharedPreferenceUtil.getBooleanData("isZhengBuDan")) {
                carList.add(new AddBDSubmitBean.DetailsListBean(unit, num, "", name, 2));//2不可用商品
            } else {
                carList.add(0, new AddBDSubmitBean.DetailsListBean(unit, num, "", name, 2));//2不可用商品
            }
            UtilBox.Log("" + carList.size());
        }

    }

/*
 * Builds and edits the item lines of one order: free text is parsed into goods entries, matched
 * against a downloaded goods catalogue and added to a list that an entry dialog then shows.
 * goodsListFinal and errorlist are filled by network calls (getGoodsListFinal, getEList) and must
 * be loaded before panduanDJ runs, or every parsed item counts as unmatched. Text that fails to
 * parse opens a correction dialog whose dismissal reopens the entry dialog, with isConfirm telling
 * a confirm apart from a cancel. Other methods export the order as a spreadsheet and share it,
 * copy the order on the server, and pick the print or preview path after a server check of zero
 * subtotals.
 */

    /**
     * Reopens the entry dialog for the current mode; both dialogs call getData() from their click
     * callback.
     */
    private void Dialog() {
        if (bdMode.equals("PTBD")) {
            new DialogBd(mContext, OrderId, carList, new OnDialogClickListener() {
                @Override
                public void onDialogClick(View v) {
                    getData();
                }
            });
        } else {
            new DialogBdDJ(mContext, OrderId, djcarList, new OnDialogClickListener() {
                @Override
                public void onDialogClick(View v) {
                    getData();
                }
            });
        }
    }

    /**
     * Returns 1 when every parsed item was complete (also when nothing was parsed) and -1 when a
     * correction dialog was opened. Complete items are added through panduanDJ right away, even if
     * other items fail.
     */
    private int jiexiDJ(String content) {
        ChineseChangeToNumber3 jexi = new ChineseChangeToNumber3();
        List<ChineseChangeToNumber3.GoodsInfo> lists = jexi.ChineseToNumber(content);
        if (lists.size() > 0) {
            String jiexiStringError = "";
            for (int i = 0; i < lists.size(); i++) {
                // An item needs name, quantity, unit and price; a missing one sends the whole item
                // to the error text, with its present fields joined and a comma after each item.
                if (TextUtils.isEmpty(lists.get(i).getName()) || TextUtils.isEmpty(lists.get(i).getNum()) || TextUtils.isEmpty(lists.get(i).getUnit()) || TextUtils.isEmpty(lists.get(i).getPrice())) {
                    jiexiStringError += lists.get(i).getName() + lists.get(i).getNum() + lists.get(i).getUnit() + lists.get(i).getPrice() + ",";
                } else {
                    panduanDJ(lists.get(i).getName(), lists.get(i).getUnit(), lists.get(i).getNum(), lists.get(i).getPrice(), "add", 0);
                }
            }
            if (!TextUtils.isEmpty(jiexiStringError)) {
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                // The substring drops the last comma, so failed items "a" and "b" show as "a,b" in
                // the dialog.
                dialogPiLiangBd.setInfo("djpiliang", jiexiStringError.substring(0, jiexiStringError.length() - 1), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText et) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        isConfirm = true;
                        UtilBox.hintKeyboard(BDOrderDetailsActivity.this);
                        jiexiPiLiangDJ(content, dialogPiLiangBd, et);
                        if (dialogPiLiangBd.isShowing()) {
                            isConfirm = false;
                        }
                    }
                });
                dialogPiLiangBd.show();
                // Cancelling the correction dialog reopens the entry dialog; after a confirmed
                // correction the flag is only reset, because jiexiPiLiangDJ opens the dialog
                // itself.
                dialogPiLiangBd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface arg0) {
                        if (!isConfirm)
                            Dialog();
                        else
                            isConfirm = false;
                    }
                });
                if (!UtilBox.isPad(mContext)) {
                    // On devices that UtilBox.isPad rejects, the keyboard is raised 300 ms later
                    // instead of at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                return -1;
            }
        }
        return 1;
    }

    /**
     * Uses ChineseChangeToNumber2 rather than the parser in jiexiDJ. It is all or nothing: if any
     * item is incomplete, nothing is added and the dialog stays open with the failed parts marked
     * red. If the parser returns no items, nothing happens and the dialog stays open.
     */
    private void jiexiPiLiangDJ(String content, DialogPiLiangBd dialogPiLiangBd, EditText et) {
        ChineseChangeToNumber2 jexi = new ChineseChangeToNumber2();
        List<ChineseChangeToNumber2.GoodsInfo> lists = jexi.ChineseToNumber(content);
        UtilBox.Log("解析集合===" + new Gson().toJson(lists));
        if (lists.size() > 0) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(content);
            int success = 0;
            String jiexiError = "";
            for (int i = 0; i < lists.size(); i++) {
                if (TextUtils.isEmpty(lists.get(i).getName()) || TextUtils.isEmpty(lists.get(i).getNum()) || TextUtils.isEmpty(lists.get(i).getUnit()) || TextUtils.isEmpty(lists.get(i).getPrice())) {
                    //创建一个 Pattern 模式
                    String Patern = lists.get(i).getContent();
                    // The item's own source text is compiled as a literal pattern and every
                    // match in the full input is coloured, so text that occurs twice is marked
                    // twice.
                    Pattern pattern = Pattern.compile(Pattern.quote(Patern));
                    //创建一个 Matcher ，从文本中查找模式
                    Matcher matcher = pattern.matcher(content);
                    while (matcher.find()) {
                        // end minus group length is the match start, so the span covers exactly
                        // the matched text.
                        spannable.setSpan(new ForegroundColorSpan(Color.RED), matcher.end() - matcher.group().length(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Only the first missing field is reported, checked in the order name,
                    // quantity, unit, price, with a 1-based item number.
                    if (TextUtils.isEmpty(lists.get(i).getName())) {
                        jiexiError += "第" + (i + 1) + "个商品“" + lists.get(i).getContent() + "”缺少商品名称\n";
                    } else if (TextUtils.isEmpty(lists.get(i).getNum())) {
                        jiexiError += "第" + (i + 1) + "个商品“" + lists.get(i).getContent() + "”缺少数量\n";
                    } else if (TextUtils.isEmpty(lists.get(i).getUnit())) {
                        jiexiError += "第" + (i + 1) + "个商品“" + lists.get(i).getContent() + "”缺少单位\n";
                    } else if (TextUtils.isEmpty(lists.get(i).getPrice())) {
                        jiexiError += "第" + (i + 1) + "个商品“" + lists.get(i).getContent() + "”缺少单价\n";
                    }
                } else {
                    success++;
                }
            }
            // Any failure writes the marked text back into the edit field and shows all messages
            // with the final newline removed; the method returns before anything is added.
            if (success < lists.size()) {
                et.setText(spannable);
                ToastUtils.getInstance(mContext).showMessage(jiexiError.substring(0, jiexiError.length() - 1));
                return;
            } else {
                // On full success the dialog closes first; its dismiss listener sees isConfirm set
                // and only clears it, so the entry dialog is not opened twice.
                dialogPiLiangBd.dismiss();
                UtilBox.clearClipboard();
            }
            for (int i = 0; i < lists.size(); i++) {
                if (!(TextUtils.isEmpty(lists.get(i).getName()) || TextUtils.isEmpty(lists.get(i).getNum()) || TextUtils.isEmpty(lists.get(i).getUnit()) || TextUtils.isEmpty(lists.get(i).getPrice())))
                    panduanDJ(lists.get(i).getName(), lists.get(i).getUnit(), lists.get(i).getNum(), lists.get(i).getPrice(), "add", 0);
            }
            // Reopens the entry dialog once all items have been added to djcarList.
            Dialog();
        }
    }

    /**
     * The parsed name is first mapped through errorlist, then a catalogue item is searched for
     * with the same name and the same unit. A match adds an entry with the catalogue id and flag
     * 1; no match adds one with an empty id and flag 2.
     */
    private void panduanDJ(String name, String unit, String num, String price, String type, int index) {
        boolean canfind = false;
        String names = name;
        for (int j = 0; j < errorlist.size(); j++)
            if (TextUtils.equals(name, errorlist.get(j).getName())) {
                names = errorlist.get(j).getName1();
                break;
            }

        for (int i = 0; i < goodsListFinal.size(); i++) {
            // The unit compared depends on packaging type: "0" compares against the base unit
            // name, any other value against the unit name.
            String units = "0".equals(goodsListFinal.get(i).getPackagedType()) ? goodsListFinal.get(i).getBaseunitName() : goodsListFinal.get(i).getUnitName();
            if (goodsListFinal.get(i).getName().equals(names) && unit.equals(units)) {
                canfind = true;
                // With the "isZhengBuDan" preference on, entries are appended in input order;
                // otherwise each one goes to the head, so the list ends up newest first.
                if (SharedPreferenceUtil.getBooleanData("isZhengBuDan")) {
                    djcarList.add(new AddDJBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(i).getId(), names, 1, price));
                } else {
                    djcarList.add(0, new AddDJBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(i).getId(), names, 1, price));
                }
                // Only the first catalogue item that matches is used.
                break;
            }
        }
        if (!canfind) {
            if (SharedPreferenceUtil.getBooleanData("isZhengBuDan")) {
                djcarList.add(new AddDJBDSubmitBean.DetailsListBean(unit, num, "", names, 2, price));
            } else {
                djcarList.add(0, new AddDJBDSubmitBean.DetailsListBean(unit, num, "", names, 2, price));
            }
        }
    }

    /**
     * Loads the whole catalogue for the stored company with an empty name filter and replaces
     * goodsListFinal with it on success.
     */
    private void getGoodsListFinal() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/wx/bus-material/materialListNew");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("name", "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.BDGoodsListEntity>(this, false) {
            @Override
            public void onSuccess(NetBean.BDGoodsListEntity data) {
                super.onSuccess(data);
                goodsListFinal.clear();
                goodsListFinal.addAll(data);
            }
        });
        okhttp.Execute();
    }

    /**
     * Posts with no parameters and, when the response code is 0, replaces errorlist; any other
     * code leaves the previous list in place.
     */
    private void getEList() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialError/all").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // A failed request leaves errorlist unchanged, so panduanDJ looks up names
                        // without correction.
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // The body is parsed straight with Gson, so the whole response must match
                        // CommonGoodsBean.
                        CommonGoodsBean bean = new Gson().fromJson(response, CommonGoodsBean.class);
                        if (bean.getCode() == 0) {
                            errorlist.clear();
                            errorlist.addAll(bean.getData());
                        }
                    }
                });
    }

    /**
     * Downloads the order export as an .xls file and, on success, offers it through a share
     * chooser. A failure or progress report is only logged.
     */
    private void daochu() {
        // Example: a 12-character customer name is cut to its first 9 characters, while a
        // 10-character name is kept whole.
        String filename = "销售单" + tvSongdaTimeBdbdddxq.getText().toString() + "-" + (tvKehuNameBdbdddxq.getText().toString().length() > 10
                ? tvKehuNameBdbdddxq.getText().toString().substring(0, 9)
                : tvKehuNameBdbdddxq.getText().toString());
        DownloadUtil.get().download(MyUrl.baseUrl + "/companypc/finReportOrder/export?id=" + OrderId,
                UtilBox.getAbsolutePath(mContext) + "/Download",
                filename + ".xls",
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final File file) {
                        // The send intent is limited to a single fixed package and grants read and
                        // write access to the file URI from UtilBox.getUriForFile.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // 授予接收方读写文件Uri的权限
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.setPackage("com.tencent.mm");
                        intent.setType("application/*");
                        // 添加要发送的文件
                        intent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                        // 传递分享的动作
                        startActivity(Intent.createChooser(intent, "分享"));
                        UtilBox.Log("下载纵向PDF成功," + "文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
                    }

                    @Override
                    public void onDownloading(int progress) {
                        UtilBox.Log("下载进度" + progress);
                    }

                    @Override
                    public void onDownloadFailed(int result, Exception e) {
                        UtilBox.Log("下载失败");
                    }
                });
    }

    /**
     * Sends the order id, both times and the customer fields to the copy endpoint. On success this
     * screen closes and an event tagged "refreshBDDDZLYD" carries copyType so other screens can
     * refresh.
     */
    private void copyReportOrder(String id, String xdsj, String sdsj, String khid, String khname,
                                 String khphone, String copyType) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/copyReportOrder1");
        okhttp.putParams("oid", id);
        okhttp.putParams("placeOrderTime", xdsj);
        okhttp.putParams("deliveryTime", sdsj);
        okhttp.putParams("customerId", khid);
        okhttp.putParams("customerName", khname);
        okhttp.putParams("customerPhone", khphone);
        okhttp.putParams("copyType", copyType);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                finishActivity();
                EventBus.getDefault().post(new CommonEvent("refreshBDDDZLYD", copyType));
            }
        });
        okhttp.Execute();
    }

    /**
     * @param Template 销售单模板
     *                 3 蓝牙打印
     *                 2 按模板id预览
     *                 其他 图片预览
     */
    private void checkSubtotalZero(String Template) {
        // The server answers "1" when the order has a zero subtotal; then the user must confirm
        // before the chosen print or preview runs, and any other answer runs it at once. Both
        // branches dispatch the same way.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/checkSubtotalZero");
        okhttp.putParams("id", OrderId);
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (TextUtils.equals("1", data)) {
                    new DialogCommonTip(mContext, "确定", "商品有金额小计为0,是否确认打印?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            if ("3".equals(Template)) {
                                // Printing starts only after BluetoothBalance returns a socket for
                                // MyApplication.mDevice; getDetals then gets that socket with the
                                // "XSD" type.
                                BluetoothBalance.getInstance().connectDevice(mContext, MyApplication.mDevice, new OnBluetoothSocketListener() {
                                    @Override
                                    public void callBack(BluetoothSocket socket) {
                                        getDetals(finReportOrderId, socket, lastPosition, "XSD");
                                    }
                                });
                            } else if ("2".equals(Template)) {
                                // This path reads the template id from bdddxqBean, so bdddxqBean
                                // and its print template setting must be loaded before Template
                                // "2" is used.
                                startActivity(new Intent(mContext, YuLanImageCustomTemplateActivity.class)
                                        .putExtra("id", OrderId)
                                        .putExtra("type", "BDDD")
                                        .putExtra("isPrint", isPrint)
                                        .putExtra("busCompanyBean", busCompanyBean)
                                        .putExtra("TemplateId", bdddxqBean.getBusPrintTemplateSetting().getTemplateId()));
                            } else {
                                // Any value other than "3" or "2" is passed on as the "Template"
                                // extra for image preview.
                                startActivity(new Intent(mContext, YuLanImageCustomActivity.class)
                                        .putExtra("id", OrderId)
                                        .putExtra("type", "BDDD")
                                        .putExtra("isPrint", isPrint)
                                        .putExtra("busCompanyBean", busCompanyBean)
                                        .putExtra("Template", Template));
                            }
                        }
                    });

                } else {
                    if ("3".equals(Template)) {
                        BluetoothBalance.getInstance().connectDevice(mContext, MyApplication.mDevice, new OnBluetoothSocketListener() {
                            @Override
                            public void callBack(BluetoothSocket socket) {
                                getDetals(finReportOrderId, socket, lastPosition, "XSD");
                            }
                        });
                    } else if ("2".equals(Template)) {
                        startActivity(new Intent(mContext, YuLanImageCustomTemplateActivity.class)
                                .putExtra("id", OrderId)
                                .putExtra("type", "BDDD")
                                .putExtra("isPrint", isPrint)
                                .putExtra("busCompanyBean", busCompanyBean)
                                .putExtra("TemplateId", bdddxqBean.getBusPrintTemplateSetting().getTemplateId()));
                    } else {
                        startActivity(new Intent(mContext, YuLanImageCustomActivity.class)
                                .putExtra("id", OrderId)
                                .putExtra("type", "BDDD")
                                .putExtra("isPrint", isPrint)
                                .putExtra("busCompanyBean", busCompanyBean)
                                .putExtra("Template", Template));
                    }
                }
            }
        });
        okhttp.Execute();
    }

/*
 * Detail screen for one report order that sends changes to the server and prints tickets. It can
 * edit a product line, add or delete a deposit, book or cancel a bottle return, and fetch details
 * to print over a Bluetooth socket. Each change request reads an order id from the two fields.
 * When the server accepts it, the request calls getData again. Printing skips the reload and
 * passes the fetched bean straight to TicketPrintUtil.
 */

	/**
	 * 编辑报单商品
	 */
	private void change(String jiluid, String id, String name, String unit, String num) {
		// The quantity is sent as the given string under placeAmount, with no parsing or range
		// check here.
		HashMap map = new HashMap();
		map.put("finReportOrderId", finReportOrderId);
		map.put("id", jiluid);
		map.put("productId", id);
		map.put("productName", name);
		map.put("baseunitName", unit);
		map.put("placeAmount", num);
		UtilBox.Log("Logs入参==" + map.toString());
		OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/saveReport").params(map).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				UtilBox.Log("Logs错误==" + e.toString());
				// A network failure only logs and calls UtilBox.TER, so the screen is not
				// reloaded.
				UtilBox.TER(mContext);
			}

			@Override
			public void onResponse(String response, int id) {
				UtilBox.Log("Logs编辑报单商品==" + response);
				if (isFinishing() || isDestroyed()) return;
				// Only a response code of 0 counts as success and triggers the reload. Any other
				// code shows the failure toast and leaves the screen as it was.
				if (new Gson().fromJson(response, BaseBean.class).getCode() == 0) {
					ToastUtils.getInstance(mContext).showMessage("编辑成功");
					getData();
				} else {
					ToastUtils.getInstance(mContext).showMessage("编辑失败");
				}

			}
		});
	}

	/**
	 * 打印小票需要获取详情
	 */
	private void getDetals(String finReportOrderId, BluetoothSocket socket, int position, String xptype) {
		CommonOkhttp http = new CommonOkhttp();
		// The parameter finReportOrderId hides the field, so the URL uses the id the caller passes
		// in.
		http.putUrl(MyUrl.baseUrl + "/api/finReportOrder/get/" + finReportOrderId);
		http.putCallback(new MyGenericsCallback<BDDDXQBean>(this, false) {
			@Override
			public void onSuccess(BDDDXQBean bean) {
				// The print type and position are passed to the printer unchanged, along with the
				// socket the caller supplied.
				TicketPrintUtil.print(xptype, socket, bean, mContext,position);
			}
		});
		http.Execute();
	}

	/**
	 * 添加押金
	 */
	private void addCollateral(String id, String ywid, String ywnum, String ywname, String ywprice) {
		CommonOkhttp http = new CommonOkhttp();
		http.putUrl(MyUrl.baseUrl+"/api/finReportOrder/addCollateralNew");
		http.putParams("finReportOrderId", finReportOrderId);
		http.putParams("id", id);
		// The deposit item id, name, price and count travel in the generic fields char1, char2,
		// money1 and status1.
		http.putParams("char1", ywid);
		http.putParams("char2", ywname);
		http.putParams("money1", ywprice);
		http.putParams("status1",ywnum);

		http.putCallback(new MyGenericsCallback<EmptyBean>(this) {
			@Override
			public void onSuccess(EmptyBean bean) {
				super.onSuccess(bean);
				ToastUtils.getInstance(mContext).showMessage("操作成功");
				getData();
			}
		});
		http.Execute();

	}

	/**
	 * 删除押金
	 */
	private void deleteRefundById(String jiluid, String finReportOrderId) {
		CommonOkhttp http = new CommonOkhttp();
		http.putUrl(MyUrl.baseUrl + "/api/finReportOrder/deleteRefundById");
		http.putParams("id", jiluid);
		// This call also takes the order id as a parameter instead of reading the field.
		http.putParams("finReportOrderId", finReportOrderId);
		http.putCallback(new MyGenericsCallback<EmptyBean>(this) {
			@Override
			public void onSuccessMessage(int code, String message) {
				super.onSuccessMessage(code, message);
				ToastUtils.getInstance(mContext).showMessage(message);
				getData();
			}
		});
		http.Execute();

	}

	/**
	 * 预约还瓶
	 */
	private void huankuang(String ywid, String ywnum, String beizhu) {
		CommonOkhttp http = new CommonOkhttp();
		http.putUrl(MyUrl.baseUrl + "/api/finReportOrder/addReturnCollateral");
		http.putParams("orderId", OrderId);
		http.putParams("collateralId", ywid);
		http.putParams("num", ywnum);
		http.putParams("remarks", beizhu);
		http.putCallback(new MyGenericsCallback<EmptyBean>(this) {
			@Override
			public void onSuccess(EmptyBean bean) {
				super.onSuccess(bean);
				ToastUtils.getInstance(mContext).showMessage("操作成功");
				getData();
			}
		});
		http.Execute();
	}

	/**
	 * 删除还瓶申请
	 */
	private void deleteHk(String id) {
		CommonOkhttp http = new CommonOkhttp();
		http.putUrl(MyUrl.baseUrl + "/api/finReportOrder/deleteReturnCollateralById");
		http.putParams("id", id);
		// OrderId is sent under the key finReportOrderId, unlike huankuang, which sends it as
		// orderId.
		http.putParams("finReportOrderId",OrderId);
		http.putCallback(new MyGenericsCallback<EmptyBean>(this) {
			@Override
			public void onSuccessMessage(int code, String message) {
				super.onSuccessMessage(code, message);
				ToastUtils.getInstance(mContext).showMessage(message);
				getData();
			}
		});
		http.Execute();
	}

	@Override
	public int setBaseView() {
		return R.layout.activity_bd_order_details;
	}

	@Override
	public String setTitleText() {
		return "报单详情";
	}
}
