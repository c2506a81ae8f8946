// Stands in for the app's API server: one endpoint's answer, computed from the server's state.
package standin.api;

public interface Endpoint {
    /** Returns the BaseResponse data (serialised with Gson), or throws ApiError for a failed status. */
    Object answer(Call call) throws ApiError;
}
