// Stands in for the app's API server: a failed BaseResponse (status other than 200, with its message).
package standin.api;

public class ApiError extends Exception {
    public final int status;

    public ApiError(int status, String msg) {
        super(msg);
        this.status = status;
    }
}
