/*
 * Popup that drops a full-width list of SelectBean rows below a given LinearLayout and reports the
 * tapped row's position. The constructor works in order: it inflates and binds the layout, gives
 * FenLeiAdapter the list and the DcTypeId string, attaches the item listener, sets the size,
 * dimmed background and animation, then calls showAsDropDown under llview. Picking a row or
 * touching the backdrop dismisses it.
 */
package com.belvoro.mxj.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.belvoro.mxj.utils.click.OnPositionClickListener;

import java.util.List;

public class DialogListTop2 extends PopupWindow {

    Context mContext;

    public DialogListTop2(final Context mContext, List<SelectBean> list, String DcTypeId, LinearLayout llview,final OnPositionClickListener onDialogClick) {

        super(mContext);

        this.mContext = mContext;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_list_top2, null);
        ButterKnife.bind(this, view);

        FenLeiAdapter adapter = new FenLeiAdapter(R.layout.item_top_list, list);
        adapter.setDcTypeId(DcTypeId);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Only the position is passed back, so the caller must index into the same list it
                // handed in to learn which entry was chosen.
                onDialogClick.onItemClick(position);
                dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);//添加动画
        // Anchored directly below llview with no offset.
        this.showAsDropDown(llview, 0, 0);
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the dimmed area that no row handles closes the popup without calling
                // the listener.
                dismiss();
                return true;
            }
        });

    }

    @BindView(R.id.rv_dialogListTop)
    RecyclerView rv;

    /**
     * Converts dp to pixels by scaling with the display density, then adds 0.5 before truncating
     * so the result rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28.
     */
    int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
