/*
 * Runs ApplyFiltersPE and VerifyBarGraphandUI on claims.html in one headless session shared by the
 * tests. The page is reloaded before each run, so the log holds only that run's clicks. Each run
 * passes a single string attribute; the test checks the status and, for the graph step, the
 * boolean Output.
 */
package com.tyss.optimize.programelement.LIC20128PJT1001.bussiness_logic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.PEServiceImpl;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;

import standin.Browser;

class DashboardStepsTest {

	static WebDriver driver;

	@BeforeAll
	static void open() throws Exception {
		driver = Browser.open("claims.html", false);
	}

	@AfterAll
	static void close() {
		driver.quit();
	}

	NlpResponseModel run(Class<?> step, String name, String value) throws Exception {
		driver.get(Browser.url("claims.html"));
		NlpRequestModel request = new NlpRequestModel();
		request.setWebDriver(driver);
		request.getAttributes().put(name, value);
		return new PEServiceImpl().execute(step.getName(), request);
	}

	@Test
	void applyFilters() throws Exception {
		// Worked example: Department;Motor;Health:Time-3M:This Year should log six clicks in
		// order, with the three ';' values clicked one by one and Time-3M logged as Stats then 3M.
		assertEquals("PASS", run(ApplyFiltersPE.class, "string1", "Department;Motor;Health:Time-3M:This Year").getStatus());
		assertEquals("clicked Department\nclicked Motor\nclicked Health\nclicked Stats\nclicked 3M\nclicked This Year",
				driver.findElement(By.id("log")).getText());
		// A lone Time with nothing after it must FAIL.
		assertEquals("FAIL", run(ApplyFiltersPE.class, "string1", "Time").getStatus());
	}

	@Test
	void verifyBarGraph() throws Exception {
		NlpResponseModel response = run(VerifyBarGraphandUI.class, "stringInput", "Open Claims vs Closed Claims");
		assertEquals("PASS", response.getStatus());
		assertEquals(true, response.getAttributes().get("Output"));
		// A title without the vs part must give FAIL with Output false.
		response = run(VerifyBarGraphandUI.class, "stringInput", "Open Claims");
		assertEquals("FAIL", response.getStatus());
		assertEquals(false, response.getAttributes().get("Output"));
	}
}
