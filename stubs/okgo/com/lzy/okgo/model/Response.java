// Stand-in for OkGo 3's result model (com.lzy.okgo.model.Response): the converted body, the HTTP
// status and the failure, if any.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final int code;
    private final String message;
    private final Throwable exception;

    private Response(T body, int code, String message, Throwable exception) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, raw.code(), raw.message(), null);
    }

    /** raw is null for a transport failure (no answer at all). */
    public static <T> Response<T> error(T body, okhttp3.Response raw, Throwable exception) {
        return new Response<>(body, raw == null ? -1 : raw.code(), raw == null ? null : raw.message(), exception);
    }

    public T body() {
        return body;
    }

    /** The HTTP status, or -1 when no answer arrived. */
    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
