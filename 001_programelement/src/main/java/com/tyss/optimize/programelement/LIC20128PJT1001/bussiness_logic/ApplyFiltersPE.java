/*
 * Applies dashboard filters in a browser session from a single input string, then reports PASS or
 * FAIL in the response. The string is split into categories, and each category takes one of three
 * paths. A list of values clicks a category button, then each option, then the Stats button. A
 * single "Time-" value clicks a period link. Any other single value picks an option from the
 * card's dropdown. The input is declared only by the annotation, and getTestParameters and
 * getTestCode return empty objects.
 */
package com.tyss.optimize.programelement.LIC20128PJT1001.bussiness_logic;

import com.tyss.optimize.nlp.util.Nlp;
import com.tyss.optimize.nlp.util.NlpException;
import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.annotation.InputParam;
import com.tyss.optimize.nlp.util.annotation.InputParams;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.springframework.stereotype.Component;

@Component("LIC20128_PJT1001_PE_NLP617e6097-5f05-4c0b-ba95-8d7258aa7233")
public class ApplyFiltersPE implements Nlp {

	@Override

	
	@InputParams({

			@InputParam(name = "string1", type = "java.lang.String")

	})
	public List<String> getTestParameters() throws NlpException{
		List<String> params = new ArrayList<>();  
		return params;
	}

	@Override
	public StringBuilder getTestCode() throws NlpException{
		StringBuilder sb = new StringBuilder();

		return sb;
	}

	@Override

	
	public NlpResponseModel execute(NlpRequestModel nlpRequestModel)  throws NlpException{
		NlpResponseModel nlpResponseModel = new NlpResponseModel();

		Map<String, Object> attributes = nlpRequestModel.getAttributes();
		
		// Example input "A;x;y:Time-6M:B" holds three categories: a button A with options x and y,
		// a 6M period, and a dropdown option B.
		String categories = (String) attributes.get("string1");
		  
		WebDriver driver=nlpRequestModel.getWebDriver();
		WebDriverWait wait = new WebDriverWait(driver, Duration.ofSeconds(10));
		
	try {		
		
			// Categories are separated by ':', the values within a category by ';'
			String[] individualCategory = categories.split(":");
		
		for (String string : individualCategory) {
								
			
			// A category with no ';', such as "B" or "Time-6M", gives a one-element array and
			// takes the single-value path below.
			String[] values= string.split(";");
			
				if(values.length!=1) {
					
		
						// The first value names the filter button, and every later value is an
						// option inside it. For "A;x;y", the code clicks button A, then the
						// options x and y.
						String value=values[0];							
								
						driver.findElement(By.xpath("//button[contains(text(),'"+value+"')]")).click();							
						
						for (int i=1;i<values.length;i++){
							
							
							
							String policy=values[i];
							
							// Each option gets up to 10 seconds to become clickable, or the wait
							// throws and the whole call ends in FAIL.
							wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//span[contains(text(),'"+policy+"')]")));
							
							driver.findElement(By.xpath("//span[contains(text(),'"+policy+"')]")).click();
							
							
						}
						
						// A fixed 4-second pause comes before clicking Stats, once per multi-value
						// category.
						Thread.sleep(4000);
						Actions act=new Actions(driver);
						act.click(driver.findElement(By.xpath("//button[text()='Stats']"))).perform();
						
						
					}

				else {
					if(values[0].contains("Time")) {
					
					
							// "Time-6M" splits to ["Time", "6M"], so timeValue is "6M". A value
							// with no '-' makes time[1] throw, which ends in FAIL.
							String[] time=values[0].split("-");
							
									String timeValue=	time[1];
									System.out.println(timeValue);
									
									String periods="1M3M6M1Y";
									// A period not found in this string is skipped without a click
									// or an error.
									if(periods.contains(timeValue)) {
										
									
									driver.findElement(By.xpath("//a[text()='"+timeValue+"']")).click();
									
									}
					
					}
					
					else {
						
						// The dropdown must be opened first so that its option links can be
						// clicked.
						driver.findElement(By.xpath("//div[@class=\"dashboardCardBody\"]//a[@class=\"dropDownBtn\"]")).click();
						
							String dropDownOption=values[0];
							wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//div[@class='dashboardCardBody']//a[contains(text(),'"+dropDownOption+"')]")));
							driver.findElement(By.xpath("//div[@class='dashboardCardBody']//a[contains(text(),'"+dropDownOption+"')]")).click();
							
					
					}
					
					
				   
				   }
									
				// The status is set after each category. A run with no exceptions ends as PASS,
				// and a later exception overwrites it with FAIL.
				nlpResponseModel.setMessage("Filters got applied successfully");
				nlpResponseModel.setStatus("PASS");
				
				
	}		

	}catch(Exception e) {
		
		// Any exception from a category, including a null or malformed input, ends the run, and
		// the filters already clicked stay applied.
		nlpResponseModel.setMessage("unable to appply filters" + e.getMessage());
		nlpResponseModel.setStatus("FAIL");
	}
	
	return nlpResponseModel;
	
	}

	}
