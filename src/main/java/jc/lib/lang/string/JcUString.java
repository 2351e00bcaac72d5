/*
 * Static helper that returns pText repeated pCount times.
 */
package jc.lib.lang.string;

public class JcUString {
	public static String repeat(final String pText, final int pCount) {
		return pText.repeat(pCount);
	}
}
