/*
 * Blank check that treats null, empty, and text made only of spaces, newlines, carriage returns
 * and tabs as blank.
 */
package mobi.zennora.adlibrary.util;

public class StringUtils
{
    /**
     * 检测字符串是否为空.
     *
     * @return true (是空的); false (非空)
     */
    public static boolean isBlank(String stringToCheck) {
        if (stringToCheck == null || stringToCheck.length() == 0) {
            return true;
        }

        stringToCheck = stringToCheck.replaceAll(" ", "");
        if (stringToCheck == null || stringToCheck.length() == 0) {
            return true;
        }

        // Other whitespace such as form feed is kept, so "\f" counts as non-blank.
        stringToCheck = stringToCheck.replaceAll("\n", "");
        stringToCheck = stringToCheck.replaceAll("\r", "");
        stringToCheck = stringToCheck.replaceAll("\t", "");

        if (stringToCheck == null || stringToCheck.length() == 0) {
            return true;
        }

        return false;
    }
}
