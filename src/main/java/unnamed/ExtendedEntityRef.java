package unnamed;

/**
 * Subinterface of EntityRef that adds no members of its own.
 */
public interface ExtendedEntityRef extends EntityRef
{
}
