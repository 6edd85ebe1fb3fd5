package com.selvovel.interest.entity.event;

/**
 * Posted when a payment has succeeded.
 */
public class PaySuccessEvent {
}
