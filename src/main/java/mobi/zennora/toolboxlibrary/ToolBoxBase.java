/*
 * Declares an empty public class with no fields or methods.
 */
package mobi.zennora.toolboxlibrary;

public class ToolBoxBase {
}
