/*
 * Gives access to the plugin's current Book, which is replaced on every reload.
 */
package DradaRia;

public class BookAPI {
	public Book getBook() {
		return Main.getInstance().getBook();
	}
}
