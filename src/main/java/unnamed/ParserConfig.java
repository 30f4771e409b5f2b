/*
 * Holds parser settings for a ContextHandler2: boolean flags, a locale and three optional helpers.
 * The entity resolver decides which element and attribute names are allowed, the translator maps
 * names to prefixes, and the normalizer produces canonical symbol strings. markKnown and
 * markPending record names as keys in two maps, and getUnknownNames reports the pending names that
 * were never marked known. reset restores the defaults, while clearCache empties only the two
 * maps.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public class ParserConfig implements ContextHandler2 {
    /**
     * Shared value stored for every entry in both maps; only the keys carry meaning.
     */
    public static final Object MARKER;
    public boolean trimming;
    public boolean validating;
    public boolean namespaceAware;
    public boolean coalescing;
    public NameFilter entityResolver;
    public NamespaceStack translator;
    public SymbolTable normalizer;
    public Locale locale;
    public final HashMap knownNames;
    public final HashMap pendingNames;

    /**
     * After construction, trimming, validating, coalescing and namespaceAware are all true, and
     * the helpers and locale are null.
     */
    public ParserConfig() {
        trimming = false;
        validating = false;
        namespaceAware = true;
        coalescing = true;
        entityResolver = null;
        translator = null;
        normalizer = null;
        locale = null;
        knownNames = new HashMap();
        pendingNames = new HashMap();
        trimming = true;
        validating = true;
        coalescing = true;
    }

    @Override
    public boolean isAllowedElement(final String key) {
        // Names are normalized before being filtered. With no resolver set, every element is
        // refused, and isAllowedAttribute likewise refuses every attribute.
        if (entityResolver != null) {
            return entityResolver.acceptsElement(normalize(key));
        }
        return false;
    }

    @Override
    public boolean isAllowedAttribute(final String key) {
        if (entityResolver != null) {
            return entityResolver.acceptsAttribute(normalize(key));
        }
        return false;
    }

    @Override
    public boolean isCoalescing() {
        return coalescing;
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public String translate(final String s) {
        if (translator != null) {
            // Returns the translator's prefix for s, or null when no translator is set.
            return translator.getPrefix(s);
        }
        return null;
    }

    @Override
    public boolean isValidating() {
        return validating;
    }

    @Override
    public boolean isKnown(final String key) {
        return knownNames.containsKey(key);
    }

    @Override
    public boolean isNamespaceAware() {
        return namespaceAware;
    }

    @Override
    public void markKnown(final String key) {
        knownNames.put(key, ParserConfig.MARKER);
    }

    @Override
    public String normalize(final String s) {
        if (normalizer != null) {
            return normalizer.addSymbol(s);
        }
        // Without a normalizer, interning makes equal names share one String instance. s must not
        // be null here, since calling intern on null throws.
        return s.intern();
    }

    @Override
    public boolean isTrimming() {
        return trimming;
    }

    @Override
    public void markPending(final String key) {
        pendingNames.put(key, ParserConfig.MARKER);
    }

    /**
     * For example, with pending {a, b} and known {b}, the iterator yields only a. When nothing is
     * missing it returns null rather than an empty iterator, so callers must check for null.
     */
    public Iterator getUnknownNames() {
        Set set = null;
        for (final String key : (Set<String>) pendingNames.keySet()) {
            if (!knownNames.containsKey(key)) {
                if (set == null) {
                    set = new HashSet();
                }
                set.add(key);
            }
        }
        if (set != null) {
            return set.iterator();
        }
        return null;
    }

    /**
     * namespaceAware and locale are left as they are, unlike the other flags and helpers.
     */
    public void reset() {
        trimming = true;
        validating = true;
        coalescing = true;
        knownNames.clear();
        pendingNames.clear();
        entityResolver = null;
        translator = null;
        normalizer = null;
    }

    /**
     * Forgets the recorded names but keeps all flags and helpers.
     */
    public void clearCache() {
        knownNames.clear();
        pendingNames.clear();
    }

    public void setEntityResolver(final NameFilter entityResolver) {
        this.entityResolver = entityResolver;
    }

    public void setTrimming(final boolean trimming) {
        this.trimming = trimming;
    }

    public void setValidating(final boolean validating) {
        this.validating = validating;
    }

    public void setLocale(final Locale locale) {
        this.locale = locale;
    }

    public void setTranslator(final NamespaceStack translator) {
        this.translator = translator;
    }

    public void setNamespaceAware(final boolean namespaceAware) {
        this.namespaceAware = namespaceAware;
    }

    public void setNormalizer(final SymbolTable normalizer) {
        this.normalizer = normalizer;
    }

    public void setCoalescing(final boolean coalescing) {
        this.coalescing = coalescing;
    }

    static {
        MARKER = new Object();
    }
}
