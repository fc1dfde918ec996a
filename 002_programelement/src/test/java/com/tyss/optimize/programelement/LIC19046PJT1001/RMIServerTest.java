/*
 * Starts RMIServer through its main method, then looks up PeRMIService in the registry on
 * localhost port 8299, as a remote client would, and runs steps by class name over RMI.
 */
package com.tyss.optimize.programelement.LIC19046PJT1001;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.tyss.optimize.nlp.util.NlpException;
import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.PEService;

import java.rmi.registry.LocateRegistry;

import org.junit.jupiter.api.Test;

class RMIServerTest {

	@Test
	void runsStepsThroughPeRMIService() throws Exception {
		RMIServer.main(new String[0]);
		PEService service = (PEService) LocateRegistry.getRegistry("localhost", 8299).lookup("PeRMIService");
		NlpRequestModel request = new NlpRequestModel();
		request.getAttributes().put("Minutes", "45");
		NlpResponseModel response = service.execute("com.tyss.optimize.programelement.LIC14952PJT1005.Business_logics.Add_Minutes", request);
		assertEquals("PASS", response.getStatus());
		// Checked by length only, since the time depends on the clock: eight characters fits an
		// HH:mm:ss value.
		assertEquals(8, ((String) response.getAttributes().get("value")).length());
		// An unknown class name must come back through the remote call as NlpException.
		assertThrows(NlpException.class, () -> service.execute("com.tyss.optimize.programelement.NoSuchStep", request));
	}
}
