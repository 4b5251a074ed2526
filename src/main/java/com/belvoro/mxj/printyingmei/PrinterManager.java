/*
 * Keeps one shared printer connection, chosen by transport type and address in initRemotePrinter,
 * and runs each send on a SendThread that opens the link through connect and writes the data in
 * chunks with pauses between them. Outcomes are posted to EventBus as Event codes and passed to
 * updateProgress. In batch mode updateProgress labels the matching selectlist item, records a
 * successful print on the server, advances printIndex and, after a random wait, fetches the next
 * image through getPrintImg, whose reply calls sendData again, so a batch runs as a chain of
 * sends. A background thread closes links left idle.
 */
package com.belvoro.mxj.printyingmei;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.ByteArrayUtils;
import com.belvoro.mxj.bean.BDDDBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.ToastEvent;
import com.belvoro.mxj.bean.YuLanImageBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.RandomUntil;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PrinterManager {
    /**
     * Created on the first getInstance call and returned by every later one; getPrintImg also
     * reaches sendData through it.
     */
    private static PrinterManager printerManager = null;
    private RemotePrinter myPrinter = null; // 打印api类
    private VAR.TransType transType = null; // 连接方式
    private VAR.PrinterType printerType = null; // 打印模式
    /**
     * Saved under the "SLdevAddress" preference after each successful or already-open connect;
     * that preference is set to "" on each failed one.
     */
    private String devAddress = null; // 打印机地址
    /**
     * Volatile because SendThread clears it while callers and the idle-close thread read it; only
     * sendData sets it, inside its synchronized block.
     */
    private volatile boolean isSendingData = false; // 是否正在发送数据
    private boolean isConnecting = false; // 是否正在连接
    /**
     * Static and checked in openTimeToClose so the idle-close thread is started at most once per
     * process.
     */
    private static Thread closetd;
    /**
     * Passed to RemotePrinter.open each time connect has to open the link.
     */
    private boolean openTwoWayFlag = false;
    /**
     * Time the last send ended; it starts at construction, so the idle-close rule also counts from
     * when the manager was made.
     */
    private Long finishLong = System.currentTimeMillis();
    /**
     * Data for the send in progress, read by SendThread; set only after sendData's busy check
     * passes.
     */
    private byte[] sendData;
    private SendThread sendThread;
    /**
     * Context of the latest sendData call; used as the OkHttp tag, passed to UtilBox.TER and cast
     * to Activity in getPrintImg.
     */
    private Context mContext;
    private boolean isPiLiang = false;//是否批量打印
    /**
     * Order marked printed after a successful non-batch send; an empty value skips the server
     * call.
     */
    private String orderid = "";
    /**
     * -1 makes a successful status update post refreshBDDDXQ; any other value, including the
     * initial -2, is sent as the position in a refreshBDDDOnePrint event.
     */
    private int printPos = -2;//打印列表的位置

    /**
     * Items printed in order in batch mode; printIndex selects the current one, whose id is used
     * for the image fetch and the status update.
     */
    private List<BDDDBean.ListBean1.ListBean> printlist = new ArrayList<>(); //批量打印信息
    /**
     * Advanced by updateProgress after each final outcome; once it passes the last index, no
     * further image is fetched.
     */
    private int printIndex = 0;//记录批量打印时的角标标志
    /**
     * Items whose printProgress text updateProgress sets, matched to the current printlist item by
     * id.
     */
    private List<BDDDBean.ListBean1.ListBean> selectlist = new ArrayList<>(); //设置批量打印时要显示的界面对象
    /**
     * Passed to RandomUntil.getNum, whose result times 1000 is the wait in milliseconds before
     * fetching the next batch image; 0 fetches at once.
     */
    private int maxValue = 10;//间隔最长时间（间隔时随机）

    public boolean isSendingData() {
        return isSendingData;
    }

    public boolean isPiLiang() {
        return isPiLiang;
    }

    public void setPiLiang(boolean piLiang) {
        // Clears orderid, so a later successful send updates no order.
        setPiLiang(piLiang, "");
    }

    public void setPiLiang(boolean piLiang, String orderid) {
        isPiLiang = piLiang;
        this.orderid = orderid;
    }

    public void setPrintPos(int printPos) {
        this.printPos = printPos;
    }

    public List<BDDDBean.ListBean1.ListBean> getPrintlist() {
        return printlist;
    }

    public void setPrintlist(List<BDDDBean.ListBean1.ListBean> printlist) {
        this.printlist = printlist;
    }

    public int getPrintIndex() {
        return printIndex;
    }

    public void setPrintIndex(int printIndex) {
        this.printIndex = printIndex;
    }

    public List<BDDDBean.ListBean1.ListBean> getSelectlist() {
        return selectlist;
    }

    public void setSelectlist(List<BDDDBean.ListBean1.ListBean> selectlist) {
        this.selectlist = selectlist;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * 单例模式
     */
    private PrinterManager() {
        // Started from the constructor, so the idle-close check runs as soon as getInstance first
        // creates the manager.
        openTimeToClose();
    }

    /**
     * Builds the instance on the first call and hands back the same one afterwards.
     */
    public static PrinterManager getInstance() {
        if (printerManager != null) {
            return printerManager;
        }

        return printerManager = new PrinterManager();
    }

    /**
     * 重置连接配置
     */
    public void resetConfig() {
        // Closes an open link but keeps the RemotePrinter object; because transType becomes null,
        // the next initRemotePrinter call always counts as a change and drops that object, even
        // for the same address.
        if (myPrinter != null) {
            if (myPrinter.isConnected()) {
                myPrinter.close();
            }
        }
        printerType = null;
        transType = null;
        devAddress = null;
    }

    /**
     * 打印机是否就绪
     *
     * @return true--就绪; false--未就绪
     */
    public boolean isPrinterReady() {
        // True as soon as a RemotePrinter object exists, which connect creates; it says nothing
        // about the link being open, for which see isConnected.
        if (myPrinter != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 初始化打印机
     */
    public void initRemotePrinter(VAR.TransType tp, String addr) {
        // tp and addr must be non-null since equals is called on them. The same type and address
        // keep the current printer and its connection; any change closes and drops it, so the next
        // connect builds a new one.
        if (!tp.equals(transType) || !addr.equals(devAddress)) {
            if (myPrinter != null) {
                myPrinter.close();
                myPrinter = null;
            }

            transType = tp;
            devAddress = addr;
        }
    }

    public boolean connect() {
        // Missing settings fail before any printer is built: progress code 294, the saved address
        // cleared, and false returned.
        if (TextUtils.isEmpty(String.valueOf(transType)) || TextUtils.isEmpty(devAddress)) {
            updateProgress(294);
            SharedPreferenceUtil.SaveData("SLdevAddress", "");
            EventBus.getDefault().post(new Event(294));
            return false;
        }
        if (myPrinter == null) {
            myPrinter = new RemotePrinter(this.transType, this.devAddress);
        }
        // An already open link reports 293 without reopening, and the address is saved again.
        if (myPrinter.isConnected()) {
            Log.d("connect", "-------已连接，不需要连接");
            SharedPreferenceUtil.SaveData("SLdevAddress", devAddress);
            EventBus.getDefault().post(new Event(293));
            return true;
        }
        try {
            // While open runs, sendData rejects new sends with 290.
            isConnecting = true;
            boolean isConnect = myPrinter.open(openTwoWayFlag);
            isConnecting = false;
            Log.d("connect", "-------没连接，需要open：" + isConnect);
            if (isConnect) {
                // printerType is refreshed only after an open succeeds.
                printerType = myPrinter.getPrinterType();
                SharedPreferenceUtil.SaveData("SLdevAddress", devAddress);
                EventBus.getDefault().post(new Event(291));
                return true;
            } else {
                // A refused open and an exception below are handled alike: progress 292, saved
                // address cleared, false returned.
                updateProgress(292);
                SharedPreferenceUtil.SaveData("SLdevAddress", "");
                EventBus.getDefault().post(new Event(292));
                return false;
            }
        } catch (Exception e) {
            updateProgress(292);
            SharedPreferenceUtil.SaveData("SLdevAddress", "");
            EventBus.getDefault().post(new Event(292));
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 发送数据
     *
     * @param sendData
     */
    public void sendData(final byte[] sendData, Context context) {
        // A null buffer counts as a final outcome (324), so in batch mode updateProgress moves on
        // to the next item.
        if (sendData == null) {
            updateProgress(324);
            EventBus.getDefault().post(new Event(324));
            return;
        }
        // isConnecting is a plain field, so two callers at the same moment can both pass that check.
        if (isConnecting) {
            EventBus.getDefault().post(new Event(290));
            return;
        }
        // Check and set in one locked step so only one send runs at a time; a second caller gets
        // 326 while the first is active.
        synchronized (this) {
            if (isSendingData) {
                EventBus.getDefault().post(new Event(326));
                return;
            }
            isSendingData = true;
        }
        // Stored in fields for SendThread to read; a new thread is started for each accepted send.
        mContext = context;
        this.sendData = sendData;
        sendThread = new SendThread();
        sendThread.start();
    }

    /**
     * Runs one send: reports 325, connects, writes chunks, then compares the total written with
     * the data length. updateProgress runs on this thread, so in batch mode its random wait and
     * the start of the next fetch happen before isSendingData is cleared.
     */
    class SendThread extends Thread {
        public SendThread() {
        }

        @Override
        public void run() {
            updateProgress(325);
            EventBus.getDefault().post(new Event(325));
            // A failed connect has already reported its code through updateProgress, so the thread
            // just clears isSendingData and exits.
            boolean flag = connect();
            if (!flag) {
                isSendingData = false;
                return;
            }
            try {
                // Pause in milliseconds after each chunk: 1200 by default, 300 over WiFi, 380 over
                // Bluetooth.
                int nTimeInterval = 1200;
                if (transType.equals(VAR.TransType.TRANS_WIFI)) {
                    nTimeInterval = 300;
                }

                if (transType.equals(VAR.TransType.TRANS_BT)) {
                    nTimeInterval = 380;
                }
                // Split with a chunk size of 2 * 1024 = 2048 bytes; sendlength adds up what the
                // printer reports written.
                List<byte[]> sendDatas = ByteArrayUtils.fen(sendData, 2 * 1024);
                int sendlength = 0;
                //分包发送
                for (int i = 0; i < sendDatas.size(); i++) {
                    int nSendLen;
                    nSendLen = myPrinter.sendData(sendDatas.get(i));
                    if (nSendLen >= 0) {
                        sendlength = sendlength + nSendLen;
                    } else {
                        // 失败进度由下方长度校验统一上报
                        EventBus.getDefault().post(new SendEvent(296));
                        Log.e("--发送结果：", "失败:" + nSendLen);
                        break;
                    }
                    // The pause follows every chunk, the last included: three chunks over
                    // Bluetooth sleep 3 × 380 = 1140 ms. An interrupt only cuts one pause short.
                    try {
                        Thread.sleep(nTimeInterval);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                UtilBox.Log("--发送数据长度====" + sendData.length + "===统计实际发送数据长度==" + sendlength);
                //发送数据，检验发送结果
                if (sendlength == sendData.length) {
                    updateProgress(295);
                    EventBus.getDefault().post(new Event(295));
                } else {
                    // 数据发送失败
                    updateProgress(296);
                    EventBus.getDefault().post(new Event(296));
                }
            } catch (Exception e) {
                Log.d("Printermanager-sendData", "捕获到异常");
                e.printStackTrace();
                updateProgress(296);
                EventBus.getDefault().post(new Event(296));
            }
            // Reached after either outcome; a failed connect returns earlier and clears the flag
            // itself.
            isSendingData = false;
            // Restarts the idle clock used by the close thread.
            finishLong = System.currentTimeMillis();

        }
    }

    /**
     * 打印机是否连接
     *
     * @return true--已连接; false--未连接
     */
    public boolean isConnected() {
        //没有打印机，则认为无连接
        if (null == myPrinter) {
            return false;
        }

        return myPrinter.isConnected();
    }

    /**
     * 关闭连接
     */
    public int close() {
        // Returns the code it posts: 313 when close succeeds, 320 when it fails, 304 when no
        // printer object exists. The object is kept for a later connect.
        if (myPrinter != null) {
            if (myPrinter.close()) {
                EventBus.getDefault().post(new Event(313));
                return 313;
            }
            EventBus.getDefault().post(new Event(320));
            return 320;
        }
        EventBus.getDefault().post(new Event(304));

        return 304;
    }

    public VAR.PrinterType getPrinterType() {
        return printerType;
    }

    public VAR.TransType getTransType() {
        return transType;
    }

    public String getAddress() {
        return devAddress;
    }

    /**
     * Starts a never-ending thread that wakes every 3 minutes and closes an open link when no send
     * is running, the last one ended over 3 minutes ago and the last error code is none of the
     * three listed values. Example: a send ending 1 minute after a check is 2 minutes old at the
     * next check and stays open, then 5 minutes old at the one after and is closed.
     */
    public void openTimeToClose() {
        if (closetd != null) {
            return;
        }
        closetd = new Thread() {
            @Override
            public void run() {
                while (true) {
                    // Holds the manager lock, the same one sendData takes for its busy check, so a
                    // close cannot land between that check and setting isSendingData.
                    synchronized (PrinterManager.this) {
                        if (transType != null && null != myPrinter && myPrinter.isConnected()) {
                            int e = myPrinter.getLastErrorCode();
                            if ((24580 != e && 1797 != e && 24577 != e)
                                    && !isSendingData && System.currentTimeMillis() - finishLong > 3 * 60 * 1000) {
                                myPrinter.close();
                            }
                        }
                    }

                    try {
                        Thread.sleep(3 * 60 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        closetd.start();
    }

    public boolean isOpenTwoWayFlag() {
        return openTwoWayFlag;
    }

    public void setOpenTwoWayFlag(boolean openTwoWayFlag) {
        this.openTwoWayFlag = openTwoWayFlag;
    }


    /**
     * null when no printer object exists yet.
     */
    public String getPrinterModel() {
        String name = null;
        if (null == myPrinter) {
            return name;
        }

        return myPrinter.getPrinterModel();
    }

    /**
     * 设置批量打印状态
     */
    private void updateProgress(int errorcode) {
        UtilBox.Log("======PrintManager========打印进程更新=====" + errorcode);
        if (!isPiLiang) {
            if (errorcode == 295) {
                UtilBox.Log("打印完成-----------修改打印状态----orderid=" + orderid);
                if (!TextUtils.isEmpty(orderid)) {
                    changeIsPrintAndStatistic(orderid);
                }
            }
            return;
        }
        String progress;
        switch (errorcode) {
            case 292://打印失败
            case 296://打印失败
            case 324://无打印数据
            case 294://打印失败
                progress = "打印失败";
                break;
            case 295://打印成功
                progress = "打印成功";
                // Records the current item before printIndex is advanced below.
                changeIsPrintAndStatistic(printlist.get(printIndex).getId());
                break;
            case 325://正在打印
                progress = "正在打印中";
                break;
            default:
                progress = "未打印";
                break;
        }
        for (int a = 0; a < selectlist.size(); a++) {
            // Only the first selectlist item with the current id gets the text.
            if (printIndex <= printlist.size() - 1) {
                if (printlist.get(printIndex).getId().equals(selectlist.get(a).getId())) {
                    selectlist.get(a).setPrintProgress(progress);
                    break;
                }
            }

        }
        if (errorcode == 295 || errorcode == 296 || errorcode == 292 || errorcode == 294 || errorcode == 324) {
            //未打印到最后一张，获取下一张打印内容
            printIndex++;
            if (printIndex <= printlist.size() - 1) {
                UtilBox.Log("===目前位置===" + printIndex);

                // The wait runs on the calling thread; finally makes the fetch happen even when
                // sleeping throws.
                if (maxValue == 0) {
                    getPrintImg(printlist.get(printIndex).getId());
                } else {
                    try {
                        Thread.sleep(RandomUntil.getNum(maxValue) * 1000);
                    } catch (Exception e) {
                    } finally {
                        getPrintImg(printlist.get(printIndex).getId());
                    }
                }
            }
        }
    }

    /**
     * 取打印图片
     */
    private void getPrintImg(String id) {
        // Paired with ToastEvent("", false) in both callbacks.
        EventBus.getDefault().post(new ToastEvent("", true));
        Map<String, String> params = new HashMap<>();
        String url;
        // plprintType picks the request: "sanlian" sends only the id to one endpoint; other values
        // send sort 0 to the custom image endpoint, plus template 1 for "zidingyi1" or template 2
        // with the saved plTemplateId for "template".
        if ("sanlian".equals(SharedPreferenceUtil.getStringData("plprintType"))) {
            url = "/companypc/finReportOrder/daYinYuLanAppNew";
        } else {
            params.put("sort", "0");
            if ("zidingyi1".equals(SharedPreferenceUtil.getStringData("plprintType"))) {
                params.put("template", "1");
            } else if ("template".equals(SharedPreferenceUtil.getStringData("plprintType"))) {
                params.put("template", "2");
                params.put("templateId", SharedPreferenceUtil.getStringData("plTemplateId"));
            }
            url = "/companypc/customPrint/customPrintImageApp";
        }
        params.put("id", id);
        UtilBox.Log("打印图片" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + url)
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled request skips UtilBox.TER but still posts the closing toast
                        // event.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        EventBus.getDefault().post(new ToastEvent("", false));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("打印图片" + response);
                        EventBus.getDefault().post(new ToastEvent("", false));
                        try {
                            final YuLanImageBean bean = new Gson().fromJson(response, YuLanImageBean.class);
                            // Code 0 means getData holds a path appended to baseUrl. A non-zero
                            // code or a parse error only posts a toast and sends nothing, so a
                            // batch chain stops at that item.
                            if (bean.getCode() == 0) {
                                // A new thread with its own Looper, because sendData may be
                                // reached from code that needs a Looper. The Looper is quit
                                // safely before looping, so loop() returns once due messages run.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Looper.prepare();
                                        // mContext must be an Activity for this cast; the bytes
                                        // PrintContent returns pass through the normal sendData
                                        // checks, a null result included.
                                        printerManager.sendData(PrintContent.getPicByteDataFromUrl((Activity) mContext, MyUrl.baseUrl + bean.getData()), mContext);
                                        Looper.myLooper().quitSafely();
                                        Looper.loop();
                                    }
                                }).start();
                            } else {
                                EventBus.getDefault().post(new ToastEvent("获取打印图片" + bean.getMsg(), false));
                            }
                        } catch (Exception e) {
                            EventBus.getDefault().post(new ToastEvent("获取打印图片解析失败", false));
                        }

                    }
                });
    }

    /**
     * 修改打印状态
     */
    private void changeIsPrintAndStatistic(String id) {
        // Posts the order id to the print statistic endpoint. On code 0 in non-batch mode it posts
        // a refresh event chosen by printPos; in batch mode success posts nothing.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        UtilBox.Log("统计打印次数" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/finReportOrder/changeIsPrintAndStatistic")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        EventBus.getDefault().post(new ToastEvent("修改打印状态" + e.toString(), false));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("统计打印次数" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            //刷新适配器
                            if (!isPiLiang) {
                                if (printPos != -1) {
                                    CommonEvent itemevenet = new CommonEvent("refreshBDDDOnePrint");
                                    itemevenet.setA("1");
                                    itemevenet.setX(printPos);
                                    EventBus.getDefault().post(itemevenet);
                                } else {
                                    EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                                }
                            }

                        } else {
                            EventBus.getDefault().post(new ToastEvent("修改打印状态" + bean.getMsg(), false));
                        }
                    }
                });
    }
}
