/*
 * Feeds a ListView a grid of ads, with each list row holding columnCount item views filled from an
 * AdItemList. setItems and refresh pad that list with blank AdItem entries up to a multiple of
 * columnCount. getCount adds one row past the ad rows, and getItemViewType marks that row as type
 * 1, so getView builds a fresh placeholder for it. For ad rows, getView reuses or creates an
 * AdRowView and binds each cell through bindItem and bindText. It applies alternating row
 * backgrounds from the AdStyle or, when that is null, from com.tnkfactory.ad.b.g.s.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tnkfactory.ad.AdItem;

public class AdListAdapter extends BaseAdapter {

	public Context context;
	public int columnCount;
	/**
	 * Changed by setItems and refresh, which append padding items to the very list passed in.
	 */
	public AdItemList items = null;
	public AdStyle config;
	public ImageLoader imageLoader = null;
	/**
	 * Set on every visible cell in bindItem; cells hidden there get null instead.
	 */
	public View.OnClickListener clickListener = null;
	public View.OnLongClickListener longClickListener = null;
	

	
	public AdListAdapter(Context context, int columnCount, AdStyle config) {			
		this.context = context;
		this.columnCount = columnCount;
		this.config		= config;
		this.imageLoader = new ImageLoader(this.context);
	}

	@Override
	public int getCount() {
		if (items == null) {	
			return 0;
		} else {
			// Ad rows plus one trailing placeholder row: with 12 padded items and 3 columns this
			// returns 4 + 1 = 5.
			return items.size() / columnCount + 1; 
		}
	}

	@Override
	public Object getItem(int position) {
		if (items == null) 
			return null;
		if (position < items.size()) 
			return items.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Rows 0 through size/columnCount - 1 are ad rows; the extra row from getCount is type 1.
		if (position < (items == null ? 0 : items.size()/columnCount)) {
			return 0; // ad
		} else {
			return 1; // empty item
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Placeholders are never recycled here, and ListView only hands back a convertView of the
		// same type, so the cast to AdRowView below holds.
		if (getItemViewType(position) == 1) {
			// build place holder
			return AdPlaceholderFactory.create(context, position);
		}
		
		AdRowView row = null;
		if (convertView == null) {
			row = AdRowView.create(context, columnCount, config);
		} else {
			row = (AdRowView) convertView;
		}
		
		// First item index of this row, e.g. row 2 with 3 columns covers items 6, 7 and 8; padding
		// keeps these indexes inside the list after setItems or refresh.
		int itemPosition = position * columnCount;
		for (int i = 0 ; i < columnCount; i++) {
			int p = itemPosition + i;  
			AdItemView buttonLayout = row.getButton(i);
			AdItem item = (AdItem) getItem(p);
			bindItem(buttonLayout, item);
			// The cell's tag holds its absolute item index, the only per-cell data attached to the
			// view.
			buttonLayout.setTag(p);

			// Even positions take the even background and odd ones the odd background; a value of
			// 0 leaves the cell's current background unchanged, even one kept from a recycled row.
			if (config != null) {
				if (position % 2 == 0 && config.evenRowBackground != 0) {
					buttonLayout.setRowBackground(config.evenRowBackground);
				} else if (position % 2 == 1 && config.oddRowBackground != 0) {
					buttonLayout.setRowBackground(config.oddRowBackground);
				}
			} else {
				if (position % 2 == 0 && com.tnkfactory.ad.b.g.s.b != 0) {
					buttonLayout.setRowBackground(com.tnkfactory.ad.b.g.s.b);
				} else if (position % 2 == 1 && com.tnkfactory.ad.b.g.s.v != 0) {
					buttonLayout.setRowBackground(com.tnkfactory.ad.b.g.s.v);
				}
			}
		}
		return row;
	}
	
	public final void bindItem(AdItemView layout, AdItem item) {
		long itemId = item.y();
		String adImage = item.B();
		
		// An id of 0 hides the cell; INVISIBLE rather than GONE keeps its space so the other
		// columns stay in place, and clearing the listeners stops the blank cell taking clicks.
		if (itemId == 0) {
			layout.setVisibility(View.INVISIBLE);
			layout.setOnClickListener(null);
			layout.setOnLongClickListener(null);
			return;
		}
		
		// 앱 이름
		TextView textView = layout.getTitleView();
		if (textView != null) {
			String desc = item.Q();
			// Non-breaking spaces keep the TextView from wrapping the title at word boundaries.
			desc = desc.replace(" ", "\u00A0");
			textView.setText(desc);
		}

		// 앱 설명
		textView = layout.getDescriptionView();
		if (textView != null) {
			String desc = item.P();
			desc = desc.replace(" ", "\u00A0");
			textView.setText(desc);
		}
		
		// 아이콘
		ImageView imageView = layout.getIconView();
		if (imageView != null) {
			// With no image string the icon is looked up by item id plus item.R(); otherwise the
			// string is loaded directly.
			if (adImage == null) {
				imageLoader.displayById(imageView, itemId, item.R());
			} else {
				imageLoader.display(imageView, adImage);
			}
		}

		// 합치기 아이콘
		imageView = layout.getMergeIconView();
		if (imageView != null) {
			// Values 1 and 2 pick a resource from com.tnkfactory.ad.b.g.s; a resource id of 0, or
			// any other value, clears the image.
			switch (item.A()) {
			case 1:
				int resId = com.tnkfactory.ad.b.g.s.t;
				if (resId == 0) {
					imageView.setImageDrawable(null);
				} else {
					imageView.setImageResource(resId);
				}
				break;
			case 2:
				resId = com.tnkfactory.ad.b.g.s.u;
				if (resId == 0) {
					imageView.setImageDrawable(null);
				} else {
					imageView.setImageResource(resId);
				}				
				break;
			default:
				imageView.setImageDrawable(null);
			}
		}
		
		// 포인트
		textView = layout.getRewardView();
		// bindText styles the reward view without a null check, so it runs only when that view
		// exists.
		if (textView != null) {
			bindText(textView, layout.getPointView(), layout.getUnitView(), item);					
		}

		View tagView = layout.getTagView();
		if (tagView != null) {
			tagView.setVisibility(View.INVISIBLE);
		}
		// Visibility and listeners are set last, undoing the hidden state a recycled cell may
		// carry from an earlier id-0 item.
		layout.setVisibility(View.VISIBLE);
		layout.setOnClickListener(clickListener);
		layout.setOnLongClickListener(longClickListener);
	}

	public final void bindText(TextView tv, TextView tv2, TextView tv3, AdItem item) {
		long price = item.M();
		String priceText = LocalizedStrings.getInstance().formatNumber(price);
		String unitText = item.O();

		String priceFormat = "";
		String unitFormat = "";
		int textType = 0;
		// textType selects the style: 3 when item.m is set, otherwise 2, 0 or 1 by item.Z() then
		// item.X().
		if (item.m) {
			textType = 3;
			// Items with m set use the app-wall format, falling back to the localized
			// textLowerNSecond string.
			unitFormat = config == null ? com.tnkfactory.ad.b.g.s.r.w : config.textStyle.appWallFormat;
			if (unitFormat == null) {
				unitFormat = LocalizedStrings.getInstance().textLowerNSecond;
			}
		} else {
			if (item.Z()) {
				textType = 2;
			} else if (item.X()) {
				textType = 0;
			} else {
				textType = 1;
			}
			unitFormat = config == null ? com.tnkfactory.ad.b.g.s.r.u : config.textStyle.pointFormat;
			if (unitFormat == null) {
				unitFormat = "{point}<br>{unit} ";
			}
		}
		priceFormat = config == null ? com.tnkfactory.ad.b.g.s.r.u : config.textStyle.pointFormat;
		String unit2Format = config == null ? com.tnkfactory.ad.b.g.s.r.v : config.textStyle.unitFormat;
		if (priceFormat == null) {
			priceFormat = "{point}<br>{unit}";
		}
		if (unit2Format == null) {
			unit2Format = "{unit}";
		}

		// Each template gets {point} and {unit} substituted; with price text 500, unit text P and
		// the default point format, pointText becomes 500<br>P.
		String pointText = priceFormat.replace("{point}", priceText).replace("{unit}", unitText);
		String unitText2 = unit2Format.replace("{point}", priceText).replace("{unit}", unitText);
		String unitText3 = unitFormat.replace("{point}", priceText).replace("{unit}", unitText);

		// point 따로표시
		if (item.m == true || tv2 == null) {
			// Combined mode, taken when item.m is set or there is no point view: the point and
			// unit views keep their text but are hidden, and the reward view shows unitText3
			// parsed as HTML, so <br> becomes a line break.
			if (tv2 != null) {
				tv2.setText(pointText);
				tv2.setVisibility(View.INVISIBLE);
			}
			if (tv3 != null) {				
				tv3.setText(unitText2);
				tv3.setVisibility(View.INVISIBLE);
			}
			if (tv != null) {
				tv.setText(Html.fromHtml(unitText3));
			}
		} else {
			// Separate mode: the point and unit views are shown and the reward view is emptied,
			// though it is still styled below.
			tv2.setText(pointText);
			tv2.setVisibility(View.VISIBLE);
			if (tv3 != null) {
				tv3.setText(unitText2);
				tv3.setVisibility(View.VISIBLE);
			}
			if (tv != null) {
				tv.setText("");
			}
		}

		// With a config, color and background come from its textStyle by textType; a background
		// resource of 0 falls back to BitmapResources.
		if (config != null) {
			tv.setTextColor(config.textStyle.getTextColor(textType));
			int bg = config.textStyle.getBackgroundResource(textType);
			if (bg != 0) {
				tv.setBackgroundResource(bg);
			} else {
				ViewUtils.setBackground(tv, BitmapResources.getBackground(context, textType));
			}

		} else {
			// Without a config, a renderer for textType may style the view; when its f(tv) returns
			// true the default background is skipped.
			com.tnkfactory.ad.b renderer = com.tnkfactory.ad.b.g.s.r.l(textType);
			if (renderer != null) {
				renderer.e(tv);
				if (renderer.f(tv)) {
					return;
				}
			} else {
				tv.setTextColor(BitmapResources.getTextColor(textType));
			}
			ViewUtils.setBackground(tv, BitmapResources.getBackground(context, textType));
		}
	}

	

	/**
	 * Pads to a full last row: 7 items with 3 columns gives rest 2 and 9 items; 6 items gives rest
	 * 3, reset to 0.
	 */
	public void setItems(AdItemList list) {
		this.items = list;
		
		int rest = columnCount - (list.size() % columnCount);
		if (rest == columnCount) {
			rest = 0; 
		}
		
		for (int i = 0; i < rest; i++) {
			items.appendItem(new AdItem());
		}
		this.notifyDataSetChanged();
	}
	
	public void refresh() {
		if (items == null) {
			return;
		}
		items.refresh(context);
		// Padding is recomputed after items.refresh(context), from whatever size the list has
		// then.
		int rest = columnCount - (items.size() % columnCount);
		if (rest == columnCount) {
			rest = 0; 
		}

		for (int i = 0; i < rest; i++) {
			items.appendItem(new AdItem());
		}
		this.notifyDataSetChanged();
	}

	
	
	/**
	 * Includes padding items appended by setItems and refresh.
	 */
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}
	
	public void setOnItemClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setOnItemLongClickListener(View.OnLongClickListener longClickListener) {
		this.longClickListener = longClickListener;
	}
	
	public void recycle() {
		this.imageLoader.pause();
	}
	
	public void destroy() {
		this.imageLoader.resume();
	}

}
