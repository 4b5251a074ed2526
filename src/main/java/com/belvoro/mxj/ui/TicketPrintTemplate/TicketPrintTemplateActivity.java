/*
 * Shows a paged list of receipt print templates and lets the user add, delete, set default, copy
 * and rename them, or open their two settings screens. Rows are fetched 15 at a time into a list
 * that the adapter also uses. A page counter moves forward after each non-empty page, and goes
 * back to 1 on pull-to-refresh and after every successful change. Row buttons are handled by view
 * id, and most first open a confirm or name dialog before sending a request. Each request builds a
 * new CommonOkhttp, sets the url, params and callback, and only then calls Execute.
 */
package com.belvoro.mxj.ui.TicketPrintTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.PrintTemplateTicketAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.PrintTemplateBean;
import com.belvoro.mxj.bean.PrintTemplateTicketBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.http.NetBean;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogAddPrintTemplate;
import com.belvoro.mxj.views.DialogCommonTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The button text is set in onCreate, and its tap is handled in moreTextListener; the layout and
 * title come from the two methods at the end.
 */
public class TicketPrintTemplateActivity extends BaseActivity {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * It is built over the same list object as the field below, so rows added to or cleared from
     * that list appear after notifyDataSetChanged.
     */
    private PrintTemplateTicketAdapter adapter;
    /**
     * The next page number to request; it moves forward only when a page returns rows.
     */
    private int page = 1;
    private List<PrintTemplateTicketBean> list = new ArrayList<>();
    /**
     * Passed to the list callback's constructor on every load; it is set to true before each
     * refresh and each load-more.
     */
    private boolean isShowProgress = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before setAdapter, because srl and rv are used there.
        ButterKnife.bind(this);
        setTvRight("新增");

        setAdapter();

        // The adapter is set before the first load, so the notifyDataSetChanged in onSuccess has
        // something to update.
        getDatas();
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // An empty title and a null bean open the dialog blank; the name entered there is passed
        // to add.
        new DialogAddPrintTemplate(this, "", null, new DialogAddPrintTemplate.OnStringClickListener() {
            @Override
            public void onStringClick(PrintTemplateBean.ListBean result) {
                add(result);
            }
        });
    }

    private void setAdapter() {
        adapter = new PrintTemplateTicketAdapter(R.layout.item_print_template, list);
        rv.setAdapter(adapter);
        // Only these ids trigger onItemChildClick; a new row button needs its id here and a case
        // in the switch below.
        adapter.addChildClickViewIds(R.id.tv_delete_item_print_template, R.id.tv_setDefault_item_print_template, R.id.tv_setting_item_print_template, R.id.tv_setting_field_item_print_template, R.id.tv_copy_item_print_template,R.id.tv_edit_item_print_template);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Taps that isFastClick reports as too quick are dropped, so a dialog or screen is
                // not opened twice.
                if (UtilBox.isFastClick()) return;
                switch (view.getId()) {
                    case R.id.tv_delete_item_print_template://删除
                        final String deleteId = list.get(position).getId();
                        new DialogCommonTip(mContext, "确定", "确认删除此商品打印模板?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                // The template id is captured when the row is tapped, so a reload
                                // before the dialog is confirmed does not change which one goes.
                                delete(deleteId);
                            }
                        });

                        break;
                    case R.id.tv_setDefault_item_print_template://设置默认
                        final String defaultId = list.get(position).getId();
                        new DialogCommonTip(mContext, "确定", "确认设置此打印模板为默认?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                setDefault(defaultId);
                            }
                        });
                        break;
                    case R.id.tv_setting_item_print_template://打印模板设置
                        // Both settings screens receive the row's id under "templateId" and its
                        // name under "title".
                        Intent intent = new Intent(mContext, TicketPrintTemplateSettingActivity.class);
                        intent.putExtra("templateId", list.get(position).getId());
                        intent.putExtra("title", list.get(position).getName());
                        startActivity(intent);
                        break;
                    case R.id.tv_setting_field_item_print_template://打印内容设置
                        Intent intent2 = new Intent(mContext, TicketPrintTemplateFieldSettingActivity.class);
                        intent2.putExtra("templateId", list.get(position).getId());
                        intent2.putExtra("title", list.get(position).getName());
                        startActivity(intent2);
                        break;
                    case R.id.tv_copy_item_print_template://复制
                        final String copyId = list.get(position).getId();
                        new DialogAddPrintTemplate(TicketPrintTemplateActivity.this, "复制打印模板", null, new DialogAddPrintTemplate.OnStringClickListener() {
                            @Override
                            public void onStringClick(PrintTemplateBean.ListBean result) {
                                // The source id is captured when the row is tapped, so a reload
                                // while the dialog is open does not change which one is copied.
                                copy(copyId, result);
                            }
                        });
                        break;
                    case R.id.tv_edit_item_print_template://编辑
                        final PrintTemplateTicketBean item = list.get(position);
                        // The dialog is filled with a new bean that holds only the current name;
                        // the row item is kept for its id and old name.
                        PrintTemplateBean.ListBean bean = new PrintTemplateBean.ListBean();
                        bean.setName(list.get(position).getName());
                        new DialogAddPrintTemplate(TicketPrintTemplateActivity.this, "编辑", bean, new DialogAddPrintTemplate.OnStringClickListener() {
                            @Override
                            public void onStringClick(PrintTemplateBean.ListBean result) {
                                edit(result,item);
                            }
                        });
                        break;
                }
            }
        });

        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is not changed here, because after the last non-empty page it
                // already points one page further.
                isShowProgress = true;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isShowProgress = true;
                // Going back to page 1 makes onSuccess clear the list, so the refreshed rows
                // replace the old ones.
                page = 1;
                getDatas();
            }
        });

    }

    private void getDatas() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplateReceipt/getAllList");
        // Example: the first load sends pageNum=1 and pageSize=15; if 15 rows come back, page
        // becomes 2 and the next load-more asks for page 2.
        commonOkhttp.putParams("pageNum", "" + page);
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putCallback(new MyGenericsCallback<NetBean.PrintTemplateTicketEntity>(this,isShowProgress) {
            @Override
            public void onSuccess(NetBean.PrintTemplateTicketEntity data) {
                super.onSuccess(data);
                // The list is cleared only for the first page, so later pages add to the rows
                // already shown.
                if (page == 1) list.clear();
                if (data.size() > 0) {
                    list.addAll(data);
                    page++;
                } else commonOkhttp.showNoData(mContext, page);
                adapter.notifyDataSetChanged();
                // Both indicators are stopped whichever gesture started the load, so neither keeps
                // spinning.
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<NetBean.PrintTemplateTicketEntity> data) {
                // On a non-success result the rows stay as they were, and only the indicators are
                // stopped.
                super.onOther(data);
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The same happens when the request itself fails: the list stays as it was and the
                // indicators stop.
                super.onError(call, e, id);
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Only the new template's name is sent.
     */
    private void add(PrintTemplateBean.ListBean result) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplate/add");
        okhttp.putParams("name", result.getName());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // After any change the list reloads from page 1, because the page counter no longer
                // matches the server's order.
                page=1;
                getDatas();
            }
        });
        okhttp.Execute();
    }

    /**
     * The id comes from the row tapped in the set-default case; the reload afterwards shows the
     * new default.
     */
    private void setDefault(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplate/setDefault");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                page=1;
                getDatas();
            }
        });
        okhttp.Execute();
    }

    /**
     * Called only from the confirm dialog, with the id captured before the dialog opened.
     */
    private void delete(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplate/delete");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                page=1;
                getDatas();
            }
        });
        okhttp.Execute();
    }

    /**
     * Sends the source template's id together with the name entered for the copy.
     */
    private void copy(String id, PrintTemplateBean.ListBean result) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplate/copy");
        okhttp.putParams("id", id);
        okhttp.putParams("name", result.getName());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                page=1;
                getDatas();
            }
        });
        okhttp.Execute();
    }

    /**
     * The id and the old name both come from the row item captured when the edit button was
     * tapped.
     */
    private void edit(PrintTemplateBean.ListBean result, PrintTemplateTicketBean item) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplate/edit");
        okhttp.putParams("id", item.getId());
        okhttp.putParams("name", result.getName());
        // Both the new name and the current one are sent; the current name is that of the list
        // entry tapped.
        okhttp.putParams("oldName", item.getName());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                page=1;
                getDatas();
            }
        });
        okhttp.Execute();
    }


    @Override
    public int setBaseView() {
        // The layout that setBaseView returns must contain the srl and rv views bound above.
        return R.layout.activity_print_template;
    }

    @Override
    public String setTitleText() {
        // The text shown as this screen's title.
        return "小票打印模板管理";
    }
}
