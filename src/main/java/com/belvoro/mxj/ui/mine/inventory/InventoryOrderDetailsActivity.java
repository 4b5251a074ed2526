/*
 * Shows one inventory order loaded from the server: its header fields, a list of line items edited
 * in place, and actions to change the time, confirm or unconfirm, delete the order or a line, and
 * add lines by voice or by pasted batch text. Each change is sent through CommonOkhttp, and on
 * success getDetailsInfo reloads the whole order so the header and list are redrawn from the
 * response. Row edits are sent when a field loses focus, and isKeyBordHide (set by the keyboard
 * listener and by jiaodian) decides whether a loading dialog is shown and whether the order
 * reloads afterwards. Voice and batch text are parsed into djcarList, which is handed to
 * DialogInventoryOrderBudan. Leaving posts a CommonEvent with the pay status, confirm status,
 * total and list position.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.InvebtoryOrderDetailsAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AddInventoryOrderSubmitBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.ReturnOrderOfSaleDetailsBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber3;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogInventoryOrderBudan;
import com.belvoro.mxj.views.DialogPiLiangBd1;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * @类型说明：盘点单详情
 */
public class InventoryOrderDetailsActivity extends BaseActivity {

    /**
     * Root layout. Touching it or calling jiaodian moves focus here, which takes focus off any row
     * EditText and so commits its edit.
     */
    @BindView(R.id.ll_inventoryorderxq_root)
    LinearLayout llinventoryorderxqRoot;
    @BindView(R.id.tv_inventoryorderxq_cgtime)
    TextView tvinventoryorderxqCgtime;
    @BindView(R.id.tv_inventoryorderxq_delete)
    TextView tvinventoryorderxqDelete;
    @BindView(R.id.tv_inventoryorderxq_orderno)
    TextView tvinventoryorderxqOrderno;
    @BindView(R.id.tv_inventoryorderxq_remarks)
    TextView tvinventoryorderxqRemarks;
    @BindView(R.id.tv_inventoryorderxq_edits)
    TextView tvinventoryorderxqEdits;
    @BindView(R.id.tv_inventoryorderxq_budan)
    TextView tvinventoryorderxqBudan;
    @BindView(R.id.tv_inventoryorderxq_budan_pl)
    TextView tvInventoryorderxqBudanPl;
    @BindView(R.id.tv_inventoryorderxq_money)
    TextView tvinventoryorderxqMoney;
    @BindView(R.id.tv_inventoryorderxq_review)
    TextView tvinventoryorderxqReview;
    @BindView(R.id.rv_inventoryorderxq)
    RecyclerView rvinventoryorderxq;

    private InvebtoryOrderDetailsAdapter adapter;
    /**
     * Backing list given to the adapter in setAdapter. Loads clear and refill this same instance
     * rather than assigning a new list, so the adapter keeps drawing from it.
     */
    private List<ReturnOrderOfSaleDetailsBean.ListBean> goodsList;
    /**
     * Replaced in onCreate by the "id" extra, which is null if the extra is absent. Every request
     * in this screen sends it.
     */
    private String orderId = "";
    /**
     * Copied from each load. The value "2" hides the editing buttons, blocks the time picker and
     * makes confirm() send isConfirm "0".
     */
    private String confirmStatus = "";
    private String payStatus = "";
    /**
     * Row index of this order in the calling list, from the "position" extra (-1 by default). It
     * is echoed back as X in the refresh event.
     */
    private int lastPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initView uses them. setAdapter must run before getDetailsInfo
        // because the load callback writes into goodsList and adapter.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("id");
        lastPosition = getIntent().getIntExtra("position", -1);
        initView();
        setAdapter();
        getDetailsInfo();
    }

    /**
     * Hardware back and the toolbar back button post the same event, and the 盘盈单/盘亏单 list
     * reloads on it, so its row shows what was left here. Keep both payloads identical.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            CommonEvent orderEvent = new CommonEvent("refreshSupplierBillOne");
            orderEvent.setA(payStatus);
            orderEvent.setB(confirmStatus);
            orderEvent.setC(tvinventoryorderxqMoney.getText().toString());
            orderEvent.setX(lastPosition);
            EventBus.getDefault().post(orderEvent);
            ScreenManagerUtils.getInstance().removeActivity(InventoryOrderDetailsActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True while the soft keyboard is hidden, and true at start. While it is false, a row update
     * runs without a loading dialog and skips the reload, so the list is not redrawn while the
     * user moves to the next field.
     */
    private boolean isKeyBordHide = true;

    /**
     * Shows a loading dialog and requests the order by id. Success, onOther and onError each
     * dismiss the dialog, so it cannot stay open on any of these paths.
     */
    private void getDetailsInfo() {
        UtilBox.showDialog(mContext, "");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/inventoryOrder/getDetails");
        okhttp.putParams("id", orderId);
        okhttp.putCallback(new MyGenericsCallback<ReturnOrderOfSaleDetailsBean>(InventoryOrderDetailsActivity.this, false) {
            @Override
            public void onSuccess(ReturnOrderOfSaleDetailsBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                tvinventoryorderxqOrderno.setText(data.getOrder().getNumber());
                tvinventoryorderxqCgtime.setText(data.getOrder().getInventoryTime());
                tvinventoryorderxqMoney.setText(data.getOrder().getTotalMoney());
                tvinventoryorderxqRemarks.setText(data.getOrder().getRemarks());
                confirmStatus = data.getOrder().getConfirmStatus();
                payStatus = data.getOrder().getPayStatus();
                // Status "2" hides the single-add, batch-add and edit buttons and labels the
                // review button for cancelling. The review button shows only when the
                // "IsPankuCheck" extra is 1. The time turns grey here and green otherwise,
                // matching whether tapping it opens the picker.
                if (TextUtils.equals("2", data.getOrder().getConfirmStatus())) {
                    tvinventoryorderxqReview.setVisibility(View.GONE);
                    tvinventoryorderxqBudan.setVisibility(View.GONE);
                    tvInventoryorderxqBudanPl.setVisibility(View.GONE);
                    tvinventoryorderxqEdits.setVisibility(View.GONE);
                    tvinventoryorderxqReview.setVisibility(getIntent().getIntExtra("IsPankuCheck", 0) == 1 ? View.VISIBLE : View.GONE);
                    tvinventoryorderxqReview.setText("取消确认");
                    tvinventoryorderxqDelete.setVisibility(View.VISIBLE);
                    tvinventoryorderxqCgtime.setTextColor(getResources().getColor(R.color.c_333));
                } else {
                    tvinventoryorderxqReview.setText("确认");
                    tvinventoryorderxqReview.setVisibility(getIntent().getIntExtra("IsPankuCheck", 0) == 1 ? View.VISIBLE : View.GONE);
                    tvinventoryorderxqBudan.setVisibility(View.VISIBLE);
                    tvInventoryorderxqBudanPl.setVisibility(View.VISIBLE);
                    tvinventoryorderxqEdits.setVisibility(View.VISIBLE);
                    tvinventoryorderxqDelete.setVisibility(View.VISIBLE);
                    tvinventoryorderxqCgtime.setTextColor(getResources().getColor(R.color.green));
                }
                // Refilled in place so the adapter's reference stays valid. Any unsent row edits
                // are overwritten by the server values.
                goodsList.clear();
                goodsList.addAll(data.getList());
                // The adapter gets the confirm status before it redraws the rows.
                adapter.setCheckStatus(data.getOrder().getConfirmStatus());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<ReturnOrderOfSaleDetailsBean> data) {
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

    private void setAdapter() {
        goodsList = new ArrayList<>();
        adapter = new InvebtoryOrderDetailsAdapter(R.layout.item_pydxq_goods, goodsList);
        adapter.addChildClickViewIds(R.id.tv_item_pydxq_delete);
        rvinventoryorderxq.setAdapter(adapter);
        // The delete icon asks for confirmation and then deletes by the position captured at tap
        // time.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                new DialogCommonTip(mContext, "确定", "确定要删除" + goodsList.get(position).getProductName() + "吗?", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        deleteOrderGoods(position);
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a row clears focus, which commits any open field edit through the focus
                // listener below.
                jiaodian();
            }
        });

        adapter.setOnEdittextChangeFocusListener(new InvebtoryOrderDetailsAdapter.OnEdittextChangeFocusListener() {
            // Runs on focus loss for each of the four row fields, with the same three cases. Empty
            // text shows a toast and restores the server value. Changed text sends updateOrderInfo
            // with that field replaced and the other fields taken from goodsList. Unchanged text
            // only reloads, and only when the keyboard is hidden. Example: count "3" edited to "5"
            // sends num "5", with name, unit and price from the row and an empty remarks.
            @Override
            public void onEdittextChangeFocus(View view, int position, boolean isFocus) {
                // A negative position has no entry in goodsList, so the event is ignored.
                if (position < 0) return;
                switch (view.getId()) {
                    case R.id.et_item_pydxq_name:
                        if (!isFocus) {
                            EditText edittext = (EditText) view;
                            if (TextUtils.isEmpty(edittext.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("名称不能为空");
                                edittext.setText(goodsList.get(position).getProductName());
                            } else if (!TextUtils.equals(goodsList.get(position).getProductName(), edittext.getText().toString().trim())){
                                updateOrderInfo(position, edittext.getText().toString().trim(), goodsList.get(position).getNum(), goodsList.get(position).getUnit(), goodsList.get(position).getPrice(), "");
                            } else if (isKeyBordHide) {
                                // Nothing was changed, but leaving the field with the keyboard
                                // hidden still reloads, so the rows are drawn again from the
                                // server.
                                getDetailsInfo();
                            }
                        }
                        break;
                    case R.id.et_item_pydxq_count:
                        if (!isFocus) {
                            EditText edittext = (EditText) view;
                            if (TextUtils.isEmpty(edittext.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("数量不能为空");
                                edittext.setText(goodsList.get(position).getNum());
                            } else if (!TextUtils.equals(goodsList.get(position).getNum(), edittext.getText().toString().trim())){
                                updateOrderInfo(position, goodsList.get(position).getProductName(), edittext.getText().toString().trim(), goodsList.get(position).getUnit(), goodsList.get(position).getPrice(), "");
                            } else if (isKeyBordHide) {
                                getDetailsInfo();
                            }
                        }
                        break;
                    case R.id.et_item_pydxq_unit:
                        if (!isFocus) {
                            EditText edittext = (EditText) view;
                            if (TextUtils.isEmpty(edittext.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("单位不能为空");
                                edittext.setText(goodsList.get(position).getUnit());
                            } else if (!TextUtils.equals(goodsList.get(position).getUnit(), edittext.getText().toString().trim())){
                                updateOrderInfo(position, goodsList.get(position).getProductName(), goodsList.get(position).getNum(), edittext.getText().toString().trim(), goodsList.get(position).getPrice(), "");
                            } else if (isKeyBordHide) {
                                getDetailsInfo();
                            }
                        }
                        break;
                    case R.id.et_item_pydxq_price:
                        if (!isFocus) {
                            EditText edittext = (EditText) view;
                            if (TextUtils.isEmpty(edittext.getText().toString().trim())) {
                                ToastUtils.getInstance(mContext).showMessage("价格不能为空");
                                edittext.setText(goodsList.get(position).getPrice());
                            } else if (!TextUtils.equals(goodsList.get(position).getPrice(), edittext.getText().toString().trim())){
                                updateOrderInfo(position, goodsList.get(position).getProductName(), goodsList.get(position).getNum(), goodsList.get(position).getUnit(), edittext.getText().toString().trim(), "");
                            } else if (isKeyBordHide) {
                                getDetailsInfo();
                            }
                        }
                        break;
                }
            }
        });

    }

    /**
     * The info values must come in this order: name, num, unit, price, remarks. Each caller here
     * passes all five, and fewer would throw on the index reads below.
     */
    private void updateOrderInfo(int position, String ... info) {
        if (isKeyBordHide) {
            // The dialog is shown only when the keyboard is hidden. While the user is still
            // typing, the save runs in the background.
            UtilBox.showDialog(mContext, "");
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/inventoryOrderDetails/update");
        okhttp.putParams("inventoryOrderId", orderId);
        okhttp.putParams("id", goodsList.get(position).getId());
        okhttp.putParams("productName", info[0]);
        okhttp.putParams("num", info[1]);
        okhttp.putParams("unit", info[2]);
        okhttp.putParams("price", info[3]);
        okhttp.putParams("remarks", info[4]);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(InventoryOrderDetailsActivity.this, false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The flag is read when the response arrives, not when the request was sent. If
                // the keyboard is up, goodsList keeps the old value, so leaving that field again
                // compares against the old value and sends the update again.
                if (isKeyBordHide) {
                    getDetailsInfo();
                } else {
                    UtilBox.dismissDialog();
                }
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
     * The keyboard listener keeps isKeyBordHide current. Hiding the keyboard also calls jiaodian,
     * so closing the keyboard commits the edit in the focused field.
     */
    private void initView() {
        SoftKeyBoardListener1.setListener(InventoryOrderDetailsActivity.this, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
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
        llinventoryorderxqRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                // Returning false leaves the touch unconsumed, so the root's normal touch handling
                // still runs after focus is cleared.
                return false;
            }
        });

        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same payload as onKeyDown, followed by finishActivity, so both ways out report
                // the same state.
                CommonEvent orderEvent = new CommonEvent("refreshSupplierBillOne");
                orderEvent.setA(payStatus);
                orderEvent.setB(confirmStatus);
                orderEvent.setC(tvinventoryorderxqMoney.getText().toString());
                orderEvent.setX(lastPosition);
                EventBus.getDefault().post(orderEvent);
                finishActivity();
            }
        });
    }

    /**
     * Sets the flag to true before moving focus. The focus-loss handler, fired by requestFocus,
     * then takes the path that shows the dialog and reloads. The root has to be focusable in touch
     * mode before it can take focus from an EditText.
     */
    private void jiaodian() {
        isKeyBordHide = true;
        UtilBox.hintKeyboard(InventoryOrderDetailsActivity.this);
        llinventoryorderxqRoot.setFocusable(true);
        llinventoryorderxqRoot.setFocusableInTouchMode(true);
        llinventoryorderxqRoot.requestFocus();
    }

    @OnClick({R.id.tv_inventoryorderxq_cgtime, R.id.tv_inventoryorderxq_delete, R.id.tv_inventoryorderxq_budan, R.id.tv_inventoryorderxq_budan_pl, R.id.tv_inventoryorderxq_review})
    public void onClick(View view) {
        // Taps that come too fast are dropped. jiaodian then commits any open row edit before the
        // action runs.
        if (UtilBox.isFastClick()) {
            return;
        }
        jiaodian();
        switch (view.getId()) {
            case R.id.tv_inventoryorderxq_delete:
                new DialogCommonTip(mContext, "确定", "确定要删除吗?", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        deleteOrder();
                    }
                });
                break;
            case R.id.tv_inventoryorderxq_review:
                // The prompt uses the button's current label, so it asks about confirming or
                // cancelling to match the status.
                new DialogCommonTip(mContext, "确定", "确定要" + tvinventoryorderxqReview.getText().toString() + "吗?", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        confirm();
                    }
                });
                break;
            case R.id.tv_inventoryorderxq_budan:
                // Voice input needs RECORD_AUDIO. jiexiDJ returns a negative value when some items
                // were incomplete and went to the batch dialog, and in that case the supplement
                // dialog is not opened.
                requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                            @Override
                            public void onStringClick(String result) {
                                if (jiexiDJ(result) < 0) return;
                                Dialog();
                            }
                        });
                    }

                    @Override
                    public void lossPermission() {
                        ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                    }
                }, Manifest.permission.RECORD_AUDIO);
                break;
            case R.id.tv_inventoryorderxq_budan_pl:
                // Any batch dialog that is already open is closed first, so only one is ever
                // shown.
                if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
                    dialogPiLiangBd1.dismiss();
                }
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", "", new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText editText) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(InventoryOrderDetailsActivity.this);
                        jiexiPiLiangDJ(content, dialogPiLiangBd1, editText);
                    }
                });
                // On devices that are not pads, the keyboard is raised 300 ms after the dialog is
                // created.
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                break;
            case R.id.tv_inventoryorderxq_cgtime:
                // The time can only be changed while the status is not "2". After a successful
                // change, updateInfo reloads the order.
                if (!TextUtils.equals("2", confirmStatus)) {
                    UtilBox.chooseTimeCallback(mContext, tvinventoryorderxqCgtime, "1", true, new OnStringClickListener() {
                        @Override
                        public void onStringClick(String content) {
                            updateInfo(content);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Sends the picked time for this order and, on success, shows a toast and reloads the order.
     */
    private void updateInfo(String engageTime) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/inventoryOrder/changeTime");
        okhttp.putParams("id", orderId);
        okhttp.putParams("inventoryTime", engageTime);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(InventoryOrderDetailsActivity.this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                ToastUtils.getInstance(mContext).showMessage("修改成功");
                getDetailsInfo();
            }
        });
        okhttp.Execute();
    }

    /**
     * Toggles the confirm state. Status "2" sends isConfirm "0", and any other status, for example
     * "1", sends "1". The reload then redraws the buttons for the new state.
     */
    private void confirm() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/inventoryOrder/confirms");
        okhttp.putParams("ids", orderId);
        okhttp.putParams("isConfirm", TextUtils.equals("2", confirmStatus) ? "0" : "1");
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(InventoryOrderDetailsActivity.this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                getDetailsInfo();
            }
        });
        okhttp.Execute();
    }

    /**
     * The one reference to the open batch dialog, shared by the batch button and jiexiDJ so that
     * either can close the other's dialog.
     */
    private DialogPiLiangBd1 dialogPiLiangBd1;

    /**
     * Parses the voice text with ChineseChangeToNumber3. An item is complete only when name, num,
     * unit and price are all non-empty. Complete items go into djcarList at once, even if other
     * items fail. Each incomplete item is joined into errorCondition followed by a comma, and that
     * text opens the batch dialog pre-filled, returning -1. The method returns 1 when every item
     * is complete or when nothing was parsed, and the caller then opens the supplement dialog with
     * whatever djcarList holds.
     */
    private int jiexiDJ(String text) {
        if (dialogPiLiangBd1 != null && dialogPiLiangBd1.isShowing()) {
            dialogPiLiangBd1.dismiss();
        }
        List<ChineseChangeToNumber3.GoodsInfo> list = new ChineseChangeToNumber3().ChineseToNumber(text);
        if (list.size() > 0) {
            String errorCondition = "";
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getName())
                        && !TextUtils.isEmpty(list.get(i).getNum())
                        && !TextUtils.isEmpty(list.get(i).getUnit())
                        && !TextUtils.isEmpty(list.get(i).getPrice())) {
                    panduanDJ(list.get(i).getName(), list.get(i).getUnit(), list.get(i).getNum(), list.get(i).getPrice(), "add", 0);
                } else {
                    errorCondition += (list.get(i).getName() + list.get(i).getNum() + list.get(i).getUnit() + list.get(i).getPrice()) + ",";
                }
            }
            if (!TextUtils.isEmpty(errorCondition)) {
                dialogPiLiangBd1 = new DialogPiLiangBd1(mContext, "djpiliang", errorCondition, new DialogPiLiangBd1.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText editText) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        UtilBox.hintKeyboard(InventoryOrderDetailsActivity.this);
                        jiexiPiLiangDJ(content, dialogPiLiangBd1, editText);
                    }
                });
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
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
     * Parses the batch text with ChineseChangeToNumber2 and works all-or-nothing. If any item is
     * incomplete, nothing is added and the dialog stays open with the faulty parts marked. Only
     * when every item is complete are they all added to djcarList and the supplement dialog
     * opened. When nothing is parsed, the method does nothing and the dialog stays open.
     */
    private void jiexiPiLiangDJ(String content, DialogPiLiangBd1 dialogPiLiangBd1, EditText editText) {
        List<ChineseChangeToNumber2.GoodsInfo> list = new ChineseChangeToNumber2().ChineseToNumber(content);

        UtilBox.Log("解析集合===" + new Gson().toJson(list));
        if (list.size() > 0) {
            String errorCondition = "";
            int successSize = 0;
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getName())
                        && !TextUtils.isEmpty(list.get(i).getNum())
                        && !TextUtils.isEmpty(list.get(i).getUnit())
                        && !TextUtils.isEmpty(list.get(i).getPrice())) {
                    successSize++;
                } else {
                    // The item's own text is matched literally, so every occurrence of it in the
                    // content is highlighted.
                    Pattern p = Pattern.compile(Pattern.quote(list.get(i).getContent()));
                    Matcher m = p.matcher(content);
                    while (m.find()) {
                        UtilBox.Log("1212===" + m.group() + "--" + m.end());
                        // The span runs from the match start (end minus match length) to the match
                        // end. The builder was made from content, so these offsets match the text
                        // that is put back into the EditText.
                        builder.setSpan(new ForegroundColorSpan(Color.RED), m.end() - m.group().length(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Only the first missing field of each item is reported, checked in the order
                    // name, num, unit, price, with a 1-based index. Example: a second item without
                    // a price adds 第2个商品“…”缺少单价 and a newline.
                    if (TextUtils.isEmpty(list.get(i).getName())) {
                        errorCondition += "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少商品名称\n";
                    } else if (TextUtils.isEmpty(list.get(i).getNum())) {
                        errorCondition += "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少数量\n";
                    } else if (TextUtils.isEmpty(list.get(i).getUnit())) {
                        errorCondition += "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少单位\n";
                    } else if (TextUtils.isEmpty(list.get(i).getPrice())) {
                        errorCondition += "第" + (i + 1) + "个商品“" + list.get(i).getContent() + "”缺少单价\n";
                    }
                }
            }
            // Every incomplete item added a line to errorCondition, so it is not empty here, and
            // the substring drops only the final newline.
            if (successSize < list.size()) {
                editText.setText(builder);
                ToastUtils.getInstance(mContext).showMessage(errorCondition.substring(0, errorCondition.length() - 1));
                return;
            }
            // Reached only when every parsed item is complete. The dialog closes and the clipboard
            // is cleared before the lines are added to djcarList.
            dialogPiLiangBd1.dismiss();
            UtilBox.clearClipboard();
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getName())
                        && !TextUtils.isEmpty(list.get(i).getNum())
                        && !TextUtils.isEmpty(list.get(i).getUnit())
                        && !TextUtils.isEmpty(list.get(i).getPrice())) {
                    panduanDJ(list.get(i).getName(), list.get(i).getUnit(), list.get(i).getNum(), list.get(i).getPrice(), "add", 0);
                }
            }
            Dialog();
        }
    }

    /**
     * Lines waiting to be added, collected from voice and batch input. They build up until the
     * supplement dialog's callback clears them.
     */
    private List<AddInventoryOrderSubmitBean.DetailsListBean> djcarList = new ArrayList<>();

    /**
     * Takes its arguments in the order name, unit, num, price, but builds the bean as name, num,
     * unit, price. "edit" overwrites the entry at position, and any other type appends. Each
     * caller here passes "add" with position 0.
     */
    private void panduanDJ(String name, String unit, String num, String price, String type, int position) {
        if ("edit".equals(type)) {
            djcarList.get(position).setProductName(name);
            djcarList.get(position).setNum(num);
            djcarList.get(position).setUnit(unit);
            djcarList.get(position).setPrice(price);
        } else {
            djcarList.add(new AddInventoryOrderSubmitBean.DetailsListBean(name, num, unit, price));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Hands the collected djcarList to the supplement dialog. After that dialog's action the
     * collected lines are dropped and the details are reloaded from the server.
     */
    private void Dialog() {
        new DialogInventoryOrderBudan(mContext, orderId, djcarList, new OnDialogClickListener() {
            @Override
            public void onDialogClick(View view) {
                djcarList.clear();
                getDetailsInfo();
            }
        });
    }

    @Override
    public String setTitleText() {
        return "详情";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_inventoryorder_details;
    }

    /**
     * position is the index captured when the delete icon was tapped. Once the server confirms,
     * the order is loaded again, so the header total follows.
     */
    private void deleteOrderGoods(int position) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/inventoryOrderDetails/delete");
        // The line id is read from goodsList when the confirmation is accepted, not when the icon
        // was tapped.
        okhttp.putParams("id", goodsList.get(position).getId());
        okhttp.putParams("inventoryOrderId", orderId);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(InventoryOrderDetailsActivity.this) {
            @Override
            public void onSuccess(EmptyBean data) {
                showMessage("删除成功");
                getDetailsInfo();
            }
        });
        okhttp.Execute();
    }

    /**
     * Runs only after the confirmation dialog in onClick and sends the order id alone.
     */
    private void deleteOrder() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/inventoryOrder/delete");
        okhttp.putParams("id", orderId);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(InventoryOrderDetailsActivity.this) {
            @Override
            public void onSuccess(EmptyBean data) {
                showMessage("删除成功");
                // Closes as 返回 does, posting the refresh event that the lists reload on.
                getIvBack().performClick();
            }
        });
        okhttp.Execute();
    }
}
