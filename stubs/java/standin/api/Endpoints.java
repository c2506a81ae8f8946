// Stands in for the app's API server: one job area's endpoints (a class of this package named *Endpoints, found at start).
package standin.api;

public interface Endpoints {
    /** Registers the area's endpoints with server.on(path, ..); per-server state lives in the instance. */
    void register(ApiServer server);
}
