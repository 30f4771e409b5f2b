/*
 * Sorts picker users by trimmed nickname, with blank or missing names placed last. Other names are
 * grouped by the script category of their first character and ranked by a strategy picked from the
 * system's primary locale; equal ranks fall back to that locale's Collator. The strategy and
 * Collator are built once per comparator, so a locale change only applies to new instances.
 */
package com.kakao.sdk.friend.picker

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.kakao.sdk.friend.data.FriendItem
import java.text.Collator
import java.util.Locale

internal class FriendComparator : Comparator<FriendItem.UserItem?> {
    private val strategy = createStrategy()
    private val collator = strategy.createCollator()

    private fun createStrategy(): CollatorStrategy {
        val localeList = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        // With no configured locales, English is used, which leads to GenericCollator.
        val primaryLocale = if (localeList.isEmpty) {
            Locale.ENGLISH
        } else {
            localeList[0]
        }
        return when (primaryLocale.language) {
            Locale.KOREAN.language -> KoreanCollator()
            Locale.JAPANESE.language -> JapaneseCollator()
            "ru" -> RussianCollator()
            "th" -> ThaiCollator()
            "ar" -> ArabicCollator()
            Locale.CHINESE.language -> ChineseCollator()
            else -> GenericCollator(Locale(primaryLocale.language))
        }
    }

    private interface CollatorStrategy {
        val locale: Locale
        /**
         * primaryRank and secondaryRank are ScriptCategory values, not sort positions;
         * getGroupRank maps them to 1 and 2.
         */
        val primaryRank: Int
        val secondaryRank: Int

        fun createCollator(): Collator {
            return Collator.getInstance(locale)
        }

        // Orders script categories: the locale's primary one first, then its secondary one,
        // then the remaining categories, with 8 and 9 placed last.
        fun getGroupRank(category: Int): Int {
            return when (category) {
                primaryRank -> 1
                secondaryRank -> 2
                8 -> 4
                9 -> 5
                else -> 3
            }
        }
    }

    /**
     * With this strategy, category 3 ranks 1, category 1 ranks 2, categories 8 and 9 rank 4 and 5,
     * and every other category ranks 3.
     */
    private class GenericCollator(override val locale: Locale) : CollatorStrategy {
        override val primaryRank: Int = 3
        override val secondaryRank: Int = 1
    }

    private class KoreanCollator : CollatorStrategy {
        override val locale: Locale = Locale.KOREAN
        override val primaryRank: Int = 1
        override val secondaryRank: Int = 3
    }

    private class JapaneseCollator : CollatorStrategy {

        override val locale: Locale = Locale.JAPANESE
        override val primaryRank = 2
        override val secondaryRank = 1
    }

    private class RussianCollator : CollatorStrategy {
        override val locale: Locale = Locale("ru")
        override val primaryRank: Int = 4
        override val secondaryRank: Int = 1
    }

    private class ThaiCollator : CollatorStrategy {
        override val locale: Locale = Locale("th")
        override val primaryRank: Int = 5
        override val secondaryRank: Int = 1
    }

    private class ArabicCollator : CollatorStrategy {
        override val locale: Locale = Locale("ar")
        override val primaryRank: Int = 6
        override val secondaryRank: Int = 1
    }

    private class ChineseCollator : CollatorStrategy {
        override val locale: Locale = Locale.CHINESE
        override val primaryRank: Int = 7
        override val secondaryRank: Int = 1
    }

    private fun compareNames(lhs: String?, rhs: String?): Int {
        if (lhs.isNullOrBlank() && rhs.isNullOrBlank()) {
            return 0
        }

        // A blank left name sorts after any non-blank right name, and the check below does the
        // reverse.
        if (lhs.isNullOrBlank()) {
            return 1
        }

        if (rhs.isNullOrBlank()) {
            return -1
        }

        // A leading surrogate is read as a full code point, so a character outside the Basic
        // Multilingual Plane is categorised by its whole code point.
        val leftCategory = if (lhs.first().isSurrogate()) {
            ScriptCategory.ofCodePoint(Character.codePointAt(lhs, 0))
        } else {
            ScriptCategory.of(ScriptCategory.leadingChar(lhs))
        }
        val rightCategory = if (rhs.first().isSurrogate()) {
            ScriptCategory.ofCodePoint(Character.codePointAt(rhs, 0))
        } else {
            ScriptCategory.of(ScriptCategory.leadingChar(rhs))
        }

        // Only the sign matters to callers; since ranks run 1 to 5, the difference can be up to 4
        // in either direction.
        val rankDiff = strategy.getGroupRank(leftCategory) - strategy.getGroupRank(rightCategory)
        if (rankDiff != 0) {
            return rankDiff
        }

        return collator.compare(lhs, rhs)
    }

    override fun compare(lhs: FriendItem.UserItem?, rhs: FriendItem.UserItem?): Int {
        // A null item yields a null name, so null items sort together with blank ones at the end.
        val lName = lhs?.nickname?.trim(*TrimChars.chars)
        val rName = rhs?.nickname?.trim(*TrimChars.chars)

        return compareNames(lName, rName)
    }
}
