package mobi.rendalia.promotelibrary.util;

/**
 * Exit code and collected output of a shell run by ShellExecutor.
 */
public class CommandResult {
    public final int result;
    public final String successMsg;
    public final String errorMsg;

    public CommandResult(int result, String successMsg, String errorMsg) {
        this.result = result;
        this.successMsg = successMsg;
        this.errorMsg = errorMsg;
    }
}
