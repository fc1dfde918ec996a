/*
 * Drives an Android screen through its sort-and-filter panel, then checks the list that results.
 * execute parses sortInput into checkbox, basket and sort choices and clicks them. It presses Back
 * and scrolls the list with performSwipeUp, reading each new row through
 * fetchEitherAttributeOrTextOfElement and keying rows in a LinkedHashSet so overlapping screens
 * are read once. Rows are judged against the clicked checkbox values, and the sort-column texts
 * gathered in visit order go to validateSortType. The implicit wait is raised to 20 seconds for
 * the step and restored in finally; the outcome is PASS or FAIL plus a Boolean result attribute.
 */
package com.tyss.optimize.programelement.LIC20369PJT1002.Business_Logics;

import com.tyss.optimize.nlp.util.Nlp;
import com.tyss.optimize.nlp.util.NlpException;
import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.annotation.InputParam;
import com.tyss.optimize.nlp.util.annotation.InputParams;
import com.tyss.optimize.nlp.util.annotation.ReturnType;

import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.android.nativekey.AndroidKey;
import io.appium.java_client.android.nativekey.KeyEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.PointerInput;
import org.openqa.selenium.interactions.Sequence;

/**
 * Step implementation of the Nlp contract; only execute touches the device, and the two helpers
 * plus validateSortType are static and keep no state between calls.
 */
public class ApplyFilters implements Nlp {
	/**
	 * The annotations declare the two String inputs and the Boolean output; the list built here is
	 * always returned empty, so callers learn the parameters from the annotations rather than from
	 * the returned list.
	 */
	@Override
	@InputParams({@InputParam(name = "sortInput", type = "java.lang.String"),
			@InputParam(name = "filterSection", type = "java.lang.String")})
	@ReturnType(name = "result", type = "java.lang.Boolean")
	public List<String> getTestParameters()throws NlpException {
		List<String> params = new ArrayList<>();
		return params;
	}

	/**
	 * Returns a fresh, empty builder on each call; no code text is generated for this step.
	 */
	@Override
	public StringBuilder getTestCode()throws NlpException {
		StringBuilder sb = new StringBuilder();
		return sb;
	}

	/**
	 * Reads both inputs and the driver from the request, performs the UI actions, scans the list
	 * and validates it. Any exception inside the try becomes a FAIL response instead of leaving
	 * the method.
	 */
	@Override
	public NlpResponseModel execute(NlpRequestModel nlpRequestModel)throws NlpException {
		// The same response object is returned on every path; status and message are set in
		// exactly one branch, and the result attribute is added after the finally block.
		NlpResponseModel nlpResponseModel=new NlpResponseModel();
		Map<String,Object> attributes=nlpRequestModel.getAttributes();
		// The casts run before the try block, so a non-String attribute throws ClassCastException
		// out of execute rather than producing a FAIL response.
		String sortInput =(String)attributes.get("sortInput");
		String filterSection=(String)attributes.get("filterSection");
		// Every lookup, click, key press and swipe below goes through this one driver session.
		AndroidDriver driver=nlpRequestModel.getAndroidDriver();
		// Only the sort path assigns this; when no sort is requested the checkbox outcome is
		// reported through status and message while result stays false.
		boolean result=false;
		// Captured before the wait is changed so that finally can restore the caller's setting
		// even when the step fails.
		Duration implicitWait=driver.manage().timeouts().getImplicitWaitTimeout();
		try {
			// With 20 seconds set, each findElement that matches nothing blocks for up to 20
			// seconds before throwing, which makes missing optional fields slow rather than
			// instant.
			driver.manage().timeouts().implicitlyWait(Duration.ofSeconds(20));

			// The four header names that mark a checkbox group. The later contains() check is
			// exact and case-sensitive, so "exchange" would not be treated as a checkbox header.
			ArrayList<String> checkBox = new ArrayList<>();

			checkBox.add("Exchange");
			checkBox.add("Segment");
			checkBox.add("Type");
			checkBox.add("Order Type");

			// Opens the sort-and-filter panel; every click that follows assumes this panel is
			// showing.
			driver.findElement(By.xpath("//android.view.ViewGroup[@resource-id='com.choiceequitybroking.jiffy:id/vgSortBtn']")).click();

			// Records each clicked checkbox value in click order, duplicates included; it drives
			// both the row check and the decision between PASS and FAIL when no sort is given.
			ArrayList<String> checkBoxlist = new ArrayList<>();

			String section = filterSection;
			String filters = sortInput;
			// sortElement and sortType stay null unless a Sort part is parsed; if several Sort
			// parts appear, the last one wins and is the one validated.
			String sortElement = null, sortType = null , header = null;
			
			
			/**
			 * storing the xpath based on header and value
			 */
			
			String sortXpath = null;
			

			// sortInput is split into sections by ':'. Within a section, each ';'-separated part is
			// parsed, split on '-'. For example,
			// "Exchange-NSE,BSE:Sort-Change-increase" clicks the NSE and BSE checkboxes under
			// Exchange, then sorts by Change in increasing order. Headers and values therefore
			// cannot contain '-' or ':'.
			String[] category = filters.split(":");
			for (String individual : category) {

				// Example: the section "Exchange-NSE;Segment-EQ" yields the two parts
				// "Exchange-NSE" and "Segment-EQ", each handled independently by the loop below.
				String[] elements = individual.split(";");
				for (int i = 0; i < elements.length; i++) {
					// A part without '-' leaves values with one entry, so the values[1] reads
					// below throw ArrayIndexOutOfBoundsException and the step ends as FAIL through
					// the outer catch.
					String[] values = elements[i].split("-");
					// Exact match against the four headers; a part whose first field matches none
					// of the three branches is ignored without any click.
					if(checkBox.contains(values[0])) {
						header = values[0];
						// Example: "Type-Delivery,Intraday" gives the header "Type" and clicks two
						// checkboxes, Delivery then Intraday.
						String[] checkBoxes = values[1].split(",");
						for (int j = 0; j < checkBoxes.length; j++) {
							String value = checkBoxes[j];

							// The checkbox is located inside the horizontal scroll row that
							// follows the header's text view, so equal value labels under
							// different headers do not collide.
							driver.findElement(By.xpath("//android.widget.TextView[@text='"+header
									+ "']/following-sibling::android.widget.HorizontalScrollView//android.widget.CheckBox[@text='"+value+"']")).click();
							checkBoxlist.add(value);
						}
					}else if(values[0].contains("BasketStocks")) {
						String value = values[1];
						// Only "yes", in any letter case, chooses the Yes radio button; every
						// other value, including an empty one, clicks No.
						if(value.equalsIgnoreCase("yes")) {
							driver.findElement(By.xpath("//android.widget.RadioButton[@resource-id='com.choiceequitybroking.jiffy:id/rbIncludeBasketYes']")).click();
						}else
							driver.findElement(By.xpath("//android.widget.RadioButton[@resource-id='com.choiceequitybroking.jiffy:id/rbIncludeBasketNo']")).click();
					}
					else if(values[0].contains("Sort")) {
						// A sort part needs three fields, for example "Sort-Quantity-decrease";
						// "Sort-Quantity" alone throws on values[2] and ends as FAIL.
						sortElement = values[1];
						sortType = values[2];
						
						/**
						 * Swipe up if invested value sort for position
						 */
						if(sortElement.contains("Invested Value") && section.equalsIgnoreCase("Position")) {
								// performSwipeUp makes two swipes here, before the option is
								// clicked.
								performSwipeUp(driver);
						}
						
						// Watchlist supports only Alphabetically and Change; any other sort name
						// matches no case, so nothing is clicked and sortXpath keeps its earlier
						// value.
						if(section.equalsIgnoreCase("Watchlist")){


							switch(sortElement)
							{
							// On Watchlist, "increase" clicks the option twice with a one-second
							// pause and "decrease" clicks it once; the section branch below does
							// the reverse, so one click and two clicks map to opposite directions
							// per section.
							case "Alphabetically": 
								// sortXpath starts with "//" because it is appended to a row's
								// XPath at the read step, making it a descendant search inside
								// that row only.
								sortXpath = "//*[@resource-id='com.choiceequitybroking.jiffy:id/tvScripName']";
								// A sortType other than "increase" or "decrease" clicks nothing,
								// yet sortXpath is still set and values are still collected.
								if (sortType.equalsIgnoreCase("increase")) {
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
									Thread.sleep(1000);
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
								}
								else if (sortType.equalsIgnoreCase("decrease")) {
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
								}
								break;	

							// The Change column is read from a single id on Watchlist rows.
							case "Change": sortXpath = "//*[@resource-id='com.choiceequitybroking.jiffy:id/tvCcp']";
							if (sortType.equalsIgnoreCase("increase")) {
								driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
								Thread.sleep(1000);
								driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
							}
							else if (sortType.equalsIgnoreCase("decrease")) {
								driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
							}
							break;        
							}
						}
						else if (section.contains("Position")|section.contains("Orders")|section.contains("Portfolio")){

							switch(sortElement)
							{
							case "Alphabetically": 
								// Matches either a scrip name or a basket name, so stock rows and
								// basket rows are both read.
								sortXpath = "//*[contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvScripName')  or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvBasketName')]";
								// Here two clicks select "decrease" and a single click selects
								// "increase".
								if (sortType.equalsIgnoreCase("decrease")) {
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
									Thread.sleep(1000);
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
								}
								else if (sortType.equalsIgnoreCase("increase")) {
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
								}
								break;
							case "Profit & Loss":  
								// Three ids cover the layouts this column can take; in each row
								// the first matching descendant in document order is the text
								// read.
								sortXpath = "//*[contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvPnlValue') or "
										+ "contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvPnlCcpValue') "
										+ "or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvGainPriceValue')] ";
								if (sortType.equalsIgnoreCase("decrease")) {
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
									Thread.sleep(1000);
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
								}
								else if (sortType.equalsIgnoreCase("increase")) {
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
								}
								break;
							case "Profit & Loss Percentage" : 
								// The percentage is read from either of two ids, so the same sort
								// name works across the sections sharing this branch.
								sortXpath = "//*[contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvPnlCcpValue') or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvCCP') ]";
								if (sortType.equalsIgnoreCase("decrease")) {
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
									Thread.sleep(1000);
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
								}
								else if (sortType.equalsIgnoreCase("increase")) {
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
								}

								break;
							case "Quantity":    
								// Two ids hold quantity text on different row layouts;
								// validateSortType then parses the text differently per section.
								sortXpath = "//*[contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvQtyValue') or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvQtyAndAvgPriceValue')]";
								if (sortType.equalsIgnoreCase("decrease")) {
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
									Thread.sleep(1000);
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
								}
								else if (sortType.equalsIgnoreCase("increase")) {
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
								}         
								break;
							case "Order Quantity":
								// Order Quantity reads the same id as the first alternative of
								// Quantity, but from that id alone.
								sortXpath = "//*[@resource-id='com.choiceequitybroking.jiffy:id/tvQtyValue']";
								if (sortType.equalsIgnoreCase("decrease")) {
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
									Thread.sleep(1000);
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
								}
								else if (sortType.equalsIgnoreCase("increase")) {
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
								}         
								break;
							case "Invested Value" :
								// Three ids cover total, basket and plain invested value; the
								// value is parsed after commas are removed.
								sortXpath = "//*[contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvTotalInvestedValue') "
										+ "or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvBasketValue1') "
										+ "or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvInvestedValue')]";
								if (sortType.equalsIgnoreCase("decrease")) {
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
									Thread.sleep(1000);
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
								}
								else if (sortType.equalsIgnoreCase("increase")) {
									driver.findElement(By.xpath("//android.widget.TextView[contains(@text,'" + sortElement + "')]")).click();
								}         
								break;
							}
						}
					}
				}
			}


			/**
			 * After sorting and checkbox click go back to previous screen
			 */
			driver.pressKey(new KeyEvent(AndroidKey.BACK));
			// Gives the list time to redraw after Back before rows are counted.
			Thread.sleep(3000);

			// Console log of how many checkbox values were clicked, followed by each value.
			System.out.println("Checkbox values are : " + checkBoxlist.size() );

			for(String checkBoxValue : checkBoxlist) {
				System.out.println(checkBoxValue);
			}

			
			// Sort-column texts in the order rows are first seen; validateSortType compares each
			// adjacent pair, so visit order stands for on-screen order.
			ArrayList<String> sortValues = new ArrayList<>();
			


			/**
			 * set of stocks
			 */

			LinkedHashSet<String> stocks = new LinkedHashSet<>();

			// Union of the first row of each of five row layouts, with all of their descendants;
			// only its size is used, as the template count of descendants for a full row.
			String xpath = "(//androidx.recyclerview.widget.RecyclerView//android.view.ViewGroup[@resource-id='com.choiceequitybroking.jiffy:id/vgParent'])[1]//*"
					+ " |(//androidx.recyclerview.widget.RecyclerView//android.view.ViewGroup[@resource-id='com.choiceequitybroking.jiffy:id/vdWlScripParent'])[1]//*"
					+ " |(//androidx.recyclerview.widget.RecyclerView//android.view.ViewGroup[@resource-id='com.choiceequitybroking.jiffy:id/vgScrip'])[1]//*"
					+ " |(//androidx.recyclerview.widget.RecyclerView//android.view.ViewGroup[@resource-id='com.choiceequitybroking.jiffy:id/cvScrip'])[1]//*"
					+ " |(//androidx.recyclerview.widget.RecyclerView//android.view.ViewGroup[@resource-id='com.choiceequitybroking.jiffy:id/vgItem'])[1]//*";

			/**
			 * verifiable xpath
			 */

			String parentXpath = "(//androidx.recyclerview.widget.RecyclerView//android.view.ViewGroup[@resource-id='com.choiceequitybroking.jiffy:id/vgParent'])"
					+ " | (//androidx.recyclerview.widget.RecyclerView//android.view.ViewGroup[@resource-id='com.choiceequitybroking.jiffy:id/vdWlScripParent'])"
					+ " |(//androidx.recyclerview.widget.RecyclerView//android.view.ViewGroup[@resource-id='com.choiceequitybroking.jiffy:id/vgScrip'])"
					+ " |(//androidx.recyclerview.widget.RecyclerView//android.view.ViewGroup[@resource-id='com.choiceequitybroking.jiffy:id/cvScrip'])"
					+ " |(//androidx.recyclerview.widget.RecyclerView//android.view.ViewGroup[@resource-id='com.choiceequitybroking.jiffy:id/vgItem'])";


			// If first rows of two layouts are present at once, this count is their sum and no
			// single row can match it. Example: a first row with 14 descendants means only rows
			// with exactly 14 are read.
			int Childlength_static = driver.findElements(By.xpath(xpath)).size();

			// Both strings collect comma-terminated row keys, for example "ABC-NSE,XYZ-BSE,"; an
			// empty notApplied is part of the PASS test below.
			String notApplied = "";
			String applied = "";
			// Holds the key of the row being read; the applied list is built from it.
			String currentstock = null;
			
	/**
	 * while true for entire page
	 */
			boolean mainWhile = false;
			
			// This loop ends when no row is on screen, or when, after a swipe, the last row on
			// screen already has a key in stocks (see the break below). A failed last-row lookup
			// gives "null-null", which counts as seen once any earlier row also failed.
			while(mainWhile!=true) {

				if(mainWhile!=true)
				{

					// Re-queried on every pass because each swipe changes which rows exist on
					// screen.
					List<WebElement> parentElements = driver.findElements(By.xpath((parentXpath)));

					int parentElementsSize = parentElements.size();

					// an empty list has no last row to reach
					if(parentElementsSize==0) {
						mainWhile = true;
						break;
					}

					/**
					 * loop through every parent element currently on screen
					 */
					for (int i = 1; (i <= parentElementsSize); i++) {

						// XPath positions over the union start at 1 and follow document order, so
						// i selects the i-th row currently on screen regardless of its layout.
						List<WebElement> childElements = driver.findElements(By.xpath("(" + parentXpath + ")["+i+"]//*"));
						int childElementsSize = childElements.size();

						// One list per row, holding each descendant's text or content-desc in
						// descendant order.
						ArrayList<String> currentStockValues = new ArrayList<String>();

						/**
						 * if child length is equal then continue
						 */
						if(childElementsSize==Childlength_static) {

							// Parenthesised so that the index applies to the whole union rather
							// than to each layout's own sibling position.
							String xpath1 = "(" + parentXpath + ")["+i+"]";

							String currentStockName = null,currentStockExchange_Invested=null;


							// Both lookups share one try. If the name lookup fails, the second
							// lookup never runs and the key becomes "null-null"; if only the
							// second fails, the key is "Name-null". Each miss costs up to 20
							// seconds.
							try {
								currentStockName  = driver.findElement(By.xpath((xpath1+"//*[contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvScripName') "
										+ "or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvBasketName')]"))).getText();

								// Whichever of the seven ids appears first in the row supplies the
								// second half of the key, which separates rows that share a name,
								// such as one scrip on two exchanges.
								currentStockExchange_Invested = driver.findElement(By.xpath((xpath1+"//*[contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvExchangeName') "
										+ "or "
										+ " contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvBasketCategoryValue') "
										+ "or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvGainPriceValue') "
										+ "or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvTotalInvestedValue') "
										+ "or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvInvestedValue') "
										+ "or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvCurrentPriceValue')  "
										+ "or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvMetaData')]"))).getText();

							}catch (Exception e) {
							}


							/**
							 * adding the current name and exchange to current stock name instead of only current stock name
							 */
							currentstock = currentStockName+"-"+currentStockExchange_Invested;
							
							// Deduplicates rows across screens: a row visible both before and
							// after a swipe is processed once. Two distinct rows with the same
							// name and second field are also treated as one.
							if(stocks.contains(currentStockName+"-"+currentStockExchange_Invested) == false) {

								stocks.add(currentStockName+"-"+currentStockExchange_Invested);

								// ind runs from 1 to size. These are 1-based XPath positions
								// among the row's descendants, so every descendant is read.
								for(int ind = 1 ; ind<=childElements.size() ; ind++) {

									// Each descendant read may retry up to three times; a third
									// failure throws out of execute and the step ends as FAIL.
									String value = fetchEitherAttributeOrTextOfElement(driver,xpath1,ind);

									currentStockValues.add(value);
								}

								// A row passes if any one checkbox value appears in any of its
								// texts; a row holding none of them is added to notApplied.
								boolean flag = false;

								// With no checkbox clicked, rows are only logged and neither list
								// grows; the no-sort outcome then depends on checkBoxlist being
								// empty.
								if(checkBoxlist.size() > 0) {

									// The break ends only the inner loop; the outer loop keeps
									// running, but flag stays true once set, so a single match
									// anywhere is enough.
									for(String filter : checkBoxlist) {
										for(String stockValue : currentStockValues) {
											if (stockValue.contains(filter)) {
												flag = true;
												break;
											}
										}
									}
									if (flag==false) {

										notApplied+= (currentStockName+"-"+currentStockExchange_Invested)+",";
									}
									// applied uses currentstock, which carries the same key as the
									// one added to notApplied.
									if(flag) {
										for(String stockValue : currentStockValues) {
											System.out.println(stockValue);
										}
										System.out.println(currentStockName+ " contains filters");
										applied+= currentstock+",";
									}
									else {
										System.out.println(currentStockName + " doesn't contain any filters");
									}


								}else {
									System.out.println("No checkbox filters are applied");
								}

								System.out.println(currentStockName);

								/**
								 * values added for validation
								 */

								if((filters).contains("Sort")) {

									sortValues.add(driver.findElement(By.xpath(xpath1+sortXpath)).getText());
								}



							}//set if
						}//childs length
					}//parent for loop

					// Advances the list by two swipes before the end-of-list check, so the check
					// always compares against a scrolled screen.
					performSwipeUp(driver);


					// The outer try surrounds the end-of-list check; lookup failures are already
					// swallowed by the inner catch, so the loop continues unless the key has been
					// seen.
					try {
						// last() picks the final row of the union on screen after the swipe.
						String xpath1 = "(" + parentXpath + ")[last()]";
						String LastStockName = null , LastStockExchange_Invested = null;

						try {
							LastStockName  = driver.findElement(By.xpath((xpath1+"//*[contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvScripName') "
									+ "or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvBasketName')]"))).getText();

							LastStockExchange_Invested = driver.findElement(By.xpath((xpath1+"//*[contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvExchangeName') "
									+ "or "
									+ " contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvBasketCategoryValue') "
									+ "or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvGainPriceValue') "
									+ "or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvTotalInvestedValue') "
									+ "or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvInvestedValue') "
									+ "or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvCurrentPriceValue')  "
									+ "or contains(@resource-id,'com.choiceequitybroking.jiffy:id/tvMetaData')]"))).getText();

						}catch (Exception e) {
						}

						// the last stock on screen was already seen, so the end of the list is reached
						if(stocks.contains(LastStockName+"-"+LastStockExchange_Invested)) {
							mainWhile = true;
							break;
						}

					}catch (Exception e) {
					}



					// Console dump of every key collected so far, in first-seen order.
					System.out.println("stock values in Set till now");
					for(String val: stocks) {
						System.out.println(val);
					}

				}//end if of check
			}//endwhile main


			// Console marker before the result is decided.
			System.out.println("validation started");
			/**
			 * Sort validation
			 */
			if((filters).contains("Sort")) {
				System.out.println("validation started");
				// Note the argument order: direction first, then column name, then the section
				// text exactly as given.
				result= validateSortType(sortValues,sortType, sortElement, filterSection);

				if(result) {
					nlpResponseModel.setStatus("PASS");
					// The PASS message names only the section, not the individual rows.
					nlpResponseModel.setMessage("Successfully Applied and Validated Filters in "+filterSection);
				}
				else {

					nlpResponseModel.setStatus("FAIL");
					// On failure, notApplied lists rows that lacked every checkbox value; it is
					// empty when no checkbox was chosen.
					nlpResponseModel.setMessage("Failed to Apply and Validate Filters in "+filterSection+" and filters are not properly applied in "+notApplied);
				}
			}
			/**
			 * checkbox filter validation
			 */
			else {
				// PASS needs a selected checkbox value and no row without one
				if(checkBoxlist.size() > 0 && notApplied.equals("")) {
					nlpResponseModel.setStatus("PASS");
					// applied lists every row key that contained at least one clicked value.
					nlpResponseModel.setMessage("Successfully Applied and Validated Filters for stocks "+applied);
				}
				else {

					nlpResponseModel.setStatus("FAIL");
					// Reached when no checkbox was clicked, or when at least one read row
					// contained none of the values.
					nlpResponseModel.setMessage("Failed to Apply and Validate Filters in "+filterSection+" and filters are not properly applied in "+notApplied);
				}
			}
		} catch (Exception e) {
			// Any driver, parsing or index failure lands here with the exception's text; result
			// keeps its last value, false unless validation already returned true.
			nlpResponseModel.setStatus("FAIL");
			nlpResponseModel.setMessage("Failed to Apply and Validate Filters in "+filterSection+" "+e);
		}finally {
			// Restores the caller's implicit wait on every path, including failures.
			driver.manage().timeouts().implicitlyWait(implicitWait);
		}
		// Published under "result", matching the ReturnType annotation on getTestParameters.
		nlpResponseModel.getAttributes().put("result", result);
		return nlpResponseModel;

	}

	/**
	 * Method to fetch the text of an element, or its content-desc attribute when that is present
	 * @param driver
	 * @param xpath
	 * @param ind
	 * @return
	 */
	private static String fetchEitherAttributeOrTextOfElement(AndroidDriver driver, String xpath, int ind) {
		// The loop below runs until a value is found, so null is never returned.
		String value = null;
		
		// Selects the ind-th descendant of the row in document order, counted from 1 as in the
		// caller's loop.
		String indexedXpath = "("+xpath+"//*)["+ind+"]";
		System.out.println(ind);
		// Counts only thrown exceptions; a lookup that returns normally does not advance it.
		int count =0;
		while(value == null) {
				try {
					// Text is read first, then content-desc, which replaces the text whenever it
					// is non-null; every check performs a fresh findElement.
					if(driver.findElement(By.xpath(indexedXpath)).getText()!= null) 
						value= driver.findElement(By.xpath(indexedXpath)).getText();
					if((driver.findElement(By.xpath(indexedXpath)).getAttribute("content-desc"))!= null)
						value = driver.findElement(By.xpath(indexedXpath)).getAttribute("content-desc");
				}
				catch(Exception e) {
					// Logs the exception together with the attempt count before retrying.
					System.out.println(e + "  " +count);
					// a descendant that is still gone after three tries ends the step
					if(++count>=3) {
						throw e;
					}
				}
		}
		// Holds the content-desc when one was present, otherwise the element text.
		return value;
	}

	/**
	 * 
	 * method to swipe up in screen
	 * 
	 * @param driver
	 */
	public static void performSwipeUp(AndroidDriver driver) {

		// Controls the loop below, which performs exactly two swipes: after the first, count is 1
		// and neither test fires; after the second, count is 2 and swipeUp becomes true.
		boolean swipeUp = false;

		// The window size is read once and reused for both swipes.
		Dimension screenSize=driver.manage().window().getSize();
		// The swipe runs down the horizontal middle of the window.
		int screenCenter = (int) ((screenSize.getWidth())*0.5);

		// Example: a 2400-pixel-high window gives a start at y 1200 and an end at y 720, an upward
		// drag of 480 pixels.
		int startPoint = (int) (screenSize.getHeight()*0.5);
		int endPoint = (int) (screenSize.getHeight()*0.3);

		int count = 0;

		// One touch pointer is shared by both sequences, and each sequence refers to it.
		PointerInput finger = new PointerInput(PointerInput.Kind.TOUCH,"finger");

		while(swipeUp != true){

			// A new sequence is built each pass, so actions from the first swipe are not replayed.
			Sequence swipe = new Sequence(finger, 1);

			// A zero-duration move places the finger at the start point before it touches down.
			swipe.addAction(finger.createPointerMove(Duration.ofSeconds(0), PointerInput.Origin.viewport(),screenCenter,startPoint));

			swipe.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
			// The 700 ms drag toward the upper point scrolls the content upward.
			swipe.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(),screenCenter,endPoint));

			swipe.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));

			// Sends the whole press-drag-release gesture to the device in one call.
			driver.perform(Arrays.asList(swipe));

			//If count is more than 2 breaking loop
			if(++count > 2) {
				break;
			}
			//Stop after the second swipe
			if(count >= 2) {				
				swipeUp = true;
			}
		}
	}

	
	/**
	 * Method to validate sort action
	 * 
	 * @param values
	 * @param secondary sort direction
	 * @param primary sort element
	 * @param section the screen the sort was applied on
	 */
	private static boolean  validateSortType(ArrayList<String> values, String secondary, String primary, String section) {


		// Starts as true: an empty or single-value list, an unmatched section, an unmatched column
		// or an unmatched direction all return true.
		boolean res=true;

		// Section names are matched exactly here, ignoring case, while execute used contains(); a
		// section such as "Portfolio" sorts in execute but matches no branch here and passes.
		if(section.equalsIgnoreCase("Watchlist")) {

			if(primary.equalsIgnoreCase("Alphabetically")) {

				// A switch on a null String throws NullPointerException, which execute turns into
				// FAIL.
				switch (secondary) {
				case "increase":
					for(int i =0;i<values.size()-1;i++) {
						String val1 = values.get(i);
						String val2 = values.get(i+1);
						// Only the first characters are compared, by UTF-16 code: "Apple" then
						// "Amber" passes, and 'B' (66) precedes 'a' (97), so letter case affects
						// the result.
						if(!(val1.charAt(0)<=val2.charAt(0))){
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);					
					break;
				case "decrease":
					for(int i =0;i<values.size()-1;i++) {
						String val1 = values.get(i);
						String val2 = values.get(i+1);
						// Descending fails only when the next first character is strictly greater;
						// equal first characters always pass.
						if(val1.charAt(0)<val2.charAt(0)){
							res=false;
							System.out.println("Not following proper Decreasing order");
							break;
						}
					}
					System.out.println(res);			    	
					break;
				}
			}
			else if(primary.equalsIgnoreCase("Change")) {
				// Change text is read as "VALUE(PERCENTAGE%)"; only the percentage is compared.
				switch(secondary)
				{
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						int startIndex = val1.indexOf('(')+1;
						int endIndex = val1.indexOf('%');
						val1= val1.substring(startIndex, endIndex);

						String val2 = values.get(i+1);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						startIndex = val2.indexOf('(')+1;
						endIndex = val2.indexOf('%');
						val2= val2.substring(startIndex, endIndex);

						// Doubles are compared, so "-0.40" sorts below "0.10" as expected
						// numerically.
						if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);
					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */

						int startIndex = val1.indexOf('(')+1;
						int endIndex = val1.indexOf('%');
						val1= val1.substring(startIndex, endIndex);

						String val2 = values.get(i+1);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						startIndex = val2.indexOf('(')+1;
						endIndex = val2.indexOf('%');
						val2= val2.substring(startIndex, endIndex);


						if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);			        
					break;	 
				}

			}

		}

		else if(section.equalsIgnoreCase("Portfolio-Stocks")|section.equalsIgnoreCase("Portfolio-Baskets")) {
			if(primary.equalsIgnoreCase("Alphabetically")) {

				// Same first-character rule as on Watchlist.
				switch (secondary) {
				case "increase":
					for(int i =0;i<values.size()-1;i++) {
						String val1 = values.get(i);
						String val2 = values.get(i+1);
						if(!(val1.charAt(0)<=val2.charAt(0))){
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);					
					break;
				case "decrease":
					for(int i =0;i<values.size()-1;i++) {
						String val1 = values.get(i);
						String val2 = values.get(i+1);
						if(val1.charAt(0)<val2.charAt(0)){
							res=false;
							System.out.println("Not following proper Decreasing order");
							break;
						}
					}
					System.out.println(res);			    	
					break;
				}
			}
			else if(primary.equalsIgnoreCase("Profit & Loss")) {
				switch(secondary)
				{
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						int startIndex = 0;
						// Stops one character before '(' to drop the space, so the text must read
						// like "1,234.50 (2.10%)", which gives "1,234.50" and then 1234.50 once
						// commas are removed.
						int endIndex = val1.indexOf('(')-1;
						val1= val1.substring(startIndex, endIndex).replaceAll(",", "");

						String val2 = values.get(i+1);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						startIndex = 0;
						endIndex = val2.indexOf('(')-1;
						val2= val2.substring(startIndex, endIndex).replaceAll(",", "");

						if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);
					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */

						int startIndex = 0;
						int endIndex = val1.indexOf('(')-1;
						val1= val1.substring(startIndex, endIndex).replaceAll(",", "");

						String val2 = values.get(i+1);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						startIndex = 0;
						endIndex = val2.indexOf('(')-1;
						val2= val2.substring(startIndex, endIndex).replaceAll(",", "");


						if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);			        
					break;	 
				}
			}

			else if(primary.equalsIgnoreCase("Profit & Loss Percentage")) {
				switch(secondary)
				{
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						int startIndex = val1.indexOf('(')+1;
						// Same percentage extraction as Change: "-50.00(-1.5%)" gives -1.5.
						int endIndex = val1.indexOf('%');
						val1= val1.substring(startIndex, endIndex);

						String val2 = values.get(i+1);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						startIndex = val2.indexOf('(')+1;
						endIndex = val2.indexOf('%');
						val2= val2.substring(startIndex, endIndex);

						if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);
					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */

						int startIndex = val1.indexOf('(')+1;
						int endIndex = val1.indexOf('%');
						val1= val1.substring(startIndex, endIndex);

						String val2 = values.get(i+1);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						startIndex = val2.indexOf('(')+1;
						endIndex = val2.indexOf('%');
						val2= val2.substring(startIndex, endIndex);


						if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);			        
					break;	 
				}

			}
			else if(primary.equalsIgnoreCase("Quantity")) {
				switch (secondary) {
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);
						int startIndex = 0;
						// Quantity ends at '@': "25@1,200.00" gives "25". Text without '@' throws
						// StringIndexOutOfBoundsException.
						int endIndex = val1.indexOf('@');
						val1= val1.substring(startIndex, endIndex);

						String val2 = values.get(i+1);

						startIndex=0;
						endIndex = val2.indexOf('@');
						val2= val2.substring(startIndex, endIndex);

						if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);

					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);
						int startIndex = 0;
						int endIndex = val1.indexOf('@');
						val1= val1.substring(startIndex, endIndex);

						String val2 = values.get(i+1);

						startIndex=0;
						endIndex = val2.indexOf('@');
						val2= val2.substring(startIndex, endIndex);


						if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);			        
					break;	 
				}
			}

			else if(primary.equalsIgnoreCase("Invested Value")) {
				switch(secondary)
				{
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						// Commas are removed before parsing, so "1,50,000" becomes 150000.
						val1= val1.replaceAll(",","");

						String val2 = values.get(i+1);

						val2= val2.replaceAll(",","");
						// A pair is skipped when either value contains '-'; with "5,000", "-",
						// "7,000" neither pair is compared, so 5000 and 7000 are never checked
						// against each other.
						if(!(val1.contains("-")|val2.contains("-"))) {
							if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
								res=false;
								System.out.println("Not following proper Increasing order");
								break;
							}
						}
					}
					System.out.println(res);
					break;
				// Same comma removal and '-' skipping as the increasing case, with the comparison
				// reversed.
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						val1= val1.replaceAll(",","");

						String val2 = values.get(i+1);

						val2= val2.replaceAll(",","");

						if(!(val1.contains("-")|val2.contains("-"))) {
							if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
								res=false;
								System.out.println("Not following proper Increasing order");
								break;
							}
						}
					}
					System.out.println(res);			        
					break;	 
				}
			}
		}
		else if(section.equalsIgnoreCase("Portfolio-Mutual Fund")) {
			if(primary.equalsIgnoreCase("Alphabetically")) {

				switch (secondary) {
				case "increase":
					for(int i =0;i<values.size()-1;i++) {
						String val1 = values.get(i);
						String val2 = values.get(i+1);
						if(!(val1.charAt(0)<=val2.charAt(0))){
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);					
					break;
				case "decrease":
					for(int i =0;i<values.size()-1;i++) {
						String val1 = values.get(i);
						String val2 = values.get(i+1);
						if(val1.charAt(0)<val2.charAt(0)){
							res=false;
							System.out.println("Not following proper Decreasing order");
							break;
						}
					}
					System.out.println(res);			    	
					break;
				}
			}
			else if(primary.equalsIgnoreCase("Profit & Loss")) {
				switch(secondary)
				{
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						// Here the whole text is the number once commas are removed: "12,345.6"
						// gives 12345.6.
						String val1 = values.get(i).replaceAll(",", "");

						String val2 = values.get(i+1).replaceAll(",", "");

						if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);
					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i).replaceAll(",", "");

						String val2 = values.get(i+1).replaceAll(",", "");


						if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);			        
					break;	 
				}
			}

			else if(primary.equalsIgnoreCase("Profit & Loss Percentage")) {
				switch(secondary)
				{
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						// Percentages are plain text ending in '%': "12.5%" becomes 12.5.
						String val1 = values.get(i).replaceAll("%", "");

						String val2 = values.get(i+1).replaceAll("%", "");

						if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);
					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i).replaceAll("%", "");

						String val2 = values.get(i+1).replaceAll("%", "");


						if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);			        
					break;	 
				}

			}

			else if(primary.equalsIgnoreCase("Invested Value")) {
				switch(secondary)
				{
				// Invested Value follows the same comma and '-' rules as for stocks and baskets.
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						val1= val1.replaceAll(",","");

						String val2 = values.get(i+1);

						val2= val2.replaceAll(",","");
						if(!(val1.contains("-")|val2.contains("-"))) {
							if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
								res=false;
								System.out.println("Not following proper Increasing order");
								break;
							}
						}
					}
					System.out.println(res);
					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						val1= val1.replaceAll(",","");

						String val2 = values.get(i+1);

						val2= val2.replaceAll(",","");

						if(!(val1.contains("-")|val2.contains("-"))) {
							if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
								res=false;
								System.out.println("Not following proper Increasing order");
								break;
							}
						}
					}
					System.out.println(res);			        
					break;	 
				}
			}
		}

		else if(section.equalsIgnoreCase("Orders")) {

			if(primary.equalsIgnoreCase("Alphabetically")) {

				switch (secondary) {
				case "increase":
					for(int i =0;i<values.size()-1;i++) {
						String val1 = values.get(i);
						String val2 = values.get(i+1);
						if(!(val1.charAt(0)<=val2.charAt(0))){
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);					
					break;
				case "decrease":
					for(int i =0;i<values.size()-1;i++) {
						String val1 = values.get(i);
						String val2 = values.get(i+1);
						if(val1.charAt(0)<val2.charAt(0)){
							res=false;
							System.out.println("Not following proper Decreasing order");
							break;
						}
					}
					System.out.println(res);			    	
					break;
				}
			}
			else if(primary.equalsIgnoreCase("Profit & Loss")) {
				switch(secondary)
				{
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						int startIndex = 0;
						// Same cut one character before '(', but commas are kept, so "1,234 (2%)"
						// gives "1,234", which makes parseDouble throw NumberFormatException and
						// the step end as FAIL.
						int endIndex = val1.indexOf('(')-1;
						val1= val1.substring(startIndex, endIndex);

						String val2 = values.get(i+1);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						startIndex = 0;
						endIndex = val2.indexOf('(')-1;
						val2= val2.substring(startIndex, endIndex);

						if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);
					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */

						int startIndex = 0;
						int endIndex = val1.indexOf('(')-1;
						val1= val1.substring(startIndex, endIndex);

						String val2 = values.get(i+1);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						startIndex = 0;
						endIndex = val2.indexOf('(')-1;
						val2= val2.substring(startIndex, endIndex);


						if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);			        
					break;	 
				}

			}


			else if(primary.equalsIgnoreCase("Profit & Loss Percentage")) {
				switch(secondary)
				{
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						int startIndex = val1.indexOf('(')+1;
						// Percentage taken between '(' and '%', as for Change.
						int endIndex = val1.indexOf('%');
						val1= val1.substring(startIndex, endIndex);

						String val2 = values.get(i+1);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						startIndex = val2.indexOf('(')+1;
						endIndex = val2.indexOf('%');
						val2= val2.substring(startIndex, endIndex);

						if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);
					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */

						int startIndex = val1.indexOf('(')+1;
						int endIndex = val1.indexOf('%');
						val1= val1.substring(startIndex, endIndex);

						String val2 = values.get(i+1);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						startIndex = val2.indexOf('(')+1;
						endIndex = val2.indexOf('%');
						val2= val2.substring(startIndex, endIndex);


						if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);			        
					break;	 
				}

			}
			else if(primary.equalsIgnoreCase("Quantity")) {
				switch (secondary) {
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);
						int startIndex = 0;
						// Quantity ends at '/': "5/10" gives 5; text without '/' throws
						// StringIndexOutOfBoundsException.
						int endIndex = val1.indexOf('/');
						val1= val1.substring(startIndex, endIndex);

						String val2 = values.get(i+1);

						startIndex=0;
						endIndex = val2.indexOf('/');
						val2= val2.substring(startIndex, endIndex);

						if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);

					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);
						int startIndex = 0;
						int endIndex = val1.indexOf('/');
						val1= val1.substring(startIndex, endIndex);

						String val2 = values.get(i+1);

						startIndex=0;
						endIndex = val2.indexOf('/');
						val2= val2.substring(startIndex, endIndex);

						if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);			        
					break;	 
				}
			}

			else if(primary.equalsIgnoreCase("Invested Value")) {
				// Comma removal and '-' skipping as in the other sections.
				switch(secondary)
				{
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						val1= val1.replaceAll(",","");

						String val2 = values.get(i+1);

						val2= val2.replaceAll(",","");
						if(!(val1.contains("-")|val2.contains("-"))) {
							if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
								res=false;
								System.out.println("Not following proper Increasing order");
								break;
							}
						}
					}
					System.out.println(res);
					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						val1= val1.replaceAll(",","");

						String val2 = values.get(i+1);

						val2= val2.replaceAll(",","");

						if(!(val1.contains("-")|val2.contains("-"))) {
							if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
								res=false;
								System.out.println("Not following proper Increasing order");
								break;
							}
						}
					}
					System.out.println(res);			        
					break;	 
				}
			}
		}
		else if(section.equalsIgnoreCase("Position")) {
			if(primary.equalsIgnoreCase("Alphabetically")) {

				switch (secondary) {
				case "increase":
					for(int i =0;i<values.size()-1;i++) {
						String val1 = values.get(i);
						String val2 = values.get(i+1);
						if(!(val1.charAt(0)<=val2.charAt(0))){
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);					
					break;
				case "decrease":
					for(int i =0;i<values.size()-1;i++) {
						String val1 = values.get(i);
						String val2 = values.get(i+1);
						if(val1.charAt(0)<val2.charAt(0)){
							res=false;
							System.out.println("Not following proper Decreasing order");
							break;
						}
					}
					System.out.println(res);			    	
					break;
				}
			}
			else if(primary.equalsIgnoreCase("Change")) {
				// Position Change reuses the "VALUE(PERCENTAGE%)" extraction.
				switch(secondary)
				{
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						int startIndex = val1.indexOf('(')+1;
						int endIndex = val1.indexOf('%');
						val1= val1.substring(startIndex, endIndex);

						String val2 = values.get(i+1);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						startIndex = val2.indexOf('(')+1;
						endIndex = val2.indexOf('%');
						val2= val2.substring(startIndex, endIndex);

						if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);
					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */

						int startIndex = val1.indexOf('(')+1;
						int endIndex = val1.indexOf('%');
						val1= val1.substring(startIndex, endIndex);

						String val2 = values.get(i+1);

						/**
						 * Extracting value from string "VALUE(PERCENTAGE%)"
						 */
						startIndex = val2.indexOf('(')+1;
						endIndex = val2.indexOf('%');
						val2= val2.substring(startIndex, endIndex);


						if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);			        
					break;	 
				}

			}

			else if(primary.equalsIgnoreCase("Profit & Loss")) {
				switch(secondary)
				{
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						// Position P&L text is parsed as-is, with no comma or parenthesis
						// handling, so "1,200" throws NumberFormatException.
						String val1 = values.get(i);

						String val2 = values.get(i+1);

						if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);
					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						String val2 = values.get(i+1);

						if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);			        
					break;	 
				}
			}

			else if(primary.equalsIgnoreCase("Profit & Loss Percentage")) {
				switch(secondary)
				{
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);


						// Only '%' is stripped: "-3.25%" becomes -3.25.
						val1= val1.replaceAll("%","");

						String val2 = values.get(i+1);

						val2 = val2.replaceAll("%","");


						if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);
					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						val1 = val1.replaceAll("%","");

						String val2 = values.get(i+1);
						val2 = val2.replaceAll("%","");


						if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);			        
					break;	 
				}

			}

			else if(primary.equalsIgnoreCase("Quantity")) {
				switch (secondary) {
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						// Position quantities must be bare numbers; text such as "10@250" throws
						// NumberFormatException.
						String val2 = values.get(i+1);

						if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);

					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						String val2 = values.get(i+1);


						if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);			        
					break;	 
				}
			}

			else if(primary.equalsIgnoreCase("Invested Value")) {
				switch(secondary)
				{
				case "increase": 

					// Invested Value keeps the comma removal and '-' skipping used in every
					// section.
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						val1= val1.replaceAll(",","");

						String val2 = values.get(i+1);

						val2= val2.replaceAll(",","");
						if(!(val1.contains("-")|val2.contains("-"))) {
							if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
								res=false;
								System.out.println("Not following proper Increasing order");
								break;
							}
						}
					}
					System.out.println(res);
					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);

						val1= val1.replaceAll(",","");

						String val2 = values.get(i+1);

						val2= val2.replaceAll(",","");

						if(!(val1.contains("-")|val2.contains("-"))) {
							if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
								res=false;
								System.out.println("Not following proper Increasing order");
								break;
							}
						}
					}
					System.out.println(res);			        
					break;	 
				}
			}

			else if(primary.equalsIgnoreCase("Order Quantity")) {
				// Order Quantity keeps the part before '/', as Orders does for Quantity: "3/4"
				// gives 3.
				switch (secondary) {
				case "increase": 

					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);
						int endIndex = val1.indexOf('/');
						val1= val1.substring(0, endIndex);

						String val2 = values.get(i+1);

						endIndex = val2.indexOf('/');
						val2= val2.substring(0, endIndex);

						if(!(Double.parseDouble(val1)<=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);

					break;
				case "decrease":
					for(int i=0;i<values.size()-1;i++) {
						String val1 = values.get(i);							
						int endIndex = val1.indexOf('/');
						val1= val1.substring(0, endIndex);

						String val2 = values.get(i+1);

						endIndex = val2.indexOf('/');
						val2= val2.substring(0, endIndex);

						if(!(Double.parseDouble(val1)>=Double.parseDouble(val2))) {
							res=false;
							System.out.println("Not following proper Increasing order");
							break;
						}
					}
					System.out.println(res);			        
					break;	 
				}
			}	 
		}
		// Any pair that broke the order has already set res to false and ended its loop.
		return res;
	}

	}
