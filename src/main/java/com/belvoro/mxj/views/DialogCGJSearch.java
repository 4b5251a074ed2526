/*
 * Builds and immediately shows a full-screen, dimmed popup listing price rows, each with a row
 * number, product name, purchase unit and purchase price. The constructor inflates the layout,
 * binds the view fields, wires the close icon, attaches an adapter over the caller's list, then
 * configures and shows the window. Tapping a row hands that row's purchase price string to the
 * caller's listener and then dismisses. The close icon, and any touch that no child view consumes,
 * only dismiss. Creating an instance is enough to display it.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PriceByOrderBean;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;

import java.util.List;

public class DialogCGJSearch extends PopupWindow {
    @BindView(R.id.tv_dialog_cgdsearch_title)
    TextView tvDialogCgdsearchTitle;
    @BindView(R.id.iv_dialog_cgdsearch_close)
    ImageView ivDialogCgdsearchClose;
    @BindView(R.id.rv_dialog_cgdsearch)
    MaxHeightRecyclerView rvDialogCgdsearch;

    Context mContext;

    public DialogCGJSearch(Context context, List<PriceByOrderBean.ListBean> carList, OnStringClickListener onDialogClickListener) {
        super(context);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_cgjsearch, null);

        // Binding must come before the listener and adapter setup below, because the view fields
        // stay null until this call fills them.
        ButterKnife.bind(this, view);

        ivDialogCgdsearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        BaseQuickAdapter<PriceByOrderBean.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<PriceByOrderBean.ListBean, BaseViewHolder>(R.layout.item_cgjsearch, carList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, PriceByOrderBean.ListBean listBean) {
                // The index is added before string concatenation because + groups left to right,
                // so position 0 shows "1" rather than "01".
                baseViewHolder.setText(R.id.tv_index_item_cgdsearch,baseViewHolder.getBindingAdapterPosition()+1+"")
                .setText(R.id.tv_name_item_cgdsearch,listBean.getProductName())
                .setText(R.id.tv_unit_item_cgdsearch,listBean.getPurchaseUnit())
                .setText(R.id.tv_price_item_cgdsearch,listBean.getPurchasePrice());

            }
        };
        rvDialogCgdsearch.setLayoutManager(new LinearLayoutManager(context));
        rvDialogCgdsearch.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The price is read from carList at the clicked position. The listener runs before
                // dismiss, so it gets the choice while the popup is still open.
                onDialogClickListener.onStringClick(carList.get(position).getPurchasePrice());
                dismiss();
            }
        });

        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
//设置可获取焦点
        this.setFocusable(true);
//设置半透明背景
        ColorDrawable dw = new ColorDrawable(0x50000000);
        // Alpha 0x50 is 80 of 255, about 31% opaque black over the whole screen.
        this.setBackgroundDrawable(dw);

        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // Showing from the constructor, centered with no offset, makes the popup appear as soon as
        // it is created.
        showAtLocation(view, Gravity.CENTER, 0, 0);

        //view点击事件
        view.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes the touch; this only runs for touches on the root that no
            // child view handled first.
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

}
