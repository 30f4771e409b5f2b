package unnamed;

public class IdValidator
  implements ResponseHandler
{
  public void handle(String paramString, ContextHandler2 paramContextHandler2)
    throws FormattedMessageException
  {
    // With namespaces an ID must be an NCName, which has no colon; otherwise any XML Name passes.
    if (paramContextHandler2.useNamespaces())
    {
      if (!XmlChar.isValidNCName(paramString)) {
        throw new FormattedMessageException("IDInvalidWithNamespaces", new Object[] { paramString });
      }
    }
    else if (!XmlChar.isValidName(paramString)) {
      throw new FormattedMessageException("IDInvalid", new Object[] { paramString });
    }
    // The name check comes first, so an invalid duplicate reports as invalid. A failing ID is
    // never added.
    if (paramContextHandler2.isIdDeclared(paramString)) {
      throw new FormattedMessageException("IDNotUnique", new Object[] { paramString });
    }
    paramContextHandler2.addId(paramString);
  }
}
