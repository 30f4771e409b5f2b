package com.obnevan.system.async;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obnevan.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A GET whose answer is read as JSON tells its listener how it went. */
@RunWith(RobolectricTestRunner.class)
public class HttpGetTaskTest {

    @Test
    public void anAnswerThatIsNoJsonIsReportedAsAFailure() throws Exception {
        List<String> heard = new ArrayList<>();
        HttpGetTask task = new HttpGetTask(new HttpGetTask.OnTaskListener() {
            public void onDone(JSONObject result) { heard.add("done"); }
            public void onError() { heard.add("error"); }
        });
        task.execute(StubServer.shared().url() + "/md/event?no=1");   // an event page: HTML
        task.get(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error"), heard);
    }
}
