/*
 * Shows one item that combines an image, a text and an optional video. When a video path is given,
 * it hides the ImageView and sets up the MyJzvdStd player with the image as its thumbnail;
 * otherwise it loads the image into the ImageView. Arguments come from the newInstance factories
 * and are read in initData. The lifecycle overrides pass resume, pause and destroy on to the
 * player's static methods.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.videoview.JZMediaExo;
import com.zalrator.boxdemo.videoview.MyJzvdStd;

public class ImageFragment extends BaseFragment {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.jz_video)
    MyJzvdStd jzvdStd;

    private String image;
    private String text;
    private String video;

    /**
     * Puts no video key, so initData reads video as null and takes the image-only branch.
     */
    public static ImageFragment newInstance(String image, String text) {
        ImageFragment imageFragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image", image);
        bundle.putString("text", text);
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    public static ImageFragment newInstance(String image, String text, String video) {
        ImageFragment imageFragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image", image);
        bundle.putString("text", text);
        bundle.putString("video", video);
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_image);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            image = arguments.getString("image");
            text = arguments.getString("text");
            video = arguments.getString("video");
        }

        if (!TextUtils.isEmpty(video)) {
            jzvdStd.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(image)) {
                // A path that does not start with http is prefixed with the media_url string
                // resource; the same rule is applied to the video below.
                if (!image.startsWith("http")) {
                    image = getString(R.string.media_url) + image;
                }
                jzvdStd.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getActivity()).load(image).into(jzvdStd.thumbImageView);
            }
            if (!video.startsWith("http")) {
                video = getString(R.string.media_url) + video;
            }

            // Hands the player the full video URL with an empty title and JZMediaExo as the media
            // class.
            jzvdStd.setUp(video, "", 0, JZMediaExo.class);

        } else {
            jzvdStd.setVisibility(View.GONE);
            iv_image.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(image)) {
                // In image-only mode the path goes to UIUtils.loadImageView unchanged, without the
                // media_url prefix.
                UIUtils.loadImageView(mContext, image, iv_image);
            }

        }

        // Empty text leaves the content view as the layout defines it.
        if (!TextUtils.isEmpty(text)) {
            content.setText(text);
        }

        super.initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // These are static calls on MyJzvdStd rather than calls on this fragment's jzvdStd.
        MyJzvdStd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MyJzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player through the static call when the fragment is destroyed.
        MyJzvdStd.releaseAllVideos();
    }
}
