/*
 * Reads the first depth entries of parallel arrays, each of which needs at least that many: op[i]
 * picks the step, and val[i] or arrayIndex[i] gives its text. Codes 3 to 5 add a name, 1 and 2 an
 * index, and any other code adds nothing.
 */
package unnamed;

/**
 * Builds a path string starting with '$', made of ".name" and "[index]" parts.
 */
public final class SignatureBuilder {
  public static final int ARRAY = 1;
  public static final int ARRAY_INDEX = 2;
  public static final int CLASS = 3;
  public static final int INNER = 4;
  public static final int OUTER = 5;
  public static final int TYPE_VAR = 6;
  public static final int WILDCARD = 7;
  public static final int BOUND = 8;

  public static String buildPath(int depth, int[] op, String[] val, int[] arrayIndex) {
    StringBuilder sb = new StringBuilder();
    sb.append('$');

    for (int i = 0; i < depth; ++i) {
      switch (op[i]) {
        case OUTER:
        case INNER:
        case CLASS:
          sb.append('.');
          // A null name still leaves the dot: depth 3 with op {CLASS, ARRAY, INNER}, val {"a",
          // null, null} and arrayIndex {0, 2, 0} gives "$.a[2].".
          if (val[i] != null) {
            sb.append(val[i]);
          }

          continue;
        case ARRAY_INDEX:
        case ARRAY:
          sb.append('[');
          sb.append(arrayIndex[i]);
          sb.append(']');
      }

    }

    return sb.toString();
  }
}
