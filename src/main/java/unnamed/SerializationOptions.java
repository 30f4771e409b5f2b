package unnamed;

import java.io.UnsupportedEncodingException;

import org.w3c.dom.Node;

/**
 * Mutable set of serializer settings. Some setters keep related fields in step: setEncoding drops
 * the encoder, setEncoder takes the encoding name from the encoder, and setPrettyPrint sets indent
 * and line width together.
 */
public class SerializationOptions
{

    /**
     * Values applied by setPrettyPrint(true); encoding and line width also use them as field
     * defaults.
     */
    public static class Defaults
    {
        public static final int INDENT = 4;
        public static final String ENCODING = "UTF-8";
        public static final int LINE_WIDTH = 72;

    }

    public static class DoctypeIds
    {
        public static final String HTML4_PUBLIC = "-//W3C//DTD HTML 4.01//EN";
        public static final String HTML4_SYSTEM = "http://www.w3.org/TR/html4/strict.dtd";
        public static final String XHTML_PUBLIC = "-//W3C//DTD XHTML 1.0 Strict//EN";
        public static final String XHTML_SYSTEM = "http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd";
    }

    /**
     * 0 means no indentation; isIndent is true only for positive values.
     */
    public int indent = 0;
    public String encoding = Defaults.ENCODING;
    /**
     * Built lazily by getEncoder from encoding. Null means it is not yet built or was cleared by
     * setEncoding.
     */
    public OutputEncoder encoder = null;
    public boolean byteOrderMark = false;
    public String doctypePublic;
    public String doctypeSystem;
    public boolean omitXmlDeclaration = false;
    public boolean omitDoctype = false;
    public String[] omitElements;
    public boolean omitEmptyElements = false;
    public boolean expandEmptyElements = false;
    public String method;
    public String lineSeparator = "\n";
    public int lineWidth = Defaults.LINE_WIDTH;
    public String[] cdataElements;
    public boolean htmlEntities = false;
    public boolean useCdata = false;
    public String version;
    public String mediaType;

    /**
     * Public identifier from the document's doctype. An Error thrown while reading it falls
     * through to the AdScreen default. If the doctype returns null, null is returned without that
     * default. Without a doctype, only an AdScreen gets a value.
     */
    public static String publicIdOf(final XmlDocument doc)
    {
        final DocumentTypeNode dt = doc.getDoctype();
        if (dt != null)
        {
            try
            {
                return dt.getPublicId();
            }
            catch (final Error ignored)
            {
            }
        }

        if (doc instanceof AdScreen)
        {
            return "-//W3C//DTD XHTML 1.0 Strict//EN";
        }
        return null;
    }

    /**
     * Same rules as publicIdOf, applied to the system identifier.
     */
    public static String systemIdOf(final XmlDocument doc)
    {
        final DocumentTypeNode dt = doc.getDoctype();
        if (dt != null)
        {
            try
            {
                return dt.getSystemId();
            }
            catch (final Error ignored)
            {
            }
        }

        if (doc instanceof AdScreen)
        {
            return "http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd";
        }
        return null;
    }

    /**
     * Matching ignores case, and xhtml maps to text/html just like html. Unknown names give null,
     * and a null method throws NullPointerException.
     */
    public static String mediaTypeOf(final String method)
    {
        if (method.equalsIgnoreCase("xml"))
        {
            return "text/xml";
        }
        if (method.equalsIgnoreCase("html"))
        {
            return "text/html";
        }
        if (method.equalsIgnoreCase("xhtml"))
        {
            return "text/html";
        }
        if (method.equalsIgnoreCase("text"))
        {
            return "text/plain";
        }
        if (method.equalsIgnoreCase("fop"))
        {
            return "application/pdf";
        }
        return null;
    }

    /**
     * AdScreen documents are always html. Otherwise the first element node reached decides: html
     * gives html, root gives fop, and any other name gives xml. A text node whose text value
     * contains anything but space, tab, CR or LF also gives xml.
     */
    public static String methodOf(final XmlDocument doc)
    {
        if (doc instanceof AdScreen)
        {
            return "html";
        }
        XmlNode n = doc.getFirstChild();
        while (n != null)
        {
            if (n.getNodeType() == Node.ELEMENT_NODE)
            {
                if (n.getNodeName().equalsIgnoreCase("html"))
                {
                    return "html";
                }
                if (n.getNodeName().equalsIgnoreCase("root"))
                {
                    return "fop";
                }
                return "xml";
            }
            else if (n.getNodeType() == Node.TEXT_NODE)
            {
                final String s = n.getNodeValue();
                for (int i = 0; i < s.length(); i++)
                {
                    if (s.charAt(i) != ' ' && s.charAt(i) != '\n' && s.charAt(i) != '\t' && s.charAt(i) != '\r')
                    {
                        return "xml";
                    }
                }
            }
            n = n.getNextSibling();
        }
        // If no node decides, xml is the fallback.
        return "xml";
    }

    /**
     * Sets the encoder to be used; the encoding is taken from it.
     *
     * @param encoder The specific encoder that will be used.
     */
    public void setEncoder(final OutputEncoder encoder)
    {
        // The encoding name is taken from the encoder so the two always agree. A null encoder
        // throws before either field changes.
        encoding = encoder.getEncodingName();
        this.encoder = encoder;
    }

    public void setEncoding(final String encoding)
    {
        this.encoding = encoding;
        // Dropping the encoder makes getEncoder rebuild it for the new encoding.
        encoder = null;
    }

    /**
     * Sets the number of characters to indent for each level of indentation
     * @param indent The number of characters to indent for each level.
     */
    public void setIndent(final int indent)
    {
        // Negative values are clamped to 0, which turns indentation off.
        this.indent = indent < 0 ? 0 : indent;
    }

    /**
     * Sets whether output text is to be indented
     * @param indent - true if indenting is required
     */
    public void setPrettyPrint(final boolean indent)
    {
        // true sets indent 4 and line width 72; false sets both to 0.
        this.indent = indent ? Defaults.INDENT : 0;
        lineWidth = indent ? Defaults.LINE_WIDTH : 0;
    }

    /**
     * Sets the string to be used as line separator
     * @param lineSeparator The line separator, defaults to newline (linefeed).
     */
    public void setLineSeparator(final String lineSeparator)
    {
        // null restores the default newline instead of being stored.
        this.lineSeparator = lineSeparator == null ? "\n" : lineSeparator;
    }

    /**
     * Sets the max line width at which text should be wrapped or wordwrapped
     * @param width
     */
    public void setLineWidth(final int width)
    {
        // Zero and negative widths are both stored as 0.
        lineWidth = width <= 0 ? 0 : width;
    }

    /**
     * Sets the media type of a serialized document
     * @param mediaType The Media type
     */
    public void setMediaType(final String mediaType)
    {
        this.mediaType = mediaType;
    }

    /**
     * Sets the method used to serialize the document  (eg: xml)
     * @param method The name of the method
     */
    public void setMethod(final String method)
    {
        this.method = method;
    }

    /**
     * Sets the names of elements that their opening and closing tag may be omitted
     * @param omitElements List of element tags
     */
    public void setOmitElements(final String[] omitElements)
    {
        this.omitElements = omitElements;
    }

    /**
     * Sets whether tags of empty elements should be omitted during serialization
     * @param omitEmptyElements_
     */
    public void setOmitEmptyElements(final boolean omitEmptyElements_)
    {
        omitEmptyElements = omitEmptyElements_;

    }

    /**
     * Sets whether doctype of xml document should be omitted during serialization
     * @param omitDoctype_
     */
    public void setOmitDoctype(final boolean omitDoctype_)
    {
        omitDoctype = omitDoctype_;
    }

    /**
     * Sets whether xml declaration should be omitted during serialization
     * @param omitXmlDeclaration_
     */
    public void setOmitXmlDeclaration(final boolean omitXmlDeclaration_)
    {
        omitXmlDeclaration = omitXmlDeclaration_;
    }

    /**
     * Sets whether cdata should be used during serialization
     * @param useCdata_
     */
    public void setUseCdata(final boolean useCdata_)
    {
        useCdata = useCdata_;
    }

    /**
     * Sets whether HTML entities should be used during serialization
     * @param htmlEntities_
     */
    public void setHtmlEntities(final boolean htmlEntities_)
    {
        htmlEntities = htmlEntities_;
    }

    /**
     * Sets whether empty elements should be expanded
     * @param expandEmptyElements_
     */
    public void setExpandEmptyElements(final boolean expandEmptyElements_)
    {
        expandEmptyElements = expandEmptyElements_;
    }

    /**
     * Sets the version of the serialized document
     * @param version
     */
    public void setVersion(final String version)
    {
        this.version = version;
    }

    /**
     * Gets the names of elements that are serialized using cdata
     * @return The names
     */
    public String[] getCdataElements()
    {
        return cdataElements;
    }

    /**
     * Gets the doctypePublic name
     * @return The doctypePublic name
     */
    public String getDoctypePublic()
    {
        return doctypePublic;
    }

    /**
     * Gets the doctypeSystem name
     * @return The doctypeSystem name
     */
    public String getDoctypeSystem()
    {
        return doctypeSystem;
    }

    /**
     * @return The character encoding being used
     */
    public String getEncoding()
    {
        return encoding;
    }

    /**
     * Gets the Encoder for this serialisation
     * @return The Encoder for this serialisation
     * @throws UnsupportedEncodingException
     */
    public OutputEncoder getEncoder() throws UnsupportedEncodingException
    {
        if (encoder == null)
        {
            // Built on first use from the current encoding and BOM flag. Later calls to
            // setByteOrderMark do not change an encoder that is already built.
            encoder = OutputEncoders.forName(encoding, byteOrderMark);
        }
        return encoder;
    }

    /**
     * Gets the current indent size
     * @return The current indent size
     */
    public int getIndent()
    {
        return indent;
    }

    /**
     * Is indenting enabled
     * @return True if indent enabled else false
     */
    public boolean isIndent()
    {
        return indent > 0;
    }

    /**
     * Gets the maximum character value
     * @return The maximum character value
     */
    public char getMaxChar()
    {
        // An encoding named ASCII, in any case, caps characters at 0x7F. Any other encoding, or
        // null, allows up to 0xFFFF.
        return getEncoding() != null && getEncoding().equalsIgnoreCase("ASCII") ? '\u007f' : '\uffff';

    }

    /**
     * @return The string to be used as line separator
     */
    public String getLineSeparator()
    {
        return lineSeparator;
    }

    /**
     *@return The max line width at which text should be wrapped or wordwrapped
     */
    public int getLineWidth()
    {
        return lineWidth;
    }

    /**
     * @return The media type of a serialized document
     */
    public String getMediaType()
    {
        return mediaType;
    }

    /**
     * @return The method used to serialize the document
     */
    public String getMethod()
    {
        return method;
    }

    /**
     * @return The names of elements that their opening and closing tag may be omitted
     */
    public String[] getOmitElements()
    {
        return omitElements;
    }

    /**
     * @return Whether tags of empty elements should be omitted during serialization
     */
    public boolean isOmitEmptyElements()
    {
        return omitEmptyElements;
    }

    /**
     * @return Whether doctype of xml document should be omitted during serialization
     */
    public boolean isOmitDoctype()
    {
        return omitDoctype;
    }

    /**
     * @return Whether xml declaration should be omitted during serialization
     */
    public boolean isOmitXmlDeclaration()
    {
        return omitXmlDeclaration;
    }

    /**
     * @return Whether cdata should be used during serialization
     */
    public boolean isUseCdata()
    {
        return useCdata;
    }

    /**
     * @return Whether HTML entities should be used during serialization
     */
    public boolean isHtmlEntities()
    {
        return htmlEntities;
    }

    /**
     * @return Whether empty elements should be expanded
     */
    public boolean isExpandEmptyElements()
    {
        return expandEmptyElements;
    }

    /**
     * @return The version of the serialized document
     */
    public String getVersion()
    {
        return version;
    }

    /**
     * True if this element should be serialized using cdata
     * @param name The name of the element
     * @return True if this element should be serialized using cdata
     */
    public boolean isCdataElement(final String name)
    {
        // With no list set, no element is treated as cdata.
        if (cdataElements == null)
        {
            return false;
        }

        for (int i = 0; i < cdataElements.length; i++)
        {
            // Entries must be non-null, and matching is exact and case-sensitive.
            if (cdataElements[i].equals(name))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * True if the specified element is set to have its element opening/closing tags omitted
     * @param name The name of the element
     * @return True if the specified element is set to have its element opening/closing tags omitted
     */
    public boolean isOmitElement(final String name)
    {
        if (omitElements == null)
        {
            return false;
        }

        for (int i = 0; i < omitElements.length; i++)
        {
            // Same exact, case-sensitive rule as isCdataElement, and entries must be non-null.
            if (omitElements[i].equals(name))
            {
                return true;
            }
        }
        return false;
    }

    public void setByteOrderMark(final boolean mark)
    {
        byteOrderMark = mark;
    }

    public boolean isByteOrderMark()
    {
        return byteOrderMark;
    }

    public void setCdataElements(final String[] names)
    {
        cdataElements = names;
    }

    public void setDoctype(final String publicId, final String systemId)
    {
        doctypePublic = publicId;
        doctypeSystem = systemId;
    }

    /**
     * The field initialisers supply the defaults: UTF-8, no indent, line width 72 and a newline
     * separator.
     */
    public SerializationOptions()
    {

    }

    /**
     * The method is derived first because the media type is computed from it.
     */
    public SerializationOptions(final XmlDocument disp)
    {
        setMethod(methodOf(disp));
        setDoctype(publicIdOf(disp), systemIdOf(disp));
        setMediaType(mediaTypeOf(getMethod()));
    }

    public SerializationOptions(final XmlDocument disp, final String enc, final boolean indent)
    {
        // The document-derived method, doctype and media type are set first; then encoding and
        // indentation are set explicitly.
        this(disp);
        setEncoding(enc);
        setPrettyPrint(indent);
    }

    /**
     * Nothing is derived here, so the doctype and media type stay null.
     */
    public SerializationOptions(final String method, final String enc, final boolean indent)
    {
        setMethod(method);
        setEncoding(enc);
        setPrettyPrint(indent);
    }
}
