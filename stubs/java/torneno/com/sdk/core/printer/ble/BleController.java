// Stand-in for the BiaoTuo printer SDK (torneno.com.sdk): the message hub of a search or print.
// Scanners post what=4 with a found DeviceInfo; workers post what=7 with a PrintResult. The
// handler runs on the main thread and hands them to the callbacks set by SWPrint.
package torneno.com.sdk.core.printer.ble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import torneno.com.sdk.bean.DeviceInfo;
import torneno.com.sdk.bean.PrintCallback;
import torneno.com.sdk.bean.PrintResult;
import torneno.com.sdk.bean.SearchCallback;

public class BleController {
    public static final int MSG_FOUND = 4;
    public static final int MSG_PRINT_RESULT = 7;

    public SearchCallback searchCallback;
    public PrintCallback printCallback;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_FOUND && searchCallback != null) {
                searchCallback.findDevices((DeviceInfo) msg.obj);
            } else if (msg.what == MSG_PRINT_RESULT && printCallback != null) {
                PrintResult result = (PrintResult) msg.obj;
                printCallback.printResult(result.state, result.taskId, result.msg);
            }
        }
    };
}
