package com.zalrator.boxdemo.adpater;

import android.content.Context;

import com.zalrator.boxdemo.R;

import java.util.List;

/**
 * Every service of the venue on its introduction page, each with a tick.
 */
public class VenueIntroServiceAdapter extends VenueServiceAdapter {

    public VenueIntroServiceAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_venue_intro_service);
    }
}
