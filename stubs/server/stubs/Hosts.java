// Stand-in for the outside servers' name-based hosting: all host names point at 127.0.0.1 (stubs/hosts),
// so one listener per port serves every stand-in and the Host header picks the site.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Hosts implements HttpHandler {

    private final Map<String, HttpHandler> sites = new ConcurrentHashMap<>();

    /** Serves the host name with the handler; sites may be added while the server runs. */
    public Hosts add(String host, HttpHandler handler) {
        sites.put(host.toLowerCase(Locale.ROOT), handler);
        return this;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        HttpHandler site = null;
        if (host != null) {
            int colon = host.indexOf(':');
            if (colon >= 0) {
                host = host.substring(0, colon);
            }
            site = sites.get(host.toLowerCase(Locale.ROOT));
        }
        if (site == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        site.handle(exchange);
    }
}
