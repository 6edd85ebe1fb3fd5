package com.selvovel.interest.entity;

/**
 * A teacher's detail; the app only checks that it loads.
 */
public class TeacherDetail {
}
