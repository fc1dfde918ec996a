/*
 * Checks that values shown in a bar chart's tooltip match the values shown on the page, and
 * publishes the result as the Boolean attribute "Output". The input names two series separated by
 * "vs". The code hovers and double-clicks across the first canvas on the page, 10 pixels at a
 * time. It reads both tooltip values and both page values at each step, and stops at the first
 * step where they match. It also stops after five steps with empty tooltips, or at the first
 * exception. A nested try separates failures during setup from failures inside the scanning loop,
 * and each gives its own FAIL message.
 */
package com.tyss.optimize.programelement.LIC20128PJT1001.bussiness_logic;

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

import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.springframework.stereotype.Component;

@Component("LIC20128_PJT1001_PE_NLPfe5a21ad-1465-4c93-88cd-0f93d55d7eec")
public class VerifyBarGraphandUI implements Nlp {

	@Override @ReturnType(name ="Output",type="java.lang.Boolean")
	
	@InputParams({

			@InputParam(name = "stringInput", type = "java.lang.String")

	})
	public List<String> getTestParameters() throws NlpException {
		List<String> params = new ArrayList<>();  
		return params;
	}

	@Override
	public StringBuilder getTestCode() throws NlpException {
		StringBuilder sb = new StringBuilder();

		return sb;
	}

	@Override
	public NlpResponseModel execute(NlpRequestModel nlpRequestModel) throws NlpException {
		NlpResponseModel nlpResponseModel = new NlpResponseModel();
		Map<String, Object> attributes= nlpRequestModel.getAttributes();
		
		String stringInput= (String) attributes.get("stringInput");
		String first="";
		String second="";
		
		Boolean ans=false;
		
		try {
			
			WebDriver driver=nlpRequestModel.getWebDriver();
			
			
			
			// For "Open Claims vs Closed Claims", first becomes "open" and second becomes
			// "closed". These lowercase forms are used to find the tooltip labels. Input with no
			// "vs" makes values[1] throw, and the outer catch handles it.
			String[] values=stringInput.split("vs");
			 first=values[0].replaceAll("Claims", "");
			 first=first.trim().toLowerCase();
			 
			  second=values[1].replaceAll("Claims", "");
			  second=second.trim().toLowerCase();
		
			  // Only the first canvas is used. A page with no canvas throws here, and the outer
			  // catch handles it.
			  List<WebElement>chart1= driver.findElements(By.tagName("canvas"));
				JavascriptExecutor js = (JavascriptExecutor) driver;
				
				js.executeScript("arguments[0].scrollIntoView()", chart1.get(0));
				
				chart1.get(0).click();
				
				// The pointer's offsets are from the chart's centre: start at its left edge, on
				// its middle line
				Dimension size=chart1.get(0).getSize();
						
				// For a chart 400 pixels wide, x starts at -200, and the first move lands at -190.
				int x=-size.getWidth()/2;
				int y=0;
				
				System.out.println(x);
				System.out.println(y);
				Actions act=new Actions(driver);
				int count1=0;
				// Exceptions from inside the loop land in the inner catch, and earlier failures in
				// setup land in the outer one. Both leave ans false.
				try {
				// Step across the chart until a tooltip matches the UI values
				while(true){
					
					x=x+10;
					act.moveToElement(chart1.get(0), x, y).doubleClick().build().perform();
								
					// Tooltip labels are matched by the lowercased names, while page headings
					// below are matched by the trimmed original text, with "Claims" kept.
					String firstnum=driver.findElement(By.xpath("//div[@class='barchartTooltipData']//label[text()='"+first+"']/..//following-sibling::strong")).getText();
					
					String secondnum=driver.findElement(By.xpath("//div[@class='barchartTooltipData']//label[text()='"+second+"']/..//following-sibling::strong")).getText();
					
					String FirstUI=driver.findElement(By.xpath("//h4[text()='"+values[0].trim()+"']/..//div[@class=\"claimValue\"]")).getText();
					
					String SecondUI=driver.findElement(By.xpath("//h4[text()='"+values[1].trim()+"']/..//div[@class=\"claimValue\"]")).getText();
					// The tooltip values must equal the UI values, and not be empty
					if(!firstnum.isEmpty() && firstnum.equals(FirstUI) && secondnum.equals(SecondUI)) {
																	
							ans=true;
							nlpResponseModel.setMessage("Successfully validated Graph results and UI results");
							nlpResponseModel.setStatus("PASS");
							
							
							break;
						}
					if(firstnum.isEmpty()&&secondnum.isEmpty()) {
						
						
							
							// The count adds up all empty steps and is not reset by a step that
							// has values.
							count1++;
						
							System.out.println("No values to validate");
							
							// The loop stops after five passes with both tooltip values empty,
							// leaving ans false.
							if(count1>4) {
								nlpResponseModel.setMessage("No Graph values to validate");
								nlpResponseModel.setStatus("FAIL");
								break;
							}
							
						}
					
					
					}
		} catch (Exception e) {
				
			// A missing tooltip or heading makes findElement throw, which ends the scan here.
			nlpResponseModel.setMessage("Couldn't validate and extract the Graph values "+e);
			nlpResponseModel.setStatus("FAIL");
		
		}
			}
		catch (Exception e) {
			
		
		nlpResponseModel.setMessage("The Graph result and UI results are not getting matched" + e.getMessage());
		nlpResponseModel.setStatus("FAIL");
		
		}
		
		// The attribute is set after both catch blocks, so it is present whether the check passed
		// or failed.
		nlpResponseModel.getAttributes().put("Output", ans);
		
		return nlpResponseModel;
		
		
	}
	
	
	

}
