/*
 * Read-only view of a schema type definition: its name, its parent, base and primitive types, its
 * annotations, scope and facets, and checks for finality and derivation. getValue, getItemType and
 * getFacets may throw the Xerces XSException, and variety, cardinality, category and final flags
 * come back as short codes.
 */
package unnamed;

import org.apache.xerces.xs.XSException;

public interface TypeDefinition extends SchemaComponent {

    public String getName();
    
    public TypeDefinition getParentType();
    
    public boolean isBuiltIn();
    
    public boolean isAnonymous();
    
    public AnnotationList getAnnotations();
    
    public AnnotationType getAnnotation();
    
    public short getCardinality();
    
    public Object getValue() throws XSException;
    
    public short getVariety();
    
    public SchemaTypeDefinition getBaseType();


    public short getTypeCategory();
    
    public boolean isDerivedFrom(short simpleType);

    public short getFinalFlags();
    

    public short getItemType() throws XSException;

    public boolean isFinalFor(short finalLevel);
    
    public AnnotationSet getAnnotationSet();
    
    public SchemaScope getScope();

    public ParseContext getPrimitiveType();


    public FacetList getFacets() throws XSException;

}
