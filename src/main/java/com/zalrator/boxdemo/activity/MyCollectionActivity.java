package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.GoodsBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.fragment.QuanLianFragmnet;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * My collected goods under two tabs (goods, group-buying goods), each paged; the goods of the tab
 * shown can be ticked, all at once too, and deleted from the collection.
 */
public class MyCollectionActivity extends BaseActivity {
    private static final int SIZE = 10;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.mviewpager)
    ViewPager mviewpager;
    @BindView(R.id.choice_image)
    ImageView choice_image;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    private final CollectionPage[] pages = new CollectionPage[2];

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, MyCollectionActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_collection);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("我的收藏");
        pages[0] = new CollectionPage(0);
        pages[1] = new CollectionPage(1);
        mviewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position].view);
                return pages[position].view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mviewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab();
            }
        });
        showTab();
    }

    private CollectionPage current() {
        return pages[mviewpager.getCurrentItem()];
    }

    /** The tab titles, and the bottom bar of the page shown. */
    private void showTab() {
        int position = mviewpager.getCurrentItem();
        text1.setTextColor(getResources().getColor(position == 0 ? R.color.c_d52e21 : R.color.c_262626));
        text2.setTextColor(getResources().getColor(position == 1 ? R.color.c_d52e21 : R.color.c_262626));
        view1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        view2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        CollectionPage page = current();
        ll_bottom.setVisibility(page.goods.isEmpty() ? View.GONE : View.VISIBLE);
        choice_image.setImageResource(!page.goods.isEmpty() && page.adapter.chosen.size() == page.goods.size()
                ? R.mipmap.addresslist_choice : R.mipmap.addresslist_unchoice);
    }

    @OnClick({R.id.layout_1, R.id.layout_2})
    public void choicetitle(View view) {
        mviewpager.setCurrentItem(view.getId() == R.id.layout_1 ? 0 : 1);
    }

    @OnClick(R.id.choice_adddata)
    public void choice_alldata() {
        CollectionPage page = current();
        page.adapter.chooseAll(page.adapter.chosen.size() < page.goods.size());
        showTab();
    }

    @OnClick(R.id.delete_btn)
    public void deletealldata() {
        final CollectionPage page = current();
        if (page.adapter.chosen.isEmpty()) {
            ToastUtils.makeText("请选择要删除的收藏");
            return;
        }
        new AlertView("提示", "确定删除选中的收藏吗？", null, null, new String[]{"取消", "确定"}, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 1) {
                    page.delete();
                }
            }
        }).show();
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }

    /** One tab's page: its collected goods, refreshed by pulling and paged by loading more. */
    private class CollectionPage {
        final View view = UIUtils.inflate(mContext, R.layout.page_shop_list);
        final int type;
        final List<GoodsBean> goods = new ArrayList<>();
        final QuanLianFragmnet.GoodsListAdapter adapter = new QuanLianFragmnet.GoodsListAdapter(mContext, goods, false);
        final SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
        int page = 1;
        int total;

        CollectionPage(int type) {
            this.type = type;
            ((TextView) view.findViewById(R.id.tv_empty)).setText("还没有收藏");
            adapter.chooseAll(false);
            adapter.onChosen = new Runnable() {
                @Override
                public void run() {
                    showTab();
                }
            };
            RecyclerView list = view.findViewById(R.id.recyclerview);
            list.setLayoutManager(new LinearLayoutManager(mContext));
            list.setAdapter(adapter);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout layout) {
                    page = 1;
                    load();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout layout) {
                    if (page * SIZE < total) {
                        page++;
                        load();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            });
            load();
        }

        void load() {
            JsonObject params = new JsonObject();
            params.addProperty("type", type);
            params.addProperty("pageNum", page);
            params.addProperty("pageSize", SIZE);
            HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().collectionGoodsList(HttpUtil.getRequsetBean(mContext, params))
                    .compose(RxHelper.<StatusCode<ListData<GoodsBean>>>getObservaleTransformer()), new ProgressSubscriber<ListData<GoodsBean>>(mContext) {
                @Override
                protected void _onNext(StatusCode<ListData<GoodsBean>> result) {
                    if (page == 1) {
                        goods.clear();
                        adapter.chosen.clear();
                    }
                    goods.addAll(result.getData().getList());
                    total = result.getData().getTotal();
                    adapter.notifyDataSetChanged();
                    view.findViewById(R.id.tv_empty).setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    showTab();
                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.makeText(message);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }, "", lifecycleSubject, false, true);
        }

        void delete() {
            JsonObject params = new JsonObject();
            params.addProperty("commodityIds", TextUtils.join(",", adapter.chosen));
            HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().deleteCollectionGoods(HttpUtil.getRequsetBean(mContext, params))
                    .compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()), new ProgressSubscriber<Object>(mContext) {
                @Override
                protected void _onNext(StatusCode<Object> result) {
                    ToastUtils.makeText("删除成功");
                    page = 1;
                    load();
                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.makeText(message);
                }
            }, "", lifecycleSubject, false, true);
        }
    }
}
