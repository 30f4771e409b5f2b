/*
 * Custom RelativeLayout for an image-and-text event banner. The constructor inflates a fixed row
 * layout. Init looks up the image view and three text views and loads the banner image when a url
 * is present. It also puts the whole DynamicBannerVo on the bnnrCont view's tag, so the click
 * callback can read the data from the view. A null data argument leaves the row as inflated.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.system.utils.FontTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DynamicEventImgTxtBnnrRLayout extends RelativeLayout{

    private Context mContext = null;
    private View mView = null;
    private ICallbackToFrag mICallbackToFrag = null;
    private ImageView productImgView = null;
    private FontTextView productTitle = null;
    private FontTextView productSubTitle = null;
    private FontTextView productThirdTitle = null;

    public DynamicEventImgTxtBnnrRLayout(Context context, View view, ICallbackToFrag aICallbackToFrag) {
        super(context);
        mContext = context;
        mICallbackToFrag = aICallbackToFrag;
        mView = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.layout_main_tab_dynamic_event_img_txt_product_row, null);
        addView(mView);
    }

    public void Init(DynamicBannerVo data){
        // The three title views are looked up and kept in fields, but Init does not fill them.
        productImgView = (ImageView)findViewById(R.id.productImgView);
        productTitle = (FontTextView)findViewById(R.id.bnnrTitle);
        productSubTitle = (FontTextView)findViewById(R.id.bnnrSubTitle);
        productThirdTitle = (FontTextView)findViewById(R.id.bnnrSubTitle2);

        if( data != null ){

            // 01. 이미지 처리
            if(data.img != null){
                ImageLoader.getInstance().displayImage(data.img, productImgView, CommonUtil.options );
            }

            // The tag carries the whole data object; whoever receives OnClick(v) can get it back
            // with v.getTag() and a cast to DynamicBannerVo.
            findViewById(R.id.bnnrCont).setTag(data);

            findViewById(R.id.bnnrCont).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    mICallbackToFrag.OnClick(v);
                }
            });

        }

    }

    public interface ICallbackToFrag {
        public abstract void OnClick(View v);
    }

}
