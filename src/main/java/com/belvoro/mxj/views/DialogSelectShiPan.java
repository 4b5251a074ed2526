/*
 * Shows a full-screen popup that lists product entries through SelectShipanAdapter. Tapping a row
 * passes that row's product name and unit to the listener. The row handler does not close the
 * popup. It closes through the close icon, whose click reaches onClick through
 * DialogSelectShiPan_ViewBinding, through a touch outside the content, or through a dismiss call.
 * Like the other popups here, it shows itself from the constructor.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.SelectShipanAdapter;
import com.belvoro.mxj.bean.SelectShiPanBean;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

public class DialogSelectShiPan extends PopupWindow {

    private OnDialogClickListener mOnDialogClickListener;
    /**
     * The same list object the adapter displays and the click handler reads from.
     */
    private List<SelectShiPanBean.ListBean> mlist;
    private SelectShipanAdapter selectShipanAdapter;
    @BindView(R.id.iv_dialog_shipan_close)
    ImageView ivClose;
    @BindView(R.id.rv_dialog_shipan)
    RecyclerView rv;
    private Context mContext;

    /**
     * Receives the product name and unit of the tapped row.
     */
    public interface OnDialogClickListener {
        void onDialogClick(String productName, String unit);
    }

    public DialogSelectShiPan(Context context, List<SelectShiPanBean.ListBean> list, OnDialogClickListener onDialogClickListener) {
        super(context);
        this.mContext = context;
        mOnDialogClickListener = onDialogClickListener;
        this.mlist = list;
        final View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_select_shipan, null);
        ButterKnife.bind(this, view);
        selectShipanAdapter = new SelectShipanAdapter(R.layout.item_select_shipan, mlist);
        rv.setAdapter(selectShipanAdapter);
        selectShipanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the constructor parameter list, the same object as mlist, so position
                // indexes exactly what the adapter shows.
                mOnDialogClickListener.onDialogClick(list.get(position).getProductName(), list.get(position).getUnit());
            }
        });


        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Outside touches dismiss the popup because it is also focusable and has a background
        // drawable.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    /**
     * The binding class attaches this through a debouncing listener. The isFastClick check adds a
     * second guard against repeated taps.
     */
    @OnClick(R.id.iv_dialog_shipan_close)
    public void onClick(View view) {
        if (UtilBox.isFastClick()) return;
        if (view.getId() == R.id.iv_dialog_shipan_close) {
            dismiss();
        }
    }
}
