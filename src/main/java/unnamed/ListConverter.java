/*
 * Turns a raw list of content into a single object, or fails with ConversionException.
 */
package unnamed;

import java.util.List;

public interface ListConverter {
    Object convert(List content) throws ConversionException;
}
