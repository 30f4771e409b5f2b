/*
 * Builds a dimmed full-screen overlay with a centred banner. The banner is an outer box with a
 * stretched background image, holding a container with a cropped main image on top, a title at the
 * bottom left and a square icon view at the bottom right. computeSizes derives every box from the
 * given width and height, and buildLayout nests them as RelativeLayouts. setImage and setTitle
 * fill the image and title later, and a() releases the kept bitmap.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("ViewConstructor")
public class AdBannerView extends com.tnkfactory.ad.j {

    /**
     * Last bitmap passed to setImage, kept even when no image view is found, so a() can recycle
     * it; null before any image and after a().
     */
    public Bitmap image = null;

    public AdBannerView(Context context, int width, int height, int totalLayout) {
        super(context);
        setId(totalLayout);
        buildLayout(context, width, height);
    }

    public static AdBannerView create(Context context, int titleLayoutType, int layoutType) {

        final int totalLayout = 99;

        // The overlay fills its parent; taps outside the image and icon, which have their own
        // listeners, reach the OverlayClickListener.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AdBannerView adView = new AdBannerView(context, layoutType, titleLayoutType, totalLayout);
        adView.setLayoutParams(params);
        adView.setOnClickListener(new OverlayClickListener());

        adView.c(titleLayoutType, layoutType);
        return adView;
    }

    public void setImage(Bitmap img) {
        ImageView mainImage = (ImageView) b(2);
        if (mainImage != null) mainImage.setImageBitmap(img);
        this.image = img;
    }

    public void setTitle(String title) {
        TextView mainTitle = (TextView) b(5);
        if (mainTitle != null) mainTitle.setText(title);
    }

    public final void buildLayout(Context context, int width, int height) {
        this.setBackgroundColor(0xa0000000);

        int[] szInfo = computeSizes(height, width);
        int imageW = szInfo[0];
        int imageH = szInfo[1];
        int containerW = szInfo[2];
        int containerH = szInfo[3];
        int totalW = szInfo[4];
        int totalH = szInfo[5];
        int iconSize = szInfo[6];

        // total is the centred outer box; the background image is added first with FIT_XY so it
        // covers the box exactly, and center is added after it so it draws on top.
        RelativeLayout.LayoutParams totalPrm = new RelativeLayout.LayoutParams(totalW, totalH);
        totalPrm.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout total = new RelativeLayout(context);
        total.setLayoutParams(totalPrm);
        this.addView(total);

        RelativeLayout.LayoutParams backPrm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        backPrm.addRule(RelativeLayout.CENTER_IN_PARENT);
        ImageView backImageView = ViewUtils2.createImageView(context, backPrm, 4);
        backImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        total.addView(backImageView);

        RelativeLayout.LayoutParams centerPrm = new RelativeLayout.LayoutParams(containerW, containerH);
        centerPrm.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout center = new RelativeLayout(context);
        center.setLayoutParams(centerPrm);
        total.addView(center);

        RelativeLayout.LayoutParams imagePrm = new RelativeLayout.LayoutParams(imageW, imageH);
        imagePrm.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ImageView iv = ViewUtils2.createImageView(context, imagePrm, 2);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setOnClickListener(this);
        center.addView(iv);

        RelativeLayout.LayoutParams iconPrm = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconPrm.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iconPrm.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        View iconView = ViewUtils2.createView(context, iconPrm, 3);

        ViewUtils.setBackground(iconView, null);
        iconView.setOnClickListener(new ExpandClickListener(this));
        center.addView(iconView);

        // The title is as wide as the container minus the icon and one icon tall, so it fills the
        // bottom row left of the icon without overlapping it.
        RelativeLayout.LayoutParams mainPrm = new RelativeLayout.LayoutParams(containerW - iconSize, iconSize);
        mainPrm.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mainPrm.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        TextView mainTitle = ViewUtils2.createTextView(context, mainPrm, 5);
        mainTitle.setMaxLines(2);
        mainTitle.setPadding(10, 0, 10, 0);
        mainTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mainTitle.setTextColor(0xffc0c0c0);
        mainTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        center.addView(mainTitle);
    }

    /**
     * Returns pixel sizes rounded half up to int, in this order: image width, image height,
     * container width, container height, total width, total height, then the icon size twice.
     */
    public final int[] computeSizes(int height, int width) {
        float base;
        float imageW, imageH, containerW, containerH, totalW, totalH, iconSize;

        // A taller-than-wide area gets a wide banner based on 78% of the height; for height 1000,
        // width 600: base 780, total 780×520, container 715×466, image 715×402, icon 67.
        if (height > width) {
            base = height * 0.78f;
            totalW = base;
            totalH = base * 0.667f;

            containerW = base * 0.917f;
            containerH = containerW * 0.652f;

            imageW = containerW;
            imageH = containerW * 0.562f;

            iconSize = base * 0.086f;
        } else {
            // Otherwise, square areas included, the banner is tall, 1.5 times as high as wide; for
            // height 600, width 1000: base 560.4, total 560×841, container 490×806, image 490×736,
            // icon 67.
            base = height * 0.934f;
            totalW = base;
            totalH = base * 1.5f;
            // When the tall box would exceed the width, it is rebuilt from 93.4% of the width; for
            // height 600, width 800: total height 747.2, base and total width 498.4.
            if (totalH > width) {
                totalH = width * 0.934f;
                base = totalH * 0.667f;
                totalW = base;
            }

            containerW = base * 0.875f;
            containerH = containerW * 1.643f;

            imageW = containerW;
            imageH = containerW * 1.501f;

            iconSize = base * 0.12f;
        }

        return new int[]{(int) (imageW + 0.5f), (int) (imageH + 0.5f), (int) (containerW + 0.5f), (int) (containerH + 0.5f), (int) (totalW + 0.5f), (int) (totalH + 0.5f), (int) (iconSize + 0.5f), (int) (iconSize + 0.5f)};
    }

    /**
     * Clears the image view before recycling so it no longer draws a recycled bitmap, then nulls
     * the field so a second call does not recycle again.
     */
    @Override
    public void a() {
        super.a();

        ImageView iv = (ImageView) b(2);
        if (iv != null) iv.setImageBitmap(null);

        if (this.image != null) {
            this.image.recycle();
            this.image = null;
        }
    }
}
