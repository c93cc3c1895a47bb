package com.welvaria.common.widget.album;

import java.io.File;
import java.util.ArrayList;

/**
 * An album of the media picker: a folder (or a group such as "All") and the files in it.
 */
public class DirData {
    /**
     * Matched against folder names, e.g. "screenshots".
     */
    private final String name;
    /**
     * Shown in the album menu and the title.
     */
    private final String displayName;
    private final String path;
    private ArrayList<FileData> childFiles = new ArrayList<>();

    public DirData(String name, String displayName, String path) {
        this.name = name;
        this.displayName = displayName;
        this.path = path;
    }

    /**
     * The album of one folder, named after it.
     */
    public DirData(String displayName, File dir) {
        this(dir.getName(), displayName, dir.getPath());
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPath() {
        return path;
    }

    public ArrayList<FileData> getChildFiles() {
        return childFiles;
    }

    public void setChildFiles(ArrayList<FileData> childFiles) {
        this.childFiles = childFiles;
    }

    public void addFileData(FileData fileData) {
        childFiles.add(fileData);
    }

    public int getCount() {
        return childFiles.size();
    }

    /**
     * Path of the first file, shown as the album cover; null for an empty album.
     */
    public String getThumbPath() {
        return childFiles.isEmpty() ? null : childFiles.get(0).getPath();
    }
}
