/*
 * Carries the full detail of one car sale order as mutable fields: the parties, the vehicle,
 * invoice, delivery, payment account, and two parallel sets of money figures. Each field has one
 * getter and one setter that store and return the value as given, with no validation and no
 * arithmetic. Totals such as carPriceSum, feeSum, realFeeSum and realBalanceSum therefore hold
 * only what a caller sets. Fields start at null or 0 until set, and the class is not Serializable.
 */
package com.lanletor.merged.bean;

public class MarketCarOrderDetailBean {

    /**
     * id and orderNo are both plain Strings set independently, so nothing ties one to the other,
     * and comparing them needs equals rather than ==.
     */
    private String id;
    private String orderNo;
    private String branch;
    private String store;
    private String storeManager;
    private String salesman;
    private String saleFrom;
    private String saleFromPhone;
    private String saleFromAddress;
    private String customerName;
    /**
     * Identity card, phone, VIN, engine and certificate numbers are kept as Strings, so leading
     * zeros and letters survive, and no format or length check is applied to any of them.
     */
    private String customerIdCard;
    private String customerAddress;
    private String customerPhone;
    /**
     * carPrice, count and carPriceSum are stored separately. With carPrice 150000.0 and count 2,
     * carPriceSum stays 0.0 on a new instance until setCarPriceSum is called, because no method
     * multiplies them.
     */
    private double carPrice;
    /**
     * count is an int whose default of 0 is also a legal value, and negative counts are not
     * rejected here.
     */
    private int count;
    private double carPriceSum;
    private String invoiceName;
    private String vinNo;
    private String engineNo;
    private String certificateNo;
    /**
     * brandModel is a field of its own, independent of carBrand and carModel further down, so
     * setting those two does not change it.
     */
    private String brandModel;
    /**
     * The invoice fields are separate from the customer fields, so the name or identity number on
     * the invoice can differ from the customer's, and nothing here compares them.
     */
    private String invoiceMainBody;
    private String invoiceIdCard;
    private String invoiceCompany;
    /**
     * deliveryDate, tailMoneyPayTime and payExpireDate are unparsed Strings. Ordering or comparing
     * them depends on the format the caller supplies, and an empty or null value is accepted.
     */
    private String deliveryDate;
    private String deliveryAddress;
    private String deliveryType;
    /**
     * carFile is stored only as a String, and this class neither opens nor checks anything it
     * refers to.
     */
    private String carFile;
    /**
     * deposit and tailMoney have counterparts realDeposit and realTailMoney below. Each of a pair
     * is set on its own, so the two values can differ and nothing here reconciles them.
     */
    private double deposit;
    private double tailMoney;
    private String tailMoneyPayTime;
    /**
     * tailMoneyPayStatus is free text rather than an enum or an int, so any String is accepted,
     * including null or empty.
     */
    private String tailMoneyPayStatus;
    private String payExpireDate;
    /**
     * payAccount, payAccountNo and payBankBranch are plain Strings with no format check, and the
     * account number keeps any leading zeros because it is never treated as a number.
     */
    private String payAccount;
    private String payAccountNo;
    private String payBankBranch;
    /**
     * The fee fields from purchaseTax through extraFee are separate doubles, and feeSum is not
     * computed from them. With purchaseTax 10000.0 and licenseFee 500.0, feeSum still reads
     * whatever was last set, or 0.0.
     */
    private double purchaseTax;
    private double insuranceFeeSum;
    private double licenseFee;
    private double licenseServerFee;
    private double extraFee;
    private String carColor;
    private String carModel;
    private String carBrand;
    private String carName;
    /**
     * Being a double, a sum built outside this class from these fees can carry binary rounding.
     * For instance, 0.1 + 0.2 gives 0.30000000000000004, so such sums compare equal only after
     * rounding.
     */
    private double feeSum;

    /**
     * Each real-prefixed field matches one amount above, from deposit to feeSum, and
     * realBalanceSum is added with no plain counterpart. They all start at 0.0, and no setter
     * copies a value from its plain twin.
     */
    private double realDeposit;
    private double realTailMoney;
    private double realPurchaseTax;
    private double realInsuranceFeeSum;
    private double realLicenseFee;
    private double realLicenseServerFee;
    private double realExtraFee;
    private double realFeeSum;
    /**
     * realBalanceSum is set directly and is never derived from realFeeSum or any other field here.
     */
    private double realBalanceSum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getStoreManager() {
        return storeManager;
    }

    public void setStoreManager(String storeManager) {
        this.storeManager = storeManager;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getSaleFrom() {
        return saleFrom;
    }

    public void setSaleFrom(String saleFrom) {
        this.saleFrom = saleFrom;
    }

    public String getSaleFromPhone() {
        return saleFromPhone;
    }

    public void setSaleFromPhone(String saleFromPhone) {
        this.saleFromPhone = saleFromPhone;
    }

    public String getSaleFromAddress() {
        return saleFromAddress;
    }

    public void setSaleFromAddress(String saleFromAddress) {
        this.saleFromAddress = saleFromAddress;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerIdCard() {
        return customerIdCard;
    }

    public void setCustomerIdCard(String customerIdCard) {
        this.customerIdCard = customerIdCard;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public double getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(double carPrice) {
        this.carPrice = carPrice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getCarPriceSum() {
        return carPriceSum;
    }

    public void setCarPriceSum(double carPriceSum) {
        this.carPriceSum = carPriceSum;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public String getInvoiceMainBody() {
        return invoiceMainBody;
    }

    public void setInvoiceMainBody(String invoiceMainBody) {
        this.invoiceMainBody = invoiceMainBody;
    }

    public String getInvoiceIdCard() {
        return invoiceIdCard;
    }

    public void setInvoiceIdCard(String invoiceIdCard) {
        this.invoiceIdCard = invoiceIdCard;
    }

    public String getInvoiceCompany() {
        return invoiceCompany;
    }

    public void setInvoiceCompany(String invoiceCompany) {
        this.invoiceCompany = invoiceCompany;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getCarFile() {
        return carFile;
    }

    public void setCarFile(String carFile) {
        this.carFile = carFile;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public double getTailMoney() {
        return tailMoney;
    }

    public void setTailMoney(double tailMoney) {
        this.tailMoney = tailMoney;
    }

    public String getTailMoneyPayTime() {
        return tailMoneyPayTime;
    }

    public void setTailMoneyPayTime(String tailMoneyPayTime) {
        this.tailMoneyPayTime = tailMoneyPayTime;
    }

    public String getTailMoneyPayStatus() {
        return tailMoneyPayStatus;
    }

    public void setTailMoneyPayStatus(String tailMoneyPayStatus) {
        this.tailMoneyPayStatus = tailMoneyPayStatus;
    }

    public String getPayExpireDate() {
        return payExpireDate;
    }

    public void setPayExpireDate(String payExpireDate) {
        this.payExpireDate = payExpireDate;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getPayAccountNo() {
        return payAccountNo;
    }

    public void setPayAccountNo(String payAccountNo) {
        this.payAccountNo = payAccountNo;
    }

    public String getPayBankBranch() {
        return payBankBranch;
    }

    public void setPayBankBranch(String payBankBranch) {
        this.payBankBranch = payBankBranch;
    }

    public double getPurchaseTax() {
        return purchaseTax;
    }

    public void setPurchaseTax(double purchaseTax) {
        this.purchaseTax = purchaseTax;
    }

    public double getInsuranceFeeSum() {
        return insuranceFeeSum;
    }

    public void setInsuranceFeeSum(double insuranceFeeSum) {
        this.insuranceFeeSum = insuranceFeeSum;
    }

    public double getLicenseFee() {
        return licenseFee;
    }

    public void setLicenseFee(double licenseFee) {
        this.licenseFee = licenseFee;
    }

    public double getLicenseServerFee() {
        return licenseServerFee;
    }

    public void setLicenseServerFee(double licenseServerFee) {
        this.licenseServerFee = licenseServerFee;
    }

    public double getExtraFee() {
        return extraFee;
    }

    public void setExtraFee(double extraFee) {
        this.extraFee = extraFee;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public double getFeeSum() {
        return feeSum;
    }

    public void setFeeSum(double feeSum) {
        this.feeSum = feeSum;
    }

    public double getRealDeposit() {
        return realDeposit;
    }

    public void setRealDeposit(double realDeposit) {
        this.realDeposit = realDeposit;
    }

    public double getRealTailMoney() {
        return realTailMoney;
    }

    public void setRealTailMoney(double realTailMoney) {
        this.realTailMoney = realTailMoney;
    }

    public double getRealPurchaseTax() {
        return realPurchaseTax;
    }

    public void setRealPurchaseTax(double realPurchaseTax) {
        this.realPurchaseTax = realPurchaseTax;
    }

    public double getRealInsuranceFeeSum() {
        return realInsuranceFeeSum;
    }

    public void setRealInsuranceFeeSum(double realInsuranceFeeSum) {
        this.realInsuranceFeeSum = realInsuranceFeeSum;
    }

    public double getRealLicenseFee() {
        return realLicenseFee;
    }

    public void setRealLicenseFee(double realLicenseFee) {
        this.realLicenseFee = realLicenseFee;
    }

    public double getRealLicenseServerFee() {
        return realLicenseServerFee;
    }

    public void setRealLicenseServerFee(double realLicenseServerFee) {
        this.realLicenseServerFee = realLicenseServerFee;
    }

    public double getRealExtraFee() {
        return realExtraFee;
    }

    public void setRealExtraFee(double realExtraFee) {
        this.realExtraFee = realExtraFee;
    }

    public double getRealFeeSum() {
        return realFeeSum;
    }

    public void setRealFeeSum(double realFeeSum) {
        this.realFeeSum = realFeeSum;
    }

    public double getRealBalanceSum() {
        return realBalanceSum;
    }

    public void setRealBalanceSum(double realBalanceSum) {
        this.realBalanceSum = realBalanceSum;
    }

    /**
     * customerPhone belongs with the other customer fields, although its accessor pair is placed
     * last. It behaves exactly like every other pair and reads null until set.
     */
    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
}
