/*
 * A full-screen popup that fetches a list of named items, shows it in a RecyclerView, filters it
 * as the user types, and reports the tapped item's id, name and images through
 * OnStringClickListener before closing. The constructor binds the views, builds the adapter over
 * `list`, then sets up and shows the window at once. Only after that does it start one request,
 * chosen by `flag`, whose callback fills both `totallist` and `list`. `totallist` keeps the whole
 * response, while `list` is the adapter's visible subset that the search box rebuilds from
 * `totallist`.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.TongChengSelectAdapter;
import com.belvoro.mxj.bean.TongChengBean;
import com.belvoro.mxj.bean.UseWordFlBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class DialogTongChengSelect extends PopupWindow {

    View view;
    Context mContext;

    @BindView(R.id.rv_printer)
    RecyclerView rvPrinter;
    @BindView(R.id.tv_title_dialog_connect_printer)
    TextView tvTitle;
    @BindView(R.id.iv_createShebei_close)
    ImageView ivCreateShebeiClose;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.et_dialog_tc_search)
    EditText etDialogTcSearch;
    @BindView(R.id.ll_dialog_tc_search)
    LinearLayout llDialogTcSearch;
    /**
     * Mode switch read by the constructor, initView and getData: "SYWDFL" and "FL" pick their own
     * loaders, and "TC" and "ZLDW" pick endpoints in getData. "TC", "ZLDW", "DW" and "FL" each get
     * their own title; any other value gets the generic title and the unit endpoint.
     */
    String flag;
    OnStringClickListener onDialogClick;
    /**
     * Full result of the last successful load, kept so that clearing the search text can restore
     * every item.
     */
    List<TongChengBean.DataBean> totallist=new ArrayList<>();
    /**
     * initData replaces this list with a new instance before handing it to the adapter. After
     * that, every update clears and refills it in place, so the adapter keeps seeing the same
     * object. Reassigning it later would detach the adapter from the data.
     */
    List<TongChengBean.DataBean> list = new ArrayList<>();
    TongChengSelectAdapter adapter;
    /**
     * The incoming id is passed to the adapter through setId. All three fields are overwritten
     * with the tapped item's values just before the listener is called.
     */
    String id, name, images;

    /**
     * Order matters here: views must be bound before initData uses rvPrinter, the adapter must
     * exist before initView's search watcher or any response can notify it, and the popup is
     * already showing, with an empty list, while the request is in flight.
     */
    public DialogTongChengSelect(Context context, String id, String name, String images, String flag, OnStringClickListener onDialogClick) {
        super(context);
        this.id = id;
        this.name = name;
        this.images = images;
        this.mContext = context;
        this.flag = flag;
        this.onDialogClick = onDialogClick;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_tongcheng_select, null);
        ButterKnife.bind(this, view);
        initData();
        initView();
        // "SYWDFL" turns on the search bar here, and "TC" turns it on in initView. Every other
        // mode leaves the search bar as the layout defines it.
        if ("SYWDFL".equals(flag)){
            llDialogTcSearch.setVisibility(View.VISIBLE);
            getFenlei();
        }else if ("FL".equals(flag)) {
            getAllFenlei();
        } else {
            getData();
        }
    }


    private void initView() {
        if ("TC".equals(flag)) {
            tvTitle.setText("选择统称");
            llDialogTcSearch.setVisibility(View.VISIBLE);
        } else if ("ZLDW".equals(flag)) {
            tvTitle.setText("选择重量单位");
        } else if ("DW".equals(flag)) {
            tvTitle.setText("选择单位");
        } else if ("FL".equals(flag)) {
            tvTitle.setText("选择商品分类");
        }else {
            tvTitle.setText("选择");
        }

        etDialogTcSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query restores every loaded item. Otherwise the code keeps the items
                // whose name contains the text, case-sensitively and in their original order. For
                // example, with names "kg", "g" and "box", typing "g" leaves "kg" and "g".
                if (TextUtils.isEmpty(s.toString())) {
                    list.clear();
                    list.addAll(totallist);
                    adapter.notifyDataSetChanged();
                } else {
                    list.clear();
                    for (int i = 0; i < totallist.size(); i++) {
                        if (totallist.get(i).getName().contains(s.toString())) {
                            list.add(totallist.get(i));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        ivCreateShebeiClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(mContext, ivCreateShebeiClose);
                dismiss();
            }
        });
        // The window fills the screen over a translucent dark background. It is focusable so the
        // search EditText can take the keyboard, and ADJUST_RESIZE lets the content shrink when
        // the keyboard opens.
        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup shows itself during construction, so callers only create it and never call a
        // show method.
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // A touch that reaches the root view dismisses the popup on its first event and hides the
        // keyboard. Returning true consumes the touch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
                return true;
            }
        });
    }

    private void initData() {
        list = new ArrayList<>();
        adapter = new TongChengSelectAdapter(mContext, list);
        adapter.setId(id);
        rvPrinter.setLayoutManager(new LinearLayoutManager(mContext));
        rvPrinter.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only taps on the item's row view select it; clicks reported for other view ids
                // do nothing.
                switch (v.getId()) {
                    case R.id.item_rlayout_tongcheng:
                        // `position` indexes the filtered `list`, not `totallist`, so the chosen
                        // item is the one visible at that row under the current search.
                        id = list.get(position).getId();
                        name = list.get(position).getName();
                        images = list.get(position).getImages();
                        onDialogClick.onStringClick(id, name,images);
                        UtilBox.hintKeyboard(mContext, ivCreateShebeiClose);
                        dismiss();
                        break;
                }
            }
        });
    }


    /**
     * Posts the stored companyId. "TC" goes to the collective endpoint, "ZLDW" to the weight
     * endpoint, and any other flag that reaches here (such as "DW") to the unit endpoint.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        UtilBox.Log("统称列表" + map);
        String url = "";
        if ("TC".equals(flag)) {
            url = "/api/bus-material/selectCollective";
        } else if ("ZLDW".equals(flag)) {
            url = "/api/bus-material/selectWeight";
        } else {
            url = "/api/bus-material/selectUnit";
        }
        // The request is tagged with the context so it can be cancelled by that tag. A cancelled
        // call skips the error notice in onError.
        OkHttpUtils.post().url(MyUrl.baseUrl + url)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("统称列表" + response);
                        try {
                            Gson gson = new Gson();
                            TongChengBean bean = gson.fromJson(response, TongChengBean.class);
                            // Code 0 means success. Both lists are replaced with the full data, so
                            // any text already typed in the search box is not reapplied until it
                            // changes again.
                            if (bean.getCode() == 0) {
                                totallist.clear();
                                totallist.addAll(bean.getData());
                                list.clear();
                                list.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                                if (ivIncludeNoData != null) {
                                    // The empty-state image shows only when the response holds
                                    // zero items.
                                    if (list.size() == 0) {
                                        ivIncludeNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        ivIncludeNoData.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                        }
                    }
                });
    }


    /**
     * Loads every category with no parameters and no tag, then handles the response exactly as
     * getData does.
     */
    private void getAllFenlei() {
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-material-category/getAllList")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("全部分类" + response);
                        try {
                            Gson gson = new Gson();
                            TongChengBean bean = gson.fromJson(response, TongChengBean.class);
                            if (bean.getCode() == 0) {
                                totallist.clear();
                                totallist.addAll(bean.getData());
                                list.clear();
                                list.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                                if (ivIncludeNoData != null) {
                                    if (list.size() == 0) {
                                        ivIncludeNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        ivIncludeNoData.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                        }
                    }
                });
    }
    /**
     * Requests page 1 with a page size of 100 and maps each returned entry's id and title onto the
     * shared item type.
     */
    private void getFenlei() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        OkHttpUtils.post().url(MyUrl.baseUrl + "/sysOprationtype/list")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("全部分类" + response);
                        try {
                            Gson gson = new Gson();
                            UseWordFlBean bean = gson.fromJson(response, UseWordFlBean.class);
                            if (bean.getCode() == 0) {
                                totallist.clear();
                                list.clear();

                                // A leading entry with an empty id is prepended to both lists. On
                                // success `list` is therefore never empty, and the no-data image
                                // stays hidden even when the server returns no entries.
                                totallist.add(new TongChengBean.DataBean("", "全部"));
                                list.add(new TongChengBean.DataBean("", "全部"));

                                // Each entry is added as a separate instance to each list, so
                                // filtering `list` never changes the objects held in `totallist`.
                                for (int i = 0; i < bean.getData().getList().size(); i++) {
                                    totallist.add(new TongChengBean.DataBean(bean.getData().getList().get(i).getId(), bean.getData().getList().get(i).getTitle()));
                                    list.add(new TongChengBean.DataBean(bean.getData().getList().get(i).getId(), bean.getData().getList().get(i).getTitle()));
                                }
                                adapter.notifyDataSetChanged();
                                if (ivIncludeNoData != null) {
                                    if (list.size() == 0) {
                                        ivIncludeNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        ivIncludeNoData.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                        }
                    }
                });
    }

    public interface OnStringClickListener {
        void onStringClick(String stringId,String stringName,String images);
    }

}
