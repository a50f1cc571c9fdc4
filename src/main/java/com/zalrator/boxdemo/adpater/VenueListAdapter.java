/*
 * Binds each venue row: name, distance, address, picture, a star score with its label, and a
 * horizontal strip of type tags. The comma-separated type names are split into a fresh list. That
 * list feeds a new TrainingTextAdapter inside the row's nested RecyclerView, which is hidden when
 * there are no tags. The star bar is resized to the star image's height before use.
 */
package com.zalrator.boxdemo.adpater;

import android.graphics.BitmapFactory;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.VenueBean;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VenueListAdapter extends BaseQuickAdapter<VenueBean, BaseViewHolder> {
    /**
     * Holds only the nested list of the row bound most recently, since each convert overwrites it.
     */
    private RecyclerView recyclerView;
    /**
     * A new list is made at the start of each convert, so each nested adapter keeps its own.
     */
    List<String> tempList = new ArrayList<>();
    /**
     * Star image height in pixels. It is rewritten each bind and keeps the previous value, or 0,
     * when decoding throws.
     */
    private int starsImgHeight;


    public VenueListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, VenueBean item) {
        tempList = new ArrayList<>();

        helper.setText(R.id.tv_name, item.getVenueName())
                .setText(R.id.tv_distance, item.getDistance())
                .setText(R.id.tv_address, item.getLocation());

        CircleImageView imageView = helper.getView(R.id.iv_image);
        RatingBar rbRating = helper.getView(R.id.rb_rating);
        TextView tvRating = helper.getView(R.id.tv_rating);

        UIUtils.loadImageView(mContext,
                item.getVenuePicUrl(),
                imageView);

        // An empty total shows five stars and the label "5.00分". Otherwise text such as "4.5" sets
        // 4.5 stars and the label "4.5分", and text that is not a number makes parseFloat throw.
        if (!item.getCommentGradeTotal().isEmpty()) {
            rbRating.setRating(Float.parseFloat(item.getCommentGradeTotal()));
            tvRating.setText(item.getCommentGradeTotal() + "分");
        } else {
            rbRating.setRating(5f);
            tvRating.setText("5.00分");
        }

        try {
            starsImgHeight = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_xing_red).getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rbRating.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = starsImgHeight;
        rbRating.setLayoutParams(layoutParams);

        // split keeps empty entries in the middle and drops trailing ones. So "A,,B" yields three
        // tags, one of them empty, while "A,B," yields two.
        if (!TextUtils.isEmpty((item.getVenueTypeName()))) {
            String[] list = ((item.getVenueTypeName()).split(","));
            tempList.addAll(Arrays.asList(list));
        }


        recyclerView = helper.getView(R.id.recyclerview);
        // A new manager and adapter are set on every bind, so a recycled row shows only the
        // current venue's tags. The manager lays them out in a horizontal line.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        TrainingTextAdapter adapter = new TrainingTextAdapter(mContext, tempList);
        recyclerView.setAdapter(adapter);


        // The list was assigned at the start of convert, so the size check is what matters. It
        // hides the strip when the venue has no type names.
        if (tempList == null || tempList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
