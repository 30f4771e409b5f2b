/*
 * Builds a DynamicDepProductRLayout and translates its callbacks for a fragment. Item taps pass a
 * code and a name straight through. Wish-list taps are first checked against the locally stored
 * customer number. When no number is stored, or the item is already listed, a modal single-button
 * dialog is shown instead of forwarding.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.StaticParameter;
import com.obnevan.main.DynamicVo.DynamicBannerVo;

public class DynamicDepProductCtl {
	
	private Context mContext;
	private ICallbackToFrag mICallbackToFrag;
	private View mView;
	private int resId;
	
	public DynamicDepProductRLayout mLayout;
	
	public DynamicDepProductCtl(Context context,View v,ICallbackToFrag listener){
		mContext = context;
		mICallbackToFrag = listener;
		mView = v;
		mLayout = null;
		resId = resId;
	}

	public RelativeLayout asLayoutCreate(){
		// mLayout is replaced on each call and must exist before Init.
		mLayout =  new DynamicDepProductRLayout(mContext,mView,new DynamicDepProductRLayout.ICallbackToCont() {
			
			@Override
			public void OnClick(View v) {
			}
			@Override
			public void OnClick(String slitmCd,String slitmNm) {
				mICallbackToFrag.OnClick(slitmCd,slitmNm);
			}
			@Override
			public void OnClickJJim(View v, int pos) {
				// The customer number comes from the local property store; null or empty counts as
				// no customer, and only a non-empty value lets the tap reach OnClickJJim.
				String cust_no = DBManger.withDB(mContext).withSQLProperty().getProperty(StaticParameter.PROPERTY_CUST_NO);
				if(cust_no != null && !cust_no.isEmpty()){
					mICallbackToFrag.OnClickJJim(v, pos);
				}else{
					// setCancelable(false) stops back or outside taps from dismissing the dialog;
					// the empty button handler still closes it, because AlertDialog dismisses on a
					// button click.
					AlertDialog.Builder alt_bld = new AlertDialog.Builder(mContext);
			        alt_bld.setMessage("로그인 후 이용해 주세요").setCancelable(
			                false).setPositiveButton("확인",new DialogInterface.OnClickListener() {
			        	
			        	public void onClick(DialogInterface dialog, int id) {
			        	    
			        	}
			            });
		        	AlertDialog alert = alt_bld.create();
			        // Title for AlertDialog
			        alert.setTitle("");
			        alert.show();
				}
			}
			@Override
			public void OnClickAlreadyJJim(View v, int pos) {
				// No login check and no forwarding here; this path only informs the user, using
				// the same non-cancelable dialog style.
				AlertDialog.Builder alt_bld = new AlertDialog.Builder(mContext);
		        alt_bld.setMessage("찜 리스트 추가되어 있습니다.").setCancelable(
		                false).setPositiveButton("확인",new DialogInterface.OnClickListener() {
		        	
		        	public void onClick(DialogInterface dialog, int id) {
		        	    
		        	}
		            });
	        	AlertDialog alert = alt_bld.create();
		        // Title for AlertDialog
		        alert.setTitle("");
		        alert.show();
			}
		});
		return mLayout;
	}
	
	/**
	 * Delegates with the given resID and requires asLayoutCreate to have run first.
	 */
	public void Init(DynamicBannerVo bannerVo,int resID){
		mLayout.Init(bannerVo,resID);
	}
	
public interface ICallbackToFrag{
		
		public void OnClick(View v);
		public void OnClick(String slitmCd,String slitmNm);
		public void OnClickJJim(View v,int pos);
		
	}
}
