/*
 * Upper-cases the inputString attribute and returns it as upperCase with PASS. When the conversion
 * throws, it returns an empty upperCase with FAIL. getTestParameters only carries the annotation
 * naming those keys, and getTestCode returns an empty builder.
 */
package com.tyss.optimize.programelement.LIC14365PJT1001.bussiness_logic;

import com.tyss.optimize.nlp.util.Nlp;
import com.tyss.optimize.nlp.util.NlpException;
import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.annotation.InputParam;
import com.tyss.optimize.nlp.util.annotation.InputParams;
import com.tyss.optimize.nlp.util.annotation.ReturnType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConvertingInputStringToUpperCase implements Nlp{

	@Override
	@InputParams({
			@InputParam(name = "inputString", type = "java.lang.String"),
			})
	@ReturnType(name = "upperCase", type = "java.lang.String")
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
		Map<String, Object> attributes = nlpRequestModel.getAttributes();
		String inputString=(String) attributes.get("inputString");
		// Starts empty so that a failed conversion still publishes a value under upperCase.
		String upperCase = "";
		try {
			// A missing attribute leaves inputString null, and this call then throws
			// NullPointerException, which lands in the catch. toUpperCase() follows the JVM
			// default locale, so letters such as i can map differently under some locales.
			upperCase=inputString.toUpperCase();
			nlpResponseModel.setStatus("PASS");
			nlpResponseModel.setMessage("Successfully converted "+inputString+" to upper case");
		}catch (Exception e) {
			nlpResponseModel.setStatus("FAIL");
			nlpResponseModel.setMessage("Not a valid input string "+e);
		}
		nlpResponseModel.getAttributes().put("upperCase", upperCase);
		return nlpResponseModel;
	}
}
