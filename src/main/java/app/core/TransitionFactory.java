/*
 * Picks a Transition from the data source and from whether this is the first resource.
 */
package app.core;

import load.DataSource;

public interface TransitionFactory {
  Transition build(DataSource dataSource, boolean isFirstResource);
}
