package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Text output in two forms: appendTo for any Appendable and writeTo for a Writer. Both can throw
 * IOException. length() is a long.
 */
public interface TextWritable {

    /**
     * Append the contents of this object to the specified Appendable.
     * If merely want a String, use toString().
     *
     * @param out the Appendable to write to
     *
     * @throws IOException if an I/O error occurs
     */
    void appendTo(Appendable out) throws IOException;
    
    /**
     * Write the contents of this object to the specified Writer.
     * If merely want a String, use toString().
     *
     * @param out the Writer to write to
     *
     * @throws IOException if an I/O error occurs
     */
    void writeTo(Writer out) throws IOException;

    /**
     * Return the length of the text in this object.
     */
    long length();

    /**
     * Return a String representation of the contents of this object.
     */
    String toString();
    
}
