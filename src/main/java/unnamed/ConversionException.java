package unnamed;

/**
 * Thrown when a converter cannot turn its input into the wanted value.
 */
public class ConversionException extends Exception {
}
