/*
 * Class with no members, usable only as a plain instance or marker.
 */
package unnamed;

public class EmptyHolder
{
}
