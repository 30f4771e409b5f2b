/*
 * Validates an ID value and records it in the context. The name rule depends on the context:
 * NCName when namespaces are in use, XML Name otherwise. A name already declared is rejected, so
 * only a valid, unused ID is added.
 */
package unnamed;

public class IdValidator
  implements ResponseHandler
{
  public void handle(String id, ContextHandler2 context)
    throws FormattedMessageException
  {
    if (context.useNamespaces())
    {
      if (!XmlChar.isValidNCName(id)) {
        throw new FormattedMessageException("IDInvalidWithNamespaces", new Object[] { id });
      }
    }
    else if (!XmlChar.isValidName(id)) {
      throw new FormattedMessageException("IDInvalid", new Object[] { id });
    }
    if (context.isIdDeclared(id)) {
      throw new FormattedMessageException("IDNotUnique", new Object[] { id });
    }
    context.addId(id);
  }
}
