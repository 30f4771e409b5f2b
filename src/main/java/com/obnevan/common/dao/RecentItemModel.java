/*
 * Plain holder pairing a description string with an int image value.
 */
package com.obnevan.common.dao;

public class RecentItemModel {
	
	public String desc;
    public int image;
    
    public RecentItemModel(String tuxt1,int number){
           super();
           this.desc = tuxt1;
           this.image = number;
     }

}
