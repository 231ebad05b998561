/*
 * Holds the default title and body templates for slow-interface alarm messages, each resolved to
 * localized text when read.
 */
package kd.bos.openapi.common.model;

import kd.bos.openapi.common.constant.MultiLangEnumBridge;

public enum DefaultAlarmMsgEnum {
	
	/**
	 * String.format runs once when the enum loads and puts a newline at each %n$s; the #{...}
	 * tokens stay as literal text.
	 */
	SLOWINTERFACE_MSG(new MultiLangEnumBridge("【金蝶云苍穹OpenAPI消息预警】", "DefaultAlarmMsgEnum_0", "bos-open-common"),
			new MultiLangEnumBridge(
					String.format("系统检测到#{count}条慢接口，请管理员登录系统排查。%1$s请求时间：#{requestTime}%2$s数据中心：#{accountName}%3$s请求URL：#{requestUrl}", "\n","\n","\n"),
					"DefaultAlarmMsgEnum_1", "bos-open-common"));

	private MultiLangEnumBridge title;
	private MultiLangEnumBridge msg;

	DefaultAlarmMsgEnum(MultiLangEnumBridge title,MultiLangEnumBridge msg){
		this.title=title;
		this.msg=msg;
	}

	public String getTitle() {
		return title.loadKDString();
	}

	public String getMsg() {
		return msg.loadKDString();
	}

}
