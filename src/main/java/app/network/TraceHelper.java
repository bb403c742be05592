package app.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * Stand-in for the performance-monitoring agent's instrumentation hooks that the shrunk build put around the app's
 * callbacks (an ENTER call with the view or menu item, an EXIT call) and its HTTP connections. The callbacks'
 * hooks record nothing here; the connection hooks do the connection's own work.
 */
public final class TraceHelper {

    private TraceHelper() {
    }

    public static void onClickEnter(Object source) {
    }

    public static void enter(Object source) {
    }

    public static void enterClick(Object source) {
    }

    public static void begin(Object source) {
    }

    public static void onMenuItemSelectedEnter(Object source) {
    }

    public static void beginTrace(Object source) {
    }

    public static void onClickStart(Object source) {
    }

    public static void startTrace(Object source) {
    }

    public static void beginClick(Object source) {
    }

    public static void enterCallback(Object source) {
    }

    public static void traceStart(Object source) {
    }

    public static void start(Object source) {
    }

    public static void onOptionsItemSelectedEnter(Object source) {
    }

    public static void onMenuItemEnter(Object source) {
    }

    public static void onItemSelectedEnter(Object source) {
    }

    public static void traceEnter(Object source) {
    }

    public static void enterItemSelected(Object source) {
    }

    public static void enterMenuItem(Object source) {
    }

    public static void startLoggedTrace(Object source) {
    }

    public static void onCallbackStart(Object source) {
    }

    public static void onCallbackEnter(Object source) {
    }

    public static void onClickExit() {
    }

    public static void endTrace() {
    }

    public static void exit() {
    }

    public static void end() {
    }

    public static void exitClick() {
    }

    public static void onClickEnd() {
    }

    public static void onMenuItemSelectedExit() {
    }

    public static void endClick() {
    }

    public static void onOptionsItemSelectedExit() {
    }

    public static void exitCallback() {
    }

    public static void traceEnd() {
    }

    public static void onCallbackExit() {
    }

    public static void stop() {
    }

    public static void onMenuItemExit() {
    }

    public static void onItemSelectedExit() {
    }

    public static void traceExit() {
    }

    public static void exitMenuItem() {
    }

    public static void exitItemSelected() {
    }

    public static void endLoggedTrace() {
    }

    public static void onCallbackEnd() {
    }

    public static void instrument(URLConnection connection) {
    }

    public static void trackConnection(URLConnection connection) {
    }

    public static void traceRequest(URLConnection connection) {
    }

    public static void prepareConnection(URLConnection connection) {
    }

    public static void beforeRequest(URLConnection connection) {
    }

    public static void connect(URLConnection connection) throws IOException {
        connection.connect();
    }

    public static InputStream getInputStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static InputStream openStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static OutputStream getOutputStream(URLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    public static int getResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }
}
