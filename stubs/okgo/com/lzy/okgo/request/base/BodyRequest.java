// Stand-in for OkGo 3's body request base (com.lzy.okgo.request.base.BodyRequest): form, multipart
// (with files) or a caller-made request body.
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest<T, R>> extends Request<T, R> {

    private final List<Map.Entry<String, File>> fileParams = new ArrayList<>();
    private boolean isMultipart;
    private RequestBody requestBody;

    protected BodyRequest(String url) {
        super(url);
    }

    public R params(String key, File file) {
        if (key != null && file != null) {
            fileParams.add(new java.util.AbstractMap.SimpleEntry<>(key, file));
        }
        return self();
    }

    /** Sends the parameters as multipart/form-data even when no file is among them. */
    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return self();
    }

    /** Sends this body as it is; text parameters then go into the query. */
    public R upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return self();
    }

    /** The body to send, or null when there is nothing to send (only for methods that allow it). */
    protected RequestBody body(boolean required) {
        if (requestBody != null) {
            return requestBody;
        }
        if (isMultipart || !fileParams.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params) {
                builder.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : fileParams) {
                File file = e.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                builder.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
            if (params.isEmpty() && fileParams.isEmpty()) {
                // an empty multipart body is not allowed; send an empty form instead
                return new FormBody.Builder().build();
            }
            return builder.build();
        }
        if (params.isEmpty() && !required) {
            return null;
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params) {
            form.add(e.getKey(), e.getValue());
        }
        return form.build();
    }

    /** The URL; the text parameters join it only when a caller-made body is sent. */
    protected okhttp3.HttpUrl bodyUrl() {
        return requestBody != null ? urlWithQuery() : okhttp3.HttpUrl.get(url);
    }
}
