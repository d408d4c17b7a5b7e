/*
 * Holds one loan record as plain fields, each read and written through its own getter and setter
 * with no checks, conversion or links between fields. A caller creates an instance with the
 * implicit no-argument constructor, fills it field by field, then reads it back, and nothing is
 * computed along the way. Until set, numeric fields read 0 and String or Object fields read null,
 * so a zero amount and an amount never set look the same to a reader.
 */
package com.lanletor.merged.bean;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Unlike MerchantInfoBean
 * and MerchantServerBean, this class does not implement Serializable.
 */
public class LoanDetailBean {
    private String loanIdentify;
    /**
     * monthlyRate and rate further down are separate doubles, and neither setter touches the
     * other. A caller that sets one leaves the other at its old value, which is 0.0 on a new
     * instance.
     */
    private double monthlyRate;
    private String applyProductName;
    /**
     * signDate, applyTime and approvalTime are kept as text and never parsed, so their format is
     * whatever the caller supplied, and any ordering by them depends on that format.
     */
    private String signDate;
    /**
     * repayType, specialArea and split are bare ints with no named constants or range check here,
     * so any int is accepted, including negative values and 0, which is also the default.
     */
    private int repayType;
    private String loanName;
    private int specialArea;
    private double evaluationPrice;
    /**
     * channelEvaluationPrice is stored beside evaluationPrice with no relation enforced, so
     * setting one to 80000.0 leaves the other unchanged.
     */
    private double channelEvaluationPrice;
    private int split;
    private double queryFees; // 征信查询费
    private String loanPhone; // 联系电话
    private String usageOfLoan; // 贷款用途
    private double rate; // 费率


    private String applyTime;
    private String area;
    /**
     * period is an int with no unit or lower bound enforced, and 0 stands both for a period never
     * set and for one set to zero.
     */
    private int period;
    /**
     * amount and loanAmount are two separate doubles that neither setter updates together. For
     * example, setting amount to 50000.0 leaves loanAmount at whatever it held, which is 0.0 on a
     * new instance.
     */
    private double amount;
    private double driveInsuranceAmount;
    /**
     * Object-typed fields such as this one accept any value or null, and the getter returns the
     * very reference that was stored. A caller must check the runtime type before casting it.
     */
    private Object mortgageType;
    private String saleDepartment;
    private String approvalTime;
    private double loanAmount;
    private String loanChannel;
    /**
     * The staff fields from here to customerServiceNumber are typed Object, so each can hold a
     * String, a number or any other object, and nothing here fixes which.
     */
    private Object signNumber; // 签约人工号
    private Object teamManagerNumber; // 团队经理工号
    private Object customerService; // 客服
    private Object customerServiceNumber; // 客服工号

    /**
     * applyNo is text while productionId and loanId are ints, and all three are set independently
     * of one another.
     */
    private String applyNo;
    private int productionId;
    private Object loanMode;
    /**
     * loanDate and repayDate are typed Object, unlike the String dates above, so their runtime
     * type depends entirely on what the caller stored.
     */
    private Object loanDate;
    private Object teamManager;
    private Object advisoryOrganization;
    /**
     * gpsAmount and driveInsuranceAmount are standalone amounts, and no method here adds them into
     * amount or loanAmount.
     */
    private double gpsAmount;
    private Object repayDate;
    private Object loanNumber;
    private String productionName;
    private int loanId;
    private Object contractSource;
    private Object channelManagerNumber;
    private Object channelManager;

    /**
     * The accessors do not follow field order. Each getter simply returns its field and each
     * setter overwrites it, so the last call wins.
     */
    public Object getContractSource() {
        return contractSource;
    }

    public void setContractSource(Object contractSource) {
        this.contractSource = contractSource;
    }

    public String getLoanIdentify() {
        return loanIdentify;
    }

    public void setLoanIdentify(String loanIdentify) {
        this.loanIdentify = loanIdentify;
    }

    public Object getChannelManagerNumber() {
        return channelManagerNumber;
    }

    public void setChannelManagerNumber(Object channelManagerNumber) {
        this.channelManagerNumber = channelManagerNumber;
    }

    public double getMonthlyRate() {
        return monthlyRate;
    }

    public void setMonthlyRate(double monthlyRate) {
        this.monthlyRate = monthlyRate;
    }

    public Object getChannelManager() {
        return channelManager;
    }

    public void setChannelManager(Object channelManager) {
        this.channelManager = channelManager;
    }

    public String getApplyProductName() {
        return applyProductName;
    }

    public void setApplyProductName(String applyProductName) {
        this.applyProductName = applyProductName;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public int getRepayType() {
        return repayType;
    }

    public void setRepayType(int repayType) {
        this.repayType = repayType;
    }

    public String getLoanName() {
        return loanName;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    public int getSpecialArea() {
        return specialArea;
    }

    public void setSpecialArea(int specialArea) {
        this.specialArea = specialArea;
    }

    public double getEvaluationPrice() {
        return evaluationPrice;
    }

    public void setEvaluationPrice(double evaluationPrice) {
        this.evaluationPrice = evaluationPrice;
    }

    public int getSplit() {
        return split;
    }

    public void setSplit(int split) {
        this.split = split;
    }

    public double getQueryFees() {
        return queryFees;
    }

    public void setQueryFees(double queryFees) {
        this.queryFees = queryFees;
    }

    public String getLoanPhone() {
        return loanPhone;
    }

    public void setLoanPhone(String loanPhone) {
        this.loanPhone = loanPhone;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getUsageOfLoan() {
        return usageOfLoan;
    }

    public void setUsageOfLoan(String usageOfLoan) {
        this.usageOfLoan = usageOfLoan;
    }

    public double getChannelEvaluationPrice() {
        return channelEvaluationPrice;
    }

    public void setChannelEvaluationPrice(double channelEvaluationPrice) {
        this.channelEvaluationPrice = channelEvaluationPrice;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getDriveInsuranceAmount() {
        return driveInsuranceAmount;
    }

    public void setDriveInsuranceAmount(double driveInsuranceAmount) {
        this.driveInsuranceAmount = driveInsuranceAmount;
    }

    public Object getMortgageType() {
        return mortgageType;
    }

    public void setMortgageType(Object mortgageType) {
        this.mortgageType = mortgageType;
    }

    public String getSaleDepartment() {
        return saleDepartment;
    }

    public void setSaleDepartment(String saleDepartment) {
        this.saleDepartment = saleDepartment;
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanChannel() {
        return loanChannel;
    }

    public void setLoanChannel(String loanChannel) {
        this.loanChannel = loanChannel;
    }

    public Object getSignNumber() {
        return signNumber;
    }

    public void setSignNumber(Object signNumber) {
        this.signNumber = signNumber;
    }

    public Object getTeamManagerNumber() {
        return teamManagerNumber;
    }

    public void setTeamManagerNumber(Object teamManagerNumber) {
        this.teamManagerNumber = teamManagerNumber;
    }

    public Object getCustomerService() {
        return customerService;
    }

    public void setCustomerService(Object customerService) {
        this.customerService = customerService;
    }

    public Object getCustomerServiceNumber() {
        return customerServiceNumber;
    }

    public void setCustomerServiceNumber(Object customerServiceNumber) {
        this.customerServiceNumber = customerServiceNumber;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public int getProductionId() {
        return productionId;
    }

    public void setProductionId(int productionId) {
        this.productionId = productionId;
    }

    public Object getLoanMode() {
        return loanMode;
    }

    public void setLoanMode(Object loanMode) {
        this.loanMode = loanMode;
    }

    public Object getLoanDate() {
        return loanDate;
    }

    public void setLoanDate(Object loanDate) {
        this.loanDate = loanDate;
    }

    public Object getTeamManager() {
        return teamManager;
    }

    public void setTeamManager(Object teamManager) {
        this.teamManager = teamManager;
    }

    public Object getAdvisoryOrganization() {
        return advisoryOrganization;
    }

    public void setAdvisoryOrganization(Object advisoryOrganization) {
        this.advisoryOrganization = advisoryOrganization;
    }

    public double getGpsAmount() {
        return gpsAmount;
    }

    public void setGpsAmount(double gpsAmount) {
        this.gpsAmount = gpsAmount;
    }

    public Object getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(Object repayDate) {
        this.repayDate = repayDate;
    }

    public Object getLoanNumber() {
        return loanNumber;
    }

    public void setLoanNumber(Object loanNumber) {
        this.loanNumber = loanNumber;
    }

    public String getProductionName() {
        return productionName;
    }

    public void setProductionName(String productionName) {
        this.productionName = productionName;
    }

    /**
     * loanId starts at 0 on a new instance, so a reader cannot tell an id of 0 from one never set.
     */
    public int getLoanId() {
        return loanId;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }
}
