/* Stand-in for ExpandableTextView (jaydenxiao.com.expandabletextview): a TextView collapsed to a few
   lines, with a toggle below it when the text is longer; the toggle expands and collapses it. */
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;
    private static final String EXPAND = "展开";
    private static final String COLLAPSE = "收起";

    private TextView content;
    private TextView toggle;
    private boolean collapsed = true;
    private boolean relayout;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        content = new TextView(getContext());
        content.setEllipsize(TextUtils.TruncateAt.END);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle = new TextView(getContext());
        toggle.setText(EXPAND);
        toggle.setTextColor(0xFF3F7FBF);
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapsed = !collapsed;
                toggle.setText(collapsed ? EXPAND : COLLAPSE);
                relayout = true;
                requestLayout();
            }
        });
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows new text, collapsed again. */
    public void setText(CharSequence text) {
        collapsed = true;
        toggle.setText(EXPAND);
        relayout = true;
        content.setText(text);
        requestLayout();
    }

    /**
     * Measures the text at full length first; only when it needs more than the collapsed lines does
     * the toggle appear, and while collapsed the text is cut to those lines.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        toggle.setVisibility(GONE);
        content.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (content.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            content.setMaxLines(COLLAPSED_LINES);
        }
        toggle.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
