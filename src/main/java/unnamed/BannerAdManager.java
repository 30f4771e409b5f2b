/*
 * Runs a rotating image banner inside a host ViewGroup. loadAds asks the shared requester for an
 * ad list, and showNextAd takes the ads one by one, builds a view tree for each and swaps it into
 * the container with paired out and in animations. Timing runs through two handlers: messages 0
 * and 1 go to uiHandler on the main looper, message 2 goes to retryHandler, and destroy nulls
 * both, so each post checks for null first. lifecycleState (0 paused, 1 resumed, 2 destroyed) and
 * loadState (1 while a request is in flight) decide whether loading and display go ahead.
 * hiddenSince and refreshInterval decide when a banner that was hidden long enough gets message 1
 * instead of a delayed message 0. The view code needs one fixed nesting: a FrameLayout in the
 * container holds a RelativeLayout, which holds the ad layout, which holds an AdImageView at index
 * 0. wrapWithFrame and createAdLayout build this nesting, and showNextAd and refreshCurrentAd cast
 * back through it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BannerAdManager {
    /**
     * Shared by every instance and decoded once in the static block; addCloseButton wraps it in a
     * new BitmapDrawable for each button it creates.
     */
    public static final Bitmap closeIcon;
    /**
     * Starts at 0. loadAds sets it to 1 when a request starts, and while it is 1 both loadAds and
     * onResume return early; in the shown code only the static setLoadState changes it back.
     */
    public int loadState;
    /**
     * 0 after pause, 1 from the constructor and onResume, 2 after destroy. showNextAd and
     * refreshCurrentAd do nothing at 0, and loadAds refuses at 2.
     */
    public int lifecycleState;
    public String unitId;
    public ImageButton closeButton;
    public Context context;
    public ViewGroup container;
    /**
     * Receives advance(-4) from loadAds when AdHelper refuses a request; destroy drops the
     * reference.
     */
    public IndexedCursor listener;
    public AdImpressionListener adOptions;
    /**
     * Type passed to requestAdAsync. It starts at 26 and is overwritten at the top of every
     * loadAds call, even one that is then refused.
     */
    public int adType;
    /**
     * Cleared by pause, and by showNextAd or refreshCurrentAd when they run while paused; onResume
     * schedules nothing while it is true.
     */
    public boolean refreshPending;
    /**
     * Marks a message 2 as already queued, so that onResume and showNextAd do not queue a second
     * one. showNextAd, pause and loadAds-free refreshes with displayTime 0 clear it.
     */
    public boolean retryScheduled;
    public AdList adList;
    public Animation inAnimation;
    public Animation outAnimation;
    /**
     * Position createNextAd reads next. It advances only after the ad object is built, and loadAds
     * resets it to 0.
     */
    public int adIndex;
    /**
     * Copied from k0() of the ad last shown, and set to 0 by loadAds; checkVisibility and
     * refreshCurrentAd both branch on whether it is 0.
     */
    public long displayTime;
    public long lastRefreshTime;
    /**
     * Milliseconds at which the banner was first found paused, off screen or with the screen not
     * interactive; 0 means not hidden. Only the first such moment is kept, so the gap measured
     * later covers the whole hidden span.
     */
    public long hiddenSince;
    /**
     * Set to 1,800,000 ms (30 minutes) by each accepted loadAds. A hidden span at least this long
     * makes onResume or checkVisibility send message 1 at once.
     */
    public long refreshInterval;
    public AdRequester adLoader;
    public final ResultCallback adLoadCallback;
    /**
     * Built on the main looper. destroy clears and nulls it, so every post to it must check for
     * null.
     */
    public Handler uiHandler;
    /**
     * Receives message 2; destroy also clears and nulls it.
     */
    public Handler retryHandler;

    static {
        // Decodes the icon once when the class loads. BitmapFactory returns null for bytes it
        // cannot decode, and the icon then stays null for every instance.
        byte[] data = CloseIconData.BYTES;
        closeIcon = BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Resets every field, then stores context and container. The manager starts resumed
     * (lifecycleState 1) with no request in flight (loadState 0), and takes its requester from the
     * AdConfigProvider singleton for this context. Nothing is requested here; loadAds starts the
     * first request.
     */
    public BannerAdManager(Context context, ViewGroup container) {
        closeButton = null;
        this.context = null;
        this.container = null;
        listener = null;
        adOptions = null;
        adType = 26;
        refreshPending = false;
        retryScheduled = false;
        adList = null;
        inAnimation = null;
        outAnimation = null;
        adIndex = 0;
        displayTime = 0L;
        lastRefreshTime = 0L;
        hiddenSince = 0L;
        refreshInterval = 0L;
        adLoader = null;
        adLoadCallback = new AdLoadCallbackImpl(this);
        uiHandler = new RefreshHandler(this, Looper.getMainLooper());
        retryHandler = new RetryHandler(this);
        this.context = context;
        this.container = container;
        loadState = 0;
        lifecycleState = 1;
        adLoader = AdConfigProvider.getInstance(context).getRequester();
    }

    /**
     * Static accessors for the given manager's fields and private steps. Each setter stores the
     * value and returns it unchanged, so it can sit inside an expression.
     */
    public static long setDisplayTime(BannerAdManager manager, long value) { manager.displayTime = value; return value; }
    public static void runShowNextAd(BannerAdManager manager) { manager.showNextAd(); }
    public static void triggerReload(BannerAdManager manager, int type) { manager.reloadAds(type); }
    public static void runRefreshCurrentAd(BannerAdManager manager) { manager.refreshCurrentAd(); }
    public static boolean setRefreshPending(BannerAdManager manager, boolean value) { manager.refreshPending = value; return value; }
    public static com.tnkfactory.ad.a peekAd(BannerAdManager manager, int index) { return manager.getAdAt(index); }
    public static boolean runCheckVisibility(BannerAdManager manager, boolean state) { return manager.checkVisibility(state); }
    public static AdList setAdList(BannerAdManager manager, AdList value) { manager.adList = value; return value; }
    public static Animation setOutAnimation(BannerAdManager manager, Animation value) { manager.outAnimation = value; return value; }
    public static int setLoadState(BannerAdManager manager, int value) { manager.loadState = value; return value; }
    public static long setLastRefreshTime(BannerAdManager manager, long value) { manager.lastRefreshTime = value; return value; }
    public static int getLifecycleState(BannerAdManager manager) { return manager.lifecycleState; }
    public static long getLastRefreshTime(BannerAdManager manager) { return manager.lastRefreshTime; }
    public static long setRefreshInterval(BannerAdManager manager, long value) { manager.refreshInterval = value; return value; }
    public static long getRefreshInterval(BannerAdManager manager) { return manager.refreshInterval; }
    public static Context getContext(BannerAdManager manager) { return manager.context; }
    public static long getDisplayTime(BannerAdManager manager) { return manager.displayTime; }
    public static void runSetupCloseButton(BannerAdManager manager) { manager.setupCloseButton(); }
    public static void runOpenAdInfo(BannerAdManager manager) { manager.openAdInfo(); }
    public static Animation setInAnimation(BannerAdManager manager, Animation value) { manager.inAnimation = value; return value; }
    public static int getAdType(BannerAdManager manager) { return manager.adType; }
    public static ViewGroup getContainer(BannerAdManager manager) { return manager.container; }
    public static IndexedCursor getListener(BannerAdManager manager) { return manager.listener; }
    public static Handler getUiHandler(BannerAdManager manager) { return manager.uiHandler; }

    /**
     * Marks the manager destroyed, drops every queued message on both handlers, nulls the handlers
     * and listener, and empties and releases the container. After this loadAds only logs a
     * warning, and posts guarded by a null check are skipped.
     */
    public void destroy() {
        lifecycleState = 2;
        if(uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if(retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
            retryHandler = null;
        }
        if(listener != null) {
            listener = null;
        }
        if(container != null) {
            container.removeAllViews();
            container = null;
        }
    }

    public boolean hasAds() {
        return getAdCount() > 0;
    }

    /**
     * Builds an ad object from the item at adIndex, and moves adIndex on only after that succeeds.
     * Any exception, for example adList still null, is swallowed and gives null, which makes
     * showNextAd call loadAds again.
     */
    public final com.tnkfactory.ad.a createNextAd() {
        com.tnkfactory.ad.a ad = null;
        try {
            AdList item = adList.getItem(adIndex);
            ad = new com.tnkfactory.ad.a(context, item);
            adIndex++;
        } catch (Exception e) {
        }
        return ad;
    }

    public final int getAdCount() {
        return adList == null ? 0 : adList.size();
    }

    /**
     * With a banner already shown, replaces the inner ad layout inside the current frame; with an
     * empty container, builds a new frame through wrapWithFrame. Either way it then stores the new
     * displayTime and posts message 0 on uiHandler after one second. When q0() is true it also
     * posts message 2 on retryHandler after two seconds.
     */
    public final void showNextAd() {
        if(lifecycleState == 0) {
            refreshPending = false;
            return;
        }
        retryScheduled = false;
        // Drops any message 2 still queued from the previous ad before switching.
        if(retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
        com.tnkfactory.ad.a ad = createNextAd();
        // Nothing at adIndex: a fresh list is requested with the last unit and type, and nothing
        // is shown now.
        if(ad == null) {
            loadAds(unitId, adType);
            return;
        } else {
            if(container != null) {
                long displayTime;
                // A child means a banner is already on screen. The casts below depend on the
                // nesting wrapWithFrame builds and throw ClassCastException for any other view at
                // index 0.
                if(container.getChildCount() >= 1) {
                    View childView = this.container.getChildAt(0);
                    if(childView == null) {
                        // A null first child leaves displayTime 0 and shows nothing, but the
                        // timers after the branch are still posted.
                        displayTime = 0L;
                    } else {
                        RelativeLayout oldLayout = (RelativeLayout) ((FrameLayout) childView).getChildAt(0);
                        RelativeLayout oldAdLayout = (RelativeLayout) oldLayout.getChildAt(0);
                        com.tnkfactory.ad.a oldAd = ((AdImageView) oldAdLayout.getChildAt(0)).getAd();
                        if(oldAd != null) {
                            // r0() runs on the outgoing ad before its view is replaced.
                            oldAd.r0();
                        }
                        AdImageView adView = new AdImageView(context, ad, adOptions);
                        Bitmap image = ad.s0();
                        adView.setImageBitmap(image);
                        displayTime = ad.k0();
                        int fx = ad.l0();
                        RelativeLayout newLayout = createAdLayout(adView, image);
                        // Tags 2 and 3 are the left and right side areas. createAdLayout adds
                        // adView first (child count 1), so addTouchAreas tags the left area 2 and
                        // the right area 3. Each area gets a colour that ViewUtils.pickSideColor
                        // takes from the image for that side.
                        View btn = newLayout.findViewWithTag(2);
                        if(btn != null) {
                            btn.setBackgroundColor(ViewUtils.pickSideColor(image, 2, 10));
                        }
                        btn = newLayout.findViewWithTag(3);
                        if(btn != null) {
                            btn.setBackgroundColor(ViewUtils.pickSideColor(image, 3, 10));
                        }
                        // l0() picks the transition. 1 means none. 0 means a pseudo-random effect
                        // from the clock's last digit, so a time ending in 7 gives effect 8 and fx
                        // stays within 1..10. Any other value goes to AnimationFactory unchanged.
                        if(fx != 1) {
                            if(fx == 0) {
                                fx = (int)(System.currentTimeMillis() % 10L) + 1;
                            }
                            setOutAnimation(BannerAdManager.this, AnimationFactory.createOutAnimation(fx));
                            outAnimation.setAnimationListener(new OutAnimationEndListener(BannerAdManager.this, oldAdLayout));
                            // The old layout keeps this animation when it is removed just below. A
                            // ViewGroup keeps drawing a removed child that has an animation until
                            // that animation ends, so the old ad animates out while the new one
                            // animates in.
                            oldAdLayout.setAnimation(outAnimation);
                            setInAnimation(BannerAdManager.this, AnimationFactory.createInAnimation(fx));
                            // The incoming animation is made 5 ms shorter than the outgoing one.
                            inAnimation.setDuration(outAnimation.getDuration() - 5L);
                            inAnimation.setAnimationListener(new InAnimationEndListener(BannerAdManager.this,
                                    adView));
                            newLayout.setAnimation(inAnimation);
                        }
                        ((RelativeLayout) oldLayout).removeView(oldAdLayout);
                        ((RelativeLayout) oldLayout).addView(newLayout);
                        // Counted as soon as the new view is attached, not when its animation
                        // ends.
                        trackImpression(ad);
                    }
                } else {
                    // Empty container: only an in-animation is needed, and the layout is wrapped
                    // in a new frame that also holds the close-button row.
                    AdImageView adView = new AdImageView(context, ad, adOptions);
                    Bitmap image = ad.s0();
                    adView.setImageBitmap(image);
                    displayTime = ad.k0();
                    int fx = ad.l0();
                    RelativeLayout newLayout = createAdLayout(adView, image);
                    View btn = newLayout.findViewWithTag(2);
                    if(btn != null) {
                        btn.setBackgroundColor(ViewUtils.pickSideColor(image, 2, 10));
                    }
                    btn = newLayout.findViewWithTag(3);
                    if(btn != null) {
                        btn.setBackgroundColor(ViewUtils.pickSideColor(image, 3, 10));
                    }
                    if(fx != 1) {
                        if(fx == 0) {
                            fx = (int)(System.currentTimeMillis() % 10L) + 1;
                        }
                        setInAnimation(BannerAdManager.this, AnimationFactory.createInAnimation(fx));
                        inAnimation.setAnimationListener(new SwapInAnimationListener(BannerAdManager.this,
                                newLayout));
                        newLayout.setAnimation(inAnimation);
                    }
                    FrameLayout frame = wrapWithFrame(newLayout);
                    this.container.addView(frame);
                    trackImpression(ad);
                }

                // displayTime 0 later makes checkVisibility return true while off screen without
                // scheduling anything, and makes refreshCurrentAd clear retryScheduled.
                setDisplayTime(BannerAdManager.this, displayTime);
                // A null uiHandler means destroy has run; then neither timer is posted.
                if(uiHandler != null) {
                    uiHandler.sendEmptyMessageDelayed(0, 1000L);
                    if(!retryScheduled && ad.q0()) {
                        retryScheduled = true;
                        if(retryHandler != null) {
                            retryHandler.sendEmptyMessageDelayed(2, 2000L);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the AdImageView at the end of the fixed nesting. Only if q0() is true does it build a
     * fresh view for the same ad object and swap it in, using effect 3 for both out and in.
     * Nothing happens when the container is empty or q0() is false.
     */
    public final void refreshCurrentAd() {
        if(lifecycleState == 0) {
            refreshPending = false;
            return;
        }
        if(container == null || this.container.getChildCount() < 1) {
            return;
        }
        View childView = this.container.getChildAt(0);
        if(childView == null) {
            return;
        } else {
            RelativeLayout oldLayout = (RelativeLayout) ((FrameLayout) childView).getChildAt(0);
            RelativeLayout oldAdLayout = (RelativeLayout) oldLayout.getChildAt(0);
            AdImageView oldAd = (AdImageView) oldAdLayout.getChildAt(0);
            com.tnkfactory.ad.a ad = oldAd.getAd();

            if(ad.q0()) {
                AdImageView adView = new AdImageView(context, ad, adOptions);
                Bitmap image = ad.s0();
                adView.setImageBitmap(image);
                RelativeLayout newLayout = createAdLayout(adView, image);
                View btn = newLayout.findViewWithTag(2);
                if(btn != null) {
                    btn.setBackgroundColor(ViewUtils.pickSideColor(image, 2, 10));
                }
                btn = newLayout.findViewWithTag(3);
                if(btn != null) {
                    btn.setBackgroundColor(ViewUtils.pickSideColor(image, 3, 10));
                }
                final int fx = 3;
                setOutAnimation(BannerAdManager.this, AnimationFactory.createOutAnimation(fx));
                outAnimation.setAnimationListener(new ReplaceOutAnimationListener(BannerAdManager.this,
                        oldAdLayout));
                oldAdLayout.setAnimation(outAnimation);
                setInAnimation(BannerAdManager.this, AnimationFactory.createInAnimation(fx));
                inAnimation.setDuration(outAnimation.getDuration() - 5L);
                inAnimation.setAnimationListener(new ReplaceInAnimationListener(BannerAdManager.this, newLayout));
                newLayout.setAnimation(inAnimation);
                ((RelativeLayout) oldLayout).removeView(oldAdLayout);
                ((RelativeLayout) oldLayout).addView(newLayout);
                // With a displayTime above 0, another message 2 is posted two seconds later. With
                // 0 none is posted, and retryScheduled is cleared so that a later showNextAd or
                // onResume can post one.
                if(displayTime > 0L) {
                    if(retryHandler != null) {
                        retryHandler.sendEmptyMessageDelayed(2, 2000L);
                    }
                } else {
                    retryScheduled = false;
                }
            }
        }
    }

    /**
     * Undoes the negative left margin that addCloseButton set and gives the button a
     * ControllerClickListener in place of its DismissClickListener. The cast needs the
     * LinearLayout.LayoutParams that addCloseButton created, and a missing button makes this a
     * no-op.
     */
    public final void setupCloseButton() {
        if(closeButton == null) {
            return;
        }
        int leftMargin = 0;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)closeButton.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        closeButton.setLayoutParams(layoutParams);
        closeButton.setOnClickListener(new ControllerClickListener(BannerAdManager.this));
    }

    public final void openAdInfo() {
        // The link is the decoded ApiNames.INFO_LINK followed by the requester config's token. The
        // requester is fetched again from the provider rather than taken from adLoader.
        String token = AdConfigProvider.getInstance(context).getRequester().config.token;
        String prefix = ApiNames.decode(ApiNames.INFO_LINK);
        ViewUtils.openLink(context, prefix+token, false);
    }

    /**
     * The frame holds a RelativeLayout wrapping adLayout, plus, as its second child, the
     * close-button row sized to adLayout's height. showNextAd and refreshCurrentAd later find the
     * ad layout again at child 0 of that RelativeLayout.
     */
    public final FrameLayout wrapWithFrame(RelativeLayout adLayout) {
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout inner = new RelativeLayout(context);
        inner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inner.addView(adLayout);
        frame.addView(inner);
        int height = adLayout.getLayoutParams().height;
        addCloseButton(frame, height);
        return frame;
    }

    /**
     * Sets the height from the screen and container and derives a width from the image's aspect
     * ratio. It then adds the image, the two side areas and, when n0() is true, the label, in that
     * order. That order fixes the side areas' tags.
     */
    public final RelativeLayout createAdLayout(AdImageView adView, Bitmap image) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // Orientation 1 caps the height at widthPixels*100/720, which is 150 px on a 1080 px wide
        // screen; a 200 px container then gives 150, and a 120 px one gives 120. A container not
        // yet laid out reports 0, which makes the layout 0 px tall. Here the width goes on adView,
        // not on the layout.
        if(ViewUtils.getOrientation(context) == 1) {
            int maxHeight = (int)(dm.widthPixels * 100.0f / 720.0f);
            if(container.getHeight() > maxHeight) {
                layout.getLayoutParams().height = maxHeight;
            } else {
                layout.getLayoutParams().height = container.getHeight();
            }
            // Example: 150 * 720 / 100 = 1080 with no usable bitmap. A 640x100 bitmap gives 150 *
            // 640 / 100 = 960 instead, with integer division rounding down.
            int w = (int)(layout.getLayoutParams().height * 720.0f / 100.0f);
            if(image != null && !image.isRecycled()) {
                w = layout.getLayoutParams().height * image.getWidth() / image.getHeight();
            }
            adView.getLayoutParams().width = w;
        } else {
            // Otherwise the cap is 50 dp, which is 150 px at density 3. The width, computed the
            // same way, is set on the layout itself rather than on adView.
            int maxHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, dm);
            if(container.getHeight() > maxHeight) {
                layout.getLayoutParams().height = maxHeight;
            } else {
                layout.getLayoutParams().height = container.getHeight();
            }
            int w = (int)(layout.getLayoutParams().height * 720.0f / 100.0f);
            if(image != null && !image.isRecycled()) {
                w = layout.getLayoutParams().height * image.getWidth() / image.getHeight();
            }
            layout.getLayoutParams().width = w;
        }

        layout.addView(adView);
        addTouchAreas(layout);
        addAdLabel(layout, adView);
        return layout;
    }

    /**
     * Does nothing beyond setting state 1 while a refresh is pending or a load is in flight. If
     * the banner was hidden at least refreshInterval, message 1 goes out at once: for example
     * hiddenSince 1,000,000 and now 2,900,000 gives 1,900,000 >= 1,800,000. Otherwise message 0,
     * and message 2 if not already queued, follow after 300 ms. hiddenSince is cleared only while
     * uiHandler is still set.
     */
    public void onResume() {
        lifecycleState = 1;
        if(refreshPending || loadState == 1) {
            return;
        }
        if(uiHandler != null) {
            if(hiddenSince > 0L && System.currentTimeMillis() - hiddenSince >= refreshInterval) {
                uiHandler.sendEmptyMessage(1);
            } else {
                uiHandler.sendEmptyMessageDelayed(0, 300L);
                if(!retryScheduled) {
                    retryScheduled = true;
                    if(retryHandler != null) {
                        retryHandler.sendEmptyMessageDelayed(2, 300L);
                    }
                }
            }
            hiddenSince = 0L;
        }
    }

    /**
     * Reuses the unit stored by the last accepted loadAds, with a new type.
     */
    public final void reloadAds(int requestedType) {
        loadAds(unitId, requestedType);
    }

    public void setAdOptions(AdImpressionListener listener) {
        adOptions = listener;
    }

    /**
     * Nothing is added, and closeButton keeps any earlier value, when the flag j.a is false. The
     * button width is 5.16% of screen width when the screen is wider than tall and 8.33%
     * otherwise, and its height is 45% of that. For example, 1080x1920 gives 89.96, so the button
     * is 89 x 40 px with left margin (int)(-44.5) = -44.
     */
    public final void addCloseButton(FrameLayout frame, int height) {
        if(!com.tnkfactory.ad.b.j.a) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;

        closeButton = new ImageButton(context);

        float ratio = w > h ? 0.0516f : 0.0833f;
        float size = w * ratio;
        int buttonWidth = (int)size;
        int buttonHeight = (int)(size * 0.45f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        params.leftMargin = (int)(buttonWidth * -0.5);
        closeButton.setLayoutParams(params);

        BitmapDrawable icon = new BitmapDrawable(context.getResources(), closeIcon);
        ViewUtils.setBackground(closeButton, icon);
        closeButton.setOnClickListener(new DismissClickListener(BannerAdManager.this));

        LinearLayout layout = new LinearLayout(context);
        // The row is as tall as the ad layout. Gravity BOTTOM|RIGHT puts the button in the
        // bottom-right corner.
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        layout.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        layout.addView(closeButton);
        frame.addView(layout);
    }

    /**
     * When the ad's n0() is true, the image stops taking clicks. A label that starts invisible is
     * added at the right edge, vertically centred (rules CENTER_VERTICAL and ALIGN_PARENT_RIGHT).
     */
    public final void addAdLabel(RelativeLayout layout, final AdImageView adView) {
        if(adView.getAd().n0()) {
            adView.setClickable(false);
            TextView label = new TextView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            label.setLayoutParams(layoutParams);
            float padding = 7f;
            int paddingPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, context.getResources().getDisplayMetrics());
            // The same 7 dp padding is computed for the left and right sides; top and bottom stay
            // 0.
            label.setPadding(paddingPx, 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, context.getResources().getDisplayMetrics()), 0);
            label.setGravity(Gravity.CENTER);
            label.setMaxEms(7);
            label.setSingleLine(true);
            // At most 7 ems on a single line, with marquee ellipsizing for longer text taken from
            // m0().
            label.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            label.setTextColor(ViewUtils.colorStates(Color.parseColor("#FFFFFF"), Color.parseColor("#006B00")));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            label.setText(adView.getAd().m0());
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(ViewUtils.colorStates(Color.parseColor("#00BF00"), Color.parseColor("#008F00")));
            label.setBackground(bg);
            // Starts INVISIBLE, and this method never shows it. A click on the layout goes to
            // LabelClickListener, which receives the label and the layout. A click on the label
            // goes to AdClickListener with adView, since adView itself no longer takes clicks.
            label.setVisibility(View.INVISIBLE);
            layout.addView(label);
            layout.setOnClickListener(new LabelClickListener(BannerAdManager.this, label, layout));
            label.setOnClickListener(new AdClickListener(BannerAdManager.this, adView));
        }
    }

    /**
     * Skips a null ad and an ad whose b is 0. Otherwise it starts an ImpressionThread and calls
     * onAdShown at once on the calling thread, without waiting for that thread.
     */
    public void trackImpression(com.tnkfactory.ad.a ad) {
        if(ad == null) {
            return;
        } else if(ad.b == 0L) {
            return;
        } else {
            new ImpressionThread(BannerAdManager.this, ad).start();
            if(adOptions != null) {
                adOptions.onAdShown();
            }
        }
    }

    public void setListener(IndexedCursor listener) {
        this.listener = listener;
    }

    /**
     * Requests a new ad list unless the manager is destroyed, a request is in flight or
     * AdHelper.isRequestAllowed refuses this unit. A refusal posts message 1 in 20 seconds and
     * calls listener.advance(-4). An accepted request resets the list state, stores the unit, sets
     * refreshInterval to 30 minutes, drops all queued messages and calls requestAdAsync with
     * adLoadCallback.
     */
    public void loadAds(String unit, int type) {
        // Stored before the checks, so even a refused call changes the type that showNextAd
        // reloads with.
        adType = type;
        if(lifecycleState == 2) {
            LG.warn("BannerAdManager : Banner has been destroyed.");
            return;
        } else if(loadState == 1) {
            LG.warn("BannerAdManager : Ad already requested.");
            return;
        } else if(!AdHelper.isRequestAllowed(context.getApplicationContext(), unit)) {
            LG.debug("BannerAdManager loadAds() : interval check and canceled.");
            if(uiHandler != null) {
                uiHandler.sendEmptyMessageDelayed(1, 20000L);
            }
            if(listener != null) {
                listener.advance(-4);
            }
            return;
        }
        loadState = 1;
        // While adList is null, hasAds() is false and createNextAd returns null until a new list
        // is stored.
        adList = null;
        adIndex = 0;
        displayTime = 0L;
        unitId = unit;
        refreshInterval = 1800000L;
        if(retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
        if(uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        adLoader.requestAdAsync(context, type, unitId, adLoadCallback);
    }

    /**
     * With the screen not interactive, or PowerManager failing, it records hiddenSince, posts
     * message 2 after 2 s if hasCurrentAd or message 0 after 1 s otherwise, and returns false.
     * With the screen interactive it returns true in every branch; the branches differ only in how
     * they treat hiddenSince and what they post.
     */
    public final synchronized boolean checkVisibility(boolean hasCurrentAd) {
        PowerManager powerManager;
        Rect scrollBounds;
        boolean result = false;
        try {
            // "power" is the Context.POWER_SERVICE name, and isInteractive is false while the
            // screen is off.
            powerManager = (PowerManager)context.getSystemService("power");
            if(powerManager != null) {
                result = powerManager.isInteractive();
            }
        } catch(Exception e) {
            result = false;
        }

        if(!result) {
            if(hiddenSince == 0L) {
                hiddenSince = System.currentTimeMillis();
            }
            if(hasCurrentAd) {
                if(retryHandler != null) {
                    retryHandler.sendEmptyMessageDelayed(2, 2000L);
                }
            } else if(uiHandler != null) {
                uiHandler.sendEmptyMessageDelayed(0, 1000L);
            }
            return result;
        } else if(container != null && (scrollBounds = new Rect()) != null && container.getLocalVisibleRect(scrollBounds)) {
            if(hiddenSince > 0L && System.currentTimeMillis() - hiddenSince >= refreshInterval) {
                uiHandler.sendEmptyMessage(1);
            } else {
                result = true;
            }
            hiddenSince = 0L;
        } else if(displayTime == 0L) {
            result = true;
        } else {
            if(hiddenSince == 0L) {
                hiddenSince = System.currentTimeMillis();
            }
            if(hasCurrentAd) {
                if(retryHandler != null) {
                    retryHandler.sendEmptyMessageDelayed(2, 2000L);
                }
            } else if(uiHandler != null) {
                uiHandler.sendEmptyMessageDelayed(0, 1000L);
            }
        }
        return result;
    }

    /**
     * Builds a fresh ad object for any index without moving adIndex, and returns null when the
     * list is missing or empty.
     */
    public final com.tnkfactory.ad.a getAdAt(int index) {
        if(adList != null && adList.size() != 0) {
            AdList adData = adList.getItem(index);
            com.tnkfactory.ad.a ad = new com.tnkfactory.ad.a(this.context, adData);
            return ad;
        } else {
            return null;
        }
    }

    /**
     * Records when hiding began unless it is already recorded, clears both flags and every queued
     * message, and clears any animation on the container's first child. The early return only
     * skips that last step when the container is empty.
     */
    public void pause() {
        lifecycleState = 0;
        if(hiddenSince == 0L) {
            hiddenSince = System.currentTimeMillis();
        }
        refreshPending = false;
        retryScheduled = false;
        if(retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
        if(uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if(container != null) {
            View firstChild = container.getChildAt(0);
            if(firstChild == null) {
                return;
            }
            firstChild.clearAnimation();
        }
    }

    // Adds left and right side areas; each is tagged with the layout's child count after it is added.
    public final void addTouchAreas(RelativeLayout layout) {
        RelativeLayout leftArea = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The left area spans from the parent's left edge to the view with that id.
        // ALIGN_PARENT_RIGHT and RIGHT_OF mirror this on the right.
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.LEFT_OF, 1703271923);
        leftArea.setLayoutParams(params);
        layout.addView(leftArea);
        // leftArea is the second child when this runs from createAdLayout, so its tag is Integer
        // 2; rightArea's is 3. findViewWithTag(2) in showNextAd matches these by equals.
        leftArea.setTag(layout.getChildCount());

        RelativeLayout rightArea = new RelativeLayout(this.context);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.RIGHT_OF, 1703271923);
        rightArea.setLayoutParams(params);
        layout.addView(rightArea);
        rightArea.setTag(layout.getChildCount());
    }
}
