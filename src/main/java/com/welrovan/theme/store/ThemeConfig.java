/*
 * Per-theme display settings; ThemePreviewActivity fills them from config.json by field name.
 */
package com.welrovan.theme.store;

public class ThemeConfig {
    public float contentSizeScale = 1f;
    public int iconThemeMatch, strokeColor;
    public boolean strokeColorAutoFit;
    public Boolean[] iconShapeAdapterAll = new Boolean[1];
    public String iconShape;
}
