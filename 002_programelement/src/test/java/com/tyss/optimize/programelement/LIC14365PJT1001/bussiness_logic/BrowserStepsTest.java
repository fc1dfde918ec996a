/*
 * Tests Query_Iterator, calling its two static string helpers directly and then running the whole
 * step, and OpenIncognitoWindow, all in one headless session on proposal.html. The run helper
 * takes the driver as an argument so a run can also be made with no driver, and it puts queries in
 * as the only attribute.
 */
package com.tyss.optimize.programelement.LIC14365PJT1001.bussiness_logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.PEServiceImpl;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;

import standin.Browser;

class BrowserStepsTest {

	static WebDriver driver;

	@BeforeAll
	static void open() throws Exception {
		driver = Browser.open("proposal.html", false);
	}

	@AfterAll
	static void close() {
		driver.quit();
	}

	static NlpResponseModel run(Class<?> step, WebDriver webDriver, String queries) throws Exception {
		NlpRequestModel request = new NlpRequestModel();
		request.setWebDriver(webDriver);
		request.getAttributes().put("queries", queries);
		return new PEServiceImpl().execute(step.getName(), request);
	}

	@Test
	void queryIterator() throws Exception {
		// Worked example: each comma-separated item gives its part before the colon, with the
		// leading space dropped, and extracting from diagnosed:Yes: since 2019 keeps everything
		// after the first colon, the second colon included.
		assertEquals(List.of("smoker", "diagnosed"), Query_Iterator.storeSubstringBeforeColon("smoker:No, diagnosed:Yes"));
		assertEquals("Yes: since 2019", Query_Iterator.extractSubstringAfterColon("diagnosed:Yes: since 2019"));

		driver.get(Browser.url("proposal.html"));
		assertEquals("PASS", run(Query_Iterator.class, driver, "smoker:No, diagnosed:Yes").getStatus());
		String page = driver.findElement(By.id("log")).getText();
		assertEquals(true, page.contains("Ravi | Is the member a smoker? = No"), page);
		assertEquals(true, page.contains("Ravi | Has the member been diagnosed with any disease? = Yes"), page);
		// The answer Maybe must FAIL where No passed.
		assertEquals("FAIL", run(Query_Iterator.class, driver, "smoker:Maybe").getStatus());
	}

	@Test
	void openIncognitoWindow() throws Exception {
		driver.get(Browser.url("proposal.html"));
		((JavascriptExecutor) driver).executeScript("localStorage.setItem('member', 'Ravi')");
		String first = driver.getWindowHandle();

		NlpResponseModel response = run(OpenIncognitoWindow.class, driver, null);
		assertEquals("PASS", response.getStatus());
		assertEquals(response.getAttributes().get("windowHandle"), driver.getWindowHandle());
		assertNotEquals(first, driver.getWindowHandle());
		driver.get(Browser.url("proposal.html"));
		assertNull(((JavascriptExecutor) driver).executeScript("return localStorage.getItem('member')"));
		// Closing the new window and switching back leaves the shared session on its first window
		// for the other test.
		driver.close();
		driver.switchTo().window(first);

		assertEquals("FAIL", run(OpenIncognitoWindow.class, null, null).getStatus());
	}
}
