// Stand-in for the platform's browser session: Debian's Chromium through its chromedriver, on the
// stand-in pages of src/main/resources/pages, which it serves on localhost.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.logging.Level;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.logging.LogType;
import org.openqa.selenium.logging.LoggingPreferences;

public class Browser {

	private static HttpServer server;

	// The URL of a stand-in page by its file name; a URL is kept as it is.
	public static synchronized String url(String page) throws IOException {
		if (page.startsWith("http")) {
			return page;
		}
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", exchange -> {
				try (InputStream in = Browser.class.getResourceAsStream("/pages" + exchange.getRequestURI().getPath())) {
					byte[] body = in == null ? new byte[0] : in.readAllBytes();
					exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
					exchange.sendResponseHeaders(in == null ? 404 : 200, body.length == 0 ? -1 : body.length);
					exchange.getResponseBody().write(body);
				}
				exchange.close();
			});
			server.start();
		}
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + page;
	}

	// A headless Chromium session on the page, with the performance log when asked.
	public static ChromeDriver open(String page, boolean performanceLog) throws IOException {
		if (System.getProperty("webdriver.chrome.driver") == null) {
			System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
		}
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless=new", "--no-sandbox", "--disable-gpu", "--disable-dev-shm-usage",
				"--disable-background-networking", "--disable-component-update", "--disable-sync", "--no-first-run",
				"--window-size=1280,1000");
		if (performanceLog) {
			LoggingPreferences logs = new LoggingPreferences();
			logs.enable(LogType.PERFORMANCE, Level.ALL);
			options.setCapability("goog:loggingPrefs", logs);
		}
		ChromeDriver driver = new ChromeDriver(options);
		driver.get(url(page));
		return driver;
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}
}
