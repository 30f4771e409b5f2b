package com.tms.sdk.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * The colours of a colorized notification, taken from its picture: the picture's average colour
 * is the background, the primary text is white or black, whichever stands out more on it, and the
 * secondary text lies between the primary text and the background.
 */
public class MediaNotificationUtil {
    private final int backgroundColor;
    private final int primaryTextColor;
    private final int secondaryTextColor;

    public MediaNotificationUtil(Context context, Bitmap bitmap) {
        int background = Color.WHITE;
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            background = Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0) | 0xFF000000;
        }
        backgroundColor = background;
        primaryTextColor = NotificationColorUtil.calculateContrast(Color.WHITE, background)
                >= NotificationColorUtil.calculateContrast(Color.BLACK, background) ? Color.WHITE : Color.BLACK;
        secondaryTextColor = ColorUtils.blendARGB(primaryTextColor, background, 0.3f);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }
}
