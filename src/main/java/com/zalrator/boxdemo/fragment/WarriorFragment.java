/*
 * Loads a list of master records from the remote masterList API, sorts it by pinyin into a
 * ListView, and lets the letter bar jump to a letter's row. initData reads the filter ids from the
 * arguments and calls getWarriorData. That method builds the request body from whichever filter
 * fields are non-empty, then replaces the adapter and item click handler on each successful
 * response. Pull-to-refresh clears the filter and reloads. AreaTempData events received through
 * EventBus, registered from onCreate to onDestroy, overwrite the filter and reload.
 */
package com.zalrator.boxdemo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.WarriorDetailActivity;
import com.zalrator.boxdemo.adpater.MasterDataAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.AreaTempData;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.MasterData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.LogUntil;
import com.zalrator.boxdemo.util.PinyinMasterDataComparator;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.QuickLocationBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名师战将
 */
public class WarriorFragment extends BaseFragment {


    /**
     * newInstance stores only KEY_TYPE_ID; initData also reads the three area keys, which give
     * null when absent, and null ids are then skipped by TextUtils.isEmpty in getWarriorData.
     */
    private static final String KEY_TYPE_ID = "type_id";
    private static final String KEY_CITY_ID = "city_id";
    private static final String KEY_DISTRICT_ID = "district_id";
    private static final String KEY_PROVINCE_ID = "province_id";
    @BindView(R.id.lv_master)
    ListView lv_master;

    @BindView(R.id.city_loactionbar)
    QuickLocationBar mQuickLocationBar;

    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Created anew on every successful load and null until the first response, which
     * LetterListViewListener checks before using it.
     */
    private MasterDataAdapter masterAdapter;
    private String typeID;
    private Dialog mLoadingDialog;
    /**
     * Sent as pageNum together with size as pageSize; the refresh listener resets it to 1.
     */
    private int page = 1;
    private int size = 100000;

    /**
     * Area filter shared by getWarriorData, the refresh listener and updateAre; an empty or null
     * id leaves its key out of the request. townshipId has no argument key and is set only from
     * AreaTempData events.
     */
    private String cityId = "";
    private String districtId = "";
    private String provinceId = "";
    private String townshipId = "";

    public static WarriorFragment newInstance(String typeID) {
        Bundle args = new Bundle();
        args.putString(KEY_TYPE_ID, typeID);
        WarriorFragment fragment = new WarriorFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {
        super.initData();

        if (getArguments() != null) {
            typeID = getArguments().getString(KEY_TYPE_ID);
            cityId = getArguments().getString(KEY_CITY_ID);
            districtId = getArguments().getString(KEY_DISTRICT_ID);
            provinceId = getArguments().getString(KEY_PROVINCE_ID);
        }
        mQuickLocationBar.setOnTouchLitterChangedListener(new LetterListViewListener());
        mQuickLocationBar.setTextDialog(dialog);
        // getWarriorData calls typeID.isEmpty(), so the arguments must carry KEY_TYPE_ID before
        // this first load.
        getWarriorData();
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clear the area filter and reload the full list
                page = 1;
                cityId = "";
                districtId = "";
                provinceId = "";
                townshipId = "";
                // Posts an AreaTempData named "地址" to subscribers; this fragment is itself
                // registered for that type, so its updateAre also receives the event.
                AreaTempData areaTempData = new AreaTempData();
                areaTempData.setName("地址");
                EventBus.getDefault().post(areaTempData);
                getWarriorData();


            }
        });
    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_warrior);
    }

    /**
     * Example: cityId "12", typeID "3" and the other ids empty give a body with cityId, memberId,
     * pageNum 1, pageSize 100000 and typeId, but no provinceId, districtId or townshipId keys.
     */
    private void getWarriorData() {

        JsonObject parameters = new JsonObject();

        if (!TextUtils.isEmpty(cityId)) {
            parameters.addProperty("cityId", cityId);
        }
        if (!TextUtils.isEmpty(districtId)) {
            parameters.addProperty("districtId", districtId);
        }
        parameters.addProperty("memberId", AbsSuperApplication.getMemberId());
        parameters.addProperty("pageNum", page);
        parameters.addProperty("pageSize", size);
        if (!TextUtils.isEmpty(provinceId)) {
            parameters.addProperty("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(townshipId)) {
            parameters.addProperty("townshipId", townshipId);
        }
        if (!typeID.isEmpty()) {
            parameters.addProperty("typeId", typeID);
        }

        // HttpUtil wraps the JSON parameters into the RequestBean that masterList takes.
        final RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, parameters);
        Observable observable = ApiUtils.getApi().masterList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        ProgressSubscriber<DataInfo> subscriber = new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> DataInfoStatusCode) {
                LogUntil.show(mContext, TAG, "名师战将" + new Gson().toJson(DataInfoStatusCode));
                // Both _onNext and _onError stop the refresh spinner and close the loading dialog,
                // so neither stays up after a response or a failure.
                refreshLayout.finishRefresh();
                dismissLoadingDialog();
                if (DataInfoStatusCode != null) {
                    final List<MasterData> list = DataInfoStatusCode.getData().getMasterData().getList();
                    // Sorts the server list in place; the adapter and the click listener hold this
                    // same sorted list, so row i and list.get(i) are the same record.
                    Collections.sort(list, new PinyinMasterDataComparator());
                    masterAdapter = new MasterDataAdapter(mContext, list);
                    lv_master.setAdapter(masterAdapter);

                    lv_master.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            WarriorDetailActivity.startActivity(mContext, list.get(i).getNewsMasterId());

                        }
                    });
                }
            }

            @Override
            protected void _onError(String msg) {
                dismissLoadingDialog();
                refreshLayout.finishRefresh();
                ToastUtils.makeText(msg);
            }
        };
        // The request starts here, not when the observable is built; lifecycleSubject comes from
        // BaseFragment.
        HttpUtil.getInstance().toSubscribe(
                observable, subscriber, "", lifecycleSubject, false, true);
    }


    /**
     * Creates the dialog once and reuses it; the isShowing check keeps repeated loads from showing
     * it twice.
     */
    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(getActivity(), "");
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Unlike the no-argument form, this always creates a fresh dialog with msg and replaces
     * mLoadingDialog.
     */
    protected void showLoadingDialog(String msg) {
        mLoadingDialog = LoadingDialogUtils.createLoadingDialog(getActivity(), msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Closes whichever dialog mLoadingDialog points to now; after showLoadingDialog(String) that
     * is the latest one created.
     */
    protected void dismissLoadingDialog() {
        LoadingDialogUtils.closeDialog(mLoadingDialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with unregister in onDestroy; EventBus keeps a registered subscriber referenced
        // until it is unregistered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it changes the filter and starts a load that touches
     * views. All four ids are overwritten, county going into districtId, so an event whose id is
     * null or empty drops that filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAre(AreaTempData where) {
        if (where != null) {
            provinceId = where.getProvinceId();
            cityId = where.getCityId();
            districtId = where.getCountyId();
            townshipId = where.getTownshipId();
            getWarriorData();
        }
    }

    /**
     * Scrolls the list to the position the adapter's map gives for the letter touched on the
     * location bar.
     */
    private class LetterListViewListener implements QuickLocationBar.OnTouchLetterChangedListener {

        @Override
        public void touchLetterChanged(String s) {
            if (masterAdapter == null) {
                return;
            }
            // Example: if the map holds "C" → 7, touching C calls setSelection(7); a letter with
            // no entry leaves the list where it is.
            Map<String, Integer> map = masterAdapter.getCityMap();
            if (map.get(s) != null) {
                int position = map.get(s);
                lv_master.setSelection(position);
            }
        }
    }

}
