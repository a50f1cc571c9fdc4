/*
 * Introduction tab for a race video: it shows the current video's title, album title, play count
 * and date above the list of videos in the same match. initData reads the news and parent ids,
 * sets up the list, and asks gameAlbumList for up to 100 videos under the parent. The response is
 * reversed, and the entry whose newsId matches the current one is shown and highlighted. Tapping a
 * row makes it the current video, shows it here and posts SwitchVideoEvent. mDataList is shared by
 * the adapter, the click handler and showVideo, so positions in all three agree.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.RaceGradingVideoAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.NewsData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.SwitchVideoEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The introduction tab of a race video: its title, album, plays and date, above the videos of the
 * same match (those sharing its videoParentId). Picking one shows its introduction here and posts
 * SwitchVideoEvent so the screen plays it.
 */
public class RaceIntroductionFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in initData.
     */
    private static final String KEY_NEWS_ID = "news_id";
    private static final String KEY_PARENT_ID = "video_parent_id";

    private TextView tvTitle;
    private TextView tvDateAndAlbum;
    private TextView tvPlayCount;
    private TextView tvDate;
    private RecyclerView recyclerView;

    /**
     * Id of the video now shown, used to find its row after loading and replaced on each tap.
     */
    private String newsId;
    /**
     * Match id used to filter the album list. It falls back to newsId when empty.
     */
    private String videoParentId;
    private List<NewsData> mDataList = new ArrayList<>();
    private RaceGradingVideoAdapter mAdapter;

    public static RaceIntroductionFragment newInstance(String newsId, String videoParentId) {
        Bundle args = new Bundle();
        args.putString(KEY_NEWS_ID, newsId);
        args.putString(KEY_PARENT_ID, videoParentId);
        RaceIntroductionFragment fragment = new RaceIntroductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(Context context) {
        View view = UIUtils.inflate(mContext, R.layout.fragment_race_introduction);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDateAndAlbum = view.findViewById(R.id.tv_date_and_album);
        tvPlayCount = view.findViewById(R.id.tv_play_count);
        tvDate = view.findViewById(R.id.tv_date);
        recyclerView = view.findViewById(R.id.recyclerview);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            newsId = getArguments().getString(KEY_NEWS_ID);
            videoParentId = getArguments().getString(KEY_PARENT_ID);
        }
        // A video without a parent is a match of its own.
        if (TextUtils.isEmpty(videoParentId)) {
            videoParentId = newsId;
        }
        mAdapter = new RaceGradingVideoAdapter(mDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off, so the list scrolls with whatever holds this tab rather than on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // newsId changes before showVideo, so a later reload would select the tapped
                // video.
                NewsData newsData = mDataList.get(position);
                newsId = newsData.getNewsId();
                showVideo(position);
                // This tab only updates its own text; the event carries the chosen NewsData so
                // another listener can play it.
                EventBus.getDefault().post(new SwitchVideoEvent(newsData));
            }
        });
        getMatchVideos();
    }

    /** The videos of this match, from the race album list filtered by the parent video. */
    private void getMatchVideos() {
        // The parent filter goes inside a nested newsDTO object, next to the member id and paging
        // fields.
        JsonObject dto = new JsonObject();
        dto.addProperty("videoParentId", videoParentId);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("newsDTO", dto);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("pageNum", 1);
        // A single page of 100 is asked for, so a match with more parts shows only what that page
        // returns.
        jsonObject.addProperty("pageSize", 100);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().gameAlbumList(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // The list is cleared before the null checks, so an empty or missing response
                // leaves the list empty.
                mDataList.clear();
                if (result != null && result.getData() != null) {
                    ListData<NewsData> listData = result.getData().getGameAlbumData();
                    if (listData != null && listData.getList() != null) {
                        mDataList.addAll(listData.getList());
                    }
                }
                // Oldest part first, as the match was played.
                Collections.reverse(mDataList);
                // Defaults to the first row when no id matches. If the same id appears twice, the
                // later index wins.
                int position = 0;
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).getNewsId().equals(newsId)) {
                        position = i;
                    }
                }
                // showVideo reads mDataList at the given index, so it runs only when at least one
                // video loaded.
                if (mDataList.size() > 0) {
                    showVideo(position);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /** Shows the introduction of the video at the position and marks it in the list. */
    private void showVideo(int position) {
        NewsData video = mDataList.get(position);
        tvTitle.setText(video.getNewsTitle());
        tvDateAndAlbum.setText(video.getMainNewsTitle());
        // The play count string is converted to an int before formatting, and the play-count
        // suffix is added.
        tvPlayCount.setText(NumUtils.numberFilter(StringUtils.toInt(video.getVideoPlayNumber())) + "次播放");
        // With no create time the date view keeps its previous text.
        if (!TextUtils.isEmpty(video.getCreateTime())) {
            tvDate.setText(DateTools.getFormat(StringUtils.toLong(video.getCreateTime())));
        }
        // The adapter highlights the row at this position; notifyDataSetChanged redraws every row
        // so the old highlight clears.
        mAdapter.setClickPosition(position);
        mAdapter.notifyDataSetChanged();
    }
}
