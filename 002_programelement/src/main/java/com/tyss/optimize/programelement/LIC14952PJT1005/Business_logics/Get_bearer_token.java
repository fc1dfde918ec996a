/*
 * Takes JSON text holding tokens, parses it with Jackson, and returns one token's text with the
 * lowercase "bearer " prefix removed, under the "value" attribute. extractBearerTokens turns the
 * JSON root's children into a list of strings, and execute picks its result from that list. A JSON
 * parse error surfaces as IllegalArgumentException and becomes a FAIL status with an empty value.
 */
package com.tyss.optimize.programelement.LIC14952PJT1005.Business_logics;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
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

import org.springframework.stereotype.Component;

@Component("LIC14952_PJT1005_PE_NLPc816b1f9-a7da-4d0e-968a-ef1d5b9f83b1")
public class Get_bearer_token implements Nlp{

	@Override
	@InputParams({
			@InputParam(name = "Tokens", type = "java.lang.String"),
			})
	@ReturnType(name = "value", type = "java.lang.String")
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
		// Expected input is a JSON array of strings. For example, ["bearer a1","bearer b2"] ends
		// with "b2" in "value".
		String Tokens=(String) attributes.get("Tokens");
        String tokenWithoutBearer = "";
		try {
			// Malformed JSON throws here, so the status is FAIL and "value" is empty.
			List<String> bearerTokens = extractBearerTokens(Tokens);
			// The last token in the list is the one returned
			for (int i = 0; i < bearerTokens.size(); i++) {
	            String value = bearerTokens.get(i);
	             // replace is case-sensitive and removes every occurrence. "bearer abc" becomes
	             // "abc", while "Bearer abc" is left unchanged.
	             tokenWithoutBearer = value.replace("bearer ", "");
			}
			nlpResponseModel.setStatus("PASS");
			nlpResponseModel.setMessage("Successfully fetched Bearer Token");
		} catch (Exception e) {
			nlpResponseModel.setStatus("FAIL");
			nlpResponseModel.setMessage("Not a valid Tokens"+e);
		}
		nlpResponseModel.getAttributes().put("value", tokenWithoutBearer);
		return nlpResponseModel;
	}
	 /**
	  * Iterating a JsonNode visits array elements, or field values for an object root. A scalar
	  * root such as a bare string has no children, so the list comes back empty.
	  */
	 private static List<String> extractBearerTokens(String jsonString) {
	        List<String> bearerTokens = new ArrayList<>();
	        try {
	            ObjectMapper objectMapper = new ObjectMapper();
	            JsonNode jsonNode = objectMapper.readTree(jsonString);
	            for (JsonNode tokenNode : jsonNode) {
	                // asText gives a string element's text without quotes. A nested object or
	                // array element yields an empty string.
	                bearerTokens.add(tokenNode.asText());
	            }
	        } catch (JsonProcessingException e) {
	            // Only parse errors are caught here, and they are handed on to the caller.
	            throw new IllegalArgumentException(e.getOriginalMessage());
	        }
	        return bearerTokens;
	    }
}
