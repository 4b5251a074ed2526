/*
 * Shows one order's header and line items, lets the user change each line's unit price, and runs
 * supplementary-order (补单) entry by voice or by pasted text. getDetails loads the order from the
 * entryNumDetails endpoint. It fills the shared fields (list, mid, orderid, entryPriceStatus,
 * isPrint, busCompanyBean) that later requests and the print buttons read, so those actions depend
 * on its first success; several server-changing actions end by calling it again. For 补单, onClick
 * empties carList and djcarList, a parser turns the text into goods items, panduan or panduanDJ
 * renames each through errorlist and matches it against goodsListFinal, and Dialog hands the
 * collected cart to DialogBd or DialogBdDJ. goodsListFinal and errorlist load asynchronously, so
 * items parsed before they arrive are matched against whatever the lists hold at that moment.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.AloneLjDetailsAdapter;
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
import com.belvoro.mxj.utils.print.TripletConnectUtil;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber3;
import com.belvoro.mxj.views.DialogBd;
import com.belvoro.mxj.views.DialogBdDJ;
import com.belvoro.mxj.views.DialogListBottom;
import com.belvoro.mxj.views.DialogPiLiangBd;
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

public class AloneLjDetailsActivity extends BaseActivity {

    @BindView(R.id.srl_alonelj_xq)
    SmartRefreshLayout srlAloneljXq;
    @BindView(R.id.ll_root_alonelj_xq)
    LinearLayout llRootAloneljXq;
    @BindView(R.id.btn_ddlj_sldy)
    Button btnDdljSldy;
    @BindView(R.id.btn_ddlj_slmbdy)
    Button btnDdljSlmbdy;
    @BindView(R.id.btn_ddlj_zdydy)
    Button btnDdljZdydy;
    @BindView(R.id.btn_ddlj_bjb)
    Button btnDdljBjb;
    @BindView(R.id.btn_ddlj_bjlw)
    Button btnDdljBjlw;
    @BindView(R.id.tv_ddlj_khname)
    TextView tvDdljKhname;
    @BindView(R.id.tv_ddlj_ddbh)
    TextView tvDdljDdbh;
    @BindView(R.id.tv_ddlj_xdtime)
    TextView tvDdljXdtime;
    @BindView(R.id.tv_ddlj_shtime)
    TextView tvDdljShtime;
    @BindView(R.id.tv_ddlj_remark)
    TextView tvDdljRemark;
    @BindView(R.id.rv_ddlj)
    RecyclerView rvDdlj;
    @BindView(R.id.ll_bottom_alonelj_xq)
    LinearLayout llBottomAloneljXq;
    /**
     * The adapter is built over the list field itself, so getDetails refills that list in place
     * rather than assigning a new one.
     */
    private AloneLjDetailsAdapter adapter;
    /**
     * Id of the order's payment record, taken from getFinPayment in getDetails and sent with each
     * single-price update and each voice update; it is empty until the first load succeeds.
     */
    private String mid = "";
    /**
     * Order id from getFinReportOrder, used by updateInfos, bjlw, showPrice and showBjbPrice; each
     * of them sends an empty string if called before the details have loaded.
     */
    private String orderid = "";
    /**
     * The value "1" is shown with the 取消标记 label and any other value with 标记录完; bjlw flips it
     * between "1" and "0".
     */
    private String entryPriceStatus = "";
    private List<AloneFjDetailBean.FinReportDetailsListBean> list = new ArrayList<>();
    /**
     * Tracks the soft keyboard through SoftKeyBoardListener1 and jiaodian; updateInfo reads it to
     * decide whether to show a loading dialog and reload after saving.
     */
    private boolean isKeyBordHide = true;
    /**
     * Copied from the order on each load and forwarded unchanged to the three print preview
     * activities.
     */
    private String isPrint = "";
    /**
     * Stays null until getDetails succeeds; the three print buttons do nothing until it is set.
     */
    private AloneFjDetailBean.BusCompanyBean busCompanyBean;
    /**
     * Row position in the calling list, from the "position" extra with default 0; bjlw sends it
     * back in its EventBus event so that row can be updated.
     */
    private int currentIndex = 0;
    /**
     * Menu rows for the 补单 picker; their order defines the positions handled in onClick.
     */
    private List<CommonBean> listBd = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTvRight("选择三联打印机");
        currentIndex = getIntent().getIntExtra("position", 0);
        initView();
        setAdapter();
        // getDetails and getGoodsListFinal start together and may finish in either order; the
        // catalogue is only read once the user starts a 补单.
        getDetails();
        getGoodsListFinal();
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // Tapping the right-hand title text set in onCreate only constructs a TripletConnectUtil
        // with this context; the instance is not kept.
        new TripletConnectUtil(mContext);
    }


    @Override
    public String setTitleText() {
        return "客户名称";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_alonelj_details;
    }

    /**
     * The two optional buttons are only made visible here, from the "isShowBJB" and
     * "isShowZDYMBDY" preferences; nothing in this class hides them again.
     */
    private void initView() {
        if (SharedPreferenceUtil.getBooleanData("isShowBJB")) {
            btnDdljBjb.setVisibility(View.VISIBLE);
        }
        if (SharedPreferenceUtil.getBooleanData("isShowZDYMBDY")) {
            btnDdljSlmbdy.setVisibility(View.VISIBLE);
        }

        // keyBoardHide also calls jiaodian, so closing the keyboard with the system key still
        // pulls focus off a price field and commits its edit.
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

        // Both touch listeners return false, so the touch is not consumed and normal handling
        // continues. jiaodian first moves focus to the root, which blurs any price field being
        // edited.
        llRootAloneljXq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });

        llBottomAloneljXq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });
        // Positions 0 and 1 select bdMode "PTBD", and 2 and 3 select "DJBD". Positions 0 and 2
        // start voice input, while 1 and 3 open the text dialog. Reordering these adds changes
        // which branch each row runs.
        listBd.add(new CommonBean("语音补单", "0"));
        listBd.add(new CommonBean("批量补单", "1"));
        listBd.add(new CommonBean("带价语音补单", "2"));
        listBd.add(new CommonBean("带价批量补单", "3"));
    }

    /**
     * Hides the keyboard and moves focus to the root layout. The root must be focusable in touch
     * mode, or requestFocus would not take focus while in touch mode and the price EditText would
     * keep it. That loss of focus is what fires the adapter's focus listener and saves the price.
     */
    private void jiaodian() {
        isKeyBordHide = true;
        UtilBox.hintKeyboard(AloneLjDetailsActivity.this);
        llRootAloneljXq.setFocusable(true);
        llRootAloneljXq.setFocusableInTouchMode(true);
        llRootAloneljXq.requestFocus();
    }

    /**
     * Wires up row taps, price-field focus changes and pull-to-refresh; the adapter shares the
     * list field with getDetails.
     */
    private void setAdapter() {
        adapter = new AloneLjDetailsAdapter(R.layout.item_alonelj_details, list);
        rvDdlj.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                jiaodian();
            }
        });

        // A price is saved only when its field loses focus. Empty input restores the row's stored
        // settlePrice and shows a toast. Input that equals the stored value after trimming sends
        // nothing; anything else goes to updateInfo. Example: stored "5.00", user types "5.5" and
        // focus leaves, so updateInfo(position, "5.5", field) runs.
        adapter.setOnEdittextChangeFocusListener(new AloneLjDetailsAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus) {
                // Negative positions are skipped so that list.get is not called with them.
                if (position >= 0) {
                    switch (v.getId()) {
                        case R.id.et_item_alonelj_xq_dj:
                            if (!hasFocus) {
                                EditText editText = (EditText) v;
                                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("单价不能为空");
                                    // Restoring from the list keeps the field in step with the
                                    // last value that was loaded or accepted by the server.
                                    editText.setText(list.get(position).getSettlePrice());
                                } else {
                                    if (!TextUtils.equals(list.get(position).getSettlePrice(), editText.getText().toString().trim())) {
                                        updateInfo(position, editText.getText().toString(),editText);
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        });

        // Only pull-to-refresh is enabled, and it reruns getDetails alone; the goods catalogue is
        // not reloaded.
        srlAloneljXq.setEnableLoadmore(false);
        srlAloneljXq.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                getDetails();
            }
        });
    }

    @OnClick({R.id.btn_ddlj_back, R.id.btn_ddlj_bjlw, R.id.btn_ddlj_xsdj, R.id.btn_ddlj_sldy, R.id.btn_ddlj_slmbdy, R.id.btn_ddlj_zdydy, R.id.iv_ddlj_voice, R.id.tv_ddlj_budan, R.id.btn_ddlj_bjb})
    public void onClick(View view) {
        // A fast repeat tap is dropped before anything else. jiaodian then runs before the switch,
        // so a price being edited loses focus and its save request starts before the chosen
        // action.
        if (UtilBox.isFastClick()) {
            return;
        }
        jiaodian();
        switch (view.getId()) {
            case R.id.btn_ddlj_zdydy:
                // Each print case copies only the LyWifiPrintSwitch and PdfPrintSwitch values into
                // a new BDDDXQBean.BusCompanyBean. It then passes this activity's "id" extra, type
                // "BDDD" and isPrint to its own preview activity.
                if (busCompanyBean == null) {
                    break;
                }
                BDDDXQBean.BusCompanyBean busCompanyBean1 = new BDDDXQBean.BusCompanyBean();
                busCompanyBean1.setLyWifiPrintSwitch(busCompanyBean.getLyWifiPrintSwitch());
                busCompanyBean1.setPdfPrintSwitch(busCompanyBean.getPdfPrintSwitch());
                startActivity(new Intent(mContext, YuLanImageCustomActivity.class)
                        .putExtra("id", getIntent().getStringExtra("id"))
                        .putExtra("type", "BDDD")
                        .putExtra("isPrint", isPrint)
                        .putExtra("busCompanyBean",busCompanyBean1));
                break;
            case R.id.btn_ddlj_slmbdy:
                if (busCompanyBean == null) {
                    break;
                }
                BDDDXQBean.BusCompanyBean busCompanyBeanSL = new BDDDXQBean.BusCompanyBean();
                busCompanyBeanSL.setLyWifiPrintSwitch(busCompanyBean.getLyWifiPrintSwitch());
                busCompanyBeanSL.setPdfPrintSwitch(busCompanyBean.getPdfPrintSwitch());
                startActivity(new Intent(mContext, YuLanImageCustomTemplateActivity.class)
                        .putExtra("id", getIntent().getStringExtra("id"))
                        .putExtra("type", "BDDD")
                        .putExtra("isPrint", isPrint)
                        .putExtra("busCompanyBean",busCompanyBeanSL));
                break;
            case R.id.btn_ddlj_sldy:
                if (busCompanyBean == null) {
                    break;
                }
                BDDDXQBean.BusCompanyBean busCompanyBeanTM = new BDDDXQBean.BusCompanyBean();
                busCompanyBeanTM.setLyWifiPrintSwitch(busCompanyBean.getLyWifiPrintSwitch());
                busCompanyBeanTM.setPdfPrintSwitch(busCompanyBean.getPdfPrintSwitch());
                startActivity(new Intent(mContext, YuLanImageActivity.class)
                        .putExtra("id", getIntent().getStringExtra("id"))
                        .putExtra("type", "BDDD")
                        .putExtra("isPrint", isPrint)
                        .putExtra("busCompanyBean",busCompanyBeanTM));
                break;
            case R.id.btn_ddlj_bjlw:
                bjlw();
                break;
            case R.id.btn_ddlj_xsdj:
                showPrice();
                break;
            case R.id.btn_ddlj_bjb:
                showBjbPrice();
                break;
            // Updates quantities by voice once RECORD_AUDIO is granted. The recognised text is
            // normalised and parsed into name and number pairs, and each pair is matched by exact
            // name against every row's productName. Each matching row adds one UpdateOrderInfoBean
            // with the spoken number and mid, so two rows with the same name both get the number
            // and names without a match are dropped.
            case R.id.iv_ddlj_voice:
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        //权限申请成功
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String v) {
                                // Two literal rewrites run before parsing: each "0一" becomes "1",
                                // then each ":0" becomes ".0". For example, "3:05" reaches the
                                // parser as "3.05".
                                String  result = v.replaceAll("0一", "1");
                                String  normalized= result.replaceAll(":0", ".0");
                                ChineseChangeToNumber chineseChangeToNumber = new ChineseChangeToNumber();
                                List<ChineseChangeToNumber.GoodsInfo> mList = chineseChangeToNumber.ChineseToNumber(normalized);
                                if (mList.size() > 0) {
                                    List<UpdateOrderInfoBean> mlist = new ArrayList<>();
                                    for (int i = 0; i < mList.size(); i++) {
                                        String productName = mList.get(i).getName();
                                        String productNum = mList.get(i).getNum();
                                        for (int j = 0; j < list.size(); j++) {
                                            if (TextUtils.equals(productName, list.get(j).getProductName())) {
                                                mlist.add(new UpdateOrderInfoBean(list.get(j).getId(), productNum, mid));
                                            }
                                        }
                                    }
                                    // This runs whenever the parser returned at least one item,
                                    // even if no row matched and mlist is empty.
                                    updateInfos(mlist);
                                }
                            }
                        });
                    }

                    @Override
                    public void lossPermission() {
                        //权限申请失败
                        ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                    }
                }, Manifest.permission.RECORD_AUDIO);

                break;
            case R.id.btn_ddlj_back:
                finishActivity();
                break;
            // Each 补单 session refetches errorlist and empties both carts, so items from an earlier
            // session are not resubmitted. getEList is asynchronous, so its renames only apply
            // once its response has arrived.
            case R.id.tv_ddlj_budan:
                getEList();
                carList.clear();
                djcarList.clear();
                new DialogListBottom(mContext, "补单", listBd, new OnPositionClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // bdMode is set before the permission request or the input dialog, so the
                        // parsers and Dialog later read the mode of the row tapped last.
                        if (position == 0 || position == 1) {
                            bdMode = "PTBD";
                        } else {
                            bdMode = "DJBD";
                        }
                        if (position == 0 || position == 2) {
                            requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                                @Override
                                public void hasPermission() {
                                    //权限申请成功
                                    SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                                        @Override
                                        public void onStringClick(String v) {
                                            // A negative result means some items were incomplete
                                            // and a correction dialog is now open; Dialog is then
                                            // left to that dialog's confirm or dismiss handling.
                                            // Priced input goes to jiexiDJ untrimmed, and plain
                                            // input goes to jiexi trimmed.
                                            if ("DJBD".equals(bdMode)) {
                                                int res = jiexiDJ(v);
                                                if (res < 0) {
                                                    return;
                                                }
                                                Dialog();
                                            } else {
                                                int res = jiexi(v.trim());
                                                if (res < 0) {
                                                    return;
                                                }
                                                Dialog();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void lossPermission() {
                                    //权限申请失败
                                    ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                                }
                            }, Manifest.permission.RECORD_AUDIO);
                        } else if (position == 1 || position == 3) {
                            // The "djpiliang" or "piliang" mode string selects the dialog's mode,
                            // and the prefill is empty. Empty content only shows a toast and
                            // leaves the dialog open. Otherwise the keyboard is hidden and the
                            // text is parsed by jiexiPiLiangDJ or jiexiPiLiang, which decide
                            // whether the dialog closes.
                            DialogPiLiangBd dialog = new DialogPiLiangBd(mContext, 0);
                            dialog.setInfo("DJBD".equals(bdMode) ? "djpiliang" : "piliang", "", new DialogPiLiangBd.OnDialogClickListener() {
                                @Override
                                public void onDialogClick(String content, EditText view) {
                                    if (TextUtils.isEmpty(content)) {
                                        ToastUtils.getInstance(mContext).showMessage("请输入内容");
                                    } else {
                                        UtilBox.hintKeyboard(AloneLjDetailsActivity.this);
                                        if ("DJBD".equals(bdMode)) {
                                            jiexiPiLiangDJ(content, dialog, view);
                                        } else {
                                            jiexiPiLiang(content, dialog, view);
                                        }
                                    }
                                }
                            });
                            dialog.show();
                            // On devices other than pads, the keyboard request is posted 300 ms
                            // after show instead of being made right away.
                            if (!UtilBox.isPad(mContext)) {
                                //dialog防止pad弹出键盘
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        //键盘弹出的方法
                                        UtilBox.showSoftInput(mContext);
                                    }
                                }, 300);
                            }

                        }
                    }
                });
                break;

        }

    }

    /**
     * Loads the order detail by the "id" extra. Every outcome dismisses the loading dialog and
     * ends any pull-to-refresh. updateInfo, updateInfos, showPrice and showBjbPrice show a dialog,
     * chain into this method on success and rely on it to clear that dialog.
     */
    private void getDetails() {
        UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/entryNumDetails");
        okhttp.putParams("id", getIntent().getStringExtra("id"));
        okhttp.putCallback(new MyGenericsCallback<AloneFjDetailBean>(AloneLjDetailsActivity.this, false) {
            @Override
            public void onSuccess(AloneFjDetailBean aloneFjDetailBean) {
                super.onSuccess(aloneFjDetailBean);
                UtilBox.dismissDialog();
                if (srlAloneljXq != null) {
                    srlAloneljXq.finishRefresh();
                }
                isPrint = aloneFjDetailBean.getFinReportOrder().getIsPrint();
                busCompanyBean = aloneFjDetailBean.getBusCompany();
                // Each print button is shown only when its switch is exactly "1"; any other value,
                // including null, hides it.
                if ("1".equals(aloneFjDetailBean.getBusCompany().getZdyPrintSwitch())) {
                    btnDdljZdydy.setVisibility(View.VISIBLE);
                } else {
                    btnDdljZdydy.setVisibility(View.GONE);
                }
                if ("1".equals(aloneFjDetailBean.getBusCompany().getSlPrintSwitch())){
                    btnDdljSldy.setVisibility(View.VISIBLE);
                } else {
                    btnDdljSldy.setVisibility(View.GONE);
                }
                // Each reload overwrites the local entryPriceStatus, so after a refresh the label
                // follows the server's value.
                entryPriceStatus = aloneFjDetailBean.getFinReportOrder().getEntryPriceStatus();
                if (aloneFjDetailBean.getFinReportOrder().getEntryPriceStatus().equals("1")) {
                    btnDdljBjlw.setText("取消标记");
                } else {
                    btnDdljBjlw.setText("标记录完");
                }

                // orderid and mid are only assigned here, so requests that use them send an empty
                // string until the first successful load.
                orderid = aloneFjDetailBean.getFinReportOrder().getId();
                mid = aloneFjDetailBean.getFinPayment().getId();
                if (aloneFjDetailBean.getFinReportOrder() != null) {
                    getTvTitle().setText(aloneFjDetailBean.getFinReportOrder().getCustomerName());
                    tvDdljKhname.setText(aloneFjDetailBean.getFinReportOrder().getCustomerName());
                    tvDdljDdbh.setText(aloneFjDetailBean.getFinReportOrder().getOrderNumber());
                    tvDdljXdtime.setText(aloneFjDetailBean.getFinReportOrder().getPlaceOrderTime());
                    tvDdljShtime.setText(aloneFjDetailBean.getFinReportOrder().getDeliveryTime());
                    tvDdljRemark.setText(aloneFjDetailBean.getFinReportOrder().getRemarks());
                }

                // The list is cleared and refilled in place because the adapter holds this same
                // List object. notifyDataSetChanged then redraws every row, after
                // setReportOrderStatus, so the new rows see the current status.
                list.clear();
                list.addAll(aloneFjDetailBean.getFinReportDetailsList());
                adapter.setReportOrderStatus(aloneFjDetailBean.getFinReportOrder().getReportOrderStatus());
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
            public void onOther(JsonResult<AloneFjDetailBean> aloneDetailsBeanJsonResult) {
                super.onOther(aloneDetailsBeanJsonResult);
                UtilBox.dismissDialog();
                if (srlAloneljXq != null) {
                    srlAloneljXq.finishRefresh();
                }
            }
        });
        okhttp.Execute();
    }


    /**
     * Saves one row's unit price using the row id and mid. While the keyboard is still open (focus
     * moved to another field), no loading dialog appears and no reload follows, so typing is not
     * interrupted, though the row's settlePrice is still updated locally. With the keyboard
     * hidden, the dialog is shown and success reloads through getDetails, which dismisses it. On
     * either failure path the field is set back to the row's stored price.
     */
    private void updateInfo(int position, String settlePrice, EditText editText) {
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/addOrderDetails");
        okhttp.putParams("finReportOrderDetailsId", list.get(position).getId());
        okhttp.putParams("mid", mid);
        okhttp.putParams("settlePrice", settlePrice);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(AloneLjDetailsActivity.this, false) {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                super.onSuccess(emptyBean);
                // Updating the row means the next focus-loss comparison sees the new value, so the
                // same price is not sent twice.
                list.get(position).setSettlePrice(settlePrice);
                if (isKeyBordHide) {
                    getDetails();
                }
            }

            @Override
            public void onOther(JsonResult<EmptyBean> emptyBeanJsonResult) {
                super.onOther(emptyBeanJsonResult);
                UtilBox.dismissDialog();
                editText.setText(list.get(position).getSettlePrice());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                editText.setText(list.get(position).getSettlePrice());
            }
        });
        okhttp.Execute();

    }


    /**
     * Sends all voice updates in one request: orderid, plus the list serialised by Gson as a JSON
     * array in "str". Success reloads, and getDetails dismisses the loading dialog; failure only
     * dismisses it.
     */
    private void updateInfos(List<UpdateOrderInfoBean> mlist) {
        UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/addOrderDetailsNew");
        okhttp.putParams("finReportOrderId", orderid);
        okhttp.putParams("str", new Gson().toJson(mlist));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(AloneLjDetailsActivity.this, false) {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                super.onSuccess(emptyBean);
                getDetails();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> emptyBeanJsonResult) {
                super.onOther(emptyBeanJsonResult);
                UtilBox.dismissDialog();
            }
        });
        okhttp.Execute();


    }


    /**
     * Toggles the marked state. The request carries the opposite of the current value, and only on
     * success is the local value flipped and the label changed. Example: entryPriceStatus "1"
     * sends "0", then becomes "0" with label 标记录完; any other value, including "" before the first
     * load, sends "1". The "refreshAloneLjList" event carries currentIndex in x and the new status
     * in a.
     */
    private void bjlw() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/bjlwPriceNew");
        okhttp.putParams("id", orderid);
        okhttp.putParams("entryPriceStatus", "1".equals(entryPriceStatus) ? "0" : "1");
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                super.onSuccess(emptyBean);
                entryPriceStatus = "1".equals(entryPriceStatus) ? "0" : "1";
                if ("0".equals(entryPriceStatus)) {
                    btnDdljBjlw.setText("标记录完");
                } else {
                    btnDdljBjlw.setText("取消标记");
                }
                CommonEvent commonEvent = new CommonEvent("refreshAloneLjList");
                commonEvent.setX(currentIndex);
                commonEvent.setA(entryPriceStatus);
                EventBus.getDefault().post(commonEvent);
            }
        });
        okhttp.Execute();
    }


    /**
     * Asks the server to fill in prices on the order, then reloads the rows; on failure only the
     * loading dialog is closed.
     */
    private void showPrice() {
        UtilBox.showDialog(mContext, "");

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/showGoodsPriceListNew");
        okhttp.putParams("id", orderid);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(AloneLjDetailsActivity.this, false) {
            @Override
            public void onSuccess(EmptyBean xsjhBeanJsonResult) {
                super.onSuccess(xsjhBeanJsonResult);
                getDetails();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> xsjhBeanJsonResult) {
                super.onOther(xsjhBeanJsonResult);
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
     * Works like showPrice but calls OkHttpUtils directly and parses the body itself as a
     * BaseBean. Code 0 reloads, any other code shows the server's msg, and a body that Gson cannot
     * parse shows a parse-failure message. The request is tagged with mContext so it can be
     * cancelled by that tag, and a cancelled call skips UtilBox.TER in onError.
     */
    private void showBjbPrice() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        map.put("id", orderid);
        UtilBox.Log("报单详情-按报价表取值" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/showGoodsPriceBaoJiaBiao")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        UtilBox.Log("报单详情-按报价表取值" + s);

                        try {

                            BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                getDetails();
                            } else {
                                UtilBox.dismissDialog();
                                showMessage(baseBean.getMsg());
                            }

                        } catch (Exception e) {
                            UtilBox.dismissDialog();
                            showMessage("数据解析失败");
                        }

                    }
                });
    }

    /**
     * Rename table filled by getEList. When a parsed name equals an entry's getName, panduan and
     * panduanDJ use that entry's getName1 instead, taking the first match in list order.
     */
    private List<CommonGoodsBean.DataBean> errorlist = new ArrayList<>();

    /**
     * Handles voice input for plain 补单. Items whose name, number and unit are all non-empty go
     * straight to carList through panduan. The rest are joined as name+number+unit with commas; if
     * there are any, they open in a "piliang" correction dialog with the last comma removed, and
     * -1 tells the caller to skip Dialog. Otherwise 1 is returned, even when the parser found
     * nothing, and the caller opens Dialog with whatever carList holds.
     */
    private int jiexi(String input) {
        ChineseChangeToNumber chineseChangeToNumber = new ChineseChangeToNumber();
        List<ChineseChangeToNumber.GoodsInfo> mList = chineseChangeToNumber.ChineseToNumber(input);
        if (mList.size() > 0) {
            String nullNString = "";
            for (int j = 0; j < mList.size(); j++) {
                if (!TextUtils.isEmpty(mList.get(j).getName()) &&
                        !TextUtils.isEmpty(mList.get(j).getNum()) &&
                        !TextUtils.isEmpty(mList.get(j).getUnit())) {
                    String productName = mList.get(j).getName();
                    String productUnit = mList.get(j).getUnit();
                    String productNum = mList.get(j).getNum();
                    panduan(productName, productUnit, productNum);
                } else {
                    nullNString += mList.get(j).getName() + mList.get(j).getNum() + mList.get(j).getUnit() + ",";
                }
            }
            if (!TextUtils.isEmpty(nullNString)) {
                DialogPiLiangBd dialog = new DialogPiLiangBd(mContext, 0);
                dialog.setInfo("piliang", nullNString.substring(0, nullNString.length() - 1), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText view) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                        } else {
                            // isConfirm marks that the next dismiss comes from a successful
                            // confirm. If jiexiPiLiang succeeds, it dismisses the dialog and has
                            // already called Dialog, so onDismiss only resets the flag. If errors
                            // keep the dialog open, the flag is reset here, so a later cancel
                            // still opens Dialog with the items gathered so far.
                            isConfirm = true;
                            UtilBox.hintKeyboard(AloneLjDetailsActivity.this);
                            jiexiPiLiang(content, dialog, view);
                            if (dialog.isShowing()) {
                                isConfirm = false;
                            }
                        }
                    }
                });
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Closing without a successful confirm still goes on to the cart dialog,
                        // holding the complete items that were added before the correction dialog
                        // opened.
                        if (!isConfirm) {
                            Dialog();
                        } else {
                            isConfirm = false;
                        }
                    }
                });
                if (!UtilBox.isPad(mContext)) {
                    //dialog防止pad弹出键盘
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //键盘弹出的方法
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                return -1;

            }
        } else {
            return 1;
        }
        return 1;
    }

    /**
     * 批量补单
     */
    private void jiexiPiLiang(String content, DialogPiLiangBd dialog, EditText view) {
        // Parses the whole text and validates every item before adding any. If one or more items
        // lack a name, number or unit, the dialog stays open: the text is put back with each bad
        // item's source text in red, and a toast lists one line per bad item, numbered from 1.
        // Only when every item is complete is the dialog dismissed, the clipboard cleared, each
        // item passed to panduan and Dialog opened. Text that parses to no items does nothing and
        // shows no message.
        ChineseChangeToNumber chineseChangeToNumber = new ChineseChangeToNumber();
        List<ChineseChangeToNumber.GoodsInfo> mList = chineseChangeToNumber.ChineseToNumber(content);
        if (mList.size() > 0) {
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            String error = "";
            int check = 0;
            for (int j = 0; j < mList.size(); j++) {
                if (!TextUtils.isEmpty(mList.get(j).getName()) &&
                        !TextUtils.isEmpty(mList.get(j).getNum()) &&
                        !TextUtils.isEmpty(mList.get(j).getUnit())) {
                    check++;
                } else {
                    // The item's source text is matched literally against the input.
                    String correctStr = mList.get(j).getContent();
                    // Every occurrence of that text is coloured, including occurrences that lie
                    // inside another item's text.
                    Pattern p = Pattern.compile(Pattern.quote(correctStr));
                    Matcher m = p.matcher(content);
                    while (m.find()) {
                        UtilBox.Log("1212===" + m.group() + "--" + m.end());
                        // The span starts at m.end() minus the match length, which is the match's
                        // start. For content "a2,b" with "b" matched, the match ends at 4 with
                        // length 1, so characters 3 to 4 turn red.
                        style.setSpan(new ForegroundColorSpan(Color.RED), m.end() - m.group().length(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Only the first missing field of each item is reported, checked in the order
                    // name, number, unit.
                    if (TextUtils.isEmpty(mList.get(j).getName())) {
                        error += "第" + (j + 1) + "个商品“" + mList.get(j).getContent() + "”缺少商品名称\n";
                    } else if (TextUtils.isEmpty(mList.get(j).getNum())) {
                        error += "第" + (j + 1) + "个商品“" + mList.get(j).getContent() + "”缺少数量\n";
                    } else if (TextUtils.isEmpty(mList.get(j).getUnit())) {
                        error += "第" + (j + 1) + "个商品“" + mList.get(j).getContent() + "”缺少单位\n";
                    }
                }
            }
            // error is non-empty here because every incomplete item falls into one of the three
            // branches, so cutting the last character only drops the final newline.
            if (check < mList.size()) {
                view.setText(style);
                ToastUtils.getInstance(mContext).showMessage(error.substring(0, error.length() - 1));
            } else {
                dialog.dismiss();
                UtilBox.clearClipboard();
                for (int n = 0; n < mList.size(); n++) {
                    if (!TextUtils.isEmpty(mList.get(n).getName()) &&
                            !TextUtils.isEmpty(mList.get(n).getNum()) &&
                            !TextUtils.isEmpty(mList.get(n).getUnit())) {
                        String productName = mList.get(n).getName();
                        String productUnit = mList.get(n).getUnit();
                        String productNum = mList.get(n).getNum();
                        panduan(productName, productUnit, productNum);
                    }
                }
                Dialog();
            }
        }
    }

    /**
     * Goods catalogue loaded by getGoodsListFinal and searched by panduan and panduanDJ.
     */
    private List<BDGoodsListBean> goodsListFinal = new ArrayList<>();
    /**
     * "PTBD" sends parsing and Dialog to the plain cart and "DJBD" to the priced one; the 补单
     * picker sets it.
     */
    private String bdMode = "PTBD";
    /**
     * Priced cart, filled by panduanDJ and emptied at the start of each 补单.
     */
    private List<AddDJBDSubmitBean.DetailsListBean> djcarList = new ArrayList<>();
    /**
     * Plain cart, filled by panduan and emptied at the start of each 补单.
     */
    private List<AddBDSubmitBean.DetailsListBean> carList = new ArrayList<>();

    /**
     * Turns one parsed item into a cart entry. The name is first renamed through errorlist, then
     * matched against the catalogue. A catalogue entry matches when its name equals the item name
     * exactly and its unit equals the item unit, where the unit is BaseunitName for packaged type
     * "0" and UnitName otherwise. A match adds the catalogue id with type 1. No match adds an
     * empty id with type 2, which is also the outcome for every item while goodsListFinal is still
     * empty.
     */
    private void panduan(String productName, String productUnit, String productNum) {
        for (int k = 0; k < errorlist.size(); k++) {
            if (TextUtils.equals(productName, errorlist.get(k).getName())) {
                productName = errorlist.get(k).getName1();//相等，则替换
                break;
            }
        }
        boolean isContain = false;
        for (int i = 0; i < goodsListFinal.size(); i++) {
            String danwei = "";
            danwei = "0".equals(goodsListFinal.get(i).getPackagedType()) ? goodsListFinal.get(i).getBaseunitName() : goodsListFinal.get(i).getUnitName();
            if (goodsListFinal.get(i).getName().equals(productName) && productUnit.equals(danwei)) {
                // With the "isZhengBuDan" preference set, items are appended in the order given;
                // otherwise each is inserted at index 0, so items A then B end up as [B, A].
                if (SharedPreferenceUtil.getBooleanData("isZhengBuDan")) {
                    carList.add(new AddBDSubmitBean.DetailsListBean(productUnit, productNum, goodsListFinal.get(i).getId(), productName, 1));
                } else {
                    carList.add(0, new AddBDSubmitBean.DetailsListBean(productUnit, productNum, goodsListFinal.get(i).getId(), productName, 1));
                }
                UtilBox.Log("" + carList.size());
                isContain = true;
                break;
            }
        }
        if (!isContain) {
            if (SharedPreferenceUtil.getBooleanData("isZhengBuDan")) {
                carList.add(new AddBDSubmitBean.DetailsListBean(productUnit, productNum, "", productName, 2));
            } else {
                carList.add(0, new AddBDSubmitBean.DetailsListBean(productUnit, productNum, "", productName, 2));
            }
            UtilBox.Log("" + carList.size());

        }
    }

    /**
     * Builds the cart dialog for the current bdMode with the order's "id" extra and the matching
     * cart; its click callback reloads the order details.
     */
    private void Dialog() {
        if (bdMode.equals("PTBD")) {
            DialogBd dialog = new DialogBd(mContext, getIntent().getStringExtra("id"), carList, new OnDialogClickListener() {
                @Override
                public void onDialogClick(View view) {
                    getDetails();
                }

            });

        } else {
            DialogBdDJ dialog = new DialogBdDJ(mContext, getIntent().getStringExtra("id"), djcarList, new OnDialogClickListener() {
                @Override
                public void onDialogClick(View view) {
                    getDetails();
                }

            });
        }


    }

    /**
     * Shared by the correction dialogs of jiexi and jiexiDJ; each confirm sets it, and onDismiss
     * or a failed confirm clears it.
     */
    boolean isConfirm = false;

    /**
     * Priced counterpart of jiexi: it parses with ChineseChangeToNumber3 and also requires a price
     * before an item goes to djcarList through panduanDJ. Incomplete items are joined as
     * name+number+unit+price and offered in a "djpiliang" correction dialog whose confirm goes to
     * jiexiPiLiangDJ. The return values and the isConfirm handling match jiexi.
     */
    private int jiexiDJ(String input) {
        ChineseChangeToNumber3 chineseChangeToNumber = new ChineseChangeToNumber3();
        List<ChineseChangeToNumber3.GoodsInfo> mList = chineseChangeToNumber.ChineseToNumber(input);
        if (mList.size() > 0) {
            String nullNString = "";
            for (int k = 0; k < mList.size(); k++) {
                if (!TextUtils.isEmpty(mList.get(k).getName()) &&
                        !TextUtils.isEmpty(mList.get(k).getNum()) &&
                        !TextUtils.isEmpty(mList.get(k).getUnit()) &&
                        !TextUtils.isEmpty(mList.get(k).getPrice())) {
                    String productName = mList.get(k).getName();
                    String productUnit = mList.get(k).getUnit();
                    String productNum = mList.get(k).getNum();
                    String productPrices = mList.get(k).getPrice();
                    panduanDJ(productName, productUnit, productNum, productPrices, "add", 0);
                } else {
                    nullNString += mList.get(k).getName() + mList.get(k).getNum() + mList.get(k).getUnit()
                            + mList.get(k).getPrice() + ",";
                }
            }
            if (!TextUtils.isEmpty(nullNString)) {
                DialogPiLiangBd dialog = new DialogPiLiangBd(mContext, 0);
                dialog.setInfo("djpiliang", nullNString.substring(0, nullNString.length() - 1), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText view) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                        } else {
                            isConfirm = true;
                            UtilBox.hintKeyboard(AloneLjDetailsActivity.this);
                            jiexiPiLiangDJ(content, dialog, view);
                            if (dialog.isShowing()) {
                                isConfirm = false;
                            }
                        }
                    }
                });
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (!isConfirm) {
                            Dialog();
                        } else {
                            isConfirm = false;
                        }
                    }
                });
                if (!UtilBox.isPad(mContext)) {
                    //dialog防止pad弹出键盘
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //键盘弹出的方法
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                return -1;
            }
        } else {
            return 1;
        }
        return 1;
    }

    /**
     * 批量补单
     */
    private void jiexiPiLiangDJ(String content, DialogPiLiangBd dialog, EditText view) {
        // Priced counterpart of jiexiPiLiang: it parses with ChineseChangeToNumber2, an item also
        // needs a price to count as complete, a missing price is reported last, and complete items
        // go to panduanDJ before Dialog.
        ChineseChangeToNumber2 chineseChangeToNumber = new ChineseChangeToNumber2();
        List<ChineseChangeToNumber2.GoodsInfo> mList = chineseChangeToNumber.ChineseToNumber(content);
        UtilBox.Log("解析集合===" + new Gson().toJson(mList));
        if (mList.size() > 0) {
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            String error = "";
            int check = 0;
            for (int k = 0; k < mList.size(); k++) {
                if (!TextUtils.isEmpty(mList.get(k).getName()) &&
                        !TextUtils.isEmpty(mList.get(k).getNum()) &&
                        !TextUtils.isEmpty(mList.get(k).getUnit()) &&
                        !TextUtils.isEmpty(mList.get(k).getPrice())) {
                    check++;
                } else {
                    String correctStr = mList.get(k).getContent();
                    Pattern p = Pattern.compile(Pattern.quote(correctStr));
                    Matcher m = p.matcher(content);
                    while (m.find()) {
                        UtilBox.Log("1212===" + m.group() + "--" + m.end());
                        style.setSpan(new ForegroundColorSpan(Color.RED), m.end() - m.group().length(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (TextUtils.isEmpty(mList.get(k).getName())) {
                        error += "第" + (k + 1) + "个商品“" + mList.get(k).getContent() + "”缺少商品名称\n";
                    } else if (TextUtils.isEmpty(mList.get(k).getNum())) {
                        error += "第" + (k + 1) + "个商品“" + mList.get(k).getContent() + "”缺少数量\n";
                    } else if (TextUtils.isEmpty(mList.get(k).getUnit())) {
                        error += "第" + (k + 1) + "个商品“" + mList.get(k).getContent() + "”缺少单位\n";
                    } else if (TextUtils.isEmpty(mList.get(k).getPrice())) {
                        error += "第" + (k + 1) + "个商品“" + mList.get(k).getContent() + "”缺少单价\n";
                    }
                }
            }
            if (check < mList.size()) {
                view.setText(style);
                ToastUtils.getInstance(mContext).showMessage(error.substring(0, error.length() - 1));
            } else {
                dialog.dismiss();
                UtilBox.clearClipboard();
                for (int n = 0; n < mList.size(); n++) {
                    if (!TextUtils.isEmpty(mList.get(n).getName()) &&
                            !TextUtils.isEmpty(mList.get(n).getNum()) &&
                            !TextUtils.isEmpty(mList.get(n).getUnit()) &&
                            !TextUtils.isEmpty(mList.get(n).getPrice())) {
                        String productName = mList.get(n).getName();
                        String productUnit = mList.get(n).getUnit();
                        String productNum = mList.get(n).getNum();
                        String productPrice = mList.get(n).getPrice();
                        panduanDJ(productName, productUnit, productNum, productPrice, "add", 0);
                    }
                }
                Dialog();
            }
        }
    }

    /**
     * Does the same rename and catalogue match as panduan, storing the price on each
     * DetailsListBean; the same "isZhengBuDan" rule decides between appending and inserting at the
     * front.
     */
    private void panduanDJ(String productName, String productUnit, String productNum, String productPrices, String mode, int position) {
        for (int k = 0; k < errorlist.size(); k++) {
            if (TextUtils.equals(productName, errorlist.get(k).getName())) {
                productName = errorlist.get(k).getName1();//相等，则替换
                break;
            }
        }
        boolean isContain = false;
        for (int i = 0; i < goodsListFinal.size(); i++) {
            String danwei = "";
            danwei = "0".equals(goodsListFinal.get(i).getPackagedType()) ? goodsListFinal.get(i).getBaseunitName() : goodsListFinal.get(i).getUnitName();
            if (goodsListFinal.get(i).getName().equals(productName) && productUnit.equals(danwei)) {
                if (SharedPreferenceUtil.getBooleanData("isZhengBuDan")) {
                    djcarList.add(new AddDJBDSubmitBean.DetailsListBean(productUnit, productNum, goodsListFinal.get(i).getId(), productName, 1, productPrices));
                } else {
                    djcarList.add(0, new AddDJBDSubmitBean.DetailsListBean(productUnit, productNum, goodsListFinal.get(i).getId(), productName, 1, productPrices));
                }

                isContain = true;
                break;
            }
        }
        if (!isContain) {
            if (SharedPreferenceUtil.getBooleanData("isZhengBuDan")) {
                djcarList.add(new AddDJBDSubmitBean.DetailsListBean(productUnit, productNum, "", productName, 2, productPrices));
            } else {
                djcarList.add(0, new AddDJBDSubmitBean.DetailsListBean(productUnit, productNum, "", productName, 2, productPrices));
            }

        }

    }

    /**
     * Loads the company's goods catalogue, with companyId from preferences and an empty name.
     * Success replaces goodsListFinal, and a failed request leaves it as it was; on the first load
     * it then stays empty, and every 补单 item becomes an unmatched type 2 entry.
     */
    private void getGoodsListFinal() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/wx/bus-material/materialListNew");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("name", "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.BDGoodsListEntity>(AloneLjDetailsActivity.this, false) {
            @Override
            public void onSuccess(NetBean.BDGoodsListEntity aloneListBeanJsonResult) {
                super.onSuccess(aloneListBeanJsonResult);
                goodsListFinal.clear();
                goodsListFinal.addAll(aloneListBeanJsonResult);
            }
        });
        okhttp.Execute();

    }

    /**
     * Fetches the rename table with no parameters. Only a response with code 0 replaces errorlist;
     * any other code keeps the previous entries, and a network error only calls UtilBox.TER.
     */
    private void getEList() {
        Map<String, String> map = new HashMap<>();
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialError/all")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        CommonGoodsBean bean = new Gson().fromJson(s, CommonGoodsBean.class);
                        if (bean.getCode() == 0) {
                            errorlist.clear();
                            errorlist.addAll(bean.getData());
                        }
                    }
                });
    }

}
