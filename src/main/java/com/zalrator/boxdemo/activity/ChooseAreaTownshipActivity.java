/*
 * Lists the townships of the chosen county as the last step of an address's area picker. A picked
 * township is posted on EventBus as the finished area, and that post closes every open step. No
 * "完成" is offered here, so when a county comes back with no townships, the county area itself is
 * posted as the choice.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrator.boxdemo.bean.AreaTempData;

import org.greenrobot.eventbus.EventBus;

/**
 * Last step of an address's area: the township. A county without townships ends the choice at the
 * county.
 */
public class ChooseAreaTownshipActivity extends ChooseAreaStepActivity {

    public static void startactivity(Context context, AreaTempData area) {
        context.startActivity(new Intent(context, ChooseAreaTownshipActivity.class).putExtra("intent_data", area));
    }

    @Override
    protected String title() {
        return "选择街道";
    }

    @Override
    protected boolean canFinishHere() {
        return false;
    }

    @Override
    protected String parentId() {
        return area.getCountyId();
    }

    @Override
    protected int tag() {
        return 4;
    }

    @Override
    protected boolean endsWhenEmpty() {
        return true;
    }

    @Override
    protected void onPicked(AreaTempData picked, String id, String name) {
        picked.setTownshipId(id);
        picked.setName(area.getName() + " " + name);
        EventBus.getDefault().post(picked);
    }
}
