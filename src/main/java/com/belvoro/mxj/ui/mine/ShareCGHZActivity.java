/*
 * Builds a screen for sharing a purchase summary. It reads the purchase items from the launching
 * intent as JSON and turns each item into an editable row whose quantity text depends on the share
 * type. The user picks a supplier and can edit or delete rows, then posts the rows to the server
 * and shares a WeChat mini-program card. Row edits are written back only when an input loses
 * focus, so jiaodian() runs on touches, item clicks, keyboard hide and before submit to commit any
 * pending text. The list field is handed to the adapter, deletions remove from it directly, and
 * submit reads it again.
 */
package com.belvoro.mxj.ui.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.ShareCGHZAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.AddCGHZShareBean;
import com.belvoro.mxj.bean.AddCGHZShareFLBean;
import com.belvoro.mxj.bean.CGHZShareDetailsBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.SupplierBean2;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.TextViewUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 采购汇总--分享
 */
public class ShareCGHZActivity extends BaseActivity {
    @BindView(R.id.tv_cghzsharess_gys)
    TextView tvCghzsharessGys;
    @BindView(R.id.rv_cghzsharess)
    RecyclerView rvCghzsharess;
    @BindView(R.id.ll_cghzsharess_root)
    LinearLayout llCghzsharessRoot;
    @BindView(R.id.ll_cghzsharess_spfl)
    LinearLayout llCghzsharessSpfl;

    /**
     * Created in setAdapter() over the list field; onCreate must fill list before setAdapter()
     * runs.
     */
    private ShareCGHZAdapter adapter;
    /**
     * Empty or null means no supplier is chosen, and the share tap is refused until getSuppliers()
     * sets one.
     */
    private String purchaseSupplierId = "";
    private String purchaseSupplierName = "";
    /**
     * Sent with the row data as purchaseShareOrderId when sharing.
     */
    private String purchaseShareOrderId = "";
    /**
     * Chooses how each row's quantity text is built in onCreate: 1 uses the per-item amount, 2
     * joins split amounts with "+", 3 lists them per customer. Any other value adds no rows.
     */
    private int type = 1;  //分享类型，默认1
    /**
     * Rows shown by the adapter; edits, deletions and the submit step all act on this same list.
     */
    private List<AddCGHZShareFLBean> list = new ArrayList<>();
    /**
     * Rebuilt from list on each share tap and sent as JSON.
     */
    private List<AddCGHZShareBean> submitList = new ArrayList<>();
    /**
     * Set false when the keyboard shows, and true when it hides or when jiaodian() runs.
     */
    private boolean isKeyBordHide = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // A missing extra yields null, which TextUtils.isEmpty treats as empty, so the header
        // stays unset and sharing is blocked.
        purchaseSupplierId = getIntent().getStringExtra("purchaseSupplierId");
        purchaseSupplierName = getIntent().getStringExtra("purchaseSupplierName");
        purchaseShareOrderId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 1);
        // The layout is shown only for type 1; types 2 and 3 hide it.
        if (type != 1) {
            llCghzsharessSpfl.setVisibility(View.GONE);
        }

        initView();

        List<CGHZShareDetailsBean.ListBean> infoList = new ArrayList<>();
        // cginfo is expected to be a JSON array of ListBean objects.
        String cginfo = getIntent().getStringExtra("cginfo");
        infoList = new Gson().fromJson(cginfo, new TypeToken<List<CGHZShareDetailsBean.ListBean>>() {
        }.getType());

        for (int i = 0; i < infoList.size(); i++) {
            // Type 1 copies placeAmountEach unchanged as the row's quantity text.
            if (type == 1) {
                list.add(new AddCGHZShareFLBean(infoList.get(i).getOnecategoryName(), infoList.get(i).getProductName(), infoList.get(i).getUni(),
                        infoList.get(i).getPlaceAmountEach(), infoList.get(i).getPlaceAmount()));
            } else if (type == 2) {
                // Type 2 puts the unit after each comma-separated amount and joins them with "+",
                // so "2,3" with unit "kg" becomes "2kg+3kg".
                String[] split = infoList.get(i).getPlaceAmountEachs().split(",");
                String num = "";
                for (int j = 0; j < split.length; j++) {
                    if (j == split.length - 1) {
                        num += split[j] + infoList.get(i).getUni();
                    } else {
                        num += split[j] + infoList.get(i).getUni() + "+";
                    }
                }
                list.add(new AddCGHZShareFLBean(infoList.get(i).getOnecategoryName(), infoList.get(i).getProductName(), infoList.get(i).getUni(),
                        num, infoList.get(i).getPlaceAmount()));
            } else if (type == 3) {
                // Type 3 pairs amounts, customer names and notes by index.
                String[] split = infoList.get(i).getPlaceAmountEachs().split(",");
                String[] cusList = infoList.get(i).getCusName().split(",");
                // The -1 limit keeps trailing empty notes, so "无," splits into two entries and
                // stays aligned with two amounts.
                String[] beizhuList = infoList.get(i).getBeizhuEach().split(",", -1);
                String num = "";
                for (int j = 0; j < split.length; j++) {
                    // A note that is empty or "无" is dropped; otherwise it is added in
                    // parentheses. For names "A,B", amounts "2,3", unit "kg" and notes "无,急", the
                    // result is "A:2kg;B:3kg(急);".
                    num += cusList[j] + ":" + split[j] + infoList.get(i).getUni()
                            + (TextUtils.isEmpty(beizhuList[j]) || "无".equals(beizhuList[j]) ? "" : "(" + beizhuList[j] + ")")
                            + ";";
                }
                list.add(new AddCGHZShareFLBean(infoList.get(i).getOnecategoryName(), infoList.get(i).getProductName(), infoList.get(i).getUni(),
                        num, infoList.get(i).getPlaceAmount()));
            }
        }

        // The header shows the passed-in supplier name only when a supplier id came with the
        // intent.
        if (!TextUtils.isEmpty(purchaseSupplierId)) {
            tvCghzsharessGys.setText(purchaseSupplierName);
        }

        setAdapter();
    }

    /**
     * Sets up the two ways focus is cleared: hiding the keyboard, and touching the root layout.
     */
    private void initView() {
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

        // Returning false leaves the touch unconsumed, so the touch still reaches the root's
        // normal handling after focus is cleared.
        llCghzsharessRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jiaodian();
                return false;
            }
        });
    }


    /**
     * Hides the keyboard and moves focus onto the root layout. The focused EditText then loses
     * focus, which triggers the adapter's focus listener and commits its text into the row.
     */
    private void jiaodian() {
        isKeyBordHide = true;
        //隐藏键盘
        UtilBox.hintKeyboard(ShareCGHZActivity.this);
        //将焦点弄到其他地方
        llCghzsharessRoot.setFocusable(true);
        // In touch mode, requestFocus() only succeeds on a view that is focusable in touch mode,
        // so this line must come before the request.
        llCghzsharessRoot.setFocusableInTouchMode(true);
        llCghzsharessRoot.requestFocus();
    }

    /**
     * Connects the adapter to the list and wires item click, delete click and the focus-loss
     * callbacks that write edits back.
     */
    private void setAdapter() {
        adapter = new ShareCGHZAdapter(R.layout.item_sharecghz, list);
        adapter.setType(type);
        // Registers the delete view so that taps on it reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.tv_item_sharecghz_delete);
        rvCghzsharess.setAdapter(adapter);

        //点击item使输入框失焦
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                jiaodian();
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Asks for confirmation before removing the row at the tapped position; a full
                // refresh follows because every later row shifts up one place.
                new DialogCommonTip(mContext, "删除", "确认删除“" + list.get(position).getProductName() + "”？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

        adapter.setOnEdittextChangeFocusListener(new ShareCGHZAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View view, int position, boolean hasFocus) {
                // Negative positions, such as a row no longer attached to the adapter, are
                // ignored.
                if (position >= 0) {
                    switch (view.getId()) {
                        case R.id.et_item_sharecghz_unit: //单位
                            if (!hasFocus) {
                                // Trimmed text is stored only when it differs from the row's
                                // current unit; purchase count and weight below follow the same
                                // rule.
                                if (!TextUtils.equals(list.get(position).getUnit(), ((EditText) view).getText().toString().trim())) {
                                    list.get(position).setUnit(((EditText) view).getText().toString().trim());
                                }
                            }
                            break;
                        case R.id.et_item_sharecghz_details: //采购数量
                            if (!hasFocus) {
                                if (!TextUtils.equals(list.get(position).getPurchaseNum(), ((EditText) view).getText().toString().trim())) {
                                    list.get(position).setPurchaseNum(((EditText) view).getText().toString().trim());
                                }
                            }
                            break;
                        case R.id.et_item_sharecghz_xdsl:
                            if (!hasFocus) {
                                if (!TextUtils.equals(list.get(position).getPurchaseWeight(), ((EditText) view).getText().toString().trim())) {
                                    list.get(position).setPurchaseWeight(((EditText) view).getText().toString().trim());
                                }
                            }
                            break;
                        default:
                            break;
                    }

                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_cghzshare_share;
    }

    @Override
    public String setTitleText() {
        return "分享";
    }

    @OnClick({R.id.tv_cghzsharess_gys, R.id.tv_cghzsharess_share})
    public void onClick(View view) {
        // Drops rapid repeat taps. jiaodian() runs before the switch so that text still in a
        // focused field is saved into list before the share step reads it.
        if (UtilBox.isFastClick()) return;
        jiaodian();
        switch (view.getId()) {
            case R.id.tv_cghzsharess_gys: //选择供应商
                getSuppliers();

                break;
            case R.id.tv_cghzsharess_share: //分享
                // Checks the supplier first and then that at least one row remains.
                if (TextUtils.isEmpty(purchaseSupplierId)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择供应商");
                    return;
                }

                if (list.size() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请添加采购商品");
                    return;
                }

                // Cleared first so that repeated share taps do not send duplicate rows.
                submitList.clear();
                for (int i = 0; i < list.size(); i++) {
                    submitList.add(new AddCGHZShareBean(list.get(i).getProductName(),
                            list.get(i).getUnit(), list.get(i).getPurchaseNum(), list.get(i).getPurchaseWeight()));
                }

                CommonOkhttp okhttp = new CommonOkhttp();
                okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseShareOrderSupplier/adds");
                okhttp.putParams("purchaseShareOrderId", purchaseShareOrderId);
                okhttp.putParams("purchaseSupplierId", purchaseSupplierId);
                // str carries the rows as a JSON array of product name, unit, purchase count and
                // weight.
                okhttp.putParams("str", new Gson().toJson(submitList));
                okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
                    @Override
                    public void onSuccess(EmptyBean data) {
                        // The card is built only after the server accepts the rows; the returned
                        // ids go into the mini-program path.
                        super.onSuccess(data);
                        // Without WeChat the rows are already saved on the server, but only a
                        // toast is shown and the screen stays open.
                        if (UtilBox.isInstallWeChat(mContext)) {
                            // Inflates a card off-screen showing the supplier, the row count, such
                            // as "5" followed by "条商品", and the button text. The card is laid out
                            // and then drawn into a bitmap for the thumbnail.
                            View shareView = LayoutInflater.from(mContext).inflate(R.layout.layout_share, null);
                            ((TextView) shareView.findViewById(R.id.tv_layoutshare_name)).setText(tvCghzsharessGys.getText().toString());
                            TextViewUtil.setTextColorGradient(((TextView) shareView.findViewById(R.id.tv_layoutshare_money)), R.color.green,
                                    R.color.share_orange, list.size() + "");
                            ((TextView) shareView.findViewById(R.id.tv_layoutshare)).setText("条商品");
                            ((TextView) shareView.findViewById(R.id.tv_layoutshare_time)).setVisibility(View.GONE);
                            ((Button) shareView.findViewById(R.id.btn_layoutshare)).setText("采购单明细");
                            // The inflated view has no parent, so it must be laid out before it
                            // can be drawn.
                            UtilBox.layoutView(shareView);
                            Bitmap bitmap = UtilBox.loadBitmapFromView(shareView);

                            // The query carries the company id from preferences, both ids returned
                            // by the server and the API base URL.
                            String path = "packageA/pages/sharecghz/sharecghz?companyId=" + SharedPreferenceUtil.getStringData("companyId")
                                    + "&purchaseShareOrderSupplierId=" + data.getPurchaseShareOrderSupplierId() + "&purchaseShareOrderId=" + data.getPurchaseShareOrderId()
                                    + "&httpurl=" + MyUrl.baseUrl;
                            UMMin umMin = new UMMin(path);
                            UMImage image = new UMImage(mContext, bitmap);
                            umMin.setThumb(image);
                            umMin.setTitle(tvCghzsharessGys.getText().toString() + "的采购单-" + SharedPreferenceUtil.getStringData("companyName"));
                            umMin.setDescription("");
                            umMin.setPath(path);
                            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                            new ShareAction(ShareCGHZActivity.this).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {
                                            // Posting the refresh event and closing the screen
                                            // happen as soon as the share starts; result, error
                                            // and cancel are ignored.
                                            EventBus.getDefault().post(new CommonEvent("RefreshCGHZShareDetails"));
                                            finishActivity();
                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {
                                        }
                                    }).share();

                        } else {
                            ToastUtils.getInstance(mContext).showMessage("未安装微信客户端");
                        }
                    }
                });
                okhttp.Execute();

                break;
            default:
                break;
        }
    }

    //获取供应商列表
    private void getSuppliers() {
        // Posts with no parameters and turns the response into a supplier picker.
        Map<String, String> map = new HashMap<>();

        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/purchaseSupplier/all")
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and no picker appears.
                        e.printStackTrace();
                        UtilBox.Log("商品分类错误==" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("商品分类===" + response);
                        SupplierBean2 bean = new Gson().fromJson(response, SupplierBean2.class);
                        // Code 0 means success; any other code shows the server message.
                        if (bean.getCode() == 0) {
                            int defaultPosition = 0;
                            List<CommonBean> listGroup = new ArrayList<>();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                String id1 = bean.getData().get(i).getId();
                                // The picker opens on the current supplier's index, or on 0 if
                                // none matches. With ids a, b, c and current id b, the picker
                                // starts at 1.
                                if (id1.equals(purchaseSupplierId)) {
                                    defaultPosition = i;
                                }

                                listGroup.add(new CommonBean(bean.getData().get(i).getName(), id1));
                            }

                            //选择供应商
                            OptionsPickerView provincePicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    // A selection replaces the supplier id and header text used by
                                    // the share step.
                                    purchaseSupplierId = listGroup.get(options1).getId();
                                    tvCghzsharessGys.setText(listGroup.get(options1).getName());
                                }
                            })
                                    .setTitleText("选择供应商")
                                    .setSubCalSize(15)
                                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                    .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                    .setSelectOptions(defaultPosition)
                                    .isDialog(true)
                                    .build();
                            provincePicker.setPicker(listGroup);
                            provincePicker.show();
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        }
                    }
                });
    }
}
