/*
 * Binds SwitchSettingActivity's annotated view fields and its onClick handler to the views in its
 * layout. The constructor finds each view by id, casts it and assigns it to the activity. It wraps
 * clicks on the picker image, the delete image and the save button in DebouncingOnClickListener
 * and forwards them to target.onClick. The three click views are held in fields so that unbind can
 * detach their listeners before it nulls every view field on the activity.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SwitchSettingActivity_ViewBinding implements Unbinder {
  private SwitchSettingActivity target;

  private View ivSwitchsetClickView;

  private View ivSwitchsetDelClickView;

  private View btnSwitchsetSaveClickView;

  /**
   * Searches views under the window's decor view, so the activity's layout must already be set
   * when binding happens.
   */
  public SwitchSettingActivity_ViewBinding(SwitchSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchSettingActivity_ViewBinding(final SwitchSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException mentioning the quoted field name if
    // the id is missing or the view is of another type.
    target.chbMineCh = Utils.findRequiredViewAsType(source, R.id.chb_mine_ch, "field 'chbMineCh'", CheckBox.class);
    target.chbMineBig = Utils.findRequiredViewAsType(source, R.id.chb_mine_big, "field 'chbMineBig'", CheckBox.class);
    target.etSwitchsetShdz = Utils.findRequiredViewAsType(source, R.id.et_switchset_shdz, "field 'etSwitchsetShdz'", EditText.class);
    target.llSwitchsetShdz = Utils.findRequiredViewAsType(source, R.id.ll_switchset_shdz, "field 'llSwitchsetShdz'", LinearLayout.class);
    target.flowlayoutXpsetStyle = Utils.findRequiredViewAsType(source, R.id.flowlayout_xpset_style, "field 'flowlayoutXpsetStyle'", TagFlowLayout.class);
    target.flowlayoutXpsetStyle1 = Utils.findRequiredViewAsType(source, R.id.flowlayout_xpset_style1, "field 'flowlayoutXpsetStyle1'", TagFlowLayout.class);
    target.rbXpsetNo = Utils.findRequiredViewAsType(source, R.id.rb_xpset_no, "field 'rbXpsetNo'", RadioButton.class);
    target.rbXpsetYes = Utils.findRequiredViewAsType(source, R.id.rb_xpset_yes, "field 'rbXpsetYes'", RadioButton.class);
    target.rgXpset = Utils.findRequiredViewAsType(source, R.id.rg_xpset, "field 'rgXpset'", RadioGroup.class);
    target.rbXpsetJingeno = Utils.findRequiredViewAsType(source, R.id.rb_xpset_jingeno, "field 'rbXpsetJingeno'", RadioButton.class);
    target.rbXpsetJingeyes = Utils.findRequiredViewAsType(source, R.id.rb_xpset_jingeyes, "field 'rbXpsetJingeyes'", RadioButton.class);
    target.rgXpsetJinge = Utils.findRequiredViewAsType(source, R.id.rg_xpset_jinge, "field 'rgXpsetJinge'", RadioGroup.class);
    View view;
    // Looked up once as a plain View, because the same view serves as the ivSwitchset field and as
    // a click source. castView then checks it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_switchset, "field 'ivSwitchset' and method 'onClick'");
    target.ivSwitchset = Utils.castView(view, R.id.iv_switchset, "field 'ivSwitchset'", ImageView.class);
    ivSwitchsetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switchset_del, "field 'ivSwitchsetDel' and method 'onClick'");
    target.ivSwitchsetDel = Utils.castView(view, R.id.iv_switchset_del, "field 'ivSwitchsetDel'", ImageView.class);
    ivSwitchsetDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chbMine0 = Utils.findRequiredViewAsType(source, R.id.chb_mine_0, "field 'chbMine0'", CheckBox.class);
    // The save button has no field on the activity; only its view is kept here so its listener can
    // be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_switchset_save, "method 'onClick'");
    btnSwitchsetSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchSettingActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chbMineCh = null;
    target.chbMineBig = null;
    target.etSwitchsetShdz = null;
    target.llSwitchsetShdz = null;
    target.flowlayoutXpsetStyle = null;
    target.flowlayoutXpsetStyle1 = null;
    target.rbXpsetNo = null;
    target.rbXpsetYes = null;
    target.rgXpset = null;
    target.rbXpsetJingeno = null;
    target.rbXpsetJingeyes = null;
    target.rgXpsetJinge = null;
    target.ivSwitchset = null;
    target.ivSwitchsetDel = null;
    target.chbMine0 = null;

    // The listeners are removed because each anonymous listener holds the activity through target,
    // and the views would otherwise keep it referenced.
    ivSwitchsetClickView.setOnClickListener(null);
    ivSwitchsetClickView = null;
    ivSwitchsetDelClickView.setOnClickListener(null);
    ivSwitchsetDelClickView = null;
    btnSwitchsetSaveClickView.setOnClickListener(null);
    btnSwitchsetSaveClickView = null;
  }
}
