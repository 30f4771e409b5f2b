/*
 * Builds the footer row view and handles its clicks. The footer layout reports every button press
 * back here. The phone, mail, bank, customFire and two app-link buttons are handled directly, and
 * any other view goes to the fragment callback. The constructor only stores the context, view and
 * callback. asLayoutCreate must run before initPage, because initPage uses the layout that
 * asLayoutCreate creates.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.main.Web.WebActivity;

public class DynamicFooterCtl
{
	private Context mContext = null;
	private View	mView = null;
	
	private ICallbackToFrag	mICallbackToFrag = null;
	
	public DynamicFooterRLayout mLayout = null;
	
	/**
	 * Creates the footer layout with a callback that dispatches on the clicked view's id, keeps it
	 * in mLayout and returns that same instance.
	 */
	public RelativeLayout asLayoutCreate() {
		mLayout = new DynamicFooterRLayout(mContext, mView, new DynamicFooterRLayout.ICallbackToCtl() {
			@Override
			public void OnClick(View v) {
				if (v.getId() == R.id.phone) {
					// Dialing is allowed when the stored phone-authority property is empty or
					// equals PROPERTY_TRUE. Any other value shows a dialog that can't be
					// cancelled, whose OK button only dismisses it.
					String auth = DBManger.withDB(mContext).withSQLProperty().getProperty(StaticParameter.PROPERTY_AUTHORITY_PHONE);
					
					if (auth.equals("") || auth.equals(StaticParameter.PROPERTY_TRUE)) {
						// ACTION_DIAL opens the dialer with the number filled in but does not
						// place the call.
						mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:1555-0100")));
					} else {
						new AlertDialog.Builder(mContext)
							.setMessage(R.string.authority_block)
							.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							})
							.setCancelable(false)
							.create().show();
					}
				}
				else if (v.getId() == R.id.mail) {
					Uri uri = Uri.parse("mailto:"+"webmaster@shop.example");
					// ACTION_SENDTO with a mailto URI limits the chooser to apps that send email.
					Intent it = new Intent(Intent.ACTION_SENDTO, uri);
					mContext.startActivity(it);
				}
				else if (v.getId() == R.id.bank) {
					Intent i = new Intent(mContext, WebActivity.class);
					// The bank and customFire buttons both open WebActivity with the same two
					// extras and differ only in the URL. The customFire URL is built on
					// URL_MAIN_ADDRESS.
					i.putExtra(StaticParameter.IS_TRANCEPARENT, false);
					i.putExtra(StaticParameter.URL,"http://m.shop.example/front/woori_escrow.do");
					mContext.startActivity(i);
				}
				else if (v.getId() == R.id.customFire) {
					Intent i = new Intent(mContext, WebActivity.class);
					i.putExtra(StaticParameter.IS_TRANCEPARENT, false);
					i.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS+"front/leaveMemberForm.do");
					mContext.startActivity(i);
				}
				else if (v.getId() == R.id.globalMarketLink) {
					Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
					
					// Launches the app if its package is installed, otherwise opens its store page
					// through a market: URI.
					if (ConstansUtil.isInstalledApplication(mContext, "com.hmall.global_en")){
						Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.hmall.global_en");
						mContext.startActivity(intent);
					}
					else{
						marketLaunch.setData(Uri.parse("market://details?id=com.hmall.global_en"));
						mContext.startActivity(marketLaunch);
					}
				}
				else if (v.getId() == R.id.chinaApkLink) {
					// Uses the same installed-app check, but the fallback opens an APK download
					// link with ACTION_VIEW.
					if (ConstansUtil.isInstalledApplication(mContext, "com.hmall.global")){
						Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.hmall.global");
						mContext.startActivity(intent);
					}
					else{
						Intent apkDownload = new Intent(Intent.ACTION_VIEW,Uri.parse("https://m.shop.example/html/download/app_cn.apk"));
						mContext.startActivity(apkDownload);
					}
				}
				else {
					// Every remaining id reaches the fragment, including the three input_footerBtn
					// views, which carry a string in their tag.
					mICallbackToFrag.OnClick(v);
				}
			}
		});
		
		return mLayout; 
	}
	
	
	/**
	 * Requires asLayoutCreate to have run first, or mLayout is still null.
	 */
	public void initPage() {
		mLayout.initPage();
	}
	
	
	public interface ICallbackToFrag {
		void OnClick(View v);
	}
	
	public DynamicFooterCtl(Context context, View vv, ICallbackToFrag iCallbackToFrag) {
		this.mContext = context;
		this.mView = vv;
		this.mICallbackToFrag = iCallbackToFrag;
	}
}
