/*
 * Builds the shop search as a three-page ViewPager, where page i serves search type i (0 goods, 1
 * group buying, 2 new goods). Each FindPage inflates its own view, requests its hot words as soon
 * as it is built, and reloads my searches from preferences in showHistory. The static helpers keep
 * one JSON list of keywords per type and account, and they route a keyword to the results screen
 * of its type. Page swipes and title taps both end in showTab. initData must fill pages before
 * onResume iterates over them.
 */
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.HomeFindAdpater;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.XCFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's search, under three tabs: goods, group-buying goods and new goods. Each tab shows its
 * hot words and my searches there; a word, or the search bar, opens that tab's results.
 */
public class FindForQuanLianActivity extends BaseActivity {
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    /**
     * One page per tab, indexed by type; each page holds its view for the activity's lifetime, so
     * the pager only attaches and detaches it.
     */
    private final FindPage[] pages = new FindPage[3];

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, FindForQuanLianActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_find_for_quanlian);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    protected void initData() {
        super.initData();
        for (int i = 0; i < pages.length; i++) {
            // Building the three pages sends three hot-word requests at once, one per type.
            pages[i] = new FindPage(i);
        }
        viewpager.setAdapter(new PagerAdapter() {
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
                // The view comes from the page rather than being inflated here, so a page that the
                // pager dropped and adds again still has its hot words and list.
                container.addView(pages[position].view);
                return pages[position].view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only detaches the view; the FindPage keeps it for the next instantiateItem.
                container.removeView((View) object);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // onPageSelected does not fire for the starting page, so the first highlight is set by
        // hand.
        showTab(0);
    }

    /** My searches change on the result screens. */
    @Override
    protected void onResume() {
        super.onResume();
        for (FindPage page : pages) {
            page.showHistory();
        }
    }

    /**
     * The selected title gets c_d52e21 and a visible underline, the others get c_262626; hidden
     * underlines use INVISIBLE, so each title keeps its height.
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
    public void clicktitle(View view) {
        // layout_1 and layout_2 map to pages 0 and 1, anything else to page 2; the page change
        // then reaches showTab through the page listener.
        viewpager.setCurrentItem(view.getId() == R.id.layout_1 ? 0 : view.getId() == R.id.layout_2 ? 1 : 2);
    }

    @OnClick(R.id.retuen_image)
    public void returnimage() {
        finish();
    }

    /** Opens the results of the tab (0 goods, 1 group buying, 2 new goods) for the keyword. */
    static void openResults(Context context, int type, String keyword) {
        // Any type other than 0 or 1 goes to the new-goods results, e.g. type 2 opens
        // HomeSearchResultFourActivity.
        if (type == 0) {
            HomeSearchResultOneActivity.startactivity(context, keyword);
        } else if (type == 1) {
            HomeSearchResultTwoActivity.startactivity(context, keyword);
        } else {
            HomeSearchResultFourActivity.startactivity(context, keyword);
        }
    }

    private static String historyKey(int type) {
        String account = BaseActivity.getUserInfo(null).getMemberAccount();
        // Type and account are joined with no separator, e.g. type 1 and account "m1" give
        // "history_shop_1m1"; with a null account the key is only "history_shop_1".
        return "history_shop_" + type + (account == null ? "" : account);
    }

    /** My searches in the tab, newest first. */
    static List<String> history(int type) {
        String json = PreferencesUtils.getInstance().getString(historyKey(type), "");
        // A missing or empty preference gives an empty list, and so does stored JSON that parses
        // to null; Gson builds an ArrayList for the List type, so callers may add and remove.
        List<String> list = TextUtils.isEmpty(json) ? null
                : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<String>() : list;
    }

    static void saveHistory(int type, List<String> history) {
        // Stores the whole list over the previous one; an empty list is saved as "[]" rather than
        // removed.
        PreferencesUtils.getInstance().putString(historyKey(type), new Gson().toJson(history));
    }

    /** Puts the keyword first in the tab's searches (once). */
    static void addHistory(int type, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> history = history(type);
        // Removing first keeps each keyword once, e.g. adding "b" to ["a","b"] gives ["b","a"];
        // the list has no size limit.
        history.remove(keyword);
        history.add(0, keyword);
        saveHistory(type, history);
    }

    /** One tab: the search bar, the hot words and my searches. */
    private class FindPage {
        /**
         * Field initializers run before the constructor body, so the view, the list and the
         * adapter already exist when the constructor wires them.
         */
        final View view = UIUtils.inflate(mContext, R.layout.page_shop_find);
        final int type;
        /**
         * The adapter holds this very list, so showHistory refills it in place instead of
         * replacing it.
         */
        final List<String> history = new ArrayList<>();
        final HomeFindAdpater historyAdapter = new HomeFindAdpater(mContext, history);

        FindPage(final int type) {
            this.type = type;
            // Indexed by type, so type must be 0 to 2.
            String[] bars = {"搜索商品", "搜索拼团商品", "搜索新品"};
            TextView bar = view.findViewById(R.id.tv_find_search);
            bar.setText(bars[type]);
            bar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bar opens this type's results with an empty keyword.
                    openResults(mContext, type, "");
                }
            });
            RecyclerView list = view.findViewById(R.id.recyclerview);
            list.setLayoutManager(new LinearLayoutManager(mContext));
            list.setAdapter(historyAdapter);
            historyAdapter.setonclicklister(new ListOnclickLister() {
                @Override
                public void onclick(View v, int position) {
                    // The delete icon and the row share this listener; position indexes the shared
                    // history list as it was last shown.
                    if (v.getId() == R.id.deletet_image) {
                        history.remove(position);
                        saveHistory(type, history);
                        // Reloading from preferences after saving keeps the list, the adapter and
                        // the stored copy in step, and hides the section when the last item is
                        // gone.
                        showHistory();
                    } else {
                        openResults(mContext, type, history.get(position));
                    }
                }
            });
            view.findViewById(R.id.tv_clear_history).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    history.clear();
                    saveHistory(type, history);
                    showHistory();
                }
            });
            getHotWords();
        }

        void showHistory() {
            history.clear();
            history.addAll(history(type));
            historyAdapter.notifyDataSetChanged();
            // The whole section is hidden when there are no searches.
            view.findViewById(R.id.ll_history).setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        }

        void getHotWords() {
            JsonObject params = new JsonObject();
            params.addProperty("type", type);
            HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().shopHotSearch(HttpUtil.getRequsetBean(mContext, params))
                    .compose(RxHelper.<StatusCode<List<String>>>getObservaleTransformer()), new ProgressSubscriber<List<String>>(mContext) {
                @Override
                protected void _onNext(StatusCode<List<String>> result) {
                    XCFlowLayout flow = view.findViewById(R.id.xcflowlayout);
                    // Old tags are removed first, so a repeated request replaces the words instead
                    // of adding them twice.
                    flow.removeAllViews();
                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Margins are in pixels, and this one params object is passed for every tag.
                    lp.setMargins(10, 5, 10, 5);
                    for (final String word : result.getData()) {
                        View tag = UIUtils.inflate(mContext, R.layout.item_homefindbq);
                        TextView text = tag.findViewById(R.id.text);
                        text.setText(word);
                        text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openResults(mContext, type, word);
                            }
                        });
                        flow.addView(tag, lp);
                    }
                    // The hot-word section is hidden when the server returns no words.
                    view.findViewById(R.id.ll_hot).setVisibility(result.getData().isEmpty() ? View.GONE : View.VISIBLE);
                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.makeText(message);
                }
            }, "", lifecycleSubject, false, true);
        }
    }
}
