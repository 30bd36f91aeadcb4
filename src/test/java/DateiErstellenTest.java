/*
 * Checks that the generated currency and rate files have the same length and that each tested rate
 * sits at its currency's line position, which is how inChf pairs them.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.List;
import org.junit.jupiter.api.Test;

class DateiErstellenTest {

    @Test
    void beideListenHaben34ZeilenUndJederKursStehtAufDerZeileSeinerWährung() throws IOException {
        Testordner.leeren();
        DateiErstellen dat = new DateiErstellen();
        dat.erstellenWährungenTxt();
        dat.erstellenKursTxt();
        List<String> währungen = Testordner.zeilen("Währungen.txt");
        List<String> kurse = Testordner.zeilen("Kurs.txt");
        assertEquals(34, währungen.size());
        assertEquals(34, kurse.size());
        // CHF is the base currency, so its rate is 1.0.
        assertEquals("1.0", kurse.get(währungen.indexOf("CHF")));
        assertEquals("1.0123", kurse.get(währungen.indexOf("EUR")));
    }
}
