// Stand-in for the test platform's SDK, which is not to be had here: only what the steps and the platform use.
package com.tyss.optimize.nlp.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NlpResponseModel implements Serializable {

	private String status;
	private String message;
	private final Map<String, Object> attributes = new HashMap<>();

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Map<String, Object> getAttributes() {
		return attributes;
	}
}
