/*
 * Builds a transparent View and attaches it to the WindowManager as a 1x1 overlay pinned to the
 * bottom-left corner, then removes it again. show() calls createView() for a fresh view, builds
 * the window parameters, registers an EmptyViewLayoutListener when a listener was set, and sets
 * attached only after addView succeeds. dismiss() uses that flag to decide whether removeView is
 * needed. setCallbacks() has to run before show() for the layout listener to be registered.
 */
package com.pririra.service.callquest.emptyview;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.pririra.service.visualars.emptyview.VisibilityChangedListener;
import com.pririra.util.PririRaLog;

import app.pririra.support.EmptyViewLayoutListener;
import app.pririra.support.StringDecoder;

/*
 * WindowManager에 띄울 1x1 크기의 투명한 빈 뷰를 생성하고 레이아웃을 설정한다.
 * 화면 표시와 제거는 외부에서 show()/dismiss()를 호출해서 실행시켜야 한다.
 */

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class CallQuestEmptyView {

	public WindowManager windowManager;	// 뷰를 화면에 추가/제거한다.
	public WindowManager.LayoutParams layoutParams;	// 비주얼링 설정 화면 레이아웃을을 설정한다.
	
	public Context context;	
	/**
	 * Set true only at the end of a successful show(); it guards removeView in dismiss() so a view
	 * that never reached the window is not removed.
	 */
	public boolean attached = false;	// 비주얼링 실행여부 설정용
	public View overlayView;	// 화면에 띄울 빈 오버레이 뷰
	public VisibilityChangedListener listener = null;	// 비주얼링 실행확인 리스너
	public Notification.Builder notificationBuilder = null;	// Notification설정을 담당한다.
	
	// 컨텍스트를 저장한다 (null이면 무시)
	public CallQuestEmptyView(Context context) {
        // With a null context the field stays null, so createView() and show() return without
        // doing anything.
        if(context == null)
            return;
        this.context = context;
    }

	// 레이아웃 리스너에서 사용하는 접근자
	public static Notification.Builder getNotificationBuilder(CallQuestEmptyView view) {
		return view.notificationBuilder;
	}

	public static View getOverlayView(CallQuestEmptyView view) {
		return view.overlayView;
	}

	public static VisibilityChangedListener getListener(CallQuestEmptyView view) {
		return view.listener;
	}
	
	// 비주얼링 화면을 설정하는 작업을 담당한다
    @SuppressLint({ "SetJavaScriptEnabled", "NewApi", "RtlHardcoded" })
	public final void createView() {

    	PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        
        if(context == null)
            return;
        
        // The view asks for full width and wrapped height, but the 1x1 window size set in show()
        // is what bounds it on screen.
        LinearLayout.LayoutParams act_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        overlayView = new View(context);
        overlayView.setLayoutParams(act_params);
        overlayView.setBackgroundColor(Color.TRANSPARENT);
    }
    
    /**
     * show() checks listener at call time, so callbacks set after show() do not register the
     * layout listener.
     */
    public void setCallbacks(VisibilityChangedListener listener, Notification.Builder builder)
    {
    	this.listener = listener;
    	notificationBuilder = builder;    	
    }
    
    // 현재 화면 데이터를 생성하고 비주얼링을 WindowManager에 출력한다.
	public void show() {

		PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

		this.createView();
		if (this.overlayView == null || this.context == null)
			return;

		PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

		// A 1x1 window that takes no focus, so input keeps going to whatever is beneath, with
		// flags to appear over the lock screen; TYPE_TOAST is the default type.
		this.layoutParams = new WindowManager.LayoutParams(1, 1, WindowManager.LayoutParams.TYPE_TOAST, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, PixelFormat.TRANSLUCENT);
		this.layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;

		this.layoutParams.x = 0;
		this.layoutParams.y = 0;

		// On Android 8.0 and later, with overlay permission granted, the type becomes
		// TYPE_APPLICATION_OVERLAY; otherwise TYPE_TOAST is kept.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Settings.canDrawOverlays(this.context)) {
			layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		}

		this.windowManager = (WindowManager) this.context.getSystemService(StringDecoder.decode(""));
		try {
			if (listener != null) {
				// Attached before addView so the first layout pass after the view enters the
				// window is observed.
				overlayView.getViewTreeObserver().addOnGlobalLayoutListener(new EmptyViewLayoutListener(this));
			}
			this.windowManager.addView(this.overlayView, this.layoutParams);
		} catch (WindowManager.BadTokenException badex) {
			// Any addView failure is logged and returns early, leaving attached false.
			PririRaLog.logException(badex);
			return;
		} catch (WindowManager.InvalidDisplayException ide) {
			PririRaLog.logException(ide);
			return;
		} catch (Exception ex) {
			PririRaLog.logException(ex);
			return;
		}
		this.attached = true;
	}
	
	// 비주얼링 화면을 화면에서 제거한다
    public void dismiss() {

    	PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
    
        // Returns only when both are null; if either exists the body runs and overlayView ends up
        // null.
        if(windowManager == null && overlayView == null)
            return;
        
        try
        {
            if(attached && windowManager != null)
            {
                // If removeView throws, the exception skips the reset below, so attached keeps its
                // value.
                windowManager.removeView(overlayView);
            }
            attached = false;
        }
        catch(IllegalArgumentException ex)
        {
        	PririRaLog.logException(ex);
        }
        // Cleared on every path past the early return, so the next show() builds a new view.
        overlayView = null;
    }  
}
