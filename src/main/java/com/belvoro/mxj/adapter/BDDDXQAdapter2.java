/*
 * Lays out one order's detail screen in a RecyclerView: position 0 is the order header, the last
 * position is the totals footer, and rows in between are payment, refund or goods rows chosen per
 * list entry. Header, footer, payment and refund rows draw from the order object given through
 * setBdddxqBean, while goods rows draw from the list entry at their position and read the order
 * status to decide what can be edited. Edits are not written back to the list; every click, focus
 * change and ly tap is passed with a position to the listeners set through the three setters. In
 * plain goods rows two TextWatchers keep the money label equal to price times amount as the user
 * types.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holders are built per view type, but onBindViewHolder dispatches on the holder's class rather
 * than the view type, so each type must keep mapping to its own holder class.
 */
public class BDDDXQAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and to resolve colours and drawables during binding.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, so the caller's later changes appear after a notify call; its
     * first and last entries only take up the header and footer positions, whose binding never
     * reads them.
     */
    private List<BDDDXQBean.FinReportDetailsListBean> list;
    /**
     * Receives every header, footer, payment, refund and goods-row click; package-private and set
     * through setOnItemClickListener.
     */
    OnItemClickListener itemClickListener;
    /**
     * Order-level data; when null the header binds nothing and the footer, payment and refund rows
     * show no amounts or lists, while goods rows need it set because they read its order status.
     */
    private BDDDXQBean bdddxqBean;
    /**
     * True enables the header's price, count, unit and BJB buttons and hides tvBdddxqHint; false
     * greys them out and shows the hint.
     */
    private boolean isKeyBordHide;

    /**
     * Only stores the order; the caller must notify the adapter for rows already on screen to pick
     * it up.
     */
    public void setBdddxqBean(BDDDXQBean bdddxqBean) {
        this.bdddxqBean = bdddxqBean;
    }

    /**
     * Like the order setter, this takes effect only when the header row is bound again.
     */
    public void setKeyBordHide(boolean keyBordHide) {
        isKeyBordHide = keyBordHide;
    }


    /**
     * getItemCount() reads list directly, so list must not be null.
     */
    public BDDDXQAdapter2(Context mContext, List<BDDDXQBean.FinReportDetailsListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Counts header and footer too, because they occupy the list's first and last indices; a
        // two-entry list shows just a header and a footer.
        return list.size();
    }

    /**
     * The order of tests matters: index 0 is always the header and the last index the footer, even
     * when that entry carries pay or refund flags. For a five-entry list, index 4 gives ordinal 5
     * (ITEM_TYPE_BOTTOM), and index 2 with isHavePay() true gives 3 (ITEM_TYPE_PAY) even if
     * isHaveRefund() is also true. A one-entry list yields only the header, since 0 is tested
     * first.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE.ITEM_TYPE_TOP.ordinal();
        } else if (position == list.size() - 1) {
            return ITEM_TYPE.ITEM_TYPE_BOTTOM.ordinal();
        } else if (list.get(position).isHavePay()) {
            return ITEM_TYPE.ITEM_TYPE_PAY.ordinal();
        } else if (list.get(position).isHaveRefund()) {
            return ITEM_TYPE.ITEM_TYPE_REFUND.ordinal();
        }  else if ("BDGoodsExcle".equals(list.get(position).getBdXQMode())) {
            return ITEM_TYPE.ITEM_TYPE_LIST_NEW.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_LIST.ordinal();
        }
    }

    /**
     * Maps each ordinal to its layout and holder class; inflating with attachToRoot false leaves
     * attaching to the RecyclerView. The ordinals are only compared within this adapter, so
     * reordering ITEM_TYPE keeps the mapping consistent.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_TOP.ordinal()) {
            return new TopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.a_item_top, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_BOTTOM.ordinal()) {
            return new BottomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.a_item_bottom, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_PAY.ordinal()) {
            return new PayViewHolder(LayoutInflater.from(mContext).inflate(R.layout.a_item_pay, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_REFUND.ordinal()) {
            return new RefundViewHolder(LayoutInflater.from(mContext).inflate(R.layout.a_item_refund, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_LIST.ordinal()) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bdddxq, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_LIST_NEW.ordinal()) {
            return new ViewHolder2(LayoutInflater.from(mContext).inflate(R.layout.item_bdddxq_goods, parent, false));
        }
        // Reached only for a view type outside the six ordinals, which getItemViewType never
        // returns.
        return null;
    }

    /**
     * Branches on the holder's class. Holders are recycled among positions of the same type, which
     * is why most branches set both the shown and the hidden state of a view rather than only one.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopViewHolder) {
            // Without the order there is nothing to show, so the header keeps whatever it showed
            // before and gets no click listeners on this bind.
            if (bdddxqBean == null) return;
            TopViewHolder holder1 = (TopViewHolder) holder;
            // Header texts come straight from getFinReportOrder() with no formatting;
            // getFinReportOrder() must be non-null whenever the order is set.
            holder1.tvBdddxqOrderno.setText(bdddxqBean.getFinReportOrder().getOrderNumber());
            holder1.tvKehuNameBdbdddxq.setText(bdddxqBean.getFinReportOrder().getCustomerName());
            holder1.tvPhoneBdbdddxq.setText(bdddxqBean.getFinReportOrder().getCustomerPhone());
            holder1.tvXiadanrenBdbdddxq.setText(bdddxqBean.getFinReportOrder().getCueDeclarationName());
            holder1.tvPhone1Bdbdddxq.setText(bdddxqBean.getFinReportOrder().getCueDeclarationPhone());

            // Strips a midnight time and then every space: a date followed by " 00:00:00" leaves
            // the date alone, while a date followed by " 08:30:00" becomes the date directly
            // followed by "08:30:00" before the comparisons below.
            String replace = bdddxqBean.getFinReportOrder().getDeliveryTime().replace("00:00:00", "");
            String replace1 = replace.replace(" ", "");
            holder1.tvSongdaTimeBdbdddxq.setText(replace1);
            // The string is compared with today's date formatted by UtilBox.dateformat1 and then
            // with UtilBox.getNextday(); a match fills tvBdddxqJr or tvBdddxqMr respectively with
            // white text, and no match leaves both outlined with green text.
            if (replace1.equals(UtilBox.dateformat1.format(new Date()))) {
                holder1.tvBdddxqJr.setBackgroundResource(R.drawable.bg_green_corner_4);
                holder1.tvBdddxqMr.setBackgroundResource(R.drawable.bg_green_border_4);
                holder1.tvBdddxqJr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder1.tvBdddxqMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            } else if (replace1.equals(UtilBox.getNextday())) {
                holder1.tvBdddxqJr.setBackgroundResource(R.drawable.bg_green_border_4);
                holder1.tvBdddxqMr.setBackgroundResource(R.drawable.bg_green_corner4);
                holder1.tvBdddxqJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                holder1.tvBdddxqMr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                holder1.tvBdddxqJr.setBackgroundResource(R.drawable.bg_green_border_4);
                holder1.tvBdddxqMr.setBackgroundResource(R.drawable.bg_green_border_4);
                holder1.tvBdddxqJr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                holder1.tvBdddxqMr.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            }

            holder1.tvXiadanTimeBdbdddxq.setText(bdddxqBean.getFinReportOrder().getPlaceOrderTime());
            holder1.tvXiadanRemarksBdbdddxq.setText(bdddxqBean.getFinReportOrder().getRemarks());

            // Only the exact string "1" counts as set; null or any other value picks the second
            // label, and getIsPrint() below follows the same rule.
            if ("1".equals(bdddxqBean.getFinReportOrder().getIsShare())) {
                holder1.tvBdddxqIsshare.setText("已分享");
            } else  {
                holder1.tvBdddxqIsshare.setText("未分享");
            }
            if ("1".equals(bdddxqBean.getFinReportOrder().getIsPrint())) {
                holder1.tvBdddxqIsprint.setText("已打印");
            } else  {
                holder1.tvBdddxqIsprint.setText("未打印");
            }

            // Any status other than "2", including null, shows the info buttons; status "2" hides
            // them and the BJB button and disables the customer-name and order-time views so taps
            // on them no longer click.
            if (!"2".equals(bdddxqBean.getFinReportOrder().getReportOrderStatus())) {
                holder1.llBdddxqShowinfobtns.setVisibility(View.VISIBLE);

                // tvBdddxqShowBjb additionally depends on the boolean stored under isShowBJB.
                if (SharedPreferenceUtil.getBooleanData("isShowBJB")) {
                    holder1.tvBdddxqShowBjb.setVisibility(View.VISIBLE);
                } else {
                    holder1.tvBdddxqShowBjb.setVisibility(View.GONE);
                }
            } else {
                holder1.llBdddxqShowinfobtns.setVisibility(View.GONE);
                holder1.tvBdddxqShowBjb.setVisibility(View.GONE);
                holder1.tvKehuNameBdbdddxq.setEnabled(false);
                holder1.tvKehuNameBdbdddxq.setTextColor(mContext.getResources().getColor(R.color.c_333));
                holder1.tvXiadanTimeBdbdddxq.setTextColor(mContext.getResources().getColor(R.color.c_333));
                holder1.tvXiadanTimeBdbdddxq.setEnabled(false);
            }

            // Reads the mode from SharedPreferenceUtil under BDXQMode rather than from the list
            // entries that getItemViewType checks; header sections and goods-row layouts agree
            // only when the caller stores the same mode the entries carry.
            if ("BDGoodsExcle".equals(SharedPreferenceUtil.getStringData("BDXQMode"))) {
                holder1.llBdddxqIsShow1.setVisibility(View.GONE);
                holder1.llBdddxqIsShow2.setVisibility(View.GONE);
                holder1.llBdddxqNew.setVisibility(View.VISIBLE);
            } else {
                holder1.llBdddxqIsShow1.setVisibility(View.VISIBLE);
                holder1.llBdddxqIsShow2.setVisibility(View.VISIBLE);
                holder1.llBdddxqNew.setVisibility(View.GONE);
            }

            // Applies isKeyBordHide to the four show buttons together: enabled with white text on
            // a filled background, or disabled with grey text on a grey outline, plus the matching
            // tvBdddxqHint visibility.
            if (isKeyBordHide) {
                holder1.tvBdddxqHint.setVisibility(View.GONE);
                holder1.tvBdddxqShowPrice.setEnabled(true);
                holder1.tvBdddxqShowCount.setEnabled(true);
                holder1.tvBdddxqShowUnit.setEnabled(true);

                holder1.tvBdddxqShowPrice.setTextColor(mContext.getResources().getColor(R.color.white));
                holder1.tvBdddxqShowCount.setTextColor(mContext.getResources().getColor(R.color.white));
                holder1.tvBdddxqShowUnit.setTextColor(mContext.getResources().getColor(R.color.white));

                holder1.tvBdddxqShowPrice.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_corner4));
                holder1.tvBdddxqShowCount.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_corner4));
                holder1.tvBdddxqShowUnit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_corner4));

                holder1.tvBdddxqShowBjb.setEnabled(true);
                holder1.tvBdddxqShowBjb.setTextColor(mContext.getResources().getColor(R.color.white));
                holder1.tvBdddxqShowBjb.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_corner4));
            } else {
                holder1.tvBdddxqHint.setVisibility(View.VISIBLE);
                holder1.tvBdddxqShowPrice.setEnabled(false);
                holder1.tvBdddxqShowCount.setEnabled(false);
                holder1.tvBdddxqShowUnit.setEnabled(false);

                holder1.tvBdddxqShowPrice.setTextColor(mContext.getResources().getColor(R.color.c_999));
                holder1.tvBdddxqShowCount.setTextColor(mContext.getResources().getColor(R.color.c_999));
                holder1.tvBdddxqShowUnit.setTextColor(mContext.getResources().getColor(R.color.c_999));

                holder1.tvBdddxqShowPrice.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_border_4));
                holder1.tvBdddxqShowCount.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_border_4));
                holder1.tvBdddxqShowUnit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_border_4));

                holder1.tvBdddxqShowBjb.setEnabled(false);
                holder1.tvBdddxqShowBjb.setTextColor(mContext.getResources().getColor(R.color.c_999));
                holder1.tvBdddxqShowBjb.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_border_4));
            }

            // Every header listener reports holder.getBindingAdapterPosition(), read when the
            // click happens rather than when the row was bound, together with the clicked view so
            // the receiver can tell the buttons apart.
            holder1.tvBdddxqCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
            holder1.tvKehuNameBdbdddxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
            holder1.tvSongdaTimeBdbdddxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
            holder1.tvBdddxqJr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
            holder1.tvBdddxqMr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
            holder1.tvXiadanTimeBdbdddxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
            holder1.tvBdddxqXgbz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });

            holder1.tvBdddxqShowPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
            holder1.tvBdddxqShowCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
            holder1.tvBdddxqShowUnit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
            holder1.tvBdddxqShowBjb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });

            holder1.llBdddxqTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
        } else if (holder instanceof BottomViewHolder) {
            // Each amount reads as "¥" followed by the bill value, e.g. a receivable of 12.5 shows
            // "¥12.5", and a null value shows "¥0.0"; getBillInfo() must be non-null once the
            // order is set. With no order the footer keeps its previous texts but still gets its
            // click listener.
            if (bdddxqBean != null) {//金额
                BottomViewHolder holder1 = (BottomViewHolder) holder;
                holder1.tvBdddxqDingdanPrice.setText(bdddxqBean.getBillInfo().getReceivable() == null ? ("¥0.0") : ("¥" + bdddxqBean.getBillInfo().getReceivable()));
                holder1.tvBdddxqGoodsPrice.setText(bdddxqBean.getBillInfo().getMaterialAmt() == null ? ("¥0.0") : ("¥" + bdddxqBean.getBillInfo().getMaterialAmt()));
                holder1.tvBdddxqYouhuiPrice.setText(bdddxqBean.getBillInfo().getDiscountAmt() == null ? ("¥0.0") : ("¥" + bdddxqBean.getBillInfo().getDiscountAmt()));
                holder1.tvBdddxqYifuPrice.setText(bdddxqBean.getBillInfo().getPayAmt() == null ? ("¥0.0") : ("¥" + bdddxqBean.getBillInfo().getPayAmt()));
                holder1.tvBdddxqQiankuanPrice.setText(bdddxqBean.getBillInfo().getBalance() == null ? ("¥0.0") : ("¥" + bdddxqBean.getBillInfo().getBalance()));
                holder1.tvBdddxqRefundPrice.setText(bdddxqBean.getBillInfo().getRefundAmount() == null ? ("¥0.0") : ("¥" + bdddxqBean.getBillInfo().getRefundAmount()));
            }
            ((BottomViewHolder) holder).llBdddxqBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
        } else if (holder instanceof PayViewHolder) {
            // The payment section shows only when the order has at least one payment; a new
            // BDXQPayAdapter is built on every bind over the list getPayList() returns.
            if (bdddxqBean != null) {
                // getPayList() is read without a null check, so a set order must carry a payment
                // list, even an empty one.
                if (bdddxqBean.getPayList().size() > 0) {
                    PayViewHolder holder1 = (PayViewHolder) holder;
                    holder1.llBdddxqPay.setVisibility(View.VISIBLE);
                    BDXQPayAdapter adapter = new BDXQPayAdapter(R.layout.item_bdxq_pay, bdddxqBean.getPayList());
                    holder1.rvBdddxqPay.setAdapter(adapter);
                } else {
                    ((PayViewHolder) holder).llBdddxqPay.setVisibility(View.GONE);
                }
            } else {
                ((PayViewHolder) holder).llBdddxqPay.setVisibility(View.GONE);
            }
            ((PayViewHolder) holder).llBdddxqPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
        } else if (holder instanceof RefundViewHolder) {
            // This local list shadows the adapter's field of the same name for the rest of the
            // branch; copying into it lets the no-order case fall through as an empty list, which
            // hides the refund section.
            List<BDDDXQBean.RefundListBean> list = new ArrayList<>();
            if (bdddxqBean != null) {
                // Likewise getRefundList() must not be null once the order is set.
                list.addAll(bdddxqBean.getRefundList());
            }
            if (list.size() > 0) {
                RefundViewHolder holder1 = (RefundViewHolder) holder;
                holder1.llBdddxqRefund.setVisibility(View.VISIBLE);
                BDXQRefundAdapter adapter = new BDXQRefundAdapter(R.layout.item_bdxq_refund, list);
                holder1.rvBdddxqRefund.setAdapter(adapter);
            } else {
                ((RefundViewHolder) holder).llBdddxqRefund.setVisibility(View.GONE);
            }
            ((RefundViewHolder) holder).llBdddxqRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
        } else if (holder instanceof ViewHolder) {
            // poindex indexes the data, while the row number below uses the bind parameter, so the
            // first goods row at position 1 reads "1. ". The old watchers are removed before the
            // setText calls so those calls do not run them, leaving the money label showing the
            // stored subtotal rather than price times amount; each rebind then adds exactly one
            // new watcher per field instead of stacking another.
            int poindex = ((ViewHolder) holder).getBindingAdapterPosition();
            ((ViewHolder) holder).item_et_bdddxq_danjia.removeTextChangedListener(((ViewHolder) holder).danjiaWatcher);
            ((ViewHolder) holder).item_et_bdddxq_shiji_num.removeTextChangedListener(((ViewHolder) holder).shijiNumWatcher);
            ((ViewHolder) holder).tvItemBdddxqCode.setText(position + ". ");
            ((ViewHolder) holder).itemTvBdddxqFl.setText(list.get(poindex).getCategoryName());
            ((ViewHolder) holder).itemTvBdddxqName.setText(list.get(poindex).getProductName());
            ((ViewHolder) holder).itemEtBdddxqName.setText(list.get(poindex).getProductName());
            // Unit for the ordered amount: the base unit name when the product id is "0" or the
            // packaged type is "0", otherwise getUnit(); e.g. amount "3" with packaged type "1"
            // and unit "kg" shows "3kg". A null product id skips the first test and goes by
            // packaged type.
            String s = "";
            if ("0".equals(list.get(poindex).getProductId())) {
                s = list.get(poindex).getBaseunitName();
            } else {
                if ("0".equals(list.get(poindex).getPackagedType())) {
                    s = list.get(poindex).getBaseunitName();
                } else if ("1".equals(list.get(poindex).getPackagedType())) {
                    s = list.get(poindex).getUnit();
                } else {
                    s = list.get(poindex).getUnit();
                }
            }

            ((ViewHolder) holder).itemTvBdddxqXiadanNum.setText(list.get(poindex).getPlaceAmount() + s);

            // Rows without a material id (null or "0") take the real amount, with
            // getChBaseunitName() when sort status is "2" and getBaseunitName() otherwise.
            if (list.get(poindex).getMaterialId() == null || "0".equals(list.get(poindex).getMaterialId())) {
                if ("2".equals(list.get(poindex).getSortStatus())) {
                    ((ViewHolder) holder).item_et_bdddxq_shiji_num.setText(list.get(poindex).getRealAmount());
                    ((ViewHolder) holder).itemTvBdddxqShijiNum.setText(list.get(poindex).getChBaseunitName());
                } else {
                    ((ViewHolder) holder).item_et_bdddxq_shiji_num.setText(list.get(poindex).getRealAmount());
                    ((ViewHolder) holder).itemTvBdddxqShijiNum.setText(list.get(poindex).getBaseunitName());
                }
                // Unlike the header and footer, goods rows read bdddxqBean without checking it, so
                // the order must be set before any goods row is bound; ly stays visible unless the
                // order status is "2".
                if (!"2".equals(bdddxqBean.getFinReportOrder().getReportOrderStatus())) {
                    ((ViewHolder) holder).itemTvBdddxqLy.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).itemTvBdddxqLy.setVisibility(View.GONE);
                }
            } else {
                // Rows with a material id use getQty() and getChUnit() when getChPackagedType() is
                // "2" and then always hide ly; otherwise they show the real amount with
                // getChBaseunitName() and tie ly to the order status as above.
                if ("2".equals(list.get(poindex).getChPackagedType())) {
                    ((ViewHolder) holder).item_et_bdddxq_shiji_num.setText(list.get(poindex).getQty());
                    ((ViewHolder) holder).itemTvBdddxqShijiNum.setText(list.get(poindex).getChUnit());
                    ((ViewHolder) holder).itemTvBdddxqLy.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).item_et_bdddxq_shiji_num.setText(list.get(poindex).getRealAmount());
                    ((ViewHolder) holder).itemTvBdddxqShijiNum.setText(list.get(poindex).getChBaseunitName());
                    if (!"2".equals(bdddxqBean.getFinReportOrder().getReportOrderStatus())) {
                        ((ViewHolder) holder).itemTvBdddxqLy.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).itemTvBdddxqLy.setVisibility(View.GONE);
                    }
                }
            }

            ((ViewHolder) holder).item_et_bdddxq_danjia.setText(list.get(poindex).getSettlePrice());
            ((ViewHolder) holder).itemTvBdddxqMoney.setText("¥" + list.get(poindex).getSubtotal());

            ((ViewHolder) holder).itemTvBdddxqFenjianStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the header, goods-row listeners pass poindex as captured at bind
                    // time, so a row moved without being rebound reports its old index.
                    itemClickListener.onItemClick(v, poindex);
                }
            });
            // Order status "2" locks the row: both EditTexts lose focusability, the name shows as
            // plain text, the status label and dark background are fixed, and the price gets a
            // per-unit suffix.
            if ("2".equals(bdddxqBean.getFinReportOrder().getReportOrderStatus())) {
                ((ViewHolder) holder).item_et_bdddxq_danjia.setFocusable(false);
                ((ViewHolder) holder).item_et_bdddxq_danjia.setFocusableInTouchMode(false);
                ((ViewHolder) holder).item_et_bdddxq_shiji_num.setFocusable(false);
                ((ViewHolder) holder).item_et_bdddxq_shiji_num.setFocusableInTouchMode(false);

                ((ViewHolder) holder).itemEtBdddxqName.setVisibility(View.GONE);
                ((ViewHolder) holder).itemTvBdddxqName.setVisibility(View.VISIBLE);

                ((ViewHolder) holder).itemTvBdddxqFenjianStatus.setText("已分拣");
                ((ViewHolder) holder).itemTvBdddxqFenjianStatus.setBackgroundResource(R.drawable.bg_gray_dark_corner_4);
                // Unlike the null check used for the amount unit above, TextUtils.isEmpty also
                // treats an empty material id as none here.
                if (TextUtils.isEmpty(list.get(poindex).getMaterialId()) || "0".equals(list.get(poindex).getMaterialId())) {
                    // Within a locked order the suffix unit is chosen exactly as the unit beside
                    // the real amount, so price and amount refer to the same unit.
                    if ("2".equals(list.get(poindex).getSortStatus())) {
                        ((ViewHolder) holder).item_tv_bdddxq_danjia.setText("元/" + list.get(poindex).getChBaseunitName());
                    } else {
                        ((ViewHolder) holder).item_tv_bdddxq_danjia.setText("元/" + list.get(poindex).getBaseunitName());
                    }
                } else {
                    if ("2".equals(list.get(poindex).getChPackagedType())) {
                        ((ViewHolder) holder).item_tv_bdddxq_danjia.setText("元/" + list.get(poindex).getChUnit());
                    } else {
                        ((ViewHolder) holder).item_tv_bdddxq_danjia.setText("元/" + list.get(poindex).getChBaseunitName());
                    }
                }
            } else {
                ((ViewHolder) holder).item_et_bdddxq_danjia.setFocusable(true);
                ((ViewHolder) holder).item_et_bdddxq_danjia.setFocusableInTouchMode(true);
                ((ViewHolder) holder).item_et_bdddxq_shiji_num.setFocusable(true);
                ((ViewHolder) holder).item_et_bdddxq_shiji_num.setFocusableInTouchMode(true);
                if ("0".equals(list.get(poindex).getSortStatus())) {//是否分拣0未分拣2已分拣
                    // The name is editable only for an unsorted row whose product id and material
                    // id are both empty or "0"; e.g. product "0" with material "15" keeps plain
                    // text. Unsorted rows also get the green label and an empty price suffix.
                    if (!TextUtils.isEmpty(list.get(poindex).getProductId()) && !"0".equals(list.get(poindex).getProductId())) {
                        ((ViewHolder) holder).itemEtBdddxqName.setVisibility(View.GONE);
                        ((ViewHolder) holder).itemTvBdddxqName.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(list.get(poindex).getMaterialId()) && !"0".equals(list.get(poindex).getMaterialId())) {
                        ((ViewHolder) holder).itemEtBdddxqName.setVisibility(View.GONE);
                        ((ViewHolder) holder).itemTvBdddxqName.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).itemEtBdddxqName.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).itemTvBdddxqName.setVisibility(View.GONE);
                    }

                    ((ViewHolder) holder).itemTvBdddxqFenjianStatus.setText("分拣");
                    ((ViewHolder) holder).itemTvBdddxqFenjianStatus.setBackgroundResource(R.drawable.bg_green_corner4);
                    ((ViewHolder) holder).item_tv_bdddxq_danjia.setText("");
                } else if ("2".equals(list.get(poindex).getSortStatus())) {
                    ((ViewHolder) holder).itemTvBdddxqFenjianStatus.setText("已分拣");
                    ((ViewHolder) holder).itemTvBdddxqFenjianStatus.setBackgroundResource(R.drawable.bg_gray_dark_corner_4);
                    // Sorted rows in an open order get the same label, background and price suffix
                    // as a locked order, but keep the focusable EditTexts set just above.
                    if (TextUtils.isEmpty(list.get(poindex).getMaterialId()) || "0".equals(list.get(poindex).getMaterialId())) {
                        if ("2".equals(list.get(poindex).getSortStatus())) {
                            ((ViewHolder) holder).item_tv_bdddxq_danjia.setText("元/" + list.get(poindex).getChBaseunitName());
                        } else {
                            ((ViewHolder) holder).item_tv_bdddxq_danjia.setText("元/" + list.get(poindex).getBaseunitName());
                        }
                    } else {
                        if ("2".equals(list.get(poindex).getChPackagedType())) {
                            ((ViewHolder) holder).item_tv_bdddxq_danjia.setText("元/" + list.get(poindex).getChUnit());
                        } else {
                            ((ViewHolder) holder).item_tv_bdddxq_danjia.setText("元/" + list.get(poindex).getChBaseunitName());
                        }
                    }

                    ((ViewHolder) holder).itemEtBdddxqName.setVisibility(View.GONE);
                    ((ViewHolder) holder).itemTvBdddxqName.setVisibility(View.VISIBLE);
                }
            }

            ((ViewHolder) holder).itemLlayoutBdddxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the row reports poindex to itemClickListener.
                    itemClickListener.onItemClick(v, poindex);
                }
            });

            ((ViewHolder) holder).itemEtBdddxqName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                // Focus changes on all three EditTexts go to onEdittextChangeFocusListener with
                // the bound index, so that listener must be set before any goods-row field can
                // gain focus.
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    onEdittextChangeFocusListener.onEdittextChangeFocus(v, poindex, hasFocus);
                }
            });
            ((ViewHolder) holder).item_et_bdddxq_danjia.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    onEdittextChangeFocusListener.onEdittextChangeFocus(v, poindex, hasFocus);
                }
            });

            ((ViewHolder) holder).item_et_bdddxq_shiji_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    onEdittextChangeFocusListener.onEdittextChangeFocus(v, poindex, hasFocus);
                }
            });

            ((ViewHolder) holder).danjiaWatcher = new TextWatcher() {
                // Only afterTextChanged does any work; the other two callbacks are required by
                // TextWatcher.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Recomputes the money label from both fields on each edit: empty counts as 0,
                    // and a lone "." is cleared, which runs that field's watcher again on the
                    // emptied text. E.g. price "2.5" and amount "4" give "¥10.0", price "2.5" with
                    // an empty amount gives "¥0.0", and both empty give "¥0".
                    BigDecimal price = new BigDecimal("0");
                    if (!TextUtils.isEmpty(((ViewHolder) holder).item_et_bdddxq_danjia.getText().toString())) {
                        if (".".equals(((ViewHolder) holder).item_et_bdddxq_danjia.getText().toString())) {
                            ((ViewHolder) holder).item_et_bdddxq_danjia.setText("");
                        } else {
                            // BigDecimal keeps the typed scale and multiply adds the two scales,
                            // so "2.50" times "3" prints "7.50".
                            price = new BigDecimal(((ViewHolder) holder).item_et_bdddxq_danjia.getText().toString());
                        }
                    }

                    BigDecimal num = new BigDecimal("0");
                    // The amount comes from the other EditText as it currently reads, so both
                    // fields together, not just the edited one, decide the result.
                    if (!TextUtils.isEmpty(((ViewHolder) holder).item_et_bdddxq_shiji_num.getText().toString())) {
                        if (".".equals(((ViewHolder) holder).item_et_bdddxq_shiji_num.getText().toString())) {
                            ((ViewHolder) holder).item_et_bdddxq_shiji_num.setText("");
                        } else {
                            num = new BigDecimal(((ViewHolder) holder).item_et_bdddxq_shiji_num.getText().toString());
                        }
                    }

                    ((ViewHolder) holder).itemTvBdddxqMoney.setText("¥" + price.multiply(num).toString());
                }
            };
            ((ViewHolder) holder).item_et_bdddxq_danjia.addTextChangedListener(((ViewHolder) holder).danjiaWatcher);

            ((ViewHolder) holder).shijiNumWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same computation as danjiaWatcher with the amount read first; having a
                    // watcher on each field means either edit refreshes the label.
                    BigDecimal num = new BigDecimal("0");
                    if (!TextUtils.isEmpty(((ViewHolder) holder).item_et_bdddxq_shiji_num.getText().toString())) {
                        if (".".equals(((ViewHolder) holder).item_et_bdddxq_shiji_num.getText().toString())) {
                            ((ViewHolder) holder).item_et_bdddxq_shiji_num.setText("");
                        } else {
                            num = new BigDecimal(((ViewHolder) holder).item_et_bdddxq_shiji_num.getText().toString());
                        }
                    }

                    BigDecimal price = new BigDecimal("0");
                    if (!TextUtils.isEmpty(((ViewHolder) holder).item_et_bdddxq_danjia.getText().toString())) {
                        if (".".equals(((ViewHolder) holder).item_et_bdddxq_danjia.getText().toString())) {
                            ((ViewHolder) holder).item_et_bdddxq_danjia.setText("");
                        } else {
                            price = new BigDecimal(((ViewHolder) holder).item_et_bdddxq_danjia.getText().toString());
                        }
                    }

                    ((ViewHolder) holder).itemTvBdddxqMoney.setText("¥" + price.multiply(num).toString());
                }
            };
            ((ViewHolder) holder).item_et_bdddxq_shiji_num.addTextChangedListener(((ViewHolder) holder).shijiNumWatcher);

            ((ViewHolder) holder).itemTvBdddxqLy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands over the row's amount EditText so the listener can fill it in
                    // directly; any text set there then updates the money label through
                    // shijiNumWatcher.
                    onItemClickListenerEdit.onItemClick(view, poindex, ((ViewHolder) holder).item_et_bdddxq_shiji_num);
                }
            });

            ((ViewHolder) holder).tvItemBdddxqGoodsRemark.setText(list.get(poindex).getBeizhu());

        } else if (holder instanceof ViewHolder2) {
            // posindex is both the data index and the shown number, so the first goods row after
            // the header reads "1".
            int posindex = ((ViewHolder2) holder).getBindingAdapterPosition();

            ((ViewHolder2) holder).tvItemBdddxqCode1.setText(posindex + "");
            // Same ordered-amount unit rule as the plain goods row.
            String s1 = "";
            if ("0".equals(list.get(posindex).getProductId())) {
                s1 = list.get(posindex).getBaseunitName();
            } else {
                if ("0".equals(list.get(posindex).getPackagedType())) {
                    s1 = list.get(posindex).getBaseunitName();
                } else if ("1".equals(list.get(posindex).getPackagedType())) {
                    s1 = list.get(posindex).getUnit();
                } else {
                    s1 = list.get(posindex).getUnit();
                }
            }

            ((ViewHolder2) holder).tvItemBdddxqXdsl.setText(list.get(posindex).getPlaceAmount() + s1);
            ((ViewHolder2) holder).etItemBdddxqSpname.setText(list.get(posindex).getProductName());
            ((ViewHolder2) holder).etItemBdddxqPrice.setText(list.get(posindex).getSettlePrice());

            // With no product id, the sorted amount is the real amount and its unit follows the
            // material id: empty gives getBaseunitName(), "0" gives getChBaseunitName(), and any
            // other id picks by getChPackagedType(), "0" or "1" giving getChBaseunitName() and "2"
            // giving getChUnit().
            if (TextUtils.isEmpty(list.get(posindex).getProductId()) || "0".equals(list.get(posindex).getProductId())) {
                ((ViewHolder2) holder).etItemBdddxqFjsl.setText(list.get(posindex).getRealAmount());
                if (TextUtils.isEmpty(list.get(posindex).getMaterialId())) {
                    ((ViewHolder2) holder).etItemBdddxqFjunit.setText(list.get(posindex).getBaseunitName());
                } else {
                    if ("0".equals(list.get(posindex).getMaterialId())) {
                        ((ViewHolder2) holder).etItemBdddxqFjunit.setText(list.get(posindex).getChBaseunitName());
                    } else {
                        if ("0".equals(list.get(posindex).getChPackagedType())) {
                            ((ViewHolder2) holder).etItemBdddxqFjunit.setText(list.get(posindex).getChBaseunitName());
                        } else if ("1".equals(list.get(posindex).getChPackagedType())) {
                            ((ViewHolder2) holder).etItemBdddxqFjunit.setText(list.get(posindex).getChBaseunitName());
                        } else if ("2".equals(list.get(posindex).getChPackagedType())) {
                            ((ViewHolder2) holder).etItemBdddxqFjunit.setText(list.get(posindex).getChUnit());
                        }
                    }
                }
            } else {
                // With a product id, getQty() replaces the real amount only when
                // getChPackagedType() is "2", while the unit follows getPackagedType(): "0" or "1"
                // give the base unit name, anything else getUnit().
                if ("2".equals(list.get(posindex).getChPackagedType())) {
                    ((ViewHolder2) holder).etItemBdddxqFjsl.setText(list.get(posindex).getQty());
                }else {
                    ((ViewHolder2) holder).etItemBdddxqFjsl.setText(list.get(posindex).getRealAmount());
                }
                if ("0".equals(list.get(posindex).getPackagedType())) {
                    ((ViewHolder2) holder).etItemBdddxqFjunit.setText(list.get(posindex).getBaseunitName());
                } else if ("1".equals(list.get(posindex).getPackagedType())) {
                    ((ViewHolder2) holder).etItemBdddxqFjunit.setText(list.get(posindex).getBaseunitName());
                } else {
                    ((ViewHolder2) holder).etItemBdddxqFjunit.setText(list.get(posindex).getUnit());
                }
            }


            // Order status "2" makes all four EditTexts unfocusable with a grey outline; otherwise
            // amount and price are always editable, and the unit and name depend on the ids and
            // sort status.
            if ("2".equals(bdddxqBean.getFinReportOrder().getReportOrderStatus())) {
                ((ViewHolder2) holder).etItemBdddxqFjsl.setFocusable(false);
                ((ViewHolder2) holder).etItemBdddxqFjsl.setFocusableInTouchMode(false);
                ((ViewHolder2) holder).etItemBdddxqFjsl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_border_4));

                ((ViewHolder2) holder).etItemBdddxqFjunit.setFocusable(false);
                ((ViewHolder2) holder).etItemBdddxqFjunit.setFocusableInTouchMode(false);
                ((ViewHolder2) holder).etItemBdddxqFjunit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_border_4));

                ((ViewHolder2) holder).etItemBdddxqPrice.setFocusable(false);
                ((ViewHolder2) holder).etItemBdddxqPrice.setFocusableInTouchMode(false);
                ((ViewHolder2) holder).etItemBdddxqPrice.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_border_4));

                ((ViewHolder2) holder).etItemBdddxqSpname.setFocusable(false);
                ((ViewHolder2) holder).etItemBdddxqSpname.setFocusableInTouchMode(false);
                ((ViewHolder2) holder).etItemBdddxqSpname.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_border_4));
            } else {
                ((ViewHolder2) holder).etItemBdddxqFjsl.setFocusable(true);
                ((ViewHolder2) holder).etItemBdddxqFjsl.setFocusableInTouchMode(true);
                ((ViewHolder2) holder).etItemBdddxqFjsl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_border_4));

                ((ViewHolder2) holder).etItemBdddxqPrice.setFocusable(true);
                ((ViewHolder2) holder).etItemBdddxqPrice.setFocusableInTouchMode(true);
                ((ViewHolder2) holder).etItemBdddxqPrice.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_border_4));

                // The unit is editable only for rows with neither a product id nor a material id;
                // e.g. product "0" with an empty material id gives a green, focusable unit field.
                if (!TextUtils.isEmpty(list.get(posindex).getProductId()) && !"0".equals(list.get(posindex).getProductId()))
                {
                    ((ViewHolder2) holder).etItemBdddxqFjunit.setFocusable(false);
                    ((ViewHolder2) holder).etItemBdddxqFjunit.setFocusableInTouchMode(false);
                    ((ViewHolder2) holder).etItemBdddxqFjunit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_border_4));
                } else {
                    if (TextUtils.isEmpty(list.get(posindex).getMaterialId()) || "0".equals(list.get(posindex).getMaterialId())) {
                        ((ViewHolder2) holder).etItemBdddxqFjunit.setFocusable(true);
                        ((ViewHolder2) holder).etItemBdddxqFjunit.setFocusableInTouchMode(true);
                        ((ViewHolder2) holder).etItemBdddxqFjunit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_border_4));
                    } else {
                        ((ViewHolder2) holder).etItemBdddxqFjunit.setFocusable(false);
                        ((ViewHolder2) holder).etItemBdddxqFjunit.setFocusableInTouchMode(false);
                        ((ViewHolder2) holder).etItemBdddxqFjunit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_border_4));
                    }
                }

                if ("2".equals(list.get(posindex).getSortStatus())) {//是否分拣0未分拣2已分拣
                    ((ViewHolder2) holder).etItemBdddxqSpname.setFocusable(false);
                    ((ViewHolder2) holder).etItemBdddxqSpname.setFocusableInTouchMode(false);
                    ((ViewHolder2) holder).etItemBdddxqSpname.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_border_4));
                } else {
                    // For an unsorted row the name follows the same rule as the unit: editable
                    // only with both ids empty or "0".
                    if (TextUtils.isEmpty(list.get(posindex).getProductId()) || "0".equals(list.get(posindex).getProductId())) {
                        if (TextUtils.isEmpty(list.get(posindex).getMaterialId()) || "0".equals(list.get(posindex).getMaterialId())) {
                            ((ViewHolder2) holder).etItemBdddxqSpname.setFocusable(true);
                            ((ViewHolder2) holder).etItemBdddxqSpname.setFocusableInTouchMode(true);
                            ((ViewHolder2) holder).etItemBdddxqSpname.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_border_4));
                        } else {
                            ((ViewHolder2) holder).etItemBdddxqSpname.setFocusable(false);
                            ((ViewHolder2) holder).etItemBdddxqSpname.setFocusableInTouchMode(false);
                            ((ViewHolder2) holder).etItemBdddxqSpname.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_border_4));
                        }
                    } else {
                        ((ViewHolder2) holder).etItemBdddxqSpname.setFocusable(false);
                        ((ViewHolder2) holder).etItemBdddxqSpname.setFocusableInTouchMode(false);
                        ((ViewHolder2) holder).etItemBdddxqSpname.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_border_4));
                    }
                }
            }

            ((ViewHolder2) holder).etItemBdddxqFjsl.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                // All four fields report focus changes with posindex as captured at bind time.
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    onEdittextChangeFocusListener.onEdittextChangeFocus(v, posindex, hasFocus);
                }
            });

            ((ViewHolder2) holder).etItemBdddxqPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    onEdittextChangeFocusListener.onEdittextChangeFocus(v, posindex, hasFocus);
                }
            });

            ((ViewHolder2) holder).etItemBdddxqFjunit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    onEdittextChangeFocusListener.onEdittextChangeFocus(v, posindex, hasFocus);
                }
            });

            ((ViewHolder2) holder).etItemBdddxqSpname.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    onEdittextChangeFocusListener.onEdittextChangeFocus(v, posindex, hasFocus);
                }
            });

            ((ViewHolder2) holder).llItemBdddxqGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the row reports posindex to itemClickListener, as in the plain
                    // goods row.
                    itemClickListener.onItemClick(v, posindex);
                }
            });
        }
    }

    /**
     * Package-private like itemClickListener; receives focus changes from the EditTexts in both
     * goods-row layouts.
     */
    OnEdittextChangeFocusListener onEdittextChangeFocusListener;

    public void setOnEdittextChangeFocusListener(OnEdittextChangeFocusListener onEdittextChangeFocusListener) {
        this.onEdittextChangeFocusListener = onEdittextChangeFocusListener;
    }

    /**
     * index is the adapter position captured when the row was bound, so it counts the header: the
     * first goods row reports 1.
     */
    public interface OnEdittextChangeFocusListener {
        public void onEdittextChangeFocus(View v, int index, boolean hasFocus);
    }

    /**
     * Must be set before the user can tap any row, since every click handler calls this listener
     * directly.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Used only by the ly view in plain goods rows.
     */
    OnItemClickListenerEdit onItemClickListenerEdit;

    public void setOnItemClickListenerEdit(OnItemClickListenerEdit onItemClickListenerEdit) {
        this.onItemClickListenerEdit = onItemClickListenerEdit;
    }

    /**
     * Gives the receiver the row's amount EditText along with its bound position.
     */
    public interface OnItemClickListenerEdit {
        public void onItemClick(View v, int position, EditText editText);
    }

    /**
     * Only the ordinals matter: getItemViewType and onCreateViewHolder both use ordinal(), so
     * reordering keeps them in step as long as both do.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_TOP,
        ITEM_TYPE_LIST,
        ITEM_TYPE_LIST_NEW,
        ITEM_TYPE_PAY,
        ITEM_TYPE_REFUND,
        ITEM_TYPE_BOTTOM
    }

    /**
     * Order header views; onBindViewHolder fills them from getFinReportOrder() and routes their
     * clicks to itemClickListener.
     */
    public class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bdddxq_orderno)
        TextView tvBdddxqOrderno;
        @BindView(R.id.tv_bdddxq_copy)
        TextView tvBdddxqCopy;
        @BindView(R.id.tv_kehu_name_bdbdddxq)
        TextView tvKehuNameBdbdddxq;
        @BindView(R.id.tv_bdddxq_fxdd)
        TextView tvBdddxqFxdd;
        @BindView(R.id.tv_bdddxq_isprint)
        TextView tvBdddxqIsprint;
        @BindView(R.id.tv_phone_bdbdddxq)
        TextView tvPhoneBdbdddxq;
        @BindView(R.id.tv_bdddxq_isshare)
        TextView tvBdddxqIsshare;
        @BindView(R.id.tv_xiadanren_bdbdddxq)
        TextView tvXiadanrenBdbdddxq;
        @BindView(R.id.tv_phone1_bdbdddxq)
        TextView tvPhone1Bdbdddxq;
        @BindView(R.id.ll_bdddxq_isShow1)
        LinearLayout llBdddxqIsShow1;
        @BindView(R.id.tv_songda_time_bdbdddxq)
        TextView tvSongdaTimeBdbdddxq;
        @BindView(R.id.tv_bdddxq_jr)
        TextView tvBdddxqJr;
        @BindView(R.id.tv_bdddxq_mr)
        TextView tvBdddxqMr;
        @BindView(R.id.tv_xiadan_time_bdbdddxq)
        TextView tvXiadanTimeBdbdddxq;
        @BindView(R.id.tv_bdddxq_xgxdsj)
        TextView tvBdddxqXgxdsj;
        @BindView(R.id.tv_xiadan_remarks_bdbdddxq)
        TextView tvXiadanRemarksBdbdddxq;
        @BindView(R.id.tv_bdddxq_xgbz)
        TextView tvBdddxqXgbz;
        @BindView(R.id.ll_bdddxq_isShow2)
        LinearLayout llBdddxqIsShow2;
        @BindView(R.id.tv_bdddxq_show_price)
        TextView tvBdddxqShowPrice;
        @BindView(R.id.tv_bdddxq_show_count)
        TextView tvBdddxqShowCount;
        @BindView(R.id.tv_bdddxq_show_unit)
        TextView tvBdddxqShowUnit;
        @BindView(R.id.tv_bdddxq_show_bjb)
        TextView tvBdddxqShowBjb;
        @BindView(R.id.ll_bdddxq_showinfobtns)
        LinearLayout llBdddxqShowinfobtns;
        @BindView(R.id.tv_bdddxq_hint)
        TextView tvBdddxqHint;
        @BindView(R.id.ll_bdddxq_new)
        LinearLayout llBdddxqNew;
        @BindView(R.id.ll_bdddxq_top)
        LinearLayout llBdddxqTop;

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the nested payment list, whose adapter is replaced on every bind.
     */
    public class PayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_bdddxq_pay)
        RecyclerView rvBdddxqPay;
        @BindView(R.id.ll_bdddxq_pay)
        LinearLayout llBdddxqPay;

        public PayViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the nested refund list, rebuilt from a copy of the order's refunds on every bind.
     */
    public class RefundViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_bdddxq_refund)
        RecyclerView rvBdddxqRefund;
        @BindView(R.id.ll_bdddxq_refund)
        LinearLayout llBdddxqRefund;

        public RefundViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer with the bill amounts, each shown with a "¥" prefix.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bdddxq_dingdanPrice)
        TextView tvBdddxqDingdanPrice;
        @BindView(R.id.tv_bdddxq_goodsPrice)
        TextView tvBdddxqGoodsPrice;
        @BindView(R.id.tv_bdddxq_youhuiPrice)
        TextView tvBdddxqYouhuiPrice;
        @BindView(R.id.tv_bdddxq_yifuPrice)
        TextView tvBdddxqYifuPrice;
        @BindView(R.id.tv_bdddxq_refundPrice)
        TextView tvBdddxqRefundPrice;
        @BindView(R.id.ll_bdddxq_refundPrice)
        LinearLayout llBdddxqRefundPrice;
        @BindView(R.id.tv_bdddxq_qiankuanPrice)
        TextView tvBdddxqQiankuanPrice;
        @BindView(R.id.ll_bdddxq_bottom)
        LinearLayout llBdddxqBottom;

        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Standard goods row with editable price and amount; the two watcher fields below are not
     * bound views and stay with the holder across recycling.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_bdddxq_code)
        TextView tvItemBdddxqCode;
        @BindView(R.id.item_tv_bdddxq_ly)
        TextView itemTvBdddxqLy;
        @BindView(R.id.item_tv_bdddxq_fl)
        TextView itemTvBdddxqFl;
        @BindView(R.id.item_et_bdddxq_danjia)
        EditText item_et_bdddxq_danjia;
        @BindView(R.id.item_et_bdddxq_shiji_num)
        EditText item_et_bdddxq_shiji_num;
        @BindView(R.id.item_tv_bdddxq_name)
        TextView itemTvBdddxqName;
        @BindView(R.id.item_tv_bdddxq_xiadan_num)
        TextView itemTvBdddxqXiadanNum;
        @BindView(R.id.item_tv_bdddxq_shiji_num)
        TextView itemTvBdddxqShijiNum;
        @BindView(R.id.item_tv_bdddxq_fenjian_status)
        TextView itemTvBdddxqFenjianStatus;
        @BindView(R.id.item_tv_bdddxq_money)
        TextView itemTvBdddxqMoney;
        @BindView(R.id.item_tv_bdddxq_danjia)
        TextView item_tv_bdddxq_danjia;
        @BindView(R.id.item_llayout_bdddxq)
        LinearLayout itemLlayoutBdddxq;
        @BindView(R.id.tv_item_bdddxq_goods_remark)
        TextView tvItemBdddxqGoodsRemark;
        @BindView(R.id.item_et_bdddxq_name)
        EditText itemEtBdddxqName;
        /**
         * Kept on the holder so the next bind can remove exactly the watcher it added last time.
         */
        TextWatcher danjiaWatcher;
        TextWatcher shijiNumWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Goods row for entries whose mode is BDGoodsExcle, with editable name, amount, unit and price
     * fields.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_bdddxq_code1)
        TextView tvItemBdddxqCode1;
        @BindView(R.id.et_item_bdddxq_spname)
        EditText etItemBdddxqSpname;
        @BindView(R.id.tv_item_bdddxq_spname)
        TextView tvItemBdddxqSpname;
        @BindView(R.id.tv_item_bdddxq_xdsl)
        TextView tvItemBdddxqXdsl;
        @BindView(R.id.et_item_bdddxq_fjsl)
        EditText etItemBdddxqFjsl;
        @BindView(R.id.et_item_bdddxq_fjunit)
        EditText etItemBdddxqFjunit;
        @BindView(R.id.et_item_bdddxq_price)
        EditText etItemBdddxqPrice;
        @BindView(R.id.ll_item_bdddxq_goods)
        LinearLayout llItemBdddxqGoods;

        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
