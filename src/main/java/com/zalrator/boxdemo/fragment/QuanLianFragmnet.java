/*
 * The shop's front page: click handlers on eight entry views that open other screens, and a
 * two-column grid of goods sorted by sales from the commodityList API. The page, total and goods
 * state is shared by getGoods and the two listeners set in initEvent. Refresh resets page to 1,
 * load-more raises it only while more remain, and a failed load rolls it back. GoodsListAdapter is
 * public and static so other screens can reuse the row with group-buying prices, team-size labels
 * or a tick mode that fills a set of chosen goods ids.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.AddressManagmentActivity;
import com.zalrator.boxdemo.activity.AssembleListQuanlianActivity;
import com.zalrator.boxdemo.activity.FindForQuanLianActivity;
import com.zalrator.boxdemo.activity.GoodsDetailActivity;
import com.zalrator.boxdemo.activity.HomeSearchResultFourActivity;
import com.zalrator.boxdemo.activity.MyCollectionActivity;
import com.zalrator.boxdemo.activity.MyCouponActivity;
import com.zalrator.boxdemo.activity.MyOrderListActivity;
import com.zalrator.boxdemo.activity.ShopCartActitivy;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.GoodsBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The sports-gear shop's front page: the search bar, the shop's entries (group buying, new goods,
 * cart, orders, coupons, addresses, collections) and the best sellers, paged.
 */
public class QuanLianFragmnet extends BaseFragment implements View.OnClickListener {
    /** Best sellers per page, two rows of the grid. */
    private static final int SIZE = 4;
    /**
     * Kept as a field because initEvent and the response callbacks need it after initView returns.
     */
    private SmartRefreshLayout refreshLayout;
    private final List<GoodsBean> goods = new ArrayList<>();
    private GoodsListAdapter adapter;
    /**
     * 1-based page number sent as pageNum.
     */
    private int page = 1;
    private int total;

    @Override
    public View initView(Context context) {
        View view = UIUtils.inflate(mContext, R.layout.fragment_quanlian);
        // Each id here must have a matching case in onClick, which is the single click listener
        // for all of them.
        int[] entries = {R.id.tv_shop_search, R.id.tv_shop_team, R.id.tv_shop_new, R.id.tv_shop_cart, R.id.tv_shop_order,
                R.id.tv_shop_coupon, R.id.tv_shop_address, R.id.tv_shop_collect};
        for (int id : entries) {
            view.findViewById(id).setOnClickListener(this);
        }
        refreshLayout = view.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        // Two columns, so a page of SIZE 4 fills two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // teamPrice is false, so the front page always shows the ordinary price, even for
        // group-buying goods.
        adapter = new GoodsListAdapter(mContext, goods, false);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        getGoods();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getGoods();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page * SIZE counts the goods already asked for. Example: page 2 with total 10
                // gives 8 < 10, so page 3 loads the last 2. Page 3 gives 12, so the footer shows
                // no more data.
                if (page * SIZE < total) {
                    page++;
                    getGoods();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shop_search:
                FindForQuanLianActivity.startactivity(mContext);
                break;
            case R.id.tv_shop_team:
                AssembleListQuanlianActivity.startactivity(mContext);
                break;
            case R.id.tv_shop_new:
                // An empty string is passed to the new-goods screen's start method.
                HomeSearchResultFourActivity.startactivity(mContext, "");
                break;
            case R.id.tv_shop_cart:
                ShopCartActitivy.startactivity(mContext);
                break;
            case R.id.tv_shop_order:
                MyOrderListActivity.startactivity(mContext, 0, 1);
                break;
            case R.id.tv_shop_coupon:
                MyCouponActivity.startactivity(mContext);
                break;
            case R.id.tv_shop_address:
                AddressManagmentActivity.startactivity(mContext);
                break;
            case R.id.tv_shop_collect:
                MyCollectionActivity.startactivity(mContext);
                break;
        }
    }

    /**
     * The best sellers first.
     */
    private void getGoods() {
        JsonObject params = new JsonObject();
        // Sales descending, so the best sellers come first.
        params.addProperty("type", 0);
        params.addProperty("sortField", "sales");
        params.addProperty("sortType", "desc");
        params.addProperty("pageNum", page);
        params.addProperty("pageSize", SIZE);
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().commodityList(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<ListData<GoodsBean>>>getObservaleTransformer()), new ProgressSubscriber<ListData<GoodsBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListData<GoodsBean>> result) {
                // Page 1 replaces the grid (first load or refresh); later pages append.
                if (page == 1) {
                    goods.clear();
                }
                goods.addAll(result.getData().getList());
                total = result.getData().getTotal();
                adapter.notifyDataSetChanged();
                // Both are finished because either gesture may have started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                // Undoes the page++ from load-more, so the next attempt asks for the same page.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * The shop's goods rows (item_shop_goods): picture, name, price, sales and a tag ("N人团" for
     * group buying, "新品"). A tap opens the goods. With teamPrice the group-buying price is shown.
     * When chosen is set, each row has a tick that adds or removes its goods id (onChosen runs then).
     */
    public static class GoodsListAdapter extends BaseRecycleAdapter<GoodsBean> {
        /**
         * When true, group-buying rows show their team price instead of the same price.
         */
        private final boolean teamPrice;
        /** Team sizes ("2人团", ...) to label a row with, when given. */
        public String[] teamSizes;
        /**
         * Null means no tick column. A non-null set holds the commodity ids of the ticked rows,
         * and every row shows its tick.
         */
        public Set<String> chosen;
        /**
         * Run after every tick tap, once chosen has been updated.
         */
        public Runnable onChosen;

        public GoodsListAdapter(Context context, List<GoodsBean> list, boolean teamPrice) {
            super(context, list, R.layout.item_shop_goods);
            this.teamPrice = teamPrice;
        }

        /** Picks every row, or none. */
        public void chooseAll(boolean all) {
            // A new set replaces the old one, so earlier ticks are dropped either way. It also
            // turns tick mode on if chosen was null.
            chosen = new HashSet<>();
            // The loop stops at once when all is false, leaving an empty set, i.e. nothing chosen.
            for (int i = 0; all && i < mDatas.size(); i++) {
                chosen.add(mDatas.get(i).getCommodityId());
            }
            notifyDataSetChanged();
        }

        @Override
        protected void setData(RecycleViewHolder holder, final GoodsBean item, int position) {
            UIUtils.loadImageView(mContext, item.getCommodityPicUrl(), (ImageView) holder.getItemView(R.id.iv_goods_image));
            ((TextView) holder.getItemView(R.id.tv_goods_name)).setText(item.getCommodityName());
            // Only the string "1" marks a group-buying item; any other value, null included,
            // counts as ordinary.
            final boolean team = "1".equals(item.getIsTeam());
            ((TextView) holder.getItemView(R.id.tv_goods_price)).setText(teamPrice && team
                    ? "拼团价 ¥" + item.getTeamBuyPrice() : "¥" + item.getSamePrice());
            ((TextView) holder.getItemView(R.id.tv_goods_sales)).setText("已售" + item.getSalesCount() + "  好评" + item.getPraiseRate());
            // An empty tag hides the label view below.
            String tag = "";
            if (team) {
                // The default label is the people count plus the team suffix. An entry of
                // teamSizes that begins with that count and the person character replaces it, and
                // the last such entry wins. Example: peopleNum 3 with {"2人团", "3人团"} gives "3人团";
                // "30人团" would not match, since its prefix is "30人".
                tag = item.getPeopleNum() + "人团";
                for (int i = 0; teamSizes != null && i < teamSizes.length; i++) {
                    if (teamSizes[i].startsWith(item.getPeopleNum() + "人")) {
                        tag = teamSizes[i];
                    }
                }
            } else if ("1".equals(item.getIsNew())) {
                // The new-goods label applies only to items that are not group buying.
                tag = "新品";
            }
            TextView tvTag = holder.getItemView(R.id.tv_goods_tag);
            tvTag.setText(tag);
            tvTag.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
            ImageView choice = holder.getItemView(R.id.iv_choice);
            // A view holder may be reused, so visibility is set in both modes.
            choice.setVisibility(chosen == null ? View.GONE : View.VISIBLE);
            if (chosen != null) {
                choice.setImageResource(chosen.contains(item.getCommodityId()) ? R.mipmap.addresslist_choice : R.mipmap.addresslist_unchoice);
                choice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // remove returns false when the id was not there, so one tap toggles the
                        // id in or out of the set.
                        if (!chosen.remove(item.getCommodityId())) {
                            chosen.add(item.getCommodityId());
                        }
                        // The whole list is redrawn so the tick image follows the set.
                        notifyDataSetChanged();
                        if (onChosen != null) {
                            onChosen.run();
                        }
                    }
                });
            }
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The team flag travels with the goods id, so the detail screen knows whether
                    // the item is group buying.
                    GoodsDetailActivity.startactivity(mContext, team, item.getCommodityId(), null);
                }
            });
        }
    }
}
