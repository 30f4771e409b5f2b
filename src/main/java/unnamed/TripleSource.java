/*
 * Supplies three Value objects through separate accessors for the first, second and third.
 */
package unnamed;

public interface TripleSource
{
    Value firstValue();
    
    Value secondValue();
    
    Value thirdValue();
}
