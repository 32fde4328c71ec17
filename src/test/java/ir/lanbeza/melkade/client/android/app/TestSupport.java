package ir.lanbeza.melkade.client.android.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import estatesapi.EstatesApiServer;
import ir.lanbeza.melkade.client.android.app.models.EstateModel;
import ir.lanbeza.melkade.client.android.app.models.Neighbor;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * Starts the estates API stand-in for a test and gives the app a fresh process state.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** The stand-in on a free port of 127.0.0.1, with the app's setting pointed at it. */
    public static EstatesApiServer startServer() throws Exception {
        EstatesApiServer server = new EstatesApiServer(0, Paths.get("../stubs/estatesapi/estates.json"));
        server.start();
        System.setProperty("melkade.server.url", server.baseUrl());
        return server;
    }

    /** A server that answers every request with this status and body once the gate is open. */
    public static HttpServer serve(int status, String body, CountDownLatch gate) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("melkade.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /** Forgets what MelkadeApplication cached in an earlier test of this process. */
    public static void freshProcess() throws Exception {
        set("googlePlayServiceStatus", -1);
        set("deviceHeight", 0);
    }

    private static void set(String name, Object value) throws Exception {
        Field field = MelkadeApplication.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Installs the Play services app, enabled or disabled. */
    public static void installPlayServices(boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Runs the main looper until the condition holds, while background tasks finish. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** An estate as the cache holds it, created the given number of days ago. */
    public static EstateModel estate(String id, int request, int type, String street, int daysAgo) {
        EstateModel estate = new EstateModel();
        estate.id = id;
        estate.request = (short) request;
        estate.type = (short) type;
        estate.status = 1;
        estate.price = 2000000000d;
        estate.exPrice = 20000000d;
        estate.metrage = 100;
        estate.street = street;
        estate.bystreet = "";
        estate.neighbor = new Neighbor();
        estate.neighbor.title = "n";
        estate.latitude = 35.7f;
        estate.longitude = 51.4f;
        estate.creationDate = new Date(System.currentTimeMillis() - daysAgo * 86400000L);
        return estate;
    }
}
