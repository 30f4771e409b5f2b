package unnamed;

/**
 *  Interface for an element carrying a (String) {@code label}.
 */
public interface LabeledValue extends Node2
{	String getLabel();
}
