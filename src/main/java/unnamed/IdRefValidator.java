/*
 * Checks an IDREF value against XML naming rules, then records it in the context.
 */
package unnamed;

public class IdRefValidator extends AbstractValidator
{

    @Override
    public void validate(String value, ContextHandler2 context)
            throws FormattedMessageException
    {
        // A namespace-aware context requires an NCName, which has no colons; otherwise any XML
        // Name passes.
        if (context.isNamespaceAware())
        {
            if (! XmlChars.isValidNCName(value))
            {
                throw new FormattedMessageException("IDREFInvalidWithNamespaces", new Object[] {value});
            }
        }
        else
        {
            if (! XmlChars.isValidName(value))
            {
                throw new FormattedMessageException("IDREFInvalid", new Object[] {value});
            }
        }

        // Reached only after the check passes, because an invalid value throws before it is
        // recorded.
        context.addIdRef(value);
    }
}
