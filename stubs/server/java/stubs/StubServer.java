/*
 * Stand-in servers for the app's outside services (bank back end, MobileFirst server, and the others), written for
 * tests and local runs: plain Java on the JDK's HTTP server, bound to loopback.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class StubServer {
    /**
     * The port the app's settings (rest_default_url and the other addresses in res/values, assets/mfpclient.properties)
     * point at: 10080, or the environment's STUBS_PORT, with which build/prepare.py builds those settings too.
     */
    public static final int DEFAULT_PORT = Integer.parseInt(System.getenv().getOrDefault("STUBS_PORT", "10080"));

    private final List<HttpServer> servers;

    private StubServer(List<HttpServer> servers) {
        this.servers = servers;
    }

    /**
     * Binds the port on each loopback address ("localhost" may lead a client to 127.0.0.1 or to ::1, as the machine's
     * settings say), waiting (up to 30 minutes) while another process holds it on 127.0.0.1: test runs of several
     * checkouts on one machine then take turns instead of failing, since the app's settings name one port.
     */
    public static StubServer start(int port) throws IOException {
        List<HttpServer> servers = new ArrayList<>();
        servers.add(bind(InetAddress.getByAddress("localhost", new byte[] {127, 0, 0, 1}), port));
        Set<InetAddress> others = new LinkedHashSet<>(Arrays.asList(InetAddress.getAllByName("localhost")));
        others.add(InetAddress.getLoopbackAddress());
        others.add(InetAddress.getByAddress("localhost", new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1}));
        others.remove(servers.get(0).getAddress().getAddress());
        for (InetAddress address : others) {
            try {
                servers.add(HttpServer.create(new InetSocketAddress(address, port), 0));
            } catch (IOException unavailable) {
                // no such loopback address on this machine (IPv6 turned off, say)
            }
        }
        for (HttpServer server : servers) {
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            stubs.bank.BankServer.mount(server);
            stubs.geo.GeoServer.mount(server);
            stubs.mfp.MobileFirstServer.mount(server);
            stubs.telemetry.TelemetryServer.mount(server);
            server.start();
        }
        return new StubServer(servers);
    }

    private static HttpServer bind(InetAddress address, int port) throws IOException {
        long giveUp = System.currentTimeMillis() + 30 * 60_000L;
        while (true) {
            try {
                return HttpServer.create(new InetSocketAddress(address, port), 0);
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
    }

    public int port() {
        return servers.get(0).getAddress().getPort();
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("stand-in servers listening on http://localhost:" + port);
    }
}
