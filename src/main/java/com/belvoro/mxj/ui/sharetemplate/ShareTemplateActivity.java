/*
 * Lists shared print templates page by page and lets the user add, copy, rename or delete one,
 * make one the default, or open its print and field settings. Pages of 15 are fetched into the
 * shared list, which the adapter renders, and page holds the next page number to request. Every
 * change request reloads from page 1 on success, replacing the list, so item positions keep
 * pointing at the currently loaded rows. Pull-to-refresh restarts at page 1, while load-more
 * continues from page.
 */
package com.belvoro.mxj.ui.sharetemplate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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

public class ShareTemplateActivity extends BaseActivity {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Next page to request. It starts at 1 and grows only when a non-empty page arrives, so after
     * an empty reply load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * The same instance is handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<PrintTemplateBean.ListBean> list = new ArrayList<>();
    private PrintTemplateAdapter adapter;
    /**
     * Passed to the callback on each fetch. Every assignment in this class sets it to true.
     */
    private boolean isShowProgress = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Shows the right-hand title text, whose tap arrives in moreTextListener.
        setTvRight("新增");
        setAdapter();
        getDatas();
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        // Adding opens the dialog with an empty title and no bean. Only the name of the returned
        // bean is sent.
        new DialogAddPrintTemplate(ShareTemplateActivity.this, "", null, new DialogAddPrintTemplate.OnStringClickListener() {
            @Override
            public void onStringClick(PrintTemplateBean.ListBean result) {
                add(result);
            }
        });
    }

    private void setAdapter() {
        adapter = new PrintTemplateAdapter(R.layout.item_print_template, list);
        rv.setAdapter(adapter);
        // Only these child ids reach onItemChildClick. Each case reads list at the given position
        // when it is tapped.
        adapter.addChildClickViewIds(R.id.tv_delete_item_print_template, R.id.tv_setDefault_item_print_template,
                R.id.tv_setting_item_print_template, R.id.tv_setting_field_item_print_template,
                R.id.tv_copy_item_print_template, R.id.tv_edit_item_print_template);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Rapid repeat taps are ignored, so one tap opens at most one dialog or screen.
                if (UtilBox.isFastClick())
                    return;
                switch (view.getId()) {
                    case R.id.tv_delete_item_print_template://删除
                        final String deleteId = list.get(position).getId();
                        new DialogCommonTip(mContext, "确定", "确认删除此商品打印模板?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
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
                    case R.id.tv_setting_item_print_template://打印设置
                        Intent intent = new Intent(mContext, ShareTemplateSettingActivity.class);
                        // Both settings screens receive the template's id as "templateId" and its
                        // name as "title".
                        intent.putExtra("templateId", list.get(position).getId());
                        intent.putExtra("title", list.get(position).getName());
                        startActivity(intent);
                        break;
                    case R.id.tv_setting_field_item_print_template://字段设置
                        Intent intent2 = new Intent(mContext, ShareTemplateFieldSettingActivity.class);
                        intent2.putExtra("templateId", list.get(position).getId());
                        intent2.putExtra("title", list.get(position).getName());
                        startActivity(intent2);
                        break;
                    case R.id.tv_copy_item_print_template://复制
                        // The dialog asks for a new name. The source template's id is read from
                        // list when the row is tapped.
                        final String copyId = list.get(position).getId();
                        new DialogAddPrintTemplate(ShareTemplateActivity.this, "复制打印模板", null,
                                new DialogAddPrintTemplate.OnStringClickListener() {
                                    @Override
                                    public void onStringClick(PrintTemplateBean.ListBean result) {
                                        copy(copyId, result);
                                    }
                                });
                        break;
                    case R.id.tv_edit_item_print_template://编辑
                        // The dialog gets a new bean holding only the current name, not the list
                        // item itself.
                        final PrintTemplateBean.ListBean item = list.get(position);
                        PrintTemplateBean.ListBean bean = new PrintTemplateBean.ListBean();
                        bean.setName(list.get(position).getName());
                        new DialogAddPrintTemplate(ShareTemplateActivity.this, "编辑", bean,
                                new DialogAddPrintTemplate.OnStringClickListener() {
                                    @Override
                                    public void onStringClick(PrintTemplateBean.ListBean result) {
                                        edit(result, item);
                                    }
                                });
                        break;
                }
            }
        });
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps page as it is, so the next page is appended.
                isShowProgress = true;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isShowProgress = true;
                // Resetting page to 1 makes the success handler clear the list before filling it.
                page = 1;
                getDatas();
            }
        });
    }

    private void getDatas() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplatePingzheng/list");
        // The page number is sent as a string, with a fixed page size of 15.
        commonOkhttp.putParams("pageNum", "" + page);
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putCallback(new MyGenericsCallback<PrintTemplateBean>(this,
                isShowProgress) {
            @Override
            public void onSuccess(PrintTemplateBean data) {
                super.onSuccess(data);
                // Clearing only on page 1 makes refresh replace the list and load-more append to
                // it. E.g. after two loaded pages page is 3, and load-more requests 3. Refresh
                // sets page to 1 and clears the list, and a non-empty reply then makes page 2.
                if (page == 1)
                    list.clear();
                // An empty reply leaves page unchanged and passes it to showNoData.
                if (data.getList().size() > 0) {
                    list.addAll(data.getList());
                    page++;
                } else
                    commonOkhttp.showNoData(ShareTemplateActivity.this.mContext, page);
                adapter.notifyDataSetChanged();
                // Both finish calls run whichever pull started the fetch, ending the spinner that
                // is active.
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onOther(JsonResult<PrintTemplateBean> data) {
                super.onOther(data);
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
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
     * 新增
     */
    private void add(PrintTemplateBean.ListBean result) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplatePingzheng/add");
        okhttp.putParams("name", result.getName());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // After a successful add the list is reloaded from the first page.
                page = 1;
                getDatas();
            }
        });
        okhttp.Execute();
    }

    /**
     * 设置默认
     */
    private void setDefault(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplatePingzheng/setDefault");
        // The id is the one captured at tap time.
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                page = 1;
                getDatas();
            }
        });
        okhttp.Execute();
    }

    /**
     * 删除
     */
    private void delete(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplatePingzheng/delete");
        // The id is the one captured at tap time. Deletion also reloads from page 1, so later
        // positions shift to the refreshed list.
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                page = 1;
                getDatas();
            }
        });
        okhttp.Execute();
    }

    /**
     * 复制
     */
    private void copy(String id, PrintTemplateBean.ListBean result) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplatePingzheng/copy");
        okhttp.putParams("id", id);
        okhttp.putParams("name", result.getName());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                page = 1;
                getDatas();
            }
        });
        okhttp.Execute();
    }

    /**
     * 编辑
     */
    private void edit(PrintTemplateBean.ListBean result, PrintTemplateBean.ListBean item) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplatePingzheng/edit");
        // Sends the template id, the new name from the dialog, and the current name as oldName.
        okhttp.putParams("id", item.getId());
        okhttp.putParams("name", result.getName());
        okhttp.putParams("oldName", item.getName());
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                page = 1;
                getDatas();
            }
        });
        okhttp.Execute();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_print_template;
    }

    @Override
    public String setTitleText() {
        return "分享模板管理";
    }
}
