/*
 * Lists one type of the member's messages in pages of ten from the messageList API and marks one
 * read through readMessage when it is tapped. The messages list is shared: the adapter is built on
 * it, getData fills it, and item clicks index into it. page, total and keyword are the paging
 * state: refresh and search reset page to 1, load-more raises it, and a failed page rolls it back.
 * A successful read flips the local flag, redraws the list and posts UpdateNoticeEvent on the
 * default EventBus.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.MessageBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateNoticeEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.YRecycleview;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's messages of one type (0 order, 1 system, 2 comment, 3 praise), newest first, a
 * page at a time, filtered by the search keyword; tapping an unread one marks it read.
 */
public class OrderMessageFragmnet extends BaseFragment {
    /**
     * Sent as pageSize; each call to getData asks for at most this many messages.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.recyclerview)
    YRecycleview recyclerview;

    private final List<MessageBean> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private int type;
    private int page = 1;
    /**
     * Server-side count of all matching messages, compared with messages.size() to decide whether
     * load-more fetches another page.
     */
    private int total;
    private String keyword = "";

    /**
     * The type is kept in the arguments and read back in initData, so it survives the fragment
     * being recreated.
     */
    public static Fragment newInstance(int type) {
        OrderMessageFragmnet fragment = new OrderMessageFragmnet();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_order_message);
    }

    @Override
    protected void initData() {
        super.initData();
        // With no arguments the type falls back to 0.
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        adapter = new MessageAdapter(messages);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The position indexes straight into messages, which works because the adapter was
                // built on this same list.
                read(messages.get(position));
            }
        });
        recyclerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Example: total 23 and 20 messages shown after two pages, so page 3 is fetched
                // and adds the last 3. At 23 of 23, load-more only stops its footer.
                if (messages.size() < total) {
                    page++;
                    getData();
                } else {
                    recyclerview.setloadMoreComplete();
                }
            }
        });
        getData();
    }

    /** Shows the first page of the messages that hold the keyword ("" for all). */
    public void search(String keyword) {
        this.keyword = keyword;
        page = 1;
        // Before the view exists this only stores the keyword and page; initData's first getData
        // then sends it.
        if (recyclerview != null) {
            getData();
        }
    }

    private void getData() {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("keyword", keyword);
        params.addProperty("pageNum", page);
        params.addProperty("pageSize", PAGE_SIZE);
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().messageList(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<ListData<MessageBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListData<MessageBean>> result) {
                recyclerview.setReFreshComplete();
                recyclerview.setloadMoreComplete();
                // Page 1 replaces the list, covering refresh, search and the first load; later
                // pages append.
                if (page == 1) {
                    messages.clear();
                }
                total = result.getData().getTotal();
                if (result.getData().getList() != null) {
                    messages.addAll(result.getData().getList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // Rolls back the page that failed, so the next load-more asks for the same page
                // again.
                if (page > 1) {
                    page--;
                }
                recyclerview.setReFreshComplete();
                recyclerview.setloadMoreComplete();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void read(final MessageBean message) {
        // Only unread messages (isRead 0) go to the server; taps on read ones do nothing.
        if (message.getIsRead() != 0) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("messageId", message.getMessageId());
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().readMessage(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // The flag is changed on the object held in messages, so the redraw hides its
                // unread dot without reloading the page.
                message.setIsRead(1);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new UpdateNoticeEvent());
            }

            @Override
            protected void _onError(String msg) {
                ToastUtils.makeText(msg);
            }
        }, "", lifecycleSubject, false, true);
    }

    private static class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
        MessageAdapter(List<MessageBean> data) {
            super(R.layout.item_message, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageBean item) {
            helper.setText(R.id.tv_message_title, item.getTitle())
                    .setText(R.id.tv_message_content, item.getContent())
                    .setText(R.id.tv_message_time, item.getCreateTime());
            // The unread dot shows only for isRead 0; any other value hides it.
            helper.getView(R.id.tv_message_unread).setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
