/*
 * Builds and fills one product row: the constructor inflates a fixed row layout and adds it as the
 * only child, and Init copies one DynamicBannerVo into its views. Each field goes through the
 * doSetTextView and doSetVisibile helpers. They show a view when its value is non-empty and
 * otherwise hide it with GONE, which leaves no gap, or INVISIBLE, which keeps the gap. Taps on the
 * like icon and on the top area go to the ICallbackToCont given at construction, along with the
 * row position or the product url and title.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DynamicDepProductRLayout extends RelativeLayout {

    private Context mContext = null;
    /**
     * Receives every click from this row; it must be non-null before any listener fires, since the
     * listeners call it directly.
     */
    private ICallbackToCont mICallbackToFrag = null;
    /**
     * Inflated row layout; every view lookup in Init and in the helpers goes through it.
     */
    private RelativeLayout mView =	null;

    public DynamicDepProductRLayout(Context context, View view, ICallbackToCont aICallbackToFrag) {
        super(context);
        mContext = context;
        mICallbackToFrag = aICallbackToFrag;
        // Inflated with a null parent, so the XML root's layout params are not applied; addView
        // then attaches it with the default params of this RelativeLayout.
        mView = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.layout_main_tab_dynamic_dep_product_row, null);
        addView(mView);
    }

    /**
     * Binds bannerVo into the row; pos is captured by the like-icon listeners and handed back so
     * the caller can tell which row was tapped. Most views get their visibility set on both the
     * shown and the hidden path, so calling Init again on the same row replaces the earlier state.
     */
    public void Init(final DynamicBannerVo bannerVo, final int pos){

        /** 매진 텍스트 라인 및 할인율,가격 영역 부분 */
        doSetTextView(
                R.id.tvsealDesc,
                CommonUtil.with().makeStringWithComma(bannerVo.todayItemSellCnt),
                "%s개 판매중" , View.GONE);


        // 즉시할인
        if(bannerVo.dcAmt != null && !bannerVo.dcAmt.isEmpty()){
            // Instant discount amount, formatted with thousands separators; a null or empty dcAmt
            // hides the view.
            doSetTextView(R.id.tvGreenA, CommonUtil.with().makeStringWithComma(bannerVo.dcAmt));

        }else{
            mView.findViewById(R.id.tvGreenA).setVisibility(View.GONE);
        }


        // With no fixed/rate code, the coupon text is chosen from whichever coupon fields are
        // filled. When the code is present, its value alone decides between rate and amount.
        if(bannerVo.famtFxrtGbcd == null || bannerVo.famtFxrtGbcd.isEmpty()){
            // 쿠폰가 정률/정액 표시
            if(bannerVo.copnDcAmt != null && !bannerVo.copnDcAmt.isEmpty()){
                doSetTextView(
                        R.id.tvGreenB,
                        "쿠폰"+CommonUtil.with().makeStringWithComma(bannerVo.copnDcAmt)+"원"
                );
            }else{
                mView.findViewById(R.id.tvGreenB).setVisibility(View.GONE);
            }

            // Runs after the amount step, so a non-empty rate overwrites the amount text:
            // copnDcAmt "3000" with copnDcRate "10" ends in the rate form. The else-if hides the
            // view only when the amount is also empty, so an amount on its own stays shown.
            if(bannerVo.copnDcRate != null && !bannerVo.copnDcRate.isEmpty()){
                doSetTextView(R.id.tvGreenB, "쿠폰"+bannerVo.copnDcRate+"%");
            }else if(bannerVo.copnDcAmt == null || bannerVo.copnDcAmt.isEmpty()){
                mView.findViewById(R.id.tvGreenB).setVisibility(View.GONE);
            }

        }else{

            // Code "1" selects the rate only; any other non-empty code takes the amount branch,
            // and the coupon field of the other kind is ignored.
            if(bannerVo.famtFxrtGbcd.equals("1")){   // 정률 쿠폰
                if(bannerVo.copnDcRate != null && !bannerVo.copnDcRate.isEmpty()){
                    doSetTextView(R.id.tvGreenB, "쿠폰"+bannerVo.copnDcRate+"%");
                }else{
                    mView.findViewById(R.id.tvGreenB).setVisibility(View.GONE);
                }
            }else{  // 정액 쿠폰
                if(bannerVo.copnDcAmt != null && !bannerVo.copnDcAmt.isEmpty()){
                    doSetTextView(
                            R.id.tvGreenB,
                            "쿠폰"+CommonUtil.with().makeStringWithComma(bannerVo.copnDcAmt)+"원"
                    );
                }else{
                    mView.findViewById(R.id.tvGreenB).setVisibility(View.GONE);
                }
            }
        }


        // 무이자 할부 표현여부
        if(bannerVo.wintInsmMths != null && !bannerVo.wintInsmMths.isEmpty()){      // 월 수에 따른 표현
            // The month value is appended as it comes, without comma formatting.
            doSetTextView(R.id.tvGrayA, "무"+bannerVo.wintInsmMths);
        }else{
            mView.findViewById(R.id.tvGrayA).setVisibility(View.GONE);
        }

        // 청구 할인 표현여부
        if(bannerVo.spymDcAmt != null && !bannerVo.spymDcAmt.isEmpty()){
            // Only the presence of spymDcAmt matters here; the label is fixed and the amount
            // itself is not displayed.
            doSetTextView(
                    R.id.tvGrayB,
                    "일시불확인"
            );
        }else{
            mView.findViewById(R.id.tvGrayB).setVisibility(View.GONE);
        }


        /** 변경된 가격 표기 */
        doSetTextView(
                R.id.tvSellPrice,
                CommonUtil.with().makeStringWithComma(bannerVo.bbprcPrc),
                "%s" , View.INVISIBLE);

        /** 변경된 원가 표기 */
        mView.findViewById(R.id.tvOriginalPrice_title).setVisibility(View.GONE);
        // Both the selling price and the original price fall back to INVISIBLE rather than GONE,
        // so their space is kept when a value is missing. The original-price title, hidden just
        // above, is revealed below only if this value ended up visible.
        doSetTextView(
                R.id.tvOriginalPrice,
                CommonUtil.with().makeStringWithComma(bannerVo.sellPrc),
                "%s" , View.INVISIBLE);

        if(mView.findViewById(R.id.tvOriginalPrice).getVisibility() == View.VISIBLE){
            mView.findViewById(R.id.tvOriginalPrice_title).setVisibility(View.VISIBLE);
        }

        // 원가표기는 판매가와 값이 같을경우 안보임처리!
        if(bannerVo.bbprcPrc.equals(bannerVo.sellPrc)){
            // Placed after the reveal above so it takes precedence: with bbprcPrc and sellPrc both
            // "10000", both original-price views end INVISIBLE even though the value was
            // non-empty.
            mView.findViewById(R.id.tvOriginalPrice).setVisibility(View.INVISIBLE);
            mView.findViewById(R.id.tvOriginalPrice_title).setVisibility(View.INVISIBLE);
        }

        // 리뷰 카운트 표현
        doSetTextView(R.id.tvReviewCnt, bannerVo.reviewCnt, "상품평 %s개", View.GONE);

        /** 그외의 내용*/

        // 상품명
        doSetTextView(R.id.tvTitle, bannerVo.title);
        // Captured as a final local for the top-area listener, which reports it as the title.
        final String slitmNm = bannerVo.title;
        // 백화점 지점 안내
        doSetVisibile(R.id.tvDepartment, bannerVo.dptsSeq, View.GONE);
        // Overrides the visibility just set from dptsSeq, so the final state depends only on
        // dptsSeqNum; the shown text is a fixed prefix followed by dptsSeqNum.
        if(bannerVo.dptsSeqNum != null && !bannerVo.dptsSeqNum.isEmpty()){
            mView.findViewById(R.id.tvDepartment).setVisibility(View.VISIBLE);
            doSetTextView(R.id.tvDepartment, "현대백화점 "+bannerVo.dptsSeqNum);
        }else{
            mView.findViewById(R.id.tvDepartment).setVisibility(View.GONE);
        }
        // 굿럭템 태그
        CommonUtil.with().addHighlightColor((TextView)mView.findViewById(R.id.tvGoodLuck), "굿럭템", "템", 0xFFF5C532);
        // The highlight colours only the matching substring of the fixed tag text; the view is
        // then shown whenever trndhSsaleTagExpsYn is any non-empty string.
        doSetVisibile(R.id.tvGoodLuck, bannerVo.trndhSsaleTagExpsYn, View.GONE);

        // 찜 여부
        if(bannerVo.jjim != null && !bannerVo.jjim.isEmpty() && bannerVo.jjim.equals("1")){
            // jjim equal to "1" sets the filled icon and sends taps to OnClickAlreadyJJim. The
            // version check uses the theme-aware getDrawable on API 21 and later and the
            // single-argument overload below that.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                ((ImageView)mView.findViewById(R.id.onAir_Ggim)).setImageDrawable(getResources().getDrawable(R.drawable.btn_like_over, mContext.getApplicationContext().getTheme()));
            }else{
                ((ImageView)mView.findViewById(R.id.onAir_Ggim)).setImageDrawable(getResources().getDrawable(R.drawable.btn_like_over));
            }
            // The item code rides on the tag, so the callback can read it from the view it
            // receives.
            mView.findViewById(R.id.onAir_Ggim).setTag(bannerVo.slitmCd1);
            mView.findViewById(R.id.onAir_Ggim).setOnClickListener( new OnClickListener() {

                @Override
                public void onClick(View v) {
                    mICallbackToFrag.OnClickAlreadyJJim(v,pos);

                }
            });
        }else{
            // Any other jjim value, including null or empty, shows the outline icon and sends taps
            // to OnClickJJim with the same tag and pos.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                ((ImageView)mView.findViewById(R.id.onAir_Ggim)).setImageDrawable(getResources().getDrawable(R.drawable.btn_like_out, mContext.getApplicationContext().getTheme()));
            }else{
                ((ImageView)mView.findViewById(R.id.onAir_Ggim)).setImageDrawable(getResources().getDrawable(R.drawable.btn_like_out));
            }
            mView.findViewById(R.id.onAir_Ggim).setTag(bannerVo.slitmCd1);
            mView.findViewById(R.id.onAir_Ggim).setOnClickListener( new OnClickListener() {

                @Override
                public void onClick(View v) {
                    mICallbackToFrag.OnClickJJim(v,pos);

                }
            });
        }

        // The option-count marker is shown only for a positive optCnt; zero or a negative value
        // hides it.
        if(bannerVo.optCnt > 0){
            mView.findViewById(R.id.productOptCnt).setVisibility(View.VISIBLE);
        }else{
            mView.findViewById(R.id.productOptCnt).setVisibility(View.GONE);
        }


        // 상품 이미지 로딩
        ImageLoader.getInstance().displayImage(bannerVo.img, (ImageView)findViewById(R.id.onAir_image), CommonUtil.options);

        // The url is stored on the tag and read back when the view is clicked, so the listener
        // reports the url from the latest Init. The image above is found through this layout,
        // whose lookup also searches the inflated child.
        mView.findViewById(R.id.layout_dep_production_top).setTag(bannerVo.url);
        mView.findViewById(R.id.layout_dep_production_top).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String contUrl = (String)v.getTag();
                mICallbackToFrag.OnClick(contUrl, slitmNm);
            }
        });

    }



    /**
     * Implemented by the owner of the row. OnClick(String, String) receives the url and title. The
     * JJim pair receives the tapped view and the row position. OnClick(View) is not called from
     * this class.
     */
    protected interface ICallbackToCont {
        public abstract void OnClick(String contUrl, String title);
        public abstract void OnClick(View v);
        public abstract void OnClickJJim(View view, int pos);
        public abstract void OnClickAlreadyJJim(View view, int pos);

    }

    /**
     * Sets the text as-is and makes the view VISIBLE for non-empty content; null or empty content
     * makes it GONE.
     */
    private void doSetTextView(int id, String content){
        if(content != null && !content.isEmpty()){
            mView.findViewById(id).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(id)).setText(content);
        }else{
            mView.findViewById(id).setVisibility(View.GONE);
        }
    }

    /**
     * Formats content into src with String.format. For example, content "1,234" and src "%s" give
     * "1,234". The last argument is the visibility used for null or empty content: GONE drops the
     * space and INVISIBLE keeps it.
     */
    private void doSetTextView(int id, String content, String src, int invisible){
        if(content != null && !content.isEmpty()){
            mView.findViewById(id).setVisibility(View.VISIBLE);
            String temp = String.format(src, content);
            ((TextView) mView.findViewById(id)).setText(temp);
        }else{
            mView.findViewById(id).setVisibility(invisible);
        }
    }

    /**
     * Changes only visibility and leaves the view's text untouched; the value is tested only for
     * being non-empty.
     */
    private void doSetVisibile(int id, String content, int invisible){
        if(content != null && !content.isEmpty()){
            mView.findViewById(id).setVisibility(View.VISIBLE);
        }else{
            mView.findViewById(id).setVisibility(invisible);
        }
    }


}
