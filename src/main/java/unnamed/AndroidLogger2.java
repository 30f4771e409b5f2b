package unnamed;

import android.util.Log;

public final class AndroidLogger2
  extends BaseLogger
{
  /**
   * The first string is the log tag and the second the format passed with the varargs.
   */
  @Override
  public void warn(String paramString1, String paramString2, Object... paramVarArgs)
  {
    Log.w(paramString1, format(paramString2, paramVarArgs));
  }
  
  /**
   * Debug and verbose output is dropped entirely, and their arguments are never formatted.
   */
  @Override
  public void debug(Throwable paramThrowable, String paramString1, String paramString2, Object... paramVarArgs) {}
  
  @Override
  public void info(String paramString1, String paramString2, Object... paramVarArgs)
  {
    Log.i(paramString1, format(paramString2, paramVarArgs));
  }
  
  @Override
  public void verbose(Throwable paramThrowable, String paramString1, String paramString2, Object... paramVarArgs) {}
  
  /**
   * Overloads taking a Throwable hand it to Log, so its stack trace is written after the message.
   */
  @Override
  public void error(Throwable paramThrowable, String paramString1, String paramString2, Object... paramVarArgs)
  {
    Log.e(paramString1, format(paramString2, paramVarArgs), paramThrowable);
  }
  
  @Override
  public void warn(Throwable paramThrowable, String paramString1, String paramString2, Object... paramVarArgs)
  {
    Log.w(paramString1, format(paramString2, paramVarArgs), paramThrowable);
  }
  
  @Override
  public void debug(String paramString1, String paramString2, Object... paramVarArgs) {}
  
  @Override
  public void error(String paramString1, String paramString2, Object... paramVarArgs)
  {
    Log.e(paramString1, format(paramString2, paramVarArgs));
  }
  
  @Override
  public void verbose(String paramString1, String paramString2, Object... paramVarArgs) {}
  
  @Override
  public void info(Throwable paramThrowable, String paramString1, String paramString2, Object... paramVarArgs)
  {
    Log.i(paramString1, format(paramString2, paramVarArgs), paramThrowable);
  }
}
