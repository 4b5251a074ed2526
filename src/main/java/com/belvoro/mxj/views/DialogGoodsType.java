/*
 * Shows a full-screen popup that lists SelectBean options under a title and lets the user pick
 * one. The option whose id equals the given id is drawn in green and every other option in the
 * c_333 colour. Tapping an option reports its id and name to the caller, then closes the window.
 * All the work, including showing the window, happens in the constructor, so creating the object
 * displays it. A touch that reaches the root view closes the window without a choice.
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
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.SelectBean;

import java.util.List;

public class DialogGoodsType extends PopupWindow {
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.rv_goodstype)
    RecyclerView rv;

    /**
     * id may be null: TextUtils.equals treats two nulls as equal, so with a null id any item whose
     * id is also null is highlighted. The list is read by position on click, so it must not change
     * while the window is open.
     */
    public DialogGoodsType(final Context context, String title, final String id, final List<SelectBean> list, final OnStringClickListener onDialogClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); // 获取LayoutInflater对象
        final View view = inflater.inflate(R.layout.dialog_goods_type, null); // 解析PopupWindow的布局
        // Binding must come before the title and list are used, because tvDialogTitle and rv stay
        // null until ButterKnife fills them from the inflated view.
        ButterKnife.bind(this, view);
        tvDialogTitle.setText(title);
        BaseQuickAdapter<SelectBean, BaseViewHolder> adapter = new BaseQuickAdapter<SelectBean, BaseViewHolder>(R.layout.item_dialog_goodstype, list) {
            @Override
            protected void convert(BaseViewHolder helper, SelectBean item) {
                // Example: with id "3", the item whose getId() is "3" is drawn in green and all
                // others in c_333.
                helper.setText(R.id.tv_item_dialog_goodstype, item.getName())
                        .setTextColor(R.id.tv_item_dialog_goodstype, (TextUtils.equals(id, item.getId()) ? getContext().getResources().getColor(R.color.green) : getContext().getResources().getColor(R.color.c_333)));
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads id and name from the caller's list at the clicked position, so the adapter
                // must be backed by that same list. dismiss runs only after the callback returns.
                onDialogClick.onStringClick(list.get(position).getId(), list.get(position).getName());
                dismiss();
            }
        });
        rv.setAdapter(adapter);

        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置软键盘模式
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的高
        this.setFocusable(true);// 设置弹出窗体可点击
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));

        this.setAnimationStyle(R.style.pupopWindowAnimation);// 设置弹出窗体动画效果
        // Shown at the screen centre straight away. Because width and height are MATCH_PARENT, the
        // partly transparent black background covers everything behind the list.
        showAtLocation(view, Gravity.CENTER, 0, 0);

        // Returning true consumes the touch. Only touches that no child view consumes reach the
        // root, so taps on list items select rather than close.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }


    /**
     * Receives the id and name of the tapped option just before the window is dismissed.
     */
    public interface OnStringClickListener {
        void onStringClick(String id, String name);
    }


}
