import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

/**
 * Der Ordner der Tests, über bankomat.ordner (pom.xml) unter target/ gesetzt.
 */
class Testordner {

    // Legt den Ordner an und löscht alle Dateien darin
    static void leeren() throws IOException {
        Files.createDirectories(Path.of(Bankomat.ORDNER));
        try (Stream<Path> dateien = Files.list(Path.of(Bankomat.ORDNER))) {
            for (Path datei : (Iterable<Path>) dateien::iterator) {
                Files.delete(datei);
            }
        }
    }

    static List<String> zeilen(String datei) throws IOException {
        return Files.readAllLines(Path.of(Bankomat.ORDNER, datei));
    }
}
