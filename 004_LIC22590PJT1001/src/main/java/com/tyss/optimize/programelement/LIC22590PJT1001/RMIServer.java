/*
 * Starts an RMI registry on port 8299 inside this JVM, binds a PEServiceImpl as PeRMIService, and
 * adds a shutdown hook that unbinds and unexports both. Any startup failure ends the process with
 * status 1.
 */
package com.tyss.optimize.programelement.LIC22590PJT1001;

import com.tyss.optimize.nlp.util.PEService;
import com.tyss.optimize.nlp.util.PEServiceImpl;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

public class RMIServer {
	private static Registry serverRegistry;
	private static PEService peServiceImpl;

	public static void main(String[] args) {
		start();
	}

	private static void start() {
		try {
			System.out.println("Starting the RMI server");
			// Throws if the port is already in use, which ends in the catch below.
			serverRegistry = LocateRegistry.createRegistry(8299);
			peServiceImpl = new PEServiceImpl();
			serverRegistry.bind("PeRMIService", peServiceImpl);
			// The hook reads both static fields, so it is added only after they are set.
			Runtime.getRuntime().addShutdownHook(new Thread(() -> {
				try {
					System.out.println("Stopping the RMI server");
					serverRegistry.unbind("PeRMIService");				
					// Passing true forces unexport even while calls are still in progress.
					UnicastRemoteObject.unexportObject(peServiceImpl, true);
					UnicastRemoteObject.unexportObject(serverRegistry, true);
					System.out.println("RMI Server stopped gracefully");
				} catch (Exception e) {
					System.err.println("RMI Server could not be stopped");
					e.printStackTrace();
				}
			}));
			System.out.println("Started the RMI server");
		} catch (Exception e) {
			System.err.println("Exception starting the RMI server");
			e.printStackTrace();
			// no service runs, so the start fails
			System.exit(1);
		}
	}
}
