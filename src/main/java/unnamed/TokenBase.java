/*
 * Base for tokens that record an integer type code and a location set at construction. Each
 * is-method compares tokenType against one fixed code, the as-methods downcast this token to a
 * subtype, and toString renders through the subclass's writeTo.
 */
package unnamed;

import java.io.StringWriter;
import java.io.Writer;

/**
 * Base class for tokens with a numeric type code and a location.
 * {@link #toString()} returns what {@link #writeTo(Writer)} writes.
 */
public abstract class TokenBase implements Node2 {
    public int tokenType;
    public UserProfile location;

    public TokenBase(int type, UserProfile loc) {
        tokenType = type;
        // A null loc is replaced by UserProfiles.empty(); a non-null one is wrapped in a
        // UserProfileCopy rather than stored directly.
        location = (loc == null) ? UserProfiles.empty() : new UserProfileCopy(loc);
    }

    @Override
    public final UserProfile getLocation() {
        return location;
    }

    @Override
    public final int getTokenType() {
        return tokenType;
    }

    /*
    /**********************************************************
    /* Public API, accessors
    /**********************************************************
     */

    @Override
    public final SortableItem getParent() {
        // Tokens report no parent, and the method is final, so subclasses cannot supply one.
        return null;
    }
    
    @Override
    public final boolean isStartObject() {
        return 7 == tokenType;
    }

    @Override
    public final boolean isEndObject() {
        return 10 == tokenType;
    }

    @Override
    public final boolean isStartArray() {
        return 9 == tokenType;
    }

    @Override
    public final boolean isNumber() {
        return 13 == tokenType;
    }

    @Override
    public final boolean isString() {
        return 3 == tokenType;
    }

    @Override
    public final boolean isTrue() {
        return 2 == tokenType;
    }

    @Override
    public final boolean isFalse() {
        return 8 == tokenType;
    }

    @Override
    public final boolean isNull() {
        return 1 == tokenType;
    }

    @Override
    public final boolean isScalarValue() {
        // True for exactly the three codes 4, 12 and 6, none of which is tested by any other
        // is-method in this class.
        return (4 == tokenType)
                || (12 == tokenType)
                || (6 == tokenType);
    }

    @Override
    public final ArrayToken asArrayNode() {
        // Plain cast; throws ClassCastException if this object does not implement ArrayToken, and
        // the same holds for the two methods below with their types.
        return (ArrayToken) this;
    }

    @Override
    public final ObjectToken asObjectNode() {
        return (ObjectToken) this;
    }

    @Override
    public final ReadableData asValueNode() {
        return (ReadableData) this;
    }

    /*
    /**********************************************************
    /* Methods for sub-classes to implement
    /**********************************************************
     */

    @Override
    public abstract void writeTo(Writer w) throws VisitException;

    /*
    /**********************************************************
    /* Other overrides
    /**********************************************************
     */

    @Override
    public final String toString() {
        // A fresh StringWriter per call, so toString shares no buffer and reflects the token's
        // current fields.
        StringWriter sw = new StringWriter();
        try {
            writeTo(sw);
        } catch (VisitException e) {
            ; // ignored; returns what was written so far
        }
        return sw.toString();
    }
}
