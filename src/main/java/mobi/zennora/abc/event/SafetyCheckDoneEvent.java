package mobi.zennora.abc.event;

/**
 * EventBus event without data.
 */
public class SafetyCheckDoneEvent {
}
