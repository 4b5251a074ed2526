// Stand-in for PictureSelector (com.luck.picture.lib.entity.LocalMedia): one picked item; path is the uri the picker returned, realPath the file path when the uri names a file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String realPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getAvailablePath() {
        return realPath != null ? realPath : path;
    }
}
