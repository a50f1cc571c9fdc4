/*
 * Shows one zoomable image in a TouchImageView. The image comes either from a URI string or from a
 * path, as chosen by the isUri flag passed to newInstance.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.util.UIUtils;
import com.ortiz.touchview.TouchImageView;

public class ImageLookFragment extends BaseFragment {
    @BindView(R.id.iv_image)
    TouchImageView iv_image;

    private String image;
    private boolean isUri;

    /**
     * isUri picks the loading route in initData: Glide with a parsed Uri, or UIUtils.loadImageView
     * with the plain string.
     */
    public static ImageLookFragment newInstance(String image, boolean isUri) {
        ImageLookFragment imageFragment = new ImageLookFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image", image);
        bundle.putBoolean("isUri", isUri);
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_look_image);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            image = arguments.getString("image");
            // A missing isUri key reads as false, which selects the path route.
            isUri = arguments.getBoolean("isUri");
        }
        // An empty or missing image leaves the view blank.
        if (!TextUtils.isEmpty(image)) {
            if (isUri) {
                Uri uri = Uri.parse(image);
                Glide.with(mContext).load(uri).into(iv_image);
            } else {
                UIUtils.loadImageView(mContext, image, iv_image);
            }
        }

        super.initData();
    }

}
