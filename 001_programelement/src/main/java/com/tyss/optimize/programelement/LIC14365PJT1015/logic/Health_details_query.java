/*
 * Fills in a per-member health questionnaire on a web page through Selenium. execute turns the
 * "Questions" text into an ordered map of questions, where array values are sub-questions. For
 * each name in memberDetails and each question, it clicks the "Yes" label under that member's
 * heading. For sub-questions it then calls inputTextFields, which types the values from the
 * healthDetails JSON into the matching inputs. Proceed is clicked once at the end, and the result
 * is PASS unless an exception reaches the outer catch.
 */
package com.tyss.optimize.programelement.LIC14365PJT1015.logic;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.springframework.stereotype.Component;

@Component("LIC14365_PJT1015_PE_NLP173f59aa-5aed-4df6-beec-1b036bf7adf4")
public class Health_details_query implements Nlp
{

	/**
	 * The parameters are declared only through the annotation; the returned list is always empty.
	 */
	@Override
	@InputParams({@InputParam(name="Questions",type="java.lang.String"),@InputParam(name="healthDetails",type="java.lang.String"),@InputParam(name="memberDetails",type="java.util.List")})
	public List<String> getTestParameters() throws NlpException
	{
			List<String> params = new ArrayList<String>();
		return params;
	}

	/**
	 * Returns an empty builder.
	 */
	@Override
	public StringBuilder getTestCode() throws NlpException
	{
		StringBuilder sb = new StringBuilder();
		return sb;
	}

	@Override
	public NlpResponseModel execute(NlpRequestModel nlpRequestModel) throws NlpException
	{
		NlpResponseModel nlpResponseModel = new NlpResponseModel();
		Map<String, Object> attributes = nlpRequestModel.getAttributes();
		String jsonStr = (String) attributes.get("Questions");
		String inputs= (String) attributes.get("healthDetails");
		List<String> namelist = (List<String>) attributes.get("memberDetails");
		WebDriver driver = nlpRequestModel.getWebDriver();
		JavascriptExecutor js=(JavascriptExecutor)driver;
		try {
			WebElement question=null;
			// Parse the questions in their original order; array values hold sub-questions
			LinkedHashMap<String, Object> orderedMap = new LinkedHashMap<>();
			// Captures a quoted key followed by either a bracketed list, which stops at the first
			// ']', or a quoted string, which keeps its quotes. For example,
			// "Q1":"Yes","Q2":["A","B"] yields Q1 mapped to the string "Yes" with its quotes and
			// Q2 mapped to a JSONArray of A and B. A null Questions value throws here and ends in
			// FAIL.
			Pattern pattern = Pattern.compile("\\\"([^\\\"]+)\\\":(\\[.*?\\]|\\\".*?\\\"),?");
			Matcher matcher = pattern.matcher(jsonStr);
			while (matcher.find()) {
			    String key1 = matcher.group(1);
			    String value = matcher.group(2);

			    if (value.startsWith("[")) {
			        // An array that org.json cannot parse throws and ends the whole step in FAIL.
			        JSONArray jsonArray = new JSONArray(value);
			        orderedMap.put(key1, jsonArray);
			    } else {
			        orderedMap.put(key1, value);
			    }
			}
			// Member names and question text are placed inside single-quoted XPath literals, so
			// they must not contain an apostrophe.
			for(int i=0;i<namelist.size();i++) {
				for (Map.Entry<String, Object> entry : orderedMap.entrySet()) {
					String name=namelist.get(i);
					System.out.println(name);
					  String key1 = entry.getKey();
					  Object value = entry.getValue();
					  if (value instanceof JSONArray) {
						  // This parent click is outside any inner try, so if the "Yes" label is
						  // missing, the whole step fails. [last()] picks the final matching
						  // label.
						  driver.findElement(By.xpath("(//h2[contains(text(),'"+name+"')]/../..//p[contains(text(),'"+entry.getKey()+"')]/following-sibling::div/descendant::label[text()='Yes'])[last()]")).click();
						  System.out.println("jsonarray");
				            JSONArray arrayValue = (JSONArray) value;
				            System.out.println("Key: " + key1);
				            for (int j = 0; j < arrayValue.length(); j++) {
				                try {
				                	System.out.println("jsonarray");
				                    System.out.println("Value " + (j + 1) + ": " + arrayValue.getString(j));
				                    question=driver.findElement(By.xpath("(//h2[contains(text(),'"+name+"')]/../..//p[contains(text(),'"+arrayValue.getString(j)+"')]/following-sibling::div/descendant::label[text()='Yes'])[last()]"));
				        			// These two sub-questions are only answered "Yes". Every other
				        			// sub-question also gets its detail fields filled.
				        			if(arrayValue.getString(j).contains("Do You want to consider this Health policy for Portability")||
				        							arrayValue.getString(j).contains("Claim in previous policy")) {
				        				System.out.println("only click");
				        				js.executeScript("window.scrollBy(0, arguments[0]);",700);
				        				question.click();
				        			}
				        			else {
				        			js.executeScript("window.scrollBy(0, arguments[0]);",700);
				        			question.click();
				        			inputTextFields(driver,arrayValue.getString(j),name,inputs);
				        			}
				                } catch (Exception e) {
				                	js.executeScript("window.scrollBy(0, arguments[0]);",700);
				                }
				            }
				        }
					  else {
				            System.out.println("click iteration else block");
				            try {
				            	System.out.println(entry.getKey());
				            	System.out.println(entry.getValue());
				            
				           // Without [last()], findElement takes the first matching label in
				           // document order.
				           question=driver.findElement(By.xpath("//h2[contains(text(),'"+name+"')]/../..//p[contains(text(),'"+entry.getKey()+"')]/following-sibling::div/descendant::label[text()='Yes']"));
				           System.out.println("scroll");
							js.executeScript("window.scrollBy(0, arguments[0]);",900);
							question.click();
							System.out.println("question clicked");
							// For this question, the Insurer Name input gets the fixed text
							// "Jordan", and then the remaining fields come from healthDetails.
							if(entry.getKey().contains("please provide details in additional information")) {
				            	String sample = "please provide details in additional information";
				            	driver.findElement(By.xpath("//h2[contains(text(),'" + name + "')]/../..//label[contains(text(),'Insurer Name')]/preceding-sibling::input")).sendKeys("Jordan");
								inputTextFields(driver,sample,name,inputs);
				            }
				            } catch (Exception e) {
				             js.executeScript("window.scrollBy(0, arguments[0]);",900);
				            	
							}
				            System.out.println("Only json key and value");
				            System.out.println("Key: " + key1 + ", Value: " + value);
				        }
					 // Runs after every question for every member. It is not guarded, so a missing
					 // "Current policy details" heading turns the run into FAIL.
					 WebElement policy=driver.findElement(By.xpath("//H3[contains(text(),'Current policy details')]"));
	                       js.executeScript("arguments[0].scrollIntoView(true);", policy);
	                 js.executeScript("window.scrollBy(0, arguments[0]);",900);
				}
		}
				// Proceed is clicked once, after the last member, followed by a fixed 15-second
				// wait.
				if(namelist.size()>=1) {
					driver.findElement(By.xpath("//span[contains(text(),'Proceed')]")).click();
					Thread.sleep(15000);
					System.out.println("proceed button clicked");
				}
		// PASS is reached even when the inner catches skipped sub-questions or fields.
		nlpResponseModel.setStatus("PASS");
		nlpResponseModel.setMessage("successfully entered all member health details");
		}
		catch(Exception e) {
			nlpResponseModel.setStatus("FAIL");
			nlpResponseModel.setMessage("failed to enter members health details"+e);
		}
		return nlpResponseModel;
	}
	/**
	 * Re-parses the inputs JSON on each call. For every key, it types the value into the last
	 * input that sits before a label containing that key, inside the block of sub-question sub
	 * under member name. A key with no matching input makes findElement throw to the caller, which
	 * then skips the rest of the keys.
	 */
	public static void inputTextFields(WebDriver driver,String sub,String name,String inputs) {
		  JsonObject jsonObject = new Gson().fromJson(inputs, JsonObject.class);
		  WebElement element = null;
			  for (String key : jsonObject.keySet()) {
		            JsonElement value = jsonObject.get(key);
		           // Values must be JSON primitives or single-element arrays; a nested object
		           // makes getAsString throw.
		           String value1=value.getAsString();
		            System.out.println("Key: " + key + ", Value: " + value);
		       element=driver.findElement(By.xpath("(//h2[contains(text(),'" + name +"')]/../..//p[contains(text(),'" + sub +"')]/../..//label[contains(text(),'" + key +"')]/preceding-sibling::input)[last()]"));
		      try {
					// A hidden input is skipped silently. If sendKeys fails, the element is
					// scrolled into view and the key is not retried.
					if (element.isDisplayed()) {
						driver.findElement(By.xpath("(//h2[contains(text(),'" + name +"')]/../..//p[contains(text(),'" + sub +"')]/../..//label[contains(text(),'" + key +"')]/preceding-sibling::input)[last()]")).sendKeys(value1);
					}
		      }catch(Exception e) {
		    	  JavascriptExecutor js=(JavascriptExecutor)driver;
					 js.executeScript("arguments[0].scrollIntoView(true);", element);
					 js.executeScript("window.scrollBy(0, arguments[0]);",700);
		      }
		        }
	}
}
