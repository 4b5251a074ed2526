// Stand-in for the BiaoTuo printer SDK (torneno.com.sdk): progress of SWPrint.searchDevices, on
// the main thread.
package torneno.com.sdk.bean;

import java.util.List;

public interface SearchCallback {
    void startDevices();

    void stopDevices(List<DeviceInfo> devices);

    void findDevices(DeviceInfo deviceInfo);
}
