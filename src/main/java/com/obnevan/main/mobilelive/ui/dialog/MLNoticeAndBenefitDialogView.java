/*
 * A bottom-anchored web panel showing broadcast notices and benefits. show requires an
 * MLViewPagerActivity: it turns off view-pager swiping, resumes the WebView, sets it up through
 * MLWebHelper and starts the open animation. The page URL is loaded only when that animation ends.
 * onDestroy turns swiping back on and pauses and destroys the WebView. Tapping the outer container
 * closes the panel unless an animation is running.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.obnevan.R;
import com.obnevan.common.lib.Log;
import com.obnevan.main.mobilelive.ui.activity.MLViewPagerActivity;
import com.obnevan.main.mobilelive.util.MLURL;
import com.obnevan.main.mobilelive.util.MLWebHelper;

public class MLNoticeAndBenefitDialogView extends MLBaseRotationPopupDialogView implements View.OnClickListener
{
	private LinearLayout lnaDialogContainer;
	private WebView webView;
	private String mPreviewDay;
	private String mBfmtNo;
	private String bnftPrtyYn;

	private MLViewPagerActivity mlViewPagerActivity;

	public MLNoticeAndBenefitDialogView(MLDialogViewVO vo)
	{
		super(vo);
	}

	@Override
	public void onCreate(Context context)
	{
		setContentView(R.layout.s5);
		setBackgroundResource(android.R.color.transparent);
		setGravity(Gravity.END | Gravity.BOTTOM);
		
		initViews();
		changeRotationUI();
	}

	@Override
	public void changePortraitUI()
	{
		super.changePortraitUI();

		int dialogHeight = (int) getResources().getDimension(R.dimen.Ni);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dialogHeight);
		lnaSubRoot.setLayoutParams(layoutParams);
	}

	@Override
	public boolean isTopGradation()
	{
		return false;
	}

	@Override
	public void initViews()
	{
		super.initViews();

		webView = findViewById(R.id.Up);
		lnaDialogContainer = findViewById(R.id.Vb);
		lnaDialogContainer.setOnClickListener(this);
	}

	public void show(Activity activity, String broadCast,String previewDay , MLWebHelper.MLWebHelperListener webHelperListener, MLConfirmDialogView.MLConfirmDialogListener mlConfirmDialogListener,boolean bnftPrtyYn)
	{
		super.show();
		// The flag is inverted before it goes into the URL: true becomes "N" and false becomes
		// "Y".
		if(bnftPrtyYn)
		{this.bnftPrtyYn="N";}
		else
		{this.bnftPrtyYn="Y";}
		// A ClassCastException is thrown here if the activity is not an MLViewPagerActivity.
		// onDestroy later depends on this field having been set by show.
		mlViewPagerActivity=(MLViewPagerActivity )activity;
		mlViewPagerActivity.setViewPagerSwipeAvailability(false);

		webView.onResume();
		// WebView.resumeTimers works process-wide. It undoes the pauseTimers call in onDestroy,
		// which would otherwise leave JavaScript timers stopped in every WebView.
		webView.resumeTimers();
		mBfmtNo = broadCast;
		mPreviewDay = previewDay;
		MLWebHelper.getInstance().initWebView(activity, webView, this, webHelperListener, mlConfirmDialogListener);
		startShowAnimation( R.anim.b0, R.anim.c0, R.anim.a0, R.anim.e0);
	}

	public String getTargetUrl()
	{
		// Example: bfmtNo "123", a false flag and previewDay "3" give base +
		// "?callType=app&bfmtNo=123&bnftPrtyYn=Y&previewDay=3". A null mBfmtNo appears as the text
		// "null".
		String targetUrl = MLURL.getNoticeAndBenefitUrl(getContext()) + "" + "?callType=app" + "&bfmtNo=" + mBfmtNo + "&bnftPrtyYn="
						   + bnftPrtyYn;
		// previewDay is left out when it is null, empty or "0".
		if(!TextUtils.isEmpty(mPreviewDay) && !mPreviewDay.equals("0") )
		{
			targetUrl += "&previewDay=" + mPreviewDay;
		}
		Log.d("J4 >>>>>>>>>> MLNoticeAndBenefit targetUrl : " + targetUrl);
		return targetUrl;
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Resets the container to the dim background colour, the same one onClick sets before
		// dismissing.
		lnaDialogContainer.setBackgroundColor(getResources().getColor(R.color.cl));
	}
	
	@Override
	public void onShowAnimationEnd()
	{
		super.onShowAnimationEnd();
		
		lnaDialogContainer.setBackgroundColor(getResources().getColor(R.color.Pi));
		
		// The URL is built now rather than in show, so it uses the values show stored.
		String url = getTargetUrl();
		
		webView.loadUrl(url);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		mlViewPagerActivity.setViewPagerSwipeAvailability(true);
		
		// Pauses and then destroys the WebView. The paused timers stay paused for all WebViews
		// until the next show resumes them.
		webView.pauseTimers();
		webView.onPause();
		webView.destroy();
	}

	@Override
	public void onClick(View view)
	{
		switch(view.getId())
		{
		case R.id.Vb:
			// Taps during the open or close animation are ignored, so a second dismiss cannot
			// start mid-animation.
			if (isAnimationProcessing)
			{
				return;
			}
			
			lnaDialogContainer.setBackgroundColor(getResources().getColor(R.color.cl));
			dismiss();
			break;
		}
	}
}
