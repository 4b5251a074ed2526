// Stand-in for the BiaoTuo printer SDK (torneno.com.sdk): a printer found by a search. Plain
// fields, so the app can keep it as JSON.
package torneno.com.sdk.bean;

public class DeviceInfo {
    public String name;
    public String address;
    public TransType transType;
}
