/*
 * Marker annotation kept only in source, applicable to no declaration, tagged
 * HandledBy(ArrayHandler.class).
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@HandledBy(ArrayHandler.class)
public @interface SourceMarker { }
