/*
 * Stand-in for Google Analytics (a tracking service that can't be had here): the screen view and transaction hits,
 * under the Measurement Protocol's parameter names.
 */
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class AppViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }

    public static class TransactionBuilder {
        private final Map<String, String> hit = new HashMap<>();
        private int products;

        public TransactionBuilder() {
            hit.put("&t", "transaction");
        }

        public TransactionBuilder addProduct(Product product) {
            products++;
            for (Map.Entry<String, String> field : product.fields().entrySet()) {
                hit.put("&pr" + products + field.getKey(), field.getValue());
            }
            return this;
        }

        public TransactionBuilder setTransactionId(String id) {
            hit.put("&ti", id);
            return this;
        }

        public TransactionBuilder setAffiliation(String affiliation) {
            hit.put("&ta", affiliation);
            return this;
        }

        public TransactionBuilder setRevenue(double revenue) {
            hit.put("&tr", String.valueOf(revenue));
            return this;
        }

        public TransactionBuilder setTax(double tax) {
            hit.put("&tt", String.valueOf(tax));
            return this;
        }

        public TransactionBuilder setShipping(double shipping) {
            hit.put("&ts", String.valueOf(shipping));
            return this;
        }

        public TransactionBuilder setCurrencyCode(String currency) {
            hit.put("&cu", currency);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
