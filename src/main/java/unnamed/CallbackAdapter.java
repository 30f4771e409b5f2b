/*
 * Adapts ResultCallback for a stored jf target. Only onResult acts, passing its code to jf.n
 * together with the target. The other callbacks do nothing.
 */
package unnamed;

import com.tnkfactory.ad.jf;

public class CallbackAdapter
  implements ResultCallback
{
  public final jf target;
  
  public CallbackAdapter(jf target)
  {
    this.target = target;
  }
  
  public void onFailure(int code) {}
  
  @Override
  public void onResult(int code)
  {
    jf.n(this.target, code);
  }
  
  @Override
  public void onStart() {}
  
  @Override
  public void onComplete() {}
}
