/*
 * Click handler that refreshes the detail view's summary through AdListDetailView.refreshSummary,
 * then sets the clicked view to GONE.
 */
package unnamed;

import android.view.View;

public class HideOnClickListener implements View.OnClickListener {

    public final AdListDetailView view;

    public HideOnClickListener(AdListDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View who) {
        AdListDetailView.refreshSummary(view);
        who.setVisibility(View.GONE);
    }
}
