/*
 * Fills a grid with team members. Each cell shows the member's avatar, or a default picture when
 * no URL is given, and shows a leader label only when the member's head flag is "1". Cells are
 * reused through convertView, so each visual property is set on both branches.
 */
package com.zalrator.boxdemo.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.TeamBuyMembers;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队会员显示
 */

public class TeamMemberGridviewAdapter extends BaseAdapter {
    List<TeamBuyMembers> listdat=new ArrayList<>();
    Context mContext;
    public TeamMemberGridviewAdapter(Context context, List<TeamBuyMembers> listBean) {
        this.mContext=context;
        this.listdat=listBean;
    }

    @Override
    public int getCount() {
        // Requires the constructor to have received a non-null list.
        return listdat.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView==null){
            convertView= UIUtils.inflate(mContext,R.layout.team_member_item);
        }
        TeamBuyMembers teamBuyMembers=listdat.get(i);
        TextView tvTeamIsHead=convertView.findViewById(R.id.tv_own);
        CircleImageView teamMemberImage=convertView.findViewById(R.id.image);
        // Both visibility branches are needed because a reused cell may still show the label from
        // an earlier leader. A null or empty flag counts as not leader.
        if (!TextUtils.isEmpty(teamBuyMembers.getIsHead())&&teamBuyMembers.getIsHead().equals("1")){
            tvTeamIsHead.setVisibility(View.VISIBLE);
        }else {
            tvTeamIsHead.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(teamBuyMembers.getMemberHeadurl())){
            UIUtils.loadImageView(mContext,teamBuyMembers.getMemberHeadurl(),teamMemberImage);
        }else {
            teamMemberImage.setImageResource(R.mipmap.mrtx);
        }
        return convertView;
    }
}
