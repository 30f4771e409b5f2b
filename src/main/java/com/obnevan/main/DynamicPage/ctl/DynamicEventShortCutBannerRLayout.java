/*
 * Custom RelativeLayout showing up to five shortcut icons. The constructor inflates a fixed row
 * layout with five image slots. init walks items.arr in order, loading entry i's image into slot
 * i, putting that entry on the slot's tag and routing taps to the callback.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.main.DynamicVo.DynamicShortCutBannerVo;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DynamicEventShortCutBannerRLayout extends RelativeLayout{

    private ICallbackToFrag mICallbackToFrag = null;
    private View mView = null;
    private Context mContext;

    public DynamicEventShortCutBannerRLayout(Context context, View emvPlayView, ICallbackToFrag aICallbackToFrag) {
        super(context);
        mContext = context;
        mICallbackToFrag = aICallbackToFrag;
        mView = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.layout_main_tab_dynamic_event_short_cut_row, null);
        addView(mView);
    }

    public void init(DynamicShortCutBannerVo items){
        // items and items.arr must be non-null; an empty list leaves every slot unchanged.
        int count = items.arr.size();
        int[] reslayout = { R.id.shortIcon_bg_0,
                R.id.shortIcon_bg_1,
                R.id.shortIcon_bg_2,
                R.id.shortIcon_bg_3,
                R.id.shortIcon_bg_4};

        // Slots past the list length are not touched, so with three entries slots 3 and 4 keep
        // their earlier image and listener. From a sixth entry on, reslayout[i] throws; the catch
        // prints the trace and the loop moves on, so those entries are not shown.
        for(int i=0; i<count; i++) {
            try{
                ImageView shortImage = (ImageView)mView.findViewById(reslayout[i]);
                ImageLoader.getInstance().displayImage(items.arr.get(i).img, shortImage, CommonUtil.options);
                // The entry on the tag is how the receiver of OnClick learns which shortcut was
                // tapped.
                shortImage.setTag(items.arr.get(i));
                shortImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mICallbackToFrag.OnClick(v);
                    }
                });
            }catch (Exception e){e.printStackTrace();}
        }

    }


    public interface ICallbackToFrag {
        public abstract void OnClick(View v);
    }

}
