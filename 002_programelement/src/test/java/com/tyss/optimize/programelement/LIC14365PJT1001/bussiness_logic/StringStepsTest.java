/*
 * Tests five string and number steps that need no driver. The run helper joins the status and one
 * named output into a single string, so one assertEquals checks both; an output the step never set
 * would show as null there.
 */
package com.tyss.optimize.programelement.LIC14365PJT1001.bussiness_logic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.PEServiceImpl;

import org.junit.jupiter.api.Test;

class StringStepsTest {

	// Runs the step with name=value pairs and returns status and the named output
	static String run(Class<?> step, String output, String... attributes) throws Exception {
		NlpRequestModel request = new NlpRequestModel();
		// Arguments must come as name, value pairs; an odd count makes the last read run past the
		// end of the array.
		for (int i = 0; i < attributes.length; i += 2) {
			request.getAttributes().put(attributes[i], attributes[i + 1]);
		}
		NlpResponseModel response = new PEServiceImpl().execute(step.getName(), request);
		return response.getStatus() + " " + response.getAttributes().get(output);
	}

	@Test
	void compareTwoString() throws Exception {
		assertEquals("PASS true", run(CompareTwoString.class, "result", "string1", "abc", "string2", "abc"));
		assertEquals("FAIL false", run(CompareTwoString.class, "result", "string1", "abc", "string2", "abd"));
		// With string2 absent the step reports FAIL false instead of throwing.
		assertEquals("FAIL false", run(CompareTwoString.class, "result", "string1", "abc"));
	}

	@Test
	void convertToUpperCase() throws Exception {
		assertEquals("PASS POLICY 12", run(ConvertingInputStringToUpperCase.class, "upperCase", "inputString", "Policy 12"));
		assertEquals("FAIL ", run(ConvertingInputStringToUpperCase.class, "upperCase"));
	}

	@Test
	void getNumbers() throws Exception {
		// Worked example: the digits of Policy 12 of 2024 are joined with nothing between them,
		// giving 122024.
		assertEquals("PASS 122024", run(GetNumbersFromInputString.class, "numbers", "inputString", "Policy 12 of 2024"));
		assertEquals("FAIL ", run(GetNumbersFromInputString.class, "numbers"));
	}

	@Test
	void multiply() throws Exception {
		assertEquals("PASS 42", run(MultipleOfTwoNumbers.class, "result", "number1", "6", "number2", "7"));
		// Built by hand because the message must be checked too, and run doesn't return it.
		NlpRequestModel request = new NlpRequestModel();
		request.getAttributes().put("number1", "6");
		request.getAttributes().put("number2", "seven");
		NlpResponseModel response = new PEServiceImpl().execute(MultipleOfTwoNumbers.class.getName(), request);
		assertEquals("FAIL", response.getStatus());
		assertEquals(true, response.getMessage().startsWith("Not a valid Number"));
	}

	@Test
	void sizeOfString() throws Exception {
		assertEquals("PASS 8", run(ToGetSizeOfString.class, "size", "inputString", "proposal"));
		// With no input the size is expected to be 0 and the status FAIL.
		assertEquals("FAIL 0", run(ToGetSizeOfString.class, "size"));
	}
}
