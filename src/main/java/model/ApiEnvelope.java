/*
 * Holds the outer reply fields code, data and message; only code has a setter, and data is read
 * back as a plain Object.
 */
package model;

/**
 * Outer wrapper of a reply before EncryptionInterceptor unwraps it: on code 200 "data" holds the
 * payload as JSON text.
 */
public class ApiEnvelope {
    private int code;
    private Object data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }
}
