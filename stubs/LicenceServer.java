// STAND-IN for the licence server: it is not the real service. It answers every request with a
// refusal (HTTP 403) and never grants a licence. Run it with `java stubs/LicenceServer.java [port]`
// (port 8710 by default, the JAD's Licence-Server setting on localhost).

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

public class LicenceServer {
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8710;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			byte[] body = "refused".getBytes("UTF-8");
			exchange.sendResponseHeaders(403, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("Licence server stand-in refusing every request on port " + port);
	}
}
