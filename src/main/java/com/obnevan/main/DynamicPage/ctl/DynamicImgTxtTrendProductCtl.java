/*
 * Creates a trend-product card and relays its click callbacks to a fragment-level ICallbackToFrag.
 * Plain item clicks pass straight through. Like and already-like clicks are forwarded only when a
 * login id is stored in the local property table, and otherwise open the login page in
 * WebActivity. asLayoutCreate must run before Init, since Init calls into mLayout.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.StaticParameter;
import com.obnevan.main.DynamicVo.DynamicTrendBannerVo;
import com.obnevan.main.Web.WebActivity;

public class DynamicImgTxtTrendProductCtl {

	private Context mContext = null;
	private String TAG = "DUER";
	private ICallbackToFrag mICallbackToFrag = null;

	public DynamicImgTxtTrendProductRLayout mLayout = null;

	private String id;
	private View mView = null;
	private int resId = 0;

	public DynamicImgTxtTrendProductCtl(Context context, View view, int _resId, ICallbackToFrag ICallbackFrag) {
		mContext = context;
		mView = view;
		mICallbackToFrag = ICallbackFrag;
		resId = _resId;
	}

	/**
	 * Builds a new card on every call and replaces mLayout, so Init always targets the most
	 * recently created card.
	 */
	public RelativeLayout asLayoutCreate(int layout) {
		mLayout = new DynamicImgTxtTrendProductRLayout(mContext, mView, resId, layout, new DynamicImgTxtTrendProductRLayout.ICallbackToCont() {

			@Override
			public void OnClick(View v, String slitmNm) {
				mICallbackToFrag.OnClick(v, slitmNm);
			}

			@Override
			public void OnClick(String url, String slitmNm) {
				mICallbackToFrag.OnClick(url, slitmNm);
			}

			@Override
			public void OnClickAlreadyLike(View v, int position) {
				// The id is read on each click rather than once, so a login that happens after the
				// card was built is picked up. A null or empty id counts as logged out.
				id = DBManger.withDB(mContext).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID); 
				if(id != null && !id.equals("")){
					mICallbackToFrag.OnClickAlreadyLike(v, position);
				}else{
					gotoLogin();
				}

			}

			@Override
			public void OnClickLike(View v, int position) {
				id = DBManger.withDB(mContext).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID); 
				if(id != null && !id.equals("")){
					mICallbackToFrag.OnClickLike(v, position);
				}else{
					gotoLogin();
				}
			}
		});

		return mLayout;
	}
	
	/**
	 * Opens the main address plus the login path in a non-transparent WebActivity, started from
	 * the stored context.
	 */
	public void gotoLogin(){
		Intent i = new Intent(mContext, WebActivity.class);
		i.putExtra(StaticParameter.IS_TRANCEPARENT, false);
		i.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_LOG_IN);
		mContext.startActivity(i);
	}

	public void Init(DynamicTrendBannerVo vo, int position) {
		mLayout.Init(vo, position);
	}

	public interface ICallbackToFrag {
		public void OnClickLike(View v, int position);
		public void OnClickAlreadyLike(View v, int position);
		public void OnClick(View v, String slitmNm);
		public void OnClick(String prmoNo, String slitmNm);
	}
}
