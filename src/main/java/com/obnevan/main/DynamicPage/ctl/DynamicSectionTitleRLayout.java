/*
 * Shows a section title as either an image or text, inside a default title row or a layout
 * resource given by the caller. Init and init_underLine look up their views afresh on each call,
 * hide the icon and the text, then show the icon when bannerVo.img is non-empty and the text
 * otherwise. Most view accesses are null-checked, so views a layout lacks are skipped there and
 * different layouts can share this code.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.main.DynamicVo.DynamicTextVo;
import com.obnevan.system.utils.FontTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Holds exactly one inflated child, and every findViewById below resolves inside it.
 */
public class DynamicSectionTitleRLayout extends RelativeLayout
{

    private Context mContext = null;
    private View mView = null;

    private ICallbackToFrag mICallbackToFrag = null;


    private RelativeLayout titleContainer = null;
    private RelativeLayout upperLine = null;				// 상단 헤어라인
    private ImageView section_icon = null;			// 정사각형 전용 타이틀 이미지
    private FontTextView sectionTitleText = null;	// 일반 텍스트 타이틀
    private RelativeLayout underLine = null;			// 하단 헤어라인
    private RelativeLayout spaceItem = null;
    private LinearLayout background = null;



    /**
     * Inflates theaterLayout without a parent; the layout's root must be a RelativeLayout, or the
     * cast throws ClassCastException.
     */
    public DynamicSectionTitleRLayout(Context context, View tappedView,
                                      int theaterLayout,
                                      ICallbackToFrag mICallbackToFrag)
    {
        super(context);

        mContext = context;
        this.mICallbackToFrag = mICallbackToFrag;

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = (RelativeLayout) mInflater.inflate(theaterLayout,  null);

        addView(mView);
    }


    /**
     * Inflates the standard section title row.
     */
    public DynamicSectionTitleRLayout(Context context, View tappedView,
                                      ICallbackToFrag mICallbackToFrag)
    {
        super(context);
        mContext = context;
        this.mICallbackToFrag = mICallbackToFrag;

        RelativeLayout viewLay = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.layout_main_tab_dynamic_section_title_row, null);

        mView = viewLay;
        addView(mView);
    }



    // 타이틀에 타이틀 이미지가 있으면 타이틀 이미지 보이게하고 아니면 타이틀 텍스트 보이게.
    public void Init(DynamicTextVo bannerVo)
    {

        // Looked up again on each call, and an id that is absent from the inflated layout leaves
        // its field null.
        titleContainer = 	(RelativeLayout)		findViewById(R.id.titleContainer);
        upperLine = 			(RelativeLayout)		findViewById(R.id.upperLine);
        section_icon = 		(ImageView) 			findViewById(R.id.section_icon);
        sectionTitleText = 	(FontTextView) 		findViewById(R.id.sectionTitleText);
        underLine = 		(RelativeLayout) 		findViewById(R.id.underLine);
        spaceItem = 		(RelativeLayout) 		findViewById(R.id.spaceItem);
        background =		(LinearLayout)			findViewById(R.id.section_title_layout);


        // tabId must be non-null; for the event tab the background gets a bottom margin from
        // section_title_bottom_magin, and the layout must contain section_title_layout or this
        // throws NullPointerException.
        if (bannerVo.tabId.equals("event") )
        {
            int section_title_bottom = getResources().getDimensionPixelSize(R.dimen.section_title_bottom_magin);

            // The new params replace the ones background had and make it fill its parent on both
            // axes.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            params.setMargins(0, 0, 0, section_title_bottom);

            background.setLayoutParams(params);
        }

        // Resets to a neutral state first, so a view that is initialised again does not keep an
        // earlier icon, text or spacer.
        if (section_icon != null)
            section_icon.setVisibility(View.GONE);

        if (sectionTitleText != null)
            sectionTitleText.setVisibility(View.GONE);

        if (titleContainer != null)
            titleContainer.setBackgroundResource(R.color.white);

        if ( spaceItem != null)
            spaceItem.setVisibility(View.GONE);

        // An empty img counts as no image; this branch uses section_icon without a null check, so
        // any layout given image titles must contain section_icon.
        if (bannerVo.img != null && !bannerVo.img.isEmpty() )
        {
            section_icon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage( bannerVo.img, section_icon, CommonUtil.options);
        }
        else
        {
            if (section_icon != null)
                section_icon.setVisibility(View.GONE);

            if (sectionTitleText != null) {
                sectionTitleText.setVisibility(View.VISIBLE);
                sectionTitleText.setText(bannerVo.title);
            }

        }


    }

    // 하단에 굵은 바가 있는 섹션 타이틀.
    public void init_underLine(DynamicTextVo bannerVo)
    {
        // Makes the same image-or-text choice as Init, but without the event margin, white
        // background and spacer reset, and it binds the underline field to underLine_bottom.
        titleContainer = 		(RelativeLayout)		findViewById(R.id.titleContainer);
        upperLine = 				(RelativeLayout)		findViewById(R.id.upperLine);
        section_icon = 			(ImageView) 			findViewById(R.id.section_icon);
        sectionTitleText = 		(FontTextView) 			findViewById(R.id.sectionTitleText);
        underLine = 				(RelativeLayout) 		findViewById(R.id.underLine_bottom);

        if (section_icon != null)
            section_icon.setVisibility(View.GONE);

        if (sectionTitleText != null)
            sectionTitleText.setVisibility(View.GONE);

        if (bannerVo.img != null && !bannerVo.img.isEmpty() )
        {
            section_icon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage( bannerVo.img, section_icon, CommonUtil.options);
        }
        else
        {
            if (section_icon != null)
                section_icon.setVisibility(View.GONE);

            if (sectionTitleText != null) {
                sectionTitleText.setVisibility(View.VISIBLE);
                sectionTitleText.setText(bannerVo.title);
                // Hides the upper line and shows the bottom bar only for text titles; an image
                // title leaves both lines as the layout defines them.
                if(upperLine != null)
                    upperLine.setVisibility(View.GONE);

                if(underLine != null)
                    underLine.setVisibility(View.VISIBLE);
            }
        }
    }



    public interface ICallbackToFrag
    {
        public void OnClick(View tappedView);
    }

}
