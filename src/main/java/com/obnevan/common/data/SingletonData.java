/*
 * Keeps session-scoped values in one shared instance created on first use: benefit banners with a
 * loaded flag, a session key and a cached string. reset drops that instance, so the next
 * getInstance builds a fresh one with default values. Callers still holding the old reference keep
 * seeing the old data.
 */
package com.obnevan.common.data;

import com.obnevan.common.StaticParameter;
import com.obnevan.common.network.vo.BenefitBannerVO;

import java.util.Collections;
import java.util.List;

public class SingletonData {

    /**
     * The field is volatile so that the double-checked locking in getInstance gives other threads
     * a fully constructed object.
     */
    public static volatile SingletonData instance = null;

    public boolean benefitLoaded = false;

    /**
     * The default is an empty, unmodifiable list rather than null, so banners can be read before
     * they load; setBenefitBanners replaces it wholesale.
     */
    public List<BenefitBannerVO> benefitBanners = Collections.emptyList();
    public String sessionKey;

    public String cachedValue = StaticParameter.noValue;

    public SingletonData() {
    }

    public static void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    public static SingletonData getInstance() {
        if (instance == null) {
            synchronized (SingletonData.class) {
                if (instance == null) {
                    instance = new SingletonData();
                }
            }
        }
        return instance;
    }


    public List<BenefitBannerVO> getBenefitBanners() {
        return benefitBanners;
    }

    public boolean isBenefitLoaded() {
        return benefitLoaded;
    }


    public String getSessionKey() {
        return sessionKey;
    }

    public String getCachedValue() {
        return cachedValue;
    }

    public void setBenefitBanners(List<BenefitBannerVO> benefitBanners) {
        this.benefitBanners = benefitBanners;
    }

    public void setBenefitLoaded(boolean benefitLoaded) {
        this.benefitLoaded = benefitLoaded;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setCachedValue(String cachedValue) {
        this.cachedValue = cachedValue;
    }

    /** Hidden-string lookup of the first commit; its decoder is not part of it, so the value comes back as given. */
    public static String IiiiIiIIIiI(String value) {
        return value;
    }
}
