/*
 * Lists the counties of the chosen city as the third step of an address's area picker. A picked
 * county goes on to the township step as a copy of the area, with the county id set and the county
 * added to the name. "完成" stays offered, so the choice can also end at the city.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrator.boxdemo.bean.AreaTempData;

/**
 * County step of an address's area, after the city; then the township. "完成" ends the choice at
 * the city.
 */
public class ChooseAreaCountyActivity extends ChooseAreaStepActivity {

    public static void startactivity(Context context, AreaTempData area) {
        context.startActivity(new Intent(context, ChooseAreaCountyActivity.class).putExtra("intent_data", area));
    }

    @Override
    protected String title() {
        return "选择区县";
    }

    @Override
    protected boolean canFinishHere() {
        return true;
    }

    @Override
    protected String parentId() {
        return area.getCityId();
    }

    @Override
    protected int tag() {
        return 3;
    }

    @Override
    protected void onPicked(AreaTempData picked, String id, String name) {
        picked.setCountyId(id);
        picked.setName(area.getName() + " " + name);
        ChooseAreaTownshipActivity.startactivity(mContext, picked);
    }
}
