package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Reads and writes objects for the flavors it lists. readDataFlavor may reject a flavor with
 * UnsupportedFlavorException.
 */
public interface FlavorHandler
{
    /**
     * @return the data flavors supported by this handler
     */
    DataFlavor[] getFlavors();
    
    /**
     * Reads an object from the given source.
     * 
     * @param source the content source
     * @return the object read
     * @throws IOException 
     */
    Object readData(ContentSource source) throws IOException;

    /**
     * Writes the given object with the given MIME type.
     * 
     * @param obj
     * @param mimeType
     * @param out
     * @throws IOException 
     */
    void write(Object obj, String mimeType, OutputStream out)
        throws IOException;

    /**
     * Reads an object of the given flavor from the given source.
     * 
     * @param df
     * @param ds
     * @return the object read
     * @throws UnsupportedFlavorException
     * @throws IOException 
     */
    Object readDataFlavor(DataFlavor df, ContentSource ds)
        throws UnsupportedFlavorException, IOException;
    
}
