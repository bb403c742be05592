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
    /** Default port; the app's settings (res/values/config.xml, assets/mfpclient.properties) point at it. */
    public static final int DEFAULT_PORT = 10080;

    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    public static StubServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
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
