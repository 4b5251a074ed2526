/*
 * Gives every screen a shared frame and shared services. onCreate inflates activity_base, puts the
 * subclass layout from setBaseView into base_fl_content, and shows the title bar only when
 * setTitleText is non-empty. Title-bar clicks go to overridable hooks. The screen is locked to
 * portrait, kept on, and drawn with the user's saved font scale instead of the system one. A
 * receiver for "transmissionWeight" broadcasts is registered in onCreate and unregistered in
 * onDestroy, and keeps the latest scale reading in weight. The owned BluetoothScaleConnectUtil
 * receives the device picked in onActivityResult. The back button and back key both leave through
 * ScreenManagerUtils.removeActivity.
 */
package com.belvoro.mxj.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.ToastEvent;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.print.BluetoothScaleConnectUtil;
import com.belvoro.mxj.utils.statusbar.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends PermissionRequestActivity {

    protected Context mContext;
    private RelativeLayout rlTitle;
    private ImageButton imgBack;
    private TextView tvTitle;
    private TextView tvRight, tvRight2;
    private ImageButton imgRight;
    private FrameLayout base_fl_content;
    /**
     * Created in onCreate, so it stays null before that; onDestroy releases its receiver.
     */
    private BluetoothScaleConnectUtil bluetoothScaleConnectUtil = null;

    /**
     * Calls initBluetooth on every call before returning the instance, so it depends on onCreate
     * having created it.
     */
    public BluetoothScaleConnectUtil getBluetoothScaleConnectUtil(){
        bluetoothScaleConnectUtil.initBluetooth();
        return bluetoothScaleConnectUtil;
    }

    /**
     * MAIN thread mode lets ToastUtils touch the UI; an empty message, or no context yet, shows
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toastBus(ToastEvent event) {
        if (!TextUtils.isEmpty(event.getMsg()) && null != mContext) {
            ToastUtils.getInstance(mContext).showMessage(event.getMsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before initBaseView, whose findViewById calls look up the title views inside
        // activity_base.
        setContentView(R.layout.activity_base);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.c_white));
        //改变状态栏字体颜色为暗色
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // Registers this screen so the later removeActivity calls from back, the back key and
        // finishActivity can find it.
        ScreenManagerUtils.getInstance().addActivity(this);
        bluetoothScaleConnectUtil = new BluetoothScaleConnectUtil(mContext);
        initBaseView();
        // Uses mContext, so mContext must already be set above.
        registerReceiver();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Re-applies the white status bar with dark icons after a state restore.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.c_white));
        //改变状态栏字体颜色为暗色
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    /**
     * 将保存的字体缩放应用到基础Context
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Only on API 25 and up (the test is strictly greater than 24) does the base context get
        // its own configuration with the saved scale; on older versions only the getResources
        // override applies it.
        if (Build.VERSION.SDK_INT > 24) {
            Configuration configuration = newBase.getResources().getConfiguration();
            float size = SharedPreferenceUtil.getFloatData("textSize");
            //应用用户设置的字体大小，不随系统的字体大小改变
            if (size == 0){
                size = 1;
            }
            configuration.fontScale = size;
            // 更新配置
            super.attachBaseContext(newBase.createConfigurationContext
                    (configuration));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    /**
     * 将保存的字体缩放应用到Resources
     */
    @Override
    public Resources getResources() {
        // Runs on every resource lookup and rewrites fontScale on the live Configuration through
        // updateConfiguration, so the saved scale overrides any system font-size change.
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            float size = SharedPreferenceUtil.getFloatData("textSize");
            //应用用户设置的字体大小，不随系统的字体大小改变
            if (size == 0){
                size = 1;
            }
            configuration.fontScale = size;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 设置app的字体大小
     */
    public void setFontScale(float fontScale) {
        SharedPreferenceUtil.SaveData("textSize", fontScale);
        // Saves first, then recreates, so the new instance reads the value in attachBaseContext
        // and getResources; for example, setFontScale(1.2f) redraws the screen at 1.2.
        recreate();
    }

    /**
     * Returns the layout resource id that is inflated into base_fl_content.
     */
    public abstract int setBaseView();

    /**
     * A null or empty result hides the whole title bar; it is called twice, so it should return
     * the same value each time.
     */
    public abstract String setTitleText();

    private void initBaseView() {
        imgBack = (ImageButton) findViewById(R.id.title_ibtn_back);
        tvTitle = (TextView) findViewById(R.id.title_tv_title);
        rlTitle = (RelativeLayout) findViewById(R.id.title_rl);
        imgRight = (ImageButton) findViewById(R.id.title_ibtn_right);
        tvRight = (TextView) findViewById(R.id.title_tv_right);
        tvRight2 = (TextView) findViewById(R.id.title_tv_right2);
        base_fl_content = (FrameLayout) findViewById(R.id.base_fl_content);


        // Inflated without a parent, so MATCH_PARENT params are set by hand to fill the content
        // frame.
        View view = LayoutInflater.from(this).inflate(setBaseView(), null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        base_fl_content.addView(view);

        if (TextUtils.isEmpty(setTitleText())) {
            rlTitle.setVisibility(View.GONE);
        } else {
            rlTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(setTitleText());

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard before the screen goes, so it does not stay up on the
                // previous screen.
                UtilBox.hintKeyboard(BaseActivity.this);
                ScreenManagerUtils.getInstance().removeActivity(BaseActivity.this);
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreTextListener();
            }
        });

        tvRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreTextListener2(v);
            }
        });

        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreImgListener();
            }
        });
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setIvBackVisiable(int visiable) {
        imgBack.setVisibility(visiable);
    }

    public void setIvBack(int imgResource) {
        imgBack.setImageResource(imgResource);
    }

    public ImageView getIvBack() {
        return imgBack;
    }

    /**
     * Getters here make their view visible as a side effect.
     */
    public TextView getTvTitle() {
        tvTitle.setVisibility(View.VISIBLE);
        return tvTitle;
    }

    /**
     * A null title becomes an empty string.
     */
    public void setTvTitle(String title) {
        tvTitle.setVisibility(View.VISIBLE);
        if (title == null) {
            title = "";
        }
        tvTitle.setText(title);
    }

    public TextView getTvRight() {
        tvRight.setVisibility(View.VISIBLE);
        return tvRight;
    }

    public void setTvRight(String title) {
        tvRight.setVisibility(View.VISIBLE);
        if (title == null) {
            title = "";
        }
        tvRight.setText(title);
    }

    public void setTvRight2(String title) {
        tvRight2.setVisibility(View.VISIBLE);
        if (title == null) {
            title = "";
        }

        tvRight2.setText(title);
    }

    public ImageButton getIvRight() {
        imgRight.setVisibility(View.VISIBLE);
        return imgRight;
    }

    public void setIvRight(int imgResource) {
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(imgResource);
    }

    /**
     * Empty hooks: subclasses override them to react to the right-side title-bar controls.
     */
    public void moreImgListener() {
    }

    public void moreTextListener() {
    }

    public void moreTextListener2(View v) {
    }

    public void hideTitleBar() {
        rlTitle.setVisibility(View.GONE);
    }

    public RelativeLayout getRlTitle(){
        return rlTitle;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press (returns true), so the default finish never runs and removal
        // goes through ScreenManagerUtils.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ScreenManagerUtils.getInstance().removeActivity(BaseActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showMessage(String msg) {
        ToastUtils.getInstance(this).showMessage(msg);
    }

    /**
     * Starts the class with a bare Intent and no extras.
     */
    public void goToActivity(Class cla) {
        startActivity(new Intent(this, cla));
    }

    public void finishActivity() {
        ScreenManagerUtils.getInstance().removeActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes onCreate: cancels any pending toast, unregisters the weight receiver and releases
        // the Bluetooth helper's receiver.
        ToastUtils.getInstance(this).toastCancel();
        unregisterReceiver();
        if (null != bluetoothScaleConnectUtil){
            bluetoothScaleConnectUtil.destroyReceiver();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择蓝牙设备后连接电子秤
        if (requestCode == 4098&&resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Shows a dialog with empty text before the connection attempt.
                UtilBox.showDialog(mContext,"");
                bluetoothScaleConnectUtil.connectDevice(data);
            }
        }
    }

    /**
     * Latest scale reading as sent in the broadcast; set only through setWeight, and reset to "0"
     * when the scale disconnects.
     */
    public String weight ;
    //蓝牙电子秤数据广播接收器
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // 当接收到广播
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "type" extra picks the case: "0" stores the reading under "dzcWeigtht" and in
            // weight; "1" only logs; "2" logs and resets weight to "0". Any other type is ignored.
            if(intent.getAction().equals("transmissionWeight")) {
                String type = intent.getStringExtra("type");
                if("0".equals(type)) {
                    intent.getBooleanExtra("bWeiStaFlag", false);
                    String weight = intent.getStringExtra("weight");
                    SharedPreferenceUtil.SaveData("dzcWeigtht", weight);
                    setWeight(intent.getStringExtra("weight"));
                }else if("1".equals(type)) {
                    UtilBox.Log("电子秤已连接");
                }else if("2".equals(type)) {
                    UtilBox.Log("电子秤已断开");
                    setWeight("0");
                }
            }
        }
    };

    // 注册广播
    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("transmissionWeight");
        // On API 33 and up the receiver is registered as not exported, so only broadcasts from
        // inside the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(this.mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(this.mBroadcastReceiver, filter);
        }
    }

    public void unregisterReceiver() {
        // Pairs with the registerReceiver in onCreate; the platform throws
        // IllegalArgumentException if the receiver is not registered, so call it once per
        // registration.
        mContext.unregisterReceiver(this.mBroadcastReceiver);
    }


    /**
     * Called for every reading and disconnect; subclasses can override it to react to new weights.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }


}
