/*
 * Prints the threads of the running JVM twice, with either a fixed sleep or a keypress in between,
 * so the two snapshots can be compared. Each snapshot lists threads three ways: from the helper's
 * thread array, from Thread.getAllStackTraces, and as a recursive tree of thread groups starting
 * at the root group.
 */
package snippet;

import java.io.IOException;
import java.util.Set;

import jc.lib.lang.string.JcUString;
import jc.lib.lang.thread.JcUThread;

public class JcListAllThreads {
	public static void main(String[] args) throws IOException {
		System.out.println("JC List all Threads v" + "0.0.3" + " test (2023-06-23)");
		System.out.println("\tjava -jar JcListAllThreads.jar [wait ms OR INPUT]");
		for (int i = 0; i < args.length; i++) System.out.println("\t\t" + i + "\t" + args[i]);

		int     waitMs       = 3000;
		boolean waitForInput = false;

		// With no arguments, args[0] throws and the default of 3000 ms stays; a non-numeric
		// argument such as "input" also leaves the default.
		try   { waitMs = Integer.parseInt(args[0]); } catch (final Exception ex) {  }
		// Any argument containing "input" in any letter case, such as "INPUT", switches to
		// keypress mode, while a number leaves it off.
		try   { if (args[0].toLowerCase().contains("input")) waitForInput=true; } catch (final Exception ex) { }
		if (waitForInput) System.out.println("\tWait mode: Waiting for user input in between collections");
		else                 System.out.println("\tWait mode: Wait time is " + waitMs + "ms.");
		System.out.println();

		System.out.println("Run 1");
		printAllThreads();

		if (waitForInput) {
			System.out.println();
			System.out.print("Waiting for user input to continue: ");
			// Reads a single byte, which on a line-buffered console arrives only after Enter.
			System.in.read();
			System.out.println();
		} else {
			System.out.println("Waiting " + waitMs + "ms...");
			try { Thread.sleep(waitMs); } catch (final InterruptedException e) { e.printStackTrace(); }
		}

		System.out.println("Run 2");
		printAllThreads();
	}

	private static void printAllThreads() {
		final Thread[] threads = JcUThread.getAllThreadsInCurrentJvm();
		{	// Print count jcUThread
			// Counts only non-null slots, so the count matches the lines printed below it.
			int counter = 0;
			for (final Thread t : threads)
				if (t != null)
					counter++;
			System.out.println("\t" + counter + " Threads:");
		}
		// Print jcUThread
		for (final Thread t : threads)
			if (t != null)
				System.out.println("\t\t"+t);

		// Print with built in function
		final Set<Thread> threadSet = Thread.getAllStackTraces().keySet();
		System.out.println("\t" + threadSet.size() + " threads:");
		for (final Thread t : threadSet) System.out.println("\t\t" + t);

		// Print ThreadGroups
		final ThreadGroup rootGroup = JcUThread.getRootThreadGroup();
		printThreadGroup(rootGroup, 1);
	}

	private static void printThreadGroup(final ThreadGroup pThreadGroup, final int pDepth) {
		final String prefix = JcUString.repeat("\t", pDepth);
		System.out.println(prefix + "G\t" + pThreadGroup.getName());

		final Thread[] threadsInGroup = JcUThread.getThreadsInGroup(pThreadGroup, false);
		for (final Thread thread : threadsInGroup) if (thread != null) System.out.println(prefix + " + T\t" + thread.getName());
		final ThreadGroup[] threadGroups = JcUThread.getThreadGroupsInGroup(pThreadGroup, false);
		// Each nested group is indented one more tab, and the blank line printed after each group
		// separates sibling subtrees.
		for (final ThreadGroup threadGroup : threadGroups) if (threadGroup != null) printThreadGroup(threadGroup, pDepth+1);
		System.out.println();
	}
}
