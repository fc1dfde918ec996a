/*
 * Automates a drag-and-drop reorder in an Android watchlist. It first scrolls through the list,
 * recording each fully shown row as "name-exchange" in first-seen order, until a swipe reveals no
 * new last row. Those positions decide whether the destination lies above or below the source. It
 * then scrolls back to the source's drag handle and drags it step by step until the destination
 * handle is on screen and a final drop lands beside it. The outcome is returned as a PASS or FAIL
 * status plus a Boolean "result" attribute.
 */
package com.tyss.optimize.programelement.LIC20369PJT1002.Business_Logics;

import com.tyss.optimize.nlp.util.Nlp;
import com.tyss.optimize.nlp.util.NlpException;
import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.annotation.InputParam;
import com.tyss.optimize.nlp.util.annotation.InputParams;
import com.tyss.optimize.nlp.util.annotation.ReturnType;

import io.appium.java_client.TouchAction;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.touch.LongPressOptions;
import io.appium.java_client.touch.offset.ElementOption;
import io.appium.java_client.touch.offset.PointOption;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.Point;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.PointerInput;
import org.openqa.selenium.interactions.Sequence;

@Slf4j
public class SwapPositionsOfStocksInWatchlist implements Nlp{


	/**
	 * The annotations declare two String inputs, Stock1 and Stock2, and a Boolean output named
	 * result; the method itself returns an empty list.
	 */
	@InputParams({ @InputParam(name = "Stock1", type = "java.lang.String"),@InputParam(name = "Stock2", type = "java.lang.String") })
	@ReturnType(name = "result", type = "java.lang.Boolean")
	@Override
	public List<String> getTestParameters() throws NlpException {
		List<String> params=new ArrayList<String>();
		return params;
	}
	
	/**
	 * Returns an empty builder, so no generated code text is provided.
	 */
	@Override
	public StringBuilder getTestCode() throws NlpException {
		StringBuilder sb=new StringBuilder();
		return sb;
	}

	/**
	 * Returns PASS only if every step completes without throwing; any exception from scrolling,
	 * lookup or dragging ends in FAIL.
	 */
	@Override
	public NlpResponseModel execute(NlpRequestModel nlpRequestModel) throws NlpException {

		NlpResponseModel nlpResponseModel=new NlpResponseModel();
		Map<String, Object> attributes=nlpRequestModel.getAttributes();
		// Both inputs are compared as given against collected keys, so they must use the same
		// "name-exchange" form, for example "ABC-NSE".
		String Stock1=(String)attributes.get("Stock1");
		String Stock2=(String)attributes.get("Stock2");
		
		AndroidDriver driver=nlpRequestModel.getAndroidDriver();

		boolean res=false;
		try {
			String source=Stock1;
			String destination=Stock2 ;
			String parentxpath=null;
			String separator="-";
			String value=null;

			// Create a new LinkedHashSet
			LinkedHashSet<String> linkedHashSet = new LinkedHashSet<String>();
			// Never set to false; the loop ends only through the break after the end-of-list
			// check.
			boolean flag=true;
			// Not Found do scroll 
			while(flag) {				
				//Found element logic
				try {
					//parent xpath
					parentxpath="(//androidx.recyclerview.widget.RecyclerView[@resource-id='com.choiceequitybroking.jiffy:id/rvRearrangeWatchList']//android.view.ViewGroup)";	
					// XPath positions are 1-based, so the loop below runs i from 1 to size to
					// address each matched ViewGroup.
					List<WebElement> elements = driver.findElements(By.xpath(parentxpath));
					
					for (int i = 1; i <= elements.size(); i++) {
					try {
						String nameXpath = parentxpath
								+"[" + i +"]"+ "//android.widget.TextView[@resource-id='com.choiceequitybroking.jiffy:id/tvTitle1']";
						String name = driver.findElement(By.xpath(nameXpath)).getText();	

						String exchangeXpath = parentxpath
								+"[" + i +"]"+ "//android.widget.TextView[@resource-id='com.choiceequitybroking.jiffy:id/tvTitle2']";
						String exchange = driver.findElement(By.xpath(exchangeXpath)).getText();

						// Value is only replaced when both texts are non-empty; otherwise it keeps
						// what it held from the previous row.
						if((name.length()!=0) && (exchange.length()!=0)) {
							value=name+separator+exchange;
						}
						if(!linkedHashSet.contains(value)) {	
							// Both labels are looked up again so that only rows whose texts are
							// displayed and non-empty are added; the set drops rows already seen
							// on earlier screens.
							boolean nameShown=driver.findElement(By.xpath(nameXpath)).isDisplayed() && driver.findElement(By.xpath(nameXpath)).getText().length()!=0;
							boolean exchangeShown=driver.findElement(By.xpath(exchangeXpath)).isDisplayed() && driver.findElement(By.xpath(exchangeXpath)).getText().length()!=0;
							if(nameShown && exchangeShown) {linkedHashSet.add(value);}	
						}
					}catch (Exception e) {
						// A row whose labels cannot be found is skipped, and the remaining rows
						// are still read.
						System.out.println("skipping "+e);
						log.info("================= element skipping due to not found=============="+e);
					}

				}
					log.info("==================== successfully added all values to set =====================");
				}
				catch(Exception e) {
					log.info("=================  skipping =============="+e);
				}

				//performing swipe up
				 performSwipeUp(driver);	

				//performing checking the last element value present in the set or not (End of Scroll)
				try {

					// last() picks the final matched ViewGroup after the swipe. If its key was
					// already collected, the swipe revealed no new last row, which is treated as
					// the end of the list; otherwise the loop collects again.
					String lastNameXpath=parentxpath
							+"[" + "last()" +"]"+ "//android.widget.TextView[@resource-id='com.choiceequitybroking.jiffy:id/tvTitle1']";
					String name = driver.findElement(By.xpath(lastNameXpath)).getText();	

					String lastExchangeXpath=parentxpath
							+"[" + "last()" +"]"+ "//android.widget.TextView[@resource-id='com.choiceequitybroking.jiffy:id/tvTitle2']";
					String exchange = driver.findElement(By.xpath(lastExchangeXpath)).getText();
					String lastValue=name+separator+exchange;
					if(linkedHashSet.contains(lastValue)) break;
				}
				catch(Exception e) {
					System.out.println("skipping "+e);
					log.info("================= element skipping due to not found=============="+e.getMessage());
				}	
			}
			log.info("================= linked hash set ================="+ linkedHashSet);

			//creating map that stores values based on order
			Map<String, Integer> map = new LinkedHashMap<>();
			// Each key gets its position in first-seen order, for example [A-NSE, B-BSE, C-NSE]
			// maps to 0, 1, 2.
			int i = 0;

			// iterating LinkedHashSet
			for (String str : linkedHashSet) {
				System.out.println(str);
				map.put(str, i++);
			}
			log.info("====================== map ===================== " +map);

			System.out.println("=========== map =============");

			for (Map.Entry<String, Integer> entry : map.entrySet()) {
				String key = entry.getKey();
				Integer value1 = entry.getValue();
				System.out.println(key + ":" + value1);
			}


			// Either lookup yields null when that stock was never collected.
			Integer sourceIndex=map.get(source);
			Integer destinationIndex=map.get(destination);
			System.out.println("================");
			System.out.println("source -"+sourceIndex);
			System.out.println("destination -"+destinationIndex);
			System.out.println("================");

			//splitting sourcestock,destination stock and source exchange,destination exchange
			// at the last separator, since a stock's name may hold one itself
			String[] parts=source.split(separator+"(?!.*"+separator+")");
			// For "ABC-DEF-NSE" this gives "ABC-DEF" and "NSE". An input with no "-" yields a
			// single part, so reading parts[1] throws and the step reports FAIL.
			String sourceStock=parts[0];
			String sourceExchange=parts[1];
			String[] parts1=destination.split(separator+"(?!.*"+separator+")");
			String destinationStock=parts1[0];
			String destinationExchange=parts1[1];

			boolean flag1=false;
			//scroll down until source element is visible
			System.out.println("searching for source");
			// The list is now at its end, so it scrolls back until the source's drag handle, the
			// ImageView before its text pair, is visible. A source that was not collected is not
			// searched for.
			while(!flag1 && sourceIndex!=null) {
				try {
					// Finds the ImageView before the parent of the matching text pair; if it is
					// absent, the exception path swipes down and the loop tries again.
					WebElement sourceElement= driver.findElement(By.xpath("//android.widget.TextView[@text='"+sourceStock+"']"+"/following-sibling::android.widget.TextView[@text='"+ sourceExchange+"']"+"/../preceding-sibling::android.widget.ImageView" ));
					if(sourceElement.isDisplayed()) {
						System.out.println("source element is displayed");
						flag1=true;
						break;
					}
				}
				catch(Exception e) {
					System.out.println(e);
					log.info("XPath is" + "//android.widget.TextView[@text='"+sourceStock+"']"+"/following-sibling::android.widget.TextView[@text='"+ sourceExchange+"']"+"/../preceding-sibling::android.widget.ImageViewthis");
					log.info("================= element skipping due to not found=============="+e);
					//scrolling down
					 performSwipeDown(driver);
				}
			}

			boolean flag2=false;
			// Comparing unboxes both indexes, so a null from either lookup throws and ends in
			// FAIL. Equal indexes skip both branches and report PASS without dragging. This branch
			// handles a destination above the source.
			if(destinationIndex<sourceIndex) {
				while(!flag2) {
					try {
						//xpath for source and destination elements 
						WebElement destinationElement= driver.findElement(By.xpath("//android.widget.TextView[@text='"+destinationStock+"']"+"/following-sibling::android.widget.TextView[@text='"+ destinationExchange+"']"+"/../preceding-sibling::android.widget.ImageView" ));		

						WebElement sourceElement= driver.findElement(By.xpath("//android.widget.TextView[@text='"+sourceStock+"']"+"/following-sibling::android.widget.TextView[@text='"+ sourceExchange+"']"+"/../preceding-sibling::android.widget.ImageView" ));	

						//code to find the x and y point of destination element
						Point location = destinationElement.getLocation();

						// Get the x and y coordinates
						int x = location.getX();
						int y = location.getY();

						// With the destination handle displayed, a 200 ms long press on the source
						// drags it to 50 pixels above the destination handle's top-left corner.
						if(destinationElement.isDisplayed()){
							TouchAction touchAction = new TouchAction(driver);
							touchAction
							.longPress(LongPressOptions.longPressOptions()
									.withElement(ElementOption.element(sourceElement))
									.withDuration(Duration.ofMillis(200)))
							.moveTo(PointOption.point(x, y-50)).release()
							.perform();
							flag2=true;
						break;
						}
					}
					catch(Exception e) {
						// The destination is not on screen, so the source is dragged onto the
						// handle of the second title row, then the list swipes down to show
						// earlier rows. If the source cannot be found here, the exception escapes
						// to the outer catch.
						e.printStackTrace();
						//if destination element is not found do page scroll
						WebElement sourceElement= driver.findElement(By.xpath("//android.widget.TextView[@text='"+sourceStock+"']"+"/following-sibling::android.widget.TextView[@text='"+ sourceExchange+"']"+"/../preceding-sibling::android.widget.ImageView" ));	
						WebElement destinationElement=driver.findElement(By.xpath("(//android.widget.TextView[@resource-id='com.choiceequitybroking.jiffy:id/tvTitle1'])[2]/../preceding-sibling::android.widget.ImageView"));
						TouchAction touchAction = new TouchAction(driver);
						touchAction
						.longPress(LongPressOptions.longPressOptions()
								.withElement(ElementOption.element(sourceElement))
								.withDuration(Duration.ofMillis(200)))
						.moveTo(ElementOption.element(destinationElement)).release()
						.perform();
						
						//scrolling down
						performSwipeDown(driver);

					}
				}

			}

			boolean flag3=false;
			// This branch handles a destination below the source.
			if(destinationIndex>sourceIndex) {
				while(!flag3) {
					try {

						//xpath for source and destination elements 
						WebElement destinationElement= driver.findElement(By.xpath("//android.widget.TextView[@text='"+destinationStock+"']"+"/following-sibling::android.widget.TextView[@text='"+ destinationExchange+"']"+"/../preceding-sibling::android.widget.ImageView" ));	

						WebElement sourceElement= driver.findElement(By.xpath("//android.widget.TextView[@text='"+sourceStock+"']"+"/following-sibling::android.widget.TextView[@text='"+ sourceExchange+"']"+"/../preceding-sibling::android.widget.ImageView" ));	

						//code to find the x and y point of destination element
						Point location = destinationElement.getLocation();

						// Get the x and y coordinates
						int x = location.getX();
						int y = location.getY();

						// Here the drop point is 100 pixels below the destination handle's
						// top-left corner.
						if(destinationElement.isDisplayed()){
							TouchAction touchAction = new TouchAction(driver);
							touchAction
							.longPress(LongPressOptions.longPressOptions()
									.withElement(ElementOption.element(sourceElement))
									.withDuration(Duration.ofMillis(200)))
							.moveTo(PointOption.point(x, y+100)).release()
							.perform();
							flag3=true;
						break;
						}
					}
					catch(Exception e) {

						//if destination element is not found do page scroll
						WebElement sourceElement= driver.findElement(By.xpath("//android.widget.TextView[@text='"+sourceStock+"']"+"/following-sibling::android.widget.TextView[@text='"+ sourceExchange+"']"+"/../preceding-sibling::android.widget.ImageView" ));	
						List<WebElement> elements = driver.findElements(By.xpath(parentxpath));
						// The count of matched ViewGroups minus one indexes the title list. For
						// example, 8 matches select title [7], and the source is dragged onto that
						// row's handle before swiping up to show later rows.
						int count=elements.size();
						int number=count-1;
						WebElement destinationElement=driver.findElement(By.xpath("(//android.widget.TextView[@resource-id='com.choiceequitybroking.jiffy:id/tvTitle1'])[" +number +"]/../preceding-sibling::android.widget.ImageView"));

						TouchAction touchAction = new TouchAction(driver);
						touchAction
						.longPress(LongPressOptions.longPressOptions()
								.withElement(ElementOption.element(sourceElement))
								.withDuration(Duration.ofMillis(200)))
						.moveTo(ElementOption.element(destinationElement)).release()
						.perform();
						
						
						//scrolling up
						performSwipeUp(driver);


					}
				}

			}
			// Reached only when no step threw, including the case where both branches were
			// skipped.
			res = true;
			System.out.println("***********************");
			System.out.println("successfully swapped");	
			System.out.println("***********************");
			log.info("=============== swapped successfully=============="); 
			nlpResponseModel.setStatus("PASS");
			nlpResponseModel.setMessage("Successfully swapped "+Stock1+" with "+Stock2);
		}
		catch(Exception e) {
			// The message appends the exception's text directly after the second stock name.
			log.info("================= main try catch =============="+e);
			nlpResponseModel.setStatus("FAIL");
			nlpResponseModel.setMessage("Failed to swap "+Stock1+" with "+Stock2+e);

		}
		// Set on both paths: false after any failure, true after success.
		nlpResponseModel.getAttributes().put("result",res);
		return nlpResponseModel;
	}


	/**
	 * Performs two upward swipes at mid-width, each moving from 50% to 30% of the window height
	 * over 700 ms. For a 2000-pixel-high window, that is from y 1000 to y 600.
	 */
	public static void performSwipeUp(AndroidDriver driver) {

		boolean swipeUp = false;
		Dimension size = driver.manage().window().getSize();
		int m_start = (int) (size.getWidth() * 0.5);
		int y_start = (int) (size.getHeight() * 0.5);
		int y_end = (int) (size.getHeight() * 0.3);

		int c=0;
		// A single touch pointer is reused, and each pass builds a fresh Sequence for it.
		PointerInput finger = new PointerInput(PointerInput.Kind.TOUCH, "finger");
		while (!swipeUp) {
			Sequence swipe = new Sequence(finger, 1);
			swipe.addAction(finger.createPointerMove(Duration.ofSeconds(0), PointerInput.Origin.viewport(), m_start, y_start));
			swipe.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
			swipe.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), m_start, y_end));
			swipe.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
			driver.perform(Arrays.asList(swipe));
			c++;
			if(c>2) {
				break;
			}
			// After the second pass c is 2, so the flag stops the loop. The c>2 check above is
			// never true before then, which keeps the count at exactly two swipes.
			if(c>=2) {
				swipeUp = true;
			}
		}
	}
	/**
	 * Mirrors performSwipeUp, running from 30% to 50% of the height, for example y 600 to 1000,
	 * with two swipes that bring earlier rows into view.
	 */
	public static void performSwipeDown(AndroidDriver driver) {
		boolean swipeDown = false;
		Dimension size = driver.manage().window().getSize();
		int m_start = (int) (size.getWidth() * 0.5);
		int y_end = (int) (size.getHeight() * 0.5);
		int y_start = (int) (size.getHeight() * 0.3);

		int c=0;
		PointerInput finger = new PointerInput(PointerInput.Kind.TOUCH, "finger");
		while (!swipeDown) {
			Sequence swipe = new Sequence(finger, 1);
			swipe.addAction(finger.createPointerMove(Duration.ofSeconds(0), PointerInput.Origin.viewport(), m_start, y_start));
			swipe.addAction(finger.createPointerDown(PointerInput.MouseButton.LEFT.asArg()));
			swipe.addAction(finger.createPointerMove(Duration.ofMillis(700), PointerInput.Origin.viewport(), m_start, y_end));
			swipe.addAction(finger.createPointerUp(PointerInput.MouseButton.LEFT.asArg()));
			driver.perform(Arrays.asList(swipe));
			c++;
			if(c>2) {
				break;
			}
			if(c>=2) {
				swipeDown = true;
			}
		}

	}
}
