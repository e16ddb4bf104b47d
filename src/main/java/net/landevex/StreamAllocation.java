/*
 * findConnection resolves the request host with the client's dns. It tries each address with a
 * socket from the client's socketFactory, stores the first one that connects and returns this.
 * newExchange reads that stored socket, so a successful findConnection must come first.
 */
package net.landevex;

import app.core2.ClientConfig;
import app.core2.HttpRequest;
import http.Exchange;
import http.RealInterceptorChain;
import java.io.IOException;
import java.net.*;

// Opens the plain HTTP socket of one call; it is also the connection handed down the chain.
public final class StreamAllocation {
  public final Object lock = new Object();
  public Exchange exchange;
  public final ClientConfig client;
  final HttpRequest request;
  Socket socket;

  public StreamAllocation(ClientConfig client, HttpRequest request) {
    this.client = client;
    this.request = request;
  }

  public StreamAllocation findConnection(int connectTimeout, int readTimeout, int writeTimeout, int pingInterval,
                     boolean connectionRetryEnabled, boolean doExtensiveHealthChecks) throws IOException {
    URI u = URI.create(request.url);
    String host = u.getHost();
    int port = u.getPort() < 0 ? 80 : u.getPort();
    // Preset so that an empty DNS answer, which skips the loop, still throws an
    // UnknownHostException naming the host.
    IOException failure = new UnknownHostException(host);
    for (InetAddress address : client.dns.lookup(host)) {
      Socket s = client.socketFactory.createSocket();
      try {
        s.connect(new InetSocketAddress(address, port), connectTimeout);
        s.setSoTimeout(readTimeout);
        socket = s;
        return this;
      } catch (IOException e) {
        // A failed socket is closed before moving on. With retry disabled the first error is
        // thrown; otherwise the error from the last address tried is thrown.
        s.close();
        failure = e;
        if (!connectionRetryEnabled) {
          break;
        }
      }
    }
    throw failure;
  }

  public StreamAllocation connection() {
    return this;
  }

  public Exchange newExchange(ClientConfig client, RealInterceptorChain chain, StreamAllocation streamAllocation) throws IOException {
    // The chain's read timeout replaces the one set at connect time.
    socket.setSoTimeout(chain.readTimeout);
    return new Exchange(socket);
  }
}
