package mobi.zennora.toolboxlibrary.dal.jsonbean;

/**
 * WIFI金币系统协议定义
 */
public class CoinProtocol {
}
