package com.obnevan.main.mobilelive.vo;

/**
 * MLRepresentativeProductFlagVO  대표 상품 뷰 데이터
 */
public class MLRepresentativeProductFlagVO {

	/** Hidden string: decoding returns what it is given. */
	public static String iIiIiiiIiIi(String s) {
		return s;
	}
	
	/**
     * 상품명
     */
	private String productName;
	
	/**
     * 대표상품 이미지 URL
     */
	private String productImgUrl;
	
	/**
     * 아이템 구분 코드
     */
	private String itemGbcd;

	/**
     * 할인율
     */
	private float discountRate;
	
	/**
     * 정가
     */
	private int originalPrice;
	
	/**
     * 할인가
     */
	private int afterDiscountPrice;
	
	/**
	 * A pass-through flag set only through setItemDCsRentYn; nothing is derived from it.
	 */
	private String itemDCsRentYn;
	
	/**
     * 통합구매 대표 상품 여부
     */
	private boolean isRepresentativeProduct;
	
	/**
     * 통합지불플래그
     */
	private String intgItemStlmYn;
	
	/**
     * 통합 상품 카운트
     */
	private int moreProductCount;
	
	/**
     * 할인율 상태
     */
	public void setDiscountRate(float discountRate) {
		// Stores a precomputed rate as is; it is not checked against originalPrice or
		// afterDiscountPrice.
		this.discountRate = discountRate;
	}
	
	/**
     * 할인율 계산 정가와 할인가로 할인율을 구한다.
     *
     * @param originalPrice 		정가
     * @param afterDiscountPrice 	할인가
     */
	public void setDiscountRate(int originalPrice, int afterDiscountPrice) {
		// Percent off the list price. For example, 10000 and 7500 give (10000 - 7500) / 10000 *
		// 100 = 25.0. The operands are float, so an originalPrice of 0 gives NaN or Infinity
		// instead of throwing. A discounted price above the list price gives a negative rate. The
		// two prices are not stored.
		this.discountRate = (((float)originalPrice - afterDiscountPrice) / ((float)originalPrice)) * 100;
	}

	
	/**
     * 할인가 상태
     */
	public int getAfterDiscountPrice() {
		return afterDiscountPrice;
	}
	
	/**
     * 할인율 상태
     */
	public float getDiscountRate() {
		return discountRate;
	}
	
	/**
     * 통합지불 플래그 상태
     */
	public String getIntgItemStlmYn() {
		return intgItemStlmYn;
	}
	
	public String getItemDCsRentYn() {
		return itemDCsRentYn;
	}
	
	/**
     * 아이템 구분 코드 상태
     */
	public String getItemGbcd() {
		return itemGbcd;
	}
	
	/**
     * 통합구매 카운트 상태
     */
	public int getMoreProductCount() {
		return moreProductCount;
	}
	
	/**
     * 정가 상태
     */
	public int getOriginalPrice() {
		return originalPrice;
	}

	/**
     * 상품 이미지 상태
     */
	public String getProductImgUrl() {
		return productImgUrl;
	}

	/**
     * 상품 명 상태
     */
	public String getProductName() {
		return productName;
	}
	
	/**
     * 대표상품 상태
     */
	public boolean isRepresentativeProduct() {
		return isRepresentativeProduct;
	}

	/**
     * 할인가 상태
     */
	public void setAfterDiscountPrice(int afterDiscountPrice) {
		// Setting a price does not update discountRate; call setDiscountRate(int, int) after
		// setting both.
		this.afterDiscountPrice = afterDiscountPrice;
	}

	/**
     * 통합지불 플래그 상태
     */
	public void setIntgItemStlmYn(String intgItemStlmYn) {
		this.intgItemStlmYn = intgItemStlmYn;
	}

	public void setItemDCsRentYn(String itemDCsRentYn) {
		this.itemDCsRentYn = itemDCsRentYn;
	}

	/**
     * 아이템 구분 코드 상태
     */
	public void setItemGbcd(String itemGbcd) {
		this.itemGbcd = itemGbcd;
	}

	/**
     * 통합구매 카운트 상태
     */
	public void setMoreProductCount(int moreProductCount) {
		this.moreProductCount = moreProductCount;
	}

	/**
     * 정가 상태
     */
	public void setOriginalPrice(int originalPrice) {
		// Like setAfterDiscountPrice, this leaves discountRate unchanged.
		this.originalPrice = originalPrice;
	}
	
	/**
     * 상품 이미지 상태
     */
	public void setProductImgUrl(String productImgUrl) {
		this.productImgUrl = productImgUrl;
	}

	/**
     * 상품 명 상태
     */
	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
     * 대표상품 상태
     */
	public void setRepresentativeProduct(boolean isRepresentativeProduct) {
		this.isRepresentativeProduct = isRepresentativeProduct;
	}
}
