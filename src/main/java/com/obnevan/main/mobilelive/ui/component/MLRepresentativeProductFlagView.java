/*
 * Renders a representative-product banner. Every constructor inflates one layout and caches its
 * child views, and updateUI then fills them from a value object and a vote flag string. The price
 * area takes one of three forms, chosen in order: an application label when getItemDCsRentYn is
 * "Y", a consultation label for "04" items, or a numeric price with an optional discount. The same
 * vote flag also decides the more-products button, the count badge and the vote entry.
 * updateProductBanner is a lighter path that only swaps the image and the count text.
 */
package com.obnevan.main.mobilelive.ui.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.obnevan.R;
import com.obnevan.common.GlideUtils;
import com.obnevan.common.lib.Log;
import com.obnevan.main.mobilelive.util.NumberHelper;
import com.obnevan.main.mobilelive.vo.MLRepresentativeProductFlagVO;

public class MLRepresentativeProductFlagView extends LinearLayout {

    private LinearLayout lnaRepresentativeProductContainer;                         // 대표상품 컨테이너
    private ImageView imgRepresentativeProduct;                                     // 대표상품 이미지
    private TextView txtRepresentativeProductName;                                  // 대표상품 타이틀
    private TextView txtDiscountRate;                                               // 할인율
    private TextView txtAfterDiscountPrice;                                         // 할인 가격
    private TextView txtBeforeDiscountPrice;                                        // 원가
    private TextView beforeTxtKoreanWon;                                            // 원가(원) 700원
    private TextView txtKoreanWon;                                                  // 원 붙이기
    private TextView txtPercentage;

    private LinearLayout lnaShowMoreProduct;                                        // 더 보기
    private LinearLayout lnaMoreProductCount;                                       // 상품 수 (상품이 1개 이상일 경우)
    private TextView txtMoreProductCount;                                           // 상품 수 (상품이 1개 이상일 경우)

    private LinearLayout lnaRepresentativeProductContentContainer;                  // 대표상품 컨텐트 컨테이너 (투표기능 사용 안함)
    private LinearLayout lnaRepresentativeProductContent;                           // 대표상품 컨텐트 (투표기능 사용 안함)

    private CardView cardViewRepresentativeProduct;                                 // 대표상품 카드뷰 (투표기능 사용함)
    private LinearLayout lnaShowVote;                                               // 투표기능 창 보기

    public MLRepresentativeProductFlagView(Context context) {
        super(context);
        initView();
    }

    public MLRepresentativeProductFlagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MLRepresentativeProductFlagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public MLRepresentativeProductFlagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();}

    private void initView() {
        inflate(getContext(), R.layout.f3, this);

        lnaRepresentativeProductContainer = findViewById(R.id.fc);
        imgRepresentativeProduct = findViewById(R.id.t9);
        txtRepresentativeProductName = findViewById(R.id.mo);
        txtDiscountRate =  findViewById(R.id.Pn);
        txtBeforeDiscountPrice = (TextView) findViewById(R.id.wn);
        // ORing in the flag keeps the paint flags the layout already set. Because this is applied
        // once at inflation, every later original-price text is drawn struck through.
        txtBeforeDiscountPrice.setPaintFlags(txtBeforeDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);    // 원가 (취소선)
        beforeTxtKoreanWon = findViewById(R.id.g1);
        txtAfterDiscountPrice = findViewById(R.id.un);
        lnaShowMoreProduct = findViewById(R.id.nc);

        lnaMoreProductCount = findViewById(R.id.Yb);
        txtMoreProductCount = findViewById(R.id.Xn);
        txtPercentage = findViewById(R.id.jo);
        txtKoreanWon= findViewById(R.id.Sn);
        lnaRepresentativeProductContentContainer = findViewById(R.id.hc);
        lnaRepresentativeProductContent = findViewById(R.id.gc);

        cardViewRepresentativeProduct = findViewById(R.id.D2);
        lnaShowVote = findViewById(R.id.pc);

        // The image corners are rounded by clipping to an outline, and setClipToOutline below is
        // what makes the clip take effect. The rectangle reaches 50 px past the right edge, so
        // only the left corners are rounded inside the view.
        imgRepresentativeProduct.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline)
            {
                // This radius is in pixels and is not scaled for screen density.
                int curveRadius = 10;
                outline.setRoundRect(0, 0, view.getWidth() + 50, view.getHeight(), curveRadius);
            }
        });
        imgRepresentativeProduct.setClipToOutline(true);
    }


    /**
     * Loads the image and writes the count as plain text, so 3 becomes "3". Any exception is
     * logged under "ERROR" and swallowed, and steps that already ran stay applied.
     */
    public void updateProductBanner(String imgUrl, int getProductCount) {
        try {
            Glide.with(this).load(imgUrl).into(imgRepresentativeProduct);
            imgRepresentativeProduct.setAlpha((float) 0.97);
            txtMoreProductCount.setText("" + getProductCount);
        } catch (Exception e) {
            Log.d("ERROR", e.getMessage());
        }
    }

    /**
     * checkProductVoteImg must be non-null because it is compared with equals. Only "N" counts as
     * vote-off, and any other value counts as vote-on.
     */
    public void updateUI(Activity activity, MLRepresentativeProductFlagVO vo, String checkProductVoteImg) {

        // With no product, vote-off hides both the more-products button and the vote entry, while
        // vote-on shows the vote entry and hides the product card. The count badge is hidden
        // either way, and nothing else is touched.
        if(vo == null) {
            if (checkProductVoteImg.equals("N")) {
                lnaShowMoreProduct.setVisibility(View.GONE);
                lnaShowVote.setVisibility(View.GONE);
            } else {
                lnaShowVote.setVisibility(View.VISIBLE);
                cardViewRepresentativeProduct.setVisibility(View.GONE);
            }
            lnaMoreProductCount.setVisibility(View.GONE);
            return;
        }

        // The container becomes visible before the finishing check, so a finishing activity shows
        // it with its previous contents.
        lnaRepresentativeProductContainer.setVisibility(View.VISIBLE);

        if(activity.isFinishing()) {
            return;
        }

        // When this check fails, the old image stays, but the texts below are still updated.
        if (GlideUtils.hasApplicationContext(this)) {
            Glide.with(this).load(vo.getProductImgUrl()).into(imgRepresentativeProduct);
            imgRepresentativeProduct.setAlpha((float)0.97);
        }

        txtRepresentativeProductName.setText(vo.getProductName());

        // This branch wins over the "04" branch when both apply. The price slot then holds a word
        // instead of an amount, and every discount and currency view is hidden.
        if(TextUtils.equals("Y", vo.getItemDCsRentYn())) { //렌탈일때
            txtDiscountRate.setVisibility(View.GONE);
            txtPercentage.setVisibility(View.GONE);
            txtAfterDiscountPrice.setText("신청하기");
            txtKoreanWon.setVisibility(View.GONE);
            txtBeforeDiscountPrice.setVisibility(View.GONE);
            beforeTxtKoreanWon.setVisibility(View.GONE);
        }else if(!TextUtils.equals("Y", vo.getIntgItemStlmYn()) && "04".equals(vo.getItemGbcd())) { //개인간 거래 취소선 제거
            // Reached when getIntgItemStlmYn is anything other than "Y", including null, and
            // getItemGbcd is "04". Like the branch above, it shows a label instead of a price.
            txtDiscountRate.setVisibility(View.GONE);
            txtPercentage.setVisibility(View.GONE);
            txtAfterDiscountPrice.setText("상담후 결정");
            txtKoreanWon.setVisibility(View.GONE);
            txtBeforeDiscountPrice.setVisibility(View.GONE);
            beforeTxtKoreanWon.setVisibility(View.GONE);
        } else {
            if (vo.getOriginalPrice() != vo.getAfterDiscountPrice()) {
                // The rounded rate must reach 3 for the discount to show. For example, 2.6 rounds
                // to 3 and shows the rate with the struck-through original, while 2.4 rounds to 2
                // and shows only the discounted price.
                if (Math.round(vo.getDiscountRate()) >= 3) {
                    txtDiscountRate.setText("" + Math.round(vo.getDiscountRate()));
                    txtBeforeDiscountPrice.setText(NumberHelper.getInstance().KoreaWonFormat(vo.getOriginalPrice()));
                    txtAfterDiscountPrice.setText(NumberHelper.getInstance().KoreaWonFormat(vo.getAfterDiscountPrice()));
                    txtDiscountRate.setVisibility(View.VISIBLE);
                    txtPercentage.setVisibility(View.VISIBLE);
                    txtBeforeDiscountPrice.setVisibility(View.VISIBLE);
                    beforeTxtKoreanWon.setVisibility(View.VISIBLE);
                } else {
                    // The rate and original price are still written here, even though their views
                    // are hidden.
                    txtDiscountRate.setText("" + Math.round(vo.getDiscountRate()));
                    txtDiscountRate.setVisibility(View.GONE);
                    txtPercentage.setVisibility(View.GONE);
                    txtBeforeDiscountPrice.setText(NumberHelper.getInstance().KoreaWonFormat(vo.getOriginalPrice())); //취소선 제거
                    txtBeforeDiscountPrice.setVisibility(View.GONE);
                    beforeTxtKoreanWon.setVisibility(View.GONE);
                    txtAfterDiscountPrice.setText(NumberHelper.getInstance().KoreaWonFormat(vo.getAfterDiscountPrice()));
                }
            } else { //할인율 0(정상가)
                // When the two prices are equal, only the original price is shown, in the
                // after-discount slot.
                txtAfterDiscountPrice.setText(NumberHelper.getInstance().KoreaWonFormat(vo.getOriginalPrice()));
                txtDiscountRate.setVisibility(View.GONE);
                txtPercentage.setVisibility(View.GONE);
                txtBeforeDiscountPrice.setVisibility(View.GONE);
                beforeTxtKoreanWon.setVisibility(View.GONE);
            }
        }


        // The status button uses the same "04" test as the price branch, but without the rental
        // check first. A rental "04" item therefore shows "신청하기" as its price and "상담신청" on the
        // button.
        TextView txtBtnStatus = (TextView)findViewById(R.id.An);

        if (TextUtils.equals("04", vo.getItemGbcd()) && !TextUtils.equals("Y", vo.getIntgItemStlmYn())) {//개인간 거래 상품이면 '상담신청' 표시
            txtBtnStatus.setText("상담신청");
        } else {
            txtBtnStatus.setText("구매");
        }

        // The params object is edited in place, and the branches below set its right margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lnaRepresentativeProductContentContainer.getLayoutParams();

        // 대표상품이 한개 이상일 경우
        if(vo.getMoreProductCount() >= 1) {
            // With one or more extra products, the wider margin, the more-products button and the
            // colored background apply whatever the vote flag is.
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.yh);
            lnaShowMoreProduct.setVisibility(View.VISIBLE);
            lnaRepresentativeProductContent.setBackgroundResource(R.color.il);

            // Exactly one extra product hides the badge. With more, the badge shows the count only
            // when voting is off, so 4 with "N" shows "4". With voting on, the badge keeps its
            // prior state.
            if (vo.getMoreProductCount() == 1) {
                lnaMoreProductCount.setVisibility(View.GONE);
            } else {
                if (checkProductVoteImg.equals("N")) {
                    lnaMoreProductCount.setVisibility(View.VISIBLE);
                    txtMoreProductCount.setText("" + vo.getMoreProductCount());
                }
            }
        } else {    // 대표상품이 한개 이상이 아닐 경우
            // With zero extra products and voting on, nothing in this block changes, so the
            // margin, button, badge and background keep their earlier values.
            if (checkProductVoteImg.equals("N")) {
                layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.Mi);
                lnaShowMoreProduct.setVisibility(View.GONE);
                lnaMoreProductCount.setVisibility(View.GONE);
                lnaRepresentativeProductContent.setBackgroundResource(R.drawable.sc);
                lnaShowVote.setVisibility(View.GONE);
            }
        }
    }
}
