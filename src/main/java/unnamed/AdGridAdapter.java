/*
 * Adapter for a grid of ad cells. setItems pads the list with blank AdItems to fill the last row.
 * getView fills a recycled cell with a title, a subtitle, an image loaded by ad id, a charge-type
 * icon and a state label; a cell whose ad id is 0 is marked empty. pause, resume and release all
 * act on the single ImageLoader the adapter owns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.fz;

/**
 * 광고 그리드 아이템 어댑터
 */
public class AdGridAdapter extends BaseAdapter {

	public Context context = null;

	public AdItemList items = new AdItemList();

	public ImageLoader imageLoader = null;

	public int columns = 0;
	
	public AdGridAdapter(Context context, int columns) {

		super();
		this.context = context;
		this.columns = columns;
		this.imageLoader = new ImageLoader(context);
	}

	public void release() {
		this.imageLoader.pause();
	}
	
	public void setItems(AdItemList items) {
		this.items = items;

		// Grid 아이템 개수를 columns 개수의 배수로 맥추기 위한 여분 
		int extraItemCount = (columns - (items.size() % columns)) % columns;
		// With 3 columns, 7 items give (3 - 1) % 3 = 2 blanks, 9 in all, and 6 items give (3 - 0)
		// % 3 = 0. The list passed in is itself appended to, and columns must be nonzero.
		for (int i = 0; i < extraItemCount; i++) {
			items.appendItem(new AdItem());
		}
		
		notifyDataSetChanged();
	}

	public void pause() {
		imageLoader.pause();
	}

	public void resume() {
		imageLoader.resume();
	}

	@Override
	public int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public Object getItem(int position) {

		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public int getItemViewType(int position) {
		
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// New cells come from fz.a; later calls get back a reused view, so each field below is
			// set again for every position.
			convertView = fz.a(context);
		}

		AdItem adItem = (AdItem) getItem(position);
		long advId = adItem.y();
		if (advId == 0L) {
			((fz) convertView).setEmptyItem(true);
		} 
		else {
			((fz) convertView).setEmptyItem(false);

			// 광고 제목		
			TextView titleTextView = (TextView) ViewUtils2.findChild(convertView, 1);
			// Non-breaking spaces stop the TextView from wrapping between words.
			titleTextView.setText(adItem.Q().replace(" ", "\u00A0"));

			TextView subTitleTextView = (TextView) ViewUtils2.findChild(convertView, 2);
			subTitleTextView.setText(adItem.P().replace(" ", "\u00A0"));

			long imgMd = adItem.R();

			convertView.setTag(Long.valueOf(advId));

			ImageView titleImageView = (ImageView) ViewUtils2.findChild(convertView, 3);
			imageLoader.displayById(titleImageView, advId, imgMd);

			ImageView downImageView = (ImageView) ViewUtils2.findChild(convertView, 4);
			int chargeType = adItem.A();
			// Clearing the image for other charge types, or when the resource id is 0, stops a
			// reused cell from keeping the previous ad's icon.
			if (chargeType == 1) {
				int resId = com.tnkfactory.ad.b.g.s.t;
				if (resId == 0) {
					downImageView.setImageDrawable(null);
				} else {
					downImageView.setImageResource(resId);
				}
			} 
			else if (chargeType == 2) {
				int resId = com.tnkfactory.ad.b.g.s.u;
				if (resId == 0) {
					downImageView.setImageDrawable(null);
				} else {
					downImageView.setImageResource(resId);
				}
			}
			else {
				downImageView.setImageDrawable(null);
			}

			// 광고 상태 보여주기
			int viewState; 
			// Z() takes priority: the state is 2 if Z() is true, otherwise 0 when X() is true and
			// 1 when it is not. The state picks the text colour, label and background together.
			if (adItem.Z()) {
				viewState = 2;
			} else {
				viewState = adItem.X() ? 0 : 1;
			}

			TextView stateTextView = (TextView) ViewUtils2.findChild(convertView, 5);
			stateTextView.setTextColor(BitmapResources.getStateColor(viewState));
			stateTextView.setText(BitmapResources.getButtonLabel(viewState));
			ViewUtils.setBackgroundDrawable(stateTextView, BitmapResources.createBitmapDrawable(context, viewState));
		}
		
		return convertView;
	}
}
