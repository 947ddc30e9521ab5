/*
 * Robolectric tests that drive the main screen through Phone and check tab selection, the screen
 * after recreation, and the outcome of a network request made through OkHttpUtils. The backend is
 * started once for the whole class, before any activity runs.
 */
package com.brarivo.gobackdoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brarivo.gobackdoor.activity.MainActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void backend() {
        // This runs before every test in the class, so the server property is set before the first
        // activity is created.
        Phone.backend();
    }

    @Test
    public void appStartsOnTheTabsAndWhichFragmentSelectsOne() {
        Phone phone = new Phone();
        phone.start(MainActivity.class);
        assertTrue(phone.top() instanceof MainActivity);
        for (String tab : new String[]{"首页", "资讯", "省购", "钱包", "我的"}) {
            assertTrue(phone.view(tab).isShown());
        }
        assertTrue(phone.view("首页").isSelected());
        // an ad screen going back to "my" area: the running MainActivity shows tab 4
        phone.top().startActivity(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 4));
        // settle picks up the started intent and launches it according to the manifest, so the tab
        // selection reflects the new intent before the assertions.
        phone.settle();
        assertTrue(phone.view("我的").isSelected());
        assertFalse(phone.view("首页").isSelected());
        phone.click("钱包");
        assertTrue(phone.view("钱包").isSelected());
    }

    @Test
    public void recreatedHomeScreenShowsOneTab() {
        Phone phone = new Phone();
        // The activity is built directly rather than through phone.start, so this controller is
        // the one recreate acts on. phone.idle still drains the looper and any requests in flight.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        phone.idle();
        c.recreate();
        phone.idle();
        ViewGroup content = (ViewGroup) c.get().findViewById(R.id.fl_content);
        int shown = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    @Test
    public void everyHostTheAppNamesReachesTheConfiguredServer() {
        Phone phone = new Phone();
        phone.start(MainActivity.class);
        // A one-element array lets the anonymous callback store its result where the test can read
        // it afterwards.
        final String[] answer = new String[1];
        OkHttpUtils.get().url("http://www.app.example/no/such/path").addParams("a", "1").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        answer[0] = e.getMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        answer[0] = response;
                    }
                });
        // idle waits until OkHttp's dispatcher has no running or queued calls and the main looper
        // is drained, so one of the callbacks has run before the assertion.
        phone.idle();
        assertEquals("request failed, response's code is : 404", answer[0]);
    }
}
