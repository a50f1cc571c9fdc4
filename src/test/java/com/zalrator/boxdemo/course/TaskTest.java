/*
 * Covers the student's task area. The overview screen shows the student card, the latest tasks,
 * the class ranking and class hours, and switching class reloads the ranking and the hours. The
 * task lists split into tasks to clock in and tasks clocked in, and a scored task's state page
 * shows its score and files. The clock-in test grants permissions, hands a location fix straight
 * to the screen's listener and returns a picked picture as if the Matisse picker had sent it. It
 * then checks the saved work and the feed dynamic created from it.
 */
package com.zalrator.boxdemo.course;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.MyTaskActivity;
import com.zalrator.boxdemo.activity.PersonalTaskActivity;
import com.zalrator.boxdemo.activity.TaskClockInActivity;
import com.zalrator.boxdemo.activity.TaskStatusActivity;
import com.zalrator.boxdemo.activity.TrainingClockActivity;
import com.zalrator.boxdemo.fragment.MyTaskFragment;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.zalrator.boxdemo.course.CourseTest.open;
import static com.zalrator.boxdemo.course.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task overview, my tasks and a task's state, clocking a training in. */
public class TaskTest extends AppTest {

    /** My student card, the latest tasks, the class ranking and class hours; switch the class. */
    @Test
    public void showsMyTaskOverview() {
        login("1");
        PersonalTaskActivity screen = start(PersonalTaskActivity.class, null);
        View root = screen.getWindow().getDecorView();
        // "24", "8" and "16" are class A's total, used and unused hours, 8 + 16 = 24, the same
        // figures as the class hours screen.
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("张伟", "北京市朝阳区", "勤奋刻苦", "少儿拳击A班", "24", "8", "16")));
        RecyclerView tasks = screen.findViewById(R.id.recyclerview_task);
        assertEquals("[体能·跳绳500次, 技术·空击组合练习]", column(tasks, R.id.tv_task_name).toString());
        RecyclerView ranking = screen.findViewById(R.id.recyclerview_ranking);
        assertEquals(2, rows(ranking).size());
        assertTrue(texts(rows(ranking).get(0)).contains("李小明"));

        // The class name opens a PopupWindow, found through the application shadow as the latest
        // one shown.
        click(root, R.id.tv_class_name);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView classes = popup.getContentView().findViewById(R.id.recyclerview);
        assertEquals("[少儿拳击A班, 成人散打B班]", column(classes, R.id.tv_name).toString());
        // Picking 成人散打B班 renames the header, reloads the ranking to one row and shows that class's
        // total of 30 hours.
        tapRow(classes, 1, 0);
        assertEquals("成人散打B班", ((TextView) screen.findViewById(R.id.tv_class_name)).getText().toString());
        assertEquals(1, rows(ranking).size());
        assertEquals("30", ((TextView) screen.findViewById(R.id.tv_total_class_num)).getText().toString());

        // The task row opens clock-in with task id "1" as a string.
        tapRow(tasks, 0, 0);
        Intent clockIn = started();
        assertEquals(TaskClockInActivity.class.getName(), clockIn.getComponent().getClassName());
        assertEquals("1", clockIn.getStringExtra("intent_data"));

        login("2"); // not a student
        start(PersonalTaskActivity.class, null);
        assertEquals("您还不是学员", ShadowToast.getTextOfLatestToast());
    }

    /** My tasks to clock in and clocked in; a scored task's state. */
    @Test
    public void listsMyTasksAndATasksState() {
        login("1");
        click(start(PersonalTaskActivity.class, null).getWindow().getDecorView(), R.id.tv_my_task);
        MyTaskActivity screen = open(MyTaskActivity.class, started());
        idle();
        List<RecyclerView> pages = new ArrayList<>();
        // Only MyTaskFragment pages are kept, in fragment-manager order: page 0 to clock in, page
        // 1 clocked in.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyTaskFragment) {
                pages.add((RecyclerView) f.getView().findViewById(R.id.recycler_task));
            }
        }
        assertEquals("[未提交, 未提交]", column(pages.get(0), R.id.tv_state).toString());
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        assertEquals("[未评分, 已评分]", column(pages.get(1), R.id.tv_state).toString());
        // Row 1 is the scored task; its state page shows the score, the comment and two files.
        tapRow(pages.get(1), 1, 0);
        TaskStatusActivity state = open(TaskStatusActivity.class, started());
        idle();
        assertTrue(texts(state.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "步法移动", "已评分", "步法更灵活了", "92分", "动作规范，继续保持")));
        assertEquals(2, ((ViewPager) state.findViewById(R.id.vp_files)).getAdapter().getCount());
    }

    /** Open a task, clock in with a picture, text and place; it shows in the feed. */
    @Test
    public void clocksATrainingIn() throws Exception {
        login("1");
        TaskClockInActivity task = start(TaskClockInActivity.class, new Intent().putExtra("intent_data", "1"));
        assertTrue(texts(task.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("少儿拳击A班", "主教：赵刚", "4人观看过")));
        click(task.getWindow().getDecorView(), R.id.layout_clock_in);
        // Granted after the click but before the clock-in screen is built, so the checks it makes
        // on create already pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        TrainingClockActivity screen = open(TrainingClockActivity.class, started());
        idle();
        View root = screen.getWindow().getDecorView();
        assertTrue(texts(root).contains("朝阳拳击俱乐部"));
        // This fix is what the work stores, so latitude 39.91 comes back as "39.91".
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(39.91);
        here.setLongitude(116.46);
        screen.mLocationListener.onLocationChanged(here);

        // Publish checks the text first and then the media.
        click(root, R.id.tv_publish);
        assertEquals("请填写心得体会", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_message)).setText("今天跳了五百次");
        click(root, R.id.tv_publish);
        assertEquals("请先添加视频或图片", ShadowToast.getTextOfLatestToast());

        RecyclerView images = screen.findViewById(R.id.rv_images);
        // The add tile's dialog starts Matisse for a result.
        tapRow(images, 0, R.id.iv_add);
        click(dialog(), "选择图片");
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A four-byte file in the cache directory is returned as the selection with RESULT_OK.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "jump.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        ArrayList<Uri> chosen = new ArrayList<>();
        chosen.add(Uri.fromFile(photo));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, chosen));
        idle();
        // The picked picture adds a row to the images list, making two.
        assertEquals(2, rows(images).size());

        click(root, R.id.tv_publish);
        // Publishing updates work 1 to a finishProgress of 2 with the text, latitude and file,
        // adds a dynamic by member 1 with the same text, and closes both screens.
        JsonObject work = server.store.find("works", "id", "1");
        assertEquals(2, work.get("finishProgress").getAsInt());
        assertEquals("今天跳了五百次", work.get("workExperiences").getAsString());
        assertEquals("39.91", work.get("latitude").getAsString());
        assertTrue(work.getAsJsonArray("fileDataList").get(0).getAsJsonObject().get("filePath").getAsString().endsWith("jump.jpg"));
        JsonObject dynamic = server.store.where("dynamics", "dynamicInfo", "今天跳了五百次").get(0);
        assertEquals("1", dynamic.get("issuerId").getAsString());
        assertTrue(screen.isFinishing());
        assertTrue(task.isFinishing());
    }
}
