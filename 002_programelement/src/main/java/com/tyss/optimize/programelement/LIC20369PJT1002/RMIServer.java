package com.tyss.optimize.programelement.LIC20369PJT1002;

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
			// Creates a registry inside this JVM on port 8299. If the port is taken, this throws
			// and start prints the error and exits with status 1.
			serverRegistry = LocateRegistry.createRegistry(8299);
			peServiceImpl = new PEServiceImpl();
			serverRegistry.bind("PeRMIService", peServiceImpl);
			// On exit, unbind the name first, then force-unexport the service and the registry so
			// no RMI threads stay alive.
			Runtime.getRuntime().addShutdownHook(new Thread(() -> {
				try {
					System.out.println("Stopping the RMI server");
					serverRegistry.unbind("PeRMIService");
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
