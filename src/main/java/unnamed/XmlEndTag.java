/*
 * End-tag event that writes itself as </local> or </prefix:local>, adding the prefix and colon
 * only when the prefix is non-null and non-empty.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;

public final class XmlEndTag
extends TagEvent
implements EndTagEvent {
    public XmlEndTag(SortableItem name, Iterator iterator, UserProfile profile) {
        super(name, false, iterator, profile);
    }

    @Override
    public void writeTo(Writer writer) throws VisitException {
        try {
            writer.write("</");
            SortableItem name = this.getName();
            String prefix = name.getPrefix();
            if (prefix != null && prefix.length() > 0) {
                writer.write(prefix);
                // Writer.write(int) writes the char with that code, here the colon; 62 below is
                // the closing angle bracket.
                writer.write(58);
            }
            writer.write(name.getLocalPart());
            writer.write(62);
        }
        catch (IOException iOException) {
            // Writer failures are rethrown wrapped in VisitException, the only exception writeTo
            // declares.
            throw new VisitException(iOException);
        }
    }
}
