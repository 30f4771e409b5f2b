package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * The app's default event bus: greenrobot's EventBus, with the handlers found by their
 * {@link ae0} annotation.
 */
public final class Go {

    private static final Go DEFAULT = new Go();

    private final EventBus bus = EventBus.builder().addIndex(Go::findHandlers).build();

    public static Go f() {
        return DEFAULT;
    }

    public boolean o(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void v(Object subscriber) {
        bus.register(subscriber);
    }

    public void A(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    private static SubscriberInfo findHandlers(Class<?> subscriberClass) {
        List<SubscriberMethodInfo> handlers = new ArrayList<>();
        for (Method method : subscriberClass.getDeclaredMethods()) {
            ae0 handler = method.getAnnotation(ae0.class);
            if (handler != null && Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 1) {
                handlers.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0],
                        handler.threadMode(), handler.priority(), handler.sticky()));
            }
        }
        return handlers.isEmpty() ? null
                : new SimpleSubscriberInfo(subscriberClass, true, handlers.toArray(new SubscriberMethodInfo[0]));
    }
}
