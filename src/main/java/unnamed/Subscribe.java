package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Marks a method as an event subscriber.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * Specifies in which thread mode the subscriber method will be called.
     */

    ThreadMode threadMode() default ThreadMode.POSTING;

    /**
     * Whether this subscriber takes sticky events.
     */
    boolean sticky() default false;

    /**
     * Subscriber priority. The default priority is 0.
     */
    int priority() default 0;
}
