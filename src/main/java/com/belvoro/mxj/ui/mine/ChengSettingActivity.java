/*
 * Lets the user pick one of two scale display options, shown as tags in a TagFlowLayout, and saves
 * the choice as the boolean preference ChengTypeToJin. On open, the stored value chooses the
 * preselected tag: true selects index 1, otherwise index 0 is selected.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ChengSettingActivity extends BaseActivity {
    @BindView(R.id.flowlayout_chengset_style)
    TagFlowLayout flowlayoutChengsetStyle;

    private List<String> tagList;
    private TagAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must run first because it creates adapter, which is null before this call.
        setAdapter();
        if (SharedPreferenceUtil.getBooleanData("ChengTypeToJin")) {
            adapter.setSelectedList(1);
        } else {
            adapter.setSelectedList(0);
        }
        // Redraws the tags so the preselected one shows as selected.
        adapter.notifyDataChanged();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_cheng_set;
    }

    @Override
    public String setTitleText() {
        return "电子秤设置";
    }

    private void setAdapter() {
        // Tag order matters because onTagClick maps a tag's position to the preference: index 0
        // stores false and index 1 stores true.
        tagList = new ArrayList<>();
        tagList.add("值为秤的显示值×2");
        tagList.add("值为秤的显示值");
        adapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false because the flow layout adds the returned view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_flowlayout_tv, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        flowlayoutChengsetStyle.setAdapter(adapter);
        flowlayoutChengsetStyle.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Any other position leaves the stored value unchanged. Returning true reports the
                // click as handled.
                if (position == 0) {
                    SharedPreferenceUtil.SaveData("ChengTypeToJin", false);
                } else if (position == 1) {
                    SharedPreferenceUtil.SaveData("ChengTypeToJin", true);
                }
                return true;
            }
        });
    }
}
