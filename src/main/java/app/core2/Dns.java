/*
 * Resolves a host name to all its addresses; DEFAULT delegates to InetAddress.getAllByName.
 */
package app.core2;

import java.net.InetAddress;
import java.net.UnknownHostException;

public interface Dns {
  Dns DEFAULT = InetAddress::getAllByName;

  InetAddress[] lookup(String host) throws UnknownHostException;
}
