package com.belvoro.mxj.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left to show the buttons laid out after its content (e.g. delete).
 * Released past half the buttons' width it opens fully, otherwise it slides back. The listener
 * hears of every touch (to close another open row) and of each opening.
 */
public class RecyclerItemView extends HorizontalScrollView {

    public interface onSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(RecyclerItemView recycler);
    }

    private onSlidingButtonListener slidingButtonListener;
    private boolean isOpen = false;

    public RecyclerItemView(Context context) {
        this(context, null);
    }

    public RecyclerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(onSlidingButtonListener listener) {
        this.slidingButtonListener = listener;
    }

    /**
     * Width of the buttons hidden to the right of the content.
     */
    private int menuWidth() {
        return getChildCount() == 0 ? 0 : Math.max(getChildAt(0).getWidth() - getWidth(), 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (slidingButtonListener != null) {
                    slidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                changeScrollx();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void changeScrollx() {
        int menuWidth = menuWidth();
        if (getScrollX() >= menuWidth / 2 && menuWidth > 0) {
            smoothScrollTo(menuWidth, 0);
            isOpen = true;
            if (slidingButtonListener != null) {
                slidingButtonListener.onMenuIsOpen(this);
            }
        } else {
            closeMenu();
        }
    }

    public void closeMenu() {
        if (getScrollX() != 0 || isOpen) {
            smoothScrollTo(0, 0);
        }
        isOpen = false;
    }
}
