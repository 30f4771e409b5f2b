/*
 * Reader component contract with reset from ComponentSettings, a boolean scan step and cleanup;
 * reset may throw configuration or I/O errors.
 */
package unnamed;

import java.io.IOException;

import org.apache.xerces.xni.XNIException;
import org.apache.xerces.xni.parser.XMLConfigurationException;

public interface XmlReaderStage
extends ReaderComponent {
    public void cleanup();

    public void reset(ComponentSettings settings) throws XMLConfigurationException, IOException;

    public boolean scan(boolean complete) throws XNIException, IOException;
}
