/*
 * Multiplies two integers supplied as strings and returns the product as result with PASS. When
 * parsing or the multiplication fails, it returns 0 with FAIL. getTestParameters carries the
 * annotation naming number1, number2 and result, and it and getTestCode return empty values.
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

public class MultipleOfTwoNumbers implements Nlp{

	@Override
	@InputParams({
			@InputParam(name = "number1", type = "java.lang.String"),
			@InputParam(name = "number2", type = "java.lang.String"),
			})
	@ReturnType(name = "result", type = "java.lang.Integer")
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
		String number1=(String) attributes.get("number1");
		String number2=(String) attributes.get("number2");
		// Remains 0 on every failure, so a FAIL response still carries a result.
		Integer result = 0;
		try {
			// parseInt throws NumberFormatException for null, blanks, decimals and values outside
			// int range, and multiplyExact throws ArithmeticException on overflow. "6" and "7"
			// give 42, but "70000" times "70000" is 4,900,000,000, which is above 2,147,483,647,
			// so the step fails instead of wrapping.
			result=Math.multiplyExact(Integer.parseInt(number1), Integer.parseInt(number2));
			nlpResponseModel.setStatus("PASS");
			nlpResponseModel.setMessage("Product of "+number1+" and "+number2+" is "+result);
		}catch (Exception e) {
			nlpResponseModel.setStatus("FAIL");
			nlpResponseModel.setMessage("Not a valid Number "+e);
		}
		nlpResponseModel.getAttributes().put("result", result);
		return nlpResponseModel;
	}
}
