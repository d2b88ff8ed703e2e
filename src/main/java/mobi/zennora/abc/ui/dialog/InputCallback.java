/*
 * Receives the text typed into a CommentDialog when OK is pressed.
 */
package mobi.zennora.abc.ui.dialog;

public interface InputCallback {
    void onInput(String input);
}
