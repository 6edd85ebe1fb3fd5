/*
 * Empty class with no fields; only the type of an instance carries meaning.
 */
package com.selvovel.interest.model;

public class LogoutEvent {
    public LogoutEvent () {

    }
}
