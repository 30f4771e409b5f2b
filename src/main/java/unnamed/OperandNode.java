/*
 * Content-model node with a single operand. Only node types 1, 2 and 3 are accepted; any other
 * type throws at construction. First and last positions are copied straight from the operand.
 */
package unnamed;

public class OperandNode extends ContentModelNode {
    public final ContentModelNode operand;

    public OperandNode(int nodetype, ContentModelNode operand) {
        super(nodetype);
        if (getType() == 1 || getType() == 2 || getType() == 3) {
            this.operand = operand;
            return;
        }
        throw new RuntimeException("ImplementationMessages.VAL_UST");
    }

    @Override // unnamed.ContentModelNode
    public boolean isNullable() {
        // Only type 3 takes its nullability from the operand; types 1 and 2 always report
        // nullable.
        if (getType() != 3) {
            return true;
        }
        return this.operand.isNullable();
    }

    @Override // unnamed.ContentModelNode
    public void computeFirstPositions(StateSet visitor) {
        visitor.copyFrom(this.operand.firstPositions());
    }

    @Override // unnamed.ContentModelNode
    public void computeLastPositions(StateSet visitor) {
        visitor.copyFrom(this.operand.lastPositions());
    }

    public final ContentModelNode getOperand() {
        return this.operand;
    }
}
