package com.lantato.commonmodule;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the app's activity: keeps the running activity for the modules and runs work on the
 * thread that native code runs on.
 */
public class ModuleCommon extends Activity {

	/** The running activity, set in onCreate. */
	public static Activity _context;

	/** The thread that native code runs on; there is no game engine here, so one thread stands for it. */
	private static final ExecutorService glThread = Executors.newSingleThreadExecutor();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static and never cleared, so it holds the most recently created instance even after that
		// activity is destroyed.
		_context = this;
	}

	/** Runs the runnable later on the native code's thread, in the order given. */
	public void runOnGLThread(Runnable runnable) {
		// One static thread for every instance runs tasks one at a time in submission order, so a
		// task runs only after all tasks queued before it.
		glThread.execute(runnable);
	}
}
