// Server replacement: one request, its form parameters (UTF-8, body and query) and its origin.
package cxserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Request {

    private final Map<String, String> params;
    private final String origin;

    private Request(Map<String, String> params, String origin) {
        this.params = params;
        this.origin = origin;
    }

    static Request read(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        return new Request(params, origin(exchange));
    }

    /** "http://host:port" from the Host header, else the local address. */
    static String origin(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host;
    }

    private static void parse(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!into.containsKey(name)) {
                into.put(name, value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The parameter's trimmed value, or "" when it is missing.
     */
    String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    /**
     * The parameter's value; a missing or blank one refuses the request with the given reason.
     */
    String require(String name, String reason) {
        String value = param(name);
        if (value.isEmpty()) {
            throw new Answer.Refusal(reason);
        }
        return value;
    }

    /**
     * The flight number that the request names by the airline code (codeName) and the number
     * (noName): the number after the code, as the flight lists give it ("CZ" and "1031"), or the
     * whole one ("CZ1031"); a missing number refuses the request with the given reason.
     */
    String flightNo(String codeName, String noName, String reason) {
        String no = require(noName, reason);
        String code = param(codeName);
        return no.toUpperCase().startsWith(code.toUpperCase()) ? no : code + no;
    }

    /**
     * "http://host:port" as the client named it, for the absolute image URLs in answers.
     */
    String origin() {
        return origin;
    }

    String image(String name) {
        return origin + "/img/" + name + ".png";
    }
}
