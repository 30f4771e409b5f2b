package com.obnevan.main.mobilelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.main.MainActivity;
import com.obnevan.main.mobilelive.ui.activity.MLViewPagerActivity;
import com.obnevan.stubserver.StubServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: the live viewer opened as MLWebHelper.openMobileLive opens it (bfmtNo, previewDay, url extras). */
@RunWith(RobolectricTestRunner.class)
public class MLViewPagerActivityTest {

    @Test
    public void theViewerPagesTheServersBroadcastsWithThePlayerAndProductArea() throws Exception {
        StubServer.shared();
        MainActivity.activityNames.add(StaticParameter.mainActivityClassKey); // MainActivity is open, as its onCreate records it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MLViewPagerActivity.class);
        intent.putExtra("bfmtNo", "501");
        intent.putExtra("previewDay", (String) null);
        intent.putExtra(StaticParameter.urlKey, StaticParameter.wwwBaseUrlSecondary);
        MLViewPagerActivity activity = Robolectric.buildActivity(MLViewPagerActivity.class, intent).setup().get();

        for (int i = 0; i < 100 && activity.getCurrentFragment() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ViewPager2 pager = activity.findViewById(R.id.qp);
        assertEquals(2, pager.getAdapter().getItemCount()); // broadcasts 501 and 502 on air
        View page = activity.getCurrentFragment().getRootView();
        assertNotNull(page.findViewById(R.id.Rf)); // the player view
        assertNotNull(page.findViewById(R.id.zn)); // the broadcast title over the product area
    }
}
