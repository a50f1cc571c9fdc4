/*
 * Binds VideoData items into item_other1 rows on top of BaseRecycleAdapter. The flag set through
 * setGongFu picks which group of VideoData fields fills the title, comment count and cover image.
 * A shared tail then formats the creation time, shows the play icon and sends row clicks, with
 * their position, to the listener given by setlistonclicklister. Set the flag and the listener
 * before rows are bound and clicked, because setData reads both.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseRecycleAdapter;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.help.RecycleViewHolder;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

public class VideoListAdpater extends BaseRecycleAdapter<VideoData> {

    private RecyclerView recyclerView;
    private ListOnclickLister listOnclickLister;
    /**
     * Read on every bind in setData, so changing it affects only rows bound afterwards; rows
     * already shown keep their content until they are bound again.
     */
    private boolean isGongFu;


    public void setGongFu(boolean gongFu) {
        isGongFu = gongFu;
    }


    public VideoListAdpater(Context context, List<VideoData> datas) {
        super(context, datas, R.layout.item_other1);
    }

    /**
     * The views are looked up through the holder on every bind. Both branches write the title,
     * count and image on every call, so a reused row never keeps text or a picture from an earlier
     * item.
     */
    @Override
    protected void setData(RecycleViewHolder holder, VideoData data, final int position) {
        TextView tv_title= (TextView) holder.getItemView(R.id.tv_title);
        TextView tv_commentCount= (TextView) holder.getItemView(R.id.tv_commentCount);
        TextView tv_time= (TextView) holder.getItemView(R.id.tv_time);
        final ImageView iv_image= (ImageView) holder.getItemView(R.id.iv_image);
        ImageView iv_play=(ImageView) holder.getItemView(R.id.iv_play);
        RelativeLayout rl_video=(RelativeLayout)holder. getItemView(R.id.rl_video);
        TextView tv_tag=(TextView)holder. getItemView(R.id.tv_tag);
        // The GongFu branch shows the tag and reads the news fields. The other branch hides the
        // tag and reads the boxing video fields. An empty value clears the view's text or
        // image.
        if (isGongFu){
            tv_tag.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getNewsTitle())){
                tv_title.setText(data.getNewsTitle());
            } else {
                tv_title.setText("");
            }
            if (!TextUtils.isEmpty(data.getCommentCount())){
                tv_commentCount.setText(data.getCommentCount());
            } else {
                tv_commentCount.setText("");
            }
            String videoPic = data.getVideoPic();
            if (!TextUtils.isEmpty(videoPic)) {
                UIUtils.loadImageView(mContext,videoPic,iv_image);
            } else {
                iv_image.setImageDrawable(null);
            }
            // Only the GongFu branch sets the rl_video background; the other branch leaves
            // whatever background the view already has.
            rl_video.setBackground(mContext.getResources().getDrawable( R.drawable.box_video_shape));
        }else {
            tv_tag.setVisibility(View.GONE);
            //拳击馆的视频
            if (!TextUtils.isEmpty(data.getBoxingVideoTitle())){
                tv_title.setText(data.getBoxingVideoTitle());
            } else {
                tv_title.setText("");
            }
            if (!TextUtils.isEmpty(data.getBoxingVideoCommentCount())){
                tv_commentCount.setText(data.getBoxingVideoCommentCount());
            } else {
                tv_commentCount.setText("");
            }
            String videoPic = data.getBoxingVideoImg();
            if (!TextUtils.isEmpty(videoPic)) {
                UIUtils.loadImageView(mContext,videoPic,iv_image);
            } else {
                iv_image.setImageDrawable(null);
            }
        }


        // An empty createTime clears tv_time. A non-empty one must be numeric, or
        // Long.parseLong throws.
        if (!TextUtils.isEmpty(data.getCreateTime())){
            tv_time.setText(DateTools.getFormat(Long.parseLong(data.getCreateTime())));
        } else {
            tv_time.setText("");
        }
        // The play icon is made visible for every row, whichever branch ran.
        iv_play.setVisibility(View.VISIBLE);
        // A new click listener replaces the row's previous one on each bind. The final position
        // parameter is captured, so a click reports the position the row had when it was last
        // bound. The handler calls listOnclickLister directly, so the listener must be set before
        // a row can be tapped.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listOnclickLister.onclick(v, position);
            }
        });
    }

    /**
     * The row click handlers read this field when a click happens, so a listener set here also
     * serves rows that were bound before the call.
     */
    public void setlistonclicklister(
            ListOnclickLister listonclicklister) {
        listOnclickLister = listonclicklister;
    }

}
