// Stand-in for the test platform's SDK, which is not to be had here: only what the steps and the platform use.
package com.tyss.optimize.nlp.util;

import java.util.List;

public interface Nlp {

	List<String> getTestParameters() throws NlpException;

	StringBuilder getTestCode() throws NlpException;

	NlpResponseModel execute(NlpRequestModel nlpRequestModel) throws NlpException;
}
