/*
 * Serializable theme record. Only mThemeName starts as an empty string; the other strings start
 * null.
 */
package themedata;

import java.io.Serializable;

public class ThemeInfo implements Serializable {
    public String mThemePackageName, mThemeName = "", packageName, themeName, path;
    public boolean applied;
}
