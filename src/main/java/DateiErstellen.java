import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

/**
 * Writes the fixed currency list and its matching rate list. Each call replaces the whole file.
 */
public class DateiErstellen {
    public void erstellenWährungenTxt() {
        // The list order is the index shared with Kurs.txt: line i here names the currency whose
        // rate is line i there. Keep both lists the same length, 34 entries.
        ArrayList<String> währungList = new ArrayList<>(); // neue ArrayList
        File fileWhä = new File(Bankomat.ORDNER + File.separator + "Währungen.txt"); // Pfad (File Fromat)
        String strWhä = Bankomat.ORDNER + File.separator + "Währungen.txt"; //Pfad (String Format)

        try {
            fileWhä.createNewFile(); // Datei wenn nicht existiert erstellen
            // Währungen in txt Datei schreiben (bestehender Inhalt wird überschrieben)
            währungList.add("AUD");//0 / Australischer Dollar
            währungList.add("CAD");//1 / Canadanischer Dollar
            währungList.add("CHF");//2 / Schweizer Franken
            währungList.add("CNY");//3 / Chines. Yuan Renminbi
            währungList.add("CZK");//4 / Tschechische Krone
            währungList.add("DKK");//5 / Dänische Krone
            währungList.add("EGP");//6 / Ägypt. Pfund
            währungList.add("EUR");//7 / Euro
            währungList.add("GBP");//8 / Brit. Pfund Sterling
            währungList.add("HKD");//9 / Hongkong Dollar
            währungList.add("HRK");//10 / Kroatische Kuna
            währungList.add("HUF");//11 / Ungarischer Forint
            währungList.add("IDR");//12 / Indonesische Rupiah
            währungList.add("ILS");//13 / Israelischer Shekel
            währungList.add("INR");//14 / Indische Rupie
            währungList.add("JPY");//15 / Japanische Yen
            währungList.add("KES");//16 / Kenia Schillings
            währungList.add("LKR");//17 / Sri-Lanka-Rupie
            währungList.add("MAD");//18 / Marokk. Dirham
            währungList.add("MUR");//19 / Mauritian Rupee
            währungList.add("MYR");//20 / Malaysischer Ringgit
            währungList.add("NAD");//21 / Namibischer Dollar
            währungList.add("NOK");//22 / Norweg. Krone
            währungList.add("NZD");//23 / Neuseeland Dollar
            währungList.add("PHP");//24 / Philipp. Peso
            währungList.add("PLN");//25 / Polnischer Zloty
            währungList.add("RON");//26 / Rumänischer Leu
            währungList.add("SEK");//27 / Schwed. Krone
            währungList.add("SGD");//28 / Singapur Dollar
            währungList.add("THB");//29 / Thailändischer Baht
            währungList.add("TND");//30 / Tunesischer Dinar
            währungList.add("TRY");//31 / Türkische Lira
            währungList.add("USD");//32 / US Dollar
            währungList.add("ZAR");//33 / Südafrikanischer Rand
            // Files.write puts one entry per line in UTF-8, so the file holds exactly these 34
            // codes in this order.
            Files.write(Path.of(strWhä), währungList); // in txt schreiben
        }
        catch (IOException err) {err.printStackTrace();}
    }
    public void erstellenKursTxt() {
        // Each rate must stay at the same index as its currency in erstellenWährungenTxt. Adding
        // or removing a currency means changing both lists at the same position.
        ArrayList<String> kursList = new ArrayList<>(); // neue ArrayList
        File fileKurs = new File(Bankomat.ORDNER + File.separator + "Kurs.txt"); // Pfad (File Fromat)
        String strKurs = Bankomat.ORDNER + File.separator + "Kurs.txt"; //Pfad (String Format)

        try {
            fileKurs.createNewFile(); // Datei wenn nicht existiert erstellen
            // Kurse der Währungen in txt Datei schreiben (bestehender Inhalt wird überschrieben)
            kursList.add("0.6743");//0 / Australischer Dollar
            kursList.add("0.7203");//1 / Canadanischer Dollar
            // CHF is the base with rate 1.0, so every other rate reads as francs per unit: 100 EUR
            // at 1.0123 is 101.23 CHF.
            kursList.add("1.0");//2 / Schweizer Franken
            kursList.add("0.1517");//3 / Chines. Yuan Renminbi
            kursList.add("0.04011");//4 / Tschechische Krone
            kursList.add("0.136");//5 / Dänische Krone
            kursList.add("0.0612");//6 / Ägypt. Pfund
            kursList.add("1.0123");//7 / Euro
            kursList.add("1.2041");//8 / Brit. Pfund Sterling
            kursList.add("0.117176");//9 / Hongkong Dollar
            kursList.add("0.1313");//10 / Kroatische Kuna
            kursList.add("0.002642");//11 / Ungarischer Forint
            kursList.add("0.0001");//12 / Indonesische Rupiah
            kursList.add("0.2937");//13 / Israelischer Shekel
            kursList.add("0.0127");//14 / Indische Rupie
            kursList.add("0.00787");//15 / Japanische Yen
            kursList.add("0.0084");//16 / Kenia Schillings
            kursList.add("0.004");//17 / Sri-Lanka-Rupie
            kursList.add("0.092732");//18 / Marokk. Dirham
            kursList.add("0.0217");//19 / Mauritian Rupee
            kursList.add("0.2313");//20 / Malaysischer Ringgit
            kursList.add("0.0636");//21 / Namibischer Dollar
            kursList.add("0.1031");//22 / Norweg. Krone
            kursList.add("0.6287");//23 / Neuseeland Dollar
            kursList.add("0.0188");//24 / Philipp. Peso
            kursList.add("0.2108");//25 / Polnischer Zloty
            kursList.add("0.2138");//26 / Rumänischer Leu
            kursList.add("0.0951");//27 / Schwed. Krone
            kursList.add("0.6748");//28 / Singapur Dollar
            kursList.add("0.0275");//29 / Thailändischer Baht
            kursList.add("0.3098");//30 / Tunesischer Dinar
            kursList.add("0.0645");//31 / Türkische Lira
            kursList.add("0.9192");//32 / US Dollar
            kursList.add("0.0607");//33 / Südafrikanischer Rand
            // Overwrites any existing Kurs.txt, so rates changed in the file by hand are replaced
            // on the next call.
            Files.write(Path.of(strKurs), kursList); // in txt schreiben
        }
        catch (IOException err) {err.printStackTrace();}
    }
}
