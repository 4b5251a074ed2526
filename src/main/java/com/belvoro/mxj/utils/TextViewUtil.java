/*
 * Paints a TextView's text with a linear gradient by setting a shader on its paint. One method
 * takes two colour resources and runs top to bottom over one text-size height. The other takes raw
 * colours and runs left to right over the text's measured width. clearTextColorGradient removes
 * the shader again.
 */
package com.belvoro.mxj.utils;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.widget.TextView;

public class TextViewUtil {
    public static void setTextColorGradient(TextView title, int startol, int endcol,String s) {
        if(title==null||title.getContext()==null){
            return;
        }
        Context context = title.getContext();
        // startol and endcol are colour resource IDs, which are resolved here to colour values.
        int startcol = context.getResources().getColor(startol);
        int endcol1 = context.getResources().getColor(endcol);
        float textSize = title.getPaint().getTextSize();

        // vertical gradient over the height of one line of text
        Shader mShader = new LinearGradient(0, 0, 0, textSize, startcol, endcol1, Shader.TileMode.CLAMP);
        title.getPaint().setShader(mShader);
        title.setText(s);
        title.requestLayout();
        title.invalidate();
    }

    public static void setTextColorGradient(TextView title,int[] colors,float[] positions){
        if(title==null||title.getContext()==null){
            return;
        }
        String s = title.getText().toString();
        Rect rect = new Rect();
        title.getPaint().getTextBounds(s, 0, s.length(), rect);
        // The gradient spans the current text's pixel width, e.g. 0 to 120 for a 120-pixel string,
        // and REPEAT restarts it past that, so the text must be set before this call.
        float textSize = rect.width();
        Shader mShader = new LinearGradient(0, 0, textSize, 0, colors, positions, Shader.TileMode.REPEAT);
        title.getPaint().setShader(mShader);
        title.invalidate();
    }

    public static void clearTextColorGradient(TextView title){
        title.getPaint().setShader(null);
        title.invalidate();
    }
}
