package standin.rest;

/**
 * Stand-in for the app's REST server: an answer with a code other than 200, thrown by a handler.
 */
public class Reply extends RuntimeException {
    final int code;
    final Object data;

    public Reply(int code, Object data) {
        super("code " + code);
        this.code = code;
        this.data = data;
    }

    public Reply(int code) {
        this(code, null);
    }
}
