/*
 * Deletes a folder's saved expand background colour, stored under folder_bg_color_ plus the id,
 * e.g. folder_bg_color_7.
 */
package com.model.creative.launcher.setting.data;

import android.content.Context;

public class SettingData {
    public static void removeFolderExpandBgColor(Context c, int folderId) {
        c.getSharedPreferences("folder_expand_pref", Context.MODE_PRIVATE).edit().remove("folder_bg_color_" + folderId).apply();
    }
}
