/*
 * Keeps boolean flags keyed by the concatenation of two strings. A key must be registered,
 * starting false, before enable or disable change it; unregistered keys read false and are never
 * added by those calls.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class FeatureFlags
{
  public Map flags = new HashMap();

  public void register(String paramString1, String paramString2)
  {
    // Pairs can share a key: ("ab", "c") and ("a", "bc") both give "abc".
    String key = paramString1 + paramString2;
    if (!flags.containsKey(key))
      flags.put(key, Boolean.FALSE);
  }

  public boolean isEnabled(String paramString1, String paramString2)
  {
    String key = paramString1 + paramString2;
    if (flags.containsKey(key))
      return ((Boolean)flags.get(key)).booleanValue();
    return false;
  }

  public void enable(String paramString1, String paramString2)
  {
    String key = paramString1 + paramString2;
    if (flags.containsKey(key))
      flags.put(key, Boolean.TRUE);
  }

  public void disable(String paramString1, String paramString2)
  {
    String key = paramString1 + paramString2;
    if (flags.containsKey(key))
      flags.put(key, Boolean.FALSE);
  }
}
