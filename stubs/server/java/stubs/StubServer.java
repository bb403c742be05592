/*
 * Stand-in servers for the app's outside services (bank back end, MobileFirst server, and the others), written for
 * tests and local runs: plain Java on the JDK's HTTP server, bound to loopback.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StubServer {
    /**
     * The port the app's settings (rest_default_url and the other addresses in res/values, assets/mfpclient.properties)
     * point at: 10080, or the environment's STUBS_PORT, with which build/prepare.py builds those settings too.
     */
    public static final int DEFAULT_PORT = Integer.parseInt(System.getenv().getOrDefault("STUBS_PORT", "10080"));

    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Binds the port, waiting (up to 30 minutes) while another process holds it: test runs of several checkouts on one
     * machine then take turns instead of failing, since the app's settings name one port.
     */
    public static StubServer start(int port) throws IOException {
        HttpServer server = null;
        long giveUp = System.currentTimeMillis() + 30 * 60_000L;
        while (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (java.net.BindException busy) {
                if (System.currentTimeMillis() > giveUp) {
                    throw busy;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw busy;
                }
            }
        }
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        stubs.bank.BankServer.mount(server);
        stubs.geo.GeoServer.mount(server);
        stubs.mfp.MobileFirstServer.mount(server);
        stubs.telemetry.TelemetryServer.mount(server);
        server.start();
        return new StubServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("stand-in servers listening on http://localhost:" + port);
    }
}
