/*
 * A dialog anchored to the bottom end of the screen that pages through benefit images in a
 * ViewPager. show() opens the dialog, fills the pager with an adapter, then starts the entry
 * animations. The adapter builds one BenefitFragment per list entry and passes it the entry and an
 * image URL prefix in its arguments. The fragment loads prefix plus image path with Glide. The
 * dialog and each page read the same height and weight resources for the current orientation, so
 * the placeholder views in the dialog line up with the image in each page.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.obnevan.R;
import com.obnevan.common.data.SingletonData;
import com.obnevan.common.g;
import com.obnevan.main.mobilelive.vo.MLBenefitVO;
import com.obnevan.tracker.aa;

import java.util.List;

import o.z;

public class MLBenefitDialogView extends MLBaseRotationPopupDialogView {
    /**
     * One pager page. Its arguments bundle must be set before the view is created, because
     * onViewCreated reads it without a null check.
     */
    public static class BenefitFragment extends Fragment {
        static final String PARAM_OBJECT = z.IiiiIiIIIiI("");
        static final String PARAM_IMAGE_URL_PREFIX = aa.IiiiIiIIIiI("");

        private View viewTopDummy;
        private View viewBottomDummy;
        private ImageView imgImageView;

        private MLBenefitVO mMLBenefitVO;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_mobile_live_benefit, container, false);
        }

        /**
         * The URL is the prefix followed by the entry's image path; for example, "p/" and "a.png"
         * give "p/a.png". A null prefix would insert the text "null". The image load is skipped
         * when g.isActivityValid returns false.
         */
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            mMLBenefitVO = (MLBenefitVO) getArguments().getSerializable(z.IiiiIiIIIiI(""));
            String imageUrlPrefix = getArguments().getString(aa.IiiiIiIIIiI(""));

            imgImageView = (ImageView) view.findViewById(R.id.imgImageView);
            viewTopDummy = view.findViewById(R.id.viewTopDummy);
            viewBottomDummy = view.findViewById(R.id.viewBottomDummy);

            if (g.isActivityValid(getActivity())) {
                Glide.with(getActivity())
                        .load(new StringBuilder().insert(0, imageUrlPrefix).append(mMLBenefitVO.getImgUrl()).toString())
                        .into(imgImageView);
            }

            view.findViewById(R.id.lnaRootLayout).setOnClickListener(mOnClickListener);

            // Applies the current orientation once at creation; onConfigurationChanged applies it
            // again after each rotation.
            changeRotationUI();
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);

            changeRotationUI();
        }

        /**
         * Reads the orientation from the resources rather than a parameter. Any value other than
         * portrait or landscape leaves the layout untouched.
         */
        protected void changeRotationUI() {
            final int currentOrientation = getResources().getConfiguration().orientation;

            switch (currentOrientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    changePortraitUI();
                    break;

                case Configuration.ORIENTATION_LANDSCAPE:
                    changeLandscapeUI();
                    break;
            }
        }

        /**
         * Image height and the top and bottom spacer weights come from the same resources the
         * dialog uses for its own placeholders, which keeps the two layouts aligned.
         */
        private void changePortraitUI() {
            ((LinearLayout.LayoutParams) imgImageView.getLayoutParams()).height = (int) getResources().getDimension(R.dimen.mobilelive_benefit_image_portrait_height);
            ((LinearLayout.LayoutParams) viewTopDummy.getLayoutParams()).weight
                    = getResources().getInteger(R.integer.mobilelive_benefit_body_top_emtpy_portrait_weight);
            ((LinearLayout.LayoutParams) viewBottomDummy.getLayoutParams()).weight
                    = getResources().getInteger(R.integer.mobilelive_benefit_body_bottom_emtpy_portrait_weight);
        }

        private void changeLandscapeUI() {
            ((LinearLayout.LayoutParams) imgImageView.getLayoutParams()).height = (int) getResources().getDimension(R.dimen.mobilelive_benefit_image_landscape_height);
            ((LinearLayout.LayoutParams) viewTopDummy.getLayoutParams()).weight
                    = getResources().getInteger(R.integer.mobilelive_benefit_body_top_emtpy_landscape_weight);
            ((LinearLayout.LayoutParams) viewBottomDummy.getLayoutParams()).weight
                    = getResources().getInteger(R.integer.mobilelive_benefit_body_bottom_emtpy_landscape_weight);
        }

        private View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                switch (viewId) {

                }
            }
        };
    }


    /**
     * The list size sets the page count, so an empty list gives no pages. Each position gets a
     * fresh fragment built from the list entry at that index.
     */
    private class BenefitPagerAdapter extends FragmentStatePagerAdapter {
        private List<MLBenefitVO> mMLBenefitVOList;
        private String mImageUrlPrefix;

        BenefitPagerAdapter(FragmentManager fm, List<MLBenefitVO> mlBenefitVOList, String imageUrlPrefix) {
            super(fm);
            mMLBenefitVOList = mlBenefitVOList;
            mImageUrlPrefix = imageUrlPrefix;
        }

        /**
         * Bundles the entry at this position together with the shared prefix for the fragment to
         * read in onViewCreated.
         */
        @Override
        public Fragment getItem(int position) {
            BenefitFragment benefitFragment = new BenefitFragment();

            Bundle bundle = new Bundle();
            bundle.putSerializable(aa.IiiiIiIIIiI(""), mMLBenefitVOList.get(position));
            bundle.putString(SingletonData.IiiiIiIIIiI(""), mImageUrlPrefix);

            benefitFragment.setArguments(bundle);
            return benefitFragment;
        }

        @Override
        public int getCount() {
            return mMLBenefitVOList.size();
        }
    }

    /**
     * Placeholder views in the dialog layout, sized per orientation to match the page layout.
     */
    private View viewBenefitTopDummyView;
    private View viewBenefitCenterDummyView;
    private RelativeLayout rltBenefitBottomDummyView;

    MLBenefitDialogView(MLDialogViewVO mlDialogViewVO) {
        super(mlDialogViewVO);
    }

    /**
     * Sets a transparent background and bottom-end gravity so the panel sits in the corner. The
     * back button runs the same path as the system back. The last step applies the starting
     * orientation.
     */
    @Override
    public void onCreate(Context context) {
        setContentView(R.layout.view_ml_benefit_dialog);
        setBackgroundResource(android.R.color.transparent);
        setGravity(Gravity.BOTTOM | Gravity.END);

        initViews();

        findViewById(R.id.rltBackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        changeRotationUI();
    }

    @Override
    public void initViews() {
        super.initViews();

        viewBenefitTopDummyView = findViewById(R.id.viewBenefitTopDummyView);
        viewBenefitCenterDummyView = findViewById(R.id.viewBenefitCenterDummyView);
        rltBenefitBottomDummyView = (RelativeLayout) findViewById(R.id.rltBenefitBottomDummyView);
    }

    @Override
    public boolean isTopGradation() {
        return true;
    }

    /**
     * Replaces the params of lnaSubRoot with new ones, full width and the fixed dialog height, so
     * any margins set earlier are dropped. The centre placeholder takes the portrait image height.
     */
    @Override
    public void changePortraitUI() {
        super.changePortraitUI();

        int height = (int) getResources().getDimension(R.dimen.mobilelive_benefit_dialog_height);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        lnaSubRoot.setLayoutParams(layoutParams);

        ((LinearLayout.LayoutParams) viewBenefitCenterDummyView.getLayoutParams()).height
                = (int) getResources().getDimension(R.dimen.mobilelive_benefit_image_portrait_height);
        ((LinearLayout.LayoutParams) viewBenefitTopDummyView.getLayoutParams()).weight
                = getResources().getInteger(R.integer.mobilelive_benefit_body_top_emtpy_portrait_weight);
        ((LinearLayout.LayoutParams) rltBenefitBottomDummyView.getLayoutParams()).weight
                = getResources().getInteger(R.integer.mobilelive_benefit_body_bottom_emtpy_portrait_weight);
    }

    /**
     * Leaves lnaSubRoot as the base class set it and only resizes the placeholders to the
     * landscape values.
     */
    @Override
    public void changeLandscapeUI() {
        super.changeLandscapeUI();

        ((LinearLayout.LayoutParams) viewBenefitCenterDummyView.getLayoutParams()).height
                = (int) getResources().getDimension(R.dimen.mobilelive_benefit_image_landscape_height);
        ((LinearLayout.LayoutParams) viewBenefitTopDummyView.getLayoutParams()).weight
                = getResources().getInteger(R.integer.mobilelive_benefit_body_top_emtpy_landscape_weight);
        ((LinearLayout.LayoutParams) rltBenefitBottomDummyView.getLayoutParams()).weight
                = getResources().getInteger(R.integer.mobilelive_benefit_body_bottom_emtpy_landscape_weight);
    }

    /**
     * Builds a new adapter on each call, so a repeated show replaces all pages.
     */
    private void initViewPager(FragmentManager fm, List<MLBenefitVO> mlBenefitVOList, String imageUrlPrefix) {
        BenefitPagerAdapter benefitPagerAdapter = new BenefitPagerAdapter(fm, mlBenefitVOList, imageUrlPrefix);
        ViewPager vpgBenefit = (ViewPager) findViewById(R.id.vpgBenefit);
        vpgBenefit.setAdapter(benefitPagerAdapter);
    }

    /**
     * The dialog is shown before the pager is looked up and filled, and the four animation
     * resources are passed only after that.
     */
    public void show(FragmentManager fm, List<MLBenefitVO> benefitVOList, String imageUrlPrefix) {
        super.show();

        initViewPager(fm, benefitVOList, imageUrlPrefix);

        startShowAnimation(R.anim.ml_in_up, R.anim.ml_out_down, R.anim.ml_in_left, R.anim.ml_out_right);
    }
}
