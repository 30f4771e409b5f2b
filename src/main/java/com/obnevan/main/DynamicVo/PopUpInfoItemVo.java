/*
 * Gson target for one popup entry; each field is filled from the JSON key named in its annotation
 * and stays null when that key is absent.
 */
package com.obnevan.main.DynamicVo;

import com.google.gson.annotations.SerializedName;

public class PopUpInfoItemVo {
	@SerializedName("bnnr_imfl_nm")
	public String bnnr_imfl_nm;    
	
	@SerializedName("bnnr_link_url")
	public String bnnr_link_url;   
	
	@SerializedName("bnnr_titl")
	public String bnnr_titl;   
	
	@SerializedName("slitm_cd")
	public String slitm_cd;   
	
	@SerializedName("disp_strt_dtm")
	public String disp_strt_dtm;   	

}
