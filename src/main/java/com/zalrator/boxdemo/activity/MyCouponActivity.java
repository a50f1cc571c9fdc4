/*
 * Shows the user's coupons on three swipeable pages, one per tab. The pager builds a fresh
 * CouponPage each time it instantiates a page, and the page's position is sent as the coupon type.
 * Each CouponPage owns its list, its page counter and its server total. It loads SIZE coupons per
 * request from myCouponList, replaces the list on a refresh and appends to it on load-more.
 * showTab keeps the three headers and underlines in step with the current page, whether the user
 * swipes or taps a header.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.CouponBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * My coupons under three tabs: usable, used and expired, each paged; a tap opens the coupon.
 */
public class MyCouponActivity extends BaseActivity {
    /**
     * Sent as pageSize on every request, and multiplied by the page number to decide whether the
     * server holds more rows than have been fetched.
     */
    private static final int SIZE = 10;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.mviewpager)
    ViewPager mviewpager;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, MyCouponActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_coupon);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("我的优惠券");
        mviewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Fixed at three to match the three header texts and underlines that showTab
                // indexes by position.
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page's root view itself as the key object, so
                // identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The position doubles as the coupon type for the request. A new CouponPage is
                // built each time the pager re-instantiates a page it had destroyed, so that page
                // reloads from its first page.
                View page = new CouponPage(position).view;
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the root view returned by instantiateItem, so it can be removed
                // directly.
                container.removeView((View) object);
            }
        });
        // Swipes recolour the headers here; header taps go through choicetitle, which changes the
        // page and so also lands here.
        mviewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // The pager does not report its starting page through onPageSelected, so the first tab is
        // highlighted by hand.
        showTab(0);
    }

    /**
     * texts and lines are parallel arrays indexed like the pages: the selected index gets the red
     * colour and a visible underline, and the others get the dark colour and an invisible
     * underline that still keeps its space.
     */
    private void showTab(int position) {
        TextView[] texts = {text1, text2, text3};
        View[] lines = {view1, view2, view3};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setTextColor(getResources().getColor(i == position ? R.color.c_d52e21 : R.color.c_262626));
            lines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick({R.id.layout_1, R.id.layout_2, R.id.layout_3})
    public void choicetitle(View view) {
        // Maps the tapped header to its page index, with layout_3 falling through to 2.
        mviewpager.setCurrentItem(view.getId() == R.id.layout_1 ? 0 : view.getId() == R.id.layout_2 ? 1 : 2);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }

    /**
     * Fills a coupon row (item_coupon): amount, threshold, name, validity and, for one that can't
     * be used, why.
     */
    static void showCoupon(RecycleViewHolder holder, CouponBean coupon) {
        ((TextView) holder.getItemView(R.id.tv_coupon_amount)).setText("¥" + coupon.getAmount());
        ((TextView) holder.getItemView(R.id.tv_coupon_full)).setText(Double.parseDouble(coupon.getFullAmount()) > 0
                ? "满" + coupon.getFullAmount() + "可用" : "无门槛");
        ((TextView) holder.getItemView(R.id.tv_coupon_name)).setText(coupon.getCouponName());
        ((TextView) holder.getItemView(R.id.tv_coupon_time)).setText(validity(coupon));
        // Status "1" means used and "2" means expired. Otherwise a usable flag of "0" means the
        // conditions aren't met. Any other case yields an empty label.
        TextView state = holder.getItemView(R.id.tv_coupon_state);
        state.setText("1".equals(coupon.getStatus()) ? "已使用" : "2".equals(coupon.getStatus()) ? "已过期"
                : "0".equals(coupon.getUsable()) ? "未满足使用条件" : "");
        // An empty label is hidden. For example, status "0" with usable "1" gives "" and the label
        // becomes GONE.
        state.setVisibility(state.getText().length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Start and end times arrive as numeric strings that are parsed to long and formatted as
     * yyyy.MM.dd, joined by " - ".
     */
    static String validity(CouponBean coupon) {
        return DateTools.getFormat(Long.parseLong(coupon.getStartTime()), "yyyy.MM.dd") + " - "
                + DateTools.getFormat(Long.parseLong(coupon.getEndTime()), "yyyy.MM.dd");
    }

    /** One tab's page: its coupons, refreshed by pulling and paged by loading more. */
    private class CouponPage {
        /**
         * Field initializers run before the constructor body, so refreshLayout and list below can
         * look up views inside this freshly inflated page.
         */
        final View view = UIUtils.inflate(mContext, R.layout.page_shop_list);
        final int type;
        final List<CouponBean> coupons = new ArrayList<>();
        final SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
        final RecyclerView list = view.findViewById(R.id.recyclerview);
        /**
         * One-based page number sent as pageNum; load-more raises it before loading, and a failed
         * load-more lowers it again.
         */
        int page = 1;
        /**
         * Total row count from the latest response. Before any response it is 0, so a load-more
         * then finishes with no more data.
         */
        int total;

        CouponPage(int type) {
            this.type = type;
            ((TextView) view.findViewById(R.id.tv_empty)).setText("暂无优惠券");
            list.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter shares the coupons list, so load only mutates the list and calls
            // notifyDataSetChanged.
            list.setAdapter(new BaseRecycleAdapter<CouponBean>(mContext, coupons, R.layout.item_coupon) {
                @Override
                protected void setData(RecycleViewHolder holder, final CouponBean coupon, int position) {
                    showCoupon(holder, coupon);
                    holder.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the coupon's details by its member coupon id.
                            CouponDetailActivity.startactivity(mContext, coupon.getMemberCouponId());
                        }
                    });
                }
            });
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout layout) {
                    // Resetting to page 1 makes load clear the list before adding the fresh rows.
                    page = 1;
                    load();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout layout) {
                    // With page 2 and total 25, 2 × 10 = 20 < 25, so page 3 is fetched. At page 3,
                    // 30 ≥ 25, so loading stops with no more data.
                    if (page * SIZE < total) {
                        page++;
                        load();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            });
            // The first load starts as soon as the page is built, inside instantiateItem.
            load();
        }

        /**
         * Sends this page's type, page number and size, wrapped by getRequsetBean, and applies the
         * result to the shared list on success.
         */
        void load() {
            JsonObject params = new JsonObject();
            params.addProperty("type", type);
            params.addProperty("pageNum", page);
            params.addProperty("pageSize", SIZE);
            HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().myCouponList(HttpUtil.getRequsetBean(mContext, params))
                    .compose(RxHelper.<StatusCode<ListData<CouponBean>>>getObservaleTransformer()), new ProgressSubscriber<ListData<CouponBean>>(mContext) {
                @Override
                protected void _onNext(StatusCode<ListData<CouponBean>> result) {
                    // Page 1 replaces the whole list and later pages append to it, so a refresh
                    // doesn't duplicate rows.
                    if (page == 1) {
                        coupons.clear();
                    }
                    coupons.addAll(result.getData().getList());
                    total = result.getData().getTotal();
                    list.getAdapter().notifyDataSetChanged();
                    // The empty hint follows the list after each successful load.
                    view.findViewById(R.id.tv_empty).setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
                    // Both finish calls are made because the same load serves the pull-to-refresh
                    // and the load-more gesture.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.makeText(message);
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again. Page 1 is never lowered below 1.
                    if (page > 1) {
                        page--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }, "", lifecycleSubject, false, true);
        }
    }
}
