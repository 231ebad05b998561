/*
 * Serializable result record for one alarm template's send attempt, pairing the alarm
 * configuration's id, number and name with the message channel's id, number and name and the raw
 * send result map; it holds no logic beyond getters and setters.
 */
package kd.bos.openapi.common.model;

import java.io.Serializable;
import java.util.Map;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class OpenApiAlarmMsgResult implements Serializable {
	/**
	 * A fixed serial id keeps serialized forms readable across compatible changes to the class.
	 */
	private static final long serialVersionUID = 7204728513938946538L;

	/**
	 * The configuration id is a nullable Long, while the channel id in msgtypeId is kept as a
	 * String.
	 */
	@ApiParam("预警模板配置id")
	private Long alarmConfigId;
	@ApiParam("预警模板配置编码")
	private String alarmConfigNumber;
	@ApiParam("预警模板配置名称")
	private String alarmConfigName;
	@ApiParam("消息渠道id")
	private String msgtypeId;
	@ApiParam("消息渠道编码")
	private String msgtypeNumber;
	@ApiParam("消息渠道名称")
	private String msgtypeName;
	
	/**
	 * Stored and returned as the same map reference, so later changes by the caller show through.
	 */
	@ApiParam("该模板发送结果")
	private Map<String, Object> msgResult;
	
	public String getAlarmConfigNumber() {
		return alarmConfigNumber;
	}
	public void setAlarmConfigNumber(String alarmConfigNumber) {
		this.alarmConfigNumber = alarmConfigNumber;
	}
	public Map<String, Object> getMsgResult() {
		return msgResult;
	}
	public void setMsgResult(Map<String, Object> msgResult) {
		this.msgResult = msgResult;
	}
	public Long getAlarmConfigId() {
		return alarmConfigId;
	}
	public void setAlarmConfigId(Long alarmConfigId) {
		this.alarmConfigId = alarmConfigId;
	}
	public String getAlarmConfigName() {
		return alarmConfigName;
	}
	public void setAlarmConfigName(String alarmConfigName) {
		this.alarmConfigName = alarmConfigName;
	}
	public String getMsgtypeId() {
		return msgtypeId;
	}
	public void setMsgtypeId(String msgtypeId) {
		this.msgtypeId = msgtypeId;
	}
	public String getMsgtypeNumber() {
		return msgtypeNumber;
	}
	public void setMsgtypeNumber(String msgtypeNumber) {
		this.msgtypeNumber = msgtypeNumber;
	}
	public String getMsgtypeName() {
		return msgtypeName;
	}
	public void setMsgtypeName(String msgtypeName) {
		this.msgtypeName = msgtypeName;
	}

}
