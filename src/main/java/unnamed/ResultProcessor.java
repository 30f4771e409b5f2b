package unnamed;

import com.pci.service.util.ErrorHandler;

/**
 * Copies the said value from the request onto the response, parses it, and hands any
 * CodedIOException to ErrorHandler.
 */
public class ResultProcessor implements Processor {

    @Override
    public Response process(Response response, Request request) {
        // The cast requires a SaidRequest; any other Request type throws ClassCastException here.
        response.setSaid(((SaidRequest) request).getSaid());
        try {
            ResponseParser.parse(response);
        } catch (CodedIOException exception) {
            ErrorHandler.handle(exception);
        }

        // The response is returned even when parsing failed.
        return response;
    }
}
