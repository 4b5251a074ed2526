/*
 * Detail screen for one report order that sends changes to the server and prints tickets. It can
 * edit a product line, add or delete a deposit, book or cancel a bottle return, and fetch details
 * to print over a Bluetooth socket. Each change request reads an order id from the two fields.
 * When the server accepts it, the request calls getData again. Printing skips the reload and
 * passes the fetched bean straight to TicketPrintUtil.
 */
package com.belvoro.mxj.ui.bddd;

import android.bluetooth.BluetoothSocket;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.TicketPrintUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.HashMap;

import okhttp3.Call;

public class BDOrderDetailsActivity extends BaseActivity {
	/**
	 * Both ids start as empty strings. OrderId is sent only by the bottle-return calls, and
	 * finReportOrderId by the edit and deposit calls, so each must be set before its calls are
	 * made.
	 */
	private String OrderId = "";
	private String finReportOrderId = "";

	/**
	 * 编辑报单商品
	 */
	private void change(String jiluid, String id, String name, String unit, String num) {
		// The quantity is sent as the given string under placeAmount, with no parsing or range
		// check here.
		HashMap map = new HashMap();
		map.put("finReportOrderId", finReportOrderId);
		map.put("id", jiluid);
		map.put("productId", id);
		map.put("productName", name);
		map.put("baseunitName", unit);
		map.put("placeAmount", num);
		UtilBox.Log("Logs入参==" + map.toString());
		OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/saveReport").params(map).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				UtilBox.Log("Logs错误==" + e.toString());
				// A network failure only logs and calls UtilBox.TER, so the screen is not
				// reloaded.
				UtilBox.TER(mContext);
			}

			@Override
			public void onResponse(String response, int id) {
				UtilBox.Log("Logs编辑报单商品==" + response);
				// Only a response code of 0 counts as success and triggers the reload. Any other
				// code shows the failure toast and leaves the screen as it was.
				if (new Gson().fromJson(response, BaseBean.class).getCode() == 0) {
					ToastUtils.getInstance(mContext).showMessage("编辑成功");
					getData();
				} else {
					ToastUtils.getInstance(mContext).showMessage("编辑失败");
				}

			}
		});
	}

	/**
	 * 打印小票需要获取详情
	 */
	private void getDetals(String finReportOrderId, BluetoothSocket socket, int position, String xptype) {
		CommonOkhttp http = new CommonOkhttp();
		// The parameter finReportOrderId hides the field, so the URL uses the id the caller passes
		// in.
		http.putUrl(MyUrl.baseUrl + "/api/finReportOrder/get/" + finReportOrderId);
		http.putCallback(new MyGenericsCallback<BDDDXQBean>(this, false) {
			@Override
			public void onSuccess(BDDDXQBean bean) {
				// The print type and position are passed to the printer unchanged, along with the
				// socket the caller supplied.
				TicketPrintUtil.print(xptype, socket, bean, mContext,position);
			}
		});
		http.Execute();
	}

	/**
	 * 添加押金
	 */
	private void addCollateral(String id, String ywid, String ywnum, String ywname, String ywprice) {
		CommonOkhttp http = new CommonOkhttp();
		http.putUrl(MyUrl.baseUrl+"/api/finReportOrder/addCollateralNew");
		http.putParams("finReportOrderId", finReportOrderId);
		http.putParams("id", id);
		// The deposit item id, name, price and count travel in the generic fields char1, char2,
		// money1 and status1.
		http.putParams("char1", ywid);
		http.putParams("char2", ywname);
		http.putParams("money1", ywprice);
		http.putParams("status1",ywnum);

		http.putCallback(new MyGenericsCallback<EmptyBean>(this) {
			@Override
			public void onSuccess(EmptyBean bean) {
				super.onSuccess(bean);
				ToastUtils.getInstance(mContext).showMessage("操作成功");
				getData();
			}
		});
		http.Execute();

	}

	/**
	 * 删除押金
	 */
	private void deleteRefundById(String jiluid, String finReportOrderId) {
		CommonOkhttp http = new CommonOkhttp();
		http.putUrl(MyUrl.baseUrl + "/api/finReportOrder/deleteRefundById");
		http.putParams("id", jiluid);
		// This call also takes the order id as a parameter instead of reading the field.
		http.putParams("finReportOrderId", finReportOrderId);
		http.putCallback(new MyGenericsCallback<EmptyBean>(this) {
			@Override
			public void onSuccessMessage(int code, String message) {
				super.onSuccessMessage(code, message);
				ToastUtils.getInstance(mContext).showMessage(message);
				getData();
			}
		});
		http.Execute();

	}

	/**
	 * 预约还瓶
	 */
	private void huankuang(String ywid, String ywnum, String beizhu) {
		CommonOkhttp http = new CommonOkhttp();
		http.putUrl(MyUrl.baseUrl + "/api/finReportOrder/addReturnCollateral");
		http.putParams("orderId", OrderId);
		http.putParams("collateralId", ywid);
		http.putParams("num", ywnum);
		http.putParams("remarks", beizhu);
		http.putCallback(new MyGenericsCallback<EmptyBean>(this) {
			@Override
			public void onSuccess(EmptyBean bean) {
				super.onSuccess(bean);
				ToastUtils.getInstance(mContext).showMessage("操作成功");
				getData();
			}
		});
		http.Execute();
	}

	/**
	 * 删除还瓶申请
	 */
	private void deleteHk(String id) {
		CommonOkhttp http = new CommonOkhttp();
		http.putUrl(MyUrl.baseUrl + "/api/finReportOrder/deleteReturnCollateralById");
		http.putParams("id", id);
		// OrderId is sent under the key finReportOrderId, unlike huankuang, which sends it as
		// orderId.
		http.putParams("finReportOrderId",OrderId);
		http.putCallback(new MyGenericsCallback<EmptyBean>(this) {
			@Override
			public void onSuccessMessage(int code, String message) {
				super.onSuccessMessage(code, message);
				ToastUtils.getInstance(mContext).showMessage(message);
				getData();
			}
		});
		http.Execute();
	}

	@Override
	public int setBaseView() {
		return R.layout.activity_bd_order_details;
	}

	@Override
	public String setTitleText() {
		return "报单详情";
	}
}
