/*
 * Interface for a range between two boundary points, each made of a container node and an offset.
 * It follows the W3C DOM Range API but uses DomNode and DomFragment. It covers reading and moving
 * the boundaries, collapsing, comparing with another range, and deleting, extracting, cloning,
 * inserting into or wrapping the covered content.
 */
package unnamed;

import org.w3c.dom.DOMException;
import org.w3c.dom.ranges.RangeException;

public interface DomRange {
  
    public abstract DomNode getStartContainer()
                                throws DOMException;

   
    public abstract int getStartOffset()
                        throws DOMException;

   
    public abstract DomNode getEndContainer()
                                throws DOMException;

    
    public abstract int getEndOffset()
                        throws DOMException;

    
    /**
     * In the W3C model this is true when the start and end are the same boundary point.
     */
    public abstract boolean getCollapsed()
                            throws DOMException;

    
    public abstract DomNode getCommonAncestorContainer()
                                throws DOMException;

    
    public abstract void setStart(DomNode refNode, int offset)
                         throws RangeException,
                                DOMException;

    public abstract void setEnd(DomNode refNode, int offset)
                         throws RangeException,
                                DOMException;

    
    public abstract void setStartBefore(DomNode refNode)
                         throws RangeException,
                                DOMException;

    public abstract void setStartAfter(DomNode refNode)
                         throws RangeException,
                                DOMException;

    public abstract void setEndBefore(DomNode refNode)
                         throws RangeException,
                                DOMException;

    public abstract void setEndAfter(DomNode refNode)
                         throws RangeException,
                                DOMException;

    /**
     * In the W3C model, true moves the end onto the start, and false moves the start onto the end.
     */
    public abstract void collapse(boolean toStart)
                         throws DOMException;

    
    public abstract void selectNode(DomNode refNode)
                         throws RangeException,
                                DOMException;

    public abstract void selectNodeContents(DomNode refNode)
                         throws RangeException,
                                DOMException;

    // CompareHow
    public static final short START_TO_START   = 0;
    public static final short START_TO_END     = 1;
    public static final short END_TO_END       = 2;
    public static final short END_TO_START     = 3;

    /**
     * In the W3C model the result is -1, 0 or 1 as the chosen boundary of this range lies before,
     * at or after the matching boundary of sourceRange.
     */
    public abstract short compareBoundaryPoints(short how,
                                                DomRange sourceRange)
                              throws DOMException;

  
    public abstract void deleteContents()
                         throws DOMException;

    /**
     * In the W3C model extract removes the covered content and returns it, clone returns a copy
     * and leaves the document as it was, and delete removes the content without returning it.
     */
    public abstract DomFragment extractContents()
                                throws DOMException;

    public abstract DomFragment cloneContents()
                                throws DOMException;

   
    public abstract void insertNode(DomNode newNode)
                         throws RangeException,
                                DOMException;

    
    public abstract void surroundContents(DomNode newParent)
                         throws RangeException,
                                DOMException;

    public abstract DomRange cloneRange()
                         throws DOMException;

   
    public abstract String toString()
                            throws DOMException;

    
    /**
     * In the W3C model, using a range after detach raises INVALID_STATE_ERR.
     */
    public abstract void detach()
                         throws DOMException;
}
