/*
 * Shows a horizontally sliding strip of product groups. Each page holds up to three products with
 * image, name, price and an option-count marker, and each page takes 90% of the pager's width.
 * Data arrives through init, which stores mitems and tells the adapter to refresh; the adapter
 * maps its endless positions to groups by modulo. startAnimation starts a loop that advances one
 * page every 4 seconds through handler. A tap on any image, name or price passes the view and the
 * product name to ICallbackToFrag, with the view tagged by a DynamicVodVo holding the product's
 * link.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.main.DynamicPage.util.CViewPager;
import com.obnevan.main.DynamicPage.vo.DynamicVodVo;
import com.obnevan.main.DynamicVo.DynamicMSlideBannerVoArr;
import com.obnevan.main.DynamicVo.DynamicMultiSlideBannerVo;
import com.obnevan.main.DynamicVo.MyTemBannerVo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class DynamicSlideMultiBannerRLayout extends RelativeLayout {
	
	private CViewPager viewPager;
	private ImageAdapter adapter;

	private Context mContext = null;
	private ICallbackToFrag mICallbackToFrag = null;
	private ArrayList<DynamicMultiSlideBannerVo> mitems = null;
	
	private View mView = null;

	public DynamicSlideMultiBannerRLayout(Context context) {
		super(context);
	}

	public DynamicSlideMultiBannerRLayout(final Context context, View v, ICallbackToFrag i) {
		super(context);
		mContext = context;
		mICallbackToFrag = i;		
		mView = (RelativeLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_main_tab_dynamic_multi_category_list_row, null);
		addView(mView);	
		
		// The adapter is attached here while mitems is still null; it reports no pages until init
		// supplies data.
		viewPager = (CViewPager) mView.findViewById(R.id.viewPager);
		viewPager.removeAllViews();
		
		if(adapter != null) adapter = null;
		adapter = new ImageAdapter(mContext);
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {				
								
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {		
			}			
			@Override
			public void onPageScrollStateChanged(int state) {}
		});		
	}	
	
	public void init(DynamicMSlideBannerVoArr vo){		
		mitems = vo.arr;		
		// Keeps up to size-1 pages attached on each side of the current one.
		viewPager.setOffscreenPageLimit(mitems.size()-1);	
		if(mitems.size() <= 1){
			viewPager.setPagingDisabled();
		}else{
			viewPager.setPagingEnabled();
		}
		
		// This refresh is needed because getCount changes from 0 to unlimited once mitems is set;
		// without it the pager keeps showing no pages.
		adapter.notifyDataSetChanged();
			
	}
	
	public void startAnimation(){		
		// As in the single-banner layout, the thread only posts to handler, so doAniamton runs on
		// handler's looper thread.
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
			doAniamton();
		}
	};	
	
	private void doAniamton(){			   			
		// Unlike the single-banner version there is no item-count check here, so the pager
		// advances every 4 seconds whatever data it holds.
		Animation animation = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) 
			{
				// On the final frame the pager moves one page right, and a message to handler
				// calls doAniamton again, repeating the cycle.
				if(interpolatedTime >= 1){
					int idx = viewPager.getCurrentItem() + 1;
					viewPager.setCurrentItem(idx);				
					handler.sendEmptyMessageAtTime(4000, 100);			
				}	
			}
		}; 
			   			
		animation.setDuration(4000);
		mView.findViewById(R.id.viewPager).startAnimation(animation);  		
	}
	
	
	class ImageAdapter extends PagerAdapter {
		 private LayoutInflater mInflater;
		 Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {			
				obtainMessage();
			}
		};
		
	    public ImageAdapter(Context context)
	    {
	         mInflater = LayoutInflater.from(context);
	    }
	     
	    //페이저 수를 리턴
	    @Override
	    public int getCount() {
	        // Returning 0 while mitems is unset keeps the pager empty between construction and
	        // init. With data, the count is practically unlimited so the slides never run out.
	        if(mitems == null || mitems.isEmpty()) return 0;
	        return Integer.MAX_VALUE;
	    }	 
	    
	    @Override
	    public boolean isViewFromObject(View view, Object object) {		
	        // Pages are the inflated row views themselves, as returned by instantiateItem.
	        return view == (View)object;
	    }
	 
	    
	    /**
	     * Create the page for the given position.  The adapter is responsible
	     * for adding the view to the container given here, although it only
	     * must ensure this is done by the time it returns from
	     * {@link #finishUpdate(View)}.
	     *
	     * @param container The containing View in which the page will be shown.
	     * @param position The page position to be instantiated.
	     * @return Returns an Object representing the new page.  This does not
	     * need to be a View, but can be some other container of the page.
	     */
	     @Override
	     public Object instantiateItem(ViewGroup container, int position)         {
	    	// Example with 2 groups: positions 0, 2 and 4 show group 0, while 1, 3 and 5 show
	    	// group 1.
	    	final int realPos = position % mitems.size();    	 
				
		     // Inflated with a null parent, so the root's layout_ attributes are dropped. The view
		     // is then added straight to viewPager.
		     View v = mInflater.inflate(R.layout.layout_main_tab_dynamic_multi_img_slide_bnnr_row, null);
	                 
		     viewPager.addView(v);  
		     
		     // Every slot's views start hidden, and doSetting reveals only the slots that receive
		     // a product. A group with one product therefore shows a single slot.
		     ImageView bannr0 = (ImageView)v.findViewById(R.id.multi_img_slide_banner_0); bannr0.setVisibility(View.GONE);
		     ImageView bnnr1 = (ImageView)v.findViewById(R.id.multi_img_slide_banner_1);  bnnr1.setVisibility(View.GONE);
		     ImageView bannr2 = (ImageView)v.findViewById(R.id.multi_img_slide_banner_2); bannr2.setVisibility(View.GONE);
		     
		     TextView bannrtxt0 = (TextView)v.findViewById(R.id.multi_img_slide_banner_0_txt); bannrtxt0.setVisibility(View.GONE);
		     TextView bannrtxt1 = (TextView)v.findViewById(R.id.multi_img_slide_banner_1_txt); bannrtxt1.setVisibility(View.GONE);
		     TextView bannrtxt2 = (TextView)v.findViewById(R.id.multi_img_slide_banner_2_txt); bannrtxt2.setVisibility(View.GONE);
		     
		     TextView OptCnt0 = (TextView)v.findViewById(R.id.productOptCnt_0); OptCnt0.setVisibility(View.GONE);
		     TextView OptCnt1 = (TextView)v.findViewById(R.id.productOptCnt_1); OptCnt1.setVisibility(View.GONE);
		     TextView OptCnt2 = (TextView)v.findViewById(R.id.productOptCnt_2); OptCnt2.setVisibility(View.GONE);		     
		     
		     TextView price0 = (TextView)v.findViewById(R.id.multi_img_slide_banner_price_0_txt); price0.setVisibility(View.GONE);
		     TextView price1 = (TextView)v.findViewById(R.id.multi_img_slide_banner_price_1_txt); price1.setVisibility(View.GONE);
		     TextView price2 = (TextView)v.findViewById(R.id.multi_img_slide_banner_price_2_txt); price2.setVisibility(View.GONE);
		     
		     String linkUrl = mitems.get(realPos).url;		     

	         ArrayList<MyTemBannerVo> temArr =  mitems.get(realPos).temArr;    
	         int size = temArr.size();
	         for(int i=0; i<size; i++){
	        	String imgSrc = temArr.get(i).imgSrc;
	        	String slitmCd = temArr.get(i).slitmCd;
	        	String gnrlBnftPrc = temArr.get(i).gnrlBnftPrc;
	        	int optCnt = temArr.get(i).optQty;
	        	// The price goes through makeStringWithComma and is then suffixed with 원 for
	        	// display.
	        	gnrlBnftPrc = CommonUtil.with().makeStringWithComma(gnrlBnftPrc) + "원";		        	
	        	final String title = temArr.get(i).slitmNm;
	        	String myTemSeeLogUrl = temArr.get(i).myTemSeeLogUrl;
	        	
	        	DynamicVodVo VodVo = new DynamicVodVo();
	        	VodVo.LiveUrl = "";
	        	// The item code is appended to the group's url to build the product detail link
	        	// carried in the tag.
	        	VodVo.LinkUrl = linkUrl+"/front/smItemDetailR.do?ItemCode="+slitmCd+"&mytem=yes&_IC_=hm_mytem";
	        	VodVo.broadcastSeeLogUrl = myTemSeeLogUrl;

			 	// Products 0 and 1 use the first two slots, and every later product goes to the
			 	// third slot. With four products, the fourth overwrites the third.
			 	if(i == 0){
			 		doSetting(bannr0,imgSrc,bannrtxt0,title,price0,gnrlBnftPrc,optCnt,OptCnt0,VodVo);
			 	}else if( i == 1){
			 		doSetting(bnnr1,imgSrc,bannrtxt1,title,price1,gnrlBnftPrc,optCnt,OptCnt1,VodVo);
			 	}else{
			 		doSetting(bannr2,imgSrc,bannrtxt2,title,price2,gnrlBnftPrc,optCnt,OptCnt2,VodVo);
			 	}			 	
	         }
	         
	         return v;
	     }	    
	     
	     
	     private void doSetting(ImageView Img,String imgSrc,TextView bannr,final String title,TextView price,String gnrlBnftPrc,int optCnt,TextView OptCnt,DynamicVodVo VodVo){
	    	 // The image, name and price views share one tag and the same click behaviour. A tap
	    	 // on any of them reports the same product name and exposes the same DynamicVodVo
	    	 // through getTag().
	    	 Img.setVisibility(View.VISIBLE);
        	 ImageLoader.getInstance().displayImage(imgSrc, Img, CommonUtil.options);
    		 Img.setTag(VodVo);
    		 Img.setOnClickListener(new OnClickListener() {				
					@Override
					public void onClick(View v) {
						mICallbackToFrag.OnClick(v, title);
					}
		     });
	    	 
    		 bannr.setVisibility(View.VISIBLE);
    		 bannr.setText(title);
    		 bannr.setTag(VodVo);
    		 bannr.setOnClickListener(new OnClickListener() {				
					@Override
					public void onClick(View v) {
						mICallbackToFrag.OnClick(v, title);
					}
		     });
	    	 
    		 price.setVisibility(View.VISIBLE);
    		 price.setText(gnrlBnftPrc);
    		 price.setTag(VodVo);
    		 price.setOnClickListener(new OnClickListener() {				
					@Override
					public void onClick(View v) {
						mICallbackToFrag.OnClick(v, title);
					}
		     });

	    	 // The option-count marker is shown only for products with more than one option; its
	    	 // text is not set here.
	    	 if(optCnt > 1){
	    		 OptCnt.setVisibility(View.VISIBLE);
	    	 }else{
	    		 OptCnt.setVisibility(View.GONE);
	    	 }	    	
	     }
	 
	    /**
	     * Removes the page that instantiateItem added once the pager drops that position.
	     */
	    @Override
	    public void destroyItem(ViewGroup container, int position, Object object) {
	         ((ViewPager) container).removeView((View) object);
	    }		

	    /**
	     * Return the proportional width of a given page relative to the width
	     * of the pager.
	     * 
	     * @param position The index of the page for which to return the width.
	     * 
	     * @return Returns the proportional width for the given page relative to the pager width.
	     */
	    @Override
	    public float getPageWidth(int position)
	    {
	        // Each page takes 90% of the pager's width, so part of the next page stays visible
	        // beside the current one.
	        return(0.9f);
	    }	
	    
	}



	public interface ICallbackToFrag {
		public void OnClick(View v, String title);
		public void OnClick(String url);		
	}

}
