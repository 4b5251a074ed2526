/*
 * Shows the server's print templates in a paged list with pull-to-refresh and load-more. It lets
 * the user add, copy, rename, delete or set a default template, or open one of two settings
 * screens for an entry. The page counter and the list are shared by the fetch routine, the adapter
 * and every mutation. getDatas reads the page, replaces or extends the list and advances the
 * counter. Each successful mutation sets the page back to 1 and fetches again, so the list shows
 * the server's first page after any change.
 */
package com.belvoro.mxj.ui.printtemplate;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.PrintTemplateAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.PrintTemplateBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogAddPrintTemplate;
import com.belvoro.mxj.views.DialogCommonTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PrintTemplateActivity extends BaseActivity {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Next page number to request. It starts at 1 and grows only when a response holds at least
     * one item, so after pages 1 and 2 both return rows it is 3.
     */
    private int page=1;
    /**
     * The adapter is built on this same list object, so it is changed in place and then followed
     * by notifyDataSetChanged rather than being replaced.
     */
    private List<PrintTemplateBean.ListBean>list=new ArrayList<>();
    private PrintTemplateAdapter adapter;
    /**
     * Passed to the response callback when each request is built, and set to true again before
     * each refresh and load-more.
     */
    private boolean isShowProgress=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setAdapter, because the rv and srl fields stay unset until binding
        // injects them.
        ButterKnife.bind(this);
        setTvRight("新增");
        setAdapter();
        // First load uses the initial page value of 1, so the success branch clears the empty list
        // and fills it.
        getDatas();
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // Opens the add dialog with an empty title and no bean; the name the dialog returns is
        // sent to add.
        new DialogAddPrintTemplate(this, "", null, (DialogAddPrintTemplate.OnStringClickListener) result -> add(result));
    }

    private void setAdapter() {
        adapter=new PrintTemplateAdapter(R.layout.item_print_template,list);
        rv.setAdapter(adapter);
        // Only the views listed here raise the child-click listener below, so a new button in the
        // item layout must also be added here.
        adapter.addChildClickViewIds(
                R.id.tv_delete_item_print_template,
                R.id.tv_setDefault_item_print_template,
                R.id.tv_setting_item_print_template,
                R.id.tv_setting_field_item_print_template,
                R.id.tv_copy_item_print_template,
                R.id.tv_edit_item_print_template
        );
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // Taps that isFastClick flags as too quick are dropped before any dialog or screen
            // opens.
            if(UtilBox.isFastClick())return;
            switch (view.getId()){
                case R.id.tv_delete_item_print_template:
                    // The id is captured when the button is tapped, so a reload before the dialog
                    // is confirmed cannot make it refer to a different row.
                    String deleteId = list.get(position).getId();
                    new DialogCommonTip(mContext, "确定", "确认删除此商品打印模板?",
                            () -> delete(deleteId));
                    break;
                case R.id.tv_setDefault_item_print_template:
                    String defaultId = list.get(position).getId();
                    new DialogCommonTip(mContext, "确定", "确认设置此打印模板为默认?",
                            () -> setDefault(defaultId));
                    break;
                case R.id.tv_setting_item_print_template:
                    // Both settings screens receive the template id and its name as the
                    // "templateId" and "title" extras.
                    Intent intent=new Intent(mContext, PrintTemplateSettingActivity.class);
                    intent.putExtra("templateId",list.get(position).getId());
                    intent.putExtra("title",list.get(position).getName());
                    startActivity(intent);
                    break;
                case R.id.tv_setting_field_item_print_template:
                    Intent intent2=new Intent(mContext,PrintTemplateFieldSettingActivity.class);
                    intent2.putExtra("templateId",list.get(position).getId());
                    intent2.putExtra("title",list.get(position).getName());
                    startActivity(intent2);
                    break;
                case R.id.tv_copy_item_print_template:
                    String copyId = list.get(position).getId();
                    // As with delete, the source id is read now, and the dialog's result only
                    // supplies the new name.
                    new DialogAddPrintTemplate(this, "复制打印模板", null,
                            (DialogAddPrintTemplate.OnStringClickListener) result -> copy(copyId,result));
                    break;
                case R.id.tv_edit_item_print_template:
                    // The dialog gets a fresh bean holding only the name, so edits in the dialog
                    // do not touch the list entry; the id and old name sent are those of the entry
                    // tapped.
                    PrintTemplateBean.ListBean item=list.get(position);
                    PrintTemplateBean.ListBean bean=new PrintTemplateBean.ListBean();
                    bean.setName(list.get(position).getName());
                    new DialogAddPrintTemplate(this, "编辑", bean,
                            (DialogAddPrintTemplate.OnStringClickListener) result -> edit(result,item));
                    break;
            }
        });
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current page, so it asks for the page after the last
                // non-empty one, or the same page again if that came back empty.
                isShowProgress=true;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isShowProgress=true;
                // Resetting to 1 makes the success branch clear the list before adding the fresh
                // rows.
                page=1;
                getDatas();
            }
        });
    }

    private void getDatas() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl+"/api/busPrintTemplate/list");
        // The page goes out as pageNum, with a fixed page size of 15.
        commonOkhttp.putParams("pageNum",page+"");
        commonOkhttp.putParams("pageSize","15");
        commonOkhttp.putCallback(new MyGenericsCallback<PrintTemplateBean>(this,isShowProgress) {
            @Override
            public void onSuccess(PrintTemplateBean data) {
                super.onSuccess(data);
                // Clearing here, after the response, rather than before the request keeps the old
                // rows on screen while the request is in flight.
                if(page==1)list.clear();
                // An empty page leaves the counter unchanged and hands it to showNoData. For
                // example, page 3 returning no rows calls showNoData(mContext, 3), and the next
                // load-more asks for page 3 again.
                if(data.getList().size()>0){
                    list.addAll(data.getList());
                    page++;
                }else commonOkhttp.showNoData(mContext,page);
                adapter.notifyDataSetChanged();
                // Both finish calls run because the callback cannot tell whether a refresh or a
                // load-more started the request.
                if(srl!=null){
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<PrintTemplateBean> data) {
                // Results that are not a plain success still stop the refresh and load-more
                // indicators, so the layout does not stay in its loading state.
                super.onOther(data);
                if(srl!=null){
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request also stops both indicators; the list and the page counter are
                // left as they were.
                super.onError(call, e, id);
                if(srl!=null){
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }
        });
        commonOkhttp.Execute();
    }
    /**
     * Posts the name chosen in the dialog and, on success, reloads from page 1, dropping any later
     * pages loaded before.
     */
    private void add(PrintTemplateBean.ListBean result) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl+"/api/busPrintTemplate/add");
        okhttp.putParams("name",result.getName());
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
     * Sends only the template id; the reload that follows shows whatever default the server now
     * reports.
     */
    private void setDefault(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl+"/api/busPrintTemplate/setDefault");
        okhttp.putParams("id",id);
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
     * Called only after the user confirms the tip dialog, with the id captured at the time of the
     * tap.
     */
    private void delete(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl+"/api/busPrintTemplate/delete");
        okhttp.putParams("id",id);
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
     * Takes the source id directly; it is read when the copy button is tapped.
     */
    private void copy(String id, PrintTemplateBean.ListBean result) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl+"/api/busPrintTemplate/copy");
        okhttp.putParams("id",id);
        okhttp.putParams("name",result.getName());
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
     * Sends the new name together with the name of the entry tapped.
     */
    private void edit(PrintTemplateBean.ListBean result,PrintTemplateBean.ListBean item) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl+"/api/busPrintTemplate/edit");
        // Id and old name come from the list entry captured at the tap, while the new name comes
        // from the dialog's separate bean.
        okhttp.putParams("id",item.getId());
        okhttp.putParams("name",result.getName());
        okhttp.putParams("oldName",item.getName());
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
        // Layout supplied to the base class, which is expected to contain the srl and rv views
        // bound in onCreate.
        return R.layout.activity_print_template;
    }

    @Override
    public String setTitleText() {
        return "打印模板管理";
    }
}
