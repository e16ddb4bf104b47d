/*
 * Holds a folder's id; Launcher keys its stored background by it.
 */
package com.model.creative.launcher;

public class FolderInfo {
    public long id;
}
