/*
 * Runs one background worker per BluetoothGatt connection, which carries out queued PrintTask jobs
 * in order. enqueue adds a task and wakes the thread parked on lock. run keeps calling
 * processQueue, which drains the queue and then waits again, until cancel is called. Print tasks
 * become bytes from ESC data, a rendered JSON receipt or an encoded bitmap. These bytes are cut
 * into chunkSize pieces and written to a cached write characteristic with retries, and each
 * outcome is posted to handler as a PrintResult. Notification tasks only switch characteristic
 * notification on or off.
 */
package torneno.com.sdk.core.printer.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import torneno.com.sdk.bean.PrintParameters;
import torneno.com.sdk.bean.PrintResult;
import torneno.com.sdk.core.printer.PaperConfig;
import torneno.com.sdk.core.receipt.ReceiptParser;
import torneno.com.sdk.util.BitmapEncoder;
import torneno.com.sdk.util.Tool;

public class BlePrintThread extends Thread {

    //是否正在工作
    private boolean running = false;
    //是否被强制取消
    private volatile boolean cancelled = false;
    /**
     * The single connection that every task runs against; writeWithRetry returns false when it is
     * null.
     */
    private BluetoothGatt gatt;
    //打印任务队列
    private ConcurrentLinkedQueue<PrintTask> taskQueue;
    /**
     * Receives a PrintResult as message code 7 after each print task; notification tasks post
     * nothing here.
     */
    private Handler handler;
    //任务新增时会来唤醒
    private final Object lock;
    //数据发送包的大小(单位：byte)
    private int chunkSize = 20;
    //缓存，避免重复查找
    private BluetoothGattCharacteristic writeCharacteristic = null;
    /**
     * Paired with writeCharacteristic: the public printData reuses both only while their UUID
     * strings equal the requested ones.
     */
    private BluetoothGattService writeService = null;

    /**
     * The thread starts here, so tasks can be enqueued as soon as the constructor returns.
     */
    public BlePrintThread(BluetoothGatt gatt, Handler handler) {
        taskQueue = new ConcurrentLinkedQueue<>();
        this.gatt = gatt;
        this.handler = handler;
        lock = new Object();
        start();
    }

    /**
     * Returns the gatt's services only when its device address equals address exactly
     * (String.equals, so case matters); otherwise it returns null.
     */
    private List<BluetoothGattService> findServices(BluetoothGatt mBluetoothGatt, String address) {
        List<BluetoothGattService> services = null;

        if (mBluetoothGatt != null) {
            if (mBluetoothGatt.getDevice().getAddress().equals(address)) {

                services = mBluetoothGatt.getServices();
            }
        }
        return services;
    }

    /**
     * 设置通知，失败时最多重试5次
     *
     * @param gatt           bluetooth gatt
     * @param characteristic characteristic
     * @param enable         enable
     * @return 成功或失败
     */
    private boolean applyNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enable) {
        // Makes at most six calls. After each failure count rises and the thread sleeps count*10
        // ms, so the waits are 10, 20, 30, 40 and 50 ms (150 ms in all) before the sixth failure
        // breaks out.
        int count = 0;
        boolean ok;
        while (!(ok = gatt.setCharacteristicNotification(characteristic, enable))) {
            if (count == 5) {
                break;
            } else {
                count += 1;
            }
            try {
                sleep(count * 10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Tool.logd("setNotification: " + count);
        }
        // Reports the result of the last call.
        return ok;
    }

    /**
     * 写入特征，失败时最多重试20次
     *
     * @param mCharacteristic 蓝牙发送特征
     * @return 成功或失败
     */
    private synchronized boolean writeWithRetry(BluetoothGattCharacteristic mCharacteristic) {
        // Synchronized on this thread object, so calls from the worker and from any other thread
        // using the public printData run one at a time. Up to 21 calls are made, with waits of
        // count squared times 10 ms (10, 40, 90 ... 4000 ms), about 28.7 s in total if every call
        // fails.
        if (gatt == null) {
            return false;
        }
        int count = 0;
        boolean ok;
        while (!(ok = gatt.writeCharacteristic(mCharacteristic))) {
            if (count == 20) {
                break;
            } else {
                count += 1;
            }
            try {
                sleep(count * count * 10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Tool.logd("重新发送: " + count);
        }
        return ok;
    }

    /**
     * 按打印包大小分包进行打印
     *
     * @param printData 打印数据
     * @param copies    打印张数
     * @return 是否打印成功
     */
    private boolean printData(byte[] printData, int copies) {
        boolean wsucess = false;

        // Splits once and resends the same pieces for every copy. With copies of 0 or less the
        // loop never runs and false is returned, as it is when the split yields no pieces.
        List<byte[]> readyPrint = Tool.fen(printData, chunkSize);

        int count = 0;
        while (count < copies) {
            for (byte[] buf : readyPrint) {
                long t1 = System.currentTimeMillis();
                // writeCharacteristic must already be set by the public printData. Each piece is
                // sent without a write response, and a 2 ms pause follows each success. The first
                // piece that fails all retries ends the whole job, leaving later pieces and copies
                // unsent.
                writeCharacteristic.setValue(buf);
                writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                wsucess = writeWithRetry(writeCharacteristic);
                Tool.logd("BLE: send " + buf.length + "  " + wsucess + "  time: " + (System.currentTimeMillis() - t1));
                if (wsucess) {
                    try {
                        sleep(2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    return wsucess;
                }
            }
            // The ++count inside the log message is what advances the copy loop.
            Tool.loge("BLE: 第" + (++count) + "份发送完成");
        }
        return wsucess;
    }

    private boolean executeTask(PrintTask task) {
        // Stays true only for task types other than 0 and 1, which are reported as success without
        // doing any work.
        boolean result = true;
        //任务类型 0: 打印, 1: 设置通知
        if (task.type == 0) {
            PrintParameters params = task.params;
            if (params.data == null) {
                Tool.loge("BLE: data为空");
                return false;
            }
            //打印类型 0: ESC, 1: json, 2: bitmap
            if (params.type == 0) {
                if (params.data instanceof byte[]) {
                    byte[] escData = (byte[]) params.data;
                    return printData(task.serviceUuid, task.characteristicUuid, task.address, escData, params.copies);
                } else {
                    Tool.loge("BLE: ESC data数据类型错误");
                    return false;
                }
            } else if (params.type == 1) {
                if (params.data instanceof String) {
                    // params.maxChar is passed to ReceiptParser.render with the JSON text, and the
                    // returned bytes take the same chunked path as ESC data.
                    byte[] json2PrintByte = ReceiptParser.render((String) params.data, params.maxChar);
                    return printData(task.serviceUuid, task.characteristicUuid, task.address, json2PrintByte, params.copies);
                } else {
                    Tool.loge("BLE: json data数据类型错误");
                    return false;
                }
            } else if (params.type == 2) {
                if (params.data instanceof Bitmap) {
                    // params.printType is passed to BitmapEncoder.encode; with a paperHeight of 0
                    // or less the encoded bytes are sent unchanged.
                    byte[] bitmapData = BitmapEncoder.encode((Bitmap) params.data, params.printType);
                    //定纸高时，前加纸高指令，后加结尾指令
                    if (params.paperHeight > 0) {
                        bitmapData = Tool.oneToTwo(PaperConfig.heightCommand(params.paperHeight), bitmapData);
                        bitmapData = Tool.twoToOne(bitmapData, PaperConfig.lineBreak());
                    }
                    return printData(task.serviceUuid, task.characteristicUuid, task.address, bitmapData, params.copies);
                } else {
                    Tool.loge("BLE: bitmap data数据类型错误");
                    return false;
                }
            } else {
                Tool.loge("BLE: 不支持的打印类型");
                return false;
            }

        } else if (task.type == 1) {
            // Notification tasks ignore address and search the gatt's services directly.
            return enableNotification(task.serviceUuid, task.characteristicUuid, task.enable);
        }
        return result;
    }

    //等待被唤醒
    private void waitForTask() {
        // The empty and cancelled checks run while holding lock, and wakeUp also takes lock. A
        // wakeUp from enqueue or cancel therefore either comes before the check, which then skips
        // the wait, or reaches the thread already waiting. An interrupt ends the wait silently,
        // and run loops back.
        synchronized (lock) {
            try {
                if (taskQueue.isEmpty() && !cancelled) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }

    //处理队列
    private void processQueue() {
        PrintTask task;
        // Tasks run one at a time in FIFO order. The loop does not check cancelled, so cancel
        // stops work by clearing the queue, and a task already polled runs to its end.
        while ((task = taskQueue.poll()) != null) {
            boolean result = executeTask(task);
            if (task.type == 0) {
                PrintParameters params = task.params;
                PrintResult printResult = new PrintResult();
                printResult.taskId = params.taskId;
                if (result) {
                    // State 0 means success and -1 failure; taskId is copied so the receiver can
                    // tell which request the result belongs to.
                    printResult.state = 0;
                    printResult.msg = "打印成功";
                } else {
                    printResult.state = -1;
                    printResult.msg = "打印失败";
                }
                Message msg = Message.obtain(handler, 7, printResult);
                msg.sendToTarget();
            }
            //两个任务之间空200ms
            try {
                // The 200 ms pause also follows the last task, before the queue is found empty.
                sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        running = false;
        if (!cancelled) {
            // The queue is checked again under the lock before waiting, so a task added after
            // poll returned null is not missed.
            waitForTask();
        }
    }

    /**
     * 唤醒线程，开始工作
     */
    public void wakeUp() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * @param chunkSize 数据发送包的大小(单位：byte)，最小为20
     */
    public void setChunkSize(int chunkSize) {
        // Sizes below 20 are raised to 20, so 8 becomes 20 while 182 is kept. A new size applies
        // to the next split, not to a job already in progress.
        if (chunkSize < 20) {
            chunkSize = 20;
        }
        this.chunkSize = chunkSize;
    }

    /**
     * 直接打印数据
     *
     * @param serviceUuid        serviceUuid
     * @param characteristicUuid characteristicUuid
     * @param address            address
     * @param printData          打印数据
     * @param copies             打印份数
     * @return 是否打印成功
     */
    public boolean printData(String serviceUuid, String characteristicUuid, String address, byte[] printData, int copies) {
        Tool.loge("total size " + printData.length);
        // Fast path: the cached characteristic is reused when both UUID strings match, and address
        // is not compared here. UUID.toString gives lowercase hex, so uppercase UUID strings never
        // match here or in the search below.
        if (writeService != null && writeService.getUuid().toString().equals(serviceUuid)) {
            if (writeCharacteristic != null && writeCharacteristic.getUuid().toString().equals(characteristicUuid)) {
                return printData(printData, copies);
            }
        }
        // findServices returns null when address does not match the gatt device; false is then
        // returned.
        List<BluetoothGattService> services = findServices(gatt, address);
        if (services == null) {
            return false;
        }
        // On a miss, writeService is set for each service whose UUID matches, and
        // writeCharacteristic is set once the characteristic is found, followed by printing. false
        // is returned when no characteristic matches.
        for (BluetoothGattService s : services) {
            if (s.getUuid().toString().equals(serviceUuid)) {
                writeService = s;
                List<BluetoothGattCharacteristic> chas = s.getCharacteristics();
                for (BluetoothGattCharacteristic bgc : chas) {
                    if (bgc.getUuid().toString().equals(characteristicUuid)) {
                        writeCharacteristic = bgc;
                        return printData(printData, copies);
                    }
                }
            }
        }
        return false;
    }

    /**
     * 配置数据通知
     *
     * @param serviceUuid        serviceUuid
     * @param characteristicUuid characteristicUuid
     * @param enable             enable
     * @return 是否设置成功
     */
    public boolean enableNotification(String serviceUuid, String characteristicUuid, boolean enable) {
        boolean setNotification = false;
        // Searches all services of the gatt with no address check, and returns false when gatt is
        // null or nothing matches. Only the first match is tried, through the retries of
        // applyNotification.
        if (gatt != null) {
            List<BluetoothGattService> ms = gatt.getServices();
            for (BluetoothGattService bgs : ms) {
                if (bgs.getUuid().toString().equals(serviceUuid)) {
                    for (BluetoothGattCharacteristic bgc : bgs.getCharacteristics()) {
                        if (bgc.getUuid().toString().equals(characteristicUuid)) {
                            setNotification = applyNotification(gatt, bgc, enable);
                            Tool.logd("setNotification:" + setNotification);
                            return setNotification;
                        }
                    }
                }
            }
        }
        return setNotification;
    }

    public boolean enqueue(PrintTask task) {
        // offer on a ConcurrentLinkedQueue never returns false, so added is true unless offer
        // throws, as it does for a null task.
        boolean added = taskQueue.offer(task);
        if (!running) {
            wakeUp();
        }
        return added;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        // Clearing before setting cancelled drops pending tasks, but a task already running still
        // finishes and may post its PrintResult. wakeUp then lets a thread parked in waitForTask
        // return, see cancelled in run and end.
        taskQueue.clear();
        cancelled = true;
        wakeUp();
    }

    @Override
    public void run() {
        // processQueue returns after draining the queue and at most one wait, so this loop polls
        // again after every wakeup until cancel.
        while (!cancelled) {
            processQueue();
        }
    }
}
