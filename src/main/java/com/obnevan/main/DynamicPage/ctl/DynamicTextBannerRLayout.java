/*
 * Inflates a text banner row and fills its container with one inflated item for each entry of a
 * DynamicAlarmTextVo. Each item shows its title, carries its DynamicTextVo as the text view's tag,
 * and reports clicks with that title through ICallbackToFrag. Init clears the container first, so
 * calling it again replaces the items instead of appending to them.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.main.DynamicVo.DynamicAlarmTextVo;
import com.obnevan.main.DynamicVo.DynamicTextVo;
import com.obnevan.system.utils.FontTextView;

public class DynamicTextBannerRLayout extends RelativeLayout {

	private                         Context mContext = null;
	private View					mView = null;
	private ICallbackToFrag         mICallbackToFrag = null;
	
	public DynamicTextBannerRLayout(Context context) {
		super(context);
	}

	public DynamicTextBannerRLayout(Context context,View v, ICallbackToFrag cb) {
        super(context);
        mContext = context;
        mICallbackToFrag = cb;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = (RelativeLayout) inflater.inflate(R.layout.layout_main_tab_dynamic_txt_bnnr_row,null);
        this.addView(mView);
        
     }

	   
	public void Init(DynamicAlarmTextVo BannerVo)
	{
        LinearLayout txtBnnrContainer = (LinearLayout)findViewById(R.id.txtBnnrContainer);

        txtBnnrContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for(int i=0; i< BannerVo.arr.size();i++)
        {
            // Each entry of arr must be a DynamicTextVo, otherwise this cast throws
            // ClassCastException.
            DynamicTextVo bnnrVO = (DynamicTextVo)BannerVo.arr.get(i);
            View itemView = inflater.inflate(R.layout.layout_main_tab_dynamic_txt_bnnr_item,null,false);
            String title = bnnrVO.title;
            FontTextView tv = (FontTextView) (itemView.findViewById(R.id.txtBnnrTextView));
            tv.setText(bnnrVO.title);
            itemView.findViewById(R.id.txtBnnrTextView).setTag(bnnrVO);
            itemView.findViewById(R.id.txtBnnrTextView).setOnClickListener(new OnClickListener(){
             @Override
             public void onClick(View v) {
          	 
          	  // title is captured per iteration, so each listener reports the title of its own
          	  // item.
          	  mICallbackToFrag.OnClick(v, title);
          	  
             }
            });
            // Only the last item gets the stroke_dark_gray background on its bottom line. With
            // three entries that is index 2, and an empty list adds no items at all.
            if (i == BannerVo.arr.size() - 1) {
                RelativeLayout box2 = (RelativeLayout) itemView.findViewById(R.id.bottom_line);
                box2.setBackgroundResource(R.drawable.stroke_dark_gray);
            }

            txtBnnrContainer.addView(itemView);
        }
	}
	
	 protected interface ICallbackToFrag {
			void               OnClick(View v,String title);
		
	 }
}
