package mobilelocation.videoplayer.universalacremort;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import appserver.AppServer;

/** Runs the app server's stand-in, serving stubs/server/site, around a test class. */
public abstract class WithAppServer {

    protected static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer("stubs/server/site");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
