/*
 * Full-screen, swipeable image viewer: it reads image addresses and a start index from the
 * launching Intent, shows one zoomable PhotoView per image in a ViewPager, and keeps a row of dot
 * indicators in step with the selected page. onCreate must run initSetting first, because
 * viewPagerSetting and initIndicator both read the sendImage list and currentIdx that it fills. A
 * drag past either end jumps to the opposite end, and the pager's lock flag survives activity
 * recreation.
 */
package com.obnevan.main.Web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.main.Web.photoview.PhotoView;
import com.obnevan.system.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SlideImageActivity extends Activity
{

	private ArrayList<String> sendImage = new ArrayList<>();
	private ViewPager vp;
	private SlideImageAdapter slideAdapter;
	private ImageView  bt_close;
	private LinearLayout indicator;
	private int currentIdx;
	/**
	 * Set by the page listener to 1 while a drag is in progress and to 2 once settling starts, and
	 * reset to -1 after idle; this lets the listener tell a drag that ended without changing page.
	 */
	private int miScrollState = -1;   //0 IDLE 1 DRAG 2 SETTLING

	private static final String ISLOCKED_ARG = "isLocked";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slide);
		initSetting();
		viewPagerSetting();
		initIndicator();
		setCurrentIndicator();

		// The lock flag is restored only when the activity is recreated, after the adapter and
		// indicators are in place; a fresh launch skips this step.
		if (savedInstanceState != null)
		{
			boolean isLocked = savedInstanceState.getBoolean(ISLOCKED_ARG, false);
			((HackyViewPager) vp).setLocked(isLocked);
		}
	}

	private boolean isViewPagerActive()
	{
		return (vp != null && vp instanceof HackyViewPager);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		if (isViewPagerActive())
		{
			outState.putBoolean(ISLOCKED_ARG, ((HackyViewPager) vp).isLocked());
		}
		super.onSaveInstanceState(outState);
	}

	private void initSetting()
	{
		bt_close = (ImageView) findViewById(R.id.bt_close);
		indicator = (LinearLayout)findViewById(R.id.indicator);
		vp = (HackyViewPager)findViewById(R.id.pager);
		slideAdapter = new SlideImageAdapter(this, sendImage);

		bt_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Intent intent = getIntent();
		// Replaces the empty list the field started with; the Intent must carry SEND_IMAGE,
		// otherwise sendImage is null and the size() calls in the later setup steps throw.
		sendImage = intent.getStringArrayListExtra("SEND_IMAGE");
		currentIdx = intent.getIntExtra("START_POSITION", 0);
	}

	private void viewPagerSetting()
	{
		vp.setAdapter(new SlideImageAdapter(this, sendImage));
		vp.setCurrentItem(currentIdx);
		vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position)
			{
				currentIdx = position%sendImage.size();
				setCurrentIndicator();
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{
				if(state == 1)
					miScrollState = 1;

				else if(state == 0)
				{
					// Reached only when a drag (1) goes straight to idle without settling (2); a
					// drag that changes page passes through 2 and leaves miScrollState at 2, so no
					// jump happens. With 4 images, such a drag ending on index 3 animates to 0,
					// and one ending on index 0 animates to 3.
					if (miScrollState == 1) {
						// wrap around when dragging past either end
						if (sendImage.size() > 1) {
							if (currentIdx == sendImage.size() - 1) {
								vp.setCurrentItem(0, true);
							} else if (currentIdx == 0) {
								vp.setCurrentItem(sendImage.size() - 1, true);
							}
						}
					} else if (miScrollState == 2) {

					}

					// Reset so that a later idle state with no new drag does not repeat the jump.
					miScrollState = -1;
				}

				else if(state == 2)
					miScrollState = 2;
			}
		});
	}

	private void initIndicator()
	{
		for(int i=0; i< sendImage.size(); i++)
		{
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Every dot except the first gets a 5dp left gap, so n dots have n-1 gaps.
			lp.setMargins(i == 0 ? 0 : Util.convertDpToPx(this, 5), 0, 0, 0);

			ImageView iv = new ImageView(this);
			lp.bottomMargin = CommonUtil.with().dpTopx(this, 15);
			iv.setLayoutParams(lp);
			iv.setImageResource(R.drawable.main_slide_dot_off);
			// The tag ties each dot to its page index; setCurrentIndicator matches tags against
			// currentIdx, so both must use this format.
			iv.setTag(String.format("position_%d", i));
			indicator.addView(iv);
		}
	}

	private void setCurrentIndicator()
	{
		for(int i=0; i<indicator.getChildCount(); i++)
		{
			if(indicator.getChildAt(i) instanceof ImageView)
			{
				ImageView iv = (ImageView) indicator.getChildAt(i);
				String tag = (String)iv.getTag();
				// Only the dot tagged with currentIdx shows the on image and all others show off,
				// which also replaces the image set in initIndicator.
				iv.setImageResource(tag.equals(String.format("position_%d", currentIdx))?R.drawable.main_slide_detail_dot_on:R.drawable.main_slide_detail_dot_off);
			}
		}
	}

	private class SlideImageAdapter extends PagerAdapter
	{
		Context mContext;
		ArrayList<String> viewPagerFiles;
		public SlideImageAdapter(Context context, ArrayList<String> viewPagerImg) {
			mContext = context;
			viewPagerFiles = viewPagerImg;
		}
		@Override
		public int getCount() {
			return viewPagerFiles.size();
		}
		@Override
		public View instantiateItem(ViewGroup container, int position)
		{
			PhotoView photoView = new PhotoView(container.getContext());
			// Each page gets a new PhotoView that ImageLoader fills using options3; the view
			// itself is the page key, so isViewFromObject compares by identity and destroyItem
			// removes that same view.
			ImageLoader.getInstance().displayImage(viewPagerFiles.get(position), photoView, CommonUtil.options3);
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return photoView;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView((View) object);
		}
		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}
	}

}
