/*
 * Declares one no-argument callback, onFirstPage, for implementers to supply.
 */
package com.model.creative.slidingmenu;

public interface PageListener {
  void onFirstPage();
}
