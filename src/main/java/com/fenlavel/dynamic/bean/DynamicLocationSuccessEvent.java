/*
 * Mutable holder of a located city and province, set and read through plain setters and getters
 * with no checks on either value.
 */
package com.fenlavel.dynamic.bean;

/** Located city and province for the moment composer. */
public class DynamicLocationSuccessEvent {
    private String city;
    private String province;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
