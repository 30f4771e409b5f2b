/*
 * Interface for a style value that reports one of the TYPE_ codes (unknown, number, string or
 * color) and reads or replaces its text form.
 */
package unnamed;

import org.w3c.dom.DOMException;

public interface StyleValue {
    public static final short TYPE_UNKNOWN = (short)0;
   
    public static final short TYPE_NUMBER = (short)1;
    
    public static final short TYPE_STRING = (short)2;
    
    public static final short TYPE_COLOR = (short)3;
    
    public short getValueType();
    
    public String getText();
    public void setText(String text)
                        throws DOMException;
}
