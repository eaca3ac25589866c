/*
 * Groups one product's skus by pay channel and tracks which sku is current.
 * createRealPayProductEntity makes a copy whose current sku is the one for the chosen channel, and
 * the copy shares the channel map with its source.
 */
package com.base.subscribe.bean;

import com.tools.pay.entity.Sku;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 商品：同一商品在各支付渠道下的 sku。sku 为当前展示/支付的那一个
 */
public class ProductEntity {
    private Sku sku;
    private final boolean autoRenew;
    private final String channelName;
    /**
     * Keyed by pay channel in insertion order, so getPayChannels lists channels in the order their
     * skus were added. A later sku on the same channel replaces the earlier one.
     */
    private final LinkedHashMap<Integer, Sku> paySkus;
    private boolean defaultSelected;

    public ProductEntity(boolean autoRenew, String channelName, Sku sku) {
        this(autoRenew, channelName, sku, new LinkedHashMap<>());
        // Registers the first sku under its own channel, so a product built through the public
        // constructor always has at least one channel.
        paySkus.put(sku.getPayChannel(), sku);
    }

    private ProductEntity(boolean autoRenew, String channelName, Sku sku, LinkedHashMap<Integer, Sku> paySkus) {
        this.autoRenew = autoRenew;
        this.channelName = channelName;
        this.sku = sku;
        // Kept by reference, so copies made by createRealPayProductEntity share this map, and
        // putPaySku on either one shows in both.
        this.paySkus = paySkus;
    }

    public Sku getSku() {
        return sku;
    }

    public boolean isAutoRenew() {
        return autoRenew;
    }

    public String getChannelName() {
        return channelName;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    /** Auto-renewing subscriptions need the agreement before payment. */
    public boolean isSubProduct() {
        return sku.getSkuType() == 1;
    }

    public void putPaySku(int payChannel, Sku sku) {
        paySkus.put(payChannel, sku);
    }

    public List<Integer> getPayChannels() {
        // A fresh list, so changing it leaves the map untouched.
        return new ArrayList<>(paySkus.keySet());
    }

    /**
     * The product as paid through payChannel: its sku for that channel, or the current one when
     * the channel has none.
     */
    public ProductEntity createRealPayProductEntity(int payChannel) {
        Sku paySku = paySkus.get(payChannel);
        // For example, with paySkus {0: A, 1: B}, channel 1 gives a copy on B, and channel 2 gives
        // a copy still on the current sku.
        ProductEntity entity = new ProductEntity(autoRenew, channelName, paySku != null ? paySku : sku, paySkus);
        entity.defaultSelected = defaultSelected;
        return entity;
    }

    /** 续费周期：30 天为月，90 天为季，365 天为年 */
    public String getRenewalPeriod() {
        // Both 30 and 31 days give "month". A 45-day sku falls to default and gives "45 days".
        switch (sku.getDays()) {
            case 7:
                return "week";
            case 30:
            case 31:
                return "month";
            case 90:
                return "quarter";
            case 365:
            case 366:
                return "year";
            default:
                return sku.getDays() + " days";
        }
    }
}
