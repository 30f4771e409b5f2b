/*
 * Builds a full-screen overlay view. A packed style int is split into layout method, button style,
 * a color field and position. One of two size calculators turns the client size into a 13-entry
 * array of pixel sizes. buildLayout uses that array to lay out a dimmed backdrop, an image area,
 * an optional text line and a two-button bar. Labels, text and click listeners come from static
 * overrides or flags when set, otherwise from LocalizedStrings. setImage keeps the bitmap so that
 * a() can detach and recycle it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("ViewConstructor")
public class InterstitialAdLayout extends com.tnkfactory.ad.j {
    /**
     * The bitmap last passed to setImage. a() recycles it and sets it back to null.
     */
    public Bitmap image = null;

    /**
     * Height comes before width here, unlike create and both size calculators.
     */
    public InterstitialAdLayout(Context context, int clientHeight, int clientWidth, int style, int id) {
        super(context);

        int[] sizes;
        // Style bits: 0-1 give the layout method, 2-3 the button style, 4-7 anim and 8 the
        // position. For example, 0x125 gives layoutMethod 1, buttonStyle 1, anim 2 and position 1.
        int layoutMethod = style & 0x03;

        int buttonStyle = (style >> 2) & 0x03;
        int anim = (style >> 4) & 0x0F;
        int position = (style >> 8) & 0x01;

        // Method 0 gets sizes with no text or padding. Methods 1 and 2 also get a text size and
        // bottom padding.
        switch (layoutMethod) {
            case 0:
                sizes = computeSizesLandscape(clientWidth, clientHeight, position);
                break;

            case 1:
            case 2:
                sizes = computeSizesPortrait(clientWidth, clientHeight, buttonStyle, position);
                break;

            // Layout method 3 returns here, before setId and buildLayout, so the view keeps no id
            // and no children.
            default:
                return;
        }

        setId(id);

        buildLayout(context, clientHeight, clientWidth, sizes, layoutMethod, anim, position);
        j = com.tnkfactory.ad.b.h.h;
    }

    /**
     * Builds a match-parent overlay with id 99. It takes width before height and passes them to
     * the constructor in that constructor's height-first order.
     */
    public static InterstitialAdLayout create(Context context, int clientWidth, int clientHeight, int style) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        InterstitialAdLayout adLayout = new InterstitialAdLayout(context, clientHeight, clientWidth, style, 99);
        adLayout.setLayoutParams(layoutParams);
        // Receives clicks on the overlay that no child view handles.
        adLayout.setOnClickListener(new DismissClickListener2());
        adLayout.c(clientWidth, clientHeight);
        return adLayout;
    }

    /**
     * Reads sizes in the order the calculators write them: image, content box, outer box, two
     * button sizes, text size, then bottom padding. Orientation is taken from the image's shape,
     * which the calculators make wider than tall exactly when the client area is wider than tall.
     */
    public final void buildLayout(Context context, int clientHeight, int clientWidth, int[] sizes, int layoutMethod, int anim, int position) {
        // Translucent black (alpha 0xA0) dims whatever lies behind the overlay.
        setBackgroundColor(0xA0000000);

        int iW = sizes[0];
        int iH = sizes[1];
        int cW = sizes[2];
        int cH = sizes[3];
        int mW = sizes[4];
        int mH = sizes[5];
        int lW = sizes[6];
        int lH = sizes[7];
        int rW = sizes[8];
        int rH = sizes[9];
        int tW = sizes[10];
        int tH = sizes[11];
        int pB = sizes[12];

        int orientation = iW > iH ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        int textColor, buttonTextColor;

        // anim only selects colors here. 1 gives black text that turns white when pressed, 2 gives
        // black turning gray, and any other value gives white turning gray.
        if (anim == 1) {
            textColor = 0xFF000000;
            buttonTextColor = 0xFFFFFFFF;
        } else if (anim == 2) {
            textColor = 0xFF000000;
            buttonTextColor = 0xFF808080;
        } else {
            textColor = 0xFFFFFFFF;
            buttonTextColor = 0xFF808080;
        }

        ScaleType scaleType = ScaleType.CENTER_CROP;

        float textSize;
        // Tablets get 24 dip text in either orientation. Phones get 15 in landscape and 16 in
        // portrait.
        if (ViewUtils.isTablet(context)) {
            textSize = 24;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            textSize = 15;
        } else {
            textSize = 16;
        }

        String text = LocalizedStrings.getInstance().textASecond;
        String k = com.tnkfactory.ad.b.h.k;
        // A non-null static override replaces the localized text. The same pattern supplies both
        // button labels below.
        if (k != null) {
            text = k;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mW, mH);

        // Position 1 pins the outer box to the bottom center of the overlay. Every other value
        // centers it.
        if (position == 1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }

        RelativeLayout mLayout = new RelativeLayout(context);
        mLayout.setLayoutParams(params);
        this.addView(mLayout);

        // cLayout and rLayout share the content size and centering, so the image in cLayout lines
        // up with the bar and text in rLayout.
        params = new RelativeLayout.LayoutParams(cW, cH);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout cLayout = new RelativeLayout(context);
        cLayout.setLayoutParams(params);
        mLayout.addView(cLayout);

        // Render Background Image
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        ImageView bgImage = ViewUtils2.createImageView(context, params, 4);
        bgImage.setScaleType(ScaleType.FIT_XY);
        // A RelativeLayout draws its children in the order added. So bgImage, stretched over the
        // whole outer box, draws above cLayout and below rLayout.
        mLayout.addView(bgImage);

        // Create AdBox
        params = new RelativeLayout.LayoutParams(cW, cH);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout rLayout = new RelativeLayout(context);
        rLayout.setLayoutParams(params);

        mLayout.addView(rLayout);

        /////////////////////////////////////////////////////////////////////////

        // CreateLayout
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, lH);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // The bar spans rLayout's width at button height along its bottom. The 8 passed here is
        // the same value the ABOVE rule later uses to place text over this bar.
        RelativeLayout lLayout = ViewUtils2.createLayout(context, params, 8);
        rLayout.addView(lLayout);
        // Taps on the bar outside its two buttons reach this listener.
        lLayout.setOnClickListener(new ActionClickListener2(this));

        // btnSettings sits at the right end of the bar. The 3 passed to createButton below is the
        // value the LEFT_OF rule uses to place btnDismiss in landscape.
        params = new RelativeLayout.LayoutParams(lW, lH);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        Button btnSettings = ViewUtils2.createButton(context, params, 3);

        btnSettings.setGravity(Gravity.CENTER);
        // The normal state uses textColor and the pressed state uses buttonTextColor.
        ColorStateList stateList = createTextColors(textColor, buttonTextColor);
        btnSettings.setTextColor(stateList);

        btnSettings.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        String btnText;
        String str = com.tnkfactory.ad.b.h.b;
        if (str != null) {
            btnText = str;
        } else {
            btnText = LocalizedStrings.getInstance().textLowerBThree;
        }
        btnSettings.setText(btnText);

        // pB is nonzero only when computeSizesPortrait ran with buttonStyle 2. It raises the
        // centered label off the bottom edge.
        btnSettings.setPadding(0, 0, 0, pB);
        ViewUtils.setButtonBackground(btnSettings, createBackground());

        params = new RelativeLayout.LayoutParams(rW, rH);
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        // In landscape the second button sits just left of btnSettings, leaving the left part of
        // the bar free for the text. In portrait it takes the left end, so the two half-width
        // buttons fill the bar.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.addRule(RelativeLayout.LEFT_OF, 3 );
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }

        Button btnDismiss = ViewUtils2.createButton(context, params, 6);

        btnDismiss.setGravity(Gravity.CENTER);
        stateList = createTextColors(textColor, buttonTextColor);
        btnDismiss.setTextColor(stateList);

        btnDismiss.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        str = com.tnkfactory.ad.b.h.a;
        if (str != null) {
            btnText = str;
        } else {
            btnText = LocalizedStrings.getInstance().textLowerD;
        }
        btnDismiss.setText(btnText);

        btnDismiss.setPadding(0, 0, 0, pB);
        ViewUtils.setButtonBackground(btnDismiss, createBackground());

        // Listeners are chosen from two static flags. With h.f set, btnSettings gets
        // PrimaryClickListener, and btnDismiss gets this view when h.g is set, else
        // SecondaryClickListener. With h.f clear, btnSettings gets this view when h.g is set, else
        // ButtonClickListener2, and btnDismiss gets DismissAction. A button given this view reacts
        // like a tap on the body image, which uses the same listener.
        if (com.tnkfactory.ad.b.h.f) {
            btnSettings.setOnClickListener(new PrimaryClickListener(this));

            if (com.tnkfactory.ad.b.h.g) {
                btnDismiss.setOnClickListener(this);
            } else {
                btnDismiss.setOnClickListener(new SecondaryClickListener(this));
            }
        } else {

            if (com.tnkfactory.ad.b.h.g) {
                btnSettings.setOnClickListener(this);
            } else {
                btnSettings.setOnClickListener(new ButtonClickListener2(this));
            }
            btnDismiss.setOnClickListener(new DismissAction(this));
        }

        lLayout.addView(btnSettings);
        lLayout.addView(btnDismiss);

        /////////////////////////////////////////////////////////////////////////

        ImageView bodyImage;
        TextView textView;

        // Portrait mode
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            switch (layoutMethod) {
                case 1:
                    params = new RelativeLayout.LayoutParams(tW, tH);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    textView = ViewUtils2.createTextView(context, params, 7);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                    textView.setTextColor(textColor);
                    textView.setText(text);
                    rLayout.addView(textView);

                    params = new RelativeLayout.LayoutParams(iW, iH);
                    params.topMargin = tH;
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    bodyImage = ViewUtils2.createImageView(context, params, 2);
                    bodyImage.setScaleType(scaleType);
                    bodyImage.setOnClickListener(this);
                    cLayout.addView(bodyImage);
                    break;

                case 2:
                    params = new RelativeLayout.LayoutParams(iW, iH);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    bodyImage = ViewUtils2.createImageView(context, params, 2);
                    bodyImage.setScaleType(scaleType);
                    bodyImage.setOnClickListener(this);
                    cLayout.addView(bodyImage);

                    params = new RelativeLayout.LayoutParams(tW, tH);
                    params.addRule(RelativeLayout.ABOVE, 8);
                    textView = ViewUtils2.createTextView(context, params, 7);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                    textView.setTextColor(textColor);
                    textView.setText(text);
                    rLayout.addView(textView);

                    break;

                default:
                    params = new RelativeLayout.LayoutParams(iW, iH);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    bodyImage = ViewUtils2.createImageView(context, params, 2);
                    bodyImage.setScaleType(scaleType);
                    bodyImage.setOnClickListener(this);
                    cLayout.addView(bodyImage);

                    break;
            }
        } else {
            // In landscape the image always sits at the top of cLayout. Methods 1 and 2 put the
            // text at the bottom left of rLayout, on the same row as the buttons. For position 0
            // the text takes 0.5656 of the width and each button about 0.216, about 0.998
            // together.
            params = new RelativeLayout.LayoutParams(iW, iH);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            bodyImage = ViewUtils2.createImageView(context, params, 2);
            bodyImage.setScaleType(scaleType);
            bodyImage.setOnClickListener(this);
            cLayout.addView(bodyImage);

            switch (layoutMethod) {
                case 1:
                case 2:
                    params = new RelativeLayout.LayoutParams(tW, tH);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    textView = ViewUtils2.createTextView(context, params, 7);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                    textView.setTextColor(textColor);
                    textView.setText(text);
                    rLayout.addView(textView);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Shows the bitmap in the view that b(4) returns, 4 being the value bgImage was created with,
     * when that view exists. It keeps the bitmap in image either way, so a() can recycle it.
     */
    public void setImage(Bitmap bitmap) {
        ImageView imageView = (ImageView) b(4);
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        image = bitmap;
    }

    /**
     * Sizes for layout method 0, in the 13-entry order buildLayout reads. The text size and
     * padding are always 0, and both buttons get the same size. Each float is rounded by adding
     * 0.5 and truncating, so 129.6 becomes 130.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public final int[] computeSizesLandscape(int clientWidth, int clientHeight, int position) {
        float iW, iH, cW, cH, oW, oH;
        float bW, bH;

        float ratio = 1.5f;

        // A width equal to the height takes the portrait branch.
        if (clientWidth > clientHeight) {
            // Landscape mode
            if (position == 1) {
                oW = clientWidth;
                oH = clientHeight;

                // The full width is used, with the height capped at 0.6041667 of it. For
                // 1920x1080, 1080/1920 = 0.5625 keeps the height, giving an image of 1920x1079 and
                // buttons of 421x80.
                float check = oH / oW;
                if (check > 0.6041667f) oH = oW * 0.6041667f;

                cW = oW;
                cH = oH;
                iW = oW;
                iH = 0.562f * oW;

                bW = 0.43891403f * oW * 0.5f;
                bH = 0.074074075f * oH;
            } else {
                // The outer box is 1.5 times as wide as it is tall. It is fitted to the client
                // height, or to the width if that would be too wide. For 1920x1080: outer
                // 1620x1080, content 1486x969, image 1486x835, buttons 743x130.
                oH = clientHeight;
                oW = oH * ratio;
                if (oW > clientWidth) {
                    oW = clientWidth;
                    oH = oW / ratio;
                }

                cW = 0.917f * oW;
                cH = 0.652f * cW;
                iW = cW;
                iH = 0.562f * cW;

                bW = cW * 0.5f;
                bH = 0.08f * oW;
            }
        } else {
            // Portrait mode
            if (position == 1) {
                oW = clientWidth;
                oH = clientHeight;

                // The width is capped at 0.6213592 of the height once it exceeds 0.6286837 of it.
                // For 1080x1920 the width stays, the buttons are 540x132 and the image is
                // 1080x1788.
                float check = oW / oH;
                if (check > 0.6286837f) oW = 0.6213592f * oH;

                cW = oW;
                cH = oH;
                iW = oW;

                bW = oW * 0.5f;
                bH = 0.06876228f * oH;

                // image fills the height above the buttons, but is at least 1.5 times its width
                float scaledHeight = ratio * oW;
                iH = oH - bH;
                if (scaledHeight >= iH) iH = scaledHeight;
            } else {
                oW = clientWidth;
                oH = ratio * oW;
                if (oH > clientHeight) {
                    oH = clientHeight;
                    // 0.6667 is about the inverse of 1.5, so capping the height keeps the ratio.
                    // For 1080x1920: outer 1080x1620, content 945x1553, image 945x1418, buttons
                    // 473x130.
                    oW = 0.6667f * oH;
                }

                cW = 0.875f * oW;
                cH = 1.643f * cW;
                iW = cW;
                iH = cW * 1.501f;

                bW = cW * 0.5f;
                bH = 0.12f * oW;
            }
        }

        int buttonWidth = (int) (bW + 0.5f);
        int buttonHeight = (int) (bH + 0.5f);

        return new int[]{(int) (iW + 0.5f), (int) (iH + 0.5f),
                (int) (cW + 0.5f), (int) (cH + 0.5f),
                (int) (oW + 0.5f), (int) (oH + 0.5f),
                buttonWidth, buttonHeight,
                buttonWidth, buttonHeight,
                0, 0,
                0};
    }

    /**
     * Sizes for layout methods 1 and 2, in the same 13-entry order. They add a text width and
     * height, plus bottom label padding when the button style is 2.
     */
    public final int[] computeSizesPortrait(int clientWidth, int clientHeight, int buttonStyle, int position) {
        Log.d("tnkad", "###### " + clientWidth + ", " + clientHeight);

        float tW, tH;
        float bW, bH;
        float iW, iH;
        float cW, cH;
        float oW, oH;
        float pB = 0;
        float ratio = 1.5f;

        if (clientWidth > clientHeight) {
            // Landscape mode
            if (position == 1) {
                iW = clientWidth;
                oH = clientHeight;

                float check = oH / iW;

                if (check > 0.6041667f) {
                    oH = iW * 0.6041667f;
                }

                oW = iW;
                cW = iW;
                cH = oH;
                iH = 0.562f * iW;

                // Same as the method-0 calculator, except that the text height equals the button
                // height and the text width is 0.5656109 of the image width.
                bW = 0.43891403f * iW * 0.5f;
                tH = 0.074074075f * oH;
                bH = tH;
                tW = 0.5656109f * iW;
            } else {
                // Starts from 96% of the client height, or of the width when the 1.5 ratio does
                // not fit. For 1920x1080: outer 1555x1037, content 1426x930, image 1426x803, text
                // 807x129, buttons 308x129.
                oH = clientHeight * 0.96f;
                oW = oH * ratio;
                if (oW > clientWidth) {
                    oW = clientWidth * 0.96f;
                    oH = oW / ratio;
                }

                cW = 0.917f * oW;
                cH = 0.652f * cW;
                tH = 0.083f * oW;
                bW = 0.4321267f * cW * 0.5f;
                bH = tH;

                iW = cW;
                iH = cW * 0.563f;
                tW = 0.5656109f * cW;
            }
        } else {
            // Portrait mode
            iW = clientWidth;
            if (position == 1) {
                oH = clientHeight;

                float check = iW / oH;

                // The same trigger ratio as the method-0 calculator, but a tighter cap of
                // 0.58715594 of the height.
                if (check > 0.6286837f) {
                    iW = 0.58715594f * oH;
                }

                bH = 0.06876228f * oH;
                tH = 0.058939096f * oH - 2.0f;

                // image fills the height left by buttons and text, but is at least 1.5 times its width
                float scaledHeight = ratio * iW;
                // For 1080x1920: the buttons are 540x132 and the text 1080x111. The image is
                // 1080x1677, because 1920 - 132.02 - 111.16 exceeds 1.5 x 1080 = 1620.
                float remainingHeight = oH - bH - tH;
                // Button style 2 pads the labels by 18% of the button height here, and by 22% in
                // the other portrait case. Any other style gives 0.
                if (buttonStyle == 2) {
                    pB = bH * 0.18f;
                }

                oW = iW;
                cH = oH;
                bW = iW * 0.5f;
                iH = scaledHeight < remainingHeight ? remainingHeight : scaledHeight;
                cW = iW;
                tW = iW;
            } else {
                oW = clientWidth * 1.0f;
                oH = 1.5625f * oW;
                if (oH > clientHeight) {
                    float scale = 1.0f;
                    oH = clientHeight * scale;
                    // 0.64 is the inverse of 1.5625, so capping the height keeps the ratio. For
                    // 1080x1920: outer 1080x1688, content 945x1641, text 945x85, image 945x1427,
                    // buttons 473x127, and padding 28 with style 2.
                    oW = 0.64f * oH;
                }
                cW = 0.875f * oW;
                cH = 1.736f * cW;

                bH = 0.118f * oW;
                tH = 0.09f * cW;
                bW = cW * 0.5f;

                iW = cW;
                if (buttonStyle == 2) {
                    pB = bH * 0.22f;
                }
                iH = 1.51f * cW;
                tW = iW;
            }
        }

        int buttonWidth = (int) (bW + 0.5f);
        int buttonHeight = (int) (bH + 0.5f);

        return new int[]{(int) (iW + 0.5f), (int) (iH + 0.5f),
                (int) (cW + 0.5f), (int) (cH + 0.5f),
                (int) (oW + 0.5f), (int) (oH + 0.5f),
                buttonWidth, buttonHeight,
                buttonWidth, buttonHeight,
                (int) (tW + 0.5f), (int) (tH + 0.5f),
                (int) (pB + 0.5f)};
    }

    /**
     * ColorStateList uses the first state set that matches, so the pressed entry must come first.
     * The empty set matches every state and supplies sn as the normal color.
     */
    public final ColorStateList createTextColors(int sn, int ps) {
        int[][] states = new int[2][];
        states[0] = new int[] { android.R.attr.state_pressed };
        states[1] = new int[0];

        int[] colors = new int[2];
        colors[0] = ps;
        colors[1] = sn;

        return new ColorStateList(states,colors);
    }

    public final Drawable createBackground() {
        // Alpha 0 makes the button background fully transparent, so only the label shows.
        return new ColorDrawable(0x00FFFFFF);
    }

    /**
     * Runs the superclass cleanup, then detaches the bitmap from the view that b(4) returns before
     * recycling it, since a view must not draw a recycled bitmap. Clearing image means a second
     * call skips the recycle.
     */
    @Override
    public void a() {
        super.a();
        ImageView imageView = (ImageView) b(4);
        if (imageView != null) imageView.setImageBitmap(null);

        if (image != null) {
            image.recycle();
            image = null;
        }
    }
}
