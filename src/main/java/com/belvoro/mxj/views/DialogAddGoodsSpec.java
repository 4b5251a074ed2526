/*
 * A full-screen popup where the user enters unit price, count, weight and a deposit (tare) weight
 * for one goods item, using an on-screen numeric keypad instead of the system keyboard. The
 * constructor inflates and binds the layout, registers a receiver for scale readings, shows the
 * rows that the packing type needs, wires the price-tag and tare-tag chips, and then displays
 * itself. The save button and the keypad's done key run the same checks, then pass spec, count,
 * price and weight to the caller's listener and dismiss. Scale readings land in a shared field
 * that the bluetooth button copies into the weight box. The receiver is unregistered on dismiss or
 * on a tare press.
 */
package com.belvoro.mxj.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.PriceTagsBean;
import com.belvoro.mxj.bean.QuPiBean;
import com.belvoro.mxj.bean.YwInfoBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class DialogAddGoodsSpec extends PopupWindow {
    /**
     * Each bound field below is filled by ButterKnife.bind in the constructor from the inflated
     * dialog layout, so none of them may be read before that call.
     */
    @BindView(R.id.btn_dialog_tjsp_close)
    TextView btnDialogTjspClose;
    @BindView(R.id.tv_dialog_tjsp_title)
    TextView tvDialogTjspTitle;
    @BindView(R.id.et_dialog_tjsp_unitprice)
    EditText etDialogTjspUnitprice;
    @BindView(R.id.et_dialog_tjsp_count)
    EditText etDialogTjspCount;
    @BindView(R.id.et_dialog_tjsp_spec)
    EditText etDialogTjspSpec;
    @BindView(R.id.tv_dialog_tjsp_save)
    TextView tvDialogTjspSave;
    @BindView(R.id.ll_dialog_tjsp_count)
    LinearLayout llDialogTjspCount;
    @BindView(R.id.ll_dialog_tjsp_spec)
    LinearLayout llDialogTjspSpec;
    @BindView(R.id.tv_dialog_tjsp_goodsname)
    TextView tvDialogTjspGoodsname;
    @BindView(R.id.tag_dialog_tjsp)
    TagFlowLayout tagDialogTjsp;
    @BindView(R.id.tv_dialog_tjsp_edittag)
    TextView tvDialogTjspEdittag;
    @BindView(R.id.tv_dialog_tjsp_bztype)
    TextView tvDialogTjspBztype;
    @BindView(R.id.tv_dialog_tjsp_text)
    TextView tvDialogTjspText;
    @BindView(R.id.tv_dialog_priceunit)
    TextView tvDialogPriceunit;
    @BindView(R.id.tv_dialog_tjsp_countunit)
    TextView tvDialogTjspCountunit;
    @BindView(R.id.tv_dialog_tjsp_specunit)
    TextView tvDialogTjspSpecunit;
    @BindView(R.id.et_dialog_tjsp_weight)
    EditText etDialogTjspWeight;
    @BindView(R.id.tv_dialog_tjsp_weightunit)
    TextView tvDialogTjspWeightunit;
    @BindView(R.id.ll_dialog_tjsp_weight)
    LinearLayout llDialogTjspWeight;
    @BindView(R.id.ll_dialog_tjsp_keybord)
    LinearLayout llDialogTjspKeybord;
    @BindView(R.id.ll_dialog_tjsp_yw)
    LinearLayout llDialogTjspYw;
    @BindView(R.id.tv_dialog_tjsp_bluetooth)
    TextView tvDialogTjspBluetooth;
    @BindView(R.id.et_dialog_tjsp_pinum)
    EditText etDialogTjspPinum;
    @BindView(R.id.pitag_dialog_tjsp)
    TagFlowLayout pitagDialogTjsp;
    @BindView(R.id.tv_dialog_tjsp_qupi)
    TextView tvDialogTjspQupi;
    @BindView(R.id.tv_dialog_tjsp_ywname)
    TextView tvDialogTjspYwname;

    /**
     * Ids of the ten digit keys in the keypad layout; initKeyboardView looks each one up and
     * inserts that button's own label text, so the label, not the array position, decides which
     * digit is typed.
     */
    private int[] commonButtonIds = {R.id.button00, R.id.button01, R.id.button02, R.id.button03,
            R.id.button04, R.id.button05, R.id.button06, R.id.button07, R.id.button08, R.id.button09};
    /**
     * Keypad view, inflated once and added to the dialog; initKeyboardView rebinds its key
     * listeners to whichever field has just gained focus.
     */
    private View keybord;
    private TextView tvClear;
    /**
     * The label text of this key doubles as state: when it shows "完成" a press validates and
     * submits, otherwise a press moves focus to the next field.
     */
    private TextView tvNext;
    private Context mContext;
    /**
     * Adapter for the tare chips; it holds piList itself, so getPi must refill that same list in
     * place and then notify rather than replace the list.
     */
    private TagAdapter pitagAdapter;
    private List<QuPiBean.DataBean> piList = new ArrayList<>();
    /**
     * Guards unregisterReceiver so the receiver is unregistered at most once per registration,
     * since both the tare button and the dismiss listener call it.
     */
    private boolean isRegister = false;
    /**
     * Latest weight string from a scale broadcast of type "0"; stays empty until the first reading
     * arrives and is read only by the bluetooth button.
     */
    private String chengWeight = "";

    /**
     * type "SY" or "PCGL" picks the titles, and only "SY" shows the deposit row and loads tare
     * chips; bztype "0", "1" or "2" picks which input rows show. priceTags is changed in place
     * when the tags are edited. ywInfoBean is read without a null check, so callers must pass one.
     */
    public DialogAddGoodsSpec(Context context, String goodsname, final String goodId, final List<PriceTagsBean> priceTags, final String type, final String bztype, String unitName, String qtyName, final String materialspecs, String price, String count, String weight, YwInfoBean ywInfoBean, final OnStringClickListener4 onStringClickListener4) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_addgoodsspec, null);
        // Binding must come before any bound view is touched; registerReceiver relies on mContext
        // having been set on the line above.
        ButterKnife.bind(this, view);
        registerReceiver();
        keybord = View.inflate(context, R.layout.layout_keybord_number, null);
        // The keypad sits inside the dialog's own layout, so it stays visible alongside the fields
        // rather than popping up like a system keyboard.
        llDialogTjspKeybord.addView(keybord);
        tvClear = keybord.findViewById(R.id.btn_keybord_clear);
        tvNext = keybord.findViewById(R.id.btn_keybord_next);

        // Any other type leaves the title and price label as the layout defines them.
        if (type.equals("SY")) {
            tvDialogTjspTitle.setText("添加商品");
            tvDialogTjspText.setText("单价");
        } else if (type.equals("PCGL")) {
            tvDialogTjspText.setText("入库单价");
            tvDialogTjspTitle.setText("入库");
        }

        // Turns off the system keyboard for these four fields so that digits come only from the
        // keypad, whose rules limit decimals and leading zeros.
        forbidDefaultSoftKeyboard(etDialogTjspUnitprice);
        forbidDefaultSoftKeyboard(etDialogTjspCount);
        forbidDefaultSoftKeyboard(etDialogTjspWeight);
        forbidDefaultSoftKeyboard(etDialogTjspPinum);

        // The keypad starts out bound to the unit price field, matching the focus requested a few
        // lines below.
        initKeyboardView(keybord, etDialogTjspUnitprice);

        tvDialogTjspGoodsname.setText(goodsname);
        etDialogTjspUnitprice.setText(price);
        // Puts the cursor after the prefilled price so keypad digits append instead of inserting
        // at the start.
        etDialogTjspUnitprice.setSelection(etDialogTjspUnitprice.getText().toString().length());
        etDialogTjspCount.setText(count);
        etDialogTjspWeight.setText(weight);

        // Focus is requested here because the focus listeners are not attached until initLisenter
        // runs, so this first focus gain does not go through them; the keypad was bound by hand
        // above.
        if (!etDialogTjspUnitprice.isFocused()) {
            etDialogTjspUnitprice.setFocusable(true);
            etDialogTjspUnitprice.setFocusableInTouchMode(true);
            etDialogTjspUnitprice.requestFocus();
        }

        // The deposit item name and price are shown only when a deposit id is present and type is
        // "SY"; its weight prefills the deposit weight field.
        if (!TextUtils.isEmpty(ywInfoBean.getBusMaterialMortgageId()) && type.equals("SY")) {
            tvDialogTjspYwname.setVisibility(View.VISIBLE);
            tvDialogTjspYwname.setText(ywInfoBean.getBusMaterialMortgageName() + "(¥" + ywInfoBean.getBusMaterialMortgagePrice() + ")");
            etDialogTjspPinum.setText(ywInfoBean.getBusMaterialMortgageWeight());
        }

        // "0" shows only the weight row, priced per qtyName; "1" shows count and weight, priced
        // per qtyName; "2" shows count and a fixed spec in qtyName per unitName, priced per
        // unitName. Only "0" and "1" show the bluetooth key and, for "SY", the deposit row. Any
        // other value leaves these rows as the layout has them.
        switch (bztype) {
            case "0"://散装
                tvDialogTjspBztype.setText("散装");
                tvDialogPriceunit.setText("元/" + qtyName);
                llDialogTjspWeight.setVisibility(View.VISIBLE);
                tvDialogTjspWeightunit.setText(qtyName);
                if (type.equals("SY")) {
                    llDialogTjspYw.setVisibility(View.VISIBLE);
                }
                tvDialogTjspBluetooth.setVisibility(View.VISIBLE);
                break;
            case "1":
                tvDialogTjspBztype.setText("非定装");
                tvDialogPriceunit.setText("元/" + qtyName);
                llDialogTjspCount.setVisibility(View.VISIBLE);
                llDialogTjspWeight.setVisibility(View.VISIBLE);
                tvDialogTjspCountunit.setText(unitName);
                tvDialogTjspWeightunit.setText(qtyName);
                if (type.equals("SY")) {
                    llDialogTjspYw.setVisibility(View.VISIBLE);
                }
                tvDialogTjspBluetooth.setVisibility(View.VISIBLE);
                break;
            case "2":
                tvDialogTjspBztype.setText("定装");
                tvDialogPriceunit.setText("元/" + unitName);
                llDialogTjspCount.setVisibility(View.VISIBLE);
                llDialogTjspSpec.setVisibility(View.VISIBLE);
                tvDialogTjspCountunit.setText(unitName);
                etDialogTjspSpec.setText(materialspecs);
                tvDialogTjspSpecunit.setText(qtyName + "/" + unitName);
                break;
        }

        // Each chip shows its tag as "¥" plus UtilBox.ddf(2, tag); because the adapter holds
        // priceTags, editing that list and calling notifyDataChanged redraws the chips.
        final TagAdapter tagAdapter = new TagAdapter<PriceTagsBean>(priceTags) {
            @Override
            public View getView(FlowLayout parent, int position, PriceTagsBean o) {
                TextView mTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_pricetag_tv, parent, false);
                mTextView.setText("¥" + UtilBox.ddf(2, o.getTag()));
                return mTextView;
            }
        };
        tagDialogTjsp.setAdapter(tagAdapter);
        tagDialogTjsp.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The chip fills the price with the raw tag string rather than the formatted chip
                // text, then moves the cursor to its end for further keypad input.
                etDialogTjspUnitprice.setText(priceTags.get(position).getTag());
                etDialogTjspUnitprice.setSelection(etDialogTjspUnitprice.getText().toString().length());
                return true;
            }
        });

        // Called only after the keypad, tvClear and tvNext exist, because the listeners it
        // attaches use all three.
        initLisenter(context, bztype, materialspecs, onStringClickListener4);

        tvDialogTjspEdittag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the tags by their slot index "1" to "4" for the edit dialog; a slot
                // with no entry is passed as an empty string, and if two entries share an index
                // the later one wins.
                String tag1 = "";
                String tag2 = "";
                String tag3 = "";
                String tag4 = "";
                for (int i = 0; i < priceTags.size(); i++) {
                    if (priceTags.get(i).getIndex().equals("1")) {
                        tag1 = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("2")) {
                        tag2 = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("3")) {
                        tag3 = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("4")) {
                        tag4 = priceTags.get(i).getTag();
                    }
                }
                new DialogEditPriceTags(context, goodId, tag1, tag2, tag3, tag4, new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String setTag1, String setTag2, String setTag3, String setTag4) {
                        // The list is rebuilt from the edit dialog's result, dropping empty or
                        // zero values while keeping each value's slot number. For example "12.5",
                        // "", "0", "3" leaves two tags with indexes "1" and "4", so reopening the
                        // editor prefills those same slots. A non-numeric value would make
                        // Double.parseDouble throw NumberFormatException.
                        priceTags.clear();
                        if (!TextUtils.isEmpty(setTag1) && Double.parseDouble(setTag1) != 0)
                            priceTags.add(new PriceTagsBean("1", setTag1));
                        if (!TextUtils.isEmpty(setTag2) && Double.parseDouble(setTag2) != 0)
                            priceTags.add(new PriceTagsBean("2", setTag2));
                        if (!TextUtils.isEmpty(setTag3) && Double.parseDouble(setTag3) != 0)
                            priceTags.add(new PriceTagsBean("3", setTag3));
                        if (!TextUtils.isEmpty(setTag4) && Double.parseDouble(setTag4) != 0)
                            priceTags.add(new PriceTagsBean("4", setTag4));
                        tagAdapter.notifyDataChanged();
                    }
                });
            }
        });

        // Shows each tare entry's getJin value through UtilBox.ddf(2, ...); the list stays empty,
        // so no chips show, until getPi gets a successful response.
        pitagAdapter = new TagAdapter<QuPiBean.DataBean>(piList) {
            @Override
            public View getView(FlowLayout parent, int position, QuPiBean.DataBean o) {
                TextView mTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_pitag_tv, parent, false);
                mTextView.setText(UtilBox.ddf(2, o.getJin()));
                return mTextView;
            }
        };
        pitagDialogTjsp.setAdapter(pitagAdapter);
        pitagDialogTjsp.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // As with price tags, the raw value goes into the deposit weight field, not the
                // formatted chip text.
                etDialogTjspPinum.setText(piList.get(position).getJin());
                etDialogTjspPinum.setSelection(etDialogTjspPinum.getText().toString().length());
                return true;
            }
        });

        // For "0" the net weight is weight minus one deposit weight; for "1" it is weight minus
        // count times deposit weight. For example count 3, weight 20 and deposit 1.5 give 3 × 1.5
        // = 4.5 and a result of 15.5, written back through UtilBox.ddf(2, ...). Other packing
        // types do nothing here.
        tvDialogTjspQupi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals("0", bztype)) {
                    if (TextUtils.isEmpty(etDialogTjspWeight.getText().toString().trim())) {
                        ToastUtils.getInstance(context).showMessage("请输入重量");
                        return;
                    }
                    if (TextUtils.isEmpty(etDialogTjspPinum.getText().toString().trim())) {
                        ToastUtils.getInstance(context).showMessage("请输入押物重量");
                        return;
                    }
                    // parseTare turns a lone "." into 0, so weight "." with deposit "1" is
                    // rejected here instead of throwing.
                    if (parseTare(etDialogTjspWeight) < parseTare(etDialogTjspPinum)) {
                        ToastUtils.getInstance(context).showMessage("重量不可小于押物重量");
                        return;
                    }
                    // Once a tare is applied no more scale readings are taken, so the bluetooth
                    // key can afterwards only copy the last reading it stored.
                    unregisterReceiver();
                    Float aFloat = parseTare(etDialogTjspWeight) - parseTare(etDialogTjspPinum);
                    etDialogTjspWeight.setText(UtilBox.ddf(2, aFloat));
                } else if (TextUtils.equals("1", bztype)) {
                    if (TextUtils.isEmpty(etDialogTjspCount.getText().toString().trim())) {
                        ToastUtils.getInstance(context).showMessage("请输入数量");
                        return;
                    }
                    if (TextUtils.isEmpty(etDialogTjspWeight.getText().toString().trim())) {
                        ToastUtils.getInstance(context).showMessage("请输入重量");
                        return;
                    }
                    if (TextUtils.isEmpty(etDialogTjspPinum.getText().toString().trim())) {
                        ToastUtils.getInstance(context).showMessage("请输入押物重量");
                        return;
                    }
                    // In this branch the receiver is unregistered before the weight is compared
                    // with the total deposit, so even a rejected tare stops further scale
                    // readings.
                    unregisterReceiver();
                    // This local Float takes the field's name but is a separate value; the
                    // chengWeight field keeps the last scale reading.
                    Float chengWeight = parseTare(etDialogTjspWeight);
                    Float qupiWeight = parseTare(etDialogTjspCount) * parseTare(etDialogTjspPinum);
                    if (chengWeight < qupiWeight) {
                        ToastUtils.getInstance(context).showMessage("重量不可小于押物总重量");
                        return;
                    }
                    etDialogTjspWeight.setText(UtilBox.ddf(2, chengWeight - qupiWeight));
                }
            }
        });

        // With a device address set, copies the last stored reading into the weight box, which is
        // an empty string if no reading has come in yet; without one, posts a "linkBluetooth"
        // event for a subscriber elsewhere to handle.
        tvDialogTjspBluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(MyApplication.macAddress)) {
                    etDialogTjspWeight.setText(chengWeight);
                } else {
                    EventBus.getDefault().post(new CommonEvent("linkBluetooth"));
                }
            }
        });

        btnDialogTjspClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilBox.hintKeyboard(context, view);
                dismiss();
            }
        });

        // Checks the price first, then the fields the packing type shows. A lone "." counts as
        // zero and is checked before parsing, because Double.parseDouble(".") throws.
        tvDialogTjspSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilBox.hintKeyboard(context, view);
                if (TextUtils.isEmpty(etDialogTjspUnitprice.getText().toString().trim())) {
                    ToastUtils.getInstance(context).showMessage("请输入单价");
                    return;
                }

                if (".".equals(etDialogTjspUnitprice.getText().toString().trim()) || Double.parseDouble(etDialogTjspUnitprice.getText().toString()) == 0) {
                    ToastUtils.getInstance(context).showMessage("单价不可为0");
                    return;
                }

                if (bztype.equals("0")) {
                    if (TextUtils.isEmpty(etDialogTjspWeight.getText().toString().trim())) {
                        ToastUtils.getInstance(context).showMessage("请输入重量");
                        return;
                    }

                    if (".".equals(etDialogTjspWeight.getText().toString().trim()) || Double.parseDouble(etDialogTjspWeight.getText().toString()) == 0) {
                        ToastUtils.getInstance(context).showMessage("重量不可为0");
                        return;
                    }
                    // Bulk goods have no count row, so the weight is copied into count and the
                    // caller gets the same value in both.
                    etDialogTjspCount.setText(etDialogTjspWeight.getText().toString());
                } else if (bztype.equals("1")) {
                    if (TextUtils.isEmpty(etDialogTjspCount.getText().toString().trim())) {
                        ToastUtils.getInstance(context).showMessage("请输入数量");
                        return;
                    }
                    if (TextUtils.isEmpty(etDialogTjspWeight.getText().toString().trim())) {
                        ToastUtils.getInstance(context).showMessage("请输入重量");
                        return;
                    }
                    if (".".equals(etDialogTjspCount.getText().toString().trim()) || Double.parseDouble(etDialogTjspCount.getText().toString()) == 0) {
                        ToastUtils.getInstance(context).showMessage("数量不可为0");
                        return;
                    }
                    if (".".equals(etDialogTjspWeight.getText().toString().trim()) || Double.parseDouble(etDialogTjspWeight.getText().toString()) == 0) {
                        ToastUtils.getInstance(context).showMessage("重量不可为0");
                        return;
                    }
                } else if (bztype.equals("2")) {
                    if (TextUtils.isEmpty(etDialogTjspCount.getText().toString().trim())) {
                        ToastUtils.getInstance(context).showMessage("请输入数量");
                        return;
                    }

                    if (".".equals(etDialogTjspCount.getText().toString().trim()) || Double.parseDouble(etDialogTjspCount.getText().toString()) == 0) {
                        ToastUtils.getInstance(context).showMessage("数量不可为0");
                        return;
                    }

                    // For fixed-packing goods the weight is count times spec, written as Java's
                    // plain double text with no rounding: count 4 with spec "2.5" gives "10.0",
                    // and 3 × 0.1 gives "0.30000000000000004". materialspecs must parse as a
                    // double here.
                    etDialogTjspWeight.setText("" + (Double.parseDouble(etDialogTjspCount.getText().toString()) * Double.parseDouble(materialspecs)));
                }
                // The listener gets its arguments in this order: spec, count, unit price, weight.
                onStringClickListener4.onStringClick(materialspecs, etDialogTjspCount.getText().toString(), etDialogTjspUnitprice.getText().toString(), etDialogTjspWeight.getText().toString());
                dismiss();
            }
        });

        // Tare chips are loaded only for "SY"; for other types the chip list stays empty.
        if (type.equals("SY")) {
            getPi(context);
        }

        // The window fills the screen and is focusable so that its fields can take focus and
        // input.
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup is shown from the constructor, so creating the object is enough to display it.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // A touch that reaches the root view hides the keyboard and closes the dialog; returning
        // true consumes it.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(context, v);
                dismiss();
                return true;
            }
        });
        // Every dismissal unregisters the receiver; the isRegister guard makes this harmless after
        // a tare has already done so.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                unregisterReceiver();
            }
        });
    }

    /**
     * Each field's focus listener rebinds the keypad to that field and sets tvNext's label, which
     * the next key then reads to choose between moving on and submitting. Weight and deposit are
     * always last, so they show "完成"; count shows it only for "2", where no weight row follows.
     */
    private void initLisenter(final Context context, final String bztype, final String materialspecs, final OnStringClickListener4 onStringClickListener4) {
        etDialogTjspUnitprice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    initKeyboardView(keybord, etDialogTjspUnitprice);
                    tvNext.setText("下一项");
                }
            }
        });

        etDialogTjspCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    initKeyboardView(keybord, etDialogTjspCount);
                    if (bztype.equals("2")) {
                        tvNext.setText("完成");
                    } else {
                        tvNext.setText("下一项");
                    }
                }
            }
        });

        etDialogTjspWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    initKeyboardView(keybord, etDialogTjspWeight);
                    tvNext.setText("完成");
                }
            }
        });

        etDialogTjspPinum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    initKeyboardView(keybord, etDialogTjspPinum);
                    tvNext.setText("完成");
                }
            }
        });

        // Empties only the field that has focus; with no keypad field focused the key does
        // nothing.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etDialogTjspUnitprice.isFocused()) {
                    etDialogTjspUnitprice.setText("");
                }
                if (etDialogTjspWeight.isFocused()) {
                    etDialogTjspWeight.setText("");
                }
                if (etDialogTjspCount.isFocused()) {
                    etDialogTjspCount.setText("");
                }
                if (etDialogTjspPinum.isFocused()) {
                    etDialogTjspPinum.setText("");
                }
            }
        });

        // The "完成" path repeats the save button's checks and callback exactly, so any change to
        // one must also be made to the other.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvNext.getText().toString().equals("完成")) {
                    if (TextUtils.isEmpty(etDialogTjspUnitprice.getText().toString().trim())) {
                        ToastUtils.getInstance(context).showMessage("请输入单价");
                        return;
                    }
                    if (".".equals(etDialogTjspUnitprice.getText().toString().trim()) || Double.parseDouble(etDialogTjspUnitprice.getText().toString()) == 0) {
                        ToastUtils.getInstance(context).showMessage("单价不可为0");
                        return;
                    }

                    if (bztype.equals("0")) {
                        if (TextUtils.isEmpty(etDialogTjspWeight.getText().toString().trim())) {
                            ToastUtils.getInstance(context).showMessage("请输入重量");
                            return;
                        }

                        if (".".equals(etDialogTjspWeight.getText().toString().trim()) || Double.parseDouble(etDialogTjspWeight.getText().toString()) == 0) {
                            ToastUtils.getInstance(context).showMessage("重量不可为0");
                            return;
                        }
                        etDialogTjspCount.setText(etDialogTjspWeight.getText().toString());
                    } else if (bztype.equals("1")) {
                        if (TextUtils.isEmpty(etDialogTjspCount.getText().toString().trim())) {
                            ToastUtils.getInstance(context).showMessage("请输入数量");
                            return;
                        }
                        if (TextUtils.isEmpty(etDialogTjspWeight.getText().toString().trim())) {
                            ToastUtils.getInstance(context).showMessage("请输入重量");
                            return;
                        }
                        if (".".equals(etDialogTjspCount.getText().toString().trim()) || Double.parseDouble(etDialogTjspCount.getText().toString()) == 0) {
                            ToastUtils.getInstance(context).showMessage("数量不可为0");
                            return;
                        }
                        if (".".equals(etDialogTjspWeight.getText().toString().trim()) || Double.parseDouble(etDialogTjspWeight.getText().toString()) == 0) {
                            ToastUtils.getInstance(context).showMessage("重量不可为0");
                            return;
                        }
                    } else if (bztype.equals("2")) {
                        if (TextUtils.isEmpty(etDialogTjspCount.getText().toString().trim())) {
                            ToastUtils.getInstance(context).showMessage("请输入数量");
                            return;
                        }

                        if (".".equals(etDialogTjspCount.getText().toString().trim()) || Double.parseDouble(etDialogTjspCount.getText().toString()) == 0) {
                            ToastUtils.getInstance(context).showMessage("数量不可为0");
                            return;
                        }

                        etDialogTjspWeight.setText("" + (Double.parseDouble(etDialogTjspCount.getText().toString()) * Double.parseDouble(materialspecs)));
                    }
                    onStringClickListener4.onStringClick(materialspecs, etDialogTjspCount.getText().toString(), etDialogTjspUnitprice.getText().toString(), etDialogTjspWeight.getText().toString());
                    dismiss();
                } else {
                    // From price, focus moves to count for "1" and "2", else to weight; from count
                    // it moves to weight. Moving focus fires that field's focus listener, which
                    // rebinds the keypad and updates this key's label.
                    if (etDialogTjspUnitprice.isFocused()) {
                        if (bztype.equals("1") || bztype.equals("2")) {
                            etDialogTjspCount.setFocusable(true);
                            etDialogTjspCount.setFocusableInTouchMode(true);
                            etDialogTjspCount.requestFocus();
                            etDialogTjspCount.setSelection(etDialogTjspCount.getText().toString().length());
                        } else {
                            etDialogTjspWeight.setFocusable(true);
                            etDialogTjspWeight.setFocusableInTouchMode(true);
                            etDialogTjspWeight.requestFocus();
                            etDialogTjspWeight.setSelection(etDialogTjspWeight.getText().toString().length());
                        }
                    } else if (etDialogTjspCount.isFocused()) {
                        etDialogTjspWeight.setFocusable(true);
                        etDialogTjspWeight.setFocusableInTouchMode(true);
                        etDialogTjspWeight.requestFocus();
                        etDialogTjspWeight.setSelection(etDialogTjspWeight.getText().toString().length());
                    }
                }
            }
        });
    }

    /**
     * Called on every focus change, so each call replaces the listeners on the shared keypad
     * buttons and later presses edit only the field passed last.
     */
    private void initKeyboardView(View view, final EditText editText) {
        Button button;
        for (int i = 0; i < commonButtonIds.length; i++) {
            button = (Button) view.findViewById(commonButtonIds[i]);
            final Button finalButton = button;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A field holding just "0" takes no more digits, so entries such as "05"
                    // cannot be built. With a dot present, at most two digits may follow it: for
                    // "12.3" with the cursor at the end, length 4 minus dot index 2 is 2, so "4"
                    // gives "12.34"; then 5 minus 2 is 3 and further digits are refused.
                    int index = editText.getSelectionStart();
                    int length = editText.getText().toString().length();
                    int dotIndex = editText.getText().toString().indexOf(".");
                    if (!editText.getText().toString().contains(".") && editText.getText().toString().equals("0")) {
                        return;
                    }

                    if (index < length) {
                        String oldText = editText.getText().toString();
                        if (editText.getText().toString().contains(".")) {
                            // When inserting mid-text, the two-decimal limit applies only if the
                            // cursor is after the dot; digits before the dot are always allowed.
                            if (index > dotIndex) {
                                if (length - dotIndex > 2) {
                                    return;
                                }
                            }
                        }
                        editText.setText(oldText.substring(0, index) + finalButton.getText() + oldText.subSequence(index, length));
                        editText.setSelection(index + 1);
                    } else {
                        if (editText.getText().toString().contains(".")) {
                            if (length - dotIndex > 2) {
                                return;
                            }
                        }
                        editText.setText(editText.getText().toString() + finalButton.getText());
                        editText.setSelection(editText.getText().toString().length());
                    }
                }
            });
        }

        // A dot is refused if one already exists or the field is empty. Mid-text it is refused at
        // the very start or with more than two characters after the cursor: in "1234" a cursor at
        // 2 leaves 2 characters and gives "12.34", while a cursor at 1 leaves 3 and is refused.
        View buttonDot = (View) view.findViewById(R.id.buttonDot);
        buttonDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = editText.getSelectionStart();
                int length = editText.getText().toString().length();
                if (editText.getText().toString().contains(".")) {
                    return;
                }

                if (length == 0) {
                    return;
                }
                if (index < length) {
                    //光标在开头，或光标后超过2位，不执行
                    if (index <= 0 || length - index > 2) {
                        return;
                    }
                    String oldText = editText.getText().toString();
                    editText.setText(oldText.substring(0, index) + "." + oldText.subSequence(index, length));
                    editText.setSelection(index + 1);
                } else {
                    editText.setText(editText.getText().toString() + ".");
                    editText.setSelection(editText.getText().toString().length());
                }
            }
        });

        // Deletes the character just before the cursor and moves the cursor back one; at position
        // 0 or in an empty field nothing happens.
        View buttonCross = (View) view.findViewById(R.id.buttonCross);
        buttonCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int length = editText.getText().toString().length();
                int index = editText.getSelectionStart();
                if (length > 0 && index > 0) {
                    if (index <= length) {
                        String oldText = editText.getText().toString();
                        editText.setText(oldText.substring(0, index - 1) + oldText.subSequence(index, length));
                        editText.setSelection(index - 1);
                    }
                }
            }
        });
    }

    /**
     * Calls the public EditText method setShowSoftInputOnFocus(false) through reflection, for SDK
     * levels above 10 only; if the lookup or call fails the stack trace is printed and the field
     * keeps showing the system keyboard on focus.
     */
    private void forbidDefaultSoftKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
//此处是Android SDK版本大于10的
        if (Build.VERSION.SDK_INT > 10) {
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts an empty parameter map to the tare list endpoint. On code 0 the shared piList is
     * refilled in place and the chips redraw; any other code shows the server's message, and
     * network errors are only logged.
     */
    private void getPi(final Context mContext) {
        HashMap<String, String> param = new HashMap<>();
        UtilBox.Log("Logs去皮列表入参==" + param);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-peel/list").params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                UtilBox.Log("Logs错误==" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs去皮列表===" + response);
                Gson gson = new Gson();
                QuPiBean result = gson.fromJson(response, QuPiBean.class);
                if (result.getCode() == 0) {
                    piList.clear();
                    piList.addAll(result.getData());
                    pitagAdapter.notifyDataChanged();
                } else {
                    ToastUtils.getInstance(mContext).showMessage(result.getMsg());
                }
            }
        });
    }

    //注册广播
    public void registerReceiver() {
        // On API 33 and later the receiver is registered as not exported, so it gets only
        // broadcasts sent from within this app; older versions use the plain overload.
        isRegister = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("transmissionWeight");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    /** A lone "." in a field that the tare reads counts as 0, as it does when saving. */
    private float parseTare(EditText et) {
        // Float.parseFloat throws on empty or non-numeric text, so callers check for empty fields
        // before calling this.
        return ".".equals(et.getText().toString().trim()) ? 0 : Float.parseFloat(et.getText().toString());
    }

    //注销广播
    public void unregisterReceiver() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so the flag is cleared and checked to keep a second call from reaching
        // unregisterReceiver.
        if (isRegister) {
            isRegister = false;
            mContext.unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Field initializers run before the constructor body, so this receiver already exists when the
     * constructor calls registerReceiver. Only type "0" stores data, the weight string; types "1"
     * and "2" only log connection changes.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "transmissionWeight":
                    String type = intent.getStringExtra("type");
                    if ("0".equals(type)) {
                        chengWeight = intent.getStringExtra("weight");
                        UtilBox.Log("重量:" + chengWeight);
                    } else if ("1".equals(type)) {
                        UtilBox.Log("电子秤已连接");
                    } else if ("2".equals(type)) {
                        UtilBox.Log("电子秤已断开");
                    }
                    break;
            }
        }
    };
}
