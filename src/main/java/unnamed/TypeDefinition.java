/*
 * Schema component for a type: it checks names, answers derivation and restriction queries by
 * namespace, name and method, gives base, primitive, item and content type references, and looks
 * up facets and attributes.
 */
package unnamed;

@SuppressWarnings("unused")
public interface TypeDefinition extends SchemaComponent
{
  boolean allows(ComponentList list);

  boolean references(ComponentRef ref);

  short getCategory();

  boolean hasName(String name);

  boolean hasQualifiedName(String namespace, String name);

  boolean derivesFrom(String namespace, String name, String method);

  boolean restrictsFrom(String namespace, String name, String method);

  TypeReference getBaseType();

  TypeReference getPrimitiveType();

  TypeReference getItemType();

  boolean hasFacet(String name);

  boolean hasAttribute(String namespace, String name);

  TypeReference getContentType();
}
