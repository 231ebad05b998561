/*
 * Lists the alarm categories, each pairing a stable string code with a localized display name
 * resolved through MultiLangEnumBridge.
 */
package kd.bos.openapi.common.model;

import java.util.ArrayList;
import java.util.List;

import kd.bos.openapi.common.constant.MultiLangEnumBridge;

public enum AlarmTypeEnum {	

	SLOWINTERFACE("0",new MultiLangEnumBridge("慢接口", "AlarmTypeEnum_0", "bos-open-common")),
	API_QUOTA("1",new MultiLangEnumBridge("API配额", "AlarmTypeEnum_1", "bos-open-common")),
	API_BREAKER("2",new MultiLangEnumBridge("API熔断", "AlarmTypeEnum_2", "bos-open-common")),
	API_SECURTITY("3",new MultiLangEnumBridge("API安全", "AlarmTypeEnum_3", "bos-open-common"));
	private String code;
	private MultiLangEnumBridge name;
	
	AlarmTypeEnum(String code,MultiLangEnumBridge name){
		this.code=code;
		this.name=name;
	}

	public String getName() {
		// Resolves the localized text on every call rather than caching it.
		return name.loadKDString();
	}

	public String getCode() {
		return code;
	}
	
	
	public static List<String> getAllCodes(){
		// Capacity 4 matches the four constants; codes come back in declaration order, "0" to "3".
		List<String> list=new ArrayList<>(4);
		for (AlarmTypeEnum alarmTypeEnum : AlarmTypeEnum.values()) {
			list.add(alarmTypeEnum.getCode());
		}
		return list;
	}
	
	

}
