/*
 * Base for connectors that open a handle for a URL and a request method.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractConnector 
{
  public abstract ConnectionHandle connect(String url, String method) 
      throws IOException;


}
