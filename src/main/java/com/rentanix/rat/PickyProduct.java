/*
 * Holds one recommended product as Picky parses it from the server reply. Number and name are
 * fixed at construction; the other fields start null, and Picky sets each one only when the reply
 * has a non-null value, so a null getter means the field was absent.
 */
package com.rentanix.rat;

public class PickyProduct {
	private String productNo;
	private String productName;
	private String thumbUrl;
	private String categoryName1;
	private String categoryName2;
	private String categoryName3;
	private String date;
	private String shopId;
	/**
	 * Prices and date are kept as the strings the reply gave, with no parsing or formatting.
	 */
	private String price;
	private String regularPrice;
	private String discountPrice;
	
	public PickyProduct(String productNo, String productName){
		this.productNo = productNo;
		this.productName = productName;
	}

	public String getProduct_no(){
		return productNo;
	}
	
	public String getProduct_name(){
		return productName;
	}
	
	public String getThumbUrl(){
		return thumbUrl;
	}
	
	public void setThumbUrl(String url){
		thumbUrl = url;
	}
	
	public String getCategory_name1(){
		return categoryName1;
	}
	
	public void setCategory_name1(String name){
		categoryName1 = name;
	}
	
	public String getCategory_name2(){
		return categoryName2;
	}
	
	public void setCategory_name2(String name){
		categoryName2 = name;
	}
	
	public String getCategory_name3(){
		return categoryName3;
	}
	
	public void setCategory_name3(String name){
		categoryName3 = name;
	}
	
	public String getDate(){
		return date;
	}
	
	public void setDate(String time){
		date = time;
	}
	
	public String getShop_id(){
		return shopId;
	}
	
	public void setShop_id(String id){
		shopId = id;
	}
	
	public String getPrice(){
		return price;
	}
	
	public void setPrice(String p){
		price = p;
	}
	
	public String getRegular_price(){
		return regularPrice;
	}
	
	public void setRegular_price(String p){
		regularPrice = p;
	}
	
	public String getDiscount_price(){
		return discountPrice;
	}
	
	public void setDiscount_price(String p){
		discountPrice = p;
	}
}
