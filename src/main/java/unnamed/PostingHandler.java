/*
 * Delivers queued events to subscribers on this handler's looper thread, in batches limited by
 * time. enqueue adds a pending post and sends a message only when none is outstanding.
 * handleMessage passes posts to eventBus.invokeSubscriber until the queue is empty or
 * maxMillisInEvent has passed, then sends a new message to carry on. The scheduled flag, guarded
 * by this handler's monitor, keeps at most one delivery message outstanding.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public class PostingHandler extends Handler implements Poster {

	public final PendingPostQueue queue;

	public final int maxMillisInEvent;

	public final EventBus eventBus;

	public boolean scheduled;

	public PostingHandler(final EventBus eventBus, final Looper looper, final int maxMillisInEvent) {
		super(looper);
		this.eventBus = eventBus;
		this.maxMillisInEvent = maxMillisInEvent;
		this.queue = new PendingPostQueue();
	}

	@Override
	public void enqueue(final SubscriberMethod subscriberMethod, final Object event) {
		final PendingPost pendingPost = PendingPost.obtainPendingPost(subscriberMethod, event);
		// The enqueue and the scheduled check share one lock, so the drain loop cannot clear the
		// flag between them and strand a post.
		synchronized (this) {
			this.queue.enqueue(pendingPost);
			if (!this.scheduled) {
				this.scheduled = true;
				if (!this.sendMessage(this.obtainMessage())) {
					throw new EventBusException("Could not send handler message");
				}
			}
		}
	}

	@Override
	public void handleMessage(final Message msg) {
		boolean rescheduled = false;
		try {
			final long started = SystemClock.uptimeMillis();
			while (true) {
				PendingPost pendingPost = this.queue.poll();
				if (pendingPost == null) {
					synchronized (this) {
						// Check again, this time in synchronized
						pendingPost = this.queue.poll();
						if (pendingPost == null) {
							this.scheduled = false;
							rescheduled = true;
							return;
						}
					}
				}
				this.eventBus.invokeSubscriber(pendingPost);
				final long timeInMethod = SystemClock.uptimeMillis() - started;
				// For example, with a 10 ms limit and three posts taking 4 ms each, the check
				// after the third sees 12 ms and yields to other messages.
				if (timeInMethod >= this.maxMillisInEvent) {
					if (!this.sendMessage(this.obtainMessage())) {
						throw new EventBusException("Could not send handler message");
					}
					rescheduled = true;
					return;
				}
			}
		} finally {
			// Reached when a subscriber or sendMessage throws, so the flag is cleared and a later
			// enqueue sends a fresh message.
			if (!rescheduled) {
				this.scheduled = false;
			}
		}
	}
}
