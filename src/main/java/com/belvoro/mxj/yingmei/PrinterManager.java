/*
 * Keeps one shared printer connection, remote over WiFi or Bluetooth or local over USB, and pushes
 * each print job to it on a background SendThread, reporting progress and outcomes as EventBus
 * events carrying numeric codes. A caller picks the transport and address with initRemotePrinter,
 * USB included, then calls sendData, which claims the busy flag isSendingData and starts a worker
 * that connects, sends and normally clears the flag when done. In one-way mode the worker sends
 * packets with sleeps between them; in two-way mode it runs start, send and finish phases, and a
 * failed phase posts a message to mHandler, whose dialog later wakes the paused worker through
 * SendThread.onResume. The fields transType, sendData, mContext and sendThread are shared by
 * callers, the worker and dialog threads, so a job's data and context stay in place until
 * isSendingData drops.
 */
package com.belvoro.mxj.yingmei;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.UsbPrinter;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.ByteArrayUtils;
import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrinterManager {

    /**
     * Single instance handed out by getInstance, created on its first call.
     */
    private static PrinterManager printerManager = null;
    /**
     * Client for WiFi or Bluetooth printers; connect builds it from transType and devAddress, and
     * initRemotePrinter drops it when either changes.
     */
    private RemotePrinter myPrinter = null;
    /**
     * Bytes of the job in progress; the worker reads it, and the 2049 restart resends all of it,
     * so sendData only replaces it after the busy check passes.
     */
    private byte[] sendData;
    /**
     * Context for dialogs, string lookups and the USB reconnect inside the worker; it is only
     * assigned in sendData, so getErrorMessage and the handler need a job to have been submitted
     * first.
     */
    private android.content.Context mContext;
    /**
     * Worker of the current job; dialog buttons wake whatever this points to, and the 2049 branch
     * swaps in a new one.
     */
    private SendThread sendThread;

    //USB专用
    private UsbPrinter usbPrinter = null;

    /**
     * Transport chosen by initRemotePrinter; it selects between usbPrinter and myPrinter in every
     * branch below.
     */
    private VAR.TransType transType = null;
    /**
     * Printer type reported by the library after a successful open; cleared by resetConfig.
     */
    private VAR.PrinterType printerType = null;
    private String devAddress = null;
    /**
     * One-job-at-a-time flag: claimed under the instance lock in sendData, cleared by the worker,
     * and read by the idle-close watcher; volatile so those threads see each other's writes.
     */
    private volatile boolean isSendingData = false;
    /**
     * True only while connect is inside the blocking open, so sendData can reject jobs during a
     * remote connect; the USB connect does not set it.
     */
    private boolean isConnecting = false;

    //打开\不打开双向通讯功能：用于USB连接的时候 查询打印机是否处于就绪状态，并且在send函数后 增加停止发送的机制
    private boolean openTwoWayFlag = false;

    //用于双向发送消息时
    private boolean startFlag = false;


    /**
     * Outcome of the send phase in two-way mode; written by the worker and by the retry thread of
     * dialog 2, then re-read by the worker after it wakes.
     */
    private boolean sendFlag = false;

    /**
     * Outcome of the finish phase, shared the same way between the worker and dialog 3.
     */
    private boolean finishFlag = false;

    /**
     * The Handler is created with the instance, so it runs on the looper of the thread that first
     * calls getInstance; that thread must have a looper, and the dialogs are built there. Messages
     * 1, 2 and 3 stand for failures of the start, send and finish phases, each posted by the
     * worker just before it pauses.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The flag is re-read at handling time, so the message is dropped if the phase
                    // has meanwhile succeeded. Event 296 goes out before the dialog, the same code
                    // the worker posts on a failed send.
                    if (!startFlag) {
                        EventBus.getDefault().post(new Event(296));

                        // The title is the mapped error text followed by the raw code, e.g. code
                        // 1797 gives the er_unfinished_task text then "(1797)".
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        if (transType.equals(VAR.TransType.TRANS_USB)){ //USB 错误
                            builder.setTitle(getErrorMessage(usbPrinter.getLastErrorCode()) + "(" + usbPrinter.getLastErrorCode() + ")");
                        } else {
                            builder.setTitle(getErrorMessage(myPrinter.getLastErrorCode()) + "(" + myPrinter.getLastErrorCode() + ")");
                        }
                        builder.setMessage(mContext.getString(R.string.continue_send_data));
                        if (transType.equals(VAR.TransType.TRANS_USB)){
                            // For 1797, which getErrorMessage maps to er_unfinished_task, the body
                            // switches to the force_print prompt.
                            if (usbPrinter.getLastErrorCode() == 1797){
                                builder.setMessage(mContext.getString(R.string.force_print));
                            }
                        } else {
                            if (myPrinter.getLastErrorCode() == 1797){
                                builder.setMessage(mContext.getString(R.string.force_print));
                            }
                        }

                        // Not cancelable, so the paused worker is released only through one of the
                        // two buttons.
                        builder.setCancelable(false);
                        builder.setPositiveButton(mContext.getString(R.string.continue_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //显示等待界面
                                EventBus.getDefault().post(new Event(325));

                                // The retry runs off the looper thread because continueSendData
                                // talks to the printer; a new failure posts message 1 again for
                                // another dialog, while success wakes the worker, which sees
                                // startFlag true and goes on to send.
                                new Thread(){
                                    public void run() {
                                        if (transType.equals(VAR.TransType.TRANS_USB)){
                                            startFlag = usbPrinter.continueSendData();
                                        } else {
                                            startFlag = myPrinter.continueSendData();
                                        }
                                        if (!startFlag) {
                                            mHandler.sendEmptyMessage(1);
                                        } else {
                                            sendThread.onResume();
                                        }
                                    };
                                }.start();
                            }
                        });
                        builder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Waking the worker with startFlag still false makes it return and
                                // clear isSendingData; the connection is then closed so the next
                                // job reopens it.
                                sendThread.onResume();
                                if (transType.equals(VAR.TransType.TRANS_USB)){
                                    usbPrinter.close();
                                } else {
                                    myPrinter.close();
                                }
                            }
                        });
                        builder.create().show();
                    }
                    break;
                case 2:
                    // Same scheme for the send phase, keyed on sendFlag, with no special body text
                    // for any error code.
                    if (!sendFlag) {
                        EventBus.getDefault().post(new Event(296));

                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        if (transType.equals(VAR.TransType.TRANS_USB)){ //USB 错误
                            builder.setTitle(getErrorMessage(usbPrinter.getLastErrorCode()) + "(" + usbPrinter.getLastErrorCode() + ")");
                        } else {
                            builder.setTitle(getErrorMessage(myPrinter.getLastErrorCode()) + "(" + myPrinter.getLastErrorCode() + ")");
                        }
                        builder.setMessage(mContext.getString(R.string.continue_send_data));
                        builder.setCancelable(false);
                        builder.setPositiveButton(mContext.getString(R.string.continue_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //显示等待界面
                                EventBus.getDefault().post(new Event(325));

                                // A successful retry sets sendFlag before the wake-up, so the
                                // worker moves on to the finish phase.
                                new Thread(){
                                    public void run() {
                                        if (transType.equals(VAR.TransType.TRANS_USB)){
                                            sendFlag = usbPrinter.continueSendData();
                                        } else {
                                            sendFlag = myPrinter.continueSendData();
                                        }
                                        if (!sendFlag) {
                                            mHandler.sendEmptyMessage(2);
                                        } else {
                                            sendThread.onResume();
                                        }
                                    };
                                }.start();
                            }
                        });
                        builder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //放弃数据，加进废弃
                                new Thread(){
                                    public void run() {
                                        // Abandoning clears the printer cache and then finishes
                                        // the session; 336 is posted when both succeed or when
                                        // finish fails with 2049, 337 otherwise. The worker is
                                        // woken only after that event, and it then returns because
                                        // sendFlag is still false.
                                        if (transType.equals(VAR.TransType.TRANS_USB)){
                                            boolean cleanFlag = usbPrinter.cleanPrinterCache();
                                            if (cleanFlag) {
                                                // This local finishFlag shadows the field, so the
                                                // abandon path leaves the shared finishFlag
                                                // untouched.
                                                boolean finishFlag = usbPrinter.finishSendData();
                                                if (finishFlag) {
                                                    EventBus.getDefault().post(new Event(336));
                                                } else {
                                                    if (usbPrinter.getLastErrorCode() == 2049) {
                                                        EventBus.getDefault().post(new Event(336));
                                                    } else {
                                                        EventBus.getDefault().post(new Event(337));
                                                    }
                                                }
                                            } else {
                                                EventBus.getDefault().post(new Event(337));
                                            }
                                            sendThread.onResume();
                                            usbPrinter.close();
                                        } else {
                                            boolean cleanFlag = myPrinter.cleanPrinterCache();
                                            if (cleanFlag) {
                                                boolean finishFlag = myPrinter.finishSendData();
                                                if (finishFlag) {
                                                    EventBus.getDefault().post(new Event(336));
                                                } else {
                                                    if (myPrinter.getLastErrorCode() == 2049) {
                                                        EventBus.getDefault().post(new Event(336));
                                                    } else {
                                                        EventBus.getDefault().post(new Event(337));
                                                    }
                                                }
                                            } else {
                                                EventBus.getDefault().post(new Event(337));
                                            }
                                            sendThread.onResume();
                                            myPrinter.close();
                                        }
                                    }
                                }.start();
                            }
                        });
                        builder.create().show();
                    }
                    break;
                case 3:
                    // Finish-phase dialog; for 2049, which getErrorMessage maps to er_printing,
                    // the body offers a reprint rather than a plain continue.
                    if (!finishFlag) {
                        EventBus.getDefault().post(new Event(296));

                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        if (transType.equals(VAR.TransType.TRANS_USB)){ //USB 错误
                            builder.setTitle(getErrorMessage(usbPrinter.getLastErrorCode()) + "(" + usbPrinter.getLastErrorCode() + ")");
                        } else {
                            builder.setTitle(getErrorMessage(myPrinter.getLastErrorCode()) + "(" + myPrinter.getLastErrorCode() + ")");
                        }
                        builder.setMessage(mContext.getString(R.string.continue_send_data));
                        if (transType.equals(VAR.TransType.TRANS_USB)){ //USB 错误
                            if (usbPrinter.getLastErrorCode() == 2049){
                                builder.setMessage(mContext.getString(R.string.reprint));
                            }
                        } else {
                            if (myPrinter.getLastErrorCode() == 2049){
                                builder.setMessage(mContext.getString(R.string.reprint));
                            }
                        }
                        builder.setCancelable(false);
                        builder.setPositiveButton(mContext.getString(R.string.continue_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //显示等待界面
                                EventBus.getDefault().post(new Event(325));

                                new Thread(){
                                    public void run() {
                                        if (transType.equals(VAR.TransType.TRANS_USB)){
                                            // For code 2049 (er_printing), continuing closes the
                                            // connection and starts a fresh SendThread that
                                            // resends all of sendData. The old thread is woken
                                            // once sendThread points at the new one, so it returns
                                            // and leaves isSendingData to the new thread.
                                            if (usbPrinter.getLastErrorCode() == 2049){
                                                SendThread oldThread = sendThread;
                                                usbPrinter.close();
                                                sendThread = new SendThread();
                                                oldThread.onResume();
                                                sendThread.start();
                                            } else {
                                                // Any other code retries the finish; a failure shows
                                                // this dialog again, and success wakes the worker,
                                                // which then posts 295.
                                                finishFlag = usbPrinter.continueSendData();
                                                if (!finishFlag) {
                                                    mHandler.sendEmptyMessage(3);
                                                } else {
                                                    sendThread.onResume();
                                                }
                                            }
                                        } else {
                                            if (myPrinter.getLastErrorCode() == 2049){
                                                SendThread oldThread = sendThread;
                                                myPrinter.close();
                                                sendThread = new SendThread();
                                                oldThread.onResume();
                                                sendThread.start();
                                            } else {
                                                finishFlag = myPrinter.continueSendData();
                                                if (!finishFlag) {
                                                    mHandler.sendEmptyMessage(3);
                                                } else {
                                                    sendThread.onResume();
                                                }
                                            }
                                        }
                                    };
                                }.start();
                            }
                        });
                        builder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel wakes the worker with finishFlag false; it returns and
                                // clears isSendingData only if it is still the current sendThread.
                                sendThread.onResume();
                                if (transType.equals(VAR.TransType.TRANS_USB)){
                                    usbPrinter.close();
                                } else {
                                    myPrinter.close();
                                }
                            }
                        });
                        builder.create().show();
                    }
                    break;

            }
        }
    };

    private PrinterManager() {

    }

    /**
     * Maps a library error code to localized text via mContext; several codes share one message,
     * and 65534 and any unlisted code both give er_unknown. mContext must already be set, which
     * only sendData does.
     */
    public String getErrorMessage(int errorCode) {
        String message = "";

        switch (errorCode) {
            case 1:
            case 1793:
                message = mContext.getString(R.string.er_connect);
                break;
            case 2:
                message = mContext.getString(R.string.er_printer_type);
                break;
            case 1031:
            case 1032:
            case 1033:
            case 16449:
            case 16465:
            case 16466:
            case 16467:
            case 16468:
            case 16497:
                message = mContext.getString(R.string.er_send_data);
                break;
            case 1281:
            case 1283:
            case 1284:
            case 1285:
            case 20513:
            case 20514:
            case 20515:
            case 20529:
            case 20545:
                message = mContext.getString(R.string.er_no_response);
                break;
            case 1794:
            case 1795:
                message = mContext.getString(R.string.er_clean_cache);
                break;
            case 1796:
            case 28737:
                message = mContext.getString(R.string.er_get_status);
                break;
            case 1797:
                message = mContext.getString(R.string.er_unfinished_task);
                break;
            case 2049:
                message = mContext.getString(R.string.er_printing);
                break;
            case 24577:
                message = mContext.getString(R.string.er_no_select);
                break;
            case 24578:
                message = mContext.getString(R.string.er_money_box);
                break;
            case 24579:
                message = mContext.getString(R.string.er_cover);
                break;
            case 24580:
                message = mContext.getString(R.string.er_paper);
                break;
            case 24581:
                message = mContext.getString(R.string.er_knife);
                break;
            case 24582:
                message = mContext.getString(R.string.er_over_heat);
                break;
            case 65534:
                message = mContext.getString(R.string.er_unknown);
                break;
            default:
                message = mContext.getString(R.string.er_unknown);
                break;
        }

        return message;
    }


    /**
     * 获取打印机管理类实例
     */
    public static PrinterManager getInstance() {
        // The first call constructs the instance together with its Handler, so the calling thread
        // decides where the dialogs run.
        if (printerManager != null)
            return printerManager;

        return printerManager = new PrinterManager();
    }

    /**
     * 重置配置
     */
    public void resetConfig() {
        // Only the remote client is closed; the USB printer is left as it is. With transType now
        // null, the next initRemotePrinter sees a change and drops myPrinter, so connect then
        // builds a new client.
        if (myPrinter != null && myPrinter.isConnected())
            myPrinter.close();

        printerType = null;
        transType = null;
        devAddress = null;
    }

    /**
     * 获取打印机准备就绪状态
     *
     * @return
     */
    public boolean isPrinterReady() {
        // Only checks that a remote client object exists; neither its connection nor the USB
        // printer is checked.
        if (myPrinter != null)
            return true;
        return false;
    }

    /**
     * 初始化远程打印机
     *
     * @param transType net||bt
     * @param address   ip||mac
     */
    public void initRemotePrinter(VAR.TransType transType, String address) {
        // A new transport or address closes and discards the old client so connect builds one for
        // the new target; the same pair keeps the existing, possibly open, client. transType is
        // dereferenced here, so it must not be null.
        if (!transType.equals(this.transType) || !address.equals(this.devAddress)) {
            if (myPrinter != null) {
                myPrinter.close();
                myPrinter = null;
            }
        }
        this.transType = transType;
        this.devAddress = address;
    }

    /**
     * 初始化远程打印机
     *
     * @return true：成功连接打印机 false：连接打印机失败
     */
    public boolean connect() {
        // A missing address posts 294 and fails before any client is built.
        if (TextUtils.isEmpty(String.valueOf(transType)) || TextUtils.isEmpty(devAddress)) {
            EventBus.getDefault().post(new Event(294));
            return false;
        }
        // The client is built once per target and reused across jobs until initRemotePrinter drops
        // it.
        if (myPrinter == null) {
            myPrinter = new RemotePrinter(transType, devAddress);
        }
        if (myPrinter.isConnected()) {
            Log.d("connect", "-------已连接，不需要连接");
            EventBus.getDefault().post(new Event(293));
            return true;
        } else {
            try {
                //open = true:表示双向通讯  default = false:单向通信
                isConnecting = true;
                boolean ret = myPrinter.open(openTwoWayFlag);
                isConnecting = false;
                Log.d("connect", "-------没连接，需要open：" + ret);
                if (ret) {
                    // The type is read only after a successful open; 291 marks a fresh connection,
                    // 293 an existing one and 292 a failure.
                    printerType = myPrinter.getPrinterType();
                    EventBus.getDefault().post(new Event(291));
                    return true;
                } else {
                    EventBus.getDefault().post(new Event(292));
                    return false;
                }
            } catch (Exception e) {
                isConnecting = false;
                EventBus.getDefault().post(new Event(292));
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * 初始化USB打印机
     *
     * @return true：成功连接打印机 false：连接打印机失败
     */
    public boolean connectUsbPrinter(Context context) {
        // USB connects only when transType is TRANS_USB, otherwise ConnectEvent 294 is posted;
        // these paths post ConnectEvent rather than Event.
        if (transType == null || TextUtils.isEmpty(String.valueOf(transType)) || !transType.equals(VAR.TransType.TRANS_USB)) {
            EventBus.getDefault().post(new ConnectEvent(294));
            return false;
        }

        if (usbPrinter == null) {
            // The UsbPrinter is built once with the first context passed in; later contexts are
            // not used for it.
            usbPrinter = new UsbPrinter(context);
        }
        if (usbPrinter.isConnected()) {
            EventBus.getDefault().post(new ConnectEvent(293));
            return true;
        } else {
            //connectUsbPrinter timeout = 3000
            if (usbPrinter.open(3000, openTwoWayFlag)) {
                // An open that yields no printer type counts as failure (353), and the device is
                // closed so a later call reopens from scratch; a failed open posts 292 and closes
                // as well.
                printerType = usbPrinter.getPrinterType();
                if (printerType != null){
                    EventBus.getDefault().post(new ConnectEvent(352));
                    Log.d("connect", "-------------------------找到打印机");
                    return true;
                } else {
                    EventBus.getDefault().post(new ConnectEvent(353));
                    Log.d("connect", "-------------------------类型失败");
                    usbPrinter.close();
                    return false;
                }
            } else {
                EventBus.getDefault().post(new ConnectEvent(292));
                Log.d("connect", "-------------------------权限获取失败");
                usbPrinter.close();
                return false;
            }
        }
    }

    /**
     * Returns the raw status bytes, or null when the transport is not USB, no UsbPrinter exists
     * yet, or reconnecting fails. It reconnects but never creates the UsbPrinter, so
     * connectUsbPrinter must have run once before.
     */
    public byte[] getUsbPrinterStatus(int timeout,Context context){
        byte[] status = null;
        if (transType == null || !transType.equals(VAR.TransType.TRANS_USB)) return status;
        //没连接的先连上
        if (usbPrinter != null){
            if (!usbPrinter.isConnected()){
                if (!connectUsbPrinter(context)){
                    return status;
                }
            }
            status = usbPrinter.getUsbPrinterStatus(timeout);
        }

        return status;
    }

    /**
     * Worker for one job: it connects, sends and posts the outcome, and in two-way mode it can
     * block on mPauseLock until a dialog button calls onResume.
     */
    class SendThread extends Thread {
        private final Object mPauseLock = new Object();
        /**
         * notifyAll wakes the waiting worker; the phase flag it re-checks after waking decides
         * whether it carries on or returns.
         */
        public void onResume() {
            synchronized (mPauseLock) {
                mPauseLock.notifyAll();
            }
        }

        /**
         * Blocks until onResume; an interrupt is only logged, after which the caller re-reads its
         * phase flag as if woken.
         */
        private void pauseThread() {
            synchronized (mPauseLock) {
                try {
                    mPauseLock.wait();
                } catch (InterruptedException e) {
                    Log.v("thread", "wait fails");
                }
            }
        }

        public void run() {
            //显示等待界面
            EventBus.getDefault().post(new Event(325));

            // A failed connect returns with the busy flag cleared; the connect methods have
            // already posted the failure event.
            if (transType != null && transType.equals(VAR.TransType.TRANS_USB)){
                if (!connectUsbPrinter(mContext)){
                    isSendingData = false;
                    return;
                }
            } else {//连接无线打印机
                if (!connect()) {
                    isSendingData = false;
                    return;
                }
            }
            // sendData already claimed the flag; this keeps it true for the rest of the job.
            isSendingData = true;

            int index = 0;
            int calcDataLength = 0;
            try {
                // One-way mode has no start or finish handshake, so success is judged only by
                // counting the bytes written.
                if (!openTwoWayFlag) {
                    //分包
                    List<byte[]> dataList = ByteArrayUtils.fen(sendData, 1024 * 2);

                    //查询状态，若处于就绪状态 再发送数据
                    if (transType.equals(VAR.TransType.TRANS_USB)){//USB
                        // Before sending over USB the status is read with a 1000 ms timeout; bit
                        // 0x08 of the first byte must be set, which the code treats as the ready
                        // state, otherwise 296 is posted and nothing is sent.
                        byte[] status = getUsbPrinterStatus(1000,mContext);
                        if(status == null){
                            EventBus.getDefault().post(new SendEvent(296));
                            Log.i("发送结果：", "未读取到状态数据");
                            isSendingData = false;
                            return;
                        }
                        byte reportData = status[0];
                        if ((reportData & 0x08) != 0x08) {
                            EventBus.getDefault().post(new SendEvent(296));
                            Log.i("发送结果：", "打印机出错:"+(int)reportData);
                            isSendingData = false;
                            return;
                        }
                    }


                    // Pause after each packet: 300 ms for WiFi and Bluetooth, 1200 ms for any
                    // other transport such as USB. With three packets a WiFi job sleeps 900 ms in
                    // total and a USB job 3600 ms.
                    long delayTime = 1200; // defaultDelay
                    if (transType.equals(VAR.TransType.TRANS_WIFI)){
                        delayTime = 300;
                    } else if (transType.equals(VAR.TransType.TRANS_BT)){
                        delayTime = 300;
                    }

                    for (index = 0; index < dataList.size(); index++) {
                        int sendDataLength = 0;
                        if (transType.equals(VAR.TransType.TRANS_USB)){ //USB
                            sendDataLength = usbPrinter.sendData(dataList.get(index));
                            // A negative return stops the loop; the byte total then falls short,
                            // so 296 is posted a second time after the loop.
                            if (sendDataLength < 0) {
                                EventBus.getDefault().post(new SendEvent(296));
                                Log.i("发送结果：", "失败:" + sendDataLength);
                                break;
                            }
                        } else {//wifi、蓝牙
                            sendDataLength = myPrinter.sendData(dataList.get(index));
                            if (sendDataLength < 0) {
                                EventBus.getDefault().post(new SendEvent(296));
                                Log.i("发送结果：", "失败:" + sendDataLength);
                                break;
                            }
                        }
                        // Partial writes are not retried; they only lower the total checked after
                        // the loop.
                        calcDataLength+=sendDataLength;
                        try {
                            Thread.sleep(delayTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        UtilBox.Log("每条的发送数据长度"+"===="+dataList.get(index).length);
                        UtilBox.Log("每条的index"+"===="+index);
                        UtilBox.Log("发送数据长度"+"===="+sendDataLength);
                    }
                    UtilBox.Log("发送数据长度"+"===="+sendData.length+"===统计实际发送数据长度=="+calcDataLength);

                    // Success needs the summed write lengths to equal the whole buffer; e.g. in a
                    // 5000-byte job, a write that returns -1 ends the loop with a smaller total,
                    // so 296 is posted.
                    if (calcDataLength == sendData.length) {
                        //省略一些验证 直接发送成功
                        EventBus.getDefault().post(new Event(295));
                    } else {
                        EventBus.getDefault().post(new Event(296));
                    }

                } else {

                    // Two-way mode runs three handshake phases; each failure is followed by a
                    // dialog and a pause, then by a re-check of the phase flag after waking.
                    if (transType.equals(VAR.TransType.TRANS_USB)){
                        startFlag = usbPrinter.startSendData();
                    } else {
                        startFlag = myPrinter.startSendData();
                    }

                    // On failure the worker hands control to message 1 and waits; the dialog's
                    // retry thread updates startFlag before waking it.
                    if (!startFlag) {
                        mHandler.sendEmptyMessage(1);

//                休眠sendthread 再根据mhandler复活
                        pauseThread();
                    }

                    if (!startFlag) {
                        isSendingData = false;
                        return;
                    }

                    int sendDataLength = 0;
                    if (transType.equals(VAR.TransType.TRANS_USB)){ //USB
                        // The whole buffer goes out in one call here, without packets or delays.
                        sendDataLength = usbPrinter.sendData(sendData);
                    } else {//wifi、蓝牙
                        sendDataLength = myPrinter.sendData(sendData);
                    }

                    // Reset before the comparison so a true left from an earlier job cannot carry
                    // over; only a full-length write counts.
                    sendFlag = false;
                    if (sendDataLength == sendData.length) {
                        sendFlag = true;
                    }

                    if (!sendFlag) {
                        mHandler.sendEmptyMessage(2);

//                休眠sendthread 再根据mhandler复活
                        pauseThread();
                    }

                    if (!sendFlag) {
                        isSendingData = false;
                        return;
                    }

                    if (transType.equals(VAR.TransType.TRANS_USB)){
                        finishFlag = usbPrinter.finishSendData();
                    } else {
                        finishFlag = myPrinter.finishSendData();
                    }
                    if (!finishFlag) {
                        mHandler.sendEmptyMessage(3);

//                休眠sendthread 再根据mhandler复活
                        pauseThread();
                    }

                    if (!finishFlag) {
                        // The identity check skips clearing the flag when the 2049 branch has
                        // already started a replacement thread, which now owns the job.
                        if (sendThread == this) {
                            isSendingData = false;
                        }
                        return;
                    }

                    // 295 is posted only after all three phases succeed.
                    EventBus.getDefault().post(new Event(295));
                }

            } catch (Exception e) {
                // Any exception in either mode posts 296 and falls through to clear the busy flag.
                Log.d("Printermanager-sendData","捕获到异常");
                e.printStackTrace();
                EventBus.getDefault().post(new Event(296));
            }
            isSendingData = false;
        }
    }

    /**
     * 发送数据
     *
     * @param data buff
     */
    public void sendData(final byte[] data, Context context) {
        // Jobs are rejected while a connection is opening or another job is sending.
        // isConnecting is a plain field, so two callers at the same moment can both pass that check.
        if (data == null) {
            // A null buffer posts 324 without touching the busy flag.
            EventBus.getDefault().post(new Event(324));
            return;
        }

        //连接打印机
        if (isConnecting) {
            EventBus.getDefault().post(new Event(290));
            return;
        }

        //数据正在发送中
        synchronized (this) {
            // Check and claim happen under the instance lock, which the idle-close watcher also
            // holds, so only one caller claims a job and the watcher cannot close the client
            // between its check and the claim.
            if (isSendingData) {
                EventBus.getDefault().post(new Event(326));
                return;
            }
            isSendingData = true;
        }

        // Context and data are replaced only after the claim, so a running job never sees them
        // change underneath it.
        mContext = context;

        sendData = data;

        // A new thread per job; sendThread must point at it because the dialog buttons wake
        // whatever it refers to.
        sendThread = new SendThread();
        sendThread.start();
    }

    /**
     * 获取连接状态
     *
     * @return true：连接 false：未连接
     */
    public boolean isConnected() {
        // Reports the client matching transType, the USB printer for TRANS_USB and the remote
        // client otherwise; a client never built counts as not connected.
        if (transType != null && transType.equals(VAR.TransType.TRANS_USB)){//USB
            return usbPrinter == null || !usbPrinter.isConnected() ? false : true;
        }
        return myPrinter == null || !myPrinter.isConnected() ? false : true;
    }

    /**
     * 关闭打印机 释放客户端
     *
     * @return 关闭错误信息
     */
    public int close() {
        // Returns and posts the same code: 313 when the library close succeeds, 320 when it fails,
        // 304 when the chosen client was never built. The busy flag is not touched.
        if (transType != null && transType.equals(VAR.TransType.TRANS_USB)){//USB
            if (usbPrinter != null) {
                boolean ret = usbPrinter.close();
                if (ret) {
                    EventBus.getDefault().post(new Event(313));
                    return 313;
                } else {
                    EventBus.getDefault().post(new Event(320));
                    return 320;
                }
            }
        } else {
            if (myPrinter != null) {
                boolean ret = myPrinter.close();
                if (ret) {
                    EventBus.getDefault().post(new Event(313));
                    return 313;
                } else {
                    EventBus.getDefault().post(new Event(320));
                    return 320;
                }
            }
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
     * Each call starts another endless background thread; it checks at once and then every 180000
     * ms (three minutes), closing the remote client if it is connected and no job holds
     * isSendingData. The USB printer is never closed here.
     */
    public void openTimeToClose(){
        new Thread(){
            public void run() {
                while (true){
                    // Holding the instance lock makes the idle check and close atomic with respect
                    // to sendData claiming a job.
                    synchronized (PrinterManager.this) {
                        if (transType != null && myPrinter != null && myPrinter.isConnected() && !isSendingData){
                            myPrinter.close();
                        }
                    }
                    try {
                        Thread.sleep(180000L);
                        //每隔三分钟查询一次看是否需要关闭
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    public boolean isOpenTwoWayFlag() {
        return openTwoWayFlag;
    }

    /**
     * The flag is read when a connection opens and again when each job starts, so a change affects
     * sending from the next job while an already open connection keeps the mode it was opened
     * with.
     */
    public void setOpenTwoWayFlag(boolean openTwoWayFlag) {
        this.openTwoWayFlag = openTwoWayFlag;
    }

    public String getPrinterModel(){
        // Only the remote client reports a model; with none built yet the result is null.
        if (myPrinter == null){
            return null;
        } else {
            return myPrinter.getPrinterModel();
        }
    }
}
