/*
 * What JoinPlayView reads from each entry: avatar, id, name and two flags.
 */
package com.selvovel.interest.widget;

public interface JoinPlayBean {
    String icon();
    String id();
    String name();
    boolean hasMember();
    boolean isLeader();
}
