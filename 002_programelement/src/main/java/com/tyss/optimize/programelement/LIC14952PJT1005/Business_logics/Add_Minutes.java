/*
 * Adds a user-given number of minutes to the current local clock time and returns the result as an
 * HH:mm:ss string under the "value" attribute. The annotations on getTestParameters declare the
 * input and return names, but the method itself returns an empty list, and getTestCode returns an
 * empty builder. All the work happens in execute. A parse failure inside the try gives a FAIL
 * status with an empty value instead of an exception.
 */
package com.tyss.optimize.programelement.LIC14952PJT1005.Business_logics;

import com.tyss.optimize.nlp.util.Nlp;
import com.tyss.optimize.nlp.util.NlpException;
import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.annotation.InputParam;
import com.tyss.optimize.nlp.util.annotation.InputParams;
import com.tyss.optimize.nlp.util.annotation.ReturnType;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component("LIC14952_PJT1005_PE_NLPeab9239e-d983-4896-911a-052e33f5d0a9")
public class Add_Minutes implements Nlp{

	@Override
	@InputParams({
			@InputParam(name = "Minutes", type = "java.lang.String"),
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
		// The cast is outside the try, so a non-String value throws ClassCastException out of
		// execute instead of producing FAIL.
		String Minutes=(String) attributes.get("Minutes");
		String formattedNewTime = "";
		try {
			// A negative number moves the time back: "-30" at 10:15:00 gives "09:45:00". Null,
			// blank or non-integer text throws NumberFormatException, which the catch below turns
			// into FAIL.
			int Min=Integer.parseInt(Minutes);
			LocalDateTime currentTime = LocalDateTime.now();

			// Add the given minutes to the current time
			LocalDateTime newTime = currentTime.plusMinutes(Min);
			// Define a formatter for the desired time format
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");

			// Format the modified time as HH:mm:ss
		   // Only the time of day is kept, so a date rollover is invisible: 90 minutes added at
		   // 23:00:00 gives "00:30:00".
		   formattedNewTime=newTime.format(formatter);
			nlpResponseModel.setStatus("PASS");
			nlpResponseModel.setMessage("Successfully added "+Min+" minutes to "+"Current Time"+formattedNewTime);
		}catch (Exception e) {
			nlpResponseModel.setStatus("FAIL");
			nlpResponseModel.setMessage("Not a valid Number "+e);
		}
		// This runs after both the PASS and FAIL branches, so "value" holds the formatted time on
		// success and the empty string on failure.
		nlpResponseModel.getAttributes().put("value", formattedNewTime);
		return nlpResponseModel;
	}

}
