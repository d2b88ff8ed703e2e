// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.util;

import java.io.DataOutputStream;
import java.io.InputStream;

/** Runs a shell command line through sh, or su when root is asked for. */
public final class ShellUtils {

    private ShellUtils() {
    }

    /** Runs the command and waits for it; returns its exit status, or -1 when it can't run. */
    public static int exec(String command, boolean root) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(root ? "su" : "sh");
            DataOutputStream in = new DataOutputStream(process.getOutputStream());
            in.write(command.getBytes("UTF-8"));
            in.writeBytes("\nexit\n");
            in.flush();
            in.close();
            drain(process.getInputStream());
            drain(process.getErrorStream());
            return process.waitFor();
        } catch (Exception e) {
            return -1;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    private static void drain(InputStream stream) throws java.io.IOException {
        byte[] buffer = new byte[1024];
        while (stream.read(buffer) != -1) {
            // output is not kept
        }
        stream.close();
    }
}
