package com.RalreRa.JiaZhang.model;

/**
 * A school of a street in the region data; the school search lists these as they are.
 */
public class SchoolArr extends SearchSchoolModel {
}
