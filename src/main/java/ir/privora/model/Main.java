/*
 * Holds three int fields and a link string, with field-by-field equality, hashing and toString.
 */
package ir.privora.model;

import kotlin.jvm.internal.Intrinsics;

public final class Main {
    private int image;
    private int title;
    private int desc;
    private String link;

    /**
     * Folds image, title and desc with multiplier 31: for example, 1, 2 and 3 give (1*31+2)*31+3 =
     * 1026 before the link is added. link is dereferenced here, so a null link throws, while
     * equals handles it.
     */
    public int hashCode() {
        int result = this.image;
        result = result * 31 + this.title;
        result = result * 31 + this.desc;
        result = result * 31 + this.link.hashCode();
        return result;
    }

    public String toString() {
        return "Main(image=" + this.image + ", title=" + this.title + ", desc=" + this.desc + ", link=" + this.link + ")";
    }

    public boolean equals(
            Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Main)) {
            return false;
        }
        Main that = (Main)other;
        if (this.image != that.image) {
            return false;
        }
        if (this.title != that.title) {
            return false;
        }
        if (this.desc != that.desc) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, that.link)) {
            return false;
        }
        return true;
    }

}
