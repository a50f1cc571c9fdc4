/* Stand-in for textUtilsLib (com.shuyu.textutillib): an EditText that inserts topics as coloured
   "#name#" text and keeps the shared topic list equal to the topics still present in the text.
   Typing "#" or "@" notifies the jump listener. */
package com.shuyu.textutillib;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener;
import com.shuyu.textutillib.model.TopicModel;

import java.util.ArrayList;
import java.util.List;

public class RichEditText extends EditText {

    private List<TopicModel> topicModels;
    private int colorTopic = Color.BLUE;
    private OnEditTextUtilJumpListener listener;
    private boolean watching;

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setup(List<TopicModel> topicModels, String colorTopic, OnEditTextUtilJumpListener listener) {
        this.topicModels = topicModels != null ? topicModels : new ArrayList<TopicModel>();
        this.colorTopic = Color.parseColor(colorTopic);
        this.listener = listener;
        if (!watching) {
            watching = true;
            addTextChangedListener(new Watcher());
        }
    }

    /** Inserts the topic as "#name#" at the cursor and adds it to the topic list. */
    public void resolveTopicResult(TopicModel topicModel) {
        if (topicModels == null) {
            topicModels = new ArrayList<>();
        }
        String text = "#" + topicModel.getTopicName() + "#";
        SpannableString topic = new SpannableString(text);
        topic.setSpan(new TopicSpan(colorTopic, topicModel, text), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = getText();
        int start = getSelectionStart();
        if (start < 0 || start > editable.length()) {
            start = editable.length();
        }
        topicModels.add(topicModel);
        editable.insert(start, topic);
        setSelection(start + text.length());
    }

    /** Drops topics whose "#name#" text was edited or deleted, so the list matches the text. */
    private void syncTopics(Editable s) {
        if (topicModels == null) {
            return;
        }
        List<TopicModel> present = new ArrayList<>();
        for (TopicSpan span : s.getSpans(0, s.length(), TopicSpan.class)) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            if (start >= 0 && end <= s.length() && s.subSequence(start, end).toString().equals(span.text)) {
                present.add(span.model);
            } else {
                s.removeSpan(span);
            }
        }
        for (int i = topicModels.size() - 1; i >= 0; i--) {
            if (!present.contains(topicModels.get(i))) {
                topicModels.remove(i);
            }
        }
    }

    private class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a single typed character opens a chooser, not inserted or pasted text.
            if (listener != null && count == 1 && before == 0) {
                char c = s.charAt(start);
                if (c == '#') {
                    listener.notifyTopic();
                } else if (c == '@') {
                    listener.notifyAt();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            syncTopics(s);
        }
    }

    private static class TopicSpan extends ForegroundColorSpan {
        final TopicModel model;
        final String text;

        TopicSpan(int color, TopicModel model, String text) {
            super(color);
            this.model = model;
            this.text = text;
        }
    }
}
