package mobi.zennora.toolboxlibrary.config.jsonbean;

public class AppConfigBean$TCompositeDialog {
    private int[] dialogInterval;

    public int[] getDialogInterval() {
        if (dialogInterval==null){
            dialogInterval = new int[]{1,2,4,10};
        }
        return dialogInterval;
    }
}
