/*
 * Starts an embedded Jetty server on loopback, serving the web app from its source folder, and
 * drives DetailPageServlet over HTTP. A single static cookie carries the servlet session from
 * reply to reply. Tests that send several requests, or that reset it, depend on that shared state.
 * Each page is checked by scraping its table cells.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** DetailPageServlet in Jetty, from the web app's own web.xml and results page. */
class DetailPageServletTest {

	private static Server server;
	private static WebAppContext context;
	private static String servlet;

	@BeforeAll
	static void startJetty() throws Exception {
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		// The connector keeps its default port, so Jetty picks a free one, read back into the
		// servlet URL after start.
		connector.setHost("127.0.0.1");
		server.addConnector(connector);
		// Annotation configuration runs the JSP engine's initializer.
		Configuration.ClassList.setServerDefault(server).addBefore("org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
			"org.eclipse.jetty.annotations.AnnotationConfiguration");
		// The folder path is relative to the working directory, so the tests must run from the
		// repository root.
		context = new WebAppContext("001_QDDSSRC/src/main/webapp", "/");
		server.setHandler(context);
		server.start();
		servlet = "http://127.0.0.1:" + connector.getLocalPort() + "/DetailPageServlet?";
	}

	@AfterAll
	static void stopJetty() throws Exception {
		server.stop();
	}

	/**
	 * Static and shared by all tests. It holds the session cookie from the last reply that set
	 * one.
	 */
	private static String cookie;

	/** Sends the query in the session of the last reply; returns the status and the body. */
	private static String[] get(String query) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(servlet + query).openConnection();
		if (cookie != null) {
			c.setRequestProperty("Cookie", cookie);
		}
		int status = c.getResponseCode();
		if (c.getHeaderField("Set-Cookie") != null) {
			// Keeps only the name=value pair and drops attributes such as Path.
			cookie = c.getHeaderField("Set-Cookie").split(";")[0];
		}
		// Replies with status 400 or above carry their body on the error stream, and
		// getInputStream would throw for them.
		byte[] body = (status < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes();
		return new String[] { String.valueOf(status), new String(body, StandardCharsets.UTF_8) };
	}

	/** The eleven values the results page shows. */
	private static List<String> fields(String page) {
		List<String> values = new ArrayList<String>();
		// Captures the text of any cell that directly follows another cell and holds no markup.
		// For example, "</td><td>T-shirt</td>" yields "T-shirt".
		Matcher m = Pattern.compile("</td><td>([^<]*)</td>").matcher(page);
		while (m.find()) {
			values.add(m.group(1));
		}
		return values;
	}

	@Test
	void productDetailShowsTheProductsFields() throws Exception {
		String[] reply = get("PRODNO=1");
		assertEquals("200", reply[0]);
		assertEquals(Arrays.asList("1", "T-shirt", "White", "12.50", "tshirt.gif", "Crew neck", "40", "55", "50", "20", "10"),
			fields(reply[1]));
	}

	@Test
	void nonNumericProductNumberIsCleaned() throws Exception {
		// %23 decodes to '#', so the servlet receives "#2x". Both this and "2.7" are expected to
		// show product 2.
		assertEquals("Sweater", fields(get("PRODNO=%232x")[1]).get(1));
		assertEquals("Sweater", fields(get("PRODNO=2.7")[1]).get(1));
	}

	@Test
	void navigationForwardsWithoutCallingTheHost() throws Exception {
		get("PRODNO=3");
		// The request above put product 3 in the session, so this forward shows product 3 even
		// though the query names 99.
		String[] reply = get("PRODNO=99&affinity_next=DetailPageResults.jsp");
		assertEquals("200", reply[0]);
		assertEquals("Rain jacket", fields(reply[1]).get(1));
		assertEquals("200", get("affinity_next=&affinity_previous=/DetailPageResults.jsp")[0]);
		// Paths outside the allowed result pages, including WEB-INF and a path that climbs out
		// with "..", are expected to give 404.
		assertEquals("404", get("affinity_next=WEB-INF/web.xml")[0]);
		assertEquals("404", get("affinity_next=a/../../DetailPageResults.jsp")[0]);
	}

	@Test
	void failingCallsGiveTheErrorReply() throws Exception {
		String[] reply = get("PRODNO=99");
		assertEquals("500", reply[0]);
		assertTrue(reply[1].contains("InvalidTransactionException: Product 99 not found"), reply[1]);
		assertTrue(reply[1].contains("at DetailPageServlet.performTask"), reply[1]);
		reply = get("PRODNO=abc");
		assertEquals("500", reply[0]);
		assertTrue(reply[1].contains("NumberFormatException"), reply[1]);
	}

	@Test
	void errorReplyHoldsNoTraceWhenErrorDetailsAreOff() throws Exception {
		// Changes the init parameter on the running context. The cookie is cleared so the request
		// starts a new session, and finally restores both for later tests.
		context.getInitParams().put("WDT_FLGERRORDETAILS", "false");
		cookie = null;
		try {
			String[] reply = get("PRODNO=99");
			assertEquals("500", reply[0]);
			assertFalse(reply[1].contains("DetailPageServlet.performTask"), reply[1]);
		} finally {
			context.getInitParams().put("WDT_FLGERRORDETAILS", "true");
			cookie = null;
		}
	}
}
