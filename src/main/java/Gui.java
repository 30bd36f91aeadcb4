/*
 * Runs a Swing cash-machine client on plain text files in the folder Bankomat.ORDNER. loginGui
 * checks or registers an account number and PIN through anmelden, then replaces itself with
 * kontoGui. Each button in kontoGui runs one booking through knopf and then reads the balance back
 * with kontostand. inChf converts amounts to CHF using the line-aligned files Währungen.txt and
 * Kurs.txt, and Kunde.Konto does the booking itself. The files read or appended here must already
 * exist.
 */
import java.awt.GridLayout;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Login-Fenster und Konto-Fenster. Die Prüfungen und Buchungen stehen in eigenen Methoden, die
 * Knöpfe rufen sie nur auf und zeigen Meldungen an.
 */
public class Gui {

    public void loginGui() {
        JFrame frame = new JFrame("Bankomat");
        JTextField txtKontoNr = new JTextField(10);
        JPasswordField txtPin = new JPasswordField(10);
        JButton btnAnmelden = new JButton("Anmelden");
        frame.setLayout(new GridLayout(0, 2));
        frame.add(new JLabel("Konto-Nr"));
        frame.add(txtKontoNr);
        frame.add(new JLabel("PIN"));
        frame.add(txtPin);
        frame.add(btnAnmelden);
        btnAnmelden.addActionListener(e -> {
            String kontoNr = txtKontoNr.getText();
            try {
                // anmelden returns true only for a newly added account, so the greeting appears
                // just then; an existing account with the right PIN goes straight on to the
                // account window.
                if (anmelden(kontoNr, new String(txtPin.getPassword()))) {
                    JOptionPane.showMessageDialog(frame, "Neues Konto " + kontoNr + " eröffnet");
                }
                frame.dispose(); // Login-Fenster schliessen
                kontoGui(kontoNr);
            } catch (IllegalArgumentException | IOException err) {
                JOptionPane.showMessageDialog(frame, err.getMessage()); // Fenster bleibt offen
            }
        });
        zeigen(frame);
    }

    public void kontoGui(String kontoNr) throws IOException {
        JFrame frame = new JFrame("Bankomat - Konto-Nr: " + kontoNr);
        JTextField txtBetrag = new JTextField(10);
        // The choices are the lines of Währungen.txt in file order, which inChf relies on to find
        // the matching rate line; selecting CHF only takes effect if that exact line exists.
        JComboBox<String> cmbWährung = new JComboBox<>(Files.readAllLines(pfad("Währungen.txt")).toArray(new String[0]));
        cmbWährung.setSelectedItem("CHF");
        JTextField txtZiel = new JTextField(10);
        JLabel lblKontostand = new JLabel();
        frame.setLayout(new GridLayout(0, 2));
        frame.add(new JLabel("Konto-Nr"));
        frame.add(new JLabel(kontoNr));
        frame.add(new JLabel("Betrag"));
        frame.add(txtBetrag);
        frame.add(new JLabel("Währung"));
        frame.add(cmbWährung);
        frame.add(new JLabel("Ziel-Konto-Nr"));
        frame.add(txtZiel);
        knopf(frame, "Einzahlen", kontoNr, lblKontostand,
                () -> einzahlen(kontoNr, txtBetrag.getText(), (String) cmbWährung.getSelectedItem()));
        knopf(frame, "Abheben", kontoNr, lblKontostand,
                () -> abheben(kontoNr, txtBetrag.getText(), (String) cmbWährung.getSelectedItem()));
        knopf(frame, "Überweisen", kontoNr, lblKontostand,
                () -> überweisen(kontoNr, txtZiel.getText(), txtBetrag.getText(), (String) cmbWährung.getSelectedItem()));
        // A no-op action, so this button only refreshes the balance label through knopf.
        knopf(frame, "Kontostand", kontoNr, lblKontostand, () -> {});
        frame.add(lblKontostand);
        zeigen(frame);
    }

    /**
     * Like Runnable but allowed to throw IOException, so the booking methods can be passed as
     * lambdas and their failures reach the catch in knopf.
     */
    private interface Aktion {
        void ausführen() throws IOException;
    }

    // Knopf der die Aktion ausführt und danach den Kontostand anzeigt, oder die Meldung bei Fehler
    private void knopf(JFrame frame, String text, String kontoNr, JLabel lblKontostand, Aktion aktion) {
        JButton btn = new JButton(text);
        btn.addActionListener(e -> {
            try {
                // The action runs before the balance is read so the label shows the result of this
                // booking; if it throws, the label keeps its old text.
                aktion.ausführen();
                lblKontostand.setText("Kontostand: " + kontostand(kontoNr) + " CHF");
                frame.pack(); // Fenster an den Text anpassen
            } catch (IllegalArgumentException | IOException err) {
                JOptionPane.showMessageDialog(frame, err.getMessage());
            }
        });
        frame.add(btn);
    }

    private void zeigen(JFrame frame) {
        // Both windows use this, so closing either one with its close button ends the program; the
        // dispose call in loginGui does not.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        // Centering comes after pack so that the final window size is used.
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    /**
     * Prüft Konto-Nr und PIN gegen Daten.txt (eine Zeile "Konto-Nr;PIN" je Konto). Eine neue
     * Konto-Nr wird angehängt; gibt true zurück wenn das Konto neu eröffnet wurde.
     */
    boolean anmelden(String kontoNr, String pin) throws IOException {
        // Checked first so that an empty field never matches a stored line or gets appended.
        if (kontoNr.isEmpty() || pin.isEmpty()) {
            throw new IllegalArgumentException("Bitte Konto-Nr und PIN eingeben");
        }
        // An exact "number;PIN" line means a known account with the right PIN.
        if (Files.readAllLines(pfad("Daten.txt")).contains(kontoNr + ";" + pin)) {
            return false;
        }
        // Example: with "1;1234" stored, anmelden("1", "9999") finds no exact line but the account
        // exists, so the PIN is rejected.
        if (kontoExistiert(kontoNr)) {
            throw new IllegalArgumentException("Falsche PIN");
        }
        // Reached only for an unknown number; APPEND without CREATE needs Daten.txt to exist
        // already.
        Files.write(pfad("Daten.txt"), List.of(kontoNr + ";" + pin), StandardOpenOption.APPEND);
        return true;
    }

    boolean kontoExistiert(String kontoNr) throws IOException {
        // The ";" after the number keeps "1" from matching the line "12;1".
        return Files.readAllLines(pfad("Daten.txt")).stream().anyMatch(zeile -> zeile.startsWith(kontoNr + ";"));
    }

    // Betrag in der Währung wird zu CHF: Betrag x Kurs auf der gleichen Zeile in Kurs.txt
    double inChf(String betrag, String währung) throws IOException {
        double wert = 0;
        try {
            wert = Double.parseDouble(betrag);
        } catch (NumberFormatException err) {} // bleibt 0 und ist damit ungültig
        // Written as !(wert > 0) so that NaN is rejected along with zero and negatives; unparsable
        // text stays 0 and fails here too.
        if (!(wert > 0)) {
            throw new IllegalArgumentException("Ungültiger Betrag");
        }
        // The currency's line position in Währungen.txt selects the rate on the same line of
        // Kurs.txt, e.g. 100 EUR at rate 1.0123 gives 101.23 CHF.
        int index = Files.readAllLines(pfad("Währungen.txt")).indexOf(währung);
        return wert * Double.parseDouble(Files.readAllLines(pfad("Kurs.txt")).get(index));
    }

    void einzahlen(String kontoNr, String betrag, String währung) throws IOException {
        new Kunde().Konto(kontoNr, inChf(betrag, währung));
    }

    void abheben(String kontoNr, String betrag, String währung) throws IOException {
        // The CHF amount is negated, and Kunde.Konto adds it to the balance.
        new Kunde().Konto(kontoNr, -inChf(betrag, währung));
    }

    void überweisen(String von, String ziel, String betrag, String währung) throws IOException {
        // Converted first so that an invalid amount is reported before the target check.
        double chf = inChf(betrag, währung);
        // Checked before any booking so that a rejected transfer leaves both balances unchanged.
        if (!kontoExistiert(ziel)) {
            throw new IllegalArgumentException("Ziel-Konto-Nr " + ziel + " existiert nicht");
        }
        // The debit comes before the credit, both in CHF.
        new Kunde().Konto(von, -chf);
        new Kunde().Konto(ziel, chf);
        String zeit = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").format(LocalDateTime.now());
        // The logged amount is the CHF value, e.g. "…;1;2;10.0" for 10 CHF; Transfer.txt must
        // already exist for APPEND.
        Files.write(pfad("Transfer.txt"), List.of(zeit + ";" + von + ";" + ziel + ";" + chf), StandardOpenOption.APPEND);
    }

    // Kontostand aus Konto.txt: zwei Zeilen unter "Konto-Nr: <nr>", ohne " Chf."
    double kontostand(String kontoNr) throws IOException {
        List<String> kontoList = Files.readAllLines(pfad("Konto.txt"));
        // An exact line match, so account 1 never finds the block of account 12.
        int x = kontoList.indexOf("Konto-Nr: " + kontoNr);
        return x < 0 ? 0.0 : Double.parseDouble(kontoList.get(x + 2).replace(" Chf.", ""));
    }

    private static Path pfad(String datei) {
        // Every file of the program is resolved in this one folder.
        return Path.of(Bankomat.ORDNER, datei);
    }
}
