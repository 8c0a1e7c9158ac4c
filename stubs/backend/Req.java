/*
 * Stands in for the backend's request parsing: one app request to the backend stand-in, its
 * form-urlencoded fields (the @Field names of com.api.ApiService), its query and the headers
 * lz.liulian.dc.http.InterceptorUtil adds (token, MID, deviceId, version, ...), and the member the
 * token belongs to.
 */
package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

final class Req {
    final RecordedRequest raw;
    final Map<String, String> fields = new HashMap<>();
    State.Member me;

    Req(RecordedRequest raw) {
        this.raw = raw;
        String path = raw.getPath() == null ? "" : raw.getPath();
        if (path.contains("?")) {
            parse(path.substring(path.indexOf('?') + 1));
        }
        parse(raw.getBody().readString(StandardCharsets.UTF_8));
    }

    private void parse(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (Exception e) {
                fields.put(key, value);
            }
        }
    }

    String header(String name) {
        String v = raw.getHeader(name);
        return v == null ? "" : v;
    }

    /** A field's value, "" when absent. */
    String s(String name) {
        String v = fields.get(name);
        return v == null ? "" : v.trim();
    }

    /** A required field: absent or blank answers a non-success code with msg. */
    String need(String name, String msg) {
        String v = s(name);
        if (v.isEmpty()) {
            throw State.fail(msg);
        }
        return v;
    }

    int i(String name, int def) {
        try {
            return Integer.parseInt(s(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A required whole number (an id, an amount). */
    int id(String name) {
        try {
            return Integer.parseInt(s(name));
        } catch (NumberFormatException e) {
            throw State.fail("参数错误");
        }
    }
}
