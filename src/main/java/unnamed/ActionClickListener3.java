/*
 * Forwards each click on the attached view to the static jf.n call, passing the stored target and
 * 0.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

/**
 *
 * 클릭 이벤트 리스너입니다.
 *
 */
public class ActionClickListener3 implements OnClickListener {

	public final com.tnkfactory.ad.jf target; //< 대상
	
	
	/**
	 * 
	 * 생성자입니다.
	 *
	 */
	public ActionClickListener3(com.tnkfactory.ad.jf target) {
		this.target = target;
	}

	
	@Override
	public void onClick(View view) {
		com.tnkfactory.ad.jf.n(target, 0);
	}
}
