/*
 * Carries a set of configuration values as strings, can be passed between Android components as a
 * Parcelable, and turns most values into integers only when they are read. The constructor that
 * takes a Parcel reads the thirteen string fields in the same order that writeToParcel writes
 * them. The numeric getters treat a missing or empty value as 0 and parse anything else with
 * Integer.parseInt. The remark, custom key and custom value come back unchanged. The custom data
 * list is held beside these fields but has no part in the Parcel form.
 */
package com.zaltabex.lib_data.entity.key;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class OtherConfigEntity implements Parcelable {
    /**
     * Stored as raw strings, so a value can arrive unparsed; the matching int getter does the
     * conversion on each read.
     */
    private String HW;
    private String YYB;
    private String OPPO;
    private String VIVO;
    private String XIAOMI;
    private String REMARK;
    private String HWSwitch;
    private String YYBSwitch;
    private String OPPOSwitch;
    private String VIVOSwitch;
    private String XIAOMISwitch;
    private String customKey;
    private String customValue;

    /**
     * Only a reference is kept, so later changes to the caller's list show through
     * getCustomDataList.
     */
    public void setCustomDataList(List<CustomEntity> customDataList) {
        this.customDataList = customDataList;
    }

    /**
     * writeToParcel does not write this list and the Parcel constructor does not read it, so an
     * instance rebuilt from a Parcel has it null.
     */
    private List<CustomEntity> customDataList;

    public List<CustomEntity> getCustomDataList() {
        return customDataList;
    }

    public OtherConfigEntity() {

    }

    /**
     * Reads the same thirteen strings in the same order writeToParcel writes them; adding,
     * removing or reordering a field on one side alone shifts every later value into the wrong
     * field.
     */
    protected OtherConfigEntity(Parcel in) {
        HW = in.readString();
        YYB = in.readString();
        OPPO = in.readString();
        VIVO = in.readString();
        XIAOMI = in.readString();
        REMARK = in.readString();
        HWSwitch = in.readString();
        YYBSwitch = in.readString();
        OPPOSwitch = in.readString();
        VIVOSwitch = in.readString();
        XIAOMISwitch = in.readString();
        customKey = in.readString();
        customValue = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances; createFromParcel hands off to
     * the Parcel constructor.
     */
    public static final Creator<OtherConfigEntity> CREATOR = new Creator<OtherConfigEntity>() {
        @Override
        public OtherConfigEntity createFromParcel(Parcel in) {
            return new OtherConfigEntity(in);
        }

        @Override
        public OtherConfigEntity[] newArray(int size) {
            return new OtherConfigEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel form holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(HW);
        dest.writeString(YYB);
        dest.writeString(OPPO);
        dest.writeString(VIVO);
        dest.writeString(XIAOMI);
        dest.writeString(REMARK);
        dest.writeString(HWSwitch);
        dest.writeString(YYBSwitch);
        dest.writeString(OPPOSwitch);
        dest.writeString(VIVOSwitch);
        dest.writeString(XIAOMISwitch);
        dest.writeString(customKey);
        dest.writeString(customValue);
    }

    /**
     * Returns 0 for null or "" and otherwise parses the string, so "3" gives 3 while "abc" or " 3"
     * makes Integer.parseInt throw NumberFormatException.
     */
    public int getHW() {
        if (TextUtils.isEmpty(HW)) {
            return 0;
        }
        return Integer.parseInt(HW);
    }

    public void setHW(String HW) {
        this.HW = HW;
    }

    public int getYYB() {
        if (TextUtils.isEmpty(YYB)) {
            return 0;
        }
        return Integer.parseInt(YYB);
    }

    public void setYYB(String YYB) {
        this.YYB = YYB;
    }

    public int getOPPO() {
        if (TextUtils.isEmpty(OPPO)) {
            return 0;
        }
        return Integer.parseInt(OPPO);
    }

    public void setOPPO(String OPPO) {
        this.OPPO = OPPO;
    }

    public int getVIVO() {
        if (TextUtils.isEmpty(VIVO)) {
            return 0;
        }
        return Integer.parseInt(VIVO);
    }

    public void setVIVO(String VIVO) {
        this.VIVO = VIVO;
    }

    public int getXIAOMI() {
        if (TextUtils.isEmpty(XIAOMI)) {
            return 0;
        }
        return Integer.parseInt(XIAOMI);
    }

    public void setXIAOMI(String XIAOMI) {
        this.XIAOMI = XIAOMI;
    }

    /**
     * Returned as stored, with no parsing or default, so it may be null.
     */
    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * Same rule as the other numeric getters: null or "" gives 0, "1" gives 1, and non-numeric
     * text throws.
     */
    public int getHWSwitch() {
        if (TextUtils.isEmpty(HWSwitch)) {
            return 0;
        }
        return Integer.parseInt(HWSwitch);
    }

    public void setHWSwitch(String HWSwitch) {
        this.HWSwitch = HWSwitch;
    }

    public int getYYBSwitch() {
        if (TextUtils.isEmpty(YYBSwitch)) {
            return 0;
        }
        return Integer.parseInt(YYBSwitch);
    }

    public void setYYBSwitch(String YYBSwitch) {
        this.YYBSwitch = YYBSwitch;
    }

    public int getOPPOSwitch() {
        if (TextUtils.isEmpty(OPPOSwitch)) {
            return 0;
        }
        return Integer.parseInt(OPPOSwitch);
    }

    public void setOPPOSwitch(String OPPOSwitch) {
        this.OPPOSwitch = OPPOSwitch;
    }

    public int getVIVOSwitch() {
        if (TextUtils.isEmpty(VIVOSwitch)) {
            return 0;
        }
        return Integer.parseInt(VIVOSwitch);
    }

    public void setVIVOSwitch(String VIVOSwitch) {
        this.VIVOSwitch = VIVOSwitch;
    }

    public int getXIAOMISwitch() {
        if (TextUtils.isEmpty(XIAOMISwitch)) {
            return 0;
        }
        return Integer.parseInt(XIAOMISwitch);
    }

    public void setXIAOMISwitch(String XIAOMISwitch) {
        this.XIAOMISwitch = XIAOMISwitch;
    }

    /**
     * The custom key and custom value are returned as stored, without parsing.
     */
    public String getCustomKey() {
        return customKey;
    }

    public void setCustomKey(String customKey) {
        this.customKey = customKey;
    }

    public String getCustomValue() {
        return customValue;
    }

    public void setCustomValue(String customValue) {
        this.customValue = customValue;
    }
}
