package testutil;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** An HTTP server on 127.0.0.1 for the tests: serves fixed bodies by path and records what it was asked. */
public final class LocalServer implements AutoCloseable {
  public final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
  public final List<String> requests = new CopyOnWriteArrayList<>();
  private final HttpServer server;

  public LocalServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes()));
      byte[] body = bodies.get(path);
      exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
      if (body != null) try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
      exchange.close();
    });
    server.start();
  }

  public LocalServer serve(String path, String body) { bodies.put(path, body.getBytes()); return this; }

  /** http://127.0.0.1:PORT, without a trailing slash. */
  public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

  @Override public void close() { server.stop(0); }
}
