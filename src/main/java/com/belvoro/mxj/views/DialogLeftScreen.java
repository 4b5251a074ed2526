/*
 * Builds a full-screen popup, anchored to the left, that collects order-list filters and hands
 * them to the caller through an OnStringsClickListener. The filters are print status, order
 * source, customer group, customers, categories, sort order and share status. The constructor
 * reads the current filters from a 12-string array, fills the fields and labels, and shows the
 * popup at once. Each row either opens a fixed single-choice picker or first fetches its options
 * from the server, then writes the chosen id into a field and the chosen name into the row's
 * TextView. Search reports the ids and labels in the same 12 slots the constructor reads, so the
 * caller can pass the result back in when it reopens the popup.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AccountBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.TongChengBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DialogLeftScreen extends PopupWindow {
    @BindView(R.id.tv_dialog_leftscreen_isprint)
    TextView tvDialogLeftscreenIsprint;
    @BindView(R.id.tv_dialog_leftscreen_whoorder)
    TextView tvDialogLeftscreenWhoorder;
    @BindView(R.id.tv_dialog_leftscreen_khgroup)
    TextView tvDialogLeftscreenKhgroup;
    @BindView(R.id.tv_dialog_leftscreen_groupkh)
    TextView tvDialogLeftscreenGroupkh;
    @BindView(R.id.tv_dialog_leftscreen_classify)
    TextView tvDialogLeftscreenClassify;
    @BindView(R.id.tv_dialog_leftscreen_sort)
    TextView tvDialogLeftscreenSort;
    @BindView(R.id.tv_dialog_leftscreen_isshare)
    TextView tvDialogLeftscreenIsshare;
    @BindView(R.id.ll_dialog_leftscreen_isprint)
    LinearLayout llDialogLeftscreenIsprint;
    @BindView(R.id.ll_dialog_leftscreen_whoorder)
    LinearLayout llDialogLeftscreenWhoorder;
    @BindView(R.id.ll_dialog_leftscreen_classify)
    LinearLayout llDialogLeftscreenClassify;
    @BindView(R.id.ll_dialog_leftscreen_sort)
    LinearLayout llDialogLeftscreenSort;
    @BindView(R.id.ll_dialog_leftscreen_isshare)
    LinearLayout llDialogLeftscreenIsshare;
    private Context mContext;
    private OnStringsClickListener onListener;
    /**
     * Each filter field holds an id string, and an empty string means the filter is off. The
     * picker handlers run Integer.parseInt on isPrint, source and isShare, so these must be empty
     * or a numeral.
     */
    private String isPrint = "";//0=未打印 1=已打印
    private String groupId = "";//分组id
    /**
     * Comma-joined ids. When the multi-select list is rebuilt, this is split on ',' to decide
     * which entries start out checked.
     */
    private String customerIds = "";//客户id，多选
    private String source = "";//下单来源 1=小程序下单 2=商行代下单 3=报单
    private String categoryIds = "";//开单资料id，多选
    /**
     * The sort picker only checks whether this is empty: any non-empty value preselects the
     * customer-order option.
     */
    private String sort = "";//排序方式 2:按客户排序 空：按下单时间排序
    private String isShare="";//是否分享 1=已分享 2=未分享

    /**
     * content needs at least 12 entries. Slots 0–3 are the ids for print, source, group and
     * customers, and slots 4–7 are their labels. Slot 8 holds the category ids and slot 9 their
     * label, slot 10 the sort value and slot 11 the share value. A null in slot 0, 1, 8, 10 or 11
     * hides that row and leaves its field "". For example, content[8] == null hides the category
     * row and keeps categoryIds empty.
     */
    public DialogLeftScreen(Context context, OnStringsClickListener onListener, String... content) {
        super(context);
        mContext = context;
        this.onListener = onListener;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_leftscreen, null);
        // Binding must come before any use of the annotated views below, because the fields stay
        // null until ButterKnife fills them from the inflated layout.
        ButterKnife.bind(this, view);
        if (content[0] == null) {
            llDialogLeftscreenIsprint.setVisibility(View.GONE);
        } else {
            isPrint = content[0];
            tvDialogLeftscreenIsprint.setText(content[4]);
        }
        if (content[1] == null) {
            llDialogLeftscreenWhoorder.setVisibility(View.GONE);
        } else {
            source = content[1];
            tvDialogLeftscreenWhoorder.setText(content[5]);
        }
        // The group and customer rows are never hidden and are copied even when null. A null
        // groupId matches no group id in getCustomerGroup, so that picker then opens on "全部".
        groupId = content[2];
        tvDialogLeftscreenKhgroup.setText(content[6]);
        customerIds = content[3];
        tvDialogLeftscreenGroupkh.setText(content[7]);
        if (content[8] == null) {
            llDialogLeftscreenClassify.setVisibility(View.GONE);
        } else {
            categoryIds = content[8];
            tvDialogLeftscreenClassify.setText(content[9]);
        }
        if (content[10] == null) {
            llDialogLeftscreenSort.setVisibility(View.GONE);
        } else {
            sort = content[10];
            // The label depends only on emptiness, the same rule the sort picker uses: "" shows
            // time order, and any other value shows customer order.
            tvDialogLeftscreenSort.setText(TextUtils.isEmpty(content[10]) ? "按时间排序" : "按客户排序");
        }
        if (content[11] == null) {
            llDialogLeftscreenIsshare.setVisibility(View.GONE);
        } else {
            isShare = content[11];
            // Only "1" and "2" have labels. Any other non-null value, including "", leaves the
            // share label blank.
            if (TextUtils.equals("1",isShare)){
                tvDialogLeftscreenIsshare.setText("已分享");
            }else if (TextUtils.equals("2",isShare)){
                tvDialogLeftscreenIsshare.setText("未分享");
            }else {
                tvDialogLeftscreenIsshare.setText("");
            }
        }
        setContentView(view);
        // The window fills the screen, so its translucent background covers everything outside the
        // laid-out panel.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // An ARGB color with alpha 0x50 over black, giving the dimmed backdrop behind the panel.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup is shown from the constructor, so creating the object is enough to display it.
        showAtLocation(view, Gravity.LEFT, 0, 0);
        // Touches that no child consumes reach the root view. Such a touch hides the keyboard and
        // dismisses the popup, and returning true consumes it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(context, v);
                dismiss();
                return true;
            }
        });
    }

    /**
     * The share row's click is bound on its LinearLayout, while the other rows are bound on their
     * TextViews.
     */
    @OnClick({R.id.tv_dialog_leftscreen_isprint, R.id.tv_dialog_leftscreen_khgroup, R.id.tv_dialog_leftscreen_whoorder,
            R.id.tv_dialog_leftscreen_groupkh, R.id.btn_dialog_leftscreen_reset, R.id.btn_dialog_leftscreen_search,
            R.id.tv_dialog_leftscreen_classify,R.id.ll_dialog_leftscreen_isshare,R.id.tv_dialog_leftscreen_sort})
    public void onClick(View view) {
        // Taps that arrive too soon after the previous one are dropped, so one tap cannot open two
        // pickers or start two requests.
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.ll_dialog_leftscreen_isshare:
                // The picker index equals the id because "全部" sits at 0. For example, isShare "2"
                // preselects index 2, "未分享".
                int index0 = 0;
                if (!TextUtils.isEmpty(isShare)) {
                    index0 = Integer.parseInt(isShare);
                }
                final List<CommonBean> listIsShare = new ArrayList<>();
                listIsShare.add(new CommonBean("全部", ""));
                listIsShare.add(new CommonBean("已分享","1"));
                listIsShare.add(new CommonBean("未分享","2"));
                final OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        isShare = listIsShare.get(options1).getId();
                        // Choosing "全部" stores id "" to clear the filter and blanks the label
                        // instead of showing the word.
                        tvDialogLeftscreenIsshare.setText("全部".equals(listIsShare.get(options1).getName()) ? "" : listIsShare.get(options1).getName());
                    }
                }).setTitleText("打印状态")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(index0)
                        .isDialog(true)
                        .build();
                pvOptions.setPicker(listIsShare);
                pvOptions.show();
                break;
            case R.id.tv_dialog_leftscreen_whoorder:
                // Ids "1" to "3" line up with list positions 1 to 3, so source "3" preselects
                // "小程序商城报单".
                int index2 = 0;
                if (!TextUtils.isEmpty(source)) {
                    index2 = Integer.parseInt(source);
                }
                final List<CommonBean> listOrderSource = new ArrayList<>();
                listOrderSource.add(new CommonBean("全部", ""));
                listOrderSource.add(new CommonBean("小程序下单人下单", "1"));
                listOrderSource.add(new CommonBean("商行代下单", "2"));
                listOrderSource.add(new CommonBean("小程序商城报单", "3"));
                OptionsPickerView pvOptions2 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        source = listOrderSource.get(options1).getId();
                        tvDialogLeftscreenWhoorder.setText("全部".equals(listOrderSource.get(options1).getName()) ? "" : listOrderSource.get(options1).getName());
                    }
                }).setTitleText("下单来源")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(index2)
                        .isDialog(true)
                        .build();
                pvOptions2.setPicker(listOrderSource);
                pvOptions2.show();
                break;
            case R.id.tv_dialog_leftscreen_sort:
                // Only two options exist, so any non-empty sort preselects index 1, the
                // customer-order option with id "2".
                int index4 = 0;
                if (!TextUtils.isEmpty(sort)) {
                    index4 = 1;
                }
                final List<CommonBean> listSort = new ArrayList<>();
                listSort.add(new CommonBean("按时间排序", ""));
                listSort.add(new CommonBean("按客户排序", "2"));
                OptionsPickerView pvOptions4 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        sort = listSort.get(options1).getId();
                        // Unlike the other pickers, the label here keeps the text "按时间排序" for the
                        // empty id, matching the constructor and reset.
                        tvDialogLeftscreenSort.setText(listSort.get(options1).getName());
                    }
                }).setTitleText("订单排序")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(index4)
                        .isDialog(true)
                        .build();
                pvOptions4.setPicker(listSort);
                pvOptions4.show();
                break;
            case R.id.tv_dialog_leftscreen_classify:
                getAllFenlei();
                break;
            case R.id.tv_dialog_leftscreen_groupkh:
                getGroupCustomers();
                break;
            case R.id.tv_dialog_leftscreen_isprint:
                // The ids start at 0 while "全部" takes position 0, so the index is shifted by one:
                // "0" becomes 1 (未打印) and "1" becomes 2 (已打印).
                int index = 0;
                if (!TextUtils.isEmpty(isPrint)) {
                    index = Integer.parseInt(isPrint);
                    index += 1;
                }
                final List<CommonBean> listIsPrint = new ArrayList<>();
                listIsPrint.add(new CommonBean("全部", ""));
                listIsPrint.add(new CommonBean("未打印", "0"));
                listIsPrint.add(new CommonBean("已打印","1"));
                OptionsPickerView pvOptions3 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        isPrint = listIsPrint.get(options1).getId();
                        tvDialogLeftscreenIsprint.setText("全部".equals(listIsPrint.get(options1).getName()) ? "" : listIsPrint.get(options1).getName());
                    }
                }).setTitleText("打印状态")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(index)
                        .isDialog(true)
                        .build();
                pvOptions3.setPicker(listIsPrint);
                pvOptions3.show();
                break;
            case R.id.tv_dialog_leftscreen_khgroup:
                getCustomerGroup();
                break;
            case R.id.btn_dialog_leftscreen_reset:
                // Reset clears the filters and labels listed here.
                isPrint = "";
                source = "";
                groupId = "";
                customerIds = "";
                categoryIds = "";
                tvDialogLeftscreenIsprint.setText("");
                tvDialogLeftscreenWhoorder.setText("");
                tvDialogLeftscreenKhgroup.setText("");
                tvDialogLeftscreenGroupkh.setText("");
                tvDialogLeftscreenClassify.setText("");
                sort="";
                // The sort label is reset to the time-order text, not blanked, because an empty
                // sort means time order everywhere else in the class.
                tvDialogLeftscreenSort.setText("按时间排序");
                isShare = "";
                tvDialogLeftscreenIsshare.setText("");
                break;
            case R.id.btn_dialog_leftscreen_search:
                // The arguments follow the constructor's content slots: four ids, four labels, the
                // category ids and label, sort, then share. The labels are read back from the
                // TextViews, so "全部" selections arrive as "".
                onListener.onStringClick(isPrint, source, groupId, customerIds,
                        tvDialogLeftscreenIsprint.getText().toString(),
                        tvDialogLeftscreenWhoorder.getText().toString(),
                        tvDialogLeftscreenKhgroup.getText().toString(),
                        tvDialogLeftscreenGroupkh.getText().toString(),
                        categoryIds, tvDialogLeftscreenClassify.getText().toString(),sort,isShare);
                // The popup closes only after the listener has received the values.
                dismiss();
                break;
        }
    }

    /**
     * 客户分组列表
     */
    private void getCustomerGroup() {
        // The loading dialog is dismissed in both onError and onResponse, so every outcome of the
        // request closes it.
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        UtilBox.Log("客户分组列表" + params);
        // Tagging with mContext lets requests be cancelled by context, and a cancelled call skips
        // the error toast below.
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/busCustomerGroup/getAll")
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
                        UtilBox.Log("客户分组列表" + response);
                        // The dialog is dismissed before parsing, so a parse failure that returns
                        // early still closes it.
                        UtilBox.dismissDialog();
                        // A response that is not valid JSON ends in the generic parse-failure
                        // toast, as in getAllFenlei. A non-zero code shows nothing.
                        AccountBean bean;
                        try {
                            bean = new Gson().fromJson(response, AccountBean.class);
                        } catch (Exception e) {
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                            return;
                        }
                        if (bean.getCode() == 0) {
                            // The preselected index is the matching group's position plus one for
                            // "全部". If groupId matches the group at i = 2, the picker opens at 3.
                            // With no match it stays at 0.
                            int index = 0;
                            final List<CommonBean> listGroup = new ArrayList<>();
                            listGroup.add(new CommonBean("全部", ""));
                            for (int i = 0; i < bean.getData().size(); i++) {
                                String id1 = bean.getData().get(i).getId();
                                if (id1.equals(groupId)) {
                                    index = i + 1;
                                }
                                listGroup.add(new CommonBean(bean.getData().get(i).getName(), id1));
                            }
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    //返回的分别是三个级别的选中位置
                                    groupId = listGroup.get(options1).getId();
                                    // Picking "全部" clears groupId to "" and blanks the label. The
                                    // customer selection is left as it is.
                                    tvDialogLeftscreenKhgroup.setText("全部".equals(listGroup.get(options1).getName()) ? "" : listGroup.get(options1).getName());
                                }
                            }).setTitleText("客户分组").setSubCalSize(15)
                                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                    .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                    .setSelectOptions(index)
                                    .isDialog(true)
                                    .build();
                            pvOptions.setPicker(listGroup);
                            pvOptions.show();
                        }
                    }
                });
    }

    /**
     * 获取分组下的客户
     */
    private void getGroupCustomers() {
        // The customer list is requested with the current groupId, so choosing a group first
        // narrows the customers offered here.
        String url = MyUrl.baseUrl + "/api/cus-declaration/listAll";
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(url);
        okhttp.putParams("groupId", groupId);
        final List<CommonBean> list = new ArrayList<>();
        // The callback needs an Activity, so mContext must be one, or this cast throws
        // ClassCastException.
        okhttp.putCallback(new MyGenericsCallback<NetBean.BusCustomerManageEntity>((Activity) mContext, true) {
            @Override
            public void onSuccess(NetBean.BusCustomerManageEntity data) {
                super.onSuccess(data);
                // Each customer becomes an unchecked entry carrying phone, name and id. The check
                // state is applied next.
                for (int i = 0; i < data.size(); i++) {
                    list.add(new CommonBean(data.get(i).getCustomerPhone(), data.get(i).getName(), data.get(i).getId(), false));
                }
                // With saved customerIds, "全部" is prepended unchecked and each entry whose id
                // appears in the list is checked. For example, "12,15" checks those two customers.
                // With none saved, "全部" alone starts checked.
                if (!TextUtils.isEmpty(customerIds)) {
                    list.add(0, new CommonBean("全部", "", false));
                    String[] strings = customerIds.split(",");
                    for (int j = 0; j < list.size(); j++) {
                        for (int k = 0; k < strings.length; k++) {
                            if (strings[k].equals(list.get(j).getId())) {
                                list.get(j).setChick(true);
                                // Once an entry has matched one saved id, the remaining ids are
                                // skipped for that entry.
                                break;
                            }
                        }
                    }
                } else {
                    list.add(0, new CommonBean("全部", "", true));
                }
                // The multi-select returns the comma-joined ids in string[0] and the display names
                // in string[1]. A result named "全部" leaves the label blank.
                DialogComminMultipleSelect dialogComminMultipleSelect = new DialogComminMultipleSelect(mContext, new OnStringsClickListener() {
                    @Override
                    public void onStringClick(String... string) {
                        customerIds = string[0];
                        tvDialogLeftscreenGroupkh.setText("全部".equals(string[1]) ? "" : string[1]);
                    }
                }, list, true, "选择客户");
            }
        });
        // Execute is called only after the URL, the params and the callback are all set.
        okhttp.Execute();
    }

    /**
     * Loads every material category into a multi-select list, with the saved categoryIds
     * pre-checked. Unlike getCustomerGroup, this request shows no loading dialog and has no tag.
     */
    private void getAllFenlei() {
        // A fresh list is made on each call, so repeated taps never add entries to an earlier
        // list.
        final List<CommonBean> list = new ArrayList<>();
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/bus-material-category/getAllList")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("全部分类" + response);
                        // The try covers both parsing and building the list, so any exception in
                        // either ends in the parse-failure toast.
                        try {
                            TongChengBean tongChengBean = new Gson().fromJson(response, TongChengBean.class);
                            if (tongChengBean.getCode() == 0) {
                                for (int i = 0; i < tongChengBean.getData().size(); i++) {
                                    list.add(new CommonBean(tongChengBean.getData().get(i).getName(),
                                            tongChengBean.getData().get(i).getId(), false));
                                }
                                // Same check rule as the customer list: saved ids check their
                                // entries and leave "全部" unchecked, and no saved ids check "全部"
                                // alone.
                                if (!TextUtils.isEmpty(categoryIds)) {
                                    list.add(0, new CommonBean("全部", "", false));
                                    String[] strings = categoryIds.split(",");
                                    for (int j = 0; j < list.size(); j++) {
                                        for (int k = 0; k < strings.length; k++) {
                                            if (strings[k].equals(list.get(j).getId())) {
                                                list.get(j).setChick(true);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    list.add(0, new CommonBean("全部", "", true));
                                }
                                DialogComminMultipleSelect dialogComminMultipleSelect = new DialogComminMultipleSelect(mContext, new OnStringsClickListener() {
                                    @Override
                                    public void onStringClick(String... string) {
                                        // string[0] replaces categoryIds with the new comma-joined
                                        // selection.
                                        categoryIds = string[0];
                                        tvDialogLeftscreenClassify.setText("全部".equals(string[1]) ? "" : string[1]);
                                    }
                                }, list, true, "分类筛选");
                            } else {
                                // A non-zero code shows the server's message, whereas
                                // getCustomerGroup shows nothing in that case.
                                ToastUtils.getInstance(mContext).showMessage(tongChengBean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                        }
                    }
                });
    }
}
