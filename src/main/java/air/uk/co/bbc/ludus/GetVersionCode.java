package air.uk.co.bbc.ludus;

public class GetVersionCode {
	/**
	 * Prints the application's version name.
	 * @param args unused
	 */
	public static void main(String[] args) {
		// The version name is a literal here, so it has to be edited by hand when the app version
		// changes.
		System.out.println("2.1.0");
	}
}
