/*
 * Runnable that reposts itself with a 700 ms delay through du.q(host) while du.i(host) holds, or
 * while no more than 700 ms have passed since du.m(host), and otherwise calls host.e().
 */
package unnamed;

import com.tnkfactory.ad.du;

public class DelayedCheckTask
	implements	Runnable
{
	public final du host;
	
	public DelayedCheckTask(du host) {
		this.host = host;
	}
	
	@Override
	public void run() {
		if (du.i(host)) {
			du.q(host).postDelayed(this, 700);
		} else {
			if (System.currentTimeMillis() - du.m(host) > 700) {
				final du host = this.host;
				host.e();
			} else {
				du.q(host).postDelayed(this, 700);
			}
		}
	}
}
