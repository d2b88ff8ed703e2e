/*
 * Names the push topic the app follows: "global" normally, or "test_global" when testMode is set.
 * The full path adds the "/topics/" prefix, e.g. "/topics/global".
 */
package mobi.zennora.push;

public class PushTopics {
    public static boolean testMode = false;
    public static String topicPrefix = "/topics/";
    private static String testPrefix = "test_";
    private static String globalTopic = "global";
    private static String currentTopic = testPrefix + globalTopic;

    public static String getTopicName() {
        return testMode ? currentTopic : globalTopic;
    }

    public static String getFullTopicPath() {
        return topicPrefix + getTopicName();
    }
}
