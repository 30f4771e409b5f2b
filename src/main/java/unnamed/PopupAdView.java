/*
 * Builds a full-screen overlay on a translucent black background holding an ad image, a close
 * button, a rounded call-to-action button, a title and a description, arranged one way for
 * landscape screens and another for portrait. The constructor first derives an 18-entry array of
 * pixel sizes in computeLayoutSizes, then buildLayout reads that array by index and adds child
 * views under fixed ids 2, 3, 4, 5, 7 and 10. setImages, setTitle and setButtonText pass those ids
 * to b and cast the result, so ids and view types must stay in step with buildLayout. Bitmaps
 * given to setImages stay in fields until a() recycles them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tnkfactory.ad.j;

public class PopupAdView extends j {

    /**
     * Bitmap last passed to setImages for the ad image; a() recycles it and resets the field to
     * null, so the caller must not draw it afterwards.
     */
    public Bitmap mainImage = null;

    /**
     * Close button bitmap from setImages, released by a() in the same way as mainImage.
     */
    public Bitmap closeImage = null;

    /**
     * Height comes before width here, while computeLayoutSizes takes width first; the size array
     * must exist before buildLayout, which only reads it.
     */
    public PopupAdView(Context context, int screenHeight, int screenWidth, int id) {
        super(context);

        int[] size = computeLayoutSizes(screenWidth, screenHeight);

        setId(id);
        this.buildLayout(context, screenHeight, screenWidth, size);
    }

    /**
     * Arrives as width then height and is swapped into the constructor's height-then-width order;
     * the view fills its parent and gets id 99.
     */
    public static PopupAdView create(Context context, int screenWidth, int screenHeight) {
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        PopupAdView popupadView = new PopupAdView(context, screenHeight, screenWidth, 99);
        popupadView.setLayoutParams(layoutParam);

        popupadView.setOnClickListener(new DismissListener());
        popupadView.c(screenWidth, screenHeight);

        return popupadView;
    }

    /**
     * Returns pixel sizes indexed as buildLayout expects: 0 width, 1 height, 2-3 image, 4-5 title,
     * 6 title side padding, 7-8 description, 9 image top, 10-11 CTA button, 12-13 CTA right and
     * bottom margins, 14-15 close button, 16-17 close button small and large padding. Landscape is
     * chosen only when width exceeds height, so a square screen takes the portrait branch.
     */
    private int[] computeLayoutSizes(int screenWidth, int screenHeight) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        float imageWidth;
        float imageHeight;
        float titleWidth;
        float titleHeight;
        float titlePadding;
        float descWidth;
        float descHeight;
        float imageTop = 0;
        float buttonWidth;
        float buttonHeight;
        float buttonMarginRight;
        float buttonMarginBottom;
        float closeBtnSize;

        if (screenWidth > screenHeight) {
            // Landscape
            float scale = 2960.0f / displayMetrics.widthPixels;
            // The scale factor cancels out, so contentWidth is about screenHeight × 1700 / 1440; a
            // 1080-pixel height gives 1275, an image 1370.6 wide and 770.8 high.
            float contentWidth = Math.round(1700.0f / scale * (screenHeight / (1440.0f / scale)));

            imageWidth = 1.075f * contentWidth;
            imageHeight = 0.5624f * imageWidth;
            titleHeight = 0.08f * screenHeight;
            titlePadding = (screenWidth - imageWidth) / 2.0f;

            buttonWidth = 0.25f * contentWidth;
            buttonHeight = 0.35f * buttonWidth;
            // Places the button inside the right edge of the centred content width, plus an inset
            // of 3.5% of the button width.
            buttonMarginRight = (screenWidth - contentWidth) / 2.0f + 0.035f * buttonWidth;

            descWidth = contentWidth - buttonWidth;
            closeBtnSize = screenHeight * 0.07f;
            // Half of (screenHeight − contentWidth × 0.5624) is the empty band below the content;
            // halving that again and subtracting half the button height centres the button
            // vertically in the band.
            buttonMarginBottom = (screenHeight - contentWidth * 0.5624f) / 2.0f / 2.0f - buttonHeight / 2.0f;

            titleWidth = imageWidth;
            descHeight = buttonHeight;
        } else {
            // Portrait
            float scale = 2960.0f / displayMetrics.heightPixels;

            titleWidth = screenWidth;
            // As in landscape, scale cancels: imageHeight is about screenWidth × 1712 / 1440, so
            // 1080 wide gives 1284, the image and description width become 0.6667 × 1284 ≈ 856,
            // and titlePadding ≈ 112.
            imageHeight = Math.round(1712.0f / scale * (titleWidth / (1440.0f / scale)));
            descWidth = 0.6667f * imageHeight;

            float statusBarHeight = ViewUtils.getStatusBarHeight(a, true);
            // A quarter of the height left after the status bar and image; the description later
            // reuses the same value as its height.
            titleHeight = (screenHeight - (statusBarHeight + imageHeight)) / 2.0f / 2.0f;
            titlePadding = (titleWidth - descWidth) / 2.0f;

            buttonWidth = titleWidth * 0.5f;
            buttonHeight = screenHeight * 0.063f;
            imageTop = (screenHeight - imageHeight) / 2.0f;
            // imageTop is the band above and below the centred image; this margin centres the
            // button vertically in the lower band.
            buttonMarginBottom = imageTop / 2.0f - buttonHeight * 0.5f;
            buttonMarginRight = 0.0f;

            closeBtnSize = 0.07f * titleWidth;
            descHeight = titleHeight;
            imageWidth = descWidth;
        }

        // Adding 0.5 before the int cast rounds non-negative sizes to the nearest pixel; index 1
        // stays MATCH_PARENT, and indices 16 and 17 are truncated instead.
        int[] sizeArray = new int[18];
        sizeArray[0] = (int)(screenWidth + .5f);
        sizeArray[1] = ViewGroup.LayoutParams.MATCH_PARENT;
        sizeArray[2] = (int)(imageWidth + .5f);
        sizeArray[3] = (int)(imageHeight + .5f);
        sizeArray[4] = (int)(titleWidth + .5f);
        sizeArray[5] = (int)(titleHeight + .5f);
        sizeArray[6] = (int)(titlePadding + .5f);
        sizeArray[7] = (int)(descWidth + .5f);
        sizeArray[8] = (int)(descHeight + .5f);
        sizeArray[9] = (int)(imageTop + .5f);
        sizeArray[10] = (int)(buttonWidth + .5f);
        sizeArray[11] = (int)(buttonHeight + .5f);
        sizeArray[12] = (int)(buttonMarginRight + .5f);
        sizeArray[13] = (int)(buttonMarginBottom + .5f);

        int closeBtnPixels = (int)(closeBtnSize + .5f);
        sizeArray[14] = closeBtnPixels;
        sizeArray[15] = closeBtnPixels;
        sizeArray[16] = (int)(0.1f * closeBtnSize);
        sizeArray[17] = (int)(closeBtnSize * 0.5f);

        return sizeArray;
    }

    /**
     * Reads layoutSizes by the indices set in computeLayoutSizes; screenHeight is used again only
     * for the landscape title margin.
     */
    public final void buildLayout(Context context, int screenHeight, int screenWidth, int[] layoutSizes) {
        setBackgroundColor(0xa0000000);

        int popupWidth = layoutSizes[0];
        int popupHeight = layoutSizes[1];
        int popupImageWidth = layoutSizes[2];
        int popupImageHeight = layoutSizes[3];
        int popupTextWidth = layoutSizes[4];
        int popupTextHeight = layoutSizes[5];

        int popupTextLeftPadding = layoutSizes[6];
        int descWidth = layoutSizes[7];
        int descHeight = layoutSizes[8];
        int imageTop = layoutSizes[9];
        int buttonWidth = layoutSizes[10];
        int buttonHeight = layoutSizes[11];
        int buttonMarginRight = layoutSizes[12];

        int buttonMarginBottom = layoutSizes[13];
        int closeBtnWidth = layoutSizes[14];
        int closeBtnHeight = layoutSizes[15];
        int closeBtnPadding = layoutSizes[16];
        int closeBtnPaddingLarge = layoutSizes[17];

        // Orientation comes from the image box rather than the screen: the landscape branch makes
        // height 0.5624 × width and the portrait branch makes width 0.6667 × height, so for
        // positive sizes this matches the branch that computed them.
        boolean landscape = (popupImageWidth > popupImageHeight) ? true : false;

        int displayDPI = getResources().getDisplayMetrics().densityDpi;

        float popupTextSize;
        float descTextSize;

        // Densities 160 and 240 get the smaller text sizes; within each group the tablet check
        // comes before orientation.
        if (displayDPI != 160 && displayDPI != 240) {
            if (ViewUtils.isTablet(context)) {
                popupTextSize = 24.0f;
                descTextSize = 20.0f;
            } else if (landscape) {
                popupTextSize = 17.5f;
                descTextSize = 15.0f;
            } else {
                popupTextSize = 18.0f;
                descTextSize = 14.0f;
            }
        } else if (ViewUtils.isTablet(context)) {
            popupTextSize = 21.0f;
            descTextSize = 18.0f;
        } else if (landscape) {
            popupTextSize = 13.0f;
            descTextSize = 11.9f;
        } else {
            popupTextSize = 13.5f;
            descTextSize = 12.5f;
        }

        // A null title becomes empty so setText gets a string and the portrait empty-title check
        // can hide the title row.
        String title = com.tnkfactory.ad.b.h.l;

        if (title == null) {
            title = "";
        }

        RelativeLayout.LayoutParams rlParams = null;
        RelativeLayout rl = null;

        // Root container, full width with the height from index 1 and centred; every later view
        // goes into it or into rlCloseBigButton inside it.
        rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rl = new RelativeLayout(context);
        rl.setLayoutParams(rlParams);
        addView(rl);

        rlParams = new RelativeLayout.LayoutParams(popupImageWidth, popupImageHeight);
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Views 2 and 4 share size and centre; view 4 is added after view 2 and so is drawn above
        // it, and only view 2 sends clicks to this view's handler.
        ImageView bg = ViewUtils2.createImageView(context, rlParams, 2);

        bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bg.setOnClickListener(this);
        rl.addView(bg);

        rlParams = new RelativeLayout.LayoutParams(popupImageWidth, popupImageHeight);
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ImageView image = ViewUtils2.createImageView(context, rlParams, 4);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rl.addView(image);

        rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Full-size layer added after both images, so the close button, CTA and text views are
        // drawn over them.
        RelativeLayout rlCloseBigButton = new RelativeLayout(context);
        rlCloseBigButton.setLayoutParams(rlParams);
        rl.addView(rlCloseBigButton);

        // The box is the image size plus both paddings, with the larger padding on the left and
        // bottom so the image sits top-right while the touch area reaches down and left. On a
        // 1080-wide portrait screen: size 76, paddings 7 and 37, box 120.
        rlParams = new RelativeLayout.LayoutParams(closeBtnWidth + closeBtnPadding + closeBtnPaddingLarge, closeBtnHeight + closeBtnPadding + closeBtnPaddingLarge);
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        float closeBtnPaddingPlus = 0.75f;
        // Top margin is three quarters of the status bar height; right margin is 9 dp.
        rlParams.setMargins(0, (int)(ViewUtils.getStatusBarHeight(context, true) * closeBtnPaddingPlus), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics()), 0);
        View exitButton = ViewUtils2.createImageButton(context, rlParams, 3);

        exitButton.setPadding(closeBtnPaddingLarge, closeBtnPadding, closeBtnPadding, closeBtnPaddingLarge);
        ViewUtils.setBackground(exitButton, null);
        exitButton.setOnClickListener(new ClickHandler(this));
        rlCloseBigButton.addView(exitButton);

        // Outline for the CTA button: 25 dp corners, a 1 dp white stroke and a fill from a
        // two-colour state list.
        GradientDrawable gdDefault = new GradientDrawable();
        gdDefault.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()));
        gdDefault.setStroke((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()), Color.WHITE);
        gdDefault.setColor(ViewUtils.createColorStateList(0x00000000, 0xFF444444));

        rlParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // The CTA gets id 10, which the landscape description uses as its anchor and setButtonText
        // looks up.
        Button ctaButton = ViewUtils2.createButton(context, rlParams, 10);
        ctaButton.setGravity(Gravity.CENTER);
        ctaButton.setTextColor(ViewUtils.createColorStateList(0xffffffff, 0xff808080));
        ctaButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, popupTextSize);
        ctaButton.setPadding(0,  0, 0, 0); // None padding for CTA button
        ctaButton.setBackground(gdDefault);
        ctaButton.setOnClickListener(this);
        rlCloseBigButton.addView(ctaButton);

        TextView descTextView;
        if (!landscape) {
            // These calls change the params object passed to createButton for the CTA, so they
            // must come before rlParams is reassigned below.
            rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL); // Center the CTA button
            rlParams.setMargins(0, 0, 0, buttonMarginBottom);

            rlParams = new RelativeLayout.LayoutParams(popupTextWidth, popupTextHeight);
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            TextView popupTextView = ViewUtils2.createTextView(context, rlParams, 7);
            popupTextView.setMaxLines(1);
            popupTextView.setPadding(popupTextLeftPadding, 0, popupTextLeftPadding, 0);
            popupTextView.setGravity(Gravity.CENTER);
            popupTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, popupTextSize);
            popupTextView.setTextColor(0xFFFFFFFF);
            popupTextView.setText(title);
            popupTextView.setEllipsize(TextUtils.TruncateAt.END);
            rlCloseBigButton.addView(popupTextView);

            // Without a title the description takes over its space
            if (ViewUtils.isEmpty(title) == true) {
                popupTextView.setVisibility(View.GONE);
                // Title and description heights come from the same value, so the description
                // height doubles.
                descHeight += popupTextHeight;
            }

            rlParams = new RelativeLayout.LayoutParams(descWidth, descHeight);
            rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Anchored below the title view, id 7.
            rlParams.addRule(RelativeLayout.BELOW, 7);

            descTextView = ViewUtils2.createTextView(context, rlParams, 5);

            descTextView.setMaxLines(2);
            descTextView.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0,
                    (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0);
            descTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            descTextView.setTextColor(0xFFC0C0C0);
            descTextView.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // Align CTA button right
            rlParams.setMargins(0, 0, buttonMarginRight, buttonMarginBottom);

            rlParams = new RelativeLayout.LayoutParams(popupTextWidth, popupTextHeight);
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Centres the title vertically in the band above the image: height 1080, image 771 and
            // title 86 give 309 / 4 − 43 ≈ 34 px.
            rlParams.setMargins(0, (int)((screenHeight - popupImageHeight) / 2.0f / 2.0f - popupTextHeight / 2.0f), 0, 0);

            TextView textView = ViewUtils2.createTextView(context, rlParams, 7);
            textView.setMaxLines(1);
            // Side padding of one close-button width keeps the centred title clear of the close
            // button.
            textView.setPadding(closeBtnWidth, 0, closeBtnWidth, 0);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, popupTextSize);
            textView.setTextColor(0xFFFFFFFF);
            textView.setText(title);
            rlCloseBigButton.addView(textView);

            // Description sits left of the CTA button, aligned to its top
            rlParams = new RelativeLayout.LayoutParams(descWidth, descHeight);
            // Width is content width minus button width, and height equals the button height, so
            // description and button fill one row.
            rlParams.addRule(RelativeLayout.ALIGN_TOP, 10);
            rlParams.addRule(RelativeLayout.LEFT_OF, 10);
            rlParams.setMargins(0, 0, 0, 0);

            descTextView = ViewUtils2.createTextView(context, rlParams, 5);

            descTextView.setMaxLines(2);
            descTextView.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics()), 0,
                    (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()), 0);
            descTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            descTextView.setTextColor(0xFFC0C0C0);
            descTextView.setEllipsize(TextUtils.TruncateAt.END);
        }

        // Set after either branch so both description variants use descTextSize.
        descTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, descTextSize);
        rlCloseBigButton.addView(descTextView);
    }

    /**
     * Looks up views 4 and 3 through b; a missing view is skipped, but its bitmap is still stored
     * for a() to recycle.
     */
    public void setImages(Bitmap mainImage, Bitmap closeImage) {
        ImageView adImage = (ImageView) b(4);
        if (adImage != null) {
            adImage.setAdjustViewBounds(true);
            adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            adImage.setImageBitmap(mainImage);
        }
        ImageButton closeButton = (ImageButton) b(3);
        if (closeButton != null) {
            closeButton.setBackgroundColor(Color.TRANSPARENT); // Set transparent background
            closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
            closeButton.setImageBitmap(closeImage);
        }
        this.mainImage = mainImage;
        this.closeImage = closeImage;
    }

    /**
     * Sets the text of view 5, the description view from buildLayout, not the title view 7.
     */
    public void setTitle(String title) {
        TextView textView = (TextView) b(5);
        if (textView != null)
            textView.setText(title);
    }

    /**
     * Targets the CTA button, id 10.
     */
    public void setButtonText(String text) {
        Button button = (Button) b(10);
        if (button != null)
            button.setText(text);
    }

    @Override
    public void a() {
        super.a();
        // Detaches the bitmaps before recycling them, because drawing a recycled bitmap throws.
        // Nulling the fields makes later calls skip the recycling.
        ImageView image = (ImageView) b(4);
        if (image != null)
            image.setImageBitmap(null);
        ImageButton closeButton = (ImageButton) b(3);
        if (closeButton != null)
            closeButton.setImageBitmap(null);
        if (mainImage != null) {
            mainImage.recycle();
            mainImage = null;
        }
        if (closeImage != null) {
            closeImage.recycle();
            closeImage = null;
        }

    }

}
