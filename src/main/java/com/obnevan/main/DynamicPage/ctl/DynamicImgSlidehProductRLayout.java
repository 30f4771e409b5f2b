/*
 * Horizontal product-slide banner made of a title image plus a RecyclerView of icon tiles. Init
 * copies each child image of the banner into its own DynamicBannerVo in items and refreshes the
 * adapter. Each view holder wraps its tile in a DynamicImgSlidehIconCtl and re-initializes it on
 * bind. A tap on a tile forwards the tapped View through OnClick(View), while a tap on the title
 * image forwards the banner's url string through OnClick(String).
 */
package com.obnevan.main.DynamicPage.ctl;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicCommonVo;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

/**
 * 좌우슬라이드 동적컨텐츠 상품 Layout
 */
public class DynamicImgSlidehProductRLayout extends RelativeLayout {
	
	private Context mContext = null;
	private ICallbackToCont mICallbackToFrag = null;
	private RelativeLayout mView = null;
	
	/**
	 * Backing list for the adapter. Only Init fills it, and only with DynamicBannerVo instances,
	 * which bindToListDynamicSlideViewHolder relies on when it casts.
	 */
	private ArrayList<DynamicCommonVo> items = new ArrayList<DynamicCommonVo>();
	
	// List item
	protected RecyclerView 				mRecyclerView = null;
	protected LinearLayoutManager 		mLayoutManager = null;
	private DynamicFrgAdapter mAdapter; 

	/**
	 * 생성자
	 * @param context
	 * @param view
	 * @param callback
	 */
	public DynamicImgSlidehProductRLayout(Context context, View view, ICallbackToCont callback){
        super(context);
		mContext = context;
		mICallbackToFrag = callback;
	
		LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = (RelativeLayout) vi.inflate(
								R.layout.layout_main_tab_dynamic_img_slide_h_product_bnnr_row,
								null);
		addView(mView);
		
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.img_slide_h_recycle);

        mRecyclerView.setHasFixedSize(false);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mAdapter = new DynamicFrgAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Replaces the DefaultItemAnimator set earlier, so SlideInUpAnimator, with 300 ms add,
        // remove and change durations, is the animator in effect.
        mRecyclerView.setItemAnimator(new SlideInUpAnimator());
        mRecyclerView.getItemAnimator().setAddDuration(300);
        mRecyclerView.getItemAnimator().setRemoveDuration(300);
        mRecyclerView.getItemAnimator().setChangeDuration(300);
        // The cast requires the context to be an Activity, otherwise it throws ClassCastException.
        // The VERTICAL argument is overridden by the next line, so the list scrolls horizontally.
        mLayoutManager = new LinearLayoutManager((Activity) mContext, LinearLayoutManager.VERTICAL, false);

        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
	}

	/**
	 * 초기화
	 * @param bannerVo
	 */
	public void Init(DynamicBannerVo bannerVo) {
		
		
		// Throws if childImageList is null; an empty array leaves items empty, and the adapter
		// then reports zero tiles.
		int size = bannerVo.childImageList.length;
		
			// Clearing first keeps repeated Init calls from appending to old tiles: with 3
			// children, items holds exactly 3 entries afterwards, whatever it held before.
			items.clear();
	        DynamicBannerVo _vo ;
	        for(int i = 0 ; i < size; ++i) {
	        	 // DynamicBannerVo(String tabId, String tlepId, String tlepLinkUrlAddr, String mnpgLinkUrlAddr, String tlepImgSrc, String txt, String lblCd, String topYn)
	        	_vo = new DynamicBannerVo(bannerVo.tabId, bannerVo.typeId, "", bannerVo.childImageList[i].dispUrl, bannerVo.childImageList[i].imgSrc , "", "", "");
	        	items.add(_vo);

	        }
	        mAdapter.notifyDataSetChanged();

		CommonUtil.setImageloader(mContext, bannerVo.img, 
				(ImageView)mView.findViewById(R.id.title_ImgView),
				(int)getResources().getDimension(R.dimen.height_main_tab_dynamic_img_slide_h_product_bnnr),
				(int)getResources().getDimension(R.dimen.default_img_width));	
		
		
	// 이미지 클릭 리스너 등록
		final String linkUrl = bannerVo.url;
		// linkUrl is captured at Init time, so the click delivers the url of the most recent
		// banner passed in.
		mView.findViewById(R.id.title_ImgView).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				mICallbackToFrag.OnClick(linkUrl);
		}});

	}


	/**
	 * 좌우 슬라이드 아이콘 배너 목록 어댑터
	 */
	private class DynamicFrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		private final static int LIST_ITEM = 9001;


		@Override
		public int getItemViewType(int position) {
                // Only one view type exists, so every position gets the same holder.
                return LIST_ITEM;
		}

		@Override
		public long getItemId(int position) {
			return items.get(position).hashCode();
		}

		@Override
		public int getItemCount() {

			int itemSize = 0;
			// Returns 0 for a null or empty list rather than throwing.
			if (items != null && !items.isEmpty()) {
                itemSize = items.size();
			}
			return itemSize;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			View v;
				v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_tab_dynamic_img_slide_h_icon_bnnr, viewGroup, false);
				return new DynamicFrgAdapter.ListDynamicSlideViewHolder(v);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

				if (holder instanceof ListDynamicSlideViewHolder) {
				bindToListDynamicSlideViewHolder(holder, position);
			}
        }

		private void bindToListDynamicSlideViewHolder(RecyclerView.ViewHolder holder, int position) {
			ListDynamicSlideViewHolder Viewholder = (ListDynamicSlideViewHolder) holder;
			DynamicBannerVo pvo = (DynamicBannerVo) items.get(position);
			Viewholder.mdynamicSlideBannerCtl.Init(pvo);
		}



		protected final class ListDynamicSlideViewHolder extends RecyclerView.ViewHolder {

			public DynamicImgSlidehIconCtl mdynamicSlideBannerCtl = null;

			public ListDynamicSlideViewHolder(View itemView) {
				super(itemView);

				// The icon controller is created once per holder, and its layout is added to the
				// FrameLayout here. Binding only calls Init, so a recycled holder reloads its
				// image and link instead of rebuilding views.
				mdynamicSlideBannerCtl = new DynamicImgSlidehIconCtl( mContext,
								itemView,
								new DynamicImgSlidehIconCtl.ICallbackToFrag() {
									@Override
									public void OnClick(View v) {
										mICallbackToFrag.OnClick(v);
									}
								});

				((FrameLayout)itemView.findViewById(R.id.img_slide_h_icon_banner_layout_top)).addView(
										mdynamicSlideBannerCtl.asLayoutCreate());
			}
		}
	}


	/**
	 * 인터페이스 선언
	 */
	protected interface ICallbackToCont{
		public abstract void OnClick(View v);
		public abstract void OnClick(String linkUrl);
	}
}
