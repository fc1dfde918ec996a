// Stand-in for the test platform: runs one step by class name through PEService and prints its response.
package standin;

import com.tyss.optimize.nlp.util.NlpRequestModel;
import com.tyss.optimize.nlp.util.NlpResponseModel;
import com.tyss.optimize.nlp.util.PEService;
import com.tyss.optimize.nlp.util.PEServiceImpl;
import com.tyss.optimize.nlp.util.annotation.InputParams;

import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.android.options.UiAutomator2Options;

import java.net.URL;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.Arrays;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;

public class RunStep {

	private static final String USAGE = "usage: RunStep [--rmi | --browser PAGE | --device URL] STEP_CLASS [name=value ...]";

	public static void main(String[] args) throws Exception {
		int a = 0;
		boolean rmi = false;
		String page = null;
		String device = null;
		if (a < args.length && args[a].equals("--rmi")) {
			rmi = true;
			a++;
		} else if (a + 1 < args.length && args[a].equals("--browser")) {
			page = args[a + 1];
			a += 2;
		} else if (a + 1 < args.length && args[a].equals("--device")) {
			device = args[a + 1];
			a += 2;
		}
		if (a >= args.length) {
			System.err.println(USAGE);
			return;
		}
		String step = args[a++];
		if (!step.startsWith("com.")) {
			step = "com.tyss.optimize.programelement." + step;
		}
		NlpRequestModel request = new NlpRequestModel();
		for (; a < args.length; a++) {
			int eq = args[a].indexOf('=');
			String name = args[a].substring(0, eq);
			String value = args[a].substring(eq + 1);
			request.getAttributes().put(name, isList(step, name) ? new ArrayList<>(Arrays.asList(value.split(","))) : value);
		}
		WebDriver driver = page == null ? null : Browser.open(page, true);
		request.setWebDriver(driver);
		AndroidDriver androidDriver = device == null ? null : new AndroidDriver(new URL(device), new UiAutomator2Options());
		request.setAndroidDriver(androidDriver);
		PEService service = rmi ? (PEService) LocateRegistry.getRegistry("localhost", 8299).lookup("PeRMIService")
				: new PEServiceImpl();
		NlpResponseModel response = service.execute(step, request);
		System.out.println("status: " + response.getStatus());
		System.out.println("message: " + response.getMessage());
		response.getAttributes().forEach((k, v) -> System.out.println(k + ": " + v));
		if (driver != null) {
			// What the stand-in page shows of the step's clicks and typing
			driver.findElements(By.id("log")).forEach(log -> System.out.println("page:\n" + log.getText()));
			driver.quit();
			Browser.stop();
		}
		if (androidDriver != null) {
			androidDriver.quit();
		}
	}

	// True when the step declares this input as a java.util.List.
	private static boolean isList(String step, String name) {
		try {
			InputParams params = Class.forName(step).getMethod("getTestParameters").getAnnotation(InputParams.class);
			return params != null && Arrays.stream(params.value())
					.anyMatch(p -> p.name().equals(name) && p.type().equals("java.util.List"));
		} catch (ReflectiveOperationException e) {
			return false;
		}
	}
}
