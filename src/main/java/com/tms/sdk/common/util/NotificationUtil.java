/*
 * Builds NotificationCompat.Builder objects for incoming push bundles in several presentations:
 * plain and expandable text, big picture, conversation, full image and a thumbnail-strip layout.
 * Each can use either the platform styles or custom RemoteViews layouts. Every style entry point
 * first calls getNotificationCompatBuilder, which creates or renumbers the notification channel
 * and sets sound, vibration, priority, grouping and the click and delete PendingIntents. The entry
 * point then picks icons and colours, either from settings or derived from an image through
 * MediaNotificationUtil, and chooses a layout variant by API level, target SDK, night mode and
 * launcher checks. It fills that layout through makeLayoutForCustomStyle and the padding and
 * picture helpers. The only persistent state is in settings: the regular channel id under
 * "noti_channel_id", which is advanced when the existing channel's badge, vibration or sound no
 * longer match them.
 */
package com.tms.sdk.common.util;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.system.Os;
import android.system.StructUtsname;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.R;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.push.PushReceiver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * @description Notification 생성시 사용되는 util 클래스
 */
public class NotificationUtil implements ITMSConsts {
    /**
     * Suffix appended to the application id to form the FileProvider authority for the cached
     * conversation image; a provider must be declared under exactly that authority for
     * getUriForFile to return a content URI.
     */
    public static final String AUTHORITIES_PROVIDER_APPENDIX = ".tms.provider";
    /**
     * Subfolder of the app cache directory; the conversation style creates it on demand before
     * writing IMAGE_PATH_BIG_PICTURE, which lies inside it.
     */
    public static final String IMAGE_PATH_ROOT = "image";
    public static final String IMAGE_PATH_BIG_PICTURE = "image/bigPicture.png";
    public static final String IMAGE_PATH_LARGE_ICON = "image/largeIcon.png";
    public static final String IMAGE_PATH_THUMBNAIL = "image/thumbnail.png";
    /**
     * Fixed channel id for foreground-service notifications; that channel is created with no
     * sound, lights or vibration and is never renumbered, unlike the regular channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID_FOR_RICH_PUSH = "NotificationRich.ID";
    /**
     * Minimum contrast ratio a colour must strictly exceed against black or white, used by
     * getColor to accept a configured colour and by getBlackOrWhiteColor to pick an icon tint.
     */
    public final static double SAFE_CONTRAST_DIFFERENCE_VALUE = 1.6f;

    /**
     * Threshold on smallestScreenWidthDp, which does not change with rotation, so a device counts
     * as a tablet in both orientations.
     */
    private static final int TABLET_SMALLEST_WIDTH_DP = 600;
    /**
     * Assumed notification panel widths in dp. getDeviceNotificationPanelWidthDp returns them
     * instead of the measured screen width on tablets and fold devices, and returns the 360 value
     * only when the measured width is not positive.
     */
    private static final float SAMSUNG_TABLET_DEVICE_NOTIFICATION_PANEL_WIDTH_DP = 570;
    private static final float DEFAULT_TABLET_DEVICE_NOTIFICATION_PANEL_WIDTH_DP = 408;
    private static final float DEFAULT_NOTIFICATION_PANEL_WIDTH_DP = 360;
    private static final float DEFAULT_GALAXY_FOLD_DEVICE_NOTIFICATION_PANEL_WIDTH_DP = 320;

    /**
     * Fixed dp height added to the scaled picture height to estimate the full expanded
     * notification height before a layout bucket is chosen.
     */
    private static final float COLLAPSED_LAYOUT_HEIGHT_DP_V24 = 96;

    /**
     * Shared instance; the class has no other fields, so all behaviour depends on the Context and
     * on values read from TMSUtil and DataKeyUtil at call time.
     */
    private static NotificationUtil instance;

    private NotificationUtil() {
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static NotificationUtil getInstance() {
        if (instance == null) {
            instance = new NotificationUtil();
        }
        return instance;
    }

    /**
     * stay For customLayout
     */
    public boolean useCustomStyle(Context context) {
        // Custom layouts need API 21 or higher and the custom-layout setting; a matching MIUI
        // launcher package vetoes them even when both hold, and callers then use the platform
        // BigText or BigPicture styles.
        boolean useCustomStyle = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && TMSUtil.isUseCustomLayout(context);
        if (isXiaomiDevice(context)) useCustomStyle = false;
        return useCustomStyle;
    }

    /**
     * check same style for push (contentColorize)
     */
    public boolean isColorize(PushMsg pushMsg) {
        // Colorized style needs the message field to be exactly "Y" (so "y" or "yes" give false),
        // API 21 or higher, and the Palette class present at runtime; if any is missing, callers
        // use the configured colour instead of image-derived colours.
        String colorize = pushMsg.colorize;
        if (TextUtils.isEmpty(colorize)) return false;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return false;

        return "Y".equals(colorize) && hasPaletteApi();
    }

    /**
     * get notificaiton background color (setting)
     */
    public int getColor(Context context) {
        return getColor(context, false);
    }

    /**
     * Reads the configured colour string and parses it with Color.parseColor, which throws
     * IllegalArgumentException on a malformed value; that exception is not caught here and reaches
     * the caller.
     */
    public int getColor(Context context, boolean usePalette) {
        String color = TMSUtil.getNotiBackColor(context);
        int colorInt = 0;
        if (!TextUtils.isEmpty(color)) colorInt = Color.parseColor(color);

        //get color for palette
        if (usePalette) return colorInt;

        // With usePalette the raw colour has already been returned with no contrast check. A
        // result of 0 means no colour is configured and is passed through, and callers test for 0
        // to skip setColor and tinting.
        if (colorInt == 0) return colorInt;

        // whiteRatio holds the colour's contrast against black and blackRatio its contrast against
        // white; each must exceed 1.6 for the matching accept flag.
        double whiteRatio = NotificationColorUtil.calculateContrast(colorInt, Color.BLACK);
        double blackRatio = NotificationColorUtil.calculateContrast(colorInt, Color.WHITE);
        boolean acceptBlackValue = whiteRatio > SAFE_CONTRAST_DIFFERENCE_VALUE;
        boolean acceptWhiteValue = blackRatio > SAFE_CONTRAST_DIFFERENCE_VALUE;
        boolean usingDefaultColor = false;

        // From API 28 both tests must pass, while earlier only the contrast against white matters.
        // Example: a colour scoring 16.0 against white but 1.3 against black is kept below API 28
        // and reset to 0 from API 28 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            usingDefaultColor = !(acceptBlackValue && acceptWhiteValue);
        } else {
            usingDefaultColor = !acceptWhiteValue;
        }

        // Resetting to 0 makes callers skip builder.setColor and the layout tinting, so the system
        // default accent is used.
        if (usingDefaultColor) {
            CLog.w("Default color is set forced because color must have contrast with background color");
            colorInt = 0;
        }

        return colorInt;
    }

    /**
     * decide color for contrast
     */
    public int getBlackOrWhiteColor(int color) {
        // Returns white when the colour contrasts enough with white, otherwise black. Below API 24
        // makeLayoutForCustomStyle uses it to tint the small icon against the primary colour.
        double blackRatio = NotificationColorUtil.calculateContrast(color, Color.WHITE);
        if (blackRatio > SAFE_CONTRAST_DIFFERENCE_VALUE) return Color.WHITE;
        else return Color.BLACK;
    }

    /**
     * get Smallicon res (setting)
     */
    public int getSmallIcon(Context context) {
        // Resolution order: icon id from settings, then the launch package's application icon,
        // then the SDK warning drawable; a value of 0 or less means none was found at each step.
        int iconId = TMSUtil.getIconId(context);
        if (iconId > 0) {
            CLog.i("small icon(userset) :" + iconId);
        } else {
            // The package name comes from the component of the app's own launch intent, and its
            // ApplicationInfo.icon resource id becomes the small icon.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            String pkgName = launchIntent.getComponent().getPackageName();
            PackageManager packageManager = context.getPackageManager();
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
                packageManager.getResourcesForApplication(applicationInfo);
                iconId = applicationInfo.icon;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // A failed lookup leaves iconId at 0, which triggers the warning-drawable fallback and
            // an error log.
            if (iconId > 0) {
                CLog.i("small icon(auto) :" + iconId);
            } else {
                CLog.e("You must set the small icon");
                iconId = R.drawable.ic_sdk_warning;
            }
        }

        //defence vectorDrawable in below 4.4 kitkat
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // BitmapFactory returns null for resources it cannot decode, such as XML vector
            // drawables. Below API 21 the large-icon id then replaces the small icon, or the
            // warning drawable when none is set; the replacement is not itself test-decoded.
            Bitmap smallIcon = BitmapFactory.decodeResource(context.getResources(), iconId);
            if (smallIcon == null) {
                CLog.e("device can not support vector drawable");
                int smallIconId = TMSUtil.getLargeIconId(context);
                if (smallIconId > 0) {
                    iconId = smallIconId;
                } else {
                    iconId = R.drawable.ic_sdk_warning;
                }
            }
        }

        return iconId;
    }

    public Bitmap getLargeIcon(Context context, Bitmap bigPicture, boolean isThumbnail) {
        // The large-icon candidate is the bitmap from settings first, then the decoded resource
        // id; decode failures are swallowed and leave it null.
        Bitmap largeIconBitmap = TMSUtil.getLargeIconBitmap(context);
        if (largeIconBitmap == null) {
            int largeIconId = TMSUtil.getLargeIconId(context);
            if (largeIconId > 0) {
                try {
                    largeIconBitmap = BitmapFactory.decodeResource(context.getResources(), largeIconId);
                } catch (Exception ignored) {
                }
            }
        }

        Bitmap largeIcon = null;
        // isThumbnail returns the stored thumbnail only, with no fallback. With the show-thumbnail
        // setting, the passed bigPicture is preferred over the configured icon. Otherwise the
        // configured icon is returned. Any branch can return null.
        if (isThumbnail) {
            largeIcon = TMSUtil.getThumbnailBitmap(context);
        } else if (TMSUtil.isShowThumbnail(context)) {
            if (bigPicture == null) {
                largeIcon = largeIconBitmap;
            } else {
                largeIcon = bigPicture;
            }
        } else {
            largeIcon = largeIconBitmap;
        }

        return largeIcon;
    }

    /**
     * With no picture and isThumbnail false, both remaining branches of the three-argument form
     * return the configured large icon, so this is that icon or null.
     */
    public Bitmap getLargeIcon(Context context) {
        return getLargeIcon(context, null, false);
    }

    public boolean isRunningOnTablet(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int smallestScreenWidthDp = configuration.smallestScreenWidthDp;
        return smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP;
    }

    /**
     * Raw pixel size in the current orientation; getDeviceNotificationPanelWidthDp uses the height
     * instead in landscape.
     */
    public float getDeviceWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public float getDeviceHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * A positive raw resource id from settings becomes an android.resource URI in the app's own
     * package; otherwise the system default notification sound is used. The channel sound check
     * compares against this same URI string.
     */
    private Uri getNotiSoundUri(Context context) {
        int notiSound = TMSUtil.getNotiSound(context);
        CLog.d("notiSound : " + notiSound);

        return notiSound > 0 ? Uri.parse("android.resource://" + context.getPackageName() + "/" + notiSound) :
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    /**
     * FOREGROUND_SERVICE is a runtime-checked normal permission only from API 28, so earlier
     * versions report true without checking.
     */
    public boolean hasForegroundServicePermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return true;
        final boolean hasPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE)
                        == PackageManager.PERMISSION_GRANTED;
        return hasPermission;
    }

    public boolean hasNotForegroundServicePermission(Context context) {
        return !hasForegroundServicePermission(context);
    }

    /**
     * Class.forName either returns the class or throws ClassNotFoundException, so the result is
     * true exactly when Palette is on the classpath; the catch logs how to add it.
     */
    public boolean hasPaletteApi() {
        boolean apiExist = true;
        try {
            if (Class.forName("androidx.palette.graphics.Palette") != null) {
                apiExist = true;
            }
        } catch (Exception exception) {
            apiExist = false;
            CLog.i("If you want to use colorized style, you must import Palette library(https://developer.android.com/training/material/palette-colors#set-up-the-library)");
        }
        return apiExist;
    }

    /**
     * Float conversion with no rounding, for layout arithmetic such as panel and image heights.
     */
    public float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rounds by adding 0.5 and truncating. At density 2.625, 16 dp gives 42.0 + 0.5 = 42.5, so 42
     * px; 23 dp gives 60.375 + 0.5, so 60 px.
     */
    public int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Same rounding in reverse: 1080 px at density 2.625 is 411.43 + 0.5, truncated to 411 dp.
     */
    public int pxToDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * True only when a listed launcher package handles HOME, the device name starts with "SM-" and
     * the API is 26 or higher. Names shorter than three characters return false before substring
     * could throw.
     */
    public boolean isSamsungDevice(Context context) {
        boolean isSamsungDevice = false;

        if (checkUsingSamsungHomeLauncher(context)) {
            String name = PhoneState.getDeviceName();
            if (name.length() < 3) return isSamsungDevice;
            String prefix = name.substring(0, 3);
            if (prefix.contains("SM-")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) isSamsungDevice = true;
            }
        }
        return isSamsungDevice;
    }

    /**
     * Requires the launcher match and a device name starting with "SM-F9"; unlike isSamsungDevice
     * there is no API-level condition.
     */
    public boolean isSamsungGalaxyFoldDevice(Context context) {
        boolean galaxyFoldDevice = false;

        if (checkUsingSamsungHomeLauncher(context)) {
            String name = PhoneState.getDeviceName();
            if (name.length() < 5) return galaxyFoldDevice;
            String prefix = name.substring(0, 5);
            if (prefix.contains("SM-F9")) {
                galaxyFoldDevice = true;
            }
        }
        return galaxyFoldDevice;
    }

    /**
     * Lists every activity that can handle the HOME intent with CATEGORY_DEFAULT and reports true
     * if any belongs to a listed package. That covers an installed launcher, not only the one
     * currently chosen as default. A null or empty result gives false.
     */
    public boolean checkUsingSamsungHomeLauncher(Context context) {
        boolean usingSamsungHomeLauncher = false;

        final List<String> launcherPackages = new ArrayList<>();
        launcherPackages.add("com.sec.android.app.launcher");
        launcherPackages.add("com.sec.android.app.twlauncher"); //tab

        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> res = context.getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
        if (res == null) return usingSamsungHomeLauncher;
        if (res.size() == 0) return usingSamsungHomeLauncher;
        for (ResolveInfo item : res) {
            if (item == null || item.activityInfo == null) continue;
            final String launcherPackageName = item.activityInfo.packageName;
            if (TextUtils.isEmpty(launcherPackageName)) continue;
            if (launcherPackages.contains(launcherPackageName)) {
                usingSamsungHomeLauncher = true;
                break;
            }
        }
        return usingSamsungHomeLauncher;
    }

    /**
     * Delegates to the launcher-package scan; the result gates custom layouts and skips the
     * collapsed and thumbnail-strip paddings.
     */
    public boolean isXiaomiDevice(Context context) {
        if (checkUsingXiaomiMiuiLauncher(context)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same HOME-intent scan as checkUsingSamsungHomeLauncher, matched against the seven MIUI
     * launcher package names listed below.
     */
    public boolean checkUsingXiaomiMiuiLauncher(Context context) {
        boolean usingXiaomiMiuiHomeLauncher = false;

        final List<String> launcherPackages = new ArrayList<>();
        launcherPackages.add("com.miui.miuilite");
        launcherPackages.add("com.miui.home");
        launcherPackages.add("com.miui.miuihome");
        launcherPackages.add("com.miui.miuihome2");
        launcherPackages.add("com.miui.mihome");
        launcherPackages.add("com.miui.mihome2");
        launcherPackages.add("com.i.miui.launcher");

        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> res = context.getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
        if (res == null) return usingXiaomiMiuiHomeLauncher;
        if (res.size() == 0) return usingXiaomiMiuiHomeLauncher;
        for (ResolveInfo item : res) {
            if (item == null || item.activityInfo == null) continue;
            final String launcherPackageName = item.activityInfo.packageName;
            if (TextUtils.isEmpty(launcherPackageName)) continue;
            if (launcherPackages.contains(launcherPackageName)) {
                usingXiaomiMiuiHomeLauncher = true;
                break;
            }
        }
        return usingXiaomiMiuiHomeLauncher;
    }

    /**
     * Applies only on API 28 exactly with isSamsungDevice true, and then tests the kernel release
     * minor number. Example: release "4.9.112" gives 9 > 4, so true, while "4.4.153" gives 4, so
     * false.
     */
    public boolean isSamsungDarkModeDevice(Context context) {
        if (!isSamsungDevice(context)) return false;

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) return false;

        String versionCode = getKernelVersion(context);
        if (TextUtils.isEmpty(versionCode)) return false;
        CLog.d("kernel " + versionCode);

        int minorVerticalType = 0;
        try {
            // String.split takes a regex, so the dot is quoted; an unquoted "." would match every
            // character. A release with no second part throws ArrayIndexOutOfBoundsException,
            // which is caught and yields false.
            minorVerticalType = Integer.parseInt(versionCode.split(Pattern.quote("."))[1]);
        } catch (Exception e) {
            return false;
        }
        return minorVerticalType > 4;
    }

    /**
     * Os.uname exists from API 21, so earlier versions return the empty string. Any exception also
     * leaves the empty string, which the caller treats as "not this device".
     */
    public String getKernelVersion(Context context) {
        String versionCode = "";

        try {
            StructUtsname kernel = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                kernel = Os.uname();
                versionCode = kernel.release;
            }
            if (kernel == null) return "";
        } catch (Exception ignored) {
        }
        return versionCode;
    }

    /**
     * Reads the night bits of the current configuration; used on API 28 to pick night layouts and
     * to recolour expanded picture layouts.
     */
    public boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Convert vectorDrawable to bitmap
     */
    public Bitmap getBitmapFromVectorDrawable(Context context, int drawableResId) {
        // Renders the drawable at its intrinsic size into a new ARGB bitmap; the drawable must
        // report a positive intrinsic width and height, because createBitmap rejects non-positive
        // sizes.
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);

        //if below 4.4 kitkat
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Check if msg is string(Html) or charSequence
     */
    public CharSequence getCharSequenceFromHtml(String text) {
        // Text that is empty or that StringUtil.isHtml rejects is returned unchanged as a plain
        // String; only detected HTML is parsed into styled spans, using FROM_HTML_MODE_LEGACY
        // above API 24.
        CharSequence textCharSequence = text;
        if (TextUtils.isEmpty(text)) return textCharSequence;

        if (StringUtil.isHtml(text)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                textCharSequence = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
            } else {
                textCharSequence = Html.fromHtml(text);
            }
        }
        return textCharSequence;
    }

    /**
     * Unlike getCharSequenceFromHtml, this parses any non-empty text as HTML and keeps only the
     * plain characters, dropping tags and decoding entities; isLongTextForEllipsize uses the
     * result to measure before API 29.
     */
    public String getStringFromCharSequence(String text) {
        String textString = text;
        if (TextUtils.isEmpty(text)) return textString;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textString = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            textString = Html.fromHtml(text).toString();
        }

        return textString;
    }

    /**
     * Estimates whether the message overflows one line by measuring its pixel width with the
     * notification text appearance; the answer decides whether the custom layouts offer an
     * expanded text view.
     */
    public boolean isLongTextForEllipsize(Context context, CharSequence msg, Bitmap largeIcon) {
        if (TextUtils.isEmpty(msg)) return false;

        String msgString = getStringFromCharSequence(msg.toString());
        if (TextUtils.isEmpty(msgString)) return false;

        // The TextView is never shown; it only supplies a Paint configured by the compat
        // notification text style. If that style is missing, the default paint is used and a
        // warning is logged.
        TextView textView = new TextView(context);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(R.style.TextAppearance_Compat_Notification);
            } else {
                textView.setTextAppearance(context, R.style.TextAppearance_Compat_Notification);
            }

        } catch (Resources.NotFoundException notFoundException) {
            CLog.w("res not found. R.style.TextAppearance_Compat_Notification");
        }

        textView.setText(msg);

        Rect textBounds = new Rect();
        Paint textPaint = textView.getPaint();

        int textWidth;
        int maxTextWidth;
        boolean textWidthEnough;

        // getTextBounds gives the single-line bounding width in pixels. The CharSequence overload
        // exists only from API 29, so older versions measure the tag-stripped String, which
        // ignores span styling.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                textPaint.getTextBounds(msg, 0, msg.length(), textBounds);
            } else {
                textPaint.getTextBounds(msgString, 0, msgString.length(), textBounds);
            }
            textWidth = textBounds.width();
            CLog.d("textWidth " + textWidth);

            // Thresholds are raw pixels, not dp. Example: a 900 px message counts as short without
            // a large icon (900 ≤ 935) but long with one (900 > 820). Any exception during
            // measurement counts as long.
            maxTextWidth = 935;
            if (largeIcon != null) maxTextWidth = 820;
            textWidthEnough = textWidth > maxTextWidth ? true : false;
        } catch (Exception e) {
            textWidthEnough = true;
        }
        return textWidthEnough;
    }

    /**
     * Sets padding on the expanded image container according to the configured padding type;
     * versions below 24 keep the layout's own padding.
     */
    public void setPaddingForCustomExpandStyle(Context context, RemoteViews remoteViews) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return;

        // On API 31 and higher with target SDK 31 or higher the v31 layouts are in use, and they
        // are left with their own padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) return;
        }

        IMAGE_PADDING_TYPE customPaddingType = TMSUtil.getImagePaddingType(context);

        // Only HAS_PADDING and NO_PADDING change anything; any other padding type keeps the
        // layout's padding. HAS_PADDING uses 23 dp sides when isSamsungDevice is true and 16 dp
        // otherwise, with no top padding and a 16 dp bottom.
        switch (customPaddingType) {
            case HAS_PADDING:
                //samsung devices
                if (isSamsungDevice(context)) {
                    remoteViews.setViewPadding(R.id.notification_relativelayout_expandedImageContainer, dpToPx(context, 23), 0,
                            dpToPx(context, 23), dpToPx(context, 16));
                } else {
                    remoteViews.setViewPadding(R.id.notification_relativelayout_expandedImageContainer, dpToPx(context, 16), 0,
                            dpToPx(context, 16), dpToPx(context, 16));

                }
                break;
            case NO_PADDING:
                remoteViews.setViewPadding(R.id.notification_relativelayout_expandedImageContainer, 0, 0, 0, 0);
                break;
        }
    }

    /**
     * Pads the collapsed container as left, top, right, bottom: 18/16/23/16 dp when
     * isSamsungDevice is true, else 10/16/16/16 dp. The same version gates apply, and MIUI
     * launchers keep the layout's padding.
     */
    public void setPaddingForCollapsedLayout(Context context, RemoteViews remoteViews) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) return;
        }

        if (isXiaomiDevice(context)) return;

        if (isSamsungDevice(context)) {
            remoteViews.setViewPadding(R.id.notification_linearlayout_container, dpToPx(context, 18), dpToPx(context, 16),
                    dpToPx(context, 23), dpToPx(context, 16));
        } else {
            remoteViews.setViewPadding(R.id.notification_linearlayout_container, dpToPx(context, 10), dpToPx(context, 16),
                    dpToPx(context, 16), dpToPx(context, 16));
        }
    }

    /**
     * Pads only the left column of the thumbnail-strip layout, with a right padding of 0 so the
     * thumbnail meets the edge; the gates match setPaddingForCollapsedLayout.
     */
    public void setPaddingForYoutubeLayout(Context context, RemoteViews remoteViews) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) return;
        }

        if (isXiaomiDevice(context)) return;

        if (isSamsungDevice(context)) {
            remoteViews.setViewPadding(R.id.notification_linearlayout_leftContainer, dpToPx(context, 18), dpToPx(context, 16),
                    0, dpToPx(context, 16));
        } else {
            remoteViews.setViewPadding(R.id.notification_linearlayout_leftContainer, dpToPx(context, 10), dpToPx(context, 16),
                    0, dpToPx(context, 16));
        }
    }


    /**
     * The expanded layouts carry one ImageView per scale type, and only the one matching the
     * configured scale type is made visible and given the bitmap. This must run on the RemoteViews
     * returned by getBigContentRemoteViewsForCustomImageStyle, because that method may build a new
     * object.
     */
    public void setBigPictureForCustomExpandStyle(Context context, RemoteViews remoteViews, Bitmap bigPicture) {
        ImageView.ScaleType customScaleType = TMSUtil.getImageScaleType(context);

        // FIT_XY : stretch
        switch (customScaleType) {
            case CENTER:
                remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_center, View.VISIBLE);
                remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_center, bigPicture);
                break;
            case CENTER_CROP:
                remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_centerCrop, View.VISIBLE);
                remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_centerCrop, bigPicture);
                break;
            case CENTER_INSIDE:
                remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_centerInside, View.VISIBLE);
                remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_centerInside, bigPicture);
                break;
            case MATRIX:
                remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_matrix, View.VISIBLE);
                remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_matrix, bigPicture);
                break;
            case FIT_CENTER:
                remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_fitCenter, View.VISIBLE);
                remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_fitCenter, bigPicture);
                break;
            case FIT_END:
                remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_fitEnd, View.VISIBLE);
                remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_fitEnd, bigPicture);
                break;
            case FIT_START:
                remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_fitStart, View.VISIBLE);
                remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_fitStart, bigPicture);
                break;
            case FIT_XY:
                remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_fitXy, View.VISIBLE);
                remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_fitXy, bigPicture);
                break;
        }
    }

    /**
     * Estimates the notification panel width in dp that the expanded picture will span. In
     * landscape the pixel height is used, which is then the shorter side. Example: 1080 px wide at
     * density 3 is 360 dp.
     */
    private float getDeviceNotificationPanelWidthDp(Context context) {
        float deviceWidth;
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            deviceWidth = pxToDp(context, getDeviceHeightPx(context));
        } else {
            deviceWidth = pxToDp(context, getDeviceWidthPx(context));
        }

        CLog.d("deviceWidth : " + deviceWidth);
        // Order matters: a non-positive width gives 360, a fold device gives 320 even on a tablet,
        // and a tablet gives 570 when isSamsungDevice is true or 408 otherwise. Only remaining
        // devices use the measured width.
        if (deviceWidth <= 0) return DEFAULT_NOTIFICATION_PANEL_WIDTH_DP;
        if (isSamsungGalaxyFoldDevice(context)) return DEFAULT_GALAXY_FOLD_DEVICE_NOTIFICATION_PANEL_WIDTH_DP;
        if (isRunningOnTablet(context)) {
            CLog.i("isRunningOnTablet : true");
            if (isSamsungDevice(context)) deviceWidth = SAMSUNG_TABLET_DEVICE_NOTIFICATION_PANEL_WIDTH_DP;
            else deviceWidth = DEFAULT_TABLET_DEVICE_NOTIFICATION_PANEL_WIDTH_DP;
        }
        return deviceWidth;
    }

    /**
     * Chooses an expanded picture layout whose fixed height fits the image aspect ratio. It starts
     * from the generic expanded-image layout and returns that unchanged for a FIXED ratio setting,
     * versions below 24, v31 layouts, or a picture with a zero side.
     */
    public RemoteViews getBigContentRemoteViewsForCustomImageStyle(Context context, Bitmap bigPicture) {
        RemoteViews remoteViews = getRemoteViewsForExpandedCustomImage(context);

        IMAGE_RATIO_TYPE customRatioType = TMSUtil.getImageRatioType(context);
        switch (customRatioType) {
            case FIXED:
                return remoteViews;
            default:
                break;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return remoteViews;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) return remoteViews;
        }

        if (bigPicture.getWidth() == 0) return remoteViews;
        if (bigPicture.getHeight() == 0) return remoteViews;

        isSamsungDevice(context);

        float bigPictureWidth = bigPicture.getWidth();
        float bigPictureHeight = bigPicture.getHeight();
        if (bigPictureWidth <= 0) return remoteViews;
        if (bigPictureHeight <= 0) return remoteViews;
        // The ratio is width over height, so the image height in dp is the panel width divided by
        // it.
        float ratio = bigPictureWidth / bigPictureHeight;
        if (ratio <= 0) return remoteViews;

        //set expanded notification image height
        //get device width
        //ratio = width / height
        float deviceWidthDp = getDeviceNotificationPanelWidthDp(context);
        float notificationImageHeight = deviceWidthDp / ratio;
        CLog.d("width : " + deviceWidthDp + "/ height : " + notificationImageHeight + "" + ", image width : " + bigPictureWidth + " / height : " + bigPictureHeight + " ratio : " + ratio);

        float expanedImageHeight = notificationImageHeight + COLLAPSED_LAYOUT_HEIGHT_DP_V24;
        // Picks the layout for the estimated total height. Example: a 360 dp panel with a 1200x600
        // image gives 180 + 96 = 276, so h276; a square image gives 456, so h456; a 9:16 portrait
        // gives 736, above 666, so h666. Both first ranges map to h276.
        if (expanedImageHeight < 276) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h276);
        } else if ((expanedImageHeight >= 276) && (expanedImageHeight < 298)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h276);
        } else if ((expanedImageHeight >= 298) && (expanedImageHeight < 300)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h298);
        } else if ((expanedImageHeight >= 300) && (expanedImageHeight < 325)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h300);
        } else if ((expanedImageHeight >= 325) && (expanedImageHeight < 336)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h325);
        } else if ((expanedImageHeight >= 336) && (expanedImageHeight < 366)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h336);
        } else if ((expanedImageHeight >= 366) && (expanedImageHeight < 368)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h366);
        } else if ((expanedImageHeight >= 368) && (expanedImageHeight < 381)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h368);
        } else if ((expanedImageHeight >= 381) && (expanedImageHeight < 402)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h381);
        } else if ((expanedImageHeight >= 402) && (expanedImageHeight < 416)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h402);
        } else if ((expanedImageHeight >= 416) && (expanedImageHeight < 456)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h416);
        } else if ((expanedImageHeight >= 456) && (expanedImageHeight < 476)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h456);
        } else if ((expanedImageHeight >= 476) && (expanedImageHeight < 504)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h476);
        } else if ((expanedImageHeight >= 504) && (expanedImageHeight < 523)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h504);
        } else if ((expanedImageHeight >= 523) && (expanedImageHeight < 666)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h523);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h666);
        }

        // The bucket layouts are built directly, without the night-mode choice made in
        // getRemoteViewsForExpandedCustomImage, so dark colours are applied here through view
        // calls.
        setDarkModeForExpandedCustomImageStyle(context, remoteViews);
        return remoteViews;
    }

    /**
     * Acts only on API 28 in night mode. It paints both containers with the SDK background colour
     * resource and recolours the app name, time, title and description texts with the SDK colour
     * resources.
     */
    public void setDarkModeForExpandedCustomImageStyle(Context context, RemoteViews remoteViews) {
        boolean isSamsungDarkModeDevice = false;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            isSamsungDarkModeDevice = isDarkMode(context);
        }

        if (!isSamsungDarkModeDevice) return;

        remoteViews.setInt(R.id.notification_relativelayout_expandedImageContainer, "setBackgroundColor", context.getResources().getColor(R.color.colorSdkNotificationBackground));
        remoteViews.setInt(R.id.notification_relativelayout_container, "setBackgroundColor", context.getResources().getColor(R.color.colorSdkNotificationBackground));
        remoteViews.setTextColor(R.id.notification_textview_appName, context.getResources().getColor(R.color.colorSdkNotificationIcon));
        remoteViews.setTextColor(R.id.notification_textview_time, context.getResources().getColor(R.color.colorSdkNotificationTextTime));
        remoteViews.setTextColor(R.id.notification_textview_title, context.getResources().getColor(R.color.colorSdkNotificationTextContentTitle));
        remoteViews.setTextColor(R.id.notification_textview_description, context.getResources().getColor(R.color.colorSdkNotificationTextContentText));
    }

    /**
     * Collapsed-view form; the message text may then come from the big-context setting.
     */
    public void makeLayoutForCustomStyle(Context context, RemoteViews remoteViews, PushMsg pushMsg,
                                         int smallIconResId, Bitmap largeIcon,
                                         boolean isUseColorizedStyle,
                                         int colorPrimaryColor, int colorPrimaryTextColor, int colorSecondaryTextColor, int colorBackgroundColor) {
        makeLayoutForCustomStyle(context, remoteViews, pushMsg, smallIconResId, largeIcon, isUseColorizedStyle,
                colorPrimaryColor, colorPrimaryTextColor, colorSecondaryTextColor, colorBackgroundColor, false);
    }

    /**
     * Fills any custom layout with title, message, time, app name, icons and colours. Every layout
     * passed in must contain the view ids referenced here for its API level, since RemoteViews
     * actions on missing ids fail when the notification is inflated.
     */
    public void makeLayoutForCustomStyle(Context context, RemoteViews remoteViews, PushMsg pushMsg,
                                         int smallIconResId, Bitmap largeIcon,
                                         boolean isUseColorizedStyle,
                                         int colorPrimaryColor, int colorPrimaryTextColor, int colorSecondaryTextColor, int colorBackgroundColor,
                                         boolean isExpandedVersion) {
        // Collapsed padding is applied to every view given here, expanded ones included.
        setPaddingForCollapsedLayout(context, remoteViews);

        // A primary colour of 0 means no colour, so all tinting is skipped. Callers pass -1 for
        // the text and background colours when not colorized, and those values are read only
        // inside the isUseColorizedStyle branch.
        if (colorPrimaryColor != 0) {
            remoteViews.setTextColor(R.id.notification_textview_appName, colorPrimaryColor);
            // From API 24 the layouts tint the small icon and the expand arrow; older layouts tint
            // placeholder views instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                remoteViews.setInt(R.id.notification_imageview_smallIcon, "setColorFilter", colorPrimaryColor);
                remoteViews.setInt(R.id.notification_imageview_expand, "setColorFilter", colorPrimaryColor);
            } else {
                remoteViews.setInt(R.id.notification_imageview_smallIconPlaceholder, "setColorFilter", colorPrimaryColor);
                remoteViews.setInt(R.id.notification_imageview_largeIconPlaceholder, "setColorFilter", colorPrimaryColor);
            }

            if (isUseColorizedStyle) {
                remoteViews.setInt(R.id.notification_linearlayout_container, "setBackgroundColor", colorBackgroundColor);
                remoteViews.setInt(R.id.notification_relativelayout_expandedImageContainer, "setBackgroundColor", colorBackgroundColor);
                remoteViews.setTextColor(R.id.notification_textview_title, colorPrimaryTextColor);
                remoteViews.setTextColor(R.id.notification_textview_description, colorSecondaryTextColor);
                remoteViews.setTextColor(R.id.notification_textview_time, colorSecondaryTextColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    remoteViews.setTextColor(R.id.notification_textview_dot, colorSecondaryTextColor);
                }
            }
        }

        //if below 7.0 nougat, tint small icon black or white by contrast
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below API 24 the icons are then tinted black or white by contrast with the primary
            // colour, even when that colour is 0.
            int whiteColor = getBlackOrWhiteColor(colorPrimaryColor);
            remoteViews.setInt(R.id.notification_imageview_smallIcon, "setColorFilter", whiteColor);
            remoteViews.setInt(R.id.notification_imageview_largeIconSmall, "setColorFilter", whiteColor);
        }

        // The expanded view uses notiMsg. The collapsed view uses the big-context message from
        // settings when the notification may expand, falling back to notiMsg when that message is
        // empty.
        String notiMessage = pushMsg.notiMsg;
        if (!isExpandedVersion) {
            if (TMSUtil.isNotificationToExpandable(context)) {
                notiMessage = TMSUtil.getBigNotiContextMsg(context);
                if (TextUtils.isEmpty(notiMessage)) notiMessage = pushMsg.notiMsg;
            }
        }

        remoteViews.setTextViewText(R.id.notification_textview_title, getCharSequenceFromHtml(pushMsg.notiTitle));
        remoteViews.setTextViewText(R.id.notification_textview_description, getCharSequenceFromHtml(notiMessage));
        remoteViews.setTextViewText(R.id.notification_textview_time, DateUtil.getNotificationWhenTime());
        remoteViews.setTextViewText(R.id.notification_textview_appName, TMSUtil.getApplicationName(context));
        remoteViews.setImageViewResource(R.id.notification_imageview_smallIcon, smallIconResId);

        // With a large icon, API 24+ layouts show its container and image, while older layouts
        // hide the placeholder.
        if (largeIcon != null) {
            remoteViews.setImageViewBitmap(R.id.notification_imageview_largeIcon, largeIcon);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                remoteViews.setViewVisibility(R.id.notification_imageview_largeIconPlaceholder, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.notification_relativelayout_largeIcon, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.notification_imageview_largeIcon, View.VISIBLE);
            }
        } else {
            // Without a large icon, older layouts move the small icon into the largeIconSmall slot
            // and hide the small icon views; API 24+ layouts just hide the large-icon container.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                remoteViews.setViewVisibility(R.id.notification_imageview_smallIcon, View.GONE);
                remoteViews.setViewVisibility(R.id.notification_imageview_smallIconPlaceholder, View.GONE);
                remoteViews.setViewVisibility(R.id.notification_imageview_largeIconSmall, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.notification_imageview_largeIcon, View.GONE);
                remoteViews.setViewVisibility(R.id.notification_imageview_largeIconPlaceholder, View.VISIBLE);
                remoteViews.setImageViewResource(R.id.notification_imageview_largeIconSmall, smallIconResId);
            } else {
                remoteViews.setViewVisibility(R.id.notification_relativelayout_largeIcon, View.GONE);
                remoteViews.setViewVisibility(R.id.notification_imageview_largeIcon, View.GONE);
            }
        }

        // Runs after the visibility calls above, so on API 24+ the expanded view hides the large
        // icon whenever the show-when-expanded setting is off, even if a bitmap was supplied.
        if (isExpandedVersion && !TMSUtil.isShowLargeIconWhenExpanded(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                remoteViews.setViewVisibility(R.id.notification_relativelayout_largeIcon, View.GONE);
                remoteViews.setViewVisibility(R.id.notification_imageview_largeIcon, View.GONE);
            }
        }

        // The expand arrow points up in expanded views and down in collapsed ones; older layouts
        // have no arrow and are left alone.
        if (isExpandedVersion) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                remoteViews.setImageViewResource(R.id.notification_imageview_expand, R.drawable.ic_sdk_navigate_up_fill);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                remoteViews.setImageViewResource(R.id.notification_imageview_expand, R.drawable.ic_sdk_navigate_down_fill);
            }
        }
    }

    /**
     * Selection order: the base layout, the night variant on API 28 in night mode, and the v31
     * variant when both device and target SDK are 31 or higher. The API conditions exclude each
     * other, so at most one replacement happens.
     */
    private RemoteViews getRemoteViewsForCollapsedLayout(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_collapsed);

        boolean isSamsungDarkModeDevice = false;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            isSamsungDarkModeDevice = isDarkMode(context);
        }
        if (isSamsungDarkModeDevice) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_collapsed_night);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_collapsed_v31);
            }
        }
        return remoteViews;
    }

    /**
     * Same selection order as getRemoteViewsForCollapsedLayout, for the expanded text layouts.
     */
    private RemoteViews getRemoteViewsForExpandedCustomText(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigtext_expanded);

        boolean isSamsungDarkModeDevice = false;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            isSamsungDarkModeDevice = isDarkMode(context);
        }
        if (isSamsungDarkModeDevice) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigtext_expanded_night);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigtext_expanded_v31);
            }
        }
        return remoteViews;
    }

    /**
     * Same selection order for the generic expanded picture layouts;
     * getBigContentRemoteViewsForCustomImageStyle may replace the result with a height bucket.
     */
    private RemoteViews getRemoteViewsForExpandedCustomImage(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded);

        boolean isSamsungDarkModeDevice = false;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            isSamsungDarkModeDevice = isDarkMode(context);
        }
        if (isSamsungDarkModeDevice) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_night);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_v31);
            }
        }
        return remoteViews;
    }

    /**
     * Same selection order for the full-image collapsed layouts.
     */
    private RemoteViews getRemoteViewsForFullImage(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_full_image);

        boolean isSamsungDarkModeDevice = false;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            isSamsungDarkModeDevice = isDarkMode(context);
        }
        if (isSamsungDarkModeDevice) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_full_image_night);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_full_image_v31);
            }
        }

        return remoteViews;
    }

    /**
     * Same selection order for the thumbnail-strip layouts.
     */
    private RemoteViews getRemoteViewsForYoutube(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_youtube);

        boolean isSamsungDarkModeDevice = false;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            isSamsungDarkModeDevice = isDarkMode(context);
        }
        if (isSamsungDarkModeDevice) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_youtube_night);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_youtube_v31);
            }
        }
        return remoteViews;
    }

    /**
     * TEXT Style
     */
    public NotificationCompat.Builder getNotificationForTextStyle(Context context, Bundle msg, boolean isForegroundService, boolean isUsingChannel) {
        NotificationCompat.Builder builder = null;
        if (useCustomStyle(context)) {
            builder = getNotificationForCustomTextStyle(context, msg, isForegroundService, isUsingChannel);
        } else {
            builder = getNotificationForBigTextStyle(context, msg, isForegroundService, isUsingChannel);
        }
        return builder;
    }

    /**
     * Text-only custom notification: no picture, so colorized colours come from the configured
     * colour and the large icon comes from settings.
     */
    public NotificationCompat.Builder getNotificationForCustomTextStyle(Context context, Bundle msg, boolean isForegroundService, boolean isUsingChannel) {
        Bitmap bigPicture = null;
        return getNotificationForCustomTextStyle(context, msg, bigPicture, isForegroundService, isUsingChannel);
    }

    public NotificationCompat.Builder getNotificationForCustomTextStyle(Context context, Bundle msg, Bitmap bigPicture, boolean isForegroundService, boolean isUsingChannel) {
        CLog.i("style : CustomText");
        PushMsg pushMsg = new PushMsg(msg);
        NotificationCompat.Builder builder = getNotificationCompatBuilder(context, msg, isForegroundService);

        boolean useColorize = isColorize(pushMsg);
        int colorPrimaryColor = getColor(context, useColorize);
        int colorPrimaryTextColor = -1;
        int colorSecondaryTextColor = -1;
        int colorBackgroundColor = -1;
        int smallIconResId = getSmallIcon(context);
        Bitmap largeIcon = null;

        // With isUsingChannel the large icon is the stored thumbnail; otherwise getLargeIcon is
        // called with isThumbnail false.
        if (isUsingChannel) {
            largeIcon = TMSUtil.getThumbnailBitmap(context);
        } else {
            largeIcon = getLargeIcon(context, bigPicture, isUsingChannel);
        }

        // With colorize but no picture, a 10x10 bitmap filled with the configured colour is handed
        // to MediaNotificationUtil to derive text and background colours. When the configured
        // colour is 0, the -1 placeholders remain and makeLayoutForCustomStyle skips all
        // colouring.
        if (useColorize) {
            if (bigPicture == null) {
                if (colorPrimaryColor != 0) {
                    // derive palette colors from a solid bitmap of the configured color
                    Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas();
                    canvas.setBitmap(bitmap);
                    canvas.drawColor(colorPrimaryColor);
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    MediaNotificationUtil mediaNotificationUtil = new MediaNotificationUtil(context, bitmap);
                    colorPrimaryColor = mediaNotificationUtil.getPrimaryTextColor();
                    colorPrimaryTextColor = colorPrimaryColor;
                    colorSecondaryTextColor = mediaNotificationUtil.getSecondaryTextColor();
                    colorBackgroundColor = mediaNotificationUtil.getBackgroundColor();
                }
            } else {
                // With a picture, all four colours are derived from it, and the primary and title
                // text colours are set equal.
                MediaNotificationUtil mediaNotificationUtil = new MediaNotificationUtil(context, bigPicture);
                colorPrimaryColor = mediaNotificationUtil.getPrimaryTextColor();
                colorPrimaryTextColor = colorPrimaryColor;
                colorSecondaryTextColor = mediaNotificationUtil.getSecondaryTextColor();
                colorBackgroundColor = mediaNotificationUtil.getBackgroundColor();
            }
        }

        RemoteViews remoteViewsCollapsedLayout = getRemoteViewsForCollapsedLayout(context);
        makeLayoutForCustomStyle(context, remoteViewsCollapsedLayout, pushMsg, smallIconResId, largeIcon,
                useColorize, colorPrimaryColor, colorPrimaryTextColor, colorSecondaryTextColor, colorBackgroundColor);

        boolean isLongText = false;
        boolean expandable = false;
        // Overflow is measured on notiMsg, not on the big-context message that the collapsed view
        // may display.
        CharSequence msgCharSequence = getCharSequenceFromHtml(pushMsg.notiMsg);

        isLongText = isLongTextForEllipsize(context, msgCharSequence, largeIcon);

        // Short text hides the collapsed arrow. Long text makes the notification expandable only
        // when the expandable setting is on; otherwise the arrow keeps the layout's default
        // visibility.
        if (isLongText) {
            if (TMSUtil.isNotificationToExpandable(context)) {
                expandable = true;
            }
        } else {
            remoteViewsCollapsedLayout.setViewVisibility(R.id.notification_imageview_expand, View.GONE);
        }

        // The expanded text view is filled with isExpandedVersion true, so it shows notiMsg with
        // an up arrow, and both arrows are forced visible.
        if (expandable) {
            RemoteViews remoteViewsExpandedText = getRemoteViewsForExpandedCustomText(context);
            makeLayoutForCustomStyle(context, remoteViewsExpandedText, pushMsg, smallIconResId, largeIcon,
                    useColorize, colorPrimaryColor, colorPrimaryTextColor, colorSecondaryTextColor, colorBackgroundColor, true);
            builder.setCustomBigContentView(remoteViewsExpandedText);
            remoteViewsCollapsedLayout.setViewVisibility(R.id.notification_imageview_expand, View.VISIBLE);
            remoteViewsExpandedText.setViewVisibility(R.id.notification_imageview_expand, View.VISIBLE);
        } else {
            // When not expandable, the collapsed description is reset to notiMsg, replacing any
            // big-context text that makeLayoutForCustomStyle put there.
            remoteViewsCollapsedLayout.setTextViewText(R.id.notification_textview_description, getCharSequenceFromHtml(pushMsg.notiMsg));
        }

        // Foreground-service notifications show the collapsed arrow regardless of text length.
        if (isForegroundService) remoteViewsCollapsedLayout.setViewVisibility(R.id.notification_imageview_expand, View.VISIBLE);

        // The same collapsed view serves as content and heads-up view; title and text are also set
        // on the builder alongside the custom views.
        builder.setCustomContentView(remoteViewsCollapsedLayout);
        builder.setCustomHeadsUpContentView(remoteViewsCollapsedLayout);
        builder.setContentTitle(getCharSequenceFromHtml(pushMsg.notiTitle));
        builder.setContentText(getCharSequenceFromHtml(pushMsg.notiMsg));
        return builder;
    }

    /**
     * Platform-style text notification. The large icon is the stored thumbnail with
     * isUsingChannel, otherwise the configured large icon, and it is set only when non-null.
     */
    public NotificationCompat.Builder getNotificationForBigTextStyle(Context context, Bundle msg, boolean isForegroundService, boolean isUsingChannel) {
        CLog.i("style : BigText");
        //1. get item
        PushMsg pushMsg = new PushMsg(msg);
        //2. notification builder
        NotificationCompat.Builder builder = getNotificationCompatBuilder(context, msg, isForegroundService);
        Bitmap bitmap = null;
        if (isUsingChannel) {
            bitmap = TMSUtil.getThumbnailBitmap(context);
        } else {
            bitmap = getLargeIcon(context);
        }

        if (bitmap != null) builder.setLargeIcon(bitmap);
        //3. default content set
        builder.setContentTitle(getCharSequenceFromHtml(pushMsg.notiTitle));
        builder.setContentText(getCharSequenceFromHtml(pushMsg.notiMsg));

        // Foreground-service notifications return here, before BigTextStyle, and keep only the
        // plain title and text.
        if (isForegroundService) return builder;
        //4. big text
        if (TMSUtil.isNotificationToExpandable(context)) {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(builder);

            // When expandable, the collapsed text becomes the big-context message from settings,
            // or notiMsg when that is empty, while the expanded big text shows notiMsg.
            String bigText = StringUtil.isEmpty(TMSUtil.getBigNotiContextMsg(context)) ? pushMsg.notiMsg : TMSUtil.getBigNotiContextMsg(context);
            builder.setContentTitle(getCharSequenceFromHtml(pushMsg.notiTitle));
            builder.setContentText(getCharSequenceFromHtml(bigText));

            bigTextStyle.setBigContentTitle(getCharSequenceFromHtml(pushMsg.notiTitle));
            bigTextStyle.bigText(getCharSequenceFromHtml(pushMsg.notiMsg));

            builder.setStyle(bigTextStyle);
        }
        return builder;
    }

    /**
     * IMAGE Style
     */
    public NotificationCompat.Builder getNotificationForImageStyle(Context context, Bundle msg, Bitmap bigPicture, boolean isUsingChannel) {
        // Chooses custom picture layouts when useCustomStyle allows them, otherwise the platform
        // BigPictureStyle.
        NotificationCompat.Builder builder = null;
        if (useCustomStyle(context)) {
            builder = getNotificationForCustomImageStyle(context, msg, bigPicture, isUsingChannel);
        } else {
            builder = getNotificationForBigPictureStyle(context, msg, bigPicture, isUsingChannel);
        }
        return builder;
    }

    /**
     * Custom picture notification; it is never built as a foreground-service notification, so
     * sound, vibration and the regular channel apply.
     */
    public NotificationCompat.Builder getNotificationForCustomImageStyle(Context context, Bundle msg, Bitmap bigPicture, boolean isUsingChannel) {
        CLog.i("style : CustomImage");
        PushMsg pushMsg = new PushMsg(msg);
        NotificationCompat.Builder builder = getNotificationCompatBuilder(context, msg, false);

        boolean useColorize = isColorize(pushMsg);
        int colorPrimaryColor = -1;
        int colorPrimaryTextColor = -1;
        int colorSecondaryTextColor = -1;
        int colorBackgroundColor = -1;
        int smallIconResId = getSmallIcon(context);
        Bitmap largeIcon = getLargeIcon(context, bigPicture, isUsingChannel);

        // Colorized colours are derived from bigPicture. Otherwise only the primary colour comes
        // from settings, and the -1 text and background values stay unused.
        if (useColorize) {
            MediaNotificationUtil mediaNotificationUtil = new MediaNotificationUtil(context, bigPicture);
            colorPrimaryColor = mediaNotificationUtil.getPrimaryTextColor();
            colorPrimaryTextColor = colorPrimaryColor;
            colorSecondaryTextColor = mediaNotificationUtil.getSecondaryTextColor();
            colorBackgroundColor = mediaNotificationUtil.getBackgroundColor();
        } else {
            //configuration color
            colorPrimaryColor = getColor(context, useColorize);
        }

        RemoteViews remoteViewsCollapsedLayout = getRemoteViewsForCollapsedLayout(context);
        makeLayoutForCustomStyle(context, remoteViewsCollapsedLayout, pushMsg, smallIconResId, largeIcon,
                useColorize, colorPrimaryColor, colorPrimaryTextColor, colorSecondaryTextColor, colorBackgroundColor);

        // The expanded layout is chosen first because it may be a new RemoteViews; everything
        // after must be applied to that returned object.
        RemoteViews remoteViewsBigPicture = getBigContentRemoteViewsForCustomImageStyle(context, bigPicture);
        Bitmap expandedLargeIcon = null;
        // Expanded large icon: with the show-when-expanded setting, either the thumbnail-aware
        // choice or the configured icon; without it, the collapsed icon, which
        // makeLayoutForCustomStyle then hides on API 24+.
        if (TMSUtil.isShowLargeIconWhenExpanded(context)) {
            if (TMSUtil.isShowThumbnailWhenExpanded(context)) {
                expandedLargeIcon = getLargeIcon(context, bigPicture, isUsingChannel);
            } else {
                expandedLargeIcon = getLargeIcon(context);
            }
        } else {
            expandedLargeIcon = largeIcon;
        }

        makeLayoutForCustomStyle(context, remoteViewsBigPicture, pushMsg, smallIconResId, expandedLargeIcon,
                useColorize, colorPrimaryColor, colorPrimaryTextColor, colorSecondaryTextColor, colorBackgroundColor, true);

        //paddings
        setPaddingForCustomExpandStyle(context, remoteViewsBigPicture);
        //big picture
        setBigPictureForCustomExpandStyle(context, remoteViewsBigPicture, bigPicture);

        // The collapsed view serves as both content and heads-up view, and the picture layout as
        // the big content view.
        builder.setCustomContentView(remoteViewsCollapsedLayout);
        builder.setCustomHeadsUpContentView(remoteViewsCollapsedLayout);
        builder.setCustomBigContentView(remoteViewsBigPicture);
        builder.setContentTitle(getCharSequenceFromHtml(pushMsg.notiTitle));
        builder.setContentText(getCharSequenceFromHtml(pushMsg.notiMsg));
        return builder;
    }

    /**
     * Platform BigPictureStyle notification with the large icon chosen by getLargeIcon.
     */
    public NotificationCompat.Builder getNotificationForBigPictureStyle(Context context, Bundle msg, Bitmap bigPicture, boolean isUsingChannel) {
        CLog.i("style : BigPicture");
        //1. get item
        PushMsg pushMsg = new PushMsg(msg);
        //2. notification builder
        NotificationCompat.Builder builder = getNotificationCompatBuilder(context, msg, false);
        //3. large icon
        Bitmap largeIcon = getLargeIcon(context, bigPicture, isUsingChannel);
        if (largeIcon != null) builder.setLargeIcon(largeIcon);
        //4. content text
        String bigPictureSummaryText = StringUtil.isEmpty(TMSUtil.getBigNotiContextMsg(context)) ? pushMsg.notiMsg : TMSUtil.getBigNotiContextMsg(context);
        // The collapsed text prefers the big-context message, while the expanded summary shows
        // notiMsg, matching the text style split.
        builder.setContentTitle(getCharSequenceFromHtml(pushMsg.notiTitle));
        builder.setContentText(getCharSequenceFromHtml(bigPictureSummaryText));
        //5. big picture
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle(builder);
        bigPictureStyle.bigPicture(bigPicture);
        bigPictureStyle.setBigContentTitle(getCharSequenceFromHtml(pushMsg.notiTitle));
        bigPictureStyle.setSummaryText(getCharSequenceFromHtml(pushMsg.notiMsg));

        // bigLargeIcon(null) removes the large icon from the expanded view; otherwise the expanded
        // icon follows the same settings as the custom picture style and is set only when
        // non-null.
        if (TMSUtil.isShowLargeIconWhenExpanded(context)) {
            if (TMSUtil.isShowThumbnailWhenExpanded(context)) {
                largeIcon = getLargeIcon(context, bigPicture, isUsingChannel);
            } else {
                largeIcon = getLargeIcon(context);
            }
            if (largeIcon != null) bigPictureStyle.bigLargeIcon(largeIcon);
        } else {
            bigPictureStyle.bigLargeIcon((Bitmap) null);
        }

        builder.setStyle(bigPictureStyle);
        return builder;
    }

    /**
     * Conversation Style
     */
    public NotificationCompat.Builder getNotificationBuilderForConversationStyle(Context context, Bundle msg, Bitmap bigPicture, boolean isUsingChannel) {
        CLog.i("style : Conversation");
        //1. get item
        PushMsg pushMsg = new PushMsg(msg);
        //2. notification builder
        NotificationCompat.Builder builder = getNotificationCompatBuilder(context, msg, false);
        //3. default content text
        CharSequence title = getCharSequenceFromHtml(pushMsg.notiTitle);
        // Messaging-style notification that shows the title as the sender and attaches bigPicture
        // as an image message through a FileProvider URI; bigPicture must be non-null because it
        // is compressed without a check.
        CharSequence message = getCharSequenceFromHtml(pushMsg.notiMsg);
        builder.setContentTitle(title);
        builder.setContentText(message);
        Bitmap bitmap = null;
        // The sender icon comes from the thumbnail or the configured large icon.
        if (isUsingChannel) {
            bitmap = TMSUtil.getThumbnailBitmap(context);
        } else {
            bitmap = getLargeIcon(context);
        }

        //4. account person : name icon
        //largeIcon
        IconCompat iconCompat = null;
        boolean useColorized = isColorize(pushMsg);

        // Without that icon, the small icon is decoded, or rendered as a vector when decoding
        // returns null, and then tinted with the configured colour when that colour is not 0.
        if (bitmap != null) {
            iconCompat = IconCompat.createWithBitmap(bitmap);
        } else {
            int smallIconResId = getSmallIcon(context);
            Bitmap smallIconBitmap = BitmapFactory.decodeResource(context.getResources(), smallIconResId);
            iconCompat = IconCompat.createWithBitmap(smallIconBitmap == null //defence vectorDrawable in below 4.4 kitkat
                    ? getBitmapFromVectorDrawable(context, smallIconResId)
                    : smallIconBitmap);

            int color = getColor(context, useColorized);
            if (color != 0) iconCompat.setTint(color);
        }

        // The sender Person is named by the notification title and is the user of the
        // MessagingStyle.
        androidx.core.app.Person.Builder personBuilder = new androidx.core.app.Person.Builder();
        personBuilder.setIcon(iconCompat);
        personBuilder.setName(title);
        androidx.core.app.Person user = personBuilder.build();

        // The image message has empty text and a null sender, which MessagingStyle shows as coming
        // from its user; its data URI is attached once the file is written.
        NotificationCompat.MessagingStyle.Message msgWithImage = new NotificationCompat.MessagingStyle.Message(
                "",
                System.currentTimeMillis(),
                (androidx.core.app.Person) null
        );

        // The image folder under the cache directory is created before the file, which needs its
        // parent to exist.
        File imageFileFolder = new File(context.getCacheDir(), IMAGE_PATH_ROOT);
        if (!imageFileFolder.exists() || !imageFileFolder.isDirectory()) imageFileFolder.mkdirs();

        // Every conversation notification writes to this same path, so the file holds the most
        // recent picture.
        File bitmapFile = new File(context.getCacheDir(), IMAGE_PATH_BIG_PICTURE);

        try {
            bitmapFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bigPicture.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] bitmapData = bos.toByteArray();

        FileOutputStream fileOutputStream = null;
        // A failed open or write falls back to the image style, which builds a new builder; the
        // builder made above is discarded.
        try {
            fileOutputStream = new FileOutputStream(bitmapFile);
            fileOutputStream.write(bitmapData);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return getNotificationForImageStyle(context, msg, bigPicture, isUsingChannel);
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (IOException ignored) {
            }
            return getNotificationForImageStyle(context, msg, bigPicture, isUsingChannel);
        }

        Uri contentUri = null;
        // The authority is built from the application id plus the provider suffix; a
        // NullPointerException from getUriForFile is logged as a missing provider and leads to the
        // image-style fallback.
        String bitmapProviderNameSpace = TMSUtil.getApplicationId(context) + NotificationUtil.AUTHORITIES_PROVIDER_APPENDIX;
        try {
            contentUri = FileProvider.getUriForFile(context, bitmapProviderNameSpace, bitmapFile);
        } catch (NullPointerException nullPointerException) {
            contentUri = null;
            CLog.e("cannot found FileProvider " + bitmapProviderNameSpace);
        }
        if (contentUri == null) return getNotificationForImageStyle(context, msg, bigPicture, isUsingChannel);

        msgWithImage.setData("image/jpeg", contentUri);

        // A message for which the text is sent
        NotificationCompat.MessagingStyle.Message msgWithText = new NotificationCompat.MessagingStyle.Message(
                message,
                System.currentTimeMillis() + 100,
                (androidx.core.app.Person) null
        );

        // The text message is added before the image message and carries a timestamp 100 ms later.
        NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(user);
        messagingStyle.addMessage(msgWithText);
        messagingStyle.addMessage(msgWithImage);
        builder.setStyle(messagingStyle);
        return builder;
    }

    /**
     * FullImage Stlye
     */
    public NotificationCompat.Builder getNotificationBuilderForFullImageStyle(Context context, Bundle msg,
                                                                              Bitmap bigPicture,
                                                                              boolean isForegroundService,
                                                                              boolean isUsingChannel) {
        // Full-image notification: the collapsed view is the picture itself, and the expanded view
        // is either a text layout or a picture layout.
        CLog.i("style : FullImageStyle");
        //1. get item
        PushMsg pushMsg = new PushMsg(msg);
        //2. notification builder
        NotificationCompat.Builder builder = getNotificationCompatBuilder(context, msg, isForegroundService);

        boolean useColorize = isColorize(pushMsg);
        Bitmap bitmap = null;
        // The collapsed picture is the stored thumbnail with isUsingChannel, otherwise bigPicture;
        // if it is null, the layout keeps its own image.
        if (isUsingChannel) {
            bitmap = TMSUtil.getThumbnailBitmap(context);
        } else {
            bitmap = bigPicture;
        }

        RemoteViews remoteViewsFullImage = getRemoteViewsForFullImage(context);
        // With colorize, only the container background is recoloured, using the colour derived
        // from the collapsed picture.
        if (bitmap != null) {
            if (useColorize) {
                MediaNotificationUtil mediaNotificationUtil = new MediaNotificationUtil(context, bitmap);
                int colorBackgroundColor = mediaNotificationUtil.getBackgroundColor();
                remoteViewsFullImage.setInt(R.id.notification_linearlayout_container, "setBackgroundColor", colorBackgroundColor);
            }
            remoteViewsFullImage.setImageViewBitmap(R.id.notification_imageview_fullImage, bitmap);
        }

        builder.setContentTitle(getCharSequenceFromHtml(pushMsg.notiTitle));
        builder.setContentText(getCharSequenceFromHtml(pushMsg.notiMsg));
        builder.setCustomContentView(remoteViewsFullImage);
        builder.setCustomHeadsUpContentView(remoteViewsFullImage);

        // Foreground-service notifications stop here with only the collapsed view and no expanded
        // content.
        if (isForegroundService) return builder;

        boolean useColorizedStyle = useColorize;
        int colorPrimaryColor = -1;
        int colorPrimaryTextColor = -1;
        int colorSecondaryTextColor = -1;
        int colorBackgroundColor = -1;

        //3. large icon
        Bitmap largeIcon = null;
        // The isThumbnail flag is the inverse of isUsingChannel: with a channel getLargeIcon
        // follows the show-thumbnail setting, and without one it returns the stored thumbnail.
        if (isUsingChannel) {
            largeIcon = getLargeIcon(context, bigPicture, false);
        } else {
            largeIcon = getLargeIcon(context, bigPicture, true);
        }
        //4. big text
        // Expandable If Text length is too long to show with images
        int smallIconResId = getSmallIcon(context);
        // Expanded-view colours are derived from bigPicture, not from the collapsed picture chosen
        // above.
        if (useColorizedStyle) {
            MediaNotificationUtil mediaNotificationUtil = new MediaNotificationUtil(context, bigPicture);
            colorPrimaryColor = mediaNotificationUtil.getPrimaryTextColor();
            colorPrimaryTextColor = colorPrimaryColor;
            colorSecondaryTextColor = mediaNotificationUtil.getSecondaryTextColor();
            colorBackgroundColor = mediaNotificationUtil.getBackgroundColor();
        } else {
            //configuration color
            colorPrimaryColor = getColor(context, useColorizedStyle);
        }

        // Without bigPicture the expanded view is text, offered only for long text with the
        // expandable setting. With bigPicture it is the height-bucketed picture layout, filled as
        // in the custom image style.
        if (bigPicture == null) {
            boolean isLongText = false;
            boolean expandable = false;

            CharSequence msgCharSequence = getCharSequenceFromHtml(pushMsg.notiMsg);
            isLongText = isLongTextForEllipsize(context, msgCharSequence, largeIcon);
            if (isLongText) {
                if (TMSUtil.isNotificationToExpandable(context)) {
                    expandable = true;
                }
            } else {
                remoteViewsFullImage.setViewVisibility(R.id.notification_imageview_expand, View.GONE);
            }

            if (expandable) {
                RemoteViews remoteViewsExpandedText = getRemoteViewsForExpandedCustomText(context);
                makeLayoutForCustomStyle(context, remoteViewsExpandedText, pushMsg, smallIconResId, largeIcon,
                        useColorizedStyle, colorPrimaryColor, colorPrimaryTextColor, colorSecondaryTextColor, colorBackgroundColor, true);
                builder.setCustomBigContentView(remoteViewsExpandedText);
                remoteViewsExpandedText.setViewVisibility(R.id.notification_imageview_expand, View.VISIBLE);
            } else {
                remoteViewsFullImage.setTextViewText(R.id.notification_textview_description, getCharSequenceFromHtml(pushMsg.notiMsg));
            }
        } else {
            RemoteViews remoteViewsBigPicture = getBigContentRemoteViewsForCustomImageStyle(context, bigPicture);
            Bitmap expandedLargeIcon = null;
            if (TMSUtil.isShowLargeIconWhenExpanded(context)) {
                if (TMSUtil.isShowThumbnailWhenExpanded(context)) {
                    expandedLargeIcon = getLargeIcon(context, bigPicture, isUsingChannel);
                } else {
                    expandedLargeIcon = getLargeIcon(context);
                }
            } else {
                expandedLargeIcon = largeIcon;
            }

            makeLayoutForCustomStyle(context, remoteViewsBigPicture, pushMsg, smallIconResId, expandedLargeIcon,
                    useColorizedStyle, colorPrimaryColor, colorPrimaryTextColor, colorSecondaryTextColor, colorBackgroundColor, true);
            //paddings
            setPaddingForCustomExpandStyle(context, remoteViewsBigPicture);
            //big picture
            setBigPictureForCustomExpandStyle(context, remoteViewsBigPicture, bigPicture);
            builder.setCustomBigContentView(remoteViewsBigPicture);
        }
        return builder;
    }

    //youtube style
    public NotificationCompat.Builder getNotificationBuilderForYoutubeStyle(Context context, Bundle msg,
                                                                            Bitmap bigPicture,
                                                                            boolean isForegroundService,
                                                                            boolean isUsingChannel) {
        // Thumbnail-strip notification: the collapsed view shows title, message and a thumbnail
        // beside them, and it is coloured directly rather than through makeLayoutForCustomStyle.
        CLog.i("style : Youtube");
        PushMsg pushMsg = new PushMsg(msg);
        NotificationCompat.Builder builder = getNotificationCompatBuilder(context, msg, isForegroundService);

        Bitmap bitmap = null;
        if (isUsingChannel) {
            bitmap = TMSUtil.getThumbnailBitmap(context);
        } else {
            bitmap = bigPicture;
        }

        RemoteViews remoteViewsYoutube = getRemoteViewsForYoutube(context);
        setPaddingForYoutubeLayout(context, remoteViewsYoutube);

        int smallIconResId = getSmallIcon(context);
        boolean useColorize = isColorize(pushMsg);
        int colorPrimaryColor = -1;
        int colorPrimaryTextColor = -1;
        int colorSecondaryTextColor = -1;
        int colorBackgroundColor = -1;
        // Collapsed colours come from the collapsed bitmap, which is the stored thumbnail when
        // isUsingChannel is true.
        if (useColorize) {
            MediaNotificationUtil mediaNotificationUtil = new MediaNotificationUtil(context, bitmap);
            colorPrimaryColor = mediaNotificationUtil.getPrimaryTextColor();
            colorPrimaryTextColor = colorPrimaryColor;
            colorSecondaryTextColor = mediaNotificationUtil.getSecondaryTextColor();
            colorBackgroundColor = mediaNotificationUtil.getBackgroundColor();
        } else {
            //configuration color
            colorPrimaryColor = getColor(context, useColorize);
        }

        // A primary colour of 0, meaning none configured, leaves the app name, small icon and
        // arrow untinted.
        if (colorPrimaryColor != 0) {
            remoteViewsYoutube.setTextColor(R.id.notification_textview_appName, colorPrimaryColor);
            remoteViewsYoutube.setInt(R.id.notification_imageview_smallIcon, "setColorFilter", colorPrimaryColor);
            remoteViewsYoutube.setInt(R.id.notification_imageview_expand, "setColorFilter", colorPrimaryColor);
        }

        if (useColorize) {
            remoteViewsYoutube.setInt(R.id.notification_linearlayout_container, "setBackgroundColor", colorBackgroundColor);
            remoteViewsYoutube.setTextColor(R.id.notification_textview_title, colorPrimaryTextColor);
            remoteViewsYoutube.setTextColor(R.id.notification_textview_description, colorSecondaryTextColor);
            remoteViewsYoutube.setTextColor(R.id.notification_textview_time, colorSecondaryTextColor);
            remoteViewsYoutube.setTextColor(R.id.notification_textview_dot, colorSecondaryTextColor);
        }

        remoteViewsYoutube.setTextViewText(R.id.notification_textview_title, getCharSequenceFromHtml(pushMsg.notiTitle));
        remoteViewsYoutube.setTextViewText(R.id.notification_textview_description, getCharSequenceFromHtml(pushMsg.notiMsg));

        if (bitmap != null) {
            // The float cast avoids integer division. Exactly 1.0 uses the square view; 640x360
            // gives 1.78 and uses the wide view. A zero height gives Infinity or NaN, neither
            // equal to 1, so the wide view is used.
            float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
            if (ratio == 1) {
                remoteViewsYoutube.setImageViewBitmap(R.id.notification_imageview_thumbnail_square, bitmap);
                remoteViewsYoutube.setViewVisibility(R.id.notification_imageview_thumbnail, View.GONE);
                remoteViewsYoutube.setViewVisibility(R.id.notification_imageview_thumbnail_square, View.VISIBLE);
            } else {
                remoteViewsYoutube.setImageViewBitmap(R.id.notification_imageview_thumbnail, bitmap);
                remoteViewsYoutube.setViewVisibility(R.id.notification_imageview_thumbnail, View.VISIBLE);
                remoteViewsYoutube.setViewVisibility(R.id.notification_imageview_thumbnail_square, View.GONE);
            }
        }

        remoteViewsYoutube.setTextViewText(R.id.notification_textview_time, DateUtil.getNotificationWhenTime());
        remoteViewsYoutube.setTextViewText(R.id.notification_textview_appName, TMSUtil.getApplicationName(context));
        remoteViewsYoutube.setImageViewResource(R.id.notification_imageview_smallIcon, smallIconResId);

        builder.setCustomContentView(remoteViewsYoutube);
        builder.setCustomHeadsUpContentView(remoteViewsYoutube);
        builder.setContentTitle(getCharSequenceFromHtml(pushMsg.notiTitle));
        builder.setContentText(getCharSequenceFromHtml(pushMsg.notiMsg));

        // Foreground-service notifications return with only the collapsed view, skipping the
        // second colour pass and the expanded views.
        if (isForegroundService) return builder;

        Bitmap largeIcon = null;
        if (isUsingChannel) {
            largeIcon = getLargeIcon(context, bigPicture, false);
        } else {
            largeIcon = getLargeIcon(context, bigPicture, true);
        }

        // Expanded colours are derived again, this time from bigPicture, overwriting the values
        // used for the collapsed view.
        if (useColorize) {
            MediaNotificationUtil mediaNotificationUtil = new MediaNotificationUtil(context, bigPicture);
            colorPrimaryColor = mediaNotificationUtil.getPrimaryTextColor();
            colorPrimaryTextColor = colorPrimaryColor;
            colorSecondaryTextColor = mediaNotificationUtil.getSecondaryTextColor();
            colorBackgroundColor = mediaNotificationUtil.getBackgroundColor();
        } else {
            //configuration color
            colorPrimaryColor = getColor(context, useColorize);
        }

        // Same expanded-view choice as the full-image style: text expansion without bigPicture,
        // the height-bucketed picture layout with it.
        if (bigPicture == null) {
            boolean isLongText = false;
            boolean expandable = false;

            CharSequence msgCharSequence = getCharSequenceFromHtml(pushMsg.notiMsg);
            isLongText = isLongTextForEllipsize(context, msgCharSequence, largeIcon);
            if (isLongText) {
                if (TMSUtil.isNotificationToExpandable(context)) {
                    expandable = true;
                }
            } else {
                remoteViewsYoutube.setViewVisibility(R.id.notification_imageview_expand, View.GONE);
            }

            if (expandable) {
                RemoteViews remoteViewsExpandedText = getRemoteViewsForExpandedCustomText(context);
                makeLayoutForCustomStyle(context, remoteViewsExpandedText, pushMsg, smallIconResId, largeIcon,
                        useColorize, colorPrimaryColor, colorPrimaryTextColor, colorSecondaryTextColor, colorBackgroundColor, true);
                builder.setCustomBigContentView(remoteViewsExpandedText);
                remoteViewsYoutube.setViewVisibility(R.id.notification_imageview_expand, View.VISIBLE);
                remoteViewsExpandedText.setViewVisibility(R.id.notification_imageview_expand, View.VISIBLE);
            } else {
                remoteViewsYoutube.setTextViewText(R.id.notification_textview_description, getCharSequenceFromHtml(pushMsg.notiMsg));
            }
        } else {
            RemoteViews remoteViewsBigPicture = getBigContentRemoteViewsForCustomImageStyle(context, bigPicture);
            Bitmap expandedLargeIcon = null;
            if (TMSUtil.isShowLargeIconWhenExpanded(context)) {
                if (TMSUtil.isShowThumbnailWhenExpanded(context)) {
                    expandedLargeIcon = getLargeIcon(context, bigPicture, isUsingChannel);
                } else {
                    expandedLargeIcon = getLargeIcon(context);
                }
            } else {
                expandedLargeIcon = largeIcon;
            }

            makeLayoutForCustomStyle(context, remoteViewsBigPicture, pushMsg, smallIconResId, expandedLargeIcon,
                    useColorize, colorPrimaryColor, colorPrimaryTextColor, colorSecondaryTextColor, colorBackgroundColor, true);
            //paddings
            setPaddingForCustomExpandStyle(context, remoteViewsBigPicture);
            //big picture
            setBigPictureForCustomExpandStyle(context, remoteViewsBigPicture, bigPicture);
            builder.setCustomBigContentView(remoteViewsBigPicture);
        }
        return builder;
    }

    /**
     * Creates the base builder that all styles share: channel, auto-cancel, sound, small icon,
     * accent colour, priority, lights, vibration, group key, and the click and delete intents.
     */
    public NotificationCompat.Builder getNotificationCompatBuilder(Context context, Bundle msg, boolean isForegroundService) {
        PushMsg pushMsg = new PushMsg(msg);
        String channelID = getNotificationChannelId(context);
        NotificationCompat.Builder builder = null;

        // createNotificationChannel may delete the channel and store a renumbered id under
        // "noti_channel_id", so the id is read again after creation for the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isForegroundService) {
                createNotificationChannelForForegroundService(context);
                channelID = getNotificationChannelIdForForegroundService(context);
            } else {
                createNotificationChannel(context, channelID);
                channelID = getNotificationChannelId(context);
            }
            builder = new NotificationCompat.Builder(context, channelID);
            builder.setNumber(1);
        } else {
            builder = new NotificationCompat.Builder(context);
        }

        builder.setAutoCancel(true);

        // Any ringer mode other than normal (silent or vibrate) suppresses the builder sound.
        boolean isSilentMode = false;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            isSilentMode = false;
        } else {
            isSilentMode = true;
        }

        if (!isForegroundService) {
            if (!isSilentMode) {
                // A ring_flag of "Y" or empty means sound on here, while createNotificationChannel
                // treats only "Y" as on. From API 26 the channel's sound takes precedence over
                // setSound.
                if ("Y".equals(DataKeyUtil.getDBKey(context, "ring_flag")) || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "ring_flag"))) {
                    builder.setSound(getNotiSoundUri(context));
                } else {
                    CLog.d("ring flag N");
                }
            }
        }

        /*Follow customized notification icons. (color, small icons)*/
        builder.setSmallIcon(getSmallIcon(context));

        /*App icon color*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The accent colour follows getColor, which skips the contrast check when colorized; 0
            // leaves the system default.
            int color = getColor(context, isColorize(pushMsg));
            if (color != 0) builder.setColor(color);
        }

        /*Set priority*/
        if (isForegroundService) {
            // Foreground-service notifications get maximum priority from API 24 and default
            // priority on API 16 to 23; all others get maximum priority from API 16.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
            }
        }

        if (!isForegroundService) {
            // The arguments are colour, on milliseconds and off milliseconds; from API 26 channel
            // light settings apply instead.
            builder.setLights(1, 1000, 2000);
        }

        if (isForegroundService) {
            // An empty pattern disables vibration for foreground-service notifications; other
            // notifications vibrate by default when vibe_flag is "Y" or empty.
            builder.setVibrate(new long[0]);
        } else {
            if ("Y".equals(DataKeyUtil.getDBKey(context, "vibe_flag")) || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "vibe_flag"))) {
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
            }
        }

        /*set notification to group (below api level 20 not supported.)*/
        boolean setNotificationGrouping = false;
        // Grouping starts enabled from API 20. On the dark-mode device check it is turned off for
        // foreground services and for styles "Y" and "F", and it is turned off whenever the
        // groupable setting is off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) setNotificationGrouping = false;
        else setNotificationGrouping = true;

        boolean isSamsungDarkModeDevice = false;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            isSamsungDarkModeDevice = isSamsungDarkModeDevice(context);
        }
        //setting
        if (isSamsungDarkModeDevice) {
            if (!isForegroundService) {
                if ("Y".equals(pushMsg.getStyle())) setNotificationGrouping = false; //text
                if ("F".equals(pushMsg.getStyle())) setNotificationGrouping = false; //full image
            } else {
                setNotificationGrouping = false;
            }
        }
        //set in setting
        if (!TMSUtil.isNotificationToGroupable(context)) setNotificationGrouping = false;
        // When grouping is off, API 24+ uses the notification's own id as the group key, so
        // notifications with different ids never share a key.
        if (!setNotificationGrouping) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setGroup(String.valueOf(pushMsg.getNotificationId()));
            }
        }

        /*Click (tap) action*/
        if (TextUtils.isEmpty(TMSUtil.getNotificationClickActivityClass(context))) {
            // Without a configured click activity, the tap goes to PushReceiver with type 2. A
            // configured class that fails to load also falls back to that broadcast.
            builder.setContentIntent(makePendingIntent(context, msg, 2, pushMsg.getNotificationId()));
        } else {
            PendingIntent intent = makePendingIntentForClickActivity(context, msg, pushMsg.getNotificationId());
            if (intent != null) {
                builder.setContentIntent(intent);
            } else {
                builder.setContentIntent(makePendingIntent(context, msg, 2, pushMsg.getNotificationId()));
            }
        }

        // Dismissal sends the same bundle to PushReceiver with type 1.
        builder.setDeleteIntent(makePendingIntent(context, msg, 1, pushMsg.getNotificationId()));

        return builder;
    }

    /**
     * Broadcast to PushReceiver carrying the message extras and a type of 1 for delete or 2 for
     * click. The request code is id + type, so notification 10 gets 11 for delete and 12 for
     * click, keeping the two PendingIntents distinct.
     */
    private PendingIntent makePendingIntent(Context context, Bundle msg, int type, int id) {
        Intent intent = new Intent(context, PushReceiver.class);
        intent.setAction("pushreceiver.badge.action");
        intent.putExtras(msg);
        intent.putExtra("pushreceiver.badge.type", type);

        PendingIntent pendingIntent = null;
        // Apps targeting API 31 must declare mutability, so FLAG_IMMUTABLE is added there;
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent.
        if (TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, id + type, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, id + type, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return pendingIntent;
    }

    /**
     * Opens the configured activity with the message extras and configured action; it returns null
     * when no class name is set or the class cannot be loaded, and the caller then uses the
     * broadcast intent.
     */
    private PendingIntent makePendingIntentForClickActivity(Context context, Bundle msg, int id) {
        String clickAction = TMSUtil.getNotificationClickActivityAction(context);
        String clickPath = TMSUtil.getNotificationClickActivityClass(context);
        if (TextUtils.isEmpty(clickPath)) return null;

        Intent intent = null;
        try {
            intent = new Intent(context, Class.forName(clickPath));
        } catch (ClassNotFoundException classNotFoundException) {
            intent = null;
            CLog.i("cannot found (" + clickPath + ")");
        }
        if (intent == null) return null;
        intent.putExtras(msg);
        intent.setAction(clickAction);

        PendingIntent pendingIntent = null;
        // With the back-stack setting the activity's declared parent chain is synthesised through
        // TaskStackBuilder; otherwise the activity starts in a fresh task that clears any existing
        // one.
        if (TMSUtil.getNotificationClickActivityUseBackStack(context)) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(intent);

            if (TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
                pendingIntent = stackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = stackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }

        return pendingIntent;
    }

    /**
     * Creates the regular channel or reconciles an existing one. Badge, vibration and sound can be
     * set by the app only when a channel is first created, so drifted settings are handled by
     * deleting the channel and creating one under the next id.
     */
    private void createNotificationChannel(Context context, String channelID) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelID);

        boolean useBadge = TMSUtil.isNotificationBadgeEnabled(context);
        // Only the exact value "Y" turns ring and vibration on for the channel; an empty value
        // means off here.
        boolean useRing = "Y".equals(DataKeyUtil.getDBKey(context, "ring_flag"));
        boolean useVibrate = "Y".equals(DataKeyUtil.getDBKey(context, "vibe_flag"));
        String channelName = TMSUtil.getNotificationChannelName(context);
        String channelDescription = TMSUtil.getNotificationChannelDescription(context);

        if (notificationChannel == null) {
            int importance = TMSUtil.getNotificationChannelImportance(context);
            // Importance comes from settings and is fixed once the channel exists.
            notificationChannel = new NotificationChannel(channelID, channelName, importance);

            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(1);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setShowBadge(useBadge);
            notificationChannel.enableVibration(useVibrate);
            if (useVibrate)
                notificationChannel.setVibrationPattern(new long[]{1000, 1000});

            if (useRing) {
                Uri soundUri;
                int notiSound = 0;
                try {
                    notiSound = TMSUtil.getNotiSound(context);
                    // A non-positive sound id is routed through the catch to the default
                    // notification sound, and the message is logged.
                    if (notiSound <= 0) throw new Exception("default ringtone is set");
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + notiSound);
                    CLog.d("notiSound " + notiSound + " uri " + soundUri.toString());
                } catch (Exception exception) {
                    soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    CLog.i(exception.getMessage());
                }

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                notificationChannel.setSound(soundUri, audioAttributes);
            } else {
                // With ring off, the channel is created with no sound at all.
                notificationChannel.setSound(null, null);
            }

            notificationManager.createNotificationChannel(notificationChannel);
            CLog.d("notification channel created : " + channelID);
        } else {
            CLog.d("notification channel is exist");

            // Creating an existing channel again updates only its name and description, which is
            // how renamed settings are applied without a new id.
            boolean isNotificationInfoMatched = isNotificationInfoMatched(notificationChannel, channelName, channelDescription);
            if (!isNotificationInfoMatched) {
                notificationChannel.setName(channelName);
                notificationChannel.setDescription(channelDescription);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // When users may change the channel, or a manual channel id is configured, the
            // existing channel is kept as is.
            boolean isCanModifyNotificationChannelByUser = TMSUtil.isCanModifyNotificationChannelByUser(context);
            if (isCanModifyNotificationChannelByUser) {
                CLog.d("isCanModifyNotificationChannelByUser: YES");
            } else {
                boolean isManualNotificationChannelId = !TextUtils.isEmpty(TMSUtil.getNotificationChannelId(context));
                if (isManualNotificationChannelId) {
                    CLog.d("NotificationChannelId: [MANUAL]");
                } else {
                    // On mismatch the channel is deleted, the id is incremented and stored under
                    // "noti_channel_id", and creation recurses with the new id. Example: "0"
                    // becomes "1", which does not exist yet, so a fresh channel with current
                    // settings is created.
                    boolean isNotificationChannelSettingMatched = isNotificationChannelSettingMatched(context, notificationChannel, useBadge, useVibrate, useRing);
                    if (isNotificationChannelSettingMatched) {
                        CLog.d("isNotificationChannelSettingMatched: YES");
                    } else {
                        CLog.d("notification channel setting is not matched");
                        deleteNotificationChannel(context, channelID);
                        String newChannelID = getNewNotificationChannelId(channelID);
                        DataKeyUtil.setDBKey(context, "noti_channel_id", newChannelID);
                        createNotificationChannel(context, newChannelID);
                    }
                }
            }
        }
    }

    /**
     * Silent high-importance channel under a fixed id; an existing one only gets its name and
     * description updated and is never renumbered.
     */
    private void createNotificationChannelForForegroundService(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel mNotificationChannel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID_FOR_RICH_PUSH);

        String channelName = TMSUtil.getNotificationChannelMutedName(context);
        String channelDescription = TMSUtil.getNotificationChannelMutedDescription(context);

        if (mNotificationChannel == null) {
            boolean useBadge = TMSUtil.isNotificationBadgeEnabled(context);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            mNotificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID_FOR_RICH_PUSH, channelName, importance);
            mNotificationChannel.setDescription(channelDescription);
            mNotificationChannel.setShowBadge(useBadge);
            mNotificationChannel.enableLights(false);
            mNotificationChannel.enableVibration(false);
            mNotificationChannel.setSound(null, null);
            mNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mNotificationChannel);
        } else {
            boolean isNotificationInfoMatched = isNotificationInfoMatched(mNotificationChannel, channelName, channelDescription);
            if (!isNotificationInfoMatched) {
                mNotificationChannel.setName(channelName);
                mNotificationChannel.setDescription(channelDescription);
                notificationManager.createNotificationChannel(mNotificationChannel);
            }
        }
    }

    /**
     * channelName and channelDescription must be non-null, since equals is called on them.
     */
    private boolean isNotificationInfoMatched(NotificationChannel notificationChannel, String channelName, String channelDescription) {
        return channelName.equals(notificationChannel.getName()) && channelDescription.equals(notificationChannel.getDescription());
    }

    /**
     * Compares badge, vibration and sound of the existing channel with the current settings; a
     * difference in any one counts as a mismatch.
     */
    private boolean isNotificationChannelSettingMatched(Context context, NotificationChannel notificationChannel, boolean useBadge, boolean useVibrate, boolean useRing) {
        return useBadge == notificationChannel.canShowBadge()
                && useVibrate == notificationChannel.shouldVibrate()
                && isNotificationChannelSoundSettingMatched(context, useRing, notificationChannel.getSound());
    }

    /**
     * A channel with no sound matches only when ring is off; a channel with a sound matches only
     * when ring is on and its URI string equals getNotiSoundUri.
     */
    private boolean isNotificationChannelSoundSettingMatched(Context context, boolean useRing, Uri dbSound) {
        if (dbSound == null) {
            return !useRing;
        } else {
            if (!useRing) {
                return false;
            } else {
                Uri curSound = getNotiSoundUri(context);
                if (dbSound.toString().equals(curSound.toString())) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Lets callers create the regular channel ahead of time; it does nothing unless both device
     * and target SDK are 26 or higher.
     */
    public void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (TMSUtil.getTargetSdkVersion(context) > Build.VERSION_CODES.N_MR1) {
                String channelID = getNotificationChannelId(context);
                createNotificationChannel(context, channelID);
                CLog.i("notificationChannel [" + channelID + "] was created.");
            } else {
                CLog.i("notificationChannel was not created. TargetSDK Version is lower than 26.");
            }
        } else {
            CLog.i("notificationChannel was not created. Device Version is lower than 26.");
        }
    }

    private void deleteNotificationChannel(Context context, String channelID) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.deleteNotificationChannel(channelID);
        CLog.i("notificationChannel [" + channelID + "] is deleted");
    }

    /**
     * The id comes from settings first, then the stored "noti_channel_id", then "0".
     */
    public String getNotificationChannelId(Context context) {
        String channelID = TMSUtil.getNotificationChannelId(context);
        if (TextUtils.isEmpty(channelID)) {
            channelID = DataKeyUtil.getDBKey(context, "noti_channel_id");
            if (StringUtil.isEmpty(channelID)) channelID = "0";
        }
        return channelID;
    }

    /**
     * Numeric ids are incremented, so "7" becomes "8"; a non-numeric id parses as 0 and becomes
     * "1".
     */
    private String getNewNotificationChannelId(String currentChannel) {
        int currentNum = 0;
        try {
            currentNum = Integer.parseInt(currentChannel);
        } catch (Exception e) {
            currentNum = 0;
            CLog.d("currentChannel parsing " + e.getMessage());
        }
        ++currentNum;
        return String.valueOf(currentNum);
    }

    /**
     * The foreground-service channel always uses the fixed rich-push id, whatever the context
     * holds.
     */
    public String getNotificationChannelIdForForegroundService(Context context) {
        return NOTIFICATION_CHANNEL_ID_FOR_RICH_PUSH;
    }

    //group
    public String getNotificationGroup() {
        // Returns a fixed group key string that does not depend on any message.
        return "com.tms.sdk.notification_type";
    }
}
