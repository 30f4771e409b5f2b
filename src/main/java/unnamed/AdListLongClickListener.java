/*
 * Handles long clicks by passing the stored list view and the clicked view to AdListView.I, and
 * returns its boolean as the consumed result.
 */
package unnamed;

import android.view.View;

import com.tnkfactory.ad.AdListView;

public class AdListLongClickListener implements View.OnLongClickListener {
    public final AdListView adListView;

    public AdListLongClickListener(AdListView adlistview) {
        adListView = adlistview;
    }

    @Override
    public boolean onLongClick(View view)
    {
        return AdListView.I(adListView, view);
    }
}
