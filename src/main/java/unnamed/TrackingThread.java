/*
 * A thread whose run makes a single call on the wrapped task object, passing it one of that
 * object's fields.
 */
package unnamed;

public class TrackingThread extends Thread {
    public final com.tnkfactory.ad.j task;

    public TrackingThread(com.tnkfactory.ad.j task) {
        this.task = task;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        com.tnkfactory.ad.j current = this.task;
        current.m.j0(current.a);
    }
}
