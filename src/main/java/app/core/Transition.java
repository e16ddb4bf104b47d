/*
 * Applies a new resource to an adapter's view and returns whether it did so.
 */
package app.core;

import request.ViewAdapter;

public interface Transition {
  boolean transition(Object current, ViewAdapter adapter);
}
