package com.obnevan.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.obnevan.R;
import com.obnevan.search.adapter.SearchResultAdapter;
import com.obnevan.stubserver.StubServer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search result screen and its list. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @Test
    public void theListShowsItsFooterRowAtItsEnd() throws Exception {
        StubServer.shared();
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.setAdapter(new SearchResultAdapter(screen, new ArrayList<>()));
        list.scrollToPosition(1); // the list's end: the footer after the header
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(list.findViewHolderForAdapterPosition(1));
    }

    @Test
    public void pullToRefreshKeepsTheResultList() throws Exception {
        StubServer.shared();
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        screen.onRefresh(); // as the pull-to-refresh layout calls it
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount()); // the header and the footer
    }
}
