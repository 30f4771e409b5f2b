/*
 * Writes parse errors, warnings and fatal errors to a PrintWriter, standard error by default. Each
 * goes on one line as [type] name:x:y: message, where name is ex.e() after its last '/' and x and
 * y come from ex.f() and ex.d(). Fatal errors are printed and then rethrown.
 */
package unnamed;

import java.io.PrintWriter;

import org.apache.xerces.xni.XNIException;
import org.apache.xerces.xni.parser.XMLParseException;

public final class PrintErrorHandler implements ParseErrorListener {

    public PrintWriter out;

    public PrintErrorHandler() {
        this(new PrintWriter(System.err));
    }

    public PrintErrorHandler(PrintWriter out) {
        this.out = out;    
    }

    @Override
    public void error(String domain, String key, XMLParseException ex)
    throws XNIException {
        printError("Error", ex);

    }

    @Override
    public void warning(String domain, String key, XMLParseException ex)
    throws XNIException {
        printError("Warning", ex);

    }

    @Override
    public void fatalError(String domain, String key, 
        XMLParseException ex) throws XNIException {
        printError("Fatal Error", ex);    
        // The fatal error propagates to the caller after it is printed, while error and warning
        // return normally.
        throw ex;
    }

    private void printError(String type, XMLParseException ex) {
        out.print("[");
        out.print(type);
        out.print("] ");
        String systemId = ex.e();
        // A null value prints nothing before the first colon.
        if (systemId != null) {
            int index = systemId.lastIndexOf('/');
            if (index != -1)
                systemId = systemId.substring(index + 1);
            out.print(systemId);
        }
        out.print(':');
        out.print(ex.f());
        out.print(':');
        out.print(ex.d());
        out.print(": ");
        out.print(ex.getMessage());
        out.println();
        // The default writer over System.err has no autoflush, so each line is flushed here to
        // appear at once.
        out.flush();
    }

}
