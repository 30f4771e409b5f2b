/*
 * Checker contract that adds a readiness query and boolean predicates over int pairs, positions
 * and names. What each check means is left to implementations.
 */
package unnamed;

public abstract interface RangeChecker
  extends BaseChecker
{
  public abstract boolean isReady();
  
  public abstract boolean matchesRange(int paramInt1, int paramInt2);
  
  public abstract boolean hasNameAt(int paramInt, String paramString);
  
  public abstract boolean isValidName(String paramString);
  
  public abstract boolean isBetween(int paramInt1, int paramInt2);
  
  public abstract boolean matchesWithName(int paramInt1, int paramInt2, String paramString);
}
