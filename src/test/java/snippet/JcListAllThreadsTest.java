/*
 * Runs the thread-listing program's main with one argument and scripted standard input, capturing
 * its printed text. Tests cover a zero-millisecond timed mode, an Enter-driven input mode, and a
 * default wait for a non-numeric argument.
 */
package snippet;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class JcListAllThreadsTest {
	private static String run(final String pArg, final String pInput) throws Exception {
		final PrintStream out = System.out;
		final InputStream in = System.in;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Both streams are restored in finally, so a failing main cannot leave later tests writing
		// into this buffer.
		try {
			System.setOut(new PrintStream(buffer, true));
			System.setIn(new ByteArrayInputStream(pInput.getBytes()));
			JcListAllThreads.main(new String[] { pArg });
		} finally {
			System.setOut(out);
			System.setIn(in);
		}
		return buffer.toString();
	}

	@Test
	public void timedRunsListEveryThreadAndNestTheirGroups() throws Exception {
		final CountDownLatch latch = new CountDownLatch(1);
		// The latch keeps testThread alive in its own group during the run; finally releases and
		// joins it.
		final Thread thread = new Thread(new ThreadGroup("testGroup"), () -> {
			try { latch.await(); } catch (final InterruptedException e) { }
		}, "testThread");
		thread.start();
		try {
			final String output = run("0", "");
			assertTrue(output.contains("Wait time is 0ms.") && output.contains("Run 1") && output.contains("Run 2"));
			assertTrue(output.substring(0, output.indexOf(" threads:")).contains("\t\t" + thread + "\n"));
			// Captures the tab depth of the current thread's group, so testGroup must sit one tab
			// deeper, holding testThread.
			final Matcher main = Pattern.compile("(?m)^(\t+)G\t" + Thread.currentThread().getThreadGroup().getName() + "$").matcher(output);
			assertTrue(main.find());
			assertTrue(output.contains(main.group(1) + "\tG\ttestGroup\n" + main.group(1) + "\t + T\ttestThread\n"));
		} finally {
			latch.countDown();
			thread.join();
		}
	}

	@Test
	public void inputArgumentWaitsForEnter() throws Exception {
		final String output = run("Input", "\n");
		assertTrue(output.contains("Wait mode: Waiting for user input"));
		// Run 2 after the prompt shows main waited for the scripted newline.
		assertTrue(output.indexOf("Run 2") > output.indexOf("Waiting for user input to continue"));
	}

	@Test
	public void nonNumericArgumentKeepsDefaultWait() throws Exception {
		assertTrue(run("abc", "").contains("Wait time is 3000ms."));
	}
}
