package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrator.boxdemo.bean.AreaTempData;

import org.greenrobot.eventbus.EventBus;

/**
 * City step of the area picker, after the province. For an address it goes on to the county; for
 * the famous teachers' filter (isWarrior) a city, or with "完成" the whole province, is the choice.
 */
public class ChooseAreaCityActivity extends ChooseAreaStepActivity {

    /** The city step of an address. */
    public static void startactivity(Context context, AreaTempData area) {
        startActivity(context, area, false);
    }

    /** The city step; with isWarrior the city (or the province) ends the choice. */
    public static void startActivity(Context context, AreaTempData area, boolean isWarrior) {
        Intent intent = new Intent(context, ChooseAreaCityActivity.class);
        intent.putExtra("intent_data", area);
        intent.putExtra("intent_type", isWarrior);
        context.startActivity(intent);
    }

    private boolean isWarrior() {
        return getIntent().getBooleanExtra("intent_type", false);
    }

    @Override
    protected String title() {
        return "选择城市";
    }

    @Override
    protected boolean canFinishHere() {
        return isWarrior();
    }

    @Override
    protected String parentId() {
        return area.getProvinceId();
    }

    @Override
    protected int tag() {
        return 2;
    }

    @Override
    protected void onPicked(AreaTempData picked, String id, String name) {
        picked.setCityId(id);
        if (isWarrior()) {
            picked.setName(name);
            EventBus.getDefault().post(picked);
        } else {
            picked.setName(area.getName() + " " + name);
            ChooseAreaCountyActivity.startactivity(mContext, picked);
        }
    }
}
