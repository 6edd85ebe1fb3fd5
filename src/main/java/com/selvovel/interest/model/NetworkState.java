/*
 * Three values for the kind of network connection: none, mobile or Wi-Fi.
 */
package com.selvovel.interest.model;

public enum NetworkState {
    NETWORK_NONE, NETWORK_MOBILE, NETWORK_WIFI
}
