package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>런타임까지 유지되는 마커 어노테이션.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker2
{
}
