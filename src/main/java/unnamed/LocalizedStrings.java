/*
 * Holds UI text strings and number formatting for one language, and hands out one shared instance.
 * getInstance picks a subclass by the default locale's language through forLanguage. formatNumber
 * prefers a formatter stored in com.tnkfactory.ad.b.k over this object's own. This class declares
 * the text fields but never assigns them, so they read null unless set elsewhere.
 */
package unnamed;

import java.util.Locale;

public class LocalizedStrings
{
  public static LocalizedStrings instance;
  /**
   * Built with a reference to this object while it is still under construction, before any
   * subclass constructor runs.
   */
  public NumberFormatter formatter = new DefaultNumberFormatter(this);
  public String textA;
  public String textB;
  public String textC;
  public String textD;
  public String textE;
  public String textF;
  public String textG;
  public String textH;
  public String textI;
  public String textJ;
  public String textK;
  public String textL;
  public String textM;
  public String textN;
  public String textO;
  public String textP;
  public String textQ;
  public String textR;
  public String textS;
  public String textT;
  public String textU;
  public String textV;
  public String textW;
  public String textX;
  public String textY;
  public String textZ;

  public String textASecond;
  public String textBSecond;
  public String textCSecond;
  public String textDSecond;
  public String textESecond;
  public String textFSecond;
  public String textGSecond;
  public String textHSecond;
  public String textISecond;
  public String textJSecond;
  public String textKSecond;
  public String textLSecond;
  public String textMSecond;
  public String textNSecond;
  public String textOSecond;
  public String textPSecond;
  public String textQSecond;
  public String textRSecond;
  public String textSSecond;
  public String textTSecond;
  public String textUSecond;
  public String textVSecond;
  public String textWSecond;
  public String textXSecond;
  public String textYSecond;
  public String textZSecond;

  public String textLowerA;
  public String textLowerB;
  public String textLowerC;
  public String textLowerD;
  public String textLowerE;
  public String textLowerF;
  public String textLowerG;
  public String textLowerH;
  public String textLowerI;
  public String textLowerJ;
  public String textLowerK;
  public String textLowerL;
  public String textLowerM;
  public String textLowerN;
  public String textLowerO;
  public String textLowerP;
  public String textLowerQ;
  public String textLowerR;
  public String textLowerS;
  public String textLowerT;
  public String textLowerU;
  public String textLowerV;
  public String textLowerW;
  public String textLowerX;
  public String textLowerY;
  public String textLowerZ;

  public String textLowerASecond;
  public String textLowerBSecond;
  public String textLowerCSecond;
  public String textLowerDSecond;
  public String textLowerESecond;
  public String textLowerFSecond;
  public String textLowerGSecond;
  public String textLowerHSecond;
  public String textLowerISecond;
  public String textLowerJSecond;
  public String textLowerKSecond;
  public String textLowerLSecond;
  public String textLowerMSecond;
  public String textLowerNSecond;
  public String textLowerOSecond;
  public String textLowerPSecond;
  public String textLowerQSecond;
  public String textLowerRSecond;
  public String textLowerSSecond;
  public String textLowerTSecond;
  public String textLowerUSecond;
  public String textLowerVSecond;
  public String textLowerWSecond;
  public String textLowerXSecond;
  public String textLowerYSecond;
  public String textLowerZSecond;

  public String textLowerAThird;
  public String textLowerBThird;
  public String textLowerCThird;
  public String textLowerDThird;
  public String textLowerEThird;
  public String textLowerFThird;
  public String textLowerGThird;

  public static LocalizedStrings getInstance() {
    String lang;
    if (instance == null)
    {
      lang = Locale.getDefault().getLanguage();
      // A language not contained in com.tnkfactory.ad.b.o is replaced by the code in
      // com.tnkfactory.ad.b.n before lookup.
      if (!com.tnkfactory.ad.b.o.contains(lang))
        lang = com.tnkfactory.ad.b.n;
      instance = forLanguage(lang);
    }

    // Covers any code forLanguage does not map, including a listed language or fallback it lacks,
    // by using the class forLanguage returns for "en".
    if (instance == null) {
      instance = new FormatterHost();
    }

    return instance;
  }

  public static LocalizedStrings forLanguage(String language)
  {
    if ("ko".equals(language)) {
      return new OfferMessageStrings();
    }

    if ("ja".equals(language)) {
      return new JapaneseStrings();
    }

    // Locale.getLanguage reports Indonesian as the old code "in" on Android and older JDKs, so
    // that is the code matched here.
    if ("in".equals(language)) {
      return new IndonesianStrings();
    }

    if ("en".equals(language)) {
      return new FormatterHost();
    }

    // Any other code, including null, gives null.
    return null;
  }

  public String formatNumber(long number)
  {
    // When set, this formatter takes precedence over the instance's own formatter.
    NumberFormatter sdkFormatter = com.tnkfactory.ad.b.k;
    if (sdkFormatter != null) {
      return sdkFormatter.format(number);
    }

    NumberFormatter formatter = this.formatter;
    if (formatter != null) {
      return formatter.format(number);
    }

    // Used only when neither formatter is set, e.g. 12345 becomes "12345".
    return String.valueOf(number);
  }
}
