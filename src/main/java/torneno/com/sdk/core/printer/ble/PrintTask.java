/*
 * Holds one job for the queue of BlePrintThread. The four-argument constructor builds a print job
 * (type 0) carrying PrintParameters. The other constructor sets type and the enable flag for a
 * notification job and leaves params null. The worker thread reads these public fields after
 * enqueue.
 */
package torneno.com.sdk.core.printer.ble;

import torneno.com.sdk.bean.PrintParameters;

public class PrintTask {

    //任务类型 0: 打印, 1: 设置通知
    public int type = 0;
    public String serviceUuid;
    public String characteristicUuid;
    public String address;
    public PrintParameters params;
    public boolean enable;

    public PrintTask(String serviceUuid, String characteristicUuid, String address, PrintParameters params) {
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
        this.address = address;
        this.params = params;
    }

    public PrintTask(int type, String serviceUuid, String characteristicUuid, String address, boolean enable) {
        this.type = type;
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
        this.address = address;
        this.enable = enable;
    }
}
