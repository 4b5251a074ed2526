/*
 * Drives the sorting step for the rows of a report order, in which each row is filled in through a
 * DialogGoodsSpecBD dialog and then saved to the server. fenjian(position) chooses the route from
 * the row's sortStatus and productId. It either opens the dialog at once from row data, or first
 * fetches product details (getGoodsDetais) or an existing sort record (getFenJian) and then opens
 * it. The dialog's callback hands its values to addReportDetails or addReportDetailsLinShi, and
 * those, like delete, call getData() after a success. Every request reads the shared fields mid,
 * customerId, finReportOrderId and the row list.
 */
package com.belvoro.mxj.ui.bddd;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.FenJianBean;
import com.belvoro.mxj.bean.GoodsDetailsBena;
import com.belvoro.mxj.bean.PriceTagsBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogGoodsSpecBD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The helper methods take a row index into list, so the index must be valid for the list as it
 * stands; all requests are tagged with mContext so they can be cancelled as a group.
 */
public class BDOrderDetailsActivity extends BaseActivity {

    /**
     * Sent as "mid" with every save and passed into every dialog; it starts empty until assigned.
     */
    private String mid = "";
    /**
     * Passed unchanged to each DialogGoodsSpecBD as the customer id.
     */
    private String customerId = "";
    /**
     * Rows of the order detail, indexed by the position argument of fenjian, getFenJian,
     * getGoodsDetais and delete; it is never null-checked here.
     */
    private List<BDDDXQBean.FinReportDetailsListBean> list;
    /**
     * Order status string, defaulting to "0"; the value "2" blocks fenjian entirely.
     */
    private String reportOrderStatus = "0";
    /**
     * Order id, sent with deletes and passed to every dialog.
     */
    private String finReportOrderId = "";

    /**
     * Entry point for sorting one row: it shows the loading dialog first, and each branch either
     * dismisses it or leaves that to the request callback it starts.
     */
    private void fenjian(int position) {
        UtilBox.showDialog(mContext, "");
        // With order status "2" no dialog or request is made and the loading indicator is closed
        // at once.
        if ("2".equals(reportOrderStatus)) {
            UtilBox.dismissDialog();
            return;
        }
        // sortStatus "0" or "1" opens a new entry; "2" loads the existing record; any other value
        // falls through both branches.
        if ("0".equals(list.get(position).getSortStatus()) || "1".equals(list.get(position).getSortStatus())) {
            // A non-"0" productId needs a product lookup before the dialog can show specs and
            // price tags; the lookup callback dismisses the loading dialog.
            if (!"0".equals(list.get(position).getProductId())) {
                getGoodsDetais(position);
            } else {
                // The productId "0" path needs no network, so the loading dialog is closed before
                // the spec dialog opens, with an empty price-tag list.
                UtilBox.dismissDialog();
                ArrayList<PriceTagsBean> priceTagsList = new ArrayList<>();
                // Price uses settlePrice unless it is empty or exactly "0", otherwise dj, e.g.
                // settlePrice "" and dj "8" gives "8". Amount uses realAmount unless it is empty
                // or parses to 0, otherwise placeAmount, e.g. realAmount "0.0" and placeAmount
                // "10" gives "10". The last text argument joins name, placed amount and unit, e.g.
                // "Rice 10 bag".
                DialogGoodsSpecBD bd = new DialogGoodsSpecBD(this, mContext, priceTagsList, customerId, list.get(position).getPackagedType(), "", list.get(position).getBaseunitName(),
                        "", !TextUtils.isEmpty(list.get(position).getSettlePrice()) && !"0".equals(list.get(position).getSettlePrice()) ? list.get(position).getSettlePrice() : list.get(position).getDj(),
                        (!TextUtils.isEmpty(list.get(position).getRealAmount()) && Double.parseDouble(list.get(position).getRealAmount()) != 0) ? list.get(position).getRealAmount() : list.get(position).getPlaceAmount(),
                        "", list.get(position).getProductId(), "NEW", "", list.get(position).getProductName(),
                        list.get(position).getProductName(), mid, "",
                        list.get(position).getId(), "", "", "",
                        list.get(position).getProductName() + " " + list.get(position).getPlaceAmount() + " " + list.get(position).getBaseunitName(),
                        finReportOrderId, new DialogGoodsSpecBD.OnStringClickListener5() {
                    @Override
                    public void onStringClick(String factor, String nums, String price, String realqty, String batchId, String goodsName, String baseUnitName,
                                              String paymententryId, String finReportOrderDetailsId, String submitRemark, String duiYingName, boolean isLinShi) {
                        // The dialog's isLinShi flag picks the save variant; this path sends an
                        // empty record id to both.
                        if (isLinShi) {
                            addReportDetailsLinShi("", price, nums, duiYingName, baseUnitName, finReportOrderDetailsId, submitRemark);
                        } else {
                            addReportDetails("", batchId, factor, nums, price, realqty, duiYingName, finReportOrderDetailsId, submitRemark);
                        }
                    }
                });
            }
        } else if ("2".equals(list.get(position).getSortStatus())) {
            // Sorted rows are not edited from row data; the stored sort record is fetched by the
            // row id first.
            getFenJian(position);
        }
    }

    /**
     * Loads the saved sort entry for a row and reopens the dialog filled from it, so later saves
     * carry that entry's id.
     */
    private void getFenJian(int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("finReportOrderDetailsId", list.get(position).getId());
        UtilBox.Log("分拣信息" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/selectFinPaymentEntry").params(params)
                .tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                // A cancelled call, for example one cancelled by its mContext tag, ends quietly;
                // only other failures show the error toast.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                UtilBox.Log("分拣信息" + response);
                try {
                    // Gson parsing and every getter below run inside the try, so a malformed body,
                    // a missing data object or a non-numeric param ends in the parse-failure toast
                    // and no dialog.
                    FenJianBean baseBean = new Gson().fromJson(response, FenJianBean.class);
                    if (baseBean.getCode() == 0) {

                        List<PriceTagsBean> priceTagsList = new ArrayList<>();
                        // Each of param1..param4 becomes a tag keyed "1".."4" only when non-empty
                        // and non-zero; e.g. "5", "0", "", "2.5" yields tags ("1","5") and
                        // ("4","2.5"). Keys keep their slot number even when earlier slots are
                        // skipped.
                        if (!TextUtils.isEmpty(baseBean.getData().getParam1()) && !(Double.parseDouble(baseBean.getData().getParam1()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("1", baseBean.getData().getParam1()));
                        }
                        if (!TextUtils.isEmpty(baseBean.getData().getParam2()) && !(Double.parseDouble(baseBean.getData().getParam2()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("2", baseBean.getData().getParam2()));
                        }
                        if (!TextUtils.isEmpty(baseBean.getData().getParam3()) && !(Double.parseDouble(baseBean.getData().getParam3()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("3", baseBean.getData().getParam3()));
                        }
                        if (!TextUtils.isEmpty(baseBean.getData().getParam4()) && !(Double.parseDouble(baseBean.getData().getParam4()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("4", baseBean.getData().getParam4()));
                        }
                        // Unlike the other two paths, price, quantities, material and remark come
                        // from the stored record rather than the row. Supplier name and batch
                        // number are joined with no separator. Only the summary label still reads
                        // from list at the captured position.
                        new DialogGoodsSpecBD(BDOrderDetailsActivity.this, mContext, priceTagsList, customerId, baseBean.getData().getPackagedType(),
                                baseBean.getData().getUnit(), baseBean.getData().getBaseunitName(), baseBean.getData().getMaterialspecs(), baseBean.getData().getSettlePrice(),
                                baseBean.getData().getQty(), baseBean.getData().getRealQty(), baseBean.getData().getMaterialId(), baseBean.getData().getRemark(), baseBean.getData().getImage(),
                                baseBean.getData().getMaterialname(), baseBean.getData().getReportOrderMaterialName(), mid, baseBean.getData().getId(),
                                baseBean.getData().getFinReportOrderDetailsId(), baseBean.getData().getSupplierName() + baseBean.getData().getBatchNoStr(),
                                baseBean.getData().getBatchEntryId(), baseBean.getData().getBdBaseunitName(), list.get(position).getProductName() + " " + list.get(position).getPlaceAmount() + " " + list.get(position).getBaseunitName(), finReportOrderId, new DialogGoodsSpecBD.OnStringClickListener5() {
                            @Override
                            public void onStringClick(String factor, String nums, String price, String realqty, String batchId, String goodsName, String baseUnitName,
                                                      String paymententryId, String finReportOrderDetailsId, String submitRemark, String duiYingName, boolean isLinShi) {
                                // Here the dialog's paymententryId is forwarded as the record id,
                                // so both save variants refer to the existing entry instead of
                                // sending "".
                                if (isLinShi) {
                                    addReportDetailsLinShi(paymententryId, price, nums, duiYingName, baseUnitName, finReportOrderDetailsId, submitRemark);
                                } else {
                                    addReportDetails(paymententryId, batchId, factor, nums, price, realqty, duiYingName, finReportOrderDetailsId, submitRemark);
                                }
                            }
                        });
                    } else {
                        // A non-zero code shows the server message and opens no dialog.
                        ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }
            }
        });
    }


    /**
     * Fetches product data by productId for a row that is not yet sorted and opens the dialog with
     * product specs and image. Price and amount still come from the row, and "NEW" is passed in
     * place of a remark.
     */
    private void getGoodsDetais(int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", list.get(position).getProductId());
        UtilBox.Log("商品信息" + params);
        // The request sends only productId; the row's own price and amount are read later when the
        // response arrives, from the same position.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/selectProductById").params(params)
                .tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                UtilBox.Log("商品信息" + response);
                try {
                    GoodsDetailsBena baseBean = new Gson().fromJson(response, GoodsDetailsBena.class);
                    if (baseBean.getCode() == 0) {

                        List<PriceTagsBean> priceTagsList = new ArrayList<>();
                        if (!TextUtils.isEmpty(baseBean.getData().getParam1()) && !(Double.parseDouble(baseBean.getData().getParam1()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("1", baseBean.getData().getParam1()));
                        }
                        if (!TextUtils.isEmpty(baseBean.getData().getParam2()) && !(Double.parseDouble(baseBean.getData().getParam2()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("2", baseBean.getData().getParam2()));
                        }
                        if (!TextUtils.isEmpty(baseBean.getData().getParam3()) && !(Double.parseDouble(baseBean.getData().getParam3()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("3", baseBean.getData().getParam3()));
                        }
                        if (!TextUtils.isEmpty(baseBean.getData().getParam4()) && !(Double.parseDouble(baseBean.getData().getParam4()) == 0)) {
                            priceTagsList.add(new PriceTagsBean("4", baseBean.getData().getParam4()));
                        }
                        // Price follows the same rule as the productId "0" path, but the amount is
                        // always placeAmount, never realAmount, and the real-quantity argument is
                        // empty.
                        new DialogGoodsSpecBD(BDOrderDetailsActivity.this, mContext, priceTagsList, customerId, baseBean.getData().getPackagedType(),
                                baseBean.getData().getUnitName(), baseBean.getData().getBaseunitName(), baseBean.getData().getSpecification(),
                                !TextUtils.isEmpty(list.get(position).getSettlePrice()) && !"0".equals(list.get(position).getSettlePrice()) ? list.get(position).getSettlePrice() : list.get(position).getDj(),
                                list.get(position).getPlaceAmount(), "", list.get(position).getProductId(), "NEW", baseBean.getData().getImage(),
                                baseBean.getData().getName(), baseBean.getData().getName(), mid, "", list.get(position).getId(),
                                baseBean.getData().getSupplierName() + baseBean.getData().getBatchNoStr(),
                                baseBean.getData().getBatchEntryId(), "", list.get(position).getProductName() + " " + list.get(position).getPlaceAmount() + " " + list.get(position).getBaseunitName(), finReportOrderId, new DialogGoodsSpecBD.OnStringClickListener5() {
                            @Override
                            public void onStringClick(String factor, String nums, String price, String realqty, String batchId, String goodsName, String baseUnitName,
                                                      String paymententryId, String finReportOrderDetailsId, String submitRemark, String duiYingName, boolean isLinShi) {
                                // Same routing as the productId "0" path, again with an empty
                                // record id.
                                if (isLinShi) {
                                    addReportDetailsLinShi("", price, nums, duiYingName, baseUnitName, finReportOrderDetailsId, submitRemark);
                                } else {
                                    addReportDetails("", batchId, factor, nums, price, realqty, duiYingName, finReportOrderDetailsId, submitRemark);
                                }
                            }
                        });
                    } else {
                        ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }
            }
        });
    }

    /**
     * Saves one sorted line with batch, factor and both quantities. The loading dialog is shown
     * here and stays up on success, because getData() is called rather than dismissing it.
     */
    private void addReportDetails(String paymententryId, String batchEntryId, String factor, String nums, String price, String realqty, String proName, String finReportOrderDetailsId, String submitRemark) {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", mid);
        // An empty paymententryId is sent as an empty "id", which is how the new-entry paths
        // differ from edits started in getFenJian.
        params.put("id", paymententryId);
        params.put("batchEntryId", batchEntryId);
        params.put("factor", factor);
        params.put("qty", nums);
        params.put("remark", submitRemark);
        params.put("settlePrice", price);
        params.put("realQty", realqty);
        params.put("finReportOrderDetailsId", finReportOrderDetailsId);
        // The name chosen in the dialog (duiYingName at the call sites) is stored as the report
        // material name.
        params.put("reportOrderMaterialName", proName);
        UtilBox.Log("添加清单" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/addReportDetails").params(params)
                .tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The error toast is skipped for cancelled calls, but the loading dialog is always
                // dismissed.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("添加清单" + response);
                // This parse is not wrapped in try/catch, unlike getFenJian and getGoodsDetais.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    getData();
                } else {
                    UtilBox.dismissDialog();
                    ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                }
            }
        });
    }

    /**
     * @param linShiFenJianJiLuID 临时分拣记录的id
     * @param settlePrice         结算单价
     * @param num                 数量
     */
    private void addReportDetailsLinShi(String linShiFenJianJiLuID, String settlePrice, String num, String proName, String baseunitName, String finReportOrderDetailsId, String submitRemark) {
        // Posts to the same endpoint as addReportDetails but with a different field set: settleAmt
        // empty, no batchEntryId, factor or qty, and baseunitName added. The entered number goes
        // out as realQty.
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("id", linShiFenJianJiLuID);
        // settleAmt is always sent, as an empty string, so the field is present but blank.
        params.put("settleAmt", "");
        params.put("realQty", num);
        params.put("remark", submitRemark);
        params.put("settlePrice", settlePrice);
        params.put("finReportOrderDetailsId", finReportOrderDetailsId);
        params.put("reportOrderMaterialName", proName);
        params.put("baseunitName", baseunitName);
        UtilBox.Log("添加清单" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/addReportDetails").params(params)
                .tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("添加清单" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                // On success the loading dialog is left open and getData() is called; on failure
                // it is closed and the server message is shown.
                if (baseBean.getCode() == 0) {
                    getData();
                } else {
                    UtilBox.dismissDialog();
                    ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                }
            }
        });
    }

    /**
     * Deletes the row's detail record within finReportOrderId; the loading dialog stays up through
     * a successful getData() call.
     */
    private void delete(int position) {
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        // The row id is read when the request is built, so later changes to list do not affect
        // which record is deleted.
        params.put("id", list.get(position).getId());
        params.put("finReportOrderId", finReportOrderId);
        UtilBox.Log("报单订单详情 删除" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/delReportOrderDetails").params(params)
                .tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("报单订单详情 删除" + response);
                try {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    // The server message is shown for both success and failure codes, before
                    // branching on the code.
                    ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                    if (baseBean.getCode() == 0) {
                        getData();
                    } else {
                        UtilBox.dismissDialog();
                    }
                } catch (Exception e) {
                    // A body Gson cannot parse closes the loading dialog and shows the
                    // parse-failure toast instead of the server message.
                    UtilBox.dismissDialog();
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }
            }
        });
    }
}
