/*
 * Shows the lines of one report order and lets the user edit each line's prices, run order-wide
 * pricing actions on the server, open print previews and build a supplementary order from speech
 * or pasted text. getDetails is the shared load and refresh. It fills the cached ids and print
 * settings (mid, orderid, billNo, customerId, isPrint, entryPriceStatus, busCompanyBean) that
 * later requests and buttons read, so those actions only have real values after a load has
 * succeeded. Line edits are saved when a field loses focus, after comparing the text with the
 * cached value; on failure the field is put back from list. The supplement flow parses text into
 * items and maps names through errorlist and the catalogue in goodsListFinal. It collects the
 * items into carList or djcarList according to bdMode and then hands that list to DialogBd or
 * DialogBdDJ.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.AloneLjDetailsAdapterNew;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddBDSubmitBean;
import com.belvoro.mxj.bean.AddDJBDSubmitBean;
import com.belvoro.mxj.bean.AloneFjDetailBean;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.BDGoodsListBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CommonGoodsBean;
import com.belvoro.mxj.bean.PriceByOrderBean;
import com.belvoro.mxj.bean.UpdateOrderInfoBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.printyingmei.YuLanImageActivity;
import com.belvoro.mxj.printyingmei.YuLanImageCustomActivity;
import com.belvoro.mxj.printyingmei.YuLanImageCustomTemplateActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener2;
import com.belvoro.mxj.utils.print.TripletConnectUtil;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber3;
import com.belvoro.mxj.views.DialogBd;
import com.belvoro.mxj.views.DialogBdDJ;
import com.belvoro.mxj.views.DialogCGJSearch;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogListBottom;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.belvoro.mxj.views.DialogSetFloatingValue;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail screen for a single order, opened with the order id in the "id" extra and its row index
 * in the "position" extra; the layout comes from setBaseView and the initial title from
 * setTitleText.
 */
public class AloneLjDetailsActivityNew extends BaseActivity {

    @BindView(R.id.tv_ddljnew_khname)
    TextView tvDdljKhname;
    @BindView(R.id.tv_ddljnew_ddbh)
    TextView tvDdljDdbh;
    @BindView(R.id.tv_ddljnew_xdtime)
    TextView tvDdljXdtime;
    @BindView(R.id.tv_ddljnew_shtime)
    TextView tvDdljShtime;
    @BindView(R.id.tv_ddljnew_remark)
    TextView tvDdljRemark;
    @BindView(R.id.rv_ddljnew)
    RecyclerView rvDdlj;
    @BindView(R.id.ll_bottom_ddljnew_xq)
    LinearLayout llBottomAloneljXq;
    /**
     * Visibility of this print button follows the company's SlPrintSwitch after each load; the two
     * other print buttons follow a stored flag or ZdyPrintSwitch.
     */
    @BindView(R.id.btn_ddljnew_sldy)
    Button btnDdljSldy;
    /**
     * Shown only when the stored isShowZDYMBDY flag is set; unlike the other two print buttons,
     * nothing in the load changes it.
     */
    @BindView(R.id.btn_ddljnew_slmbdy)
    Button btnDdljSlmbdy;
    @BindView(R.id.srl_ddljnew_xq)
    SmartRefreshLayout srlAloneljXq;
    /**
     * Shown or hidden after every load according to the company's ZdyPrintSwitch being "1".
     */
    @BindView(R.id.btn_ddljnew_zdydy)
    Button btnDdljZdydy;
    @BindView(R.id.ll_root_ddljnew_xq)
    LinearLayout llRootAloneljXq;
    @BindView(R.id.tv_ddljnew_fdz)
    TextView tvDdljnewFdz;
    @BindView(R.id.tv_ddljnew_yuan)
    TextView tvDdljnewYuan;
    @BindView(R.id.tv_ddljnew_zk)
    TextView tvDdljnewZk;
    @BindView(R.id.btn_ddljnew_getzk)
    Button btnDdljnewGetzk;
    @BindView(R.id.tv_ddljnew_cgj)
    TextView tvDdljnewCgj;
    @BindView(R.id.btn_ddljnew_showcgj)
    Button btnDdljnewShowcgj;
    @BindView(R.id.btn_ddljnew_showcgj2)
    Button btnDdljnewShowcgj2;
    @BindView(R.id.btn_ddljnew_showcgjbjb)
    Button btnDdljnewShowcgjbjb;
    @BindView(R.id.btn_ddljnew_setfdz)
    Button btnDdljnewSetfdz;
    @BindView(R.id.btn_ddljnew_bjb)
    Button btnDdljBjb;
    @BindView(R.id.btn_ddljnew_jsjg)
    Button btnDdljnewJsjg;
    /**
     * Row holding the purchase-price buttons; it is hidden as a whole when isShowLJCGJ is off,
     * whatever the nested flags say.
     */
    @BindView(R.id.ll_ddljnew_btns)
    LinearLayout llDdljnewBtns;
    /**
     * Its label is kept in step with entryPriceStatus: "取消标记" when the status is "1" and "标记录完"
     * for any other value.
     */
    @BindView(R.id.btn_ddljnew_bjlw)
    Button btnDdljBjlw;


    /**
     * Payment id from the latest successful getDetails. It is sent as mid in the per-line price
     * saves and the voice batch entries, and as finPaymentId in changeFudongzhi, and it stays
     * empty until the first load returns.
     */
    private String mid = "";
    /**
     * Order id from the latest load and the id used by the order-wide requests: pricing actions,
     * discounts, marking and voice batch updates.
     */
    private String orderid = "";
    /**
     * Payment bill number from the latest load; only changeFudongzhi sends it.
     */
    private String billNo = "";
    /**
     * Entry-price mark of the order as the server last reported it or as bjlw last flipped it; "1"
     * counts as marked and any other value counts as unmarked.
     */
    private String entryPriceStatus = "";
    private AloneLjDetailsAdapterNew adapter;
    /**
     * Backing list of the adapter. getDetails clears and refills it in place rather than replacing
     * it, so the adapter keeps the same reference, and the positions given by adapter callbacks
     * index straight into it.
     */
    private List<AloneFjDetailBean.FinReportDetailsListBean> list = new ArrayList<>();

    /**
     * True while the soft keyboard is considered hidden. The line save methods read it to decide
     * whether to show the loading dialog and reload the whole order after success.
     */
    private boolean isKeyBordHide = true;
    /**
     * Print flag of the order from the latest load, passed unchanged to the three preview screens.
     */
    private String isPrint="";
    private String customerId = "";
    /**
     * Row index this screen was opened for (default 0), echoed back in the EventBus event posted
     * by bjlw.
     */
    private int currentIndex = 0;
    /**
     * The order of these four entries is the contract with the menu handler in onClick: indexes 0
     * and 2 start speech input, 1 and 3 open the paste dialog, and 2 and 3 switch to the priced
     * mode.
     */
    private List<CommonBean> listBd = new ArrayList<>();//补单模式
    /**
     * Either "PTBD" or "DJBD". It selects the parser, the collecting list and the final dialog of
     * the supplement flow, and it is set each time a menu entry is picked.
     */
    private String bdMode = "PTBD";

    /**
     * Items collected for the priced supplement, filled by panduanDJ and cleared each time the
     * supplement menu is opened.
     */
    private List<AddDJBDSubmitBean.DetailsListBean> djcarList = new ArrayList<>();
    /**
     * Items collected for the unpriced supplement, filled by panduan and cleared each time the
     * supplement menu is opened.
     */
    private List<AddBDSubmitBean.DetailsListBean> carList = new ArrayList<>();
    /**
     * Name corrections loaded by getEList. An entry whose getName equals a parsed name has that
     * name replaced by its getName1 before catalogue matching.
     */
    private List<CommonGoodsBean.DataBean> errorlist = new ArrayList<>();

    /**
     * Set just before a correction dialog's input is parsed, so that its dismiss listener can tell
     * a dismissal caused by a successful parse (which has already opened the supplement dialog)
     * from a plain close.
     */
    boolean isConfirm = false;
    /**
     * Company goods catalogue loaded once by getGoodsListFinal; panduan and panduanDJ match parsed
     * items against it by name and unit.
     */
    private List<BDGoodsListBean> goodsListFinal = new ArrayList<>();

    /**
     * Company settings from the latest load. The print buttons do nothing while it is null, that
     * is, before the first successful load.
     */
    private AloneFjDetailBean.BusCompanyBean busCompanyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow super.onCreate so the content view exists, and it has to precede
        // initView and setAdapter, which use the bound views straight away.
        ButterKnife.bind(this);
        setTvRight("选择三联打印机");
        // Read before anything else so that bjlw can report changes against the right row of the
        // list screen; 0 is used when the extra is absent.
        currentIndex = getIntent().getIntExtra("position",0);
        initView();
        // The adapter is created before getDetails is called, because the load's success callback
        // calls notifyDataSetChanged on it.
        setAdapter();
        getDetails();
        // The catalogue request runs alongside the detail load; until it answers, every parsed
        // supplement item is treated as unmatched.
        getGoodsListFinal();
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // The right-hand title text set in onCreate reads as choosing a triplicate printer;
        // tapping it only constructs a TripletConnectUtil with this context.
        new TripletConnectUtil(mContext);
    }

    private void initView() {
        // Each stored flag can only make its controls visible and none of them hides anything
        // here, so controls whose flag is off keep the visibility given by the layout.
        if (SharedPreferenceUtil.getBooleanData("isShowBJB")) {
            btnDdljBjb.setVisibility(View.VISIBLE);
        }
        if (SharedPreferenceUtil.getBooleanData("isShowZDYMBDY")) {
            btnDdljSlmbdy.setVisibility(View.VISIBLE);
        }
        if (SharedPreferenceUtil.getBooleanData("isShowZK")) {
            tvDdljnewYuan.setVisibility(View.VISIBLE);
            tvDdljnewZk.setVisibility(View.VISIBLE);
            btnDdljnewGetzk.setVisibility(View.VISIBLE);
        }
        // The three nested flags are read only when isShowLJCGJ is on; with it off, the whole
        // button row is removed via GONE, whatever those flags hold.
        if (SharedPreferenceUtil.getBooleanData("isShowLJCGJ")) {
            btnDdljnewShowcgj.setVisibility(View.VISIBLE);
            tvDdljnewCgj.setVisibility(View.VISIBLE);
            if (SharedPreferenceUtil.getBooleanData("isShowCGBJB")) {
                btnDdljnewShowcgjbjb.setVisibility(View.VISIBLE);
            }
            if (SharedPreferenceUtil.getBooleanData("showFuDongZhi")) {
                btnDdljnewSetfdz.setVisibility(View.VISIBLE);
                btnDdljnewJsjg.setVisibility(View.VISIBLE);
                tvDdljnewFdz.setVisibility(View.VISIBLE);
            }
            if (SharedPreferenceUtil.getBooleanData("isShowCGD")) {
                btnDdljnewShowcgj2.setVisibility(View.VISIBLE);
            }
        } else {
            llDdljnewBtns.setVisibility(View.GONE);
        }


        // On keyboard hide, jiaodian moves focus to the root layout, so the field being edited
        // loses focus and its save in the focus handler from setAdapter fires with isKeyBordHide
        // already true.
        SoftKeyBoardListener1.setListener(this, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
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

        // Touches on the background or the bottom bar hide the keyboard and drop focus, which also
        // commits an edit in progress; returning false leaves the touch to normal dispatch.
        llRootAloneljXq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });

        // Same focus drop for the bottom bar, so tapping between its buttons also ends an edit.
        llBottomAloneljXq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });
        // Menu entries for the supplement chooser; their indexes are decoded in the onItemClick
        // inside onClick, so reordering them changes behaviour.
        listBd.add(new CommonBean("语音补单","0"));
        listBd.add(new CommonBean("批量补单","1"));
        listBd.add(new CommonBean("带价语音补单","2"));
        listBd.add(new CommonBean("带价批量补单","3"));
    }

    /**
     * Sets isKeyBordHide before moving focus, because the focus change can start a line save at
     * once, and that save must see true in order to show the loading dialog and reload afterwards.
     */
    private void jiaodian() {
        isKeyBordHide = true;
        UtilBox.hintKeyboard(this);
        // The root layout is made focusable first so that requestFocus can take focus away from an
        // EditText inside the list.
        llRootAloneljXq.setFocusable(true);
        llRootAloneljXq.setFocusableInTouchMode(true);
        llRootAloneljXq.requestFocus();
    }

    private void setAdapter() {
        adapter = new AloneLjDetailsAdapterNew(R.layout.item_alonelj_details_new, list);
        // Only these two child views produce child clicks: the product-name area (speech lookup of
        // purchase prices) and the floating-value field (which opens a dialog rather than
        // accepting typing).
        adapter.addChildClickViewIds(R.id.ll_item_aloneljnew_xq_spname, R.id.et_item_aloneljnew_xq_fdz);
        rvDdlj.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                jiaodian();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The recognised text is used as the product name in getPriceByOrder, and a
                    // price picked from the results is saved for the row at this position.
                    case R.id.ll_item_aloneljnew_xq_spname://语音识别
                        requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能",
                                new PermissionRequestActivity.CallBack() {
                                    @Override
                                    public void hasPermission() {
                                        SpeechUtils.getInstance(mContext)
                                                .speech(mContext, new OnStringClickListener() {
                                                    @Override
                                                    public void onStringClick(String result) {
                                                        getPriceByOrder(position, result);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void lossPermission() {
                                        ToastUtils.getInstance(mContext)
                                                .showMessage("获取权限失败,请手动开启");
                                    }
                                }, Manifest.permission.RECORD_AUDIO);
                        break;
                    // The dialog gets the row's name, current floating-value type and value. Its
                    // callback hands back two strings, which are passed swapped: result2 becomes
                    // fudongzhi and result1 becomes fudongzhitype in changeFudongzhi.
                    case R.id.et_item_aloneljnew_xq_fdz:
                        new DialogSetFloatingValue(mContext
                                , list.get(position).getProductName(), list.get(position).getFudongzhitype(), list.get(position).getFudongzhi()
                                , new OnStringClickListener2() {
                            @Override
                            public void onStringClick(String result1, String result2) {
                                changeFudongzhi(position, result2, result1);
                            }
                        });
                        break;
                }
            }
        });
        // Handles the four editable price fields of a row. Nothing happens on focus gain or for a
        // negative position.
        adapter.setOnEdittextChangeFocusListener(new AloneLjDetailsAdapterNew.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus) {
                if (position >= 0) {
                    switch (v.getId()) {
                        // On focus loss an empty field is refilled from the cached inPrice with a
                        // toast. A value equal to the cache after trimming sends nothing; for
                        // example, cache "12.5" and text "12.5 " make no request. Any other value
                        // is saved with updateCgj.
                        case R.id.et_item_aloneljnew_xq_cgj:
                            if (!hasFocus) {
                                EditText et = (EditText) v;
                                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext)
                                            .showMessage("采购价不能为空");
                                    et.setText(list.get(position).getInPrice());
                                    return;
                                }
                                if (!TextUtils.equals(list.get(position).getInPrice(), et.getText().toString().trim())) {
                                    updateCgj(position, et.getText().toString(), et);
                                }
                            }
                            break;
                        // Same rule for the settle price: an empty field is restored from
                        // getSettlePrice, and only a changed value reaches updateInfo.
                        case R.id.et_item_aloneljnew_xq_dj:
                            if (!hasFocus) {
                                EditText et = (EditText) v;
                                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext)
                                            .showMessage("单价不能为空");
                                    et.setText(list.get(position).getSettlePrice());
                                    return;
                                }
                                if (!TextUtils.equals(list.get(position).getSettlePrice(), et.getText().toString().trim())) {
                                    updateInfo(position, et.getText().toString(), et);
                                }
                            }
                            break;
                        // Same rule for the original price: an empty field is restored from
                        // getYuanjia, and only a changed value reaches updateYuanjia.
                        case R.id.et_item_aloneljnew_xq_yuan:
                            if (!hasFocus) {
                                EditText et = (EditText) v;
                                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext)
                                            .showMessage("原价不能为空");
                                    et.setText(list.get(position).getYuanjia());
                                    return;
                                }
                                if (!TextUtils.equals(list.get(position).getYuanjia(), et.getText().toString().trim())) {
                                    updateYuanjia(position, et.getText().toString(), et);
                                }
                            }
                            break;
                        // Same rule for the discount: an empty field is restored from getZhekou,
                        // and only a changed value reaches updateZhekou.
                        case R.id.et_item_aloneljnew_xq_zk:
                            if (!hasFocus) {
                                EditText et = (EditText) v;
                                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext)
                                            .showMessage("折扣不能为空");
                                    et.setText(list.get(position).getZhekou());
                                    return;
                                }
                                if (!TextUtils.equals(list.get(position).getZhekou(), et.getText().toString().trim())) {
                                    updateZhekou(position, et.getText().toString(), et);
                                }
                            }
                            break;
                    }
                }

            }
        });
        // Only pull-to-refresh is enabled; it reloads the whole order through getDetails, which
        // also ends the refresh animation.
        srlAloneljXq.setEnableLoadmore(false);
        srlAloneljXq.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDetails();
            }
        });
    }

    @OnClick({R.id.btn_ddljnew_bjb, R.id.btn_ddljnew_sldy, R.id.btn_ddljnew_slmbdy, R.id.btn_ddljnew_zdydy, R.id.iv_ddljnew_voice
            , R.id.tv_ddlj_budan, R.id.btn_ddljnew_back, R.id.btn_ddljnew_xsdj, R.id.btn_ddljnew_jsjg
            , R.id.btn_ddljnew_showcgj, R.id.btn_ddljnew_showcgj2, R.id.btn_ddljnew_setfdz, R.id.btn_ddljnew_showcgjbjb, R.id.btn_ddljnew_getzk
            ,R.id.btn_ddljnew_bjlw})
    public void onClick(View view) {
        // Repeated taps that isFastClick rejects are dropped before anything else runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        // Focus is dropped first, so an edit still open in a list field starts its save before the
        // tapped action sends its own request.
        jiaodian();
        switch (view.getId()) {
            case R.id.btn_ddljnew_back://返回
                finishActivity();
                break;
            case R.id.btn_ddljnew_bjlw:
                bjlw();
                break;
            case R.id.btn_ddljnew_bjb://带价报价表
                showBjbPrice();
                break;
            // Until a load has set busCompanyBean, the tap is ignored. Otherwise only the Ly WiFi
            // and PDF print switches are copied into a new BDDDXQBean.BusCompanyBean for the
            // preview screen, along with the original "id" extra, type "BDDD" and isPrint.
            case R.id.btn_ddljnew_sldy:
                if (this.busCompanyBean == null) {
                    break;
                }
                BDDDXQBean.BusCompanyBean busCompanyBean = new BDDDXQBean.BusCompanyBean();
                busCompanyBean.setLyWifiPrintSwitch(this.busCompanyBean.getLyWifiPrintSwitch());
                busCompanyBean.setPdfPrintSwitch(this.busCompanyBean.getPdfPrintSwitch());
                startActivity(new Intent(mContext, YuLanImageActivity.class)
                        .putExtra("id", getIntent().getStringExtra("id"))
                        .putExtra("type", "BDDD")
                        .putExtra("isPrint", isPrint)
                        .putExtra("busCompanyBean",busCompanyBean));
                break;
            // Same checks and extras as the button above, but opening the custom-template preview.
            case R.id.btn_ddljnew_slmbdy://自定义模板打印
                if (this.busCompanyBean == null) {
                    break;
                }
                BDDDXQBean.BusCompanyBean busCompanyBean2 = new BDDDXQBean.BusCompanyBean();
                busCompanyBean2.setLyWifiPrintSwitch(this.busCompanyBean.getLyWifiPrintSwitch());
                busCompanyBean2.setPdfPrintSwitch(this.busCompanyBean.getPdfPrintSwitch());
                startActivity(new Intent(mContext, YuLanImageCustomTemplateActivity.class)
                        .putExtra("id", getIntent().getStringExtra("id"))
                        .putExtra("type", "BDDD")
                        .putExtra("isPrint", isPrint)
                        .putExtra("busCompanyBean",busCompanyBean2));
                break;
            // Same checks and extras again, opening the custom preview with the common style.
            case R.id.btn_ddljnew_zdydy://自定义打印 - 通用样式
                if (this.busCompanyBean == null) {
                    break;
                }
                BDDDXQBean.BusCompanyBean busCompanyBean3 = new BDDDXQBean.BusCompanyBean();
                busCompanyBean3.setLyWifiPrintSwitch(this.busCompanyBean.getLyWifiPrintSwitch());
                busCompanyBean3.setPdfPrintSwitch(this.busCompanyBean.getPdfPrintSwitch());
                startActivity(new Intent(mContext, YuLanImageCustomActivity.class)
                        .putExtra("id", getIntent().getStringExtra("id"))
                        .putExtra("type", "BDDD")
                        .putExtra("isPrint", isPrint)
                        .putExtra("busCompanyBean",busCompanyBean3));
                break;
            // Speech entry of quantities for the whole order.
            case R.id.iv_ddljnew_voice://语音识别
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能",
                        new PermissionRequestActivity.CallBack() {
                            @Override
                            public void hasPermission() {
                                SpeechUtils.getInstance(mContext)
                                        .speech(mContext, new OnStringClickListener() {
                                            @Override
                                            public void onStringClick(String result) {
                                                // Two text rewrites run before parsing: every "0一"
                                                // becomes "1", and every ":0" becomes ".0", so for
                                                // example "3:05" is parsed as "3.05".
                                                String replaceStr = result.replaceAll("0一","1").replaceAll(":0",".0");
                                                // The local list shadows the field, which is why the
                                                // order lines are reached through
                                                // AloneLjDetailsActivityNew.this.list.
                                                List<ChineseChangeToNumber.GoodsInfo> list = new ChineseChangeToNumber().ChineseToNumber(replaceStr);
                                                if (list.size() > 0) {
                                                    List<UpdateOrderInfoBean> listStr=new ArrayList<>();
                                                    for (int i = 0; i < list.size(); i++) {
                                                        String name = list.get(i).getName();
                                                        String num = list.get(i).getNum();
                                                        // A parsed name must equal a line's product name
                                                        // exactly. A name that matches several lines updates
                                                        // each of them with the same quantity, and a name
                                                        // that matches none is dropped.
                                                        for (int j = 0; j < AloneLjDetailsActivityNew.this.list.size(); j++) {
                                                            if (TextUtils.equals(name,AloneLjDetailsActivityNew.this.list.get(j).getProductName())) {
                                                                listStr.add(new UpdateOrderInfoBean(AloneLjDetailsActivityNew.this.list.get(j).getId(),
                                                                        num,mid));
                                                            }
                                                        }
                                                    }
                                                    // Sent once per recognition whenever the parser
                                                    // found at least one item, even if no name matched
                                                    // and listStr is empty.
                                                    updateInfos(listStr);
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void lossPermission() {
                                ToastUtils.getInstance(mContext)
                                        .showMessage("获取权限失败,请手动开启");
                            }
                        }, Manifest.permission.RECORD_AUDIO);
                break;
            // Supplement flow. getEList refreshes the correction list asynchronously, so panduan
            // uses whatever errorlist holds at the moment it runs.
            case R.id.tv_ddlj_budan:
                //补单
                getEList();
                // Both collecting lists are emptied so that each menu session starts without
                // earlier items.
                carList.clear();
                djcarList.clear();
                new DialogListBottom(mContext, "补单", listBd, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Indexes 0 and 1 use "PTBD" and 2 and 3 use "DJBD"; this must be set
                        // before parsing, because the callbacks below read bdMode.
                        if(position==0 || position==1){
                            bdMode = "PTBD";
                        }else{
                            bdMode = "DJBD";
                        }
                        if(position==0 || position==2){
                            requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能",
                                    new PermissionRequestActivity.CallBack() {
                                        @Override
                                        public void hasPermission() {
                                            SpeechUtils.getInstance(mContext)
                                                    .speech(mContext, new OnStringClickListener() {
                                                        @Override
                                                        public void onStringClick(String result) {
                                                            // A negative return means a correction dialog has
                                                            // been opened for incomplete items and will open the
                                                            // supplement dialog itself, so Dialog is not called
                                                            // here.
                                                            if("DJBD".equals(bdMode)){
                                                                if (jiexiDJ(result) < 0) {
                                                                    return;
                                                                }
                                                            }else{
                                                                if (jiexi(result.trim()) < 0) {
                                                                    return;
                                                                }
                                                            }
                                                            Dialog();
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void lossPermission() {
                                            ToastUtils.getInstance(mContext)
                                                    .showMessage("获取权限失败,请手动开启");
                                        }
                                    }, Manifest.permission.RECORD_AUDIO);
                        }else if(position==1 || position == 3){
                            //批量
                            DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext,0);
                            // The paste dialog starts empty, with "djpiliang" or "piliang" as its
                            // type. On confirm, empty text only produces a toast, and otherwise
                            // the parser that matches bdMode takes over.
                            dialogPiLiangBd.setInfo("DJBD".equals(bdMode)?"djpiliang":"piliang","", new DialogPiLiangBd.OnDialogClickListener() {
                                @Override
                                public void onDialogClick(String result, EditText et) {
                                    if (TextUtils.isEmpty(result)) {
                                        ToastUtils.getInstance(mContext)
                                                .showMessage("请输入内容");
                                        return;
                                    }
                                    UtilBox.hintKeyboard(AloneLjDetailsActivityNew.this);
                                    if("DJBD".equals(bdMode)){
                                        jiexiPiLiangDJ(result,dialogPiLiangBd,et);
                                    }else{
                                        jiexiPiLiang(result,dialogPiLiangBd,et);
                                    }

                                }
                            });
                            dialogPiLiangBd.show();
                            // On devices that isPad rejects, the soft keyboard is requested 300 ms
                            // later through a Handler on the current thread, after the dialog has
                            // been shown.
                            if (!UtilBox.isPad(mContext)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        UtilBox.showSoftInput(mContext);
                                    }
                                }, 300);
                            }
                        }

                    }
                });
                break;
            // Asks the server to fill the selling prices and reloads on success.
            case R.id.btn_ddljnew_xsdj://显示价格
                showPrice();
                break;
            case R.id.btn_ddljnew_getzk://获取折扣
                // The discount fetch runs only after the user confirms in a tip dialog.
                new DialogCommonTip(mContext, "确认", "确认获取折扣？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        showZheKou();
                    }
                });
                break;
            case R.id.btn_ddljnew_showcgj://采购单价
                showCgPrice();
                break;
            case R.id.btn_ddljnew_showcgj2://获取采购价
                showPurchasePriceByPurOrder();
                break;
            case R.id.btn_ddljnew_showcgjbjb://按采购报价表取值
                showCgBjbPrice();
                break;
            // Opens the floating-value settings for this customer; customerId is still empty if no
            // load has succeeded yet.
            case R.id.btn_ddljnew_setfdz://浮动值设置
                startActivity(new Intent(mContext, SetFloatingValueActivity.class)
                        .putExtra("khid", customerId)
                        .putExtra("khname", tvDdljKhname.getText().toString()));
                break;
            case R.id.btn_ddljnew_jsjg://计算价格
                showGoodsPriceByPurchasePrice();
                break;

        }
    }

    /**
     * Loads the order header, company settings and lines for the "id" extra. It is the reload used
     * after most successful actions, and it dismisses the loading dialog that those actions left
     * open.
     */
    private void getDetails() {
        UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/entryNumDetails");
        okhttp.putParams("id", getIntent().getStringExtra("id"));
        okhttp.putCallback(new MyGenericsCallback<AloneFjDetailBean>(this,false) {
            @Override
            public void onSuccess(AloneFjDetailBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                // Every outcome (success, error, other) dismisses the dialog and ends a pull
                // refresh; the null check guards the refresh view reference.
                if (srlAloneljXq != null) {
                    srlAloneljXq.finishRefresh();
                }
                // The cached ids are replaced on each load, and later requests read them at the
                // time they are sent.
                orderid = data.getFinReportOrder().getId();
                mid = data.getFinPayment().getId();
                billNo = data.getFinPayment().getBillNo();
                customerId = data.getFinReportOrder().getCustomerId();
                isPrint = data.getFinReportOrder().getIsPrint();

                busCompanyBean = data.getBusCompany();
                // A switch value of "1" shows the matching print button, and any other value hides
                // it, on every reload.
                if("1".equals(data.getBusCompany().getZdyPrintSwitch())){
                    btnDdljZdydy.setVisibility(View.VISIBLE);
                }else{
                    btnDdljZdydy.setVisibility(View.GONE);
                }
                if("1".equals(data.getBusCompany().getSlPrintSwitch())){
                    btnDdljSldy.setVisibility(View.VISIBLE);
                }else{
                    btnDdljSldy.setVisibility(View.GONE);
                }

                entryPriceStatus = data.getFinReportOrder().getEntryPriceStatus();
                // The bjlw button label follows the server status: "1" shows the cancel label,
                // anything else shows the mark label.
                if(data.getFinReportOrder().getEntryPriceStatus().equals("1")){
                    btnDdljBjlw.setText("取消标记");
                }else {
                    btnDdljBjlw.setText("标记录完");
                }

                //报单初始
                if (data.getFinReportOrder() != null) {
                    // The screen title replaces the placeholder from setTitleText with the
                    // customer name.
                    getTvTitle().setText(data.getFinReportOrder().getCustomerName());
                    tvDdljKhname.setText(data.getFinReportOrder().getCustomerName());
                    tvDdljDdbh.setText(data.getFinReportOrder().getOrderNumber());
                    tvDdljXdtime.setText(data.getFinReportOrder().getPlaceOrderTime());
                    tvDdljShtime.setText(data.getFinReportOrder().getDeliveryTime());
                    tvDdljRemark.setText(data.getFinReportOrder().getRemarks());
                }

                // The list is refilled in place so that the adapter, which holds this same list,
                // sees the new lines after notifyDataSetChanged.
                list.clear();
                list.addAll(data.getFinReportDetailsList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                if (srlAloneljXq != null) {
                    srlAloneljXq.finishRefresh();
                }
            }

            @Override
            public void onOther(JsonResult<AloneFjDetailBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                if (srlAloneljXq != null) {
                    srlAloneljXq.finishRefresh();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Saves one line's settle price. The loading dialog is shown, and a reload runs after success,
     * only while the keyboard is hidden, so moving between fields with the keyboard open does not
     * reload the list under the user.
     */
    private void updateInfo(int position, String settlePrice, EditText et) {
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/addOrderDetails");
        okhttp.putParams("finReportOrderDetailsId", list.get(position).getId());
        okhttp.putParams("mid", mid);
        okhttp.putParams("settlePrice", settlePrice);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this,false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The cached value is updated on success, so a later focus loss with the same text
                // sends no second request.
                list.get(position).setSettlePrice(settlePrice);
                if (isKeyBordHide) {
                    getDetails();
                }

            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                // On a business failure or a network error the field goes back to the cached
                // price; for example, if the user changes "7.5" to "8" and the save fails, the
                // field shows "7.5" again.
                et.setText(list.get(position).getSettlePrice());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                et.setText(list.get(position).getSettlePrice());
            }
        });
        okhttp.Execute();
    }

    /**
     * Saves one line's discount, following the same keyboard-dependent dialog and reload rule as
     * updateInfo.
     */
    private void updateZhekou(int position, String zhekou, EditText et) {
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/setZheKou");
        okhttp.putParams("finReportOrderDetailsId", list.get(position).getId());
        okhttp.putParams("mid", mid);
        okhttp.putParams("zhekou", zhekou);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this,false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The cache is updated on success, and failures put the field back from getZhekou.
                list.get(position).setZhekou(zhekou);
                if (isKeyBordHide) {
                    getDetails();
                }

            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                et.setText(list.get(position).getZhekou());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                et.setText(list.get(position).getZhekou());
            }
        });
        okhttp.Execute();
    }

    /**
     * Saves one line's original price. It posts to the same setZheKou path as updateZhekou, but
     * with a yuanjia parameter instead of zhekou.
     */
    private void updateYuanjia(int position, String yuanjia, EditText et) {
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/setZheKou");
        okhttp.putParams("finReportOrderDetailsId", list.get(position).getId());
        okhttp.putParams("mid", mid);
        okhttp.putParams("yuanjia", yuanjia);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this,false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The cache is updated on success, and failures put the field back from
                // getYuanjia.
                list.get(position).setYuanjia(yuanjia);
                if (isKeyBordHide) {
                    getDetails();
                }

            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                et.setText(list.get(position).getYuanjia());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                et.setText(list.get(position).getYuanjia());
            }
        });
        okhttp.Execute();
    }

    /**
     * Sends a batch of per-line quantities for the order as a Gson JSON array in "str", always
     * shows the loading dialog, and reloads on success.
     */
    private void updateInfos(List<UpdateOrderInfoBean> infoBean) {
        UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/addOrderDetailsNew");
        okhttp.putParams("finReportOrderId", orderid);
        okhttp.putParams("str", new Gson().toJson(infoBean));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this,false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                getDetails();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
            }
        });
        okhttp.Execute();
    }



    /**
     * Toggles the order's entry-price mark without a loading dialog or a reload. The request
     * carries the opposite of the cached status: "1" sends "0", and any other value, empty
     * included, sends "1".
     */
    private void bjlw() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/bjlwPriceNew");
        okhttp.putParams("id", orderid);
        okhttp.putParams("entryPriceStatus", "1".equals(entryPriceStatus)?"0":"1");
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The same flip is applied locally only after success, so the label and the cached
                // value change only when the server accepted the request.
                entryPriceStatus ="1".equals(entryPriceStatus)?"0":"1";
                if("1".equals(entryPriceStatus)){
                    btnDdljBjlw.setText("取消标记");
                }else {
                    btnDdljBjlw.setText("标记录完");
                }
                // Reports the change through EventBus with the row index and the new status, so a
                // subscriber can update that row without reloading.
                CommonEvent event = new CommonEvent("refreshAloneLjList");
                event.setX(currentIndex);
                event.setA(entryPriceStatus);
                EventBus.getDefault().post(event);
            }
        });
        okhttp.Execute();
    }

    /**
     * Asks the server to fill selling prices for the whole order and reloads; the dialog stays
     * open until the reload finishes.
     */
    private void showPrice() {
        UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/showGoodsPriceListNew");
        okhttp.putParams("id", orderid);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this,false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                getDetails();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
            }
        });
        okhttp.Execute();
    }

    /**
     * Order-wide price fill from the quotation table, using OkHttpUtils directly with the request
     * tagged with the context. A reply is parsed as BaseBean: code 0 reloads, which keeps the
     * dialog open until the reload ends; any other code dismisses and shows the server message; a
     * parse exception shows "数据解析失败".
     */
    private void showBjbPrice() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("id", orderid);
        UtilBox.Log("报单详情-按报价表取值" + params);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/finReportOrder/showGoodsPriceBaoJiaBiao")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // TER is shown only for calls that were not cancelled, but the dialog is
                        // dismissed in every error case.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("报单详情-按报价表取值" + response);
                        try {
                            BaseBean netBean = new Gson().fromJson(response, BaseBean.class);
                            if (netBean.getCode() == 0) {
                                getDetails();
                            } else {
                                UtilBox.dismissDialog();
                                showMessage(netBean.getMsg());
                            }
                        } catch (Exception e) {
                            UtilBox.dismissDialog();
                            showMessage("数据解析失败");
                        }
                    }
                });
    }

    /**
     * Fetches discounts for the whole order after the confirm dialog; the request and reply
     * handling match showBjbPrice.
     */
    private void showZheKou() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("id", orderid);
        UtilBox.Log("报单详情-获取折扣" + params);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/finReportOrder/showZheKou")
                .params(params)
                .tag(mContext)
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
                        UtilBox.Log("报单详情-获取折扣" + response);
                        try {
                            BaseBean netBean = new Gson().fromJson(response, BaseBean.class);
                            if (netBean.getCode() == 0) {
                                getDetails();
                            } else {
                                UtilBox.dismissDialog();
                                showMessage(netBean.getMsg());
                            }
                        } catch (Exception e) {
                            UtilBox.dismissDialog();
                            showMessage("数据解析失败");
                        }
                    }
                });
    }

    /**
     * Saves one line's purchase price. It is called from the focus handler with the field, or from
     * the price search dialog with et as null, so only the first case can restore a field.
     */
    private void updateCgj(int position, String inPrice, EditText et) {
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/SaveOrderDetailsInPrice");
        okhttp.putParams("id", list.get(position).getId());
        okhttp.putParams("inPrice", inPrice);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this,false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The cached inPrice is updated on success, and the reload follows the same
                // keyboard rule as the other line saves.
                list.get(position).setInPrice(inPrice);
                if (isKeyBordHide) {
                    getDetails();
                }

            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                // et is null when the price was picked from the purchase price search dialog
                if (et != null) {
                    et.setText(list.get(position).getInPrice());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                if (et != null) {
                    et.setText(list.get(position).getInPrice());
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Asks the server to fill purchase prices for the whole order and reloads on success.
     */
    private void showCgPrice() {
        UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/showGoodsPurPriceListNew");
        okhttp.putParams("id", orderid);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this,false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                getDetails();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
            }
        });
        okhttp.Execute();
    }

    /**
     * Purchase-price fill from the purchase quotation table, with the same reply handling as
     * showBjbPrice.
     */
    private void showCgBjbPrice() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("id", orderid);
        UtilBox.Log("报单详情-按采购报价表取值" + params);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/finReportOrder/showGoodsPricePurBaoJiaBiao")
                .params(params)
                .tag(mContext)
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
                        UtilBox.Log("报单详情-按采购报价表取值" + response);
                        try {
                            BaseBean netBean = new Gson().fromJson(response, BaseBean.class);
                            if (netBean.getCode() == 0) {
                                getDetails();
                            } else {
                                UtilBox.dismissDialog();
                                showMessage(netBean.getMsg());
                            }
                        } catch (Exception e) {
                            UtilBox.dismissDialog();
                            showMessage("数据解析失败");
                        }
                    }
                });
    }

    /**
     * Purchase-price fill from purchase orders, with the same reply handling as showBjbPrice; its
     * response log reuses the label of that method.
     */
    private void showPurchasePriceByPurOrder() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("id", orderid);
        UtilBox.Log("录价-获取采购价" + params);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/finReportOrder/showPurchasePriceByPurOrder")
                .params(params)
                .tag(mContext)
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
                        UtilBox.Log("报单详情-按报价表取值" + response);
                        try {
                            BaseBean netBean = new Gson().fromJson(response, BaseBean.class);
                            if (netBean.getCode() == 0) {
                                getDetails();
                            } else {
                                UtilBox.dismissDialog();
                                showMessage(netBean.getMsg());
                            }
                        } catch (Exception e) {
                            UtilBox.dismissDialog();
                            showMessage("数据解析失败");
                        }
                    }
                });
    }

    /**
     * Server-side calculation of selling prices from purchase prices, with the same reply handling
     * as showBjbPrice.
     */
    private void showGoodsPriceByPurchasePrice() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("id", orderid);
        UtilBox.Log("录价-计算价格" + params);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/finReportOrder/showGoodsPriceByPurchasePrice")
                .params(params)
                .tag(mContext)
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
                        UtilBox.Log("报单详情-按报价表取值" + response);
                        try {
                            BaseBean netBean = new Gson().fromJson(response, BaseBean.class);
                            if (netBean.getCode() == 0) {
                                getDetails();
                            } else {
                                UtilBox.dismissDialog();
                                showMessage(netBean.getMsg());
                            }
                        } catch (Exception e) {
                            UtilBox.dismissDialog();
                            showMessage("数据解析失败");
                        }
                    }
                });
    }

    /**
     * Looks up purchase prices by product name (the recognised speech text) without a loading
     * dialog and uses the one-argument callback constructor. An empty result only shows a toast.
     */
    private void getPriceByOrder(int position, String name) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseOrderDetailsNew/getPriceByOrder");
        okhttp.putParams("productName", name);
        okhttp.putCallback(new MyGenericsCallback<PriceByOrderBean>(this) {
            @Override
            public void onSuccess(PriceByOrderBean data) {
                super.onSuccess(data);
                if (data.getList().size() > 0) {
                    // Picking a price from the search dialog saves it for the row at this position
                    // through updateCgj, with no field to restore on failure.
                    new DialogCGJSearch(mContext, data.getList(), new OnStringClickListener() {
                        @Override
                        public void onStringClick(String result) {
                            updateCgj(position, result, null);
                        }
                    });
                } else {
                    ToastUtils.getInstance(mContext)
                            .showMessage("没有查询到采购价！");
                }


            }
        });
        okhttp.Execute();
    }

    /**
     * Saves a line's floating value and its type together with the customer and payment
     * identifiers cached by getDetails, then reloads on success.
     */
    private void changeFudongzhi(int position, String fudongzhi,String fudongzhitype) {
        UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/changeFudongzhi");
        okhttp.putParams("id", list.get(position).getId());
        okhttp.putParams("customerId", customerId);
        okhttp.putParams("finPaymentId", mid);
        okhttp.putParams("finPaymentBillNo", billNo);
        okhttp.putParams("fudongzhi", fudongzhi);
        okhttp.putParams("fudongzhitype", fudongzhitype);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this,false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                getDetails();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
            }
        });
        okhttp.Execute();
    }


    /**
     * 解析语音补单内容，有不完整的商品时弹出批量补单框并返回-1
     */
    private int jiexi(String arr) {
        // Complete items (name, quantity and unit all present) go straight into carList through
        // panduan. Incomplete ones are concatenated as name, quantity and unit plus a comma; for
        // example, name "X" with quantity "2" and no unit contributes "X2,".
        List<ChineseChangeToNumber.GoodsInfo> list = new ChineseChangeToNumber().ChineseToNumber(arr);
        if (list.size() > 0) {
            String text = "";
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getName()) || TextUtils.isEmpty(list.get(i).getNum()) || TextUtils.isEmpty(list.get(i).getUnit())) {
                    text = text + list.get(i).getName() + list.get(i).getNum() + list.get(i).getUnit() + ",";
                } else {
                    panduan(list.get(i).getName(), list.get(i).getUnit(), list.get(i).getNum());
                }

            }
            // The trailing comma is cut before the text prefills the paste dialog; the complete
            // items stay in carList and appear in the supplement dialog later.
            if (!TextUtils.isEmpty(text)) {
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext,0);
                dialogPiLiangBd.setInfo("piliang",text.substring(0, text.length() - 1), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext)
                                    .showMessage("请输入内容");
                            return;
                        }
                        // Set to true before parsing. A successful parse dismisses the dialog and
                        // opens the supplement dialog itself, so the dismiss listener sees true
                        // and only resets the flag. If the dialog is still open (parse rejected),
                        // the flag drops back to false.
                        isConfirm = true;
                        UtilBox.hintKeyboard(AloneLjDetailsActivityNew.this);
                        jiexiPiLiang(result,dialogPiLiangBd,et);
                        if (dialogPiLiangBd.isShowing()) {
                            isConfirm = false;
                        }
                    }
                });
                dialogPiLiangBd.show();
                // A dismissal that did not come from a successful confirm, such as a plain close,
                // still opens the supplement dialog with the items collected so far.
                dialogPiLiangBd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if(isConfirm==false){
                            Dialog();
                        }else {
                            isConfirm = false;
                        }

                    }
                });
                // The same delayed keyboard request as in the menu path, limited to devices that
                // isPad rejects.
                if (!UtilBox.isPad(mContext)) {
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
        // Also returned when the parser finds no items, in which case the caller opens the
        // supplement dialog with an empty carList.
        return 1;
    }

    /**
     * All-or-nothing handling of pasted or corrected text: nothing is added unless every parsed
     * item has a name, quantity and unit. An input that parses to no items does nothing and leaves
     * the dialog open.
     */
    private void jiexiPiLiang(String result, DialogPiLiangBd dialogPiLiangBd, EditText et){
        List<ChineseChangeToNumber.GoodsInfo> list1 = new ChineseChangeToNumber().ChineseToNumber(result);
        if (list1.size() > 0) {
            SpannableStringBuilder styled = new SpannableStringBuilder(result);
            int goodsCount = 0;
            String text = "";
            for(int i=0;i<list1.size();i++){
                if(!TextUtils.isEmpty(list1.get(i).getName()) && !TextUtils.isEmpty(list1.get(i).getNum())
                        && !TextUtils.isEmpty(list1.get(i).getUnit())){
                    goodsCount++;
                }else{
                    String pattern1 = list1.get(i).getContent();
                    // The item's content is quoted so regex characters in it match literally, and
                    // every occurrence in the input is coloured red; the span start end minus the
                    // group length equals the match start.
                    Pattern p1 = Pattern.compile(Pattern.quote(pattern1));
                    Matcher m1 = p1.matcher(result);
                    while (m1.find()) {
                        UtilBox.Log("1212==="+ m1.group()+"--"+m1.end());
                        styled.setSpan(new ForegroundColorSpan(Color.RED), m1.end() - m1.group().length(), m1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    // Only the first missing field is reported, checked in the order name,
                    // quantity, unit, with a 1-based item number; for example, a second item
                    // without a unit yields a message of the form 第2个商品“…”缺少单位.
                    if(TextUtils.isEmpty(list1.get(i).getName())){
                        text = text+"第" + (i+1) + "个商品“" +list1.get(i).getContent()+"”"+"缺少商品名称\n";
                    }else if(TextUtils.isEmpty(list1.get(i).getNum())){
                        text = text+"第" + (i+1) + "个商品“" +list1.get(i).getContent()+"”"+"缺少数量\n";
                    }else if(TextUtils.isEmpty(list1.get(i).getUnit())){
                        text = text+"第" + (i+1) + "个商品“" +list1.get(i).getContent()+"”"+"缺少单位\n";
                    }

                }
            }
            // With any incomplete item, the input is replaced by the coloured text, the messages
            // are shown without the final newline and the dialog stays open, so the user can
            // correct it and confirm again.
            if(goodsCount < list1.size()){
                et.setText(styled);
                ToastUtils.getInstance(mContext)
                        .showMessage(text.substring(0, text.length() - 1));
                return;
            }

            // The dialog is dismissed before the items are added, and the clipboard is cleared. In
            // the jiexi path the dismiss listener sees isConfirm true, so the supplement dialog
            // opens only once, from the call below.
            dialogPiLiangBd.dismiss();
            UtilBox.clearClipboard();
            for(int i=0;i<list1.size();i++){
                if(!TextUtils.isEmpty(list1.get(i).getName()) && !TextUtils.isEmpty(list1.get(i).getNum())
                        && !TextUtils.isEmpty(list1.get(i).getUnit())){
                    panduan(list1.get(i).getName(), list1.get(i).getUnit(), list1.get(i).getNum());
                }
            }
            Dialog();
        }
    }

    /**
     * Turns one complete item into a carList entry. The name is first corrected through the first
     * matching errorlist entry, then matched against the catalogue by exact name and unit.
     */
    private void panduan(String name, String unit, String num) {
        for (int i = 0; i < errorlist.size(); i++) {
            if (TextUtils.equals(name, errorlist.get(i).getName())) {
                name = errorlist.get(i).getName1();
                break;
            }
        }
        boolean ishase = false;
        String unitname = "";
        for (int j = 0; j < goodsListFinal.size(); j++) {
            // A catalogue entry's unit for matching is its base unit name when getPackagedType is
            // "0", and its unit name otherwise.
            if ("0".equals(goodsListFinal.get(j).getPackagedType())) {
                unitname = goodsListFinal.get(j).getBaseunitName();
            } else {
                unitname = goodsListFinal.get(j).getUnitName();
            }
            // A match stores the catalogue id with type 1; an item with no match, including every
            // item when the catalogue has not loaded, is stored with an empty id and type 2.
            if (goodsListFinal.get(j).getName().equals(name) && unit.equals(unitname)) {
                ishase = true;
                // When isZhengBuDan is on, items are appended in the order they were spoken; when
                // it is off, each item is inserted at index 0, so items A then B end up as [B, A].
                if(SharedPreferenceUtil.getBooleanData("isZhengBuDan")){
                    carList.add(new AddBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(j).getId(), name, 1));
                }else{
                    carList.add(0,new AddBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(j).getId(), name, 1));
                }
                UtilBox.Log("" + carList.size());
                break;
            }
        }
        if (!ishase) {
            if(SharedPreferenceUtil.getBooleanData("isZhengBuDan")){
                carList.add(new AddBDSubmitBean.DetailsListBean(unit, num, "", name, 2));
            }else{
                carList.add(0,new AddBDSubmitBean.DetailsListBean(unit, num, "", name, 2));
            }
            UtilBox.Log("" + carList.size());
        }
    }

    /**
     * Opens the supplement dialog for the current bdMode with the original order id and the
     * matching collected list; its callback reloads the order.
     */
    private void Dialog() {
        if(bdMode.equals("PTBD")){
            new DialogBd(mContext, getIntent().getStringExtra("id"), carList, new OnDialogClickListener() {
                @Override
                public void onDialogClick(View view) {
                    getDetails();
                }
            });
        }else{
            new DialogBdDJ(mContext, getIntent().getStringExtra("id"), djcarList, new OnDialogClickListener() {
                @Override
                public void onDialogClick(View view) {
                    getDetails();
                }
            });
        }

    }

    /**
     * 解析带价语音补单内容，有不完整的商品时弹出带价批量补单框并返回-1
     */
    private int jiexiDJ(String arr) {
        // Priced counterpart of jiexi using the ChineseChangeToNumber3 parser. A price is also
        // required, and the incomplete text includes it, in the order name, quantity, unit, price.
        List<ChineseChangeToNumber3.GoodsInfo> list = new ChineseChangeToNumber3().ChineseToNumber(arr);
        if (list.size() > 0) {
            String text = "";
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getName()) || TextUtils.isEmpty(list.get(i).getNum()) || TextUtils.isEmpty(list.get(i).getUnit()) || TextUtils.isEmpty(list.get(i).getPrice())) {
                    text = text + list.get(i).getName() + list.get(i).getNum() + list.get(i).getUnit() + list.get(i).getPrice() + ",";
                } else {
                    // Complete priced items go to djcarList through panduanDJ, with "add" and 0 as
                    // the last two arguments.
                    panduanDJ(list.get(i).getName(), list.get(i).getUnit(), list.get(i).getNum(), list.get(i).getPrice(),"add",0);
                }

            }
            if (!TextUtils.isEmpty(text)) {
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext,0);
                dialogPiLiangBd.setInfo("djpiliang",text.substring(0, text.length() - 1), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String result, EditText et) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.getInstance(mContext)
                                    .showMessage("请输入内容");
                            return;
                        }
                        // Same isConfirm handshake as in jiexi, so a successful priced parse opens
                        // DialogBdDJ only once.
                        isConfirm = true;
                        UtilBox.hintKeyboard(AloneLjDetailsActivityNew.this);
                        jiexiPiLiangDJ(result,dialogPiLiangBd,et);
                        if (dialogPiLiangBd.isShowing()) {
                            isConfirm = false;
                        }
                    }
                });
                dialogPiLiangBd.show();
                // A plain close still opens the priced supplement dialog with the items already
                // collected.
                dialogPiLiangBd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if(isConfirm==false){
                            Dialog();
                        }else {
                            isConfirm = false;
                        }

                    }
                });
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                // Returning -1 tells the speech callback not to open the dialog itself.
                return -1;

            }

        }
        return 1;
    }

    /**
     * Priced counterpart of jiexiPiLiang. It parses with ChineseChangeToNumber2, not the speech
     * parser, logs the parsed list as JSON and requires a price as the fourth field.
     */
    private void jiexiPiLiangDJ(String result, DialogPiLiangBd dialogPiLiangBd, EditText et){
        List<ChineseChangeToNumber2.GoodsInfo> list1 = new ChineseChangeToNumber2().ChineseToNumber(result);
        UtilBox.Log("解析集合==="+new Gson().toJson(list1));
        if (list1.size() > 0) {
            SpannableStringBuilder styled = new SpannableStringBuilder(result);
            int goodsCount = 0;
            String text = "";
            for(int i=0;i<list1.size();i++){
                if(!TextUtils.isEmpty(list1.get(i).getName()) && !TextUtils.isEmpty(list1.get(i).getNum())
                        && !TextUtils.isEmpty(list1.get(i).getUnit()) && !TextUtils.isEmpty(list1.get(i).getPrice())){
                    goodsCount++;
                }else{
                    String pattern1 = list1.get(i).getContent();
                    Pattern p1 = Pattern.compile(Pattern.quote(pattern1));
                    Matcher m1 = p1.matcher(result);
                    while (m1.find()) {
                        UtilBox.Log("1212==="+ m1.group()+"--"+m1.end());
                        styled.setSpan(new ForegroundColorSpan(Color.RED), m1.end() - m1.group().length(), m1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    // Missing fields are reported in the order name, quantity, unit, price, one
                    // message per incomplete item.
                    if(TextUtils.isEmpty(list1.get(i).getName())){
                        text = text+"第" + (i+1) + "个商品“" +list1.get(i).getContent()+"”"+"缺少商品名称\n";
                    }else if(TextUtils.isEmpty(list1.get(i).getNum())){
                        text = text+"第" + (i+1) + "个商品“" +list1.get(i).getContent()+"”"+"缺少数量\n";
                    }else if(TextUtils.isEmpty(list1.get(i).getUnit())){
                        text = text+"第" + (i+1) + "个商品“" +list1.get(i).getContent()+"”"+"缺少单位\n";
                    }else if(TextUtils.isEmpty(list1.get(i).getPrice())){
                        text = text+"第" + (i+1) + "个商品“" +list1.get(i).getContent()+"”"+"缺少单价\n";
                    }
                }
            }
            // Any incomplete item keeps the dialog open with the offending text coloured red and
            // adds nothing to djcarList.
            if(goodsCount < list1.size()){
                et.setText(styled);
                ToastUtils.getInstance(mContext)
                        .showMessage(text.substring(0, text.length() - 1));
                return;
            }
            // Dismissal, clipboard clearing, adding every item and opening DialogBdDJ follow only
            // when all items are complete.
            dialogPiLiangBd.dismiss();
            UtilBox.clearClipboard();
            for(int i=0;i<list1.size();i++){
                if(!TextUtils.isEmpty(list1.get(i).getName()) && !TextUtils.isEmpty(list1.get(i).getNum())
                        && !TextUtils.isEmpty(list1.get(i).getUnit()) && !TextUtils.isEmpty(list1.get(i).getPrice())){
                    panduanDJ(list1.get(i).getName(), list1.get(i).getUnit(), list1.get(i).getNum(),list1.get(i).getPrice(),"add",0);
                }
            }
            Dialog();
        }
    }

    /**
     * Same correction, unit rule and matching as panduan, but the entry also carries the price,
     * and the corrected name is kept in finalName.
     */
    private void panduanDJ(String name, String unit, String num, String price,String type,int index) {
        String finalName = name;
        for (int i = 0; i < errorlist.size(); i++) {
            if (TextUtils.equals(finalName, errorlist.get(i).getName())) {
                finalName = errorlist.get(i).getName1();
                break;
            }
        }
        boolean ishase = false;
        String unitname = "";
        for (int j = 0; j < goodsListFinal.size(); j++) {
            if ("0".equals(goodsListFinal.get(j).getPackagedType())) {
                unitname = goodsListFinal.get(j).getBaseunitName();
            } else {
                unitname = goodsListFinal.get(j).getUnitName();
            }
            if (goodsListFinal.get(j).getName().equals(finalName) && unit.equals(unitname)) {
                ishase = true;
                // The isZhengBuDan ordering rule is the same as in panduan: append when on, insert
                // at the front when off.
                if(SharedPreferenceUtil.getBooleanData("isZhengBuDan")){
                    djcarList.add(new AddDJBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(j).getId(), finalName, 1,price));
                }else{
                    djcarList.add(0,new AddDJBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(j).getId(), finalName, 1,price));
                }
                break;
            }
        }
        if (!ishase) {
            if(SharedPreferenceUtil.getBooleanData("isZhengBuDan")){
                djcarList.add(new AddDJBDSubmitBean.DetailsListBean(unit, num, "", finalName, 2,price));
            }else{
                djcarList.add(0,new AddDJBDSubmitBean.DetailsListBean(unit, num, "", finalName, 2,price));
            }
        }
    }

    /**
     * Loads the company catalogue once, for the companyId stored in preferences and with an empty
     * name filter; pull-to-refresh does not reload it.
     */
    private void getGoodsListFinal() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/wx/bus-material/materialListNew");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("name", "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.BDGoodsListEntity>(this,false) {
            @Override
            public void onSuccess(NetBean.BDGoodsListEntity data) {
                super.onSuccess(data);
                // The catalogue is replaced rather than merged, so a repeated load does not create
                // duplicate entries for matching.
                goodsListFinal.clear();
                goodsListFinal.addAll(data);
            }
        });
        okhttp.Execute();
    }

    /**
     * 获取错别字列表
     */
    private void getEList() {
        // Fetches all name corrections with no parameters and no loading dialog.
        Map<String, String> params = new HashMap<>();
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/busMaterialError/all")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CommonGoodsBean netBean = new Gson().fromJson(response, CommonGoodsBean.class);
                        // errorlist is replaced only when the code is 0; any other reply keeps the
                        // previous corrections.
                        if (netBean.getCode() == 0) {
                            errorlist.clear();
                            errorlist.addAll(netBean.getData());
                        }
                    }
                });
    }

    @Override
    public String setTitleText() {
        return "客户名称";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_alonelj_details_new;
    }
}
