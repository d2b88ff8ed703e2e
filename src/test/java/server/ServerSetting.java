package server;

/** The app.server setting of a test that points it elsewhere. */
public final class ServerSetting {
    private ServerSetting() {
    }

    /**
     * Puts back the setting the test replaced (none: cleared), so later tests stay on loopback, and stops the
     * replacement server if it runs.
     */
    public static void restore(String setting) {
        if (setting == null) {
            System.clearProperty("app.server");
        } else {
            System.setProperty("app.server", setting);
        }
        AppServer.stop();
    }
}
