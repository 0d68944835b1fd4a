package io.quarkus.runner;

/**
 * The server's entry point: Quarkus's runtime loads and runs {@link ApplicationImpl}.
 */
public class GeneratedMain {

    public static void main(String[] args) {
        io.quarkus.runtime.Quarkus.run(args);
    }
}
