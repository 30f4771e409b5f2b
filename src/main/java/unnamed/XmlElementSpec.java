/*
 * Element specification that stores namespace and id values through the inherited setValues, plus
 * either one prefix or a list of candidate prefixes. equals compares the prefix data first, then
 * the inherited primaryId and secondaryId, while hashCode uses only those ids. getQuery exposes
 * the single prefix.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Vector;

/**
 * XML 문법(REC-xml)에 대한 요소 정의사항을 나타내는 객체.
 */
public class XmlElementSpec
    extends ResourceIdentifier
    implements TitledQuery
{

    /**
     * setPrefix clears prefixes, but setNameList and setNameVector leave this prefix as it is, so
     * both can be set at once.
     */
    public String prefix = null;

    public ArrayList prefixes = null;

    /**
     * <p>{@link ElementSource}를 이용하여 요소 정의사항 객체를 생성한다. 접두사는 지정하지 않는다.
     * @param elementSource 요소 타입에 대한 정의사항.
     */
    public XmlElementSpec(ElementSource elementSource)
    {
        // No local name is read from the ElementSource; null is passed in its place.
        setValues(
            elementSource.getNamespaceUri(),
            null,
            elementSource.getPublicId(),
            elementSource.getSystemId()
        );
        prefix = null;
        prefixes = null;
    }

    @Override
    public String getQuery() {
        return prefix;
    }

    public void setNameList(ArrayList names) 
    {
        // Stores the caller's list itself, so later changes to that list affect equals.
        this.prefixes = names;
    }

    public void setNameVector(Vector names)
    {
        // Copies the vector into a new ArrayList; a null vector clears the list.
        this.prefixes = (names == null) ? null : new ArrayList(names);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        prefixes = null;
    }

    /**
     * <p>{@link ElementIdentifier}와 접두사를 이용하여 XML 요소 정의사항을 나타내는 객체를 생성한다.
     * @param elementSpecification 요소 타입에 대한 정의사항.
     * @param prefix 이 요소를 나타낼 때 사용할 접두사.
     */
    public XmlElementSpec(ElementIdentifier elementSpecification, String prefix)
    {
        setValues(
            elementSpecification.getNamespaceUri(),
            elementSpecification.getLocalName(),
            elementSpecification.getPublicId(),
            elementSpecification.getSystemId()
        );
        this.prefix = prefix;
        prefixes = null;
    }

    /**
     * <p>각 식별자 값과 접두사를 직접 지정하여 요소 정의사항 객체를 생성한다. 
     *
     * @param prefix 이 요소를 나타낼 경우 사용하려는 접두사.
     */
    public XmlElementSpec(String nsuri, String localName, String publicId, 
                          String systemId , String prefix) 
    {
        setValues(nsuri, localName, publicId, systemId);
        this.prefix = prefix;
        prefixes = null;
    }

    @Override
    public String getNamespaceUri() {
        // Returns a fixed constant whatever nsuri was passed to setValues, so every instance
        // reports the same namespace.
        return "http://www.w3.org/TR/REC-xml";
    }

    @Override
    public boolean equals(Object o) 
    {
        // The namespace check compares that fixed value, and the argument is then cast to
        // XmlElementSpec to read its prefix data.
        if (!(o instanceof SchemaConstants)) return false;

        if (!getNamespaceUri().equals(
              ((SchemaConstants)o).getNamespaceUri())) return false;

        XmlElementSpec specIn = (XmlElementSpec)o;

        // With a prefix here, the other side's prefix must equal it and the other's list, if any,
        // must contain it; a missing prefix or list on the other side adds no constraint.
        if (this.prefix != null) 
        {
            if (specIn.prefix != null) {
                if (!specIn.prefix.equals(this.prefix)) return false;
            }

            if (null != specIn.prefixes) {
                if (!specIn.prefixes.contains(this.prefix)) return false;
            } 
        } else 
        {
            // With only a list here, the other's prefix must be in it, or, lacking one, the two
            // lists must share an element, e.g. [x, y] against [y] passes; with neither prefix nor
            // list here the prefix check is skipped.
            if (null != this.prefixes) 
            {
                if (specIn.prefix != null) {
                    if (!this.prefixes.contains(specIn.prefix)) return false;
                } else 
                {
                    if (null == specIn.prefixes) return false;
                    boolean found = false;

                    for (int i = 0, size = this.prefixes.size(); i < size; i++) 
                    {
                        String element = (String)this.prefixes.get(i);
                        found = specIn.prefixes.contains(element);

                        if (found) {
                            break;
                        }
                    }

                    if (!found) return false;
                }
            }
        }


        // Both ids are compared allowing null: two nulls match, a single null fails.
        if (null != this.primaryId) 
        {
            if (!(this.primaryId.equals(specIn.primaryId))) return false;
        } else if (null != specIn.primaryId) {
            return false;
        } 

        String defSysId = this.secondaryId;
        String inSysId = specIn.secondaryId;

        if (null != defSysId) 
        {
            if (!(defSysId.equals(inSysId))) return false;
        } else if (inSysId != null) return false;

        return true;
    }

    @Override
    public int hashCode() 
    {
        // Only the ids feed the hash, and equals requires both to match, so equal objects share a
        // hash whatever their prefixes.
        if (this.primaryId != null) {
            return  this.primaryId.hashCode();
        } else if (this.secondaryId != null) {
            return this.secondaryId.hashCode();
        } 
        return 0;
    }

}
