/*
 * Fills a profile screen from the master info inside a DataInfo passed through arguments.
 * newInstance stores the DataInfo under "intent_data", and initData reads it back and takes
 * getMasterInfo. It then copies the fields into eleven bound TextViews, adding unit suffixes to
 * height and weight. If the master info is null, no text is set.
 */
package com.zalrator.boxdemo.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.MasterData;
import com.zalrator.boxdemo.util.UIUtils;

public class WarriorPersonalFragment extends BaseFragment {
    private DataInfo dataInfo;
    private MasterData masterData;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_clan)
    TextView tvClan;
    @BindView(R.id.tv_english_name)
    TextView tvEnglishName;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_nationality)
    TextView tvNationality;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_birthplace)
    TextView tvBirthplace;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_work_place)
    TextView tvWorkPlace;
    @BindView(R.id.tv_school)
    TextView tvSchool;


    public static WarriorPersonalFragment newInstance(DataInfo dataInfo) {
        WarriorPersonalFragment fragment = new WarriorPersonalFragment();
        Bundle args = new Bundle();
        args.putSerializable("intent_data", dataInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            dataInfo = (DataInfo) getArguments().getSerializable("intent_data");
        }
        // dataInfo is dereferenced without a null check, so the arguments must carry
        // "intent_data".
        masterData = dataInfo.getMasterInfo();
        if (masterData != null) {
            tvName.setText(masterData.getNewsMasterName());
            // tvClan is filled from getNationality, while tvNationality below is filled from
            // getCountry.
            tvClan.setText(masterData.getNationality());
            tvEnglishName.setText(masterData.getForeignName());
            tvProfession.setText(masterData.getNewsMasterTypeName());
            tvWorkPlace.setText(masterData.getWorkingPlace());
            tvSchool.setText(masterData.getGraduateSchool());
            tvBirthday.setText(masterData.getBirthdate());
            tvNationality.setText(masterData.getCountry());

            // The unit is appended only to non-empty values; for example stature "175" shows as
            // "175cm", while null or "" leaves the view's layout text unchanged.
            if (masterData.getStature() != null && !masterData.getStature().isEmpty()) {
                tvHeight.setText(masterData.getStature() + "cm");
            }
            if (masterData.getWeight() != null && !masterData.getWeight().isEmpty()) {
                tvWeight.setText(masterData.getWeight() + "kg");
            }
            // Birthplace is checked only for null, so an empty string is set as it is.
            if (masterData.getBirthplace() != null) {
                tvBirthplace.setText(masterData.getBirthplace());
            }
        }
    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_warrior_personal);
    }
}
