/*
 * Static helpers that copy data between mobile-live value objects. One fills a
 * representative-product flag from the first product of an array. Another searches a list of
 * events for a quiz question and tags it with broadcast details and a quiz type; neither keeps
 * state.
 */
package com.obnevan.main.mobilelive.convert;

import com.obnevan.main.mobilelive.vo.MLEventVO;
import com.obnevan.main.mobilelive.vo.MLProductInfoVO;
import com.obnevan.main.mobilelive.vo.MLQuizVO;
import com.obnevan.main.mobilelive.vo.MLRepresentativeProductFlagVO;

import java.util.List;

public class MobileLiveConvertHelper {

    /**
     * products must hold at least one element, or products[0] throws; only the first is copied,
     * while the count set is the full array length, first included.
     */
    public static void ConvertLiveTalkItemToProductFlagView(MLProductInfoVO[] products, MLRepresentativeProductFlagVO targetVO)
    {
        targetVO.setRepresentativeProduct(true);
        targetVO.setProductImgUrl(products[0].getsImgNm());
        targetVO.setProductName(products[0].getSlitmNm());
        targetVO.setOriginalPrice(products[0].getSellPrc());
        targetVO.setAfterDiscountPrice(products[0].getBbprc());
        targetVO.setDiscountRate(products[0].getDiscountRate());
        targetVO.setItemDCsRentYn(products[0].getItemDCsRentYn());
        targetVO.setIntgItemStlmYn(products[0].getIntgItemStlmYn());
        targetVO.setItemGbcd(products[0].getItemGbcd());
        targetVO.setMoreProductCount(products.length);
    }

    /**
     * The question quizQstnSeq of event evntNo among the broadcast's events, given the broadcast and
     * the type of its event (OX test, multiple choice or vote); null when no event holds it.
     */
    public static MLQuizVO findQuizVO(List<MLEventVO> eventVOList, String evntNo, String quizQstnSeq, String bfmtNo, String previewDay) {
        // The match returned is the object from the event list itself and is modified in place.
        MLQuizVO mlQuizVO = null;
        for (MLEventVO eventVO : eventVOList) {
            // The outer loop keeps going after a match, so a later event with the same number and
            // question replaces the earlier result.
            if (!eventVO.getEvntNo().equals(evntNo)) continue;
            for (MLQuizVO quizVO : eventVO.getMlbEvntVOList()) {
                if (quizVO.getQuizQstnSeq().equals(quizQstnSeq)) {
                    mlQuizVO = quizVO;
                    mlQuizVO.setBfmtNo(bfmtNo);
                    mlQuizVO.setPreviewDay(previewDay);
                    // The first of the three types that equals either of the event's two codes
                    // wins; if none match, the quiz's type is left unchanged.
                    for (String type : new String[] {MLQuizVO.Type.OX_TEST, MLQuizVO.Type.MULTIPLE_CHOICE_TEST, MLQuizVO.Type.VOTING}) {
                        if (eventVO.getPrmoPtcGbcd().equals(type) || eventVO.getEvntPtcGbcd().equals(type)) {
                            mlQuizVO.setType(type);
                            break;
                        }
                    }
                    break;
                }
            }
        }
        return mlQuizVO;
    }

    /** Hidden-string lookup: gives back what it is given. */
    public static String iIiIiiiIiIi(String s) {
        return s;
    }
}
