package com.selvovel.interest.entity;

/**
 * A piece of equipment of an activity room and how many there are.
 */
public class Device {

    /**
     * 0 when the count is absent; there is no setter.
     */
    private int amount;
    private String equipment;

    public int getAmount() {
        return amount;
    }

    public String getEquipment() {
        return equipment;
    }
}
