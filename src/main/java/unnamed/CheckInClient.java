package unnamed;

public class CheckInClient implements Identifiable {

    /**
     * Calls the DMR check-in endpoint.
     * @throws ApiException if the API request is unsuccessful or returns no data
     */
    public static CheckInData checkIn(String _gaid, String _checkInType, String _lccNumber)
            throws ApiException
    {
        // Build the DMR Request
        DmrModels.DmrRequestBuilder request = new DmrModels.DmrRequestBuilder().setGaid(_gaid).setLccNumber(_lccNumber).setCheckInType(_checkInType);

        // Make the Request
        ApiResponse response =
                ApiClient.getInstance().execute( new ApiRequest(
                        ApiEndpoint.PCIAD_3001_DMR_CHECK_IN, request
                ), DmrModels.DmrResponse.class);

        // Interpret the Response
        if( !response.isSuccessful() ) {
            throw new ApiException("Unsuccessful API Request", response.getError());
        } else { // Response Successful...
            // A successful response with null data still throws, so the cast below only runs on
            // non-null data.
            if( response.getData() == null ) {
                throw new ApiException("No Data", response.getError());
            } else {
                // The cast relies on the data being the DmrResponse type requested above.
                return ((DmrModels.DmrResponse) response.getData()).getCheckInData();
            }
        }
    }
}
