/*
 * Receives the drag, fling and scale results that a gesture detector reports from touch events.
 */
package com.obnevan.main.Web.photoview.gestures;

public interface OnGestureListener {

	void onDrag(float dx, float dy);

	void onFling(float startX, float startY, float velocityX, float velocityY);

	void onScale(float scaleFactor, float focusX, float focusY);
}
