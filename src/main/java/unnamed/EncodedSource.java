package unnamed;

/*
 * A source that keeps the text and the encoding of the
 * {@link EncodedText} it is built from.
 */
public class EncodedSource extends SourceBase
                                         implements EncodedText {

    public String systemId;
    public String encoding;

    public EncodedSource() {}

    @Override
    public String getText() {
        // The text returned here is the stored systemId field.
        return systemId;
    }

    @Override
    public String getEncoding() {
        return encoding;
    }
	
    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public EncodedSource(EncodingBase source) {
        super(source);

        // Only an EncodedText source supplies text and encoding. With any other source both stay
        // null.
        if (source instanceof EncodedText) {
            EncodedText p_source_encodedText = (EncodedText) source;
            systemId = p_source_encodedText.getText();
            encoding = p_source_encodedText.getEncoding();
        }
    }

} // class EncodedSource
