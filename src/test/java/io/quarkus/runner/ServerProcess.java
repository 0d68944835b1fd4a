/*
 * Runs the application in a separate JVM on the test classpath, on a free port, passing each
 * setting as a -D system property. A daemon thread collects the merged stdout and stderr into log.
 * The constructor blocks until a line contains "Security started on port", and fails with the
 * whole log if the process exits or 120 seconds pass first. get and postForm send requests to
 * localhost on that port, and stop or close ends the process.
 */
package io.quarkus.runner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class ServerProcess implements AutoCloseable {

    public final int port;
    final Process process;
    /**
     * A copy-on-write list, because the reader thread appends while test threads stream over it.
     */
    public final List<String> log = new CopyOnWriteArrayList<>();
    final HttpClient client = HttpClient.newHttpClient();

    public ServerProcess(Path workDir, String... settings) throws Exception {
        // Binding port 0 lets the OS choose a free port; the socket is closed again so the child
        // can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        List<String> command = new java.util.ArrayList<>(List.of(java, "-cp", System.getProperty("java.class.path"), "-Dquarkus.http.port=" + port));
        for (String setting : settings) {
            command.add("-D" + setting);
        }
        command.add("io.quarkus.runner.GeneratedMain");
        // Merging stderr into stdout lets a single reader drain all output and keeps both in the
        // same order in log.
        process = new ProcessBuilder(command).directory(workDir.toFile()).redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = in.readLine()) != null;) {
                    log.add(line);
                }
            } catch (IOException ignored) {
            }
        });
        // As a daemon, the reader never keeps the test JVM alive after the child's output ends.
        reader.setDaemon(true);
        reader.start();
        long deadline = System.currentTimeMillis() + 120_000;
        while (log.stream().noneMatch(l -> l.contains("Security started on port"))) {
            if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("The server did not start:\n" + String.join("\n", log));
            }
            Thread.sleep(200);
        }
    }

    public HttpResponse<String> get(String path) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    public HttpResponse<String> postForm(String path, String form) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Requests normal termination and waits up to 60 s. If the process is still running, it is
     * killed forcibly and the call throws; otherwise its exit code is returned.
     */
    public int stop() throws Exception {
        process.destroy();
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IllegalStateException("The server did not stop");
        }
        return process.exitValue();
    }

    @Override
    public void close() throws Exception {
        // Only a live process is stopped, so closing after an explicit stop does nothing.
        if (process.isAlive()) {
            stop();
        }
    }
}
