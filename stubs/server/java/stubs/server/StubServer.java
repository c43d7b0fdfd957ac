package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telralor.api1.tf.Api1;
import com.telralor.api1.tf.base.RespHeader;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TSSLTransportFactory;
import org.apache.thrift.transport.TServerSocket;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLServerSocket;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Backend stand-in for the hospital server the app talks to (the real one cannot be had here): a Thrift
 * server implementing Api1 with TCompactProtocol on a plain and a TLS socket on 127.0.0.1, holding its
 * state in memory (seeded from stubs/server/seed.json), plus a small HTTP server on a free port for the
 * pictures it hands out (uploaded heads, start pictures, PACS and map pictures).
 *
 * <p>Tests: {@code StubServer.Handle h = StubServer.start(port, sslPort, keystore, password); ...
 * StubServer.lastAuthCode(phone); ... h.stop();}. Start command: {@code main} reads the ports from
 * src/main/res/values/*.xml.
 */
public final class StubServer {
    private static volatile Store last;

    /** A running server. */
    public static final class Handle {
        private volatile Store store;
        private final File seed;
        private final Api1.Iface[] current;
        private final TServer plain, tls;
        private final HttpServer media;

        private Handle(Store store, File seed, Api1.Iface[] current, TServer plain, TServer tls, HttpServer media) {
            this.store = store;
            this.seed = seed;
            this.current = current;
            this.plain = plain;
            this.tls = tls;
            this.media = media;
        }

        /** For tests: the backend as freshly seeded, on the same sockets and picture server (each test its own). */
        public synchronized void reset() throws IOException {
            Store fresh = new Store(seed, store.mediaDir);
            fresh.mediaBase = store.mediaBase;
            current[0] = dispatcher(fresh, new Content(fresh));
            store = fresh;
            last = fresh;
        }

        public void stop() {
            plain.stop();
            tls.stop();
            media.stop(0);
            File[] files = store.mediaDir.listFiles();
            if (files != null) for (File f : files) f.delete();
            store.mediaDir.delete();
        }

        /** Port of the picture server (chosen free at start). */
        public int mediaPort() {
            return media.getAddress().getPort();
        }

        /** For tests: each seeded check (tcTargets) also gets its half-days' time points on the day n days from today. */
        public void addCheckDay(int n) {
            synchronized (store) {
                java.util.List<JsonObject> targets = store.list("tcTargets");
                for (int i = 0; i < targets.size(); i++) {
                    JsonObject t = targets.get(i);
                    java.util.List<String[]> fee = new java.util.ArrayList<>();
                    fee.add(new String[] {store.str(t, "groupName"), Store.money(t.get("groupPrice").getAsDouble())});
                    store.addPoints("E", 2, i + 1, 0, 0, java.util.Collections.singletonList(n), Store.strs(t, "noons"),
                            (int) Store.num(t, "places"), fee, store.str(t, "groupId"), store.str(t, "groupName"), false);
                }
            }
        }

        /** Sets the services the hospital offers (NXHospServiceCode names); answers the ones it had, to put back. */
        public String[] setServices(String... names) {
            synchronized (store) {
                String[] had = Store.strs(store.hospital(), "services").toArray(new String[0]);
                JsonArray a = new JsonArray();
                for (String n : names) a.add(n);
                store.hospital().add("services", a);
                return had;
            }
        }
    }

    /**
     * For tests only: publishes a newer app version today (force: a forced update), as the hospital would; closing
     * the returned handle withdraws it, so other tests of the same JVM see the seeded versions again.
     */
    public static AutoCloseable releaseAppVersionForTest(int versionCode, String versionName, String releaseNote, boolean force) {
        final Store s = last;
        final JsonObject v = new JsonObject();
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionName", versionName);
        v.addProperty("releaseNote", releaseNote);
        v.addProperty("forceUpdate", force ? "1" : "0");
        v.addProperty("releaseDay", 0);
        synchronized (s) {
            s.seed.getAsJsonArray("appVersions").add(v);
        }
        return new AutoCloseable() {
            public void close() {
                synchronized (s) {
                    s.seed.getAsJsonArray("appVersions").remove(v);
                }
            }
        };
    }

    private StubServer() {
    }

    /** The last auth code the server made for the phone (as if read from the SMS), or null. */
    public static String lastAuthCode(String phone) {
        Store s = last;
        if (s == null) return null;
        synchronized (s) {
            String[] c = s.authCodes.get(phone);
            return c == null ? null : c[0];
        }
    }

    public static Handle start(int port, int sslPort, File keystore, String password) throws Exception {
        return start(port, sslPort, keystore, password, new File("stubs/server/seed.json"));
    }

    /** Starts both Thrift sockets on 127.0.0.1; the TLS one uses the PKCS12 keystore (store and key password). */
    public static Handle start(int port, int sslPort, File keystore, String password, File seed) throws Exception {
        Store store = new Store(seed, Files.createTempDirectory("stub-server-media").toFile());
        HttpServer media = media(store);
        final Api1.Iface[] current = {dispatcher(store, new Content(store))};
        Api1.Iface iface = (Api1.Iface) Proxy.newProxyInstance(StubServer.class.getClassLoader(), new Class<?>[] {Api1.Iface.class},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                        try {
                            return m.invoke(current[0], args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                });
        InetAddress host = InetAddress.getByName("127.0.0.1");
        TServerSocket plainSocket = new TServerSocket(new InetSocketAddress(host, port));
        TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
        params.setKeyStore(keystore.getPath(), password, null, "PKCS12");
        TServerSocket tlsSocket = TSSLTransportFactory.getServerSocket(sslPort, 0, host, params);
        // TLS 1.2 with RSA key exchange: in a JVM where Robolectric puts Conscrypt first among the
        // security providers, the JDK's TLS server would take Conscrypt's X25519 key generator for
        // (EC)DHE and fail the handshake; RSA key exchange needs no key agreement.
        SSLServerSocket ss = (SSLServerSocket) tlsSocket.getServerSocket();
        ss.setEnabledProtocols(new String[] {"TLSv1.2"});
        ss.setEnabledCipherSuites(new String[] {"TLS_RSA_WITH_AES_128_GCM_SHA256", "TLS_RSA_WITH_AES_256_GCM_SHA384"});
        TServer plain = serve(plainSocket, iface, "plain");
        TServer tls = serve(tlsSocket, iface, "tls");
        last = store;
        System.out.println("[stub-server] listening on 127.0.0.1:" + port + " (plain), " + sslPort + " (TLS), pictures on " + store.mediaUrl(""));
        return new Handle(store, seed, current, plain, tls, media);
    }

    private static TServer serve(TServerSocket socket, Api1.Iface iface, String name) {
        TThreadPoolServer.Args args = new TThreadPoolServer.Args(socket).processor(new Api1.Processor<>(iface))
                .protocolFactory(new TCompactProtocol.Factory()).minWorkerThreads(2).maxWorkerThreads(32);
        final TServer server = new TThreadPoolServer(args);
        Thread t = new Thread(new Runnable() {
            public void run() {
                server.serve();
            }
        }, "stub-server-" + name);
        t.setDaemon(true);
        t.start();
        return server;
    }

    /**
     * Api1.Iface whose calls go to the domain class holding a method of the same name and request
     * type; one call at a time, after closing orders whose pay time ran out. An ApiError (or any
     * failure) becomes the response's header status and message.
     */
    private static Api1.Iface dispatcher(final Store store, Content content) {
        Registrations regs = new Registrations(store);
        Payments payments = new Payments(store);
        Checks checks = new Checks(store, regs);
        Object[] domains = {new Accounts(store), new Patients(store), regs, checks, payments, new Records(store, regs, payments, checks), content};
        final Map<String, Object[]> routes = new HashMap<>();
        for (Method m : Api1.Iface.class.getMethods()) {
            for (Object d : domains) {
                try {
                    routes.put(m.getName(), new Object[] {d, d.getClass().getMethod(m.getName(), m.getParameterTypes())});
                    break;
                } catch (NoSuchMethodException e) {
                    // next domain
                }
            }
            if (!routes.containsKey(m.getName())) throw new IllegalStateException("no handler for Api1." + m.getName());
        }
        InvocationHandler h = new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) throws Exception {
                if (m.getDeclaringClass() == Object.class) return m.invoke(this, args);
                Object[] route = routes.get(m.getName());
                RespHeader header = new RespHeader("", 0);
                Object resp;
                synchronized (store) {
                    store.sweep();
                    try {
                        resp = ((Method) route[1]).invoke(route[0], args);
                    } catch (InvocationTargetException e) {
                        Throwable c = e.getCause();
                        resp = m.getReturnType().getDeclaredConstructor().newInstance();
                        if (c instanceof Store.ApiError) {
                            header.setStatus(((Store.ApiError) c).status);
                        } else {
                            c.printStackTrace();
                            header.setStatus(-100);
                        }
                        header.setMsg(c instanceof Store.ApiError ? c.getMessage() : "服务器内部错误");
                    }
                }
                resp.getClass().getMethod("setHeader", RespHeader.class).invoke(resp, header);
                System.out.println("[stub-server] " + m.getName() + " -> " + header.getStatus() + (header.getMsg().isEmpty() ? "" : " " + header.getMsg()));
                return resp;
            }
        };
        return (Api1.Iface) Proxy.newProxyInstance(StubServer.class.getClassLoader(), new Class<?>[] {Api1.Iface.class}, h);
    }

    /** The picture server: /media/ serves saved uploads, /picture/NAME.png?w=&h=&color= draws one. */
    private static HttpServer media(final Store store) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String path = ex.getRequestURI().getPath();
                byte[] body = null;
                if (path.startsWith("/media/")) {
                    File f = new File(store.mediaDir, new File(path).getName());
                    if (f.isFile()) body = Files.readAllBytes(f.toPath());
                } else if (path.startsWith("/picture/")) {
                    Map<String, String> q = new HashMap<>();
                    String query = ex.getRequestURI().getRawQuery();
                    if (query != null) {
                        for (String kv : query.split("&")) {
                            String[] p = kv.split("=", 2);
                            if (p.length == 2) q.put(p[0], URLDecoder.decode(p[1], "UTF-8"));
                        }
                    }
                    int w = q.containsKey("w") ? Integer.parseInt(q.get("w")) : 480, hgt = q.containsKey("h") ? Integer.parseInt(q.get("h")) : 320;
                    Color c = q.containsKey("color") ? new Color(Integer.parseInt(q.get("color"), 16)) : Color.GRAY;
                    body = Store.picture(w, hgt, c);
                }
                ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(body);
                    }
                }
                ex.close();
            }
        });
        server.start();
        store.mediaBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server;
    }

    /** Reads &lt;integer name="..."&gt; values from the app's res/values/*.xml. */
    static Map<String, String> resources(File valuesDir) throws Exception {
        Map<String, String> values = new HashMap<>();
        File[] files = valuesDir.listFiles();
        if (files == null) throw new IOException("no resources in " + valuesDir);
        for (File f : files) {
            if (!f.getName().endsWith(".xml")) continue;
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement().getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                if (nodes.item(i) instanceof Element) {
                    Element e = (Element) nodes.item(i);
                    values.put(e.getTagName() + "/" + e.getAttribute("name"), e.getTextContent().trim());
                }
            }
        }
        return values;
    }

    /**
     * Start command: [res/values dir] [keystore] [password], defaults src/main/res/values,
     * target/stub-server.p12, stub-server. Ports are R.integer.port and R.integer.ssl_port.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> res = resources(new File(args.length > 0 ? args[0] : "src/main/res/values"));
        File keystore = new File(args.length > 1 ? args[1] : "target/stub-server.p12");
        String password = args.length > 2 ? args[2] : "stub-server";
        start(Integer.parseInt(res.get("integer/port")), Integer.parseInt(res.get("integer/ssl_port")), keystore, password);
        Thread.currentThread().join();
    }

    private static Handle running;

    /** For tests: starts the server once per JVM with the defaults of main (the app's ports, the build's keystore). */
    public static synchronized Handle startOnce() throws Exception {
        if (running == null) {
            Map<String, String> res = resources(new File("src/main/res/values"));
            running = start(Integer.parseInt(res.get("integer/port")), Integer.parseInt(res.get("integer/ssl_port")),
                    new File("target/stub-server.p12"), "stub-server");
        }
        return running;
    }
}
