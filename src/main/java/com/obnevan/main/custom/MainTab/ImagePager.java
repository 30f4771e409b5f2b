/*
 * Shows product images as a looping carousel: a ViewPager with a row of indicator dots below it,
 * both taken from the inflated layout. Every constructor runs init(Context). init(items) must then
 * be called before setPosition, getCurrntView or getViewPager, since it creates the adapter and
 * the page listener. The adapter reports Integer.MAX_VALUE pages and maps each position to an item
 * by modulo, and each page selection stores that index and lights the matching dot.
 */
package com.obnevan.main.custom.MainTab;

import android.annotation.TargetApi;
import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.obnevan.R;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.main.vo.MainHomeItemProductVO;
import com.obnevan.system.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImagePager extends LinearLayout {

	/**
	 * Context used to build the dot and page views.
	 */
	private Context mContext;
	
	private ViewPager viewPager;
	private ImageAdapter adapter;
	private LinearLayout indicator;
	View view;
	
	private ArrayList<MainHomeItemProductVO> items;
	/**
	 * Index into items of the selected page, always reduced modulo the list size.
	 */
	private int currentIdx = 0;

	public ImagePager(Context context) {
		super(context);
		init(context);

	}

	public ImagePager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ImagePager(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(21)
	public ImagePager(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context context) {

		mContext = context;
		// Inflating with attachToRoot true adds the layout's children to this view and returns
		// this view, so view is this layout itself.
		view = ((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.layout_home_viewpager, this, true);

		indicator = (LinearLayout) view.findViewById(R.id.indicator);
		
	}

	/**
	 * items must hold at least one entry, because every page position is reduced modulo its size.
	 */
	public void init(final ArrayList<MainHomeItemProductVO> items) {
		this.items = items;
		viewPager = (ViewPager) view.findViewById(R.id.viewPager);
		adapter = new ImageAdapter();

		// Keeps up to size-1 pages alive on each side of the current one, e.g. 5 items keep 4.
		viewPager.setOffscreenPageLimit(items.size()-1);
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			@Override
			public void onPageSelected(int position) {

				/*
				 * 현재 포지션 저장
				 */
				currentIdx = position % items.size();

				setCurrentIndicator();
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

		});

		// All dots start as "off" until a page selection lights one.
		initIndicator();
	}
	
	public void setPosition(int position) {
		viewPager.setCurrentItem(position, true);
	}

	
	
	private void initIndicator() {
		for (int i = 0; i < items.size(); i++) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Every dot except the first gets a 1.33dp left margin, converted to pixels.
			lp.setMargins((i == 0) ? 0: Util.convertDpToPx(mContext, 1.33f), 0, 0, 0);

			ImageView iv = new ImageView(mContext);
			iv.setLayoutParams(lp);
			iv.setImageResource(R.drawable.main_slide_dot_off);
			// The tag uses the same format that setCurrentIndicator compares against.
			iv.setTag(String.format("position_%d", i));

			indicator.addView(iv);
		}
	}

	/**
	 * Lights the dot whose tag names currentIdx, e.g. "position_2", and turns every other
	 * ImageView child off.
	 */
	public void setCurrentIndicator() {
		for (int i = 0; i < indicator.getChildCount(); i++) {
			if( indicator.getChildAt(i) instanceof ImageView ) {
				ImageView iv = (ImageView)indicator.getChildAt(i);
				
				String tag = (String)iv.getTag();
				iv.setImageResource( (tag.equals(String.format("position_%d", currentIdx))) ? R.drawable.main_slide_dot_on
																			: R.drawable.main_slide_dot_off);
			}
		}
	}


	/**
	 * Several live pages can share one tag (positions 1 and 4 with 3 items), so the first match in
	 * the pager's views is used; null is returned when no page with that index is attached.
	 */
	public MaterialRippleLayout getCurrntView() {
		// 태그는 ripple 안의 ImageView 에 붙어 있으므로 부모를 반환
		View current = viewPager.findViewWithTag(String.format("position_%d", currentIdx));
		return current == null ? null : (MaterialRippleLayout) current.getParent();
	}
	
	public ViewPager getViewPager() {
		
		return viewPager;
	}

	class ImageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// The count does not follow items; instantiateItem maps each position onto items by
			// modulo.
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// A page's key object is the ripple layout that instantiateItem returns.
			return view == (MaterialRippleLayout) object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Example: position 10 with 4 items loads item 2.
			int realPos = position % items.size();

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);

			LinearLayout.LayoutParams lp_ripple = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
						
			MaterialRippleLayout ripple = new MaterialRippleLayout(mContext);
			ripple.setLayoutParams(lp_ripple);
			
			// The ripple goes straight into viewPager; destroyItem removes it again by casting
			// container to ViewPager.
			viewPager.addView(ripple);

			ripple.setRippleAlpha(20);
			ripple.setRippleColor(0xC6C6C6);
			ripple.setRippleDelayClick(false);
			ripple.setRippleHover(true);
			ripple.setRippleOverlay(true);
			
			ImageView imageView = new ImageView(mContext);
			imageView.setLayoutParams(lp);
			// The tag goes on the ImageView, not the ripple, which is why getCurrntView returns
			// the match's parent.
			imageView.setTag("position_"+realPos);
			imageView.setScaleType( ImageView.ScaleType.FIT_XY );
			imageView.setClickable(true);
			ripple.addView(imageView);
			
			// The placeholder shows until Picasso finishes loading the item's image URL.
			Picasso.get().load( ConstansUtil.getImageServerHttpUrl(items.get(realPos).getDispImflNm())).placeholder(R.drawable.img_back).into(imageView);

			return ripple;
		}

		/**
		 * Removes the ripple that instantiateItem added for this position.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

	}

}
