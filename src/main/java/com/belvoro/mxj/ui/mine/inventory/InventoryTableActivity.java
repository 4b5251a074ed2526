/*
 * Shows an inventory table for a date range: it fetches rows from the server, keeps the full
 * result in listAll, and builds the displayed list from it, dropping rows whose balance is zero
 * unless showZero is on. Sorting either asks the server (orderBy, then a refetch) or reorders
 * listAll locally by countInventory (orderByKc), and every change ends in selectShowZero so the
 * displayed list and adapter follow. Ticked rows feed a merge request built through
 * DialogInventoryMerge. Archiving turns every displayed row into a computed quantity and goes
 * through checkBeforeAdd, which calls cundang directly or after an overwrite confirmation. A
 * toolbar action runs gengxin after confirmation, and a category dialog sets categoryIds before
 * refetching.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.InventoryTableAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.CunDangSubmitBean;
import com.belvoro.mxj.bean.KuCunListBean;
import com.belvoro.mxj.bean.KuCunSubmitBean;
import com.belvoro.mxj.bean.TongChengBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringsClickListener;
import com.belvoro.mxj.views.DialogComminMultipleSelect;
import com.belvoro.mxj.views.DialogCommonTip;
import com.belvoro.mxj.views.DialogInventoryMerge;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Screen whose state lives in two lists plus the sort and filter flags below; all server calls go
 * through CommonOkhttp with MyGenericsCallback bound to this activity.
 */
public class InventoryTableActivity extends BaseActivity {


    @BindView(R.id.tv_inventorytable_start)
    TextView tvStart;
    @BindView(R.id.tv_inventorytable_end)
    TextView tvEnd;
    @BindView(R.id.et_inventorytable_search)
    EditText etSearch;
    @BindView(R.id.tv_inventorytable_search)
    TextView tvSearch;
    @BindView(R.id.rv_inventorytable)
    RecyclerView rvInventorytable;
    @BindView(R.id.btn_inventorytable_file)
    Button btnFile;
    /**
     * Created in setAdapter over the same list instance used as the displayed rows.
     */
    private InventoryTableAdapter adapter;
    /**
     * Rows currently displayed; the adapter holds this exact instance, so it is always cleared and
     * refilled, never reassigned.
     */
    private List<KuCunListBean.ListBean> list;
    /**
     * Full result of the last fetch, the source for both local sorting and zero filtering.
     */
    private List<KuCunListBean.ListBean> listAll;
    @BindView(R.id.tv_inventorytable_category)
    TextView tvCategory;
    /**
     * Comma-separated ids returned by the category dialog; null until that dialog first returns,
     * and sent with every list request.
     */
    private String categoryIds;
    @BindView(R.id.tv_inventorytable_zero)
    TextView tvZero;
    /**
     * False hides rows whose shengyu + ru − chu is zero; toggled by the zero button.
     */
    private boolean showZero = false;
    @BindView(R.id.btn_inventorytable_merge)
    Button btnMerge;
    @BindView(R.id.iv_inventorytable_sort_1)
    ImageView ivInventorytableSort1;
    @BindView(R.id.tv_inventorytable_sort)
    TextView tvInventorytableSort;
    /**
     * Server sort key: empty means no server order, while '1' and '2' alternate on each tap of the
     * first sort header. Setting it clears orderByKc and the reverse, so only one sort mode is
     * active at a time.
     */
    private String orderBy = "";
    @BindView(R.id.iv_inventorytable_sort_2)
    ImageView ivInventorytableSort2;
    /**
     * Empty while the server sort is active; starting at '2' makes the first load sort by count in
     * descending order.
     */
    private String orderByKc = "2"; //1正向  2反向
    /**
     * Kept as a field so that hebing's success callback can dismiss the dialog that started the
     * merge.
     */
    DialogInventoryMerge dialogInventoryMerge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both ends of the range default to today in yyyy-MM-dd, the same pattern getListData and
        // the merge and archive checks compare with.
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        tvStart.setText(sim.format(new Date()));
        tvEnd.setText(sim.format(new Date()));

        // Toolbar action that asks for confirmation before running gengxin.
        getTvRight().setText("更新商品");
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogCommonTip(mContext, "确定", "时间较长，确定要更新吗?", new DialogCommonTip.OnDialogClickListener() {

                    @Override
                    public void onDialogClick() {
                        gengxin();
                    }
                });
            }
        });

        // setAdapter must run first, because the fetch callback writes into listAll, which
        // setAdapter creates.
        setAdapter();
        getListData();

    }

    /**
     * A start date later than the end date, detected as timeCompare returning 1, aborts the
     * request with a toast; if either date is empty the check is skipped and the request is still
     * sent.
     */
    private void getListData() {
        if (!TextUtils.isEmpty(tvStart.getText().toString()) && !TextUtils.isEmpty(tvEnd.getText().toString())) {
            if (UtilBox.timeCompare(tvStart.getText().toString(), tvEnd.getText().toString(), "yyyy-MM-dd") == 1) {
                ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                return;
            }
        }

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseStoreInventory/kucunNew");
        okhttp.putParams("companyId", SharedPreferenceUtil.getStringData("companyId"));
        okhttp.putParams("userId", SharedPreferenceUtil.getStringData("userId"));
        okhttp.putParams("productName", etSearch.getText().toString().trim());
        okhttp.putParams("startTime", tvStart.getText().toString());
        okhttp.putParams("endTime", tvEnd.getText().toString());
        okhttp.putParams("categoryIds", categoryIds);
        okhttp.putParams("orderBy", orderBy);

        okhttp.putCallback(new MyGenericsCallback<KuCunListBean>(this) {
            @Override
            public void onSuccess(KuCunListBean data) {
                super.onSuccess(data);
                // The previous result is replaced, not appended to, so every fetch reflects only
                // the current filters.
                listAll.clear();
                listAll.addAll(data.getList());

                // The local order is reapplied only when no server order is set and orderByKc is
                // '1' or '2'; for example, with '2' counts 3, 10 and 0.5 end up as 10, 3, 0.5.
                if (TextUtils.isEmpty(orderBy) && !TextUtils.isEmpty(orderByKc)) {
                    Collections.sort(listAll, new Comparator<KuCunListBean.ListBean>() {
                        @Override
                        public int compare(KuCunListBean.ListBean o1, KuCunListBean.ListBean o2) {
                            // '1' gives ascending order by countInventory and '2' descending,
                            // parsed as a float.
                            if (TextUtils.equals("1", orderByKc)) {
                                return Float.compare(Float.valueOf(o1.getCountInventory()), Float.valueOf(o2.getCountInventory()));
                            }
                            return Float.compare(Float.valueOf(o2.getCountInventory()), Float.valueOf(o1.getCountInventory()));
                        }
                    });
                }

                // Rebuilds the displayed list from the newly sorted listAll.
                selectShowZero();
                adapter.notifyDataSetChanged();
                // The fetched rows come unticked, so the count and label start again.
                num = 0;
                btnMerge.setText("转换");
            }
        });
        okhttp.Execute();
    }

    /**
     * Creates both lists and binds the adapter, then routes taps on the row's tick icon to a
     * selection toggle.
     */
    private void setAdapter() {
        list = new ArrayList<>();
        listAll = new ArrayList<>();
        adapter = new InventoryTableAdapter(R.layout.item_inventorytable, list);
        // Child views must be registered before OnItemChildClickListener fires for them.
        adapter.addChildClickViewIds(R.id.iv_item_inventorytable);
        rvInventorytable.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_item_inventorytable) {
                    // position indexes the displayed list, so the flag flips on the visible row
                    // object, which is shared with listAll.
                    list.get(position).setSelect(!list.get(position).isSelect());
                    adapter.notifyDataSetChanged();

                    // Recounts the selected rows after every toggle so the merge button label and
                    // num stay in step.
                    conclu();

                }
            }
        });
    }

    /**
     * Number of ticked displayed rows; the merge button refuses to act while it is 0, and it is
     * reset whenever the rows are fetched again.
     */
    int num;

    /**
     * Scans the displayed list for selected rows; with three ticked the button reads "转换 (3)".
     */
    private void conclu() {
        num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                num++;
            }
        }
        btnMerge.setText("转换 (" + num + ")");
    }

    /**
     * Reused buffer for the merge details, cleared every time the merge dialog confirms.
     */
    List<KuCunSubmitBean.ListBean> listSelect = new ArrayList<>();
    /**
     * Reused buffer for the archive details, cleared every time the archive dialog confirms.
     */
    List<CunDangSubmitBean.ListBean> listBeans = new ArrayList<>();

    @OnClick({R.id.tv_inventorytable_start, R.id.tv_inventorytable_end, R.id.tv_inventorytable_search,
            R.id.btn_inventorytable_merge, R.id.btn_inventorytable_file, R.id.tv_inventorytable_category,
            R.id.tv_inventorytable_zero, R.id.ll_inventorytable_sort_1, R.id.ll_inventorytable_sort_2})
    public void onClick(View view) {
        //防止快速点击
        if (UtilBox.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_inventorytable_start:
                // Hands the picker helper the stored "inventoryStartDate" value along with the
                // target label; the same call is used for the end date.
                UtilBox.chooseTimeHaveStart(mContext, tvStart, "2", SharedPreferenceUtil.getStringData("inventoryStartDate"));

                break;
            case R.id.tv_inventorytable_end:
                UtilBox.chooseTimeHaveStart(mContext, tvEnd, "2", SharedPreferenceUtil.getStringData("inventoryStartDate"));
                break;
            case R.id.tv_inventorytable_sort:
                // A selected label means ascending order by count and an unselected one means
                // descending, so each tap flips between the two.
                if (tvInventorytableSort.isSelected()) {
                    tvInventorytableSort.setSelected(false);
                    Collections.sort(listAll, new Comparator<KuCunListBean.ListBean>() {
                        @Override
                        public int compare(KuCunListBean.ListBean o1, KuCunListBean.ListBean o2) {
                            return Float.compare(Float.valueOf(o2.getCountInventory()), Float.valueOf(o1.getCountInventory()));
                        }
                    });
                } else {
                    tvInventorytableSort.setSelected(true);
                    Collections.sort(listAll, new Comparator<KuCunListBean.ListBean>() {
                        @Override
                        public int compare(KuCunListBean.ListBean o1, KuCunListBean.ListBean o2) {
                            return Float.compare(Float.valueOf(o1.getCountInventory()), Float.valueOf(o2.getCountInventory()));
                        }
                    });
                }
                selectShowZero();
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_inventorytable_search:
                // Resets the selection count and the button label before the new rows arrive.
                num = 0;
                btnMerge.setText("转换");
                getListData();
                break;
            case R.id.ll_inventorytable_sort_1:
                // The server sort takes over: the local sort flag and its icon are reset.
                orderByKc = "";
                ivInventorytableSort2.setImageResource(R.mipmap.icon_normal);

                // Cycles empty → '1' → '2' → '1'; for example, the first tap sends '1' with the
                // down icon and the next sends '2' with the up icon, each followed by a refetch.
                if ("1".equals(orderBy)) {
                    orderBy = "2";
                    ivInventorytableSort1.setImageResource(R.mipmap.icon_shang);
                } else if ("2".equals(orderBy)) {
                    orderBy = "1";
                    ivInventorytableSort1.setImageResource(R.mipmap.icon_xia);
                } else {
                    orderBy = "1";
                    ivInventorytableSort1.setImageResource(R.mipmap.icon_xia);
                }
                getListData();
                break;

            case R.id.ll_inventorytable_sort_2:
                // The local sort takes over without a refetch; the next fetch will send an empty
                // orderBy.
                orderBy = "";
                ivInventorytableSort1.setImageResource(R.mipmap.icon_normal);

                // Cycles empty → '2' (descending) → '1' (ascending) → '2', with the icon matching
                // the new direction.
                if (TextUtils.isEmpty(orderByKc)) {
                    orderByKc = "2";
                    ivInventorytableSort2.setImageResource(R.mipmap.icon_xia);
                    Collections.sort(listAll, new Comparator<KuCunListBean.ListBean>() {
                        @Override
                        public int compare(KuCunListBean.ListBean o1, KuCunListBean.ListBean o2) {
                            return Float.compare(Float.valueOf(o2.getCountInventory()), Float.valueOf(o1.getCountInventory()));
                        }
                    });
                } else if (TextUtils.equals("1", orderByKc)) {
                    orderByKc = "2";
                    ivInventorytableSort2.setImageResource(R.mipmap.icon_xia);
                    Collections.sort(listAll, new Comparator<KuCunListBean.ListBean>() {
                        @Override
                        public int compare(KuCunListBean.ListBean o1, KuCunListBean.ListBean o2) {
                            return Float.compare(Float.valueOf(o2.getCountInventory()), Float.valueOf(o1.getCountInventory()));
                        }
                    });
                } else if (TextUtils.equals("2", orderByKc)) {
                    orderByKc = "1";
                    ivInventorytableSort2.setImageResource(R.mipmap.icon_shang);
                    Collections.sort(listAll, new Comparator<KuCunListBean.ListBean>() {
                        @Override
                        public int compare(KuCunListBean.ListBean o1, KuCunListBean.ListBean o2) {
                            return Float.compare(Float.valueOf(o1.getCountInventory()), Float.valueOf(o2.getCountInventory()));
                        }
                    });
                }

                // Rebuilds the displayed list from the newly ordered listAll.
                selectShowZero();
                adapter.notifyDataSetChanged();
                break;

            case R.id.btn_inventorytable_merge:
                // num comes from conclu, so this fires whenever no displayed row is ticked.
                if (num == 0) {
                    ToastUtils.getInstance(mContext).showMessage("请选择要合并的项");
                    return;
                }
                // Same date-order check as getListData, since the merge is sent with this range.
                if (!TextUtils.isEmpty(tvStart.getText().toString()) && !TextUtils.isEmpty(tvEnd.getText().toString())) {
                    if (UtilBox.timeCompare(tvStart.getText().toString(), tvEnd.getText().toString(), "yyyy-MM-dd") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                        return;
                    }
                }

                // The dialog receives the end date; its confirm callback supplies the target
                // product name, unit and reduced quantity.
                dialogInventoryMerge = new DialogInventoryMerge(mContext, this, tvEnd.getText().toString(), new DialogInventoryMerge.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(String storeProductName, String storeUnit, BigDecimal reducedNum) {
                        listSelect.clear();
                        // Only the name and unit of each ticked displayed row are sent as merge
                        // sources.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isSelect()) {
                                KuCunSubmitBean.ListBean listBean = new KuCunSubmitBean.ListBean();
                                listBean.setProductName(list.get(i).getName());
                                listBean.setUnit(list.get(i).getUnit());
                                listSelect.add(listBean);
                            }
                        }

                        // The payload is serialized with Gson and sent as a single "str"
                        // parameter, together with the start and end dates.
                        KuCunSubmitBean submitBean = new KuCunSubmitBean();
                        submitBean.setStoreProductName(storeProductName);
                        submitBean.setStoreUnit(storeUnit);
                        submitBean.setReducedNum(reducedNum);
                        submitBean.setStartTime(tvStart.getText().toString());
                        submitBean.setEndTime(tvEnd.getText().toString());
                        submitBean.setHeBingDetailsList(listSelect);
                        Gson gson = new Gson();
                        hebing(gson.toJson(submitBean));
                    }
                });

                break;
            case R.id.btn_inventorytable_file: //存档
                // Checks the displayed list, so if zero rows are hidden and every row is zero,
                // archiving is refused.
                if (list.size() == 0) {
                    showMessage("没有商品");
                    return;
                }

                if (!TextUtils.isEmpty(tvStart.getText().toString()) && !TextUtils.isEmpty(tvEnd.getText().toString())) {
                    if (UtilBox.timeCompare(tvStart.getText().toString(), tvEnd.getText().toString(), "yyyy-MM-dd") == 1) {
                        ToastUtils.getInstance(mContext).showMessage("结束时间不能早于开始时间");
                        return;
                    }
                }

                // The prompt names the end date, which is the only date that ends up in the
                // payload as saveDate.
                new DialogCommonTip(mContext, "确定", "确定要存档" + tvEnd.getText().toString() + "的库存吗?", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        listBeans.clear();
                        for (int i = 0; i < list.size(); i++) {
                            // Quantity per row is qichu + (ru − rutui) − (chu − chutui) + sunhao;
                            // for example, 10 + (5 − 1) − (3 − 1) + 0.5 gives 12.5.
                            BigDecimal ruChuTui = list.get(i).getRu().subtract(list.get(i).getRutui());
                            BigDecimal chuChuTui = list.get(i).getChu().subtract(list.get(i).getChutui());
                            BigDecimal showNum = list.get(i).getQichu().add(ruChuTui).subtract(chuChuTui).add(list.get(i).getSunhao());

                            CunDangSubmitBean.ListBean listBean = new CunDangSubmitBean.ListBean();
                            listBean.setProductName(list.get(i).getName());
                            listBean.setUnit(list.get(i).getUnit());
                            listBean.setNum(showNum);
                            listBeans.add(listBean);
                        }

                        CunDangSubmitBean bean = new CunDangSubmitBean();
                        bean.setSaveDate(tvEnd.getText().toString());
                        bean.setDetailsList(listBeans);
                        Gson gson = new Gson();
                        checkBeforeAdd(gson.toJson(bean));
                    }
                });
                break;


            case R.id.tv_inventorytable_category:
                getAllFenlei();
                break;
            case R.id.tv_inventorytable_zero:
                // The label names what the next tap will do: "隐藏0" while zeros are shown and "显示0"
                // while they are hidden.
                showZero = !showZero;
                if (showZero) {
                    tvZero.setText("隐藏0");
                } else {
                    tvZero.setText("显示0");
                }
                selectShowZero();
                break;
        }
    }

    /**
     * Rebuilds the displayed list from listAll, keeping row order. With zeros hidden, a row is
     * kept only if shengyu + ru − chu is nonzero; for example, 2 + 3 − 5 drops the row. compareTo
     * ignores scale, so a value like 0.00 also counts as zero.
     */
    private void selectShowZero() {
        list.clear();
        if (!showZero) {
            for (int i = 0; i < listAll.size(); i++) {
                KuCunListBean.ListBean listBean = listAll.get(i);
                BigDecimal ru = listBean.getRu();
                BigDecimal chu = listBean.getChu();
                BigDecimal showNum = listBean.getShengyu().add(listBean.getRu()).subtract(listBean.getChu());

                if (showNum.compareTo(new BigDecimal("0")) != 0) {
                    list.add(listBean);
                }
            }
        } else {
            list.addAll(listAll);
        }
        // Notifies the adapter itself, so calling it alone, as the zero toggle does, is enough to
        // refresh the screen.
        adapter.notifyDataSetChanged();
    }

    private void getAllFenlei() {
        // This local list shadows the field of the same name and holds category choices, not
        // inventory rows.
        List<CommonBean> list = new ArrayList<>();
        RequestCall build = OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-material-category/getAllList").build();
        build.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call is ignored; any other failure goes to UtilBox.TER.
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
                    // Code 0 means success; any other code shows the server's message.
                    if (bean.getCode() == 0) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            list.add(new CommonBean(bean.getData().get(i).getName(), bean.getData().get(i).getId(), false));
                        }
                        // When a filter exists, "全部" is inserted unchecked at index 0 and every
                        // item whose id appears in categoryIds is checked; for example, "3,7"
                        // checks the items with ids 3 and 7. With no filter, "全部" starts checked.
                        if (!TextUtils.isEmpty(categoryIds)) {
                            list.add(0, new CommonBean("全部", "", false));
                            String[] ids = categoryIds.split(",");
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < ids.length; j++) {
                                    if (ids[j].equals(list.get(i).getId())) {
                                        list.get(i).setChick(true);
                                        break;
                                    }
                                }
                            }
                        } else {
                            list.add(0, new CommonBean("全部", "", true));
                        }


                        DialogComminMultipleSelect dialogComminMultipleSelect = new DialogComminMultipleSelect(mContext, new OnStringsClickListener() {
                            @Override
                            public void onStringClick(String... strings) {
                                // The dialog returns the joined ids first and the display text
                                // second; the ids become the next request filter.
                                categoryIds = strings[0];
                                tvCategory.setText(strings[1]);
                                getListData();
                            }
                        }, list, true, "分类筛选");
                    } else {
                        ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception while parsing or building the dialog only produces a toast.
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }
            }
        });
    }

    /**
     * Value "0" saves directly, "1" reports a parameter error, and "2" means an archive already
     * exists for that date, so saving waits for an overwrite confirmation. Any other value does
     * nothing.
     */
    private void checkBeforeAdd(String string) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseStoreInventory/checkBeforeAdd");
        okhttp.putParams("type", "2");
        okhttp.putParams("str", string);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                if ("0".equals(data.getValue())) {
                    cundang(string);
                } else if ("1".equals(data.getValue())) {
                    showMessage("参数错误");
                } else if ("2".equals(data.getValue())) {
                    new DialogCommonTip(mContext, "确定", "当前日期已有存档，相同商品将会覆盖，确定要保存吗?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            cundang(string);
                        }
                    });
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Posts the same JSON string that checkBeforeAdd examined, with the same type "2".
     */
    private void cundang(String string) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseStoreInventory/add");
        okhttp.putParams("type", "2");
        okhttp.putParams("str", string);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                showMessage("存档成功");

            }
        });
        okhttp.Execute();
    }

    /**
     * On success it dismisses the merge dialog, clears the count and the label, and refetches so
     * the merged rows show up.
     */
    private void hebing(String string) {

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseStoreInventory/hebing");
        okhttp.putParams("str", string);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                showMessage("合并成功");
                dialogInventoryMerge.dismiss();
                num = 0;
                btnMerge.setText("转换");
                getListData();
            }
        });
        okhttp.Execute();
    }

    /**
     * Sends no parameters; the waiting message is shown before the request starts.
     */
    private void gengxin() {
        showMessage("时间较长，请耐心等待...");
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/purchaseStoreInventory/gengxin");
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                showMessage("更新成功");
            }
        });
        okhttp.Execute();
    }

    /**
     * Seeds a year-month-day picker with the label's yyyy-MM-dd text, subtracting 1 from the month
     * because Calendar months start at 0; unparsable text falls back to today. The chosen date is
     * written back through UtilBox.dateformat1.
     */
    private void choiceTime(TextView tv) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                String[] dd = tv.getText().toString().split("-");
                selectedDate.set(Integer.parseInt(dd[0]), Integer.parseInt(dd[1]) - 1, Integer.parseInt(dd[2]));
            }
        } catch (Exception e) {

        }

        UtilBox.hintKeyboard(this);
        TimePickerView pvCumstomLunar = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(UtilBox.dateformat1.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(18).setTitleSize(20)
                .setTitleText("请选择")
                .setDate(selectedDate)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(mContext.getResources().getColor(R.color.c_333))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(mContext.getResources().getColor(R.color.c_333))
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false).build();
        pvCumstomLunar.show();
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_inventorytable;
    }

    @Override
    public String setTitleText() {
        return "库存表";
    }
}
