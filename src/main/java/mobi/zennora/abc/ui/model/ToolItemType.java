/*
 * Enumerates the three tool kinds that an ItemTag can carry in its type field.
 */
package mobi.zennora.abc.ui.model;

public enum ToolItemType
{
    FILE_TRANSFER,
    FLASH_KEYBOARD,
    SWIFT_BROWSER
}
