/* Stand-in for AMap location's AMapLocation (the served SDK never delivers a position under Robolectric):
 * a fix with its place (province, city, district) or, when errorCode is not 0, the reason there is none. */
package com.amap.api.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the AMap SDK, where AMapLocation extends android.location.Location, this stub only
 * implements Parcelable, so it cannot be passed as a Location.
 */
public class AMapLocation implements Parcelable {
    private String provider;
    private double latitude;
    private double longitude;
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * cityCode and adCode stay empty for every fix here, while the SDK fills them with the city
     * and district codes.
     */
    private String cityCode = "";
    private String adCode = "";
    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        this.provider = provider;
    }

    static AMapLocation fix(double latitude, double longitude, String province, String city, String district) {
        AMapLocation location = new AMapLocation("lbs");
        location.latitude = latitude;
        location.longitude = longitude;
        location.country = "中国";
        location.province = province;
        location.city = city;
        location.district = district;
        return location;
    }

    static AMapLocation error(int errorCode, String errorInfo) {
        AMapLocation location = new AMapLocation("lbs");
        location.errorCode = errorCode;
        location.errorInfo = errorInfo;
        return location;
    }

    public String getProvider() {
        return provider;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * The place as one line: province, city and district.
     */
    public String getAddress() {
        // The SDK returns its full geocoded address here; this stub only joins the three names,
        // with no street.
        return province + city + district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provider);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(cityCode);
        dest.writeString(adCode);
        dest.writeInt(errorCode);
        dest.writeString(errorInfo);
    }

    public static final Creator<AMapLocation> CREATOR = new Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel in) {
            AMapLocation location = new AMapLocation(in.readString());
            location.latitude = in.readDouble();
            location.longitude = in.readDouble();
            location.country = in.readString();
            location.province = in.readString();
            location.city = in.readString();
            location.district = in.readString();
            location.cityCode = in.readString();
            location.adCode = in.readString();
            location.errorCode = in.readInt();
            location.errorInfo = in.readString();
            return location;
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };
}
