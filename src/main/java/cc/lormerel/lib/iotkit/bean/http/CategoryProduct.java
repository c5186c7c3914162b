/*
 * Mutable product description bean made of getter and setter pairs with no logic beyond storing
 * and returning values. Unlike the work order beans, getters hand back fields as they are, so
 * unset strings come back as null and unset numbers as 0. Several getters are declared to return
 * Object although their fields and setters use String, so callers must cast before using them as
 * text. pushUrl is Object in its field, getter and setter alike.
 */
package cc.lormerel.lib.iotkit.bean.http;

public class CategoryProduct {

    private String productKey;
    private String productName;
    private String productAttr;
    private int productId;
    private String netType;
    private String dataType;
    private String productSecret;
    private String configNetworkImg;
    /**
     * updateTime and createTime are plain longs, so absent values read 0; the unit is not defined
     * in this class.
     */
    private long updateTime;
    private String configNetworkType;
    private String configNetworkCharacter;
    private long createTime;
    private int categoryId;
    private int status;
    /**
     * isBatch and hasAdmin are ints rather than booleans, and nothing here restricts them to 0 or
     * 1.
     */
    private int isBatch;
    // 自定义产品描述
    private String description;

    private String productNameEn;

    private String moduleVendor;
    private int hasAdmin;
    private String productIcon;
    private String developerId;
    private String productImage;
    /**
     * Typed Object, so whatever value is passed to setPushUrl is kept as is, with no conversion.
     */
    private Object pushUrl;
    private String commonProblem;
    private String aliConfig;

    private String moduleType;
    private String brand;
    private String instruction;


    /**
     * Declared as Object though description is a String: callers need a cast or toString, and the
     * result is null when unset.
     */
    public Object getDescription() {
        return description;
    }

    /**
     * Takes a String, so only strings or null can reach the field even though the getter widens
     * the type.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsBatch() {
        return isBatch;
    }

    public void setIsBatch(int isBatch) {
        this.isBatch = isBatch;
    }

    /**
     * Returns null when no product key was set; there is no "" default here, so callers must
     * null-check.
     */
    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductAttr() {
        return productAttr;
    }

    public void setProductAttr(String productAttr) {
        this.productAttr = productAttr;
    }

    /**
     * Another Object getter over a String field; cast to String before use.
     */
    public Object getModuleVendor() {
        return moduleVendor;
    }

    public void setModuleVendor(String moduleVendor) {
        this.moduleVendor = moduleVendor;
    }

    public Object getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(String developerId) {
        this.developerId = developerId;
    }

    public Object getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(Object pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public Object getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getHasAdmin() {
        return hasAdmin;
    }

    public void setHasAdmin(int hasAdmin) {
        this.hasAdmin = hasAdmin;
    }

    /**
     * productId and categoryId are ints, reading 0 when never assigned.
     */
    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public Object getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getProductSecret() {
        return productSecret;
    }

    public void setProductSecret(String productSecret) {
        this.productSecret = productSecret;
    }

    public String getConfigNetworkImg() {
        return configNetworkImg;
    }

    public void setConfigNetworkImg(String configNetworkImg) {
        this.configNetworkImg = configNetworkImg;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getConfigNetworkType() {
        return configNetworkType;
    }

    public void setConfigNetworkType(String configNetworkType) {
        this.configNetworkType = configNetworkType;
    }

    public String getConfigNetworkCharacter() {
        return configNetworkCharacter;
    }

    public void setConfigNetworkCharacter(String configNetworkCharacter) {
        this.configNetworkCharacter = configNetworkCharacter;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Object getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public Object getProductNameEn() {
        return productNameEn;
    }

    public void setProductNameEn(String productNameEn) {
        this.productNameEn = productNameEn;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Object return over a String field again, null when unset.
     */
    public Object getCommonProblem() {
        return commonProblem;
    }

    public void setCommonProblem(String commonProblem) {
        this.commonProblem = commonProblem;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Same Object-over-String pattern as the other text getters; the setter below only accepts a
     * String.
     */
    public Object getAliConfig() {
        return aliConfig;
    }

    public void setAliConfig(String aliConfig) {
        this.aliConfig = aliConfig;
    }
}
