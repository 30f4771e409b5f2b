/*
 * Click listener that forwards every click on its view to AdLayout.g with the stored layout.
 */
package unnamed;

import android.view.View;

import com.tnkfactory.ad.AdLayout;

public class LayoutClickListener implements View.OnClickListener {

    public final AdLayout layout;

    public LayoutClickListener(final AdLayout layout) {

        this.layout = layout;

    }

    @Override
    public void onClick(final View view) {

        AdLayout.g(layout);

    }

}
