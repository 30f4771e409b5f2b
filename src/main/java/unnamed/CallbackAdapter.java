package unnamed;

import com.tnkfactory.ad.jf;

public class CallbackAdapter
  implements ResultCallback
{
  public final jf target;
  
  public CallbackAdapter(jf paramTarget)
  {
    this.target = paramTarget;
  }
  
  public void onFailure(int paramInt) {}
  
  @Override
  public void onResult(int paramInt)
  {
    // Only onResult acts, passing the code on with target; the other callbacks do nothing.
    jf.n(this.target, paramInt);
  }
  
  @Override
  public void onStart() {}
  
  @Override
  public void onComplete() {}
}
