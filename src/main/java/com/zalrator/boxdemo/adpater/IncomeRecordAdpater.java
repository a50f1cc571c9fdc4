/*
 * Shows mall income orders in a RecyclerView, reading rows straight from the list passed to the
 * constructor. Each bind fills a cached Holder's text views with the order fields, mapping the
 * type code to a state name. Row taps go to the ListOnclickLister, if one is set, together with
 * the row's current adapter position.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.OrderData;
import com.zalrator.boxdemo.interfice.ListOnclickLister;

import java.util.ArrayList;

/**
 * Mall income rows: order number, goods, buyer, price, commission, time and state. It shows the
 * caller's list itself, so the caller changes that list and notifies.
 */
public class IncomeRecordAdpater extends RecyclerView.Adapter<IncomeRecordAdpater.Holder> {
    private final Context mContext;
    /**
     * The caller's list itself, so its size and contents at bind time decide what is shown.
     */
    private final ArrayList<OrderData> datas;
    private ListOnclickLister lister;

    public IncomeRecordAdpater(Context context, ArrayList<OrderData> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public void setlistonclicklister(ListOnclickLister lister) {
        this.lister = lister;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching lets the row take layout parameters from the
        // RecyclerView.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_income_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        OrderData item = datas.get(position);
        holder.orderNum.setText("订单号：" + item.getOrderNo());
        // The state comes from the order's type code; unmapped codes show an empty state.
        holder.state.setText(stateName(item.getType()));
        holder.goodsName.setText(item.getGoodsName());
        holder.buyer.setText("买家：" + item.getBuyerName());
        holder.price.setText("实付：￥" + item.getOrderPrice());
        holder.commission.setText("佣金：￥" + item.getCommission());
        holder.time.setText(item.getOrderTime());
        // The listener is set again on each bind and reads the position when clicked, so rows
        // moved since their last bind still report the right index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row was
                    // removed before the tap, so the listener must handle it.
                    lister.onclick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counted live from the caller's list on each call.
        return datas.size();
    }

    /**
     * Only 2, 5, 10 and 11 have names: paid, received, settled and void.
     */
    private static String stateName(int type) {
        switch (type) {
            case 2:
                return "已付款";
            case 5:
                return "已收货";
            case 10:
                return "已结算";
            case 11:
                return "已失效";
            default:
                return "";
        }
    }

    /**
     * Holds the row's seven text views so each bind skips findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView orderNum;
        final TextView state;
        final TextView goodsName;
        final TextView buyer;
        final TextView price;
        final TextView commission;
        final TextView time;

        /**
         * The view ids must all exist in item_income_record, or the fields stay null and binding
         * fails.
         */
        Holder(View view) {
            super(view);
            orderNum = view.findViewById(R.id.tv_order_num);
            state = view.findViewById(R.id.tv_order_state);
            goodsName = view.findViewById(R.id.tv_goods_name);
            buyer = view.findViewById(R.id.tv_member_name);
            price = view.findViewById(R.id.tv_order_price);
            commission = view.findViewById(R.id.tv_commissionAmount);
            time = view.findViewById(R.id.tv_order_time);
        }
    }
}
