// Stand-in for the two servers that cannot be had here, on 127.0.0.1 at a free port:
// the Tencent channel's pay server (POST /Mpay/callApi/, apiname=submitPay) and the payments'
// order server (POST /order).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class LoopbackServer {
    /** submitPay's answer: not paid (1004, the balance is short), unless a test sets another. */
    public volatile String submitPayAnswer = "{\"ret\":\"1004\",\"msg\":\"balance short\",\"balance\":\"0\"}";
    private final HttpServer server;

    public LoopbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Mpay/callApi/", exchange -> {
            Map<String, String> form = form(exchange);
            answer(exchange, "submitPay".equals(form.get("apiname")) ? submitPayAnswer
                    : "{\"ret\":\"1001\",\"msg\":\"unknown api\"}");
        });
        server.createContext("/order", exchange -> answer(exchange, order(form(exchange))));
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes the order's poststr from the request's fields; refuses an amount that is not positive. */
    private static String order(Map<String, String> form) {
        long amount;
        try {
            amount = Long.parseLong(form.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return "{\"code\":1,\"msg\":\"amount must be positive\"}";
        }
        StringBuilder poststr = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            poststr.append(poststr.length() > 0 ? "&" : "").append(field.getKey()).append('=')
                    .append(field.getValue());
        }
        Map<String, Object> payParam = new TreeMap<>();
        payParam.put("poststr", poststr.toString());
        Map<String, Object> reply = new TreeMap<>();
        reply.put("code", 0);
        reply.put("payParam", new JSONObject(payParam));
        return new JSONObject(reply).toString();
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new TreeMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            // A pair with no '=' or an empty key is skipped; a repeated key keeps its last value.
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
