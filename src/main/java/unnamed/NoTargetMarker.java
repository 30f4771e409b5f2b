/*
 * Because its target list is empty, it cannot annotate any declaration. SOURCE retention drops it
 * at compile time.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@NonNullMarker
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@QualifierDefault({})
public @interface NoTargetMarker {}
