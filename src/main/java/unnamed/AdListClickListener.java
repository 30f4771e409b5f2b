/*
 * Forwards each click on the attached view to the static AdListView.Y call for the stored list
 * view.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.tnkfactory.ad.AdListView;

public class AdListClickListener implements OnClickListener {

	public final AdListView listView;

	public AdListClickListener(AdListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void onClick(View v) {
		AdListView.Y(listView);		
	}

}
