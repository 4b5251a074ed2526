/*
 * Connects the order-entry screen's views to fields of a BDOrderAddNewActivity and sends their
 * clicks to it. The constructor looks up every view under one root view, stores it in the target's
 * field, and gives twelve of them a debouncing click listener. Each listener calls the same
 * target.onViewClicked(View), so that method has to tell the views apart by the view it receives.
 * The twelve clickable views are also kept in private fields so that unbind can detach their
 * listeners. unbind may run only once per binding, and only after the constructor has finished.
 */
package com.belvoro.mxj.ui.bddd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class BDOrderAddNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null here is how unbind detects that the bindings
     * were already cleared.
     */
    private BDOrderAddNewActivity target;

    /**
     * These fields exist only so unbind can remove the listeners. Four of the views (piliang,
     * queding, clear, tijiao) have no field on the activity, so these fields are the only
     * references to them.
     */
    private View view7f080451;
    private View view7f0804ce;
    private View view7f08044b;
    private View view7f08024b;
    private View view7f080260;
    private View view7f080452;
    private View view7f08024a;
    private View view7f0804cf;
    private View view7f08044f;
    private View view7f08044c;
    private View view7f080450;
    private View view7f0804d0;

    /**
     * Searches the activity's window decor view. The activity's layout must already be inflated,
     * or the first required lookup fails.
     */
    public BDOrderAddNewActivity_ViewBinding(BDOrderAddNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root that every id is searched under. A missing or wrongly typed view throws
     * from the ButterKnife Utils call. The throw stops binding partway, so fields assigned before
     * it stay set and none of the later ones are.
     */
    public BDOrderAddNewActivity_ViewBinding(final BDOrderAddNewActivity target, View source) {
        this.target = target;

        View view;
        // Plain field bindings with no click handling, fetched and checked for type in a single
        // call.
        target.etBdddaddName = Utils.findRequiredViewAsType(source, R.id.et_bdddadd_name, "field 'etBdddaddName'", EditText.class);
        target.etBdddaddNum = Utils.findRequiredViewAsType(source, R.id.et_bdddadd_num, "field 'etBdddaddNum'", EditText.class);
        target.etBdddaddUnit = Utils.findRequiredViewAsType(source, R.id.et_bdddadd_unit, "field 'etBdddaddUnit'", EditText.class);
        target.et_bdddadd_remarks = Utils.findRequiredViewAsType(source, R.id.et_bdddadd_remarks, "field 'et_bdddadd_remarks'", EditText.class);
        // The view is fetched untyped once so the same reference can go into the activity field
        // and into the private field used by unbind. castView then throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_bdddadd_addcustomer, "field 'tvBdddaddAddcustomer' and method 'onViewClicked'");
        target.tvBdddaddAddcustomer = Utils.castView(view, R.id.tv_bdddadd_addcustomer, "field 'tvBdddaddAddcustomer'", TextView.class);
        view7f08044b = view;
        // The anonymous listener captures target. Clicks arriving in quick succession are
        // debounced before doClick forwards the clicked view p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddadd_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_bdddadd_time, "field 'tvTime'", TextView.class);
        view7f080451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Two RecyclerViews are bound here: the bdddadd goods list and the dialogListTop list. No
        // adapter is set on either in this binding.
        target.rvBdddaddGoods = Utils.findRequiredViewAsType(source, R.id.rv_bdddadd_goods, "field 'rvBdddaddGoods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_dialogListTop, "field 'll_dialogListTop' and method 'onViewClicked'");
        target.ll_dialogListTop = Utils.castView(view, R.id.ll_dialogListTop, "field 'll_dialogListTop'", LinearLayout.class);
        view7f080260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv_dialogListTop = Utils.findRequiredViewAsType(source, R.id.rv_dialogListTop, "field 'rv_dialogListTop'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_bdddadd_voice, "field 'llBdddaddVoice' and method 'onViewClicked'");
        target.llBdddaddVoice = Utils.castView(view, R.id.ll_bdddadd_voice, "field 'llBdddaddVoice'", LinearLayout.class);
        view7f08024b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddadd_xdtime, "field 'tvBdddaddXdtime' and method 'onViewClicked'");
        target.tvBdddaddXdtime = Utils.castView(view, R.id.tv_bdddadd_xdtime, "field 'tvBdddaddXdtime'", TextView.class);
        view7f080452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llDjbd and llPtbd are bound as plain containers with no listener.
        target.llDjbd = Utils.findRequiredViewAsType(source, R.id.ll_djbd, "field 'llDjbd'", LinearLayout.class);
        target.llPtbd = Utils.findRequiredViewAsType(source, R.id.ll_ptbd, "field 'llPtbd'", LinearLayout.class);
        // A second set of views with the djbd prefix (remarks, add customer, time, goods list,
        // xdtime) is bound the same way as the bdddadd set above. The clickable ones feed the same
        // onViewClicked.
        target.et_djbdadd_remarks = Utils.findRequiredViewAsType(source, R.id.et_djbdadd_remarks, "field 'et_djbdadd_remarks'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_djbdadd_addcustomer, "field 'tvdjbdaddAddcustomer' and method 'onViewClicked'");
        target.tvdjbdaddAddcustomer = Utils.castView(view, R.id.tv_djbdadd_addcustomer, "field 'tvdjbdaddAddcustomer'", TextView.class);
        view7f0804ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_djbdadd_time, "field 'tvdjbdaddTime' and method 'onViewClicked'");
        target.tvdjbdaddTime = Utils.castView(view, R.id.tv_djbdadd_time, "field 'tvdjbdaddTime'", TextView.class);
        view7f0804cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvDjbdaddGoods = Utils.findRequiredViewAsType(source, R.id.rv_djbdadd_goods, "field 'rvDjbdaddGoods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_djbdadd_xdtime, "field 'tvDjbdaddXdtime' and method 'onViewClicked'");
        target.tvDjbdaddXdtime = Utils.castView(view, R.id.tv_djbdadd_xdtime, "field 'tvDjbdaddXdtime'", TextView.class);
        view7f0804d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are bound only for their clicks, so the activity gets no field for
        // them.
        view = Utils.findRequiredView(source, R.id.ll_bdddadd_piliang, "method 'onViewClicked'");
        view7f08024a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity sees queding, clear and tijiao only as the View passed to onViewClicked.
        // Any handling there has to match on that view's id.
        view = Utils.findRequiredView(source, R.id.tv_bdddadd_queding, "method 'onViewClicked'");
        view7f08044f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddadd_clear, "method 'onViewClicked'");
        view7f08044c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddadd_tijiao, "method 'onViewClicked'");
        view7f080450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the binding. Call it once only; the second call throws.
     */
    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before any other work. A repeated
        // call therefore hits the null check and throws instead of clearing again.
        BDOrderAddNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views. Code that touches these
        // fields after unbind gets a NullPointerException.
        target.etBdddaddName = null;
        target.etBdddaddNum = null;
        target.etBdddaddUnit = null;
        target.et_bdddadd_remarks = null;
        target.tvBdddaddAddcustomer = null;
        target.tvTime = null;
        target.rvBdddaddGoods = null;
        target.ll_dialogListTop = null;
        target.rv_dialogListTop = null;
        target.llBdddaddVoice = null;
        target.tvBdddaddXdtime = null;
        target.llDjbd = null;
        target.llPtbd = null;
        target.et_djbdadd_remarks = null;
        target.tvdjbdaddAddcustomer = null;
        target.tvdjbdaddTime = null;
        target.rvDjbdaddGoods = null;
        target.tvDjbdaddXdtime = null;

        // Removing each listener drops the captured target from the view, so a late click can no
        // longer reach the unbound activity. The fields are nulled afterwards because they are not
        // needed again.
        view7f08044b.setOnClickListener(null);
        view7f08044b = null;
        view7f080451.setOnClickListener(null);
        view7f080451 = null;
        view7f080260.setOnClickListener(null);
        view7f080260 = null;
        view7f08024b.setOnClickListener(null);
        view7f08024b = null;
        view7f080452.setOnClickListener(null);
        view7f080452 = null;
        view7f0804ce.setOnClickListener(null);
        view7f0804ce = null;
        view7f0804cf.setOnClickListener(null);
        view7f0804cf = null;
        view7f0804d0.setOnClickListener(null);
        view7f0804d0 = null;
        view7f08024a.setOnClickListener(null);
        view7f08024a = null;
        view7f08044f.setOnClickListener(null);
        view7f08044f = null;
        view7f08044c.setOnClickListener(null);
        view7f08044c = null;
        view7f080450.setOnClickListener(null);
        view7f080450 = null;
    }
}
