/*
 * A request of type PCI_CHECKIN_LIST. Its one parameter, stored under SAID_KEY, is the given
 * string, and getSaid reads it back with a cast.
 */
package unnamed;

import java.util.HashMap;

public class SaidRequest extends BaseRequest {

    public static final String SAID_KEY = "SAID";

    public SaidRequest(final String said) {
      super(RequestType.PCI_CHECKIN_LIST, new HashMap<String, Object>() {
        {
          put(SAID_KEY, said);
        }
      });
    }

    public String getSaid() {
        return (String) getParams().get(SAID_KEY);
    }
}
