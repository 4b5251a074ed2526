/*
 * Shows a full-screen popup that lets the user add a goods line to the report order identified by
 * finReportOrderId. The constructor binds the views, wires the search field and attaches the
 * adapter, then sends the first goods query and shows the window. Each edit of the search field
 * reloads the list from the server, whether the user typed it or speech recognition filled it in.
 * Tapping a listed item opens DialogBDDDAddGoods to ask for a count, and the custom button opens
 * DialogBDDDAddCustom for free entry. Both paths end in save, which posts the line and, on
 * success, notifies the caller's listener and closes the popup.
 */
package com.belvoro.mxj.views;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BDGoodsAdapter;
import com.belvoro.mxj.bean.BDGoodsListBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.utils.ScreenManagerUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class DialogBDDDAdd extends PopupWindow {
    @BindView(R.id.tv_bddd_add_dialog_custom)
    TextView tvBdddAddDialogCustom;
    @BindView(R.id.et_bddd_add_dialog_searchgoods)
    EditText etBdddAddDialogSearchgoods;
    @BindView(R.id.iv_speech)
    ImageView ivSpeech;
    @BindView(R.id.rv_bddd_add_dialog_goodslist)
    RecyclerView rvBdddAddDialogGoodslist;
    @BindView(R.id.srl_bddd_add_dialog_goodslist)
    SmartRefreshLayout srlBdddAddDialogGoodslist;
    private View view;
    private LayoutInflater inflater;
    /**
     * The adapter is given this same list instance, so results must be copied into it in place;
     * reassigning the field would leave the adapter showing the old list.
     */
    private List<BDGoodsListBean> gList = new ArrayList<>();
    private BDGoodsAdapter goodsAdapter;
    private Context mContext;
    private Activity activity;
    private String finReportOrderId;
    /**
     * Caller's callback, called after each successful save so the caller can refresh its own data.
     */
    private OnStringClickListener OnStringClickListener;

    public DialogBDDDAdd(Activity activity, Context mContext, String finReportOrderId, OnStringClickListener OnStringClickListener) {
        super(mContext);
        this.activity = activity;
        this.mContext = mContext;
        this.finReportOrderId = finReportOrderId;
        this.OnStringClickListener = OnStringClickListener;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_bddd_add, null);
        // Binding must come before setListener and setAdapter, which use the bound views, and the
        // adapter exists before getGoodsList so the first reply always has an adapter to notify.
        ButterKnife.bind(this, view);
        setListener();
        setAdapter();
        getGoodsList();
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Fills the whole screen with a translucent dark backdrop, and showAtLocation then places
        // the content against the right edge.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.RIGHT, 0, 0);
        // Touches that no child consumes reach the root view, so tapping the empty backdrop hides
        // the keyboard and closes the popup; returning true ends handling of the touch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
                return true;
            }
        });
    }

    /**
     * Each call sends a new request with the current trimmed search text. Replies are not
     * cancelled, but a reply whose search text no longer matches the field is ignored.
     */
    private void getGoodsList() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/goodsListByReport");
        okhttp.putParams("finReportOrderId", finReportOrderId);
        final String name = etBdddAddDialogSearchgoods.getText().toString().trim();
        okhttp.putParams("name", name);
        okhttp.putCallback(new MyGenericsCallback<NetBean.BDGoodsListEntity>(ScreenManagerUtils.getInstance().currentActivity()) {
            @Override
            public void onSuccess(NetBean.BDGoodsListEntity data) {
                if (!name.equals(etBdddAddDialogSearchgoods.getText().toString().trim())) {
                    return;
                }
                // Clearing and refilling gList keeps the adapter bound to the list it was built
                // with; when the reply is empty the empty view set in setAdapter appears instead.
                gList.clear();
                gList.addAll(data);
                goodsAdapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        goodsAdapter = new BDGoodsAdapter(R.layout.item_goods1, gList);
        // The empty-state layout is stretched to match the list, so its message fills the whole
        // list area.
        View v = inflater.inflate(R.layout.layout_rv_empty, null);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        goodsAdapter.setEmptyView(v);
        rvBdddAddDialogGoodslist.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                final BDGoodsListBean item = gList.get(position);
                // The unit depends on the packaging type: "0" selects the base unit name, and any
                // other value, including null, selects getUnitName(). For example, an item with
                // packaged type "1" gets its unit name.
                String unit1 = "0".equals(gList.get(position).getPackagedType()) ? gList.get(position).getBaseunitName() : gList.get(position).getUnitName();
                // The count dialog receives the item's name, its packaging type, an empty string
                // and the chosen unit, and its callback returns the count the user entered.
                new DialogBDDDAddGoods(mContext, gList.get(position).getName(), gList.get(position).getPackagedType(), "", unit1, new com.belvoro.mxj.utils.click.OnStringClickListener() {
                    @Override
                    public void onStringClick(String count) {
                        // Uses the item taken at tap time, so a search that refreshes the list in
                        // between does not change what is saved.
                        save(item.getId(), item.getName(), unit1, count);
                    }
                });
            }
        });
    }

    private void save(String id, String name, String unit, String num) {
        HashMap<String, String> map = new HashMap<>();
        map.put("finReportOrderId", finReportOrderId);
        // The id is always empty here, while productId carries the goods id, or an empty string
        // for custom entries.
        map.put("id", "");
        map.put("productId", id);
        map.put("productName", name);
        map.put("baseunitName", unit);
        map.put("placeAmount", num);
        UtilBox.Log("Logs入参==" + map);
        // Posts the map as form parameters. A network failure is logged and reported through
        // UtilBox.TER, and the popup stays open so the user can try again.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/finReportOrder/saveReport").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.Log("Logs错误==" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs新增报单商品==" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // Code 0 counts as success: a toast appears, the listener is called with an empty
                // string and the popup closes. Any other code keeps the popup open and shows the
                // server's message.
                if (bean.getCode() == 0) {
                    ToastUtils.getInstance(mContext).showMessage("新增成功");
                    OnStringClickListener.onStringClick("");
                    DialogBDDDAdd.this.dismiss();
                } else {
                    ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                }
            }
        });
    }

    private void setListener() {
        // Pull-to-refresh and load-more are both off, so only edits to the search field reload the
        // list.
        srlBdddAddDialogGoodslist.setEnableRefresh(false);
        srlBdddAddDialogGoodslist.setEnableLoadmore(false);
        etBdddAddDialogSearchgoods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each typed character fires its own request, and the text check in getGoodsList
                // drops replies for text that has since changed.
                getGoodsList();
            }
        });
    }

    @OnClick({R.id.tv_bddd_add_dialog_custom, R.id.iv_speech})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bddd_add_dialog_custom:
                // Opens the custom dialog with an empty type and editing off, empty name, count
                // and price, and a preset unit of 斤. Because the type is not "thbd", the
                // unit-price row stays hidden and is not checked.
                new DialogBDDDAddCustom(mContext, "", false, "", "", "斤", "", new OnStringClickListener4() {
                    @Override
                    public void onStringClick(String name, String count, String unit, String result4) {
                        // A custom entry is saved with an empty product id, and the fourth value,
                        // the unit price, is not sent.
                        save("", name, unit, count);
                    }
                });
                break;
            case R.id.iv_speech:
                // Shows a permission hint for RECORD_AUDIO first; the speech recognizer is only
                // started from the hint's click callback.
                UtilBox.isShowPermissionHint(mContext, "为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        SpeechUtils.getInstance(mContext).speech(mContext, new com.belvoro.mxj.utils.click.OnStringClickListener() {
                            @Override
                            public void onStringClick(String result) {
                                // Writing the recognized text into the field fires the text
                                // watcher and so starts a new search. The cursor then moves to the
                                // end, so further typing appends.
                                etBdddAddDialogSearchgoods.setText(result);
                                etBdddAddDialogSearchgoods.setSelection(etBdddAddDialogSearchgoods.length());
                            }
                        });
                    }
                }, Manifest.permission.RECORD_AUDIO);
                break;
        }
    }

    /**
     * Callback to the caller; within this class it is only called with an empty string.
     */
    public interface OnStringClickListener {
        void onStringClick(String keywards);
    }
}
