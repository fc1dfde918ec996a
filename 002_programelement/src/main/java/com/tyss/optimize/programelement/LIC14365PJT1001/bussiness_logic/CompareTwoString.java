package com.tyss.optimize.programelement.LIC14365PJT1001.bussiness_logic;

import java.util.List;

import com.tyss.optimize.nlp.util.NlpException;
import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.annotation.ReturnType;

/**
 * Every constructor and method in this class throws java.lang.Error, so instantiating it always
 * fails and the instance methods below are never reached through an object.
 */
public class CompareTwoString {

    public CompareTwoString() {
        throw new Error("Unresolved compilation problems: \n\tThe import com.tyss.optimize.common cannot be resolved\n\tThe import com.tyss.optimize.nlp cannot be resolved\n\tThe import com.tyss.optimize.nlp cannot be resolved\n\tThe import com.tyss.optimize.nlp cannot be resolved\n\tThe import com.tyss.optimize.nlp cannot be resolved\n\tThe import com.tyss.optimize.nlp cannot be resolved\n\tThe import com.tyss.optimize.nlp cannot be resolved\n\tThe import com.tyss.optimize.nlp cannot be resolved\n\tThe import org.springframework cannot be resolved\n\tComponent cannot be resolved to a type\n\tNlp cannot be resolved to a type\n\tInputParams cannot be resolved to a type\n\tInputParam cannot be resolved to a type\n\tInputParam cannot be resolved to a type\n\tReturnType cannot be resolved to a type\n\tThe method getTestParameters() of type CompareTwoString must override or implement a supertype method\n\tNlpException cannot be resolved to a type\n\tThe method getTestCode() of type CompareTwoString must override or implement a supertype method\n\tNlpException cannot be resolved to a type\n\tNlpResponseModel cannot be resolved to a type\n\tNlpRequestModel cannot be resolved to a type\n\tNlpException cannot be resolved to a type\n\tNlpResponseModel cannot be resolved to a type\n\tNlpResponseModel cannot be resolved to a type\n\tCommonConstants cannot be resolved to a variable\n\tCommonConstants cannot be resolved to a variable\n\tCommonConstants cannot be resolved to a variable\n");
    }

	/**
	 * The body throws before any list is built, so no caller receives a parameter list, empty or
	 * otherwise.
	 */
	@ReturnType(name = "result", type = "java.lang.Boolean")
    public List<String> getTestParameters() throws NlpException {
		throw new Error("Unresolved compilation problems: \n\tInputParams cannot be resolved to a type\n\tInputParam cannot be resolved to a type\n\tInputParam cannot be resolved to a type\n\tReturnType cannot be resolved to a type\n\tThe method getTestParameters() of type CompareTwoString must override or implement a supertype method\n\tNlpException cannot be resolved to a type\n");
    }

    public StringBuilder getTestCode() throws NlpException {
		throw new Error("Unresolved compilation problems: \n\tThe method getTestCode() of type CompareTwoString must override or implement a supertype method\n\tNlpException cannot be resolved to a type\n");
    }

    /**
     * Error does not extend Exception, so a catch of NlpException or Exception around this call
     * does not intercept it; only a catch of Error or Throwable does.
     */
    public NlpResponseModel execute(NlpRequestModel nlpRequestModel) throws NlpException {
		throw new Error("Unresolved compilation problems: \n\tNlpResponseModel cannot be resolved to a type\n\tNlpRequestModel cannot be resolved to a type\n\tNlpException cannot be resolved to a type\n\tNlpResponseModel cannot be resolved to a type\n\tNlpResponseModel cannot be resolved to a type\n\tCommonConstants cannot be resolved to a variable\n\tCommonConstants cannot be resolved to a variable\n\tCommonConstants cannot be resolved to a variable\n");
    }
}
