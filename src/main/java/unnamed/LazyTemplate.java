/*
 * Renders a source node as text on demand, using caller-set text or, when none is set, the node's
 * document default; length comes from the template, not from the rendered output.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class LazyTemplate implements TextWritable {
    public final SourceNode template;
    public String text = null;

    @Override
    public void appendTo ( Appendable a ) throws IOException {
        // Uses getText, so the document's default text is filled in when no text has been set.
        new SourceRenderer( template ).setCompactTags( true ).setText( getText() ).setJoinLines( true ).appendTo( a );
    }

    public LazyTemplate ( SourceNode template ) {
        this.template = template;
    }

    @Override
    public void writeTo ( Writer w ) throws IOException {
        appendTo( w );
        w.flush();
    }

    @Override
    public long length () {
        return template.length();
    }

    public String getText () {
        // Null means unset; the default is fetched once and cached, and a later setText(null)
        // makes the next call fetch it again.
        if ( text == null )
            text = template.document.getDefaultText();

        return text;
    }

    public LazyTemplate setText ( String text ) {
        this.text = text;

        return this;
    }

    @Override
    public String toString () { return ReadableTextUtils.readToString( this ); }
}
