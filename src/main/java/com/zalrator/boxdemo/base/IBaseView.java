/*
 * Contract for screens that switch between loading, failure, content and empty states.
 */
package com.zalrator.boxdemo.base;

public interface IBaseView {
    /**
     * 正在加载
     * */
    void showLoading();
    /**
     * 显示失败
     * */
    void showFailure(String message);
    /**
     * 显示内容
     * */
    void showContent();

    /**
     * 显示空布局
     * */
    void showEmpty();
}
