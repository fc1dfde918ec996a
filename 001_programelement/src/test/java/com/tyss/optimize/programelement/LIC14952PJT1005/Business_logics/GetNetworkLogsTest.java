/*
 * Checks that GetNetworkLogs, run on claims.html, returns a filteredLogs list of performance-log
 * entries that includes the request for claims.html?loaded and a response. Each run opens its own
 * session and quits it in finally, even when the step throws, because the performance log can only
 * be switched on when the session is created.
 */
package com.tyss.optimize.programelement.LIC14952PJT1005.Business_logics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.PEServiceImpl;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.WebDriver;

import standin.Browser;

class GetNetworkLogsTest {

	static NlpResponseModel run(boolean performanceLog) throws Exception {
		WebDriver driver = Browser.open("claims.html", performanceLog);
		try {
			NlpRequestModel request = new NlpRequestModel();
			request.setWebDriver(driver);
			return new PEServiceImpl().execute(GetNetworkLogs.class.getName(), request);
		} finally {
			driver.quit();
		}
	}

	@Test
	void filtersNetworkMessages() throws Exception {
		NlpResponseModel response = run(true);
		assertEquals("PASS", response.getStatus());
		List<?> logs = (List<?>) response.getAttributes().get("filteredLogs");
		assertTrue(logs.stream().anyMatch(l -> l.toString().contains("\"method\":\"Network.requestWillBeSent\"") && l.toString().contains("claims.html?loaded")));
		assertTrue(logs.stream().anyMatch(l -> l.toString().contains("\"method\":\"Network.responseReceived\"")));
		// Every kept entry must name a method starting with Network.re, a prefix that covers both
		// requestWillBeSent and responseReceived.
		assertTrue(logs.stream().allMatch(l -> l.toString().contains("\"method\":\"Network.re")));

		// A session opened without the performance log must give FAIL.
		assertEquals("FAIL", run(false).getStatus());
	}
}
