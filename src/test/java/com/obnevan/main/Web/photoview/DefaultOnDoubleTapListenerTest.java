package com.obnevan.main.Web.photoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The slide screen's zoom: a double tap zooms to the maximum, the next one back to the minimum. */
@RunWith(RobolectricTestRunner.class)
public class DefaultOnDoubleTapListenerTest {

    @Test
    public void doubleTapTogglesBetweenMaximumAndMinimumScale() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ImageView image = new ImageView(activity);
        image.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        activity.setContentView(image);
        ShadowLooper.idleMainLooper();
        PhotoViewAttacher attacher = new PhotoViewAttacher(image);
        attacher.update();
        DefaultOnDoubleTapListener listener = new DefaultOnDoubleTapListener(attacher);
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0);

        assertTrue(listener.onDoubleTap(tap));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(attacher.getMaximumScale(), attacher.getScale(), 0.05f);

        assertTrue(listener.onDoubleTap(tap));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(attacher.getMinimumScale(), attacher.getScale(), 0.05f);
    }
}
