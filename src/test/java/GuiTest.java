/*
 * Exercises the non-GUI methods of Gui against a freshly prepared folder. It covers login and
 * account opening, deposits with currency conversion, withdrawals, transfers with their log line,
 * and rejection of invalid amounts, checking results through kontostand and the files themselves.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GuiTest {
    private final Gui gui = new Gui();

    // Die Dateien wie nach dem Start durch Bankomat.main
    @BeforeEach
    void ordnerWieNachDemStart() throws IOException {
        Testordner.leeren();
        // Created empty because anmelden and überweisen append without creating files.
        for (String datei : List.of("Konto.txt", "Daten.txt", "Transfer.txt")) {
            Files.createFile(Path.of(Bankomat.ORDNER, datei));
        }
        new DateiErstellen().erstellenWährungenTxt();
        new DateiErstellen().erstellenKursTxt();
    }

    @Test
    void anmeldenEröffnetNimmtRichtigePinUndWeistFalschePinUndLeeresFeldAb() throws IOException {
        assertTrue(gui.anmelden("1", "1234"));
        assertFalse(gui.anmelden("1", "1234"));
        // "12" counts as new although it starts with "1", since kontoExistiert requires the ";"
        // after the number.
        assertTrue(gui.anmelden("12", "1"));
        assertEquals("Falsche PIN", assertThrows(IllegalArgumentException.class, () -> gui.anmelden("1", "9999")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> gui.anmelden("3", ""));
        assertThrows(IllegalArgumentException.class, () -> gui.anmelden("", "1"));
        assertEquals(List.of("1;1234", "12;1"), Testordner.zeilen("Daten.txt"));
    }

    @Test
    void einzahlenInEurBuchtBetragMalKurs() throws IOException {
        gui.einzahlen("1", "100", "EUR");
        // 100 EUR at rate 1.0123 gives 101.23.
        assertEquals(101.23, gui.kontostand("1"));
    }

    @Test
    void abhebenSenktDenKontostand() throws IOException {
        gui.einzahlen("1", "100", "CHF");
        gui.abheben("1", "30", "CHF");
        assertEquals(70.0, gui.kontostand("1"));
    }

    @Test
    void überweisenBuchtAufBeideKontenUndSchreibtTransferOderWeistUnbekanntesZielAb() throws IOException {
        gui.anmelden("1", "1");
        gui.anmelden("2", "2");
        gui.einzahlen("1", "100", "CHF");
        gui.überweisen("1", "2", "10", "CHF");
        // Rejected before any booking, so the balances stay 90 and 10 and the log keeps one line.
        assertThrows(IllegalArgumentException.class, () -> gui.überweisen("1", "3", "10", "CHF"));
        assertEquals(90.0, gui.kontostand("1"));
        assertEquals(10.0, gui.kontostand("2"));
        List<String> transfer = Testordner.zeilen("Transfer.txt");
        assertEquals(1, transfer.size());
        // The logged amount is the CHF double, hence "10.0".
        assertTrue(transfer.get(0).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d;1;2;10.0"), transfer.get(0));
    }

    @Test
    void ungültigerBetragBuchtNichts() throws IOException {
        for (String betrag : List.of("", "abc", "0", "-5")) {
            assertEquals("Ungültiger Betrag",
                    assertThrows(IllegalArgumentException.class, () -> gui.einzahlen("1", betrag, "CHF")).getMessage());
        }
        assertEquals(0.0, gui.kontostand("1"));
        // No "1.txt" file shows that Kunde.Konto was never reached.
        assertFalse(Files.exists(Path.of(Bankomat.ORDNER, "1.txt")));
    }
}
