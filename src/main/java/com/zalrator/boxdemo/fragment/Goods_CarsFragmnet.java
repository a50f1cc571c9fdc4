/*
 * Shows the user's cart from cartList. The user can tick goods, change counts, and delete or
 * settle the ticked goods, and the screen totals the ticked goods. getCarts runs on every onResume
 * and whenever either refresh layout is pulled; it swaps in the server's list while keeping ticks
 * by cart id, then showCarts redraws the total, the select-all image and the rows. Ticks exist
 * only on the CommodityData objects here. Count changes and deletes go through change, which
 * reloads the cart on success, and checkedIds joins the ticked ids into the string that delete and
 * settlement send.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.GoodsDetailActivity;
import com.zalrator.boxdemo.activity.GoodsOrderActivity;
import com.zalrator.boxdemo.activity.QuanlianActitivy;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.CommodityData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;

/**
 * The shopping cart: each goods with its spec and count (changed with - and +), ticked for
 * settling or deleting; the total of the ticked goods. An empty cart shows the way to the shop.
 */
public class Goods_CarsFragmnet extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.choice_image)
    ImageView choice_image;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_go)
    TextView tv_go;
    @BindView(R.id.ll_no_goods)
    LinearLayout ll_no_goods;
    @BindView(R.id.ll_carts)
    LinearLayout ll_carts;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.refreshLayout_two)
    RefreshLayout refreshLayout_two;
    /**
     * Backs the adapter; each change to it is followed by showCarts, which notifies the adapter.
     */
    private final List<CommodityData> carts = new ArrayList<>();
    private CartAdapter adapter;

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_goods_cars);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new CartAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Nothing is loaded here; onResume does the loading, so the cart is not fetched twice at
        // start.
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Both refresh layouts share one listener, and each load finishes both of them.
        OnRefreshListener reload = new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                getCarts();
            }
        };
        refreshLayout.setOnRefreshListener(reload);
        refreshLayout_two.setOnRefreshListener(reload);
    }

    /** The cart is read again whenever it shows, as orders take goods out of it. */
    @Override
    public void onResume() {
        super.onResume();
        getCarts();
    }

    private void getCarts() {
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().cartList(HttpUtil.getRequsetBean(mContext, new JsonObject()))
                .compose(RxHelper.<StatusCode<List<CommodityData>>>getObservaleTransformer()), new ProgressSubscriber<List<CommodityData>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<CommodityData>> result) {
                // the ticks stay on the goods that are still there
                List<String> ticked = new ArrayList<>();
                // Ticks are remembered by cart id before the list is replaced, because the new
                // objects arrive unticked. If ids 1 and 3 are ticked and the reply holds 1, 2 and
                // 3, then 1 and 3 stay ticked and 2 does not; a deleted id simply drops out.
                for (CommodityData c : carts) {
                    if (c.isCheck()) {
                        ticked.add(c.getCartId());
                    }
                }
                carts.clear();
                carts.addAll(result.getData());
                for (CommodityData c : carts) {
                    c.setCheck(ticked.contains(c.getCartId()));
                }
                showCarts();
                // Both layouts are stopped, because the load may have come from either one or from
                // onResume.
                refreshLayout.finishRefresh();
                refreshLayout_two.finishRefresh();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                refreshLayout.finishRefresh();
                refreshLayout_two.finishRefresh();
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showCarts() {
        // An empty cart shows the no-goods block in place of the cart.
        ll_carts.setVisibility(carts.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_goods.setVisibility(carts.isEmpty() ? View.VISIBLE : View.GONE);
        // The total is kept in cents. A price of "12.50" with count 3 adds 1250 * 3 = 3750, shown
        // as ¥37.50.
        long total = 0;
        // Select-all shows ticked only when there is at least one goods and every one is ticked;
        // an empty cart shows it unticked.
        boolean all = !carts.isEmpty();
        for (CommodityData c : carts) {
            if (c.isCheck()) {
                total += Math.round(Double.parseDouble(c.getSamePrice()) * 100) * StringUtils.toInt(c.getCommodityCount());
            } else {
                all = false;
            }
        }
        // %02d pads the cents, so a total of 305 shows as 3.05; Locale.US keeps the digits ASCII.
        tv_total_price.setText(String.format(Locale.US, "合计：¥%d.%02d", total / 100, total % 100));
        choice_image.setImageResource(all ? R.mipmap.addresslist_choice : R.mipmap.addresslist_unchoice);
        adapter.notifyDataSetChanged();
    }

    /** The ticked goods' cart ids, "1,2". */
    private String checkedIds() {
        // Ids follow the cart's order. No ticks gives "", which delete and settlement treat as
        // nothing chosen.
        List<String> ids = new ArrayList<>();
        for (CommodityData c : carts) {
            if (c.isCheck()) {
                ids.add(c.getCartId());
            }
        }
        return android.text.TextUtils.join(",", ids);
    }

    @OnClick(R.id.tv_go)
    public void goGoodsList() {
        QuanlianActitivy.startactivity(mContext);
        // The host screen is closed after the shop opens.
        getActivity().finish();
    }

    /** Ticks every goods, or none when all are ticked. */
    @OnClick(R.id.choice_layout)
    public void choiceclick() {
        // If any goods is unticked, all ends false and every goods gets ticked; only when every
        // goods was ticked are they all cleared. An empty cart changes nothing.
        boolean all = true;
        for (CommodityData c : carts) {
            all &= c.isCheck();
        }
        for (CommodityData c : carts) {
            c.setCheck(!all);
        }
        showCarts();
    }

    @OnClick({R.id.iv_back_two, R.id.iv_back_one})
    public void finisActivity() {
        getActivity().finish();
    }

    @OnClick(R.id.layout_delete)
    public void deletedata() {
        // Ids are read before the dialog opens, so the delete sends the goods that were ticked
        // when delete was tapped.
        final String ids = checkedIds();
        if (ids.isEmpty()) {
            ToastUtils.makeText("请选择要删除的商品");
            return;
        }
        new AlertView("提示", "确定删除选中的商品吗？", null, null, new String[]{"取消", "确定"}, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Index 1 is the confirm button.
                if (position == 1) {
                    JsonObject params = new JsonObject();
                    params.addProperty("cartIds", ids);
                    change(ApiUtils.getApi().deleteCart(HttpUtil.getRequsetBean(mContext, params)));
                }
            }
        }).show();
    }

    @OnClick(R.id.tv_settlement)
    public void settlement() {
        String ids = checkedIds();
        if (ids.isEmpty()) {
            ToastUtils.makeText("请选择要结算的商品");
        } else {
            // The id string goes to the order screen; when the user comes back, onResume reads the
            // cart again.
            GoodsOrderActivity.startactivity(mContext, ids);
        }
    }

    /** Sends a change of the cart, then reads the cart again. */
    private void change(Observable<StatusCode<Object>> request) {
        // On success the cart is fetched again instead of being patched locally, so counts and
        // contents come from the server.
        HttpUtil.getInstance().toSubscribe(request.compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()),
                new ProgressSubscriber<Object>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<Object> result) {
                        getCarts();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the cart on screen stays unchanged.
                        ToastUtils.makeText(message);
                    }
                }, "", lifecycleSubject, false, true);
    }

    private void changeCount(CommodityData cart, int count) {
        JsonObject params = new JsonObject();
        params.addProperty("cartId", cart.getCartId());
        // Sends the new count itself, not a step up or down.
        params.addProperty("commodityCount", count);
        change(ApiUtils.getApi().updateCartCount(HttpUtil.getRequsetBean(mContext, params)));
    }

    /** The cart's rows (item_cart). */
    private class CartAdapter extends BaseRecycleAdapter<CommodityData> {
        CartAdapter() {
            super(Goods_CarsFragmnet.this.mContext, carts, R.layout.item_cart);
        }

        @Override
        protected void setData(RecycleViewHolder holder, final CommodityData item, int position) {
            // Ticking changes only local state, then redraws the total and the rows through
            // showCarts.
            ImageView check = holder.getItemView(R.id.iv_check);
            check.setImageResource(item.isCheck() ? R.mipmap.addresslist_choice : R.mipmap.addresslist_unchoice);
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setCheck(!item.isCheck());
                    showCarts();
                }
            });
            // Further down, the spec line gets a sold-out mark when shelfStatus is "0".
            UIUtils.loadImageView(mContext, item.getCommodityPicUrl(), (ImageView) holder.getItemView(R.id.iv_goods_image));
            ((TextView) holder.getItemView(R.id.tv_goods_name)).setText(item.getCommodityName());
            ((TextView) holder.getItemView(R.id.tv_attribute)).setText(GoodsDetailActivity.specName(item)
                    + ("0".equals(item.getShelfStatus()) ? "  (已售罄)" : ""));
            ((TextView) holder.getItemView(R.id.tv_price)).setText("¥" + item.getSamePrice());
            ((TextView) holder.getItemView(R.id.tv_count)).setText(item.getCommodityCount());
            // The count is fixed when the row binds and changes only after change reloads the cart
            // and the row binds again. Two taps before that reload both send the same new count.
            final int count = StringUtils.toInt(item.getCommodityCount());
            holder.getItemView(R.id.tv_minus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus stops at 1; taking goods out of the cart is left to delete.
                    if (count > 1) {
                        changeCount(item, count - 1);
                    }
                }
            });
            holder.getItemView(R.id.tv_plus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeCount(item, count + 1);
                }
            });
            // A tap on the row opens the goods' detail screen.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailActivity.startactivity(mContext, false, item.getCommodityId(), null);
                }
            });
        }
    }
}
