/*
 * Shows the sorting list of order items fetched from the server for the order ids passed in the
 * launching intent, lets the user edit each row's shipped quantity and sorting unit, and saves
 * each edit as soon as the field loses focus. getData builds its request from the two search
 * boxes, the sort code and the category filter, then refills the shared list and refreshes the
 * adapter. The sort headers, search keys, pull-to-refresh, the category dialog, the show-quantity
 * call and successful saves all lead back to getData. A Bluetooth scale can feed readings into the
 * focused row field while weighing is switched on. Label printing goes either to a server batch
 * endpoint or, row by row on a worker thread, through LablePrintUtil or PrintContent, depending on
 * which printer setting is stored.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.belvoro.mxj.adapter.SortingListAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.LableGoodsBean;
import com.belvoro.mxj.bean.OrderGoodsDetailBean;
import com.belvoro.mxj.bean.SortingListBean;
import com.belvoro.mxj.bean.TongChengBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printlytable.PrintContent;
import com.belvoro.mxj.printyingmei.YuLanImageChdActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.utils.print.BluetoothScaleConnectUtil;
import com.belvoro.mxj.utils.print.LableConnectUtil;
import com.belvoro.mxj.utils.print.LablePrintUtil;
import com.belvoro.mxj.views.DialogComminMultipleSelect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on BaseActivity for the layout and title hooks below, for the setWeight callback that
 * carries scale readings, for the scale connection util and for requestPermission.
 */
public class SortingListActivity extends BaseActivity {


    @Override
    public int setBaseView() {
        return R.layout.activity_sortinglist;
    }

    @Override
    public String setTitleText() {
        return "分拣单";
    }

    @BindView(R.id.et_sortinglist_goods)
    EditText etSortinglistGoods;
    @BindView(R.id.et_sortinglist_kh)
    EditText etSortinglistKh;
    @BindView(R.id.tv_fjd_spfl)
    TextView tvFjdSpfl;
    @BindView(R.id.iv_fjd_spfl)
    ImageView ivFjdSpfl;
    @BindView(R.id.iv_fjd_spname)
    ImageView ivFjdSpname;
    @BindView(R.id.iv_fjd_khmc)
    ImageView ivFjdKhmc;
    @BindView(R.id.rv_sortinglist)
    RecyclerView rvSortinglist;
    @BindView(R.id.srl_sortinglist)
    SmartRefreshLayout srlSortinglist;
    @BindView(R.id.ll_fjd_spfl)
    LinearLayout llFjdSpfl;
    @BindView(R.id.ll_fjd_spname)
    LinearLayout llFjdSpname;
    @BindView(R.id.ll_fjd_khmc)
    LinearLayout llFjdKhmc;
    @BindView(R.id.btn_sortinglist_isshowsplx)
    Button btnSortinglistIsshowsplx;
    @BindView(R.id.ll_root_sortinglist)
    LinearLayout llRootSortinglist;
    @BindView(R.id.btn_sortinglist_printbq)
    Button btnSortinglistPrintbq;
    @BindView(R.id.btn_sortinglist_isshowsl)
    Button btnSortinglistIsshowsl;
    @BindView(R.id.tv_sortinglist_lable)
    TextView tvSortinglistLable;
    @BindView(R.id.iv_fjd_weight)
    ImageView ivFjdWeight;
    /**
     * The adapter holds this same list object. Each load clears it and refills it in place, so the
     * adapter's reference stays valid and the row positions that callbacks receive index straight
     * into it.
     */
    private List<SortingListBean.ListBean> list = new ArrayList<>();
    /**
     * Created once in setAdapter, which runs before the first getData, because every load notifies
     * it.
     */
    private SortingListAdapter adapter;
    /**
     * Restored from a saved preference in onCreate and written back each time the toggle button
     * flips it. It is also pushed to the adapter and passed to the print preview.
     */
    private boolean isShowGoodsType = false;
    private String sort = "5";//5客户名称竖排  6客户名称倒排  1商品分类竖排  2商品分类倒排  3商品名称竖排  4商品名称倒排
    /**
     * True while the soft keyboard is hidden. A successful save reloads the list only while this
     * is true, so the rows are not rebuilt while a field is still being typed in.
     */
    private boolean isKeyBordHide =true;



    private boolean isOpenWight = false;//是否开启蓝牙称重
    private String lanYaWeight = "";//蓝牙连接拿到的重量
    /**
     * Obtained from BaseActivity in onCreate and released in onDestroy.
     */
    BluetoothScaleConnectUtil bluetoothScaleConnectUtil;

    //当前系统的百分比
    private String percent = "0";

    /**
     * Comma-separated category ids chosen in the filter dialog. Empty means no category filter. It
     * is sent unchanged both to the list request and to the print preview.
     */
    private String categoryIds = ""; //分类id ，分割

    /**
     * 收到连接蓝牙事件后申请权限并连接蓝牙秤
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(CommonEvent callBack) {
        // The weight toggle in onClick posts this same tag when no scale address is known, so this
        // activity receives its own event and starts the connection.
        if ("linkBluetoothBD".equals(callBack.getTag())) {
            // From Android 12 (API 31) scanning and connecting need the runtime BLUETOOTH_SCAN and
            // BLUETOOTH_CONNECT permissions. On older versions the connect call runs directly.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能",new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        bluetoothScaleConnectUtil.linkBluetooth(SortingListActivity.this);
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                    }
                },Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT);
            }else{
                bluetoothScaleConnectUtil.linkBluetooth(SortingListActivity.this);
            }
         }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the event bus stops delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        // Guards against the util never having been assigned.
        if (bluetoothScaleConnectUtil != null) {
            bluetoothScaleConnectUtil.destroyReceiver();
        }
    }

    @Override
    public void setWeight(String weight) {
        super.setWeight(weight);
        lanYaWeight = weight;
        if (isOpenWight) {
            List<EditText> editTextList = adapter.getEditTextList();
            for (int i = 0; i < editTextList.size(); i++) {
                if (editTextList.get(i).hasFocus()) {
                    editTextList.get(i).setText(lanYaWeight);
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything below touches them, including setAdapter and
        // getData.
        ButterKnife.bind(this);
        // Registration lets refreshEventBus receive the connect event that the weight toggle
        // posts.
        EventBus.getDefault().register(this);
        bluetoothScaleConnectUtil = getBluetoothScaleConnectUtil();
        // Stored percentage for the over-order warning in the quantity handler. That handler skips
        // the check when the value is empty or zero.
        percent = SharedPreferenceUtil.getStringData("CountPercent");
        // The title-bar connect text and the batch label button appear only when one of the two
        // label-printer modes is enabled.
        if (UtilBox.isShowWifiBiaoQ() || UtilBox.isShowLyBiaoQ()) {
            setTvRight("连接标签机");
            btnSortinglistPrintbq.setVisibility(View.VISIBLE);
        }else{
            btnSortinglistPrintbq.setVisibility(View.GONE);
        }

        // The click listener is attached whether or not the connect text was set. Building a
        // LableConnectUtil is all the click does.
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LableConnectUtil(mContext);
            }
        });
        // Restores the category column's visibility and button text before setAdapter hands the
        // flag to the adapter.
        isShowGoodsType = SharedPreferenceUtil.getBooleanData("isShowGoodsTypeFJD");
        if(isShowGoodsType){
            btnSortinglistIsshowsplx.setText("隐藏商品分类");
            llFjdSpfl.setVisibility(View.VISIBLE);
        }else{
            btnSortinglistIsshowsplx.setText("显示商品分类");
            llFjdSpfl.setVisibility(View.GONE);
        }
        if (UtilBox.isShowWifiBiaoQ() || UtilBox.isShowLyBiaoQ()) {
            tvSortinglistLable.setVisibility(View.VISIBLE);
        }else{
            tvSortinglistLable.setVisibility(View.GONE);
        }
        // Gives the customer header the icon that the header click sets for code 5, matching the
        // default sort.
        ivFjdKhmc.setImageResource(R.mipmap.icon_shang);
        // The show-quantity button is shown only when the ShowCountButton preference is set.
        btnSortinglistIsshowsl.setVisibility(SharedPreferenceUtil.getBooleanData("ShowCountButton")?View.VISIBLE:View.GONE);
        // The adapter has to exist before getData, since getData's success callback notifies it.
        setAdapter();
        getData();
    }
    private void getData() {
        // Each reload sends the full current filter state: the ids from the launching intent, both
        // trimmed search texts, the sort code and categoryIds. Changing any of them takes effect
        // only by calling this method again.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/sortGoods/detailsList");
        okhttp.putParams("ids", getIntent().getStringExtra("ids"));
        okhttp.putParams("productName", etSortinglistGoods.getText().toString().trim());
        okhttp.putParams("customerName", etSortinglistKh.getText().toString().trim());
        okhttp.putParams("sort", sort);
        okhttp.putParams("categoryIds", categoryIds);
        okhttp.putCallback(new MyGenericsCallback<SortingListBean>(this) {
            @Override
            public void onSuccess(SortingListBean data) {
                super.onSuccess(data);
                // The null check guards against the view being gone when a late response arrives.
                // The refresh animation is stopped in each of the three callbacks, so
                // pull-to-refresh ends whichever one runs.
                if (srlSortinglist != null) {
                    srlSortinglist.finishRefresh();
                }
                // The rows are replaced only on success. After onOther or onError the previous
                // rows stay on screen.
                list.clear();
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<SortingListBean> data) {
                super.onOther(data);
                if (srlSortinglist != null) {
                    srlSortinglist.finishRefresh();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (srlSortinglist != null) {
                    srlSortinglist.finishRefresh();
                }
            }

        });
        okhttp.Execute();
    }

    private void setAdapter() {
        adapter = new SortingListAdapter(R.layout.item_sortinglist, list);
        adapter.setShowGoodsType(isShowGoodsType);
        // Only the per-row print view raises child clicks, so the child click listener below does
        // not check the view id.
        adapter.addChildClickViewIds(R.id.tv_item_sortinglist_print);
        rvSortinglist.setAdapter(adapter);
        // A row tap only clears focus. That in turn fires the focus-loss save of any row field
        // being edited.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                jiaodian();
            }
        });
        // Focus changes in the row EditTexts drive saving. Losing focus validates the edited value
        // and saves it. Gaining focus on a quantity field fills in the last scale reading.
        adapter.setOnEdittextChangeFocusListener(new SortingListAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFoucs, EditText et) {
                // A negative position cannot index the list, so such events are dropped.
                if (position >= 0) {
                    switch (v.getId()) {
                        case R.id.et_item_sortinglist_fjsl: {  //出货量
                            // On focus loss an empty value is refused, and the field is reset to
                            // the row's stored chl.
                            if (!hasFoucs) {
                                EditText editText = (EditText) v;
                                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("出货量不能为空");
                                    editText.setText(list.get(position).getChl());
                                    return;
                                }
                                // A value equal to the stored chl is not sent, so refocusing and
                                // leaving a field without editing it causes no request.
                                if (!TextUtils.equals(list.get(position).getChl(), editText.getText().toString().trim())) {
                                    // This keeps the leading number, decimals included, of the
                                    // order quantity. For "10kg" that is "10", and the unit is then
                                    // taken as the text after that many leading characters, "kg".
                                    // The split is only right when the number is at the start.
                                    Matcher matcher = Pattern.compile("^\\d+(\\.\\d+)?").matcher(list.get(position).getXdsl());
                                    String sldanwei = "";
                                    // The pattern is anchored at the start, so find matches at
                                    // most once. If xdsl does not begin with a digit, sldanwei
                                    // stays empty and the whole of xdsl becomes the unit text.
                                    while (matcher.find()) {
                                        sldanwei = matcher.group();
                                    }

                                    String shuzidanwei = list.get(position).getXdsl().substring(sldanwei.length(), list.get(position).getXdsl().length());
                                    // The over-order check runs only when the unit text after the
                                    // number equals the row's realUnit, so quantities in different
                                    // units are never compared. With xdsl "10kg", realUnit "kg"
                                    // runs the check and realUnit "bag" skips it.
                                    if (TextUtils.equals(list.get(position).getRealUnit(), shuzidanwei)) {
                                        if (!TextUtils.isEmpty(percent) && Float.parseFloat(percent) != 0) {
                                            BigDecimal currentCount = new BigDecimal(editText.getText().toString());
                                            BigDecimal xiaDanCount = new BigDecimal(sldanwei);
                                            // The ratio is compared without rounding, so with
                                            // percent "20" (limit 1.2) a weight of 13 against an
                                            // order of 10 gives 1.3 and the warning shows. The
                                            // warning never blocks the save below.
                                            if (currentCount.divide(xiaDanCount, MathContext.DECIMAL64).doubleValue() >= ((Double.parseDouble(percent)) / 100 + 1)) {
                                                ToastUtils.getInstance(mContext).showMessage("当前称重数(" + currentCount.toString() + ")大于下单数(" + xiaDanCount.toString() + ")的" + percent + "%");
                                            }
                                        }

                                    }

                                    // The save goes out whether or not the warning showed. The
                                    // trimmed text is sent as actualQty.
                                    updateInfo(position, editText.getText().toString().trim());
                                }
                            } else {
                                // With weighing on, the field is overwritten on focus gain with
                                // the last scale reading. That reading is an empty string until
                                // the scale has sent a value.
                                if (isOpenWight) {
                                    ((EditText) v).setText(lanYaWeight);
                                }
                            }
                            break;
                        }
                        case R.id.et_item_sortinglist_fjdw: {  //分拣单位
                            // The unit field follows the same rule: an empty value is refused and
                            // reset to realUnit, and an unchanged value is not sent.
                            if (!hasFoucs) {
                                EditText editText1 = (EditText) v;
                                if (TextUtils.isEmpty(editText1.getText().toString().trim())) {
                                    ToastUtils.getInstance(mContext).showMessage("分拣单位不能为空");
                                    editText1.setText(list.get(position).getRealUnit());
                                    return;
                                }
                                if (!TextUtils.equals(list.get(position).getRealUnit(), editText1.getText().toString().trim())) {
                                    updateInfoUnit(position, editText1.getText().toString().trim());
                                }
                            }
                            break;
                        }
                    }
                }
            }
        });
        // A single row's label is printed on a worker thread, because getOrderGoodsDetail makes a
        // blocking HTTP call.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //打印单个商品标签
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // With the ShowJiaboTicket setting on, the row's detail is fetched first
                        // and passed to the printer. Otherwise LablePrintUtil gets only the detail
                        // id, with empty date, customer and order fields. The raw deliveryTime can
                        // be passed because getOrderGoodsDetail strips "00:00:00" itself.
                        if (SharedPreferenceUtil.getBooleanData("ShowJiaboTicket")) {
                            getOrderGoodsDetail(list.get(position).getFinReportOrderDetailsId(), list.get(position).getFinReportOrderId(), list.get(position).getDeliveryTime(), list.get(position).getCustomerName(), list.get(position).getOrderNumber(), list.get(position).getPlaceOrderTime());
                        } else {
                            new LablePrintUtil(mContext, true, list.get(position).getFinReportOrderDetailsId(), "", "", null, "", "");
                        }
                    }
                }).start();
            }
        });
        // getData sends no paging parameters, so only refresh is offered.
        srlSortinglist.setEnableLoadmore(false);
        srlSortinglist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        // The search key on either box reloads using the current text of both boxes. Returning
        // true consumes the action, and any other action is left to the default handling.
        etSortinglistGoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getData();
                    return true;
                }
                return false;
            }
        });
        etSortinglistKh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getData();
                    return true;
                }
                return false;
            }
        });
        // Hiding the keyboard also clears focus, which triggers the focus-loss save. The keyboard
        // is marked hidden, so that save's success reloads the list.
        SoftKeyBoardListener1.setListener(this, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            isKeyBordHide =false;
            }

            @Override
            public void keyBoardHide(int height) {
                jiaodian();
                isKeyBordHide =true;
            }
        });

        // A touch anywhere on the root clears focus. Returning false lets the touch carry on to
        // the child views.
        llRootSortinglist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });
    }

    //请求焦点
    private void jiaodian() {
        // The flag is set before focus moves, so the save that the focus loss triggers sees the
        // keyboard as hidden and reloads on success. Making the root focusable and requesting
        // focus for it takes focus off any row EditText, which fires that row's save.
        isKeyBordHide =true;
        UtilBox.hintKeyboard(SortingListActivity.this);
        llRootSortinglist.setFocusable(true);
        llRootSortinglist.setFocusableInTouchMode(true);
        llRootSortinglist.requestFocus();
    }

    @OnClick({R.id.tv_fjd_spfl, R.id.ll_fjd_spfl, R.id.ll_fjd_khmc, R.id.ll_fjd_spname, R.id.btn_sortinglist_isshowsplx, R.id.btn_sortinglist_back, R.id.btn_sortinglist_print, R.id.btn_sortinglist_printbq,R.id.btn_sortinglist_isshowsl, R.id.ll_fjd_weight})
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before anything else runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        // Clearing focus first saves any pending row edit before the action below, such as a
        // reload or a print, runs.
        jiaodian();
        switch (view.getId()) {
            case R.id.ll_fjd_weight: { //连接蓝牙
                // Weighing can be switched on only when a scale address is already known.
                // Otherwise the connect event is posted and weighing stays off until the next tap
                // after connecting.
                if (isOpenWight) {//关闭蓝牙称重
                    isOpenWight = false;
                    ivFjdWeight.setImageResource(R.mipmap.list_guan);
                } else {
                    if (!TextUtils.isEmpty(MyApplication.macAddress)) {
                        isOpenWight = true;
                        ivFjdWeight.setImageResource(R.mipmap.list_guan_k);
                    } else {
                        EventBus.getDefault().post(new CommonEvent("linkBluetoothBD")); //跳转去链接
                    }
                }
                break;
            }
            case R.id.btn_sortinglist_isshowsl://隐藏显示数量
                showGoodsAmount();
                break;
            case R.id.btn_sortinglist_back: //返回
                finishActivity();
                break;
            case R.id.btn_sortinglist_isshowsplx: //显示商品分类
                // The new state goes to the header, the adapter and the preference together, so
                // the column matches again on the next launch.
                if (isShowGoodsType) {
                    isShowGoodsType = false;
                    btnSortinglistIsshowsplx.setText("显示商品分类");
                    llFjdSpfl.setVisibility(View.GONE);
                } else {
                    isShowGoodsType = true;
                    btnSortinglistIsshowsplx.setText("隐藏商品分类");
                    llFjdSpfl.setVisibility(View.VISIBLE);
                }
                adapter.setShowGoodsType(isShowGoodsType);
                adapter.notifyDataSetChanged();
                SharedPreferenceUtil.SaveData("isShowGoodsTypeFJD", isShowGoodsType);
                break;
            case R.id.tv_fjd_spfl:
                getAllFenlei();
                break;

            //排序
            case R.id.ll_fjd_spname:
                // Each sort header resets all three icons. It then toggles between its own
                // ascending and descending codes if it is already active, or starts at ascending.
                // For example, from sort 5 a product-name tap gives 3, and a second tap gives 4.
                ivFjdSpfl.setImageResource(R.mipmap.icon_normal);
                ivFjdSpname.setImageResource(R.mipmap.icon_normal);
                ivFjdKhmc.setImageResource(R.mipmap.icon_normal);
                if ("4".equals(sort)) {
                    sort = "3";
                    ivFjdSpname.setImageResource(R.mipmap.icon_shang);
                } else if ("3".equals(sort)) {
                    sort = "4";
                    ivFjdSpname.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "3";
                    ivFjdSpname.setImageResource(R.mipmap.icon_shang);
                }
                getData();
                break;
            // The category header uses codes 1 and 2. Tapping the category label itself opens the
            // filter dialog instead of sorting.
            case R.id.ll_fjd_spfl:
                ivFjdSpfl.setImageResource(R.mipmap.icon_normal);
                ivFjdSpname.setImageResource(R.mipmap.icon_normal);
                ivFjdKhmc.setImageResource(R.mipmap.icon_normal);
                if ("2".equals(sort)) {
                    sort = "1";
                    ivFjdSpfl.setImageResource(R.mipmap.icon_shang);
                } else if ("1".equals(sort)) {
                    sort = "2";
                    ivFjdSpfl.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "1";
                    ivFjdSpfl.setImageResource(R.mipmap.icon_shang);
                }
                getData();
                break;
            // The customer header uses codes 5 and 6. Since the default is 5, the first tap here
            // switches to descending code 6.
            case R.id.ll_fjd_khmc:
                ivFjdSpfl.setImageResource(R.mipmap.icon_normal);
                ivFjdSpname.setImageResource(R.mipmap.icon_normal);
                ivFjdKhmc.setImageResource(R.mipmap.icon_normal);
                if ("6".equals(sort)) {
                    sort = "5";
                    ivFjdKhmc.setImageResource(R.mipmap.icon_shang);
                } else if ("5".equals(sort)) {
                    sort = "6";
                    ivFjdKhmc.setImageResource(R.mipmap.icon_xia);
                } else {
                    sort = "5";
                    ivFjdKhmc.setImageResource(R.mipmap.icon_shang);
                }
                getData();
                break;
            case R.id.btn_sortinglist_print://打印//预览
                // The preview receives the same parameters getData sends, plus isShowGoodsType.
                startActivity(new Intent(mContext, YuLanImageChdActivity.class)
                        .putExtra("type", "fjd") //分拣单
                        .putExtra("ids", getIntent().getStringExtra("ids"))//订单id
                        .putExtra("productName", etSortinglistGoods.getText().toString().trim())//商品名称,搜索框文字
                        .putExtra("customerName", etSortinglistKh.getText().toString().trim())//客户名称,搜索框文字
                        .putExtra("isShowGoodsType", isShowGoodsType)//是否显示分类 true:显示,false:隐藏
                        .putExtra("sort", sort)  //排序字段 默认 5
                        .putExtra("categoryIds", categoryIds)
                );
                break;
            case R.id.btn_sortinglist_printbq://标签打印
                // Both printer settings can be stored at once. In that case the server batch and
                // the per-row path both run.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("labelPrintSn")) && TextUtils.isEmpty(SharedPreferenceUtil.getStringData("LablemacAddress"))) {
                    ToastUtils.getInstance(mContext).showMessage("未连接标签机");
                    return;
                }
                if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("labelPrintSn"))) {
                    labelPrintBatch();
                }

                if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("LablemacAddress"))) {
                    // A copy is taken so that a reload clearing the list during the loop does not
                    // change what gets printed.
                    final List<SortingListBean.ListBean> printList = new ArrayList<>(list);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < printList.size(); i++) {
                                // A LabelPrintNum of "7" uses the label-detail request. Any other
                                // value goes through the order-detail fetch, which blocks this
                                // worker thread for each row in turn.
                                if (TextUtils.equals("7", SharedPreferenceUtil.getStringData("LabelPrintNum"))) {
                                    getLableDetails(printList.get(i).getFinReportOrderDetailsId());
                                } else {
                                    getOrderGoodsDetail(printList.get(i).getFinReportOrderDetailsId(), printList.get(i).getFinReportOrderId(), printList.get(i).getDeliveryTime().replace("00:00:00", ""), printList.get(i).getCustomerName(), printList.get(i).getOrderNumber(), printList.get(i).getPlaceOrderTime());
                                }
                            }
                        }
                    }).start();

                }
                break;
        }
    }

    private void showGoodsAmount() {
        // Asks the server to reveal quantities for the current ids, then reloads when the code is
        // 0. Any other code shows the server's message. The progress dialog is dismissed on both
        // the error path and the response path, including a parse failure.
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", getIntent().getStringExtra("ids"));
        UtilBox.Log("显示数量" + map);
        PostFormBuilder builder = OkHttpUtils.post().url(MyUrl.baseUrl + "/api/sortGoods/showGoodsNums");
        builder.params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call shows no error notice, but the dialog is still dismissed.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("显示数量" + response);
                try {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        getData();
                    } else {
                        showMessage(baseBean.getMsg());
                    }

                } catch (Exception e) {
                    showMessage("数据解析失败");
                }
                UtilBox.dismissDialog();
            }
        });
    }

    //更新分拣信息
    private void updateInfo(int position, String actualQty) {
        // Saves one row's actualQty. On success the row's chl is set to the new value, so leaving
        // the field again with the same text sends nothing. If the keyboard is hidden, the list is
        // also reloaded.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/addOrderDetails");
        okhttp.putParams("finReportOrderDetailsId", list.get(position).getFinReportOrderDetailsId());
        okhttp.putParams("mid", list.get(position).getMid());
        okhttp.putParams("actualQty", actualQty);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this, false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The reload happens only while the keyboard is hidden, so rows are not rebuilt
                // under a field that is still being edited.
                if(isKeyBordHide){
                    getData();
                }
                if (!TextUtils.isEmpty(actualQty)) {
                    list.get(position).setChl(actualQty);
                }
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                list.get(position).setChl(list.get(position).getChl());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                list.get(position).setChl(list.get(position).getChl());
            }

        });
        okhttp.Execute();
    }

    //更新分拣信息 分拣单位
    private void updateInfoUnit(int position, String danwei) {
        // Saves one row's unit as baseunitName, along with the detail id, mid and order id. On
        // success, and with the keyboard hidden, the list reloads as it does after a quantity
        // save.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/editDetailsBaseUnitName");
        okhttp.putParams("finReportOrderDetailsId", list.get(position).getFinReportOrderDetailsId());
        okhttp.putParams("mid", list.get(position).getMid());
        okhttp.putParams("baseunitName", danwei);
        okhttp.putParams("finReportOrderId", list.get(position).getFinReportOrderId());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this, false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                if(isKeyBordHide){
                    getData();
                }
                if (!TextUtils.isEmpty(danwei)) {
                    list.get(position).setRealUnit(danwei);
                }
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                // On failure realUnit is set to the row's chunit, not to the text the user typed.
                list.get(position).setRealUnit(list.get(position).getChunit());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                list.get(position).setRealUnit(list.get(position).getChunit());
            }
        });
        okhttp.Execute();
    }

    /**
     * Synchronous: call.execute blocks, so this must run off the main thread, and both callers
     * start a Thread for it. It fetches the detail by detail id and order id, converts the first
     * entry of the returned details list into a BDDDXQBean row, and hands a one-item list to
     * LablePrintUtil with the delivery date stripped of "00:00:00". A non-zero code prints
     * nothing. Exceptions, such as an empty details list, are only logged.
     */
    private void getOrderGoodsDetail(String finReportOrderDetailsId, String orderid, String sddate, String khname, String ordercode, String xdtime) {
        Request request = new Request.Builder()
                .url(MyUrl.baseUrl + "/api/finReportOrder/getDetailsById/" + finReportOrderDetailsId + "/" + orderid)
                .addHeader("authorization_pc", SharedPreferenceUtil.getStringData("AccessToken"))
                .addHeader("client", "PC")
                .addHeader("X-Requested-With", "XMLHttpRequest")
                .addHeader("platform", "app")
                .build();
        // A new client is built for each call, and the auth and client headers are set by hand
        // above rather than through CommonOkhttp.
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);

        try {
            Response response = call.execute();
            OrderGoodsDetailBean orderDetailBean = new Gson().fromJson(response.body().string(), OrderGoodsDetailBean.class);
            if (orderDetailBean.getCode() == 0) {
                BDDDXQBean.FinReportDetailsListBean modelB = UtilBox.modelA2B(orderDetailBean.getData().getFinReportDetailsList().get(0), BDDDXQBean.FinReportDetailsListBean.class);
                // This local list shadows the activity's list field, so the displayed rows are
                // untouched.
                List<BDDDXQBean.FinReportDetailsListBean> list = new ArrayList<BDDDXQBean.FinReportDetailsListBean>();
                list.add(modelB);
                new LablePrintUtil(mContext, true, finReportOrderDetailsId, sddate.replace("00:00:00", ""), khname, list, ordercode, xdtime);
            }
        } catch (Exception e) {
            UtilBox.Log("异常==" + e.toString());
        }
    }

    /**
     * 获取全部分类
     */
    private void getAllFenlei() {
        // The options are rebuilt each time the dialog is opened.
        List<CommonBean> list = new ArrayList<CommonBean>();
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-material-category/getAllList").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("全部分类" + response);
                try {
                    TongChengBean tongChengBean = new Gson().fromJson(response, TongChengBean.class);
                    if (tongChengBean.getCode() == 0) {
                        for (int i = 0; i < tongChengBean.getData().size(); i++) {
                            list.add(new CommonBean(tongChengBean.getData().get(i).getName(), tongChengBean.getData().get(i).getId(), false));
                        }
                        // With a filter active, the entry inserted at index 0 with an empty id is
                        // left unticked, and each category whose id appears in categoryIds is
                        // ticked. For example, "3,7" ticks the entries with ids 3 and 7. With no
                        // filter, only the index 0 entry is ticked.
                        if (!TextUtils.isEmpty(categoryIds)) {
                            list.add(0, new CommonBean("全部", "", false));
                            String[] split1 = categoryIds.split(",");
                            for (int i = 0; i < list.size(); i++) {
                                for (int i1 = 0; i1 < split1.length; i1++) {
                                    if (split1[i1].equals(list.get(i).getId())) {
                                        list.get(i).setChick(true);
                                        break;
                                    }
                                }
                            }
                        } else {
                            list.add(0, new CommonBean("全部", "", true));
                        }
                        new DialogComminMultipleSelect(mContext, new OnStringsClickListener() {
                            @Override
                            public void onStringClick(String... strings) {
                                // The dialog returns the chosen ids first and their labels second.
                                // The header text is cleared when the label equals the index 0
                                // entry's name. getData then applies the new categoryIds.
                                categoryIds = strings[0];
                                tvFjdSpfl.setText("全部".equals(strings[1]) ? "" : strings[1]);
                                getData();
                            }
                        }, list, true, "分类筛选");

                    } else {
                        ToastUtils.getInstance(mContext).showMessage(tongChengBean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }
            }
        });
    }

    /**
     * 批量打印标签
     */
    private void labelPrintBatch() {
        // Sends the whole current list as JSON under "str", together with the stored printer
        // serial. The server's message is shown whatever code it returns.
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("str", new Gson().toJson(list));
        map.put("snno", SharedPreferenceUtil.getStringData("labelPrintSn"));
        UtilBox.Log("报单订单 打印标签订单中所有商品" + map);
        PostFormBuilder builder = OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/labelPrintDetailsBatch");
        builder.params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单订单 打印标签订单中所有商品" + response);
                // The dialog is dismissed before parsing, so a parse failure still closes it.
                UtilBox.dismissDialog();
                try {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }
            }
        });
    }


    //获取标签打印详情
    private void getLableDetails(String finReportOrderDetailsId) {
        CommonOkhttp okhttp = new CommonOkhttp();
        // Fetches label data for one detail id and prints it with the stored LabelPrintNum. Only
        // onSuccess is overridden, so the other outcomes are left to MyGenericsCallback.
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrderDetails/getLabelById/" + finReportOrderDetailsId);
        okhttp.putCallback(new MyGenericsCallback<LableGoodsBean>((Activity) mContext, false) {
            @Override
            public void onSuccess(LableGoodsBean data) {
                PrintContent.printLable(mContext, SharedPreferenceUtil.getStringData("LabelPrintNum"), "", "", null, data);
            }
        });
        okhttp.Execute();
    }

}
