import java.io.File;
import java.io.IOException;

public class Bankomat {
    // Ordner der Dateien, einmal gelesen aus der Einstellung bankomat.ordner
    static final String ORDNER = System.getProperty("bankomat.ordner", "D:\\Bankomat");

    public static void main(String[] args) throws Exception {

        // neues Objekt
        Gui gui = new Gui();
        DateiErstellen dat = new DateiErstellen();

        // Pfad
        File fileKon = new File(ORDNER + File.separator + "Konto.txt");
        File fileDat = new File(ORDNER + File.separator + "Daten.txt");
        File fileTra = new File(ORDNER + File.separator + "Transfer.txt");
        File fileWhä = new File(ORDNER + File.separator + "Währungen.txt");

        try {
            new File(ORDNER).mkdirs(); // Ordner wenn nicht existiert erstellen
            fileKon.createNewFile(); // Datei wenn nicht existiert erstellen
            fileDat.createNewFile();
            fileTra.createNewFile();
            fileWhä.createNewFile();
            // Both files are rewritten on every start, before the login window opens, so hand
            // edits to them are lost at the next start.
            dat.erstellenWährungenTxt();
            dat.erstellenKursTxt();
            gui.loginGui();
        } catch (IOException err) {
            err.printStackTrace();
        }
    }
}
