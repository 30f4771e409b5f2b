/*
 * Adds name, namespace and prefix comparisons and per-component fixed-length and indexed tests to
 * the checks inherited from BaseValueChecks.
 */
package unnamed;

public interface ValueChecks extends BaseValueChecks {
    boolean isFixedLength(int firstComponent);

    boolean matchesName(String str1, String str2);

    boolean matchesNamespace(String str1, String str2);

    boolean isIndexed(int firstComponent);

    boolean isKnownPrefix(String nsPrefix);

    boolean isReserved(String nsPrefix);
}
