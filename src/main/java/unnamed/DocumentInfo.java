/*
 * Adapts an optional EncodingBase locator to LocationInfo: line, column, public id and input
 * encoding come from the locator, while version and encoding come from the same object only when
 * it is also an EncodedText. With no locator set, every query returns -1 or null. Character offset
 * and system id are always -1 and null.
 */
package unnamed;

public final class DocumentInfo implements LocationInfo {
    public EncodingBase locator = null;
    public EncodedText docLocator = null;

    @Override
    public int getLineNumber() {
        return locator != null ? locator.getLineNumber() : -1;
    }

    @Override
    public int getColumnNumber() {
        return locator != null ? locator.getColumnNumber() : -1;
    }

    @Override
    public int getCharacterOffset() {
        return -1;
    }

    @Override
    public String getPublicId() {
        return locator != null ? locator.getPublicId() : null;
    }

    @Override
    public String getSystemId() {
        return null;
    }

    @Override
    public String getXmlVersion() {
        return (docLocator != null) ? docLocator.getText() : null;
    }

    @Override
    public String getBaseUri() {
        // The base URI is the public id, so it is null whenever no locator is set.
        return getPublicId();
    }

    @Override
    public String getEncoding() {
        return (docLocator != null) ? docLocator.getEncoding() : null;
    }

    @Override
    public String getInputEncoding() {
        return locator != null ? locator.getInputEncoding() : null;
    }

    /**
     * @return the wrapped locator.
     */
    public EncodingBase getLocator() {
        return locator;
    }

    public void setLocator(EncodingBase loc) {
        locator = loc;
        // docLocator is replaced only when the new locator is an EncodedText or null; setting a
        // plain EncodingBase leaves any earlier EncodedText in docLocator.
        if (locator instanceof EncodedText || locator == null) {
            docLocator = (EncodedText) locator;
        }
    }
}
