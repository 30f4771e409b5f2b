/*
 * Shows one trend post as a card with title, subtitle, date, view count, like and reply counts,
 * and a hashtag, plus like and share buttons. The constructor inflates the layout and reads a
 * device flag from shared preferences. Init binds a DynamicTrendBannerVo and wires every click.
 * Panel and image clicks send the post URL with a combined category-and-title key. A hashtag click
 * sends the view with a marker string, and like clicks send the row position given to Init,
 * choosing already-like or like from the vo's likeCheck. Share opens a ShareDialog built from the
 * vo's fields.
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
import com.obnevan.common.lib.Log;
import com.obnevan.main.DynamicVo.DynamicTrendBannerVo;
import com.obnevan.main.ShareDialog;
import com.obnevan.system.utils.FontTextView;
import com.obnevan.system.utils.StringUtil;

import java.text.DecimalFormat;

public class DynamicImgTxtTrendProductRLayout extends RelativeLayout {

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
	
	private boolean RowMemoryDevice = false;
	
	public DynamicImgTxtTrendProductRLayout(Context context, View view, int resId, int layout, ICallbackToCont ICallbackFrag) {
		super(context);
		mContext = context;
		mICallbackToFrag = ICallbackFrag;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = (RelativeLayout) inflater.inflate(layout, null);
		// Read once at construction, defaulting to false when the key is absent.
		SharedPreferences pref = context.getSharedPreferences("com.obnevan", android.content.Context.MODE_PRIVATE);
		RowMemoryDevice = pref.getBoolean(StaticParameter.ROW_MEMORY_DEVICE, false);
		addView(mView);
	}

	/**
	 * Views are looked up on each call. A null bannerVo leaves the texts and listeners from any
	 * earlier bind in place.
	 */
	public void Init(final DynamicTrendBannerVo bannerVo, final int pos) {
		
		productPanel = (RelativeLayout) findViewById(R.id.layout_btn_detail);
		productImgView = (ImageView) findViewById(R.id.productImgView);
		productTitle = (FontTextView) findViewById(R.id.productTitle);
		productSubTitle = (FontTextView) findViewById(R.id.productSubTitle);
		tvDate = (FontTextView) findViewById(R.id.tvDate);
		tvQryCnt = (FontTextView) findViewById(R.id.tvQryCnt);
		hashTag = (FontTextView) findViewById(R.id.hashTag);
		likeCnt = (FontTextView) findViewById(R.id.likeCnt);
		replyCnt = (FontTextView) findViewById(R.id.replyCnt);
		likeBtn = (FontTextView) findViewById(R.id.likeBtn);
		share = (FontTextView) findViewById(R.id.share);

		if (bannerVo != null) {
			productTitle.setText(bannerVo.title);
            productSubTitle.setText(bannerVo.subTitle);
            tvDate.setText(bannerVo.date+ " | ");
            // qryCnt, rcmmCnt and bbcCnt go through setComma, so each must be an integer string.
            tvQryCnt.setText("조회수: "+setComma(bannerVo.qryCnt));
            likeCnt.setText(setComma(bannerVo.rcmmCnt));
            replyCnt.setText(setComma(bannerVo.bbcCnt));
            hashTag.setText("#"+bannerVo.cdNm);
            
            // Each part is stripped of every '^' and cut to its first 20 characters, so the joined
            // key holds exactly one '^' as a separator. For example, cdNm "Food" with title
            // "Best^Pick" gives "Food^BestPick", and an empty part becomes "".
            String hashCdNmTmp=StringUtil.isEmpty(bannerVo.cdNm)?"":(bannerVo.cdNm.replace("^", "").length()>20? bannerVo.cdNm.replace("^", "").substring(0, 20):bannerVo.cdNm.replace("^", ""));
			String hashCdTitleTmp=StringUtil.isEmpty(bannerVo.title)?"":(bannerVo.title.replace("^", "").length()>20? bannerVo.title.replace("^", "").substring(0, 20):bannerVo.title.replace("^", ""));
            final String hashCdNm = hashCdNmTmp + "^" + hashCdTitleTmp;
			// getDimension returns pixels, so the width is default_img_width in pixels minus 32.
			CommonUtil.setImageloader(mContext, bannerVo.img, productImgView, (int) getResources().getDimension(R.dimen.height_main_tab_dynamic_img_txt_trend_product), (int) getResources().getDimension(R.dimen.default_img_width)-32);
			// The hashtag keeps the vo in its tag so the receiver of the "TAG_CLICK" callback can
			// read the post from the view.
			hashTag.setTag(bannerVo);
			productPanel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d(TAG, "TrendTalk Item Click");
					mICallbackToFrag.OnClick(bannerVo.url, hashCdNm);
				}
			});
		    // The image sends the same URL and key as the panel.
		    productImgView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mICallbackToFrag.OnClick(bannerVo.url, hashCdNm);
				}
			});
			hashTag.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The "TAG_CLICK" marker takes the place of a name, telling the receiver that
					// this was a hashtag tap rather than an item tap.
					mICallbackToFrag.OnClick(v, "TAG_CLICK");
				}
			});
			share.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ShareDialog shareDialog = new ShareDialog(mContext, bannerVo.title, bannerVo.subTitle, bannerVo.img, bannerVo.url);
					shareDialog.show();
				}
			});
			// Only a likeCheck of exactly "1" counts as liked, which gives the filled icon and the
			// already-like callback. null, "" or "0" gives the empty icon and the like callback.
			// The listener is replaced on every bind, and the button's tag holds prmoNo in both
			// cases.
			if (bannerVo.likeCheck != null && !bannerVo.likeCheck.isEmpty() && bannerVo.likeCheck.equals("1")) {
				likeBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_like_on, 0, 0, 0);
				likeBtn.setTag(bannerVo.prmoNo);
				likeBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Log.d(TAG, "좋아요 버튼 클릭 : " + pos);
						mICallbackToFrag.OnClickAlreadyLike(v, pos);
					}
				});

			} else {
				likeBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_like_off, 0, 0, 0);
				likeBtn.setTag(bannerVo.prmoNo);
				likeBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Log.d(TAG, "좋아요 버튼 클릭 : " + pos);
						mICallbackToFrag.OnClickLike(v, pos);
					}
				});
				
			}
		}
	}

    //숫자 문자열에 천 단위 콤마 표기
	private String setComma(String str) {

    	// The value is parsed to an int and then formatted with grouping, so "1234567" becomes
    	// "1,234,567" and "0" stays "0". A null, non-numeric or out-of-range string throws
    	// NumberFormatException, which propagates out of Init.
    	int inValues = Integer.parseInt(str);
    	DecimalFormat Commas = new DecimalFormat("#,###");

        return Commas.format(inValues);
    }

	/**
	 * The position is the pos passed to Init, and the String overload carries the post URL and the
	 * combined key.
	 */
	protected interface ICallbackToCont {
		public void OnClickLike(View v, int position);
		public void OnClickAlreadyLike(View v, int position);
		public void OnClick(View v, String slitmNm);
		public void OnClick(String prmoNo, String slitmNm);
	}
}
