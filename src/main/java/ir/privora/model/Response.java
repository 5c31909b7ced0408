/*
 * Generic envelope for a JSON reply read by Gson, holding an error flag, a status code, a message
 * and a typed data payload, with value equality, hashing and toString.
 */
package ir.privora.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Response<T> {
    @SerializedName("error")
    private boolean error;
    @SerializedName("status")
    private int statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    /**
     * message is dereferenced without a null check, so a null message throws NullPointerException,
     * while a null data adds 0.
     */
    public int hashCode() {
        int result = Boolean.hashCode(this.error);
        result = result * 31 + this.statusCode;
        result = result * 31 + this.message.hashCode();
        result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Response)) {
            return false;
        }
        // The raw cast ignores T, which is erased at runtime, so two responses with different type
        // arguments are equal when all four fields match.
        Response that = (Response)other;
        if (this.error != that.error) {
            return false;
        }
        if (this.statusCode != that.statusCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "Response(error=" + this.error + ", statusCode=" + this.statusCode + ", message=" + this.message + ", data=" + this.data + ")";
    }
}
