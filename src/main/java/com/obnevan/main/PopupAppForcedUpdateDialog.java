/*
 * Shows an update dialog whose two exits, update and leave, both end the host activity. The update
 * button calls launchInstaller. On API 30 and above it reads the installing package, and for a
 * fixed list of installer prefixes it opens a store product page. Every other path falls back to
 * openMarket, which opens the market details page. The constructor sets the static showing flag
 * and instance, and the dismiss listener clears both before dismissing. The click handlers exist
 * only after onCreate has run.
 */
package com.obnevan.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.obnevan.R;
import com.obnevan.common.GlideUtils;
import com.obnevan.common.HmallURL;
import com.obnevan.common.lib.Log;
import com.obnevan.system.utils.StringUtil;
import com.rey.material.widget.TextView;

/**
 * Dialog with two exits, update or leave, and both finish the host activity. The static showing
 * flag and instance refer to the most recently constructed dialog until it is dismissed.
 */
public class PopupAppForcedUpdateDialog extends Dialog{
	public TextView updateButton;
	public ImageView bannerImage;
	public LinearLayout confirmLayout;
	public CustomDismissListener dismissListener;
	public static boolean showing = false;
	public static PopupAppForcedUpdateDialog instance = null;
	
	public ProgressBar progressBar;
	
	public Activity activity;
	
	/**
	 * Picks the store from the installer. It opens the product page only on API 30 and above, when
	 * getInstallerPackageName returns non-null and the installer matches one of the listed
	 * prefixes; every other case reaches openMarket. If the first launch throws
	 * ActivityNotFoundException, or the package lookup throws NameNotFoundException, openMarket is
	 * tried once more. A second ActivityNotFoundException is only logged, so the activity keeps
	 * running.
	 */
	public void launchInstaller() {
		try {
			if(Build.VERSION.SDK_INT >= 30){
				InstallSourceInfo is = activity.getPackageManager().getInstallSourceInfo(activity.getPackageName());
				String installer = is.getInstallingPackageName();
				
				String packageNm = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
				
				if(packageNm != null){
					
					// For example, "com.android.vending" starts with "com.android.", so it skips
					// the list and falls through to openMarket.
					if( !installer.startsWith("com.android.") 
							&& !installer.startsWith("com.google.android")){
						
						// Installers listed here open the onestore product page
						if( installer.startsWith("com.skt.skaf.A000Z00040")
								|| installer.startsWith("com.kt.olleh.storefront")
								|| installer.startsWith("com.kt.olleh.istore")
								|| installer.startsWith("android.lgu.appstore")
								|| installer.startsWith("android.lgt.appstore")
								|| installer.startsWith("com.lguplus.installer")
								|| installer.startsWith("com.kt.om.ktpackageinstaller")
								|| installer.startsWith("com.android.ktpackageinstaller")
								|| installer.startsWith("com.lguplus.appstore")){
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("onestore://common/product/0000025288"));
							activity.startActivity(intent);
							activity.finish();
							// Returning here keeps the openMarket call below from opening a second
							// store.
							return;
						}
						
						Log.d("ShopApp Appstore installer : else google" + "");
					}
				} else {
					
					Log.d("ShopApp Appstore installer : package null");
				}

			} else {
				Log.d("ShopApp Appstore installer : os version");
			}
			openMarket();
		} catch (ActivityNotFoundException | PackageManager.NameNotFoundException e) { 
			
			Log.d("ShopApp Appstore installer : ActivityNotFoundException");
			try {
				openMarket();
			} catch (ActivityNotFoundException ex) {
				Log.d("ShopApp Appstore installer : market not found");
			}
		}
	}
	
	/**
	 * If no activity handles the URI, startActivity throws before finish() runs, so the host is
	 * only finished after a successful launch.
	 */
	public final void openMarket(){
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.obnevan"));
		intent.putExtra("key", "login");
		activity.startActivity(intent);
		activity.finish();
	}
	
	public PopupAppForcedUpdateDialog(Activity activity ) {

		super(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		// onCreate later replaces this translucent white background with the rounded banner
		// drawable.
		getWindow().setBackgroundDrawable(new ColorDrawable(0xBAFFFFFF));

		this.activity = activity;
		// showing is static, so this write is shared by every instance, and a newer dialog
		// overwrites instance.
		this.showing = true;
		instance = this;

		// Clearing the static state before dismiss() means any check of showing made after this
		// call already sees false.
		dismissListener = new CustomDismissListener() {
			@Override
			public void onDismiss(boolean isClicked) {
				showing = false;
				instance = null;
				dismiss();
			}
		};

		
		
	}
	
	@Override
	public void onBackPressed() {
		
		// Back behaves like the leave layout: it closes the dialog and finishes the host.
		dismissListener.onDismiss(true);
		activity.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b0_app_forced_update_popup);
		getWindow().setBackgroundDrawableResource(R.drawable.o9_r16_white_banner);

		confirmLayout =  findViewById(R.id.Kb);
		updateButton = findViewById(R.id.gn);

		progressBar = (ProgressBar)findViewById(R.id.Gf);
		progressBar.setVisibility(View.VISIBLE);
		
		bannerImage = (ImageView)findViewById(R.id.fa);
		
		
		Log.d("UX-10311", "appUpdateBnnr = " + activity.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("appUpdateBnnr",""));
		// The banner loads only when the stored path is non-empty and Glide accepts the context;
		// otherwise the image view keeps its layout content. The path is appended to the image
		// base URL.
		if(!StringUtil.isEmpty(activity.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("appUpdateBnnr",""))) {

			if (GlideUtils.isContextValid(this.getContext())){

				Log.d("UX-11316 glide push agree popup img");
				Glide.with(this.getContext())
						.load(HmallURL.getImageBaseUrl() + activity.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("appUpdateBnnr",""))
						.into(bannerImage);
			}
		}
		SharedPreferences pref = activity.getSharedPreferences("com.obnevan",0);

		
		confirmLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dismissListener.onDismiss(true);
				activity.finish();
				
			}
		});

		updateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				launchInstaller();
				// If both store launches failed, the activity is not finishing and the dialog
				// stays up.
				if (activity.isFinishing()) dismissListener.onDismiss(true);
			}
		});

		// Glide loads asynchronously, so the bar is hidden before the banner image arrives.
		progressBar.setVisibility(View.GONE);
    }

	/**
	 * The one implementation here ignores isClicked, and every call passes true.
	 */
	public interface CustomDismissListener {
		void onDismiss(boolean isClicked);
	}
	
}
