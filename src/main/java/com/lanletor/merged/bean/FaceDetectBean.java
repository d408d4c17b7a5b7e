/*
 * Holds one record: an id, the owner and the creating and updating user ids, an apply number,
 * three path strings, two time strings and a group of result fields. Every field has a plain
 * getter and setter, and nothing is computed or checked. The int fields start at 0 and the String
 * fields start null. The 13 fields from requestId onward are typed Object, so callers must test
 * their runtime type before casting.
 */
package com.lanletor.merged.bean;

public class FaceDetectBean {

    /**
     * Because the id fields are int, an id that was never set reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int id;
    private int crtUserId;
    private int updUserId;
    /**
     * createTime and updateTime are Strings, while gmtCreate and gmtExpiredt below are Object, so
     * the two pairs need different handling when read.
     */
    private String createTime;
    private String updateTime;
    private int userId;
    private String applyNo;
    private String idRefPath;
    private String driverRefPath;
    private String comPath;
    /**
     * From here on the fields are Object. A getter returns whatever was stored, which may be null,
     * a String, a number or another type. Check with instanceof before casting, because a wrong
     * cast throws ClassCastException at the point of use.
     */
    private Object requestId;
    private Object timeUsed;
    private Object verifyResult;
    private Object confidence;
    /**
     * nb1e3 through nb1e6 follow the same Object pattern as the fields around them and carry no
     * type information of their own.
     */
    private Object nb1e3;
    private Object nb1e4;
    private Object nb1e5;
    private Object nb1e6;
    private Object code;
    private Object errorMessage;
    private Object gmtCreate;
    private Object gmtExpiredt;
    private Object exts;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCrtUserId() {
        return crtUserId;
    }

    public void setCrtUserId(int crtUserId) {
        this.crtUserId = crtUserId;
    }

    public int getUpdUserId() {
        return updUserId;
    }

    public void setUpdUserId(int updUserId) {
        this.updUserId = updUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getIdRefPath() {
        return idRefPath;
    }

    public void setIdRefPath(String idRefPath) {
        this.idRefPath = idRefPath;
    }

    public String getDriverRefPath() {
        return driverRefPath;
    }

    public void setDriverRefPath(String driverRefPath) {
        this.driverRefPath = driverRefPath;
    }

    public String getComPath() {
        return comPath;
    }

    public void setComPath(String comPath) {
        this.comPath = comPath;
    }

    /**
     * Returns the stored Object unchanged, with no conversion. A caller wanting a String or a
     * number needs a type check first.
     */
    public Object getRequestId() {
        return requestId;
    }

    /**
     * Accepts a value of any type, so a caller can store something of a different type than other
     * code expects to read back; nothing here catches the mismatch.
     */
    public void setRequestId(Object requestId) {
        this.requestId = requestId;
    }

    public Object getTimeUsed() {
        return timeUsed;
    }

    public void setTimeUsed(Object timeUsed) {
        this.timeUsed = timeUsed;
    }

    public Object getVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(Object verifyResult) {
        this.verifyResult = verifyResult;
    }

    public Object getConfidence() {
        return confidence;
    }

    public void setConfidence(Object confidence) {
        this.confidence = confidence;
    }

    public Object getNb1e3() {
        return nb1e3;
    }

    public void setNb1e3(Object nb1e3) {
        this.nb1e3 = nb1e3;
    }

    public Object getNb1e4() {
        return nb1e4;
    }

    public void setNb1e4(Object nb1e4) {
        this.nb1e4 = nb1e4;
    }

    public Object getNb1e5() {
        return nb1e5;
    }

    public void setNb1e5(Object nb1e5) {
        this.nb1e5 = nb1e5;
    }

    public Object getNb1e6() {
        return nb1e6;
    }

    public void setNb1e6(Object nb1e6) {
        this.nb1e6 = nb1e6;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Object getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Object gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Object getGmtExpiredt() {
        return gmtExpiredt;
    }

    public void setGmtExpiredt(Object gmtExpiredt) {
        this.gmtExpiredt = gmtExpiredt;
    }

    public Object getExts() {
        return exts;
    }

    public void setExts(Object exts) {
        this.exts = exts;
    }
}
