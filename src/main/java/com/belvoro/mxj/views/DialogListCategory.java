/*
 * Shows a full-screen popup listing goods categories fetched from the server and returns the
 * user's choice, one category or several in multiple mode, as id and name strings through an
 * OnStringClickListener2. Constructing the object is enough to display it: the constructor binds
 * the views, registers with EventBus, starts the fetch and shows the window. Each fetch rebuilds
 * the shared list that the adapter draws, and row clicks change the checked flags on those same
 * CommonBean items. An EventBus event tagged refreshGoodsCategory starts another fetch, and
 * dismissing the popup unregisters it.
 */
package com.belvoro.mxj.views;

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
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.DialogListAdapter;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.TongChengBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.ui.mine.GoodsCategoryEditActivity;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogListCategory extends PopupWindow {
    @BindView(R.id.tv_dialogListBottom)
    TextView tvDialogListBottom;
    @BindView(R.id.rv_dialogListBottom)
    RecyclerView rvDialogListBottom;
    @BindView(R.id.tv_dialogListBottom_add)
    TextView tvDialogListBottomAdd;
    @BindView(R.id.tv_dialogListBottom_sure)
    TextView tvDialogListBottomSure;

    /**
     * The adapter holds this same list instance, so it must be changed in place with clear/add
     * followed by notifyDataSetChanged and never replaced. In multiple mode, index 0 is the 全部 row
     * after every successful load.
     */
    List<CommonBean> list;
    Context mContext;
    DialogListAdapter adapter;
    /**
     * isMultiple picks between checkable rows with a confirm button and one-tap selection with an
     * add button. Id is the preselected id, or comma-separated ids in multiple mode. It is only
     * read, so every reload reapplies this initial selection.
     */
    boolean isMultiple;
    String Id;

    public DialogListCategory(Context context, String id, boolean isMultiple, OnStringClickListener2 onDialogClick) {
        super(context);
        list = new ArrayList<>();
        mContext = context;
        this.Id = id;
        this.isMultiple = isMultiple;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_list_bottom, null);
        ButterKnife.bind(this, view);
        // Registered before the first fetch; the dismiss listener below is where it is
        // unregistered.
        EventBus.getDefault().register(this);
        tvDialogListBottom.setText("商品分类");
        // Only one bottom button is shown: confirm for multiple selection, add for single
        // selection.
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
                // Row 0 acts as 全部. Picking it clears every other row, and toggling any other row
                // clears 全部, so clicks never leave 全部 and specific rows checked together.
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
                    // Single mode reports the tapped row and closes at once, with no confirm step.
                    onDialogClick.onStringClick(list.get(position).getId(), list.get(position).getName());
                    dismiss();
                }
            }
        });
        tvDialogListBottomAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, GoodsCategoryEditActivity.class));
            }
        });
        tvDialogListBottomSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked rows are joined with a trailing comma that is trimmed afterwards. For
                // example, rows with ids 3 and 7 named A and B give "3,7," and "A,B,", which are
                // reported as "3,7" and "A,B". A checked 全部 row has an empty id, so its id ","
                // trims to "".
                String name = "";
                String id = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChick()) {
                        id = id + list.get(i).getId() + ",";
                        name = name + list.get(i).getName() + ",";
                    }
                }
                // If the user unchecks every row, name stays empty and the callback gets an empty
                // id with 全部 as the name, the same result as choosing 全部.
                if (TextUtils.isEmpty(name)) {
                    onDialogClick.onStringClick(id, "全部");
                } else {
                    onDialogClick.onStringClick(id.substring(0, id.length() - 1), name.substring(0, name.length() - 1));
                }
                dismiss();
            }
        });
        // The fetch is asynchronous, so the list starts empty and fills in after the window is
        // already shown.
        getAllFenlei();
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        // A translucent black background; because the window is MATCH_PARENT in both directions,
        // it dims the whole screen.
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.showAtLocation(view, Gravity.TOP, 0, 0);
        // Any touch that reaches the root view without being consumed by a child closes the popup.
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
                EventBus.getDefault().unregister(DialogListCategory.this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCategory(CommonEvent event) {
        if ("refreshGoodsCategory".equals(event.getTag())) {
            getAllFenlei();
        }
    }

    /**
     * 获取全部分类
     */
    private void getAllFenlei() {
        // Sends a POST with no parameters. A code of 0 clears and rebuilds the list, which
        // discards checks the user made since opening. Any other code shows the server's message,
        // and any exception while parsing or building the list shows a parse-failure toast.
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/bus-material-category/getAllList")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Cancelled calls show no error.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        UtilBox.Log("全部分类" + response);
                        try {
                            TongChengBean bean = new Gson().fromJson(response, TongChengBean.class);
                            if (bean.getCode() == 0) {
                                list.clear();
                                // Single mode adds no 全部 row and checks the row whose id equals
                                // Id, so the current choice appears selected.
                                if (!isMultiple) {
                                    for (int j = 0; j < bean.getData().size(); j++) {
                                        if (bean.getData().get(j).getId().equals(Id)) {
                                            list.add(new CommonBean(bean.getData().get(j).getName(), bean.getData().get(j).getId(), true));
                                        } else {
                                            list.add(new CommonBean(bean.getData().get(j).getName(), bean.getData().get(j).getId(), false));
                                        }
                                    }
                                } else {
                                    for (int j = 0; j < bean.getData().size(); j++) {
                                        list.add(new CommonBean(bean.getData().get(j).getName(), bean.getData().get(j).getId(), false));
                                    }
                                    // If Id is given, 全部 is prepended unchecked and each row whose
                                    // id appears in Id split on commas is checked; for example,
                                    // "3,7" checks the rows with ids 3 and 7. With no Id, 全部 is
                                    // prepended checked.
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
                            } else {
                                ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                        }
                    }
                });
    }
}
