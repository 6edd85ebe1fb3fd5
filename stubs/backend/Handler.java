/* Part of the backend stand-in for the app's server (Constant.BASE_URL): one route's work. */
package backend;

public interface Handler {
    /** The returned object becomes Result.data (or the whole answer for a raw route). */
    Object handle(Req r) throws Exception;
}
