/*
 * Reads the browser's "performance" log from the WebDriver supplied with the request and keeps
 * only the raw JSON messages that name network request/response or fetch-interception events. The
 * kept messages are returned as the "filteredLogs" attribute of the response, with a PASS or FAIL
 * status. The step declares no input parameters and generates no test code.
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

@Component("LIC14952_PJT1005_PE_NLPd5e76ac1-d89b-4b35-9f38-304307f41d2c")
public class GetNetworkLogs implements Nlp {

	    /**
	     * The declared return name matches the attribute key set at the end of execute; the empty
	     * list means the step takes no inputs.
	     */
	    @Override
	    @ReturnType(name = "filteredLogs", type = "java.util.List")
	    public List<String> getTestParameters() throws com.tyss.optimize.nlp.util.NlpException {
		        List<String> params=new ArrayList<>();
				return params;
		        }

	    @Override
	    public StringBuilder getTestCode() throws NlpException {
		        StringBuilder sb = new StringBuilder();
		        return sb;
		        }

	    @Override
	    public com.tyss.optimize.nlp.util.NlpResponseModel execute(NlpRequestModel nlpRequestModel) throws NlpException {
		        NlpResponseModel nlpResponseModel = new NlpResponseModel();
		        List<String> filteredLogs = new ArrayList<>();
		        try {
					WebDriver driver = nlpRequestModel.getWebDriver();
					// Any exception from here or from the loop is caught below, so the step
					// reports FAIL instead of propagating it.
					LogEntries logEntries = driver.manage().logs().get("performance");
		            
		            // Keep only network request/response and fetch interception events
		            for (LogEntry entry : logEntries) {
		                String message = entry.getMessage();
						if (message.contains("\"method\":\"Network.requestWillBeSent\"")
								|| message.contains("\"method\":\"Network.responseReceived\"")) {
							filteredLogs.add(message);
						}
						// This is a separate check from the one above, so a message containing one
						// string from each pair is added twice.
						if (message.contains("\"method\":\"Fetch.requestPaused\"")
								|| message.contains("\"method\":\"Fetch.responseReceived\"")) {
							filteredLogs.add(message);
						}
		            }
					nlpResponseModel.setStatus("PASS");
		            nlpResponseModel.setMessage("Successfully Fetched Network Logs");
		        } catch (Exception e) {
					nlpResponseModel.setStatus("FAIL");
		            nlpResponseModel.setMessage("Failed To Fetch Network Logs");
		        }
		        // The attribute is set on both paths; after a failure it holds only the entries
		        // added before the exception, possibly none.
		        nlpResponseModel.getAttributes().put("filteredLogs", filteredLogs);
		        return nlpResponseModel;
		        }

		}
