/*
 * Documented, runtime-retained qualifier for values that must be regular expressions; its nested
 * Validator checks a value by compiling it with java.util.regex.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

@SyntaxKind("RegEx")
@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierNickname
public @interface RegEx {
    /**
     * Certainty that applies when the annotation is used without naming one.
     */
    Certainty when() default Certainty.ALWAYS;

    // Accepts only strings that compile as a regular expression.
    class Validator implements TypeValidator<RegEx> {
        @Override
        public Certainty validate(RegEx annotation, Object value) {
            // null also fails here, since instanceof is false for null.
            if(!(value instanceof String)) return Certainty.NEVER;

            try {
                Pattern.compile((String) value);
            } catch(PatternSyntaxException s) {
                return Certainty.NEVER;
            }

            return Certainty.ALWAYS;
        }
    }
}
