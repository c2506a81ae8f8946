// Stands in for the liveness-check SDK (face verification in front of the camera), which cannot be had here: there is
// no check service, so every check ends at once as not available, with no token.
package standin.liveness;

import android.content.Context;

public final class LivenessSdk {
    public interface Callback {
        void onResult(boolean passed, String token);
    }

    private LivenessSdk() {
    }

    /** Runs a check and reports whether the face passed, with the token the server verifies it by. */
    public static void verify(Context context, Callback callback) {
        callback.onResult(false, null);
    }
}
