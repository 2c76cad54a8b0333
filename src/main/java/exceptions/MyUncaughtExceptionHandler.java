/*
 * Shows error dialogs for native library failures that reach the top of a thread. It prints the
 * throwable's message and stops if there is none. A message about loading a library gets a dialog
 * naming the platform's library file, and one about a function lookup gets a version dialog. Any
 * other message is only printed.
 */
package exceptions;

import javax.swing.JOptionPane;

import res.Utils;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
	@Override
	public void uncaughtException(Thread t, Throwable e) {
		String exMsg = e.getMessage();
		System.out.println("Exception: " + exMsg);
		if (exMsg == null) {
			return;
		}
		String os = Utils.checkOs();
		if (os.contains("WIN")) {
			// The architecture is appended only on Windows, so the "32" test below picks between
			// the two Windows library names.
			os += " " + Utils.checkOsArch();
		}
		if (exMsg.contains("Unable to load library")) {
			if (os.contains("WIN")) {
				// Any architecture text containing "32" selects the 32-bit file name; everything
				// else gets the _64 name.
				if (os.contains("32")) 
					JOptionPane.showMessageDialog (null, 
							"Cannot find Didapi.dll or correct Java Runtime Environment. Check dll path " +
							"and system JRE." , "ERROR", JOptionPane.ERROR_MESSAGE);
				else
					JOptionPane.showMessageDialog (null, 
							"Cannot find Didapi_64.dll or correct Java Runtime Environment. Check dll path " +
							"and system JRE." , "ERROR", JOptionPane.ERROR_MESSAGE);
			}
			else if (os.contains("MAC"))
				JOptionPane.showMessageDialog (null, 
						"Cannot find libDidapi.dylib or Java runtime." +
						" Check dylib path and system Java.", "ERROR", JOptionPane.ERROR_MESSAGE);
		}
		else if (exMsg.contains("Error looking up function")) {
			JOptionPane.showMessageDialog (null, 
					"Check Didapi version number. Must be at least 5.0.R, or later", "ERROR", JOptionPane.ERROR_MESSAGE);
		}	
	} 
}
