/*
 * Field annotation, kept at runtime, with three required string elements: from, to and
 * subsequence.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldRange {

    /**
     * No element has a default, so every use must supply all three.
     */
    @MethodTag
    public String from();
    
    @MethodTag
    public String to();
    
    @MethodTag
    public String subsequence();
}
