/*
 * Immutable pair of a place name and its pin code, built from one TABLE_PINCODE row by
 * MobileCircleDatabase.getAllPlaceName.
 */
package com.fenvazo.hdcall.model;

/**
 * A place and its pin code.
 */
public class PinCode {
    private final String areaName;
    private final String areaPinCode;

    public PinCode(String areaName, String areaPinCode) {
        this.areaName = areaName;
        this.areaPinCode = areaPinCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaPinCode() {
        return areaPinCode;
    }
}
