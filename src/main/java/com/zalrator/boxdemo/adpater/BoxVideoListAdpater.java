/*
 * Binds VideoData items into a card layout with an embedded MyJzvdStd player, a cover image,
 * author info, a follow button styled by attention state, and play, comment and favorite counts. A
 * media path that does not start with "http" is prefixed with the media_url string resource. When
 * the player reports state 2, updateVideoInfo posts the video id, clickType 3 and the current
 * member id to the API. Its errors are shown as a toast and its success result is ignored. Every
 * tap handler calls the ListOnclickLister from setListOnclickLister with the tapped view and
 * position. The handlers do not null-check it, so it must be set before any tap.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.DataInfo1;
import com.zalrator.boxdemo.bean.MemberInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.interfice.VideoStateListener;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.videoview.JZMediaExo;
import com.zalrator.boxdemo.videoview.MyJzvdStd;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class BoxVideoListAdpater extends BaseRecycleAdapter<VideoData> {
    private ListOnclickLister listOnclickLister;

    public BoxVideoListAdpater(Context context, List<VideoData> abss) {
        // Hands the item_boxvideo layout to the base adapter, which inflates it for each row.
        super(context, abss, R.layout.item_boxvideo);
    }


    /**
     * Looks up every child view through the holder, then sets each one from data. Most views are
     * written in both branches, so recycled rows do not keep text from an earlier item.
     */
    @Override
    protected void setData(RecycleViewHolder holder, final VideoData data, final int position) {
        RelativeLayout viedeoImageLayout = holder.getItemView(R.id.viedeimage_layout);
        ImageView ivImg = holder.getItemView(R.id.iv_image);
        ImageView ivHeader = holder.getItemView(R.id.iv_member_head);
        TextView tvName = holder.getItemView(R.id.tv_name);
        TextView tvMemberName = holder.getItemView(R.id.tv_member_name);
        TextView tvFllow = holder.getItemView(R.id.tv_follow);
        LinearLayout llFollow = holder.getItemView(R.id.ll_follow);
        ImageView ivFollow = holder.getItemView(R.id.iv_follow);
        TextView tvCountPlay = holder.getItemView(R.id.tv_play_count);
        TextView tvCountCommit = holder.getItemView(R.id.tv_comment_count);
        TextView tvCountLike = holder.getItemView(R.id.tv_collect_count);
        ImageView ivZan = holder.getItemView(R.id.iv_zan);
        TextView tvFansCount = holder.getItemView(R.id.tv_fans_count);
        // An empty isPraise, "1" or "2" shows the unpraised icon, and "0" shows the praised one.
        // Any other value leaves whatever icon the recycled view already had.
        if (TextUtils.isEmpty(data.getIsPraise()) || data.getIsPraise().equals("1") || data.getIsPraise().equals("2")) {
            ivZan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise));

        } else {
            if ((data.getIsPraise()).equals("0")) {
                ivZan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.video_prise_already));
            }
        }
        MyJzvdStd jzVideoPlayerStandard = holder.getItemView(R.id.videoplayer);
        String image = data.getBoxingVideoImg();
        String video = data.getBoxingVideoUrl();
        if (!TextUtils.isEmpty(image)) {
            // Relative paths get the media_url prefix. For example, "a/b.jpg" becomes media_url +
            // "a/b.jpg". A path starting "https" also starts with "http", so it is left unchanged.
            if (!image.startsWith("http")) {
                image = mContext.getString(R.string.media_url) + image;
            }
            jzVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext)
                    .load(image)

                    .into(jzVideoPlayerStandard.thumbImageView);
        }
        if (!TextUtils.isEmpty(video)) {
            if (!video.startsWith("http")) {
                video = mContext.getString(R.string.media_url) + video;
            }
            // A new listener is attached on each bind, so the report always names the video bound
            // last to this player.
            jzVideoPlayerStandard.setVideoStateListener(new VideoStateListener() {
                @Override
                public void onStateChange(int state) {
                    if (state == 2) {
                        updateVideoInfo(data.getBoxingVideoId(), 3);
                    }
                }
            });
            // Sets up the player with the resolved URL, an empty title and JZMediaExo as the media
            // class. An empty video path skips setup entirely.
            jzVideoPlayerStandard.setUp(video, "", 0, JZMediaExo.class);
        }
        // This loads the raw getBoxingVideoImg value, not the prefixed image string built above.
        if (!TextUtils.isEmpty(data.getBoxingVideoImg())) {
            UIUtils.loadImageView(mContext,data.getBoxingVideoImg(), ivImg);
        }
        MemberInfo memberInfo = data.getMemberInfo();
        if (memberInfo != null) {
            // The follow layout is hidden only for the signed-in member's own videos. getMemberId
            // must be non-null, because equals is called on it.
            if (!memberInfo.getMemberId().equals(AbsSuperApplication.getMemberId())) {
                //关注按钮显示
                llFollow.setVisibility(View.VISIBLE);
            } else {
                //关注按钮不显示
                llFollow.setVisibility(View.GONE);
            }
            String attentionType = memberInfo.getIsAttention();
            // An empty attention value is treated as "3". "1" and "3" give the red 关注 style, "0"
            // gives grey 已关注, and "2" gives grey 互相关注. Any other value leaves the previous style
            // in place.
            if (TextUtils.isEmpty(attentionType)) {
                attentionType = "3";
            }
            if (attentionType.equals("1") || attentionType.equals("3")) {
                tvFllow.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvFllow.setText("关注");
                ivFollow.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.white_add));
                llFollow.setBackground(mContext.getResources().getDrawable(R.drawable.video_red_shape_15));
            } else {
                if (attentionType.equals("0")) {
                    tvFllow.setText("已关注");
                    tvFllow.setTextColor(Color.parseColor("#FF999999"));
                    ivFollow.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.boxvideo_gz));
                    llFollow.setBackground(mContext.getResources().getDrawable(R.drawable.video_gray_shape_15));
                } else {
                    if (attentionType.equals("2")) {
                        tvFllow.setText("互相关注");
                        tvFllow.setTextColor(Color.parseColor("#FF999999"));
                        ivFollow.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_all));
                        llFollow.setBackground(mContext.getResources().getDrawable(R.drawable.video_gray_shape_15));
                    }
                }
            }
            if (!TextUtils.isEmpty(memberInfo.getMemberHeadurl())) {
                UIUtils.loadImageView(mContext,memberInfo.getMemberHeadurl(), ivHeader);
            } else {
                ivHeader.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mrtx));
            }
            if (!TextUtils.isEmpty(memberInfo.getMemberNickname())) {
                tvMemberName.setText(memberInfo.getMemberNickname());
            } else {
                tvMemberName.setText("");
            }
            // The fan count text is set only when a count is present. Otherwise the view's
            // text is cleared.
            if (!TextUtils.isEmpty(memberInfo.getRelationCount())) {
                // The fan count is read again through data.getMemberInfo(), which the shown code
                // treats as the same object as memberInfo.
                tvFansCount.setText(data.getMemberInfo().getRelationCount() + "粉丝");
            } else {
                tvFansCount.setText("");
            }
        } else {
            // With no member info, the row gets the default avatar, empty name and fan texts, and
            // a hidden follow layout.
            ivHeader.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mrtx));
            tvMemberName.setText("");
            tvFansCount.setText("");
            llFollow.setVisibility(View.GONE);
        }
        // Title and counts are set only when non-empty. An empty value clears the view's
        // text.
        if (!TextUtils.isEmpty(data.getBoxingVideoTitle())) {
            tvName.setText(data.getBoxingVideoTitle());
        } else {
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(data.getBoxingVideoPlayCount())) {
            tvCountPlay.setText(data.getBoxingVideoPlayCount());
        } else {
            tvCountPlay.setText("");
        }
        if (!TextUtils.isEmpty(data.getBoxingVideoCommentCount())) {
            tvCountCommit.setText(data.getBoxingVideoCommentCount());
        } else {
            tvCountCommit.setText("");
        }
        if (!TextUtils.isEmpty(data.getBoxingFavoriteCount())) {
            tvCountLike.setText(data.getBoxingFavoriteCount());
        } else {
            tvCountLike.setText("");
        }
        // All six handlers pass the clicked view, so the lister can tell follow, avatar, name,
        // like, comment and share taps apart by view id.
        tvFllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listOnclickLister.onclick(v, position);
            }
        });
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listOnclickLister.onclick(v, position);
            }
        });
        tvMemberName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listOnclickLister.onclick(v, position);
            }
        });
        holder.getItemView(R.id.ll_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listOnclickLister.onclick(v, position);
            }
        });
        holder.getItemView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listOnclickLister.onclick(v, position);
            }
        });
        holder.getItemView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listOnclickLister.onclick(v, position);
            }
        });
    }

    /**
     * Builds a JSON body of boxingVideoId, clickType and memberId, and wraps it with
     * HttpUtil.getRequsetBean. It then calls updateVideoInfo on the API, applying RxHelper's
     * transformer and subscribing on the main thread. toSubscribe runs it under a
     * ProgressSubscriber tied to BaseFragment.lifecycleSubject.
     */
    private void updateVideoInfo(String videoId, int i) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("boxingVideoId", videoId);
        // The only caller shown passes 3.
        jsonObject.addProperty("clickType", i);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo1>> observable = ApiUtils.getApi().updateVideoInfo(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo1>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo1>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo1> dataInfo) {

            }

            @Override
            protected void _onError(String message) {
                // Failures are shown as a toast. The success callback above ignores the returned
                // data.
                ToastUtils.makeText(message);
            }
        }, "", BaseFragment.lifecycleSubject, false, true);

    }

    public void setListOnclickLister(ListOnclickLister listOnclickLister) {
        this.listOnclickLister = listOnclickLister;
    }
}
