package mobi.zennora.toolboxlibrary.dal.jsonbean;

/**
 * 系统级协议定义
 */
public class SystemProtocol {
}
