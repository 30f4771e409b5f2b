package com.obnevan.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.obnevan.R;
import com.obnevan.notification.dao.NotificationListData;
import com.obnevan.notification.dao.NotificationListModel;
import com.obnevan.notification.fragment.NotificationTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notification list shows every stored notification on its first tab and only those of a tab's type on the others. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private static int rows(NotificationTabFragment tab) {
        return ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void eachTabListsTheNotificationsOfItsType() {
        NotificationActivity act = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        int stored = NotificationListData.getDemoData().size();
        assertEquals(3, act.adapterViewPager.getCount());
        assertEquals(stored, rows((NotificationTabFragment) act.adapterViewPager.getItem(0)));

        int news = 0;
        for (NotificationListModel m : NotificationListData.getDemoData()) {
            if ("NEWS_NOTI".equals(m.type)) news++;
        }
        assertEquals(news, rows((NotificationTabFragment) act.adapterViewPager.getItem(1)));
        assertEquals(stored - news, rows((NotificationTabFragment) act.adapterViewPager.getItem(2)));
        assertTrue(stored > 0);
    }
}
