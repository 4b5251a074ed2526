/*
 * Builds and edits the item lines of one order: free text is parsed into goods entries, matched
 * against a downloaded goods catalogue and added to a list that an entry dialog then shows.
 * goodsListFinal and errorlist are filled by network calls (getGoodsListFinal, getEList) and must
 * be loaded before panduanDJ runs, or every parsed item counts as unmatched. Text that fails to
 * parse opens a correction dialog whose dismissal reopens the entry dialog, with isConfirm telling
 * a confirm apart from a cancel. Other methods export the order as a spreadsheet and share it,
 * copy the order on the server, and pick the print or preview path after a server check of zero
 * subtotals.
 */
package com.belvoro.mxj.ui.bddd;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.bean.AddBDSubmitBean;
import com.belvoro.mxj.bean.AddDJBDSubmitBean;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.BDGoodsListBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.CommonGoodsBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.printxp.BluetoothBalance;
import com.belvoro.mxj.printxp.OnBluetoothSocketListener;
import com.belvoro.mxj.printyingmei.YuLanImageCustomActivity;
import com.belvoro.mxj.printyingmei.YuLanImageCustomTemplateActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.http.DownloadUtil;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber2;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber3;
import com.belvoro.mxj.views.DialogBd;
import com.belvoro.mxj.views.DialogBdDJ;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BDOrderDetailsActivity extends BaseActivity {

    /**
     * Its text is the first variable part of the export file name built in daochu.
     */
    @BindView(R.id.tv_songda_time_bdbdddxq)
    TextView tvSongdaTimeBdbdddxq;

    /**
     * Its text becomes the second part of the export file name, cut to nine characters when longer
     * than ten.
     */
    @BindView(R.id.tv_kehu_name_bdbdddxq)
    TextView tvKehuNameBdbdddxq;

    /**
     * Passed unchanged to getDetals on the Bluetooth print path in checkSubtotalZero.
     */
    private int lastPosition = 0;
    /**
     * Used as the order id for the export URL, the zero-subtotal check, the entry dialogs and the
     * preview screens.
     */
    private String OrderId = "";//单据ID
    /**
     * Only the Bluetooth print path sends this id; the preview paths send OrderId instead.
     */
    private String finReportOrderId = "";
    /**
     * Forwarded as the "isPrint" extra to both preview activities.
     */
    private String isPrint = "";
    /**
     * "PTBD" makes Dialog() open DialogBd with carList; any other value opens DialogBdDJ with
     * djcarList.
     */
    private String bdMode = "PTBD";//标底模式
    private List<AddBDSubmitBean.DetailsListBean> carList = new ArrayList<>();
    private List<BDGoodsListBean> goodsListFinal = new ArrayList<>();
    /**
     * Filled by panduanDJ with one entry per parsed item; nothing here merges or removes entries,
     * so the same item parsed twice gives two entries.
     */
    private List<AddDJBDSubmitBean.DetailsListBean> djcarList = new ArrayList<>();
    /**
     * Name correction table from getEList: an entry whose getName equals a parsed name makes
     * panduanDJ use its getName1 for the catalogue lookup.
     */
    private List<CommonGoodsBean.DataBean> errorlist = new ArrayList<>();
    private BDDDXQBean bdddxqBean;
    /**
     * Passed to both preview screens as the "busCompanyBean" extra.
     */
    private BDDDXQBean.BusCompanyBean busCompanyBean;

    /**
     * Reopens the entry dialog for the current mode; both dialogs call getData() from their click
     * callback.
     */
    private void Dialog() {
        if (bdMode.equals("PTBD")) {
            new DialogBd(mContext, OrderId, carList, new OnDialogClickListener() {
                @Override
                public void onDialogClick(View v) {
                    getData();
                }
            });
        } else {
            new DialogBdDJ(mContext, OrderId, djcarList, new OnDialogClickListener() {
                @Override
                public void onDialogClick(View v) {
                    getData();
                }
            });
        }
    }

    /**
     * Set just before a correction is submitted, so the dismiss listener can tell a dismiss from
     * jiexiPiLiangDJ apart from a cancel; the listener clears it again.
     */
    boolean isConfirm = false;

    /**
     * Returns 1 when every parsed item was complete (also when nothing was parsed) and -1 when a
     * correction dialog was opened. Complete items are added through panduanDJ right away, even if
     * other items fail.
     */
    private int jiexiDJ(String content) {
        ChineseChangeToNumber3 jexi = new ChineseChangeToNumber3();
        List<ChineseChangeToNumber3.GoodsInfo> lists = jexi.ChineseToNumber(content);
        if (lists.size() > 0) {
            String jiexiStringError = "";
            for (int i = 0; i < lists.size(); i++) {
                // An item needs name, quantity, unit and price; a missing one sends the whole item
                // to the error text, with its present fields joined and a comma after each item.
                if (TextUtils.isEmpty(lists.get(i).getName()) || TextUtils.isEmpty(lists.get(i).getNum()) || TextUtils.isEmpty(lists.get(i).getUnit()) || TextUtils.isEmpty(lists.get(i).getPrice())) {
                    jiexiStringError += lists.get(i).getName() + lists.get(i).getNum() + lists.get(i).getUnit() + lists.get(i).getPrice() + ",";
                } else {
                    panduanDJ(lists.get(i).getName(), lists.get(i).getUnit(), lists.get(i).getNum(), lists.get(i).getPrice(), "add", 0);
                }
            }
            if (!TextUtils.isEmpty(jiexiStringError)) {
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                // The substring drops the last comma, so failed items "a" and "b" show as "a,b" in
                // the dialog.
                dialogPiLiangBd.setInfo("djpiliang", jiexiStringError.substring(0, jiexiStringError.length() - 1), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText et) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        isConfirm = true;
                        UtilBox.hintKeyboard(BDOrderDetailsActivity.this);
                        jiexiPiLiangDJ(content, dialogPiLiangBd, et);
                    }
                });
                dialogPiLiangBd.show();
                // Cancelling the correction dialog reopens the entry dialog; after a confirmed
                // correction the flag is only reset, because jiexiPiLiangDJ opens the dialog
                // itself.
                dialogPiLiangBd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface arg0) {
                        if (!isConfirm)
                            Dialog();
                        else
                            isConfirm = false;
                    }
                });
                if (!UtilBox.isPad(mContext)) {
                    // On devices that UtilBox.isPad rejects, the keyboard is raised 300 ms later
                    // instead of at once.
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
        return 1;
    }

    /**
     * Uses ChineseChangeToNumber2 rather than the parser in jiexiDJ. It is all or nothing: if any
     * item is incomplete, nothing is added and the dialog stays open with the failed parts marked
     * red. If the parser returns no items, nothing happens and the dialog stays open.
     */
    private void jiexiPiLiangDJ(String content, DialogPiLiangBd dialogPiLiangBd, EditText et) {
        ChineseChangeToNumber2 jexi = new ChineseChangeToNumber2();
        List<ChineseChangeToNumber2.GoodsInfo> lists = jexi.ChineseToNumber(content);
        UtilBox.Log("解析集合===" + new Gson().toJson(lists));
        if (lists.size() > 0) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(content);
            int success = 0;
            String jiexiError = "";
            for (int i = 0; i < lists.size(); i++) {
                if (TextUtils.isEmpty(lists.get(i).getName()) || TextUtils.isEmpty(lists.get(i).getNum()) || TextUtils.isEmpty(lists.get(i).getUnit()) || TextUtils.isEmpty(lists.get(i).getPrice())) {
                    //创建一个 Pattern 模式
                    String Patern = lists.get(i).getContent();
                    // The item's own source text is compiled as a regular expression and every
                    // match in the full input is coloured, so text that occurs twice is marked
                    // twice.
                    Pattern pattern = Pattern.compile(Patern);
                    //创建一个 Matcher ，从文本中查找模式
                    Matcher matcher = pattern.matcher(content);
                    while (matcher.find()) {
                        // end minus group length is the match start, so the span covers exactly
                        // the matched text.
                        spannable.setSpan(new ForegroundColorSpan(Color.RED), matcher.end() - matcher.group().length(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Only the first missing field is reported, checked in the order name,
                    // quantity, unit, price, with a 1-based item number.
                    if (TextUtils.isEmpty(lists.get(i).getName())) {
                        jiexiError += "第" + (i + 1) + "个商品“" + lists.get(i).getContent() + "”缺少商品名称\n";
                    } else if (TextUtils.isEmpty(lists.get(i).getNum())) {
                        jiexiError += "第" + (i + 1) + "个商品“" + lists.get(i).getContent() + "”缺少数量\n";
                    } else if (TextUtils.isEmpty(lists.get(i).getUnit())) {
                        jiexiError += "第" + (i + 1) + "个商品“" + lists.get(i).getContent() + "”缺少单位\n";
                    } else if (TextUtils.isEmpty(lists.get(i).getPrice())) {
                        jiexiError += "第" + (i + 1) + "个商品“" + lists.get(i).getContent() + "”缺少单价\n";
                    }
                } else {
                    success++;
                }
            }
            // Any failure writes the marked text back into the edit field and shows all messages
            // with the final newline removed; the method returns before anything is added.
            if (success < lists.size()) {
                et.setText(spannable);
                ToastUtils.getInstance(mContext).showMessage(jiexiError.substring(0, jiexiError.length() - 1));
                return;
            } else {
                // On full success the dialog closes first; its dismiss listener sees isConfirm set
                // and only clears it, so the entry dialog is not opened twice.
                dialogPiLiangBd.dismiss();
                UtilBox.clearClipboard();
            }
            for (int i = 0; i < lists.size(); i++) {
                if (!(TextUtils.isEmpty(lists.get(i).getName()) || TextUtils.isEmpty(lists.get(i).getNum()) || TextUtils.isEmpty(lists.get(i).getUnit()) || TextUtils.isEmpty(lists.get(i).getPrice())))
                    panduanDJ(lists.get(i).getName(), lists.get(i).getUnit(), lists.get(i).getNum(), lists.get(i).getPrice(), "add", 0);
            }
            // Reopens the entry dialog once all items have been added to djcarList.
            Dialog();
        }
    }

    /**
     * The parsed name is first mapped through errorlist, then a catalogue item is searched for
     * with the same name and the same unit. A match adds an entry with the catalogue id and flag
     * 1; no match adds one with an empty id and flag 2.
     */
    private void panduanDJ(String name, String unit, String num, String price, String type, int index) {
        boolean canfind = false;
        String names = name;
        for (int j = 0; j < errorlist.size(); j++)
            if (TextUtils.equals(name, errorlist.get(j).getName())) {
                names = errorlist.get(j).getName1();
                break;
            }

        for (int i = 0; i < goodsListFinal.size(); i++) {
            // The unit compared depends on packaging type: "0" compares against the base unit
            // name, any other value against the unit name.
            String units = "0".equals(goodsListFinal.get(i).getPackagedType()) ? goodsListFinal.get(i).getBaseunitName() : goodsListFinal.get(i).getUnitName();
            if (goodsListFinal.get(i).getName().equals(names) && unit.equals(units)) {
                canfind = true;
                // With the "isZhengBuDan" preference on, entries are appended in input order;
                // otherwise each one goes to the head, so the list ends up newest first.
                if (SharedPreferenceUtil.getBooleanData("isZhengBuDan")) {
                    djcarList.add(new AddDJBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(i).getId(), names, 1, price));
                } else {
                    djcarList.add(0, new AddDJBDSubmitBean.DetailsListBean(unit, num, goodsListFinal.get(i).getId(), names, 1, price));
                }
                // Only the first catalogue item that matches is used.
                break;
            }
        }
        if (!canfind) {
            if (SharedPreferenceUtil.getBooleanData("isZhengBuDan")) {
                djcarList.add(new AddDJBDSubmitBean.DetailsListBean(unit, num, "", names, 2, price));
            } else {
                djcarList.add(0, new AddDJBDSubmitBean.DetailsListBean(unit, num, "", names, 2, price));
            }
        }
    }

    /**
     * Loads the whole catalogue for the stored company with an empty name filter and replaces
     * goodsListFinal with it on success.
     */
    private void getGoodsListFinal() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/wx/bus-material/materialListNew");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("name", "");
        okhttp.putCallback(new MyGenericsCallback<NetBean.BDGoodsListEntity>(this, false) {
            @Override
            public void onSuccess(NetBean.BDGoodsListEntity data) {
                super.onSuccess(data);
                goodsListFinal.clear();
                goodsListFinal.addAll(data);
            }
        });
        okhttp.Execute();
    }

    /**
     * Posts with no parameters and, when the response code is 0, replaces errorlist; any other
     * code leaves the previous list in place.
     */
    private void getEList() {
        HashMap<String, String> params = new HashMap<>();
        ((PostFormBuilder) OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialError/all")).params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // A failed request leaves errorlist unchanged, so panduanDJ looks up names
                        // without correction.
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // The body is parsed straight with Gson, so the whole response must match
                        // CommonGoodsBean.
                        CommonGoodsBean bean = new Gson().fromJson(response, CommonGoodsBean.class);
                        if (bean.getCode() == 0) {
                            errorlist.clear();
                            errorlist.addAll(bean.getData());
                        }
                    }
                });
    }

    /**
     * Downloads the order export as an .xls file and, on success, offers it through a share
     * chooser. A failure or progress report is only logged.
     */
    private void daochu() {
        // Example: a 12-character customer name is cut to its first 9 characters, while a
        // 10-character name is kept whole.
        String filename = "销售单" + tvSongdaTimeBdbdddxq.getText().toString() + "-" + (tvKehuNameBdbdddxq.getText().toString().length() > 10
                ? tvKehuNameBdbdddxq.getText().toString().substring(0, 9)
                : tvKehuNameBdbdddxq.getText().toString());
        DownloadUtil.get().download(MyUrl.baseUrl + "/companypc/finReportOrder/export?id=" + OrderId,
                UtilBox.getAbsolutePath(mContext) + "/Download",
                filename + ".xls",
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final File file) {
                        // The send intent is limited to a single fixed package and grants read and
                        // write access to the file URI from UtilBox.getUriForFile.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // 授予接收方读写文件Uri的权限
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.setPackage("com.tencent.mm");
                        intent.setType("application/*");
                        // 添加要发送的文件
                        intent.putExtra(Intent.EXTRA_STREAM, UtilBox.getUriForFile(mContext, file));
                        // 传递分享的动作
                        startActivity(Intent.createChooser(intent, "分享"));
                        UtilBox.Log("下载纵向PDF成功," + "文件已存入手机内部存储设备根目录下Download文件夹中" + file.getPath());
                    }

                    @Override
                    public void onDownloading(int progress) {
                        UtilBox.Log("下载进度" + progress);
                    }

                    @Override
                    public void onDownloadFailed(int result, Exception e) {
                        UtilBox.Log("下载失败");
                    }
                });
    }

    /**
     * Sends the order id, both times and the customer fields to the copy endpoint. On success this
     * screen closes and an event tagged "refreshBDDDZLYD" carries copyType so other screens can
     * refresh.
     */
    private void copyReportOrder(String id, String xdsj, String sdsj, String khid, String khname,
                                 String khphone, String copyType) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/copyReportOrder1");
        okhttp.putParams("oid", id);
        okhttp.putParams("placeOrderTime", xdsj);
        okhttp.putParams("deliveryTime", sdsj);
        okhttp.putParams("customerId", khid);
        okhttp.putParams("customerName", khname);
        okhttp.putParams("customerPhone", khphone);
        okhttp.putParams("copyType", copyType);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                finishActivity();
                EventBus.getDefault().post(new CommonEvent("refreshBDDDZLYD", copyType));
            }
        });
        okhttp.Execute();
    }

    /**
     * @param Template 销售单模板
     *                 3 蓝牙打印
     *                 2 按模板id预览
     *                 其他 图片预览
     */
    private void checkSubtotalZero(String Template) {
        // The server answers "1" when the order has a zero subtotal; then the user must confirm
        // before the chosen print or preview runs, and any other answer runs it at once. Both
        // branches dispatch the same way.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/checkSubtotalZero");
        okhttp.putParams("id", OrderId);
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (TextUtils.equals("1", data)) {
                    new DialogCommonTip(mContext, "确定", "商品有金额小计为0,是否确认打印?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            if ("3".equals(Template)) {
                                // Printing starts only after BluetoothBalance returns a socket for
                                // MyApplication.mDevice; getDetals then gets that socket with the
                                // "XSD" type.
                                BluetoothBalance.getInstance().connectDevice(mContext, MyApplication.mDevice, new OnBluetoothSocketListener() {
                                    @Override
                                    public void callBack(BluetoothSocket socket) {
                                        getDetals(finReportOrderId, socket, lastPosition, "XSD");
                                    }
                                });
                            } else if ("2".equals(Template)) {
                                // This path reads the template id from bdddxqBean, so bdddxqBean
                                // and its print template setting must be loaded before Template
                                // "2" is used.
                                startActivity(new Intent(mContext, YuLanImageCustomTemplateActivity.class)
                                        .putExtra("id", OrderId)
                                        .putExtra("type", "BDDD")
                                        .putExtra("isPrint", isPrint)
                                        .putExtra("busCompanyBean", busCompanyBean)
                                        .putExtra("TemplateId", bdddxqBean.getBusPrintTemplateSetting().getTemplateId()));
                            } else {
                                // Any value other than "3" or "2" is passed on as the "Template"
                                // extra for image preview.
                                startActivity(new Intent(mContext, YuLanImageCustomActivity.class)
                                        .putExtra("id", OrderId)
                                        .putExtra("type", "BDDD")
                                        .putExtra("isPrint", isPrint)
                                        .putExtra("busCompanyBean", busCompanyBean)
                                        .putExtra("Template", Template));
                            }
                        }
                    });

                } else {
                    if ("3".equals(Template)) {
                        BluetoothBalance.getInstance().connectDevice(mContext, MyApplication.mDevice, new OnBluetoothSocketListener() {
                            @Override
                            public void callBack(BluetoothSocket socket) {
                                getDetals(finReportOrderId, socket, lastPosition, "XSD");
                            }
                        });
                    } else if ("2".equals(Template)) {
                        startActivity(new Intent(mContext, YuLanImageCustomTemplateActivity.class)
                                .putExtra("id", OrderId)
                                .putExtra("type", "BDDD")
                                .putExtra("isPrint", isPrint)
                                .putExtra("busCompanyBean", busCompanyBean)
                                .putExtra("TemplateId", bdddxqBean.getBusPrintTemplateSetting().getTemplateId()));
                    } else {
                        startActivity(new Intent(mContext, YuLanImageCustomActivity.class)
                                .putExtra("id", OrderId)
                                .putExtra("type", "BDDD")
                                .putExtra("isPrint", isPrint)
                                .putExtra("busCompanyBean", busCompanyBean)
                                .putExtra("Template", Template));
                    }
                }
            }
        });
        okhttp.Execute();
    }
}
