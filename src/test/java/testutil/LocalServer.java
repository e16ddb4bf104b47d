package testutil;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** An HTTP server on 127.0.0.1 for the tests: serves fixed bodies by path and records what it was asked. */
public final class LocalServer implements AutoCloseable {
  public final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
  public final List<String> requests = new CopyOnWriteArrayList<>();
  /** Paths answered with a 302 to the given Location. */
  public final Map<String, String> redirects = new ConcurrentHashMap<>();
  /** When set, a body's second half is sent only once this completes. */
  public volatile CompletableFuture<?> hold;
  private final HttpServer server;

  public LocalServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes()));
      byte[] body = bodies.get(path);
      String to = redirects.get(path);
      if (to != null) exchange.getResponseHeaders().set("Location", to);
      exchange.sendResponseHeaders(to != null ? 302 : body == null ? 404 : 200, body == null ? -1 : body.length);
      if (body != null) try (OutputStream out = exchange.getResponseBody()) {
        int half = hold == null ? body.length : body.length / 2;
        out.write(body, 0, half);
        out.flush();
        if (hold != null) hold.join();
        out.write(body, half, body.length - half);
      }
      exchange.close();
    });
    server.start();
  }

  public LocalServer serve(String path, String body) { bodies.put(path, body.getBytes()); return this; }

  /** http://127.0.0.1:PORT, without a trailing slash. */
  public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

  @Override public void close() { server.stop(0); }
}
