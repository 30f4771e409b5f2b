/*
 * Validator that can also validate an XmlInput source and a boolean flag.
 */
package unnamed;

import java.io.IOException;

import org.apache.xerces.xni.XNIException;

public interface SourceValidator extends Validator
{
  void validateSource( XmlInput pInput) throws IOException;
  boolean validateFlag( boolean flag)
    throws IOException, XNIException;
}
