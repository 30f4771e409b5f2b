/*
 * Validates entity values in two stages: parseValue rejects any lexical form that is not an NCName
 * and returns the string unchanged, then checkValue requires the context to have that name
 * declared.
 */
package unnamed;

/**
 * Entity datatype: the value must be an NCName that names a declared entity.
 * 
 */
public class EntityValidator extends DatatypeBase {

    @Override
    public Object parseValue(final String lexical, final ValidationContext context) throws FormattedMessageException {

        if (!XmlChars.isValidNCName(lexical)) {
            throw new FormattedMessageException("cvc-datatype-valid.1.2.1", new Object[] {lexical, "NCName"});
        }

        return lexical;
    }

    @Override
    public short getFacetMask() {
        return 2079;
    }

    @Override
    public void checkValue(final Object content, final ValidationContext context) throws FormattedMessageException {
        // The cast holds for values produced by parseValue, which returns the lexical String
        // itself.
        if (!context.isEntityDeclared((String) content)) {
            throw new FormattedMessageException("UndeclaredEntity", new Object[] {content});
        }
    }
}
