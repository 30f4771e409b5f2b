package com.obnevan.main.Web.photoview.gestures;

import android.view.MotionEvent;

/**
 * Touch gesture detection whose results are delivered to the OnGestureListener set on it.
 */
public interface GestureDetector {

	/**
	 * 터치 이벤트로 제스쳐 탐지 
	 */
	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	/**
	 * 탐지이후 이벤트 처리 
	 */
	void setOnGestureListener(OnGestureListener listener);
}
