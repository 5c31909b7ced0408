/*
 * Describes an app update that Gson fills from JSON, with value equality, hashing and a readable
 * toString over all seven fields.
 */
package ir.privora.model;


import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets instances be written with Java serialization, for example into a Bundle.
 */
public final class AppUpdate implements Serializable {
    /**
     * SerializedName maps the JSON keys version_code, version, custom_url and title_url, while
     * force, changes and url use their field names as keys.
     */
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("version")
    private String versionName;
    private boolean force;
    private String changes;
    private String url;
    @SerializedName("custom_url")
    private String customUrl;
    @SerializedName("title_url")
    private String titleUrl;

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final boolean isForce() {
        return this.force;
    }
    public final String getChanges() {
        return this.changes;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getCustomUrl() {
        return this.customUrl;
    }

    public final String getTitleUrl() {
        return this.titleUrl;
    }

    /**
     * Folds the fields with the usual multiplier 31. For example, versionCode 3 gives 3*31 plus
     * the versionName hash as the next step. versionName, changes, url and customUrl are
     * dereferenced directly, so a null in any of them throws NullPointerException, and only
     * titleUrl maps null to 0.
     */
    public int hashCode() {
        int result = this.versionCode;
        result = result * 31 + this.versionName.hashCode();
        result = result * 31 + Boolean.hashCode(this.force);
        result = result * 31 + this.changes.hashCode();
        result = result * 31 + this.url.hashCode();
        result = result * 31 + this.customUrl.hashCode();
        result = result * 31 + (this.titleUrl == null ? 0 : this.titleUrl.hashCode());
        return result;
    }

    public String toString() {
        return new StringBuilder("AppUpdate(versionCode=").append(this.versionCode).append(", versionName=").append(this.versionName).append(", force=").append(this.force).append(", changes=").append(this.changes).append(", url=").append(this.url).append(", customUrl=").append(this.customUrl).append(", titleUrl=").append(this.titleUrl).append(")").toString();
    }

    /**
     * Fields are compared in declaration order with Intrinsics.areEqual, which counts two nulls as
     * equal, so equals accepts null fields that hashCode does not.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppUpdate)) {
            return false;
        }
        AppUpdate that = (AppUpdate)other;
        if (this.versionCode != that.versionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionName, that.versionName)) {
            return false;
        }
        if (this.force != that.force) {
            return false;
        }
        if (!Intrinsics.areEqual(this.changes, that.changes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customUrl, that.customUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleUrl, that.titleUrl)) {
            return false;
        }
        return true;
    }

}
