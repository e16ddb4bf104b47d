package com.welrovan.theme;

// Imported by its binary name, so not the aapt nested class.
public final class R$styleable {
  public static final int[] StoreTheme = app.R.styleable.StoreTheme;
}
