// Stand-in for the BiaoTuo printer SDK (torneno.com.sdk): results of SWPrint.sendToData, on the
// main thread. Status 100 connected, 0 printed, 1 could not connect, 2 link lost while sending.
package torneno.com.sdk.bean;

public interface PrintCallback {
    void printResult(int status, String taskId, String msg);

    void onReceiveData(int status, byte[] data);
}
