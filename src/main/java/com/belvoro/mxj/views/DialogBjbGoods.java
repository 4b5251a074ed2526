/*
 * Shows a full-screen popup listing the goods chosen for a quotation table (报价表) and reports the
 * outcome to the listener given to setListener. Confirm hands back the list as edited. The close
 * button and any backdrop touch first clear the list and hand back the empty list, so an empty
 * result means the user backed out. The list is the caller's own object, so deletions and clearing
 * change it in place. setListener must be called before the user can tap, since every handler
 * calls listener directly.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BJDGoodsBean;
import com.belvoro.mxj.utils.UtilBox;

import java.util.List;

/**
 * 提交报价表
 */
public class DialogBjbGoods extends PopupWindow {
    @BindView(R.id.iv_bjb_close)
    ImageView ivBjbClose;
    @BindView(R.id.rv_bjb)
    MaxHeightRecyclerView rvBjb;
    @BindView(R.id.tv_bjb_confirm)
    TextView tvBjbConfirm;
    Context mContext;
    /**
     * Typed as the nested interface below, not the shared click listener the other dialogs use;
     * set only through setListener.
     */
    OnDialogClickListener listener;
    public DialogBjbGoods(Context context, List<BJDGoodsBean> carList) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_bjbgoods, null);
        ButterKnife.bind(this, view);

        ivBjbClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the caller's list as well, because it is the same object.
                carList.clear();
                listener.onDialogClick(carList);
                dismiss();
            }
        });
        tvBjbConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogClick(carList);
                dismiss();
            }
        });

        BaseQuickAdapter<BJDGoodsBean, BaseViewHolder> bjbAdapter = new BaseQuickAdapter<BJDGoodsBean, BaseViewHolder>
                (R.layout.item_goods_bjb, carList) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, BJDGoodsBean item) {
                // The index column shows the category name, not a position number.
                baseViewHolder.setText(R.id.tv_index_item_goods_bjb, item.getCategoryName())
                        .setText(R.id.tv_name_item_goods_bjb, item.getGoodsName())
                        .setText(R.id.tv_unit_item_goods_bjb, item.getPlaceUnit())
                        .setText(R.id.tv_price_item_goods_bjb, item.getUnitPrice());
            }
        };
        bjbAdapter.addChildClickViewIds(R.id.tv_delete_item_goods_bjb);
        rvBjb.setAdapter(bjbAdapter);
        bjbAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Removal happens at once, with no confirmation tip, unlike the delete handling in
                // DialogBd and DialogBdDJ.
                carList.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        setContentView(view);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // A touch that no child consumes counts as cancel: the list is emptied and
                // reported exactly as the close button does.
                carList.clear();
                listener.onDialogClick(carList);
                dismiss();
                return true;
            }
        });
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives carList itself: the edited list on confirm, or the same list emptied on close or on
     * a backdrop touch.
     */
    public interface OnDialogClickListener {
        void onDialogClick(List<BJDGoodsBean> goodsList);
    }
}
