/* Stand-in for textUtilsLib (com.shuyu.textutillib): collects the settings of a RichEditText and
   applies them in builder(). The topic and user lists are shared: the edit text keeps them in step
   with its text. */
package com.shuyu.textutillib;

import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.List;

public class RichEditBuilder {

    private RichEditText editText;
    private List<TopicModel> topicModels;
    private List<UserModel> userModels;
    private String colorAtUser = "#0000FF";
    private String colorTopic = "#0000FF";
    private OnEditTextUtilJumpListener listener;

    public RichEditBuilder setEditText(RichEditText editText) {
        this.editText = editText;
        return this;
    }

    public RichEditBuilder setTopicModels(List<TopicModel> topicModels) {
        this.topicModels = topicModels;
        return this;
    }

    public RichEditBuilder setUserModels(List<UserModel> userModels) {
        this.userModels = userModels;
        return this;
    }

    public RichEditBuilder setColorAtUser(String color) {
        this.colorAtUser = color;
        return this;
    }

    public RichEditBuilder setColorTopic(String color) {
        this.colorTopic = color;
        return this;
    }

    public RichEditBuilder setEditTextAtUtilJumpListener(OnEditTextUtilJumpListener listener) {
        this.listener = listener;
        return this;
    }

    public void builder() {
        // Mentions are never inserted by this stand-in, so the user list and its colour are only kept.
        editText.setup(topicModels, colorTopic, listener);
    }
}
