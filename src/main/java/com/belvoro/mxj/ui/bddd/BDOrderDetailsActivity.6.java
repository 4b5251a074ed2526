/*
 * Shows one report order's details and lets staff change it. Several near-identical POST requests
 * ask the server to redo prices, quantities or units for the whole order (OrderId); on code 0 each
 * calls getData without closing its progress dialog, and on any other outcome it closes the dialog
 * itself. Per-row edit methods send one detail row's new price, quantity, unit or product name.
 * When the keyboard is closed they reload the whole order; while it is open they only patch the
 * cached row in list. On back, the order's current status and header fields are posted over
 * EventBus so the previous screen can refresh the entry at lastPosition.
 */
package com.belvoro.mxj.ui.bddd;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.FJWCBean;
import com.belvoro.mxj.bean.GoodsCategoryBean;
import com.belvoro.mxj.bean.PrintBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogVersionHint;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BDOrderDetailsActivity extends BaseActivity {

    /**
     * Index of this order's entry on the previous screen, sent back as X on the back key so that
     * screen knows which entry to refresh.
     */
    private int lastPosition = 0;// 记录前页的选中状态
    /**
     * Sent as "id" by the whole-order display requests and as "ids" by printer.
     */
    private String OrderId = "";//订单id
    private String customerId = "";//顾客id
    /**
     * Order key used by the unit edit, the product-name save and completeSortAll, which send
     * finReportOrderId rather than OrderId.
     */
    private String finReportOrderId = "";//记录id
    /**
     * Sent with every price, quantity and unit edit.
     */
    private String mid = "";//员工mid
    /**
     * Both status strings start at "0" and are returned to the previous screen as A and B when the
     * back key is pressed.
     */
    private String reportPayStatus = "0";//未付款
    private String reportOrderStatus = "0";//待分拣
    /**
     * isPrint and isShare are forwarded unchanged as C and D in the back-key event.
     */
    private String isPrint = "";
    private String isShare = "";
    /**
     * Category choices filled by goodsClass; it clears the list before refilling, so a repeated
     * call replaces the entries rather than duplicating them.
     */
    private List<CommonBean> listClass = new ArrayList<>();//商品分类

    /**
     * Posts OrderId to the quote-sheet price endpoint. On code 0 it calls getData and leaves the
     * dialog open; on a nonzero code or a parse failure it shows the message and closes the
     * dialog.
     */
    private void showBjbPrice() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", OrderId);
        UtilBox.Log("报单详情-按报价表取值" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/showGoodsPriceBaoJiaBiao").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A call cancelled through its mContext tag shows no network error, but the dialog
                // is still closed.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单详情-按报价表取值" + response);
                // A malformed body, or a null parse result whose getCode throws, ends up here and
                // closes the dialog.
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        getData();
                    } else {
                        showMessage(bean.getMsg());
                        UtilBox.dismissDialog();
                    }
                } catch (Exception e) {
                    showMessage("数据解析失败");
                    UtilBox.dismissDialog();
                }
            }
        });
    }

    /**
     * Same request pattern as showBjbPrice against the unit-price endpoint. It also sets
     * isCanClick back to true on every outcome, so whatever cleared it can be used again.
     */
    private void showPrice() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", OrderId);
        UtilBox.Log("报单详情-显示单价" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/showGoodsPriceListNew").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                isCanClick = true;
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单详情-显示单价" + response);
                isCanClick = true;
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        getData();
                    } else {
                        showMessage(bean.getMsg());
                        UtilBox.dismissDialog();
                    }
                } catch (Exception e) {
                    showMessage("数据解析失败");
                    UtilBox.dismissDialog();
                }
            }
        });
    }

    /**
     * Same pattern against the quantity endpoint, and it also resets isCanClick on every outcome.
     */
    private void showGoodsAmount() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", OrderId);
        UtilBox.Log("报单详情-显示数量" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/showGoodsAmount").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                isCanClick = true;
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                isCanClick = true;
                UtilBox.Log("报单详情-显示数量" + response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        getData();
                    } else {
                        UtilBox.dismissDialog();
                        showMessage(bean.getMsg());
                    }
                } catch (Exception e) {
                    showMessage("数据解析失败");
                    UtilBox.dismissDialog();
                }
            }
        });
    }

    /**
     * Same pattern against the unit endpoint; unlike showPrice and showGoodsAmount, it leaves
     * isCanClick untouched.
     */
    private void showUnit() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", OrderId);
        UtilBox.Log("报单详情-显示单位" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/showUnit").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单详情-显示单位" + response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        getData();
                    } else {
                        UtilBox.dismissDialog();
                        showMessage(bean.getMsg());
                    }
                } catch (Exception e) {
                    showMessage("数据解析失败");
                    UtilBox.dismissDialog();
                }

            }
        });
    }

    /**
     * Detail rows of the loaded order; every edit method reads list.get(position), so the list
     * must be loaded and position must be in range before an edit is sent.
     */
    private List<BDDDXQBean.FinReportDetailsListBean> list;
    /**
     * When true, edits open a dialog and reload the whole order after success. When false (the
     * user is still typing), no dialog opens and success only updates the cached row, so the list
     * is not rebuilt under the user's input.
     */
    private boolean isKeyBordHide = true;// true表示键盘关闭

    /**
     * Sends the row's detail id with settlePrice, actualQty and mid. Either value may be empty,
     * which lets one method serve both the price field and the quantity field.
     */
    private void updateSettlePrice(final int position, final String price, final String actualQty, final EditText et) {
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("finReportOrderDetailsId", list.get(position).getId());
        map.put("settlePrice", price);
        map.put("actualQty", actualQty);
        map.put("mid", mid);
        UtilBox.Log("报单详情-修改商品单价或数量入参" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/addOrderDetails").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
                et.setText(list.get(position).getSettlePrice());
                et.setText(list.get(position).getRealAmount());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单详情-修改商品单价或数量" + response);
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getCode() == 0) {
                        //成功
                        if (isKeyBordHide) {
                            getData();
                        } else {
                            UtilBox.dismissDialog();
                        }

                        // Only non-empty values are copied into the cached row, and only after the
                        // server accepts them. For example, price "3.5" with actualQty "" updates
                        // settlePrice and keeps the old realAmount.
                        if (!TextUtils.isEmpty(price)) {
                            list.get(position).setSettlePrice(price);
                        }
                        if (!TextUtils.isEmpty(actualQty)) {
                            list.get(position).setRealAmount(actualQty);
                        }
                    } else {
                        //失败
                        UtilBox.dismissDialog();
                        et.setText(list.get(position).getSettlePrice());
                        et.setText(list.get(position).getRealAmount());
                        showMessage(bean.getMsg());
                    }
                } catch (Exception e) {
                    UtilBox.dismissDialog();
                    showMessage("数据解析失败");
                }
            }
        });
    }

    /**
     * Unit edit through CommonOkhttp and MyGenericsCallback. onSuccess handles an accepted change,
     * onOther handles a parsed non-success result, and onError handles a transport failure. Both
     * failure paths reset the text field from the cached realUnit.
     */
    private void updateInfoUnit(final int position, final String danwei, final EditText et) {
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/editDetailsBaseUnitName");
        okhttp.putParams("finReportOrderDetailsId", list.get(position).getId());
        okhttp.putParams("mid", mid);
        okhttp.putParams("baseunitName", danwei);
        okhttp.putParams("finReportOrderId", finReportOrderId);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this, false) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // The cached unit still holds the old value on failure, because it changes only on
                // this success path. That is what lets the failure paths restore it.
                if (isKeyBordHide) {
                    getData();
                } else {
                    UtilBox.dismissDialog();
                }
                // An empty unit is sent to the server but never stored in the cached row.
                if (!TextUtils.isEmpty(danwei)) {
                    list.get(position).setRealUnit(danwei);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
                et.setText(list.get(position).getRealUnit());
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
                et.setText(list.get(position).getRealUnit());
            }
        });
        okhttp.Execute();
    }

    /**
     * Saves a product change for one record (jiluid) with product id, name, base unit and placed
     * amount. Unlike the other requests it carries no tag, and its error path shows the network
     * message whether or not the call was cancelled.
     */
    private void updateName(String jiluid, String id, final String name, String unit, String num, final int position, final EditText et) {
        if (isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("finReportOrderId", finReportOrderId);
        map.put("id", jiluid);
        map.put("productId", id);
        map.put("productName", name);
        map.put("baseunitName", unit);
        map.put("placeAmount", num);
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/saveReport").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
                UtilBox.dismissDialog();
                et.setText(list.get(position).getProductName());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs新增报单商品==" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getCode() == 0) {
                    // Same reload-or-patch choice as the other row edits, decided by whether the
                    // keyboard is closed.
                    if (isKeyBordHide) {
                        getData();
                    } else {
                        UtilBox.dismissDialog();
                    }

                    // The cached name changes only after success, so a later failure can still
                    // reset the field to the last accepted name.
                    list.get(position).setProductName(name);
                } else {
                    // Rejected by the server: close the dialog, show its message and put the
                    // cached name back into the field.
                    UtilBox.dismissDialog();
                    ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                    et.setText(list.get(position).getProductName());
                }
            }
        });

    }

    /**
     * Sends OrderId as ids and the printer serial from MyApplication.printerSN. It opens no
     * progress dialog of its own. The toast reports the printed count and the size of the failed
     * list, e.g. printNum 3 with one failure gives "打印成功 3 条，失败 1 条", and the order is then
     * reloaded.
     */
    private void printer() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/orderPrint");
        okhttp.putParams("ids", OrderId);
        okhttp.putParams("sn", MyApplication.printerSN);
        okhttp.putCallback(new MyGenericsCallback<PrintBean>(this) {
            @Override
            public void onSuccess(PrintBean data) {
                ToastUtils.getInstance(mContext).showMessage("打印成功 " + data.getPrintNum() + " 条，失败 " + data.getPrintFail().size() + " 条");
                getData();
            }
        });
        okhttp.Execute();
    }

    /**
     * Marks sorting complete for the whole finReportOrderId.
     */
    private void finishfj() {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("finReportOrderId", finReportOrderId);
        UtilBox.Log("报单订单详情--分拣完成" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/completeSortAll")
                .params(map).tag(mContext)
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
                        UtilBox.Log("报单订单详情--分拣完成" + response);
                        // The body is parsed twice: BaseBean decides success, then FJWCBean reads
                        // the optional qiankuan text from data.
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            FJWCBean bean1 = new Gson().fromJson(response, FJWCBean.class);
                            // With non-empty qiankuan text, the dialog is closed and the text is
                            // shown in a DialogVersionHint, and the order reloads only after the
                            // user taps confirm. With a null data or empty text, it reloads at
                            // once.
                            if (bean1.getData() != null && !TextUtils.isEmpty(bean1.getData().getQiankuan())) {
                                UtilBox.dismissDialog();
                                new DialogVersionHint(mContext, "确定", bean1.getData().getQiankuan(), false, new DialogVersionHint.OnDialogClickListener() {
                                    @Override
                                    public void onDialogClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                getData();
                            }

                        } else {
                            UtilBox.dismissDialog();
                            ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        }
                    }
                });
    }


    /**
     * Handles the back key itself and returns true, so the default back handling does not run.
     * Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down action is handled, so the event is posted once per press rather than
        // also on key-up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //往前传一个上个页面的订单状态，以刷新单据
            CommonEvent event1 = new CommonEvent("refreshBDDDOne");
            event1.setA(reportPayStatus);
            event1.setB(reportOrderStatus);
            event1.setC(isPrint);
            event1.setD(isShare);
            event1.setX(lastPosition);
            event1.setE(tvXiadanTimeBdbdddxq.getText().toString());
            event1.setF(tvSongdaTimeBdbdddxq.getText().toString());
            event1.setG(tvKehuNameBdbdddxq.getText().toString());
            event1.setH(tvPhoneBdbdddxq.getText().toString());
            event1.setI(customerId);
            EventBus.getDefault().post(event1);
            // The activity is closed through ScreenManagerUtils instead of the default back
            // behaviour.
            ScreenManagerUtils.getInstance().removeActivity(BDOrderDetailsActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the first page of up to 50 goods categories for the stored companyId with an empty
     * name filter. Each category becomes an unselected CommonBean(name, id, false); categories
     * past the first 50 are not fetched. Network errors are only logged.
     */
    private void goodsClass() {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("name", "");
        map.put("pageSize", "50");
        map.put("pageNum", "1");
        UtilBox.Log("商品分类" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-material-category/list").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                UtilBox.Log("商品分类" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("商品分类" + response);
                GoodsCategoryBean bean = new Gson().fromJson(response, GoodsCategoryBean.class);
                if (bean.getCode() == 0) {
                    listClass.clear();
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        listClass.add(new CommonBean(bean.getData().getList().get(i).getName(), bean.getData().getList().get(i).getId(), false));
                    }
                } else {
                    ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                }
            }
        });
    }

    /**
     * Header views bound by ButterKnife; their texts are read in onKeyDown and returned to the
     * previous screen as E to H.
     */
    @BindView(R.id.tv_kehu_name_bdbdddxq)
    TextView tvKehuNameBdbdddxq;
    @BindView(R.id.tv_phone_bdbdddxq)
    TextView tvPhoneBdbdddxq;
    @BindView(R.id.tv_xiadan_time_bdbdddxq)
    TextView tvXiadanTimeBdbdddxq;
    @BindView(R.id.tv_songda_time_bdbdddxq)
    TextView tvSongdaTimeBdbdddxq;
    /**
     * Set back to true by showPrice and showGoodsAmount when their requests finish, whatever the
     * outcome.
     */
    private boolean isCanClick = true;
}
