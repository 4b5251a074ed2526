/*
 * Feeds a RecyclerView with one row per BDDDBean.ListBean1.ListBean entry, inflating item_order_bd
 * and filling it from the entry at the bound position. Which action buttons appear is decided on
 * every bind from several sources: the UtilBox print checks, switches on the BusCompanyBean passed
 * to setBusCompanyBean, a boolean in SharedPreferenceUtil, the entry's order and pay status codes,
 * and the isDelete flag. Every clickable child forwards to the single OnItemClickListener with the
 * clicked view and the position, so the listener tells actions apart by view id. The bean and the
 * listener must be set before rows are bound or clicked.
 */
package com.belvoro.mxj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BDDDBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;

import java.util.List;

public class BDDDAdapter extends RecyclerView.Adapter<BDDDAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied. getItemCount and every bind read it directly, so a caller
     * that changes the list must notify the adapter itself.
     */
    private List<BDDDBean.ListBean1.ListBean> list;

    public BDDDAdapter(Context context, List<BDDDBean.ListBean1.ListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Read in onBindViewHolder without a null check, so it must be set before the first bind or a
     * NullPointerException is thrown.
     */
    private BDDDBean.BusCompanyBean busCompanyBean;

    public void setBusCompanyBean(BDDDBean.BusCompanyBean busCompanyBean) {
        this.busCompanyBean = busCompanyBean;
    }

    /**
     * Only decides whether the delete button may show, and a status 2 order with pay status 0 or 1
     * hides it regardless. No refresh is triggered here, so a change shows on rows bound
     * afterwards.
     */
    private boolean isDelete;

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    @Override
    public BDDDAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params be resolved against it.
        BDDDAdapter.ViewHolder holder = new BDDDAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_bd, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(BDDDAdapter.ViewHolder holder, int position) {
        // The selection circle is hidden only when all five print-mode checks are false. Any one
        // of them being true shows it.
        if (!UtilBox.isShowWifiXiaop() && !UtilBox.isShowLyXiaop() && !UtilBox.isShowWifiBiaoQ() && !UtilBox.isShowLyBiaoQ() && !UtilBox.isShowLyXiaopBx()) {
            holder.ivItemBdddIscheckd.setVisibility(View.GONE);
        } else {
            holder.ivItemBdddIscheckd.setVisibility(View.VISIBLE);


        }
        // Either of the two Ly checks shows this button. The Wifi check below controls a separate
        // button.
        if (UtilBox.isShowLyXiaop() || UtilBox.isShowLyXiaopBx()) {
            holder.itemTvBdddPrintLyxiaopiao.setVisibility(View.VISIBLE);
        } else {
            holder.itemTvBdddPrintLyxiaopiao.setVisibility(View.GONE);

        }
        if (UtilBox.isShowWifiXiaop()) {
            holder.itemTvBdddPrintXiaoPiao.setVisibility(View.VISIBLE);

        } else {
            holder.itemTvBdddPrintXiaoPiao.setVisibility(View.GONE);
        }
        // Company switches are compared with "1" as strings, so null or any other value hides the
        // button.
        if ("1".equals(busCompanyBean.getSlPrintSwitch())) {
            holder.itemTvBdddPrint.setVisibility(View.VISIBLE);
        } else {
            holder.itemTvBdddPrint.setVisibility(View.GONE);
        }

        if ("1".equals(busCompanyBean.getZdyPrintSwitch())) {
            holder.itemTvBdddZdyprint.setVisibility(View.VISIBLE);
        } else {
            holder.itemTvBdddZdyprint.setVisibility(View.GONE);
        }

        if ("1".equals(busCompanyBean.getGuidang())) {
            holder.itemTvBdddGd.setVisibility(View.VISIBLE);
        } else {
            holder.itemTvBdddGd.setVisibility(View.GONE);
        }


        // The flag is read from preferences on every bind, so toggling the stored value affects
        // rows as they are rebound.
        if (SharedPreferenceUtil.getBooleanData("isShowZDYMBDY")) {
            holder.itemTvBdddSlprint.setVisibility(View.VISIBLE);
        } else {
            holder.itemTvBdddSlprint.setVisibility(View.GONE);
        }



        // Source codes 1 to 3 map to fixed labels. Any other value, including null (which
        // TextUtils.equals accepts), clears the text so a reused row shows no stale label.
        if (TextUtils.equals("1", list.get(position).getSource())) {
            holder.itemTvBdddSource.setText("小程序下单人下单");
        } else if (TextUtils.equals("2", list.get(position).getSource())) {
            holder.itemTvBdddSource.setText("商行代下单");
        }else if (TextUtils.equals("3", list.get(position).getSource())) {
            holder.itemTvBdddSource.setText("小程序商城报单");
        } else {
            holder.itemTvBdddSource.setText("");
        }


        // The icon follows each entry's isSelect, so selection is kept in the data and survives
        // row reuse.
        holder.ivItemBdddIscheckd.setImageResource(list.get(position).isSelect() ? R.mipmap.check_circle_s : R.mipmap.check_circle_s_1);
        holder.itemTvBdddName.setText(list.get(position).getCustomerName());
        holder.itemTvBdddXiaDanRen.setText(list.get(position).getCueDeclarationName());
        holder.itemTvBdddPhone.setText(list.get(position).getCueDeclarationPhone());
        holder.itemTvBdddSongDaTime.setText(list.get(position).getDeliveryTime());

        // Status codes 0 to 3 each set a label, and only code 2 shows the print-again button.
        // Every branch sets that button's visibility because rows are reused.
        if ("0".equals(list.get(position).getReportOrderStatus())) {//未分拣
            holder.itemTvBdddDDStatus.setText("未分拣");
            holder.itemTvBdddPrintAgine.setVisibility(View.GONE);
        } else if ("1".equals(list.get(position).getReportOrderStatus())) {//正在分拣
            holder.itemTvBdddDDStatus.setText("正在分拣");
            holder.itemTvBdddPrintAgine.setVisibility(View.GONE);
        } else if ("2".equals(list.get(position).getReportOrderStatus())) {//已锁定
            holder.itemTvBdddDDStatus.setText("已锁定");
            holder.itemTvBdddPrintAgine.setVisibility(View.VISIBLE);
        } else if ("3".equals(list.get(position).getReportOrderStatus())) {//已称完
            holder.itemTvBdddDDStatus.setText("已称完");
            holder.itemTvBdddPrintAgine.setVisibility(View.GONE);
        } else {
            holder.itemTvBdddDDStatus.setText("");
            holder.itemTvBdddPrintAgine.setVisibility(View.GONE);
        }

        // Pay status 0 and 1 get red text and 2 gets green. Any other value clears the label.
        if ("0".equals(list.get(position).getReportPayStatus())) {//未付款
            holder.itemTvBdddPayStatus.setText("未付款");
            holder.itemTvBdddPayStatus.setTextColor(mContext.getResources().getColor(R.color.c_red));
        } else if ("1".equals(list.get(position).getReportPayStatus())) {//部分付款
            holder.itemTvBdddPayStatus.setText("部分付款");
            holder.itemTvBdddPayStatus.setTextColor(mContext.getResources().getColor(R.color.c_red));
        } else if ("2".equals(list.get(position).getReportPayStatus())) {//已付款
            holder.itemTvBdddPayStatus.setText("已付款");
            holder.itemTvBdddPayStatus.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            holder.itemTvBdddPayStatus.setText("");
        }


        // The cancel button needs both order status 2 and pay status 0. For example, status 2 with
        // pay 1 hides it.
        if ("2".equals(list.get(position).getReportOrderStatus()) && "0".equals(list.get(position).getReportPayStatus())) {
            holder.itemTvBdddCanclesd.setVisibility(View.VISIBLE);
        } else {
            holder.itemTvBdddCanclesd.setVisibility(View.GONE);
        }


        // Delete is forced hidden for a status 2 order whose pay status is 0 or 1; in every other
        // case isDelete decides. For example, status 2 with pay 2 and isDelete true shows it,
        // while status 2 with pay 1 hides it whatever isDelete is.
        if ("2".equals(list.get(position).getReportOrderStatus())) {//已锁定
            if ("0".equals(list.get(position).getReportPayStatus())//未付款
                    || "1".equals(list.get(position).getReportPayStatus())//部分付款
            ) {
                holder.itemTvBdddDelete.setVisibility(View.GONE);
            } else {
                holder.itemTvBdddDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
            }
        } else {
            holder.itemTvBdddDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        }
        holder.itemTvBdddXiaDanTime.setText(list.get(position).getPlaceOrderTime());


        // The count is appended only when printTimes is non-empty: with isPrint "1" and printTimes
        // "3", the printed label gets (3次). Any isPrint other than "1" gives the unprinted label
        // and ignores the count.
        String printtime = list.get(position).getPrintTimes();

        if ("1".equals(list.get(position).getIsPrint())) {//已打印
            if(TextUtils.isEmpty(printtime)){
                holder.item_tv_bddd_isPrint.setText("已打印");
            }else {
                holder.item_tv_bddd_isPrint.setText("已打印("+printtime+"次)");
            }
        } else {
            holder.item_tv_bddd_isPrint.setText("未打印");
        }


        // position is captured when the row is bound, while itemClickListener is read at click
        // time. A listener must be set by then, or the click throws a NullPointerException.
        holder.itemTvBdddPrintXiaoPiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        holder.itemTvBdddPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        holder.itemTvBdddDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        holder.item_llayout_ddxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        // Only the last row shows the bottom view; with five entries, that is position 4.
        if (position == list.size() - 1) {
            holder.itemTvBdddBottom.setVisibility(View.VISIBLE);
        } else {
            holder.itemTvBdddBottom.setVisibility(View.GONE);
        }

        holder.itemTvBdddZdyprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        // isShare "1" gives the shared label, and null or any other value gives the unshared one.
        holder.itemTvBdddSharestatus.setText("1".equals(list.get(position).getIsShare()) ? "已分享" : "未分享");


        holder.itemTvBdddPrintAgine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        holder.itemTvBdddGd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });


        // Tapping the circle does not change isSelect here. The listener must update the entry and
        // rebind the row for the icon to change.
        holder.ivItemBdddIscheckd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        holder.itemTvBdddPrintLyxiaopiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemTvBdddSlprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        holder.itemTvBdddCanclesd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Reads the same list reference used in binding, so the item count and bind positions stay
        // in step.
        return list.size();
    }

    /**
     * Package-private and shared by every row's click handlers, so this one listener receives all
     * button clicks.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A non-static inner class, so each holder is tied to an adapter instance. Its fields are
     * package-private so the _ViewBinding class in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_bddd_ischeckd)
        ImageView ivItemBdddIscheckd;
        @BindView(R.id.item_tv_bddd_name)
        TextView itemTvBdddName;

        @BindView(R.id.item_tv_bddd_xiadanren)
        TextView itemTvBdddXiaDanRen;
        @BindView(R.id.item_tv_bddd_phone)
        TextView itemTvBdddPhone;
        @BindView(R.id.item_tv_bddd_songdatime)
        TextView itemTvBdddSongDaTime;
        @BindView(R.id.item_tv_bddd_ddstatus)
        TextView itemTvBdddDDStatus;
        @BindView(R.id.item_tv_bddd_paystatus)
        TextView itemTvBdddPayStatus;
        @BindView(R.id.item_tv_bddd_xiadantime)
        TextView itemTvBdddXiaDanTime;
        @BindView(R.id.item_tv_bddd_print_xiaopiao)
        TextView itemTvBdddPrintXiaoPiao;

        @BindView(R.id.item_tv_bddd_print_lyxiaopiao)
        TextView itemTvBdddPrintLyxiaopiao;
        @BindView(R.id.item_tv_bddd_print)
        TextView itemTvBdddPrint;
        @BindView(R.id.item_tv_bddd_delete)
        TextView itemTvBdddDelete;

        @BindView(R.id.item_tv_bddd_bottom)
        View itemTvBdddBottom;
        @BindView(R.id.item_llayout_ddxx)
        LinearLayout item_llayout_ddxx;
        @BindView(R.id.item_tv_bddd_isPrint)
        TextView item_tv_bddd_isPrint;

        @BindView(R.id.item_tv_bddd_zdyprint)
        TextView itemTvBdddZdyprint;

        @BindView(R.id.item_tv_bddd_sharestatus)
        TextView itemTvBdddSharestatus;

        @BindView(R.id.item_tv_bddd_print_agine)
        TextView itemTvBdddPrintAgine;

        @BindView(R.id.item_tv_bddd_gd)
        TextView itemTvBdddGd;
        @BindView(R.id.item_tv_bddd_slprint)
        TextView itemTvBdddSlprint;

        @BindView(R.id.item_tv_bddd_source)
        TextView itemTvBdddSource;
        @BindView(R.id.item_tv_bddd_canclesd)
        TextView itemTvBdddCanclesd;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field through BDDDAdapter$ViewHolder_ViewBinding, so an id
            // missing from item_order_bd fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
