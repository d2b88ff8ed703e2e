/*
 * Plain data holder for one message row: an id, numeric type and status, text fields for title,
 * body, sender, receiver, extra, url, icon and channel, a read flag, and nullable priority and
 * retry count. It has no logic of its own: values go in through a constructor or setter and come
 * back unchanged through the matching getter.
 */
package mobi.zennora.toolboxlibrary.dal.store;

public class MessageEntity {
    /**
     * The id is a primitive long, so a freshly built entity carries 0 rather than null until an id
     * is assigned.
     */
    private long id;
    private int type;
    private String title;
    private String body;
    private String sender;
    private String receiver;
    private int status;

    /**
     * Priority and retry count are Integer wrappers, so null is a value distinct from 0. Unboxing
     * a null from their getters into an int throws NullPointerException.
     */
    private Integer priority;              // 消息优先级
    private Integer retryCount;
    private String extra;                  // 扩展字段

    private String url;
    private String icon;                   // 消息图标

    private String channel;
    private boolean read;

    public MessageEntity() {
    }

    /**
     * Sets only the id. Every other field keeps its Java default: numbers are 0, strings and
     * wrappers are null, and read is false.
     */
    public MessageEntity(long id) {
        this.id = id;
    }

    /**
     * Arguments are positional and eight of them are Strings, so swapping two of them, for example
     * url and icon, still compiles. Keep call sites in exactly this order.
     */
    public MessageEntity(long id, int type, String title, String body, String sender,
                         String receiver, int status, Integer priority, Integer retryCount,
                         String extra, String url, String icon, String channel, boolean read) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.body = body;
        this.sender = sender;
        this.receiver = receiver;
        this.status = status;
        this.priority = priority;
        this.retryCount = retryCount;
        this.extra = extra;
        this.url = url;
        this.icon = icon;
        this.channel = channel;
        this.read = read;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
