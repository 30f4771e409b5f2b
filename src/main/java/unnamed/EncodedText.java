package unnamed;

/**
 * Text content with an encoding.
 */
public interface EncodedText extends EncodingBase {

    /**
     * Returns the text.
     *
     * @return  The text.
     */
    public String getText();

    /**
     * Returns the encoding.
     *
     * @return  The encoding.
     */
    public String getEncoding();
}
