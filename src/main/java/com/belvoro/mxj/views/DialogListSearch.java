/*
 * Full-screen popup that lists CommonBean items, narrows them as the user types, and reports the
 * picked item through an OnStringClickListener4 before closing. Creating it is enough to show it:
 * the constructor copies the caller's list, inflates and binds the layout, wires up the adapter,
 * the search box and the close icon, then calls showAtLocation at the top of the screen. Two lists
 * share the work: totallist keeps every item in its original order, while searchlist is the
 * adapter's backing list and is rebuilt in place on each text change. Tapping an item, the close
 * icon or the dimmed backdrop dismisses it.
 */
package com.belvoro.mxj.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.DialogListAdapter;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener4;

import java.util.ArrayList;
import java.util.List;

public class DialogListSearch extends PopupWindow {


    /**
     * Backing list handed to the adapter. It is cleared and refilled rather than replaced, so the
     * adapter keeps the same instance, and tapped positions index into it.
     */
    private List<CommonBean> searchlist = new ArrayList<>();
    /**
     * Unfiltered copy that each search runs against; it is filled once in the constructor and not
     * changed afterward.
     */
    private List<CommonBean> totallist = new ArrayList<>();

    Context mContext;

    public DialogListSearch(final Context mContext, String title, final List<CommonBean> list, final OnStringClickListener4 onDialogClick) {
        super(mContext);
        this.mContext=mContext;
        // Both fields are separate ArrayList copies, so filtering never changes the list the
        // caller passed in, though the CommonBean objects themselves are shared.
        searchlist.addAll(list);
        totallist.addAll(list);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_tongcheng_select, null);
        ButterKnife.bind(this, view);
        llDialogTcSearch.setVisibility(View.VISIBLE);
        tvTitleDialogConnectPrinter.setText(title);
        final DialogListAdapter adapter = new DialogListAdapter(R.layout.item_top_list, searchlist);
        rvPrinter.setLayoutManager(new LinearLayoutManager(mContext));
        rvPrinter.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is looked up in searchlist, not totallist, so after filtering the
                // callback gets the visible item. With items Apple, Banana and Cherry and the text
                // "an", position 0 is Banana. The item's A value goes in the third argument, and
                // the fourth is always an empty string.
                onDialogClick.onStringClick(searchlist.get(position).getId(),searchlist.get(position).getName(),
                        searchlist.get(position).getA(),"");
                dismiss();
            }
        });
        etDialogTcSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the full list in its original order.
                if (TextUtils.isEmpty(s.toString())) {
                    searchlist.clear();
                    searchlist.addAll(totallist);
                    adapter.notifyDataSetChanged();
                }else{
                    searchlist.clear();
                    // Keeps, in original order, every item whose name contains the typed text as
                    // an exact, case-sensitive substring; typing "AN" in the example above matches
                    // nothing and leaves the list empty.
                    for(int a=0;a<totallist.size();a++) {
                        if (totallist.get(a).getName().contains(s.toString())) {
                            searchlist.add(totallist.get(a));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        ivCreateShebeiClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard using the close icon's window before the popup goes away.
                UtilBox.hintKeyboard(mContext,ivCreateShebeiClose);
                dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Applied before the popup is shown, so the adjustment is in place when the window first
        // appears.
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        // Semi-transparent black fill behind the content gives the dimmed backdrop.
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // Shown from inside the constructor, so creating the object is what displays it.
        showAtLocation(view, Gravity.TOP, 0, 0);
        // A touch on the root view that no child handled hides the keyboard and closes the popup;
        // returning true consumes the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                UtilBox.hintKeyboard(mContext,v);

                dismiss();
                return true;
            }
        });

    }

    /**
     * These fields are set by ButterKnife.bind in the constructor and are null before that call.
     */
    @BindView(R.id.tv_title_dialog_connect_printer)
    TextView tvTitleDialogConnectPrinter;
    @BindView(R.id.iv_createShebei_close)
    ImageView ivCreateShebeiClose;
    @BindView(R.id.et_dialog_tc_search)
    EditText etDialogTcSearch;
    @BindView(R.id.ll_dialog_tc_search)
    LinearLayout llDialogTcSearch;
    @BindView(R.id.rv_printer)
    RecyclerView rvPrinter;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.tv_createShebei_confirm)
    TextView tvCreateShebeiConfirm;

}
