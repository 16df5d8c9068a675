// Server replacement: the app's server and its update check, run on loopback with the JDK's
// HttpServer. Answers POSTs with form parameters in the JSON envelope UserAppResponse reads.
package cxserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CxServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Images images = new Images();
    private final UpdateEndpoint update;

    private CxServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
        Data data = Data.load();
        State state = new State(data);
        HotelCatalog hotels = new HotelCatalog(data);
        AirOrGsogEndpoint packages = new AirOrGsogEndpoint(hotels);
        endpoints.put("/Home", new HomeEndpoint(data, packages));
        update = new UpdateEndpoint(data);
        endpoints.put("/APKToUpAndroid.aspx", update);
        endpoints.put("/Login", new LoginEndpoint(state));
        endpoints.put("/Codem", new CodemEndpoint(state));
        endpoints.put("/BackPass", new BackPassEndpoint(state));
        endpoints.put("/AirSeek", new AirSeekEndpoint(data));
        endpoints.put("/CALENDAR", new CalendarEndpoint(data));
        endpoints.put("/AirDetails", new AirDetailsEndpoint(data));
        endpoints.put("/PriceDate", new PriceDateEndpoint(data));
        endpoints.put("/BackTo", new BackToEndpoint(data));
        endpoints.put("/GrogSeek", new GrogSeekEndpoint(hotels, false));
        endpoints.put("/SeekTwo", new GrogSeekEndpoint(hotels, true));
        endpoints.put("/GrogItem", new GrogItemEndpoint(hotels, state));
        endpoints.put("/GrogDetails", new GrogDetailsEndpoint(hotels));
        endpoints.put("/GrogFacilityDetails", new GrogFacilityDetailsEndpoint(hotels));
        endpoints.put("/AirGrogImage", new AirGrogImageEndpoint(hotels));
        endpoints.put("/SeekS", new SeekSEndpoint(hotels));
        endpoints.put("/AirOrGsog", packages);
        endpoints.put("/AirApace", new AirApaceEndpoint(data));
        InfoState info = new InfoState(state);
        endpoints.put("/TabOne", new TabOneEndpoint(info));
        endpoints.put("/TabTwo", new TabTwoEndpoint(info));
        endpoints.put("/TabThree", new TabThreeEndpoint(info));
        endpoints.put("/TabFour", new TabFourEndpoint(info));
        endpoints.put("/AddT", new AddTEndpoint(info));
        endpoints.put("/AddV", new AddVEndpoint(info));
        endpoints.put("/AddS", new AddSEndpoint(info));
        endpoints.put("/OrderManage", new OrderManageEndpoint(state, info));
        ShopState shop = new ShopState(data, info);
        endpoints.put("/Shopping", new ShoppingEndpoint(state, shop));
        endpoints.put("/Reservation", new ReservationEndpoint(state, shop));
        endpoints.put("/Pay", new PayEndpoint(shop));
        endpoints.put("/Indent", new IndentEndpoint(state, shop));
        endpoints.put("/Order", new OrderEndpoint(shop));
        endpoints.put("/AirNumber", new AirNumberEndpoint(shop));
        endpoints.put("/AirRefund", new AirRefundEndpoint(shop));
        endpoints.put("/JouenryOne", new JourneyEndpoint(state, shop));
    }

    /**
     * Starts the server on 127.0.0.1 at the given port (0 picks a free one).
     */
    public static CxServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        CxServer cx = new CxServer(server, executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                cx.handle(exchange);
            }
        });
        server.start();
        return cx;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                byte[] png = images.png(path.substring("/img/".length(), path.length() - ".png".length()));
                send(exchange, 200, "image/png", png);
                return;
            }
            if (path.equals("/APK")) {
                // Site.APK, the link the app shares: the newest package.
                exchange.getResponseHeaders().set("Location", update.newestPackageUrl(Request.origin(exchange)));
                send(exchange, 302, "text/plain; charset=utf-8", new byte[0]);
                return;
            }
            if (path.startsWith(UpdateEndpoint.PACKAGE_PATH)) {
                byte[] apk = update.packageFile(path.substring(UpdateEndpoint.PACKAGE_PATH.length()));
                if (apk == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/vnd.android.package-archive", apk);
                }
                return;
            }
            Request request = Request.read(exchange);
            String answer;
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                answer = Answer.fail("未知接口: " + path);
            } else {
                try {
                    answer = endpoint.answer(request);
                } catch (Answer.Refusal refusal) {
                    answer = Answer.fail(refusal.getMessage());
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    Answer.fail("服务器内部错误").getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /**
     * Runs standalone on the port given (default 9008) until killed.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9008;
        CxServer cx = start(port);
        System.out.println("cxserver listening on " + cx.getUrl());
    }
}
