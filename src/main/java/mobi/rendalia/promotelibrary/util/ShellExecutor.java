/*
 * Runs command lines in a child sh or su process by writing them to its stdin, then optionally
 * collects its stdout and stderr and returns them with the exit code in a CommandResult. execute
 * wraps a single command and always asks for output.
 */
package mobi.rendalia.promotelibrary.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellExecutor {
    public static CommandResult execute(String command, boolean asRoot) {
        return executeCommands(new String[]{command}, asRoot, true);
    }

    public static CommandResult executeCommands(String[] commands,
                                                boolean asRoot, boolean outputNeeded) {
        if (commands == null || commands.length == 0) {
            // A null or empty command list gives exit code -1 and null outputs without starting a
            // process.
            return new CommandResult(-1, null, null);
        }

        DataOutputStream os = null;
        Process process = null;
        // Remains -1 when starting the process, writing, reading or waiting throws.
        int residue = -1;
        StringBuilder sb = null;
        StringBuilder errorSb = null;
        BufferedReader errorReader = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec(asRoot ? "su" : "sh");

            os = new DataOutputStream(process.getOutputStream());

            for (String command : commands) {
                if (command != null) {
                    // Null entries are skipped; each command ends with a newline so the shell runs
                    // it as its own line.
                    os.write(command.getBytes());
                    os.writeBytes("\n");
                    os.flush();
                }
            }
            // The trailing exit makes the shell terminate after the last command, which lets the
            // readers below reach end of stream and waitFor return.
            os.writeBytes("exit\n");
            os.flush();

            if (outputNeeded) {
                // getting outputs
                sb = new StringBuilder();
                errorSb = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(
                        process.getInputStream()));
                errorReader = new BufferedReader(new InputStreamReader(
                        process.getErrorStream()));
                String line = null;
                // Lines are joined with no separator, so output lines a and b become ab; stdout is
                // read fully before stderr.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                while ((line = errorReader.readLine()) != null) {
                    errorSb.append(line);
                }
            }
            residue = process.waitFor();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (reader != null) {
                    reader.close();
                }
                if (errorReader != null) {
                    errorReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                // The process is destroyed in every case after the streams are closed.
                process.destroy();
            }
        }

        return new CommandResult(residue, sb == null ? null : sb.toString(),
                errorSb == null ? null : errorSb.toString());
    }
}
