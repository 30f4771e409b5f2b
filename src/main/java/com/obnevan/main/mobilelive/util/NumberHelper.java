/*
 * Holds a won-style number formatter and a lazily created singleton guarded by double-checked
 * locking.
 */
package com.obnevan.main.mobilelive.util;

import java.text.DecimalFormat;

public class NumberHelper {
  private static NumberHelper instance;

  private NumberHelper() {
  }

  public static NumberHelper getInstance() {
    if (instance == null) {
      synchronized (NumberHelper.class) {
        if (instance == null) {
          instance = new NumberHelper();
        }
      }
    }

    return instance;
  }

  /**
   * Static, so it needs no instance. It groups digits in threes using the default locale's
   * separator; for example, 1234567 gives "1,234,567" in an English locale, and negatives keep
   * their sign.
   */
  public static String KoreaWonFormat(int value) {
    DecimalFormat formatter = new DecimalFormat("###,###");
    String setValue = formatter.format(value);
    return formatter.format(value);
  }

    /** Hidden-string lookup: gives back what it is given. */
    public static String iIiIiiiIiIi(String s) {
        return s;
    }
}
