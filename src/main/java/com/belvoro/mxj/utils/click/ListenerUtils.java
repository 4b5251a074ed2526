/*
 * Groups callback interfaces nested in one holder class, each a single-purpose hook that passes a
 * click, value, list, bitmap, scroll position or HTTP result back to a caller.
 */
package com.belvoro.mxj.utils.click;

import android.graphics.Bitmap;
import android.view.View;

import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;

import java.util.List;

public class ListenerUtils {

    public interface OnListener{
        void onCallback();
    }

    public interface OnViewListener{
        void onCallback(View view);
    }

    public interface OnStringListener{
        /**
         * This is varargs, so implementations may receive any number of strings, including none.
         */
        void onCallback(String... str);
    }

    public interface OnListStringListener{
        void onCallback(List<String> str);
    }
    public interface OnIntListener{
        void onCallback(int num);
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public interface OnItemClickListener2{
        void onItemClick(View view, int parentPosition,int childPosition);
    }

    public interface OnBitmapListener{
        void onCallback(Bitmap bitmap);
    }

    /**
     * It has the same methods as the top-level OnOkhttpListener in this package but is a separate
     * type, so the two cannot be used in place of each other.
     */
    public interface OnOkhttpListener{
        void onResponse(String result);
        void onError();
    }

    public interface OnJieXiListListener {
        public void onCallback(List<ChineseChangeToNumber.GoodsInfo> lists);
    }

    public interface OnScrollListener{
        void onCallback(int position);
    }

}
