/*
 * Collects the options for how pushed notifications are shown, sounded, grouped, routed and timed,
 * and hands them over as one read-only object. Callers build it through the nested Builder: each
 * chained setter stores a value, create() passes the Builder to the constructor, and the
 * constructor copies every Builder field across. Most options come as a pair, a value plus a
 * matching "Set" flag that a setter turns on, so a reader can tell an explicit choice from a
 * Builder default. Options without a flag, such as the channel texts, receivers, activities and
 * bitmap, are simply null until given.
 */
package com.tms.sdk.common.util;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import com.tms.sdk.ITMSConsts;

/**
 * The config has no setters, so once create() returns, its values only change through the objects
 * it references, such as the Bitmap and Class instances.
 */
public class NotificationConfig {

    /**
     * Effective values. Each starts from the Builder's default unless a Builder setter replaced
     * it.
     */
    private boolean isExpandable;
    private boolean isGroupable;
    private boolean isStackable;
    private boolean isVibrate;
    private boolean isRing;
    private boolean isWakeLockScreen;
    private boolean showPopupActivityWhenForeground;
    private boolean showPopupActivity;
    private boolean canModifyNotificationChannelByUser;
    private boolean useCustomLayout;
    private int smallIcon;
    private int largeIcon;
    private int color;
    private int sound;
    private int priority;
    private int importance;

    /**
     * A true flag means the matching Builder setter ran. It does not mean the value differs from
     * the default: setVibrate(true) still turns isVibrateSet on.
     */
    private boolean isExpandableSet;
    private boolean isGroupableSet;
    private boolean isStackableSet;
    private boolean isVibrateSet;
    private boolean isRingSet;
    private boolean isWakeLockScreenSet;
    private boolean showPopupActivityWhenForegroundSet;
    private boolean showPopupActivitySet;
    private boolean canModifyNotificationChannelByUserSet;
    private boolean useCustomLayoutSet;
    private boolean smallIconSet;
    private boolean largeIconSet;
    private boolean colorSet;
    private boolean soundSet;
    private boolean prioritySet;
    private boolean importanceSet;

    /**
     * Text passed with setExpandable(boolean, String) or setExpandablePlaceholder. Null if neither
     * was called.
     */
    private String indicatorForExpand;

    /**
     * Channel texts and ids are kept exactly as passed, with no check, and stay null when not
     * given.
     */
    private String channelName;
    private String channelDescription;
    private String channelMutedName;
    private String channelMutedDescription;

    /**
     * Each action string is paired with a receiver class. One setter fills both, so a pair is
     * either both given or both left as passed.
     */
    private String clickListenerAction;
    private Class clickListenerReceiver;
    private String eventListenerAction;
    private Class eventListenerReceiver;
    private String interceptorAction;
    private Class interceptorReceiver;

    private Class popupActivity;

    /**
     * Quiet-hours window. The start and end times are four-digit "HHmm" strings built by the
     * Builder, or null if no valid times were supplied.
     */
    private boolean isDoNotDisturb;
    private boolean isDoNotDisturbSet;
    private String doNotDisturbStartTime;
    private String doNotDisturbEndTime;
    private boolean isColorized;
    private boolean isColorizedSet;
    /**
     * Unlike the resource-id large icon, this has no Set flag, so a null check is the only way to
     * tell whether it was given.
     */
    private Bitmap largeIconBitmap;
    private boolean isShowThumbnail;
    private boolean isShowThumbnailSet;
    private boolean isShowThumbnailWhenExpanded;
    private boolean isShowThumbnailWhenExpandedSet;
    private boolean isShowLargeIconWhenExpanded;
    private boolean isShowLargeIconWhenExpandedSet;
    /**
     * These hold enum ordinals rather than enum values, so reordering the constants of the source
     * enums changes what a stored number means.
     */
    private int imageScaleType;
    private boolean imageScaleTypeSet;
    private int paddingType;
    private boolean paddingTypeSet;
    private int ratioType;
    private boolean ratioTypeSet;

    private String channelId;

    /**
     * Target for a click, filled by the two setActivityToMoveWhenClick variants. The back-stack
     * flag records which variant was called last.
     */
    private String clickActivityAction;
    private Class clickActivityClass;

    private boolean useBackStackForClickActivity;
    private boolean useBackStackForClickActivitySet;

    /**
     * Copies each Builder field one by one, including the Set flags. Being public, it gives the
     * same result as Builder.create(). A field added to the Builder but not copied here would
     * silently keep the Java default in the config.
     */
    public NotificationConfig(Builder builder) {
        this.isExpandable = builder.isExpandable;
        this.isGroupable = builder.isGroupable;
        this.isStackable = builder.isStackable;
        this.isVibrate = builder.isVibrate;
        this.isRing = builder.isRing;
        this.isWakeLockScreen = builder.isWakeLockScreen;
        this.showPopupActivityWhenForeground = builder.showPopupActivityWhenForeground;
        this.showPopupActivity = builder.showPopupActivity;
        this.canModifyNotificationChannelByUser = builder.canModifyNotificationChannelByUser;
        this.useCustomLayout = builder.useCustomLayout;
        this.smallIcon = builder.smallIcon;
        this.largeIcon = builder.largeIcon;
        this.color = builder.color;
        this.sound = builder.sound;
        this.priority = builder.priority;
        this.importance = builder.importance;

        this.isExpandableSet = builder.isExpandableSet;
        this.isGroupableSet = builder.isGroupableSet;
        this.isStackableSet = builder.isStackableSet;
        this.isVibrateSet = builder.isVibrateSet;
        this.isRingSet = builder.isRingSet;
        this.isWakeLockScreenSet = builder.isWakeLockScreenSet;
        this.showPopupActivityWhenForegroundSet = builder.showPopupActivityWhenForegroundSet;
        this.showPopupActivitySet = builder.showPopupActivitySet;
        this.canModifyNotificationChannelByUserSet = builder.canModifyNotificationChannelByUserSet;
        this.useCustomLayoutSet = builder.useCustomLayoutSet;
        this.smallIconSet = builder.smallIconSet;
        this.largeIconSet = builder.largeIconSet;
        this.colorSet = builder.colorSet;
        this.soundSet = builder.soundSet;
        this.prioritySet = builder.prioritySet;
        this.importanceSet = builder.importanceSet;

        this.indicatorForExpand = builder.indicatorForExpand;

        this.popupActivity = builder.popupActivity;

        this.channelName = builder.channelName;
        this.channelDescription = builder.channelDescription;
        this.channelMutedName = builder.channelMutedName;
        this.channelMutedDescription = builder.channelMutedDescription;

        this.clickListenerAction = builder.clickListenerAction;
        this.clickListenerReceiver = builder.clickListenerReceiver;
        this.eventListenerAction = builder.eventListenerAction;
        this.eventListenerReceiver = builder.eventListenerReceiver;
        this.interceptorAction = builder.interceptorAction;
        this.interceptorReceiver = builder.interceptorReceiver;

        this.isDoNotDisturb = builder.isDoNotDisturb;
        this.isDoNotDisturbSet = builder.isDoNotDisturbSet;
        this.doNotDisturbStartTime = builder.doNotDisturbStartTime;
        this.doNotDisturbEndTime = builder.doNotDisturbEndTime;

        this.isColorized = builder.isColorized;
        this.isColorizedSet = builder.isColorizedSet;

        this.largeIconBitmap = builder.largeIconBitmap;

        this.isShowThumbnail = builder.isShowThumbnail;
        this.isShowThumbnailSet = builder.isShowThumbnailSet;
        this.isShowThumbnailWhenExpanded = builder.isShowThumbnailWhenExpanded;
        this.isShowThumbnailWhenExpandedSet = builder.isShowThumbnailWhenExpandedSet;
        this.isShowLargeIconWhenExpanded = builder.isShowLargeIconWhenExpanded;
        this.isShowLargeIconWhenExpandedSet = builder.isShowLargeIconWhenExpandedSet;

        this.imageScaleType = builder.imageScaleType;
        this.imageScaleTypeSet = builder.imageScaleTypeSet;
        this.paddingType = builder.paddingType;
        this.paddingTypeSet = builder.paddingTypeSet;
        this.ratioType = builder.ratioType;
        this.ratioTypeSet = builder.ratioTypeSet;

        this.channelId = builder.channelId;

        this.clickActivityAction = builder.clickActivityAction;
        this.clickActivityClass = builder.clickActivityClass;

        this.useBackStackForClickActivity = builder.useBackStackForClickActivity;
        this.useBackStackForClickActivitySet = builder.useBackStackForClickActivitySet;
    }

    /**
     * The defaults below are what a config reports for any option whose setter was never called.
     * Each setter returns this so calls can be chained before create().
     */
    public static class Builder {
        /**
         * Defaults are on for expand, stack, vibrate, ring, wake screen, popup-in-foreground and
         * user channel edits. Defaults are off for grouping, showing the popup activity,
         * do-not-disturb, colorizing, thumbnails and custom layout.
         */
        private boolean isExpandable = true;
        private boolean isGroupable = false;
        private boolean isStackable = true;
        private boolean isVibrate = true;
        private boolean isRing = true;
        private boolean isWakeLockScreen = true;
        private boolean showPopupActivityWhenForeground = true;
        private boolean showPopupActivity = false;
        private boolean canModifyNotificationChannelByUser = true;
        private boolean isDoNotDisturb = false;
        private boolean isColorized = false;
        private boolean isShowThumbnail = false;
        private boolean isShowThumbnailWhenExpanded = true;
        private boolean isShowLargeIconWhenExpanded = true;
        private boolean useCustomLayout = false;
        /**
         * -1 marks no resource chosen for small icon, large icon and sound, while 0 is the default
         * colour. A caller passing -1 or 0 still turns the matching Set flag on.
         */
        private int smallIcon = -1;
        private int largeIcon = -1;
        private int color = 0;
        private int sound = -1;
        /**
         * The highest compat priority and high channel importance are the defaults. In the shown
         * code only private setters can change them.
         */
        private int priority = NotificationCompat.PRIORITY_MAX;
        private int importance = NotificationManager.IMPORTANCE_HIGH;
        /**
         * Defaults are stored as ordinals to match what the expanded-image setters store, so
         * getters return the same kind of number either way.
         */
        private int imageScaleType = ImageView.ScaleType.CENTER_CROP.ordinal();
        private int paddingType = ITMSConsts.IMAGE_PADDING_TYPE.HAS_PADDING.ordinal();
        private int ratioType = ITMSConsts.IMAGE_RATIO_TYPE.FIXED.ordinal();
        private boolean useBackStackForClickActivity = false;

        /**
         * Java starts all of these as false. Only the setters below turn them on, and for colour a
         * failed parse turns it back off.
         */
        private boolean isExpandableSet;
        private boolean isGroupableSet;
        private boolean isStackableSet;
        private boolean isVibrateSet;
        private boolean isRingSet;
        private boolean isWakeLockScreenSet;
        private boolean showPopupActivityWhenForegroundSet;
        private boolean showPopupActivitySet;
        private boolean canModifyNotificationChannelByUserSet;
        private boolean useCustomLayoutSet;
        private boolean smallIconSet;
        private boolean largeIconSet;
        private boolean colorSet;
        private boolean soundSet;
        private boolean prioritySet;
        private boolean importanceSet;
        private boolean imageScaleTypeSet;
        private boolean paddingTypeSet;
        private boolean ratioTypeSet;
        private boolean useBackStackForClickActivitySet;

        private String indicatorForExpand;
        private Class popupActivity;

        private String channelId;
        private String channelName;
        private String channelDescription;
        private String channelMutedName;
        private String channelMutedDescription;

        private String clickListenerAction;
        private Class clickListenerReceiver;
        private String eventListenerAction;
        private Class eventListenerReceiver;
        private String interceptorAction;
        private Class interceptorReceiver;

        private String doNotDisturbStartTime;
        private String doNotDisturbEndTime;

        private String clickActivityAction;
        private Class clickActivityClass;

        private Bitmap largeIconBitmap = null;

        private boolean isColorizedSet;
        private boolean isShowThumbnailSet;
        private boolean isShowThumbnailWhenExpandedSet;
        private boolean isShowLargeIconWhenExpandedSet;
        private boolean isDoNotDisturbSet;

        public Builder() {
        }

        /**
         * Leaves indicatorForExpand as it was. Use the two-argument form to change both at once.
         */
        public Builder setExpandable(boolean isExpandable) {
            this.isExpandable = isExpandable;
            this.isExpandableSet = true;

            return this;
        }

        /**
         * Sets the expand choice and its indicator together, and marks the choice as explicit.
         */
        public Builder setExpandable(boolean isExpandable, String indicatorForExpand) {
            this.isExpandable = isExpandable;
            this.indicatorForExpand = indicatorForExpand;
            this.isExpandableSet = true;

            return this;
        }

        /**
         * Changes only the indicator text. It neither changes isExpandable nor turns on
         * isExpandableSet.
         */
        public Builder setExpandablePlaceholder(String indicatorForExpand) {
            this.indicatorForExpand = indicatorForExpand;

            return this;
        }

        public Builder setGroupable(boolean isGroupable) {
            this.isGroupable = isGroupable;
            this.isGroupableSet = true;

            return this;
        }

        public Builder setStackable(boolean isStackable) {
            this.isStackable = isStackable;
            this.isStackableSet = true;

            return this;
        }

        public Builder setVibrate(boolean isVibrate) {
            this.isVibrate = isVibrate;
            this.isVibrateSet = true;

            return this;
        }

        public Builder setRing(boolean isRing) {
            this.isRing = isRing;
            this.isRingSet = true;

            return this;
        }

        public Builder setWakeLockScreen(boolean isWakeLockScreen) {
            this.isWakeLockScreen = isWakeLockScreen;
            this.isWakeLockScreenSet = true;

            return this;
        }

        /**
         * Logs an error on every call, pointing to the manifest meta-data entry, but still stores
         * the id and sets the flag.
         */
        @Deprecated
        public Builder setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            this.smallIconSet = true;
            CLog.e("Please declare <meta-data android:name=\"TMS_SET_ICON\" ../> on your " +
                    "AndroidManifest.xml");

            return this;
        }

        /**
         * Resource-id form. Its Set flag is separate from the Bitmap overload below, which has no
         * flag.
         */
        public Builder setLargeIcon(int largeIcon) {
            this.largeIcon = largeIcon;
            this.largeIconSet = true;

            return this;
        }

        /**
         * Stores the bitmap reference without copying it and leaves largeIcon and largeIconSet
         * untouched, so both kinds of icon can be present at once.
         */
        public Builder setLargeIcon(Bitmap largeIconBitmap) {
            this.largeIconBitmap = largeIconBitmap;

            return this;
        }

        /**
         * Zero is accepted directly. Any other value has its alpha byte cleared before the check,
         * and on failure the previous colour is kept while the flag is cleared.
         */
        public Builder setColor(int color) {
            if (color == 0) {
                this.color = color;
                this.colorSet = true;
            } else {
                try {
                    // Keeps only the low 24 RGB bits and formats them as six hex digits. For
                    // example, 0xFF3366CC becomes 0x3366CC and then "#3366CC" for parseColor. The
                    // unmasked value, alpha included, is what gets stored.
                    int colorVal = 0x00ffffff & color;
                    Color.parseColor(String.format("#%06X", colorVal));
                    this.color = color;
                    this.colorSet = true;
                } catch (Exception e) {
                    CLog.e("Unknown color [" + color + "]");
                    // Turning the flag off here also cancels an earlier successful setColor call,
                    // even though the earlier colour value stays in the field.
                    this.colorSet = false;
                }
            }

            return this;
        }

        /**
         * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name it knows, and throws
         * for anything else. A null or bad name logs an error, leaves color unchanged and clears
         * colorSet.
         */
        public Builder setColor(String colorName) {
            try {
                this.color = Color.parseColor(colorName);
                this.colorSet = true;
            } catch (Exception e) {
                CLog.e("Unknown color [" + colorName + "]");
                this.colorSet = false;
            }

            return this;
        }

        /**
         * Stores any id and sets the flag. The manifest hint is logged only for non-zero values,
         * so 0 passes without a log.
         */
        @Deprecated
        public Builder setSound(int sound) {
            this.sound = sound;
            this.soundSet = true;
            if (sound != 0) {
                CLog.e("Please declare <meta-data android:name=\"TMS_SET_NOTI_SOUND\" ../> on your " +
                        "AndroidManifest.xml");
            }

            return this;
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;

            return this;
        }

        public Builder setChannelName(String channelName) {
            this.channelName = channelName;

            return this;
        }

        public Builder setChannelDescription(String channelDescription) {
            this.channelDescription = channelDescription;

            return this;
        }

        /**
         * Both muted-channel setters only store text and have no Set flag. Null means not given.
         */
        @Deprecated
        public Builder setMutedChannelName(String channelMutedName) {
            this.channelMutedName = channelMutedName;

            return this;
        }

        @Deprecated
        public Builder setMutedChannelDescription(String channelMutedDescription) {
            this.channelMutedDescription = channelMutedDescription;

            return this;
        }

        public Builder setCanModifyChannelByUser(boolean canModifyNotificationChannelByUser) {
            this.canModifyNotificationChannelByUser = canModifyNotificationChannelByUser;
            this.canModifyNotificationChannelByUserSet = true;

            return this;
        }

        /**
         * The listener, event and interceptor setters each overwrite both parts of their pair
         * together. Passing nulls clears a pair set by an earlier call.
         */
        public Builder setClickListener(String clickListenerAction, Class clickListenerReceiver) {
            this.clickListenerAction = clickListenerAction;
            this.clickListenerReceiver = clickListenerReceiver;

            return this;
        }

        public Builder setEventListener(String eventListenerAction, Class eventListenerReceiver) {
            this.eventListenerAction = eventListenerAction;
            this.eventListenerReceiver = eventListenerReceiver;

            return this;
        }

        public Builder setInterceptor(String interceptorAction, Class interceptorReceiver) {
            this.interceptorAction = interceptorAction;
            this.interceptorReceiver = interceptorReceiver;

            return this;
        }

        /**
         * Sets both popup options and both their flags in one call.
         */
        public Builder setShowPopupActivity(boolean showPopupActivity,
                                            boolean showPopupActivityWhenForeground) {
            this.showPopupActivity = showPopupActivity;
            this.showPopupActivityWhenForeground = showPopupActivityWhenForeground;
            this.showPopupActivitySet = true;
            this.showPopupActivityWhenForegroundSet = true;

            return this;
        }

        /**
         * Changes only whether the popup shows. The foreground option keeps its value and flag.
         */
        public Builder setShowPopupActivity(boolean show) {
            this.showPopupActivity = show;
            this.showPopupActivitySet = true;

            return this;
        }

        /**
         * Changes only the foreground option and its flag, leaving showPopupActivity and its flag
         * as they were.
         */
        public Builder setShowPopupActivityWhenForegroundStateOnly(boolean showPopupActivityWhenForeground) {
            this.showPopupActivityWhenForeground = showPopupActivityWhenForeground;
            this.showPopupActivityWhenForegroundSet = true;

            return this;
        }

        /**
         * Stores the activity class with no check. It has no Set flag, so null means none.
         */
        public Builder setPopupActivity(Class activity) {
            this.popupActivity = activity;

            return this;
        }

        /**
         * Toggles quiet hours without touching any times set before.
         */
        public Builder setDoNotDisturb(boolean isDoNotDisturb) {
            this.isDoNotDisturb = isDoNotDisturb;
            this.isDoNotDisturbSet = true;

            return this;
        }

        /**
         * The enable flag and its Set flag are written before the times are checked, so they stick
         * even when a bad time makes the method return early.
         */
        public Builder setDoNotDisturb(boolean isDoNotDisturb, int hourStart, int minStart, int hourEnd, int minEnd) {
            this.isDoNotDisturb = isDoNotDisturb;
            this.isDoNotDisturbSet = true;

            // Hours are accepted in 0..23 and minutes in 0..59, both inclusive. The first field
            // that fails logs an error and returns, and neither time is written.
            if (hourStart > 23 || hourStart < 0) {
                CLog.e("invalid time format : startHour");

                return this;
            }
            if (minStart > 59 || minStart < 0) {
                CLog.e("invalid time format : startMin");

                return this;
            }
            if (hourEnd > 23 || hourEnd < 0) {
                CLog.e("invalid time format : endHour");

                return this;
            }
            if (minEnd > 59 || minEnd < 0) {
                CLog.e("invalid time format : endMin");

                return this;
            }

            // Writes zero-padded "HHmm" strings. For example, 9:05 to 22:30 gives "0905" and
            // "2230". Start is not required to come before end, so a window such as 22:00 to 07:00
            // is kept exactly as given.
            this.doNotDisturbStartTime = String.format("%02d%02d", hourStart, minStart);
            this.doNotDisturbEndTime = String.format("%02d%02d", hourEnd, minEnd);

            return this;
        }

        /**
         * Uses the same 0..23 and 0..59 checks as the method above but never changes
         * isDoNotDisturb or its flag. A rejected field keeps any times stored earlier.
         */
        public Builder setDoNotDisturbTime(int hourStart, int minStart, int hourEnd, int minEnd) {
            if (hourStart > 23 || hourStart < 0) {
                CLog.e("invalid time format : startHour");

                return this;
            }
            if (minStart > 59 || minStart < 0) {
                CLog.e("invalid time format : startMin");

                return this;
            }
            if (hourEnd > 23 || hourEnd < 0) {
                CLog.e("invalid time format : endHour");

                return this;
            }
            if (minEnd > 59 || minEnd < 0) {
                CLog.e("invalid time format : endMin");

                return this;
            }

            this.doNotDisturbStartTime = String.format("%02d%02d", hourStart, minStart);
            this.doNotDisturbEndTime = String.format("%02d%02d", hourEnd, minEnd);

            return this;
        }

        public Builder setShowThumbnail(boolean isShowThumbnail) {
            this.isShowThumbnail = isShowThumbnail;
            this.isShowThumbnailSet = true;

            return this;
        }

        public Builder setShowThumbnailWhenExpanded(boolean isShowThumbnailWhenExpanded) {
            this.isShowThumbnailWhenExpanded = isShowThumbnailWhenExpanded;
            this.isShowThumbnailWhenExpandedSet = true;

            return this;
        }

        public Builder setShowLargeIconWhenExpanded(boolean isShowLargeIconWhenExpanded) {
            this.isShowLargeIconWhenExpanded = isShowLargeIconWhenExpanded;
            this.isShowLargeIconWhenExpandedSet = true;

            return this;
        }

        /**
         * Stores the ordinal of the given enum. A null argument throws a NullPointerException from
         * ordinal(), and then the flag stays unset.
         */
        public Builder setScaleTypeForExpandedImage(ImageView.ScaleType imageScaleType) {
            this.imageScaleType = imageScaleType.ordinal();
            this.imageScaleTypeSet = true;

            return this;
        }

        /**
         * Stores the padding enum as an ordinal. A reader has to index the same enum's constants
         * to turn it back into a value.
         */
        public Builder setPaddingTypeForExpandedImage(ITMSConsts.IMAGE_PADDING_TYPE imagePaddingType) {
            this.paddingType = imagePaddingType.ordinal();
            this.paddingTypeSet = true;

            return this;
        }

        /**
         * Stores the ratio enum as an ordinal, following the same rule as the padding type.
         */
        public Builder setRatioTypeForExpandedImage(ITMSConsts.IMAGE_RATIO_TYPE imageRatioType) {
            this.ratioType = imageRatioType.ordinal();
            this.ratioTypeSet = true;

            return this;
        }

        public Builder setUseCustomLayout(boolean useCustomLayout) {
            this.useCustomLayout = useCustomLayout;
            this.useCustomLayoutSet = true;

            return this;
        }

        /**
         * Both click-activity setters write the same three fields and turn on the same flag.
         * Whichever runs last decides whether a back stack is used.
         */
        public Builder setActivityToMoveWhenClick(String intentAction, Class activityClass) {
            this.clickActivityAction = intentAction;
            this.clickActivityClass = activityClass;
            this.useBackStackForClickActivity = false;
            this.useBackStackForClickActivitySet = true;

            return this;
        }

        /**
         * Same as the setter above, except that the back-stack value is true.
         */
        public Builder setActivityToMoveWhenClickWithBackStack(String intentAction, Class activityClass) {
            this.clickActivityAction = intentAction;
            this.clickActivityClass = activityClass;
            this.useBackStackForClickActivity = true;
            this.useBackStackForClickActivitySet = true;

            return this;
        }

        /**
         * Private, so these setters can only be reached from inside this class. Each stores its
         * value and turns on the matching flag, following the same pattern as the public setters.
         */
        private Builder setPriority(int priority) {
            this.priority = priority;
            this.prioritySet = true;

            return this;
        }

        private Builder setImportance(int importance) {
            this.importance = importance;
            this.importanceSet = true;

            return this;
        }

        private Builder setColorized(boolean isColorized) {
            this.isColorized = isColorized;
            this.isColorizedSet = true;

            return this;
        }

        /**
         * Each call builds a new config from the Builder's current state. Later setter calls on
         * the same Builder do not reach configs that were already created.
         */
        public NotificationConfig create() {
            return new NotificationConfig(this);
        }
    }

    public boolean isExpandable() {
        return isExpandable;
    }

    /**
     * Null unless one of the two setters that take an indicator was called.
     */
    public String getIndicatorForExpand() {
        return indicatorForExpand;
    }

    public boolean isGroupable() {
        return isGroupable;
    }

    public boolean isStackable() {
        return isStackable;
    }

    public boolean isVibrate() {
        return isVibrate;
    }

    public boolean isRing() {
        return isRing;
    }

    public boolean isWakeLockScreen() {
        return isWakeLockScreen;
    }

    public boolean isShowPopupActivityWhenForeground() {
        return showPopupActivityWhenForeground;
    }

    public boolean isShowPopupActivity() {
        return showPopupActivity;
    }

    /**
     * Null unless setPopupActivity was called.
     */
    public Class getPopupActivity() {
        return popupActivity;
    }

    public boolean isUseCustomLayout() {
        return useCustomLayout;
    }

    /**
     * -1 when setSmallIcon was never called. Check isSmallIconSet to tell an explicit -1 from the
     * default.
     */
    public int getSmallIcon() {
        return smallIcon;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    /**
     * The value as given, alpha included, or 0 by default. It may still hold an older value while
     * isColorSet is false after a failed parse.
     */
    public int getColor() {
        return color;
    }

    /**
     * -1 by default. An explicit 0 is stored as is, with soundSet turned on.
     */
    public int getSound() {
        return sound;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    public String getChannelMutedName() {
        return channelMutedName;
    }

    public String getChannelMutedDescription() {
        return channelMutedDescription;
    }

    public boolean isCanModifyNotificationChannelByUser() {
        return canModifyNotificationChannelByUser;
    }

    public String getClickListenerAction() {
        return clickListenerAction;
    }

    public Class getClickListenerReceiver() {
        return clickListenerReceiver;
    }

    public String getEventListenerAction() {
        return eventListenerAction;
    }

    public Class getEventListenerReceiver() {
        return eventListenerReceiver;
    }

    public String getInterceptorAction() {
        return interceptorAction;
    }

    public Class getInterceptorReceiver() {
        return interceptorReceiver;
    }

    /**
     * The priority and importance getters return the Builder defaults unless the private Builder
     * setters were used.
     */
    public int getPriority() {
        return priority;
    }

    public int getImportance() {
        return importance;
    }

    public boolean isExpandableSet() {
        return isExpandableSet;
    }

    public boolean isGroupableSet() {
        return isGroupableSet;
    }

    public boolean isStackableSet() {
        return isStackableSet;
    }

    public boolean isVibrateSet() {
        return isVibrateSet;
    }

    public boolean isRingSet() {
        return isRingSet;
    }

    public boolean isWakeLockScreenSet() {
        return isWakeLockScreenSet;
    }

    public boolean isShowPopupActivityWhenForegroundSet() {
        return showPopupActivityWhenForegroundSet;
    }

    public boolean isShowPopupActivitySet() {
        return showPopupActivitySet;
    }

    public boolean isCanModifyNotificationChannelByUserSet() {
        return canModifyNotificationChannelByUserSet;
    }

    public boolean isUseCustomLayoutSet() {
        return useCustomLayoutSet;
    }

    public boolean isSmallIconSet() {
        return smallIconSet;
    }

    public boolean isLargeIconSet() {
        return largeIconSet;
    }

    /**
     * False both when no colour setter ran and when the most recent colour setter failed to parse
     * its input.
     */
    public boolean isColorSet() {
        return colorSet;
    }

    public boolean isSoundSet() {
        return soundSet;
    }

    public boolean isPrioritySet() {
        return prioritySet;
    }

    public boolean isImportanceSet() {
        return importanceSet;
    }

    public boolean isDoNotDisturb() {
        return isDoNotDisturb;
    }

    public boolean isDoNotDisturbSet() {
        return isDoNotDisturbSet;
    }

    /**
     * A four-digit "HHmm" string, or null if neither time-setting method got all four fields in
     * range.
     */
    public String getDoNotDisturbStartTime() {
        return doNotDisturbStartTime;
    }

    public String getDoNotDisturbEndTime() {
        return doNotDisturbEndTime;
    }

    public boolean isColorized() {
        return isColorized;
    }

    public boolean isColorizedSet() {
        return isColorizedSet;
    }

    /**
     * The same Bitmap instance given to the Builder, or null.
     */
    public Bitmap getLargeIconBitmap() {
        return largeIconBitmap;
    }

    public boolean isShowThumbnail() {
        return isShowThumbnail;
    }

    public boolean isShowThumbnailSet() {
        return isShowThumbnailSet;
    }

    public boolean isShowThumbnailWhenExpanded() {
        return isShowThumbnailWhenExpanded;
    }

    public boolean isShowThumbnailWhenExpandedSet() {
        return isShowThumbnailWhenExpandedSet;
    }

    public boolean isShowLargeIconWhenExpanded() {
        return isShowLargeIconWhenExpanded;
    }

    public boolean isShowLargeIconWhenExpandedSet() {
        return isShowLargeIconWhenExpandedSet;
    }

    /**
     * An ordinal of ImageView.ScaleType, with the CENTER_CROP ordinal as the default.
     */
    public int getImageScaleType() {
        return imageScaleType;
    }

    public boolean isImageScaleTypeSet() {
        return imageScaleTypeSet;
    }

    /**
     * An ordinal of the padding-type enum from ITMSConsts, with the ordinal of HAS_PADDING as the
     * default.
     */
    public int getPaddingType() {
        return paddingType;
    }

    public boolean isPaddingTypeSet() {
        return paddingTypeSet;
    }

    /**
     * An ordinal of the ratio-type enum from ITMSConsts, with the ordinal of FIXED as the default.
     */
    public int getRatioType() {
        return ratioType;
    }

    public boolean isRatioTypeSet() {
        return ratioTypeSet;
    }

    /**
     * Null unless setChannelId was called. No check is made on the id's content.
     */
    public String getChannelId() {
        return channelId;
    }

    public String getClickActivityAction() {
        return clickActivityAction;
    }

    /**
     * Null unless a click-activity setter was called, and then it is whatever class was passed,
     * null included.
     */
    public Class getClickActivityClass() {
        return clickActivityClass;
    }

    /**
     * True only if the back-stack variant was the last click-activity setter called. Otherwise it
     * is false, which is also the default.
     */
    public boolean isUseBackStackForClickActivity() {
        return useBackStackForClickActivity;
    }

    /**
     * True after either click-activity setter has run, so this flag alone does not tell which
     * variant was used.
     */
    public boolean isUseBackStackForClickActivitySet() {
        return useBackStackForClickActivitySet;
    }
}
