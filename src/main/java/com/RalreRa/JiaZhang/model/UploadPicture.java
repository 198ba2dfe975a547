package com.RalreRa.JiaZhang.model;

/**
 * A picture picked for upload: the local file path and, once uploaded, its public URL.
 */
public class UploadPicture {
    private String native_path;
    private String path;

    public void setNative_path(String native_path) {
        this.native_path = native_path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
