/*
 * Provides the same title-bar frame and back handling as BaseActivity, but without Bluetooth,
 * broadcasts or forced portrait, and with the font scale always fixed at 1. onCreate inflates
 * activity_base, puts the subclass layout into base_fl_content and wires every title control to an
 * empty hook. The title bar adds two more right-hand text buttons and two segmented switches. A
 * tap on a switch half updates the selected state of both halves, then reports 0 for left or 1 for
 * right to moreSwitch1Listener or moreSwitch2Listener. The switch containers stay as the layout
 * sets them until getLlSwitch1 or getLlSwitch2 shows them.
 */
package com.belvoro.mxj.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.statusbar.StatusBarUtil;

public abstract class BaseActivity1 extends PermissionRequestActivity {

    protected Context mContext;
    private RelativeLayout rlTitle;
    private ImageButton imgBack;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageButton imgRight;
    private FrameLayout base_fl_content;
    private TextView tvRight2;
    private TextView tvRight3;
    private LinearLayout llSwitch1;
    private TextView tvSwitch1Left;
    private TextView tvSwitch1Right;
    private LinearLayout llSwitch2;
    private TextView tvSwitch2Left;
    private TextView tvSwitch2Right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must come before initBaseView, which looks up the title and switch views inside
        // activity_base.
        setContentView(R.layout.activity_base);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.c_white));
        //改变状态栏字体颜色为暗色
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // Registers this screen so the removeActivity calls from the back button, the back key and
        // finishActivity can find it.
        ScreenManagerUtils.getInstance().addActivity(this);
        initBaseView();
    }

    /**
     * 固定Resources的字体缩放
     */
    @Override
    public Resources getResources() {
        // Forces fontScale to 1 on every lookup, so text ignores the system font size; unlike
        // BaseActivity there is no saved scale and no attachBaseContext override.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        //固定字体大小，不随系统的字体大小改变
        configuration.fontScale = 1;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public abstract int setBaseView();

    public abstract String setTitleText();

    private void initBaseView() {
        imgBack = (ImageButton) findViewById(R.id.title_ibtn_back);
        tvTitle = (TextView) findViewById(R.id.title_tv_title);
        rlTitle = (RelativeLayout) findViewById(R.id.title_rl);
        imgRight = (ImageButton) findViewById(R.id.title_ibtn_right);
        tvRight = (TextView) findViewById(R.id.title_tv_right);
        base_fl_content = (FrameLayout) findViewById(R.id.base_fl_content);
        tvRight2 = (TextView) findViewById(R.id.title_tv_right2);
        tvRight3 = (TextView) findViewById(R.id.title_tv_right3);
        llSwitch1 = (LinearLayout) findViewById(R.id.ll_title_switch1);
        tvSwitch1Left = (TextView) findViewById(R.id.tv_title_switch1_left);
        tvSwitch1Right = (TextView) findViewById(R.id.tv_title_switch1_right);
        llSwitch2 = (LinearLayout) findViewById(R.id.ll_title_switch2);
        tvSwitch2Left = (TextView) findViewById(R.id.tv_title_switch2_left);
        tvSwitch2Right = (TextView) findViewById(R.id.tv_title_switch2_right);

        // Inflated with no parent, so MATCH_PARENT params are set by hand to fill the content
        // frame.
        View view = LayoutInflater.from(this).inflate(setBaseView(), null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        base_fl_content.addView(view);

        // A null or empty title hides the bar; setTitleText is called twice, so it should return
        // the same value each time.
        if (TextUtils.isEmpty(setTitleText())) {
            rlTitle.setVisibility(View.GONE);
        } else {
            rlTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(setTitleText());

        // Removes the screen without hiding the keyboard first, unlike BaseActivity.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreenManagerUtils.getInstance().removeActivity(BaseActivity1.this);
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreTextListener();
            }
        });

        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreImgListener();
            }
        });

        // The second and third right-hand text views report to moreImgListener2 and
        // moreImgListener3.
        tvRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreImgListener2();
            }
        });

        tvRight3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreImgListener3();
            }
        });

        // Selection is updated before the hook runs, so the hook already sees the new state; for
        // example, tapping the right half of switch 1 selects it, deselects the left half, then
        // calls moreSwitch1Listener(1).
        tvSwitch1Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSwitch1Left.setSelected(false);
                tvSwitch1Right.setSelected(true);
                moreSwitch1Listener(1);
            }
        });
        tvSwitch1Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSwitch1Left.setSelected(true);
                tvSwitch1Right.setSelected(false);
                moreSwitch1Listener(0);
            }
        });
        tvSwitch2Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSwitch2Left.setSelected(false);
                tvSwitch2Right.setSelected(true);
                moreSwitch2Listener(1);
            }
        });
        tvSwitch2Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSwitch2Left.setSelected(true);
                tvSwitch2Right.setSelected(false);
                moreSwitch2Listener(0);
            }
        });
    }

    /**
     * location is 0 for the left half and 1 for the right half; empty until a subclass overrides
     * it.
     */
    public void moreSwitch1Listener(int location) {
    }

    public void moreSwitch2Listener(int location) {
    }

    public void setIvBackVisiable(int visiable) {
        imgBack.setVisibility(visiable);
    }

    public void setIvBack(int imgResource) {
        imgBack.setImageResource(imgResource);
    }

    /**
     * Getters here make their view visible as a side effect.
     */
    public TextView getTvTitle() {
        tvTitle.setVisibility(View.VISIBLE);
        return tvTitle;
    }

    /**
     * A null title becomes an empty string; the same holds for the right-hand setters below.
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

    public TextView getTvRight2() {
        tvRight2.setVisibility(View.VISIBLE);
        return tvRight2;
    }

    public TextView getTvRight3() {
        tvRight3.setVisibility(View.VISIBLE);
        return tvRight3;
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

    public void setTvRight3(String title) {
        tvRight3.setVisibility(View.VISIBLE);
        if (title == null) {
            title = "";
        }
        tvRight3.setText(title);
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
     * Empty hooks: subclasses override them to react to title-bar clicks.
     */
    public void moreImgListener() {
    }

    public void moreImgListener2() {
    }

    public void moreImgListener3() {
    }

    public void moreImgListener4() {
    }

    public void moreTextListener() {
    }

    /**
     * Only makes the first switch visible; it returns nothing despite its name.
     */
    public void getLlSwitch1() {
        llSwitch1.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the selection in code without calling moreSwitch1Listener, unlike a user tap.
     */
    public void setTvSwitch1Left() {
        tvSwitch1Left.setSelected(true);
        tvSwitch1Right.setSelected(false);
    }

    public void setTvSwitch1Right() {
        tvSwitch1Left.setSelected(false);
        tvSwitch1Right.setSelected(true);
    }

    public void getLlSwitch2() {
        llSwitch2.setVisibility(View.VISIBLE);
    }

    /**
     * Selects a switch-2 half in code; moreSwitch2Listener is not called.
     */
    public void setTvSwitch2Left() {
        tvSwitch2Left.setSelected(true);
        tvSwitch2Right.setSelected(false);
    }

    public void setTvSwitch2Right() {
        tvSwitch2Left.setSelected(false);
        tvSwitch2Right.setSelected(true);
    }

    /**
     * Hides the bar even when setTitleText gave a title.
     */
    public void hideTitleBar() {
        rlTitle.setVisibility(View.GONE);
    }

    public RelativeLayout getRlTitle(){
        return rlTitle;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press so the default finish never runs; removal goes through
        // ScreenManagerUtils.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ScreenManagerUtils.getInstance().removeActivity(BaseActivity1.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showMessage(String msg) {
        ToastUtils.getInstance(this).showMessage(msg);
    }

    public void goToActivity(Class cla) {
        startActivity(new Intent(this, cla));
    }

    public void finishActivity() {
        ScreenManagerUtils.getInstance().removeActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only cancels a pending toast; this class registers no receivers, so there is nothing
        // else to release.
        ToastUtils.getInstance(this).toastCancel();
    }

}
