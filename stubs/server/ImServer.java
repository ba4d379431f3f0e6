// Stand-in for the app's servers: the IM server's TCP port. It accepts every connection and hands it
// to the session handler; the IM protocol routes set that handler.
package server;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Listens on 127.0.0.1 on a free port. Each accepted socket gets its own thread running the
 * session handler; until an IM protocol handler is set, a connection is held open until the
 * client closes it (the app's TCP node probe only connects).
 */
public final class ImServer {

    /** Serves one client connection; returns when the connection is done. */
    public interface Session {
        void serve(Socket socket) throws IOException;
    }

    private ServerSocket serverSocket;
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private volatile Session session = socket -> {
        InputStream in = socket.getInputStream();
        while (in.read() >= 0) {
            // Nothing is read until a protocol handler is set.
        }
    };

    public void setSession(Session session) {
        this.session = session;
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void start() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    Thread worker = new Thread(() -> serve(socket), "stand-in-im-session");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    // Closed by stop(), or a failed accept: the loop checks the socket again.
                }
            }
        }, "stand-in-im-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void serve(Socket socket) {
        clients.add(socket);
        try (Socket client = socket) {
            session.serve(client);
        } catch (IOException e) {
            // The client went away.
        } finally {
            clients.remove(socket);
        }
    }

    /** Stops listening and drops every open connection, as a server going down does. */
    public void stop() throws IOException {
        serverSocket.close();
        for (Socket client : clients) {
            client.close();
        }
    }
}
