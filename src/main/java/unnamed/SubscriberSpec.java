/*
 * An immutable description of an event subscriber: a name, the event class, the greenrobot
 * EventBus ThreadMode it is called in, a priority and a sticky flag.
 */
package unnamed;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberSpec {
    public final String name;
    /**
     * Type of event which should be delivered
     */
    public final Class<?> eventType;
    /**
     * {@link ThreadMode} in which the subscriber should be called
     */
    public final ThreadMode threadMode;
    public final int priority;
    public final boolean sticky;

    /**
     * The shorter constructors default to priority 0 and not sticky, and this one also uses
     * ThreadMode.POSTING. For example, new SubscriberSpec(n, E.class) equals new SubscriberSpec(n,
     * E.class, POSTING, 0, false).
     */
    public SubscriberSpec(String instance, Class<?> eventType) {
        this(instance, eventType, ThreadMode.POSTING, 0, false);

    }

    public SubscriberSpec(String instance, Class<?> eventType, ThreadMode threadMode) {
        this(instance, eventType, threadMode, 0, false);
    }

    public SubscriberSpec(String instance, Class<?> eventType, ThreadMode threadMode,
                          int priority, boolean sticky) {
        this.name = instance;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }
}
