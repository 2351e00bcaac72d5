/*
 * Lists live threads and thread groups by enumerating the JVM's thread-group tree. The root group
 * is reached by following parent links up from the current thread's group, and the whole-JVM
 * listing recurses down from it.
 */
package jc.lib.lang.thread;

public class JcUThread {
	public static ThreadGroup getRootThreadGroup() {
		ThreadGroup group = Thread.currentThread().getThreadGroup();
		while (group.getParent() != null) group = group.getParent();
		return group;
	}

	public static Thread[] getAllThreadsInCurrentJvm() {
		return getThreadsInGroup(getRootThreadGroup(), true);
	}

	// enumerate() fills at most the array's length, so the array grows until it has room to spare.
	public static Thread[] getThreadsInGroup(final ThreadGroup pGroup, final boolean pRecursive) {
		Thread[] threads = new Thread[pGroup.activeCount() + 1];
		while (pGroup.enumerate(threads, pRecursive) == threads.length) threads = new Thread[threads.length * 2];
		// The result always ends with one or more null slots, because the loop exits only once
		// enumerate left room.
		return threads;
	}

	public static ThreadGroup[] getThreadGroupsInGroup(final ThreadGroup pGroup, final boolean pRecursive) {
		ThreadGroup[] groups = new ThreadGroup[pGroup.activeGroupCount() + 1];
		while (pGroup.enumerate(groups, pRecursive) == groups.length) groups = new ThreadGroup[groups.length * 2];
		return groups;
	}
}
