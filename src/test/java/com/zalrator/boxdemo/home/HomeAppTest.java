package com.zalrator.boxdemo.home;

import com.zalrator.boxdemo.AppTest;

import org.junit.Before;

/**
 * AppTest for the home area's tests. ButterKnife's click listeners share one static "enabled"
 * flag that a posted runnable sets again after each click; a test that ends before that runnable
 * runs would leave every click of the next test ignored, so each test starts with it set.
 */
public abstract class HomeAppTest extends AppTest {
    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }
}
