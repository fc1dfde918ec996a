/*
 * Tests three watchlist steps of the Android app against Device, a local WebDriver server that
 * answers from a fixed XML screen and records each click and drag in its taken list. Each run
 * copies a screen with one regex replacement into a temp file, so one screen can serve many cases.
 * It then starts a Device on a free port, connects an AndroidDriver and quits both in finally.
 */
package com.tyss.optimize.programelement.LIC20369PJT1002.Business_Logics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.PEServiceImpl;

import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.android.options.UiAutomator2Options;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import standin.Device;

class AndroidStepsTest {

	/**
	 * Holds the last run's Device, already stopped, so a test can read its taken list after run
	 * returns.
	 */
	Device device;

	// Runs the step on the stand-in showing the screen, with its first "from" turned into "to"
	NlpResponseModel run(Class<?> step, String screen, String from, String to, String... attributes) throws Exception {
		Path file = Files.createTempFile("screen", ".xml");
		// replaceFirst reads from as a regex, so callers escape parentheses. An empty from and to
		// leaves the screen unchanged.
		Files.writeString(file, Files.readString(Path.of("../stubs/screens", screen)).replaceFirst(from, to));
		device = new Device(0, file.toFile());
		AndroidDriver driver = new AndroidDriver(new URL("http://127.0.0.1:" + device.port()), new UiAutomator2Options());
		try {
			NlpRequestModel request = new NlpRequestModel();
			request.setAndroidDriver(driver);
			for (int i = 0; i < attributes.length; i += 2) {
				request.getAttributes().put(attributes[i], attributes[i + 1]);
			}
			return new PEServiceImpl().execute(step.getName(), request);
		} finally {
			driver.quit();
			device.stop();
		}
	}

	String applyFilters(String sortInput, String from, String to) throws Exception {
		NlpResponseModel response = run(ApplyFilters.class, "watchlist.xml", from, to, "sortInput", sortInput, "filterSection", "Watchlist");
		// Status, result and message are joined so a test can check both the start and the end of
		// one string.
		return response.getStatus() + " " + response.getAttributes().get("result") + " " + response.getMessage();
	}

	@Test
	void applyFiltersSortsByChange() throws Exception {
		assertTrue(applyFilters("Sort-Change-increase", "", "").startsWith("PASS true"));
		// Changing one change percentage from 0.50% to 5.50% breaks the increasing order, so the
		// step must report FAIL false.
		assertTrue(applyFilters("Sort-Change-increase", "\\(0.50%\\)", "(5.50%)").startsWith("FAIL false"));
	}

	@Test
	void applyFiltersByExchange() throws Exception {
		assertTrue(applyFilters("Exchange-NSE", "", "").startsWith("PASS"));
		// Turning one NSE label into BSE must fail the filter, with the message ending on that
		// row's name, RELIANCE-BSE.
		String failed = applyFilters("Exchange-NSE", "tvExchangeName\" text=\"NSE\"", "tvExchangeName\" text=\"BSE\"");
		assertTrue(failed.startsWith("FAIL") && failed.endsWith("applied in RELIANCE-BSE,"), failed);

		// each ';'-separated part of a section is applied once
		assertTrue(applyFilters("Exchange-NSE;Segment-Equity", "", "").startsWith("PASS"));
		assertEquals(List.of("click CheckBox 'NSE' at 40,1380", "click CheckBox 'Equity' at 40,1540"),
				device.taken.stream().filter(t -> t.startsWith("click CheckBox")).collect(Collectors.toList()));
		// a filter that leaves the list empty ends the scroll
		String empty = "(?s)<android.view.ViewGroup resource-id=\"com.choiceequitybroking.jiffy:id/vdWlScripParent.*</android.view.ViewGroup>";
		// The (?s) flag lets .* cross lines, so everything from the first row group to the last
		// ViewGroup closing tag is removed. The timeout turns a scroll that never ends into a
		// failure instead of a hang.
		assertTrue(assertTimeoutPreemptively(Duration.ofSeconds(60), () -> applyFilters("Exchange-NSE", empty, "")).startsWith("PASS"));
	}

	@Test
	void swapPositions() throws Exception {
		NlpResponseModel response = run(SwapPositionsOfStocksInWatchlist.class, "rearrange.xml", "", "", "Stock1", "RELIANCE-NSE", "Stock2", "INFY-BSE");
		assertEquals("PASS", response.getStatus());
		assertEquals(true, response.getAttributes().get("result"));
		List<String> drags = device.taken.stream().filter(t -> t.startsWith("touch/perform")).collect(Collectors.toList());
		// from the first row's handle (top 360) to the third handle's y+100 (760+100)
		assertEquals(List.of("touch/perform longPress ImageView ivDrag at 20,360, moveTo 20,860, release"), drags);

		response = run(SwapPositionsOfStocksInWatchlist.class, "rearrange.xml", "", "", "Stock1", "RELIANCE-NSE", "Stock2", "XYZ-NSE");
		assertEquals("FAIL", response.getStatus());
		// A target not on the screen gives FAIL with result false.
		assertEquals(false, response.getAttributes().get("result"));
		// an unknown source is not searched for without end
		response = assertTimeoutPreemptively(Duration.ofSeconds(60), () -> run(SwapPositionsOfStocksInWatchlist.class, "rearrange.xml", "", "", "Stock1", "XYZ-NSE", "Stock2", "INFY-BSE"));
		assertEquals("FAIL", response.getStatus());
		// a name holding the separator
		response = assertTimeoutPreemptively(Duration.ofSeconds(60), () -> run(SwapPositionsOfStocksInWatchlist.class, "rearrange.xml", "RELIANCE", "BAJAJ-AUTO", "Stock1", "BAJAJ-AUTO-NSE", "Stock2", "INFY-BSE"));
		// BAJAJ-AUTO-NSE holds two hyphens, yet the swap must still pass.
		assertEquals("PASS", response.getStatus());
	}
}
