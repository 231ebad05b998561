/*
 * Serializable snapshot of API billing: licensed, credit and consumed point counts, billing and
 * license-period dates, and whether billing applies. Available points are derived on demand rather
 * than stored, and toString renders every value including that derived count.
 */
package kd.bos.openapi.common.model;

import java.io.Serializable;
import java.util.Date;

public class OpenApiBillModel implements Serializable {

	private static final long serialVersionUID = 7148513234497338L;
    // 授权信息是否被计费
    private boolean isBillEnabled; 
    // 平台授权点数
    private long licenseCnt;
    // 信用点数
    private long creditCnt;
    // 已扣减点数
    private long billCnt;
    // 计费计算日期
    private Date billCaclDate;
    // 授权有限期开始日期
    private Date licenseDateFm;
    // 授权有限期结束日期
    private Date licenseDateTo;

	/**
	 * Takes every field at once, with the dates stored as the references passed in.
	 */
	public OpenApiBillModel(boolean isBillEnabled, long licenseCnt, long creditCnt, long billCnt, Date billCaclDate, Date licenseDateFm, Date licenseDateTo) {
		this.isBillEnabled = isBillEnabled;
		this.licenseCnt = licenseCnt;
		this.creditCnt = creditCnt;
		this.billCnt = billCnt;
		this.billCaclDate = billCaclDate;
		this.licenseDateFm = licenseDateFm;
		this.licenseDateTo = licenseDateTo;
	}

	public boolean isBillEnabled() {
		return isBillEnabled;
	}

	public void setBillEnabled(boolean billEnabled) {
		isBillEnabled = billEnabled;
	}

	public long getLicenseCnt() {
		return licenseCnt;
	}

	public void setLicenseCnt(long licenseCnt) {
		this.licenseCnt = licenseCnt;
	}

	public long getCreditCnt() {
		return creditCnt;
	}

	public void setCreditCnt(long creditCnt) {
		this.creditCnt = creditCnt;
	}

	public long getBillCnt() {
		return billCnt;
	}

	public void setBillCnt(long billCnt) {
		this.billCnt = billCnt;
	}

	public Date getBillCaclDate() {
		return billCaclDate;
	}

	public void setBillCaclDate(Date billCaclDate) {
		this.billCaclDate = billCaclDate;
	}

	public Date getLicenseDateFm() {
		return licenseDateFm;
	}

	public void setLicenseDateFm(Date licenseDateFm) {
		this.licenseDateFm = licenseDateFm;
	}

	public Date getLicenseDateTo() {
		return licenseDateTo;
	}

	public void setLicenseDateTo(Date licenseDateTo) {
		this.licenseDateTo = licenseDateTo;
	}

	/**
	 * Credit plus license minus used, e.g. 100 + 500 - 120 = 480; nothing clamps the result, so it
	 * goes negative once used points exceed the other two combined.
	 */
	public long getAvailableCnt() {
		return this.creditCnt + this.licenseCnt - this.billCnt;
	}

	@Override
	public String toString() {
		// Labels billCaclDate as LicenseUpdateDate and prints the computed available count, so the
		// string reflects the field values at the time of the call.
		return "BillEnabled:" + this.isBillEnabled + ","
				+ "LicenseCount:" + this.licenseCnt + ","
				+ "CreditCount:" + this.creditCnt + ","
				+ "UsedCount:" + this.billCnt + ","
				+ "AvailableCount:" + getAvailableCnt() + ","
				+ "LicenseUpdateDate:" + this.billCaclDate + ","
				+ "LicenseDateFrom:" + this.licenseDateFm + ","
				+ "LicenseDateTo:" + this.licenseDateTo;
	}
}
