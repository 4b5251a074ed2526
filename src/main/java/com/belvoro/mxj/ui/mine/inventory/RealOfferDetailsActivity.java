/*
 * Shows the detail lines of one real-inventory record, identified by the "id" intent extra, and
 * lets the user search them by product name, edit a line's count, unit or remark, delete a line,
 * or add lines. Requests go through CommonOkhttp, and successful responses update `list`, which
 * backs the adapter. New lines come from speech or typed batch text. ChineseChangeToNumber parses
 * that text into goods, and complete goods collect in `carList` through `panduan`. The collected
 * goods are then handed to DialogRealOfferBuDan, whose callback reloads the list. `isConfirm`
 * links the correction dialog's confirm callback to its dismiss listener so that the submit dialog
 * opens only once per session.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.base.PermissionRequestActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.RealOfferDetailsBean;
import com.belvoro.mxj.bean.RealOfferSubmitBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.iflytek.SpeechUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnPositionClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.voicejiexi.ChineseChangeToNumber;
import com.belvoro.mxj.views.CustomDialog;
import com.belvoro.mxj.views.DialogArchiveShipan;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogListBottom;
import com.belvoro.mxj.views.DialogPiLiangBd;
import com.belvoro.mxj.views.DialogRealOfferBuDan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 实盘详情
 */
public class RealOfferDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_realoffer_details_date)
    TextView tvDate;
    @BindView(R.id.rv_realoffer_details)
    RecyclerView rvrealoffer_details;
    @BindView(R.id.tv_realoffer_details_search)
    TextView tvSearch;
    @BindView(R.id.et_realoffer_details_search)
    EditText etSearch;
    private BaseQuickAdapter adapter;
    /**
     * Backing list of the adapter. It is created in setAdapter, so setAdapter must run before any
     * request callback touches it.
     */
    private List<RealOfferDetailsBean.ListBean> list;
    private DialogArchiveShipan dalogArchiveShipan;
    /**
     * Menu entries for the supplementary menu. Their insertion order in onCreate fixes the
     * positions checked in moreTextListener: 0 is voice and 1 is batch.
     */
    private List<CommonBean> listBd = new ArrayList<>();
    /**
     * Goods collected in one supplementary session, appended only through panduan and passed as-is
     * to DialogRealOfferBuDan.
     */
    private List<RealOfferSubmitBean.ListBean> carList=new ArrayList<>();
    @Override
    public String setTitleText() {
        return "实盘详情";
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // Each opening of the menu starts a fresh session, so goods from an earlier session are
        // not offered again.
        carList.clear();
        // 补录弹窗
        new DialogListBottom(mContext, "补录", listBd, new OnPositionClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    // 语音识别处理
                    requestPermission("为了实现语音听写识别功能，需要访问您的麦克风权限，您如果拒绝开启，将无法使用上述功能", new PermissionRequestActivity.CallBack() {
                        @Override
                        public void hasPermission() {
                            SpeechUtils.getInstance(mContext).speech(mContext, new OnStringClickListener() {
                                @Override
                                public void onStringClick(String str) {
                                    // jiexi returns -1 when some spoken item lacked a name, count
                                    // or unit and a correction dialog took over. That dialog opens
                                    // the submit dialog itself, so returning here avoids opening
                                    // it twice. Any other result opens it now, even if carList is
                                    // still empty because nothing was parsed.
                                    String lastMessage = str.trim();
                                    //解析语音
                                    if(jiexi(lastMessage)<0){
                                        return;
                                    }
                                    Dialog();
                                }
                            });
                        }

                        @Override
                        public void lossPermission() {
                            ToastUtils.getInstance(mContext).showMessage("获取权限失败,请手动开启");
                        }
                    }, Manifest.permission.RECORD_AUDIO);
                } else if (position == 1) {
                    // 批量补单
                    DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                    // The callback receives the dialog's EditText so jiexiPiLiang can rewrite the
                    // text with highlights and keep the dialog open when validation fails.
                    dialogPiLiangBd.setInfo("piliang", "", new DialogPiLiangBd.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(String content, EditText et) {
                            if(TextUtils.isEmpty(content)){
                                ToastUtils.getInstance(mContext).showMessage("请输入内容");
                                return;
                            }
                            UtilBox.hintKeyboard(RealOfferDetailsActivity.this);
                            jiexiPiLiang(content,dialogPiLiangBd,et);
                        }
                    });
                    dialogPiLiangBd.show();
                    //非平板时延迟弹出软键盘
                    if (!UtilBox.isPad(mContext)) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                UtilBox.showSoftInput(mContext);
                            }
                        }, 300);
                    }
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_realoffer_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Only the date is displayed; the "id" extra is read again by every request and by the
        // submit dialog.
        tvDate.setText(getIntent().getStringExtra("date"));
        setTvRight("补录");
        listBd.add(new CommonBean("语音补单", "0"));
        listBd.add(new CommonBean("批量补单", "1"));
        // The adapter must exist before the first load, because the load's success callback clears
        // and refills `list` and notifies the adapter.
        setAdapter();
        getListData();
    }

    /**
     * Loads the record's lines filtered by the trimmed search text. It is called on create, on the
     * search button, on the keyboard search action, and after a supplementary submit.
     */
    private void getListData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/realInventory/getDetails");
        okhttp.putParams("id", getIntent().getStringExtra("id"));
        okhttp.putParams("productName", etSearch.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<RealOfferDetailsBean>(this) {
            @Override
            public void onSuccess(RealOfferDetailsBean model) {
                super.onSuccess(model);
                // The old contents are replaced rather than appended, so repeated searches or
                // reloads never duplicate rows.
                list.clear();
                list.addAll(model.getList());
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<RealOfferDetailsBean.ListBean, BaseViewHolder>(R.layout.item_realoffer_details, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, RealOfferDetailsBean.ListBean model) {
                int layoutPosition = holder.getBindingAdapterPosition();
                // Zebra striping by adapter position: position 0 is white, position 1 uses
                // backgroundcolor, and so on.
                if (layoutPosition % 2 == 0) {
                    holder.setBackgroundColor(R.id.ll_item_realoffer_details, getContext().getResources().getColor(R.color.c_white));
                } else {
                    holder.setBackgroundColor(R.id.ll_item_realoffer_details, getContext().getResources().getColor(R.color.backgroundcolor));
                }
                // The row number shown is position + 1, so the first row shows "1".
                holder.setText(R.id.tv_item_realoffer_details_code, "" + (holder.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_item_realoffer_details_name, model.getStoreProductName())
                        .setText(R.id.tv_item_realoffer_details_num, "" + model.getNum())
                        .setText(R.id.tv_item_realoffer_details_unit, model.getStoreUnit())
                        .setText(R.id.tv_item_realoffer_details_time, model.getUpdateTime());
            }
        }.addChildClickViewIds(R.id.tv_item_realoffer_details_num, R.id.tv_item_realoffer_details_unit, R.id.tv_item_realoffer_details_remark, R.id.tv_item_realoffer_details_delete);
        rvrealoffer_details.setAdapter(adapter);
        // Only the four child views registered with addChildClickViewIds reach this listener.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_realoffer_details_num:
                        // All three current values are passed along so that updateDialog can
                        // resend the fields the user did not edit.
                        updateDialog("num", list.get(position).getNum(), list.get(position).getStoreUnit(), list.get(position).getRemarks(), position);
                        break;
                    case R.id.tv_item_realoffer_details_unit:
                        updateDialog("unit", list.get(position).getNum(), list.get(position).getStoreUnit(), list.get(position).getRemarks(), position);
                        break;
                    case R.id.tv_item_realoffer_details_remark:
                        updateDialog("remark", list.get(position).getNum(), list.get(position).getStoreUnit(), list.get(position).getRemarks(), position);
                        break;
                    case R.id.tv_item_realoffer_details_delete:
                        // delete runs only from this dialog's confirm callback.
                        new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                delete(position);
                            }
                        });
                        break;
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's search action runs the same reload as the search button.
                // Returning true consumes the action, and other actions fall through.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    getListData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 删除数据
     */
    private void delete(int p) {
        // Sends both the parent record id and the row id. The row at index p is removed locally
        // only after the server reports success.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/realInventoryDetails/delete");
        okhttp.putParams("realInventoryId", getIntent().getStringExtra("id"));
        okhttp.putParams("id", list.get(p).getId());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean model) {
                super.onSuccess(model);
                showMessage("删除成功");
                list.remove(p);
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    /**
     * 修改数据
     */
    private void updateDetails(int p, String num, String unit, String remark) {
        // All three fields are always sent, even if only one changed. The local row is updated
        // only in onSuccess, so a failed request leaves the displayed values unchanged.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/realInventoryDetails/update");
        okhttp.putParams("realInventoryId", getIntent().getStringExtra("id"));
        okhttp.putParams("id", list.get(p).getId());
        okhttp.putParams("num", num);
        okhttp.putParams("unit", unit);
        okhttp.putParams("remarks", remark);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean model) {
                super.onSuccess(model);
                showMessage("修改成功");
                list.get(p).setNum(num);
                list.get(p).setStoreUnit(unit);
                list.get(p).setRemarks(remark);
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    @OnClick({R.id.tv_realoffer_details_search})
    public void onClick(View view) {
        // Rapid repeated taps are ignored so a double tap does not fire two loads.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_realoffer_details_search:
                getListData();
                break;
        }
    }

    /**
     * 修改弹窗
     */
    private void updateDialog(String type, String num, String unit, String remark, int p) {
        // One layout serves all three edits. The type selects the title, the label and which value
        // is prefilled. Unit and remark switch the field to plain text input, while num keeps the
        // layout's own input type.
        CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_archive_shipan);
        dialog.show();
        dialog.findViewById(R.id.iv_dialog_archive_details_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_archive_details_title);
        TextView tvName = dialog.findViewById(R.id.tv_dialog_archive_details_name);
        EditText et = dialog.findViewById(R.id.et_dialog_archive_details_num);
        if (TextUtils.equals(type, "num")) {
            tvTitle.setText("修改实盘数");
            tvName.setText("实盘数");
            et.setText(num);
        } else if (TextUtils.equals(type, "unit")) {
            tvTitle.setText("修改单位");
            tvName.setText("单位");
            et.setHint("请输入");
            et.setInputType(InputType.TYPE_CLASS_TEXT);
            et.setText(unit);
        } else if (TextUtils.equals(type, "remark")) {
            tvTitle.setText("修改备注");
            tvName.setText("备注");
            et.setHint("请输入");
            et.setInputType(InputType.TYPE_CLASS_TEXT);
            et.setText(remark);
        }
        // Focusing the field first makes the keyboard, shown 300 ms later on non-tablets, type
        // into it.
        et.requestFocus();
        et.setFocusableInTouchMode(true);
        //非平板时延迟弹出软键盘
        if (!UtilBox.isPad(mContext)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UtilBox.showSoftInput(mContext);
                }
            }, 300);
        }
        dialog.findViewById(R.id.tv_dialog_archive_details_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Count and unit reject empty input and keep the dialog open. A remark may be
                // submitted empty, which clears it.
                if (TextUtils.equals(type, "num")) {
                    if (TextUtils.isEmpty(et.getText().toString())) {
                        ToastUtils.getInstance(mContext).showMessage("请输入内容");
                        return;
                    }
                    updateDetails(p, et.getText().toString(), unit, remark);
                } else if (TextUtils.equals(type, "unit")) {
                    if (TextUtils.isEmpty(et.getText().toString())) {
                        ToastUtils.getInstance(mContext).showMessage("请输入内容");
                        return;
                    }
                    updateDetails(p, num, et.getText().toString(), remark);
                } else if (TextUtils.equals(type, "remark")) {
                    updateDetails(p, num, unit, et.getText().toString());
                }
                // The dialog closes once the request is issued, not when it succeeds.
                dialog.dismiss();
            }
        });
    }

    //解析语音
    private int jiexi(String message) {
        String yuyinjiexi = message;
        List<ChineseChangeToNumber.GoodsInfo> listgoods = new ChineseChangeToNumber().ChineseToNumber(yuyinjiexi);
        if (listgoods.size() > 0) {
            String showcontent = "";
            for (int i = 0; i < listgoods.size(); i++) {
                if (TextUtils.isEmpty(listgoods.get(i).getName()) || TextUtils.isEmpty(listgoods.get(i).getNum()) || TextUtils.isEmpty(listgoods.get(i).getUnit())) {
                    showcontent = showcontent + listgoods.get(i).getName() + listgoods.get(i).getNum()+listgoods.get(i).getUnit() + ",";
                } else {
                    panduan( listgoods.get(i).getName(),listgoods.get(i).getUnit(), listgoods.get(i).getNum());
                }
            }
            if(!TextUtils.isEmpty(showcontent)){
                DialogPiLiangBd dialogPiLiangBd = new DialogPiLiangBd(mContext, 0);
                dialogPiLiangBd.setInfo("piliang", showcontent.substring(0, showcontent.length() - 1), new DialogPiLiangBd.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String content, EditText et) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.getInstance(mContext).showMessage("请输入内容");
                            return;
                        }
                        // The flag is set before jiexiPiLiang because that call may dismiss the
                        // dialog and open the submit dialog itself. The dismiss listener then sees
                        // true and only resets the flag instead of opening a second submit dialog.
                        isConfirm = true;
                        UtilBox.hintKeyboard(RealOfferDetailsActivity.this);
                        jiexiPiLiang(content, dialogPiLiangBd, et);
                        if (dialogPiLiangBd.isShowing()) {
                            isConfirm = false;
                        }
                    }
                });
                dialogPiLiangBd.show();
                dialogPiLiangBd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Closing the correction dialog without confirming still opens the submit
                        // dialog with the complete items already collected.
                        if (!isConfirm) {
                            Dialog();
                        } else {
                            isConfirm = false;
                        }
                    }
                });
                //非平板时延迟弹出软键盘
                if (!UtilBox.isPad(mContext)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilBox.showSoftInput(mContext);
                        }
                    }, 300);
                }
                // Tells the caller the submit dialog will be opened from this correction flow.
                return -1;
            }
        }
        // Returned both when all items were complete and when the parser found nothing.
        return 1;
    }


    /**
     * Shared between the confirm callback and the dismiss listener of the correction dialog
     * created in jiexi.
     */
    boolean isConfirm = false;

    /**
     * 批量解析语音
     */
    private void jiexiPiLiang(String content, DialogPiLiangBd dialogPiLiangBd, EditText et) {
        String yuyinjiexi = content;
        List<ChineseChangeToNumber.GoodsInfo> listgoods = new ChineseChangeToNumber().ChineseToNumber(yuyinjiexi);
        if (listgoods.size() > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(yuyinjiexi);
            String showcontent = "";
            // Counts complete items. For example, 3 parsed items with 2 complete give j = 2 < 3,
            // so the error path runs.
            int j = 0;
            for (int i = 0; i < listgoods.size(); i++) {
                if (TextUtils.isEmpty(listgoods.get(i).getName()) || TextUtils.isEmpty(listgoods.get(i).getNum()) || TextUtils.isEmpty(listgoods.get(i).getUnit())) {
                    // The item's raw content is matched literally. Every match in the original
                    // text is coloured red, and start is computed as end minus match length.
                    Pattern pattern = Pattern.compile(Pattern.quote(listgoods.get(i).getContent()));
                    Matcher matcher = pattern.matcher(yuyinjiexi);
                    while (matcher.find()) {
                        UtilBox.Log("1212===" + matcher.group() + "--" + matcher.end());
                        builder.setSpan(new ForegroundColorSpan(Color.RED), matcher.end() - matcher.group().length(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Only the first missing field is reported, checked in the order name, count,
                    // unit. Items are numbered from 1, so i = 0 reads as "第1个商品".
                    if (TextUtils.isEmpty(listgoods.get(i).getName())) {
                        showcontent = showcontent + "第" + (i + 1) + "个商品“" + listgoods.get(i).getContent() + "”缺少商品名称\n";
                    } else if (TextUtils.isEmpty(listgoods.get(i).getNum())) {
                        showcontent = showcontent + "第" + (i + 1) + "个商品“" + listgoods.get(i).getContent() + "”缺少数量\n";
                    } else if (TextUtils.isEmpty(listgoods.get(i).getUnit())) {
                        showcontent = showcontent + "第" + (i + 1) + "个商品“" + listgoods.get(i).getContent() + "”缺少单位\n";
                    }
                } else {
                    j++;
                }
            }
            if (j < listgoods.size()) {
                // Replaces the dialog text with the highlighted copy and leaves the dialog open
                // for correction. The substring drops the final newline from the message.
                et.setText(builder);
                ToastUtils.getInstance(mContext).showMessage(showcontent.substring(0, showcontent.length() - 1));
            } else {
                // Reached only when every item is complete.
                dialogPiLiangBd.dismiss();
                UtilBox.clearClipboard();
                for (int i = 0; i < listgoods.size(); i++) {
                    if (!(TextUtils.isEmpty(listgoods.get(i).getName()) || TextUtils.isEmpty(listgoods.get(i).getNum()) || TextUtils.isEmpty(listgoods.get(i).getUnit()))) {
                        panduan( listgoods.get(i).getName(),listgoods.get(i).getUnit(), listgoods.get(i).getNum());
                    }
                }
                Dialog();
            }
        }
    }
    /**
     * 把单个商品添加至列表
     *
     */
    private void panduan(String productname,String danwei, String shuliang) {
        carList.add(new RealOfferSubmitBean.ListBean(productname,shuliang, danwei,"" ));
    }
    /**
     * Opens the supplementary submit dialog for this record with the shared carList. Its click
     * callback reloads the lines so added goods appear.
     */
    private void Dialog(){
        new DialogRealOfferBuDan(mContext, getIntent().getStringExtra("id"),carList, new OnDialogClickListener() {
            @Override
            public void onDialogClick(View v) {
                getListData();
            }
        });

    }
}
