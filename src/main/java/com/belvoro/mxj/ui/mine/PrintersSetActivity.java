/*
 * Runs the device settings screen. It first asks the server which device kinds the company has
 * enabled, then shows or hides each device row from those flags and a few local preference
 * switches. Next it loads the company's per-row display switches and marks each row's toggle icon.
 * These steps must run in that order, because getData reads the row visibility that getLimit's
 * callback sets and forces hidden rows off. Tapping a row's toggle sends all ten switches back
 * through saveData, while the other buttons connect Bluetooth devices after a permission check,
 * pick network printers through DialogConnectPrinter, or open list and template screens.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.DeviceManageBean;
import com.belvoro.mxj.bean.SetInfoBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printbiaotuo.DialogBluetoothBiaoTuo;
import com.belvoro.mxj.printlytable.PrinterInstanceUtil;
import com.belvoro.mxj.printxp.BluetoothBalance;
import com.belvoro.mxj.printxp.DialogBluetooth;
import com.belvoro.mxj.printxp.OnBluetoothDeviceListener;
import com.belvoro.mxj.printyingmei.YingMeiBlueToothListActivity;
import com.belvoro.mxj.printyingmei.YingMeiWifiListActivity;
import com.belvoro.mxj.ui.printtemplate.PrintTemplateActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.views.DialogConnectPrinter;

import torneno.com.sdk.bean.DeviceInfo;

/**
 * Each device kind has a LinearLayout row, an ImageView toggle and a few TextView buttons, all
 * bound by ButterKnife from activity_printers_set. The ten toggles share one slot order, which
 * onClick and saveData both depend on.
 */
public class PrintersSetActivity extends BaseActivity {
    /**
     * Toggle icons whose isSelected() holds the row's on/off display switch. getData sets them
     * from server data, and saveData sets them after a successful update. saveData also reads them
     * to fill every slot the caller left empty.
     */
    @BindView(R.id.iv_printersset_fexp)
    ImageView ivPrinterssetFexp;
    @BindView(R.id.iv_printersset_lyxp)
    ImageView ivPrinterssetLyxp;
    @BindView(R.id.iv_printersset_lyxpbx)
    ImageView ivPrinterssetLyxpbx;
    @BindView(R.id.iv_printersset_febq)
    ImageView ivPrinterssetFebq;
    @BindView(R.id.iv_printersset_jbbq)
    ImageView ivPrinterssetJbbq;
    @BindView(R.id.iv_printersset_biaotuo)
    ImageView ivPrinterssetBiaotuo;
    @BindView(R.id.iv_printersset_balance)
    ImageView ivPrinterssetBalance;
    /**
     * Button text that a connect dialog overwrites with the chosen device's name.
     */
    @BindView(R.id.tv_printersset_biaotuoy_1)
    TextView tvPrinterssetBiaotuoy1;
    @BindView(R.id.iv_printersset_ymly)
    ImageView ivPrinterssetYmly;
    @BindView(R.id.iv_printersset_ymwifi)
    ImageView ivPrinterssetYmwifi;
    @BindView(R.id.iv_printersset_biaotuoy)
    ImageView ivPrinterssetBiaotuoy;
    /**
     * Button texts for the network receipt and label pickers; their dialogs write the chosen
     * printer's name here.
     */
    @BindView(R.id.tv_printersset_fexp_2)
    TextView tvPrinterssetFexp2;
    @BindView(R.id.tv_printersset_lyxp_1)
    TextView tvPrinterssetLyxp1;
    @BindView(R.id.tv_printersset_febq_2)
    TextView tvPrinterssetFebq2;
    @BindView(R.id.tv_printersset_lybq_1)
    TextView tvPrinterssetLybq1;
    /**
     * Per-device rows. getLimit only ever sets these to VISIBLE, never GONE, and getData treats
     * any row that is not VISIBLE as switched off.
     */
    @BindView(R.id.ll_printersset_fexp)
    LinearLayout llPrinterssetFexp;
    @BindView(R.id.ll_printersset_lyxp)
    LinearLayout llPrinterssetLyxp;
    @BindView(R.id.ll_printersset_lyxpbx)
    LinearLayout llPrinterssetLyxpbx;
    @BindView(R.id.ll_printersset_febq)
    LinearLayout llPrinterssetFebq;
    @BindView(R.id.ll_printersset_jbbq)
    LinearLayout llPrinterssetJbbq;
    @BindView(R.id.ll_printersset_biaotuo)
    LinearLayout llPrinterssetBiaotuo;
    /**
     * The balance row is the one row that getLimit sets both GONE and VISIBLE, from its server
     * flag alone.
     */
    @BindView(R.id.ll_printersset_balance)
    LinearLayout llPrinterssetBalance;
    /**
     * Group containers for the receipt, label and third-party devices. getLimit hides a whole
     * group when none of its devices is enabled.
     */
    @BindView(R.id.ll_printersset_xp)
    LinearLayout llPrinterssetXp;
    @BindView(R.id.ll_printersset_lable)
    LinearLayout llPrinterssetLable;
    @BindView(R.id.ll_printersset_ymly)
    LinearLayout llPrinterssetYmly;
    @BindView(R.id.ll_printersset_ymwifi)
    LinearLayout llPrinterssetYmwifi;
    @BindView(R.id.ll_printersset_biaotuoy)
    LinearLayout llPrinterssetBiaotuoy;
    @BindView(R.id.ll_printersset_triplet)
    LinearLayout llPrinterssetTriplet;
    /**
     * Id of the settings record, filled by getData and posted by saveData so the server updates
     * that record; it stays "" until getData succeeds.
     */
    private String id = "";
    /**
     * Last device-manage response, filled only in getLimit's success callback. The bind-list
     * buttons read their canBindMax limits from it.
     */
    private DeviceManageBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before getLimit runs, because its callback changes their visibility.
        ButterKnife.bind(this);
        // Starts the load chain; getLimit's success callback then calls getData.
        getLimit();
    }

    @Override
    public String setTitleText() {
        return "打印机设置";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_printers_set;
    }

    /**
     * Fetches the device-manage flags for the companyId held in preferences, caches each flag as a
     * boolean preference, and sets the visibility of rows and groups. A flag counts as on only
     * when it equals the string "1". TextUtils.equals returns false for null, so a missing field
     * counts as off.
     */
    private void getLimit() {
        CommonOkhttp okhttp=new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl+"/api/deviceManage/getByCompany");
        okhttp.putParams("companyId",SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putCallback(new MyGenericsCallback<DeviceManageBean>(this,true) {
            @Override
            public void onSuccess(DeviceManageBean data)
            {
                dataBean=data;
//                打印机
                SharedPreferenceUtil.SaveData("isBuyWifiXiaoP",TextUtils.equals("1", data.getFeieWifiReceiptSwitch()));
                SharedPreferenceUtil.SaveData("isBuyLyXiaoP",TextUtils.equals("1", data.getSprtBlthReceiptSwitch()));
                SharedPreferenceUtil.SaveData("isBuyLyXiaoPBx",TextUtils.equals("1", data.getSprtBxBlthLabelSwitch()));
                SharedPreferenceUtil.SaveData("isBuyWifiBiaoQ",TextUtils.equals("1", data.getFeieWifiLabelSwitch()));
                SharedPreferenceUtil.SaveData("isBuyLyBiaoQ",TextUtils.equals("1", data.getSprtBlthLabelSwitch()));
                SharedPreferenceUtil.SaveData("isBuyBiaoT",TextUtils.equals("1", data.getBtBlthSwitch()));
                SharedPreferenceUtil.SaveData("isBuyBIaoTY",TextUtils.equals("1", data.getBtCloudSwitch()));
                SharedPreferenceUtil.SaveData("isBuyYmWifi",TextUtils.equals("1", data.getYmWifiSwitch()));
                SharedPreferenceUtil.SaveData("isBuyYmLy",TextUtils.equals("1", data.getYmBlthSwitch()));
                SharedPreferenceUtil. SaveData("isBuyBanlance",TextUtils.equals("1", data.getKhChengSwitch()));
                // Hides the receipt group only when the local xpPrintSwitch preference and all
                // three receipt server flags are off. For example, xpPrintSwitch "0" with
                // getSprtBlthReceiptSwitch "1" and the other two flags off keeps the group
                // visible, and the checks below then show only llPrinterssetLyxp.
                if(!TextUtils.equals("1", SharedPreferenceUtil.getStringData("xpPrintSwitch"))&&!TextUtils.equals("1", data.getFeieWifiReceiptSwitch())&&!TextUtils.equals("1",data.getSprtBlthReceiptSwitch())&&!TextUtils.equals("1",data.getSprtBxBlthLabelSwitch())){
                    llPrinterssetXp.setVisibility(View.GONE);
                }else{
                    llPrinterssetXp.setVisibility(View.VISIBLE);
                }
                // A local xpPrintSwitch of "1" turns on both the fexp and lyxp rows together, but
                // not lyxpbx, which depends only on its own server flag. When a condition fails,
                // the row keeps whatever visibility it already had.
                if(TextUtils.equals("1", SharedPreferenceUtil.getStringData("xpPrintSwitch"))||TextUtils.equals("1", data.getFeieWifiReceiptSwitch())){
                    llPrinterssetFexp.setVisibility(View.VISIBLE);
                }
                if(TextUtils.equals("1", SharedPreferenceUtil.getStringData("xpPrintSwitch"))||TextUtils.equals("1",data.getSprtBlthReceiptSwitch())){
                    llPrinterssetLyxp.setVisibility(View.VISIBLE);
                }
                if(TextUtils.equals("1",data.getSprtBxBlthLabelSwitch())){
                    llPrinterssetLyxpbx.setVisibility(View.VISIBLE);
                }
                // Label group follows the same rule, using the labelPrintSwitch preference and the
                // two label server flags.
                if(!TextUtils.equals("1", SharedPreferenceUtil.getStringData("labelPrintSwitch"))&&!TextUtils.equals("1", data.getFeieWifiLabelSwitch())&&!TextUtils.equals("1",data.getSprtBlthLabelSwitch())){
                    llPrinterssetLable.setVisibility(View.GONE);
                }else{
                    llPrinterssetLable.setVisibility(View.VISIBLE);
                }
                // Like xpPrintSwitch for receipts, a labelPrintSwitch of "1" shows both the febq
                // and jbbq rows.
                if(TextUtils.equals("1", SharedPreferenceUtil.getStringData("labelPrintSwitch"))||TextUtils.equals("1", data.getFeieWifiLabelSwitch())){
                    llPrinterssetFebq.setVisibility(View.VISIBLE);
                }
                if(TextUtils.equals("1", SharedPreferenceUtil.getStringData("labelPrintSwitch"))||TextUtils.equals("1",data.getSprtBlthLabelSwitch())){
                    llPrinterssetJbbq.setVisibility(View.VISIBLE);
                }
                // BtPrintSwitch and cloudPrintSwitch are read as booleans, while xpPrintSwitch and
                // labelPrintSwitch are read as strings. The third-party group is hidden only when
                // both booleans are false and all four server flags are off.
                if(!SharedPreferenceUtil.getBooleanData("BtPrintSwitch")&&!TextUtils.equals("1", data.getYmWifiSwitch())&&!TextUtils.equals("1",data.getYmBlthSwitch())&&!TextUtils.equals("1", data.getBtBlthSwitch())&&!TextUtils.equals("1", data.getBtCloudSwitch())&&!SharedPreferenceUtil.getBooleanData("cloudPrintSwitch")){
                    llPrinterssetTriplet.setVisibility(View.GONE);
                }else{
                    llPrinterssetTriplet.setVisibility(View.VISIBLE);
                    // Child rows are touched only inside the visible branch. The two ym rows
                    // depend only on server flags, while the two biaotuo rows also accept the
                    // local boolean switches.
                    if(TextUtils.equals("1",data.getYmWifiSwitch())){
                        llPrinterssetYmwifi.setVisibility(View.VISIBLE);
                    }
                    if(TextUtils.equals("1",data.getYmBlthSwitch())){
                        llPrinterssetYmly.setVisibility(View.VISIBLE);
                    }
                    if(SharedPreferenceUtil.getBooleanData("BtPrintSwitch")||TextUtils.equals("1", data.getBtBlthSwitch())){
                        llPrinterssetBiaotuo.setVisibility(View.VISIBLE);
                    }
                    if(TextUtils.equals("1", data.getBtCloudSwitch())||SharedPreferenceUtil.getBooleanData("cloudPrintSwitch")){
                        llPrinterssetBiaotuoy.setVisibility(View.VISIBLE);
                    }
                }
                // The balance row follows getKhChengSwitch alone and has no group container or
                // local preference.
                if(!TextUtils.equals("1",data.getKhChengSwitch())){
                    llPrinterssetBalance.setVisibility(View.GONE);
                }else{
                    llPrinterssetBalance.setVisibility(View.VISIBLE);
                }
                // Called last so that every visibility change above is in place before getData
                // reads it.
                getData();
            }
        });
        okhttp.Execute();
    }

    /**
     * Loads the company's display switches and the record id. For each row, the switch comes from
     * the server only if the row is VISIBLE; otherwise getData saves the preference as false and
     * clears the icon. As a result, a row the company has not enabled is stored and shown as off
     * here.
     */
    private void getData() {
        CommonOkhttp okhttp=new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl+"/api/busSettingCompany/getByCompany");
        okhttp.putCallback(new MyGenericsCallback<SetInfoBean>(this,false) {
            @Override
            public void onSuccess(SetInfoBean data)
            {
                // Kept for saveData, which posts it as the id parameter.
                id=data.getId();
                // Example: with the row visible and getShowFeieLabel "1", the ShowFeieLabel
                // preference becomes true and the icon is selected. With the row hidden, both
                // become false whatever the server sent.
                if(llPrinterssetFexp.getVisibility()==View.VISIBLE){
                    SharedPreferenceUtil.SaveData("ShowFeieLabel", TextUtils.equals("1",data.getShowFeieLabel()));
                    ivPrinterssetFexp.setSelected(TextUtils.equals("1",data.getShowFeieLabel()));
                }else{
                    SharedPreferenceUtil.SaveData("ShowFeieLabel",false);
                    ivPrinterssetFexp.setSelected(false);
                }
                if(llPrinterssetLyxp.getVisibility()==View.VISIBLE){
                    SharedPreferenceUtil.SaveData("Show80Label",TextUtils.equals("1", data.getShow80Label()));
                    ivPrinterssetLyxp.setSelected(TextUtils.equals("1",data.getShow80Label()));
                }else{
                    SharedPreferenceUtil.SaveData("Show80Label",false);
                    ivPrinterssetLyxp.setSelected(false);
                }
                if(llPrinterssetLyxpbx.getVisibility()==View.VISIBLE){
                    // The lyxpbx switch is stored under the ShowSprtBxLabel key while its server
                    // field is showSprtBxLanyaXiaopiao; saveData uses the same pairing.
                    SharedPreferenceUtil.SaveData("ShowSprtBxLabel",TextUtils.equals("1", data.getShowSprtBxLanyaXiaopiao()));
                    ivPrinterssetLyxpbx.setSelected(TextUtils.equals("1",data.getShowSprtBxLanyaXiaopiao()));
                }else{
                    SharedPreferenceUtil.SaveData("ShowSprtBxLabel",false);
                    ivPrinterssetLyxpbx.setSelected(false);
                }
                if(llPrinterssetFebq.getVisibility()==View.VISIBLE){
                    SharedPreferenceUtil.SaveData("ShowFeieTicket",TextUtils.equals("1",data.getShowFeieTicket()));
                    ivPrinterssetFebq.setSelected(TextUtils.equals("1",data.getShowFeieTicket()));
                }else{
                    SharedPreferenceUtil.SaveData("ShowFeieTicket",false);
                    ivPrinterssetFebq.setSelected(false);
                }
                if(llPrinterssetJbbq.getVisibility()==View.VISIBLE){
                    SharedPreferenceUtil.SaveData("ShowJiaboTicket",TextUtils.equals("1", data.getShowJiaboTicket()));
                    ivPrinterssetJbbq.setSelected(TextUtils.equals("1",data.getShowJiaboTicket()));
                }else{
                    SharedPreferenceUtil.SaveData("ShowJiaboTicket",false);
                    ivPrinterssetJbbq.setSelected(false);
                }
                // The remaining rows repeat the same visible-or-forced-off pattern, each writing
                // its own Show preference key.
                if(llPrinterssetBiaotuo.getVisibility()==View.VISIBLE){
                    SharedPreferenceUtil. SaveData("ShowBiaotuo",TextUtils.equals("1",data.getShowBiaotuo()));
                    ivPrinterssetBiaotuo.setSelected(TextUtils.equals("1",data.getShowBiaotuo()));
                }else{
                   SharedPreferenceUtil.SaveData("ShowBiaotuo",false);
                    ivPrinterssetBiaotuo.setSelected(false);
                }if(llPrinterssetBiaotuoy.getVisibility()==View.VISIBLE){
                    SharedPreferenceUtil.SaveData("ShowBiaotuoY",TextUtils.equals("1", data.getShowBiaotuoYun()));
                    ivPrinterssetBiaotuoy.setSelected(TextUtils.equals("1",data.getShowBiaotuoYun()));
                }else{
                    SharedPreferenceUtil.SaveData("ShowBiaotuoY",false);
                    ivPrinterssetBiaotuoy.setSelected(false);
                }if(llPrinterssetYmwifi.getVisibility()==View.VISIBLE){
                    SharedPreferenceUtil.SaveData("ShowYmWifi",TextUtils.equals("1", data.getShowYmWifi()));
                    ivPrinterssetYmwifi.setSelected(TextUtils.equals("1",data.getShowYmWifi()));
                }else{
                    SharedPreferenceUtil.SaveData("ShowYmWifi",false);
                    ivPrinterssetYmwifi.setSelected(false);
                }if(llPrinterssetYmly.getVisibility()==View.VISIBLE){
                    SharedPreferenceUtil.SaveData("ShowYmLy",TextUtils.equals("1", data.getShowYmLanya()));
                    ivPrinterssetYmly.setSelected(TextUtils.equals("1",data.getShowYmLanya()));
                }else{
                    SharedPreferenceUtil.SaveData("ShowYmLy",false);
                    ivPrinterssetYmly.setSelected(false);
                }if(llPrinterssetBalance.getVisibility()==View.VISIBLE){
                    SharedPreferenceUtil.SaveData("ShowBanlance",TextUtils.equals("1", data.getShowKunhongCheng()));
                    ivPrinterssetBalance.setSelected(TextUtils.equals("1",data.getShowKunhongCheng()));
                }else{
                    SharedPreferenceUtil.SaveData("ShowBanlance",false);
                    ivPrinterssetBalance.setSelected(false);
                }
            }
        });
        okhttp.Execute();
    }


    /**
     * One handler serves every listed id, and an id with no matching case does nothing. The rl_
     * ids toggle a row's display switch, and the tv_ ids connect, configure or open screens for
     * that row.
     */
    @OnClick({R.id.rl_printersset_fexp, R.id.tv_printersset_fexp_1, R.id.tv_printersset_fexp_2, R.id.tv_printersset_fexp_3,R.id.rl_printersset_lyxp, R.id.tv_printersset_lyxp_1, R.id.tv_printersset_lyxp_2, R.id.tv_printersset_lyxp_3,R.id.rl_printersset_lyxpbx, R.id.tv_printersset_lyxpbx_1, R.id.tv_printersset_lyxpbx_2, R.id.tv_printersset_lyxpbx_3, R.id.rl_printersset_febq, R.id.tv_printersset_febq_1, R.id.tv_printersset_febq_2, R.id.tv_printersset_febq_3, R.id.rl_printersset_jbbq, R.id.tv_printersset_lybq_1, R.id.tv_printersset_lybq_2, R.id.tv_printersset_lybq_3, R.id.rl_printersset_biaotuo, R.id.tv_printersset_biaotuo_1, R.id.tv_printersset_biaotuo_2, R.id.tv_printersset_biaotuo_3, R.id.rl_printersset_ymwifi, R.id.tv_printersset_ymwifi_1, R.id.tv_printersset_ymwifi_2, R.id.tv_printersset_ymwifi_3,R.id.rl_printersset_ymly, R.id.tv_printersset_ymly_1, R.id.tv_printersset_ymly_2, R.id.tv_printersset_ymly_3,R.id.rl_printersset_biaotuoy, R.id.tv_printersset_biaotuoy_1, R.id.tv_printersset_biaotuoy_2, R.id.tv_printersset_biaotuoy_3,   R.id.rl_printersset_balance, R.id.tv_printersset_balance_1, R.id.tv_printersset_balance_2})
    public void onClick(View view) {
        // Returns before the switch whenever UtilBox.isFastClick() is true, so such a tap triggers
        // nothing.
        if(UtilBox.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.rl_printersset_fexp:
                // Each toggle puts the inverse of the icon's current state in one slot and leaves
                // the rest empty, so saveData keeps their present values; the icon itself changes
                // only in saveData's success callback. The slot order is fexp, lyxp, febq, jbbq,
                // biaotuo, ymly, ymwifi, biaotuoy, balance, lyxpbx.
                saveData(!ivPrinterssetFexp.isSelected()?"1":"0","","","","","","","","","");
                break;
            case R.id.rl_printersset_lyxp:
                saveData("",!ivPrinterssetLyxp.isSelected()?"1":"0","","","","","","","","");
                break;
            case R.id.rl_printersset_lyxpbx:
                // lyxpbx uses the last slot, index 9, not the position its row has on screen.
                saveData("","","","","","","","","",!ivPrinterssetLyxpbx.isSelected()?"1":"0");
                break;
            case R.id.rl_printersset_febq:
                saveData("","",!ivPrinterssetFebq.isSelected()?"1":"0","","","","","","","");
                break;
            case R.id.rl_printersset_jbbq:
                saveData("","","",!ivPrinterssetJbbq.isSelected()?"1":"0","","","","","","");
                break;
            case R.id.rl_printersset_biaotuo:
                saveData("","","","",!ivPrinterssetBiaotuo.isSelected()?"1":"0","","","","","");
                break;
            case R.id.rl_printersset_ymly:
                saveData("","","","","",!ivPrinterssetYmly.isSelected()?"1":"0","","","","");
                break;
            case R.id.rl_printersset_ymwifi:
                saveData("","","","","","",!ivPrinterssetYmwifi.isSelected()?"1":"0","","","");
                break;
            case R.id.rl_printersset_biaotuoy:
                saveData("","","","","","","",!ivPrinterssetBiaotuoy.isSelected()?"1":"0","","");
                break;
            case R.id.rl_printersset_balance:
                saveData("","","","","","","","",!ivPrinterssetBalance.isSelected()?"1":"0","");
                break;
            case R.id.tv_printersset_balance_1:
                // From Android 12 (VERSION_CODES.S) on, Bluetooth scanning and connecting need the
                // runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions. Older versions skip
                // the request and connect straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                        @Override
                        public void hasPermission() {
                            // Uses PrintersSetActivity.this because, inside the anonymous
                            // CallBack, a plain this would refer to the callback object.
                            getBluetoothScaleConnectUtil().linkBluetooth(PrintersSetActivity.this  );
                        }

                        @Override
                        public void lossPermission() {
                            // Denial only shows a toast; no connection is attempted.
                            ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                        }
                    }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
                } else {
                    getBluetoothScaleConnectUtil().linkBluetooth(PrintersSetActivity.this  );
                }
                break;
            case R.id.tv_printersset_balance_2:
                // canBindMax comes from dataBean, which is filled only after getLimit succeeds,
                // and 5 is the type this screen passes for the balance row.
                this.startActivity(new Intent(mContext, BindDeviceListActivity.class).putExtra("type",  5).putExtra("canBindMax",dataBean.getKhChengNum()));
                break;
            case R.id.tv_printersset_fexp_1:
                goToActivity(DeviceListActivity.class);
                break;
            case R.id.tv_printersset_fexp_2:
                // The dialog is opened with "1", and the chosen printer is kept in MyApplication's
                // static printerId, printerName and printerSN fields rather than in preferences.
                new DialogConnectPrinter(mContext, this, "1", new DialogConnectPrinter.OnStringClickListener() {
                    @Override
                    public void onStringClick(String id, String name, String sn) {
                        MyApplication.printerId= id;
                        MyApplication.printerName=name;
                        MyApplication.printerSN=sn;
                        ToastUtils.getInstance(mContext).showMessage("连接成功");
                        tvPrinterssetFexp2.setText("小票机:\n" + MyApplication.printerName);
                    }
                });
                break;
            case R.id.tv_printersset_fexp_3:
                // Only a toast message is shown; this button has no other action.
                ToastUtils.getInstance(mContext).showMessage("功能维护中...");
                break;
            case R.id.tv_printersset_lyxp_2:
                goToActivity(SwitchSettingActivity.class);
                break;
            case R.id.tv_printersset_lyxp_3:
                // The lyxp_3 and lyxpbx_3 buttons both pass type 3 and differ only in the
                // canBindMax limit read from dataBean.
                this.startActivity(new Intent(mContext, BindDeviceListActivity.class).putExtra("type",  3).putExtra("canBindMax",dataBean.getSprtBlthReceiptNum()));
                break;
            case R.id.tv_printersset_lyxp_1:
            // The lyxp and lyxpbx connect buttons share this case. The picked device is stored in
            // MyApplication.mDevice and connected through the BluetoothBalance singleton, with
            // null as the third argument.
            case R.id.tv_printersset_lyxpbx_1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                        @Override
                        public void hasPermission() {
                            new DialogBluetooth(PrintersSetActivity.this, mContext, new OnBluetoothDeviceListener() {
                                @Override
                                public void callback(BluetoothDevice device) {
                                    MyApplication.mDevice=device;
                                    BluetoothBalance.getInstance().connectDevice(mContext,device,null);
                                }
                            });
                        }

                        @Override
                        public void lossPermission() {
                            ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                        }
                    }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
                }else{
                    // The path below Android 12 handles the picked device exactly as the
                    // permission path above does.
                    new DialogBluetooth(this, mContext, new OnBluetoothDeviceListener() {
                        @Override
                        public void callback(BluetoothDevice device) {
                            MyApplication.mDevice=device;
                            BluetoothBalance.getInstance().connectDevice(mContext,device,null);
                        }
                    });

                }
                break;
            case R.id.tv_printersset_lyxpbx_2:
                goToActivity(SwitchSettingActivity.class);
                break;
            case R.id.tv_printersset_lyxpbx_3:
                this.startActivity(new Intent(mContext, BindDeviceListActivity.class).putExtra("type",  3).putExtra("canBindMax",dataBean.getSprtBxBlthLabelNum()));
                break;
            case R.id.tv_printersset_febq_1:
                goToActivity(DeviceListActivity.class);
                break;
            case R.id.tv_printersset_febq_2:
                // The network label printer picked with "3" is saved under the labelPrintSn,
                // labelPrintName and labelPrintId preferences, and its name is shown on the
                // button.
                new DialogConnectPrinter(mContext, this, "3", new DialogConnectPrinter.OnStringClickListener() {
                    @Override
                    public void onStringClick(String id, String name, String sn) {
                        SharedPreferenceUtil.SaveData("labelPrintSn", sn);
                        SharedPreferenceUtil.SaveData("labelPrintName", name);
                        SharedPreferenceUtil.SaveData("labelPrintId", id);
                        tvPrinterssetFebq2.setText("标签机：\n" + name);
                    }
                });
                break;
            case R.id.tv_printersset_febq_3:
                // One LableSettingActivity serves both label kinds: it gets type "wifi" here and
                // "bluetooth" from the lybq_2 button.
                this.startActivity(new Intent(mContext, LableSettingActivity.class).putExtra("type","wifi"));
                break;
            case R.id.tv_printersset_lybq_1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    requestPermission("为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                        @Override
                        public void hasPermission() {
                            new DialogBluetooth(PrintersSetActivity.this, mContext, new OnBluetoothDeviceListener() {
                                @Override
                                public void callback(BluetoothDevice device) {
                                    // A new PrinterInstanceUtil is made for each picked device,
                                    // with an empty success callback, and is connected through
                                    // connect2BlueToothdevice with true.
                                    PrinterInstanceUtil printerInstanceUtil = new PrinterInstanceUtil(mContext, new PrinterInstanceUtil.OnConnectResult() {
                                        @Override
                                        public void sucess() {

                                        }
                                    });
                                    printerInstanceUtil.connect2BlueToothdevice(device,true);
                                }
                            });
                        }

                        @Override
                        public void lossPermission() {
                            ToastUtils.getInstance(mContext).showMessage("权限被拒绝，请设置中手动打开权限");
                        }
                    }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
                }else{
                    new DialogBluetooth(this, mContext, new OnBluetoothDeviceListener() {
                        @Override
                        public void callback(BluetoothDevice device) {
                            PrinterInstanceUtil printerInstanceUtil = new PrinterInstanceUtil(mContext, new PrinterInstanceUtil.OnConnectResult() {
                                @Override
                                public void sucess() {

                                }
                            });
                            printerInstanceUtil.connect2BlueToothdevice(device,true);
                        }
                    });

                }
                break;
            case R.id.tv_printersset_lybq_2:
                this.startActivity(new Intent(mContext, LableSettingActivity.class).putExtra("type","bluetooth"));
                break;
            case R.id.tv_printersset_lybq_3:
                this.startActivity(new Intent(mContext, BindDeviceListActivity.class).putExtra("type",  4).putExtra("canBindMax",dataBean.getSprtBlthLabelNum()));
                break;
            case R.id.tv_printersset_biaotuo_1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The biaotuo and ymly connect buttons use UtilBox.isShowPermissionsHint
                    // instead of requestPermission, with the same two permissions. The real action
                    // runs from its onDialogClick callback.
                    UtilBox.isShowPermissionsHint(mContext, "为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View v) {
                            // The cast requires mContext to be an Activity. The listener ignores
                            // the DeviceInfo it receives, so this screen keeps nothing from the
                            // dialog.
                            new DialogBluetoothBiaoTuo((Activity) mContext, mContext, true).setListener(new DialogBluetoothBiaoTuo.OnBluetoothConnectListener() {
                                @Override
                                public void callback(DeviceInfo device) {


                                }
                            });
                        }
                    },Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);

                }else {
                    new DialogBluetoothBiaoTuo((Activity) mContext, mContext, true).setListener(new DialogBluetoothBiaoTuo.OnBluetoothConnectListener() {
                        @Override
                        public void callback(DeviceInfo device) {


                        }
                    });

                }
                break;
            case R.id.tv_printersset_biaotuo_2:
                // The biaotuo, biaotuoy, ymly and ymwifi template buttons all call
                // goToActivity(PrintTemplateActivity.class) in the same way.
                goToActivity(PrintTemplateActivity.class);
                break;
            case R.id.tv_printersset_biaotuo_3:
                // Bind list type 2 with the limit from getBtBlthNum; like the other bind buttons,
                // it reads dataBean.
                this.startActivity(new Intent(mContext, BindDeviceListActivity.class).putExtra("type",  2).putExtra("canBindMax",dataBean.getBtBlthNum()));
                break;
            case R.id.tv_printersset_biaotuoy_1:
                // The cloud device picked with "5" is saved under the BTCloudId, BTCloudName and
                // BTCloudSn preferences and shown on the button.
                new DialogConnectPrinter(mContext, this, "5", new DialogConnectPrinter.OnStringClickListener() {
                    @Override
                    public void onStringClick(String id, String name, String sn) {
                        SharedPreferenceUtil.SaveData("BTCloudId", id);
                        SharedPreferenceUtil.SaveData("BTCloudName", name);
                        SharedPreferenceUtil.SaveData("BTCloudSn", sn);
                        tvPrinterssetBiaotuoy1.setText("云设备:\n" + name);
                    }
                });
                break;
            case R.id.tv_printersset_biaotuoy_2:
                goToActivity(PrintTemplateActivity.class);
                break;
            case R.id.tv_printersset_biaotuoy_3:
              // Cloud devices open CloudDeviceListActivity rather than BindDeviceListActivity with
              // a type number.
              goToActivity(CloudDeviceListActivity.class);
                break;
            case R.id.tv_printersset_ymly_1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    UtilBox.isShowPermissionsHint(mContext, "为了实现连接蓝牙设备功能，需要访问您的获取附近蓝牙设备权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                        @Override
                        public void onDialogClick(View v) {
                            // The Bluetooth list screen opens only from the hint's onDialogClick
                            // on Android 12 and later, and directly on older versions.
                            Intent intent = new Intent(mContext, YingMeiBlueToothListActivity.class);
                            startActivity(intent);

                        }
                    },Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);

                }else {
                    Intent intent = new Intent(mContext, YingMeiBlueToothListActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.tv_printersset_ymly_2:
                goToActivity(PrintTemplateActivity.class);
                break;
            case R.id.tv_printersset_ymly_3:
                this.startActivity(new Intent(mContext, BindDeviceListActivity.class).putExtra("type",  1).putExtra("canBindMax",dataBean.getYmBlthNum()));
                break;
            case R.id.tv_printersset_ymwifi_1:
                // No Bluetooth permission step here; this button opens the Wi-Fi device list
                // straight away.
                this.startActivity(new Intent(mContext, YingMeiWifiListActivity.class));
                break;
            case R.id.tv_printersset_ymwifi_2:
                goToActivity(PrintTemplateActivity.class);
                break;
        }
    }

    /**
     * Posts the record id and all ten display switches to the update endpoint in one request. vals
     * must hold at least ten entries in the slot order used by onClick, and an empty entry means
     * keep the icon's current state. Example: with only fexp and biaotuo selected, tapping the
     * jbbq row puts "1" in vals[3], so the request sends "1" for showFeieLabel, showJiaboTicket
     * and showBiaotuo, and "0" for the other seven.
     */
    private void saveData(String... vals) {
        // getData forced a hidden row's icon off, so that row's slot is sent as "0" unless the
        // caller passes a value for it.
        String valFeieLabel = TextUtils.isEmpty(vals[0]) ? (ivPrinterssetFexp.isSelected() ? "1" : "0") : vals[0];
        String val80Label = TextUtils.isEmpty(vals[1]) ? (ivPrinterssetLyxp.isSelected() ? "1" : "0") : vals[1];
        String valFeieTicket = TextUtils.isEmpty(vals[2]) ? (ivPrinterssetFebq.isSelected() ? "1" : "0") : vals[2];
        String valJiaboTicket = TextUtils.isEmpty(vals[3]) ? (ivPrinterssetJbbq.isSelected() ? "1" : "0") : vals[3];
        String valBiaotuo = TextUtils.isEmpty(vals[4]) ? (ivPrinterssetBiaotuo.isSelected() ? "1" : "0") : vals[4];
        String valYmLy = TextUtils.isEmpty(vals[5]) ? (ivPrinterssetYmly.isSelected() ? "1" : "0") : vals[5];
        String valYmWifi = TextUtils.isEmpty(vals[6]) ? (ivPrinterssetYmwifi.isSelected() ? "1" : "0") : vals[6];
        String valBiaotuoY = TextUtils.isEmpty(vals[7]) ? (ivPrinterssetBiaotuoy.isSelected() ? "1" : "0") : vals[7];
        String valBalance = TextUtils.isEmpty(vals[8]) ? (ivPrinterssetBalance.isSelected() ? "1" : "0") : vals[8];
        String valLyxpbx = TextUtils.isEmpty(vals[9]) ? (ivPrinterssetLyxpbx.isSelected() ? "1" : "0") : vals[9];
        // The ten values are effectively final locals, so the success callback below can use
        // exactly what was sent.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busSettingCompany/update");
        // id comes from getData; it is "" if getData has not succeeded yet.
        okhttp.putParams("id", id);
        okhttp.putParams("showFeieLabel", valFeieLabel);
        okhttp.putParams("show80Label", val80Label);
        okhttp.putParams("showFeieTicket", valFeieTicket);
        okhttp.putParams("showJiaboTicket", valJiaboTicket);
        okhttp.putParams("showBiaotuo", valBiaotuo);
        okhttp.putParams("showYmLanya", valYmLy);
        okhttp.putParams("showYmWifi", valYmWifi);
        okhttp.putParams("showBiaotuoYun", valBiaotuoY);
        okhttp.putParams("showKunhongCheng", valBalance);
        okhttp.putParams("showSprtBxLanyaXiaopiao", valLyxpbx);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                // Preferences and icons change only in this success callback, so a toggle shows
                // its new state only after the update request succeeds.
                super.onSuccess(data);
                // Writes the same keys as getData, including ShowSprtBxLabel for the lyxpbx slot,
                // so either path leaves the preferences matching the icons.
                SharedPreferenceUtil.SaveData("ShowFeieLabel",TextUtils.equals("1",valFeieLabel));
                SharedPreferenceUtil.SaveData("Show80Label",TextUtils.equals("1",val80Label ));
                SharedPreferenceUtil.SaveData("ShowSprtBxLabel",TextUtils.equals("1",valLyxpbx ));
                SharedPreferenceUtil.SaveData("ShowFeieTicket",TextUtils.equals("1",valFeieTicket ));
                SharedPreferenceUtil.SaveData("ShowJiaboTicket",TextUtils.equals("1",valJiaboTicket ));
                SharedPreferenceUtil.SaveData("ShowBiaotuo",TextUtils.equals("1",valBiaotuo ));
                SharedPreferenceUtil.SaveData("ShowBiaotuoY",TextUtils.equals("1",valBiaotuoY ));
                SharedPreferenceUtil.SaveData("ShowYmWifi",TextUtils.equals("1",valYmWifi ));
                SharedPreferenceUtil.SaveData("ShowYmLy",TextUtils.equals("1",valYmLy ));
                SharedPreferenceUtil.SaveData("ShowBanlance",TextUtils.equals("1",valBalance ));
                // Icons are set from the values that were sent, not from the response, which is an
                // EmptyBean.
                ivPrinterssetFexp.setSelected("1".equals(valFeieLabel));
                ivPrinterssetLyxp.setSelected("1".equals(val80Label));
                ivPrinterssetFebq.setSelected("1".equals(valFeieTicket));
                ivPrinterssetJbbq.setSelected("1".equals(valJiaboTicket));
                ivPrinterssetBiaotuo.setSelected("1".equals(valBiaotuo));
                ivPrinterssetYmly.setSelected("1".equals(valYmLy));
                ivPrinterssetYmwifi.setSelected("1".equals(valYmWifi));
                ivPrinterssetBiaotuoy.setSelected("1".equals(valBiaotuoY));
                ivPrinterssetBalance.setSelected("1".equals(valBalance));
                ivPrinterssetLyxpbx.setSelected("1".equals(valLyxpbx));
            }

            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                // Shows the server's message as a toast after the parent callback has handled it.
                ToastUtils.getInstance(mContext).showMessage(message);
            }
        });
        okhttp.Execute();
    }


}
