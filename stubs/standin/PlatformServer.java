package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game's platform server (not the real one): a loopback HTTP server answering the
 * server calls of ChannelPlatform, POST /<call> with a JSON body, answered with {"code", "msg",
 * "data"} computed from the request. It keeps every request as "call body".
 */
public class PlatformServer {
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private static final AtomicInteger orders = new AtomicInteger();
    private static final Set<String> users = Collections.synchronizedSet(new HashSet<String>());
    private static HttpServer server;

    /** Starts the server on the host and port of address, once. */
    public static synchronized void start(String address) throws IOException {
        if (server == null) {
            URI uri = URI.create(address);
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            server.createContext("/", PlatformServer::handle);
            server.start();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(1);
        byte[] bytes;
        try {
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8));
            requests.add(call + " " + body);
            bytes = answer(call, body).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            bytes = "{\"code\":400,\"msg\":\"bad request\"}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject answer(String call, JSONObject body) throws JSONException {
        String channel = body.optString("channel");
        JSONObject data = new JSONObject();
        switch (call) {
            case "order":
                // Nothing to pay, no order.
                if (body.optInt("amount") <= 0) {
                    return new JSONObject().put("code", 1).put("msg", "order refused");
                }
                String orderId = channel + StandIn.digest(body.optString("uid")) + "-" + orders.incrementAndGet();
                data.put("order_id", orderId).put("ext", ext(channel, body, orderId));
                break;
            case "pay_way":
                // under 10 yuan the channel's own SDK takes the pay (its name less "qq"), else YSDK
                data.put("income_way", body.optInt("amount") < 1000 ? channel.replaceFirst("^qq", "") : channel);
                break;
            case "login":
                String user = body.optString("openid", body.optString("uid"));
                data.put("uid", user).put("is_reg_user", users.add(user) ? 1 : 0);
                break;
            case "server_id":
                data.put("server_id", channel + "_" + body.optString("server_id"));
                break;
            case "pay_params":
                data = new JSONObject(body.toString());
                StringBuilder signed = new StringBuilder();
                Set<String> keys = new TreeSet<String>();
                body.keys().forEachRemaining(keys::add);
                for (String key : keys) {
                    signed.append(key).append('=').append(body.opt(key)).append('&');
                }
                data.put("sign", StandIn.digest(signed.toString()));
                break;
            default:
                break;
        }
        return new JSONObject().put("code", 0).put("msg", "ok").put("data", data);
    }

    /** The channel's own fields of an order. */
    private static JSONObject ext(String channel, JSONObject body, String orderId) throws JSONException {
        JSONObject ext = new JSONObject();
        JSONObject params = params(body);
        switch (channel) {
            case "vivo":
                String vivoOrder = "vv" + StandIn.digest(orderId);
                int fen = body.optInt("amount");
                ext.put("vivoOrder", vivoOrder).put("orderAmount", fen / 100).put("vivoSignature",
                        StandIn.digest(params.optString("appId") + "&" + vivoOrder + "&" + fen));
                break;
            case "163game":
                String trade = "yx" + StandIn.digest(orderId + params.optString("access_token"));
                ext.put("trade_serialid", trade).put("pay_url", "https://pay.invalid/" + params.optString("gameid") + "/" + trade);
                break;
            default:
                break;
        }
        return ext;
    }

    private static JSONObject params(JSONObject body) {
        JSONObject params = body.optJSONObject("params");
        return params == null ? new JSONObject() : params;
    }
}
