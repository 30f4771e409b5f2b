/*
 * Handles a WebView's browser-side events: HTML5 video fullscreen, JavaScript alert and confirm
 * dialogs, popup windows and file-upload choosers. Fullscreen goes through onShowCustomView, which
 * puts the page's video view in a black holder over the activity's decor view and switches window
 * flags and orientation through setFullscreen. onHideCustomView reverses this, and onBackPressed
 * and onCompletion both lead to it. File uploads start in onShowFileChooser, which stores the
 * page's callback in mFilePathCallback, maps the accept type to 0 (image), 1 (video) or 2 (any),
 * and then starts a chooser with request code 9808 from the activity once the permission listeners
 * report a grant. Only the two constructors that take an Activity set mActivity and webView, and
 * the fullscreen, dialog and chooser code dereference them.
 */
package com.obnevan.common.custom;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.facebook.FacebookSdk;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.obnevan.R;
import com.obnevan.common.lib.Log;

import java.io.File;
import java.util.List;

public class VideoEnabledWebChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
	/**
	 * Set through setOnToggledFullscreen. It is called with true at the end of onShowCustomView
	 * and with false at the end of onHideCustomView.
	 */
	public interface ToggledFullscreenCallback {
		/**
		 * Called when the fullscreen video view has been shown or hidden.
		 * @param fullscreen	True if the video view is being shown, false if hidden.
		 */
		public void toggledFullscreen(boolean fullscreen);
	}

	/**
	 * Shared by the holder and the video view so that both fill the decor view.
	 */
	private static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = 
			new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 
					ViewGroup.LayoutParams.MATCH_PARENT);
	private View activityNonVideoView;
	private ViewGroup activityVideoView;
	/**
	 * Optional. It is shown while a video buffers and hidden again in onPrepared. When it is null,
	 * the superclass progress view is used and onPrepared does nothing.
	 */
	private View loadingView;
	private ObservableWebView webView;

	private boolean isVideoFullscreen; // Indicates if the video is being displayed using a custom view (typically full-screen)
	private FrameLayout videoViewContainer;
	/**
	 * Cleared before it is invoked in onHideCustomView, so each shown view's callback is told at
	 * most once that it was hidden.
	 */
	private CustomViewCallback videoViewCallback;
	private ToggledFullscreenCallback toggledFullscreenCallback;

	private Activity mActivity = null;

	public VideoEnabledWebChromeClient() {
	}
	public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView) {
		this.activityNonVideoView = activityNonVideoView;
		this.activityVideoView = activityVideoView;
		this.loadingView = null;
		this.webView = null;
		this.isVideoFullscreen = false;
	}
	public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView) {
		this.activityNonVideoView = activityNonVideoView;
		this.activityVideoView = activityVideoView;
		this.loadingView = loadingView;
		this.webView = null;
		this.isVideoFullscreen = false;
	}
	public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView, ObservableWebView webView, Activity mActivity) {
		this.activityNonVideoView = activityNonVideoView;
		this.activityVideoView = activityVideoView;
		this.loadingView = loadingView;
		this.webView = webView;
		this.isVideoFullscreen = false;
		this.mActivity = mActivity;
	}
	/**
	 * With this constructor loadingView stays null, so the WebView's own loading view is used.
	 */
	public VideoEnabledWebChromeClient(ObservableWebView webView, Activity mActivity) {

		this.webView = webView;
		this.isVideoFullscreen = false;
		this.mActivity = mActivity;
	}

	/**
	 * Static accessors that the anonymous listeners below reach through
	 * VideoEnabledWebChromeClient.this.
	 */
	public static Activity getActivity(VideoEnabledWebChromeClient client) {
		return client.mActivity;
	}

	public static ObservableWebView getWebView(VideoEnabledWebChromeClient client) {
		return client.webView;
	}
	
	/**
	 * Indicates if the video is being displayed using a custom view (typically full-screen)
	 * @return	true it the video is being displayed using a custom view (typically full-screen)
	 */
	public boolean isVideoFullscreen() {
		return isVideoFullscreen;
	}


	/**
	 * The page's scroll offset is saved and restored 300 ms later, after the window and
	 * orientation changes below have been applied. For example, at scrollY 1200 the page is
	 * scrolled back to (0, 1200).
	 */
	private void setFullscreen(boolean fullscreen) {
		Log.d("HDHS_" ,"setFullscreen()");
		final int scrollY = webView.getScrollY();
		webView.postDelayed(new Runnable() {
			@Override
			public void run() {
				getWebView(VideoEnabledWebChromeClient.this).scrollTo(0, scrollY);
			}
		}, 300);

		Window win = mActivity.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		if (fullscreen) {
			winParams.flags |= bits;
			// Entering fullscreen lets the sensor pick the orientation, and leaving it locks the
			// screen back to portrait.
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			statusbarVisibility(true);
		} else {
			winParams.flags &= ~bits;
			statusbarVisibility(false);
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		win.setAttributes(winParams);
	}

	//////////////////////
	/// File Chooser
	//////////////////////
	public ValueCallback<Uri> mUploadMessage;
	/**
	 * Holds the page's pending file request. A new request answers the old one with null first,
	 * and a denied permission answers it with null.
	 */
	public ValueCallback<Uri[]> mFilePathCallback;
	/**
	 * Holds "file:" plus the capture target's path when a camera output URI could be built, and
	 * null otherwise.
	 */
	public String mCameraPhotoPath;

	/**
	 * Answering with null tells the WebView the chooser was cancelled. Nulling the field then
	 * stops the same callback from being answered twice.
	 */
	private void cancelFilePathCallback() {
		if (mFilePathCallback != null) {
			mFilePathCallback.onReceiveValue(null);
			mFilePathCallback = null;
		}
	}

	public Intent createFileChooserIntent(int accept, Boolean isMultiple) {

		Intent i;

		i = new Intent(Intent.ACTION_GET_CONTENT);

		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,isMultiple);

		String acceptType = "*/*";

		if(accept == 0)
			acceptType = "image/*";
		else if(accept == 1)
			acceptType = "video/*";

		i.setType(acceptType);

		return i;

	}

	public void fileChooserCall(int accept, Boolean isMultiple) {

		int targetSDKVersionCode = 0;

		try {

			// If this lookup fails, targetSDKVersionCode stays 0, and the condition below picks
			// the older storage permission names.
			targetSDKVersionCode = FacebookSdk.getApplicationContext().getPackageManager().getApplicationInfo(FacebookSdk.getApplicationContext().getPackageName(), 0).targetSdkVersion;

		} catch (PackageManager.NameNotFoundException e) {
			Log.e(e.getMessage());
		}

		PermissionListener permissionlistener = new PermissionListener() {
			@Override
			public void onPermissionGranted() {

				VideoEnabledWebChromeClient.getActivity(VideoEnabledWebChromeClient.this).startActivityForResult(createFileChooserIntent(accept, isMultiple), 9808);

			}

			@Override
			public void onPermissionDenied(List<String> deniedPermissions) {

				cancelFilePathCallback();
				ToastManager.getInstance().show(FacebookSdk.getApplicationContext(), FacebookSdk.getApplicationContext().getString(R.string.d9));


			}
		};
		// The media permission names are used only when both the app's target and the device are
		// at API 33 (TIRAMISU) or above. For example, target 33 on an API 32 device takes the else
		// branch.
		if (targetSDKVersionCode >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			TedPermission.a()
					.l(permissionlistener)
					.m(Manifest.permission.READ_MEDIA_IMAGES)
					.m(Manifest.permission.READ_MEDIA_VIDEO)
					.m(Manifest.permission.READ_MEDIA_AUDIO)
					.e(R.string.O)
					.u();

		}else{

			TedPermission.a()
					.l(permissionlistener)
					.m(Manifest.permission.READ_EXTERNAL_STORAGE)
					.m(Manifest.permission.WRITE_EXTERNAL_STORAGE)
					.e(R.string.O)
					.u();
		}
	}

	//gallaryAndCameraCall
	public void gallaryAndCameraCall(int accept, Boolean isMultiple) {

		// Two stages: on the outer grant, a second listener is passed along with
		// Manifest.permission.CAMERA, and the chooser opens only from that inner grant. A denial
		// at either stage cancels the page request and shows the same toast.
		PermissionListener permissionlistener = new PermissionListener() {
			@Override
			public void onPermissionGranted() {

				PermissionListener permissionlistener = new PermissionListener() {
					@Override
					public void onPermissionGranted() {
						Intent getImageFromCamera = null;
						Intent getImageFromAlbum = new Intent(Intent.ACTION_PICK);


						// Any accept other than 0 is handled as video here.
						if (accept == 0) {
							//image
							getImageFromCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

							getImageFromAlbum.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							getImageFromAlbum.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,isMultiple);

						} else {
							//video
							getImageFromCamera = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
							getImageFromAlbum.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
							getImageFromAlbum.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,isMultiple);

						}
						String chooserTitle = "동영상을 가져올 방법을 선택하세요.";

						if(accept == 0){
							chooserTitle = "사진을 가져올 방법을 선택하세요.";
						}
						// The output file and URI are prepared only when some app resolves the
						// capture intent.
						if (getImageFromCamera.resolveActivity(VideoEnabledWebChromeClient.getActivity(VideoEnabledWebChromeClient.this).getPackageManager()) != null) {
							File root = null;

							root = Environment.getExternalStorageDirectory();
							// The capture target sits in the app-specific external files directory
							// under a fixed name per type, so each capture overwrites the previous
							// one.
							root = VideoEnabledWebChromeClient.getActivity(VideoEnabledWebChromeClient.this).getApplicationContext().getExternalFilesDir(null);
							File mediaStorageDir = new File(root.getPath());
							Uri cameraImageUri = null;

							File imageFile = null;
							if(accept == 0)
								imageFile = new File(mediaStorageDir, "hmall.jpg");
							else
								imageFile = new File(mediaStorageDir, "hmall.mp4");

						try {
							// FileProvider needs a provider registered under this authority whose
							// paths cover the file. If the call throws, the camera intent is
							// dropped below.
							cameraImageUri = FileProvider.getUriForFile(VideoEnabledWebChromeClient.getActivity(VideoEnabledWebChromeClient.this).getApplicationContext(), "com.obnevan.fileprovider", imageFile);
						} catch (Exception ex) {
							Log.e(getClass().getName(), "### Unable to create cameraImageUri from file", ex);
							cameraImageUri = null;
						}

						// The "file:"-prefixed target path is kept together with the EXTRA_OUTPUT
						// URI. When there is no URI, both are cleared and the camera entry is left
						// out of the chooser.
						if (cameraImageUri != null) {
							mCameraPhotoPath = "file:" + imageFile.getPath();
							getImageFromCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
						} else {
							mCameraPhotoPath = null;
							getImageFromCamera = null;
						}
						}

						// The album picker is the chooser's main target, and its title wording
						// switches between photo and video according to accept.
						Intent chooserIntent = Intent.createChooser(getImageFromAlbum, chooserTitle);

						// Extra choices listed next to the gallery picker: the camera capture, when
						// available, and the generic GET_CONTENT picker.
						chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, getImageFromCamera != null
								? new Intent[]{getImageFromCamera, createFileChooserIntent(accept, isMultiple)}
								: new Intent[]{createFileChooserIntent(accept, isMultiple)});
						// All three picker paths in this class start their activity with the same
						// request code, 9808.
						VideoEnabledWebChromeClient.getActivity(VideoEnabledWebChromeClient.this).startActivityForResult(chooserIntent, 9808);

					}

					@Override
					public void onPermissionDenied(List<String> deniedPermissions) {
						Log.d("J4 >>>>>>","VideoEnabledWebChromeClient.java  gallaryAndCameraCall().onPermissionDenied() ");
						cancelFilePathCallback();
						ToastManager.getInstance().show(FacebookSdk.getApplicationContext(), FacebookSdk.getApplicationContext().getString(R.string.d9));

					}
				};

				TedPermission.a()
						.l(permissionlistener)
						.m(Manifest.permission.CAMERA)
						.e(R.string.O)
						.u();

			}

			@Override
			public void onPermissionDenied(List<String> deniedPermissions) {
				cancelFilePathCallback();
				ToastManager.getInstance().show(FacebookSdk.getApplicationContext(), FacebookSdk.getApplicationContext().getString(R.string.d9));

			}
		};

		int targetSDKVersionCode = 0;

		try {

			targetSDKVersionCode = FacebookSdk.getApplicationContext().getPackageManager().getApplicationInfo(FacebookSdk.getApplicationContext().getPackageName(), 0).targetSdkVersion;

		} catch (PackageManager.NameNotFoundException e) {
			Log.e(e.getMessage());
		}
		if (targetSDKVersionCode >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			TedPermission.a()
					.l(permissionlistener)
					.m(Manifest.permission.READ_MEDIA_IMAGES)
					.m(Manifest.permission.READ_MEDIA_VIDEO)
					.m(Manifest.permission.READ_MEDIA_AUDIO)
					.e(R.string.O)
					.u();

		}else{

			TedPermission.a()
					.l(permissionlistener)
					.m(Manifest.permission.READ_EXTERNAL_STORAGE)
					.m(Manifest.permission.WRITE_EXTERNAL_STORAGE)
					.e(R.string.O)
					.u();
		}
	}

	/**
	 * An album-only variant with no camera entry. The album intent gets a directory MIME type and
	 * the matching MediaStore URI, and a bare GET_CONTENT intent plus the typed file chooser are
	 * offered beside it.
	 */
	public void gallaryCall(int accept, Boolean isMultiple) {
		PermissionListener permissionlistener = new PermissionListener() {
			@Override
			public void onPermissionGranted() {

				Intent getImageFromAlbum = new Intent(Intent.ACTION_PICK);
				Intent getImageFromCamera = new Intent(Intent.ACTION_GET_CONTENT);


				String chooserTitle;

				if (accept == 0) {
					//image
					getImageFromAlbum.setType("vnd.android.cursor.dir/image");
					getImageFromAlbum.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					getImageFromAlbum.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,isMultiple);
					chooserTitle = "사진을 가져올 방법을 선택하세요.";
				} else {
					//video
					getImageFromAlbum.setType("vnd.android.cursor.dir/video");
					getImageFromAlbum.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
					getImageFromAlbum.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,isMultiple);
					chooserTitle = "동영상을 가져올 방법을 선택하세요.";

				}

				Intent chooserIntent = Intent.createChooser(getImageFromAlbum, chooserTitle);

				// getImageFromCamera here is a GET_CONTENT intent with no type set.
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { getImageFromCamera,createFileChooserIntent(accept, isMultiple)});
				VideoEnabledWebChromeClient.getActivity(VideoEnabledWebChromeClient.this).startActivityForResult(chooserIntent, 9808);

			}

			@Override
			public void onPermissionDenied(List<String> deniedPermissions) {

			}
		};

		TedPermission.a()
				.l(permissionlistener)
				.m(Manifest.permission.READ_EXTERNAL_STORAGE)
				.m(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.e(R.string.O)
				.u();
	}

	@Override
	@Nullable
	public Bitmap getDefaultVideoPoster() {
		// A blank 10x10 ARGB_8888 bitmap is used as the video poster.
		return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
	}
	@Override
	public View getVideoLoadingProgressView() {
		// The supplied view is made visible before it is handed to the WebView, because onPrepared
		// leaves it GONE after the previous video.
		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
			return loadingView;
		} else {
			return super.getVideoLoadingProgressView();
		}
	}

	/**
	 * Returns true when back was used up by leaving fullscreen, so the caller can skip its own
	 * back handling, and false otherwise.
	 */
	public boolean onBackPressed() {
		if (isVideoFullscreen) {
			onHideCustomView();
			return true;
		} else {
			return false;
		}
	}

	public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
		this.toggledFullscreenCallback = callback;
	}
	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		Log.d("youtube" ,"onShowCustomView()");
		if (mCustomView != null) { // Force exit on already on fullscreen state ( 2nd play check)
			callback.onCustomViewHidden();
			return;
		}
		// The holder is added last to the window's decor view, so it is drawn above the activity's
		// content. The cast requires the decor view to be a FrameLayout.
		FrameLayout decor = (FrameLayout)mActivity.getWindow().getDecorView();
		mFullscreenContainer = new FullscreenHolder(mActivity);
		mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
		decor.addView(mFullscreenContainer, COVER_SCREEN_PARAMS);
		mCustomView = view;
		videoViewCallback = callback;

		// The window switches to fullscreen before the flag and listener are updated, so the
		// listener sees the window already changed.
		setFullscreen(true);

		isVideoFullscreen = true;
		if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(true);
	}
	
	/**
	 * Its onTouchEvent returns true, so touches the video view leaves unhandled stop here instead
	 * of reaching the page underneath.
	 */
	public static class FullscreenHolder extends FrameLayout {

		public FullscreenHolder(Context ctx) {
			super(ctx);
			setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.black));
		}

		@Override
		public boolean onTouchEvent(MotionEvent evt) {
			return true;
		}
	}

	private FrameLayout mFullscreenContainer;
	private View mCustomView;

	/**
	 * Playback completion leaves fullscreen the same way the back key does.
	 */
	public void onCompletion(MediaPlayer mp) {
		onHideCustomView();
	}

	/**
	 * The requested orientation is ignored, because setFullscreen always uses
	 * SCREEN_ORIENTATION_SENSOR.
	 */
	@Override
	public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
		onShowCustomView(view, callback);
	}

	/**
	 * Undoes onShowCustomView: it restores the window and portrait orientation, detaches the
	 * holder, and clears mCustomView so a later show is accepted. Then it notifies the WebView and
	 * the toggle listener.
	 */
	@Override
	public void onHideCustomView() {
		setFullscreen(false);
		FrameLayout decor = (FrameLayout)mActivity.getWindow().getDecorView();
		decor.removeView(mFullscreenContainer);
		mFullscreenContainer = null;
		mCustomView = null;
		if (videoViewCallback != null) {
			CustomViewCallback callback = videoViewCallback;
			videoViewCallback = null;
			callback.onCustomViewHidden();
		}

		isVideoFullscreen = false;
		if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(false);
	}

	@Override
	public void onCloseWindow(WebView window) {
		super.onCloseWindow(window);
		// A page closing its own window also finishes the hosting activity.
		mActivity.finish();
	}

	@Override
	public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setAllowContentAccess(true);
		webView.setWebChromeClient(this);
		// A forwarding WebView is handed back as the new window and loads its URL in the requesting
		// WebView, so popup content loads in place; the settings above apply to the requesting view.
		final WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
		transport.setWebView(createPopupForwarder(webView));
		resultMsg.sendToTarget();
		return true;
	}

	/**
	 * The popup is not attached to any layout here. Each URL it is asked to load goes to parent
	 * instead, and returning true keeps the popup itself from loading it.
	 */
	private WebView createPopupForwarder(final WebView parent) {
		WebView popup = new WebView(parent.getContext());
		popup.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				parent.loadUrl(url);
				return true;
			}
		});
		return popup;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		// No dialog is shown while the activity is finishing, yet true is still returned.
		// Otherwise, only the OK button confirms result, because the dialog cannot be cancelled.
		if(!mActivity.isFinishing()){
			new AlertDialog.Builder(view.getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
					.setTitle("안내")
					.setMessage(message)
					.setPositiveButton(android.R.string.ok,
							new AlertDialog.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									result.confirm();
								}
							})
					.setCancelable(false)
					.create()
					.show();
		}
		return true;
	};

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, final JsResult  result) {
		// Yes confirms and No cancels the JavaScript confirm(), and the dialog cannot be dismissed
		// any other way.
		new AlertDialog.Builder(view.getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
				.setTitle("안내")
				.setMessage(message)
				.setPositiveButton("네",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								result.confirm();
							}
						})
				.setNegativeButton("아니오",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								result.cancel();
							}
						})
				.setCancelable(false)
				.create()
				.show();

		return true;
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		int accept = 0;

		// Only the first accept type is checked. An empty list or one containing "image" gives 0,
		// "video" gives 1, and anything else gives 2, so ["video/mp4"] gives 1 and [".pdf"] gives
		// 2.
		if(fileChooserParams.getAcceptTypes().length == 0 || fileChooserParams.getAcceptTypes()[0].indexOf("image") > -1)
			accept = 0;
		else if(fileChooserParams.getAcceptTypes()[0].indexOf("video") > -1)
			accept = 1;
		else
			accept = 2;

		Boolean isMultiple = true;

		// MODE_OPEN picks a single file, and every other mode allows several.
		if(fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN)
		{
			isMultiple = false;
		}

		if(mFilePathCallback != null) {
			mFilePathCallback.onReceiveValue(null);
		}
		mFilePathCallback = filePathCallback;

		// If the image or video path throws, the generic chooser is used instead. true is returned
		// either way, so the WebView waits for mFilePathCallback to be answered.
		try {

			if( accept == 0 || accept == 1) //image & video
				gallaryAndCameraCall(accept, isMultiple);
			else //all
				fileChooserCall(accept, isMultiple);
		}catch (Exception e){
			fileChooserCall(accept, isMultiple);
		}
		return true;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning false reports the error as unhandled, which makes MediaPlayer call its
		// completion listener next.
		return false;
	}

	/**
	 * true enters immersive mode, hiding the status and navigation bars and keeping the screen on.
	 * false clears both window flags and makes the system UI visible again.
	 */
	public void statusbarVisibility(boolean show) {
	if (show) {
		//Full screen
		WindowManager.LayoutParams attrs = mActivity.getWindow().getAttributes();
		attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		mActivity.getWindow().setAttributes(attrs);
		mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE);
	} else {
		// Enable StatusBar
		WindowManager.LayoutParams attrs = mActivity.getWindow().getAttributes();
		attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		mActivity.getWindow().setAttributes(attrs);
		mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);	 
	}
	}
}
