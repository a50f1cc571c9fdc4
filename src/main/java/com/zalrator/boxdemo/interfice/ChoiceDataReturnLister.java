package com.zalrator.boxdemo.interfice;

import java.util.List;

/**
 * Receives the items selected in a filter group.
 */
public interface ChoiceDataReturnLister<T> {
    void getChoicedata(List<T> selectedList);
}
