/*
 * Lets the member pick a province and then one of its cities, then saves that pair to the server
 * and to the stored login. getRegions loads provinces on start (tag 0) and a province's cities on
 * each province tap (tag 2). showProvinces sorts the provinces by initial and builds letterIndex,
 * so the letter bar can jump through the list. The picked province and city are shared by the
 * click handlers, by both adapters (which colour them red) and by the save handler, which needs
 * both. A successful save updates the stored user JSON, posts two events and closes the screen.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RegionData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateHomeVenueEvent;
import com.zalrator.boxdemo.event.UpdateUserEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DigitUtil;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.QuickLocationBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 选择地区: on first use the member picks a home region, a province from the A-Z list and then one
 * of its cities. Save stores "provinceId,cityId" as the member's regionIds; skip leaves it unset.
 */
public class ChoiceMainPathActivity extends BaseActivity {
    @BindView(R.id.choice_data)
    RecyclerView choicedata;
    @BindView(R.id.choice_list)
    ListView choice_list;
    @BindView(R.id.city_loactionbar)
    QuickLocationBar mQuicLocationBar;
    @BindView(R.id.ll_choose)
    LinearLayout ll_choose;
    @BindView(R.id.dialog)
    TextView dialog;

    /**
     * The two adapters read these lists. They are refilled in place and never reassigned, so the
     * adapters always see the current contents.
     */
    private List<RegionData> provinces = new ArrayList<>();
    private List<RegionData> cities = new ArrayList<>();
    /** Position of the first province of each initial letter. */
    private Map<String, Integer> letterIndex = new HashMap<>();
    /**
     * city is reset to null whenever a new province is picked, so Save needs a city of the current
     * province.
     */
    private RegionData province;
    private RegionData city;
    private ProvinceAdapter mProvinceAdapter;
    private CityAdapter mCityAdapter;

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, ChoiceMainPathActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choice_main_path);
    }

    @Override
    protected void initData() {
        super.initData();
        mProvinceAdapter = new ProvinceAdapter();
        choice_list.setAdapter(mProvinceAdapter);
        mCityAdapter = new CityAdapter(cities);
        // Cities are shown three per row.
        choicedata.setLayoutManager(new GridLayoutManager(mContext, 3));
        choicedata.setAdapter(mCityAdapter);
        mQuicLocationBar.setTextDialog(dialog);
        // Loads the provinces: tag 0 with no regionId.
        getRegions(0, "");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        choice_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The city is reset and the city grid emptied before the request, so cities of the
                // previous province cannot be picked while the new ones load.
                province = provinces.get(position);
                city = null;
                cities.clear();
                mCityAdapter.notifyDataSetChanged();
                // Redraws the province list so the red highlight moves to the new province.
                mProvinceAdapter.notifyDataSetChanged();
                getRegions(2, province.getAreaId());
            }
        });
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                city = cities.get(position);
                mCityAdapter.notifyDataSetChanged();
            }
        });
        mQuicLocationBar.setOnTouchLitterChangedListener(new QuickLocationBar.OnTouchLetterChangedListener() {
            @Override
            public void touchLetterChanged(String letter) {
                // letterIndex has no entry for a letter that no province starts with, so touching
                // such a letter leaves the list where it is.
                Integer position = letterIndex.get(letter);
                if (position != null) {
                    choice_list.setSelection(position);
                }
            }
        });
    }

    @Override
    protected void onNetReload(View v) {
    }

    /**
     * tag 0: the provinces; tag 2: the cities of the province regionId.
     */
    private void getRegions(final int tag, String regionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tag", tag);
        // regionId is left out entirely when empty, as in the province request.
        if (!TextUtils.isEmpty(regionId)) {
            jsonObject.addProperty("regionId", regionId);
        }
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // The loading dialog opens when the request is subscribed. subscribeOn(mainThread) makes
        // that subscription, and so the dialog call, run on the UI thread.
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().regionList(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // Both outcomes dismiss the dialog that was opened at subscription.
                dismissLoadingDialog();
                List<RegionData> regions = result.getData().getRegionData();
                // A response without region data is treated as an empty list.
                if (regions == null) {
                    regions = new ArrayList<>();
                }
                if (tag == 0) {
                    showProvinces(regions);
                } else {
                    cities.clear();
                    cities.addAll(regions);
                    mCityAdapter.notifyDataSetChanged();
                    // Hides ll_choose for a province with no cities; it shows again once a
                    // province with cities loads.
                    ll_choose.setVisibility(cities.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Sorts the provinces by the pinyin initial of their names ("#" last) and notes where each
     * letter starts.
     */
    private void showProvinces(List<RegionData> regions) {
        // Orders first by initial, with "#" after every letter, then by full name within a letter.
        // For example, initials B, #, A sort to A, B, #.
        Collections.sort(regions, new Comparator<RegionData>() {
            @Override
            public int compare(RegionData a, RegionData b) {
                String la = letter(a);
                String lb = letter(b);
                if (!la.equals(lb)) {
                    return "#".equals(la) ? 1 : "#".equals(lb) ? -1 : la.compareTo(lb);
                }
                // Names with the same initial compare by String.compareTo, that is by UTF-16 code
                // unit, not by pinyin.
                return a.getFullname().compareTo(b.getFullname());
            }
        });
        provinces.clear();
        provinces.addAll(regions);
        letterIndex.clear();
        // Walks from the end so the lowest position of each letter is written last and wins. For
        // letters A, A, B at positions 0, 1, 2, it writes B→2, then A→1, then A→0.
        for (int i = provinces.size() - 1; i >= 0; i--) {
            letterIndex.put(letter(provinces.get(i)), i);
        }
        mProvinceAdapter.notifyDataSetChanged();
    }

    private static String letter(RegionData region) {
        return DigitUtil.getPinYinFirst(region.getFullname());
    }

    @OnClick({R.id.tv_skip, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                finish();
                break;
            case R.id.tv_save:
                // Both must be set; city stays null until a city of the current province is
                // tapped.
                if (province == null || city == null) {
                    ToastUtils.makeText("请选择所在城市");
                    return;
                }
                // Joins the province's areaId and the city's regionId with a comma. For example,
                // province area 11 and city 1101 give "11,1101".
                saveRegion(province.getAreaId() + "," + city.getRegionId());
                break;
        }
    }

    /**
     * Uses the same loading-dialog pattern as getRegions. regionIds is final so the success
     * handler can write it into the stored login.
     */
    private void saveRegion(final String regionIds) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("regionIds", regionIds);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().updateMemberRegion(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                // The stored login gets the new region, so the home screen stops asking for it.
                String stored = PreferencesUtils.getInstance().getString("userInfo", "");
                // With no stored login nothing is written, but the events below are still posted.
                if (!TextUtils.isEmpty(stored)) {
                    JsonObject user = new JsonParser().parse(stored).getAsJsonObject();
                    // addProperty replaces any earlier regionIds before the JSON is written back
                    // as a string.
                    user.addProperty("regionIds", regionIds);
                    PreferencesUtils.getInstance().putString("userInfo", user.toString());
                }
                // Posted after the preference write, so a subscriber that reads userInfo on
                // receipt finds the new regionIds.
                EventBus.getDefault().post(new UpdateUserEvent());
                EventBus.getDefault().post(new UpdateHomeVenueEvent());
                ToastUtils.makeText("保存成功");
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /** The provinces, with a letter header above the first one of each initial. */
    private class ProvinceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return provinces.size();
        }

        @Override
        public Object getItem(int position) {
            return provinces.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so header visibility, text and colour are set on every call, not
            // only when a row is inflated.
            if (convertView == null) {
                convertView = UIUtils.inflate(mContext, R.layout.item_master);
            }
            RegionData region = provinces.get(position);
            TextView alpha = convertView.findViewById(R.id.item_city_alpha);
            TextView name = convertView.findViewById(R.id.item_city_name);
            String letter = letter(region);
            // A header shows on the first row of each letter: position 0, or a row whose initial
            // differs from the row above. For A, A, B the headers appear on rows 0 and 2.
            boolean first = position == 0 || !letter.equals(letter(provinces.get(position - 1)));
            alpha.setVisibility(first ? View.VISIBLE : View.GONE);
            alpha.setText(letter);
            name.setText(region.getFullname());
            // The highlight compares by identity with the picked province, which is itself an
            // element of provinces.
            name.setTextColor(region == province ? Color.parseColor("#D52E21") : Color.parseColor("#262626"));
            return convertView;
        }
    }

    /** The cities of the chosen province; the chosen city is red. */
    private class CityAdapter extends BaseQuickAdapter<RegionData, BaseViewHolder> {
        CityAdapter(List<RegionData> data) {
            super(R.layout.item_choose_adress, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RegionData item) {
            helper.setText(R.id.tv_address, item.getRegionName());
            TextView name = helper.getView(R.id.tv_address);
            // The identity check works because city is taken from the same cities list this
            // adapter shows.
            name.setTextColor(item == city ? Color.parseColor("#D52E21") : Color.parseColor("#262626"));
        }
    }
}
