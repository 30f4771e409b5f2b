/*
 * Annotatable contract exposing flags, kind, validity and a parent context, plus tests by name and
 * index, by option, or for compatibility with another context.
 */
package unnamed;

public interface ParseContext extends Annotatable 
{
    short MODE_STRICT = 15;

    short MODE_LENIENT = 16;

    short getFlags(); 

    boolean isValid();

    boolean matches(String uri, String localpart, short index); 

    boolean supports(short option);

    ParseContext getParent(); 

    short getKind();

    boolean isCompatible(ParseContext target, short option);

}
