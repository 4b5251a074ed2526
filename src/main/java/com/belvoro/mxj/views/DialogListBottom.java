/*
 * A full-screen PopupWindow that lists CommonBean items under a title and shows itself as soon as
 * it is built. Tapping an item passes its position to the caller's listener and closes the window.
 * Any touch that no child consumes also closes it. For one fixed title it also shows a sort row
 * whose two choices are stored under the isZhengBuDan preference.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.DialogListAdapter;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnPositionClickListener;

import java.util.List;

public class DialogListBottom extends PopupWindow {
    @BindView(R.id.tv_dialogListBottom)
    TextView tvDialogListBottom;
    @BindView(R.id.rv_dialogListBottom)
    RecyclerView rvDialogListBottom;
    @BindView(R.id.ll_dialogListBottom_sort)
    LinearLayout llDialogListBottomSort;
    @BindView(R.id.tv_dialogListBottom_add)
    TextView tvDialogListBottomAdd;
    @BindView(R.id.tv_dialogListBottom_zheng)
    TextView tvDialogListBottomZheng;
    @BindView(R.id.tv_dialogListBottom_dao)
    TextView tvDialogListBottomDao;
    /**
     * The context passed to the constructor, kept after construction.
     */
    Context mContext;

    /**
     * onDialogClick must not be null, since every item tap calls it. Creating this object also
     * displays it, so the constructor must run where showAtLocation is allowed.
     */
    public DialogListBottom(Context context, String title, List<CommonBean> mlist, final OnPositionClickListener onDialogClick) {
        super(context);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_list_bottom, null);
        ButterKnife.bind(this, view);

        // Only this exact title reveals the sort row. For every other title, this code leaves that
        // row's visibility as the layout sets it.
        if (TextUtils.equals("补单", title)) {
            llDialogListBottomSort.setVisibility(View.VISIBLE);
            // The two choices are kept mutually exclusive. The stored boolean picks which one
            // starts selected, and false selects the second.
            if (SharedPreferenceUtil.getBooleanData("isZhengBuDan")) {
                tvDialogListBottomZheng.setSelected(true);
                tvDialogListBottomDao.setSelected(false);
            } else {
                tvDialogListBottomZheng.setSelected(false);
                tvDialogListBottomDao.setSelected(true);
            }
            // Each choice saves its value right away and flips both selections. The setting
            // persists even if the popup is dismissed without picking an item.
            tvDialogListBottomZheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferenceUtil.SaveData("isZhengBuDan", true);
                    tvDialogListBottomZheng.setSelected(true);
                    tvDialogListBottomDao.setSelected(false);
                }
            });
            tvDialogListBottomDao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferenceUtil.SaveData("isZhengBuDan", false);
                    tvDialogListBottomZheng.setSelected(false);
                    tvDialogListBottomDao.setSelected(true);
                }
            });
        }

        tvDialogListBottom.setText(title);
        DialogListAdapter adapter = new DialogListAdapter(R.layout.item_top_list, mlist);
        rvDialogListBottom.setLayoutManager(new LinearLayoutManager(context));
        rvDialogListBottom.setAdapter(adapter);
        // The position is reported before dismiss, so the caller receives it while the popup is
        // still showing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                onDialogClick.onItemClick(position);
                dismiss();
            }
        });

        // 设置弹窗的View
        this.setContentView(view);
        // 设置弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗可点击
        this.setFocusable(true);
        // 使弹窗全屏显示，沉浸式状态栏
        UtilBox.fitPopupWindowOverStatusBar(this, true);

        // ARGB colour with alpha 0x50 over black, which dims whatever lies behind the full-screen
        // window.
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));

        // Anchored at the top with zero offsets; with MATCH_PARENT size and the status-bar fit
        // above, the popup covers the whole screen.
        this.showAtLocation(view, Gravity.TOP, 0, 0);

        // 点击弹窗任意位置即关闭
        view.setOnTouchListener(new View.OnTouchListener() {

            // Child views such as list items and the sort choices consume their own touches first.
            // Only touches that reach the root land here, where the first event dismisses the
            // popup and returning true consumes it.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }
}
