/*
 * Exposes a node's public identifier, system identifier and name.
 */
package unnamed;

public interface ExternalEntity extends Node2  {

	public String getPublicId() ;

	public String getName() ;

	public String getSystemId() ;

}
