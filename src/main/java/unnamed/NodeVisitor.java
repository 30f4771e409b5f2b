/*
 * Callback called once per node; it may abort with a VisitException.
 */
package unnamed;

public interface NodeVisitor
{
    void visit(Node2 node) throws VisitException;
}
