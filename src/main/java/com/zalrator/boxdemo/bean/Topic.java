/*
 * Pairs a name with an int publish flag. Both fields are public, so the getters and setters are
 * optional and going around them changes nothing.
 */
package com.zalrator.boxdemo.bean;

public class Topic {

    public int can_publish;
    public String name;

    public int getCan_publish() {
        return can_publish;
    }

    public void setCan_publish(int can_publish) {
        this.can_publish = can_publish;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
