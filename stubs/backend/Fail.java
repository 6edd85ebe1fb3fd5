/* Part of the backend stand-in for the app's server: a business failure, answered as {status, message, data:null}. */
package backend;

public class Fail extends RuntimeException {
    public final String status;

    public Fail(String message) {
        this("500", message);
    }

    public Fail(String status, String message) {
        super(message);
        this.status = status;
    }
}
