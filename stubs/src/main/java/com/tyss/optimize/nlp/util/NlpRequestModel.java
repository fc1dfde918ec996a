// Stand-in for the test platform's SDK, which is not to be had here: only what the steps and the platform use.
package com.tyss.optimize.nlp.util;

import io.appium.java_client.android.AndroidDriver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.openqa.selenium.WebDriver;

public class NlpRequestModel implements Serializable {

	private final Map<String, Object> attributes = new HashMap<>();
	// Drivers live in the platform's JVM and are not sent over RMI.
	private transient WebDriver webDriver;
	private transient AndroidDriver androidDriver;

	public Map<String, Object> getAttributes() {
		return attributes;
	}

	public WebDriver getWebDriver() {
		return webDriver;
	}

	public void setWebDriver(WebDriver webDriver) {
		this.webDriver = webDriver;
	}

	public AndroidDriver getAndroidDriver() {
		return androidDriver;
	}

	public void setAndroidDriver(AndroidDriver androidDriver) {
		this.androidDriver = androidDriver;
	}
}
