package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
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
import com.zalrator.boxdemo.view.YRecycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the shop's goods by name or brand, ordered by price, sales or reviews; paged.
 */
public class HomeSearchResultOneActivity extends BaseActivity {
    private static final int TYPE = 0;
    private static final int SIZE = 10;
    @BindView(R.id.recyclerview)
    YRecycleview recylerview;
    @BindView(R.id.inpout_finddata)
    EditText inpout_finddata;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;
    @BindView(R.id.lin_surh)
    LinearLayout lin_surh;
    /** The order of the results: "" (as listed), "price", "sales" or "comment", and its direction. */
    private String sortField = "";
    private boolean asc;
    private final List<GoodsBean> datas = new ArrayList<>();
    private QuanLianFragmnet.GoodsListAdapter adapter;
    private String keyword;
    private int page = 1;
    private int total;

    public static void startactivity(Context context, String keyword) {
        context.startActivity(new Intent(context, HomeSearchResultOneActivity.class).putExtra("intent_data", keyword));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_search_result);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        keyword = getIntent().getStringExtra("intent_data");
        inpout_finddata.setText(keyword);
        adapter = new QuanLianFragmnet.GoodsListAdapter(mContext, datas, false);
        recylerview.setLayoutManager(new LinearLayoutManager(mContext));
        recylerview.setAdapter(adapter);
        inpout_finddata.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        recylerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                if (page * SIZE < total) {
                    page++;
                    getData();
                } else {
                    recylerview.setloadMoreComplete();
                }
            }
        });
        getData();
    }

    /** Searches the typed words from the first page. */
    private void search() {
        keyword = inpout_finddata.getText().toString().trim();
        page = 1;
        getData();
    }

    @OnClick(R.id.lin_surh)
    public void surhdata() {
        search();
    }

    /** Orders by price (low first, then high), sales or reviews (most first); again turns it round. */
    @OnClick({R.id.rl_price, R.id.rl_sale, R.id.rl_comment})
    public void onClick(View view) {
        String field = view.getId() == R.id.rl_price ? "price" : view.getId() == R.id.rl_sale ? "sales" : "comment";
        asc = field.equals(sortField) ? !asc : "price".equals(field);
        sortField = field;
        ImageView[] arrows = {iv_one, iv_two, iv_three};
        String[] fields = {"price", "sales", "comment"};
        for (int i = 0; i < arrows.length; i++) {
            arrows[i].setImageResource(!fields[i].equals(sortField) ? R.drawable.icon_small_arrow_down
                    : asc ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        }
        page = 1;
        getData();
    }

    @OnClick({R.id.quxiao_btn, R.id.iv_clear})
    public void switchSearch(View view) {
        if (view.getId() == R.id.iv_clear) {
            inpout_finddata.setText("");
        } else {
            finish();
        }
    }

    private void getData() {
        JsonObject params = new JsonObject();
        params.addProperty("keyword", keyword == null ? "" : keyword);
        params.addProperty("type", TYPE);
        params.addProperty("sortField", sortField);
        params.addProperty("sortType", asc ? "asc" : "desc");
        params.addProperty("pageNum", page);
        params.addProperty("pageSize", SIZE);
        showLoadingDialog();
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().commodityList(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<ListData<GoodsBean>>>getObservaleTransformer()), new ProgressSubscriber<ListData<GoodsBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListData<GoodsBean>> result) {
                dismissLoadingDialog();
                if (page == 1) {
                    datas.clear();
                    FindForQuanLianActivity.addHistory(TYPE, keyword);
                }
                datas.addAll(result.getData().getList());
                total = result.getData().getTotal();
                adapter.notifyDataSetChanged();
                findViewById(R.id.tv_empty).setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                ll_sort.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
                recylerview.setReFreshComplete();
                recylerview.setloadMoreComplete();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
                recylerview.setReFreshComplete();
                recylerview.setloadMoreComplete();
            }
        }, "", lifecycleSubject, false, true);
    }
}
