/*
 * Holds no state or behaviour; ClientConfig only stores a reference to one.
 */
package app.core2;

public final class ConnectionPool {
}
