/*
 * Two callbacks: one for a content change and one for a chosen page index.
 */
package com.model.creative.widget.flip;

public interface FlipListener {
  void onChanged();

  void onPageSelected(int page);
}
