/*
 * Features that can be unlocked per account; ZIP is set after a successful payment.
 */
package com.brivinor.jieya.net.net.constants;

public enum FeatureEnum {
    ZIP
}
