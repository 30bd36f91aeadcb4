import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one balance block per account in Konto.txt, plus a per-account amount file and time file.
 */
public class Kunde {
	private static String fileKonto = Bankomat.ORDNER + File.separator + "Konto.txt";
	/**
	 * in and zeile are shared by all methods, so a nested call replaces the reader an outer loop
	 * is using.
	 */
	BufferedReader in = null; // Reader für das Lesen der Dateien
	String zeile = null; // aktuell gelesene Zeile

	public void Konto(String kontoNr, double Geld) {
		boolean nichtGefunden = true;
		try {
			FileWriter fw = new FileWriter(fileKonto, true); // an Inhalt txt Anhängen
			BufferedWriter bw = new BufferedWriter(fw);
			in = new BufferedReader(new FileReader(fileKonto));
			while ((zeile = in.readLine()) != null) { // liest jede Zeile im Kontostand txt file und sucht ob die Kontonummer bereits existiert
				if (zeile.equals("Konto-Nr: " + kontoNr)) { // wenn Kontonummer gefunden wurde
					nichtGefunden = false; // wenn Konto-Nr gefunden ist nichts schreiben
					bw.close(); // Writer wird nicht gebraucht
					in.close(); // schliesst den Reader bevor überschreiben ihn ersetzt
					inKontoDatei(überschreiben(kontoNr, Geld));
					// The break is needed because überschreiben and laufendeSumme have just
					// reassigned in and zeile.
					break;
				}
				else if (!zeile.equals("Konto-Nr: " + kontoNr))
					nichtGefunden = true; // Konto-Nr noch nicht gefunden
			}
			in.close(); // schliesst den Reader bevor überschreiben ihn ersetzt
			if (nichtGefunden == true) { // wenn Konto-Nr nicht gefunden ist davor dann wird etwas geschrieben, die ersten Kontozahlen
				try {
					// The block is a blank line, the number, a label and the amount. überschreiben
					// relies on the amount sitting two lines below the number.
					bw.write("\n"); // Zeillenumbruch
					bw.write("Konto-Nr: " + kontoNr); // Kontonummer in die erste Zeile
					bw.write("\n");
					bw.write("Guthaben: "); // zweite Zeile Kontostand aber nicht die eigentliche Zahl
					bw.write("\n");
					bw.write(Geld + " Chf."); // Betrag mit Währung
					bw.write("\n");
					// Closed before überschreiben reads the file, so the new block is flushed and
					// can be found.
					bw.close();
					inKontoDatei(überschreiben(kontoNr, Geld));
				} catch (Exception err) {
					System.out.println(err);
				}
			}
		} catch (IOException err) {
			err.printStackTrace();
		}
		finally {
			if (in != null) {
				try {
					in.close(); // schliesst den Reader
				} catch (IOException e) {}
			}
		}
	} // Konto Methode Ende

	public List<String> überschreiben(String kontoNr, double Geld) {
		List<String> kontoList = new ArrayList<>();
		// Ersetzt den alten Kontostand durch den neuen Kontostand
		try {
			in = new BufferedReader(new FileReader(fileKonto)); // Liest den Inhalt(die Zeilen) der Datei
			while ((zeile = in.readLine()) != null) { // Läuft durch die Zeilen der Kontodatei
				kontoList.add(zeile); // Zeile wird in kontoList gespeichert
			}
			in.close(); // schliesst den Reader
		} catch (IOException err) {
			err.printStackTrace();
		}
		int x = kontoList.indexOf("Konto-Nr: "+ kontoNr); // gibt int von Kontonummer
		// Example: number at index 1, label at 2, amount at 3. Index 3 is replaced with the new
		// total.
		kontoList.remove(x+2); // entfernt den Kontostand x(int Wert Kontonr) +2
		kontoList.add(x+2, laufendeSumme(kontoNr, Geld) + " Chf."); // gleich wie zuvor nur +2 von x wird der neue Kontostand hingefügt
		return kontoList;
	}
	/**
	 * Appends Geld to the account's amount file and returns the rounded sum of every line there,
	 * so the balance is the running total.
	 */
	public double laufendeSumme(String kontoNr, double Geld) {
		String fileBetrag = Bankomat.ORDNER + File.separator + kontoNr +".txt"; // Pfad
		double d = Math.pow(10, 2); // Setzt das Zeichen auf 2 Komma stellen
		ArrayList<Double> betragList = new ArrayList<>();
		try { // Exception wenn das lesen/schreiben der Datei fehlschlägt
			pruefePfad(fileBetrag);
			FileWriter fw = new FileWriter(fileBetrag, true);
			BufferedWriter bw = new BufferedWriter(fw);
			in = new BufferedReader(new FileReader(fileBetrag));
			bw.write(String.valueOf(Geld)); // speichert den eingegebenen Betrag als String in der Datei
			bw.write("\n");
			// Closing first makes the amount just written part of the sum read below.
			bw.close();
			while ((zeile = in.readLine()) != null) { //Liest jede Zeile
				betragList.add(Double.parseDouble(zeile)); // Zeile wird in diese ArrayList
			}
			in.close(); // schliesst den Reader
		} catch (IOException err) {
			err.printStackTrace();
		}
		// Variable summe wird hier gespeichert um diese zu runden
		double summe = betragList.stream() // listen Folgen Methode
				.mapToDouble(Double::doubleValue) // wandelt Double in double
				.sum(); // Addierung der Werte aus der Liste

		// With d = 100, a sum of 10.456 gives round(1045.6) = 1046, returned as 10.46.
		double summeFinalRound = Math.round(summe * d) / d; // Rundet das Ergebnis
		datumZeit(kontoNr); // Datum und Uhrzeit von eingezahlt und abgehobenen Geldern.
		return summeFinalRound; // gibt die Summe von den Geldbetragen aus Txt Datei Kontonr.txt zurück. (Genau gleich Wie Kontonummer der summe)
	}

	public void datumZeit(String kontoNr) {
		String fileDatZeit = Bankomat.ORDNER + File.separator + kontoNr +" Datum_Zeit.txt";
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"); // Datum und Zeit neu Format
		String localTime = dtf.format(LocalDateTime.now()); // aktuelle lokale Zeit
		List<String> datZeitList = new ArrayList<>();
		try {
			pruefePfad(fileDatZeit);
			new File(fileDatZeit).createNewFile(); // Datei wenn nicht existiert erstellen
			in = new BufferedReader(new FileReader(fileDatZeit)); // Liest den Inhalt der Datei
			while ((zeile = in.readLine()) != null) {
				datZeitList.add(zeile);
			}
			datZeitList.add(localTime);
			inDatZeitDatei(datZeitList, kontoNr); // Fügt in die txt Datei
		}
		catch (IOException err) {err.printStackTrace();}
	}
	public void inKontoDatei(List<String> kontoList) {
		try {Files.write(Path.of(fileKonto), kontoList);} // Files.write benötigt ein Pfad Format
		catch (IOException err) {err.printStackTrace();}
	}
	public void inDatZeitDatei(List<String> datZeitList, String kontoNr) {
		String fileDatZeit = Bankomat.ORDNER + File.separator + kontoNr +" Datum_Zeit.txt";
		try {
			pruefePfad(fileDatZeit);
			Files.write(Path.of(fileDatZeit), datZeitList);
		}
		catch (IOException err) {err.printStackTrace();}
	}
	/**
	 * kontoNr becomes part of a file name. Paths resolving outside the data folder (Bankomat.ORDNER),
	 * or to the folder itself, are refused; "../x" would normalise to a file beside the folder.
	 */
	private static void pruefePfad(String datei) throws IOException {
		try {
			Path basis = Path.of(Bankomat.ORDNER).toAbsolutePath().normalize();
			Path pfad = Path.of(datei).toAbsolutePath().normalize();
			if (!pfad.startsWith(basis) || pfad.equals(basis)) {
				throw new IOException("Ungültige Kontonummer im Pfad: " + datei);
			}
		} catch (InvalidPathException err) {
			throw new IOException("Ungültiger Pfad: " + datei, err);
		}
	}
}
