/*
 * Wraps an inflated product-card layout and fills it from a DynamicBannerVo, including image,
 * title, subtitle, price label and amount, option-count indicator, badge image and a click target
 * on the detail area. The constructor only inflates the given layout and adds it as the single
 * child. Init or initGLD must be called afterwards, because every view is found with findViewById
 * on that child at bind time. initGLD is the variant with a different image height and a
 * today-sold count line. Both forward detail clicks to the ICallbackToCont passed in, with the
 * clicked view and the item title.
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

public class DynamicImgTxtProductRLayout extends RelativeLayout {

	private Context mContext = null;
	private ICallbackToCont mICallbackToFrag = null;

	private RelativeLayout mView = null;

	private ImageView productImgView = null;
	private FontTextView productTitle = null;
	private FontTextView productSubTitle = null;
	private FontTextView priceTitle = null;
	private FontTextView productPrice = null;
	private FontTextView priceWon = null;
	private FontTextView productCnt = null;

	/**
	 * The layout is inflated with no parent, so its root's layout_* attributes are not applied,
	 * and the root must be a RelativeLayout or the cast fails.
	 */
	public DynamicImgTxtProductRLayout(Context context, View mViewe, int resId, int layout, ICallbackToCont ICallbackFrag) {
		super(context);
		mContext = context;
		mICallbackToFrag = ICallbackFrag;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = (RelativeLayout) inflater.inflate(layout, null);
		addView(mView);
	}

	/**
	 * Views are looked up on every call, so Init can rebind the same card. All ids except dealKing
	 * and layout_padding_bottom are used without a null check, so the inflated layout must contain
	 * them.
	 */
	public void Init(final DynamicBannerVo _vo) {
		productImgView = (ImageView) findViewById(R.id.productImgView);
		productTitle = (FontTextView) findViewById(R.id.productTitle);
		productSubTitle = (FontTextView) findViewById(R.id.productSubTitle);
		productPrice = (FontTextView) findViewById(R.id.productPrice);
		priceTitle = (FontTextView) findViewById(R.id.price_title);

		if (_vo != null) {
			if (_vo.img != null) {
				// The image load is skipped when img is null, so the ImageView keeps whatever it
				// showed before.
				CommonUtil.setImageloader(mContext, _vo.img, productImgView, (int) getResources().getDimension(R.dimen.height_main_tab_dynamic_img_txt_product_height), (int) getResources().getDimension(R.dimen.default_img_width));
			}

			productTitle.setText(_vo.title);
			productSubTitle.setText(_vo.subTtitle);

			// The title is captured before the life override below, so the callback always
			// receives the item title, not the consultation text shown on screen.
			final String slitmNm = _vo.title;
			
			priceTitle.setText("판매가");
			// The sell price is written first and then overwritten whenever bbprcPrc is non-empty.
			// For example, sellPrc "15000" with bbprcPrc "12000" shows 12000 under the
			// benefit-price label, while an empty bbprcPrc leaves 15000 under the sell-price
			// label.
			productPrice.setText(CommonUtil.with().makeStringWithComma(_vo.sellPrc));
			if (!(_vo.bbprcPrc == null || _vo.bbprcPrc.isEmpty())) {
				priceTitle.setText("혜택가");
				productPrice.setText(CommonUtil.with().makeStringWithComma(_vo.bbprcPrc));
			}
			
			// Both branches set visibility explicitly so a rebind never keeps the previous item's
			// state. An optCnt of 0 or 1 hides the indicator.
			if (_vo.optCnt > 1) {
				findViewById(R.id.productOptCnt).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.productOptCnt).setVisibility(View.GONE);
			}

			View viewZZim = findViewById(R.id.layout_btn_detail);
			// The whole vo rides on the view's tag, so the callback receiver can read it back from
			// v.getTag().
			viewZZim.setTag(_vo);
			viewZZim.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					mICallbackToFrag.OnClick(v, slitmNm);
				}
			});
			// The badge is hidden for a null, empty or "N" flag, and any other value, such as "Y",
			// shows it and loads dealKingImgUrl. Only the hide path tolerates a layout without a
			// dealKing view.
			if(_vo.flagExpsYn == null || _vo.flagExpsYn.isEmpty() || _vo.flagExpsYn.equals("N")){
				try{
					if(findViewById(R.id.dealKing) != null){
						((ImageView) findViewById(R.id.dealKing)).setVisibility(View.GONE);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}else{
				((ImageView)findViewById(R.id.dealKing)).setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(_vo.dealKingImgUrl, (ImageView)findViewById(R.id.dealKing), CommonUtil.options);
			}
			
			/*상담하기에 유선번호 표기*/
			if(_vo.life){
				// This has to run after the price binding, or the price text set above would
				// replace the consultation phone number.
				productTitle.setText("상담하기");
				productPrice.setText(mContext.getResources().getText(R.string.phoneNumberToCounsel));
			}
			
			// Only some layouts have this view, hence the null check. A memo of "start" paints it
			// white, any other non-empty memo uses the tab home background, and a null or empty
			// memo leaves the colour unchanged.
			RelativeLayout btnPaddingBottom = (RelativeLayout) findViewById(R.id.layout_padding_bottom);
			if(btnPaddingBottom != null){
				if(_vo.memo != null && !_vo.memo.isEmpty()){
					
					if(_vo.memo.equals("start"))
					btnPaddingBottom.setBackgroundColor(getResources().getColor(android.R.color.white));
					else
					btnPaddingBottom.setBackgroundColor(getResources().getColor(R.color.tab_home_background_color));
					
				}
			}
		}
	}

	/**
	 * Same binding as Init, except that it uses the goodeal image height, finds the price label by
	 * id priceTitle, and shows the sold count. It skips the bottom padding colour and requires a
	 * dealKing view in every case.
	 */
	public void initGLD(final DynamicBannerVo _vo) {
		productImgView = (ImageView) findViewById(R.id.productImgView);
		productTitle = (FontTextView) findViewById(R.id.productTitle);
		productSubTitle = (FontTextView) findViewById(R.id.productSubTitle);
		productPrice = (FontTextView) findViewById(R.id.productPrice);
		productCnt = (FontTextView) findViewById(R.id.productCnt);
		priceTitle= (FontTextView) findViewById(R.id.priceTitle);

		if (_vo != null) {
			if (_vo.img != null) {
				CommonUtil.setImageloader(mContext, _vo.img, productImgView, (int) getResources().getDimension(R.dimen.height_main_tab_dynamic_goodeal_img_txt_product_height), (int) getResources().getDimension(R.dimen.default_img_width));
			}

			productTitle.setText(_vo.title);
			productSubTitle.setText(_vo.subTtitle);

			final String slitmNm = _vo.title;
			
			priceTitle.setText("판매가");
			productPrice.setText(CommonUtil.with().makeStringWithComma(_vo.sellPrc));
			if (!(_vo.bbprcPrc == null || _vo.bbprcPrc.isEmpty())) {
				priceTitle.setText("혜택가");
				productPrice.setText(CommonUtil.with().makeStringWithComma(_vo.bbprcPrc));
			}
			
			// The count is made visible first and hidden again below when there is no count, so a
			// reused card is reset either way.
			productCnt.setVisibility(View.VISIBLE);
			if (_vo.optCnt > 1) {
				findViewById(R.id.productOptCnt).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.productOptCnt).setVisibility(View.GONE);
			}
			if (!(_vo.todayItemSellCnt == null || _vo.todayItemSellCnt.isEmpty())) {
				// For example, todayItemSellCnt "1234" becomes the comma-formatted number followed
				// by the being-sold suffix.
				productCnt.setText(CommonUtil.with().makeStringWithComma(_vo.todayItemSellCnt) + "개 판매중");
			} else {
				productCnt.setVisibility(View.GONE);
			}

			View viewZZim = findViewById(R.id.layout_btn_detail);
			viewZZim.setTag(_vo);
			viewZZim.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					mICallbackToFrag.OnClick(v, slitmNm);
				}
			});
			if(_vo.flagExpsYn == null || _vo.flagExpsYn.isEmpty() || _vo.flagExpsYn.equals("N")){
				((ImageView)findViewById(R.id.dealKing)).setVisibility(View.GONE);
			}else{
				((ImageView)findViewById(R.id.dealKing)).setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(_vo.dealKingImgUrl, (ImageView)findViewById(R.id.dealKing), CommonUtil.options);
			}

			/*상담하기에 유선번호 표기*/
			if(_vo.life){
				productTitle.setText("상담하기");
				productPrice.setText(mContext.getResources().getText(R.string.phoneNumberToCounsel));
			}
			
		}
	}

	/**
	 * Receives the tapped view, which carries the DynamicBannerVo as its tag, and the item title.
	 */
	protected interface ICallbackToCont {
		public void OnClick(View v, String slitmNm);
	}

}
