/*
 * Stand-in for the app's backend and AMap's web API: one request as the stand-in server reads
 * it (path, query, form, JSON or multipart body, headers) and the user its token belongs to.
 */
package com.obvovan.customers.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Call {

    /** A multipart file part: its file name and bytes. */
    static final class Part {
        final String fileName;
        final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    final String method;
    /** The path without its leading slashes, e.g. "customer/app/customer/user/myInfo". */
    final String path;
    final Map<String, String> params = new HashMap<>();
    final Map<String, Part> parts = new HashMap<>();
    final JsonObject json;
    private final HttpExchange exchange;
    String[] groups;
    String phone;
    String token;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = header("Content-Type") == null ? "" : header("Content-Type");
        JsonObject parsed = null;
        if (type.startsWith("application/json") && body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            parsed = e.isJsonObject() ? e.getAsJsonObject() : null;
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
        json = parsed == null ? new JsonObject() : parsed;
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** Path group i of the route's pattern. */
    String group(int i) {
        return groups[i];
    }

    /** A query or form parameter, else a field of the JSON body. */
    String param(String name) {
        String value = params.get(name);
        return value != null ? value : StandInServer.str(json, name);
    }

    double number(String name, double fallback) {
        try {
            return empty(name) ? fallback : Double.parseDouble(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    boolean empty(String name) {
        return StandInServer.empty(param(name));
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body; bytes map one to one onto ISO-8859-1 characters, so files survive. */
    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String section : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = section.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = section.substring(0, split);
            String content = section.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = head.replaceFirst("(?s).*?[;\\s]name=\"([^\"]*)\".*", "$1");
            String fileName = head.contains("filename=\"") ? head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName == null) {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            } else {
                parts.put(name, new Part(fileName, bytes));
            }
        }
    }
}
