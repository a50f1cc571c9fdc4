/* Stand-in for textUtilsLib (com.shuyu.textutillib): a topic, shown in the text as "#name#". */
package com.shuyu.textutillib.model;

public class TopicModel {

    private final String topicName;
    private final String topicId;

    public TopicModel(String topicName, String topicId) {
        this.topicName = topicName;
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }
}
