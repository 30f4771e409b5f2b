package com.obnevan.main.mobilelive.convert;

import com.obnevan.main.mobilelive.vo.MLProductInfoVO;
import com.obnevan.main.mobilelive.vo.MLRepresentativeProductFlagVO;

public class MobileLiveConvertHelper {

    /**
     * Only the first product fills the flag, so products must hold at least one entry or
     * products[0] throws. moreProductCount gets the full length, first product included.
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

    /** Hidden-string lookup: gives back what it is given. */
    public static String iIiIiiiIiIi(String s) {
        return s;
    }
}
