/*
 * Shows the current user's team. initData fills the user's own account line, creates TeamAdapter,
 * hooks the side letter bar to it and requests myTeam. The response shows the inviter row only
 * when there is an inviter name, fills both member counts and hands the team list to the adapter.
 * The adapter sorts the members and keeps a parallel list of first letters that drives both the
 * section headers and the letter bar's jumps.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.TeamBean;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DigitUtil;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.QuickLocationBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.Observable;

/**
 * My team: who invited me, how many I invited and the whole team (my invitees and theirs), listed
 * A to Z by the pinyin of their names; the letter bar on the side jumps to a letter.
 */
public class MyTeamActivity extends BaseActivity {
    TextView titlename;
    ListView listView;
    QuickLocationBar mQuicLocationBar;
    TextView dialog;
    TextView tv_name;
    TextView tv_name_one;
    TextView tv_count_one;
    TextView tv_count_two;
    LinearLayout ll_two;

    /**
     * Created in initData before the request starts, so the response callback always finds it.
     */
    private TeamAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_team);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("我的团队");
        String account = getUserInfo(mContext).getMemberAccount();
        // A missing account leaves the line empty instead of passing null to getphone.
        tv_name.setText(account == null ? "" : UIUtils.getphone(account));
        adapter = new TeamAdapter(mContext);
        listView.setAdapter(adapter);
        // The bar is hooked before any data arrives. Until then letters is empty, so a touch finds
        // no index and the list does not move.
        adapter.bindLetters(mQuicLocationBar, dialog, listView);
        myTeam();
    }

    @Override
    protected void onNetReload(View v) {
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, MyTeamActivity.class));
    }

    void overnowactivity() {
        finish();
    }

    /**
     * Posts an empty JSON body wrapped by getRequsetBean. Errors are only shown as a toast and
     * leave the screen unchanged.
     */
    private void myTeam() {
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .myTeam(HttpUtil.getRequsetBean(mContext, new JsonObject()))
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                DataInfo data = result.getData();
                // Without data nothing is updated, so the views keep their layout defaults.
                if (data == null) {
                    return;
                }
                // With no inviter name the whole inviter row is hidden instead of showing a blank
                // name.
                if (TextUtils.isEmpty(data.getInviterName())) {
                    ll_two.setVisibility(View.GONE);
                } else {
                    ll_two.setVisibility(View.VISIBLE);
                    tv_name_one.setText(data.getInviterName());
                }
                tv_count_one.setText("直推成员 " + data.getDirectCount() + " 人");
                tv_count_two.setText("团队成员 " + data.getTeamCount() + " 人");
                adapter.setData(data.getTeamList());
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Team members sorted A to Z by the first letter of their names' pinyin ("#" last), with a
     * letter header over the first member of each letter.
     */
    public static class TeamAdapter extends BaseAdapter {
        private final Context context;
        private final List<TeamBean> members = new ArrayList<>();
        /**
         * Parallel to members after setData: letters.get(i) is the first pinyin letter of
         * members.get(i)'s nick name.
         */
        private final List<String> letters = new ArrayList<>();

        public TeamAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the current members with a copy of the given list. A null list simply empties
         * the adapter.
         */
        public void setData(List<TeamBean> data) {
            members.clear();
            if (data != null) {
                members.addAll(data);
            }
            // Orders members by first letter, placing "#" after every other letter, and breaks
            // ties by full nick name. String.valueOf turns a null name into "null" so the
            // comparison can't throw. For example, "#" against "A" returns 1, so "#" sorts later.
            Collections.sort(members, new Comparator<TeamBean>() {
                @Override
                public int compare(TeamBean a, TeamBean b) {
                    String x = DigitUtil.getPinYinFirst(a.getNickName());
                    String y = DigitUtil.getPinYinFirst(b.getNickName());
                    if (!x.equals(y)) {
                        return "#".equals(x) ? 1 : "#".equals(y) ? -1 : x.compareTo(y);
                    }
                    return String.valueOf(a.getNickName()).compareTo(String.valueOf(b.getNickName()));
                }
            });
            // Letters are rebuilt after sorting so each index matches the sorted member at the
            // same position.
            letters.clear();
            for (TeamBean m : members) {
                letters.add(DigitUtil.getPinYinFirst(m.getNickName()));
            }
            notifyDataSetChanged();
        }

        /** The letter bar moves the list to the first member of the touched letter. */
        public void bindLetters(QuickLocationBar bar, TextView letterDialog, final ListView list) {
            bar.setTextDialog(letterDialog);
            bar.setOnTouchLitterChangedListener(new QuickLocationBar.OnTouchLetterChangedListener() {
                @Override
                public void touchLetterChanged(String letter) {
                    // Sorting keeps each letter's members contiguous, so indexOf lands on the
                    // first member of that letter. A letter nobody has gives -1 and is ignored.
                    int position = letters.indexOf(letter);
                    if (position >= 0) {
                        list.setSelection(position);
                    }
                }
            });
        }

        @Override
        public int getCount() {
            return members.size();
        }

        @Override
        public TeamBean getItem(int position) {
            return members.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, because members carry no id of their own here.
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are, and every field below is set again so no stale
            // value survives.
            if (convertView == null) {
                convertView = UIUtils.inflate(context, R.layout.item_team_member);
            }
            TeamBean member = members.get(position);
            String letter = letters.get(position);
            TextView tvLetter = convertView.findViewById(R.id.tv_letter);
            tvLetter.setText(letter);
            // The header shows on the first row and wherever the letter differs from the row
            // above. For letters A, A, B, headers appear at rows 0 and 2.
            tvLetter.setVisibility(position == 0 || !letter.equals(letters.get(position - 1)) ? View.VISIBLE : View.GONE);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(member.getNickName());
            ((TextView) convertView.findViewById(R.id.tv_phone)).setText(UIUtils.getphone(member.getMemberAccount()));
            ((TextView) convertView.findViewById(R.id.tv_level)).setText(member.getLevel() == 1 ? "直推" : "间推");
            ((TextView) convertView.findViewById(R.id.tv_time)).setText("加入时间：" + member.getCreateTime());
            return convertView;
        }
    }
}
