/*
 * Adds no methods of its own to the inherited OnRippleCompleteListener.
 */
package listener;

import ripple.OnRippleCompleteListener;

public interface CompletionListener extends OnRippleCompleteListener {
}
