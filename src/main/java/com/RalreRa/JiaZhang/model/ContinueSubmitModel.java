/*
 * Declares an empty model class with no fields or methods beyond those of Object.
 */
package com.RalreRa.JiaZhang.model;

public class ContinueSubmitModel {
}
