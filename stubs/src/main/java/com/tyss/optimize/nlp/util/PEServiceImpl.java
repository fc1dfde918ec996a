// Stand-in for the test platform's SDK, which is not to be had here: only what the steps and the platform use.
package com.tyss.optimize.nlp.util;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class PEServiceImpl extends UnicastRemoteObject implements PEService {

	public PEServiceImpl() throws RemoteException {
		super();
	}

	@Override
	public NlpResponseModel execute(String nlpClassName, NlpRequestModel request) throws NlpException {
		Nlp step;
		try {
			step = (Nlp) Class.forName(nlpClassName).getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException e) {
			throw new NlpException("No program element " + nlpClassName + " on the class path");
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new NlpException("Could not create program element " + nlpClassName + ": " + e);
		}
		return step.execute(request);
	}
}
