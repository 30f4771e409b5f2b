/*
 * Shows a banner carousel: a single item becomes a static clickable image, while two or more fill
 * a ViewPager that reports endless pages and cycles through them. Page positions map back to items
 * by modulo. currentIdx holds the selected item index, which the page listener, the auto-advance
 * and the indicator dots all share. startAnimation begins a loop in which each 4-second view
 * animation advances one page and then schedules the next run through handler. Taps on either path
 * report the item's url and title through ICallbackToFrag.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.main.DynamicPage.util.CViewPager;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicSlideBannerVo;
import com.obnevan.system.utils.Util;

import java.util.ArrayList;

public class DynamicSlideBannerRLayout extends RelativeLayout {
	
	/**    이벤트 배너   **/
	private CViewPager viewPager;
	private LinearLayout indicator;
	private ImageView imageView;
	private RelativeLayout bnnrPanel;
	private ImageAdapter adapter;
	
	private Context mContext = null;
	private ICallbackToFrag mICallbackToFrag = null;
	/**
	 * Set in init and read by the adapter, the listeners and the auto-advance, so none of them may
	 * run before init.
	 */
	private ArrayList<DynamicBannerVo> items = null;
	
	/**
	 * Item index of the page on screen. It stays within 0..items.size()-1 because it is always set
	 * from a position modulo the item count.
	 */
	private int currentIdx = 0;
	
	private View mView = null;

	public DynamicSlideBannerRLayout(Context context) {
		super(context);
	}
	
	public DynamicSlideBannerRLayout(final Context context, View v, ICallbackToFrag i) {
		super(context);
		mContext = context;
		mICallbackToFrag = i;		
		mView = (RelativeLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_main_tab_dynamic_category_list_row, null);
		indicator = (LinearLayout) mView.findViewById(R.id.indicator);
		viewPager = (CViewPager) mView.findViewById(R.id.viewPager);
		
		imageView = (ImageView) mView.findViewById(R.id.imageView_event);
		bnnrPanel = (RelativeLayout) mView.findViewById(R.id.slideImagePannel);
		
		
		addView(mView);	
	}
	
	public void init(DynamicSlideBannerVo vo){		
		items = vo.arr;
		viewPager.setPagingDisabled();
		viewPager.removeAllViews();
		indicator.removeAllViews();
		
		// This branch reads items.get(0), so the list must hold at least one item.
		if(items.size() <= 1){
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			bnnrPanel.setOnClickListener( new OnClickListener() {
				@Override
				public void onClick(View v) {
					  mICallbackToFrag.OnClick(items.get(0).url, items.get(0).title);					
				}
			});
			Glide.with(mContext).load(items.get(0).img).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
	    }else{
			adapter = new ImageAdapter();
			// Keeps up to size-1 pages attached on each side of the current one, so a short list
			// is not rebuilt while it cycles.
			viewPager.setOffscreenPageLimit(items.size()-1);		
			viewPager.setAdapter(adapter);
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				
				@Override
				public void onPageSelected(int position) {				
					// Example with 3 items: position 3002 gives index 2, which lights the dot
					// tagged position_2.
					currentIdx = position % items.size();
					setCurrentIndicator();				
				}
				
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {		
				}			
				@Override
				public void onPageScrollStateChanged(int state) {}
			});
			if(items.size() > 1) initIndicator();
			adapter.notifyDataSetChanged();
			viewPager.setPagingEnabled();
			// Starts at a multiple of the item count, so the first page shown is item 0 and there
			// are many pages to swipe back through. With 3 items the pager opens at position 3000.
			viewPager.setCurrentItem(items.size()*1000);		
		}			
	}	
	
	//Indicator
	private void initIndicator(){
		// One dot per item. The first has no left margin and the rest have 5 dp. Each is tagged
		// position_i so setCurrentIndicator can match it.
		for(int i=0; i<items.size(); i++){
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(i==0 ? 0 : Util.convertDpToPx(mContext, 5), 0, 0, 0);	
			
			ImageView iv = new ImageView(mContext);	
			lp.bottomMargin = (int)Util.convertDpToPx(mContext, 15);
			iv.setLayoutParams(lp);
			iv.setImageResource(R.drawable.main_slide_dot_off);
			iv.setTag(String.format("position_%d", i));
			indicator.addView(iv);
		}
		
	}
	
	public void setCurrentIndicator(){
		for(int i=0; i<indicator.getChildCount(); i++){
			if(indicator.getChildAt(i) instanceof ImageView){
				ImageView iv = (ImageView)indicator.getChildAt(i);
				String tag = (String)iv.getTag();
				// Only the dot whose tag equals position_<currentIdx> shows the on drawable; all
				// others are reset to off.
				iv.setImageResource(tag.equals(String.format("position_%d", currentIdx)) ? R.drawable.main_slide_dot_on : R.drawable.main_slide_dot_off);				
			}
		}	
	}	
		
	public void startAnimation(){		
		// The worker thread only posts to handler, so doAniamton itself runs on the thread whose
		// looper handler was bound to when this view was created.
		new Thread(new Runnable(){
			@Override
			public void run() {
				handler.post(new Runnable() {
					@Override
					public void run() {						
						doAniamton();						
					}
				});
			}
		}).start();
	}
	
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {			
			// The message contents are ignored; any message starts another 4-second cycle.
			doAniamton();
		}
	};	
	
	private void doAniamton(){			
		// With one item there is nothing to slide, so no animation starts and the loop never
		// begins.
		if(items.size() > 1){   			
			Animation animation = new Animation() {
				@Override
				protected void applyTransformation(float interpolatedTime, Transformation t) 
				{
					// applyTransformation runs on every frame, but only the final frame, at
					// interpolatedTime 1, moves the pager. Example: 3 items at position 3000 go to
					// 3001, and currentIdx becomes 1. The message sent afterwards calls doAniamton
					// again, so the cycle repeats.
					if(interpolatedTime >= 1){
						int idx = viewPager.getCurrentItem() + 1;
						viewPager.setCurrentItem(idx);
						currentIdx = idx % items.size();
						handler.sendEmptyMessageAtTime(4000, 100);			
					}	
				}
			}; 
		   			
   			animation.setDuration(4000);
 		    mView.findViewById(R.id.viewPager).startAnimation(animation);  		    
	    }
	}
	
	
	class ImageAdapter extends PagerAdapter{
		
		public ImageAdapter(){
		}
		
		@Override
		public int getCount() {
		    // Reports a practically unlimited page count so the carousel never reaches an end.
		    // instantiateItem turns each position into an item index.
		    return Integer.MAX_VALUE;
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			
		    // The cast matches instantiateItem, which always returns a MaterialRippleLayout.
		    return view == (MaterialRippleLayout) object;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {  
			
		    // Example with 4 items: position 4001 maps to item 1.
		    final int realPos = position % items.size();
						
		    LinearLayout.LayoutParams lp_linear = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		    LinearLayout.LayoutParams lp_ripple = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);


			MaterialRippleLayout parentLayout = new MaterialRippleLayout(mContext);
			parentLayout.setLayoutParams(lp_ripple);
		    // The new page is added directly to viewPager, the pager this adapter is attached to.
		    viewPager.addView(parentLayout);
		    
		    parentLayout.setRippleAlpha(20);
		    parentLayout.setRippleColor(0xC6C6C6);
		    parentLayout.setRippleDelayClick(false);
			parentLayout.setRippleHover(true);
			parentLayout.setRippleOverlay(true);

	    	LinearLayout linearPannel = new LinearLayout(mContext);
	    	ImageView imageView = new ImageView(mContext);
	    	
		    // Only the panel takes clicks; the image stays unclickable so taps fall through to the
		    // panel's listener.
		    imageView.setClickable(false);
		    linearPannel.setClickable(true);		    
		    		    
		    
		    
		    // The item index is stored on the panel and read back in onClick, so each page reports
		    // its own url and title.
		    linearPannel.setTag(realPos);
		    linearPannel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int realPos = (Integer) v.getTag();  					  
					mICallbackToFrag.OnClick(items.get(realPos).url, items.get(realPos).title);					
				}
			});

		    linearPannel.addView(imageView);
		    parentLayout.addView(linearPannel);
		    

		    
		    Glide.with(mContext).load(items.get(realPos).img).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);

		    return parentLayout;
		}		
		
		/**
		 * Removes the page view that instantiateItem added once the pager discards that position.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		    ((ViewPager) container).removeView((View) object);
		}
	}	
	
	
	public interface ICallbackToFrag {
		public void OnClick(String URL, String TITLE);
		
	}
}
