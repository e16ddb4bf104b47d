/*
 * Transition that leaves the view untouched and returns false; being stateless, it needs only the
 * one shared instance.
 */
package app.core;

import request.ViewAdapter;

public final class NoTransition implements Transition {
  public static final NoTransition INSTANCE = new NoTransition();

  @Override
  public boolean transition(Object current, ViewAdapter adapter) {
    return false;
  }
}
