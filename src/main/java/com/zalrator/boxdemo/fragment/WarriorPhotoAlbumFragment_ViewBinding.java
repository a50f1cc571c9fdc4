/*
 * Butter Knife binding that assigns the MyGridView with id gv_photo_album to
 * WarriorPhotoAlbumFragment.gvPhotoAlbum and nulls it on unbind.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.MyGridView;

public class WarriorPhotoAlbumFragment_ViewBinding implements Unbinder {
  private WarriorPhotoAlbumFragment target;

  @UiThread
  public WarriorPhotoAlbumFragment_ViewBinding(WarriorPhotoAlbumFragment target, View source) {
    this.target = target;

    target.gvPhotoAlbum = Utils.findRequiredViewAsType(source, R.id.gv_photo_album, "field 'gvPhotoAlbum'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarriorPhotoAlbumFragment target = this.target;
    // Throws if unbind runs again after target was cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPhotoAlbum = null;
  }
}
