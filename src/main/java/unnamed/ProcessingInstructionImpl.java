package unnamed;

/**
 * DOM processing-instruction node keeping its target in a field and passing its data to NodeBase.
 * Each accessor first brings lazily loaded data up to date when needsSyncData reports it stale,
 * then answers from the target field or the owner document.
 */
public class ProcessingInstructionImpl extends NodeBase implements ProcessingInstruction
{
    /** Serialization version. */
    static final long serialVersionUID = 7554435174099981510L;

    /** The target of this Processing Instruction. */
    public String target;

    public ProcessingInstructionImpl( org.apache.xerces.dom.a ownerDocument, String target, String data )
    {
        super( ownerDocument, data );
        this.target = target;
    }

    @Override
	public String getNodeName()
    {
        // The node name of a processing instruction is its target, so the same sync-then-return
        // path as getTarget applies.
        if ( needsSyncData() )
        {
            synchronizeData();
        }

        return target;
    }

    @Override
	public short getNodeType()
    {
        // processing instruction node type
        return 7;
    }

    @Override
	public String getTarget()
    {
        if ( needsSyncData() )
        {
            synchronizeData();
        }
        return target;
    }

    @Override
	public String getBaseURI()
    {
        if ( needsSyncData() )
        {
            synchronizeData();
        }
        // A processing instruction has no base URI of its own, so it reports the owner document's.
        return ownerDocument.getBaseURI();
    }
}
