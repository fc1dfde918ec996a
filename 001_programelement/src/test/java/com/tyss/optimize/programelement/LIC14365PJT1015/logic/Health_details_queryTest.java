/*
 * Runs the Health_details_query step on proposal.html in one headless browser that opens before
 * all tests and quits after them. Each run reloads the page first, so clicks from an earlier run
 * don't pile up in the log; it passes the answers and details as JSON strings and the members as a
 * list, then the test reads what the page wrote into its log element.
 */
package com.tyss.optimize.programelement.LIC14365PJT1015.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.PEServiceImpl;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;

import standin.Browser;

class Health_details_queryTest {

	static WebDriver driver;

	@BeforeAll
	static void open() throws Exception {
		driver = Browser.open("proposal.html", false);
	}

	@AfterAll
	static void close() {
		driver.quit();
	}

	NlpResponseModel run(String... members) throws Exception {
		driver.get(Browser.url("proposal.html"));
		NlpRequestModel request = new NlpRequestModel();
		request.setWebDriver(driver);
		request.getAttributes().put("Questions", "{\"diagnosed\":[\"Diabetes\",\"Hypertension\"],\"smoker\":\"Yes\"}");
		// Worked example: diagnosed [Diabetes, Hypertension] should log Yes to the disease
		// question and to Hypertension for each member, with Since when 2019 under Diabetes and
		// Details On tablets under Hypertension.
		request.getAttributes().put("healthDetails", "{\"Since when\":\"2019\",\"Details\":\"On tablets\"}");
		request.getAttributes().put("memberDetails", List.of(members));
		return new PEServiceImpl().execute(Health_details_query.class.getName(), request);
	}

	@Test
	void answersAndFillsForEachMember() throws Exception {
		assertEquals("PASS", run("Ravi", "Meena").getStatus());
		String page = driver.findElement(By.id("log")).getText();
		for (String member : List.of("Ravi", "Meena")) {
			assertTrue(page.contains(member + " | Has the member been diagnosed with any disease? = Yes"), page);
			assertTrue(page.contains(member + " | Is the member a smoker? = Yes"), page);
			assertTrue(page.contains(member + " | Hypertension = Yes"), page);
			assertTrue(page.contains(member + " | Diabetes | Since when: 2019"), page);
			assertTrue(page.contains(member + " | Hypertension | Details: On tablets"), page);
		}
		// once, after the last member: Proceed leaves the questions
		assertTrue(page.endsWith("Proceed clicked 1 times"), page);
	}

	@Test
	void memberWithoutSectionFails() throws Exception {
		// Arjun is the only change from the passing run, so that member name alone turns the
		// result to FAIL.
		assertEquals("FAIL", run("Arjun").getStatus());
	}
}
