package com.pririra.service.visualars.textview;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The visual ARS text overlay, fed the item that the socket builds from each frame. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TVClientTest {

    @After
    public void closeOverlay() {
        TVClient.disable();
    }

    @Test
    public void frameThatIsNoJsonStillShowsTheOverlay() {
        Application app = RuntimeEnvironment.getApplication();
        TVClient.init(app, new Handler(Looper.getMainLooper()));
        TVServiceData item = new TVServiceData();
        item.setData(new TVData(app, "not json", null));
        TVClient.display(item);
        assertTrue(TVClient.isShowing());
    }
}
