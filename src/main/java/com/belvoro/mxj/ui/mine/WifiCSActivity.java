/*
 * Runs a repeating one-packet ping against an address chosen by a radio mode, and lists each
 * outcome with the newest on top. The mode in type decides where the address comes from: "1" is
 * the edit text, "2" is the host of a connected WiFi printer, and "3" is a host name resolved on a
 * worker thread. The button toggles isStartCs and either starts or cancels runnable on handler.
 * Each tick runs on the main thread: it moves the last ping line from list into resultList, then
 * starts a new ping on its own thread. list is the only state shared with those threads, and every
 * access to it is made under its own lock.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvinix.printerlib.VAR;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class WifiCSActivity extends BaseActivity {

    @BindView(R.id.rb_wifics_other)
    RadioButton rbWificsOther;
    @BindView(R.id.rb_wifics_print)
    RadioButton rbWificsPrint;
    @BindView(R.id.rb_wifics_yys)
    RadioButton rbWificsYys;
    @BindView(R.id.rg_wifics_way)
    RadioGroup rgWificsWay;
    @BindView(R.id.et_wifics_ip)
    EditText etWificsIp;
    @BindView(R.id.btn_wifics)
    Button btnWifics;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.tv_wifics_result)
    TextView tvWificsResult;
    @BindView(R.id.tv_wifics_ip)
    TextView tvWificsIp;
    /**
     * True while runnable is scheduled; every path that cancels runnable also sets this to false.
     */
    private boolean isStartCs = false;
    /**
     * Address the ticks ping; written by the text watcher, by onClick and, in mode "3", by the
     * lookup thread.
     */
    private String ipAddress = "";
    /**
     * Mode code set by the radio group; the default "2" is the printer mode.
     */
    private String type = "2";
    private BaseQuickAdapter adapter;
    /**
     * Rows shown by adapter; changed only on the main thread, in onClick and in runnable.
     */
    private List<String> resultList = new ArrayList<>();
    /**
     * Hand-off from ping threads: each ping clears it before adding one line, so between ticks it
     * holds at most the latest result.
     */
    List<String> list = new ArrayList<>();
    private String printerIp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(MyApplication.getApp().getPrinterManager().getAddress())) {
            if (MyApplication.getApp().getPrinterManager().getTransType() == VAR.TransType.TRANS_WIFI) {
                printerIp = MyApplication.getApp().getPrinterManager().getAddress().split(":")[0];
            }
        }
        tvWificsIp.setText(printerIp);
        setListener();
        setAdapter();
    }

    private void setAdapter() {
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ip_result, resultList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String item) {
                baseViewHolder.setText(R.id.tv_item_result, item);
            }
        };
        rvResult.setAdapter(adapter);
    }

    private void setListener() {
        rgWificsWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wifics_other:
                        type = "1";
                        // Setting the text fires the watcher below, which copies the preset into
                        // ipAddress.
                        etWificsIp.setText("222.222.222.222");
                        break;
                    case R.id.rb_wifics_print:
                        type = "2";
                        // Only the label changes here; ipAddress takes printerIp at the next start
                        // press.
                        tvWificsIp.setText(printerIp);
                        break;
                    case R.id.rb_wifics_yys:
                        type = "3";
                        break;
                }
                // Changing mode while running stops the loop, so the next start uses the new
                // mode's address.
                if (isStartCs) {
                    isStartCs = false;
                    btnWifics.setText("开始测速");
                    handler.removeCallbacks(runnable);
                }
            }
        });
        etWificsIp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit in any mode, so typed text replaces the address the loop is
                // pinging.
                ipAddress = s.toString();
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_wifics;
    }

    @OnClick(R.id.btn_wifics)
    public void onClick() {
        if (type.equals("1")) {
            ipAddress = etWificsIp.getText().toString();
        } else if (type.equals("2") && !isStartCs) {
            if (TextUtils.isEmpty(MyApplication.getApp().getPrinterManager().getAddress())) {
                ToastUtils.getInstance(mContext).showMessage("当前未连接打印机，无法测速");
                return;
            } else if (MyApplication.getApp().getPrinterManager().getTransType() != VAR.TransType.TRANS_WIFI) {
                ToastUtils.getInstance(mContext).showMessage("当前连接打印机非wifi打印机，不能测速");
                return;
            } else {
                ipAddress = printerIp;
            }
        } else if (type.equals("3")) {
            // The lookup runs on a background thread because name resolution must not run on the
            // main thread. ipAddress is cleared first and set whenever it finishes. If it is still
            // empty at the first tick, 100 ms later, the loop shows the prompt and stops. On failure
            // ipAddress stays empty.
            ipAddress = "";
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        InetAddress inetAddress = InetAddress.getByName("www.aliyun.com");
                        ipAddress = inetAddress.getHostAddress();
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        isStartCs = !isStartCs;
        if (isStartCs) {
            UtilBox.hintKeyboard(mContext,etWificsIp);
            // Drops a line that a ping from an earlier run may still have left, so the new run
            // starts with an empty list.
            synchronized (list) {
                list.clear();
            }
            resultList.clear();
            adapter.notifyDataSetChanged();
            btnWifics.setText("停止测速");
            // The first tick comes after 100 ms; later ticks follow every second.
            handler.postDelayed(runnable, 100);
        } else {
            btnWifics.setText("开始测速");
            handler.removeCallbacks(runnable);
        }

    }

    /**
     * Created while the activity is built on the main thread, so runnable and its view updates run
     * there.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(ipAddress)){
                ToastUtils.getInstance(mContext).showMessage("请先获取Ip地址");
                isStartCs = false;
                btnWifics.setText("开始测速");
                handler.removeCallbacks(runnable);
                return;
            }else {
                synchronized (list) {
                    // Inserting at index 0 keeps the newest line on top; a ping started on one
                    // tick only shows up on a later tick.
                    resultList.addAll(0, list);
                    list.clear();
                }
                adapter.notifyDataSetChanged();
                // exec and waitFor block, so each ping gets its own thread; a ping slower than one
                // second overlaps the next one.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ping(ipAddress);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                // Reschedules itself; only removeCallbacks ends the loop.
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 判断是否Ping成功
     *
     * @param ipAddress ip地址
     * @return <code>true</code> Ping成功；<code>false</code> Ping失败。
     * @throws Exception
     */
    public boolean ping(String ipAddress) throws Exception {
        // the address is passed as a single argument so user input cannot add further ping options
        Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", ipAddress.trim()});
        //得到返回结果
        boolean flag = false;

        try {
            // Exit code 0 means a reply came back; any other code counts as failure.
            int status = process.waitFor();
            if (status == 0) {
                flag = true;
            } else {
                flag = false;
            }
            BufferedReader br;
            InputStream in = process.getInputStream();
            br = new BufferedReader(new InputStreamReader(in));
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            UtilBox.Log("结果===" + sb.toString());
            // Keeps the text before the first "---", which drops the summary block that follows
            // it.
            String result = sb.toString().split("---")[0];
            synchronized (list) {
                list.clear();
                // On success the line shows the output from "ttl=" onward; if no "ttl=" is found,
                // substring(-1) throws after the clear, so this ping leaves no line.
                list.add("ping " + ipAddress + (flag ? " 成功" : " 失败") + "  " + (flag ? result.substring(result.indexOf("ttl=")) : ""));
            }
            return flag;
        } finally {
            // Runs on success and on exceptions alike, ending the process and closing its three
            // streams.
            process.destroy();
            process.getOutputStream().close();
            process.getErrorStream().close();
            process.getInputStream().close();
        }
    }

    @Override
    public String setTitleText() {
        return "网络测速";
    }

    @Override
    protected void onDestroy() {
        // Cancels pending ticks so that none touch views after the activity is gone.
        isStartCs = false;
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
