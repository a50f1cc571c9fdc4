/*
 * Checks HttpUtil's answer handling and request building without a server. Answers are pushed by
 * hand through PublishSubjects into toSubscribe, and a ProgressSubscriber subclass records what
 * reaches it in seen. The last test stores member info through PreferencesUtils and reads it back
 * through getRequsetBean.
 */
package com.zalrator.boxdemo.http;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.base.ActivityLifeCycleEvent;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    /**
     * Each recorder callback appends here in arrival order; JUnit makes a new test instance for
     * each test, so the list starts empty every time.
     */
    private final List<String> seen = new ArrayList<>();

    private ProgressSubscriber<DataInfo> recorder() {
        return new ProgressSubscriber<DataInfo>(RuntimeEnvironment.getApplication()) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                seen.add("next:" + result.getMsg());
            }

            @Override
            protected void _onError(String message) {
                seen.add("error:" + message);
            }
        };
    }

    private static StatusCode<DataInfo> status(int code, String msg) {
        StatusCode<DataInfo> status = new StatusCode<>();
        status.setCode(code);
        status.setMsg(msg);
        return status;
    }

    @Test
    public void answersReachNextOrErrorByTheirCode() {
        PublishSubject<StatusCode<DataInfo>> answers = PublishSubject.create();
        // A lifecycle subject that never emits keeps the subscription open for the whole test.
        HttpUtil.getInstance().toSubscribe(answers, recorder(), "", PublishSubject.<ActivityLifeCycleEvent>create(), false, true);
        answers.onNext(status(200, "ok"));
        // A code of 500 goes to _onError with the status message, while 200 went to _onNext.
        answers.onNext(status(500, "暂无馆校信息!"));
        assertEquals("[next:ok, error:暂无馆校信息!]", seen.toString());

        // An IOException passed straight to onError is reported as the fixed network-error text,
        // not as its own message.
        recorder().onError(new IOException("connection refused"));
        assertEquals("error:网络异常，请检查网络", seen.get(2));
    }

    @Test
    public void subscriptionEndsWhenTheScreenStops() {
        PublishSubject<StatusCode<DataInfo>> answers = PublishSubject.create();
        PublishSubject<ActivityLifeCycleEvent> lifecycle = PublishSubject.create();
        HttpUtil.getInstance().toSubscribe(answers, recorder(), "", lifecycle, false, true);
        // PAUSE leaves the subscription open, so the next answer still arrives; STOP ends it and
        // drops the observer from answers.
        lifecycle.onNext(ActivityLifeCycleEvent.PAUSE);
        answers.onNext(status(200, "before stop"));
        lifecycle.onNext(ActivityLifeCycleEvent.STOP);
        answers.onNext(status(200, "after stop"));
        assertEquals("[next:before stop]", seen.toString());
        assertTrue(!answers.hasObservers());
    }

    @Test
    public void requestCarriesTheLoggedInMember() {
        JsonObject params = new JsonObject();
        params.addProperty("type", 5);
        // Before any userInfo is stored, the bean carries no member id.
        assertEquals("", HttpUtil.getRequsetBean(RuntimeEnvironment.getApplication(), params).getMemberId());

        // userInfo is stored as JSON; its memberId goes into the bean, while the params travel
        // unchanged as its data.
        PreferencesUtils.getInstance().putString("userInfo", "{\"memberId\":\"42\"}");
        RequestBean bean = HttpUtil.getRequsetBean(RuntimeEnvironment.getApplication(), params);
        assertEquals("42", bean.getMemberId());
        assertEquals(5, bean.getData().get("type").getAsInt());
    }
}
