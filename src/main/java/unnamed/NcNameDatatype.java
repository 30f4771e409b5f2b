package unnamed;

/**
 * A datatype whose values must be NCNames and, as IDs, may be declared
 * only once within a validation context.
 */
public class NcNameDatatype extends DatatypeBase {

    // bit set of the facets this datatype allows
    @Override
	public short getAllowedFacets() {
        return 2079;
    }

    @Override
    public void checkExtraRules(Object name, ContextHandler2 enviro)
        throws FormattedMessageException {

        String token = (String)name;
        // An ID already declared in this context is rejected. The first one is recorded only after
        // the check passes.
        if (enviro.isIdDeclared(token)) {
            throw new FormattedMessageException(
                "cvc-id.2", new Object[] {token});
        }
        enviro.addId(token);
    }

    @Override
	public Object getActualValue(String content, ContextHandler2 enviro)
        throws FormattedMessageException {

        // A valid NCName is its own actual value and is returned unchanged.
        if (XmlUtils.isValidNCName(content)) {
            return content;
        }

        throw new FormattedMessageException(
            "cvc-datatype-valid.1.2.1", new Object[] {content, "NCName"});
    }

} // class NcNameDatatype
