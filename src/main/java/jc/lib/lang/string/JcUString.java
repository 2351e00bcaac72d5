package jc.lib.lang.string;

public class JcUString {
	public static String repeat(final String pText, final int pCount) {
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pCount; i++) sb.append(pText);
		return sb.toString();
	}
}
