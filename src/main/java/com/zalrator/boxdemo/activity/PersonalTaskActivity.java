/*
 * Shows a student's personal task screen: a short task list, the student's profile, a class picker
 * and, for the chosen class, a ranking list with class-hour totals. initData wires three
 * RecyclerViews to adapters built over the activity's own lists, then starts two independent
 * requests, one for tasks and one for student info. The student-info response picks the first
 * class, builds the class popup and triggers the ranking request, and picking another class in the
 * popup repeats that ranking request. Each response clears its list, refills it and notifies its
 * adapter. A clock-in completion event received through EventBus reloads the task list.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.PersonalTaskAdapter;
import com.zalrator.boxdemo.adpater.PopTextAdapter;
import com.zalrator.boxdemo.adpater.RankAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.CourseSumBean;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RankBean;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.StudentBean;
import com.zalrator.boxdemo.bean.WorkBean;
import com.zalrator.boxdemo.event.TaskClockCompleteEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人任务
 */
public class PersonalTaskActivity extends BaseActivity {

    /**
     * View fields are filled by the generated binding class from the layout set in initView, so
     * they can be used only after that binding has run.
     */
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_student_address)
    TextView tvStudentAddress;
    @BindView(R.id.rl_coach_message)
    RelativeLayout rlCoachMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_total_class_num)
    TextView tvTotalClassNum;
    @BindView(R.id.tv_hours_used)
    TextView tvHoursUsed;
    @BindView(R.id.tv_hours_un_used)
    TextView tvHoursUnUsed;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview_task)
    RecyclerView recyclerviewTask;
    @BindView(R.id.recyclerview_ranking)
    RecyclerView recyclerviewRanking;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    /**
     * These lists are handed to their adapters once and afterwards only cleared and refilled in
     * place, followed by notifyDataSetChanged; the code relies on each adapter reading these same
     * instances, so the fields should not be reassigned.
     */
    private List<WorkBean> workBeans = new ArrayList<>();
    /**
     * Holds the classes from the student-info response; index 0 is the class selected by default,
     * and the popup adapter reads this same list.
     */
    private List<WorkBean> classList = new ArrayList<>();
    private List<RankBean> rankBeanList = new ArrayList<>();
    private PersonalTaskAdapter mTaskAdapter;
    private RankAdapter mRankAdapter;
    /**
     * Set to the first class's id as text, used for the first ranking request.
     */
    private String classId;
    private StudentBean studentInfo;
    private CourseSumBean courseSumBean;
    /**
     * Created by showPopupWindow only once a non-empty class list arrives; it stays null
     * otherwise, which the class-name click checks.
     */
    private PopupWindow mPopupWindow;
    private PopTextAdapter mPopTextAdapter;
    private RecyclerView popRecyclerView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_personal_task);
    }

    @Override
    protected void initData() {
        super.initData();
        // Zero content insets let the toolbar's own content start at the screen edge.
        toolbar.setContentInsetsAbsolute(0, 0);
        setAppbarLayoutPercent();
        // Registering here is paired with unregister in onDestroy; it is what lets
        // taskClockCompleteEvent receive events.
        EventBus.getDefault().register(this);
        mTaskAdapter = new PersonalTaskAdapter(workBeans);
        recyclerviewTask.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerviewTask.setItemAnimator(new DefaultItemAnimator());
        recyclerviewTask.setAdapter(mTaskAdapter);
        mTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes workBeans directly, which matches because the adapter shows
                // that list.
                WorkBean workBean = workBeans.get(position);
                // A progress of exactly 1 opens the clock-in screen; any other value, such as 0 or
                // 2, opens the status screen. The id is appended to "" so it is passed as a
                // String.
                if (workBean.getFinishProgress() == 1) {//进度为1时跳转到打卡页面
                    TaskClockInActivity.startActivity(mContext, workBean.getId() + "");
                } else {//其余跳转到任务状态界面
                    TaskStatusActivity.startActivity(mContext, workBean.getId() + "");
                }
            }
        });
        mRankAdapter = new RankAdapter(rankBeanList);
        recyclerviewRanking.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerviewRanking.setItemAnimator(new DefaultItemAnimator());
        recyclerviewRanking.setAdapter(mRankAdapter);
        //获取任务列表
        brillWorkList();
        //获取学员信息
        getStudentInfo();
    }

    /**
     * 获取任务列表
     */
    private void brillWorkList() {
        JsonObject jsonObject = new JsonObject();
        // Asks for page 1 with a page size of 2; no further pages are ever requested from this
        // screen.
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 2);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().brillWorkList(requsetBean)
                .compose(RxHelper.getObservaleTransformer()).
                        doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                // Cleared before the null checks, so every response replaces the previous tasks
                // instead of appending, and a response without a list leaves it empty.
                workBeans.clear();
                if (statusCode != null) {
                    DataInfo data = statusCode.getData();
                    if (data != null) {
                        ListData<WorkBean> brillWorkList = data.getBrillWorkList();
                        if (brillWorkList != null && brillWorkList.getList() != null)
                            workBeans.addAll(brillWorkList.getList());
                    }
                    mTaskAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(String message) {
                // Errors only show a toast; the task list keeps whatever it held.
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 获取学员信息
     * 班级列表
     */
    private void getStudentInfo() {
        // An empty JSON body: this call adds no parameters of its own to the request.
        JsonObject jsonObject = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().getStudentInfo(requsetBean)
                .compose(RxHelper.getObservaleTransformer()).
                        doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                // Cleared first so a new response replaces, not appends to, the earlier classes.
                classList.clear();
                if (statusCode != null) {
                    DataInfo data = statusCode.getData();
                    if (data != null) {
                        if (data.getClassList() != null) {
                            classList.addAll(data.getClassList());
                            // Only a non-empty class list selects a default class, builds the
                            // popup and fetches rankings; with no classes the popup stays null and
                            // the ranking area keeps its earlier contents.
                            if (classList.size() > 0) {
                                classId = classList.get(0).getClassId() + "";
                                tvClassName.setText(classList.get(0).getClassName());
                                // showPopupWindow builds the popup only on its first call, so
                                // later responses reuse it; its adapter already reads classList.
                                showPopupWindow();
                                //获取学生排行榜
                                getStudentRankList(classId);
                            }
                        }
                        // May be null here, which showStudentInfo handles by returning without
                        // changing any view.
                        studentInfo = data.getStudentInfo();
                    }
                    //显示学员信息
                    showStudentInfo();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 显示学员信息
     */
    private void showStudentInfo() {
        if (studentInfo == null) {
            return;
        }
        // Each text is written only when non-empty, so a null or "" value keeps the text already
        // in the view.
        if (!TextUtils.isEmpty(studentInfo.getStudentName())) {
            tvStudentName.setText(studentInfo.getStudentName());
        }
        if (!TextUtils.isEmpty(studentInfo.getAddress())) {
            tvStudentAddress.setText(studentInfo.getAddress());
        }
        if (!TextUtils.isEmpty(studentInfo.getRemark())) {
            tvRemarks.setText(studentInfo.getRemark());
        }
        // The avatar is loaded even when the head value is empty, unlike the text fields above.
        UIUtils.loadCommonImageView(mContext, studentInfo.getStudentHead(), ivHead);
        //性别
        if ("0".equals(studentInfo.getStudentSex())) {
            Glide.with(mContext).load(R.drawable.icon_mine_male).into(ivSex);
        } else {
            Glide.with(mContext).load(R.drawable.icon_mine_female).into(ivSex);
        }
    }

    /**
     * 获取学生排行榜
     * 课时统计
     */
    private void getStudentRankList(String classId) {
        JsonObject jsonObject = new JsonObject();
        // The class id is sent as a string property, matching how it was built with + "".
        jsonObject.addProperty("classId", classId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().getStudentRankList(requsetBean)
                .compose(RxHelper.getObservaleTransformer()).
                        doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                // Cleared first so each class selection replaces the previous ranking rows.
                rankBeanList.clear();
                if (statusCode != null) {
                    DataInfo data = statusCode.getData();
                    if (data != null) {
                        if (data.getStudentRankList() != null) {
                            rankBeanList.addAll(data.getStudentRankList());
                        }
                        // When the course sum is null the three hour labels keep their previous
                        // values.
                        courseSumBean = data.getCourseSum();
                        if (courseSumBean != null) {
                            courseSumBean.getTotalClassHour();
                            // Appending "" turns the value into a String so the CharSequence
                            // overload of setText is used; if the getter returns an int,
                            // setText(int) would instead look up a string resource.
                            tvTotalClassNum.setText(courseSumBean.getTotalClassHour() + "");
                            tvHoursUnUsed.setText(courseSumBean.getLeftClassHour() + "");
                            tvHoursUsed.setText(courseSumBean.getUseClassHour() + "");
                        }
                    }
                    mRankAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Starts the screen without extras; it loads all its data itself in initData.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PersonalTaskActivity.class));
    }

    // appBarLayout滑动监听
    private void setAppbarLayoutPercent() {
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // percent is how far the app bar has collapsed, 0 fully expanded and 1 fully
            // collapsed; for example an offset of -150 with a scroll range of 300 gives 0.5.
            float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            // The title appears only in the last fifth of the collapse; the alpha 1 - (1 - p) * 5
            // maps 0.8 to 0, 0.9 to 0.5 and 1.0 to 1, so it fades in as the bar finishes
            // collapsing.
            if (percent > 0.8) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setAlpha(1 - ((1 - percent) * 5));
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 展示班级下拉
     */
    private void showPopupWindow() {
        // Built only once; later calls do nothing, so the popup keeps its first configuration and
        // adapter.
        if (mPopupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_class, null);
            mPopupWindow = new PopupWindow(view);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setTouchable(true);
            popRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
            // The popup adapter reads classList itself, the same list filled by getStudentInfo.
            mPopTextAdapter = new PopTextAdapter(classList);
            popRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            popRecyclerView.setItemAnimator(new DefaultItemAnimator());
            popRecyclerView.setAdapter(mPopTextAdapter);
            // Highlights row 0 to match the default class picked in getStudentInfo.
            mPopTextAdapter.setClickPosition(0);
            mPopTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes classList directly, the list this adapter shows.
                    WorkBean workBean = classList.get(position);
                    mPopTextAdapter.setClickPosition(position);
                    //获取所选班级的学生排行榜
                    getStudentRankList(workBean.getClassId() + "");
                    mPopupWindow.dismiss();
                    tvClassName.setText(workBean.getClassName());
                    // Redraws the rows so the highlight moves to the newly chosen position.
                    mPopTextAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_my_task, R.id.tv_class_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_class_name://班级选择
                // The popup exists only after a non-empty class list has loaded; before that,
                // tapping the class name does nothing.
                if (mPopupWindow != null)
                    mPopupWindow.showAsDropDown(tvClassName, 0, 10, Gravity.BOTTOM);
                break;
            case R.id.tv_my_task://我的任务
                MyTaskActivity.startActivity(mContext);
                break;
        }
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so EventBus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because brillWorkList notifies an adapter; a completed clock-in
     * reloads the task list so its progress changes show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskClockCompleteEvent(TaskClockCompleteEvent event) {
        brillWorkList();
    }
}
