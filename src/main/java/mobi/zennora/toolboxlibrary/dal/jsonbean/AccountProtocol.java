package mobi.zennora.toolboxlibrary.dal.jsonbean;

/**
 * 账户系统协议定义
 */
public class AccountProtocol {
}
