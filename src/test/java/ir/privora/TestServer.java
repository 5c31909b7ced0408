/*
 * Wraps the JDK's built-in HttpServer for tests. The constructor binds and starts it, url builds
 * addresses on its port, and close stops it. Tests use try-with-resources so each server lives
 * only as long as its test.
 */
package ir.privora;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** A server on 127.0.0.1 that answers every path with one status and body; a short body drops the connection midway. */
public final class TestServer implements AutoCloseable {
    public final HttpServer server;

    public TestServer(int status, byte[] body, int declaredLength) throws IOException {
        // Port 0 lets the system pick a free port, which url reads back afterwards.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // declaredLength becomes Content-Length. For HttpExchange, -1 means no body and 0
            // means a chunked body.
            exchange.sendResponseHeaders(status, declaredLength);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.flush();
            if (body.length < declaredLength) {
                throw new IllegalStateException("The server closes the connection on a handler's exception");
            }
            out.close();
        });
        server.start();
    }

    public TestServer(String json) throws IOException {
        this(200, json.getBytes(StandardCharsets.UTF_8), json.getBytes(StandardCharsets.UTF_8).length);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    @Override
    public void close() {
        // A delay of 0 stops at once, without waiting for exchanges still running.
        server.stop(0);
    }
}
