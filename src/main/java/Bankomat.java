import java.io.File;
import java.io.IOException;

public class Bankomat {

    public static void main(String[] args) throws Exception {

        // neues Objekt
        Gui gui = new Gui();
        DateiErstellen dat = new DateiErstellen();

        // Pfad
        File fileKon = new File("D:\\Bankomat\\Konto.txt");
        File fileDat = new File("D:\\Bankomat\\Daten.txt");
        File fileTra = new File("D:\\Bankomat\\Transfer.txt");
        File fileWhä = new File("D:\\Bankomat\\Währungen.txt");

        try {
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
