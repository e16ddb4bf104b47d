/*
 * Holds three preview strings for a folder's expanded background.
 */
package com.cool.launcher.folder;

public class FolderExpandBgBean {
    public String preview1, preview2, previewUrl;
}
