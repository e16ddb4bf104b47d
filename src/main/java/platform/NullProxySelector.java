package platform;

import java.io.IOException;
import java.net.*;
import java.util.List;

public final class NullProxySelector extends ProxySelector {
  @Override
  public List<Proxy> select(URI uri) {
    return List.of(Proxy.NO_PROXY);
  }

  @Override
  public void connectFailed(URI uri, SocketAddress address, IOException e) {
    // a direct connection has no proxy to mark as failed
  }
}
