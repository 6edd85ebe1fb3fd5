package com.selvovel.interest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** Robolectric's own shadow takes any host name it can resolve as a numeric address, which makes the
 *  OSS SDK address a named endpoint like an IP one ("//key"); as on a device, only literals are numeric. */
@Implements(className = "libcore.net.InetAddressUtils", minSdk = 29, isInAndroidSdk = false)
public class NumericAddressShadow {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !address.matches("[0-9.]+|.*:.*")) return null;
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            // A literal that does not parse gives null, as the no-throw name promises.
            return null;
        }
    }
}
