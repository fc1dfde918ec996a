/*
 * Runs Add_Minutes and Get_bearer_token by their full class names, each with one attribute and no
 * driver, and checks the value output.
 */
package com.tyss.optimize.programelement.LIC14952PJT1005.Business_logics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.PEServiceImpl;

import java.time.Duration;
import java.time.LocalTime;

import org.junit.jupiter.api.Test;

class DriverlessStepsTest {

	static NlpResponseModel run(String step, String name, String value) throws Exception {
		NlpRequestModel request = new NlpRequestModel();
		request.getAttributes().put(name, value);
		return new PEServiceImpl().execute("com.tyss.optimize.programelement.LIC14952PJT1005.Business_logics." + step, request);
	}

	@Test
	void addMinutes() throws Exception {
		NlpResponseModel response = run("Add_Minutes", "Minutes", "90");
		assertEquals("PASS", response.getStatus());
		LocalTime value = LocalTime.parse((String) response.getAttributes().get("value"));
		// The gap is taken both ways round the clock: if 90 minutes from now is near midnight, the
		// two times can land on either side of it. Then the gap is close to 86400 seconds, so a
		// gap over 86395 also counts as within 5 seconds.
		long off = Duration.between(LocalTime.now().plusMinutes(90), value).abs().toSeconds();
		assertTrue(off < 5 || off > 86395, "value " + value);

		response = run("Add_Minutes", "Minutes", "abc");
		assertEquals("FAIL", response.getStatus());
		assertTrue(response.getMessage().startsWith("Not a valid Number"));
	}

	@Test
	void getBearerToken() throws Exception {
		// From two bearer tokens the last one's value, xyz, is returned. A JSON array missing its
		// closing bracket gives an empty value instead of an error.
		assertEquals("xyz", run("Get_bearer_token", "Tokens", "[\"bearer abc\",\"bearer xyz\"]").getAttributes().get("value"));
		assertEquals("", run("Get_bearer_token", "Tokens", "[\"bearer abc\"").getAttributes().get("value"));
	}
}
