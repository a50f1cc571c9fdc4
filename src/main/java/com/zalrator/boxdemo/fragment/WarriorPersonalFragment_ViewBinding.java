/*
 * Butter Knife binding for WarriorPersonalFragment: the constructor looks up the eleven profile
 * TextViews by id in the inflated layout and assigns them to the fragment's fields, and unbind
 * releases them.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;

public class WarriorPersonalFragment_ViewBinding implements Unbinder {
  private WarriorPersonalFragment target;

  @UiThread
  public WarriorPersonalFragment_ViewBinding(WarriorPersonalFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is absent from the layout or is not a TextView, so
    // a renamed id fails here rather than later in initData.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClan = Utils.findRequiredViewAsType(source, R.id.tv_clan, "field 'tvClan'", TextView.class);
    target.tvEnglishName = Utils.findRequiredViewAsType(source, R.id.tv_english_name, "field 'tvEnglishName'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tvNationality'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvBirthplace = Utils.findRequiredViewAsType(source, R.id.tv_birthplace, "field 'tvBirthplace'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvWorkPlace = Utils.findRequiredViewAsType(source, R.id.tv_work_place, "field 'tvWorkPlace'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarriorPersonalFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves every profile field null in the fragment after unbind.
    target.tvName = null;
    target.tvClan = null;
    target.tvEnglishName = null;
    target.tvProfession = null;
    target.tvNationality = null;
    target.tvHeight = null;
    target.tvBirthplace = null;
    target.tvWeight = null;
    target.tvBirthday = null;
    target.tvWorkPlace = null;
    target.tvSchool = null;
  }
}
