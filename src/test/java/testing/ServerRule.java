package testing;

import org.junit.rules.ExternalResource;

import server.AnalyticsServer;

/**
 * The stand-in analytics server for one test, with analytics.server pointing at it.
 */
public class ServerRule extends ExternalResource {
    public AnalyticsServer server;

    @Override
    protected void before() throws Throwable {
        server = AnalyticsServer.start();
    }

    @Override
    protected void after() {
        // Runs even when the test fails; a test may already have stopped the server.
        server.stop();
    }
}
