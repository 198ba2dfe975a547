/*
 * Empty class: it declares no fields or methods.
 */
package com.RalreRa.JiaZhang.model;

public class UseCouponModel {
}
