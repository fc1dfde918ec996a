// Stand-in for the test platform's SDK, which is not to be had here: only what the steps and the platform use.
package com.tyss.optimize.nlp.util;

public class NlpException extends Exception {

	public NlpException(String message) {
		super(message);
	}
}
