/*
 * Shows a product page: it inflates its layout into the drawer activity's content area, puts a web
 * view fragment and a bottom sliding-panel fragment into their containers, and wires buttons for a
 * zoomable image screen and a photo upload. The upload runs as a chain of activity results. A
 * dialog starts either the camera or the gallery, each result is forwarded to the crop screen, and
 * the crop result's file path is sent to the server by an async task, after which the local file
 * is deleted. The back key first collapses the bottom panel and closes the side drawers, and
 * finishes the activity only when none of them is open.
 */
package com.obnevan.productDetail;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;
import com.obnevan.R;
import com.obnevan.common.BaseDrawerActivity;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.common.lib.Log;
import com.obnevan.productDetail.fragment.ProductBottomDrawerFragment;
import com.obnevan.productDetail.fragment.ProductDetailWebViewFragment;
import com.obnevan.system.async.ImageUploadAsyncTask;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.util.ArrayList;

public class ProductDetailActivity extends BaseDrawerActivity implements ProductDetailWebViewFragment.OnPageLoadListener {
	/**
	 * Request codes for startActivityForResult; onActivityResult tells the three steps of the
	 * upload chain apart by them, so they must stay distinct.
	 */
	private static final int REQUEST_IMAGE_CAPTURE = 9805;
	private static final int REQUEST_PICK_ALBUM = 9806;
	private static final int REQUEST_CROP_IMAGE = 9807;

	private SlidingUpPanelLayout mBottomDrawerLayout;
	ProductBottomDrawerFragment loadFragment_bottomSlide;
	ProductDetailWebViewFragment loadFragment_webview;
	/**
	 * Reused by initBottomFragmnetAttach and initWebView; each begins a new transaction and
	 * commits it before the next one replaces this reference.
	 */
	FragmentTransaction transaction;
	/**
	 * Passed to the bottom drawer fragment as its "type" argument, which there picks the visible
	 * spinners and the list length.
	 */
	String productType = "type1";
	/**
	 * Drawable resource ids for the zoom screen; filled by setData and handed over in the bundle
	 * built by initThumnailPinchZoom.
	 */
	ArrayList<Integer> imgList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflateContent();
	}

	private void inflateContent() {
		// The activity's layout is inflated into the base class's content container with
		// attachToRoot true, so every view looked up below exists only after this inflate.
		RelativeLayout mainContentContainer = (RelativeLayout) findViewById(R.id.content);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.activity_product_detail, mainContentContainer, true);

		ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) mainContentContainer.getLayoutParams();
		// Clears any margins on the container so the product page fills it.
		mp.setMargins(0, 0, 0, 0);

		// setData must run before initThumnailPinchZoom, whose bundle takes imgList at setup time;
		// initBottomDrawer must run before any back key press, since onKeyDown reads
		// mBottomDrawerLayout.
		setData();
		initBottomDrawer();
		initBottomFragmnetAttach();
		initWebView();
		initCropImage();
		initThumnailPinchZoom();
	}

	@Override
	public void initToolbar_Main() {
		// Base class hook: no back navigation button is used here; instead the location icon is
		// drawn as an arrow and closes the screen.
		isNavigationBackButton=false;
		initInfalteToolbar("toolbar_productdetail");
		initToolbar(false);
		setDisplayTitleText(false);

		TextView mLocationAddress = (TextView) findViewById(R.id.titleArea);
		mLocationAddress.setText("제품명");

		mLocationIcon = (MaterialMenuView) findViewById(R.id.locationIcon);
		mLocationIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		mLocationIcon.setState(MaterialMenuDrawable.IconState.ARROW);


	}

	private void initCropImage(){
		Button mImageCropOpen = (Button) findViewById(R.id.cropImageBtn);
		// Opens the camera or gallery choice, the first step of the crop-and-upload chain that
		// onActivityResult continues.
		mImageCropOpen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DialogSelectOption();
			}
		});
	}

	private void initWebView() {
		// Arguments read by ProductDetailWebViewFragment.onCreateView: the page to load and
		// whether the toolbar fades with scrolling.
		Bundle bundle = new Bundle();
		bundle.putString("url", "http://shop.example/front/pda/itemPtc.do?slitmCd=2031533184&overL=nw");
		bundle.putBoolean("fade_toolbar", true);
		transaction = getSupportFragmentManager().beginTransaction();
		loadFragment_webview = new ProductDetailWebViewFragment();
		loadFragment_webview.setArguments(bundle);
		transaction.replace(R.id.webViewFragment, loadFragment_webview);
		transaction.commit();
	}

	private void setData() {
		imgList = new ArrayList<Integer>();
		// Five entries, all with the same drawable id.
		for (int i = 0; i < 5; i++) {
			imgList.add(R.drawable.wallpaper);
		}
	}

	private void initThumnailPinchZoom() {
		final Bundle bundleZoom = new Bundle();
		bundleZoom.putIntegerArrayList("data", imgList);

		Button mZoomImageBtn = (Button) findViewById(R.id.zoomImageBtn);
		mZoomImageBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(getApplicationContext(), ProductDetailZoomImgActivity.class);
				i.putExtras(bundleZoom);
				// Sets the target component explicitly by package and class name, the same class
				// the intent was already built for.
				i.setComponent(new ComponentName("com.obnevan", "com.obnevan.productDetail.ProductDetailZoomImgActivity"));
				startActivity(i);
				overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
			}
		});
	}

	private void initBottomDrawer() {
		mBottomDrawerLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
		mBottomDrawerLayout.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
			// All panel callbacks are empty; onKeyDown polls the panel state instead.
			@Override
			public void onPanelSlide(View panel, float slideOffset) {}

			@Override
			public void onPanelExpanded(View panel) { }

			@Override
			public void onPanelCollapsed(View panel) { }

			@Override
			public void onPanelAnchored(View panel) { }

			@Override
			public void onPanelHidden(View panel) { }

		});
		mBottomDrawerLayout.setOverlayed(false);
		// A transparent fade color leaves the covered content untinted while the panel slides.
		mBottomDrawerLayout.setCoveredFadeColor(Color.TRANSPARENT);
	}

	private void initBottomFragmnetAttach() {
		Bundle bundle = new Bundle();
		bundle.putString("type", productType);
		transaction = getSupportFragmentManager().beginTransaction();
		// The bottom fragment reads the "type" argument in onCreateView, so the arguments must be
		// set before the commit.
		loadFragment_bottomSlide = ProductBottomDrawerFragment.newInstance();
		loadFragment_bottomSlide.setArguments(bundle);

		transaction.replace(R.id.simpleMenuDataFragment, loadFragment_bottomSlide);
		transaction.commit();
	}

	/************************************* CROP IMAGE전송 **********************************/
	private void DialogSelectOption() {
		final String[] items = { "사진촬영", "갤러리" };

		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle("선택");
		// Picking an item acts at once: index 0 starts the camera, index 1 the gallery, and the
		// dialog then closes; item 0 starts out checked.
		ab.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				switch (whichButton) {
					case 0:
						takePicture();
						break;
					case 1:
						getGallery();
						break;
				}
				dialog.dismiss();
			}
		}).setNegativeButton("취소", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});
		ab.show();
	}

	private void getGallery() {
		// Gallery picks come back under REQUEST_PICK_ALBUM, with the chosen image's URI as the
		// result intent's data.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_PICK_ALBUM);
	}

	private void takePicture() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled or failed results end the chain here for all three request codes.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case REQUEST_PICK_ALBUM:
				if (intent != null) {
					// The pick result is copied and retargeted at the crop screen, so the crop
					// activity receives the same data URI and extras.
					Intent in = (Intent) intent.clone();
					in.setClass(ProductDetailActivity.this, ProductDetailCropActivity.class);
					startActivityForResult(in, REQUEST_CROP_IMAGE);
				}
				break;

			case REQUEST_IMAGE_CAPTURE:
				if (intent == null) {
					break;
				}
				// Above API level 18 the whole capture result, extras included, is forwarded; on
				// older levels only its data URI is copied into a fresh intent.
				if (Build.VERSION.SDK_INT > 18) { // Kitkat version
					Intent in2 = (Intent) intent.clone();
					in2.setClass(ProductDetailActivity.this, ProductDetailCropActivity.class);
					startActivityForResult(in2, REQUEST_CROP_IMAGE);
				} else {
					Intent in3 = new Intent(this, ProductDetailCropActivity.class);
					in3.setData(intent.getData());
					startActivityForResult(in3, REQUEST_CROP_IMAGE);
				}
				break;

			case REQUEST_CROP_IMAGE:
				// The crop screen returns the saved image's location in the "filePath" extra; a
				// null or empty path shows a toast and stops without uploading.
				final String filePath = intent.getStringExtra("filePath");
				if (filePath == null || filePath.isEmpty()) {
					Toast.makeText(getApplicationContext(), "파일의 경로를 찾을 수 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				// 서버로 전송
				if (filePath != null && !filePath.isEmpty()) {
					Log.d("TTT", "cropped image path : " + filePath);

					String rUrl = "/front/insertItemEvalImg.do";
					// The endpoint is the relative path resolved against the app's server base by
					// ConstansUtil.
					String getURL = ConstansUtil.getServerHttpUrl(rUrl);
					ImageUploadAsyncTask uploadTask = new ImageUploadAsyncTask(new ImageUploadAsyncTask.OnTaskListener() {
						@Override
						public void onDone(String result) {
							// A null or empty result counts as a failed upload; any other value is
							// only logged.
							if (result == null || result.isEmpty()) {
								Toast.makeText(getApplicationContext(), "파일 업로드에 실패했습니다.", Toast.LENGTH_SHORT).show();
							} else {
								Log.d("TTT", "call javascript:getItemImgUrl('" + result + "')");
							}

							// 업로드 후 파일 삭제
							File file = new File(filePath);
							// The cropped file is removed after every upload attempt, whether it
							// succeeded or not.
							if (file.exists()) {
								file.delete();
							}
						}
					});
					// The task takes its arguments in order: target URL first, then the local file
					// path.
					uploadTask.execute(new String[] { getURL, filePath });
				}
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet = false;
		// For the back key bRet stays false and the base class is not called; all other keys go to
		// the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // back key
			if (mBottomDrawerLayout != null
					&& (mBottomDrawerLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mBottomDrawerLayout
					.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
				mBottomDrawerLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
			}
			if (leftDrawerActive || rightDrawerActive) {
				mDrawerLayout.closeDrawer(mRightDrawerView);
				mDrawerLayout.closeDrawer(mLeftDrawerView);
			}
			// Finishing needs both side drawers inactive and the panel collapsed; the drawer flags
			// come from the base class.
			if (!leftDrawerActive && !rightDrawerActive && mBottomDrawerLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
				finish();
			}
		} else {
			bRet = super.onKeyDown(keyCode, event);
		}
		return bRet;
	}

	@Override
	public void onPageLoadListener(boolean isPageLoad) {
		// Receives true when a page starts loading and false when it finishes, and passes the flag
		// on to the base class's progress fragment.
		loadFragment_progress.setProgressLiner(isPageLoad);
	}

}
