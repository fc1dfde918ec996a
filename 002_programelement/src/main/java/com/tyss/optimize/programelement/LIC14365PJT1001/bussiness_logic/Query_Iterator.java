package com.tyss.optimize.programelement.LIC14365PJT1001.bussiness_logic;

import java.util.List;
import java.util.Map;

import com.tyss.optimize.nlp.util.NlpException;
import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;

/**
 * The constructor and every method here throw java.lang.Error, so no instance can be created; the
 * static helpers at the end are the only members callable without one.
 */
public class Query_Iterator {

    public Query_Iterator() {
        throw new Error("Unresolved compilation problems: \n\tThe import org.openqa cannot be resolved\n\tThe import org.openqa cannot be resolved\n\tThe import org.openqa cannot be resolved\n\tThe import org.openqa cannot be resolved\n\tThe import com.tyss.optimize.common cannot be resolved\n\tThe import com.tyss.optimize.nlp cannot be resolved\n\tThe import com.tyss.optimize.nlp cannot be resolved\n\tThe import com.tyss.optimize.nlp cannot be resolved\n\tThe import com.tyss.optimize.nlp cannot be resolved\n\tThe import com.tyss.optimize.nlp cannot be resolved\n\tThe import com.tyss.optimize.nlp cannot be resolved\n\tThe import org.springframework cannot be resolved\n\tComponent cannot be resolved to a type\n\tNlp cannot be resolved to a type\n\tInputParams cannot be resolved to a type\n\tInputParam cannot be resolved to a type\n\tThe method getTestParameters() of type Query_Iterator must override or implement a supertype method\n\tNlpException cannot be resolved to a type\n\tThe method getTestCode() of type Query_Iterator must override or implement a supertype method\n\tNlpException cannot be resolved to a type\n\tNlpResponseModel cannot be resolved to a type\n\tNlpRequestModel cannot be resolved to a type\n\tNlpException cannot be resolved to a type\n\tNlpResponseModel cannot be resolved to a type\n\tNlpResponseModel cannot be resolved to a type\n\tWebDriver cannot be resolved to a type\n\tWebElement cannot be resolved to a type\n\tBy cannot be resolved\n\tWebElement cannot be resolved to a type\n\tBy cannot be resolved\n\tWebElement cannot be resolved to a type\n\tBy cannot be resolved\n\tJavascriptExecutor cannot be resolved to a type\n\tJavascriptExecutor cannot be resolved to a type\n\tBy cannot be resolved\n\tWebElement cannot be resolved to a type\n\tBy cannot be resolved\n\tCommonConstants cannot be resolved to a variable\n\tCommonConstants cannot be resolved to a variable\n");
    }

	public List<String> getTestParameters() throws NlpException {
  throw new Error("Unresolved compilation problems: \n\tInputParams cannot be resolved to a type\n\tInputParam cannot be resolved to a type\n\tThe method getTestParameters() of type Query_Iterator must override or implement a supertype method\n\tNlpException cannot be resolved to a type\n");
	}

    public StringBuilder getTestCode() throws NlpException {
        throw new Error("Unresolved compilation problems: \n\tThe method getTestCode() of type Query_Iterator must override or implement a supertype method\n\tNlpException cannot be resolved to a type\n");
    }

    /**
     * Error does not extend Exception, so a catch of NlpException or Exception around this call
     * does not intercept it; only a catch of Error or Throwable does.
     */
    public NlpResponseModel execute(NlpRequestModel nlpRequestModel) throws NlpException {
    	throw new Error("Unresolved compilation problems: \n\tNlpResponseModel cannot be resolved to a type\n\tNlpRequestModel cannot be resolved to a type\n\tNlpException cannot be resolved to a type\n\tNlpResponseModel cannot be resolved to a type\n\tNlpResponseModel cannot be resolved to a type\n\tWebDriver cannot be resolved to a type\n\tWebElement cannot be resolved to a type\n\tBy cannot be resolved\n\tWebElement cannot be resolved to a type\n\tBy cannot be resolved\n\tWebElement cannot be resolved to a type\n\tBy cannot be resolved\n\tJavascriptExecutor cannot be resolved to a type\n\tJavascriptExecutor cannot be resolved to a type\n\tBy cannot be resolved\n\tWebElement cannot be resolved to a type\n\tBy cannot be resolved\n\tCommonConstants cannot be resolved to a variable\n\tCommonConstants cannot be resolved to a variable\n");
    }
    
    /**
     * Being private, this is callable only from inside this class. It throws Error for every
     * input, including null, so no map is ever returned.
     */
    private static Map<String, String> convertStringToMap(String inputString) {
        throw new Error("Unresolved compilation problem: \n");
    }
    
    /**
     * Being static, this can be called without an instance, but it throws Error for every input,
     * including null or a string with no colon.
     */
    public static List<String> storeSubstringBeforeColon(String input) {
    	throw new Error("Unresolved compilation problem: \n");
    }
    
    /**
     * Being static, this can be called without an instance, but it throws Error for every input,
     * so no substring is ever returned.
     */
    public static String extractSubstringAfterColon(String input) {
    	throw new Error("Unresolved compilation problem: \n");
    }
}
