package com.ibm.mqsfse.tools;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on a thread of its own once start() is called, then finished() on the event
 * dispatch thread. interrupt() interrupts that thread; finished() still runs after construct()
 * returns.
 */
public abstract class SwingWorker {

	private final Thread thread;

	public SwingWorker() {
		thread = new Thread(new Runnable() {
			public void run() {
				try {
					construct();
				} finally {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							finished();
						}
					});
				}
			}
		});
	}

	/**
	 * The work done off the event thread.
	 */
	public abstract Object construct();

	/**
	 * Called on the event dispatch thread after construct() has returned.
	 */
	public void finished() {
	}

	public void interrupt() {
		thread.interrupt();
	}

	public void start() {
		thread.start();
	}
}
