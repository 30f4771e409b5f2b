/*
 * Holds app-wide data in one shared instance created on first use: a string-keyed map of loose
 * objects plus a loaded flag. The main tab info is read from that map under tabListKey, so it
 * stays null until some caller stores a DynamicTabVo there.
 */
package com.obnevan.common.data;

import com.obnevan.main.DynamicTabVo.DynamicTabVo;

import java.util.HashMap;

public class ApplicationData {

    public boolean loaded = false;

    //Local Data
    public HashMap<String, Object > dataMap = new HashMap<String, Object>();

    //keys
    public static final String tabListKey = "MainTabListInfo_re";

    public static ApplicationData instance = null;

    /**
     * The method is synchronized on the class, so concurrent first calls still create only one
     * instance, and every later call returns that same object.
     */
    public synchronized static ApplicationData getInstance(){
        if(instance == null) {
            instance = new ApplicationData();
        }
        return instance;
    }

    public HashMap<String, Object> getDataMap() {
        return dataMap;
    }



    /**
     * Main Tab 정보 (Bottom Menu 정보)
     */
    public DynamicTabVo getMainTabListInfo() {
        return (DynamicTabVo)dataMap.get(tabListKey);
    }

    /** getMainTabListInfo under the name some callers use. */
    public DynamicTabVo getDynamicTabVo() {
        return getMainTabListInfo();
    }

    public DynamicTabVo getTabData() {
        return getMainTabListInfo();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
