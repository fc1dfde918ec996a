/*
 * Opens a blank window in a newly created browser context through the Chrome DevTools Protocol,
 * switches the WebDriver to it and returns the new target id as windowHandle. Two commands go over
 * one connection: the first creates the context and the second creates a target inside it. Each
 * command is built by the command helper and waits up to TIMEOUT. Any failure yields FAIL with an
 * empty windowHandle.
 */
package com.tyss.optimize.programelement.LIC14365PJT1001.bussiness_logic;

import com.tyss.optimize.nlp.util.Nlp;
import com.tyss.optimize.nlp.util.NlpException;
import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.annotation.ReturnType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.devtools.Command;
import org.openqa.selenium.devtools.Connection;
import org.openqa.selenium.devtools.SeleniumCdpConnection;
import org.openqa.selenium.json.Json;

public class OpenIncognitoWindow implements Nlp{

	@Override
	@ReturnType(name = "windowHandle", type = "java.lang.String")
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
		String windowHandle = "";
		try {
			WebDriver driver = nlpRequestModel.getWebDriver();
			// chromedriver refuses a new browser context, so ask the browser itself
			try (Connection connection = SeleniumCdpConnection.create(driver).orElseThrow()) {
				// A null session id sends the command at browser level rather than to a page, and
				// the reply carries browserContextId.
				Map<String, Object> context = connection.sendAndWait(null, command("Target.createBrowserContext", Map.of()), TIMEOUT);
				Map<String, Object> target = connection.sendAndWait(null, command("Target.createTarget",
						Map.of("url", "about:blank", "browserContextId", context.get("browserContextId"), "newWindow", true)), TIMEOUT);
				windowHandle = (String) target.get("targetId");
			}
			// The target id from the reply is used directly as the window handle to switch to.
			driver.switchTo().window(windowHandle);
			nlpResponseModel.setStatus("PASS");
			nlpResponseModel.setMessage("Successfully opened incognito window "+windowHandle);
		}catch (Exception e) {
			nlpResponseModel.setStatus("FAIL");
			nlpResponseModel.setMessage("Failed to open incognito window "+e);
		}
		nlpResponseModel.getAttributes().put("windowHandle", windowHandle);
		return nlpResponseModel;
	}

	/**
	 * The longest wait for each DevTools reply; a slower reply throws and fails the step.
	 */
	private static final Duration TIMEOUT = Duration.ofSeconds(10);

	/**
	 * Builds a command whose reply is read as a JSON object into a map.
	 */
	private static Command<Map<String, Object>> command(String method, Map<String, Object> params) {
		return new Command<>(method, params, input -> input.read(Json.MAP_TYPE));
	}
}
