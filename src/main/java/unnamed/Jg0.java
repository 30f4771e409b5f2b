package unnamed;

import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * A commons-lang {@link ToStringStyle} for styles that set their own parts (class name, content
 * start and end, field separator) in their constructor.
 */
public abstract class Jg0 extends ToStringStyle {

    private static final long serialVersionUID = 1L;
}
