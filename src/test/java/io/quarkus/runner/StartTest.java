/*
 * Starts the server and checks that every recorded startup step logged "Ran <name>", that an
 * unknown path answers 404, that readiness reports UP, and that stopping yields an accepted exit
 * code.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @TempDir
    Path workDir;

    @Test
    void runsEveryRecordedStepAnswersAndStops() throws Exception {
        List<String> steps;
        try (Stream<Path> classes = Files.list(Path.of("target/classes/io/quarkus/runner/recorded"))) {
            // Keeps only class names with exactly one '$', turns it into a dot and strips trailing
            // digits. For example, "Foo$Bar2.class" becomes "Foo.Bar", while "Foo.class" and
            // "Foo$Bar$1.class" are skipped.
            steps = classes.map(p -> p.getFileName().toString().replace(".class", "")).filter(n -> n.split("\\$").length == 2)
                    .map(n -> n.replace('$', '.').replaceAll("\\d+$", "")).toList();
        }
        try (ServerProcess server = new ServerProcess(workDir)) {
            assertEquals(404, server.get("/no-such-page").statusCode());
            assertTrue(server.get("/health/ready").body().contains("\"UP\""));
            for (String step : steps) {
                assertTrue(server.log.stream().anyMatch(l -> l.contains("Ran " + step)), step);
            }
            assertTrue(List.of(0, 130, 143).contains(server.stop()), String.join("\n", server.log));
        }
    }
}
