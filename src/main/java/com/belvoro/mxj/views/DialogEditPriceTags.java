/*
 * Builds its four fields from parallel arrays of ids and initial tags, then shows itself at the
 * end of the constructor, so callers never call show. The save button hides the keyboard and sends
 * the product id and the trimmed field texts as one request. The close button only hides the
 * keyboard and dismisses.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.belvoro.mxj.R;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.CashierInputFilter;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener4;


/**
 * Edits a product's four price tiers (param1 to param4, the price tags offered when adding it to
 * an order). Save stores them on the product, then hands the four values back in tier order.
 */
public class DialogEditPriceTags extends CustomDialog {

    /**
     * Indexed by tier, so index 0 holds param1's field; its length of 4 also sizes the id and tag
     * arrays in the constructor and the values array in save.
     */
    private final EditText[] fields = new EditText[4];

    public DialogEditPriceTags(final Context context, final String productId, String tag1, String tag2, String tag3, String tag4,
                               final OnStringClickListener4 onStringClickListener) {
        super(context, R.layout.dialog_edit_price_tags, Gravity.BOTTOM);
        int[] ids = {R.id.et_dialog_pricetags_1, R.id.et_dialog_pricetags_2, R.id.et_dialog_pricetags_3, R.id.et_dialog_pricetags_4};
        String[] tags = {tag1, tag2, tag3, tag4};
        for (int i = 0; i < fields.length; i++) {
            fields[i] = findViewById(ids[i]);
            // The filter is attached before setText, so the initial tag text passes through it
            // too.
            fields[i].setFilters(new InputFilter[]{new CashierInputFilter()});
            fields[i].setText(tags[i]);
        }
        findViewById(R.id.tv_dialog_pricetags_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(context, v);
                dismiss();
            }
        });
        findViewById(R.id.tv_dialog_pricetags_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(context, v);
                save(context, productId, onStringClickListener);
            }
        });
        show();
    }

    private void save(final Context context, String productId, final OnStringClickListener4 onStringClickListener) {
        // A snapshot of the texts as sent; the success callback reports these captured values, not
        // what the fields hold when the reply arrives.
        final String[] values = new String[fields.length];
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/bus-material/changeParam");
        okhttp.putParams("id", productId);
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].getText().toString().trim();
            // For i = 0 the name is param1, so the server names run from param1 to param4.
            okhttp.putParams("param" + (i + 1), values[i]);
        }
        // The callback gets the context only when it is an Activity, and null otherwise.
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(context instanceof Activity ? (Activity) context : null) {
            @Override
            public void onSuccess(EmptyBean data) {
                ToastUtils.getInstance(context).showMessage("保存成功");
                // The listener is called before dismiss, with the four values in tier order; it is
                // used without a null check, so it must not be null.
                onStringClickListener.onStringClick(values[0], values[1], values[2], values[3]);
                dismiss();
            }
        });
        okhttp.Execute();
    }
}
