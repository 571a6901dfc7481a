// Stand-in for an IPTV provider's server, which cannot be had here: a local HTTP server that answers
// the player API (player_api.php?username=..&password=..&action=..[&category_id=..]) from a catalogue
// file. The catalogue is a JSON object with "username", "password" and, per action (e.g.
// "get_vod_categories", "get_vod_streams"), the array of rows that action returns.
package playerapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class PlayerApiServer implements Closeable {
    private final JsonObject catalogue;
    private final HttpServer server;

    /** Serves the catalogue on a free port of this machine's loopback address. */
    public PlayerApiServer(File catalogueFile) throws IOException {
        catalogue = JsonParser.parseString(new String(Files.readAllBytes(catalogueFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/player_api.php", this::answer);
        server.start();
    }

    /** The server's address, the domain_url of a connection to it. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        String action = query.get("action");
        int status = 200;
        JsonElement body;
        if (!catalogue.get("username").getAsString().equals(query.get("username"))
                || !catalogue.get("password").getAsString().equals(query.get("password"))) {
            status = 401;
            body = JsonParser.parseString("{\"user_info\":{\"auth\":0}}");
        } else if (action == null || !catalogue.has(action)) {
            status = 400;
            body = new JsonArray();
        } else if (query.containsKey("category_id")) {
            JsonArray rows = new JsonArray();
            for (JsonElement row : catalogue.getAsJsonArray(action)) {
                JsonElement category = row.getAsJsonObject().get("category_id");
                if (category != null && category.getAsString().equals(query.get("category_id"))) {
                    rows.add(row);
                }
            }
            body = rows;
        } else {
            body = catalogue.get(action);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
