/*
 * Checks that each AdRequester.reportRequest call posts exactly one JSON body holding its code and
 * a fixed payload, even when the server answers 500. Bodies are recorded on the server's threads,
 * so the list is synchronized and the test polls for them.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRequesterTest {

    @Test
    public void eachQuartileReportArrivesOnceWithItsCodeAndPayload() throws Exception {
        final List<String> bodies = Collections.synchronizedList(new ArrayList<String>());
        // Port 0 lets the system choose a free port, which the request URL then reads back from
        // the server's address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            for (int b; (b = in.read()) != -1;) {
                body.write(b);
            }
            bodies.add(body.toString("UTF-8"));
            // A failing server: a retried report would arrive again.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            AdRequestParams params = new AdRequestParams() {
            };
            params.requestUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/report";
            params.method = "POST";
            AdRequester.reportRequest(context, params, 110);
            AdRequester.reportRequest(context, params, 111);
            // Polls up to 100 times at 50 ms, about 5 s, for both bodies; the extra half second
            // then gives any repeated send time to arrive as a third body.
            for (int i = 0; i < 100 && bodies.size() < 2; i++) {
                Thread.sleep(50);
            }
            Thread.sleep(500);

            assertEquals(bodies.toString(), 2, bodies.size());
            List<Integer> codes = new ArrayList<Integer>();
            for (String body : bodies) {
                JSONObject report = new JSONObject(body);
                assertEquals("{\"\":0}", report.getString("payload"));
                codes.add(report.getInt("code"));
            }
            // Reports may arrive in either order, so the codes are sorted before comparing.
            Collections.sort(codes);
            assertEquals("[110, 111]", codes.toString());
        } finally {
            server.stop(0);
        }
    }
}
