/*
 * Keyboard ad slots, each mapped to a key string with a fixed "KB" source. fromPlacementName finds
 * a constant by exact key, or returns null.
 */
package mobi.zennora.adlibrary;

/* source : KB */
public enum KeyboardPlacement implements AdSlot {

    battery_when_lockscreen("battery_when_lockscreen"),     //锁屏页电量模块
    battery_gift_box("battery_gift_box"), //礼盒
    locker_when_lockscreen("locker_when_lockscreen"), //锁界面
    /**
     * The key is all lower-case while the constant name has "messageBox"; matching is
     * case-sensitive, so only "locker_when_messagebox" finds it.
     */
    locker_when_messageBox("locker_when_messagebox"),  //消息列表
    keyboard_emotion("keyboard_emotion"),        //表情窗广告位
    keyboard_link("keyboard_link"),    //键盘内链广告位
    keyboard_skin_mid("keyboard_skin_mid"),              //皮肤界面中部广告位
    keyboard_skin_bottom("keyboard_skin_bottom"),           //皮肤界面底部广告位
    keyboard_sticker_bottom("keyboard_sticker_bottom"),       //贴纸底部广告位
    keyboard_gift("keyboard_gift"),            //礼盒页广告
    keyboard_clean("keyboard_clean"),         //清理模块
    keyboard_notification("keyboard_notification"),  //通知栏
    keyboard_clean_inapp("keyboard_clean_inapp"), //内链清理
    /**
     * Key "keyboard_stand_by_guard" differs from the constant name.
     */
    keyboard_standbyguard("keyboard_stand_by_guard");

    KeyboardPlacement(String name) {
        placementName = name;
    }

    private String placementName;

    @Override
    public String getKey() {
        return placementName;
    }

    @Override
    public String getSource() {
        // Constant, unlike the other two keyboard placement enums, whose sources come from a
        // mutable typeCode.
        return "KB";
    }

    /**
     * Returns the first constant whose key equals name exactly; returns null for null or unknown
     * names.
     */
    public static AdSlot fromPlacementName(String name) {
        for (KeyboardPlacement p : values()) {
            if (p.getKey().equals(name)) {
                return p;
            }
        }
        return null;
    }
}
