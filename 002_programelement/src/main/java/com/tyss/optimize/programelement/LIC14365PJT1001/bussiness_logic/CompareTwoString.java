/*
 * Checks whether two string attributes are exactly equal and reports a PASS or FAIL response
 * carrying a Boolean result. Only execute does work. The annotated getTestParameters names the
 * same keys that execute reads and writes: string1, string2 and result. It and getTestCode return
 * empty values.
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

public class CompareTwoString implements Nlp{

	@Override
	@InputParams({
			@InputParam(name = "string1", type = "java.lang.String"),
			@InputParam(name = "string2", type = "java.lang.String"),
			})
	@ReturnType(name = "result", type = "java.lang.Boolean")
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
		String string1=(String) attributes.get("string1");
		String string2=(String) attributes.get("string2");
		// Stays false on the missing-input path, so every path that reaches the put below stores a
		// result.
		Boolean result = false;
		if (string1 == null || string2 == null) {
			nlpResponseModel.setStatus("FAIL");
			nlpResponseModel.setMessage("Both string1 and string2 are needed");
		} else if (string1.equals(string2)) {
			result = true;
			nlpResponseModel.setStatus("PASS");
			nlpResponseModel.setMessage(string1+" and "+string2+" are equal");
		} else {
			// Unequal strings set FAIL as well, so a mismatch fails the step rather than only
			// returning false.
			nlpResponseModel.setStatus("FAIL");
			nlpResponseModel.setMessage(string1+" and "+string2+" are not equal");
		}
		nlpResponseModel.getAttributes().put("result", result);
		return nlpResponseModel;
	}
}
