package com.dorravan.map.addressbook.mode;

/**
 * The newest version on the server: its number, the update file's url, notes and md5.
 */
public class VersionInfo {
    private String version;
    private String url;
    private String upInfo;
    /**
     * The md5 of the file at url, so a download can be checked against it.
     */
    private String md5;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getUpInfo() {
        return upInfo;
    }

    public String getMd5() {
        return md5;
    }
}
