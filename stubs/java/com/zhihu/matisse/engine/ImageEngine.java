/* Stand-in for Matisse (com.zhihu.matisse): loads the picker's thumbnails and previews (the app gives
   a Glide one). */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /** Loads a square thumbnail of about resize pixels for the image or video at uri. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** Same as loadThumbnail, for a GIF. */
    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** Loads the image fitted into resizeX x resizeY, for the preview. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    /** Same as loadImage, for a GIF. */
    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    /** Whether loadGifImage plays the animation; otherwise the preview uses loadImage for GIFs too. */
    boolean supportAnimatedGif();
}
