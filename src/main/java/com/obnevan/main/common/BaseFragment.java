/*
 * Inflates a tab page whose image is picked from the "position" argument, and tracks the vertical
 * scroll of a RecyclerView so the hosting activity hears of scroll deltas and a floating action
 * button fades with the scroll distance. onAttach requires the activity to implement both listener
 * interfaces. onScrollTopVisible adds each dy into overallYScroll. setScrollOffsetY moves the list
 * to follow an outside offset, and isAfterScrollOffsetY blocks deltas from being forwarded back
 * while it does so.
 */
package com.obnevan.main.common;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obnevan.R;
import com.melnykov.fab.FloatingActionButton;

public class BaseFragment extends Fragment{
	protected SwipeRefreshLayout refreshLayout = null;
	protected RecyclerView mRecyclerView = null;
	protected FloatingActionButton fab = null;
	protected OnPageScrollListener mPageScrollListener = null;
	protected OnPageLoadListener mPageLoadListener = null;
	
	/**
	 * RecyclerView 스크롤 위치 저장
	 */
	private int overallYScroll = 0;
	/**
	 * Tracks whether the button is shown, so an animation starts only when the state changes; it
	 * starts true, so the first scroll below 2000 fades the button out.
	 */
	private boolean scrollActive = true;
	protected boolean isAfterScrollOffsetY = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tab_layout, container, false);
		Bundle bundle = getArguments(); 
		if (bundle != null) {
			int position = bundle.getInt("position"); 
			
			int resource = 0;
			// Positions 1 to 3 map to tab_2 through tab_4; position 4, 0 and any other value fall
			// to tab_5.
			switch(position) {
			case 1:  resource = R.drawable.tab_2; break;
			case 2:  resource = R.drawable.tab_3; break;
			case 3:  resource = R.drawable.tab_4; break;
			case 4:  resource = R.drawable.tab_5; break;
			default: resource = R.drawable.tab_5; break;
			}
		
			ImageView iv = (ImageView)view.findViewById(R.id.image);
			iv.setImageResource(resource);
		}
		
		return view;
	}

	
	public void setScrollOffsetY(int scrollOffset, int dy) {
		if( mRecyclerView != null ) {
			isAfterScrollOffsetY = true;
			int absScrollOffset = Math.abs(scrollOffset);
			// Scrolls by the gap between the wanted offset and what has already been counted, e.g.
			// scrollOffset -120 with overallYScroll 50 gives ddy 70.
			int ddy = absScrollOffset - overallYScroll;
			// The list follows only while its counted scroll is at most the toolbar height.
			if( overallYScroll <= getResources().getDimensionPixelSize(R.dimen.toolbar_Height) ) 
				mRecyclerView.scrollBy(0, ddy);
			isAfterScrollOffsetY = false;
		}
	}

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		try {
			// Both casts must succeed on the same activity; otherwise a ClassCastException
			// carrying the activity's text is thrown.
			mPageLoadListener = (OnPageLoadListener) context;
			mPageScrollListener 	= (OnPageScrollListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement OnArticleSelectedListener");
		}
	}
	
	protected void onScrollTopVisible( int dy ) {
		
		// While setScrollOffsetY is running, the delta is still counted but is not forwarded.
		if( mPageScrollListener != null && !isAfterScrollOffsetY )
			mPageScrollListener.onPageScrollListener( dy );
		
		overallYScroll += dy;
		// Example: 1990 plus dy 20 gives 2010, so a hidden button fades back in; any total under
		// 2000 keeps it faded out.
		if (overallYScroll < 2000 ) {
			if (scrollActive && fab != null) {
				fab.animate()
						.alpha(0.0f)
						.setDuration(100);
			}
			scrollActive = false;
		} else {
			if (!scrollActive && fab != null) {
				fab.animate()
						.alpha(1.0f)
						.setDuration(100);
			}
			scrollActive = true;
		}		
	}
	
	/**
	 * Header에서 Scroll 값 업데이트 하는 인터페이스 정의
	 *
	 */
	public interface OnPageScrollListener {
		public void onPageScrollListener( float dy );
	}
	
	/**
	 * 페이지 로드 인터페이스 정의
	 *
	 */
	public interface OnPageLoadListener {
		public void onPageLoadListener( boolean isDown );
	}
}
