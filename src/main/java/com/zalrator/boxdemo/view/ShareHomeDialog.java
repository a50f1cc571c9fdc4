package com.zalrator.boxdemo.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.zalrator.boxdemo.R;

/**
 * Bottom dialog showing a picture (the invitation QR code) above a row of share targets (WeChat
 * friend, WeChat moments, Weibo, QQ friend, QQ space) and a cancel row. Each choice, and a click or
 * long press on the picture, is passed to the listener; the dialog does not close by itself.
 */
public class ShareHomeDialog extends Dialog implements View.OnClickListener {

    private OnClickListener listener;

    public ShareHomeDialog(Context context, Bitmap bitmap) {
        super(context, R.style.ViewsDialog);
        setContentView(R.layout.dialog_share_home);
        ImageView code = findViewById(R.id.iv_share_code);
        code.setImageBitmap(bitmap);
        code.setOnClickListener(this);
        code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onImgClick();
                }
                return true;
            }
        });
        int[] ids = {R.id.tv_share_wx_friend, R.id.tv_share_wx_circle, R.id.tv_share_wb,
                R.id.tv_share_qq_friend, R.id.tv_share_qq_space, R.id.tv_share_cancel};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        BottomMenuDialog.placeAtBottom(getWindow());
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (listener == null) {
            if (id == R.id.tv_share_cancel) {
                dismiss();
            }
            return;
        }
        if (id == R.id.iv_share_code) {
            listener.onImgClick();
        } else if (id == R.id.tv_share_wx_friend) {
            listener.onWxFriendClick();
        } else if (id == R.id.tv_share_wx_circle) {
            listener.onWxCircleClick();
        } else if (id == R.id.tv_share_wb) {
            listener.onWbClick();
        } else if (id == R.id.tv_share_qq_friend) {
            listener.onQQFriendClick();
        } else if (id == R.id.tv_share_qq_space) {
            listener.onQQSpaceClick();
        } else if (id == R.id.tv_share_cancel) {
            listener.onCancelClick();
        }
    }

    public interface OnClickListener {
        void onCancelClick();

        void onImgClick();

        void onWxFriendClick();

        void onWxCircleClick();

        void onWbClick();

        void onQQFriendClick();

        void onQQSpaceClick();
    }
}
