/*
 * Contract for a DOM parser that builds a document from a URI or an input source, or parses a
 * fragment into an existing node. parseWithContext takes a short action code; the ACTION_
 * constants give values 1 to 5 for where the result goes relative to contextNode. The filter can
 * be read or replaced, and isAsync, canSetFilter and abort report on or control parsing.
 */
package unnamed;

import org.w3c.dom.DOMException;
import org.w3c.dom.ls.LSException;

public interface DomParser {

  public static final short ACTION_REPLACE_CHILDREN = 2;

  public static final short ACTION_INSERT_BEFORE = 3;

  public static final short ACTION_INSERT_AFTER = 4;

  public static final short ACTION_REPLACE = 5;

  public static final short ACTION_APPEND_AS_CHILDREN = 1;

  ParserConfig getDomConfig();

  public boolean isAsync();

  public boolean canSetFilter();

  public void abort();

  public ParsedDocument parseUri(String uri)
                                           throws DOMException, LSException;

  public ParsedDocument parse(ParserInput input)
                                           throws DOMException, LSException;

  public DomNode parseWithContext(ParserInput input,
                                                           DomNode contextNode,
                                                           short action)
                                                                          throws DOMException, LSException;

  public ParserFilter getFilter();

  public void setFilter(ParserFilter filter);

}
