/* Stand-in for FlowLayout (com.zhy.view.flowlayout): a FlowLayout whose children come from a
 * TagAdapter. Each tag view sits in its own frame; tapping the frame calls the OnTagClickListener
 * with the tag's position. Written from this tree's callers. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                changeAdapter();
            }
        });
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            FrameLayout frame = new FrameLayout(getContext());
            ViewGroup.LayoutParams childLp = tagView.getLayoutParams();
            if (childLp instanceof MarginLayoutParams) {
                frame.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) childLp));
                // Here the tag keeps its own size inside the frame; the library's TagFlowLayout
                // instead stretches the tag view to fill its frame.
                tagView.setLayoutParams(new FrameLayout.LayoutParams(childLp.width, childLp.height));
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = Math.round(5 * getResources().getDisplayMetrics().density);
                lp.setMargins(margin, margin, margin, margin);
                frame.setLayoutParams(lp);
            }
            frame.addView(tagView);
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        // A tap only reports the position here; the library's TagFlowLayout also
                        // toggles the tag's checked state first.
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(frame);
        }
    }
}
