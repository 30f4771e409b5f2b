/*
 * Abstract document handler whose parsing callbacks (document, element, text, character,
 * whitespace and prefix-mapping events, plus the encoding context) and whose accessors for the
 * content handler, locator, error handler and item provider are all left to subclasses. Only the
 * four feature and property methods are concrete, and none of them accepts any name: a null name
 * fails with NullPointerException, and any other name with UnrecognizedNameException.
 */
package unnamed;

public abstract class AbstractEventHandler implements DocumentHandler
{
  public AbstractEventHandler()
  {
  }

  public abstract void setContentHandler(DocumentHandler pContentHandler);

  public abstract DocumentHandler getContentHandler();

  public abstract void setLocator(DocumentLocator pLocator);

  public abstract DocumentLocator getLocator();

  public abstract void setErrorHandler(ErrorHandler pErrorHandler);

  public abstract ErrorHandler getErrorHandler();

  public abstract ItemProvider getItemProvider();

  /**
   * Rejects every feature name, so pValue is never read; a feature can only be supported by
   * overriding this method.
   */
  public void setFeature(String pFeature, boolean pValue) throws UnrecognizedNameException, DetailedError
  {
    // Dereferences the name so that a null name fails with NullPointerException before any name is
    // reported as unrecognized.
    pFeature.getClass();
    throw new UnrecognizedNameException(pFeature);
  }

  /**
   * Follows the same rule as setFeature, for properties: every name is rejected, and a null name
   * fails first.
   */
  public void setProperty(String pProperty, Object pValue) throws UnrecognizedNameException, DetailedError
  {
    pProperty.getClass();
    throw new UnrecognizedNameException(pProperty);
  }

  public boolean getFeature(String pFeature) throws UnrecognizedNameException, DetailedError
  {
    pFeature.getClass();
    throw new UnrecognizedNameException(pFeature);
  }

  public Object getProperty(String pProperty) throws UnrecognizedNameException, DetailedError
  {
    pProperty.getClass();
    throw new UnrecognizedNameException(pProperty);
  }

  @Override
  public abstract void setContext(EncodingBase pContext);

  @Override
  public abstract void documentType(String pVersion,
                                    String pPublicId) throws WrappedException;

  @Override
  public abstract void rootElement(String pRootName) throws WrappedException;

  @Override
  public abstract void endElement(String pElementName,
                                  String pText,
                                  String pSystemId) throws WrappedException;

  @Override
  public abstract void text(String pText) throws WrappedException;

  @Override
  public abstract void startPrefixMapping(String pPrefix, String pUri) throws WrappedException;

  @Override
  public abstract void startDocument() throws WrappedException;

  @Override
  public abstract void endDocument() throws WrappedException;

  @Override
  public abstract void startElement(String pUri, String pLocalName, String pQName, ElementAttributes pAttrs) throws WrappedException;

  @Override
  public abstract void characters(char[] pChars, int pOffset, int pLength) throws WrappedException;

  @Override
  public abstract void ignorableWhitespace(char[] pChars, int pOffset, int pLength) throws WrappedException;
}
