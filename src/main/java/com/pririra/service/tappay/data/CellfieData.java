/*
 * Mutable holder for one card-style record, filled by TapPayUtil.parseCellfieData from JSON and
 * read through plain getters. Every field is public, so it can be changed directly as well as
 * through its setter, and no setter validates its argument. The Integer fields start as null
 * rather than zero until set, and valid starts as false.
 */
package com.pririra.service.tappay.data;

public class CellfieData {

    /**
     * Fields with no setter call in parseCellfieData, namely title, label, reference, url, token,
     * key and description, stay null on the objects it returns.
     */
    public String title;
    public String label;
    public String reference;
    public String detail;
    public String source;
    public String url;
    public String token;
    /**
     * Boxed, so getTimeout and the other Integer getters can return null, and unboxing such a
     * value into an int throws NullPointerException.
     */
    public Integer timeout;
    public String key;
    public Integer mode;
    public String description;
    public Integer quantity;
    /**
     * parseCellfieData substitutes a decoded default here, and likewise for cardType and name,
     * when the JSON value is missing or empty.
     */
    public String address;
    public String cardType;
    public String name;
    public Integer offset;
    public Integer status;
    public Integer level;
    /**
     * parseCellfieData keeps this at 1 or more, using 1 for a missing, non-positive or unparsable
     * value.
     */
    public Integer index;
    public Integer limit;
    /**
     * Primitive, so a fresh object reads false, while parseCellfieData sets it to true when the
     * JSON omits the value.
     */
    public boolean valid;



    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getReference() {
        return reference;
    }

    public String getDetail() {
        return detail;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public String getKey() {
        return key;
    }

    public Integer getMode() {
        return mode;
    }

    public String getDescription() {
        return description;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getAddress() {
        return address;
    }

    public String getCardType() {
        return cardType;
    }

    public String getName() {
        return name;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getIndex() {
        return index;
    }

    public Integer getLimit() {
        return limit;
    }

    public boolean isValid() {
        return valid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
