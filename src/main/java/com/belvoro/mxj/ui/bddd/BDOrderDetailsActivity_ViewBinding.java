/*
 * Looks up the views of a BDOrderDetailsActivity layout by resource id, stores them into the
 * activity's fields, and wires 28 of them to the activity's single OnClick method. The constructor
 * does all of this work. Each lookup is required, so a layout that lacks an id, or holds a view of
 * an incompatible type, stops binding with an IllegalStateException naming the field or method.
 * Every view that gets a listener is also kept in a private field here, so that unbind can later
 * detach it. unbind may run only once; afterwards the activity's bound fields and this object's
 * references are all null.
 */
package com.belvoro.mxj.ui.bddd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder, so the owner can hold this object through that interface and release it
 * without knowing the concrete class.
 */
public class BDOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled. It is non-null from construction until unbind, and unbind uses a
     * null value here to detect a second call.
     */
    private BDOrderDetailsActivity target;
    /**
     * One field per view that gets a click listener, whether or not the activity also keeps that
     * view. unbind reads each of them to detach the listener, so a listener added in the
     * constructor without a matching field and unbind line would stay attached after unbind.
     */
    private View view7f0a0ed0;
    private View view7f0a1042;
    private View view7f0a10cd;
    private View view7f0a0ab0;
    private View view7f0a0a9e;
    private View view7f0a0a91;
    private View view7f0a0a9a;
    private View view7f0a0aad;
    private View view7f0a0aab;
    private View view7f0a0aaa;
    private View view7f0a0a8c;
    private View view7f0a0a9b;
    private View view7f0a0a9c;
    private View view7f0a0aae;
    private View view7f0a0aa1;
    private View view7f0a0aa5;
    private View view7f0a0aa9;
    private View view7f0a0aa3;
    private View view7f0a0aa6;
    private View view7f0a0a8d;
    private View view7f0a0aac;
    private View view7f0a0a9f;
    private View view7f0a0a97;
    private View view7f0a0a8b;
    private View view7f0a0aa2;
    private View view7f0a0aa0;
    private View view7f0a0a90;
    private View view7f0a0aa4;

    /**
     * Searches the activity window's decor view, which spans the whole window content. The layout
     * must therefore already be set on the activity before this runs, or the first required lookup
     * finds nothing and throws.
     */
    public BDOrderDetailsActivity_ViewBinding(BDOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root view containing every bound id can be passed as source. Steps run top to bottom and
     * stop at the first failure, so fields and listeners set before a failing lookup stay on the
     * activity, while the binding object itself is never returned.
     */
    public BDOrderDetailsActivity_ViewBinding(final BDOrderDetailsActivity target, View source) {
        this.target = target;
        View view;
        // Views that are both an activity field and a click source take three steps: fetch the
        // view untyped, cast it for the field, then keep it and attach a listener. The description
        // string appears only in the exception message when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_kehu_name_bdbdddxq, "field 'tvKehuNameBdbdddxq' and method 'OnClick'");
        // castView checks the found view against TextView, so a subclass passes, and any other
        // class throws with only the field named in the message.
        target.tvKehuNameBdbdddxq = Utils.castView(view, R.id.tv_kehu_name_bdbdddxq, "field 'tvKehuNameBdbdddxq'", TextView.class);
        // Kept so unbind can remove this listener. By the time unbind detaches listeners it has
        // already nulled the activity's field, so this reference is the only handle left to the
        // view.
        view7f0a0ed0 = view;
        // The anonymous listener captures the final target, so the view keeps the activity
        // reachable until unbind clears the listener. Debouncing drops a click that arrives while
        // an earlier debounced click has not yet been re-enabled by the main thread's next pass.
        // The clicked view is handed on, and OnClick must use it to tell its many sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Fields with no click handler use one call that looks up and casts together. A missing id
        // or an incompatible type throws in the same way as the three-step blocks.
        target.tvPhoneBdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_phone_bdbdddxq, "field 'tvPhoneBdbdddxq'", TextView.class);
        target.tvXiadanrenBdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_xiadanren_bdbdddxq, "field 'tvXiadanrenBdbdddxq'", TextView.class);
        target.tvPhone1Bdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_phone1_bdbdddxq, "field 'tvPhone1Bdbdddxq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_songda_time_bdbdddxq, "field 'tvSongdaTimeBdbdddxq' and method 'OnClick'");
        target.tvSongdaTimeBdbdddxq = Utils.castView(view, R.id.tv_songda_time_bdbdddxq, "field 'tvSongdaTimeBdbdddxq'", TextView.class);
        view7f0a1042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // No lookup depends on another. Moving a block only changes which missing id is reported
        // first when several are absent.
        view = Utils.findRequiredView(source, R.id.tv_xiadan_time_bdbdddxq, "field 'tvXiadanTimeBdbdddxq' and method 'OnClick'");
        target.tvXiadanTimeBdbdddxq = Utils.castView(view, R.id.tv_xiadan_time_bdbdddxq, "field 'tvXiadanTimeBdbdddxq'", TextView.class);
        view7f0a10cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Only the RecyclerView itself is bound. No adapter or layout manager is set in this
        // class, so the activity has to provide them.
        target.rvBdddxq = Utils.findRequiredViewAsType(source, R.id.rv_bdddxq, "field 'rvBdddxq'", RecyclerView.class);
        target.tvBdddxqGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_goodsPrice, "field 'tvBdddxqGoodsPrice'", TextView.class);
        target.tvBdddxqYouhuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_youhuiPrice, "field 'tvBdddxqYouhuiPrice'", TextView.class);
        target.tvBdddxqDingdanPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_dingdanPrice, "field 'tvBdddxqDingdanPrice'", TextView.class);
        target.tvBdddxqYiFuPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_yifuPrice, "field 'tvBdddxqYiFuPrice'", TextView.class);
        target.tvBdddxqQianKuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_qiankuanPrice, "field 'tvBdddxqQianKuanPrice'", TextView.class);
        // The field name and the id name differ here (tvBdddxqAdd against tv_bdddxq_xinzeng), so
        // searching for one name will not turn up the other.
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_xinzeng, "field 'tvBdddxqAdd' and method 'OnClick'");
        target.tvBdddxqAdd = Utils.castView(view, R.id.tv_bdddxq_xinzeng, "field 'tvBdddxqAdd'", TextView.class);
        view7f0a0ab0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_print, "field 'tvBdddxqPrint' and method 'OnClick'");
        target.tvBdddxqPrint = Utils.castView(view, R.id.tv_bdddxq_print, "field 'tvBdddxqPrint'", TextView.class);
        view7f0a0a9e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_fenjianwancheng, "field 'tvBdddxqFenJianWanCheng' and method 'OnClick'");
        target.tvBdddxqFenJianWanCheng = Utils.castView(view, R.id.tv_bdddxq_fenjianwancheng, "field 'tvBdddxqFenJianWanCheng'", TextView.class);
        view7f0a0a91 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_jiezhang, "field 'tvBdddxqJiezhang' and method 'OnClick'");
        target.tvBdddxqJiezhang = Utils.castView(view, R.id.tv_bdddxq_jiezhang, "field 'tvBdddxqJiezhang'", TextView.class);
        view7f0a0a9a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_xiadan_remarks_bdbdddxq = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_remarks_bdbdddxq, "field 'tv_xiadan_remarks_bdbdddxq'", TextView.class);
        // srl is bound only as a SmartRefreshLayout. No refresh or load callback is registered
        // here, so any such handling has to be set up by the activity.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.ll_root_bdddxq = Utils.findRequiredViewAsType(source, R.id.ll_root_bdddxq, "field 'll_root_bdddxq'", LinearLayout.class);
        target.ll_bottom_bdddxq = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bdddxq, "field 'll_bottom_bdddxq'", LinearLayout.class);
        target.tvBdddxqOrderno = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_orderno, "field 'tvBdddxqOrderno'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_tuikuan, "field 'tvBdddxqTuikuan' and method 'OnClick'");
        target.tvBdddxqTuikuan = Utils.castView(view, R.id.tv_bdddxq_tuikuan, "field 'tvBdddxqTuikuan'", TextView.class);
        view7f0a0aad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.rvBdddxqRefund = Utils.findRequiredViewAsType(source, R.id.rv_bdddxq_refund, "field 'rvBdddxqRefund'", RecyclerView.class);
        target.llBdddxqRefund = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_refund, "field 'llBdddxqRefund'", LinearLayout.class);
        target.tvBdddxqRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_refundPrice, "field 'tvBdddxqRefundPrice'", TextView.class);
        target.llBdddxqRefundPrice = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_refundPrice, "field 'llBdddxqRefundPrice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_show_price, "field 'tvBdddxqShowPrice' and method 'OnClick'");
        target.tvBdddxqShowPrice = Utils.castView(view, R.id.tv_bdddxq_show_price, "field 'tvBdddxqShowPrice'", TextView.class);
        view7f0a0aab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_show_count, "field 'tvBdddxqShowCount' and method 'OnClick'");
        target.tvBdddxqShowCount = Utils.castView(view, R.id.tv_bdddxq_show_count, "field 'tvBdddxqShowCount'", TextView.class);
        view7f0a0aaa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_copy, "field 'tvBdddxqCopy' and method 'OnClick'");
        target.tvBdddxqCopy = Utils.castView(view, R.id.tv_bdddxq_copy, "field 'tvBdddxqCopy'", TextView.class);
        view7f0a0a8c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_jr, "field 'tvBdddxqJr' and method 'OnClick'");
        target.tvBdddxqJr = Utils.castView(view, R.id.tv_bdddxq_jr, "field 'tvBdddxqJr'", TextView.class);
        view7f0a0a9b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_mr, "field 'tvBdddxqMr' and method 'OnClick'");
        target.tvBdddxqMr = Utils.castView(view, R.id.tv_bdddxq_mr, "field 'tvBdddxqMr'", TextView.class);
        view7f0a0a9c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // tvBdddxqXgxdsj is a plain field with no listener, while the next view, tvBdddxqXgbz,
        // gets one. Making it clickable would need a new private view field, a listener block here
        // and a matching detach in unbind.
        target.tvBdddxqXgxdsj = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_xgxdsj, "field 'tvBdddxqXgxdsj'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_xgbz, "field 'tvBdddxqXgbz' and method 'OnClick'");
        target.tvBdddxqXgbz = Utils.castView(view, R.id.tv_bdddxq_xgbz, "field 'tvBdddxqXgbz'", TextView.class);
        view7f0a0aae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_print_xiaopiao, "field 'tvBdddxqPrintXiaopiao' and method 'OnClick'");
        target.tvBdddxqPrintXiaopiao = Utils.castView(view, R.id.tv_bdddxq_print_xiaopiao, "field 'tvBdddxqPrintXiaopiao'", TextView.class);
        view7f0a0aa1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_printzdy, "field 'tvBdddxqPrintzdy' and method 'OnClick'");
        target.tvBdddxqPrintzdy = Utils.castView(view, R.id.tv_bdddxq_printzdy, "field 'tvBdddxqPrintzdy'", TextView.class);
        view7f0a0aa5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // These containers and lists are cast to LinearLayout, RelativeLayout or RecyclerView.
        // Changing a layout element to a class that is neither that type nor a subclass of it
        // makes binding throw as the activity starts.
        target.rvBdddxqPay = Utils.findRequiredViewAsType(source, R.id.rv_bdddxq_pay, "field 'rvBdddxqPay'", RecyclerView.class);
        target.llBdddxqPay = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_pay, "field 'llBdddxqPay'", LinearLayout.class);
        target.tvBdddxqHint = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_hint, "field 'tvBdddxqHint'", TextView.class);
        target.llBdddxqLyxp = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_lyxp, "field 'llBdddxqLyxp'", LinearLayout.class);
        target.llBdddxqIsShow1 = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_isShow1, "field 'llBdddxqIsShow1'", LinearLayout.class);
        target.llBdddxqIsShow2 = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_isShow2, "field 'llBdddxqIsShow2'", LinearLayout.class);
        target.rlBdddxqGoods1 = Utils.findRequiredViewAsType(source, R.id.rl_bdddxq_goods_1, "field 'rlBdddxqGoods1'", RelativeLayout.class);
        target.rvBdddxq2 = Utils.findRequiredViewAsType(source, R.id.rv_bdddxq_2, "field 'rvBdddxq2'", RecyclerView.class);
        target.llBdddxqGoods2 = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_goods_2, "field 'llBdddxqGoods2'", LinearLayout.class);
        target.llBdddxqShowinfobtns = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_showinfobtns, "field 'llBdddxqShowinfobtns'", LinearLayout.class);
        target.tvBdddxqIsprint = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_isprint, "field 'tvBdddxqIsprint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_show_bjb, "field 'tvBdddxqShowBjb' and method 'OnClick'");
        target.tvBdddxqShowBjb = Utils.castView(view, R.id.tv_bdddxq_show_bjb, "field 'tvBdddxqShowBjb'", TextView.class);
        view7f0a0aa9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_print_xsd_big, "field 'tvBdddxqPrintXsdBig' and method 'OnClick'");
        target.tvBdddxqPrintXsdBig = Utils.castView(view, R.id.tv_bdddxq_print_xsd_big, "field 'tvBdddxqPrintXsdBig'", TextView.class);
        view7f0a0aa3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_printzdy1, "field 'tvBdddxqPrintzdy1' and method 'OnClick'");
        target.tvBdddxqPrintzdy1 = Utils.castView(view, R.id.tv_bdddxq_printzdy1, "field 'tvBdddxqPrintzdy1'", TextView.class);
        view7f0a0aa6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvBdddxqIsshare = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_isshare, "field 'tvBdddxqIsshare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_copyorder, "field 'tvBdddxqCopyorder' and method 'OnClick'");
        target.tvBdddxqCopyorder = Utils.castView(view, R.id.tv_bdddxq_copyorder, "field 'tvBdddxqCopyorder'", TextView.class);
        view7f0a0a8d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_show_unit, "field 'tvBdddxqShowUnit' and method 'OnClick'");
        target.tvBdddxqShowUnit = Utils.castView(view, R.id.tv_bdddxq_show_unit, "field 'tvBdddxqShowUnit'", TextView.class);
        view7f0a0aac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_print_bqdy, "field 'tvBdddxqPrintBqdy' and method 'OnClick'");
        target.tvBdddxqPrintBqdy = Utils.castView(view, R.id.tv_bdddxq_print_bqdy, "field 'tvBdddxqPrintBqdy'", TextView.class);
        view7f0a0a9f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvBdddxqAddPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_addPrice, "field 'tvBdddxqAddPrice'", TextView.class);
        target.tvBdddxqYwPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_ywPrice, "field 'tvBdddxqYwPrice'", TextView.class);
        target.llBdddxqYwprice = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_ywprice, "field 'llBdddxqYwprice'", LinearLayout.class);
        // Only this TextView reacts to taps. The list, layouts and price text bound right after it
        // are plain fields.
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_huankuang, "field 'tvBdddxqHuankuang' and method 'OnClick'");
        target.tvBdddxqHuankuang = Utils.castView(view, R.id.tv_bdddxq_huankuang, "field 'tvBdddxqHuankuang'", TextView.class);
        view7f0a0a97 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.rvBdddxqHuankuang = Utils.findRequiredViewAsType(source, R.id.rv_bdddxq_huankuang, "field 'rvBdddxqHuankuang'", RecyclerView.class);
        target.llBdddxqHuankuang = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_huankuang, "field 'llBdddxqHuankuang'", LinearLayout.class);
        target.tvBdddxqHkprice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_hkprice, "field 'tvBdddxqHkprice'", TextView.class);
        target.llBdddxqHkprice = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_hkprice, "field 'llBdddxqHkprice'", LinearLayout.class);
        target.tvBdddxqHk = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_hk, "field 'tvBdddxqHk'", TextView.class);
        // From here on, the views get a listener but no activity field. The clicked View passed to
        // OnClick is the only way the activity reaches them, and their description strings name
        // only the method.
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_chooseprinter, "method 'OnClick'");
        view7f0a0a8b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_print_xsd, "method 'OnClick'");
        view7f0a0aa2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_print_chd, "method 'OnClick'");
        view7f0a0aa0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_excle, "method 'OnClick'");
        view7f0a0a90 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // This is the last lookup. A constructor that returns has found every id, so all 28
        // listener fields are non-null when unbind later reads them.
        view = Utils.findRequiredView(source, R.id.tv_bdddxq_printfy, "method 'OnClick'");
        view7f0a0aa4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Releases the bindings in two passes. It first clears the activity's view fields, then
     * removes each click view's listener, which ends the path from those views back to the
     * activity through the captured target.
     */
    @Override
    public void unbind() {
        // Reading the field into a local lets the rest of the method keep using the activity after
        // the field is cleared.
        BDOrderDetailsActivity target = this.target;
        // A second call finds target already null and throws, so the owner must call unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before touching any view marks the binding as spent. Any later call
        // is then rejected by the check above, even if this call stops partway.
        this.target = null;

        // Once this block has run, every bound field on the activity reads null. Activity code
        // that runs after unbind must check these fields before using them.
        target.tvKehuNameBdbdddxq = null;
        target.tvPhoneBdbdddxq = null;
        target.tvXiadanrenBdbdddxq = null;
        target.tvPhone1Bdbdddxq = null;
        target.tvSongdaTimeBdbdddxq = null;
        target.tvXiadanTimeBdbdddxq = null;
        target.rvBdddxq = null;
        target.tvBdddxqGoodsPrice = null;
        target.tvBdddxqYouhuiPrice = null;
        target.tvBdddxqDingdanPrice = null;
        target.tvBdddxqYiFuPrice = null;
        target.tvBdddxqQianKuanPrice = null;
        target.tvBdddxqAdd = null;
        target.tvBdddxqPrint = null;
        target.tvBdddxqFenJianWanCheng = null;
        target.tvBdddxqJiezhang = null;
        target.tv_xiadan_remarks_bdbdddxq = null;
        target.srl = null;
        target.ll_root_bdddxq = null;
        target.ll_bottom_bdddxq = null;
        target.tvBdddxqOrderno = null;
        target.tvBdddxqTuikuan = null;
        target.rvBdddxqRefund = null;
        target.llBdddxqRefund = null;
        target.tvBdddxqRefundPrice = null;
        target.llBdddxqRefundPrice = null;
        target.tvBdddxqShowPrice = null;
        target.tvBdddxqShowCount = null;
        target.tvBdddxqCopy = null;
        target.tvBdddxqJr = null;
        target.tvBdddxqMr = null;
        target.tvBdddxqXgxdsj = null;
        target.tvBdddxqXgbz = null;
        target.tvBdddxqPrintXiaopiao = null;
        target.tvBdddxqPrintzdy = null;
        target.rvBdddxqPay = null;
        target.llBdddxqPay = null;
        target.tvBdddxqHint = null;
        target.llBdddxqLyxp = null;
        target.llBdddxqIsShow1 = null;
        target.llBdddxqIsShow2 = null;
        target.rlBdddxqGoods1 = null;
        target.rvBdddxq2 = null;
        target.llBdddxqGoods2 = null;
        target.llBdddxqShowinfobtns = null;
        target.tvBdddxqIsprint = null;
        target.tvBdddxqShowBjb = null;
        target.tvBdddxqPrintXsdBig = null;
        target.tvBdddxqPrintzdy1 = null;
        target.tvBdddxqIsshare = null;
        target.tvBdddxqCopyorder = null;
        target.tvBdddxqShowUnit = null;
        target.tvBdddxqPrintBqdy = null;
        target.tvBdddxqAddPrice = null;
        target.tvBdddxqYwPrice = null;
        target.llBdddxqYwprice = null;
        target.tvBdddxqHuankuang = null;
        target.rvBdddxqHuankuang = null;
        target.llBdddxqHuankuang = null;
        target.tvBdddxqHkprice = null;
        target.llBdddxqHkprice = null;
        target.tvBdddxqHk = null;

        // Each listener is removed before its field is nulled, because the field is the only
        // handle to the view still held here. Of these 28 views, 23 were also activity fields and
        // 5 were kept only by this class.
        view7f0a0ed0.setOnClickListener(null);
        view7f0a0ed0 = null;
        view7f0a1042.setOnClickListener(null);
        view7f0a1042 = null;
        view7f0a10cd.setOnClickListener(null);
        view7f0a10cd = null;
        view7f0a0ab0.setOnClickListener(null);
        view7f0a0ab0 = null;
        view7f0a0a9e.setOnClickListener(null);
        view7f0a0a9e = null;
        view7f0a0a91.setOnClickListener(null);
        view7f0a0a91 = null;
        view7f0a0a9a.setOnClickListener(null);
        view7f0a0a9a = null;
        view7f0a0aad.setOnClickListener(null);
        view7f0a0aad = null;
        view7f0a0aab.setOnClickListener(null);
        view7f0a0aab = null;
        view7f0a0aaa.setOnClickListener(null);
        view7f0a0aaa = null;
        view7f0a0a8c.setOnClickListener(null);
        view7f0a0a8c = null;
        view7f0a0a9b.setOnClickListener(null);
        view7f0a0a9b = null;
        view7f0a0a9c.setOnClickListener(null);
        view7f0a0a9c = null;
        view7f0a0aae.setOnClickListener(null);
        view7f0a0aae = null;
        view7f0a0aa1.setOnClickListener(null);
        view7f0a0aa1 = null;
        view7f0a0aa5.setOnClickListener(null);
        view7f0a0aa5 = null;
        view7f0a0aa9.setOnClickListener(null);
        view7f0a0aa9 = null;
        view7f0a0aa3.setOnClickListener(null);
        view7f0a0aa3 = null;
        view7f0a0aa6.setOnClickListener(null);
        view7f0a0aa6 = null;
        view7f0a0a8d.setOnClickListener(null);
        view7f0a0a8d = null;
        view7f0a0aac.setOnClickListener(null);
        view7f0a0aac = null;
        view7f0a0a9f.setOnClickListener(null);
        view7f0a0a9f = null;
        view7f0a0a97.setOnClickListener(null);
        view7f0a0a97 = null;
        // The five views from here to the end were never stored on the activity, so this is the
        // only place their listeners are removed.
        view7f0a0a8b.setOnClickListener(null);
        view7f0a0a8b = null;
        view7f0a0aa2.setOnClickListener(null);
        view7f0a0aa2 = null;
        view7f0a0aa0.setOnClickListener(null);
        view7f0a0aa0 = null;
        view7f0a0a90.setOnClickListener(null);
        view7f0a0a90 = null;
        // After this line no listener set in the constructor remains, and the binding holds
        // neither views nor the activity.
        view7f0a0aa4.setOnClickListener(null);
        view7f0a0aa4 = null;
    }
}
