/*
 * Names the four sides of a view, passed to edge-change callbacks.
 */
package mobi.zennora.abc.ui.view;

public enum Edge{
    LEFT,RIGHT,TOP,BOTTOM;
}
