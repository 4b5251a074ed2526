/*
 * Shows a form that creates a customer, or edits one when the launching intent carries an "id"
 * extra, and sends it to one of two server endpoint families chosen by the "wherefrom" extra.
 * onCreate binds the views and sets up the price-tag flow layout and the bind list. In edit mode
 * it fills the form from intent extras, and in "bdkh" mode it reveals extra sections and fetches
 * the account and customer-group lists. Those lists back the bottom-sheet pickers in OnClick,
 * which write accountId and groupId. The save button validates the input, turns the selected tag
 * into priceTagValue and calls the add or edit request; on success that request broadcasts a
 * refresh event and closes the screen.
 */
package com.belvoro.mxj.ui.khgl;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.CustomerBindAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.AccountBean;
import com.belvoro.mxj.bean.BindListBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.DecimalPointFilter;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.views.CommonTipsDialog;
import com.belvoro.mxj.views.DialogListBottom;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Form screen whose layout comes from setBaseView and whose views are injected by ButterKnife in
 * onCreate. Most of its state lives in fields that the network callbacks and the click handlers
 * both read and write.
 */
public class AddCustomerActivity extends BaseActivity {
    @BindView(R.id.et_addcustomer_name)
    EditText etAddcustomerName;
    @BindView(R.id.et_addcustomer_phone)
    EditText etAddcustomerPhone;
    @BindView(R.id.btn_addcustomer_save)
    Button btnAddcustomerSave;
    @BindView(R.id.ll_addcustomer_qked)
    LinearLayout llAddcustomerQked;
    @BindView(R.id.chb_addcustomer_qked)
    CheckBox chbAddcustomerQked;
    @BindView(R.id.et_addcustomer_qked)
    EditText etAddcustomerQked;
    @BindView(R.id.ll_addcustomer_address)
    LinearLayout llAddcustomerAddress;
    @BindView(R.id.et_addcustomer_address)
    EditText etAddcustomerAddress;
    @BindView(R.id.ll_addcustomer_isshow)
    LinearLayout llAddcustomerIsshow;
    @BindView(R.id.chb_addcustomer_isshow)
    CheckBox chbAddcustomerIsshow;
    @BindView(R.id.et_addcustomer_sort)
    EditText etAddcustomerSort;
    @BindView(R.id.ll_addcustomer_bdkh)
    LinearLayout llAddcustomerBdkh;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.et_addcustomer_fjy)
    TextView etAddcustomerFjy;
    @BindView(R.id.et_addcustomer_group)
    TextView etAddcustomerGroup;
    @BindView(R.id.iv_addCustomer_clean)
    ImageView ivAddCustomerClean;
    @BindView(R.id.iv_addCustomer_clean1)
    ImageView ivAddCustomerClean1;
    @BindView(R.id.ll_addcustomer_bind)
    LinearLayout llAddcustomerBind;
    @BindView(R.id.rv_addcustomer_bind)
    RecyclerView rvAddcustomerBind;

    /**
     * Adapter for the five price tags in idFlowlayout. The selected position, plus one, becomes
     * priceTagValue when saving.
     */
    private TagAdapter adapter;
    @BindView(R.id.ll_bdkh_show)
    LinearLayout llBdkhShow;
    @BindView(R.id.et_addcustomer_namej)
    EditText etAddcustomerNamej;
    @BindView(R.id.et_addcustomer_discount)
    EditText etAddcustomerDiscount;
    @BindView(R.id.ll_addcustomer_discount)
    LinearLayout llAddcustomerDiscount;

    /**
     * Shows bindlist in rvAddcustomerBind and exposes a delete child view on each row.
     */
    private CustomerBindAdapter bindAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read before anything else because the add and edit requests and the "bdkh" block below
        // all branch on it. When the extra is absent, the field initializer "ptkh" is replaced by
        // null.
        wherefrom = getIntent().getStringExtra("wherefrom");

        etAddcustomerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // strip characters that are not allowed in a customer name
                String trim = editable.toString();
                String regex = "[*<>?？':：\"\\|\\\\/]";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(trim);
                if (m.find()) {
                    editable.delete(m.start(), m.start() + 1);
                }
            }
        });

        // Must run before the edit branch, because that branch calls adapter.setSelectedList and
        // adapter is created here.
        setAdapter();

        // A non-empty "id" extra means an existing customer is being edited. onViewClicked repeats
        // the same test to choose between the edit and add requests.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            setTvTitle("编辑客户");
            etAddcustomerName.setText(getIntent().getStringExtra("name"));
            // Puts the cursor after the pre-filled name rather than at the start.
            etAddcustomerName.setSelection(etAddcustomerName.getText().toString().length());
            etAddcustomerPhone.setText(getIntent().getStringExtra("phone"));
            priceTagValue = getIntent().getStringExtra("priceTagValue");
            // The tag value is stored one-based, with "0" or empty meaning no tag. For example,
            // "3" selects position 2 in tagList, which is "标签2", and "1" selects position 0, "原价".
            if (!TextUtils.isEmpty(priceTagValue) && !"0".equals(priceTagValue)) {
                adapter.setSelectedList(Integer.parseInt(priceTagValue) - 1);
            }
            // accountId and groupId are set before the "bdkh" fetches below start, so their
            // responses can mark the saved entry as chosen and show its name.
            accountId = getIntent().getStringExtra("accountId");
            groupId = getIntent().getStringExtra("groupId");
            chbAddcustomerQked.setChecked("1".equals(getIntent().getStringExtra("arrearsQuotaSwitch")));
            etAddcustomerQked.setText(getIntent().getStringExtra("arrearsQuota"));
            etAddcustomerAddress.setText(getIntent().getStringExtra("deliverAddress"));
            // Both switches are stored as "1" for on; any other value leaves the box unchecked.
            // The requests write them back as "1" or "2".
            chbAddcustomerIsshow.setChecked("1".equals(getIntent().getStringExtra("isShow")));
            etAddcustomerSort.setText(getIntent().getStringExtra("onum"));
            etAddcustomerNamej.setText(getIntent().getStringExtra("shortName"));
            etAddcustomerDiscount.setText(getIntent().getStringExtra("discount"));

            // Loads the bound entries whenever an id is present, whatever the wherefrom value.
            getBindList();
        }
        if ("bdkh".equals(wherefrom)) {
            llAddcustomerBdkh.setVisibility(View.VISIBLE);
            llAddcustomerBind.setVisibility(View.VISIBLE);
            rvAddcustomerBind.setVisibility(View.VISIBLE);

            // These two sections appear only when the matching flags are set in shared
            // preferences.
            if (SharedPreferenceUtil.getBooleanData("isShowSPGL")) {
                llBdkhShow.setVisibility(View.VISIBLE);
            }
            if (SharedPreferenceUtil.getBooleanData("isShowZK")) {
                llAddcustomerDiscount.setVisibility(View.VISIBLE);
            }


            getAccount();
            getCustomerGroup();
        }
    }

    /**
     * Launch mode. "ptkh" sends only the basic fields to the buscustomer endpoints; any other
     * value uses the buscustomerReport endpoints and sends every field.
     */
    private String wherefrom = "ptkh";
    /**
     * One-based index of the chosen price tag as a string, or empty when no tag is chosen. It is
     * refreshed from the flow layout on every save.
     */
    private String priceTagValue = "";

    @OnClick({R.id.et_addcustomer_fjy, R.id.et_addcustomer_group, R.id.iv_addCustomer_clean, R.id.iv_addCustomer_clean1})
    public void OnClick(View view) {
        // The keyboard is hidden before the fast-click check, so even a rejected double tap closes
        // it.
        UtilBox.hintKeyboard(this);
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.et_addcustomer_fjy:
                // isGetAccount becomes true only after a successful response. Until then a tap
                // starts a new fetch and asks the user to try again, rather than opening an empty
                // picker.
                if (isGetAccount) {
                    if (listAccount.size() != 0) {
                        new DialogListBottom(mContext, "分拣员", listAccount, new OnPositionClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Single choice: every flag is cleared, then only the tapped entry
                                // is marked, so the picker reopens with just that row checked.
                                for (int i = 0; i < listAccount.size(); i++) {
                                    listAccount.get(i).setChick(false);
                                }
                                listAccount.get(position).setChick(true);
                                accountId = listAccount.get(position).getId();
                                etAddcustomerFjy.setText(listAccount.get(position).getName());
                            }
                        });
                    } else {
                        showMessage("暂无分拣员");
                    }
                } else {
                    getAccount();
                    showMessage("网络状态不佳,请稍后再试");
                }
                break;
            case R.id.et_addcustomer_group:
                // Same flow as the account picker, driven by isGetGroup and listGroup.
                if (isGetGroup) {
                    if (listGroup.size() != 0) {
                        new DialogListBottom(mContext, "客户分组", listGroup, new OnPositionClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                for (int i = 0; i < listGroup.size(); i++) {
                                    listGroup.get(i).setChick(false);
                                }
                                listGroup.get(position).setChick(true);
                                groupId = listGroup.get(position).getId();
                                etAddcustomerGroup.setText(listGroup.get(position).getName());
                            }
                        });
                    } else {
                        showMessage("客户分组");
                    }
                } else {
                    getCustomerGroup();
                    showMessage("网络状态不佳,请稍后再试");
                }
                break;
            case R.id.iv_addCustomer_clean:
                // Clears the chosen account. The empty accountId is sent as busCompanyAccountId on
                // the next save.
                for (int i = 0; i < listAccount.size(); i++) {
                    listAccount.get(i).setChick(false);
                }
                accountId = "";
                etAddcustomerFjy.setText("");
                break;
            case R.id.iv_addCustomer_clean1:
                for (int i = 0; i < listGroup.size(); i++) {
                    listGroup.get(i).setChick(false);
                }
                groupId = "";
                etAddcustomerGroup.setText("");
                break;
        }
    }

    /**
     * Set only by a response with code 0 and never reset. A failed or unparsable response leaves
     * them false, so the next tap fetches again.
     */
    boolean isGetAccount = false;
    boolean isGetGroup = false;
    /**
     * Ids of the chosen account and group. Empty means none; in edit mode they start from the
     * intent extras.
     */
    String accountId = "";
    String groupId = "";
    /**
     * Picker entries rebuilt on each successful fetch. Each CommonBean holds a display name, an id
     * and a checked flag.
     */
    List<CommonBean> listAccount = new ArrayList<>();
    List<CommonBean> listGroup = new ArrayList<>();


    private List<String> tagList;
    private String isShow = "1";
    /**
     * Rows shown by bindAdapter. getBindList clears and refills this same list in place, then
     * tells the adapter to redraw.
     */
    private List<BindListBean.ListBean> bindlist = new ArrayList<>();

    private void setAdapter() {
        tagList = new ArrayList<>();
        tagList.add("原价");
        tagList.add("标签1");
        tagList.add("标签2");
        tagList.add("标签3");
        tagList.add("标签4");
        // Each tag is rendered by inflating layout_flowlayout as a TextView and setting the tag
        // text. The list order fixes the mapping to priceTagValue.
        adapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_flowlayout, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        // Same one-based mapping as in onCreate. It only selects a tag if priceTagValue already
        // holds a value when this method runs.
        if (!TextUtils.isEmpty(priceTagValue) && !"0".equals(priceTagValue)) {
            adapter.setSelectedList(Integer.parseInt(priceTagValue) - 1);
        }
        idFlowlayout.setAdapter(adapter);

        bindAdapter = new CustomerBindAdapter(R.layout.item_customer_bind, bindlist);
        // Only the delete view on each row is registered, so onItemChildClick below fires only for
        // deletions.
        bindAdapter.addChildClickViewIds(R.id.tv_item_customer_bind_delete);
        rvAddcustomerBind.setAdapter(bindAdapter);

        bindAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Asks for confirmation first. Only the positive button sends the unbind request
                // for the row's id, and a successful request reloads the whole list from the
                // server.
                new CommonTipsDialog(mContext, "确定解除绑定的" + bindlist.get(position).getName() + "?", "确定", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        CommonOkhttp cho = new CommonOkhttp();
                        cho.putUrl(MyUrl.baseUrl + "/api/cus-declaration/delDecl");
                        cho.putParams("id", bindlist.get(position).getId());
                        cho.putCallback(new MyGenericsCallback<EmptyBean>(AddCustomerActivity.this) {
                            @Override
                            public void onSuccess(EmptyBean data) {
                                super.onSuccess(data);
                                getBindList();
                            }
                        });
                        cho.Execute();
                    }
                });
            }
        });

        // discount must stay within 0..1
        etAddcustomerDiscount.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    // The check parses the text as it would read after the edit. For example, "0.5"
                    // plus "5" gives 0.55, which is kept. "1" plus "5" gives 15, which is over 1
                    // and dropped. Returning null keeps the input as typed; returning "" drops it.
                    String result = dest.subSequence(0, dstart).toString()
                            + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                    // An empty result means the user deleted everything; it is allowed so the
                    // field can be cleared.
                    if (result.isEmpty()) {
                        return null;
                    }
                    double input = Double.parseDouble(result);
                    // Typing "." after "1" gives "1.", which parses as 1. Returning the replaced
                    // text blocks the dot, so the value 1 can never gain decimals.
                    if (input == 1 && ".".equals(source.toString())) {
                        return dest.subSequence(dstart, dend);
                    }
                    if (input > 1) {
                        return "";
                    } else {
                        return null;
                    }
                } catch (NumberFormatException nfe) {
                }
                // Reached when the text after the edit is not a number, such as "." typed into an
                // empty field, so the edit is dropped.
                return "";
            }
        },
                new DecimalPointFilter(2)
        });
    }

    @OnClick({R.id.btn_addcustomer_save})
    public void onViewClicked() {
        if (UtilBox.isFastClick()) {
            return;
        }
        // Checks run in this order and stop at the first failure with a toast. The name is
        // required; the phone is optional but must pass UtilBox.isMobileNO when given.
        if (TextUtils.isEmpty(etAddcustomerName.getText().toString().trim())) {
            ToastUtils.getInstance(mContext).showMessage("请输入客户名称");
            return;
        }
        if (!TextUtils.isEmpty(etAddcustomerPhone.getText().toString().trim())) {
            if (!UtilBox.isMobileNO(etAddcustomerPhone.getText().toString().trim())) {
                ToastUtils.getInstance(mContext).showMessage("请输入正确的手机号");
                return;
            }
        }
        // The amount is required only while the box is checked, and it must parse as a number
        // above 0. Text that will not parse shows the same prompt as an empty field.
        if (chbAddcustomerQked.isChecked()) {
            if (TextUtils.isEmpty(etAddcustomerQked.getText().toString().trim())) {
                ToastUtils.getInstance(mContext).showMessage("请输入欠款额度");
                return;
            } else {
                try {
                    if (Float.parseFloat(etAddcustomerQked.getText().toString().trim()) <= 0) {
                        ToastUtils.getInstance(mContext).showMessage("欠款额度需大于0");
                        return;
                    }
                } catch (NumberFormatException nfe) {
                    ToastUtils.getInstance(mContext).showMessage("请输入欠款额度");
                    return;
                }
            }
        }

        // When the discount feature flag is on, a discount is required and may not be 0. The input
        // filter already keeps it at or below 1.
        if (SharedPreferenceUtil.getBooleanData("isShowZK")) {
            if (TextUtils.isEmpty(etAddcustomerDiscount.getText().toString().trim())) {
                ToastUtils.getInstance(mContext).showMessage("请输入折扣");
                return;
            } else {
                if (Float.parseFloat(etAddcustomerDiscount.getText().toString().trim()) == 0) {
                    ToastUtils.getInstance(mContext).showMessage("折扣不能为0");
                    return;
                }
            }
        }


        // The flow layout reports selected positions as a set. Only the first is used, converted
        // back to one-based: position 0 ("原价") gives "1", and no selection gives "".
        Set<Integer> rows = idFlowlayout.getSelectedList();
        List<Integer> list = new ArrayList<>(rows);
        priceTagValue = "";
        if (list.size() != 0) {
            priceTagValue += list.get(0) + 1;
        }

        if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            addbuscustomer();
        } else {
            editbuscustomer();
        }
    }

    private void addbuscustomer() {
        CommonOkhttp cho = new CommonOkhttp();
        // In "ptkh" mode only companyId, name and phone are sent. Any other mode also sends the
        // tag, account, group, switches, address, sort order, short name and discount.
        if (wherefrom.equals("ptkh")) {
            cho.putUrl(MyUrl.baseUrl + "/api/buscustomer/addbuscustomer");
        } else {
            cho.putUrl(MyUrl.baseUrl + "/api/buscustomerReport/addbuscustomer");
            cho.putParams("priceTagValue", priceTagValue);
            cho.putParams("busCompanyAccountId", accountId);
            cho.putParams("groupId", groupId);
            // Checkbox state goes over the wire as "1" for checked and "2" for unchecked, matching
            // what onCreate reads back with "1".equals.
            cho.putParams("arrearsQuotaSwitch", chbAddcustomerQked.isChecked() ? "1" : "2");
            cho.putParams("arrearsQuota", etAddcustomerQked.getText().toString().trim());
            cho.putParams("deliverAddress", etAddcustomerAddress.getText().toString().trim());
            cho.putParams("isShow", chbAddcustomerIsshow.isChecked() ? "1" : "2");
            cho.putParams("onum", etAddcustomerSort.getText().toString().trim());
            cho.putParams("shortName", etAddcustomerNamej.getText().toString().trim());
            cho.putParams("zhekou", etAddcustomerDiscount.getText().toString().trim());
        }
        cho.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        cho.putParams("name", etAddcustomerName.getText().toString().trim());
        cho.putParams("phone", etAddcustomerPhone.getText().toString().trim());
        cho.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                // The refresh event lets other screens listening on EventBus reload the customer
                // list. The screen then shows the server's message and closes.
                EventBus.getDefault().post(new CommonEvent("RefreshKHGLList"));
                ToastUtils.getInstance(mContext).showMessage(message);
                finishActivity();
            }
        });
        cho.Execute();
    }

    private void editbuscustomer() {
        CommonOkhttp cho = new CommonOkhttp();
        if (wherefrom.equals("ptkh")) {
            cho.putUrl(MyUrl.baseUrl + "/api/buscustomer/editbuscustomer");
        } else {
            cho.putUrl(MyUrl.baseUrl + "/api/buscustomerReport/editbuscustomer");
            cho.putParams("priceTagValue", priceTagValue);
            cho.putParams("busCompanyAccountId", accountId);
            cho.putParams("groupId", groupId);
            cho.putParams("arrearsQuotaSwitch", chbAddcustomerQked.isChecked() ? "1" : "2");
            cho.putParams("arrearsQuota", etAddcustomerQked.getText().toString().trim());
            cho.putParams("deliverAddress", etAddcustomerAddress.getText().toString().trim());
            cho.putParams("isShow", chbAddcustomerIsshow.isChecked() ? "1" : "2");
            cho.putParams("onum", etAddcustomerSort.getText().toString().trim());
            cho.putParams("shortName", etAddcustomerNamej.getText().toString().trim());
            cho.putParams("zhekou", etAddcustomerDiscount.getText().toString().trim());
        }
        // Same request as addbuscustomer, plus the customer id from the intent and the edit
        // endpoints.
        cho.putParams("id", getIntent().getStringExtra("id"));
        cho.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        cho.putParams("name", etAddcustomerName.getText().toString().trim());
        cho.putParams("phone", etAddcustomerPhone.getText().toString().trim());
        cho.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                EventBus.getDefault().post(new CommonEvent("RefreshKHGLList"));
                ToastUtils.getInstance(mContext).showMessage(message);
                finishActivity();
            }
        });
        cho.Execute();
    }

    @Override
    public String setTitleText() {
        // Default title for a new customer. In edit mode onCreate replaces it through setTvTitle.
        return "新增客户";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_add_customer;
    }

    /**
     * 客户管理-分拣员账号列表
     */
    private void getAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        UtilBox.Log("分拣员列表" + params);

        // Uses OkHttpUtils directly rather than CommonOkhttp, so parsing and error handling are
        // done here. Tagging the request with mContext ties it to this screen for cancellation by
        // tag.
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/buscustomer/getAccount")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, final Exception e, int i) {
                        // A cancelled call is ignored, so no error prompt appears, for example
                        // after the screen has gone.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        UtilBox.Log("分拣员列表" + response);
                        AccountBean accountBean;
                        try {
                            accountBean = new Gson().fromJson(response, AccountBean.class);
                        } catch (Exception e) {
                            showMessage("数据解析失败");
                            return;
                        }
                        // Only code 0 replaces the list. Any other code leaves the old entries and
                        // the isGetAccount flag as they were.
                        if (accountBean.getCode() == 0) {
                            isGetAccount = true;
                            listAccount.clear();
                            for (int i1 = 0; i1 < accountBean.getData().size(); i1++) {
                                String accountid = accountBean.getData().get(i1).getId();
                                String account = accountBean.getData().get(i1).getAccount();
                                String realname = accountBean.getData().get(i1).getRealname();
                                if (accountid.equals(accountId)) {
                                    // Entries are labelled "realname(account)", for example
                                    // realname "A" with account "a01" gives "A(a01)". The entry
                                    // whose id matches accountId is pre-checked and its label is
                                    // shown, which restores the saved choice in edit mode.
                                    listAccount.add(new CommonBean(realname + "(" + account + ")", accountid, true));
                                    etAddcustomerFjy.setText(realname + "(" + account + ")");
                                } else {
                                    listAccount.add(new CommonBean(realname + "(" + account + ")", accountid, false));
                                }
                            }
                        }
                    }
                });
    }


    /**
     * 客户组列表
     */
    private void getCustomerGroup() {
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        UtilBox.Log("客户分组列表" + params);

        // Same request and error pattern as getAccount, against the group endpoint. The response
        // is parsed with the same AccountBean type.
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/busCustomerGroup/getAll")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, final Exception e, int i) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        UtilBox.Log("客户分组列表" + response);
                        AccountBean accountBean;
                        try {
                            accountBean = new Gson().fromJson(response, AccountBean.class);
                        } catch (Exception e) {
                            showMessage("数据解析失败");
                            return;
                        }
                        if (accountBean.getCode() == 0) {
                            isGetGroup = true;
                            listGroup.clear();
                            for (int i1 = 0; i1 < accountBean.getData().size(); i1++) {
                                String accountid = accountBean.getData().get(i1).getId();
                                // The group matching groupId is pre-checked and its name is shown,
                                // so an edited customer shows its current group.
                                if (accountid.equals(groupId)) {
                                    listGroup.add(new CommonBean(accountBean.getData().get(i1).getName(), accountid, true));
                                    etAddcustomerGroup.setText(accountBean.getData().get(i1).getName());
                                } else {
                                    listGroup.add(new CommonBean(accountBean.getData().get(i1).getName(), accountid, false));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 绑定客户列表
     */
    private void getBindList() {
        CommonOkhttp cho = new CommonOkhttp();
        cho.putUrl(MyUrl.baseUrl + "/api/cus-declaration/declarationList");
        // The customer id comes from the intent, so this is called only in edit mode, at start and
        // after each unbind.
        cho.putParams("customerId", getIntent().getStringExtra("id"));
        // A very large page size with page 1 asks for all bound entries in a single response.
        cho.putParams("pageSize", "10000000");
        cho.putParams("pageNum", "1");
        cho.putCallback(new MyGenericsCallback<BindListBean>(this) {
            @Override
            public void onSuccess(BindListBean data) {
                super.onSuccess(data);
                // Clearing before addAll replaces the rows instead of appending, so repeated
                // reloads after unbinding never duplicate entries.
                bindlist.clear();
                bindlist.addAll(data.getList());
                bindAdapter.notifyDataSetChanged();
            }
        });
        cho.Execute();
    }
}
