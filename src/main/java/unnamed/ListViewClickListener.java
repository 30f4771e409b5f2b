/*
 * Click handler that sets the list view's field i to 0 and then calls its t method with true.
 */
package unnamed;

import android.view.View;

import com.tnkfactory.ad.AdListView;

public class ListViewClickListener 
	implements	View.OnClickListener
{
	public final AdListView listView;
	
	public ListViewClickListener(AdListView view) {
		this.listView = view;
	}
	
	@Override
	public void onClick(View v) {
		listView.i = 0;
		
		listView.t(true);
	}
	
}
