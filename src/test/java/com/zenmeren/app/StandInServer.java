package com.zenmeren.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/**
 * Starts stubs/server once for the test JVM, on the port the JVM's proxy settings name, with a
 * settings file of its own that tests may rewrite.
 */
public final class StandInServer {
    static final File DIR = new File(System.getProperty("server.dir", "stubs/server"));
    static final File SETTINGS = new File("target/settings-test.json");
    /**
     * Shared by every test class in the JVM; once it is set, later calls to start only rewrite the
     * settings.
     */
    static Process process;

    public static synchronized void start() throws Exception {
        // Runs before the early return, so each test class starts from the shipped settings even
        // when an earlier class rewrote them.
        settings();
        if (process != null) {
            return;
        }
        // Integer.parseInt throws NumberFormatException when the property is unset, so the build
        // must pass http.proxyPort; the app's HTTP traffic follows that proxy setting to this
        // server.
        int port = Integer.parseInt(System.getProperty("http.proxyPort"));
        process = new ProcessBuilder("python3", new File(DIR, "server.py").getPath(), String.valueOf(port),
                SETTINGS.getAbsolutePath()).inheritIO().start();
        // Destroys the server when the JVM exits, since no test stops it.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Polls up to 100 times with 50 ms pauses, roughly five seconds, and returns on the first
        // connection that succeeds.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception e) {
                Thread.sleep(50);
            }
        }
        throw new IllegalStateException("stand-in server did not start");
    }

    /** Writes the server's settings: the shipped ones with the given keys and values replaced. */
    public static void settings(String... keysAndValues) throws Exception {
        JSONObject settings = new JSONObject(new String(Files.readAllBytes(new File(DIR, "settings.json").toPath()),
                StandardCharsets.UTF_8));
        // Takes keys and values in pairs, and every value is stored as a JSON string; an odd count
        // throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            settings.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        SETTINGS.getParentFile().mkdirs();
        Files.write(SETTINGS.toPath(), settings.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds, for at most ten seconds of real time. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms give the ten seconds. The condition is checked before each round,
        // and a timeout is not reported, so the caller's own assertions fail instead.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Runs work posted during the last sleep, and also runs when the condition already held at
        // the first check and the loop never ran.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
