/*
 * Builds, once when the class loads, a table that maps each PromoteAction ordinal to a case number
 * from 1 to 7 in the enum's declaration order, so code that switches on an action can switch on
 * the looked-up int instead. The array is sized from values(), so any constant that gets no
 * assignment below keeps the default 0.
 */
package mobi.rendalia.promotelibrary;

// Maps each PromoteAction ordinal to the case label used when switching on the action
class ActionOrdinalMap {
    static final int[] $SwitchMap$mobi$dotc$promotelibrary$PromoteAction = new int[PromoteAction.values().length];

    static {
        // Each assignment has its own try, so a constant absent at run time raises
        // NoSuchFieldError for its own slot only, which stays 0 while the other slots still fill.
        try {
            $SwitchMap$mobi$dotc$promotelibrary$PromoteAction[PromoteAction.CHECK_VERSION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$mobi$dotc$promotelibrary$PromoteAction[PromoteAction.DOWNLOAD_PACKAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$mobi$dotc$promotelibrary$PromoteAction[PromoteAction.NOTIFY_INSTALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$mobi$dotc$promotelibrary$PromoteAction[PromoteAction.APP_INNER_DIALOG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$mobi$dotc$promotelibrary$PromoteAction[PromoteAction.APP_OUTER_DIALOG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$mobi$dotc$promotelibrary$PromoteAction[PromoteAction.NOTIFICATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$mobi$dotc$promotelibrary$PromoteAction[PromoteAction.INSTALL_APP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }

    ActionOrdinalMap() {
    }
}
