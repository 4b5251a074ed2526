/*
 * Connects the add goods form's views to the AddGoodsActivity fields by resource id, then wires
 * five of them so that a click reaches onViewClicked. The constructor runs every lookup in order
 * and throws on the first id the layout lacks or whose view has the wrong type, so the layout must
 * contain all of them. The clickable views are also stored in this object's own fields. This lets
 * unbind detach their listeners after it has nulled the activity's fields. Unbind may run only
 * once; calling it again throws.
 */
package com.belvoro.mxj.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddGoodsActivity_ViewBinding implements Unbinder {
    private AddGoodsActivity target;
    /**
     * One field for each view that has a click listener; only unbind reads them, so each must be
     * set in the constructor before unbind runs.
     */
    private View tvTongchengAddgoodsNewView;
    private View tvSaveAddgoodsNewView;
    private View ivImgAddgoodsNewView;
    private View tvFenleiAddgoodsNewView;
    private View tvYaWuAddgoodsNewView;

    public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have been called
        // already.
        this(target, target.getWindow().getDecorView());
    }

    public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
        this.target = target;

        View view;
        // A click target is looked up untyped, cast with the same id, and then kept, so the field
        // and the listener owner are the same view.
        view = Utils.findRequiredView(source, R.id.tv_tongcheng_addgoods_new, "field 'tvTongchengAddgoodsNew' and method 'onViewClicked'");
        target.tvTongchengAddgoodsNew = Utils.castView(view, R.id.tv_tongcheng_addgoods_new, "field 'tvTongchengAddgoodsNew'", TextView.class);
        tvTongchengAddgoodsNewView = view;
        // Every clickable view here forwards to the single method onViewClicked, so that method
        // has to branch on the view it receives; a debounced listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields without listeners are looked up and cast in one step; a layout change that
        // renames or retypes any of these ids makes construction throw.
        target.etNameAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.et_name_addgoods_new, "field 'etNameAddgoodsNew'", EditText.class);
        target.rbSanzhuangAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_sanzhuang_addgoods_new, "field 'rbSanzhuangAddgoodsNew'", RadioButton.class);
        target.rbFeidingAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_feiding_addgoods_new, "field 'rbFeidingAddgoodsNew'", RadioButton.class);
        target.rbDingzhuangAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_dingzhuang_addgoods_new, "field 'rbDingzhuangAddgoodsNew'", RadioButton.class);
        // The radio buttons above and their RadioGroup are bound separately, so the activity can
        // read either the group's checked state or each button.
        target.rgBaozhuangAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rg_baozhuang_addgoods_new, "field 'rgBaozhuangAddgoodsNew'", RadioGroup.class);
        target.rbKaishouAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_kaishou_addgoods_new, "field 'rbKaishouAddgoodsNew'", RadioButton.class);
        target.rbTingshouAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_tingshou_addgoods_new, "field 'rbTingshouAddgoodsNew'", RadioButton.class);
        target.rgStatusAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rg_status_addgoods_new, "field 'rgStatusAddgoodsNew'", RadioGroup.class);
        target.rgBaodanAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rg_baodan_addgoods_new, "field 'rgBaodanAddgoodsNew'", RadioGroup.class);
        target.rbbukejianAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_bukejian_addgoods_new, "field 'rbbukejianAddgoodsNew'", RadioButton.class);
        target.rbKejianAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rb_kejian_addgoods_new, "field 'rbKejianAddgoodsNew'", RadioButton.class);
        target.llDanweiAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.ll_danwei_addgoods_new, "field 'llDanweiAddgoodsNew'", LinearLayout.class);
        target.etGuigeAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.et_guige_addgoods_new, "field 'etGuigeAddgoodsNew'", EditText.class);
        target.tvGuigeAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.tv_guige_addgoods_new, "field 'tvGuigeAddgoodsNew'", TextView.class);
        target.llGuigeAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.ll_guige_addgoods_new, "field 'llGuigeAddgoodsNew'", LinearLayout.class);
        target.etXiaoshoudanjiaAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.et_xiaoshoudanjia_addgoods_new, "field 'etXiaoshoudanjiaAddgoodsNew'", EditText.class);
        target.tvXiaoshoudanjiaAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshoudanjia_addgoods_new, "field 'tvXiaoshoudanjiaAddgoodsNew'", TextView.class);
        target.etJinhuodanjiaAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.et_jinhuodanjia_addgoods_new, "field 'etJinhuodanjiaAddgoodsNew'", EditText.class);
        target.tvJinhuodanjiaAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.tv_jinhuodanjia_addgoods_new, "field 'tvJinhuodanjiaAddgoodsNew'", TextView.class);
        // The save view gets the same debounced forwarding, so one tap cannot call onViewClicked
        // twice in a row.
        view = Utils.findRequiredView(source, R.id.tv_save_addgoods_new, "field 'tvSaveAddgoodsNew' and method 'onViewClicked'");
        target.tvSaveAddgoodsNew = Utils.castView(view, R.id.tv_save_addgoods_new, "field 'tvSaveAddgoodsNew'", TextView.class);
        tvSaveAddgoodsNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This field name keeps the id's underscores as they stand; the lookup only has to match
        // the id and the declared type.
        target.ll_baodan_bdddxq = Utils.findRequiredViewAsType(source, R.id.ll_baodan_bdddxq, "field 'll_baodan_bdddxq'", LinearLayout.class);
        // The four etJiaqian edit texts come from ids that differ only in their digit, so each
        // field must stay paired with its own id.
        target.etJiaqian1 = Utils.findRequiredViewAsType(source, R.id.et_jiaqian1_addgoods_new, "field 'etJiaqian1'", EditText.class);
        target.etJiaqian2 = Utils.findRequiredViewAsType(source, R.id.et_jiaqian2_addgoods_new, "field 'etJiaqian2'", EditText.class);
        target.etJiaqian3 = Utils.findRequiredViewAsType(source, R.id.et_jiaqian3_addgoods_new, "field 'etJiaqian3'", EditText.class);
        target.etJiaqian4 = Utils.findRequiredViewAsType(source, R.id.et_jiaqian4_addgoods_new, "field 'etJiaqian4'", EditText.class);
        // Both TagFlowLayout views are typed by the external flow layout class, so the layout must
        // declare that exact widget or the cast fails.
        target.tagFlowWeight = Utils.findRequiredViewAsType(source, R.id.tagFlow_weight_addgoods, "field 'tagFlowWeight'", TagFlowLayout.class);
        target.tagFlowUnit = Utils.findRequiredViewAsType(source, R.id.tagFlow_unit_addgoods, "field 'tagFlowUnit'", TagFlowLayout.class);
        // The image view is cast to ImageView, not TextView, but it routes clicks to the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_img_addgoods_new, "field 'ivImgAddgoodsNew' and method 'onViewClicked'");
        target.ivImgAddgoodsNew = Utils.castView(view, R.id.iv_img_addgoods_new, "field 'ivImgAddgoodsNew'", ImageView.class);
        ivImgAddgoodsNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fenlei_addgoods_new, "field 'tvFenleiAddgoodsNew' and method 'onViewClicked'");
        target.tvFenleiAddgoodsNew = Utils.castView(view, R.id.tv_fenlei_addgoods_new, "field 'tvFenleiAddgoodsNew'", TextView.class);
        tvFenleiAddgoodsNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id spells yawu in lower case while the field uses YaWu; the binding relies only on
        // the id constant.
        view = Utils.findRequiredView(source, R.id.tv_yawu_addgoods_new, "field 'tvYaWuAddgoodsNew' and method 'onViewClicked'");
        target.tvYaWuAddgoodsNew = Utils.castView(view, R.id.tv_yawu_addgoods_new, "field 'tvYaWuAddgoodsNew'", TextView.class);
        tvYaWuAddgoodsNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three lookups have no listeners and are plain typed assignments like the
        // earlier fields.
        target.rgPfAddgoodsNew = Utils.findRequiredViewAsType(source, R.id.rg_pf_addgoods_new, "field 'rgPfAddgoodsNew'", RadioGroup.class);
        target.llAddgoodsPf = Utils.findRequiredViewAsType(source, R.id.ll_addgoods_pf, "field 'llAddgoodsPf'", LinearLayout.class);
        target.llYawuAddgoods = Utils.findRequiredViewAsType(source, R.id.ll_yawu_addgoods, "field 'llYawuAddgoods'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local before the field is cleared, so the nulling below
        // still reaches the activity.
        AddGoodsActivity target = this.target;
        // Guards against double unbinding, which would otherwise fail further down with a null
        // pointer on the stored views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound activity field is cleared so the activity holds no view references after
        // unbind.
        target.tvTongchengAddgoodsNew = null;
        target.etNameAddgoodsNew = null;
        target.rbSanzhuangAddgoodsNew = null;
        target.rbFeidingAddgoodsNew = null;
        target.rbDingzhuangAddgoodsNew = null;
        target.rgBaozhuangAddgoodsNew = null;
        target.rbKaishouAddgoodsNew = null;
        target.rbTingshouAddgoodsNew = null;
        target.rgStatusAddgoodsNew = null;
        target.rgBaodanAddgoodsNew = null;
        target.rbbukejianAddgoodsNew = null;
        target.rbKejianAddgoodsNew = null;
        target.llDanweiAddgoodsNew = null;
        target.etGuigeAddgoodsNew = null;
        target.tvGuigeAddgoodsNew = null;
        target.llGuigeAddgoodsNew = null;
        target.etXiaoshoudanjiaAddgoodsNew = null;
        target.tvXiaoshoudanjiaAddgoodsNew = null;
        target.etJinhuodanjiaAddgoodsNew = null;
        target.tvJinhuodanjiaAddgoodsNew = null;
        target.tvSaveAddgoodsNew = null;
        target.ll_baodan_bdddxq = null;
        target.etJiaqian1 = null;
        target.etJiaqian2 = null;
        target.etJiaqian3 = null;
        target.etJiaqian4 = null;
        target.tagFlowWeight = null;
        target.tagFlowUnit = null;
        target.ivImgAddgoodsNew = null;
        target.tvFenleiAddgoodsNew = null;
        target.tvYaWuAddgoodsNew = null;
        target.rgPfAddgoodsNew = null;
        target.llAddgoodsPf = null;
        target.llYawuAddgoods = null;

        // Listeners are removed from the stored views, not through the activity's fields that were
        // just nulled. Each anonymous listener holds the activity, so leaving one attached would
        // keep the activity reachable from its view.
        tvTongchengAddgoodsNewView.setOnClickListener(null);
        tvTongchengAddgoodsNewView = null;
        tvSaveAddgoodsNewView.setOnClickListener(null);
        tvSaveAddgoodsNewView = null;
        ivImgAddgoodsNewView.setOnClickListener(null);
        ivImgAddgoodsNewView = null;
        tvFenleiAddgoodsNewView.setOnClickListener(null);
        tvFenleiAddgoodsNewView = null;
        tvYaWuAddgoodsNewView.setOnClickListener(null);
        tvYaWuAddgoodsNewView = null;
    }
}
