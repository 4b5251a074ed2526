/*
 * Shows a full-screen popup listing CommonBean items and returns the tapped item through
 * OnStringClickListener. The constructor inflates and binds the layout, then initData fills the
 * list and only after that initView sets the title, wires closing and shows the popup. The current
 * value goes to CommonSelectAdapter. A tap on an item row passes that bean to the callback, hides
 * the keyboard and dismisses. The close icon and touches on the backdrop dismiss without calling
 * the callback.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.CommonSelectAdapter;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;

import java.util.List;

public class DialogCommonSelect extends PopupWindow {

    @BindView(R.id.tv_title_dialog_connect_printer)
    TextView tvTitle;
    @BindView(R.id.iv_createShebei_close)
    ImageView ivCreateShebeiClose;
    @BindView(R.id.rv_printer)
    RecyclerView rvPrinter;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;

    /**
     * Kept as fields because the constructor's helpers and the click listeners use them later;
     * view is the inflated root that becomes the content view and gets the backdrop touch
     * listener.
     */
    Context mContext;
    OnStringClickListener onDialogClick;
    CommonSelectAdapter adapter;
    View view;

    public interface OnStringClickListener {
        void onStringClick(CommonBean bean);
    }

    public DialogCommonSelect(final Context mContext, String title, String value, List<CommonBean> list, final OnStringClickListener onDialogClick) {
        super(mContext);
        this.mContext = mContext;
        this.onDialogClick = onDialogClick;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_tongcheng_select, null);
        ButterKnife.bind(this, view);

        // initData runs before initView, so the list already has its adapter when showAtLocation
        // makes the popup visible.
        initData(value, list);
        initView(title);
    }

    private void initView(String title) {

        tvTitle.setText(title);
        ivCreateShebeiClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilBox.hintKeyboard(mContext, ivCreateShebeiClose);
                dismiss();
            }
        });

        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup is shown from inside initView, so the constructor returns with it already on
        // screen.
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // A backdrop touch hides the keyboard and then dismisses; returning true consumes
                // the event.
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
                return true;
            }
        });
    }

    private void initData(String value, List<CommonBean> list) {
        adapter = new CommonSelectAdapter(mContext, list);
        adapter.setValue(value);
        rvPrinter.setLayoutManager(new LinearLayoutManager(mContext));
        rvPrinter.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only clicks reported for the item row's view ID are handled; clicks on any other
                // view ID fall through and do nothing.
                switch (v.getId()) {
                    case R.id.item_rlayout_tongcheng:
                        // position indexes the same list given to the adapter, so the two must
                        // stay in step for the right bean to be returned.
                        onDialogClick.onStringClick(list.get(position));
                        UtilBox.hintKeyboard(mContext, ivCreateShebeiClose);
                        dismiss();
                        break;
                }
            }
        });
    }

}
