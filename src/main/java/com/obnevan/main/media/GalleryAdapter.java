/*
 * Backs a grid of media thumbnails and keeps a numbered multi-selection over it. getView inflates
 * or reuses item views, binds thumbnail, duration and selection badge, and records in each view's
 * ViewHolder which position it shows. A click goes through onItemClick to toggleSelection, which
 * reads that position. Selection state lives both in each GalleryVO's selection order and in three
 * position lists, one for the shared order and one per media type, and these must change together.
 * Each toggle that passes the file check ends by reporting the total selected count to the
 * OnGalleryListener.
 */
package com.obnevan.main.media;

import android.content.Context;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obnevan.R;
import com.obnevan.common.GlideUtils;
import com.obnevan.common.custom.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class GalleryAdapter extends BaseAdapter {
	public OnGalleryListener listener;
	public LayoutInflater inflater;
	public Context context;
	public List<GalleryVO> items;
    public int maxImageCount;
    public int maxVideoCount;
	public int thumbSize;
    /**
     * Every view this adapter has inflated; recycled views stay in it, so toggleSelection can
     * reach the badges currently on screen.
     */
    public List<View> galleryViews;
    /**
     * Positions of selected images in pick order; its size is what maxImageCount is checked
     * against.
     */
    public List<Integer> selectedImageIndexes;
    public List<Integer> selectedVideoIndexes;
	/**
	 * Positions of all selected items, images and videos together, in pick order; an item's
	 * selection order is its index here plus one.
	 */
	public List<Integer> selectedIndexes;
	
	/**
	 * Stored as the item view's tag; position is rewritten on each bind, so a recycled view points
	 * at the item it currently shows.
	 */
	public class ViewHolder{
		public int position;
		public ImageView thumbnail;
		public LinearLayout durationLayout;
		public TextView durationText;
		public RelativeLayout selectionBadge;
		public TextView selectionCountText;
	}
	
	public GalleryAdapter(Context context,
			List<GalleryVO> items,
            int thumb_size,
			int maxImageCount,
			int maxVideoCount,
            OnGalleryListener listener)
	{
		this.maxImageCount = 0;
        this.maxVideoCount = 0;
        this.galleryViews = new ArrayList<View>();
        this.selectedImageIndexes = new ArrayList<Integer>();
        this.selectedVideoIndexes = new ArrayList<Integer>();
        this.selectedIndexes = new ArrayList<Integer>();
        this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		this.thumbSize = thumb_size;
		this.maxImageCount = maxImageCount;
        this.maxVideoCount = maxVideoCount;
        this.listener = listener;
	}
	
	public void setItems(List<GalleryVO> items){
		this.items = items;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

    public static void onItemClick(GalleryAdapter adapter, View v){
        adapter.toggleSelection(v);
    }

	/**
	 * Selects or deselects the item shown by itemView, which must carry the ViewHolder tag set in
	 * getView.
	 */
	public final void toggleSelection(View itemView) {
		
		ViewHolder holder = (ViewHolder) itemView.getTag();
		int position = holder.position;
		GalleryVO vo = items.get(position);
		File file = new File(vo.getPath());
		// A missing or zero-length file is refused with a toast and the placeholder image, and
		// returns before the listener is notified.
		if (!file.exists() || file.length() <= 0) {
			this.showToast("\uc9c0\uc6d0\ub418\uc9c0 \uc54a\ub294 \ud30c\uc77c\uc785\ub2c8\ub2e4.");
			holder.thumbnail.setImageResource(R.drawable.A8);
			return;
		}
		
		// Order 0 means not selected; items of any other media type fall through both branches and
		// change nothing.
		if( vo.getSelectionOrder() <= 0 ){
            if(vo.getMediaType() == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            {
                // The limit is reached when the type's count equals the maximum: with
                // maxImageCount 3, the fourth image is refused, and the toast shows the maximum
                // plus one.
                if(maxImageCount <= selectedImageIndexes.size()){
                    this.showToast("\uc774\ubbf8\uc9c0\ub294 "+ (maxImageCount+1) +"\uc7a5 \ubbf8\ub9cc\uc73c\ub85c \uc120\ud0dd \ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
                } else {
                    addSelection(holder, vo, position);
                    selectedImageIndexes.add(position);
                }
            }
            else if(vo.getMediaType() == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
            {
                if(maxVideoCount <= selectedVideoIndexes.size()){
                    this.showToast("\uc601\uc0c1\uc740 "+ (maxVideoCount+1) +"\uac1c \ubbf8\ub9cc\uc73c\ub85c \uc120\ud0dd \ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
                } else {
                    addSelection(holder, vo, position);
                    selectedVideoIndexes.add(position);
                }
            }
		} else {
			vo.setSelectionOrder(0);
			holder.selectionBadge.setVisibility(View.GONE);

            // The Integer cast makes remove drop the element equal to position rather than the
            // element at that index.
            if(vo.getMediaType() == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
                selectedImageIndexes.remove((Integer) position);
            else if(vo.getMediaType() == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                selectedVideoIndexes.remove((Integer) position);

			// The index is read before removal because it marks where later picks start shifting.
			int index = selectedIndexes.indexOf(position);
			selectedIndexes.remove((Integer) position);
			
			// items selected after the removed one move up by one in the order
			List<Integer> alreadySet = new ArrayList<Integer>();
			// Example: picks [7, 2, 9] hold orders 1, 2, 3; removing 2 gives index 1 and list [7,
			// 9], so item 9 drops from 3 to 2 while item 7 keeps 1.
			for (int i=index; i<selectedIndexes.size(); i++) {
				alreadySet.add(selectedIndexes.get(i));
				GalleryVO selectedVO = items.get(selectedIndexes.get(i));
				selectedVO.setSelectionOrder(selectedVO.getSelectionOrder()-1);
			}

			// refresh the order numbers shown on the visible item views
			for (int i = 0; i < galleryViews.size(); i++) {
				ViewHolder tempHolder = (ViewHolder) galleryViews.get(i).getTag();
				for (int a = alreadySet.size()-1; a>=0; a--) {
					if (tempHolder.position == alreadySet.get(a)) {
						tempHolder.selectionCountText.setText(items.get(tempHolder.position).getSelectionOrder()+"");
						alreadySet.remove(a);
						break;
					}
				}
				if (alreadySet.size() <= 0) break;
			}
		}
		
		notifySelectionChanged();
	}
	
	/**
	 * The new order is one past the count across both media types, so images and videos share one
	 * numbering; callers add the position to the per-type list.
	 */
	public final void addSelection(ViewHolder holder, GalleryVO vo, int position) {
		int selectionCount = selectedIndexes.size()+1;
		vo.setSelectionOrder(selectionCount);
		holder.selectionBadge.setVisibility(View.VISIBLE);
		holder.selectionCountText.setText(selectionCount + "");
		selectedIndexes.add(position);
	}
	
	public final void notifySelectionChanged() {
		listener.onSelectionChanged(selectedIndexes.size());
	}
	
	/**
	 * Turns seconds into text: 125 gives 02:05, 45 gives 0:45, and 3725 gives 62:05, since hours
	 * are not split out.
	 */
	public final String formatDuration(int duration) {
		String value = "";
		int reVal = (duration/60);
		if(reVal > 0)
		{
			value = String.format("%02d:%02d", reVal,duration%60);
		}
		else
		{
			value = String.format("0:%02d", duration);
		}
		return value;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		
		// Only freshly inflated views are registered, sized and given a click listener; a recycled
		// view already has all three.
		if (view == null) {
			view = inflater.inflate(R.layout.Y1, parent, false);
            galleryViews.add(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GalleryAdapter.onItemClick(GalleryAdapter.this, view);
                }
            });
			// Overwriting the inflated layout params makes each cell a thumbSize square.
			view.getLayoutParams().width = thumbSize;
			view.getLayoutParams().height = thumbSize;
			
			holder = new ViewHolder();
			holder.thumbnail = (ImageView) view.findViewById(R.id.s9);
			holder.durationLayout = (LinearLayout) view.findViewById(R.id.sc);
			holder.durationText = (TextView) view.findViewById(R.id.vo);
			holder.selectionBadge = (RelativeLayout) view.findViewById(R.id.Vh);
			holder.selectionCountText = (TextView) view.findViewById(R.id.so);
			
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		// When GlideUtils reports the context unusable, the load is skipped and the view keeps its
		// current image.
		if(GlideUtils.isContextValid(this.context)){
			// Thumbnails bypass the memory cache and are decoded at 200 by 200, showing the
			// placeholder until loaded.
			RequestOptions requestOptions = new RequestOptions()
			.skipMemoryCache(true)
					.override(200, 200)
					.placeholder(R.drawable.A8);
			Glide.with(this.context).load(items.get(position).getPath()).apply(requestOptions).into(holder.thumbnail);
		}
		holder.position = position;
		GalleryVO vo = items.get(position);
        // Anything that is not an image shows its duration.
        if(vo.getMediaType() == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            holder.durationLayout.setVisibility(View.GONE);
        else {
            holder.durationLayout.setVisibility(View.VISIBLE);
            holder.durationText.setText(formatDuration(vo.getDurationSeconds()));
        }
		// The badge is set both ways because a recycled view still shows the previous item's
		// state.
		if (vo.getSelectionOrder() == 0) {
			holder.selectionBadge.setVisibility(View.GONE);
		} else {
			holder.selectionBadge.setVisibility(View.VISIBLE);
			holder.selectionCountText.setText(vo.getSelectionOrder()+"");
		}
		
		return view;
	}
	
	public interface OnGalleryListener {
		public void onSelectionChanged(int count);
	}
	
	public final void showToast(String msg) {
		ToastManager.getInstance().show(context, msg);
	}

    public int getSelectedCount(){return selectedIndexes.size();}

    public int getSelectedImageCount(){return selectedImageIndexes.size();}

    /**
     * Images come back in the order they were picked.
     */
    public ArrayList<GalleryVO> getSelectedImages(){
        ArrayList<GalleryVO> imgs = new ArrayList<GalleryVO>();
        for(int i = 0; i < selectedImageIndexes.size(); i++){
            imgs.add(items.get(selectedImageIndexes.get(i)));
        }
        return imgs;
    }

    public ArrayList<String> getSelectedVideoPaths(){
        ArrayList<String> paths = new ArrayList<String>();
        for(int i = 0; i < selectedVideoIndexes.size(); i++){
            paths.add(items.get(selectedVideoIndexes.get(i)).getPath());
        }
        return paths;
    }
}
