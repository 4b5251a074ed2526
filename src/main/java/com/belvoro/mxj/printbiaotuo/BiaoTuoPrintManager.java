/*
 * Singleton that drives the SWPrint label printer. It connects to a device and caches that device
 * in preferences, and sends each print job on its own worker thread. In batch mode it walks an
 * order queue one order at a time. Control loops as follows: sendData starts a SendThread, and the
 * SDK result calls updateProgress. updateProgress marks the matching selected item, reports the
 * print to the server, advances printIndex, optionally sleeps, and calls getPrintImg. getPrintImg
 * fetches and downloads that order's image and calls sendData again. Callers must fill printlist
 * and selectlist, set printIndex and choose the batch flag before the first job.
 */
package com.belvoro.mxj.printbiaotuo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.belvoro.mxj.bean.BDDDBean;
import com.belvoro.mxj.bean.BTPrintEvent;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.ToastEvent;
import com.belvoro.mxj.bean.YuLanImageBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ImageDownloaderTask;
import com.belvoro.mxj.utils.RandomUntil;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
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

import torneno.com.sdk.SWPrint;
import torneno.com.sdk.bean.DeviceInfo;
import torneno.com.sdk.bean.PrintCallback;
import torneno.com.sdk.bean.PrintParameters;
import torneno.com.sdk.util.Tool;

public class BiaoTuoPrintManager {
    private static BiaoTuoPrintManager printManager;
    private PrintParameters printParameters;
    private SendThread sendThread;
    private Context mContext;
    /**
     * Batch flag; in updateProgress it chooses queue handling over single-order reporting, and it
     * suppresses refresh events in changeIsPrintAndStatistic.
     */
    private boolean isPiLiang=false;

    private BiaoTuoPrintManager() {
    }

    public boolean isPiLiang() {
        return isPiLiang;
    }

    public void setPiLiang(boolean piLiang) {
        // This overload also clears orderid, so a later successful single print is not reported to
        // the server.
        setPiLiang(piLiang, "");
    }
    private String orderid = "";

    public void setPiLiang(boolean piLiang, String orderid) {
        isPiLiang = piLiang;
        this.orderid = orderid;
    }

    /**
     * Read only after a successful single-order report. A value of -1 posts refreshBDDDXQ, and any
     * other value, including the default -2, posts refreshBDDDOnePrint carrying this position.
     */
    private int printPos = -2;

    public void setPrintPos(int printPos) {
        this.printPos = printPos;
    }


    //打印队列
    private List<BDDDBean.ListBean1.ListBean> printlist = new ArrayList<>();

    public List<BDDDBean.ListBean1.ListBean> getPrintlist() {
        return printlist;
    }

    public void setPrintlist(List<BDDDBean.ListBean1.ListBean> printlist) {
        this.printlist = printlist;
    }

    /**
     * Index into printlist of the job whose result is awaited; updateProgress increments it once
     * per printer callback in batch mode.
     */
    private int printIndex = 0;

    public int getPrintIndex() {
        return printIndex;
    }

    public void setPrintIndex(int printIndex) {
        this.printIndex = printIndex;
    }

    //选择队列
    private List<BDDDBean.ListBean1.ListBean> selectlist = new ArrayList<>();

    public List<BDDDBean.ListBean1.ListBean> getSelectlist() {
        return selectlist;
    }

    public void setSelectlist(List<BDDDBean.ListBean1.ListBean> selectlist) {
        this.selectlist = selectlist;
    }

    //浮动的秒数
    private int maxValue = 10;

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * Upper bound passed to RandomUntil.getNum; the result times 1000 becomes the pause in
     * milliseconds between batch jobs. A value of 0 skips the pause entirely.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public static BiaoTuoPrintManager getInstance() {
        if (printManager != null) return printManager;
        printManager = new BiaoTuoPrintManager();
        return printManager;
    }

    /**
     * Status 100 is the success branch: the device is saved as JSON under BiaotuodevAddress. Any
     * other status clears that key and shows the SDK message. The progress dialog is dismissed in
     * both cases.
     */
    public void connect(final DeviceInfo deviceInfo, Context context) {
        mContext = context;
        SWPrint.sendToData(context, deviceInfo, PrintParameters.createConnect(), new PrintCallback() {
            @Override
            public void printResult(int status, String data, String addr) {
                Tool.logd("printResult: " + status + " =  " + data);
                UtilBox.dismissDialog();
                if (status == 100) {
                    ToastUtils.getInstance(mContext).showMessage("标拓打印机连接成功");
                    UtilBox.Log("标拓缓存==连接成功===2=" + new Gson().toJson(deviceInfo));
                    SharedPreferenceUtil.SaveData("BiaotuodevAddress", new Gson().toJson(deviceInfo));
                } else {
                    SharedPreferenceUtil.SaveData("BiaotuodevAddress", "");
                    ToastUtils.getInstance(mContext).showMessage(data);
                }
            }

            @Override
            public void onReceiveData(int status, byte[] data) {

            }
        });
    }

    /**
     * Each call overwrites printParameters and starts a fresh SendThread, so concurrent calls
     * share that one field.
     */
    public void sendData(PrintParameters printParameters, Context context) {
        mContext = context;
        this.printParameters = printParameters;
        sendThread = new SendThread();
        sendThread.start();
    }


    class SendThread extends Thread {
        private final Object mPauseLock;

        public SendThread() {
            mPauseLock = new Object();
        }

        public void onResume() {
            synchronized (mPauseLock) {
                mPauseLock.notifyAll();//重新执行该线程
            }
        }

        private void pauseThread() {
            synchronized (mPauseLock) {
                try {
                    mPauseLock.wait();//暂停该线程
                } catch (InterruptedException e) {
                    Log.v("thread", "wait fails");
                }
            }
        }


        @Override
        public void run() {
            UtilBox.Log("标拓Manager打印===" + new Gson().toJson(SWPrint.getConnectedDevice()));
            // With no connected device the job ends here and no callback fires, so a batch stops
            // advancing.
            if (SWPrint.getConnectedDevice() == null) {
                ToastUtils.getInstance(mContext).showMessage("未连接打印机");
                return;
            }
            // Copies are forced to 1 whatever the caller set.
            printParameters.copies = 1;
            //从SP里获取纸张高度的设置
            String selectBiaotuo = SharedPreferenceUtil.getStringData("printBisection");
            // Setting mapping: empty or "3" gives 93, "2" gives 140, and "1" gives 280. Any other
            // value keeps the height already in the parameters.
            if (TextUtils.isEmpty(selectBiaotuo) || "3".equals(selectBiaotuo)) {
                printParameters.paperHeight = 93;
            } else if ("2".equals(selectBiaotuo)) {
                printParameters.paperHeight = 140;
            } else if ("1".equals(selectBiaotuo)) {
                printParameters.paperHeight = 280;
            }

            DeviceInfo deviceInfo = SWPrint.getConnectedDevice();
            SWPrint.sendToData(mContext, deviceInfo, printParameters, new PrintCallback() {
                @Override
                public void printResult(int status, String taskId, String msg) {
                    Tool.logd("printResult: " + status + " =  " + msg);
                    UtilBox.dismissDialog();
                    // Runs before the event is posted, so a batch pause inside updateProgress
                    // blocks the thread delivering this callback and delays the BTPrintEvent.
                    updateProgress(status);//进度条
                    EventBus.getDefault().post(new BTPrintEvent(status, msg));
                    if (status == 0) {//0 打印成功
                    } else if (status == 2) {
                        // Status 2 closes the printer connection.
                        SWPrint.closeConnect();
                    }
                }

                @Override
                public void onReceiveData(int status, byte[] data) {

                }
            });

        }

    }


    /**
     * 更新进度条
     */
    private void updateProgress(int errorcode) {
        // Outside batch mode, only status 0 with a non-empty orderid triggers the server report.
        if (!isPiLiang) {
            UtilBox.Log("打印完成-----------修改打印状态");
            if (errorcode == 0 && !TextUtils.isEmpty(orderid)) {
                changeIsPrintAndStatistic(orderid);
            }
            return;
        }
        String str = "";
        if (errorcode == 0) {
            // Requires printIndex to be within printlist; the report uses the current job's id.
            changeIsPrintAndStatistic(printlist.get(printIndex).getId());
            str = "打印成功";
        } else {
            str = "打印失败";
        }
        // Only the first selectlist entry whose id matches the current job gets the progress text.
        for (int i = 0; i < selectlist.size(); i++) {
            if (printIndex <= printlist.size() - 1) {
                if (printlist.get(printIndex).getId().equals(selectlist.get(i).getId())) {
                    selectlist.get(i).setPrintProgress(str);
                    break;
                }
            }

        }

        // The chain stops once the index passes the end. For example, with 3 queued orders and
        // printIndex 2, it becomes 3, the check fails and nothing further is fetched.
        printIndex = printIndex + 1;
        if (printIndex <= printlist.size() - 1) {
            UtilBox.Log("===目前位置===" + printIndex);
            if (maxValue == 0) {
                getPrintImg(printlist.get(printIndex).getId());
            } else {
                try {
                    // The finally block runs the fetch even if the sleep throws.
                    Thread.sleep(RandomUntil.getNum(maxValue) * 1000);
                } catch (Exception e) {
                } finally {
                    getPrintImg(printlist.get(printIndex).getId());
                }
            }
        }
    }



    /**
     * 得到打印图片
     */
    private void getPrintImg(final String id) {
        // A ToastEvent with true is posted here, and one with false is posted in both callbacks,
        // so they bracket the request.
        EventBus.getDefault().post(new ToastEvent("", true));
        Map<String, String> params = new HashMap<>();
        String url = "";

        // "sanlian" uses the preview endpoint with only the id. Other types send sort 0, plus
        // template 1 for "zidingyi1", or template 2 and the stored plTemplateId for "template".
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
                        // Cancelled requests skip UtilBox.TER; an error response ends the batch
                        // chain.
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
                            YuLanImageBean bean = new Gson().fromJson(response, YuLanImageBean.class);
                            // On code 0, data is a path appended to baseUrl and downloaded as a
                            // bitmap.
                            if (bean.getCode() == 0) {
                                //下载图片生成bitmap
                                new ImageDownloaderTask(new ImageDownloaderTask.OnBitmapDownloadListener() {
                                    @Override
                                    public void onBitmapDownloaded(final Bitmap bitmap) {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The new thread gets a Looper because it calls into
                                                // the print path, which may show toasts; the looper
                                                // is quit after sending so loop() lets the thread end.
                                                Looper.prepare();
                                                // sendData starts yet another SendThread, so this
                                                // thread only builds the bitmap job.
                                                printManager.sendData(PrintParameters.createBitmapPrint(bitmap, PrintParameters.DOT24), mContext);
                                                Looper.myLooper().quitSafely();
                                                Looper.loop();
                                            }
                                        }).start();

                                    }
                                }).execute(MyUrl.baseUrl + bean.getData());
                            } else {
                                // A non-zero code posts the server message and ends the batch
                                // chain.
                                EventBus.getDefault().post(new ToastEvent("获取打印图片" + bean.getMsg(), false));
                            }
                        } catch (Exception e) {
                            // Any parse failure or missing bean lands here with a generic message.
                            EventBus.getDefault().post(new ToastEvent("获取打印图片解析失败", false));
                        }
                    }
                });
    }


    /**
     * 修改打印状态
     */
    private void changeIsPrintAndStatistic(String orderid) {
        // Reports one print of the given order id to the server.
        Map<String, String> params = new HashMap<>();
        params.put("id", orderid);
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
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("统计打印次数" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            // Batch mode posts no refresh event; progress is shown through
                            // selectlist instead.
                            if (!isPiLiang) {
                                if (printPos != -1) {
                                    CommonEvent commonEvent = new CommonEvent("refreshBDDDOnePrint");
                                    commonEvent.setA("1");
                                    commonEvent.setX(printPos);
                                    EventBus.getDefault().post(commonEvent);
                                } else {
                                    EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                                }
                            }

                        } else {
                            // A non-zero code posts the server message prefixed with the
                            // status-change label.
                            EventBus.getDefault().post(new ToastEvent("修改打印状态" + bean.getMsg(), false));
                        }

                    }
                });
    }

}
