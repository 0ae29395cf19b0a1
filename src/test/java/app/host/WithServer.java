package app.host;

import org.junit.After;
import org.junit.Before;

import server.StubServer;

/** Base of the tests that talk to the stub server: each test gets a fresh one with the seed data. */
public abstract class WithServer {
    protected StubServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        // Frees the fixed port so that the next test's server can bind it.
        server.stop();
    }
}
