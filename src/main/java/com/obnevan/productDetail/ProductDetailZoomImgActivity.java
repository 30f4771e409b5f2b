/*
 * Shows a full-screen, zoomable viewer for a list of drawable resource ids passed in the launching
 * intent's extras. onCreate reads that list, initViewPager wraps it in ImagePagerAdapter, and a
 * CircleIndicator tracks the pager. The back key and the close button both go through finish,
 * which also plays the slide-out animation.
 */
package com.obnevan.productDetail;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.viewpager.widget.PagerAdapter;

import com.obnevan.R;
import com.obnevan.common.custom.CircleIndicator;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.common.lib.z;
import com.obnevan.common.network.vo.aa;
import com.obnevan.main.mobilelive.vo.MLRepresentativeProductFlagVO;

import java.util.ArrayList;

import o.m;

import uk.co.senab.photoview.PhotoView;

/**
 * 이미지 확대 Activity. 이미지는 인텐트로 받는다.
 */
public class ProductDetailZoomImgActivity extends Activity {

    private ViewPagerNonPaging viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_product_zoom_image);

        // The intent must carry extras with this key; the list is stored before initViewPager
        // because the adapter is built from it.
        images = getIntent().getExtras().getIntegerArrayList(aa.iIiIiiiIiIi(""));
        initViewPager();
        initCloseButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false after finish means the back key is handled here, so every exit gets the
        // custom transition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the animation applies to this activity's close.
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    private ArrayList<Integer> images;

    private void initViewPager() {
        viewPager = (ViewPagerNonPaging) findViewById(R.id.view_pager);

        viewPager.setAdapter(new ImagePagerAdapter(images));

        CircleIndicator defaultIndicator = (CircleIndicator) findViewById(R.id.indicator_default);
        defaultIndicator.setViewPager(viewPager);
    }

    private void initCloseButton() {
        Button close = (Button) findViewById(R.id.zoomCloseBtn);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    static class ImagePagerAdapter extends PagerAdapter {

        /**
         * Static, so it is shared by every adapter instance; each constructor replaces it, and all
         * instances then read the newest list.
         */
        private static ArrayList<Integer> sDrawables = new ArrayList<Integer>();

        private ImagePagerAdapter(ArrayList<Integer> images) {
            sDrawables = images;
        }

        @Override
        public int getCount() {
            return sDrawables.size();
        }

        @Override
        public View instantiateItem(ViewGroup view, int position) {
            // A new PhotoView is made for each page and sized to fill the pager, so every image
            // can be zoomed on its own.
            PhotoView imageView = new PhotoView(view.getContext());
            imageView.setImageResource(sDrawables.get(position));
            view.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Works because instantiateItem returned the view itself, which is also why
            // isViewFromObject can compare by identity.
            container.removeView((View) object);
            z.iIiiIiIiiiI(m.iIiIiiiIiIi(""), MLRepresentativeProductFlagVO.iIiIiiiIiIi(""));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
