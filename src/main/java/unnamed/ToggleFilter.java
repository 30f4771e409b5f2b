package unnamed;

import java.util.Iterator;

/**
 * ToggleFilter
 *
 * A Parser config. using ToggleFilter.readable and ToggleFilter.writable to enable or disable
 * that property.
 *
 */
public final class ToggleFilter extends ParserConfig {

	public boolean writable = true ;
	public boolean readable = true ;

	/**
	 * Determine if an 'attributeName' is allowed.
	 */
	@Override
	public boolean isAllowedAttribute ( String attributeName ) {
		// With readable off, every attribute is allowed and the parent's check is bypassed.
		return readable ? super.isAllowedAttribute(attributeName) : true ;
	}
	/**
	 * Determine if an 'elementName' is allowed.
	 */
	@Override
	public boolean isAllowedElement ( String elementName ) {
		// The same bypass applies to elements: with readable off, every element is allowed.
		return readable ? super.isAllowedElement( elementName ) : true ;
	}
	/**
	 * Determine if name was 'marked known' .
	 */
	@Override
	public boolean isKnown ( String name ) {
		// With writable off, nothing counts as known, and the mark calls below are dropped.
		return writable ? super.isKnown (name) : false ;
	}
	/**
	 * Used to add a string to the known aggregate.
	 */
	@Override
	public void markKnown ( String name ) {
		if ( writable ) {
			super.markKnown (name) ;
		}
	}
	/**
	 * Used to add a string to the unknown aggregate.
	 */
	@Override
	public void markPending(String elementName) {
		if ( writable ) {
			super.markPending(elementName) ;
		}
	}
	@Override
	public Iterator getUnknownNames () {
		// Returns null, not an empty iterator, when writable is off.
		return writable ? super.getUnknownNames() : null ;
	}
	public void setWritable ( boolean writable ) {
		this.writable = writable ;
	}


	public void setReadable ( boolean readable ) {
		this.readable = readable ;
	}

}
