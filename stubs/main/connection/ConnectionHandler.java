/*
 * Stand-in for the socket client library's callback dispatcher (OkSocket-shaped; no registry serves
 * the renamed library): listeners are called on the connection's own thread, in order.
 */
package connection;

public class ConnectionHandler {
    public void dispatch(Runnable callback) {
        callback.run();
    }
}
