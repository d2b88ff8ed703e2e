package mobi.zennora.abc.map.biz;

/**
 * Has no fields, so Gson serializes it as {}.
 */
public class EmptyMapModel {

}
