package com.zalrator.boxdemo.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * EditText that reports when the soft keyboard is closed with the back key (the key event goes
 * to the focused view before the input method hides).
 * Two listener types exist because callers use both spellings: OnKeyBoardHideListener (override
 * hide or onKeyHide, whichever suits) and the single-method onKeyBoardHideListener (also usable
 * as a lambda).
 */
public class TextEditTextView extends AppCompatEditText {

    private OnKeyBoardHideListener listener;

    public TextEditTextView(Context context) {
        super(context);
    }

    public TextEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener listener) {
        this.listener = listener;
    }

    public void setOnKeyBoardHideListener(onKeyBoardHideListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
            listener.hide(keyCode, event);
            listener.onKeyHide(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Both methods are called when the keyboard is closed; each does nothing unless overridden.
     */
    public interface OnKeyBoardHideListener {
        default void hide(int keyCode, KeyEvent event) {
        }

        default void onKeyHide(int keyCode, KeyEvent event) {
        }
    }

    /**
     * Single-method form of OnKeyBoardHideListener.
     */
    public interface onKeyBoardHideListener extends OnKeyBoardHideListener {
        @Override
        void onKeyHide(int keyCode, KeyEvent event);
    }
}
