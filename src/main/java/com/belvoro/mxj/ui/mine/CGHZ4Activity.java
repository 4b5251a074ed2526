/*
 * Screen that collects filters for a report of ordered goods grouped by customer, then either
 * downloads the report as a spreadsheet to share or opens YuLanImageCGHZ4Activity to preview and
 * print it. The filters are a date range in one of two modes, a customer group, a set of customers
 * and a set of categories. Each picker writes its choice into the four string fields, and both the
 * export URL and the print intent read them from there. The chosen group also filters the customer
 * list request, so picking a group before picking customers narrows that list.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.AccountBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.TongChengBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.printyingmei.YuLanImageCGHZ4Activity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.views.DialogComminMultipleSelect;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CGHZ4Activity extends BaseActivity {


    @BindView(R.id.rb_cghz4_sdrq)
    RadioButton rbCghz4Sdrq;
    @BindView(R.id.rb_cghz4_xdsj)
    RadioButton rbCghz4Xdsj;
    @BindView(R.id.rg_cghz4_time_type)
    RadioGroup rgCghz4TimeType;
    @BindView(R.id.tv_cghz4_start)
    TextView tvCghz4Start;
    @BindView(R.id.tv_cghz4_end)
    TextView tvCghz4End;
    @BindView(R.id.tv_cghz4_khgroup)
    TextView tvCghz4Khgroup;
    @BindView(R.id.tv_cghz4_groupkh)
    TextView tvCghz4Groupkh;
    @BindView(R.id.ll_cghz4_classify)
    LinearLayout llCghz4Classify;
    @BindView(R.id.tv_cghz4_classify)
    TextView tvCghz4Classify;
    @BindView(R.id.btn_cghz4_print1)
    Button btnCghz4Print1;

    /**
     * Id of the chosen customer group; empty means no group filter, which is also what the "全部"
     * row of the group picker sets.
     */
    private String groupId = "";
    /**
     * Selected customer ids as one string that getGroupCustomers splits on commas; empty means no
     * customers are selected, and the picker then preselects its "全部" row.
     */
    private String customerIds = "";
    /**
     * Selected category ids, handled exactly like customerIds but filled by getAllFenlei.
     */
    private String categoryIds = "";
    /**
     * Time mode: "1" when rb_cghz4_xdsj is checked and the range fields carry a time of day, "2"
     * when rb_cghz4_sdrq is checked and they hold a date only. The default "2" matches the
     * date-only text that onCreate writes.
     */
    private String timeType = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are null until this call, and the setText calls just below depend on it.
        ButterKnife.bind(this);
        // Both ends start at today in date-only form, which matches the initial timeType of "2".
        tvCghz4Start.setText(UtilBox.getToday());
        tvCghz4End.setText(UtilBox.getToday());
        setListener();
    }


    /**
     * 监听
     */
    private void setListener() {

        // Changing the mode also rewrites the text already in the range fields, so the text keeps
        // the format that UtilBox.timeCompare and the export expect. RadioGroup calls this only
        // when the checked button actually changes, so a suffix is never appended twice.
        rgCghz4TimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_cghz4_xdsj:
                        // Switching to mode "1" widens the dates to whole days. "yyyy-MM-dd"
                        // becomes "yyyy-MM-dd 00:00:00" for the start and "yyyy-MM-dd 23:59:59"
                        // for the end. An empty field is left empty so it doesn't end up holding
                        // only a time.
                        timeType = "1";
                        if (!TextUtils.isEmpty(tvCghz4Start.getText().toString()))
                            tvCghz4Start.setText(tvCghz4Start.getText().toString() + " 00:00:00");
                        if (!TextUtils.isEmpty(tvCghz4End.getText().toString()))
                            tvCghz4End.setText(tvCghz4End.getText().toString() + " 23:59:59");
                        break;
                    case R.id.rb_cghz4_sdrq:
                        // Switching back keeps only the text before the first run of whitespace,
                        // so "yyyy-MM-dd 23:59:59" becomes "yyyy-MM-dd".
                        timeType = "2";
                        if (!TextUtils.isEmpty(tvCghz4Start.getText().toString()))
                            tvCghz4Start.setText(tvCghz4Start.getText().toString().split("\\s+")[0]);
                        if (!TextUtils.isEmpty(tvCghz4End.getText().toString()))
                            tvCghz4End.setText(tvCghz4End.getText().toString().split("\\s+")[0]);
                        break;
                }
            }
        });

    }


    @OnClick({R.id.tv_cghz4_start, R.id.tv_cghz4_end, R.id.tv_cghz4_khgroup, R.id.tv_cghz4_groupkh, R.id.tv_cghz4_classify, R.id.btn_cghz4_daochu, R.id.btn_cghz4_print1})
    public void onClick(View view) {
        // When UtilBox.isFastClick reports true, the tap is dropped before any picker, request or
        // download starts.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_cghz4_start://开始时间
                // The picker is given the current timeType, so a new value comes in the same
                // format as the mode selected at that moment.
                UtilBox.chooseTime(mContext, tvCghz4Start, timeType, false);
                break;
            case R.id.tv_cghz4_end://结束时间
                UtilBox.chooseTime(mContext, tvCghz4End, timeType, false);
                break;
            case R.id.tv_cghz4_khgroup://客户分组
                getCustomerGroup();
                break;
            case R.id.tv_cghz4_groupkh://选择客户
                getGroupCustomers();
                break;
            case R.id.tv_cghz4_classify://分类
                getAllFenlei();
                break;
            case R.id.btn_cghz4_daochu://导出
                // The export starts only after both storage permissions are granted. If they are
                // refused, lossPermission does nothing and no download begins.
                requestPermission("为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                    @Override
                    public void hasPermission() {
                        // File name for the download: a fixed prefix plus the current time
                        // formatted by UtilBox.dateformat5, with ".xls" added when the download
                        // starts.
                        String url = "下单商品按客户导出" + UtilBox.dateformat5.format(new Date());
                        // Each date pair carries the range text only for its own mode:
                        // startDate/endDate for mode "1" and startDate1/endDate1 for mode "2". The
                        // other pair is sent as an empty value. Filter ids are concatenated as
                        // they are, so empty fields are sent as empty parameters.
                        String pdfurl = MyUrl.baseUrl + "/companypc/finReportOrderXiaDanLiang/exportXiadanProduct"
                                + "?companyId=" + SharedPreferenceUtil.getStringData("companyId")
                                + "&startDate=" + ("1".equals(timeType) ? tvCghz4Start.getText().toString() : "")
                                + "&endDate=" + ("1".equals(timeType) ? tvCghz4End.getText().toString() : "")
                                + "&startDate1=" + ("2".equals(timeType) ? tvCghz4Start.getText().toString() : "")
                                + "&endDate1=" + ("2".equals(timeType) ? tvCghz4End.getText().toString() : "")
                                + "&customerIds1=" + customerIds
                                + "&categoryIds=" + categoryIds
                                + "&groupId=" + groupId
                                + "&type=1";
                        UtilBox.Log("下单商品按客户导出" + pdfurl);
                        DownloadUtil.get().download(pdfurl, UtilBox.getAbsolutePath(mContext) + "/Download", url + ".xls", new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                // On success the saved file goes into a send intent limited to one
                                // target package. It is wrapped in a chooser and carries read and
                                // write grant flags, so the receiving app can open the content URI
                                // from UtilBox.getUriForFile.
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                shareIntent.setPackage("com.tencent.mm");//分享到微信
                                shareIntent.setType("application/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                                startActivity(Intent.createChooser(shareIntent, "分享"));

                                UtilBox.Log("下载纵向PDF成功,文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
                            }

                            @Override
                            public void onDownloading(int progress) {
                                UtilBox.Log("下载进度" + progress);
                            }

                            @Override
                            public void onDownloadFailed(int code, Exception e) {
                                UtilBox.Log("下载失败");
                            }
                        });
                    }

                    @Override
                    public void lossPermission() {
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


                break;
            case R.id.btn_cghz4_print1://打印
                // The comparison pattern follows the mode. A result of 1 stops the print with a
                // message that the start must not be later than the end.
                int tag = UtilBox.timeCompare(tvCghz4Start.getText().toString(), tvCghz4End.getText().toString(),
                        "1".equals(timeType) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
                if (tag == 1) {
                    ToastUtils.getInstance(mContext).showMessage("开始时间不得晚于结束时间");
                    return;
                }
                // Both texts are parsed with the date-only pattern and passed end first, then
                // start. Any offset above 5 is rejected, so the print preview is limited to a span
                // of at most 5 by this measure.
                int offectDay = UtilBox.getOffectDay(UtilBox.getTime(tvCghz4End.getText().toString(), "yyyy-MM-dd"), UtilBox.getTime(tvCghz4Start.getText().toString(), "yyyy-MM-dd"));
                if (offectDay > 5) {
                    ToastUtils.getInstance(mContext).showMessage("查询时间不能超过5天");
                    return;
                }
                // The preview receives the same date-pair split and filter ids that the export URL
                // sends. This keeps the printed and exported reports in step.
                startActivity(new Intent(mContext, YuLanImageCGHZ4Activity.class)
                        .putExtra("startDate1", ("2".equals(timeType) ? tvCghz4Start.getText().toString() : ""))
                        .putExtra("endDate1", ("2".equals(timeType) ? tvCghz4End.getText().toString() : ""))
                        .putExtra("startDate", ("1".equals(timeType) ? tvCghz4Start.getText().toString() : ""))
                        .putExtra("endDate", ("1".equals(timeType) ? tvCghz4End.getText().toString() : ""))
                        .putExtra("customerIds1", customerIds)
                        .putExtra("categoryIds", categoryIds)
                        .putExtra("groupId", groupId));
                break;
        }

    }

    /***
     *获取客户分组
     */
    private void getCustomerGroup() {
        // The loading dialog opened here is closed on both the error path and the response path
        // below.
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        map.put("", "");

        UtilBox.Log("客户分组列表" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busCustomerGroup/getAll").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call, for example one cancelled through the mContext tag, shows no
                // error toast.
                if (!call.isCanceled())
                    UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("客户分组列表" + response);
                // The dialog is dismissed before parsing. A reply that is not valid JSON ends in
                // the generic parse-failure toast, as in getAllFenlei.
                UtilBox.dismissDialog();
                final AccountBean bean;
                try {
                    bean = new Gson().fromJson(response, AccountBean.class);
                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                    return;
                }
                if (bean.getCode() == 0) {
                    // A "全部" row with an empty id is put first, so choosing it clears groupId.
                    // Because of that extra row, every server item is shifted down by one.
                    final List<CommonBean> listGroup = new ArrayList<>();
                    listGroup.add(new CommonBean("全部", ""));
                    int index = 0;
                    for (int i = 0; i < bean.getData().size(); i++) {
                        String id1 = bean.getData().get(i).getId();
                        // The index of the current group is used to preselect it in the picker. If
                        // groupId is at server position 2, index becomes 3. If nothing matches,
                        // including when groupId is empty, it stays 0, the "全部" row.
                        if (id1.equals(groupId)) index = i + 1;
                        listGroup.add(new CommonBean(bean.getData().get(i).getName(), id1));
                    }
                    OptionsPickerView build = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            groupId = listGroup.get(options1).getId();
                            // Choosing "全部" leaves the label blank, while groupId becomes its
                            // empty id.
                            tvCghz4Khgroup.setText("全部".equals(listGroup.get(options1).getName()) ? "" : listGroup.get(options1).getName());

                        }
                    })
                            .setTitleText("客户分组").setSubCalSize(15).setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor)).setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor)).setSelectOptions(index).isDialog(true).build();
                    build.setPicker(listGroup);
                    build.show();

                }
            }
        });
    }

    /**
     * 客户列表
     */
    private void getGroupCustomers() {
        final List<CommonBean> list = new ArrayList<>();
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/listAll");
        // The customer list is requested for the currently chosen group; an empty groupId is sent
        // as an empty parameter.
        commonOkhttp.putParams("groupId", groupId);
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.BusCustomerManageEntity>((Activity) mContext, true) {
            @Override
            public void onSuccess(NetBean.BusCustomerManageEntity data) {
                super.onSuccess(data);
                for (int i = 0; i < data.size(); i++) {
                    list.add(new CommonBean(data.get(i).getCustomerPhone(), data.get(i).getName(), data.get(i).getId(), false));
                }
                // When ids are already selected, every row whose id matches one of them is
                // rechecked, and "全部" is added unchecked. With no selection, only "全部" starts
                // checked. The row is inserted at index 0, before the matching loop runs.
                if (!TextUtils.isEmpty(customerIds)) {
                    list.add(0, new CommonBean("全部", "", false));
                    String[] split = customerIds.split(",");
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < split.length; j++) {
                            if (split[j].equals(list.get(i).getId())) {
                                list.get(i).setChick(true);
                                break;
                            }
                        }
                    }
                } else {
                    list.add(0, new CommonBean("全部", "", true));
                }
                new DialogComminMultipleSelect(mContext,new OnStringsClickListener() {
                    @Override
                    public void onStringClick(String... strings) {
                        // The dialog returns the new id string first and the display text second.
                        // The label is blank when that text is "全部".
                        customerIds = strings[0];
                        tvCghz4Groupkh.setText("全部".equals(strings[1]) ? "" : strings[1]);
                    }
                },list,true,"选择客户");
            }
        });
        commonOkhttp.Execute();
    }

    /***
     * 获得全部分类
     */
    private void getAllFenlei() {
        // No loading dialog is shown for this request, unlike getCustomerGroup.
        final List<CommonBean> list = new ArrayList<>();
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-material-category/getAllList").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled())
                    UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("全部分类" + response);
                // Any exception while parsing or building the list, including a null data list,
                // ends in the generic parse-failure toast.
                try {
                    final TongChengBean bean = new Gson().fromJson(response, TongChengBean.class);
                    if (bean.getCode() == 0) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            list.add(new CommonBean(bean.getData().get(i).getName(), bean.getData().get(i).getId(), false));
                        }
                        // The checked states are restored from categoryIds in the same way
                        // getGroupCustomers restores customerIds.
                        if (!TextUtils.isEmpty(categoryIds)) {
                            list.add(0, new CommonBean("全部", "", false));
                            String[] split = categoryIds.split(",");

                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < split.length; j++) {
                                    if (split[j].equals(list.get(i).getId())) {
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
                                categoryIds = strings[0];
                                tvCghz4Classify.setText("全部".equals(strings[1]) ? "" : strings[1]);
                            }
                        }, list, true, "分类筛选");
                    } else {
                        // A non-zero code shows the server's message, whereas getCustomerGroup
                        // shows nothing in that case.
                        ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        // Layout resource holding every view bound above.
        return R.layout.activity_cghz4;
    }

    @Override
    public String setTitleText() {
        // Screen title, which names the print-by-customer report.
        return "下单商品按客户打印";
    }
}
