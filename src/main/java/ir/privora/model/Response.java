package ir.privora.model;

import S1.g_2;

import U0.b_2;

public final class Response<T> {
    @b_2("error")
    private boolean error;
    @b_2("status")
    private int statusCode;
    @b_2("message")
    private String message;
    @b_2("data")
    private T data;

    public int hashCode() {
        // message must be non-null; data may be null and adds 0. Example: error false (1237) and
        // status 200 give 1237 * 31 + 200 = 38547 before message is folded in.
        int result = Boolean.hashCode(this.error);
        result = result * 31 + this.statusCode;
        result = result * 31 + this.message.hashCode();
        result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
        return result;
    }

    /**
     * The type argument is erased at runtime, so two responses with different T compare by field
     * values alone.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Response)) {
            return false;
        }
        Response that = (Response)other;
        if (this.error != that.error) {
            return false;
        }
        if (this.statusCode != that.statusCode) {
            return false;
        }
        if (!g_2.a(this.message, that.message)) {
            return false;
        }
        if (!g_2.a(this.data, that.data)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "Response(error=" + this.error + ", statusCode=" + this.statusCode + ", message=" + this.message + ", data=" + this.data + ")";
    }
}
