package com.zalrator.boxdemo.interfice;

import java.util.List;

/**
 * Told when a choice is made in a filter group: the chosen position, the group's selected items
 * and the group's title.
 */
public interface ChoiceDataListener {
    void getChoicedata(int position, List selectedList, String typeName);
}
