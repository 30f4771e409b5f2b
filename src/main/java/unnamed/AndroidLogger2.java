/*
 * Logger that writes to Android's Log, formatting each message with its arguments through the
 * inherited format. Info, warn and error calls are logged, with the throwable attached when one is
 * given. Every debug and verbose overload has an empty body, so those levels produce no output.
 */
package unnamed;

import android.util.Log;

public final class AndroidLogger2
  extends BaseLogger
{
  @Override
  public void warn(String tag, String message, Object... args)
  {
    Log.w(tag, format(message, args));
  }
  
  @Override
  public void debug(Throwable throwable, String tag, String message, Object... args) {}
  
  @Override
  public void info(String tag, String message, Object... args)
  {
    Log.i(tag, format(message, args));
  }
  
  @Override
  public void verbose(Throwable throwable, String tag, String message, Object... args) {}
  
  @Override
  public void error(Throwable throwable, String tag, String message, Object... args)
  {
    // The throwable overloads use Log's three-argument form, so the throwable's stack trace is
    // appended to the logged message.
    Log.e(tag, format(message, args), throwable);
  }
  
  @Override
  public void warn(Throwable throwable, String tag, String message, Object... args)
  {
    Log.w(tag, format(message, args), throwable);
  }
  
  @Override
  public void debug(String tag, String message, Object... args) {}
  
  @Override
  public void error(String tag, String message, Object... args)
  {
    Log.e(tag, format(message, args));
  }
  
  @Override
  public void verbose(String tag, String message, Object... args) {}
  
  @Override
  public void info(Throwable throwable, String tag, String message, Object... args)
  {
    Log.i(tag, format(message, args), throwable);
  }
}
