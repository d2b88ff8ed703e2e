package mobi.zennora.abc.events;

/**
 * EventBus event without data.
 */
public class SignalTestFinishedEvent {
}
