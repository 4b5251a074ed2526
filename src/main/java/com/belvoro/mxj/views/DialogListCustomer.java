/*
 * Shows a full-screen popup listing customers loaded from the server, so the user can pick one
 * customer or, in multiple mode, several. The result is passed to an OnStringClickListener2 as id
 * and name strings. Construction binds the views, registers with EventBus, queues the request and
 * shows the window, so creating the object displays it. Rows live in the shared list the adapter
 * draws, and clicks flip their checked flags. An EventBus event tagged RefreshKHGLList reloads the
 * list, and dismissal unregisters the popup.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.ui.khgl.AddCustomerActivity;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogListCustomer extends PopupWindow {
    @BindView(R.id.tv_dialogListBottom)
    TextView tvDialogListBottom;
    @BindView(R.id.rv_dialogListBottom)
    RecyclerView rvDialogListBottom;
    @BindView(R.id.tv_dialogListBottom_add)
    TextView tvDialogListBottomAdd;
    @BindView(R.id.tv_dialogListBottom_sure)
    TextView tvDialogListBottomSure;

    List<CommonBean> list;
    Context mContext;
    DialogListAdapter adapter;
    boolean isMultiple;
    /**
     * Id is the preselected customer id, or comma-separated ids in multiple mode. Every load reads
     * it, so a reload restores that selection instead of the user's current checks.
     */
    String Id;

    public DialogListCustomer(Context context, String id, boolean isMultiple, OnStringClickListener2 onDialogClick) {
        super(context);
        list = new ArrayList<>();
        mContext = context;
        this.Id = id;
        this.isMultiple = isMultiple;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_list_bottom, null);
        ButterKnife.bind(this, view);
        tvDialogListBottom.setText("报单客户");
        // Paired with the unregister call in the dismiss listener below.
        EventBus.getDefault().register(this);
        if (isMultiple) {
            tvDialogListBottomSure.setVisibility(View.VISIBLE);
        } else {
            tvDialogListBottomAdd.setVisibility(View.VISIBLE);
        }
        adapter = new DialogListAdapter(R.layout.item_top_list, list);
        rvDialogListBottom.setLayoutManager(new LinearLayoutManager(context));
        rvDialogListBottom.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Row 0 is 全部: choosing it clears all other rows, and toggling any other row
                // clears it.
                if (isMultiple) {
                    if (position == 0) {
                        list.get(0).setChick(true);
                        for (int i = 1; i < list.size(); i++) {
                            list.get(i).setChick(false);
                        }
                    } else {
                        list.get(0).setChick(false);
                        list.get(position).setChick(!list.get(position).isChick());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    onDialogClick.onStringClick(list.get(position).getId(), list.get(position).getName());
                    dismiss();
                }
            }
        });
        tvDialogListBottomAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-customer screen with a wherefrom extra. This list changes only
                // when a RefreshKHGLList event arrives.
                context.startActivity(new Intent(context, AddCustomerActivity.class)
                        .putExtra("wherefrom", "bdkh")
                );
            }
        });
        tvDialogListBottomSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked ids and names are joined with a trailing comma that is then cut off; for
                // example, ids 4 and 9 give "4,9,", which is reported as "4,9".
                String name = "";
                String id = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChick()) {
                        id = id + list.get(i).getId() + ",";
                        name = name + list.get(i).getName() + ",";
                    }
                }
                // With nothing checked, the callback receives an empty id and 全部, the same as
                // choosing the 全部 row.
                if (TextUtils.isEmpty(name)) {
                    onDialogClick.onStringClick(id, "全部");
                } else {
                    onDialogClick.onStringClick(id.substring(0, id.length() - 1), name.substring(0, name.length() - 1));
                }
                dismiss();
            }
        });
        getCustomers();
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.showAtLocation(view, Gravity.TOP, 0, 0);
        // Touches that reach the root view without a child consuming them dismiss the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().unregister(DialogListCustomer.this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCategory(CommonEvent event) {
        // Only this tag reloads the list; other CommonEvent tags are ignored.
        if ("RefreshKHGLList".equals(event.getTag())) {
            getCustomers();
        }
    }

    /**
     * 获取全部报单客户
     */
    private void getCustomers() {
        // Sends sort=1 to the customer list endpoint, and nothing is sent until Execute is called
        // at the end. mContext must be an Activity, or the cast below throws ClassCastException
        // while the request is being built.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/cus-declaration/list");
        okhttp.putParams("sort", "1");
        okhttp.putCallback(new MyGenericsCallback<NetBean.CustomerListEntity>((Activity) mContext) {
            @Override
            public void onSuccess(NetBean.CustomerListEntity data) {
                super.onSuccess(data);
                // Each success rebuilds the list from scratch; no failure handler is overridden
                // here.
                list.clear();
                if (!isMultiple) {
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getId().equals(Id)) {
                            // Rows carry the customer's phone as well as name and id. In single
                            // mode, the row whose id equals Id is checked.
                            list.add(new CommonBean(data.get(j).getCustomerPhone(), data.get(j).getName(), data.get(j).getId(), true));
                        } else {
                            list.add(new CommonBean(data.get(j).getCustomerPhone(), data.get(j).getName(), data.get(j).getId(), false));
                        }
                    }
                } else {
                    for (int j = 0; j < data.size(); j++) {
                        list.add(new CommonBean(data.get(j).getCustomerPhone(), data.get(j).getName(), data.get(j).getId(), false));
                    }
                    // If Id is given, 全部 is prepended unchecked and every row whose id is among
                    // Id's comma-separated parts is checked. Otherwise 全部 is prepended already
                    // checked.
                    if (!TextUtils.isEmpty(Id)) {
                        list.add(0, new CommonBean("全部", "", false));
                        String[] ids = Id.split(",");
                        for (int k = 0; k < list.size(); k++) {
                            for (int j = 0; j < ids.length; j++) {
                                if (ids[j].equals(list.get(k).getId())) {
                                    list.get(k).setChick(true);
                                    break;
                                }
                            }
                        }
                    } else {
                        list.add(0, new CommonBean("全部", "", true));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }
}
