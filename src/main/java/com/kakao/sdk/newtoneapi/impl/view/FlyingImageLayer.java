/*
 * Animates bitmaps that start at a set point on the canvas, move one fixed step per draw call in a
 * random direction, and disappear near the edges. addIncrementalRandomFlyingImage queues an item
 * that uses a random bitmap from the list given to setRandomBitmaps. Each draw call then places,
 * moves, transforms and paints every queued item once. Items get their position on their first
 * draw, so the start ratio and the canvas size are read at that moment.
 */
package com.kakao.sdk.newtoneapi.impl.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import android.util.TypedValue;

import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * This class draws a series of images which fly to some random directions with some fading effects.
 */
public class FlyingImageLayer {
    private static final String TAG = "FlyingImageLayer";
    /**
     * createdTime also marks placement: 0 means the item has not been drawn yet and has no
     * position.
     */
    private static class FlyingImageItem {
        private Bitmap bitmap;
        private float size;   // 0 ~ 1
        private float x;    // position x
        private float y;    // position y
        private int angle;      // move direction (to 360)
        private int rotation; // bitmap rotation (to 360)
        private boolean incremental;
        private long createdTime;
    }

    private List<Bitmap> mRandomBitmaps;

    private final Matrix mMatrix;
    private final int mMoveSize; // flying pixel size
    private final int mFadeRange; // fade out when (x, y) is within mFadeRange pixel from screen edge
    private final Paint mPaint;

    /**
     * A concurrent queue lets drawFlyingImage remove items while draw is iterating, with no
     * ConcurrentModificationException, and lets items be added from another thread.
     */
    private ConcurrentLinkedQueue<FlyingImageItem> mFlyingImageItems = new ConcurrentLinkedQueue<FlyingImageLayer.FlyingImageItem>();
    private float mStartXRatio = 0.5f;
    private float mStartYRatio = 0.5f;

    public FlyingImageLayer(Context context) {
        // Converts 3 dp to pixels, for example 6 px at density 2, which makes mFadeRange 60 px.
        mMoveSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        mFadeRange = mMoveSize * 10;
        mMatrix = new Matrix();
        mPaint = new Paint();
    }

    public void setCenterPositionRatio(float xRatio, float yRatio) {
        mStartXRatio = xRatio;
        mStartYRatio = yRatio;
    }

    public void draw(Canvas canvas) {
        if (canvas == null) return;

        for (FlyingImageItem item : mFlyingImageItems) {
            drawFlyingImage(canvas, item);
        }
    }

    private void drawFlyingImage(Canvas canvas, FlyingImageItem item) {
        // Only the first draw places the item at the start ratio of the current canvas; every
        // later draw moves it by one step.
        if (item.createdTime == 0) {
            item.x = (int) (canvas.getWidth() * mStartXRatio);
            item.y = (int) (canvas.getHeight() * mStartYRatio);
            item.createdTime = System.currentTimeMillis();
        } else {
            item.x += Math.cos(item.angle) * mMoveSize;
            item.y += Math.sin(item.angle) * mMoveSize;
        }

        // Takes the smallest distance to any of the four edges; on a 1000x800 canvas an item at
        // (990, 400) is 10 px from the right edge.
        float distanceFromEdge = Math.min(
                Math.min(item.x, Math.abs(item.x - canvas.getWidth())),
                Math.min(item.y, Math.abs(item.y - canvas.getHeight()))
        );
        // Items closer than one step to an edge are removed here and are not painted.
        if (mMoveSize > distanceFromEdge) {
            mFlyingImageItems.remove(item);
            return;
        }

        mMatrix.reset();
        // Pre-operations apply in reverse order, so the bitmap is scaled by size first and then
        // shifted so its scaled center sits at (x, y); the rotation is then applied around that
        // center.
        mMatrix.preTranslate(item.x - item.bitmap.getWidth() * item.size / 2, item.y - item.bitmap.getHeight() * item.size / 2);
        mMatrix.preScale(item.size, item.size);
        if (item.rotation > 0) {
            mMatrix.postRotate(item.rotation, item.x, item.y);
        }
        mPaint.reset();
        // Growing items gain 0.01 size per draw and reach 1 after 80 draws from 0.2. Alpha starts
        // at 160 and stays at 50 once size reaches 0.75. The matrix already holds the size from
        // before this increase.
        if (item.incremental) {
            item.size += 0.01F;
            if (item.size > 1F) item.size = 1F;
            int alpha = (int) ((1 - item.size) * 200);
            alpha = alpha < 50 ? 50 : alpha;
            mPaint.setAlpha(alpha);
        } else {
            // Other items stay opaque until they are inside mFadeRange, then fade linearly: 30 px
            // from an edge with a 60 px range gives alpha 127.
            mPaint.setAlpha(distanceFromEdge > mFadeRange ? 255 : (int) (255 * distanceFromEdge / mFadeRange));
        }

        canvas.drawBitmap(item.bitmap, mMatrix, mPaint);
    }

    public void setRandomBitmaps(List<Bitmap> list) {
        mRandomBitmaps = list;
    }

    public void addIncrementalRandomFlyingImage(boolean rotation) {
        if (mRandomBitmaps == null) {
            Log.e(TAG, "random bitmaps is null");
            return;
        }

        FlyingImageItem item = new FlyingImageItem();
        item.size = 0.2F;
        item.incremental = true;
        item.angle = new Random().nextInt(360);
        if (rotation) {
            item.rotation = new Random().nextInt(360);
        }
        // An empty list makes nextInt(0) throw IllegalArgumentException; the check above only
        // catches a null list.
        item.bitmap = mRandomBitmaps.get(new Random().nextInt(mRandomBitmaps.size()));
        mFlyingImageItems.add(item);
    }

    public void clearFlyingImage() {
        mFlyingImageItems.clear();
    }

    /**
     * Clears the list object that was passed to setRandomBitmaps; items already queued keep their
     * bitmap references.
     */
    public void clearBitmaps() {
        if (mRandomBitmaps != null) {
            mRandomBitmaps.clear();
            mRandomBitmaps = null;
        }
    }
}
