/*
 * Checks the files that Kunde.Konto keeps: a four-line block per account in Konto.txt, which
 * Gui.kontostand reads, plus a per-account amount file and a per-account timestamp file. It also
 * covers rounding, negative bookings and account numbers that step out of the folder.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KundeTest {

    @BeforeEach
    void leeren() throws IOException {
        Testordner.leeren();
    }

    @Test
    void neuesKontoBekommtBlockBetragsdateiUndZeitdatei() throws IOException {
        new Kunde().Konto("1", 10.0);
        // The block is a blank line, the number line, a label line, then the amount with " Chf.",
        // so the amount sits two lines below the number line.
        assertEquals(List.of("", "Konto-Nr: 1", "Guthaben: ", "10.0 Chf."), Testordner.zeilen("Konto.txt"));
        assertEquals(List.of("10.0"), Testordner.zeilen("1.txt"));
        assertEquals(1, Testordner.zeilen("1 Datum_Zeit.txt").size());
    }

    @Test
    void weitereBuchungErsetztDenBetragDurchDieGerundeteSumme() throws IOException {
        Kunde kunde = new Kunde();
        kunde.Konto("1", 10.456);
        kunde.Konto("1", 5);
        // 10.456 + 5 = 15.456, stored rounded to 15.46.
        assertEquals(List.of("", "Konto-Nr: 1", "Guthaben: ", "15.46 Chf."), Testordner.zeilen("Konto.txt"));
        kunde.Konto("1", -10);
        assertEquals("5.46 Chf.", Testordner.zeilen("Konto.txt").get(3));
        // One timestamp line per booking, and there have been three bookings so far.
        assertEquals(3, Testordner.zeilen("1 Datum_Zeit.txt").size());
    }

    @Test
    void zweiKontenBehaltenIhreEigenenBlöcke() throws IOException {
        Kunde kunde = new Kunde();
        kunde.Konto("1", 10);
        kunde.Konto("2", 3);
        kunde.Konto("1", 1);
        // Updating account 1 after opening account 2 changes its block in place without moving it.
        assertEquals(List.of("", "Konto-Nr: 1", "Guthaben: ", "11.0 Chf.", "", "Konto-Nr: 2", "Guthaben: ", "3.0 Chf."),
                Testordner.zeilen("Konto.txt"));
    }

    @Test
    void kontoNrAusserhalbDesOrdnersSchreibtKeineDateiAusserhalb() throws IOException {
        Path oben = Path.of(Bankomat.ORDNER).toAbsolutePath().getParent();
        Files.deleteIfExists(oben.resolve("x.txt"));
        Files.deleteIfExists(oben.resolve("x Datum_Zeit.txt"));
        // "../x" would resolve to the folder's parent, and no file may appear there.
        new Kunde().Konto("../x", 5);
        assertFalse(Files.exists(oben.resolve("x.txt")));
        assertFalse(Files.exists(oben.resolve("x Datum_Zeit.txt")));
    }
}
