package mobi.zennora.abc.ui.widget.textview;

/**
 * How a MagicTextView writes its number: as a whole number or with one decimal digit.
 */
public enum MagicTextMode {
    INT,
    DIGIT_ONE
}
