/*
 * Holds an update check result: the update flag and, in VersionBean, the description and download
 * URL of the offered version.
 */
package com.selvovel.interest.entity;

/**
 * Whether an update is offered, and the version offered.
 */
public class Version {

    /**
     * Gson leaves this null when the JSON has no version object, so check it before reading its
     * fields.
     */
    private VersionBean version;
    private boolean update;

    public VersionBean getVersion() {
        return version;
    }

    public boolean isUpdate() {
        return update;
    }

    public static class VersionBean {

        private String descr;
        private String downloadUrl;

        public String getDescr() {
            return descr;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
