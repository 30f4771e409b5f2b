/*
 * Code point escaper limited to a range of code points, built through static factories. Each
 * factory fixes the third constructor argument: inclusiveRange passes true, and the other
 * factories pass false.
 */
package unnamed;

@Deprecated
public class CodePointRange
  extends CodePointEscaper
{
  public CodePointRange(int rangeStart, int rangeEnd, boolean shouldReverse)
  {
    super(rangeStart, rangeEnd, shouldReverse);
  }
  
  public static CodePointRange upToExclusive(int oneBeyondEnd)
  {
    return exclusiveRange(0, oneBeyondEnd);
  }
  
  /**
   * The end is Integer.MAX_VALUE, taken as exclusive, so every code point from firstInclusive
   * upward is in range.
   */
  public static CodePointRange atLeast(int firstInclusive)
  {
    return exclusiveRange(firstInclusive, Integer.MAX_VALUE);
  }
  
  public static CodePointRange inclusiveRange(int fromInclusive, int toInclusive)
  {
    return new CodePointRange(fromInclusive, toInclusive, true);
  }
  
  public static CodePointRange exclusiveRange(int fromInclusive, int toExclusive)
  {
    return new CodePointRange(fromInclusive, toExclusive, false);
  }
  
  // Escapes the code point as a UTF-16 surrogate pair.
  @Override
  public String toUtf16Escape(int codePoint)
  {
    char[] chars = Character.toChars(codePoint);
    return "\\u" + HexUtil.hex(chars[0]) + "\\u" + HexUtil.hex(chars[1]);
  }
}
