package mobi.zennora.toolboxlibrary.dal.jsonbean;

/**
 * 共享系统协议定义
 */
public class ShareProtocol {
}
