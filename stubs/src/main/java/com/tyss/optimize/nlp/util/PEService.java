// Stand-in for the test platform's SDK, which is not to be had here: only what the steps and the platform use.
package com.tyss.optimize.nlp.util;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PEService extends Remote {

	// Runs the step with this class name and returns its response.
	NlpResponseModel execute(String nlpClassName, NlpRequestModel request) throws RemoteException, NlpException;
}
