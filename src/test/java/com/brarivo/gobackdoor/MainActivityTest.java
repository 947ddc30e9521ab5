package com.brarivo.gobackdoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarivo.gobackdoor.activity.MainActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void backend() {
        Phone.backend();
    }

    @Test
    public void appStartsOnMainScreen() {
        Phone phone = new Phone();
        phone.start(MainActivity.class);
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void everyHostTheAppNamesReachesTheConfiguredServer() {
        Phone phone = new Phone();
        phone.start(MainActivity.class);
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
        phone.idle();
        assertEquals("request failed, response's code is : 404", answer[0]);
    }
}
