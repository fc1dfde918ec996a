// Stand-in for the Android phone, the broker app on it and the Appium server: a small W3C WebDriver
// server over one fixed screen, an XML page source as UiAutomator2 gives it. The screen never
// changes; what a step clicks, presses or drags is printed.
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Device {

	private static final String ELEMENT = "element-6066-11e4-a52e-4f735466cecf";
	private static final ObjectMapper JSON = new ObjectMapper();

	private final Document screen;
	private final List<Element> elements = new ArrayList<>();
	private final HttpServer server;
	private long implicit;
	// What the device was asked to do, as printed
	public final List<String> taken = new ArrayList<>();

	public Device(int port, File screenFile) throws Exception {
		screen = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(screenFile);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 2) {
			System.err.println("usage: Device PORT SCREEN_XML");
			return;
		}
		Device device = new Device(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Device stand-in on http://127.0.0.1:" + device.port() + " showing " + args[1]);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		String[] path = exchange.getRequestURI().getPath().split("/");
		JsonNode body = JSON.readTree(exchange.getRequestBody().readAllBytes());
		Object value = null;
		int status = 200;
		try {
			// path: "", "session", id, command...
			String command = path.length > 3 ? String.join("/", List.of(path).subList(3, path.length)) : "";
			Element element = path.length > 4 && path[3].equals("element") ? elements.get(Integer.parseInt(path[4])) : null;
			if (path.length == 2 && method.equals("POST")) {
				value = Map.of("sessionId", "1", "capabilities", Map.of("platformName", "Android", "automationName", "UiAutomator2"));
			} else if (command.isEmpty()) {
				value = null;
			} else if (command.equals("timeouts")) {
				// The implicit wait is stored and reported but no lookup waits on it, unlike a
				// real Appium server, which retries a find until that timeout passes.
				if (method.equals("POST") && body.has("implicit")) {
					implicit = body.get("implicit").asLong();
				}
				value = method.equals("POST") ? null : Map.of("implicit", implicit, "pageLoad", 300000, "script", 30000);
			} else if (command.equals("element") || command.equals("elements")) {
				// The using strategy is ignored and value is always evaluated as XPath over the
				// whole screen. An id or accessibility id locator is therefore read as an XPath
				// expression, unlike Appium's UiAutomator2 driver, which resolves each strategy by
				// its kind.
				NodeList found = (NodeList) XPathFactory.newInstance().newXPath()
						.evaluate(body.get("value").asText(), screen, XPathConstants.NODESET);
				List<Object> refs = new ArrayList<>();
				for (int i = 0; i < found.getLength(); i++) {
					refs.add(reference((Element) found.item(i)));
				}
				if (command.equals("elements")) {
					value = refs;
				} else if (refs.isEmpty()) {
					throw new NoSuchElement("No element matches " + body.get("value").asText());
				} else {
					value = refs.get(0);
				}
			} else if (element != null && command.endsWith("/text")) {
				value = element.getAttribute("text");
			} else if (element != null && path.length == 7 && path[5].equals("attribute")) {
				value = element.hasAttribute(path[6]) ? element.getAttribute(path[6]) : null;
			} else if (element != null && command.endsWith("/displayed")) {
				value = !element.getAttribute("displayed").equals("false");
			} else if (element != null && command.endsWith("/rect")) {
				int[] b = bounds(element);
				value = Map.of("x", b[0], "y", b[1], "width", b[2] - b[0], "height", b[3] - b[1]);
			} else if (element != null && command.endsWith("/click")) {
				take("click " + describe(element));
			} else if (command.startsWith("window")) {
				Element root = screen.getDocumentElement();
				value = Map.of("x", 0, "y", 0, "width", Integer.parseInt(root.getAttribute("width")),
						"height", Integer.parseInt(root.getAttribute("height")));
			} else if (command.equals("actions") && method.equals("POST")) {
				take("actions " + pointerActions(body.get("actions")));
			} else if (command.equals("touch/perform")) {
				take("touch/perform " + touchActions(body.get("actions")));
			} else if (command.equals("appium/device/press_keycode")) {
				take("press_keycode " + body.get("keycode"));
			} else if (!command.equals("actions")) {
				status = 404;
				value = Map.of("error", "unknown command", "message", method + " " + command, "stacktrace", "");
				take("unknown command " + method + " " + command);
			}
		} catch (NoSuchElement e) {
			status = 404;
			value = Map.of("error", "no such element", "message", e.getMessage(), "stacktrace", "");
		} catch (Exception e) {
			status = 500;
			value = Map.of("error", "unknown error", "message", String.valueOf(e), "stacktrace", "");
		}
		Map<String, Object> answer = new HashMap<>();
		answer.put("value", value);
		byte[] out = JSON.writeValueAsBytes(answer);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}

	private Map<String, String> reference(Element element) {
		int id = elements.indexOf(element);
		if (id < 0) {
			id = elements.size();
			elements.add(element);
		}
		return Map.of(ELEMENT, String.valueOf(id), "ELEMENT", String.valueOf(id));
	}

	// [x1, y1, x2, y2] of bounds="[x1,y1][x2,y2]"
	private static int[] bounds(Element element) {
		Matcher m = Pattern.compile("\\d+").matcher(element.getAttribute("bounds"));
		int[] b = new int[4];
		for (int i = 0; i < 4 && m.find(); i++) {
			b[i] = Integer.parseInt(m.group());
		}
		return b;
	}

	private static String describe(Element element) {
		int[] b = bounds(element);
		String name = element.getAttribute("text").isEmpty() ? element.getAttribute("resource-id").replaceFirst(".*/", "")
				: "'" + element.getAttribute("text") + "'";
		return element.getTagName().replaceFirst(".*\\.", "") + " " + name + " at " + b[0] + "," + b[1];
	}

	private static String pointerActions(JsonNode sources) {
		List<String> steps = new ArrayList<>();
		for (JsonNode source : sources) {
			for (JsonNode action : source.get("actions")) {
				String type = action.get("type").asText();
				steps.add(type.equals("pointerMove") ? "move " + action.get("x") + "," + action.get("y") : type);
			}
		}
		return String.join(", ", steps);
	}

	private String touchActions(JsonNode actions) {
		List<String> steps = new ArrayList<>();
		for (JsonNode action : actions) {
			JsonNode options = action.path("options");
			String step = action.get("action").asText();
			if (options.has("element")) {
				step += " " + describe(elements.get(options.get("element").asInt()));
			}
			if (options.has("x")) {
				step += " " + options.get("x") + "," + options.get("y");
			}
			steps.add(step);
		}
		return String.join(", ", steps);
	}

	private synchronized void take(String what) {
		System.out.println(what);
		taken.add(what);
	}

	private static class NoSuchElement extends Exception {
		NoSuchElement(String message) {
			super(message);
		}
	}
}
