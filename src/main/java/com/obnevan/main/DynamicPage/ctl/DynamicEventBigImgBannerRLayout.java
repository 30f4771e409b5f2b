/*
 * Custom RelativeLayout for one large event image banner. The constructor reads a boolean from app
 * preferences and inflates the caller-chosen layout id. Init then looks up the panel and the image
 * view, loads the banner image at sizes taken from dimension resources, and makes both views
 * report the banner url and display name to the callback. A null bannerVo leaves the image and the
 * click handlers untouched.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.system.utils.FontTextView;

public class DynamicEventBigImgBannerRLayout extends RelativeLayout{

    private Context mContext = null;
    private ICallbackToCont mICallbackToFrag = null;
    private String TAG = "DUER";
    private RelativeLayout mView = null;
    private RelativeLayout productPanel = null;
    private ImageView productImgView = null;
    private FontTextView productTitle = null;
    private FontTextView productSubTitle = null;
    private FontTextView tvDate = null;
    private FontTextView tvQryCnt = null;
    private FontTextView hashTag = null;
    private FontTextView likeCnt = null;
    private FontTextView replyCnt = null;
    private FontTextView likeBtn = null;
    private FontTextView share = null;
    /**
     * Read once at construction from the app's preferences; false when the key is absent.
     */
    private boolean RowMemoryDevice = false;

    public DynamicEventBigImgBannerRLayout(Context context, View view, int resId, int layoutId, ICallbackToCont aICallbackToFrag) {
        super(context);
        mContext = context;
        mICallbackToFrag = aICallbackToFrag;
        SharedPreferences sp = context.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
        RowMemoryDevice = sp.getBoolean(StaticParameter.ROW_MEMORY_DEVICE, false);
        LayoutInflater vi = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // layoutId must define views with the ids event_bigimg_bnnr and productImgView, because
        // Init finds its views by those ids.
        mView = (RelativeLayout) vi.inflate(layoutId, null);
        addView(mView);
    }

    public void Init(final DynamicBannerVo bannerVo, final int press){

        // Views are looked up on each Init rather than in the constructor, searching this layout's
        // hierarchy.
        productPanel = (RelativeLayout)findViewById(R.id.event_bigimg_bnnr);
        productImgView = (ImageView)findViewById(R.id.productImgView);
        // Taken before the null check so both listeners can capture it as a final local.
        final String title = bannerVo != null ? bannerVo.dispNm : null;

        if( bannerVo != null ){
            // Height and width come from dimension resources, converted to whole pixels by
            // truncating the float.
            CommonUtil.setImageloader(mContext, bannerVo.img, productImgView, (int)getResources().getDimension(R.dimen.height_main_tab_dynamic_event_bigimg_bnnr), (int)getResources().getDimension(R.dimen.default_img_width));
            productPanel.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Both listeners send the same url and title, so tapping the panel or the
                    // image has the same effect.
                    mICallbackToFrag.OnClick(bannerVo.url, title);
                }
            });
            productImgView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    mICallbackToFrag.OnClick(bannerVo.url, title);
                }
            });
        }
    }

    protected interface ICallbackToCont {

        public abstract void OnClick(String contUrl, String param);

    }

}
