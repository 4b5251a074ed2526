/*
 * Inflates the layout, binds the two views with ButterKnife, sizes the spacer, fills the list, and
 * then configures and shows the window, all inside the constructor. Every exit, whether from the
 * spacer, a row or a backdrop touch, ends in dismiss, and only a row tap also reports to the
 * listener.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.FenLeiAdapter;
import com.belvoro.mxj.bean.SelectBean;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnPositionClickListener;

import java.util.List;

/**
 * Pick-one list dropping from the top of the screen, below a gap of topDp that leaves the
 * screen's title and filter bar visible; the entry whose id is selectedId is marked. Reports the
 * tapped position; a tap on the gap or backdrop closes it.
 */
public class DialogListTop extends PopupWindow {

    /**
     * Spacer above the list; its height is set from topDp at runtime and replaces the layout's
     * value.
     */
    @BindView(R.id.view_dialogListTop)
    View viewDialogListTop;
    @BindView(R.id.rv_dialogListTop)
    RecyclerView rv;

    public DialogListTop(Context mContext, List<SelectBean> list, String selectedId, float topDp, final OnPositionClickListener onDialogClick) {
        super(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_list_top, null);
        // Binding must happen before the field reads below, which would otherwise see null views.
        ButterKnife.bind(this, view);

        ViewGroup.LayoutParams params = viewDialogListTop.getLayoutParams();
        params.height = UtilBox.dip2px(mContext, topDp);
        viewDialogListTop.setLayoutParams(params);
        viewDialogListTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        FenLeiAdapter adapter = new FenLeiAdapter(R.layout.item_top_list, list);
        // selectedId goes to the adapter as it is, rather than being turned into a position here.
        adapter.setDcTypeId(selectedId);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener is told before dismiss and must not be null.
                onDialogClick.onItemClick(position);
                dismiss();
            }
        });

        setContentView(view);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        // With MATCH_PARENT in both directions the popup covers the screen, so the backdrop set
        // next catches touches outside the list.
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // 0x50000000 is black at alpha 0x50, which is 80 of 255.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        // mContext must be an Activity, or this cast throws.
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.TOP, 0, 0);
        // Touches that no child consumes reach the root view and close the popup; returning true
        // consumes the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }
}
