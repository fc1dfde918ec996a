/*
 * Reads the WebDriver's "performance" log and keeps only the entries whose raw message names one
 * of four network or fetch events. It returns them as a list under "filteredLogs". Matching is a
 * plain substring check on the message text, not a JSON parse. Only execute has behaviour:
 * getTestParameters carries the declared return name and returns an empty list, and getTestCode
 * returns an empty builder.
 */
package com.tyss.optimize.programelement.LIC14952PJT1005.Business_logics;

import com.tyss.optimize.nlp.util.Nlp;
import com.tyss.optimize.nlp.util.NlpException;
import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.annotation.ReturnType;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.logging.LogEntries;
import org.openqa.selenium.logging.LogEntry;
import org.springframework.stereotype.Component;

@Component("LIC14952_PJT1005_PE_NLP6b461a68-d66b-433c-b59e-29f3b7c4fe1e")
public class GetNetworkLogs implements Nlp{

	@Override
	@ReturnType(name = "filteredLogs", type = "java.util.List")
	public List<String> getTestParameters() throws NlpException {
		List<String> params = new ArrayList<>();
		return params;
	}
	@Override
	public StringBuilder getTestCode() throws NlpException {
		StringBuilder sb=new StringBuilder();
	    return sb;
	}
	@Override
	public NlpResponseModel execute(NlpRequestModel nlpRequestModel) throws NlpException {
		NlpResponseModel nlpResponseModel = new NlpResponseModel();
		List<String> filteredLogs= new ArrayList<>();
		try {
			// The driver must expose a performance log. If fetching it throws, for example because
			// the driver is null, the catch sets FAIL.
			WebDriver driver = nlpRequestModel.getWebDriver();
	         LogEntries logEntries = driver.manage().logs().get("performance");
	         for (LogEntry entry : logEntries) {
	             String message = entry.getMessage();
	             // The match needs exact quoting with no space after the colon, as in
	             // "method":"Network.responseReceived". A message written as "method": "..." is
	             // skipped.
	             if (message.contains("\"method\":\"Network.requestWillBeSent\"") || message.contains("\"method\":\"Network.responseReceived\"")) {
	                 // Add the network information to the filteredLogs list
	                 filteredLogs.add( message);
	             }
	             // This is a separate if, not else-if, so a message containing a name from both
	             // checks is added twice.
	             if (message.contains("\"method\":\"Fetch.requestPaused\"")||message.contains("\"method\":\"Fetch.responseReceived\"")) {
	            	 filteredLogs.add(message);
	             }
	         }
			nlpResponseModel.setStatus("PASS");
			nlpResponseModel.setMessage("Successfully Fetched Network Logs");
			} catch (Exception e) {
				nlpResponseModel.setStatus("FAIL");
				nlpResponseModel.setMessage("Failed To Fetch Network Logs");
			}
		// The list is stored outside the try, so entries collected before a failure are still
		// returned alongside the FAIL status.
		nlpResponseModel.getAttributes().put("filteredLogs", filteredLogs);
		return nlpResponseModel;
	}
}
