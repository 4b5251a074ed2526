/*
 * Shows a full-screen filter panel for an order list and hands the chosen filter values back
 * through an OnStringsClickListener. The constructor reads the starting values and their display
 * labels from a map, hides each row whose key is absent, and shows the popup at once. Tapping a
 * row opens either a single-choice wheel picker built from a fixed list, or a list fetched from
 * the server that is shown in a wheel picker or a multi-select dialog. Each selection writes both
 * a code field and the matching label view, and the search button reads both back in a fixed
 * order. The reset button clears them.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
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

public class DialogLeftScreen2 extends PopupWindow {

    /**
     * Most filter rows pair a value view with a container LinearLayout; the constructor hides the
     * container when the row's key is missing from the map, so the row cannot be opened.
     */
    @BindView(R.id.tv_dialog_leftscreen_ordercode)
    EditText tvDialogLeftscreenOrdercode;
    @BindView(R.id.ll_dialog_leftscreen_ordercode)
    LinearLayout llDialogLeftscreenOrdercode;
    @BindView(R.id.tv_dialog_leftscreen_isprint)
    TextView tvDialogLeftscreenIsprint;
    @BindView(R.id.ll_dialog_leftscreen_isprint)
    LinearLayout llDialogLeftscreenIsprint;
    @BindView(R.id.tv_dialog_leftscreen_whoorder)
    TextView tvDialogLeftscreenWhoorder;
    @BindView(R.id.ll_dialog_leftscreen_whoorder)
    LinearLayout llDialogLeftscreenWhoorder;
    @BindView(R.id.tv_dialog_leftscreen_khgroup)
    TextView tvDialogLeftscreenKhgroup;
    @BindView(R.id.tv_dialog_leftscreen_groupkh)
    TextView tvDialogLeftscreenGroupkh;
    @BindView(R.id.tv_dialog_leftscreen_sort)
    TextView tvDialogLeftscreenSort;
    @BindView(R.id.ll_dialog_leftscreen_sort)
    LinearLayout llDialogLeftscreenSort;
    @BindView(R.id.tv_dialog_leftscreen_classify)
    TextView tvDialogLeftscreenClassify;
    @BindView(R.id.ll_dialog_leftscreen_classify)
    LinearLayout llDialogLeftscreenClassify;
    @BindView(R.id.ll_dialog_leftscreen_isshare)
    LinearLayout llDialogLeftscreenIsshare;
    @BindView(R.id.tv_dialog_leftscreen_isshare)
    TextView tvDialogLeftscreenIsshare;

    private Context mContext;
    private OnStringsClickListener onListener;
    /**
     * Current filter codes. An empty string means "no filter" (the "全部" entry). The pickers, the
     * reset button and the constructor write these, and the search button sends them. groupId and
     * customerIds are copied from the map without a null check, so they are null when their keys
     * are absent.
     */
    private String  ordercode="", isPrint = "", groupId = "", customerIds = "", source = "",categoryIds = "",sort="",isShare = "";
    private Map<String, String> map = new HashMap<>();
    /**
     * Set in the constructor; decides whether the customer-group row opens a multi-select dialog
     * or a single-choice wheel picker.
     */
    private boolean isMulGroup = false;

    /**
     * Each optional row is driven by two keys: the code key (for example "isPrint") and a label
     * key with a "txt" suffix ("isPrinttxt"). A null code key hides the row, while any non-null
     * value, even an empty one, shows it. The popup is displayed before the constructor returns,
     * so callers only construct it.
     */
    public DialogLeftScreen2(Context context, OnStringsClickListener onListener, Map<String, String> map) {
        super(context);
        this.mContext = context;
        this.onListener = onListener;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_leftscreen, null);
        // Binding must run before any of the view fields are touched below; until then they are
        // null.
        ButterKnife.bind(this, view);
        this.map = map;
        if (map.get("ordercode") == null) {
            llDialogLeftscreenOrdercode.setVisibility(View.GONE);
        } else {
            ordercode = map.get("ordercode");
            tvDialogLeftscreenOrdercode.setText(map.get("ordercode"));
        }
        if (map.get("isPrint") == null) {
            llDialogLeftscreenIsprint.setVisibility(View.GONE);
        } else {
            isPrint = map.get("isPrint");
            // The visible label comes from its own key rather than from the code, so a caller can
            // pass a code whose label text it supplies itself.
            tvDialogLeftscreenIsprint.setText(map.get("isPrinttxt"));
        }
        if (map.get("source") == null) {
            llDialogLeftscreenWhoorder.setVisibility(View.GONE);
        } else {
            source = map.get("source");
            tvDialogLeftscreenWhoorder.setText(map.get("sourcetxt"));
        }
        // The group and group-customer rows have no container field and are never hidden; their
        // codes and labels are taken from the map as given.
        groupId = map.get("groupId");
        tvDialogLeftscreenKhgroup.setText(map.get("groupIdtxt"));
        // The flag depends only on the key being present. A value of "false" still turns
        // multi-select on.
        isMulGroup = map.get("isMulGroup") != null ? true : false;
        customerIds = map.get("customerIds");
        tvDialogLeftscreenGroupkh.setText(map.get("customerIdstxt"));
        if (map.get("categoryIds") == null) {
            llDialogLeftscreenClassify.setVisibility(View.GONE);
        } else {
            categoryIds = map.get("categoryIds");
            tvDialogLeftscreenClassify.setText(map.get("categoryIdstxt"));
        }
        if (map.get("ordersort") == null) {
            llDialogLeftscreenSort.setVisibility(View.GONE);
        } else {
            sort = map.get("ordersort");
            // The label is derived from the code instead of a txt key: an empty sort code shows
            // time order, and any other value, such as "2", shows customer order.
            tvDialogLeftscreenSort.setText(TextUtils.isEmpty(map.get("ordersort")) ? "按时间排序" : "按客户排序");
        }
        if (map.get("isShare") == null) {
            llDialogLeftscreenIsshare.setVisibility(View.GONE);
        } else {
            isShare = map.get("isShare");
            // Only "1" and "2" have labels; any other value stored in isShare leaves the label
            // blank but keeps the code.
            if (TextUtils.equals("1", isShare)) {
                tvDialogLeftscreenIsshare.setText("已分享");
            } else if (TextUtils.equals("2", isShare)) {
                tvDialogLeftscreenIsshare.setText("未分享");
            } else {
                tvDialogLeftscreenIsshare.setText("");
            }
        }
        // ----这里是弹出框的宽度和高度
        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // The ARGB value gives a translucent black backdrop (alpha 0x50) behind the panel,
        // covering the whole screen because of the MATCH_PARENT size above.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // Left gravity with MATCH_PARENT width anchors the panel to the left edge. It is shown
        // from inside the constructor, after all content and window settings are in place.
        this.showAtLocation(view, Gravity.LEFT, 0, 0);

        // Touches that reach the root view without being consumed by a child (the dimmed area)
        // hide the soft keyboard and close the panel. Returning true stops the event there.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                UtilBox.hintKeyboard(context, v);
                dismiss();
                return true;
            }
        });

    }

    @OnClick({R.id.btn_dialog_leftscreen_reset, R.id.tv_dialog_leftscreen_isprint, R.id.tv_dialog_leftscreen_whoorder, R.id.tv_dialog_leftscreen_khgroup, R.id.tv_dialog_leftscreen_groupkh, R.id.tv_dialog_leftscreen_sort, R.id.tv_dialog_leftscreen_classify, R.id.btn_dialog_leftscreen_search, R.id.ll_dialog_leftscreen_isshare})
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any picker or request starts, so one tap cannot
        // open two pickers or fire two requests.
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.ll_dialog_leftscreen_isshare:
                // The share ids equal their list indexes: "1" gives index 1 ("已分享") and "2" gives
                // index 2 ("未分享"). An empty code gives 0, the "全部" entry.
                int position2 = !TextUtils.isEmpty(isShare) ? Integer.parseInt(isShare) : 0;

                List<CommonBean> listIsShare = new ArrayList<>();
                listIsShare.add(new CommonBean("全部", ""));
                listIsShare.add(new CommonBean("已分享", "1"));
                listIsShare.add(new CommonBean("未分享", "2"));

                OptionsPickerView pvOptions5 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        isShare = listIsShare.get(options1).getId();
                        // Picking "全部" stores the empty id and blanks the label, so the search
                        // button sends an empty label for "no filter".
                        tvDialogLeftscreenIsshare.setText("全部".equals(listIsShare.get(options1).getName()) ? "" : listIsShare.get(options1).getName());
                    }
                })
                        .setTitleText("打印状态")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(position2)
                        .isDialog(true)
                        .build();
                pvOptions5.setPicker(listIsShare);
                pvOptions5.show();
                break;
            case R.id.tv_dialog_leftscreen_groupkh:
                // Loads the customers of the currently selected groups (groupId) from the server,
                // so this list depends on the group row's value at the time of the tap.
                getGroupCustomers();
                break;
            case R.id.tv_dialog_leftscreen_sort:
                // An empty sort code selects time order at index 0. Any other code selects
                // customer order at index 1, matching the label set in the constructor.
                int position3 = !TextUtils.isEmpty(sort) ? 1 : 0;


                List<CommonBean> listSort = new ArrayList<>();
                listSort.add(new CommonBean("按时间排序", ""));
                listSort.add(new CommonBean("按客户排序", "2"));

                OptionsPickerView pvOptions4 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        sort = listSort.get(options1).getId();
                        tvDialogLeftscreenSort.setText(listSort.get(options1).getName());
                    }
                })
                        .setTitleText("订单排序")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(position3)
                        .isDialog(true)
                        .build();
                pvOptions4.setPicker(listSort);
                pvOptions4.show();
                break;
            case R.id.tv_dialog_leftscreen_classify:
                getAllFenlei();
                break;
            case R.id.tv_dialog_leftscreen_khgroup:
                getCustomerGroup();
                break;
            case R.id.tv_dialog_leftscreen_isprint:
                // Print ids start at 0 but index 0 is taken by "全部", so the index is the id plus
                // one. For example, "0" gives index 1 ("未打印") and "1" gives index 2 ("已打印").
                int position1 = !TextUtils.isEmpty(isPrint) ? Integer.parseInt(isPrint) + 1 : 0;

                List<CommonBean> listIsPrint = new ArrayList<>();
                listIsPrint.add(new CommonBean("全部", ""));
                listIsPrint.add(new CommonBean("未打印", "0"));
                listIsPrint.add(new CommonBean("已打印", "1"));

                OptionsPickerView pvOptions1 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        isPrint = listIsPrint.get(options1).getId();
                        tvDialogLeftscreenIsprint.setText("全部".equals(listIsPrint.get(options1).getName()) ? "" : listIsPrint.get(options1).getName());
                    }
                })
                        .setTitleText("打印状态")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(position1)
                        .isDialog(true)
                        .build();
                pvOptions1.setPicker(listIsPrint);
                pvOptions1.show();
                break;
            case R.id.tv_dialog_leftscreen_whoorder:
                // Source ids "1" to "3" sit at the same list indexes, so the parsed id is used
                // directly as the preselected position.
                int position = !TextUtils.isEmpty(source) ? Integer.parseInt(source) : 0;

                List<CommonBean> listOrderSource = new ArrayList<>();
                listOrderSource.add(new CommonBean("全部", ""));
                listOrderSource.add(new CommonBean("小程序下单人下单", "1"));
                listOrderSource.add(new CommonBean("商行代下单", "2"));
                listOrderSource.add(new CommonBean("小程序商城报单", "3"));

                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        source = listOrderSource.get(options1).getId();
                        tvDialogLeftscreenWhoorder.setText("全部".equals(listOrderSource.get(options1).getName()) ? "" : listOrderSource.get(options1).getName());
                    }
                })
                        .setTitleText("下单来源")
                        .setSubCalSize(15)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                        .setSelectOptions(position)
                        .isDialog(true)
                        .build();
                pvOptions.setPicker(listOrderSource);
                pvOptions.show();

                break;
            // Clears every filter except the order-code text field, which keeps its contents. The
            // sort label is set back to time order to match the empty sort code, not blanked.
            case R.id.btn_dialog_leftscreen_reset:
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
                sort = "";
                tvDialogLeftscreenSort.setText("按时间排序");
                isShare = "";
                tvDialogLeftscreenIsshare.setText("");
                break;
            case R.id.btn_dialog_leftscreen_search:
                // The listener receives 13 strings by position: print, source, group and customer
                // codes; their four labels; category code and label; sort code; share code; and
                // the order-code text. Receivers index into this order, so it must not change. The
                // panel closes only after the listener returns.
                onListener.onStringClick(isPrint, source, groupId, customerIds, tvDialogLeftscreenIsprint.getText().toString(), tvDialogLeftscreenWhoorder.getText().toString(),
                        tvDialogLeftscreenKhgroup.getText().toString(), tvDialogLeftscreenGroupkh.getText().toString(), categoryIds, tvDialogLeftscreenClassify.getText().toString()
                        , sort, isShare, tvDialogLeftscreenOrdercode.getText().toString());
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Posts to the customer-group list endpoint with a loading dialog showing. On success it
     * builds either a multi-select dialog or a wheel picker, depending on isMulGroup, with the
     * current groupId preselected.
     */
    private void getCustomerGroup() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        // The request carries a single parameter with an empty name and value.
        params.put("", "");
        UtilBox.Log("客户分组列表" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busCustomerGroup/getAll").params(params).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call produces no error message, but the loading dialog is dismissed
                // on every error path.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("客户分组列表" + response);
                // The loading dialog is closed before parsing, so a parse failure still leaves the
                // screen usable. Any code other than 0 ends silently without a message.
                UtilBox.dismissDialog();
                AccountBean bean;
                try {
                    bean = new Gson().fromJson(response, AccountBean.class);
                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                    return;
                }
                if (bean.getCode() == 0) {
                    List<CommonBean> listGroup = new ArrayList<>();
                    int position1 = 0;
                    if (isMulGroup) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            listGroup.add(new CommonBean(bean.getData().get(i).getName(), bean.getData().get(i).getId(), false));
                        }
                        // groupId may hold several comma-separated ids. For example, "3,7" checks
                        // the items whose ids are 3 and 7. "全部" is added first but stays
                        // unchecked, because its empty id never equals a split part of a non-empty
                        // string.
                        if (!TextUtils.isEmpty(groupId)) {
                            listGroup.add(0, new CommonBean("全部", "", false));
                            String[] ssIds = groupId.split(",");
                            for (int i = 0; i < listGroup.size(); i++) {
                                for (int j = 0; j < ssIds.length; j++) {
                                    if (ssIds[j].equals(listGroup.get(i).getId())) {
                                        listGroup.get(i).setChick(true);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // With no current selection, only "全部" starts checked.
                            listGroup.add(0, new CommonBean("全部", "",true));
                        }
                        // The dialog returns the chosen ids in strings[0] and their names in
                        // strings[1]. A name of exactly "全部" blanks the label, matching the
                        // single-choice pickers.
                        DialogComminMultipleSelect dialog = new DialogComminMultipleSelect(mContext, new OnStringsClickListener() {
                            @Override
                            public void onStringClick(String... strings) {
                                groupId = strings[0];
                                tvDialogLeftscreenKhgroup.setText("全部".equals(strings[1]) ? "" : strings[1]);
                            }
                        }, listGroup, true, "选择客户分组");
                    } else {
                        // "全部" takes index 0, so server item i sits at index i + 1. If groupId
                        // matches the item at data index 2, the picker opens at index 3. With no
                        // match the picker stays at 0, and with duplicate ids the last match wins.
                        listGroup.add(new CommonBean("全部", ""));
                        for (int i = 0; i < bean.getData().size(); i++) {
                            String itemId = bean.getData().get(i).getId();
                            if (itemId.equals(groupId)) {
                                position1 = i + 1;
                            }
                            listGroup.add(new CommonBean(bean.getData().get(i).getName(), itemId));
                        }
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                groupId = listGroup.get(options1).getId();
                                tvDialogLeftscreenKhgroup.setText("全部".equals(listGroup.get(options1).getName()) ? "" : listGroup.get(options1).getName());
                            }
                        })
                                .setTitleText("客户分组")
                                .setSubCalSize(15)
                                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                .setSelectOptions(position1)
                                .isDialog(true)
                                .build();
                        pvOptions.setPicker(listGroup);
                        pvOptions.show();
                    }
                }
            }
        });
    }

    /**
     * 获取分组下的客户
     */
    private void getGroupCustomers() {
        // A new list is made on each tap, so checked states from a previous dialog are not kept.
        // Only customerIds carries the selection between openings.
        List<CommonBean> list = new ArrayList<>();
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/listAll");
        // groupIds sends the group code as it stands, whether a single id or a comma-separated
        // list.
        okhttp.putParams("groupIds", groupId);
        // The callback constructor takes an Activity, so this cast requires the popup to have been
        // created with an Activity context.
        okhttp.putCallback(new MyGenericsCallback<NetBean.BusCustomerManageEntity>((Activity) mContext, true) {
            @Override
            public void onSuccess(NetBean.BusCustomerManageEntity data) {
                super.onSuccess(data);
                for (int i = 0; i < data.size(); i++) {
                    // Each customer item is built from the customer's phone, name and id. The id
                    // is what gets matched against customerIds and returned in strings[0].
                    list.add(new CommonBean(data.get(i).getCustomerPhone(), data.get(i).getName(), data.get(i).getId(), false));
                }
                // Uses the same preselection rule as the group dialog: listed ids are checked and
                // "全部" is checked only when customerIds is empty.
                if (!TextUtils.isEmpty(customerIds)) {
                    list.add(0,new CommonBean("全部", "", false));
                    String[] ssIds = customerIds.split(",");
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < ssIds.length; j++) {
                            if (ssIds[j].equals(list.get(i).getId())) {
                                list.get(i).setChick(true);
                                break;
                            }
                        }
                    }
                } else {
                    list.add(0,new CommonBean("全部", "",true));
                }
                // The dialog's first returned string becomes the customer code and the second
                // becomes the label. Choosing "全部" leaves the label blank.
                DialogComminMultipleSelect dialog = new DialogComminMultipleSelect(mContext, new OnStringsClickListener() {
                    @Override
                    public void onStringClick(String... strings) {
                        customerIds = strings[0];
                        tvDialogLeftscreenGroupkh.setText("全部".equals(strings[1]) ? "" : strings[1]);
                    }
                }, list, true, "选择客户");
            }
        });
        okhttp.Execute();
    }

    /**
     * 分类
     */
    private void getAllFenlei() {
        // Fetches every category with no parameters and no loading dialog, then opens a
        // multi-select dialog titled for category filtering.
        List<CommonBean> list = new ArrayList<>();
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-material-category/getAllList").
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // As with the group request, cancelled calls stay silent; other errors are
                // reported through UtilBox.TER.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                UtilBox.Log("全部分类" + response);
                try {
                    TongChengBean bean = new Gson().fromJson(response, TongChengBean.class);
                    // Parsing and list building share one try block, so a failure at any step,
                    // including a null data list, shows the parse-failure message instead of a
                    // dialog.
                    if (bean.getCode() == 0) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            list.add(new CommonBean(bean.getData().get(i).getName(), bean.getData().get(i).getId(),false));
                        }
                        // categoryIds is matched against the split comma-separated ids to check
                        // items. "全部" is checked only when no category is selected.
                        if (!TextUtils.isEmpty(categoryIds)) {
                            list.add(0,new CommonBean("全部", "", false));
                            String[] ssIds = categoryIds.split(",");
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < ssIds.length; j++) {
                                    if (ssIds[j].equals(list.get(i).getId())) {
                                        list.get(i).setChick(true);
                                        break;
                                    }
                                }
                            }
                        } else {
                            list.add(0,new CommonBean("全部", "",true));
                        }
                        DialogComminMultipleSelect dialog = new DialogComminMultipleSelect(mContext, new OnStringsClickListener() {
                            @Override
                            public void onStringClick(String... strings) {
                                categoryIds = strings[0];
                                tvDialogLeftscreenClassify.setText("全部".equals(strings[1]) ? "" : strings[1]);
                            }
                        }, list, true, "分类筛选");
                    } else {
                        // A non-zero result code shows the server's own message text.
                        ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }
            }
        });
    }
}
