/*
 * Tokenizer that uses XmlChars.isXmlNameChar to decide name characters, passing the reader, parser
 * and lookahead unchanged to BaseTokenizer.
 */
package unnamed;

import java.io.IOException;

public class SimpleTokenizer extends BaseTokenizer
{
  public SimpleTokenizer(XmlInput pReader, XIncludeHandler pParser, int pLookahead) throws IOException
  {
    super(pReader, pParser, pLookahead);
  }

  @Override
  public boolean isNameChar(int pC)
  {
    return XmlChars.isXmlNameChar(pC);
  }
}
