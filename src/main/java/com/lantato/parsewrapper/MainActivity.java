/*
 * Android activity whose creation runs only the base step and sets no layout.
 */
package com.lantato.parsewrapper;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
