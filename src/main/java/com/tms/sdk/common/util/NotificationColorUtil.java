package com.tms.sdk.common.util;

import androidx.core.graphics.ColorUtils;

/** Colour contrast for the notification colours (WCAG ratio, through androidx ColorUtils). */
public class NotificationColorUtil {
    /** The contrast ratio (1 to 21) of a colour on an opaque background. */
    public static double calculateContrast(int foreground, int background) {
        return ColorUtils.calculateContrast(foreground, background);
    }
}
