/*
 * Tests how ServerConnection fetches the estate list, either from the local EstatesApiServer or
 * from a one-off HttpServer made by TestSupport.serve. fetch() clears both result fields, runs a
 * connection whose callback stores either the list or an error code, and polls until one of them
 * is set. cachedCount() then reads what AndroidEstateDao holds, so each test can check both the
 * reply and the cache. The cases are a repeated fetch, a non-200 status, a non-JSON body and a
 * page shorter than its count.
 */
package ir.lanbeza.melkade.client.android.app.connections;

import static ir.lanbeza.melkade.client.android.app.TestSupport.estate;
import static ir.lanbeza.melkade.client.android.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import estatesapi.EstatesApiServer;
import ir.lanbeza.melkade.client.android.app.connections.constants.ServerRequestsCode;
import ir.lanbeza.melkade.client.android.app.TestSupport;
import ir.lanbeza.melkade.client.android.app.dao.android.AndroidEstateDao;
import ir.lanbeza.melkade.client.android.app.functions.AsyncTaskExecutor;
import ir.lanbeza.melkade.client.android.app.models.EstateModel;
import ir.lanbeza.melkade.client.android.app.models.callbacks.AbstractEstateCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ServerConnectionTest {
    private EstatesApiServer server;
    private Application app;
    /**
     * Null means no answer yet; fetch() resets both fields so that an earlier run's result cannot
     * end the wait.
     */
    private ArrayList<EstateModel> received;
    private Integer error;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fetch() throws Exception {
        received = null;
        error = null;
        ServerConnection connection = new ServerConnection(app, ServerRequestsCode.GET_ESTATES_LIST);
        connection.setEstateCallback(new AbstractEstateCallback() {
            @Override
            public void onListReady(int count, ArrayList<EstateModel> items, boolean cached) {
                received = items;
            }

            @Override
            public void onErrorOccurred(int errorCode) {
                error = errorCode;
            }
        });
        // The cast passes null as the varargs array itself rather than as an array holding one
        // null element.
        AsyncTaskExecutor.executeAsyncTask(connection, (Void[]) null);
        waitFor(() -> received != null || error != null);
    }

    private int cachedCount() {
        // Opens a new DAO for each read and closes it afterwards, so the count is whatever is
        // stored at that moment.
        AndroidEstateDao dao = new AndroidEstateDao(app);
        int count = dao.getList().size();
        dao.close();
        return count;
    }

    @Test
    public void theNextFetchAsksOnlyForEstatesNewerThanTheLastUpdate() throws Exception {
        fetch();
        assertEquals(7, received.size());
        // As the test's name states, the second request asks only for estates newer than the last
        // update, and none were added in between, so it gets 0 of the 7.
        fetch();
        assertEquals(0, received.size());
    }

    @Test
    public void anAnswerOtherThan200ReportsItsStatusAndLeavesTheCache() throws Exception {
        AndroidEstateDao dao = new AndroidEstateDao(app);
        // Seeds one cached estate so the test can show that a failed fetch leaves it in place.
        dao.insertOrUpdate(estate("cached", 301, 201, "Cached", 1));
        dao.close();
        // Points the client at a path the server does not serve, so the answer is 404.
        System.setProperty("melkade.server.url", server.baseUrl() + "missing/");
        fetch();
        assertNull(received);
        assertEquals(404, (int) error);
        assertEquals(1, cachedCount());
    }

    @Test
    public void anUnreadableBodyReportsUnreadableResponse() throws Exception {
        // The server is stopped in finally so that it goes even if fetch throws;
        // HttpServer.stop(0) does not wait for open exchanges.
        HttpServer garbage = TestSupport.serve(200, "<html>not json</html>", new CountDownLatch(0));
        try {
            fetch();
        } finally {
            garbage.stop(0);
        }
        assertEquals(ServerConnection.UNREADABLE_RESPONSE, (int) error);
        // The unreadable reply stores nothing, so the cache stays empty.
        assertEquals(0, cachedCount());
    }

    @Test
    public void aPageShorterThanTheTotalCountIsStoredWholeAndDatesTheUpdate() throws Exception {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // The body claims a count of 3 but holds one item with the current time as creationDate;
        // the one item is stored and last_update is still written.
        HttpServer page = TestSupport.serve(200, "{\"count\":3,\"items\":[{\"id\":\"p1\",\"request\":301,\"type\":201,"
                + "\"status\":1,\"street\":\"s\",\"bystreet\":\"b\",\"creationDate\":\"" + now + "\"}]}", new CountDownLatch(0));
        try {
            fetch();
        } finally {
            page.stop(0);
        }
        assertEquals(1, received.size());
        assertEquals(1, cachedCount());
        // The preference defaults to 0, so any positive value proves the update time was saved.
        assertTrue(app.getSharedPreferences("Melkade", Context.MODE_PRIVATE).getLong("last_update", 0) > 0);
    }
}
