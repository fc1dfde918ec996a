/*
 * Answers a sequence of questions on the current page. The queries attribute is parsed into an
 * ordered question-to-answer map. For each entry, the first p element whose text contains the
 * question is scrolled into view. Then the label whose text equals the answer, inside a div
 * following that p, is clicked. Processing stops at the first failure with FAIL, and clicks
 * already made stay. No result attribute is returned.
 */
package com.tyss.optimize.programelement.LIC14365PJT1001.bussiness_logic;

import com.tyss.optimize.nlp.util.Nlp;
import com.tyss.optimize.nlp.util.NlpException;
import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.annotation.InputParam;
import com.tyss.optimize.nlp.util.annotation.InputParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class Query_Iterator implements Nlp{

	@Override
	@InputParams({
			@InputParam(name = "queries", type = "java.lang.String"),
			})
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
		String queries=(String) attributes.get("queries");
		try {
			WebDriver driver = nlpRequestModel.getWebDriver();
			JavascriptExecutor js=(JavascriptExecutor)driver;
			// Parsing runs inside the try, so a null or malformed queries value also ends as FAIL.
			for (Map.Entry<String, String> query : convertStringToMap(queries).entrySet()) {
				String question = "//p[contains(text(),'"+query.getKey()+"')]";
				WebElement element=driver.findElement(By.xpath(question));
				js.executeScript("arguments[0].scrollIntoView(true);", element);
				// A label whose text differs at all from the answer, even by spacing, is not
				// matched, and findElement then throws NoSuchElementException.
				driver.findElement(By.xpath(question+"/following-sibling::div/descendant::label[text()='"+query.getValue()+"']")).click();
			}
			nlpResponseModel.setStatus("PASS");
			nlpResponseModel.setMessage("Successfully answered all queries");
		}catch (Exception e) {
			nlpResponseModel.setStatus("FAIL");
			nlpResponseModel.setMessage("Failed to answer the queries "+e);
		}
		return nlpResponseModel;
	}

	// "question:answer" pairs separated by commas, kept in order
	private static Map<String, String> convertStringToMap(String inputString) {
		Map<String, String> map = new LinkedHashMap<>();
		// Questions and pairs come from the same split, so index i matches in both. "Age:30,
		// Color:Red" gives Age with 30 and Color with Red. A repeated question keeps its first
		// position but takes the later answer.
		List<String> questions = storeSubstringBeforeColon(inputString);
		String[] pairs = inputString.split(",");
		for (int i = 0; i < pairs.length; i++) {
			map.put(questions.get(i), extractSubstringAfterColon(pairs[i]));
		}
		return map;
	}

	// The question of each pair
	public static List<String> storeSubstringBeforeColon(String input) {
		List<String> questions = new ArrayList<>();
		for (String pair : input.split(",")) {
			// A pair without a colon makes indexOf return -1, and substring(0, -1) throws
			// StringIndexOutOfBoundsException. This includes the single empty piece that split
			// returns for an empty input.
			questions.add(pair.substring(0, pair.indexOf(':')).trim());
		}
		return questions;
	}

	// What follows the pair's first colon
	public static String extractSubstringAfterColon(String input) {
		// Only the first colon separates, so "Time:10:30" yields the answer "10:30".
		return input.substring(input.indexOf(':') + 1).trim();
	}
}
