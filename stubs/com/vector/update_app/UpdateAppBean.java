/*
 * Stand-in for UpdateAppBean of the vector UpdateAppManager library (com.vector.update_app): what
 * UpdateCallback.parseJson makes of the server's reply: whether there is an update ("Yes"/"No"),
 * the new version, the apk url, the update log and whether the update is forced. Setters chain.
 */
package com.vector.update_app;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {

    private String update;
    private String new_version;
    private String apk_file_url;
    private String update_log;
    private boolean constraint;

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    /** True when the reply said "Yes". */
    public boolean isUpdate() {
        return "Yes".equals(update);
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.new_version = newVersion;
        return this;
    }

    public String getNewVersion() {
        return new_version;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apk_file_url = apkFileUrl;
        return this;
    }

    public String getApkFileUrl() {
        return apk_file_url;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.update_log = updateLog;
        return this;
    }

    public String getUpdateLog() {
        return update_log;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public boolean isConstraint() {
        return constraint;
    }
}
