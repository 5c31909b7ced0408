package ir.privora.model;

import G.f_2;

import S1.g_2;

import U0.b_2;

import java.io.Serializable;

public final class AppUpdate implements Serializable {
    @b_2("version_code")
    private int versionCode;
    @b_2("version")
    private String versionName;
    private boolean force;
    private String changes;
    private String url;
    @b_2("custom_url")
    private String customUrl;
    @b_2("title_url")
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
     * versionName, changes, url and customUrl must be non-null or this throws; only titleUrl may
     * be null and then adds 0. Each field folds in as result * 31 + hash, e.g. versionCode 2 gives
     * 62 + versionName's hash before the next field.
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
        return f_2.e(new StringBuilder("AppUpdate(versionCode=").append(this.versionCode).append(", versionName=").append(this.versionName).append(", force=").append(this.force).append(", changes=").append(this.changes).append(", url=").append(this.url).append(", customUrl=").append(this.customUrl).append(", titleUrl="), this.titleUrl, ")");
    }

    /**
     * Compares the same seven fields that hashCode uses, so equal updates always hash equal.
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
        if (!g_2.a(this.versionName, that.versionName)) {
            return false;
        }
        if (this.force != that.force) {
            return false;
        }
        if (!g_2.a(this.changes, that.changes)) {
            return false;
        }
        if (!g_2.a(this.url, that.url)) {
            return false;
        }
        if (!g_2.a(this.customUrl, that.customUrl)) {
            return false;
        }
        if (!g_2.a(this.titleUrl, that.titleUrl)) {
            return false;
        }
        return true;
    }

}
