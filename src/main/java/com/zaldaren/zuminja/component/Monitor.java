/*
 * Times named sections: begin stamps the current time under a name, and end adds the elapsed
 * milliseconds to that name's running total. An end with no matching begin is ignored, and a
 * second begin restarts the timing.
 */
package com.zaldaren.zuminja.component;

import java.util.Hashtable;

/**
 * Adds up the time spent between begin and end, per name.
 */
public class Monitor {
	private static Hashtable started = new Hashtable();
	private static Hashtable totals = new Hashtable();

	public static void begin(String name) {
		started.put(name, new Long(System.currentTimeMillis()));
	}

	public static void end(String name) {
		Long start = (Long) started.remove(name);
		if (start == null) {
			return;
		}
		Long total = (Long) totals.get(name);
		long spent = System.currentTimeMillis() - start.longValue();
		totals.put(name, new Long(spent + (total == null ? 0 : total.longValue())));
	}
}
