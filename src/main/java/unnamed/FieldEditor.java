/*
 * Node3 contract for an editable form field: a getter and setter API for its text, display,
 * validation and layout properties, plus lifecycle calls such as prepare, reset, normalize and
 * validate. Implementations decide how these interact; the interface imposes no call order.
 */
package unnamed;

public interface FieldEditor extends Node3
{
    boolean isVisible();

    void setComment( String value );

    boolean isHidden();

    void reset();

    void setLevel( int value );

    void normalize();

    void setAlias( String value );

    void setOwner( String value );

    void prepare();

    void setActive( boolean value );

    void setCaption( String value );

    String getSummary();

    void setDescription( String value );

    String getSuffix();

    String getDefaultValue();

    String getName();

    String getSize();

    String getType();

    String getValue();

    void setSuffix( String value );

    int getPriority();

    /**
     * The enclosing Container, exposed so callers can walk upward from a field.
     */
    Container getParent();

    void setRequired( boolean value );

    boolean isRequired();

    void setHeight( int value );

    int getHeight();

    void setEditable( boolean value );

    /**
     * Read-only state is queried here but set through setEditable, so the two are expected to be
     * inverses.
     */
    boolean isReadOnly();

    void setPattern( String value );

    String getPattern();

    void setChecked( boolean value );

    void setUnit( String value );

    String getUnit();

    void setDisplay( String value );

    void validate();

    String getTitleText();

    String getHelpText();

    void setHelpText( String value );
}
