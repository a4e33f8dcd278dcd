package standin.rest;

/**
 * Stand-in for the app's REST server: one job's endpoints. Every class of this package that
 * implements it (public, with a no-argument constructor) is registered when the server starts.
 */
public interface Endpoints {
    void register(RestServer server);
}
