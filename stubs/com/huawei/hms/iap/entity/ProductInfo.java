// Stand-in for com.huawei.hms.iap.entity.ProductInfo of the Huawei HMS IAP SDK, which no registry serves.
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private final String productId;
    private final String productName;
    private final String price;
    private final String productDesc;

    public ProductInfo(String productId, String productName, String price, String productDesc) {
        this.productId = productId;
        this.productName = productName;
        this.price = price;
        this.productDesc = productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    /** The price as the store shows it, currency included. */
    public String getPrice() {
        return price;
    }

    public String getProductDesc() {
        return productDesc;
    }
}
