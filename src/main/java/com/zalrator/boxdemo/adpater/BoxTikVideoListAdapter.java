/*
 * Binds each VideoData into a full-screen pager item showing the author avatar, a praise star,
 * like and comment counts and a follow button, and forwards taps to an OnVideoControllerListener
 * as adapter positions. onCreateViewHolder inflates the item layout, and MyHolder looks up and
 * caches its child views once. onBindViewHolder runs the base bind first, then fills those cached
 * views from list.get(position). Each click handler reads the listener field when tapped, not when
 * bound, so a listener set after binding still receives taps; with none set, taps do nothing.
 * MyHolder hands its cover, container and play-icon views back through the BaseHolder getters it
 * overrides.
 */
package com.zalrator.boxdemo.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.bean.MemberInfo;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.interfice.OnVideoControllerListener;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;
import com.zalrator.boxdemo.view.video.TikVideoInfoView;

import java.util.List;

public class BoxTikVideoListAdapter extends BaseVideoListAdapter<BoxTikVideoListAdapter.MyHolder, VideoData> {
    public static final String TAG = "BoxTikVideoListAdapter";
    private OnVideoControllerListener listener;

    public BoxTikVideoListAdapter(Context context, List<VideoData> list) {
        super(context, list);
    }

    public void setListener(OnVideoControllerListener listener) {
        this.listener = listener;
    }

    public BoxTikVideoListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BoxTikVideoListAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout params resolve against the
        // RecyclerView while leaving the RecyclerView to attach the item itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_view_pager, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(BoxTikVideoListAdapter.MyHolder holder, @SuppressLint("RecyclerView") final int position) {
        super.onBindViewHolder(holder, position);
        // Final so the click handlers below can capture it. MemberInfo is dereferenced without a
        // check here and below, so each item must carry a non-null MemberInfo.
        final VideoData videoData = list.get(position);
        holder.mVideoInfoView.setVideoInfo(videoData);
        // Both avatar views are set in every branch, so a recycled holder never keeps the previous
        // item's picture. A null or empty URL falls back to the default mipmap.
        if (videoData.getMemberInfo().getMemberHeadurl() == null || videoData.getMemberInfo().getMemberHeadurl().isEmpty()) {
            holder.userIcon.setImageResource(R.mipmap.mrtx);
            holder.ivHeadAnim.setImageResource(R.mipmap.mrtx);
        } else {
            UIUtils.loadImageView(context, videoData.getMemberInfo().getMemberHeadurl(), holder.userIcon);
            UIUtils.loadImageView(context, videoData.getMemberInfo().getMemberHeadurl(), holder.ivHeadAnim);
        }
        // Only an isPraise of exactly "0" shows the collected star. Null, "1", "2" or any other
        // value shows the uncollected star.
        if (videoData.getIsPraise() == null || !videoData.getIsPraise().equals("0"))
            holder.collect.setImageDrawable(UIUtils.getResources().getDrawable(R.mipmap.ic_star_uncollected));
        else
            holder.collect.setImageDrawable(UIUtils.getResources().getDrawable(R.mipmap.ic_star_collected));
        // Counts arrive as strings and are converted with StringUtils.toInt before
        // NumUtils.numberFilter formats them.
        holder.collectNum.setText(NumUtils.numberFilter(StringUtils.toInt(videoData.getBoxingVideoUpCount())));
        holder.commentNum.setText(NumUtils.numberFilter(StringUtils.toInt(videoData.getBoxingVideoCommentCount())));
        final MemberInfo memberInfo = videoData.getMemberInfo();
        // isAttention "0" or "2" hides the follow button. Any other value shows it, unless the
        // author is the signed-in member. For example, "1" on another member's video shows it.
        // isAttention must be non-null, because equals is called on it.
        if (memberInfo.getIsAttention().equals("0") || memberInfo.getIsAttention().equals("2")) {
            holder.ivFocus.setVisibility(View.GONE);
        } else {
            if (memberInfo.getMemberId().equals(AbsSuperApplication.getMemberId()))
                holder.ivFocus.setVisibility(View.GONE);
            else
                holder.ivFocus.setVisibility(View.VISIBLE);
        }
        // A tap notifies the listener and sets the item's isAttention to "3" locally, but only
        // when a listener is set. The button's visibility is not changed here. On rebind, "3"
        // takes the visible branch above.
        holder.ivFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    //关注某人
                    listener.onFocusClick(position);
                    videoData.setIsAttention("3");
                }
            }
        });
        // The avatar, like, comment and share handlers each pass the position captured at bind
        // time, so a list change without a rebind can make that position stale.
        holder.userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    //点击头像
                    listener.onHeadClick(position);
                }
            }
        });
        holder.layoutCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    //点赞
                    listener.onCollectClick(position);
                }
            }
        });

        holder.layoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    //评论
                    listener.onCommentClick(position);
                }
            }
        });

        holder.layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    //分享
                    listener.onShareClick(position);
                }
            }
        });
        // Runs on every bind. A new rotation replaces whatever animation the recycled view was
        // running.
        setRotateAnim(holder.layoutRecord);
    }

    /**
     * The parameter is the view to rotate. It spins about its own centre (pivot 0.5, 0.5 relative
     * to itself) from 0 to 359 degrees, once every 8000 ms, at constant speed and without end.
     */
    private void setRotateAnim(View context) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        context.startAnimation(rotateAnimation);
    }

    /**
     * Holds the views of one pager item. The fields are found once in the constructor, so binds
     * never call findViewById.
     */
    public final class MyHolder extends BaseHolder {
        public FrameLayout playerView;
        private ImageView thumb;
        private TikVideoInfoView mVideoInfoView;
        private ViewGroup mRootView;
        private ImageView mPlayIconImageView;
        private LinearLayout layoutShare, layoutCollect, layoutComment;
        private ImageView collect, ivFocus;
        private CircleImageView userIcon, ivHeadAnim;
        private TextView collectNum, commentNum;
        private RelativeLayout layoutRecord;


        MyHolder(@NonNull View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.img_thumb);
            playerView = itemView.findViewById(R.id.player_view);
            mRootView = itemView.findViewById(R.id.root_view);
            mVideoInfoView = itemView.findViewById(R.id.content_view);
            mPlayIconImageView = itemView.findViewById(R.id.iv_play_icon);
            collectNum = itemView.findViewById(R.id.tv_collect_num);
            commentNum = itemView.findViewById(R.id.tv_comment_num);
            ivFocus = itemView.findViewById(R.id.iv_focus);
            layoutShare = itemView.findViewById(R.id.ll_share);
            layoutCollect = itemView.findViewById(R.id.ll_collect);
            layoutComment = itemView.findViewById(R.id.ll_comment);
            collect = itemView.findViewById(R.id.iv_collect);
            layoutRecord = itemView.findViewById(R.id.rl_record);
            ivHeadAnim = itemView.findViewById(R.id.iv_head_anim);
            userIcon = itemView.findViewById(R.id.iv_head);
        }

        /**
         * Returns the cover thumbnail, the root container and the play icon cached in the
         * constructor.
         */
        @Override
        public ImageView getCoverView() {
            return thumb;
        }

        @Override
        public ViewGroup getContainerView() {
            return mRootView;
        }

        @Override
        public ImageView getPlayIcon() {
            return mPlayIconImageView;
        }
    }
}
