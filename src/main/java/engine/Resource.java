/*
 * A holder whose get() returns the held object, untyped.
 */
package engine;

public interface Resource {
  Object get();
}
