package com.obnevan.main.Web.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A {@link android.view.GestureDetector.OnDoubleTapListener} to
 * replace the default one, implementing some additional adjustments to
 * the scale level.
 */
public class DefaultOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    private PhotoViewAttacher photoViewAttacher;
    private boolean doubleTab = false;

	/**
	 * Default constructor
	 * 
	 * @param photoViewAttacher
	 *            PhotoViewAttacher to bind to
	 */
	public DefaultOnDoubleTapListener(PhotoViewAttacher photoViewAttacher) {
		setPhotoViewAttacher(photoViewAttacher);
	}

	/**
	 * Allows to change currently associated {@link PhotoViewAttacher}
	 * 
	 * @param newPhotoViewAttacher
	 *            PhotoViewAttacher to bind to
	 */
	public void setPhotoViewAttacher(PhotoViewAttacher newPhotoViewAttacher) {
		photoViewAttacher = newPhotoViewAttacher;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (photoViewAttacher != null) {
			ImageView imageView = photoViewAttacher.getImageView();

			if (null != photoViewAttacher.getOnPhotoTapListener()) {
				final RectF displayRect = photoViewAttacher.getDisplayRect();

				if (null != displayRect) {
					final float x = e.getX(), y = e.getY();

					// Check to see if the user tapped on the photo
					if (displayRect.contains(x, y)) {

						// This is the tap position as a fraction of the displayed photo, always
						// 0..1 because contains() passed. For example, x=150 on a rect with
						// left=100 and width=200 gives 0.25.
						float xResult = (x - displayRect.left)
								/ displayRect.width();
						float yResult = (y - displayRect.top)
								/ displayRect.height();

						photoViewAttacher.getOnPhotoTapListener().onPhotoTap(
								imageView, xResult, yResult);
						return true;
					}
				}
			}
			// This is reached only when no photo listener is set, there is no display rect, or the
			// tap fell outside the photo.
			if (null != photoViewAttacher.getOnViewTapListener()) {
				photoViewAttacher.getOnViewTapListener().onViewTap(imageView,
						e.getX(), e.getY());
			}
		}

		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent ev) {
		// Without an attacher the double tap is not consumed.
		if (photoViewAttacher != null) {
			
			/**
			 * 확대/축소 중 발생하는 ArrayIndexOutOfBoundsException 은 무시한다.
			 */
			try {
				photoViewAttacher.getScale();
				float x = ev.getX();
				float y = ev.getY();
				
				// The flag alternates on each double tap, whatever the current scale: the first
				// zooms to maximum at the tap point, the next to minimum. It changes only here.
				if( doubleTab == false  ) {
					// 최대 비율로 줌인
					photoViewAttacher.setScale(photoViewAttacher.getMaximumScale(), x, y, true);
					doubleTab = true;
				}
				else {
					//기본 비율로 줌아웃
					photoViewAttacher.setScale( photoViewAttacher.getMinimumScale(), x, y, true);
					doubleTab = false;
				}
			}
			catch(ArrayIndexOutOfBoundsException e) {
				
			}
			// The tap is consumed even when the scale change threw.
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		// Wait for the confirmed onDoubleTap() instead
		return false;
	}
}
