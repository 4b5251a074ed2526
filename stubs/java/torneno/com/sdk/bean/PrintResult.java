// Stand-in for the BiaoTuo printer SDK (torneno.com.sdk): the outcome of one print task.
package torneno.com.sdk.bean;

public class PrintResult {
    public String taskId;
    public int state;
    public String msg;
}
